/*
 * Base for crash handlers that stores a handler object and a flow name, then registers one
 * uncaught-exception callback under the subclass's key. The callback passes both stored values to
 * handleException.
 */
package com.pelvinex.mobileEnablement.module.inAppCore.exceptionhandle.helper

import com.pelvinex.mobileEnablement.module.inAppCore.exceptionhandle.UncaughtExceptionRouter

abstract class VDEUncaughtExceptionHandler<T> {
    protected abstract fun handleException(
        impl: T,
        curFlow: String,
        t: Thread,
        e: Throwable
    )
    protected abstract fun getKey():String
    private var handlerImpl: T? = null
    private var currentFlow: String? = null

    @Suppress("UNCHECKED_CAST")
    private val uncaughtHandler = Thread.UncaughtExceptionHandler { t, e ->
        val handlerImpl = handlerImpl
        val currentFlow = currentFlow
        handleException(handlerImpl as T, currentFlow!!, t, e)
    }

    open fun registerCrashHandler(
        crashHandlerImpl: T,
        curFlow: String
    ) {
        currentFlow = curFlow
        handlerImpl = crashHandlerImpl
        UncaughtExceptionRouter.register(
            uncaughtHandler,
            getKey()
        )
    }

}
