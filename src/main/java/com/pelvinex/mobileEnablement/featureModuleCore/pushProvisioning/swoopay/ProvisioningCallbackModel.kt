/*
 * Carries one provisioning callback's session, status, optional token and error code, and whether
 * it arrived by broadcast.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.swoopay

data class ProvisioningCallbackModel(
    val sessionId: String,
    val status: String,
    val tokenId: String?,
    val errorCode: String?,
    val isBroadcastCallback: Boolean
) {
    /**
     * A null token or error code appears as "null".
     */
    override fun toString(): String {
        return "SwooProvisioningCallbackModel(sessionId=" + sessionId + ", status=" + status + ", tokenId=" + tokenId +
            ", errorCode=" + errorCode + ", isBroadcastCallback=" + isBroadcastCallback + ")"
    }
}
