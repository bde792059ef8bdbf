/*
 * Shortens an over-long stack trace in place to maxStackTraceDepth frames. It keeps frames from
 * both ends, drops the middle, and returns the same Throwable; null passes through unchanged.
 */
package com.pelvinex.mobileEnablement.module.inAppCore.exceptionhandle.trace;

import com.pelvinex.mobileEnablement.module.inAppCore.exceptionhandle.ThrowableHandler;

public final class StackTraceTrimmer implements ThrowableHandler {
    private final int maxStackTraceDepth;

    public StackTraceTrimmer(final int maxDepth) {
        this.maxStackTraceDepth = maxDepth;
    }

    @Override
    public Throwable trim(final Throwable throwable) {
        if (null != throwable && throwable.getStackTrace().length > maxStackTraceDepth) {
            final int retainTop = maxStackTraceDepth / 2;
            // With a limit of 7 and 20 frames, retainTop is 3 and retainBottom is 4, so frames 0
            // to 3 and 17 to 19 are kept.
            final int retainBottom = maxStackTraceDepth - retainTop;

            final StackTraceElement[] trimmedTrace = new StackTraceElement[maxStackTraceDepth];
            System.arraycopy(throwable.getStackTrace(), 0, trimmedTrace, 0, retainBottom);
            System.arraycopy(throwable.getStackTrace(), throwable.getStackTrace().length - retainTop, trimmedTrace, retainBottom, retainTop);

            // Replaces the trace on the passed object itself, so the caller's Throwable is
            // changed.
            throwable.setStackTrace(trimmedTrace);
        }
        return throwable;
    }
}
