package com.pelvinex.mobileEnablement.inAppCore

/**
 * The configuration that [VisaFraudAlertsUIHandler.registerForFraudAlerts] takes.
 */
class VisaFraudAlertsUIHandlerConfiguration
