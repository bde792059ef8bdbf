/*
 * Runs as the coroutine body when fetching supported wallets fails, and turns that failure into an
 * analytics event and a listener callback. It first releases the optional wallet listener. It then
 * builds an EmptyEncryptedPayload error and gets three key strings from decodeString, which
 * returns each one through a one-element array. It reads the card brand from ProvisioningState and
 * reports everything through EventReporter before calling impl.listener.supportedWalletFailure.
 * The companion counters are plain static vars, so every instance and every call reads and
 * rewrites them.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces

import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.pelvinex.mobileEnablement.pushProvisioning.ReflectionCache
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.analytics.EventReporter
import com.pelvinex.mobileEnablement.pushProvisioning.callback2.Releasable
import com.pelvinex.mobileEnablement.pushProvisioning.decode.IndexHolder
import com.pelvinex.mobileEnablement.pushProvisioning.errors3.ErrorMapper
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body run when fetching supported wallets fails: releases the wallet listener,
 * reports an empty encrypted payload error to analytics and notifies the listener.
 *
 * @param fetchWalletListener listener released before the failure is reported
 * @param impl the push provisioning interface whose listener is notified
 */
internal class VisaVCEHPushProvisioningInterfaceImplFetchSupportedWallets2(private val fetchWalletListener: Releasable?, private val impl: VisaVCEHPushProvisioningInterfaceImpl) : suspend (CoroutineScope) -> Unit {

    /**
     * Steps run in a fixed order: release, build the error, report, notify. Analytics therefore
     * records the failure before the listener hears about it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The listener is optional; when it is null the release step is skipped and reporting
        // still happens.
        if (fetchWalletListener != null) {
            // The sum is reduced modulo 128, so flowState stays in 0..127. For example, with
            // flowCounter at 0 the counter is 63, flowState becomes 63, and because 63 is odd
            // control reaches the plain release at the end of this block.
            val counter = flowCounter + 63
            flowState = counter % 128
            if (counter % 2 == 0) {
                fetchWalletListener.release()
                throw NullPointerException()
            }
            fetchWalletListener.release()
        }

        // The single error object supplies the description and code for analytics and is also the
        // object passed to the listener, so both see the same error type.
        val p02 = ErrorMapper.buildError(VPErrorType.EmptyEncryptedPayload)

        // decodeString has no return value; it writes its string into slot 0 of this array, which
        // is then cast to String and interned to get the pooled instance.
        val first = arrayOfNulls<Any>(1)
        decodeString((android.os.Process.myPid() shr 22) + 19, android.os.Process.getGidForName("") + 1, ExpandableListView.getPackedPositionType(0L).toChar(), first)
        val tag = (first[0] as String).intern()

        val second = arrayOfNulls<Any>(1)
        decodeString(22 - SystemClock.currentThreadTimeMillis().compareTo(-1L), (ViewConfiguration.getWindowTouchSlop() shr 8) + 19, (AndroidCharacter.getMirror('0').code - 48).toChar(), second)
        val descriptionKey = (second[0] as String).intern()
        // The description and code are read from the error's type, not stored separately, so they
        // always match the type ErrorMapper chose.
        val description = p02.type.description

        val third = arrayOfNulls<Any>(1)
        decodeString(22 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), ExpandableListView.getPackedPositionGroup(0L) + 40, (41324 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar(), third)
        val codeKey = (third[0] as String).intern()
        val code = p02.type.code

        // When no card information exists, or its brand is null, the brand becomes an empty
        // string, so reportTagged always gets a non-null value.
        val cardInformation = ProvisioningState.cardInformation
        val cardBrand: String
        if (cardInformation != null) {
            // This uses the flowState set above. Continuing the example, 63 + 89 = 152, and 152 %
            // 128 = 24, so flowCounter becomes 24; because 152 is even, the brand is read at the
            // assignment below.
            val counter = flowState + 89
            flowCounter = counter % 128
            if (counter % 2 != 0) {
                cardInformation.cardBrand
                throw NullPointerException()
            }
            cardBrand = cardInformation.cardBrand?.name ?: ""
        } else {
            cardBrand = ""
        }

        // The tag comes first, then two key/value pairs (description and code), then the card
        // brand.
        EventReporter.instance.reportTagged(tag, descriptionKey, description, codeKey, code, cardBrand)
        // The callback receives the interface instance itself together with the same error that
        // was just reported.
        impl.listener.supportedWalletFailure(impl, p02)
    }

    companion object {
        /**
         * decodeCounter and decodeState are stepped inside decodeString in the same way
         * flowCounter and flowState are stepped in invoke.
         */
        private var decodeCounter = 0
        private var decodeState = 1
        private var flowCounter = 0
        private var flowState = 1
        private val encodedChars = charArrayOf()
        /**
         * Passed unchanged to the per-character transform for every position of every decoded
         * string.
         */
        private const val DECODE_KEY = -7739020415441084684L

