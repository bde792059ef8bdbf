/*
 * Maps failures from provisioning results, the in-app core layer and network responses into
 * VPError values, each tagged with the same correlation id. fromErrorResult and fromVicError
 * translate one enum case to one error type, except that fromVicError sends authorization failures
 * to buildError. buildError looks at the NetworkError subtype and, for server errors other than
 * 401, passes the response message to fromResponseBody. fromResponseBody parses it as JSON and
 * matches the reason code, and one reason falls through to fromAPIErrorDetail. The decrypt helper
 * supplies the reason codes, log text and fallback messages from the packed character table.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.errors3

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.pelvinex.mobileEnablement.inAppCore.VICError
import com.pelvinex.mobileEnablement.inAppCore.VICErrorType
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppCoreInterfaceFactory
import com.pelvinex.mobileEnablement.pushProvisioning.MethodResolver
import com.pelvinex.mobileEnablement.pushProvisioning.VPError
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.af.ErrorCode
import com.pelvinex.mobileEnablement.pushProvisioning.af.ErrorResult
import com.pelvinex.mobileEnablement.pushProvisioning.decryption.DecryptState
import com.pelvinex.mobileEnablement.tlcmFeature.model.APIErrorDetail
import com.pelvinex.mobileFoundation.dataProvider.NetworkError

import java.lang.reflect.Method
import java.net.HttpURLConnection
import java.nio.ByteBuffer

/**
 * A singleton, so the table, key and correlation id are set up once when the object is first
 * touched. That happens before any mapping method runs.
 */
object ErrorMapper {

    // Packed character table and key used to decode the obfuscated strings.
    private val encodedChars: CharArray
    /**
     * Passed unchanged to the per-character transform in decrypt, so every decoded string depends
     * on it.
     */
    private val cipherKey: Long

    /**
     * Runs before the correlationId initializer below, because Kotlin runs property initializers
     * and init blocks in source order. decrypt needs encodedChars, so this block must stay ahead
     * of any code that decodes during initialization.
     */
    init {
        val chars = CharArray(1149)
        // The char count passed to get must match the CharArray size and the highest offset plus
        // length used by any decrypt call. Otherwise reads run past the table.
        ByteBuffer.wrap("".toByteArray(Charsets.ISO_8859_1)).asCharBuffer().get(chars, 0, 1149)
        encodedChars = chars
        cipherKey = 36000691544105952L
    }

    /**
     * Read once from the SDK config when the object initializes and then reused by every VPError
     * built here. A correlation id changed later in the config is not seen by this mapper.
     */
    private val correlationId: String =
        VisaInAppCoreInterfaceFactory.getVisaInAppSdkConfigInterface().correlationId

