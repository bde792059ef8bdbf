/*
 * Declares an empty marker interface with no methods to implement.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.listeners;

public interface ProvisioningObserver {
}
