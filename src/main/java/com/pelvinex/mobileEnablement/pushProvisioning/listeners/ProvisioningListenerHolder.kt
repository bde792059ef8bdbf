/*
 * Keeps the most recently set ProvisioningCallbacks behind a weak reference, so the holder does
 * not keep them alive by itself.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.listeners

import java.lang.ref.WeakReference

object ProvisioningListenerHolder {

    private lateinit var weakListener: WeakReference<ProvisioningCallbacks>

    fun setListener(callbacks: ProvisioningCallbacks) {
        weakListener = WeakReference(callbacks)
    }

    /**
     * This getter throws UninitializedPropertyAccessException if setListener has not run yet.
     */
    fun getListenerRef(): WeakReference<ProvisioningCallbacks> = weakListener
}
