/*
 * Adapts a CardProvisioner: dismiss calls clearSession and complete calls resetSession.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.launcher

import com.pelvinex.mobileEnablement.pushProvisioning.card.CardProvisioner

/**
 * Forwards calls to a [CardProvisioner].
 */
class FlowProvisioner(private val delegate: CardProvisioner): MarkerInterface {

    fun dismiss() = delegate.clearSession()

    fun complete() = delegate.resetSession()
}
