/*
 * Coroutine dispatcher that runs every dispatched block on one daemon worker from a fixed pool of
 * size one, so blocks run one at a time in submission order and the worker never keeps the JVM
 * alive; close shuts the pool down.
 */
package com.pelvinex.mobileEnablement.module.inAppCore.exceptionhandle

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ExecutorCoroutineDispatcher

class ThreadPoolDispatcher : ExecutorCoroutineDispatcher() {
    private val threadCounter = AtomicInteger()

    private val threadPool: ExecutorService = Executors.newFixedThreadPool(1) { runnable -> createThread(runnable) }

    override val executor: Executor
        get() = threadPool

    private fun createThread(runnable: Runnable): Thread {
        // Threads are named by the counter, so a replacement worker gets the next number.
        val thread = Thread(runnable, "" +threadCounter.incrementAndGet())
        thread.isDaemon=true
        return thread
    }
    override fun close() {
        (executor as ExecutorService).shutdown()
    }

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        executor.execute(block)
    }
}
