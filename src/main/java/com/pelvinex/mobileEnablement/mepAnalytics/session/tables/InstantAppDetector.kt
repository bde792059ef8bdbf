/*
 * Reports whether the running app is an instant app by asking the Play services instant-apps
 * package manager. It returns false when that library's classes cannot be loaded at run time.
 */
package com.pelvinex.mobileEnablement.mepAnalytics.session.tables

import android.content.Context
import com.google.android.gms.instantapps.InstantApps

object InstantAppDetector {
    @JvmStatic
    fun isInstantApp(context: Context): Boolean {
        try {
            if (InstantApps.getPackageManagerCompat(context).isInstantApp) {
                return true
            }
        }catch (e: NoClassDefFoundError){
            // cannot load class com.google.android.gms.instantapps.InstantApps
            return false
        }
        return false
    }
}
