/*
 * Works out whether the card described by cardInformation can be pushed into Samsung Pay on this
 * device, and reports the result as a VPToken. buildToken first checks the request's Samsung Pay
 * fields, then provisionCard asks the data source for the setup status and branches on its code.
 * For code 2, resolveProvisionStatus looks for a matching card in the wallet before asking for the
 * provision state, and handleWalletInfo turns the resulting SamsungPayWalletInfo into a token.
 * findMatchingCard stores the fetched card list in cardDetails, which fetchCardInfo and
 * resolveProvisionStatus read afterwards, so it must run first. The companion's helpers decode the
 * message and key strings through methods looked up in ReflectionCache.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.card

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.samsung.android.sdk.samsungpay.v2.SpaySdk
import com.samsung.android.sdk.samsungpay.v2.card.Card
import com.pelvinex.mobileEnablement.pushProvisioning.ReflectionCache
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceDetail
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceType
import com.pelvinex.mobileEnablement.pushProvisioning.VPProvisionStatus
import com.pelvinex.mobileEnablement.pushProvisioning.VPToken
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenStatus
import com.pelvinex.mobileEnablement.pushProvisioning.decode.DecodeState
import com.pelvinex.mobileEnablement.pushProvisioning.decode.DecodeState3
import com.pelvinex.mobileEnablement.pushProvisioning.listeners.ProvisioningObserver
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels
import com.pelvinex.mobileFoundation.dataProvider.Logger
import java.lang.reflect.Method

/**
 * Acts as both the WalletProvider and a ProvisioningObserver, and sends every Samsung Pay call
 * through dataSource with the held context.
 */
