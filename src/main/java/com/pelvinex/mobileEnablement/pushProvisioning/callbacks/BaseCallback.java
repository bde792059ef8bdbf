/*
 * Callback type adding nothing to the inherited onFailure hook.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.callbacks;

import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.FailureListener;

public interface BaseCallback extends FailureListener {
}
