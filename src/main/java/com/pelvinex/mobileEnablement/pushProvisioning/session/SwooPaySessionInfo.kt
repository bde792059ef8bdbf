/*
 * Mutable session record: id, creation time, card info, status defaulting to ACTIVE.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.session

internal data class SwooPaySessionInfo(
    var sessionId: String,
    var createdAt: Long,
    var cardInfo: String,
    var status: SessionStatus = SessionStatus.ACTIVE
)
