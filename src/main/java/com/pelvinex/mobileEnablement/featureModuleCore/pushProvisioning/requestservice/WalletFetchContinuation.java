/*
 * Holds the suspended state of ProvisioningRequestHandler.fetchWallets so that it can be resumed.
 * The saved fields, result and label record where the call stopped, and invokeSuspend re-enters
 * fetchWallets with this object.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.requestservice;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

final class WalletFetchContinuation extends ContinuationImpl {
    Object saved0;
    Object saved1;
    Object saved2;
    Object saved3;
    Object saved4;
    Object result;
    int label;
    private ProvisioningRequestHandler owner;

    WalletFetchContinuation(ProvisioningRequestHandler owner, Continuation<? super WalletFetchContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        // The two other arguments are null because fetchWallets receives this object, whose saved
        // fields and label carry the state it needs to continue.
        return ProvisioningRequestHandler.fetchWallets(owner, null, null, (Continuation) this);
    }
}
