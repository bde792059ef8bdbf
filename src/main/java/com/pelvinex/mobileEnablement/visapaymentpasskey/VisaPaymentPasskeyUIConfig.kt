/*
 * Passes a chosen VPPTheme straight through to VPPInternalUIConfig, so callers never touch the
 * internal config class.
 */
package com.pelvinex.mobileenablement.visapaymentpasskey

import com.pelvinex.mobileenablement.modulecore.config.VPPInternalUIConfig

object VisaPaymentPasskeyUIConfig {
    fun setTheme(theme: VPPTheme){
        VPPInternalUIConfig.setTheme(theme)
    }
}
