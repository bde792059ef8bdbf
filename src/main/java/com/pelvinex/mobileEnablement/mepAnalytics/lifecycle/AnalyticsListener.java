/*
 * Callback contract for analytics start, stop and flush notifications.
 */
package com.pelvinex.mobileEnablement.mepAnalytics.lifecycle;

public interface AnalyticsListener {

    public void onStart();
    public void onStop();
    public void onFlush();
}
