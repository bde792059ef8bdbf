/*
 * Has the fields of VTLUpdateTokenStatusRequest, except that the operation type and reason are
 * strings.
 */
package com.pelvinex.mobileEnablement.tlcmService.remote.data

data class ApplyTokenLifeCycleRequest(
    val tokenRequestorId: String?,
    val tokenReferenceId: String?,
    val operationType: String,
    val operationReason: String,
    val encPayload: String
)
