/*
 * Declares fraud-alert operations that all return Unit, leaving their outcomes to callbacks such
 * as those on the settable delegate.
 */
package com.pelvinex.mobileEnablement.inAppCore

import android.content.Context

interface VisaFraudAlertsUIHandler {
    var delegate: VisaFraudAlertsUIHandlerDelegate?
    fun registerForFraudAlerts(configuration: VisaFraudAlertsUIHandlerConfiguration)
    fun getFraudDetails(cardId: String, encSDKPayload: String)
    fun showFraudDetails(context: Context, cardId: String)
}
