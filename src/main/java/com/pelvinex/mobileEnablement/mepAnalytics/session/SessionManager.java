/*
 * Suspending session start and end, each taking a Continuation and resolving to Unit.
 */
package com.pelvinex.mobileEnablement.mepAnalytics.session;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SessionManager {

    public Object startSession(Continuation<? super Unit> continuation);
    public Object endSession(Continuation<? super Unit> continuation);
}
