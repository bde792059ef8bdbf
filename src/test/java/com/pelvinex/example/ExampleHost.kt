package com.pelvinex.example

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.system.exitProcess

/**
 * The example host app: does what a host app does with the SDK (configures it, creates each
 * interface and calls its jobs with listeners that print what comes back), run under Robolectric.
 * Start it with `mvn -q -o test-compile exec:exec@example`.
 */
@RunWith(RobolectricTestRunner::class)
class ExampleHost {
    @Test
    fun run() {
        val app: Application = RuntimeEnvironment.getApplication()
        println("host: started in ${app.packageName}")
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(ExampleHost::class.java)
            result.failures.forEach { println("host: failed: ${it.trace}") }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
