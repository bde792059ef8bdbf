/*
 * Callback contract for fraud-alert work: registering, fetching details and showing details each
 * get a success and a failure callback, while getEncryptedPayload returns a payload or an error
 * through its completion lambda.
 */
package com.pelvinex.mobileEnablement.inAppCore

interface VisaFraudAlertsUIHandlerDelegate {
    fun getEncryptedPayload(
        nonce: String?, cardId: String,
        completion: (encSDKPayload: String?, error: Exception?) -> Unit
    )
    fun onRegisterForFraudAlertsSuccess(cardId: String)
    fun onRegisterForFraudAlertsFailed(cardId: String, error: Exception)
    fun onGetFraudDetailsCompleted(cardId: String, fraudTransactionsCount: Int)
    fun onGetFraudDetailsFailed(cardId: String, error: Exception)
    fun onShowFraudDetailsCompleted()
    fun onShowFraudDetailsFailed(error: Exception)
}
