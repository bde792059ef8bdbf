/*
 * Answers a supported-wallets request by validating the request's encrypted payload, recording the
 * result in the shared ProvisioningState, building wallet details for each supported feature and
 * reporting the outcome through callbacks and analytics events. Control runs handle, then
 * provision (which rejects an empty payload), then handleRequest. On a successful validation
 * handleRequest stores confirmation and card information, then calls processWallets, which sets
 * the three provider fields. It then calls walletSupportFetcher, which reads those fields, so
 * processWallets must run first. Every callback runs on Dispatchers.Main, and the companion builds
 * the literal strings at runtime with decryptString and decryptChars.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.requestservice

import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces.DefaultProvisioningSource
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces.ProvisioningState
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppCoreInterfaceFactory
import com.pelvinex.mobileEnablement.pushProvisioning.MethodCache
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWallet
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletRequest
import com.pelvinex.mobileEnablement.pushProvisioning.actions.SupportedWalletAction
import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.SupportedWalletCallback
import com.pelvinex.mobileEnablement.pushProvisioning.session.CardAdapter
import com.pelvinex.mobileEnablement.pushProvisioning.cipher.CharCursor
import com.pelvinex.mobileEnablement.pushProvisioning.cipher.PairCursor
import com.pelvinex.mobileEnablement.pushProvisioning.errors3.ErrorMapper
import com.pelvinex.mobileEnablement.pushProvisioning.card.CardRequestHandler
import com.pelvinex.mobileEnablement.pushProvisioning.card.CardProvisioner
import com.pelvinex.mobileEnablement.pushProvisioning.analytics.EventReporter
import com.pelvinex.mobileEnablement.pushProvisioning.analytics.StatusMapper
import com.pelvinex.mobileEnablement.pushProvisioning.wallet.TokenProvisioner
import com.pelvinex.mobileEnablement.pushProvisioning.callback2.WalletSupportFetcher
import com.pelvinex.mobileEnablement.pushProvisioning.wallets.WalletsCallback
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels
import com.pelvinex.mobileEnablement.validatePayloadService.data.ValidatePayloadState
import com.pelvinex.mobileEnablement.validatePayloadService.model.SupportedFeature
import com.pelvinex.mobileEnablement.validatePayloadService.model.SupportedProperty
import com.pelvinex.mobileEnablement.validatePayloadService.model.ValidatePayloadRequest
import com.pelvinex.mobileEnablement.validatePayloadService.model.ValidatePayloadResponse
import com.pelvinex.mobileEnablement.validatePayloadService.orchestrator.ValidatePayloadOrchestratorFactory
import com.pelvinex.mobileFoundation.dataProvider.Logger
import com.pelvinex.mobileFoundation.dataProvider.NetworkError
import com.pelvinex.mobileFoundation.dataProvider.statusCode
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * One instance holds the state of the request in progress; each call to handle overwrites the
 * callback, payload and request fields.
 */
class ProvisioningRequestHandler {
    /**
     * Set by handle and read by reportError, the empty-payload path and the companion's dispatch;
     * while it is null, onError calls are skipped by the safe call.
     */
    private var callback: SupportedWalletCallback? = null
    /**
     * Copy of the request's encPayload; handle also publishes it as
     * ProvisioningState.provisionMode.
     */
    private var encryptedPayload: String = ""
    /**
     * Read by updateSamsungPayConfig for otherInfo, and by the companion's fetchWallets when that
     * call gets no request of its own.
     */
    private var request: VPSupportedWalletRequest? = null
    /**
     * Called once per successful validation, with the three provider fields below as inputs.
     */
    private var walletSupportFetcher: WalletSupportFetcher = DefaultProvisioningSource()
    /**
     * The three providers are assigned only inside processWallets and only when their feature code
     * is present, so a field keeps the value from an earlier request when the feature is absent
     * this time.
     */
    private var cardProvisioner: CardProvisioner? = null
    private var tokenProvisionerObserver: TokenProvisioner? = null
    private var cardWalletProvider: CardAdapter? = null

