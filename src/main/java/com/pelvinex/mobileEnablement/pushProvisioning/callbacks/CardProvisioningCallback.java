/*
 * Receives a card provisioning outcome: onProvisioned with the response, onError with a VPError,
 * or inherited onFailure with a throwable.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.callbacks;

import com.pelvinex.mobileEnablement.pushProvisioning.VPCardProvisioningResponse;
import com.pelvinex.mobileEnablement.pushProvisioning.VPError;
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.FailureListener;

public interface CardProvisioningCallback extends FailureListener {
    void onError(VPError error);

    void onProvisioned(VPCardProvisioningResponse response);
}
