package com.pelvinex.mobileEnablement.pushProvisioning.callback3;

import com.pelvinex.mobileEnablement.pushProvisioning.af.ErrorResult;

/**
 * Callback interface for token status updates.
 */
public interface UpdateStatusCallback {
    /**
     * Reporting update Token success
     */
    void updateTokenStatusSuccess();

    /**
     * Reporting update Token failure
     *
     * @param tokenDetailsError the error that occurred
     */
    void updateTokenStatusFailure(ErrorResult tokenDetailsError);
}