    /**
     * The callback is stored before provision runs, so even the empty-payload error can reach it;
     * this suspends across the network validation.
     */
    suspend fun handle(providerAction: SupportedWalletAction) {
        this.callback = providerAction.handler
        encryptedPayload = providerAction.request.encPayload
        ProvisioningState.provisionMode = encryptedPayload
        Logger.log("$providerAction")
        request = providerAction.request
        // Called without a reporter, so every reporter?.onComplete() on this path does nothing.
        provision(providerAction.request)
    }

    /**
     * The reporter defaults to null; an empty payload is rejected here before any network call or
     * state update.
     */
    private suspend fun provision(request: VPSupportedWalletRequest, reporter: WalletsCallback? = null) {
        if (request.encPayload.isEmpty()) {
            reporter?.onComplete()
            // The empty-payload path builds its error locally and never stores the request in
            // ProvisioningState.
            val error = ErrorMapper.buildError(VPErrorType.EmptyEncryptedPayload)
            val cardInfo: PushProvisioningModels.CardInformation? = ProvisioningState.getCardInformation()
            // Card information may not exist yet at this point, so the brand falls back to an
            // empty name.
            val cardBrand: String = cardInfo?.cardBrand?.name ?: ""
            EventReporter.instance.reportTagged(
                decryptString("", 19),
                decryptChars(21, 0, Char(11142)),
                error.type.description,
                decryptString("", 36),
                error.type.code,
                cardBrand,
            )
            // The callback is switched onto Dispatchers.Main, so client code runs on the main
            // dispatcher whatever context handle was called from.
            withContext(Dispatchers.Main) {
                callback?.onError(error)
            }
            return
        }
        // The request is stored globally before validation, so later steps can read it from
        // ProvisioningState.
        ProvisioningState.setSupportedWalletRequest(request)
        handleRequest(request, reporter)
    }

