/*
 * One token's requestor, reference id, type and status, each of which may be null.
 */
package com.pelvinex.mobileEnablement.tlcmFeature.model

data class VTLTokenDetails(
    val tokenRequestorId: String?,
    val tokenRequestorName: String?,
    val tokenReferenceId: String?,
    val tokenType: String?,
    val tokenStatus: String?
)
