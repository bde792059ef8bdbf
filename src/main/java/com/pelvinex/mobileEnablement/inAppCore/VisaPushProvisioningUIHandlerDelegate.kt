package com.pelvinex.mobileEnablement.inAppCore

interface VisaPushProvisioningUIHandlerDelegate {
    /**
     * The handler calls this delegate when the push provisioning process has completed successfully.
     */
    fun didCompletePushProvisioning()

    /**
     * The handler calls this delegate when the push provisioning process has failed with an error.
     */
    fun didFailPushProvisioning(error: Exception)

    /**
     * The delegate implements this method to provide an encrypted card payload.
     *
     * @param nonce Nonce used to encrypt the card payload.
     * @param cardLastFour The last four PAN digits of the card to be provisioned.
     * @param completion Receives the payload result.
     */
    fun getEncryptedCardPayload(
            nonce: String,
            cardLastFour: String,
            completion: (VisaPushProvisioningPayloadResult) -> Unit)
}
