package com.pelvinex.mobileEnablement.inAppCore

import com.pelvinex.mobileFoundation.dataProvider.NetworkError

/**
 * The error that the core reports to [VisaInAppCoreListener.initializationFailure]; [networkError] is set when
 * a request failed,
 * [errorCode] when the core names the reason.
 */
data class VICError(
    val errorType: VICErrorType,
    val message: String,
    val networkError: NetworkError? = null,
    val errorCode: VisaInAppCoreReason? = null
)
