/*
 * Releases an optional session and then passes a list of supported wallets to the wallet callback
 * that ProvisioningRequestHandler.dispatch returns for the owning handler. The release happens
 * first, so it takes place even when no callback is found.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.requestservice

import android.os.Process
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWallet
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletResponse
import com.pelvinex.mobileEnablement.pushProvisioning.callback2.Releasable
import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.SupportedWalletCallback
import kotlinx.coroutines.CoroutineScope
import java.util.Random

internal class NotifyWalletsJob(
    private val session: Releasable?,
    private val owner: ProvisioningRequestHandler,
    private val wallets: List<VPSupportedWallet>
) {
    /**
     * Returns null and drops the wallets when dispatch yields null. Otherwise it calls onSuccess
     * once and returns Unit. A non-null result that is not a SupportedWalletCallback makes the
     * cast throw.
     */
    suspend fun runSuspend(scope: CoroutineScope): Unit? {
        session?.release()
        val maxMemory = Runtime.getRuntime().maxMemory().toInt()
        val threadId = Process.myTid()
        val noise = Random().nextInt(1723319992)
        // Look up the wallet callback registered for the owner
        val cb = ProvisioningRequestHandler.dispatch(
            1867903783, arrayOf<Any>(owner), maxMemory, -1867903783, Process.myUid(), noise, threadId
        ) as SupportedWalletCallback? ?: return null
        cb.onSuccess(VPSupportedWalletResponse(wallets))
        return Unit
    }
}