    /**
     * Used as an expression, so the when must cover every ErrorCode. Adding a constant to
     * ErrorCode without a branch here stops compilation. Each branch copies the matching type's
     * own code and description into the VPError.
     */
    fun fromErrorResult(error: ErrorResult): VPError{
        return when (error.errorCode) {
            ErrorCode.EmptyAppId -> VPError(VPErrorType.EmptyAppId, VPErrorType.EmptyAppId.code,
                VPErrorType.EmptyAppId.description,correlationId)
            ErrorCode.PayloadDecryptionFailed -> VPError(VPErrorType.PayloadDecryptionFailed, VPErrorType.PayloadDecryptionFailed.code,
                VPErrorType.PayloadDecryptionFailed.description,correlationId)
            ErrorCode.EmptyEncryptedPayload -> VPError(VPErrorType.EmptyEncryptedPayload, VPErrorType.EmptyEncryptedPayload.code,
                VPErrorType.EmptyEncryptedPayload.description, correlationId)
            ErrorCode.DeviceAuthenticationFailed -> VPError(VPErrorType.DeviceAuthenticationFailed, VPErrorType.DeviceAuthenticationFailed.code,
                VPErrorType.DeviceAuthenticationFailed.description, correlationId)
            ErrorCode.DeviceRootDetection -> VPError(VPErrorType.DeviceRootDetection, VPErrorType.DeviceRootDetection.code,
                VPErrorType.DeviceRootDetection.description, correlationId)
            ErrorCode.HookDetection -> VPError(VPErrorType.HookDetection, VPErrorType.HookDetection.code, VPErrorType.HookDetection.description,
                correlationId)
            ErrorCode.PlayIntegrityCheckFailed -> VPError(VPErrorType.PlayIntegrityCheckFailed,VPErrorType.PlayIntegrityCheckFailed.code,
                VPErrorType.PlayIntegrityCheckFailed.description, correlationId)
            // The token-lifecycle input, feature, token and request codes map to the TLCM-prefixed
            // VPErrorType constants, not to same-named ones. So ErrorCode.InvalidRequest becomes
            // VPErrorType.TLCMInvalidRequest.
            ErrorCode.InvalidOperationInput -> VPError(VPErrorType.TLCMInvalidOperationInput, VPErrorType.TLCMInvalidOperationInput.code,
                VPErrorType.TLCMInvalidOperationInput.description, correlationId)
            ErrorCode.FeatureNotSupported -> VPError(VPErrorType.TLCMFeatureNotSupported, VPErrorType.TLCMFeatureNotSupported.code,
                VPErrorType.TLCMFeatureNotSupported.description, correlationId)
            ErrorCode.NetworkFailure -> {
                VPError(VPErrorType.NetworkFailure, VPErrorType.NetworkFailure.code, VPErrorType.NetworkFailure.description,
                    correlationId)
            }
            ErrorCode.SessionExpired -> VPError(VPErrorType.SessionExpired,VPErrorType.SessionExpired.code, VPErrorType.SessionExpired.description,
                correlationId)
            ErrorCode.ApiError -> VPError(VPErrorType.ApiError,VPErrorType.ApiError.code, VPErrorType.ApiError.description,
                correlationId)
            ErrorCode.InvalidNonce -> VPError(VPErrorType.InvalidNonce,VPErrorType.InvalidNonce.code, VPErrorType.InvalidNonce.description,
                correlationId)
            ErrorCode.SDKLockout -> VPError(VPErrorType.SDKLockout,VPErrorType.SDKLockout.code, VPErrorType.SDKLockout.description, correlationId)
            ErrorCode.TokenNotFound -> VPError(VPErrorType.TLCMTokenNotFound,VPErrorType.TLCMTokenNotFound.code, VPErrorType.TLCMTokenNotFound.description,correlationId)
            ErrorCode.InvalidRequest -> VPError(VPErrorType.TLCMInvalidRequest,VPErrorType.TLCMInvalidRequest.code, VPErrorType.TLCMInvalidRequest.description,correlationId)
            ErrorCode.TokenStatusExists -> VPError(VPErrorType.TLCMTokenStatusExists,VPErrorType.TLCMTokenStatusExists.code, VPErrorType.TLCMTokenStatusExists.description,correlationId)
            ErrorCode.InvalidCardId -> VPError(VPErrorType.InvalidCardId,VPErrorType.InvalidCardId.code, VPErrorType.InvalidCardId.description,correlationId)

        }
    }



