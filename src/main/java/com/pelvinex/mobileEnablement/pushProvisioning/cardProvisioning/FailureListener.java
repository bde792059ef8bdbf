/*
 * Base callback hook that receives a throwable through onFailure.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning;

public interface FailureListener {
    void onFailure(Throwable throwable);
}
