/*
 * Receives a supported-wallet outcome: onSuccess with the response, onError with a VPError, or
 * inherited onFailure with a throwable.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.callbacks;

import com.pelvinex.mobileEnablement.pushProvisioning.VPError;
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletResponse;
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.FailureListener;

public interface SupportedWalletCallback extends FailureListener {
    void onSuccess(VPSupportedWalletResponse response);

    void onError(VPError error);
}