    /**
     * Converts a core-layer error. The attached network error is checked first, and the error type
     * is consulted only if it is not NoNetwork.
     */
    fun fromVicError(vicError: VICError): VPError{
        // A NoNetwork cause wins over any errorType. For example, a DeviceRegistrationFailed that
        // came with NoNetwork still returns NetworkFailure.
        if(vicError.networkError is NetworkError.NoNetwork){
            return VPError(VPErrorType.NetworkFailure, VPErrorType.NetworkFailure.code, VPErrorType.NetworkFailure.description,
                correlationId)
        }

        return when(vicError.errorType){
            // Registration failures are reported as DeviceAuthenticationFailed, the same result as
            // the DeviceAuthenticationFailed case below.
            VICErrorType.DeviceRegistrationFailed -> VPError(VPErrorType.DeviceAuthenticationFailed, VPErrorType.DeviceAuthenticationFailed.code,
               VPErrorType.DeviceAuthenticationFailed.description, correlationId)
            // The only case routed through buildError, so its result depends on the network error.
            // By this point NoNetwork is already excluded, so it can become SessionExpired (HTTP
            // 401), a reason-specific error parsed from the server body, or ApiError.
            VICErrorType.DeviceAuthorizationFailed -> buildError(VPErrorType.ApiError, vicError.networkError)
            VICErrorType.PlayIntegrityCheckFailed -> VPError(VPErrorType.PlayIntegrityCheckFailed, VPErrorType.PlayIntegrityCheckFailed.code,
                VPErrorType.PlayIntegrityCheckFailed.description, correlationId)
            VICErrorType.DeviceAuthenticationFailed -> VPError(VPErrorType.DeviceAuthenticationFailed, VPErrorType.DeviceAuthenticationFailed.code,
                VPErrorType.DeviceAuthenticationFailed.description, correlationId)
            VICErrorType.EmptyAppId -> VPError(VPErrorType.EmptyAppId, VPErrorType.EmptyAppId.code, VPErrorType.EmptyAppId.description,
                correlationId)
            VICErrorType.DeviceRootDetection -> VPError(VPErrorType.DeviceRootDetection, VPErrorType.DeviceRootDetection.code,
                VPErrorType.DeviceRootDetection.description, correlationId)
            VICErrorType.HookDetection -> VPError(VPErrorType.HookDetection, VPErrorType.HookDetection.code, VPErrorType.HookDetection.description,
                correlationId)
        }
    }

