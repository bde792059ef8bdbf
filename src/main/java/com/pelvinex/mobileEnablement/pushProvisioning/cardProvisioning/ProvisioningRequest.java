/*
 * Request whose payload is typed as a FailureListener subtype.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning;

public interface ProvisioningRequest<T extends FailureListener> {
    T getPayload();
}
