/*
 * Holds one process-wide theme setting; instance stays null until the internal setTheme call, and
 * each call replaces it whole.
 */
package com.pelvinex.mobileenablement.modulecore.config

import com.pelvinex.mobileenablement.visapaymentpasskey.VPPTheme

class VPPInternalUIConfig private constructor(
    val theme: VPPTheme
) {
    companion object {
        var instance: VPPInternalUIConfig? = null
            private set

        internal fun setTheme(theme: VPPTheme) {
            instance = VPPInternalUIConfig(theme)
        }
    }
}
