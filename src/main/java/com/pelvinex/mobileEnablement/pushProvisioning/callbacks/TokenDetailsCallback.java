/*
 * Receives a token details outcome: onDetails with the response, onError with a VPError, or
 * inherited onFailure with a throwable.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.callbacks;

import com.pelvinex.mobileEnablement.pushProvisioning.VPError;
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenDetailsResponse;
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.FailureListener;

public interface TokenDetailsCallback extends FailureListener {
    void onDetails(VPTokenDetailsResponse response);

    void onError(VPError error);
}
