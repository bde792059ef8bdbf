/*
 * Answers colour questions about the theme: whether the system is in night mode, which palette to
 * use and whether the primary colour is light.
 */
package com.pelvinex.mobileenablement.modulecore.utils

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import androidx.core.graphics.ColorUtils
import com.pelvinex.mobileenablement.visapaymentpasskey.VPPPalette
import com.pelvinex.mobileenablement.visapaymentpasskey.VPPTheme

internal object ThemeUtil {
    /**
     * Reads Resources.getSystem(), so an app-level night-mode override is not seen here.
     */
    fun isSystemInDarkTheme(): Boolean {
        return (Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * In dark mode, a missing dark palette falls back to the light one.
     */
    fun resolvePalette(theme: VPPTheme, isDarkMode: Boolean): VPPPalette {
        if (isDarkMode) {
            return theme.darkModePalette ?: theme.lightModePalette
        }
        return theme.lightModePalette
    }

    /**
     * Unlike resolvePalette, a missing dark palette gives null here, which isColorLight counts as
     * light.
     */
    fun isStatusBarColorLight(theme: VPPTheme): Boolean {
        return isColorLight(
            if (isSystemInDarkTheme()) {
                theme.darkModePalette?.primaryColor
            } else {
                theme.lightModePalette.primaryColor
            }
        )
    }

    private fun isColorLight(colorString: String?): Boolean {
        if (colorString == null) {
            return true
        }
        // "#FFFFFF" has luminance 1.0 and counts as light, while "#000000" has 0.0 and does not.
        // An unparseable string counts as light.
        return try {
            ColorUtils.calculateLuminance(Color.parseColor(colorString)) > 0.5
        } catch (e: Exception) {
            true
        }
    }
}