class CardProvisioner(var context: Context,
                      private val cardInformation: PushProvisioningModels.CardInformation,
                      private val provisioningRequest: PushProvisioningModels.ProvisionState,
                      private val dataSource: CardRequestHandler
) :
    WalletProvider, ProvisioningObserver {

    /**
     * Set on each findMatchingCard call; reading it before the first call throws
     * UninitializedPropertyAccessException, because the property is lateinit.
     */
    private lateinit var cardDetails: SamsungPaySdkCallbackInfo

    /**
     * Session handling is passed on to the data source unchanged, with the current context.
     */
    override fun clearSession() {
        dataSource.clearCardSession(context)
    }

    override fun resetSession() {
        dataSource.resetCardSession(context)
    }

    suspend fun getToken(): VPToken {
        return buildToken()
    }

    /**
     * Both the service id and the issuer name must be non-empty before any Samsung Pay status is
     * fetched; a missing value returns a NotAvailable token with Unknown status and a decoded
     * message, without calling the data source.
     */
    override suspend fun buildToken(): VPToken {
        if (provisioningRequest.samsungPayServiceId.isNullOrEmpty()) {
            return VPToken(
                VPDeviceType.CurrentDevice,
                VPDeviceDetail(),
                VPTokenStatus.Unknown,
                VPProvisionStatus.NotAvailable,
                decodeString("", (android.os.Process.myTid() shr 22) + 3719)
            )
        }
        if (provisioningRequest.samsungPayTspIssuerName.isNullOrEmpty()) {
            return VPToken(
                VPDeviceType.CurrentDevice,
                VPDeviceDetail(),
                VPTokenStatus.Unknown,
                VPProvisionStatus.NotAvailable,
                decodeBytes(128 - SystemClock.uptimeMillis().compareTo(0L), null, null, "")
            )
        }

        // provisionCard may return null, so the null case is handled in handleWalletInfo and not
        // here.
        return handleWalletInfo(provisionCard())
    }

    /**
     * Maps the wallet result to a VPToken, which always has the current device type and an empty
     * VPDeviceDetail; only the token and provision statuses and the message differ between
     * branches.
     */
    private fun handleWalletInfo(walletInfo: SamsungPayWalletInfo?): VPToken {
        // Null comes from checkSetupStatus when the reason matches neither known string, or from
        // resolveProvisionStatus when neither wallet data nor error data came back.
        if (walletInfo == null) {
            Logger.log(decodeString("", View.MeasureSpec.makeMeasureSpec(0, 0) + 2969))
            return VPToken(
                VPDeviceType.CurrentDevice,
                VPDeviceDetail(),
                VPTokenStatus.Unknown,
                VPProvisionStatus.NotAvailable,
                decodeBytes(127 - (ViewConfiguration.getFadingEdgeLength() shr 16), null, null, "")
            )
        }

        // The when is used as a value, so it must cover every VPTokenStatus it can receive; any
        // status added to the enum needs a branch here.
        return when (walletInfo.tokenStatus) {
            VPTokenStatus.SpayNotSupported -> {
                Logger.log("${walletInfo.errorReason}")
                VPToken(
                    VPDeviceType.CurrentDevice,
                    VPDeviceDetail(),
                    VPTokenStatus.SpayNotSupported,
                    VPProvisionStatus.NotAvailable,
                    walletInfo.errorReason
                )
            }
            VPTokenStatus.SpayAppNeedToUpdate -> {
                Logger.log("${walletInfo.errorReason}")
                VPToken(
                    VPDeviceType.CurrentDevice,
                    VPDeviceDetail(),
                    VPTokenStatus.SpayAppNeedToUpdate,
                    VPProvisionStatus.NotAvailable,
                    walletInfo.errorReason
                )
            }
            VPTokenStatus.SpaySetupNotCompleted -> {
                Logger.log("${walletInfo.errorReason}")
                VPToken(
                    VPDeviceType.CurrentDevice,
                    VPDeviceDetail(),
                    VPTokenStatus.SpaySetupNotCompleted,
                    VPProvisionStatus.NotAvailable,
                    walletInfo.errorReason
                )
            }
            // No error reason is attached here, unlike the failure branches, because the card is
            // already present in the wallet.
            VPTokenStatus.AlreadyProvisioned -> {
                Logger.log(decodeBytes(127 - (ViewConfiguration.getLongPressTimeout() shr 16), null, null, ""))
                VPToken(
                    VPDeviceType.CurrentDevice,
                    VPDeviceDetail(),
                    VPTokenStatus.AlreadyProvisioned,
                    VPProvisionStatus.AlreadyProvisioned
                )
            }
            VPTokenStatus.ReadyToProvision -> {
                val walletId = walletInfo.walletId
                val deviceId = walletInfo.deviceId

                // A ready status is trusted only when both ids are present; if either is null or
                // empty, the result is downgraded to Unknown and NotAvailable.
                if (walletId.isNullOrEmpty() || deviceId.isNullOrEmpty()) {
                    Logger.log(decodeBytes(ExpandableListView.getPackedPositionType(0L) + 127, null, null, ""))
                    return VPToken(
                        VPDeviceType.CurrentDevice,
                        VPDeviceDetail(),
                        VPTokenStatus.Unknown,
                        VPProvisionStatus.NotAvailable,
                        decodeString("", Color.argb(0, 0, 0, 0) + 23663)
                    )
                }

                Logger.log(decodeString("", 6197 - (ViewConfiguration.getJumpTapTimeout() shr 16)))
                VPToken(
                    VPDeviceType.CurrentDevice,
                    VPDeviceDetail(),
                    VPTokenStatus.ReadyToProvision,
                    VPProvisionStatus.ReadyToProvision
                )
            }
            // All Google token states fall into the same result as Unknown and carry the wallet's
            // error reason, which may be null.
            VPTokenStatus.GoogleTokenStateActive,
            VPTokenStatus.GoogleTokenStatePending,
            VPTokenStatus.GoogleTokenStateSuspended,
            VPTokenStatus.GoogleTokenStateUntokenized,
            VPTokenStatus.GoogleTokenStateFelicaPendingProvisioning,
            VPTokenStatus.GoogleTokenStateNeedsIdentityVerification,
            VPTokenStatus.Unknown -> {
                Logger.log("${walletInfo.errorReason}")
                VPToken(
                    VPDeviceType.CurrentDevice,
                    VPDeviceDetail(),
                    VPTokenStatus.Unknown,
                    VPProvisionStatus.NotAvailable,
                    walletInfo.errorReason
                )
            }
        }
    }

    /**
     * Fetches the card list on every call instead of reusing an earlier one, treats a null list as
     * empty, and returns the first card accepted by matchesCard. Each card checked is logged, and
     * the match is logged a second time.
     */
    suspend fun findMatchingCard(): Card? {
        cardDetails = dataSource.fetchCardList(context)
        for (card in cardDetails.listOfCards.orEmpty()) {
            Logger.log("$card")
            if (matchesCard(card)) {
                Logger.log("$card")
                return card
            }
        }
        return null
    }

    /**
     * The status from the card list fetch is returned whether or not a card matched; the first
     * value is read from the matched card's cardInfo, and is null when no card matched.
     */
    suspend fun fetchCardInfo(): SamsungPayTokenMetaDataInfo {
        val card = findMatchingCard()
        if (card != null) {
            return SamsungPayTokenMetaDataInfo(
                card.cardInfo.getString(decodeString("", PointF.length(0.0f, 0.0f).compareTo(0.0f) + 57527)),
                cardDetails.status
            )
        }
        return SamsungPayTokenMetaDataInfo(null, cardDetails.status)
    }

    /**
     * Branches on the setup status code: 0 means not supported, 1 goes to checkSetupStatus, 2 goes
     * to resolveProvisionStatus, and any other code becomes Unknown.
     */
    override suspend fun provisionCard(): SamsungPayWalletInfo? {
        val statusInfo = dataSource.fetchSetupStatus(context)

        // The error reason joins the code and the data, so code 0 with data "X" gives "0X".
        if (statusInfo.status == 0) {
            return SamsungPayWalletInfo(
                VPProvisionStatus.NotAvailable,
                VPTokenStatus.SpayNotSupported,
                errorReason = statusInfo.status.toString() + statusInfo.data
            )
        }

        if (2 == statusInfo.status) {
            return resolveProvisionStatus()
        }

        if (1 == statusInfo.status) {
            return checkSetupStatus(statusInfo)
        }

        // A code such as 3 with null data gives the error reason "3null", because the nullable
        // data is appended as text.
        return SamsungPayWalletInfo(
            VPProvisionStatus.NotAvailable,
            VPTokenStatus.Unknown,
            errorReason = statusInfo.status.toString() + statusInfo.data
        )
    }

    /**
     * Eligible only when the setup status is exactly 2, the same code that provisionCard sends on
     * to resolveProvisionStatus.
     */
    suspend fun isCardEligible(): Boolean {
        val statusInfo = dataSource.fetchSetupStatus(context)
        return statusInfo.status != null && statusInfo.status == 2
    }

    /**
     * Compares the status data with two decoded reason strings, one for unfinished setup and one
     * for an app that needs updating; any other reason returns null, which handleWalletInfo
     * reports as NotAvailable.
     */
    private fun checkSetupStatus(statusInfo: SamsungPaySdkCallbackInfo): SamsungPayWalletInfo? {
        val reason = statusInfo.data

        if (reason == decodeString("", ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 28602)) {
            return SamsungPayWalletInfo(
                VPProvisionStatus.NotAvailable,
                VPTokenStatus.SpaySetupNotCompleted,
                errorReason = statusInfo.status.toString() + statusInfo.data
            )
        }

        if (reason == decodeString("", 30576 - android.os.Process.getGidForName(""))) {
            return SamsungPayWalletInfo(
                VPProvisionStatus.NotAvailable,
                VPTokenStatus.SpayAppNeedToUpdate,
                errorReason = statusInfo.status.toString() + statusInfo.data
            )
        }

        return null
    }

    /**
     * The order matters: an existing matching card wins first, then an error from the card list
     * fetch, and only then is the provision state fetched.
     */
    private suspend fun resolveProvisionStatus(): SamsungPayWalletInfo? {
        if (findMatchingCard() != null) {
            return SamsungPayWalletInfo(
                VPProvisionStatus.AlreadyProvisioned,
                VPTokenStatus.AlreadyProvisioned
            )
        }

        // cardDetails was just filled in by findMatchingCard above; non-null data here is treated
        // as an error from the card list fetch.
        if (cardDetails.data != null) {
            return SamsungPayWalletInfo(
                VPProvisionStatus.NotAvailable,
                VPTokenStatus.Unknown,
                errorReason = cardDetails.status.toString() + cardDetails.data,
                status = cardDetails.status
            )
        }

        val provisionState = dataSource.fetchProvisionState(context)

        // Two strings read from the wallet data become the third and fourth constructor arguments;
        // handleWalletInfo later requires walletId and deviceId to be non-empty.
        if (provisionState.walletData != null) {
            val walletData = provisionState.walletData
            return SamsungPayWalletInfo(
                VPProvisionStatus.ReadyToProvision,
                VPTokenStatus.ReadyToProvision,
                walletData?.getString(decodeString("", (ViewConfiguration.getScrollBarSize() shr 8) + 62297)),
                provisionState.walletData?.getString(
                    decodeBytes(126 - KeyEvent.getModifierMetaStateMask().toByte(), null, null, "")
                )
            )
        } else if (provisionState.data != null) {
            // Wallet data is missing but error data came back, so the status code and the data are
            // joined into the reason.
            return SamsungPayWalletInfo(
                VPProvisionStatus.NotAvailable,
                VPTokenStatus.Unknown,
                errorReason = provisionState.status.toString() + provisionState.data
            )
        }

        // Neither wallet data nor error data was returned, so the result is left for
        // handleWalletInfo to report as NotAvailable.
        return null
    }

    /**
     * A card matches only when its cardInfo exists, the value read from it equals the stored last
     * four digits, and brandName of its brand equals the name of the stored card brand.
     */
    fun matchesCard(card: Card): Boolean {
        val cardInfo = card.cardInfo
        return cardInfo != null && cardInformation.last4digits == cardInfo.getString(
            decodeBytes(
                126 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L), null, null, ""
            )
        ) && cardInformation.cardBrand.name == brandName(
            card.cardBrand
        )
    }

    /**
     * Turns the Samsung Pay brand into the name compared with cardInformation.cardBrand.name;
     * Mastercard and Visa each get their own decoded name, and every other brand shares a third
     * one.
     */
    private fun brandName(brand: SpaySdk.Brand): String {
        return when (brand) {
            SpaySdk.Brand.MASTERCARD -> decodeString("", (ViewConfiguration.getKeyRepeatDelay() shr 16) + 25343)
            SpaySdk.Brand.VISA -> decodeString("", 6220 - TextUtils.lastIndexOf("", '0'))
            else -> decodeString("", 6221 - View.getDefaultSize(0, 0))
        }
    }

    /**
     * Adds the card through the data source. On success only the new card's id is returned; on
     * failure the status and data are joined into the error reason, for example status 5 with data
     * "E" gives "5E".
     */
    override suspend fun requestCardId(cardType: String?, tokenProvider: String?, payload: String?): SamsungPayAddCardInfo {
        with(dataSource.addCard(cardType, tokenProvider, payload, context)) {
            if (this.card != null) {
                Logger.log("$this")
                return SamsungPayAddCardInfo(this.card!!.cardId)
            } else {
                Logger.log("${this.status}${this.data}")
            }

            return SamsungPayAddCardInfo(errorReason = "${this.status}${this.data}")
        }
    }

    companion object {
        /**
         * Each entry is passed through a reflective helper in decodeBytes to build the lookup
         * table used for every output character.
         */
        private val charTable: CharArray = charArrayOf()
        /**
         * Turned into the subtraction key by a reflective helper on each decodeBytes call.
         */
        private val intKey: Int = 1944578880
        /**
         * XORed with a fixed constant, and the result is XORed with each transformed character in
         * decodeString.
         */
        private val xorKey: Long = 5061584177269790503L
        /**
         * Because this is true, decodeBytes reads its input from the bytes argument.
         */
        private val useByteInput: Boolean = true
        private val useCharInput: Boolean = true

        // A failed reflective call is rethrown as its underlying cause.
        private inline fun <T> unwrapCause(block: () -> T): T {
            try {
                return block()
            } catch (e: Throwable) {
                // When the throwable has no cause, it is rethrown unchanged.
                throw e.cause ?: e
            }
        }

        // Decodes an obfuscated string literal, character by character, through cached reflective helpers.
        private fun decodeString(encoded: String, seed: Int): String {
            // First pass: each character code goes through a reflective transform that also takes
            // the shared state, and the result is stored as a Long.
            val chars = encoded.toCharArray()
            val decodeState3 = DecodeState3()
            decodeState3.seed = seed
            val ls = LongArray(chars.size)
            decodeState3.index = 0
            while (decodeState3.index < chars.size) {
                val position = decodeState3.index
                val c = chars[decodeState3.index]
                val value = unwrapCause {
                    // A cached Method is used when lookup returns one; otherwise resolve is asked
                    // for a static method with the listed parameter types.
                    val transform = ReflectionCache.lookup(-385062115) ?: ReflectionCache.resolve(
                        Color.rgb(0, 0, 0) + 16777216,
                        Color.rgb(0, 0, 0) + 16777266,
                        (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                        1540545492,
                        false,
                        "",
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Any::class.java, Any::class.java)
                    )
                    (transform as Method).invoke(null, c.code, decodeState3, decodeState3) as Long
                }
                // The position is saved before the helper runs, because the advancing call changes
                // decodeState3.index.
                ls[position] = value xor (xorKey xor 0xee6ede52634e10e5UL.toLong())
                // The helper advances the state's index.
                unwrapCause {
                    val advance = ReflectionCache.lookup(1347979977) ?: ReflectionCache.resolve(
                        ExpandableListView.getPackedPositionForGroup(0).compareTo(0L),
                        49 - android.os.Process.getGidForName(""),
                        (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                        -494519808,
                        false,
                        "",
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                    (advance as Method).invoke(null, decodeState3, decodeState3)
                }
            }
            // Second pass: each stored Long is narrowed to a Char, with the same helper stepping
            // the index.
            val cs = CharArray(chars.size)
            decodeState3.index = 0
            while (decodeState3.index < chars.size) {
                cs[decodeState3.index] = ls[decodeState3.index].toInt().toChar()
                unwrapCause {
                    val advance = ReflectionCache.lookup(1347979977) ?: ReflectionCache.resolve(
                        ViewConfiguration.getJumpTapTimeout() shr 16,
                        TextUtils.lastIndexOf("", '0') + 51,
                        (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                        -494519808,
                        false,
                        "",
                        arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                    )
                    (advance as Method).invoke(null, decodeState3, decodeState3)
                }
            }
            // The result is interned, so repeated decodes of the same literal share one String
            // instance.
            return String(cs).intern()
        }

        // Decodes an obfuscated string literal through the character table, read in reverse order.
        private fun decodeBytes(
            offset: Int,
            codes: IntArray?,
            chars: String?,
            bytes: String?
        ): String {
            // The bytes are encoded with the charset named by the argument, and the byte path
            // below requires this argument to be non-null.
            val byteValues = bytes?.toByteArray(charset(""))
            val charValues = chars?.toCharArray()
            val decodeState = DecodeState()
            // Each table entry is mapped by a reflective helper before use, so the table is
            // rebuilt on every call.
            val table = CharArray(charTable.size)
            for (index in charTable.indices) {
                table[index] = unwrapCause {
                    val mapChar = ReflectionCache.lookup(782633346) ?: ReflectionCache.resolve(
                        ExpandableListView.getPackedPositionGroup(0L),
                        View.resolveSizeAndState(0, 0, 0) + 50,
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar(),
                        -1669809845,
                        false,
                        "",
                        arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                    )
                    (mapChar as Method).invoke(null, charTable[index].code) as Char
                }
            }
            // The subtraction key comes from passing intKey through another reflective helper.
            val key = unwrapCause {
                val mapKey = ReflectionCache.lookup(782603555) ?: ReflectionCache.resolve(
                    -1 - TextUtils.indexOf("", '0'),
                    TextUtils.getOffsetAfter("", 0) + 50,
                    View.getDefaultSize(0, 0).toChar(),
                    -1669650966,
                    false,
                    "",
                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                )
                (mapKey as Method).invoke(null, intKey) as Int
            }
            if (useByteInput) {
                decodeState.length = byteValues!!.size
                val cArr2 = CharArray(decodeState.length)
                decodeState.index = 0
                while (decodeState.index < decodeState.length) {
                    // Input is read in reverse: with length 3, output index 0 reads byte 2 and
                    // index 2 reads byte 0. Each byte plus offset picks a table entry, and the key
                    // is subtracted from that entry's code.
                    cArr2[decodeState.index] =
                        (table[byteValues[decodeState.length - 1 - decodeState.index] + offset].code - key).toChar()
                    // The helper advances the state's index.
                    unwrapCause {
                        val advance = ReflectionCache.lookup(1223906730) ?: ReflectionCache.resolve(
                            -1 - TextUtils.indexOf("", '0', 0),
                            50 - View.combineMeasuredStates(0, 0),
                            PointF.length(0.0f, 0.0f).compareTo(0.0f).toChar(),
                            -97655453,
                            false,
                            "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                        (advance as Method).invoke(null, decodeState, decodeState)
                    }
                }
                // The result is interned before it is returned.
                return String(cArr2).intern()
            }
            if (useCharInput) {
                decodeState.length = charValues!!.size
                val cArr3 = CharArray(decodeState.length)
                decodeState.index = 0
                while (decodeState.index < decodeState.length) {
                    cArr3[decodeState.index] =
                        (table[charValues[decodeState.length - 1 - decodeState.index].code - offset].code - key).toChar()
                    unwrapCause {
                        val advance = ReflectionCache.lookup(1223906730) ?: ReflectionCache.resolve(
                            ViewConfiguration.getWindowTouchSlop() shr 8,
                            Color.red(0) + 50,
                            ExpandableListView.getPackedPositionType(0L).toChar(),
                            -97655453,
                            false,
                            "",
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                        (advance as Method).invoke(null, decodeState, decodeState)
                    }
                }
                return String(cArr3).intern()
            }
            decodeState.length = codes!!.size
            val cArr4 = CharArray(decodeState.length)
            decodeState.index = 0
            while (decodeState.index < decodeState.length) {
                cArr4[decodeState.index] =
                    (table[codes[decodeState.length - 1 - decodeState.index] - offset].code - key).toChar()
                decodeState.index++
            }
            return String(cArr4).intern()
        }
    }
}
