/*
 * Tracks with one atomic flag whether a failure callback has been received, so later push-tokenize
 * results can be recognized as duplicates. markFailureReceived sets the flag, clearFailureReceived
 * resets it, and isDuplicateCallback only reads it. Each state change is logged with a reason.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.errors2

import com.google.android.gms.tapandpay.issuer.PushTokenizeResult
import com.pelvinex.mobileFoundation.dataProvider.Logger
import java.util.concurrent.atomic.AtomicBoolean

class CallbackGuard {

    private val failureReceived = AtomicBoolean(false)

    /**
     * Returns true whenever the flag is set, whatever the codes are. The request code, result code
     * and result only appear in the log.
     */
    fun isDuplicateCallback(requestCode: Int, resultCode: Int, result: PushTokenizeResult?): Boolean {
        if (failureReceived.get()) {
            val timestamp = System.currentTimeMillis()
            val message =
                "GUPP - " +
                        "Ignoring duplicate callback (failureCallbackReceived) for REQUEST_CODE_PUSH_TOKENIZE. " +
                        "RequestCode: $requestCode, ResultCode: $resultCode, PushTokenizeResult: $result, Timestamp: $timestamp"
            Logger.log(message)
            return true
        }
        return false
    }

    fun markFailureReceived(reason: String) {
        // compareAndSet lets exactly one concurrent caller perform the transition and log it.
        // Later callers log the already-true message instead.
        val wasSet = failureReceived.compareAndSet(false, true)
        if (wasSet) {
            val timestamp = System.currentTimeMillis()
            Logger.log("GUPP - Setting failureCallbackReceived flag to true. Reason: $reason, Timestamp: $timestamp")
        } else {
            Logger.log("GUPP - failureCallbackReceived flag was already true. Reason: $reason")
        }
    }

    fun clearFailureReceived(reason: String) {
        // Clearing an already-false flag changes nothing and logs nothing.
        val wasSet = failureReceived.compareAndSet(true, false)
        if (wasSet) {
            val timestamp = System.currentTimeMillis()
            Logger.log("GUPP - Resetting failureCallbackReceived flag to false. Reason: $reason, Timestamp: $timestamp")
        }
    }
}
