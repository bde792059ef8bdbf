/*
 * Turns a token-details request for a push-provisioning wallet into a call on a registered
 * TokenRequestHandler, and delivers the result or an error to the request's TokenDetailsCallback.
 * provision checks in order: a handler is registered, the wallet code is supported, wallet
 * metadata can be fetched, and the status is not the -21 network case. Each rejection ends with an
 * error sent on Dispatchers.Main. The handler answers later through the shared
 * tokenDetailsListener, which reads the walletCode and callback fields that provision stores, so
 * provision must have passed validation before any listener callback runs. The companion helpers
 * build the registry key and event names from stored tables and keys, using methods fetched
 * through ReflectionCache.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.requestservice

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppCoreInterfaceFactory
import com.pelvinex.mobileEnablement.pushProvisioning.ReflectionCache
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenDetailsResponse
import com.pelvinex.mobileEnablement.pushProvisioning.decode.DecodeState
import com.pelvinex.mobileEnablement.pushProvisioning.decode.IndexHolder
import com.pelvinex.mobileEnablement.pushProvisioning.decode.LongDecodeState
import com.pelvinex.mobileEnablement.pushProvisioning.errors3.ErrorMapper
import com.pelvinex.mobileEnablement.pushProvisioning.registry.ComponentRegistry
import com.pelvinex.mobileEnablement.pushProvisioning.analytics.EventReporter
import com.pelvinex.mobileEnablement.pushProvisioning.analytics.StatusMapper
import com.pelvinex.mobileEnablement.pushProvisioning.actions.TokenDetailsAction
import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.TokenDetailsCallback
import com.pelvinex.mobileEnablement.pushProvisioning.cardProvisioning.TokenDetailsDispatcher as CoroutineUtils
import com.pelvinex.mobileEnablement.pushProvisioning.card.CardProvisioner
import com.pelvinex.mobileEnablement.pushProvisioning.card.CardRequestHandler
import com.pelvinex.mobileEnablement.pushProvisioning.wallet.TokenProvisioner
import com.pelvinex.mobileEnablement.pushProvisioning.af.TokenDetailsList
import com.pelvinex.mobileEnablement.pushProvisioning.af.ErrorResult
import com.pelvinex.mobileEnablement.pushProvisioning.af.TokenIdentifiers
import com.pelvinex.mobileEnablement.pushProvisioning.af.TokenRequest
import com.pelvinex.mobileEnablement.pushProvisioning.callback3.TokenRequestHandler
import com.pelvinex.mobileEnablement.pushProvisioning.callback3.TokenDetailsEventListener
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels
import com.pelvinex.mobileFoundation.dataProvider.Logger
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces.ProvisioningState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Keeps one request's state in two lateinit fields; each provision call that passes wallet
 * validation overwrites both, and the listener and handleTokenDetails read whatever values were
 * last stored.
 */
class PushProvisioningRequestService {

    /**
     * Assigned only after isWalletSupported passes. handleTokenDetails checks isInitialized before
     * using it, but the listener reads it directly, so a listener call before any successful
     * provision throws UninitializedPropertyAccessException.
     */
    private lateinit var walletCode: VPSupportedWalletCode
    /**
     * Set together with walletCode; both listener callbacks and their error paths send results
     * here rather than to a handler passed with the result.
     */
    private lateinit var callback: TokenDetailsCallback

