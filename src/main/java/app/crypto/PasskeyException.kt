package app.crypto

import com.pelvinex.mobileenablement.visapaymentpasskey.VPPErrorType

/**
 * Exception carrying a [VPPErrorType]; its message is the type's description.
 */
class PasskeyException(
    val errorType: VPPErrorType,
    cause: Throwable? = null,
) : Exception(errorType.description, cause)
