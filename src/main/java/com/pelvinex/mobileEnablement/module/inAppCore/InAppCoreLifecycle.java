package com.pelvinex.mobileEnablement.module.inAppCore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Core lifecycle interface defining initialization/release contract.
 */
public interface InAppCoreLifecycle {

    /**
     *  This function is usually called when this module gets initialized.
     * @return a Unit object
     */
    Object initialize(Continuation<? super Unit> continuation);

    /**
     * This function is usually called when this module gets released.
     * @return a Unit object
     */
    Object release(Continuation<? super Unit> continuation);
}
