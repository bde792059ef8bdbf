package com.pelvinex.mobileEnablement.module.inAppCore.exceptionhandle;

/**
 * Implementations may alter the given throwable and return that same instance.
 */
public interface ThrowableHandler {
    /**
     * This is used to trim trace stack of throwable to avoid large throwables
     * @param throwable a throwable needs to be trimed
     * @return a throwable object
     */
    Throwable trim(Throwable throwable);
}
