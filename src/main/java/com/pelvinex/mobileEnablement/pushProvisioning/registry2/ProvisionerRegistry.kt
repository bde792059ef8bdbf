package com.pelvinex.mobileEnablement.pushProvisioning.registry2

import com.pelvinex.mobileEnablement.pushProvisioning.provisioning.ProvisioningItem

object ProvisionerRegistry {

    private val providers = mutableMapOf<String, ProvisioningItem>()

    fun <T : ProvisioningItem> register(item: T) {
        providers[item.key()] = item
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : ProvisioningItem> find(key: String): T? =
        providers[key] as? T
}
