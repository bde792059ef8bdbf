package com.pelvinex.mobileenablement.visapaymentpasskey

import kotlinx.serialization.Serializable

/**
 * Holds the details of an error: its type, code, description and correlation id.
 */
@Serializable
data class VPPError(val type: VPPErrorType, val code: String, val description: String, val correlationId: String)
