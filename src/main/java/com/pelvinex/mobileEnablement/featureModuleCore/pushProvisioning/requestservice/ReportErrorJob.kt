/*
 * Releases an optional session, turns an error type and a network error into one error through
 * ErrorMapper, and reports it to the wallet callback looked up for the owning handler. It follows
 * the same path as NotifyWalletsJob but ends in onError instead of onSuccess.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.requestservice

import android.os.Process
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.callback2.Releasable
import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.SupportedWalletCallback
import com.pelvinex.mobileEnablement.pushProvisioning.errors3.ErrorMapper
import com.pelvinex.mobileFoundation.dataProvider.NetworkError
import kotlinx.coroutines.CoroutineScope
import java.util.Random

internal class ReportErrorJob(
    private val session: Releasable?,
    private val errorType: VPErrorType,
    private val networkError: NetworkError,
    private val owner: ProvisioningRequestHandler
) {
    /**
     * Returns null when no callback is found, and Unit after a single onError call.
     */
    suspend fun runSuspend(scope: CoroutineScope): Unit? {
        session?.release()
        // The error is built before the callback lookup, so the mapping runs even when no callback
        // exists and the error is then discarded.
        val error = ErrorMapper.buildError(errorType, networkError)
        val maxMemory = Runtime.getRuntime().maxMemory().toInt()
        val threadId = Process.myTid()
        val noise = Random().nextInt(1723319992)
        // Look up the wallet callback registered for the owner
        val cb = ProvisioningRequestHandler.dispatch(
            1867903783, arrayOf<Any>(owner), maxMemory, -1867903783, Process.myUid(), noise, threadId
        ) as SupportedWalletCallback? ?: return null
        cb.onError(error)
        return Unit
    }
}
