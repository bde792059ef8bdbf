package com.pelvinex.meplocale

import com.pelvinex.meplocale.model.SupportedLocale
import java.util.Locale

/**
 * Provides the locale the SDK's screens use, overall and per SDK, and the locales the
 * server supports.
 */
interface MepLocaleProvider {
    val locale: Locale

    fun getLocaleForSdk(sdkName: String): Locale

    fun getSupportedLocalesForSdk(): List<SupportedLocale>
}
