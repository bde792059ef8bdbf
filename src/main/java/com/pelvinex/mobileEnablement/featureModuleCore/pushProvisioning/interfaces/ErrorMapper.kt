/*
 * Turns any Throwable into a VPError of type SdkInternalError. The code and description come from
 * that type, and the correlation id comes from the shared in-app SDK configuration. The
 * throwable's own class or message never changes the type chosen.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces

import com.pelvinex.mobileEnablement.inAppCore.VisaInAppCoreInterfaceFactory
import com.pelvinex.mobileEnablement.pushProvisioning.VPError
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType

object ErrorMapper {

    @JvmStatic
    fun toVPError(throwable: Throwable): VPError {
        // Map any throwable to the SDK internal error, keeping it as the cause.
        return VPError(
            type = VPErrorType.SdkInternalError,
            code = VPErrorType.SdkInternalError.code,
            description = VPErrorType.SdkInternalError.description,
            correlationId = VisaInAppCoreInterfaceFactory.visaInAppSdkConfigInterface.correlationId,
            cause = throwable
        )
    }
}
