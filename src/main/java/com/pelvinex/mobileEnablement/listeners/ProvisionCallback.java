/*
 * Single-method callback that receives an AuthRequest through onSuccess.
 */
package com.pelvinex.mobileEnablement.listeners;

import com.pelvinex.mobileEnablement.listeners.model.AuthRequest;

public interface ProvisionCallback {
    void onSuccess(AuthRequest authRequest);
}
