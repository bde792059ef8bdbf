/*
 * Runs token lifecycle operations (initialization, listing token details, and changing a token's
 * status) on IO coroutines, and reports results to listener callbacks on the main dispatcher.
 * Listing first passes through validateAndFetch, which validates the encrypted payload through an
 * orchestrator and checks for a supported feature on a matching platform. The token list is
 * fetched and mapped to VTLTokenDetails only when that check returns true. Status updates check
 * the integer type/reason pair locally, convert both to strings and send one lifecycle request.
 * Request values, log text and expected codes come from the two companion decoders, which write
 * into a one-element array.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.tlcm

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.pelvinex.mobileEnablement.inAppCore.VisaInAppCoreInterfaceFactory
import com.pelvinex.mobileEnablement.pushProvisioning.MethodResolver
import com.pelvinex.mobileEnablement.pushProvisioning.decode.DecodeState4
import com.pelvinex.mobileEnablement.pushProvisioning.decode.IndexHolder2
import com.pelvinex.mobileEnablement.pushProvisioning.errors.ErrorMapper
import com.pelvinex.mobileEnablement.pushProvisioning.tokenapi.ApplyTokenLifeCycleService
import com.pelvinex.mobileEnablement.pushProvisioning.tokenapi.ListTokensService
import com.pelvinex.mobileEnablement.tlcmFeature.VTLInitialisationListener
import com.pelvinex.mobileEnablement.tlcmFeature.VTLTokenDetailsListener
import com.pelvinex.mobileEnablement.tlcmFeature.VTLUpdateTokenStatusListener
import com.pelvinex.mobileEnablement.tlcmFeature.VisaTLCMInterface
import com.pelvinex.mobileEnablement.tlcmFeature.model.VTLErrorType
import com.pelvinex.mobileEnablement.tlcmFeature.model.VTLListTokenDetailsRequest
import com.pelvinex.mobileEnablement.tlcmFeature.model.VTLTokenDetails
import com.pelvinex.mobileEnablement.tlcmFeature.model.VTLTokenDetailsResponse
import com.pelvinex.mobileEnablement.tlcmFeature.model.VTLUpdateTokenStatusRequest
import com.pelvinex.mobileEnablement.tlcmService.remote.data.ApplyTokenLifeCycleRequest
import com.pelvinex.mobileEnablement.tlcmService.remote.data.ListToken
import com.pelvinex.mobileEnablement.tlcmService.remote.data.ListTokenResponse
import com.pelvinex.mobileEnablement.tlcmService.remote.data.ListTokensRequest
import com.pelvinex.mobileEnablement.tlcmService.remote.data.TokenMetaData
import com.pelvinex.mobileEnablement.validatePayloadService.data.ValidatePayloadState
import com.pelvinex.mobileEnablement.validatePayloadService.model.SupportedPlatform
import com.pelvinex.mobileEnablement.validatePayloadService.model.ValidatePayloadRequest
import com.pelvinex.mobileEnablement.validatePayloadService.model.ValidatePayloadResponse
import com.pelvinex.mobileEnablement.validatePayloadService.orchestrator.ValidatePayloadOrchestratorFactory
import com.pelvinex.mobileFoundation.dataProvider.Logger
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult

import java.lang.reflect.Method

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Both listTokenDetails and updateTokenStatus deliver listener outcomes on Dispatchers.Main, with
 * one exception: the early input check in updateTokenStatus calls back on the caller's thread.
 */
class TlcmClient : VisaTLCMInterface {

    /**
     * Read once when the client is constructed. The two services below and the per-call
     * orchestrator in validateAndFetch all take their environment and HTTP configuration from it.
     */
    private val appConfig = VisaInAppCoreInterfaceFactory.getVisaInAppSdkConfigInterface()
    /**
     * Used only by listTokenDetails, and only after validateAndFetch has returned true.
     */
    private val tokenDetailsService =
        ListTokensService(appConfig.getEnvironmentConfiguration(), appConfig.httpConfiguration)
    /**
     * Used only by updateTokenStatus, after isValidOperation has accepted the type and reason.
     */
    private val tokenStatusService =
        ApplyTokenLifeCycleService(
            appConfig.getEnvironmentConfiguration(),
            appConfig.httpConfiguration
        )


