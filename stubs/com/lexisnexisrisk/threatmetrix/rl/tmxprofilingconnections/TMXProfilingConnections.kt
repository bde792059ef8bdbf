// Stand-in for the device profiling library's connection settings (see ../Profiling.kt): nothing reads them.
package com.lexisnexisrisk.threatmetrix.rl.tmxprofilingconnections

import com.lexisnexisrisk.threatmetrix.rl.TMXProfilingConnectionsInterface
import java.util.concurrent.TimeUnit

class TMXProfilingConnections : TMXProfilingConnectionsInterface {
    fun setConnectionTimeout(timeout: Int, unit: TimeUnit) = this

    fun disableNonfatalLogs() = this
}
