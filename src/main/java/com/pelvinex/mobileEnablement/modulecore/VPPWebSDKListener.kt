package com.pelvinex.mobileenablement.modulecore

import com.pelvinex.mobileenablement.modulecore.models.ErrorResponse

/**
 * Callback interface for receiving `events and responses` from the Payment Passkey Web SDK.
 *
 * This listener acts as a central event bus between the SDK and the host application,
 * enabling the host to react to authentication requirements,
 * UI lifecycle events, and FAQ-related actions.
 *
 * By handling callbacks in the host application’s listener implementation, developers can:
 * - Respond to user interactions (FAQ links, UX iframe shown).
 * - Manage authentication or redirection when required.
 * - Handle UI transitions such as spinner visibility or WebView load failures.
 * - React to SDK initialization and error events.
 */

interface VPPWebSDKListener {

    /**
     * Called when the SDK has been initialized.
     *
     * @param nonce Nonce value issued during SDK initialization.
     */
    fun onSdkInitialized(nonce: String)

    /**
     * Called when the Payment Passkey UX iframe has been shown.
     */
    fun onUXIframeShown()

    /**
     * Called when an authentication URL is sent to the host application.
     *
     * @param url Authentication URL.
     */
    fun onSendAuthUrl(url: String)

    /**
     * Called when an FAQ link element from the UX iframe is clicked.
     *
     * The host app may display the FAQ link
     * in its own design or handle it with a custom WebView.
     *
     * @param url URL to the FAQ page.
     */
    fun onLoadFAQ(url: String)

    /**
     * Called when the user clicks the passkey back button.
     */
    fun onPasskeyBackButtonClicked()

    /**
     * Called when the WebView fails to load.
     *
     * @param description Optional description of the load failure.
     */
    fun onWebViewLoadFailed(description: String?);

    /**
     * Called when an SDK-level error occurs.
     *
     * The host app can inspect the [sdkError] for detailed error reason and resolution.
     *
     * @param sdkError SDK error description
     */
    fun onSdkError(sdkError: ErrorResponse)

    /**
     * Called when the web SDK answers the confirmation of a created passkey.
     *
     * @param confirmed Whether the passkey was confirmed.
     */
    fun onConfirmPasskey(confirmed: Boolean)

    /**
     * Called when the loading overlay should be hidden.
     */
    fun hideSpinner()
}