    override fun initialize(listener: VTLInitialisationListener) {
        // The work is handed to InitialisationCoroutine, built with the listener and this client
        // and invoked with the launched scope. Nothing is awaited, so initialize returns before
        // initialization finishes.
        CoroutineScope(Dispatchers.IO).launch {
            InitialisationCoroutine(listener, this@TlcmClient)(this)
        }
    }

    override fun listTokenDetails(
        request: VTLListTokenDetailsRequest,
        listener: VTLTokenDetailsListener
    ) {
        CoroutineScope(Dispatchers.IO).launch {
            // validateAndFetch has already sent the failure callback on every false path, so a
            // false result just ends the coroutine without a second callback.
            val ok = validateAndFetch(request.encPayload, listener)
            if (!ok) return@launch
            // The network call stays on the IO dispatcher; only the callbacks below switch to
            // Main.
            when (val result = tokenDetailsService.listTokens(buildListRequest(request))) {
                is NetworkResult.Success -> withContext(Dispatchers.Main) {
                    listener.listTokenDetailsSuccess(
                        this@TlcmClient,
                        toDetailsResponse(result.result)
                    )
                }

                is NetworkResult.SuccessEmpty -> withContext(Dispatchers.Main) {
                    // A successful call with no body is reported as an ApiError rather than as an
                    // empty list. A body holding an empty list goes to the Success branch instead
                    // and yields an empty response.
                    listener.listTokenDetailsFailure(
                        this@TlcmClient,
                        ErrorMapper.toVtlError(VTLErrorType.ApiError)
                    )
                }

                is NetworkResult.Failure -> withContext(Dispatchers.Main) {
                    // Unlike the empty case, the network error itself is handed to ErrorMapper
                    // together with the ApiError type.
                    listener.listTokenDetailsFailure(
                        this@TlcmClient,
                        ErrorMapper.toVtlError(
                            mapped = VTLErrorType.ApiError,
                            networkError = result.error
                        )
                    )
                }
            }
        }

    }

    /**
     * Copies the encrypted payload and, when present, the wallet account id and last four digits.
     * A null tokenMetaData stays null in the request rather than becoming an empty object.
     */
    private fun buildListRequest(request: VTLListTokenDetailsRequest): ListTokensRequest =
        ListTokensRequest(
            encPayload = request.encPayload,
            tokenMetaData = request.tokenMetaData?.let {
                TokenMetaData(
                    clientWalletAccountId = it.clientWalletAccountId,
                    tokenLast4 = it.tokenLast4
                )
            }
        )


