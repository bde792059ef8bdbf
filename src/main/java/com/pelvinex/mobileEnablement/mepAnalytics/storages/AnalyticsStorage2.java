/*
 * Defines a store that takes analytics events and user properties as property maps. It returns
 * them grouped as an AnalyticsRequestGroupByClient snapshot, marks event ids with an EventStatus,
 * and prunes them by expiry, excess or id. Open, close, reset and deleteAll sit beside these
 * operations. All methods except isReady suspend: they take a Continuation and return Object, the
 * result or the suspension marker.
 */
package com.pelvinex.mobileEnablement.mepAnalytics.storages;

import com.pelvinex.mobileEnablement.mepAnalytics.database.EventRecord;
import com.pelvinex.mobileEnablement.mepAnalytics.database.EventStatus;
import com.pelvinex.mobileEnablement.mepAnalytics.key.AnalyticsRequestGroupByClient;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AnalyticsStorage2 {

    /**
     * Insert a new Event into the analytics store and return the generated event id.
     */
    Object insertEvent(Map<String, ?> properties, Continuation<? super Long> continuation);

    /**
     * Insert the event together with its client and user ids.
     */
    Object saveEventWithIds(Map<String, ?> properties, long clientId, long userId, Continuation<? super Unit> continuation);

    Object flushEvents(Continuation<? super Unit> continuation);

    Object attachEventsToSession(List<Long> eventIds, EventRecord event, Continuation<? super Unit> continuation);

    Object loadSnapshot(Continuation<? super AnalyticsRequestGroupByClient> continuation);

    /**
     * Remove events
     */
    Object removeEvents(List<Long> eventId, Continuation<? super Unit> continuation);

    /**
     * The only non-suspending member, so it can be checked from plain code before calling the
     * suspending operations.
     */
    boolean isReady();

    Object insertUserProperty(Map<String, ?> properties, Continuation<? super Long> continuation);

    Object close(Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

    Object reset(Continuation<? super Unit> continuation);

    Object getSessionId(Continuation<? super String> continuation);

    Object open(Continuation<? super Unit> continuation);

    Object removeExpiredEvents(Continuation<? super Unit> continuation);

    Object removeExcessEvents(Continuation<? super Unit> continuation);

    Object resetInProgressEvents(Continuation<? super Unit> continuation);

    Object updateStatus(List<Long> eventIds, EventStatus status, Continuation<? super Unit> continuation);
}
