/*
 * Reads facts about the running app from PackageManager and ApplicationInfo: the package that
 * installed it, its own PackageInfo, and its display label. Each lookup picks its API by SDK
 * level. Both package lookups return null when PackageManager reports the package as unknown. A
 * PackageInfo from getPackageInfo2 can be passed straight to getInstallerPackageName.
 */
package com.pelvinex.mobileEnablement.mepAnalytics.utils

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

object AppPackageUtils {

    /**
     * API level 30 (R), from which getInstallSourceInfo is used in place of the older
     * installer-name call.
     */
    private const val VERSION_CODES_R = Build.VERSION_CODES.R

    @JvmStatic
    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchFieldException::class)
    fun getInstallerPackageName(context: Context, packageInfo: PackageInfo?): String? {
        return try {
            val packageManager = context.packageManager
            val packageCls = Class.forName("android.content.pm.PackageInfo")
            var packageName = ""
            if (packageInfo != null) {
                // The name is read through the public packageName field by reflection; when
                // packageInfo or the field is null, packageName keeps its initial value.
                val name = packageCls.getField("packageName")[packageInfo] as String?
                if (name != null) {
                    packageName = name
                }
            }
            if (Build.VERSION.SDK_INT >= VERSION_CODES_R) {
                packageManager.getInstallSourceInfo(packageName).installingPackageName
            } else {
                packageManager.getInstallerPackageName(packageName)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            null;
        }
    }

    @JvmStatic
    fun getPackageInfo2(context: Context): PackageInfo? {
        return try {
            val pkgMgr = context.packageManager
            // API 33 (TIRAMISU) needs the PackageInfoFlags overload; flags of 0 ask for no
            // optional sections.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                pkgMgr.getPackageInfo(context.packageName, PackageManager.PackageInfoFlags.of(0))
            } else {
                pkgMgr.getPackageInfo(context.packageName, 0)

            }
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

    }

    @JvmStatic
    fun getAppLabel(context: Context): String {
        val info = context.applicationInfo

        // A labelRes of 0 means the manifest gave no string resource, so the literal
        // nonLocalizedLabel is used instead.
        if (info.labelRes == 0) {
            return info.nonLocalizedLabel.toString();
        } else {
            return context.getString(info.labelRes)
        }

    }

}
