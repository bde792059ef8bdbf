package com.pelvinex.mobileEnablement.module.inAppCore.exceptionhandle.trace;

import com.pelvinex.mobileEnablement.module.inAppCore.exceptionhandle.ThrowableHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps each frame at most maxRepeats times, so that a deep recursion (a stack overflow) does not
 * fill the trace with the same frames.
 */
public final class RecursionGuard implements ThrowableHandler {
    private final int maxRepeats;

    public RecursionGuard(final int maxRepeats) {
        this.maxRepeats = maxRepeats;
    }

    @Override
    public Throwable trim(final Throwable throwable) {
        if (null == throwable) {
            return null;
        }
        final StackTraceElement[] trace = throwable.getStackTrace();
        final Map<StackTraceElement, Integer> seen = new HashMap<>();
        final List<StackTraceElement> kept = new ArrayList<>(trace.length);
        for (final StackTraceElement element : trace) {
            final Integer count = seen.get(element);
            final int next = null == count ? 1 : count + 1;
            seen.put(element, next);
            if (next <= maxRepeats) {
                kept.add(element);
            }
        }
        // Mutates the passed throwable in place, as StackTraceTrimmer does.
        if (kept.size() < trace.length) {
            throwable.setStackTrace(kept.toArray(new StackTraceElement[0]));
        }
        return throwable;
    }
}