    /** Decodes [length] characters of the packed table starting at [offset] with [key]. */
    private fun decrypt(length: Int, offset: Int, key: Char): String {
        // Works in two passes over a shared DecryptState. The first turns each packed char into a
        // Long through reflectively resolved static methods. The second narrows each Long to a
        // Char and builds the string.
        try {
            // state.index is the loop counter for both passes. It is reset to 0 before each pass
            // and changed inside the loops only by the reflective advance call, so each loop
            // depends on that call moving it forward.
            val state = DecryptState()
            val values = LongArray(length)
            state.index = 0
            // Each index reads encodedChars[offset + index], so offset + length must stay within
            // the table.
            while (state.index < length) {
                val index = state.index
                val encoded = encodedChars[offset + index]
                // Uses the cached Method for this id when there is one. Otherwise it calls
                // resolveMethod with the expected parameter types, here a single int.
                val toLongMethod = MethodResolver.getCachedMethod(783854777)
                    ?: MethodResolver.resolveMethod(MotionEvent.axisFromString("") + 1,
                        50 - TypedValue.complexToFloat(0).compareTo(0.0f),
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(), -1671029648, false, "",
                        arrayOf<Class<*>>(java.lang.Integer.TYPE))
                // Invoked with a null receiver, so the resolved method must be static. Its result
                // is cast straight to Long, and any other return type throws ClassCastException.
                val charValue = (toLongMethod as Method).invoke(null, encoded.code) as Long
                // The transform takes the char value, its position, cipherKey and the caller's
                // key. The same packed char can therefore produce different output at different
                // positions or under different keys.
                val transformMethod = MethodResolver.getCachedMethod(1689128526)
                    ?: MethodResolver.resolveMethod(TypedValue.complexToFraction(0, 0.0f, 0.0f).compareTo(0.0f),
                        50 - ExpandableListView.getPackedPositionGroup(0L), Color.red(0).toChar(), -697254265,
                        false, "",
                        arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Integer.TYPE))
                // Holds the full Long per position. Narrowing to Char waits for the second pass.
                values[index] = (transformMethod as Method).invoke(null, charValue, index.toLong(), cipherKey, key.code) as Long
                // Takes the state object twice and is the only step that advances state.index in
                // this loop.
                val advanceMethod = MethodResolver.getCachedMethod(-1676047153)
                    ?: MethodResolver.resolveMethod(ViewConfiguration.getTapTimeout() shr 16,
                        ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 49,
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(), 784808966, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                (advanceMethod as Method).invoke(null, state, state)
            }
            // The second pass builds the result after all positions are transformed, so a failure
            // in the first pass leaves no partial string.
            val chars = CharArray(length)
            state.index = 0
            while (state.index < length) {
                // toInt().toChar() keeps only the low 16 bits of each Long, so higher bits from
                // the transform are dropped.
                chars[state.index] = values[state.index].toInt().toChar()
                val advanceMethod = MethodResolver.getCachedMethod(-1676047153)
                    ?: MethodResolver.resolveMethod(ViewConfiguration.getLongPressTimeout() shr 16,
                        49 - TextUtils.lastIndexOf("", '0'), Drawable.resolveOpacity(0, 0).toChar(), 784808966,
                        false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                (advanceMethod as Method).invoke(null, state, state)
            }
            // Interned, so repeated decodes of the same segment share one String instance.
            return String(chars).intern()
        } catch (e: Throwable) {
            // Method.invoke wraps failures from the called method in InvocationTargetException.
            // Rethrowing the cause surfaces the original exception, and e itself is thrown when
            // there is no cause.
            throw e.cause ?: e
        }
    }

    /**
     * Turns a server error body into a VPError. It returns early only when a reason code is
     * present. A null body, an unparsable body or a missing reason all end in the generic ApiError
     * at the bottom.
     */
    private fun fromResponseBody(responseBody: String?): VPError{

        com.pelvinex.mobileFoundation.dataProvider.Logger.log(decrypt(ExpandableListView.getPackedPositionChild(0L) + 52,
            460 - View.resolveSizeAndState(0, 0, 0), (TextUtils.getOffsetBefore("", 0) + 33760).toChar()))
        com.pelvinex.mobileFoundation.dataProvider.Logger.log("\ud83d\udd0d TOAST DEBUG: - Response body: $responseBody")

       // A null body skips parsing entirely and goes to the run block below, then to the final
       // ApiError.
       responseBody?.let {
            try {
                com.pelvinex.mobileFoundation.dataProvider.Logger.log(decrypt(53 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L),
                    View.MeasureSpec.getMode(0) + 511, (25423 - AudioTrack.getMaxVolume().compareTo(0.0f)).toChar()))
                // The Gson result is handled as nullable through the safe calls that follow. Only
                // JsonSyntaxException is caught below, so other exceptions from parsing or logging
                // leave this method.
                val errorResponse = Gson().fromJson(it, APIErrorDetail::class.java)
                com.pelvinex.mobileFoundation.dataProvider.Logger.log(decrypt(41 - TextUtils.getOffsetBefore("", 0),
                    563 - (ViewConfiguration.getEdgeSlop() shr 16),
                    (ViewConfiguration.getScrollFriction().compareTo(0.0f) + 54709).toChar()))
                com.pelvinex.mobileFoundation.dataProvider.Logger.log("\ud83d\udd0d TOAST DEBUG: - Reason code: ${errorResponse?.reason}")
                com.pelvinex.mobileFoundation.dataProvider.Logger.log("\ud83d\udd0d TOAST DEBUG: - Error messages: ${errorResponse?.errorMessages}")
                // A null reason goes to the run block after this let. Nothing is returned there,
                // so control falls through to the generic ApiError.
                errorResponse?.reason?.let {
                    com.pelvinex.mobileFoundation.dataProvider.Logger.log("\ud83d\udd0d TOAST DEBUG: Processing reason code: $it")
                    // Kotlin evaluates these branch conditions top to bottom and stops at the
                    // first equal string. Each decrypt call runs only if every earlier branch
                    // failed to match, and branch order decides the result if two decoded codes
                    // were ever equal.
                    when(it){
                        decrypt(ExpandableListView.getPackedPositionGroup(0L) + 9, TextUtils.lastIndexOf("", '0', 0) + 615,
                            TextUtils.indexOf("", "").toChar()) -> {
                            com.pelvinex.mobileFoundation.dataProvider.Logger.log(decrypt(69 - KeyEvent.getDeadChar(0, 0),
                                704 - TextUtils.indexOf("", '0', 0), (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()))
                            return VPError(VPErrorType.PayloadDecryptionFailed, VPErrorType.PayloadDecryptionFailed.code,
                                VPErrorType.PayloadDecryptionFailed.description, correlationId)
                        }
                        decrypt(8 - Color.blue(0), 631 - ImageFormat.getBitsPerPixel(0),
                            (ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) - 1).toChar()) -> {
                            com.pelvinex.mobileFoundation.dataProvider.Logger.log(decrypt(KeyEvent.keyCodeFromString("") + 57,
                                (ViewConfiguration.getScrollBarSize() shr 8) + 648, (ViewConfiguration.getEdgeSlop() shr 16).toChar()))
                            return VPError(VPErrorType.InvalidNonce, VPErrorType.InvalidNonce.code, VPErrorType.InvalidNonce.description,
                                correlationId)
                        }
                        decrypt(PointF.length(0.0f, 0.0f).compareTo(0.0f) + 10, 604 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            (ImageFormat.getBitsPerPixel(0) + 39266).toChar()) -> {
                            com.pelvinex.mobileFoundation.dataProvider.Logger.log(decrypt(59 - TextUtils.lastIndexOf("", '0'),
                                834 - KeyEvent.getDeadChar(0, 0), (59976 - KeyEvent.keyCodeFromString("")).toChar()))
                            return VPError(VPErrorType.InvalidCardId, VPErrorType.InvalidCardId.code, VPErrorType.InvalidCardId.description,
                                correlationId)
                        }
                        decrypt((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 9, 623 - (ViewConfiguration.getEdgeSlop() shr 16),
                            (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()) -> {
                            com.pelvinex.mobileFoundation.dataProvider.Logger.log(decrypt(AudioTrack.getMinVolume().compareTo(0.0f) + 56,
                                893 - TextUtils.indexOf("", '0', 0), ((KeyEvent.getMaxKeyCode() shr 16) + 2306).toChar()))
                            return VPError(VPErrorType.SDKLockout, VPErrorType.SDKLockout.code, VPErrorType.SDKLockout.description,
                                correlationId)
                        }
                        decrypt(SystemClock.elapsedRealtimeNanos().compareTo(0L) + 7, KeyEvent.getDeadChar(0, 0) + 640,
                            KeyEvent.normalizeMetaState(0).toChar()) -> {
                            com.pelvinex.mobileFoundation.dataProvider.Logger.log(decrypt(60 - View.combineMeasuredStates(0, 0),
                                774 - (android.os.Process.myPid() shr 22),
                                (SystemClock.elapsedRealtimeNanos().compareTo(0L) - 1).toChar()))
                            // The one reason code that keeps the server's detail. It hands the
                            // whole parsed response to fromAPIErrorDetail so its messages become
                            // the description.
                            return fromAPIErrorDetail(errorResponse)
                        }
                        else ->{}
                    }
                    // A reason that is present but matches no branch ends here with ApiError.
                    // Unlike the null-reason path, this path does not reach the bottom log line.
                    com.pelvinex.mobileFoundation.dataProvider.Logger.log("\ud83d\udd0d TOAST DEBUG: No specific match for reason: ${errorResponse.reason} - returning generic ApiError")
                    return VPError(VPErrorType.ApiError,VPErrorType.ApiError.code, VPErrorType.ApiError.description,
                        correlationId)
                } ?: run {
                    // Logs only. Execution continues past the try to the generic ApiError.
                    com.pelvinex.mobileFoundation.dataProvider.Logger.log(decrypt(79 - TextUtils.lastIndexOf("", '0', 0),
                        951 - ViewConfiguration.getScrollFriction().compareTo(0.0f),
                        (15599 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)).toChar()))
                }
            } catch (e: JsonSyntaxException) {
                // Malformed JSON is logged but not rethrown, so callers get ApiError and never see
                // the parse exception.
                com.pelvinex.mobileFoundation.dataProvider.Logger.log("\ud83d\udd0d TOAST DEBUG: JsonSyntaxException during parsing: ${e.message}")
                com.pelvinex.mobileFoundation.dataProvider.Logger.log("JsonSyntaxException ${e.stackTrace}")
            }
        } ?: run {
            // Reached only when responseBody is null.
            com.pelvinex.mobileFoundation.dataProvider.Logger.log(decrypt(65 - ImageFormat.getBitsPerPixel(0),
                SystemClock.uptimeMillis().compareTo(0L) + 1029, (TextUtils.getCapsMode("", 0, 0) + 6961).toChar()))
        }
        // Shared fallback for a null body, a null reason and a JSON syntax error, all of which
        // return the same generic ApiError.
        com.pelvinex.mobileFoundation.dataProvider.Logger.log(decrypt(AudioTrack.getMaxVolume().compareTo(0.0f) + 52,
            (ViewConfiguration.getFadingEdgeLength() shr 16) + 1096, (1 - SystemClock.elapsedRealtime().compareTo(0L)).toChar()))
        return VPError(VPErrorType.ApiError,VPErrorType.ApiError.code, VPErrorType.ApiError.description,
            correlationId)
    }

    /**
     * Always returns InvalidInfo. Only the description changes: either the joined server messages
     * or a fixed decoded message when the list is null or empty.
     */
    private fun fromAPIErrorDetail(error: APIErrorDetail ): VPError {
        return error.errorMessages?.let {
            // The null-list case (run block) and the empty-list case build the same fixed-message
            // error with the same decrypt arguments, so a change to one should be mirrored in the
            // other.
            if(it.isNotEmpty()){
                var errorMessage = ""
                // Null messages are skipped. The separator is chosen by the item's index, so
                // messages ["Bad CVV", "Expired"] give "Bad CVV & Expired".
                for(index in it.indices) {
                    if(it[index].message !=null){
                        errorMessage = if (index == 0)
                            errorMessage.plus(it[index].message)
                        else errorMessage.plus(" & ").plus(it[index].message)
                    }
                }
                // The joined text replaces InvalidInfo's own description, while the code still
                // comes from the type.
                VPError(VPErrorType.InvalidInfo,VPErrorType.InvalidInfo.code,  errorMessage, correlationId)
            }else VPError(VPErrorType.InvalidInfo,VPErrorType.InvalidInfo.code,
                decrypt(ExpandableListView.getPackedPositionChild(0L) + 83, (ViewConfiguration.getKeyRepeatDelay() shr 16) + 378,
                    (63149 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()), correlationId)
        } ?: run {
            VPError(VPErrorType.InvalidInfo, VPErrorType.InvalidInfo.code,
                decrypt(ExpandableListView.getPackedPositionChild(0L) + 83, (ViewConfiguration.getKeyRepeatDelay() shr 16) + 378,
                    (63149 - (ViewConfiguration.getLongPressTimeout() shr 16)).toChar()), correlationId)
        }
    }
    /**
     * Public entry that picks the result from the NetworkError subtype. The order is NoNetwork,
     * then Server, then Timeout or Unknown. A null or other subtype falls back to the caller's
     * vpErrorType, so calling it with no networkError simply wraps that type.
     */
    fun buildError(vpErrorType: VPErrorType, networkError: NetworkError?= null): VPError {
        com.pelvinex.mobileFoundation.dataProvider.Logger.log(decrypt(64 - (ViewConfiguration.getFadingEdgeLength() shr 16),
            ViewConfiguration.getWindowTouchSlop() shr 8, (1 - android.os.Process.getElapsedCpuTime().compareTo(0L)).toChar()))
        com.pelvinex.mobileFoundation.dataProvider.Logger.log("\ud83d\udd0d TOAST DEBUG: - Input VPErrorType: $vpErrorType")
        // Logs the network error's class name, or a decoded placeholder when networkError is null.
        com.pelvinex.mobileFoundation.dataProvider.Logger.log("\ud83d\udd0d TOAST DEBUG: - NetworkError type: ${networkError?.let { it::class.simpleName }
            ?: decrypt((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 4, View.resolveSizeAndState(0, 0, 0) + 64,
                ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 60947).toChar())}")

        // The if-else chain is the return value. Every branch ends in a VPError expression, and
        // the log calls are only side effects before it.
        return if(
            networkError is NetworkError.NoNetwork){
            com.pelvinex.mobileFoundation.dataProvider.Logger.log(decrypt(ExpandableListView.getPackedPositionGroup(0L) + 42,
                (ViewConfiguration.getWindowTouchSlop() shr 8) + 68, ((ViewConfiguration.getScrollDefaultDelay() shr 16) + 4168).toChar()))
            VPError(VPErrorType.NetworkFailure, VPErrorType.NetworkFailure.code, VPErrorType.NetworkFailure.description,
                correlationId)
        }else if(networkError is NetworkError.Server){
            // From here the smart cast to NetworkError.Server gives access to httpStatusCode and
            // message.
            com.pelvinex.mobileFoundation.dataProvider.Logger.log(decrypt(39 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 110, (40806 - Color.argb(0, 0, 0, 0)).toChar()))
            com.pelvinex.mobileFoundation.dataProvider.Logger.log("\ud83d\udd0d TOAST DEBUG: - HTTP Status Code: ${networkError.httpStatusCode}")
            com.pelvinex.mobileFoundation.dataProvider.Logger.log("\ud83d\udd0d TOAST DEBUG: - Response Message: ${networkError.message}")

            // HTTP 401 is the only status treated as an expired session. Every other server status
            // goes to the response-body parser.
            if(networkError.httpStatusCode == HttpURLConnection.HTTP_UNAUTHORIZED){
                com.pelvinex.mobileFoundation.dataProvider.Logger.log(decrypt(52 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 150,
                    (54155 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar()))
                // The session data and app config are cleared before SessionExpired is returned.
                // The caller gets a reset SDK state along with the error, and these calls run on
                // every 401 that reaches here.
                val visaInAppSdkConfigInterface = VisaInAppCoreInterfaceFactory.getVisaInAppSdkConfigInterface()
                visaInAppSdkConfigInterface.clearSessionData()
                visaInAppSdkConfigInterface.clearAppConfig()
                VPError(VPErrorType.SessionExpired,VPErrorType.SessionExpired.code, VPErrorType.SessionExpired.description,
                    correlationId)
            } else {
                com.pelvinex.mobileFoundation.dataProvider.Logger.log(decrypt(60 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                    SystemClock.elapsedRealtime().compareTo(0L) + 201, (17699 - TypedValue.complexToFloat(0).compareTo(0.0f)).toChar()))
                // The server's message is treated as the raw JSON error body. A null message gives
                // ApiError through fromResponseBody's null path.
                val errorResponse = fromResponseBody(networkError.message)
                com.pelvinex.mobileFoundation.dataProvider.Logger.log(decrypt(39 - ExpandableListView.getPackedPositionType(0L),
                    View.MeasureSpec.getSize(0) + 262, (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()))
                com.pelvinex.mobileFoundation.dataProvider.Logger.log("\ud83d\udd0d TOAST DEBUG: - Type: ${errorResponse.type}")
                com.pelvinex.mobileFoundation.dataProvider.Logger.log("\ud83d\udd0d TOAST DEBUG: - Code: ${errorResponse.code}")
                com.pelvinex.mobileFoundation.dataProvider.Logger.log("\ud83d\udd0d TOAST DEBUG: - Description: ${errorResponse.description}")
                // Returns whatever fromResponseBody produced, so a 500 whose body carries a known
                // reason code can become, for example, InvalidNonce or SDKLockout rather than
                // ApiError.
                errorResponse
            }
        }else if(networkError is NetworkError.Timeout || networkError is NetworkError.Unknown){
            // Timeouts and unknown network failures ignore the vpErrorType argument and always map
            // to the generic ApiError.
            com.pelvinex.mobileFoundation.dataProvider.Logger.log(decrypt(TextUtils.lastIndexOf("", '0') + 78,
                301 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), (TextUtils.getOffsetAfter("", 0) + 4008).toChar()))
            VPError(VPErrorType.ApiError,VPErrorType.ApiError.code, VPErrorType.ApiError.description,
                correlationId)
        }else {
            // Reached when networkError is null or is a subtype not named above. Only in this
            // branch is the caller's vpErrorType used as given.
            com.pelvinex.mobileFoundation.dataProvider.Logger.log("\ud83d\udd0d TOAST DEBUG: Processing other error type - returning input VPErrorType: $vpErrorType")
            VPError(vpErrorType, vpErrorType.code, vpErrorType.description,correlationId)
        }
    }
}
