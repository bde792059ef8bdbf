package com.pelvinex.mobileEnablement.module.inAppCore.exceptionhandle.trace;

import android.content.Context;

import com.pelvinex.mobileEnablement.module.inAppCore.exceptionhandle.ThrowableHandler;

/**
 * Passes throwables on only when the SDK has an application context to handle them with.
 */
public final class ContextAwareFilter implements ThrowableHandler {
    private final Context context;

    public ContextAwareFilter(final Context context) {
        this.context = context;
    }

    @Override
    public Throwable trim(final Throwable throwable) {
        if (null == context) {
            return null;
        }
        return throwable;
    }
}