    /**
     * Branches on the ValidatePayloadState result: Success builds wallets, Failed reports an API
     * error, and any other state is only logged, with no callback.
     */
    private suspend fun handleRequest(request: VPSupportedWalletRequest, errorReporter: WalletsCallback?) {
        // A new orchestrator is built on every call from the current environment and HTTP
        // configuration.
        val orchestrator =
            ValidatePayloadOrchestratorFactory.createValidatePayloadOrchestrator(
                VisaInAppCoreInterfaceFactory.visaInAppSdkConfigInterface.getEnvironmentConfiguration(),
                VisaInAppCoreInterfaceFactory.visaInAppSdkConfigInterface.httpConfiguration,
            )
        val validatePayloadRequest = ValidatePayloadRequest(decryptString("", 14), request.encPayload)
        val response: ValidatePayloadState<*> =
            orchestrator.validatePayload(validatePayloadRequest, decryptString("", 5))
        if (response is ValidatePayloadState.Success<*>) {
            val succValidatePayloadResponse: ValidatePayloadResponse =
                response.success as ValidatePayloadResponse
            EventReporter.instance.reportState(
                decryptString("", 19),
                decryptChars(21, 0, Char(11142)),
                succValidatePayloadResponse.paymentInstrument.cardBrand,
            )
            ProvisioningState.confirmation = succValidatePayloadResponse.confirmation
            // CardBrand.valueOf needs an exact, case-sensitive enum constant name and throws
            // IllegalArgumentException otherwise; a null nameOnAccount becomes an empty string.
            val cardInformation = PushProvisioningModels.CardInformation(
                PushProvisioningModels.CardBrand.valueOf(succValidatePayloadResponse.paymentInstrument.cardBrand),
                succValidatePayloadResponse.paymentInstrument.last4,
                request.encPayload,
                succValidatePayloadResponse.paymentInstrument.nameOnAccount ?: "",
            )
            // This is assigned before processWallets, which reads card information through
            // ProvisioningState.getCardInformation() to build the providers.
            ProvisioningState.cardInformation = cardInformation
            val walletList: List<PushProvisioningModels.WalletDetails> =
                processWallets(
                    succValidatePayloadResponse.supportedFeatures,
                    succValidatePayloadResponse.supportedProperties,
                )
            // The result pair carries the wallet list first and an optional NetworkError second;
            // the providers may be null when their feature was absent or no card information was
            // found.
            val result = walletSupportFetcher.fetchSupportedWallets(
                cardInformation.encPayload,
                walletList,
                tokenProvisionerObserver,
                cardProvisioner,
                cardInformation,
                cardWalletProvider,
            )
            val wallets = result.first
            val networkError: NetworkError? = result.second
            // Runs before the error check, so provision mode is applied even when the fetch
            // returned a network error.
            ProvisioningState.applyProvisionMode(
                wallets,
                resolveWalletOption(succValidatePayloadResponse.supportedProperties),
            )
            // Takes the first property with the decoded name; a missing property or a null list
            // gives null, so provisioningEnabled becomes false.
            val flagValue: String? = succValidatePayloadResponse.supportedProperties
                ?.firstOrNull { it.propertyTypeName == decryptChars(11, 21, Char(25708)) }
                ?.propertyTypeValue
            ProvisioningState.provisioningEnabled = flagValue == decryptString("", 1)
            // A network error takes precedence: it is reported as ApiError even when the wallet
            // list is not empty.
            if (networkError != null) {
                val error = ErrorMapper.buildError(VPErrorType.ApiError, networkError)
                val cardInfo: PushProvisioningModels.CardInformation? = ProvisioningState.getCardInformation()
                val cardBrand: String = cardInfo?.cardBrand?.name ?: ""
                EventReporter.instance.reportTagged(
                    decryptString("", 19),
                    decryptString("", 20),
                    error.type.description,
                    networkError.statusCode.toString(),
                    error.type.code,
                    cardBrand,
                )
                reportError(errorReporter, VPErrorType.ApiError, networkError)
                return
            }
            if (wallets.isNotEmpty()) {
                // Passes ProvisioningState.supportedWallets, not the local wallets list, to the
                // client.
                addWallets(errorReporter, ProvisioningState.supportedWallets)
                return
            }
            // On this path the callback fires before the analytics event, the reverse of the
            // API-error path.
            reportError(errorReporter, VPErrorType.NoWallets)
            // networkError is always null here, because a non-null error returned above.
            val error = ErrorMapper.buildError(VPErrorType.NoWallets, networkError)
            val cardInfo: PushProvisioningModels.CardInformation? = ProvisioningState.getCardInformation()
            val cardBrand: String = cardInfo?.cardBrand?.name ?: ""
            EventReporter.instance.reportTagged(
                decryptString("", 19),
                decryptString("", 20),
                error.type.description,
                decryptString("", 36),
                error.type.code,
                cardBrand,
            )
            return
        }
        // Validation failed; the analytics event carries the HTTP status code of the network
        // error.
        if (response is ValidatePayloadState.Failed<*>) {
            val error: NetworkError = response.error
            val error2 = ErrorMapper.buildError(VPErrorType.ApiError, error)
            val cardInfo: PushProvisioningModels.CardInformation? = ProvisioningState.getCardInformation()
            val cardBrand: String = cardInfo?.cardBrand?.name ?: ""
            EventReporter.instance.reportTagged(
                decryptString("", 19),
                decryptChars(21, 0, Char(11142)),
                error2.type.description,
                error.statusCode.toString(),
                error2.type.code,
                cardBrand,
            )
            reportError(errorReporter, VPErrorType.ApiError, error)
            return
        }
        // Reached only for a state that is neither Success nor Failed; the client gets no
        // callback.
        Logger.log(decryptString("", 51))
    }

