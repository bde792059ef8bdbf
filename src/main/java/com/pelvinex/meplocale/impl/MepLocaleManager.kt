package com.pelvinex.meplocale.impl

import com.pelvinex.meplocale.model.SupportedLocale
import java.util.Locale

/**
 * Holds the locale chosen from the validate payload response, overall and per SDK, and the
 * locales the server supports. One instance serves the whole process.
 */
class MepLocaleManager internal constructor() {

    private var currentLocale: Locale = Locale.getDefault()

    private val sdkLocales: MutableMap<String, Locale> = LinkedHashMap()

    private var currentSupportedLocales: List<SupportedLocale> = emptyList()

    val locale: Locale
        @Synchronized get() = currentLocale

    val supportedLocales: List<SupportedLocale>
        @Synchronized get() = currentSupportedLocales

    @Synchronized
    fun setLocale(locale: Locale) {
        currentLocale = locale
    }

    /** Returns the locale set for the SDK, or the overall locale when none is. */
    @Synchronized
    fun getLocaleForSdk(sdkName: String): Locale = sdkLocales[sdkName] ?: currentLocale

    @Synchronized
    fun setLocaleForSdk(sdkName: String, locale: Locale) {
        sdkLocales[sdkName] = locale
    }

    @Synchronized
    fun setSupportedLocales(supportedLocales: List<SupportedLocale>) {
        currentSupportedLocales = supportedLocales
    }
}

private val mepLocaleManager = MepLocaleManager()

fun getMepLocaleManager(): MepLocaleManager = mepLocaleManager
