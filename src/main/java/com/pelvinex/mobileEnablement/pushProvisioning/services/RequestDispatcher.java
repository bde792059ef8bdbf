/*
 * Runs a provisioning request in a coroutine; the Object returned is Unit when done, or the
 * suspension marker when work continues through the continuation.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.services;

import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.FailureListener;
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.ProvisioningRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RequestDispatcher {
    Object dispatch(ProvisioningRequest<?> request, Continuation<? super Unit> continuation);
}
