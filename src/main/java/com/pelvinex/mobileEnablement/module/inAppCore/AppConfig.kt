package com.pelvinex.mobileEnablement.module.inAppCore

import com.pelvinex.mobileEnablement.dms.DmsOrchestratorFactory
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppConfig
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppConfigException
import com.pelvinex.mobileEnablement.module.inAppCore.device.DeviceInfo
import com.pelvinex.mobileEnablement.module.inAppCore.util.EnvironmentConfigFactory
import com.pelvinex.mobileEnablement.service.EnvironmentConfiguration
import com.pelvinex.mobileEnablement.validatePayloadService.model.MultiCardValidatePayloadResponse
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration
import com.pelvinex.mobileFoundation.storage.StorageProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

/**
 * The core's configuration and session state: the configuration the host gave, the environment and HTTP
 * configuration loaded from it, the device and its registration, the signed nonce, and the multi-card
 * response cache.
 */
object AppConfig {
    private var inAppConfig: VisaInAppConfig? = null
    private var environmentConfig: EnvironmentConfiguration? = null
    private var httpConfig = HttpConfiguration()
    private var deviceInfo: DeviceInfo? = null
    private var signedNonce = ""
    private var accessToken = ""
    private var secureId: String? = null
    private var cachedUdid: String? = null
    private val registrationState = MutableStateFlow<DeviceRegistrationState?>(null)
    private var multiCardResponse: MultiCardValidatePayloadResponse? = null

    fun configure(config: VisaInAppConfig) {
        inAppConfig = config
        loadConfiguration()
    }

    fun isLoaded(): Boolean = inAppConfig != null

    fun inAppConfig(): VisaInAppConfig = inAppConfig!!

    /**
     * Loads the environment and HTTP configuration from the host's configuration: an [EnvironmentConfiguration]
     * or [HttpConfiguration] among its otherInfo values is used as given, which is how a custom base URL is set.
     * The presets of the named environments are not in this tree.
     */
    fun loadConfiguration() {
        val values = inAppConfig().otherInfo.orEmpty().values
        environmentConfig = values.filterIsInstance<EnvironmentConfiguration>().firstOrNull()
            ?: throw VisaInAppConfigException(inAppConfig().environment.name)
        httpConfig = values.filterIsInstance<HttpConfiguration>().firstOrNull() ?: HttpConfiguration()
    }

    fun environmentConfiguration(): EnvironmentConfiguration = environmentConfig!!

    fun httpConfiguration(): HttpConfiguration = httpConfig

    /**
     * Member access by id, as VisaInAppConfigImpl calls it: the ids (summing to 5) select the VDCA
     * configuration, built from the loaded one.
     */
    @JvmStatic
    fun resolveEnvironment(uid: Int, free: Int, freeAgain: Int, args: Array<Any?>, max: Int, id: Int, mask: Int): Any =
        EnvironmentConfigFactory.createConfiguration(
            environmentConfiguration(),
            environmentConfiguration().channel,
            inAppConfig().environment.name
        )

    // Token tracking is the core's own, so it is off when the host brings its own crypto client.
    fun isTokenTrackingDisabled(): Boolean = !InAppSessionManager.isCryptoClientDefault()

    fun instanceId(): String = signedNonce

    fun capacity(nonce: String) {
        signedNonce = nonce
    }

    fun setAccessToken(token: String) {
        accessToken = token
    }

    fun setDeviceInfo(info: DeviceInfo) {
        deviceInfo = info
    }

    fun getDeviceInfo(): DeviceInfo? = deviceInfo

    fun getDeviceId(): String = deviceInfo?.getDeviceId().orEmpty()

    fun setCachedUdid(udid: String) {
        cachedUdid = udid
    }

    // A device without its own secure id uses its cached UDID.
    fun getDefaultSecureId(): String? = cachedUdid

    fun getSecureId(): String? = secureId

    fun setSecureId(id: String?) {
        secureId = id
    }

    fun getRegistrationStateFlow(): StateFlow<DeviceRegistrationState?> = registrationState

    fun isRegistered(): Boolean = registrationState.value == DeviceRegistrationState.Success

    /**
     * Registers the device with DMS unless its stored identity is complete, and returns the outcome.
     */
    suspend fun registerDevice(deviceInfo: DeviceInfo): DeviceRegistrationState {
        if (deviceInfo.isValid()) {
            return DeviceRegistrationState.Success
        }
        return suspendCoroutine { continuation ->
            val orchestrator = DmsOrchestratorFactory.createDmsOrchestrator(
                environmentConfiguration(),
                httpConfiguration(),
                RegistrationListener(deviceInfo, continuation)
            )
            CoroutineScope(Dispatchers.IO).launch {
                DeviceRegistrationCoroutine(orchestrator, deviceInfo).runCoroutine(this)
            }
        }
    }

    fun getCorrelationId(): String = environmentConfig?.correlationId.orEmpty()

    fun clearSession() {
        signedNonce = ""
        accessToken = ""
        InAppSessionManager.stopSession()
    }

    fun resetConfig() {
        clearSession()
        deviceInfo = null
        secureId = null
        registrationState.value = null
        multiCardResponse = null
    }

    fun clearStoredConfig() {
        StorageProvider.getSecureStorage(ApplicationContextProvider.context).clear()
    }

    fun getMultiCardResponse(): MultiCardValidatePayloadResponse? = multiCardResponse

    fun setMultiCardResponse(response: MultiCardValidatePayloadResponse?) {
        multiCardResponse = response
    }

    fun clearMultiCardResponse() {
        multiCardResponse = null
    }
}
