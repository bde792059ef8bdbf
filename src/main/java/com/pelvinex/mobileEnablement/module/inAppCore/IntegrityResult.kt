package com.pelvinex.mobileEnablement.module.inAppCore

import com.pelvinex.mobileFoundation.dataProvider.NetworkError

/**
 * Outcome of the Play Integrity check that the session manager waits for. The error is null
 * when the check itself failed rather than a request.
 */
sealed class IntegrityResult {
    object Success : IntegrityResult()

    data class Failure(val error: NetworkError?) : IntegrityResult()
}
