/*
 * Declares suspending access to stored AnalyticsEvent2 rows. Each method takes a Kotlin
 * Continuation and returns Object, which is either the result or the coroutine suspension marker.
 * Results include a list of all events, a single event, or Unit.
 */
package com.pelvinex.mobileEnablement.mepAnalytics.database.dao;

import java.util.List;

import com.pelvinex.mobileEnablement.mepAnalytics.database.entity.AnalyticsEvent2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface EventDao {

    Object getAllEvents(Continuation<? super List<AnalyticsEvent2>> continuation);

    Object deleteEventById(long id, Continuation<? super Unit> continuation);

    Object getEventById(int id, Continuation<? super AnalyticsEvent2> continuation);

    Object findEventByKey(long id, Continuation<? super AnalyticsEvent2> continuation);

    Object insertEvents(AnalyticsEvent2[] events, Continuation<? super List<Long>> continuation);

}