        /**
         * Decodes an obfuscated string of [length] characters starting at [offset] and stores it in [result][0].
         */
        private fun decodeString(length: Int, offset: Int, mask: Char, result: Array<Any?>) {
            // The first loop computes one Long for each position and the second turns those values
            // into characters. Neither loop body changes holder.index directly; each loop ends
            // only because the reflective call that receives holder advances it.
            val holder = IndexHolder()
            val values = LongArray(length)
            holder.index = 0
            while (holder.index < length) {
                val counter = decodeCounter + 99
                decodeState = counter % 128
                val index = holder.index
                // Both branches do the same three steps (seed, transform, advance); they differ
                // only in how the position in encodedChars is computed.
                if (counter % 2 == 0) {
                    val encoded = encodedChars[offset ushr index]
                    val seed = try {
                        // The Method is looked up by a numeric id and resolved through
                        // ReflectionCache only when the cache has no entry.
                        var method = ReflectionCache.getCached(783854777)
                        if (method == null) {
                            method = ReflectionCache.resolve(AndroidCharacter.getMirror('0').code - 48, TextUtils.lastIndexOf("", '0', 0, 0) + 51, (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(), -1671029648, false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, encoded.code) as Long
                    } catch (e: Throwable) {
                        // Method.invoke wraps exceptions thrown by the target, so the cause is
                        // rethrown to surface the underlying exception rather than the reflection
                        // wrapper.
                        throw e.cause ?: e
                    }
                    // The value for this position combines the seed, the position index,
                    // DECODE_KEY and the mask code.
                    values[index] = try {
                        var method = ReflectionCache.getCached(1689128526)
                        if (method == null) {
                            method = ReflectionCache.resolve(View.MeasureSpec.makeMeasureSpec(0, 0), View.resolveSizeAndState(0, 0, 0) + 50, View.resolveSizeAndState(0, 0, 0).toChar(), -697254265, false, "", arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, seed, index.toLong(), DECODE_KEY, mask.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    try {
                        var method = ReflectionCache.getCached(-1676047153)
                        if (method == null) {
                            method = ReflectionCache.resolve(ExpandableListView.getPackedPositionType(0L), KeyEvent.normalizeMetaState(0) + 50, (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(), 784808966, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                } else {
                    val encoded = encodedChars[offset + index]
                    val seed = try {
                        var method = ReflectionCache.getCached(783854777)
                        if (method == null) {
                            method = ReflectionCache.resolve(ViewConfiguration.getTapTimeout() shr 16, (ViewConfiguration.getEdgeSlop() shr 16) + 50, (48 - AndroidCharacter.getMirror('0').code).toChar(), -1671029648, false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, encoded.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    values[index] = try {
                        var method = ReflectionCache.getCached(1689128526)
                        if (method == null) {
                            method = ReflectionCache.resolve(TextUtils.getOffsetBefore("", 0), TextUtils.indexOf("", '0') + 51, (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(), -697254265, false, "", arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
                        }
                        (method as Method).invoke(null, seed, index.toLong(), DECODE_KEY, mask.code) as Long
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    try {
                        var method = ReflectionCache.getCached(-1676047153)
                        if (method == null) {
                            val packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L)
                            val elapsedRealtime = SystemClock.elapsedRealtime()
                            method = ReflectionCache.resolve(packedPositionGroup, elapsedRealtime.compareTo(0L) + 49, Color.red(0).toChar(), 784808966, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, holder, holder)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            // The second pass keeps only the low 16 bits of each Long, through toInt().toChar(),
            // to form one character per position.
            val chars = CharArray(length)
            holder.index = 0
            while (holder.index < length) {
                chars[holder.index] = values[holder.index].toInt().toChar()
                try {
                    var method = ReflectionCache.getCached(-1676047153)
                    if (method == null) {
                        method = ReflectionCache.resolve(-1 - ImageFormat.getBitsPerPixel(0), 50 - TextUtils.getOffsetAfter("", 0), (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(), 784808966, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val counter = decodeCounter + 99
                decodeState = counter % 128
            }
            // The string is written to slot 0 of the caller's array; invoke casts it back to
            // String.
            result[0] = String(chars)
        }
    }
}
