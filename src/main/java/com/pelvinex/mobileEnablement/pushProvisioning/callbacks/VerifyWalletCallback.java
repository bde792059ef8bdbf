/*
 * Receives a wallet verification outcome: onVerified with the response, onError with a VPError, or
 * inherited onFailure.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.callbacks;

import com.pelvinex.mobileEnablement.pushProvisioning.VPError;
import com.pelvinex.mobileEnablement.pushProvisioning.VPVerifyWalletResponse;
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.FailureListener;

public interface VerifyWalletCallback extends FailureListener {
    void onError(VPError error);

    void onVerified(VPVerifyWalletResponse response);
}
