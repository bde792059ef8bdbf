/*
 * Binds the shared storage logic of DatabaseAnalyticsStorage to the database that
 * MepAnalyticsDatabase.getOrCreate returns for the given context, adding no behaviour of its own.
 */
package com.pelvinex.mobileEnablement.mepAnalytics.storages

import android.content.Context
import com.pelvinex.mobileEnablement.mepAnalytics.MepAnalyticsConfiguration
import com.pelvinex.mobileEnablement.mepAnalytics.database.MepAnalyticsDatabase

internal class AnalyticsStorage(
    context: Context,
    configuration: MepAnalyticsConfiguration
) : DatabaseAnalyticsStorage(
    context = context,
    database = MepAnalyticsDatabase.getOrCreate(context),
    configuration = configuration,
)
