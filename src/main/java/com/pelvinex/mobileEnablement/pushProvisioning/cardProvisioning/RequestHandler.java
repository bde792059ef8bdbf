/*
 * Handles a provisioning request of any FailureListener payload type.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning;

public interface RequestHandler {
    <T extends FailureListener> void handle(ProvisioningRequest<T> request);
}