    /**
     * Suspends while it fetches metadata, and switches to Dispatchers.Main only to invoke the
     * request's handler. The final result does not come from this method; it arrives later through
     * tokenDetailsListener.
     */
    suspend fun provision(request: TokenDetailsAction) {
        Logger.log("$request")
        // The lookup result is cast to TokenRequestHandler?, so a missing entry gives null and
        // ends with TLCMFeatureNotSupported. Unlike the later exits, this one reports no metric.
        // An entry of another type would throw ClassCastException instead.
        val useCase = ComponentRegistry.lookup<TokenRequestHandler>(
            decodeString(ExpandableListView.getPackedPositionForChild(0, 0).sign + 128, null, null, "").intern()
        ) as TokenRequestHandler? ?: run {
            // Error callbacks run on the main dispatcher, and the return that follows ends
            // provision without touching the stored fields.
            withContext(Dispatchers.Main) {
                request.handler.onError(ErrorMapper.buildError(VPErrorType.TLCMFeatureNotSupported))
            }
            return
        }

        // Only the two push-provision wallet codes pass. Any other code reports a
        // TLCMUnsupportedWallet metric, tagged with the wallet's code name, and then sends the
        // same error.
        if (!isWalletSupported(request.request.walletCode)) {
            EventReporter.instance.reportMetric(
                description = decodeString(ExpandableListView.getPackedPositionChild(0L) + 128, null, null, "").intern(),
                type = VPErrorType.TLCMUnsupportedWallet.code,
                context = VPErrorType.TLCMUnsupportedWallet.description,
                eventName = StatusMapper.getCodeName(request.request.walletCode)
            )
            withContext(Dispatchers.Main) {
                request.handler.onError(ErrorMapper.buildError(VPErrorType.TLCMUnsupportedWallet))
            }
            return
        }

        // The fields are stored only after validation, so a rejected request leaves the previous
        // request's walletCode and callback in place.
        walletCode = request.request.walletCode
        callback = request.handler

        // Returns null when card information, the wallet account id or a usable card record is
        // missing, or when the wallet code is not handled.
        val tokenMetadata = fetchTokenDetails(request.request.walletCode)

        // Every null from fetchTokenDetails maps to the single TLCMDetailsNotFoundInPaySdk error,
        // so the caller cannot tell which lookup failed.
        if (tokenMetadata == null) {
            EventReporter.instance.reportMetric(
                description = decodeString(127 - View.MeasureSpec.getSize(0), null, null, "").intern(),
                type = VPErrorType.TLCMDetailsNotFoundInPaySdk.code,
                context = VPErrorType.TLCMDetailsNotFoundInPaySdk.description,
                eventName = StatusMapper.getCodeName(request.request.walletCode)
            )
            withContext(Dispatchers.Main) {
                request.handler.onError(ErrorMapper.buildError(VPErrorType.TLCMDetailsNotFoundInPaySdk))
            }
            return
        }

        // Samsung Pay status -21 is reported as a network failure
        if (request.request.walletCode == VPSupportedWalletCode.SamsungPayPushProvision &&
            tokenMetadata.status == -21) {
            // fetchTokenDetails can return status -21 with or without a card id. This check runs
            // before the handler call, so either shape ends here as NetworkFailure and never
            // reaches listTokenDetails.
            EventReporter.instance.reportMetric(
                description = decodeString(KeyEvent.normalizeMetaState(0) + 127, null, null, "").intern(),
                type = VPErrorType.NetworkFailure.code,
                context = VPErrorType.NetworkFailure.description,
                eventName = StatusMapper.getCodeName(request.request.walletCode)
            )
            withContext(Dispatchers.Main) {
                request.handler.onError(ErrorMapper.buildError(VPErrorType.NetworkFailure))
            }
            return
        }

        // The state event is reported before the list request is sent, so it records the request
        // being sent, not its outcome.
        EventReporter.instance.reportState(
            context = decodeString(127 - Color.alpha(0), null, null, "").intern(),
            name = StatusMapper.getCodeName(request.request.walletCode)
        )
        // The identifiers carry whichever fields fetchTokenDetails filled for this wallet; the
        // others stay null. encPayload is filled from ProvisioningState's provision mode.
        useCase.listTokenDetails(
            TokenRequest(
                encPayload = ProvisioningState.getProvisionMode(),
                tokenIdentifiers = TokenIdentifiers(
                    clientWalletAccountId = tokenMetadata.clientWalletAccountId,
                    tokenLast4 = tokenMetadata.tokenLast4
                )
            ),
            tokenDetailsListener
        )
    }

    /**
     * Must stay in step with the branches of fetchTokenDetails. A wallet added here but not there
     * would reach fetchTokenDetails, get null, and fail as DetailsNotFound.
     */
    private fun isWalletSupported(walletCode: VPSupportedWalletCode): Boolean {
        return when (walletCode) {
            VPSupportedWalletCode.GooglePayPushProvision,
            VPSupportedWalletCode.SamsungPayPushProvision -> true
            else -> false
        }
    }

