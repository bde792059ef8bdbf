/*
 * Identical to AnalyticsStorage except that it passes the database from
 * MepCrashlyticsDatabase.getOrCreate, so its events are kept apart from those of AnalyticsStorage.
 */
package com.pelvinex.mobileEnablement.mepAnalytics.storages

import android.content.Context
import com.pelvinex.mobileEnablement.mepAnalytics.MepAnalyticsConfiguration
import com.pelvinex.mobileEnablement.mepAnalytics.database.MepCrashlyticsDatabase

internal class CrashlyticsStorage(
    context: Context,
    configuration: MepAnalyticsConfiguration
) : DatabaseAnalyticsStorage(
    context = context,
    database = MepCrashlyticsDatabase.getOrCreate(context),
    configuration = configuration,
)