    /**
     * The property is looked up twice, once only to log the raw value. A missing value falls back
     * to a decoded default, and the result is one of two decoded options, chosen by comparing with
     * the same decoded constant that sets the provisioning flag.
     */
    private fun resolveWalletOption(supportedProperties: List<SupportedProperty>?): String {
        val initialValue: String? = supportedProperties
            ?.firstOrNull { it.propertyTypeName == decryptString("", 9) }
            ?.propertyTypeValue
        Logger.log("$initialValue")
        val propertyValue: String = supportedProperties
            ?.firstOrNull { it.propertyTypeName == decryptString("", 9) }
            ?.propertyTypeValue
            ?: decryptChars(1, 32, Char(15437))
        Logger.log(propertyValue)
        val option: String = if (propertyValue == decryptString("", 1)) {
            decryptString("", 4)
        } else {
            decryptChars(5, 33, Char(0))
        }
        Logger.log(option)
        return option
    }

    /**
     * Each block is keyed on a feature code. Wallets are appended only when the wallet preference
     * equals a decoded value, and an unsupported or ineligible feature simply adds nothing.
     */
    private suspend fun processWallets(
        supportedFeatures: List<SupportedFeature>,
        supportedProperties: List<SupportedProperty>?,
    ): List<PushProvisioningModels.WalletDetails> {
        val walletList = ArrayList<PushProvisioningModels.WalletDetails>()
        // Computed once for both features; it is empty when no matching non-blank property exists.
        val preference: String = findWalletPreference(supportedProperties)
        if (supportedFeatures.any { it.code == decryptString("", 25) }) {
            val cardInfo: PushProvisioningModels.CardInformation? = ProvisioningState.getCardInformation()
            tokenProvisionerObserver = if (cardInfo != null) {
                // applicationContext!! throws NullPointerException when the SDK has no context.
                TokenProvisioner(
                    VisaInAppCoreInterfaceFactory.visaInAppSdkConfigInterface.applicationContext!!,
                    cardInfo,
                    ProvisioningState.getDependencies(),
                )
            } else {
                null
            }
            if (preference == decryptChars(19, 38, Char(0))) {
                // fetchWalletData needs tokenProvisionerObserver, which is assigned just above.
                fetchWalletData()?.let { walletList.add(it) }
            }
        }
        if (supportedFeatures.any { it.code == decryptString("", 26) }) {
            // Must run before CardProvisioner is built, because both the constructor argument and
            // hasSamsungPayConfig read the saved provision request.
            updateSamsungPayConfig(supportedProperties)
            val cardInfo: PushProvisioningModels.CardInformation? = ProvisioningState.getCardInformation()
            cardProvisioner = if (cardInfo != null) {
                CardProvisioner(
                    VisaInAppCoreInterfaceFactory.visaInAppSdkConfigInterface.applicationContext!!,
                    cardInfo,
                    ProvisioningState.getDependencies().getProvisionRequest(),
                    CardRequestHandler(ProvisioningState.getDependencies()),
                )
            } else {
                null
            }
            if (hasSamsungPayConfig()) {
                // A null provisioner counts as not eligible; eligibility is checked only once both
                // configuration values are present.
                val ready: Boolean = cardProvisioner?.isCardEligible() ?: false
                if (ready && preference == decryptChars(19, 38, Char(0))) {
                    fetchSamsungPayData()?.let { walletList.add(it) }
                }
            }
        }
        // Checks the same feature code as the second block, so cardWalletProvider is set whether
        // or not configuration or eligibility succeeded.
        if (supportedFeatures.any { it.code == decryptString("", 26) }) {
            val cardInfo: PushProvisioningModels.CardInformation? = ProvisioningState.getCardInformation()
            cardWalletProvider = if (cardInfo != null) CardAdapter(cardInfo) else null
        }
        return walletList
    }

    /**
     * The first property with the matching name and a non-blank value wins; blank matches are
     * skipped, so for entries (name, " ") then (name, "X") the result is "X". With no match it
     * logs and returns an empty string.
     */
    fun findWalletPreference(supportedProperties: List<SupportedProperty>?): String {
        if (supportedProperties != null) {
            for (supportedProperty in supportedProperties) {
                if (supportedProperty.propertyTypeName == decryptChars(24, 57, Char(0))) {
                    if (!supportedProperty.propertyTypeValue.isNullOrBlank()) {
                        Logger.log(supportedProperty.propertyTypeValue!!)
                        return supportedProperty.propertyTypeValue!!
                    }
                }
            }
        }
        Logger.log(decryptString("", 55))
        return ""
    }

