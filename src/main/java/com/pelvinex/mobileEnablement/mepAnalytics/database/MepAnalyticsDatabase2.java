/*
 * Exposes the data-access objects for analytics events, user properties and sessions, so callers
 * reach storage through one handle.
 */
package com.pelvinex.mobileEnablement.mepAnalytics.database;

import com.pelvinex.mobileEnablement.mepAnalytics.database.dao.EventDao;
import com.pelvinex.mobileEnablement.mepAnalytics.database.dao.SessionDao;
import com.pelvinex.mobileEnablement.mepAnalytics.database.dao.UserPropertyDao;

public interface MepAnalyticsDatabase2 {
    EventDao getEventDao();

    UserPropertyDao getUserPropertyDao();

    SessionDao getSessionDao();

}
