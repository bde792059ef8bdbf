/*
 * Thin facade that forwards registration and name lookup to ProvisionerRegistry, with lookup
 * returning whatever type the caller names as T.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.registry

import com.pelvinex.mobileEnablement.pushProvisioning.item.ProvisioningItem
import com.pelvinex.mobileEnablement.pushProvisioning.registry2.ProvisionerRegistry

object ComponentRegistry {

    fun <T : ProvisioningItem> register(item: T) {
        ProvisionerRegistry.register(item)
    }

    fun <T : ProvisioningItem> lookup(name: String): T? {
        return ProvisionerRegistry.find(name)
    }

}
