package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces

import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.ui.theme.ThemeConfig

/**
 * Provides theme configuration for Push Provisioning UI.
 *
 * @see ThemeConfig
 */
interface ThemeProvider {

    /**
     * Returns the theme configuration for Push Provisioning UI.
     *
     * @return The [ThemeConfig] to apply to the UI
     */
    fun getThemeConfig(): ThemeConfig

    companion object {

        /**
         * Returns the default theme provider; none is registered, so this is always null.
         */
        fun defaultProvider(): ThemeProvider? = null
    }
}
