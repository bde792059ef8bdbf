package com.pelvinex.mobileEnablement.pushProvisioning.launcher

import com.pelvinex.mobileEnablement.pushProvisioning.card.CardProvisioner

/**
 * Forwards calls to a [CardProvisioner].
 */
class FlowProvisioner(private val delegate: CardProvisioner): MarkerInterface {

    fun dismiss() = delegate.onDialogDismiss()

    fun complete() = delegate.onSuccess()
}
