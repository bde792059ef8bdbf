/*
 * Routes a provisioning request to a service chosen by its runtime type, testing eight action
 * types in a fixed order and creating a fresh service for each call. Each branch hands the
 * continuation to the service; if the service suspends, its suspension marker is returned as is so
 * the caller is resumed later, otherwise the service's own result is dropped and Unit is returned.
 * Any other request type raises IllegalArgumentException.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.services;

import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.requestservice.CardRequestService;
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.requestservice.DeleteRequestService;
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.requestservice.PushProvisioningRequestService;
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.requestservice.ProvisioningRequestHandler;
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.requestservice.ProvisioningRequestService;
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.requestservice.StatusRequestService;
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.requestservice.TokenActivationService;
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.requestservice.TokenStatusUpdater;
import com.pelvinex.mobileEnablement.pushProvisioning.actions.CardRequestAction;
import com.pelvinex.mobileEnablement.pushProvisioning.actions.HandlerOnlyAction;
import com.pelvinex.mobileEnablement.pushProvisioning.actions.ModelProvisioningAction;
import com.pelvinex.mobileEnablement.pushProvisioning.actions.SupportedWalletAction;
import com.pelvinex.mobileEnablement.pushProvisioning.actions.TokenDetailsAction;
import com.pelvinex.mobileEnablement.pushProvisioning.actions.TokenStatusUpdateAction;
import com.pelvinex.mobileEnablement.pushProvisioning.actions.VerifyWalletAction;
import com.pelvinex.mobileEnablement.pushProvisioning.actions.WalletCodeAction;
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.FailureListener;
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.ProvisioningRequest;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * Holds no fields; each dispatch constructs its own service instance, so nothing carries over
 * between calls.
 */
public final class RequestDispatcherImpl implements RequestDispatcher {
    @Override
    public Object dispatch(ProvisioningRequest<?> request, Continuation<? super Unit> continuation) {
        // The tests run in this order and the first match wins, so a request class implementing
        // more than one of these action types is served by the earliest branch, HandlerOnlyAction
        // first.
        if (request instanceof HandlerOnlyAction) {
            Object result = new CardRequestService().handle((HandlerOnlyAction) request, continuation);
            // Identity comparison with the marker: when the service suspends, for example while
            // waiting on the network, the marker goes up unchanged and the service later resumes
            // the continuation itself.
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
            // The service's completed value is discarded; callers only learn that dispatch
            // finished.
            return Unit.INSTANCE;
        } else if (request instanceof SupportedWalletAction) {
            Object result = new ProvisioningRequestHandler().handle((SupportedWalletAction) request, continuation);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
            return Unit.INSTANCE;
        } else if (request instanceof CardRequestAction) {
            Object result = new ProvisioningRequestService().startProvisioning((CardRequestAction) request, continuation);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
            return Unit.INSTANCE;
        } else if (request instanceof WalletCodeAction) {
            Object result = new DeleteRequestService().handle((WalletCodeAction) request, continuation);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
            return Unit.INSTANCE;
        } else if (request instanceof TokenDetailsAction) {
            Object result = new PushProvisioningRequestService().provision((TokenDetailsAction) request, continuation);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
            return Unit.INSTANCE;
        } else if (request instanceof TokenStatusUpdateAction) {
            Object result = new TokenStatusUpdater().updateTokenStatus((TokenStatusUpdateAction) request, continuation);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
            return Unit.INSTANCE;
        } else if (request instanceof VerifyWalletAction) {
            Object result = new TokenActivationService().activatePendingToken((VerifyWalletAction) request, continuation);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
            return Unit.INSTANCE;
        } else if (request instanceof ModelProvisioningAction) {
            Object result = new StatusRequestService().handle((ModelProvisioningAction) request, continuation);
            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return result;
            }
            return Unit.INSTANCE;
        } else {
            // Uses the simple class name, so a request of class Foo yields "This request type Foo
            // is not supported yet."; a null request fails every instanceof test and reaches this
            // line, where getClass() throws NullPointerException instead.
            throw new IllegalArgumentException("This request type " + request.getClass().getSimpleName() + " is not supported yet.");
        }
    }
}
