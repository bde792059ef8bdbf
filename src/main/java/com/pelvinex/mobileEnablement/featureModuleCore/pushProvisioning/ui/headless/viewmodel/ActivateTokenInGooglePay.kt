/*
 * Runs one suspending step that gets a token activation result through TokenProvisioner, stores it
 * on the GooglePayViewModel, and then launches the provisioner with the card's last four digits,
 * brand and token reference. All view model state is read and written through GooglePayViewModel's
 * static accessors. The companion counters are shared by every instance and are updated before the
 * dispatch and around the launch.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.ui.headless.viewmodel

import android.os.Process
import com.pelvinex.mobileEnablement.pushProvisioning.wallet.TokenProvisioner
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class ActivateTokenInGooglePay(private val viewModel: GooglePayViewModel) {

    suspend fun invokeSuspend() {
        // With flowStateA at 0 the sum is 103, which is odd, so execution goes on and
        // sequenceIndex becomes 103; an even sum throws before anything is dispatched.
        val entryStep = flowStateA + 103
        sequenceIndex = entryStep % 128
        if (entryStep % 2 == 0) {
            throw NullPointerException()
        }
        val model = viewModel
        // The dispatcher receives the continuation and either suspends or returns the result directly.
        val result = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            TokenProvisioner.dispatch(
                749114890,
                arrayOf<Any?>(GooglePayViewModel.encryptionServiceOf(model), continuation),
                Process.getElapsedCpuTime().toInt(),
                -749114890,
                Process.getStartElapsedRealtime().toInt(),
                Process.myUid(),
                Runtime.getRuntime().freeMemory().toInt()
            )
        }
        // The cast needs the dispatch to have resumed with a String; any other value throws before
        // the result is stored or the launch step runs.
        GooglePayViewModel.updateText(model, result as String)
        val provisioner = GooglePayViewModel.provisionerOf(viewModel)
        // With no provisioner set, the result is still stored but nothing is launched and the
        // counters are left as they are.
        if (provisioner != null) {
            val launchStep = flowStateA + 47
            sequenceIndex = launchStep % 128
            provisioner.launchWithCode(
                GooglePayViewModel.cardInformationOf(viewModel).last4digits,
                GooglePayViewModel.cardInformationOf(viewModel).cardBrand,
                GooglePayViewModel.textOf(viewModel)
            )
            val doneStep = flowStateA + 5
            sequenceIndex = doneStep % 128
        }
    }

    companion object {
        private var flowStateA = 0
        private var sequenceIndex = 1
    }
}
