/*
 * Callback with no arguments that is notified when a session ends.
 */
package com.pelvinex.mobileEnablement.mepAnalytics.session;

public interface SessionListener {
    public void onSessionEnd();
}
