/*
 * Reasons that a VICError may name in its errorCode.
 */
package com.pelvinex.mobileEnablement.inAppCore

enum class VisaInAppCoreReason {
    MANIFEST_PARSING_ERROR_GET_STATE,
    SERVER_ERROR_GET_STATE
}
