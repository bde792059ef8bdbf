package com.pelvinex.mobileEnablement.pushProvisioning.services;

import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.FailureListener;
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.ProvisioningRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RequestDispatcher {
    <T extends FailureListener> Object dispatch(ProvisioningRequest<T> request, Continuation<? super Unit> continuation);
}