    /**
     * Returns null without card information, without a provider, or with a null or empty wallet
     * ID.
     */
    suspend fun fetchWalletData(): PushProvisioningModels.WalletDetails? {
        if (ProvisioningState.getCardInformation() == null) {
            return null
        }
        val walletId: String? = tokenProvisionerObserver?.fetchWalletId()
        if (walletId.isNullOrEmpty()) {
            return null
        }
        val provider = tokenProvisionerObserver
        // Reaching this line means the provider was non-null when fetchWalletId ran; the check
        // re-reads the field in case it changed during the suspension.
        val deviceId: String = if (provider == null) "" else provider.fetchDeviceId()
        return PushProvisioningModels.WalletDetails(decryptChars(6, 81, Char(8840)), walletId, deviceId)
    }

    /**
     * Returns null when provisionCard's result fails StatusMapper.isValid or lacks a wallet ID or
     * device ID.
     */
    suspend fun fetchSamsungPayData(): PushProvisioningModels.WalletDetails? {
        val walletInfo = cardProvisioner?.provisionCard()
        if (StatusMapper.isValid(walletInfo) && walletInfo != null) {
            val walletId: String = walletInfo.walletId ?: return null
            val deviceId: String? = walletInfo.deviceId
            if (deviceId != null) {
                return PushProvisioningModels.WalletDetails(decryptString("", 7), walletId, deviceId)
            }
        }
        return null
    }

    /**
     * The state event is sent before switching to Main. There onComplete runs first, then
     * NotifyWalletsJob is run with this handler and the list, inside the Main context.
     */
    private suspend fun addWallets(reporter: WalletsCallback?, wallets: List<VPSupportedWallet>) {
        val cardInfo: PushProvisioningModels.CardInformation? = ProvisioningState.getCardInformation()
        val cardBrand: String = cardInfo?.cardBrand?.name ?: ""
        EventReporter.instance.reportState(decryptString("", 19), decryptString("", 20), cardBrand)
        withContext(Dispatchers.Main) {
            reporter?.onComplete()
            NotifyWalletsJob(null, this@ProvisioningRequestHandler, wallets).runSuspend(this)
        }
    }

    /**
     * The error is built inside the Main context, and onComplete always precedes onError.
     */
    private suspend fun reportError(
        reporter: WalletsCallback? = null,
        errorType: VPErrorType,
        networkError: NetworkError? = null,
    ) {
        withContext(Dispatchers.Main) {
            val error = ErrorMapper.buildError(errorType, networkError)
            reporter?.onComplete()
            callback?.onError(error)
        }
    }

    /**
     * Configuration from request.otherInfo wins when both keys are present. If otherInfo exists
     * but a key is missing, or otherInfo is null, configuration comes from the properties. The
     * result is always saved, even when both fields stay unset.
     */
    fun updateSamsungPayConfig(supportedProperties: List<SupportedProperty>?) {
        var config = PushProvisioningModels.ProvisionState()
        var configured = false
        val otherInfo = request?.otherInfo
        if (otherInfo != null) {
            Logger.log("$otherInfo")
            val serviceId = otherInfo[decryptChars(22, 87, Char(0))]
            val issuerName = otherInfo[decryptChars(27, 109, Char(56699))]
            if (serviceId != null && issuerName != null) {
                Logger.log("$serviceId$issuerName")
                if (serviceId.toString().isNotEmpty()) {
                    // The as String cast throws ClassCastException when otherInfo holds a
                    // non-String value for this key.
                    config.samsungPayServiceId = serviceId as String
                } else {
                    Logger.log(decryptChars(56, 136, Char(0)))
                }
                if (issuerName.toString().isNotEmpty()) {
                    config.samsungPayTspIssuerName = issuerName as String
                } else {
                    Logger.log(decryptChars(65, 192, Char(0)))
                }
            } else {
                config = buildSamsungPayConfig(supportedProperties)
            }
            // Set whenever otherInfo is non-null, so the fallback below runs only when otherInfo
            // is null; the missing-key case has already built its config.
            configured = true
        }
        if (!configured) {
            config = buildSamsungPayConfig(supportedProperties)
        }
        Logger.log("$config")
        ProvisioningState.getDependencies().saveProvisionRequest(config)
    }