    /**
     * Returns true only when the payload is non-empty, validation succeeds and some returned
     * feature both has a matching platform and carries the expected code. On every false path
     * listTokenDetailsFailure has already been sent on Main. On true nothing is reported, which
     * leaves the success callback to the caller.
     */
    suspend fun validateAndFetch(
        encPayload: String,
        listener: VTLTokenDetailsListener
    ): Boolean {
        // An empty payload fails fast with EmptyEncryptedPayload, before any orchestrator is
        // created or any network work starts.
        if (encPayload.isEmpty()) {
            withContext(Dispatchers.Main) {
                listener.listTokenDetailsFailure(
                    this@TlcmClient,
                    ErrorMapper.toVtlError(VTLErrorType.EmptyEncryptedPayload)
                )
            }
            return false
        }
        // Set only in the Success branch when a matching feature is found. The Failed and other
        // branches leave it false.
        var isSupported = false
        // A new orchestrator is built on every call, from the same configuration objects the two
        // services use.
        val orchestrator =
            ValidatePayloadOrchestratorFactory.createValidatePayloadOrchestrator(
                envConfig = appConfig.getEnvironmentConfiguration(),
                httpConfig = appConfig.httpConfiguration
            )
        // The decoders write their result into element 0 of a one-element array; the String cast
        // relies on that element having been filled.
        val requestValueOut = arrayOfNulls<Any>(1)
        decodeShifted(
            8 - TextUtils.getOffsetBefore("", 0),
            false,
            ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 2,
            "",
            AudioTrack.getMinVolume().compareTo(0.0f) + 81,
            requestValueOut
        )
        // The decoded value is the first argument of ValidatePayloadRequest, next to the caller's
        // encrypted payload.
        val requestValue = (requestValueOut[0] as String).intern()
        val payloadRequest = ValidatePayloadRequest(
            requestValue,
            encPayload
        )
        // A second decoded string is passed to validatePayload as its locale argument.
        val keyValueOut = arrayOfNulls<Any>(1)
        decodeShifted(
            TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f) + 5,
            false,
            (Process.myPid() shr 22) + 5,
            "",
            TextUtils.getOffsetAfter("", 0) + 97,
            keyValueOut
        )
        val keyValue = (keyValueOut[0] as String).intern()
        when (val result = orchestrator.validatePayload(payloadRequest, locale = keyValue)) {
            is ValidatePayloadState.Success -> {
                val successLog = arrayOfNulls<Any>(1)
                decodeShifted(
                    MotionEvent.axisFromString("") + 45,
                    true,
                    10 - View.combineMeasuredStates(0, 0),
                    "",
                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 100,
                    successLog
                )
                // Logs a decoded message as soon as validation succeeds, before any feature is
                // inspected.
                Logger.log((successLog[0] as String).intern())
                // The cast requires the Success state to carry a ValidatePayloadResponse; any
                // other type would throw ClassCastException inside the coroutine.
                val supportedFeatures =
                    (result.success as ValidatePayloadResponse).supportedFeatures

                // A feature is kept only if at least one of its platforms matches, so a feature
                // with an empty platform list is dropped.
                val filteredFeatures = supportedFeatures.filter { feature ->
                    hasSupportedPlatform(feature.supportivePlatforms)
                }
                // The loop stops at the first feature whose code equals the decoded expected code,
                // so later or duplicate matches are never examined.
                for (feature in filteredFeatures) {
                    val featureCode = arrayOfNulls<Any>(1)
                    decodeShifted(
                        4 - (KeyEvent.getMaxKeyCode() shr 16),
                        false,
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1,
                        "",
                        79 - Color.blue(0),
                        featureCode
                    )
                    // Kotlin == compares string content here, so interning the decoded value does
                    // not change the result.
                    if (feature.code == (featureCode[0] as String).intern()) {
                        val matchLog = arrayOfNulls<Any>(1)
                        decodeShifted(
                            (ViewConfiguration.getPressedStateDuration() shr 16) + 23,
                            true,
                            1 - TextUtils.indexOf("", '0', 0, 0),
                            "",
                            92 - MotionEvent.axisFromString(""),
                            matchLog
                        )
                        Logger.log((matchLog[0] as String).intern())
                        isSupported = true
                        break
                    }
                }
                // Reached both when no feature survived the platform filter and when none carried
                // the expected code; both cases give FeatureNotSupported.
                if (!isSupported) {
                    val unsupportedLog = arrayOfNulls<Any>(1)
                    decodeShifted(
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 27,
                        false,
                        13 - KeyEvent.keyCodeFromString(""),
                        "",
                        ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 92,
                        unsupportedLog
                    )
                    Logger.log((unsupportedLog[0] as String).intern())
                    withContext(Dispatchers.Main) {
                        listener.listTokenDetailsFailure(
                            this@TlcmClient,
                            ErrorMapper.toVtlError(VTLErrorType.FeatureNotSupported)
                        )
                    }
                }
            }

            is ValidatePayloadState.Failed -> {
                // The validation error from the Failed state is forwarded to ErrorMapper. The
                // listener is told first, and only then is the failure logged.
                withContext(Dispatchers.Main) {
                    listener.listTokenDetailsFailure(
                        this@TlcmClient,
                        ErrorMapper.toVtlError(VTLErrorType.ApiError, result.error)
                    )
                }
                val failedLog = arrayOfNulls<Any>(1)
                decodeShifted(
                    44 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L),
                    false,
                    29 - ((Process.getThreadPriority(0) + 20) shr 6),
                    "",
                    99 - (ViewConfiguration.getPressedStateDuration() shr 16),
                    failedLog
                )
                Logger.log((failedLog[0] as String).intern())
            }

