package com.pelvinex.meplocale.util

import com.pelvinex.meplocale.model.SupportedLocale
import java.util.Locale

/**
 * Picks the locale to use from the locales the server supports and the one the host asked for.
 */
object LocaleUtils {

    /**
     * Returns the requested locale when it is supported; else the default locale of a supported
     * locale of the same language; else the default locale of the first supported locale. With
     * no supported locales the requested one is used.
     */
    fun getFinalLocale(supportedLocales: List<SupportedLocale>, requestedLocale: String): Locale {
        val requested = toLocale(requestedLocale)
        val exact = supportedLocales.firstOrNull { toLocale(it.getLocale()) == requested }
        if (exact != null) {
            return requested
        }
        val sameLanguage = supportedLocales.firstOrNull { toLocale(it.getLocale()).language == requested.language }
        val fallback = sameLanguage ?: supportedLocales.firstOrNull() ?: return requested
        return toLocale(fallback.getDefaultLocale())
    }

    // Tags come as "en_US" or "en-US".
    private fun toLocale(tag: String): Locale = Locale.forLanguageTag(tag.replace('_', '-'))
}
