package com.pelvinex.mobileEnablement.mepAnalytics.scheduler

/** A timer that runs the engine's sending of stored events while it is started. */
interface EventTimer {
    fun start()

    fun stop()
}