    /**
     * Scans every property, so a later entry with the same name overwrites an earlier one. Blank
     * non-null values are skipped, but a null value is assigned: entries (id, "A") then (id, null)
     * leave the service ID null.
     */
    fun buildSamsungPayConfig(supportedProperties: List<SupportedProperty>?): PushProvisioningModels.ProvisionState {
        Logger.log(decryptString("", 31))
        val config = PushProvisioningModels.ProvisionState()
        if (supportedProperties != null) {
            for (supportedProperty in supportedProperties) {
                val propertyName = supportedProperty.propertyTypeName
                if (propertyName == decryptString("", 15)) {
                    val propertyValue: String? = supportedProperty.propertyTypeValue
                    if (propertyValue != null && propertyValue.isBlank()) {
                        Logger.log(decryptChars(56, 136, Char(0)))
                        continue
                    }
                    config.samsungPayServiceId = supportedProperty.propertyTypeValue
                    continue
                }
                if (propertyName == decryptChars(15, 257, Char(16132))) {
                    val propertyValue: String? = supportedProperty.propertyTypeValue
                    if (propertyValue != null && propertyValue.isBlank()) {
                        Logger.log(decryptChars(65, 192, Char(0)))
                        continue
                    }
                    config.samsungPayTspIssuerName = supportedProperty.propertyTypeValue
                }
            }
        }
        return config
    }

    /**
     * True only when both the service ID and the issuer name are non-null and non-empty in the
     * saved provision request.
     */
    fun hasSamsungPayConfig(): Boolean {
        val config = ProvisioningState.getDependencies().getProvisionRequest()
        return !config.samsungPayServiceId.isNullOrEmpty() && !config.samsungPayTspIssuerName.isNullOrEmpty()
    }

