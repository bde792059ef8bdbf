/*
 * Runs tick on the IO dispatcher after a fixed delay: each pass waits intervalMillis and then runs
 * tick, so ticks are spaced by the interval plus the time tick itself takes.
 */
package com.pelvinex.mobileEnablement.mepAnalytics.scheduler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** Runs [tick] every [intervalMillis] from [start] until [stop], which then calls [onStop]. */
class IntervalEventTimer(
    private val intervalMillis: Long,
    private val tick: suspend () -> Unit,
    private val onStop: () -> Unit
) : EventTimer {
    private var job: Job? = null

    override fun start() {
        // A second start while the loop is running is ignored, so only one loop ever ticks.
        if (job?.isActive == true) {
            return
        }
        job = CoroutineScope(Dispatchers.IO).launch {
            while (isActive) {
                delay(intervalMillis)
                tick()
            }
        }
    }

    override fun stop() {
        job?.cancel()
        job = null
        onStop()
    }
}
