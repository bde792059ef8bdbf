/*
 * One token as the server lists it; each of its fields may be null.
 */
package com.pelvinex.mobileEnablement.tlcmService.remote.data

data class ListToken(
    val tokenRequestorId: String?,
    val tokenRequestorName: String?,
    val tokenReferenceId: String?,
    val tokenType: String?,
    val tokenStatus: String?
)
