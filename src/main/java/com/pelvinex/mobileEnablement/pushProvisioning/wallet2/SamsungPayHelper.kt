/*
 * Implements WalletService by keeping the provisioning settings, card id, wallet id and a token in
 * two companion-level maps, stringValues and tokens, which every instance shares. Each getter and
 * setter first builds its map key with decodeString or decodeChars, which write their result into
 * a one-slot out array that the caller casts to String and interns. getSamsungPay and
 * getCardManager build SDK objects through createPartnerInfo, which reads the saved provision
 * request, so saveProvisionRequest must run first for the partner info to carry a service id. The
 * companion initializer calls initKeys before anything else, because both decoders read the round
 * keys and the char table it sets.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.wallet2

import android.content.Context
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Bundle
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.samsung.android.sdk.samsungpay.v2.PartnerInfo
import com.samsung.android.sdk.samsungpay.v2.SamsungPay
import com.samsung.android.sdk.samsungpay.v2.SpaySdk
import com.samsung.android.sdk.samsungpay.v2.card.CardManager
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppCoreInterfaceFactory
import com.pelvinex.mobileEnablement.pushProvisioning.MethodResolver
import com.pelvinex.mobileEnablement.pushProvisioning.VPToken
import com.pelvinex.mobileEnablement.pushProvisioning.decoding.IndexHolder2
import com.pelvinex.mobileEnablement.pushProvisioning.decoding.IndexHolder3
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels
import java.lang.reflect.Method

// Keeps the Samsung Pay settings and provisioned tokens in memory; map keys are decoded at runtime.
class SamsungPayHelper : WalletService {

    /**
     * Stores each non-null field of the provision state under its decoded key and removes that
     * entry when the field is null, so a later getProvisionRequest returns null for any field
     * cleared here. The two fields are handled independently: a null service id does not stop the
     * issuer name from being saved.
     */
    override fun saveProvisionRequest(provisionState: PushProvisioningModels.ProvisionState) {
        val samsungPayServiceId = provisionState.samsungPayServiceId
        if (samsungPayServiceId != null) {
            // Color.red(0) is 0, so the key is 26 characters long. The else branch gets the same
            // 26 from Color.argb(0, 0, 0, 0), so storing and removing address the same entry.
            val keyLength = 26 - Color.red(0)
            val out = arrayOfNulls<Any>(1)
            decodeString("", keyLength, out)
            // The map still matches keys with equals and hashCode, so interning does not change
            // which entry is written.
            stringValues[(out[0] as String).intern()] = samsungPayServiceId
        } else {
            val keyLength = 26 - Color.argb(0, 0, 0, 0)
            val out = arrayOfNulls<Any>(1)
            decodeString("", keyLength, out)
            stringValues.remove((out[0] as String).intern())
            // Each counter update takes the sum modulo 128, so the shared counters stay in 0..127.
            val next = stateIndexPrev + 49
            stateIndex = next % 128
        }
        val samsungPayTspIssuerName = provisionState.samsungPayTspIssuerName
        if (samsungPayTspIssuerName != null) {
            val next = stateIndex + 93
            stateIndexPrev = next % 128
            val out = arrayOfNulls<Any>(1)
            // The issuer-name key is decoded with reverse set to true. getProvisionRequest passes
            // the same arguments, so both methods read and write the same entry.
            decodeChars(true, intArrayOf(), "", out)
            stringValues[(out[0] as String).intern()] = samsungPayTspIssuerName
            val after = stateIndexPrev + 105
            stateIndex = after % 128
            // The early return means the removal below runs only when the issuer name is null.
            return
        }
        val out = arrayOfNulls<Any>(1)
        decodeChars(true, intArrayOf(), "", out)
        stringValues.remove((out[0] as String).intern())
    }

    /**
     * Rebuilds a ProvisionState from the two stored entries. A field is null when nothing was
     * saved under its key or when saveProvisionRequest removed it.
     */
    override fun getProvisionRequest(): PushProvisioningModels.ProvisionState {
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        // Thread CPU time is never below -1, so compareTo(-1L) gives 1 and the key length is 1 +
        // 25 = 26, the same length saveProvisionRequest uses for the service id.
        val keyLength = currentThreadTimeMillis.compareTo(-1L) + 25
        val serviceIdOut = arrayOfNulls<Any>(1)
        decodeString("", keyLength, serviceIdOut)
        val serviceId = stringValues[(serviceIdOut[0] as String).intern()]
        val issuerOut = arrayOfNulls<Any>(1)
        decodeChars(true, intArrayOf(), "", issuerOut)
        val issuerName = stringValues[(issuerOut[0] as String).intern()]
        val request = PushProvisioningModels.ProvisionState(serviceId, issuerName)
        val next = stateIndex + 87
        stateIndexPrev = next % 128
        if (next % 2 == 0) {
            val unused = 29 / 0
        }
        return request
    }

    /**
     * Reads appVersion from the environment configuration that the in-app core factory supplies;
     * the map entry written by setWalletId is not consulted here.
     */
    override fun getWalletId(): String? {
        val next = stateIndex + 33
        stateIndexPrev = next % 128
        return VisaInAppCoreInterfaceFactory.getVisaInAppSdkConfigInterface().getEnvironmentConfiguration().appVersion
    }

    /**
     * Maps a fixed set of keys to constant decoded values. The key's hashCode picks a branch, an
     * equals check against the decoded key confirms the match, and any key that misses falls
     * through to one default value.
     */
    override fun getStoredValue(key: String): String {
        val next = stateIndexPrev + 5
        stateIndex = next % 128
        if (next % 2 != 0) {
            key.hashCode()
            throw NullPointerException()
        }
        // A different key with the same hash code fails the equals check inside its branch and
        // reaches the default, so a hash collision cannot return the wrong value.
        when (key.hashCode()) {
            64920780 -> {
                // The platform double-tap timeout is far below 65536 ms, so shifting right by 16
                // gives 0 and the key is 5 characters long.
                val keyLength = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 5
                val keyOut = arrayOfNulls<Any>(1)
                decodeString("", keyLength, keyOut)
                if (key == (keyOut[0] as String).intern()) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    // uptimeMillis is positive on a running device, so compareTo(0L) gives 1 and
                    // the value length is 1 + 4 = 5.
                    val valueLength = uptimeMillis.compareTo(0L) + 4
                    val valueOut = arrayOfNulls<Any>(1)
                    decodeString("", valueLength, valueOut)
                    return (valueOut[0] as String).intern()
                }
                val after = stateIndex + 67
                stateIndexPrev = after % 128
            }
            399611855 -> {
                // TextUtils.indexOf returns the start offset, 0, when the needle is empty, so this
                // key is 7 characters long.
                val keyLength = TextUtils.indexOf("", "") + 7
                val keyOut = arrayOfNulls<Any>(1)
                decodeString("", keyLength, keyOut)
                if (key == (keyOut[0] as String).intern()) {
                    val valueOut = arrayOfNulls<Any>(1)
                    decodeChars(true, intArrayOf(), "", valueOut)
                    return (valueOut[0] as String).intern()
                }
            }
            1996005113 -> {
                val keyOut = arrayOfNulls<Any>(1)
                // This key is decoded with reverse set to false, the same arguments getCardId and
                // setCardId use.
                decodeChars(false, intArrayOf(), "", keyOut)
                if (key == (keyOut[0] as String).intern()) {
                    val valueOut = arrayOfNulls<Any>(1)
                    decodeChars(false, intArrayOf(), "", valueOut)
                    return (valueOut[0] as String).intern()
                }
            }
        }
        // A measure spec of 0 is UNSPECIFIED, so View.getDefaultSize returns the given size 0 and
        // the default value is 5 characters long.
        val fallbackLength = 5 - View.getDefaultSize(0, 0)
        val fallbackOut = arrayOfNulls<Any>(1)
        decodeString("", fallbackLength, fallbackOut)
        return (fallbackOut[0] as String).intern()
    }

    /**
     * Works like getStoredValue but compares the key against decoded candidates one after another
     * instead of switching on its hash. The counter's parity only chooses the length of the first
     * candidate. The second candidate and the default are tried the same way in both cases.
     */
    override fun getValueFor(key: String): String {
        val next = stateIndexPrev + 35
        stateIndex = next % 128
        if (next % 2 != 0) {
            // getCapsMode returns 0 when no modes are requested, so this branch decodes a
            // 3-character key and the other branch decodes a 4-character key.
            val keyLength = 3 - TextUtils.getCapsMode("", 1, 0)
            val keyOut = arrayOfNulls<Any>(1)
            decodeString("", keyLength, keyOut)
            if (key == (keyOut[0] as String).intern()) {
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                // Once the process has used CPU time, compareTo gives 1 and the value length is 3
                // - 1 = 2. At exactly 0 ms the length would be 3.
                val valueLength = 3 - elapsedCpuTime.compareTo(0L)
                val valueOut = arrayOfNulls<Any>(1)
                decodeString("", valueLength, valueOut)
                return (valueOut[0] as String).intern()
            }
        } else {
            val keyLength = 4 - TextUtils.getCapsMode("", 0, 0)
            val keyOut = arrayOfNulls<Any>(1)
            decodeString("", keyLength, keyOut)
            if (key == (keyOut[0] as String).intern()) {
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                val valueLength = 3 - elapsedCpuTime.compareTo(0L)
                val valueOut = arrayOfNulls<Any>(1)
                decodeString("", valueLength, valueOut)
                return (valueOut[0] as String).intern()
            }
        }
        // getOffsetAfter returns the text length when the offset equals it, which is 0 for empty
        // text, so the second candidate key is 11 characters long.
        val secondKeyLength = 11 - TextUtils.getOffsetAfter("", 0)
        val secondKeyOut = arrayOfNulls<Any>(1)
        decodeString("", secondKeyLength, secondKeyOut)
        if (key == (secondKeyOut[0] as String).intern()) {
            val after = stateIndex + 103
            stateIndexPrev = after % 128
            val result: String
            if (after % 2 == 0) {
                val length = PointF.length(0.0f, 0.0f)
                // PointF.length(0, 0) is 0, so the sign term is 0. This branch asks for 0 × 2 = 0
                // characters, while the other branch adds 2 and asks for 2.
                val valueLength = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) * 2
                val valueOut = arrayOfNulls<Any>(1)
                decodeString("", valueLength, valueOut)
                result = (valueOut[0] as String).intern()
            } else {
                val length = PointF.length(0.0f, 0.0f)
                val valueLength = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 2
                val valueOut = arrayOfNulls<Any>(1)
                decodeString("", valueLength, valueOut)
                result = (valueOut[0] as String).intern()
            }
            val last = stateIndex + 91
            stateIndexPrev = last % 128
            if (last % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }
        // The minimum fling velocity is far below 65536, so the shift gives 0 and the default
        // value is 2 characters long.
        val fallbackLength = 2 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        val fallbackOut = arrayOfNulls<Any>(1)
        decodeString("", fallbackLength, fallbackOut)
        return (fallbackOut[0] as String).intern()
    }

    /**
     * Each call creates a new SamsungPay object from the context and a freshly built PartnerInfo,
     * so it reflects whatever provision request is stored at that moment.
     */
    override fun getSamsungPay(context: Context): SamsungPay {
        val samsungPay = SamsungPay(context, createPartnerInfo())
        val next = stateIndexPrev + 93
        stateIndex = next % 128
        if (next % 2 != 0) {
            val unused = 54 / 0
        }
        return samsungPay
    }

    /**
     * Like getSamsungPay, this builds a new CardManager on each call from the currently stored
     * provision request.
     */
    override fun getCardManager(context: Context): CardManager {
        val cardManager = CardManager(context, createPartnerInfo())
        val next = stateIndexPrev + 29
        stateIndex = next % 128
        if (next % 2 != 0) {
            val unused = 48 / 0
        }
        return cardManager
    }

    /**
     * Looks up a stored string under a decoded key and returns an empty string when no entry
     * exists.
     */
    override fun getDeviceId(): String {
        val next = stateIndex + 15
        stateIndexPrev = next % 128
        val keyName: Any?
        if (next % 2 == 0) {
            val keyLength = 63 shr (ViewConfiguration.getKeyRepeatTimeout() - 1)
            val out = arrayOfNulls<Any>(1)
            decodeString("", keyLength, out)
            keyName = out[0]
        } else {
            // The key-repeat timeout is far below 65536 ms, so this branch decodes a 22-character
            // key.
            val keyLength = 22 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val out = arrayOfNulls<Any>(1)
            decodeString("", keyLength, out)
            keyName = out[0]
        }
        // getOrDefault falls back to an empty string only when the key is absent. A stored value
        // is returned unchanged.
        val orDefault = stringValues.getOrDefault((keyName as String).intern(), "")
        val after = stateIndexPrev + 75
        stateIndex = after % 128
        if (after % 2 != 0) {
            throw NullPointerException()
        }
        return orDefault
    }

    /**
     * Stores the wallet id in the shared string map. A later call with the same decoded key
     * overwrites the earlier value.
     */
    override fun setWalletId(walletId: String) {
        val next = stateIndexPrev + 125
        stateIndex = next % 128
        val keyName: Any?
        if (next % 2 != 0) {
            val keyLength = 9 % (android.os.Process.myTid() - 44)
            val out = arrayOfNulls<Any>(1)
            decodeString("", keyLength, out)
            keyName = out[0]
        } else {
            // myTid shifted right by 22 is 0 for thread ids below 4194304, which gives a
            // 22-character key, the same length as the else branch of getDeviceId.
            val keyLength = 22 - (android.os.Process.myTid() shr 22)
            val out = arrayOfNulls<Any>(1)
            decodeString("", keyLength, out)
            keyName = out[0]
        }
        stringValues[(keyName as String).intern()] = walletId
    }

    /**
     * Returns the token last saved by saveToken under the decoded key. It returns null both when
     * nothing was saved and when null was saved.
     */
    override fun getToken(): VPToken? {
        val next = stateIndexPrev + 17
        stateIndex = next % 128
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // The default scroll friction is positive, so the sign term is 1 and the key length is 14.
        // saveToken's else branch also yields 14 when the drawing cache size is below 2^24.
        val keyLength = 15 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
        val out = arrayOfNulls<Any>(1)
        decodeString("", keyLength, out)
        val orDefault = tokens.getOrDefault((out[0] as String).intern(), null)
        val after = stateIndexPrev + 3
        stateIndex = after % 128
        if (after % 2 != 0) {
            val unused = 41 / 0
        }
        return orDefault
    }

    /**
     * Because tokens accepts null values, saving null keeps an entry that getToken then reads back
     * as null.
     */
    override fun saveToken(token: VPToken?) {
        val next = stateIndex + 21
        stateIndexPrev = next % 128
        val keyName: Any?
        if (next % 2 == 0) {
            val keyLength = 76 shl (ViewConfiguration.getMaximumDrawingCacheSize() shl 71)
            val out = arrayOfNulls<Any>(1)
            decodeString("", keyLength, out)
            keyName = out[0]
        } else {
            // Shifting the maximum drawing cache size right by 24 gives 0 for sizes below
            // 16777216, so the key is 14 characters long.
            val keyLength = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 14
            val out = arrayOfNulls<Any>(1)
            decodeString("", keyLength, out)
            keyName = out[0]
        }
        tokens[(keyName as String).intern()] = token
    }

    /**
     * Reads the card id under the key that setCardId writes; both decode with the same decodeChars
     * arguments. It returns an empty string when no card id was set.
     */
    override fun getCardId(): String {
        val next = stateIndex + 41
        stateIndexPrev = next % 128
        val out = arrayOfNulls<Any>(1)
        decodeChars(false, intArrayOf(), "", out)
        val orDefault = stringValues.getOrDefault((out[0] as String).intern(), "")
        val after = stateIndex + 117
        stateIndexPrev = after % 128
        if (after % 2 == 0) {
            val unused = 23 / 0
        }
        return orDefault
    }

    /**
     * Overwrites any previous card id, because every call decodes the same key.
     */
    override fun setCardId(cardId: String) {
        val next = stateIndexPrev + 111
        stateIndex = next % 128
        val out = arrayOfNulls<Any>(1)
        decodeChars(false, intArrayOf(), "", out)
        stringValues[(out[0] as String).intern()] = cardId
        val after = stateIndex + 71
        stateIndexPrev = after % 128
    }

    /**
     * Packs the service type and the issuer name into a Bundle and wraps them with the service id
     * in a PartnerInfo, which both SDK entry points need. getProvisionRequest is called twice, so
     * the service id and the issuer name come from two separate reads of the map.
     */
    private fun createPartnerInfo(): PartnerInfo {
        val samsungPayServiceId = getProvisionRequest().samsungPayServiceId
        val bundle = Bundle()
        val length = PointF.length(0.0f, 0.0f)
        // PointF.length(0, 0) is 0, so the sign term is 0 and the service-type key is 18
        // characters long.
        val serviceTypeKeyLength = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 18
        val serviceTypeOut = arrayOfNulls<Any>(1)
        decodeString("", serviceTypeKeyLength, serviceTypeOut)
        // toString on the enum constant gives its name, so the bundle holds the name of APP2APP as
        // a string.
        bundle.putString((serviceTypeOut[0] as String).intern(), SpaySdk.ServiceType.APP2APP.toString())
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        // complexToFraction of 0 is 0.0, so the sign term is 0 and the issuer key is 10 characters
        // long.
        val issuerKeyLength = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 10
        val issuerOut = arrayOfNulls<Any>(1)
        decodeString("", issuerKeyLength, issuerOut)
        bundle.putString((issuerOut[0] as String).intern(), getProvisionRequest().samsungPayTspIssuerName)
        // The service id is null here if saveProvisionRequest stored none or removed it.
        val info = PartnerInfo(samsungPayServiceId, bundle)
        val next = stateIndexPrev + 25
        stateIndex = next % 128
        if (next % 2 != 0) {
            val unused = 8 / 0
        }
        return info
    }

    companion object {
        /**
         * These two counters are advanced by decodeString and decodeChars. Each update takes the
         * sum modulo 128.
         */
        private var decoderFlowCounter = 0
        private var decoderFlowSeed = 1
        private var roundKey3: Char = '\u0000'
        private var roundKey2: Char = '\u0000'
        private var roundKey0: Char = '\u0000'
        /**
         * Counters advanced by the instance methods. Every write takes a sum modulo 128, so each
         * stays in 0..127.
         */
        private var stateIndexPrev = 1
        private var roundKey1: Char = '\u0000'
        private var stateIndex = 0
        /**
         * Table of encoded characters that decodeChars transforms one by one before slicing. It is
         * null until initKeys assigns it.
         */
        private var charTable: CharArray? = null
        private var initSeed = 1
        private var initCounter = 0

        /**
         * Companion initializers run in textual order, so initKeys runs before the maps below are
         * created and before any instance method can decode a key.
         */
        init {
            initKeys()
            ExpandableListView.getPackedPositionForGroup(0)
            CdmaCellLocation.convertQuartSecToDecDegrees(0)
            KeyEvent.keyCodeFromString("")
        }

        /**
         * Both maps live in the companion, so every instance shares one store. LinkedHashMap keeps
         * entries in insertion order.
         */
        private val stringValues: MutableMap<String, String> = LinkedHashMap()
        private val tokens: MutableMap<String, VPToken?> = LinkedHashMap()

        init {
            val next = initSeed + 35
            initCounter = next % 128
            if (next % 2 != 0) {
                val unused = 97 / 0
            }
        }

        /**
         * Decodes [encoded] pairwise with a 16-round Feistel cipher whose round functions are looked up
         * reflectively, and stores the first [length] characters in `out[0]`.
         */
        @JvmStatic
        private fun decodeString(encoded: String?, length: Int, out: Array<Any?>) {
            // The flow counters are updated from decoderFlowSeed modulo 128, which keeps them in
            // 0..127.
            var seed = decoderFlowSeed
            val next = seed + 71
            decoderFlowCounter = next % 128
            val source: Any?
            if (encoded != null) {
                seed += 59
                decoderFlowCounter = seed % 128
                if (seed % 2 != 0) {
                    encoded.toCharArray()
                    throw NullPointerException()
                }
                source = encoded.toCharArray()
                val after = decoderFlowSeed + 77
                decoderFlowCounter = after % 128
            } else {
                source = encoded
            }
            // encoded is expected to be non-null; the cast to CharArray needs an array here.
            val chars = source as CharArray
            val position = IndexHolder2()
            val result = CharArray(chars.size)
            position.index = 0
            val pair = CharArray(2)
            // The text is decoded two characters at a time, so it is expected to have an even
            // length. result has the full decoded length, and only its first length characters are
            // returned.
            while (position.index < chars.size) {
                pair[0] = chars[position.index]
                pair[1] = chars[position.index + 1]
                // sum is the round constant. It starts at 58224 and drops by 40503 after each
                // round, so rounds one to three use 58224, 17721 and -22782. The same sequence
                // must be kept for decoding to invert encoding.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val right = pair[1]
                    val left = pair[0]
                    // mixed adds the round constant to the left half and XORs it with a term built
                    // from the left half shifted by 4 and a key derived from roundKey0. The
                    // toInt().toChar() chain keeps only the low 16 bits of that key.
                    val mixed = (left.code + sum) xor
                        ((left.code shl 4) + (roundKey0.code.toLong() xor 0x2b3e464a2a19f216L).toInt().toChar().code)
                    val shifted = left.code ushr 5
                    val key = roundKey1
                    val decoded = try {
                        // The round function is resolved once through MethodResolver and then
                        // served from its cache under the same id. Both half-updates of a round
                        // call that same method.
                        var method: Any? = MethodResolver.cachedMethod(-311475020)
                        if (method == null) {
                            val longPressTimeout = ViewConfiguration.getLongPressTimeout() shr 16
                            val minVolume = AudioTrack.getMinVolume()
                            method = MethodResolver.resolveMethod(
                                longPressTimeout,
                                (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 50,
                                (ViewConfiguration.getTapTimeout() shr 16).toChar(), 1605497981, false, "",
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (method as Method).invoke(null, right.code, mixed, shifted, key.code) as Char
                    } catch (throwable: Throwable) {
                        // Errors raised inside the invoked method arrive wrapped by reflection.
                        // Rethrowing the cause passes the original exception to the caller.
                        throw throwable.cause ?: throwable
                    }
                    // The new right half feeds the second half-update, so the two halves are
                    // rewritten in turn within each round.
                    pair[1] = decoded
                    val nextLeft = pair[0]
                    // The second half-update mirrors the first, with roundKey2 in the mixing term
                    // and roundKey3 passed to the round function.
                    val nextMixed = (decoded.code + sum) xor
                        ((decoded.code shl 4) + (roundKey2.code.toLong() xor 0x2b3e464a2a19f216L).toInt().toChar().code)
                    val nextShifted = decoded.code ushr 5
                    val nextKey = roundKey3
                    val nextDecoded = try {
                        var method: Any? = MethodResolver.cachedMethod(-311475020)
                        if (method == null) {
                            method = MethodResolver.resolveMethod(
                                KeyEvent.getDeadChar(0, 0),
                                (ViewConfiguration.getScrollDefaultDelay() shr 16) + 50,
                                (ViewConfiguration.getTouchSlop() shr 8).toChar(), 1605497981, false, "",
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (method as Method).invoke(null, nextLeft.code, nextMixed, nextShifted, nextKey.code) as Char
                    } catch (throwable: Throwable) {
                        throw throwable.cause ?: throwable
                    }
                    pair[0] = nextDecoded
                    sum -= 40503
                    round++
                }
                // The finished pair is written back at the current position before the position
                // moves on.
                result[position.index] = pair[0]
                result[position.index + 1] = pair[1]
                try {
                    // The loop relies on this reflective call, given the IndexHolder2 as both
                    // arguments, to move position.index forward; nothing else in the loop changes
                    // it.
                    var advance: Any? = MethodResolver.cachedMethod(1106906578)
                    if (advance == null) {
                        val packedPositionType = ExpandableListView.getPackedPositionType(0L)
                        val nameLength = 50 - View.resolveSize(0, 0)
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        advance = MethodResolver.resolveMethod(
                            packedPositionType, nameLength,
                            (elapsedRealtime.compareTo(0L) - 1).toChar(),
                            -215696101, false, "", arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (advance as Method).invoke(null, position, position)
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
            }
            // String(result, 0, length) throws if length exceeds the decoded size, so each
            // caller's length must not exceed the length of the encoded text.
            out[0] = String(result, 0, length)
        }

        /**
         * Decodes a slice of [charTable] described by [params] (offset, count, shift, rotation), optionally
         * masked by [mask], rotated and reversed, and stores the result in `out[0]`.
         */
        @JvmStatic
        private fun decodeChars(reverse: Boolean, params: IntArray, mask: String?, out: Array<Any?>) {
            val maskBytes: ByteArray? = if (mask != null) mask.toByteArray(charset("")) else null
            val position = IndexHolder3()
            // params holds offset, count, shift and rotation in that order.
            val offset = params[0]
            val count = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table: CharArray? = charTable
            // If a table is present, every character passes through a reflective per-character
            // method into a new array. charTable itself is left unchanged, so each call repeats
            // this work.
            if (table != null) {
                val size = table.size
                val decodedTable = CharArray(size)
                for (i in 0 until size) {
                    val next = decoderFlowCounter + 51
                    decoderFlowSeed = next % 128
                    val current = table[i]
                    val decoded = try {
                        var method: Any? = MethodResolver.cachedMethod(783646240)
                        if (method == null) {
                            val drawingCacheSize = ViewConfiguration.getMaximumDrawingCacheSize() shr 24
                            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                            method = MethodResolver.resolveMethod(
                                drawingCacheSize,
                                51 - globalActionKeyTimeout.compareTo(0L),
                                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(), -1670656279, false, "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (method as Method).invoke(null, current.code) as Char
                    } catch (throwable: Throwable) {
                        throw throwable.cause ?: throwable
                    }
                    decodedTable[i] = decoded
                }
                table = decodedTable
            }
            // The steps run in a fixed order: table decode, slice, mask, rotation, reversal and
            // shift. Changing the order changes the output.
            var chars = CharArray(count)
            // Copies count characters starting at offset from the decoded table.
            System.arraycopy(table, offset, chars, 0, count)
            if (maskBytes != null) {
                val masked = CharArray(count)
                position.index = 0
                var previous = '\u0000'
                while (position.index < count) {
                    if (maskBytes[position.index].toInt() == 1) {
                        val next = decoderFlowSeed + 91
                        decoderFlowCounter = next % 128
                        val at = position.index
                        val current = chars[position.index]
                        val decoded = try {
                            var method: Any? = MethodResolver.cachedMethod(-951008186)
                            if (method == null) {
                                val longPressTimeout = ViewConfiguration.getLongPressTimeout() shr 16
                                val nameLength = TextUtils.lastIndexOf("", '0', 0, 0) + 51
                                val minVolume = AudioTrack.getMinVolume()
                                method = MethodResolver.resolveMethod(
                                    longPressTimeout, nameLength,
                                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                                    1972270223, false, "",
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (throwable: Throwable) {
                            throw throwable.cause ?: throwable
                        }
                        masked[at] = decoded
                    } else {
                        val at = position.index
                        val current = chars[position.index]
                        val decoded = try {
                            var method: Any? = MethodResolver.cachedMethod(1568951748)
                            if (method == null) {
                                val scrollFriction = ViewConfiguration.getScrollFriction()
                                method = MethodResolver.resolveMethod(
                                    (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) - 1,
                                    49 - ImageFormat.getBitsPerPixel(0),
                                    (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(), -279249651, false,
                                    "", arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (throwable: Throwable) {
                            throw throwable.cause ?: throwable
                        }
                        masked[at] = decoded
                    }
                    // previous takes the decoded output, not the input character, which chains
                    // each position to the result before it.
                    previous = masked[position.index]
                    try {
                        // As in decodeString, this reflective call is what moves position.index
                        // forward, with the holder passed as both arguments.
                        var advance: Any? = MethodResolver.cachedMethod(77039811)
                        if (advance == null) {
                            advance = MethodResolver.resolveMethod(
                                Color.blue(0), 49 - TextUtils.lastIndexOf("", '0'),
                                TextUtils.indexOf("", "").toChar(), -1236715510, false, "",
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                            )
                        }
                        (advance as Method).invoke(null, position, position)
                    } catch (throwable: Throwable) {
                        throw throwable.cause ?: throwable
                    }
                }
                chars = masked
            }
            // Rotates left by rotation: with count 5 and rotation 2, split is 3, so abcde becomes
            // cdeab.
            if (rotation > 0) {
                val copy = CharArray(count)
                System.arraycopy(chars, 0, copy, 0, count)
                val split = count - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Reverses the characters, with position i taking chars[count - i - 1]: abc becomes
            // cba.
            if (reverse) {
                val next = decoderFlowCounter + 83
                decoderFlowSeed = next % 128
                val reversed = CharArray(count)
                var i = 0
                while (true) {
                    position.index = i
                    if (position.index >= count) {
                        break
                    }
                    reversed[position.index] = chars[count - position.index - 1]
                    i = position.index + 1
                }
                chars = reversed
            }
            // Subtracts shift from every character code, read again from params[2]. For example,
            // shift 3 turns 'd' into 'a'.
            if (shift > 0) {
                position.index = 0
                while (position.index < count) {
                    chars[position.index] = (chars[position.index].code - params[2]).toChar()
                    position.index++
                }
            }
            // Unlike decodeString, the whole array is returned, with no length cut.
            out[0] = String(chars)
        }

        @JvmStatic
        internal fun initKeys() {
            roundKey2 = '\u7e52'
            roundKey3 = '\u7348'
            roundKey0 = '\u3093'
            roundKey1 = '\u6b11'
            charTable = charArrayOf()
        }
    }
}
