/*
 * Runs coroutine blocks on a single daemon worker thread. The factory offers one shared instance
 * or a new dispatcher, each with its own one-thread pool, and close shuts that pool down.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.g

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ExecutorCoroutineDispatcher

internal class CommonPoolDispatcher private constructor(): ExecutorCoroutineDispatcher() {

    companion object Factory {
        /**
         * Built once when the companion is first used; every getInstance call returns this same
         * dispatcher.
         */
        private val instance: CommonPoolDispatcher = CommonPoolDispatcher()

        fun getInstance(): CommonPoolDispatcher {
            return instance
        }

        /**
         * Each call makes a new dispatcher with its own worker thread; closing it does not affect
         * the shared instance.
         */
        fun createDispatcher(): CommonPoolDispatcher {
            return CommonPoolDispatcher()
        }

        /**
         * Numbers threads per dispatcher from its own counter, so the first thread is worker 1.
         * Daemon threads do not keep the process alive.
         */
        private fun CommonPoolDispatcher.newWorkerThread(runnable: Runnable): Thread =
            Thread(runnable, "CommonPool-worker-${threadCounter.incrementAndGet()}").apply { isDaemon = true }

    }
    private val threadCounter = AtomicInteger()

    /**
     * A pool of one thread runs blocks one at a time, in submission order.
     */
    override val executor: Executor = Executors.newFixedThreadPool(1) { newWorkerThread(it) }

    /**
     * Stops new blocks from being accepted; blocks already queued still run.
     */
    override fun close() {
        (executor as ExecutorService).shutdown()
    }

    /**
     * The context is ignored; every block goes to the same executor.
     */
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        executor.execute(block)
    }
}
