/*
 * Builds the list of wallets a card can be pushed to. fetchSupportedWallets sends the card and
 * wallet details to the wallet service, stores the returned entries in ProvisioningState, and
 * routes each entry by its channel to one of five builders, each of which can append a
 * VPSupportedWallet. Channel names and log messages come from decodeString, which turns a slice of
 * decodeTable into text through helper methods that MethodResolver finds by id. Some builders ask
 * the passed provisioner or adapter for a live token or token status, while others derive both
 * statuses from the entry's status string through StatusMapper. The result pairs the collected
 * wallets with the service error, if there is one.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceDetail
import com.pelvinex.mobileEnablement.pushProvisioning.VPDeviceType
import com.pelvinex.mobileEnablement.pushProvisioning.VPProvisionStatus
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWallet
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode
import com.pelvinex.mobileEnablement.pushProvisioning.VPToken
import com.pelvinex.mobileEnablement.pushProvisioning.callback2.WalletSupportFetcher
import com.pelvinex.mobileEnablement.pushProvisioning.card.CardProvisioner
import com.pelvinex.mobileEnablement.pushProvisioning.decode.IndexHolder
import com.pelvinex.mobileEnablement.pushProvisioning.MethodResolver
import com.pelvinex.mobileEnablement.pushProvisioning.analytics.StatusMapper
import com.pelvinex.mobileEnablement.pushProvisioning.session.CardAdapter
import com.pelvinex.mobileEnablement.pushProvisioning.wallet.TokenProvisioner
import com.pelvinex.mobileEnablement.pushProvisioning.api.ServiceType
import com.pelvinex.mobileEnablement.pushProvisioning.api.AndroidWalletsService
import com.pelvinex.mobileEnablement.pushProvisioning.api.ServiceFactory
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels.CardInformation
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels.CardProvisionRequest
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels.ProvisionRequest
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels.WalletDetails
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels.WalletsResponse
import com.pelvinex.mobileFoundation.dataProvider.Logger
import com.pelvinex.mobileFoundation.dataProvider.NetworkError
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult
import java.lang.reflect.Method

class DefaultProvisioningSource : WalletSupportFetcher {

    /**
     * Source characters for decodeString; each call reads a contiguous slice of i1 characters
     * starting at offset i2.
     */
    private var decodeTable: CharArray = CharArray(0)
    /**
     * Passed unchanged to the per-character transform in decodeString, once for every decoded
     * character.
     */
    private var decodeKey: Long = 1858780543342402337L

    // Decodes i1 characters of the string table starting at i2 through reflectively resolved helpers into os[0].
    private fun decodeString(i1: Int, i2: Int, c1: Char, os: Array<Any?>) {
        try {
            // k1 keeps the loop index inside an object so the step helper, which receives k1, can
            // advance it; nothing else in either loop changes k1.index, so both loops end only
            // through that call.
            val k1 = IndexHolder()
            val ls = LongArray(i1)
            k1.index = 0
            while (k1.index < i1) {
                val b1 = k1.index
                val c2 = decodeTable[i2 + b1]
                // Each helper is first looked up by id in the cache and is resolved through
                // MethodResolver only when the cache returns null; the resolveMethod arguments are
                // computed at call time from platform queries.
                var o: Any? = MethodResolver.getCachedMethod(783854777)
                if (o == null) {
                    o = MethodResolver.resolveMethod(
                        TextUtils.getCapsMode("", 0, 0),
                        50 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                        (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                        -1671029648, false, "",
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                // Static call with a null receiver: the table character's code goes in and a Long
                // comes out, which feeds the second helper.
                val l = (o as Method).invoke(null, c2.code) as Long
                o = MethodResolver.getCachedMethod(1689128526)
                if (o == null) {
                    o = MethodResolver.resolveMethod(
                        ViewConfiguration.getMaximumDrawingCacheSize() shr 24,
                        50 - Color.alpha(0),
                        Drawable.resolveOpacity(0, 0).toChar(),
                        -697254265, false, "",
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                    )
                }
                // The second helper receives that value, the position b1, decodeKey and the
                // caller's c1; the results stay as Longs until every position has been processed.
                ls[b1] = (o as Method).invoke(null, l, b1.toLong(), decodeKey, c1.code) as Long
                o = MethodResolver.getCachedMethod(-1676047153)
                if (o == null) {
                    val mode = View.MeasureSpec.getMode(0)
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    o = MethodResolver.resolveMethod(
                        mode,
                        51 - elapsedRealtimeNanos.compareTo(0L),
                        TextUtils.getOffsetAfter("", 0).toChar(),
                        784808966, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (o as Method).invoke(null, k1, k1)
            }
            // The second pass reuses the same step helper id to advance k1, which is why k1.index
            // is set back to 0 before it starts.
            val cs = CharArray(i1)
            k1.index = 0
            while (k1.index < i1) {
                // toInt().toChar() keeps only the low 16 bits, so a stored value of 0x10041
                // becomes the char 0x0041.
                cs[k1.index] = ls[k1.index].toInt().toChar()
                var o: Any? = MethodResolver.getCachedMethod(-1676047153)
                if (o == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val maxVolume = AudioTrack.getMaxVolume()
                    o = MethodResolver.resolveMethod(
                        zoomControlsTimeout.compareTo(0L) - 1,
                        (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 49,
                        (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                        784808966, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (o as Method).invoke(null, k1, k1)
            }
            // The text is returned through the one-element array because the function itself
            // returns Unit; every caller reads os[0] and casts it to String.
            os[0] = String(cs)
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
            // rethrowing the cause surfaces the helper's own exception; e itself is thrown when it
            // has no cause.
            throw e.cause ?: e
        }
    }

    /**
     * s and list go into the ProvisionRequest; e1, a1 and b1 may be null and are passed only to
     * the builders of the channels that use them.
     */
    override suspend fun fetchSupportedWallets(
        s: String,
        list: List<WalletDetails>,
        e1: TokenProvisioner?,
        a1: CardProvisioner?,
        information: CardInformation,
        b1: CardAdapter?
    ): Pair<List<VPSupportedWallet>, NetworkError?> {
        // Filled in the order the service lists the wallets; on Failure it is returned still empty
        // together with the error.
        var vpSupportedwallet = mutableListOf<VPSupportedWallet>()
        // use AndroidWalletsService
        val androidWalletsService: AndroidWalletsService =
            ServiceFactory.createService(ServiceType.ANDROID_WALLETS) as AndroidWalletsService

        val request: ProvisionRequest = ProvisionRequest(s, list)

        // The single service call; its outcome chooses one of the three returns below.
        val result : NetworkResult<WalletsResponse> = androidWalletsService.request(request)

        when (result) {
            is NetworkResult.Success -> {
                // map WalletsResponse to List<VPSupportedWallet>
                // populate vp supported wallet
                val v : WalletsResponse = result.result
                // Shared state that is written before any filtering, so entries with unsupported
                // channels are stored too, and every successful call replaces the previous value.
                ProvisioningState.provisioningEntries = v.wallets
                // The label lets a matched branch skip the unsupported-channel log with continue.
                walletLoop@ for (w in v.wallets)
                {
                    val channel = w.channel
                    // Channels are matched by hash first, then against the decoded channel name.
                    when (channel.hashCode()) {
                        -1712043046 -> {
                            // Here and in each branch below, the length, table offset and key
                            // character passed to decodeString are computed from platform calls,
                            // and the decoded text is compared with the channel.
                            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val i3 = (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 7
                            val i4 = 12 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val c2 = ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 43272).toChar()
                            val decoded = arrayOfNulls<Any>(1)
                            decodeString(i3, i4, c2, decoded)
                            // A hash match is not enough on its own: when the text differs,
                            // control leaves the when and the entry is logged as unsupported.
                            if (channel == (decoded[0] as String).intern()) {
                                provisionSamsungPay(w, a1, vpSupportedwallet)
                                continue@walletLoop
                            }
                        }

                        2360965 -> {
                            val i3 = (ViewConfiguration.getEdgeSlop() shr 16) + 4
                            val i4 = ViewConfiguration.getEdgeSlop() shr 16
                            val c2 = (31351 - ExpandableListView.getPackedPositionGroup(0L)).toChar()
                            val decoded = arrayOfNulls<Any>(1)
                            decodeString(i3, i4, c2, decoded)
                            if (channel == (decoded[0] as String).intern()) {
                                addMctcWallet(w, vpSupportedwallet)
                                continue@walletLoop
                            }
                        }

                        2558788 -> {
                            val i3 = Color.blue(0) + 4
                            val i4 = (ViewConfiguration.getTapTimeout() shr 16) + 4
                            val maxVolume = AudioTrack.getMaxVolume()
                            val c2 = (36977 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                            val decoded = arrayOfNulls<Any>(1)
                            decodeString(i3, i4, c2, decoded)
                            if (channel == (decoded[0] as String).intern()) {
                                provisionSwooPay(w, b1, vpSupportedwallet)
                                continue@walletLoop
                            }
                        }

                        2628624 -> {
                            val i3 = 4 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            val i4 = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 8
                            val c2 = TextUtils.getTrimmedLength("").toChar()
                            val decoded = arrayOfNulls<Any>(1)
                            decodeString(i3, i4, c2, decoded)
                            if (channel == (decoded[0] as String).intern()) {
                                addVcehWallet(w, vpSupportedwallet)
                                continue@walletLoop
                            }
                        }

                        2108052025 -> {
                            val i3 = 6 - View.resolveSizeAndState(0, 0, 0)
                            val i4 = TextUtils.getCapsMode("", 0, 0) + 19
                            val c2 = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                            val decoded = arrayOfNulls<Any>(1)
                            decodeString(i3, i4, c2, decoded)
                            if (channel == (decoded[0] as String).intern()) {
                                provisionWithHandler(w, e1, vpSupportedwallet)
                                continue@walletLoop
                            }
                        }
                    }
                    // Reached for hashes that have no branch and for hash matches whose decoded
                    // name differs from the channel; such entries add nothing to the list.
                    Logger.log("Unsupported wallet channel: ${w.channel}")
                }
            }
            is NetworkResult.Failure -> {
                val error = result.error
                // On Failure the loop never runs, so the returned list is always empty here.
                return Pair(vpSupportedwallet, error)
            }
            else -> {

            }
        }

        // Reached after a Success and for any other NetworkResult subtype; the latter also returns
        // an empty list.
        return Pair(vpSupportedwallet, null)
    }

    /**
     * Statuses that match StatusMapper's key become NotAvailable; any other string is converted by
     * statusFromString.
     */
    private fun toProvisionStatus(s: String): VPProvisionStatus {
        return if (StatusMapper.matchesKey(s)) {
            VPProvisionStatus.NotAvailable
        } else {
            StatusMapper.statusFromString(s)
        }
    }

    /**
     * A token is requested from a2 only when the status matches StatusMapper's key; otherwise, or
     * when a2 is null, addWallet builds the token from the status string.
     */
    private suspend fun provisionSamsungPay(
        a1: CardProvisionRequest, a2: CardProvisioner?, list: MutableList<VPSupportedWallet>
    ) {
        if (!StatusMapper.matchesKey(a1.status)) {
            addWallet(
                a1, VPSupportedWalletCode.SamsungPayPushProvision, null, list
            )
        } else {
            addWallet(
                a1, VPSupportedWalletCode.SamsungPayPushProvision, a2?.getToken(), list
            )
        }
        return
    }

    /**
     * Uses the given token when there is one; with null it builds a single CurrentDevice token
     * whose provision status is statusFromString(status) and whose token status is derived from
     * that, so each added wallet carries exactly one token.
     */
    private fun addWallet(
        cardProvisioner: CardProvisionRequest, vPSupportedWalletCode: VPSupportedWalletCode, token: VPToken?, all: MutableList<VPSupportedWallet>
    ) {
        val tokens = if (token != null) {
            listOf(token)
        } else {
            val toPending = StatusMapper.statusFromString(cardProvisioner.status)
            listOf(
                VPToken(
                    VPDeviceType.CurrentDevice,
                    VPDeviceDetail(),
                    StatusMapper.toTokenStatus(toPending),
                    toPending
                )
            )
        }
        all.add(
            VPSupportedWallet(
                vPSupportedWalletCode,
                cardProvisioner.tokenRequestor,
                cardProvisioner.tokenRequestorId,
                cardProvisioner.category,
                cardProvisioner.tokenRequestorLogo,
                cardProvisioner.tokenRequestorEncodedLogo,
                tokens
            )
        )
    }

    /**
     * Adds nothing and only logs when d2 is null or the entry has no tokenInquiryJws; the checks
     * run in that order, so a missing adapter is reported first.
     */
    private suspend fun provisionSwooPay(
        d1: CardProvisionRequest, d2: CardAdapter?, vp : MutableList<VPSupportedWallet>
    ) {
        if (d2 == null) {
            val decoded = arrayOfNulls<Any>(1)
            decodeString(
                52 - View.resolveSize(0, 0),
                122 - Drawable.resolveOpacity(0, 0),
                View.combineMeasuredStates(0, 0).toChar(),
                decoded
            )
            Logger.log((decoded[0] as String).intern())
            return
        }
        val tokenInquiryJws = d1.tokenInquiryJws
        if (tokenInquiryJws == null) {
            val length = PointF.length(0.0f, 0.0f)
            val decoded = arrayOfNulls<Any>(1)
            decodeString(
                50 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                View.getDefaultSize(0, 0) + 72,
                (44733 - android.os.Process.getGidForName("")).toChar(),
                decoded
            )
            Logger.log((decoded[0] as String).intern())
            return
        }
        // The token status comes from the adapter using the JWS, and the provision status is
        // mapped from it, the reverse of addWallet, where the token status is derived from the
        // provision status.
        val tokenStatus = d2.getTokenStatus(tokenInquiryJws)
        val provisionStatus = StatusMapper.toProvisionStatus(tokenStatus)
        vp.add(
            VPSupportedWallet(
                VPSupportedWalletCode.SwooPayPushProvision,
                d1.tokenRequestor,
                d1.tokenRequestorId,
                d1.category,
                d1.tokenRequestorLogo,
                d1.tokenRequestorEncodedLogo,
                listOf(
                    VPToken(
                        VPDeviceType.CurrentDevice,
                        VPDeviceDetail(),
                        tokenStatus,
                        provisionStatus
                    )
                )
            )
        )
    }

    /**
     * Adds one Web token with no device detail, with statuses taken from toProvisionStatus, so a
     * status that matches StatusMapper's key becomes NotAvailable.
     */
    private fun addVcehWallet(d1: CardProvisionRequest, all: MutableList<VPSupportedWallet>) {
        val s2 = toProvisionStatus(d1.status)
        val provisionStatus = s2
        val tokenStatus = StatusMapper.toTokenStatus(provisionStatus)
        all.add(
            VPSupportedWallet(
                VPSupportedWalletCode.VCEHPushProvision,
                d1.tokenRequestor,
                d1.tokenRequestorId,
                d1.category,
                d1.tokenRequestorLogo,
                d1.tokenRequestorEncodedLogo,
                listOf(
                    VPToken(
                        VPDeviceType.Web,
                        null,
                        tokenStatus,
                        provisionStatus
                    )
                )
            )
        )
    }
    /**
     * Same shape as addVcehWallet; only the wallet code differs.
     */
    private fun addMctcWallet(d1: CardProvisionRequest, all: MutableList<VPSupportedWallet>) {
        val s2 = toProvisionStatus(d1.status)
        val provisionStatus = s2
        val tokenStatus = StatusMapper.toTokenStatus(provisionStatus)
        all.add(
            VPSupportedWallet(
                VPSupportedWalletCode.MCTCPushProvision,
                d1.tokenRequestor,
                d1.tokenRequestorId,
                d1.category,
                d1.tokenRequestorLogo,
                d1.tokenRequestorEncodedLogo,
                listOf(
                    VPToken(
                        VPDeviceType.Web,
                        null,
                        tokenStatus,
                        provisionStatus
                    )
                )
            )
        )
    }

    /**
     * Writes d1.billingAddress into the shared ProvisioningState before either branch runs, so
     * when several entries share this channel the last one wins; the token is then taken from
     * h1.requestToken() only when the status matches StatusMapper's key, otherwise it is built
     * from the status string.
     */
    private suspend fun provisionWithHandler(
        d1: CardProvisionRequest, h1: TokenProvisioner?, a1: MutableList<VPSupportedWallet>
    ) {
        ProvisioningState.billingAddress = d1.billingAddress
        if (!StatusMapper.matchesKey(d1.status)) {
            addWallet(d1, VPSupportedWalletCode.GooglePayPushProvision, null, a1)
        } else {
            addWallet(d1, VPSupportedWalletCode.GooglePayPushProvision, h1?.requestToken(), a1)
        }
    }
}
