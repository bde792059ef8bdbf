/*
 * Keeps provisioning items in a map keyed by describe(), so a later item with the same description
 * replaces the earlier one.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.registry2

import com.pelvinex.mobileEnablement.pushProvisioning.item.ProvisioningItem

object ProvisionerRegistry {

    private val providers = mutableMapOf<String, ProvisioningItem>()

    fun <T : ProvisioningItem> register(item: T) {
        providers[item.describe()] = item
    }

    /**
     * Returns null for an unknown key. Because T is erased, its type is checked only where the
     * caller uses the result.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ProvisioningItem> find(key: String): T? =
        providers[key] as? T
}