            else -> {
                // Covers any other ValidatePayloadState and reports a plain ApiError with no error
                // detail attached.
                withContext(Dispatchers.Main) {
                    listener.listTokenDetailsFailure(
                        this@TlcmClient,
                        ErrorMapper.toVtlError(VTLErrorType.ApiError)
                    )
                }
                val otherLog = arrayOfNulls<Any>(1)
                decodeShifted(
                    51 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                    false,
                    41 - Color.argb(0, 0, 0, 0),
                    "",
                    143 - AndroidCharacter.getMirror('0').code,
                    otherLog
                )
                Logger.log((otherLog[0] as String).intern())
            }
        }
        return isSupported
    }

    /**
     * Returns true at the first entry whose first destructured component equals the decoded code,
     * and false for an empty list or no match. For example, if the second of three platforms
     * matches, the third is never examined.
     */
    fun hasSupportedPlatform(supportedPlatforms: List<SupportedPlatform>): Boolean {
        supportedPlatforms.forEach { (platformCode) ->
            val expectedCode = arrayOfNulls<Any>(1)
            decodeShifted(
                11 - View.combineMeasuredStates(0, 0),
                true,
                4 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                "",
                TextUtils.getCapsMode("", 0, 0) + 78,
                expectedCode
            )
            if (platformCode == (expectedCode[0] as String).intern()) {
                return true
            }
        }
        return false
    }

    /**
     * Keeps the order of the incoming list. An empty ListTokenResponse gives an empty
     * VTLTokenDetailsResponse, which is still reported as a success.
     */
    internal fun toDetailsResponse(list: ListTokenResponse): VTLTokenDetailsResponse =
        VTLTokenDetailsResponse().also {
            for (listTokenDetails in list) {
                it.add(listTokenDetails.convertTokenSafe())
            }
        }

    /**
     * Copies exactly these five fields one to one; any other fields of ListToken are not carried
     * over.
     */
    private fun ListToken.convertTokenSafe(): VTLTokenDetails = VTLTokenDetails(
        tokenRequestorId = this.tokenRequestorId,
        tokenRequestorName = this.tokenRequestorName,
        tokenReferenceId = this.tokenReferenceId,
        tokenType = this.tokenType,
        tokenStatus = this.tokenStatus
    )

    override fun updateTokenStatus(
        request: VTLUpdateTokenStatusRequest,
        listener: VTLUpdateTokenStatusListener
    ) {
        // Runs synchronously on the caller's thread. An invalid pair therefore gets
        // updateTokenStatusFailure right away on that thread, not on Main, and no request is sent.
        if (!isValidOperation(request.operationType, request.operationReason)) {
            listener.updateTokenStatusFailure(
                this@TlcmClient,
                ErrorMapper.toVtlError(VTLErrorType.InvalidOperationInput)
            )
            return
        }

        CoroutineScope(Dispatchers.IO).launch {
            // isValidOperation has already passed, so both integer-to-string conversions inside
            // buildApplyRequest land on one of their listed branches rather than the empty-string
            // default.
            when (val result = tokenStatusService.applyLifeCycle(buildApplyRequest(request))) {
                is NetworkResult.Success -> {
                    withContext(Dispatchers.Main) {
                        listener.updateTokenStatusSuccess(this@TlcmClient)
                    }
                }

                is NetworkResult.SuccessEmpty -> withContext(Dispatchers.Main) {
                    // As in listing, a successful call with an empty body counts as a failure.
                    listener.updateTokenStatusFailure(
                        this@TlcmClient,
                        ErrorMapper.toVtlError(VTLErrorType.ApiError)
                    )
                }

                is NetworkResult.Failure -> withContext(Dispatchers.Main) {
                    listener.updateTokenStatusFailure(
                        this@TlcmClient,
                        ErrorMapper.toVtlError(
                            mapped = VTLErrorType.ApiError,
                            networkError = result.error
                        )
                    )
                }
            }
        }
    }

    /**
     * Each type allows its own reasons: type 1 takes 1 to 3, type 2 takes 11 or 12, and type 3
     * takes 21 to 23. For example, (2, 11) is accepted. (2, 3) is rejected because reason 3
     * belongs to type 1, and (4, 1) is rejected because type 4 has no branch.
     */
    fun isValidOperation(operationType: Int, operationReason: Int): Boolean {
        return when (operationType) {
            1 -> operationReason in 1..3
            2 -> operationReason in 11..12
            3 -> operationReason in 21..23
            else -> false
        }
    }

    /**
     * The ids and the payload are copied unchanged. Only type and reason are converted, each
     * independently of the other.
     */
    private fun buildApplyRequest(
        uiStatusRequest: VTLUpdateTokenStatusRequest
    ): ApplyTokenLifeCycleRequest = ApplyTokenLifeCycleRequest(
        tokenRequestorId = uiStatusRequest.tokenRequestorId,
        tokenReferenceId = uiStatusRequest.tokenReferenceId,
        operationType = uiStatusRequest.operationType.convertOperationType(),
        operationReason = uiStatusRequest.operationReason.convertOperationReason(),
        encPayload = uiStatusRequest.encPayload
    )

    /**
     * Types 1 to 3 map to decoded strings and any other value yields an empty string.
     * updateTokenStatus never reaches the empty case because isValidOperation rejects such types
     * first.
     */
    fun Int.convertOperationType(): String = when (this) {
        1 -> {
            val decoded = arrayOfNulls<Any>(1)
            decodeXor("", ExpandableListView.getPackedPositionGroup(0L), decoded)
            (decoded[0] as String).intern()
        }

        2 -> {
            val decoded = arrayOfNulls<Any>(1)
            decodeXor("", AndroidCharacter.getMirror('0').code - 48, decoded)
            (decoded[0] as String).intern()
        }

        3 -> {
            val decoded = arrayOfNulls<Any>(1)
            decodeShifted(
                6 - View.combineMeasuredStates(0, 0),
                false,
                4 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                "",
                Color.blue(0) + 75,
                decoded
            )
            (decoded[0] as String).intern()
        }

        else -> ""
    }

    /**
     * Has a branch for exactly the eight reasons isValidOperation can accept (1, 2, 3, 11, 12, 21,
     * 22, 23); anything else becomes an empty string. It does not check that the reason fits the
     * type; that is left to isValidOperation.
     */
    fun Int.convertOperationReason(): String = when (this) {
        1 -> {
            val decoded = arrayOfNulls<Any>(1)
            decodeXor("", 1 - SystemClock.elapsedRealtime().compareTo(0L), decoded)
            (decoded[0] as String).intern()
        }

        2 -> {
            val decoded = arrayOfNulls<Any>(1)
            decodeShifted(
                TextUtils.indexOf("", '0', 0) + 22,
                false,
                10 - TextUtils.indexOf("", "", 0, 0),
                "",
                81 - KeyEvent.getModifierMetaStateMask().toByte(),
                decoded
            )
            (decoded[0] as String).intern()
        }

        3 -> {
            val decoded = arrayOfNulls<Any>(1)
            decodeXor(
                "",
                -1 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                decoded
            )
            (decoded[0] as String).intern()
        }

        11 -> {
            val decoded = arrayOfNulls<Any>(1)
            decodeShifted(
                KeyEvent.keyCodeFromString("") + 19,
                true,
                12 - TextUtils.lastIndexOf("", '0', 0, 0),
                "",
                TextUtils.lastIndexOf("", '0', 0) + 82,
                decoded
            )
            (decoded[0] as String).intern()
        }

        12 -> {
            val decoded = arrayOfNulls<Any>(1)
            decodeXor("", TextUtils.getTrimmedLength(""), decoded)
            (decoded[0] as String).intern()
        }

        21 -> {
            val decoded = arrayOfNulls<Any>(1)
            decodeShifted(
                KeyEvent.getModifierMetaStateMask().toByte() + 20,
                true,
                10 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                "",
                79 - View.MeasureSpec.getMode(0),
                decoded
            )
            (decoded[0] as String).intern()
        }

        22 -> {
            val decoded = arrayOfNulls<Any>(1)
            decodeXor("", ViewConfiguration.getKeyRepeatTimeout() shr 16, decoded)
            (decoded[0] as String).intern()
        }

        23 -> {
            val decoded = arrayOfNulls<Any>(1)
            decodeXor("", TextUtils.getCapsMode("", 0, 0), decoded)
            (decoded[0] as String).intern()
        }

        else -> ""
    }

    companion object {
        /**
         * Passed unchanged as the second argument of the per-character helper in decodeShifted.
         */
        private const val CHAR_KEY = 1501386700
        /**
         * Used twice in decodeXor: XORed with a constant to seed IndexHolder2.prepare, and passed
         * unchanged as the key argument of its per-character helper.
         */
        private const val SEED_KEY = -7645721354799643001L

        // Decodes an obfuscated string into out[0] using reflectively resolved helpers.
        private fun decodeXor(s: String?, length: Int, out: Array<Any?>) {
            // IndexHolder2.prepare builds a buffer from the seed, the input characters and the
            // length, and positions 4 onward are then rewritten. Positions 0 to 3 serve as a
            // repeating mask and are left out of the output. For example, the character at index 9
            // is XORed with buffer[1] and passed with position 5.
            val chars = s?.toCharArray()
            val state = IndexHolder2()
            val buffer = IndexHolder2.prepare(SEED_KEY xor 0x7bc75a538741231L, chars, length)
            // Starting at 4 keeps the mask intact: target is always at least 4, while index % 4
            // only ever reads positions 0 to 3.
            state.index = 4
            // The body never increments state.index itself; the loop moves on only through the
            // second helper, which receives state.
            while (state.index < buffer.size) {
                state.position = state.index - 4
                val target = state.index
                val mixed = (buffer[state.index].code xor buffer[state.index % 4].code).toLong()
                val position = state.position.toLong()
                val key = SEED_KEY
                try {
                    // Reuses the Method that getCached returns for this id. Only when that is null
                    // does resolve look it up, with a signature of three longs.
                    val method = MethodResolver.getCached(-334790979) ?: MethodResolver.resolve(
                        TextUtils.indexOf("", "", 0, 0),
                        50 - Gravity.getAbsoluteGravity(0, 0),
                        (SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1).toChar(),
                        1591070324,
                        false,
                        "",
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                    )
                    // The helper is invoked with a null receiver and takes the mixed value, the
                    // output position and SEED_KEY; the Char it returns is stored back at target.
                    buffer[target] = (method as Method).invoke(null, mixed, position, key) as Char
                } catch (e: Throwable) {
                    // Reflection wraps exceptions thrown by the invoked method. Rethrowing the
                    // cause surfaces the helper's own exception, falling back to e when there is
                    // no cause.
                    throw e.cause ?: e
                }
                try {
                    val method = MethodResolver.getCached(259613134) ?: MethodResolver.resolve(
                        -1 - TextUtils.lastIndexOf("", '0', 0),
                        49 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                        (-1 - Process.getGidForName("")).toChar(),
                        -1113075449,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The output length is the buffer size minus the four mask characters.
            out[0] = String(buffer, 4, buffer.size - 4)
        }

        // Decodes an obfuscated string into out[0]: per-char transform, optional rotation and reversal.
        private fun decodeShifted(
            length: Int,
            reverse: Boolean,
            shift: Int,
            s: String?,
            offset: Int,
            out: Array<Any?>
        ) {
            // Works in three stages, in this order: each character is moved by offset and passed
            // through a helper with CHAR_KEY, the array is rotated left by shift, and it is
            // optionally reversed.
            val chars = s?.toCharArray()
            val state = DecodeState4()
            var result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                state.current = chars!![state.index]
                // Adding an Int to a Char moves its code point, so offset is applied before the
                // helper sees the character.
                result[state.index] = state.current + offset
                val target = state.index
                val ch = result[target]
                val key = CHAR_KEY
                try {
                    val method = MethodResolver.getCached(-665905968) ?: MethodResolver.resolve(
                        KeyEvent.getDeadChar(0, 0),
                        49 - TextUtils.indexOf("", '0'),
                        (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                        1787929625,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.java, Int::class.java)
                    )
                    // The helper takes the character's code and CHAR_KEY, and the Char it returns
                    // replaces the one at target.
                    result[target] = (method as Method).invoke(null, ch.code, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                // As in decodeXor, this helper receives state twice and is what advances
                // state.index.
                try {
                    val method = MethodResolver.getCached(-828753709) ?: MethodResolver.resolve(
                        View.resolveSizeAndState(0, 0, 0),
                        AndroidCharacter.getMirror('0').code + 2,
                        Color.red(0).toChar(),
                        2084866074,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left. With length 5, shift 2 and "abcde", copy[0..1] lands at the end and
            // copy[2..4] at the start, giving "cdeab". A shift of 0 or less skips rotation, and a
            // shift above length would make arraycopy throw.
            if (shift > 0) {
                state.shift = shift
                // The copy is needed because reading from and writing to the same array would
                // overwrite characters before they are moved.
                val copy = CharArray(length)
                System.arraycopy(result, 0, copy, 0, length)
                System.arraycopy(copy, 0, result, length - state.shift, state.shift)
                System.arraycopy(copy, state.shift, result, 0, length - state.shift)
            }
            // Reversal comes after rotation, so the "cdeab" from the example above becomes
            // "baedc".
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                // Here too state.index advances only through the reflectively invoked helper,
                // which is looked up under the same id as in the first loop.
                while (state.index < length) {
                    reversed[state.index] = result[length - state.index - 1]
                    try {
                        val method = MethodResolver.getCached(-828753709) ?: MethodResolver.resolve(
                            View.getDefaultSize(0, 0),
                            50 - CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0),
                            (Process.myPid() shr 22).toChar(),
                            2084866074,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = reversed
            }
            out[0] = String(result)
        }
    }

}