    /**
     * Static helpers that route to instance members and build the literal strings used above.
     */
    companion object {
        /** Looks up the supported-wallets callback of the handler in args[0]. */
        @JvmStatic
        fun dispatch(selector: Int, args: Array<Any>, noise1: Int, offset: Int, noise2: Int, noise3: Int, noise4: Int): Any? =
            (args[0] as ProvisioningRequestHandler).callback

        /** Asks for the card's wallets as the suspended call that [WalletFetchContinuation] resumes. */
        @JvmStatic
        fun fetchWallets(owner: ProvisioningRequestHandler, request: VPSupportedWalletRequest?, reporter: WalletsCallback?, continuation: Continuation<Unit>): Any? =
            (suspend { owner.handleRequest(request ?: owner.request!!, reporter) }).startCoroutineUninterceptedOrReturn(continuation)

        /**
         * Keys A and B are XORed with a fixed Long and masked to 16 bits to form round addends; C
         * and D go to the cipher step unchanged.
         */
        private val roundKeyA: Char = '\u2aa2'
        private val roundKeyB: Char = '\u9fd0'
        private val roundKeyC: Char = '\ubb0f'
        private val roundKeyD: Char = '\u9236'
        /**
         * decryptChars reads it at offset plus position, so offset + length must stay within its
         * size.
         */
        private val cipherTable: CharArray = charArrayOf()
        /**
         * Passed unchanged to the per-character step for every position.
         */
        private val charKey: Long = 7725948094206598320L

        // Looks up a cipher step through the reflective method cache and rethrows the underlying failure.
        private fun invokeCipherStep(id: Int, hash: Int, parameterTypes: Array<Class<*>>, vararg args: Any?): Any? {
            try {
                // A cache hit by id skips loading; otherwise the method is loaded by hash with the
                // given parameter types.
                val method = MethodCache.find(id) ?: MethodCache.load(0, 50, Char(0), hash, false, "", parameterTypes)
                // Invoked with a null receiver, so the cached method must be static.
                return (method as Method).invoke(null, *args)
            } catch (error: Throwable) {
                // Unwraps the reflection wrapper so callers see the original exception.
                throw error.cause ?: error
            }
        }

        // Decodes an encrypted literal two characters at a time over 16 rounds and keeps the first `length` characters.
        private fun decryptString(encrypted: String, length: Int): String {
            val source = encrypted.toCharArray()
            val cursor = PairCursor()
            val output = CharArray(source.size)
            cursor.index = 0
            val block = CharArray(2)
            // Reads characters in pairs, so the encrypted source must have even length or index +
            // 1 goes out of bounds.
            while (cursor.index < source.size) {
                block[0] = source[cursor.index]
                block[1] = source[cursor.index + 1]
                // The sum starts at 58224 and drops by 40503 each round: 17721 after round one,
                // -22782 after round two, and so on for 16 rounds.
                var sum = 58224
                repeat(16) {
                    val right = block[1]
                    val left = block[0]
                    val mixedLeft = (left.code + sum) xor
                        ((left.code shl 4) + ((roundKeyA.code.toLong() xor 0x2b3e464a2a19f216L).toInt() and 0xFFFF))
                    // Each round first updates the right half from the left half and the round
                    // sum, then updates the left half from the new right half.
                    val updatedRight = invokeCipherStep(
                        -311475020,
                        1605497981,
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java),
                        right.code,
                        mixedLeft,
                        left.code ushr 5,
                        roundKeyD.code,
                    ) as Char
                    block[1] = updatedRight
                    val previousLeft = block[0]
                    val mixedRight = (updatedRight.code + sum) xor
                        ((updatedRight.code shl 4) + ((roundKeyB.code.toLong() xor 0x2b3e464a2a19f216L).toInt() and 0xFFFF))
                    block[0] = invokeCipherStep(
                        -311475020,
                        1605497981,
                        arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java),
                        previousLeft.code,
                        mixedRight,
                        updatedRight.code ushr 5,
                        roundKeyC.code,
                    ) as Char
                    sum -= 40503
                }
                output[cursor.index] = block[0]
                output[cursor.index + 1] = block[1]
                // The loop advances only through this cursor step; without it the loop would never
                // end.
                invokeCipherStep(
                    1106906578,
                    -215696101,
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    cursor,
                    cursor,
                )
            }
            // Only the first length characters are kept, so length must not exceed the source
            // size.
            return String(output, 0, length)
        }

        // Decodes `length` characters of the cipher table starting at `offset` with the given key.
        private fun decryptChars(length: Int, offset: Int, key: Char): String {
            val cursor = CharCursor()
            val values = LongArray(length)
            cursor.index = 0
            // The first pass turns each table character into a Long through two cached steps,
            // keyed by position, charKey and the caller's key.
            while (cursor.index < length) {
                val position = cursor.index
                val encoded = invokeCipherStep(
                    783854777,
                    -1671029648,
                    arrayOf<Class<*>>(Int::class.java),
                    cipherTable[offset + position].code,
                ) as Long
                values[position] = invokeCipherStep(
                    1689128526,
                    -697254265,
                    arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java),
                    encoded,
                    position.toLong(),
                    charKey,
                    key.code,
                ) as Long
                invokeCipherStep(
                    -1676047153,
                    784808966,
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    cursor,
                    cursor,
                )
            }
            val chars = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                // Keeps only the low 16 bits of each Long as the output character.
                chars[cursor.index] = values[cursor.index].toInt().toChar()
                invokeCipherStep(
                    -1676047153,
                    784808966,
                    arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    cursor,
                    cursor,
                )
            }
            return String(chars)
        }
    }
}