    /**
     * Builds a wallet-specific provisioner from ProvisioningState's card information and
     * dependencies, then turns its answer into TokenMetadata. Any missing piece returns null
     * instead of throwing. The exception is the applicationContext!! call, which throws
     * NullPointerException if the SDK config has no context.
     */
    suspend fun fetchTokenDetails(walletCode: VPSupportedWalletCode): PushProvisioningModels.TokenMetadata? {
        when (walletCode) {
            VPSupportedWalletCode.GooglePayPushProvision -> {
                // Both wallet branches need stored card information and return null before
                // building a provisioner if it is absent.
                val cardInfo = ProvisioningState.getCardInformation() ?: return null
                val provisioner = TokenProvisioner(
                    context = VisaInAppCoreInterfaceFactory.getVisaInAppSdkConfigInterface().applicationContext!!,
                    cardInfo = cardInfo,
                    dependencies = ProvisioningState.getDependencies()
                )

                // For this wallet, the metadata holds only the account id passed as the first
                // constructor argument; no status is set.
                val accountId = provisioner.fetchWalletAccountId() ?: return null
                return PushProvisioningModels.TokenMetadata(accountId)
            }
            VPSupportedWalletCode.SamsungPayPushProvision -> {
                val cardInfo = ProvisioningState.getCardInformation() ?: return null
                // The provisioner gets the provisioning request and a CardRequestHandler that both
                // come from the same ProvisioningState dependencies.
                val provisioner = CardProvisioner(
                    context = VisaInAppCoreInterfaceFactory.getVisaInAppSdkConfigInterface().applicationContext!!,
                    cardInformation = cardInfo,
                    provisioningRequest = ProvisioningState.getDependencies().getProvisionRequest(),
                    dataSource = CardRequestHandler(ProvisioningState.getDependencies())
                )
                val metadata = provisioner.fetchCardInfo() ?: return null

                // A card id wins: it is returned together with whatever status came back. For
                // example, id present and status -21 still yields metadata here, and provision
                // then turns it into NetworkFailure.
                val paymentCardId = metadata.cardDPan
                if (paymentCardId != null) {
                    return PushProvisioningModels.TokenMetadata(null, paymentCardId, metadata.status)
                }

                // Without a card id, only status -21 is kept, as metadata with no identifiers. A
                // null status or any other code returns null, which becomes DetailsNotFound in
                // provision.
                val errorCode = metadata.status ?: return null
                return when (errorCode) {
                    -21 -> {
                        PushProvisioningModels.TokenMetadata(null, null, metadata.status)
                    }
                    else -> null
                }
            }
            else -> return null
        }
    }

    /**
     * Each callback starts a coroutine through CoroutineUtils.launch with the stored callback,
     * reports an analytics event for the stored walletCode, and then hands the result to the
     * callback on Dispatchers.Main.
     */
    private val tokenDetailsListener = object : TokenDetailsEventListener {
        override fun getTokenDetailsSuccess(details: TokenDetailsList) {
            CoroutineUtils.launch(callback) {
                // The event name is decoded on each call; it is the name reported as a state event
                // for a successful list.
                val eventType = decodeDetailString("", ViewConfiguration.getGlobalActionKeyTimeout().sign).intern()
                val walletType = StatusMapper.getCodeName(walletCode)
                EventReporter.instance.reportState(eventType, walletType)
                withContext(Dispatchers.Main) {
                    // Runs on Main, so handleTokenDetails' callback invocations also happen on the
                    // main thread.
                    handleTokenDetails(callback, details)
                }
            }
        }

        override fun getTokenDetailsFailure(error: ErrorResult) {
            CoroutineUtils.launch(callback) {
                // The error is mapped once, so the metric's code and description match the error
                // the callback receives.
                val vpError = ErrorMapper.fromErrorResult(error)
                // The event name is built from failureTable, starting at the computed start
                // position. The length and seed come from platform calls with constant arguments.
                val eventType = decodeFailureString(
                    TextUtils.lastIndexOf("", '0', 0, 0) + 19,
                    -1 - ImageFormat.getBitsPerPixel(0),
                    (553 - TextUtils.getOffsetBefore("", 0)).toChar()
                ).intern()
                EventReporter.instance.reportMetric(
                    description = eventType,
                    type = vpError.code,
                    context = vpError.description,
                    eventName = StatusMapper.getCodeName(walletCode)
                )
                withContext(Dispatchers.Main) {
                    // Failures skip handleTokenDetails, so nothing is written to ProvisioningState
                    // on this path.
                    callback.onError(vpError)
                }
            }
        }
    }

