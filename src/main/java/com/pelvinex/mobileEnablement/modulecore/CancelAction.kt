package com.pelvinex.mobileenablement.modulecore

import androidx.compose.runtime.State

/**
 * Cancels the flow or handles the passkey back press, then closes the SDK.
 */
internal class CancelAction(
    private val activity: VPPBaseActivity,
    private val cancelState: State<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        val shouldCancel = cancelState.value
        activity.viewModel.apply {
            if (shouldCancel) handleUserCanceledScenario() else onPasskeyBackButtonClicked()
        }
        activity.closeSDK()
    }

}
