/*
 * Declares suspending queries over user properties stored as AnalyticsEvent3 entities. Properties
 * can be looked up by name with an offset, by client id or by user id. The interface also offers
 * counts, a value update by id, and bulk insert and delete. Each result is delivered through the
 * Continuation, with counts resolving to Integer and writes to Unit.
 */
package com.pelvinex.mobileEnablement.mepAnalytics.database.dao;

import java.util.List;

import com.pelvinex.mobileEnablement.mepAnalytics.database.entity.AnalyticsEvent3;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface UserPropertyDao {

    /**
     * query user property by name.
     */
    Object queryByName(String name, int off_set, Continuation<? super List<AnalyticsEvent3>> continuation);

    Object countAll(Continuation<? super Integer> continuation);

    Object countByClientId(long clientId, Continuation<? super Integer> continuation);

    Object countByUserId(long userId, Continuation<? super Integer> continuation);

    Object updatePropertyValue(long id, String newValue, Continuation<? super Unit> continuation);

    Object getPropertiesByClientId(long clientId, Continuation<? super List<AnalyticsEvent3>> continuation);

    Object getPropertiesByUserId(long userId, Continuation<? super List<AnalyticsEvent3>> continuation);

    Object insertProperties(AnalyticsEvent3[] events, Continuation<? super Unit> continuation);

    Object deleteProperties(AnalyticsEvent3[] events, Continuation<? super Unit> continuation);
}
