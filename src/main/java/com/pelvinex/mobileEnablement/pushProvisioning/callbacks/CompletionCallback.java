/*
 * Reports a result-less outcome: onComplete, onError with a VPError, or inherited onFailure.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.callbacks;

import com.pelvinex.mobileEnablement.pushProvisioning.VPError;
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.FailureListener;

public interface CompletionCallback extends FailureListener {
    void onComplete();

    void onError(VPError error);
}
