package com.pelvinex.mobileEnablement.pushProvisioning.item;

/**
 * Implemented by objects that can describe themselves.
 */
public interface ProvisioningItem {

    /**
     * Produces a plain summary of the item.
     */
    public String describe();
}
