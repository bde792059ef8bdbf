package com.pelvinex.mobileEnablement.pushProvisioning.listeners

import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningResult
import com.pelvinex.mobileFoundation.dataProvider.NetworkError

/**
 * ProvisioningEvents
 *
 * Central event bus for push provisioning results.
 *
 * [publish] stores the latest result in [lastResult] and notifies [listeners].
 */
object ProvisioningEvents: ProvisioningResultListener {

    // Event Bus Storage
    // Note: [listeners] acts as the observer registry. If [publish] is called before any listener
    // is registered, no one will receive the notification. However, [lastResult] will store the state.
    private val listeners = mutableSetOf<(ProvisioningResult) -> Unit>()

    // Sticky Event Storage
    // Non-null once a result has been published.
    // Volatile ensures visibility across multiple calling threads.
    @Volatile
    var lastResult: ProvisioningResult? = null
        private set

    /** Registers [listener] for the results published from now on. */
    @Synchronized
    fun register(listener: (ProvisioningResult) -> Unit) { listeners.add(listener) }

    /** Removes a [listener] that [register] added. */
    @Synchronized
    fun unregister(listener: (ProvisioningResult) -> Unit) { listeners.remove(listener) }

    /**
     * Publishes a result to all registered subscribers and updates the sticky state.
     *
     * Thread Safety: This method is synchronized.
     */
    @Synchronized
    fun publish(
        success: Boolean,
        message: String,
        walletCode: VPSupportedWalletCode,
        tokenId: String? = null,
        isSyncDirectFlow: Boolean? = null,
        errorType: VPErrorType? = null,
        networkError: NetworkError? = null,
        isDefaultCard: Boolean = false,
        resultCode: Int = -1
    ) {
        // 1. Create the result object
        val result = ProvisioningResult(
            success = success,
            message = message,
            walletCode = walletCode,
            tokenId = tokenId,
            isSyncDirectFlow = isSyncDirectFlow,
            errorType = errorType,
            networkError = networkError,
            isDefaultCard = isDefaultCard,
            resultCode = resultCode
        )

        // 2. Update Sticky State
        lastResult = result

        // 3. Notify Active Listeners (Observer Pattern)
        notifyListeners(result)
    }

    /**
     * Iterates through all registered callbacks and invokes them with the result.
     */
    @Synchronized
    private fun notifyListeners(result: ProvisioningResult) {
        // Listeners run while holding this object's monitor, so a slow listener delays every other
        // publish. A listener that calls publish re-enters the monitor, because JVM monitors are
        // reentrant, and triggers a nested round of notifications.
        for (listener in listeners) {
            // A failing listener does not stop the others from being notified
            try {
                // Only Exception is caught, and it is dropped without a trace. An Error still ends
                // the loop, but lastResult has already been updated by then.
                listener.invoke(result)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Forwards a result from the provisioning service to [publish].
     */
    @Synchronized
    override fun onProvisioningResult(result: PushProvisioningResult) {
        // isDefaultCard and resultCode are not forwarded, so every service result is published
        // with isDefaultCard = false and resultCode = -1.
        publish(
            success = result.success,
            message = result.message,
            walletCode = result.walletCode,
            tokenId = result.tokenId,
            isSyncDirectFlow = result.isSyncDirectFlow,
            errorType = result.errorType,
            networkError = result.networkError
        )
    }

    // ----------------------------
    // Data Models
    // ----------------------------

    /**
     * Data model representing the outcome of an operation.
     * Used for both event payloads and sticky state storage.
     */
    data class ProvisioningResult(
        val success: Boolean,
        val message: String,
        val walletCode: VPSupportedWalletCode,
        val tokenId:String?,
        val isSyncDirectFlow: Boolean?,
        val errorType: VPErrorType?,
        val networkError: NetworkError?,
        val isDefaultCard: Boolean,
        val resultCode: Int
    )
}
