package com.pelvinex.mobileEnablement.module.inAppCore.util

import android.content.Context
import com.google.android.gms.instantapps.InstantApps

/**
 * Utility class for checking if the app is running as an Instant App.
 * Uses Google Play Services Instant Apps API to detect instant app context.
 */
object InstantAppChecker {

    /**
     * Checks if the app is currently running as an Instant App.
     *
     * @param context Context used to query the instant app state
     * @return `true` if running as an Instant App, `false` otherwise
     */
    @JvmStatic
    fun isRunningAsInstantApp(context: Context): Boolean {
        return try {
            val packageManagerCompat = InstantApps.getPackageManagerCompat(context)
            packageManagerCompat.isInstantApp
        } catch (e: NoClassDefFoundError) {
            // Google Play Services Instant Apps classes not available
            false
        }
    }
}