    /**
     * Checks run in a fixed order: an empty list gives TLCMTokenNotFound, and only then does an
     * unset walletCode give TLCMInvalidRequest. Only the first entry is used. It is stored in
     * ProvisioningState under walletCode before the callback receives its details. This method
     * does not switch threads itself.
     */
    fun handleTokenDetails(callback: TokenDetailsCallback, details: TokenDetailsList) {
        if (details.isEmpty()) {
            callback.onError(ErrorMapper.buildError(VPErrorType.TLCMTokenNotFound))
            return
        }

        if (!::walletCode.isInitialized) {
            callback.onError(ErrorMapper.buildError(VPErrorType.TLCMInvalidRequest))
            return
        }

        val primary = details.get(0)
        // The store happens before onDetails, so the wallet config is already in ProvisioningState
        // when the callback runs.
        ProvisioningState.putWalletConfig(walletCode, primary)
        callback.onDetails(VPTokenDetailsResponse(primary.getDetails()))
    }

    /**
     * Holds the tables and keys read by the three decoders. Every reflected method is looked up in
     * ReflectionCache by a numeric id, and ReflectionCache.resolve is called only when that lookup
     * returns null.
     */
    companion object {
        private val charTable = charArrayOf()
        private val charKey = 1944578863
        private val decodeFromBytes = true
        private val decodeFromChars = true
        private val detailKey = 8516701655180109338L
        private val failureTable = charArrayOf()
        private val failureKey = -8049754549203278735L

        // Decodes an obfuscated string through a character table resolved by reflection.
        private fun decodeString(offset: Int, codes: IntArray?, chars: String?, encoded: String?): String {
            val bytes = encoded?.toByteArray(charset(""))
            val charArray = chars?.toCharArray()
            val holder = IndexHolder()
            val table = CharArray(charTable.size)
            // Builds a working copy of charTable by passing each entry's code through a reflected
            // Int-parameter method. The copy has the same length as charTable.
            for (index in charTable.indices) {
                table[index] = try {
                    val method = (ReflectionCache.getCached(782633346)
                        ?: ReflectionCache.resolve(
                            ViewConfiguration.getMaximumDrawingCacheSize() shr 24,
                            50 - KeyEvent.getDeadChar(0, 0),
                            Color.red(0).toChar(),
                            -1669809845, false, "",
                            arrayOf<Class<*>>(Int::class.java)
                        )) as Method
                    method.invoke(null, charTable[index].code) as Char
                } catch (e: Throwable) {
                    // Rethrows the cause when there is one, so callers see the exception raised
                    // inside the reflected method rather than the reflection wrapper.
                    throw e.cause ?: e
                }
            }
            // The key is derived from charKey through a second reflected method and is subtracted
            // from every looked-up character below.
            val key = try {
                val method = (ReflectionCache.getCached(782603555)
                    ?: ReflectionCache.resolve(
                        KeyEvent.keyCodeFromString(""),
                        50 - (ViewConfiguration.getLongPressTimeout() shr 16),
                        (-1 - MotionEvent.axisFromString("")).toChar(),
                        -1669650966, false, "",
                        arrayOf<Class<*>>(Int::class.java)
                    )) as Method
                method.invoke(null, charKey) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            if (decodeFromBytes) {
                holder.length = bytes!!.size
                val result = CharArray(holder.length)
                holder.index = 0
                while (holder.index < holder.length) {
                    // Reads the input from its end, so output is reversed. For a three-byte input,
                    // result[0] uses bytes[2] and result[2] uses bytes[0]. Each byte plus offset
                    // indexes the table; an index outside the table throws
                    // ArrayIndexOutOfBoundsException.
                    result[holder.index] = table[bytes[holder.length - 1 - holder.index] + offset] - key
                    try {
                        val method = (ReflectionCache.getCached(1223906730)
                            ?: ReflectionCache.resolve(
                                1 - ViewConfiguration.getZoomControlsTimeout().sign,
                                50 - TextUtils.getOffsetBefore("", 0),
                                (SystemClock.uptimeMillis().sign - 1).toChar(),
                                -97655453, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )) as Method
                        // Advances holder.index
                        method.invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(result)
            }
            if (decodeFromChars) {
                holder.length = charArray!!.size
                val result = CharArray(holder.length)
                holder.index = 0
                while (holder.index < holder.length) {
                    // This branch subtracts offset from each character's code, where the byte
                    // branch adds it; it also reads from the end.
                    result[holder.index] = table[charArray[holder.length - 1 - holder.index].code - offset] - key
                    try {
                        val method = (ReflectionCache.getCached(1223906730)
                            ?: ReflectionCache.resolve(
                                TextUtils.getOffsetAfter("", 0),
                                50 - TextUtils.indexOf("", "", 0),
                                (SystemClock.uptimeMillis().sign - 1).toChar(),
                                -97655453, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )) as Method
                        // Advances holder.index
                        method.invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                return String(result)
            }
            // This branch reads integer codes, again from the end, and advances the index directly
            // instead of through a reflected method.
            holder.length = codes!!.size
            val result = CharArray(holder.length)
            holder.index = 0
            while (holder.index < holder.length) {
                result[holder.index] = table[codes[holder.length - 1 - holder.index] - offset] - key
                holder.index++
            }
            return String(result)
        }

        // Decodes an obfuscated string keyed by detailKey; the first four characters are a header.
        private fun decodeDetailString(encoded: String?, offset: Int): String {
            val chars = encoded?.toCharArray()
            val state = DecodeState()
            // The working array comes from DecodeState.prepare, seeded with detailKey XORed with a
            // fixed constant; it is not a copy of encoded used directly.
            val decoded = DecodeState.prepare(detailKey xor 0x7bc75a538741231L, chars, offset)
            state.index = 4
            while (state.index < decoded.size) {
                state.shift = state.index - 4
                val position = state.index
                val mixed = (decoded[state.index].code xor decoded[state.index % 4].code).toLong()
                val shift = state.shift.toLong()
                val key = detailKey
                decoded[position] = try {
                    val method = (ReflectionCache.getCached(-334790979)
                        ?: ReflectionCache.resolve(
                            TextUtils.indexOf("", ""),
                            50 - Drawable.resolveOpacity(0, 0),
                            (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                            1591070324, false, "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java)
                        )) as Method
                    method.invoke(null, mixed, shift, key) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                try {
                    val method = (ReflectionCache.getCached(259613134)
                        ?: ReflectionCache.resolve(
                            TextUtils.getOffsetAfter("", 0),
                            Gravity.getAbsoluteGravity(0, 0) + 50,
                            Color.red(0).toChar(),
                            -1113075449, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )) as Method
                    // Advances state.index
                    method.invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Returns everything after the header. An array of four or fewer characters skips the
            // loop.
            return String(decoded, 4, decoded.size - 4)
        }

        // Decodes an obfuscated string from failureTable, starting at the given position.
        private fun decodeFailureString(length: Int, start: Int, seed: Char): String {
            val state = LongDecodeState()
            val values = LongArray(length)
            state.index = 0
            while (state.index < length) {
                val position = state.index
                val encodedChar = failureTable[start + position]
                val mapped = try {
                    val method = (ReflectionCache.getCached(783854777)
                        ?: ReflectionCache.resolve(
                            -1 - TextUtils.lastIndexOf("", '0'),
                            ExpandableListView.getPackedPositionChild(0L) + 51,
                            TypedValue.complexToFloat(0).sign.toInt().toChar(),
                            -1671029648, false, "",
                            arrayOf<Class<*>>(Int::class.java)
                        )) as Method
                    method.invoke(null, encodedChar.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = try {
                    val method = (ReflectionCache.getCached(1689128526)
                        ?: ReflectionCache.resolve(
                            PointF.length(0.0f, 0.0f).sign.toInt(),
                            Color.green(0) + 50,
                            (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                            -697254265, false, "",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )) as Method
                    // The position is passed as a Long, so the same table entry gives a different
                    // value at a different position.
                    method.invoke(null, mapped, position.toLong(), failureKey, seed.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                try {
                    val method = (ReflectionCache.getCached(-1676047153)
                        ?: ReflectionCache.resolve(
                            -1 - TextUtils.indexOf("", '0'),
                            ImageFormat.getBitsPerPixel(0) + 51,
                            View.getDefaultSize(0, 0).toChar(),
                            784808966, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )) as Method
                    // Advances state.index
                    method.invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = CharArray(length)
            state.index = 0
            while (state.index < length) {
                // toInt() and then toChar() keep only the low 16 bits of each computed Long, so
                // higher bits never reach the string.
                result[state.index] = values[state.index].toInt().toChar()
                try {
                    val method = (ReflectionCache.getCached(-1676047153)
                        ?: ReflectionCache.resolve(
                            -1 - Process.getGidForName(""),
                            TextUtils.indexOf("", "", 0) + 50,
                            CdmaCellLocation.convertQuartSecToDecDegrees(0).sign.toInt().toChar(),
                            784808966, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )) as Method
                    // Advances state.index
                    method.invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            return String(result)
        }
    }

}
