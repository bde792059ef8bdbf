package com.pelvinex.mobileEnablement.module.inAppCore.exceptionhandle.trace;

import com.pelvinex.mobileEnablement.module.inAppCore.exceptionhandle.ThrowableHandler;

import java.util.concurrent.CancellationException;

/**
 * Drops cancellations: a cancelled task or coroutine is not a crash for the SDK's handler.
 */
public final class IgnoredExceptionFilter implements ThrowableHandler {

    @Override
    public Throwable trim(final Throwable throwable) {
        // Null input and every other throwable are returned unchanged.
        if (throwable instanceof CancellationException) {
            return null;
        }
        return throwable;
    }
}
