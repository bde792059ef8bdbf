/*
 * Turns numeric push-provisioning error codes into a name, a message, a combined description and a
 * VPErrorType, and reads token status, result and id from a PushTokenizeResult. Names and messages
 * are not kept as literals. When the object initialises, the character table is filled first, and
 * then both maps are built by calling decode once per code, so decode depends on the table already
 * being in place. Lookups by code read those maps and fall back to a decoded default string for
 * codes they lack. decode runs each table character through three methods obtained from
 * MethodResolver, sharing one IndexHolder with them to step through positions.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.errors2

import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.google.android.gms.tapandpay.issuer.PushTokenizeResult
import com.pelvinex.mobileEnablement.pushProvisioning.MethodResolver
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.util.IndexHolder

import java.lang.reflect.Method
import java.nio.ByteBuffer

/**
 * As a Kotlin object, its properties initialise once, in declaration order, on first use of any
 * member. An exception thrown by decode during that step surfaces as an initialisation error, and
 * later uses of the object fail as well.
 */
object ErrorCodeMapper {

    /**
     * Passed unchanged as the third argument to the transform method for every character of every
     * string, so changing it alters all decoded text.
     */
    private const val SEED = 5561101059683873912L

    // Encoded character table read by decode()
    private val table: CharArray =
        CharArray(2472).also {
            // asCharBuffer reads the bytes two at a time as big-endian chars, the ByteBuffer
            // default, and copies exactly 2472 of them. decode reads index offset plus position,
            // so every slice requested in this file must end before 2472.
            ByteBuffer.wrap("".toByteArray(Charsets.ISO_8859_1)).asCharBuffer().get(it, 0, 2472)
        }

    /**
     * Its keys are exactly the codes that toErrorType maps, so every known code has a name here.
     * Each decoded value is interned, so equal strings share one instance.
     */
    private val names: Map<Int, String> =
        mapOf(
            15002 to decode(28 - (Process.myTid() shr 22), 60 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L), (6211 - KeyEvent.normalizeMetaState(0)).toChar()).intern(),
            15003 to decode(27 - TextUtils.indexOf("", "", 0, 0), 87 - Color.blue(0), View.getDefaultSize(0, 0).toChar()).intern(),
            15004 to decode(31 - (ViewConfiguration.getLongPressTimeout() shr 16), (ViewConfiguration.getScrollBarSize() shr 8) + 114, (56020 - sign(ViewConfiguration.getScrollFriction())).toChar()).intern(),
            15005 to decode(30 - sign(AudioTrack.getMaxVolume()), Gravity.getAbsoluteGravity(0, 0) + 145, (sign(AudioTrack.getMinVolume()) + 25815).toChar()).intern(),
            15009 to decode((ViewConfiguration.getWindowTouchSlop() shr 8) + 23, 173 - TextUtils.lastIndexOf("", '0', 0), (sign(PointF.length(0f, 0f)) + 5350).toChar()).intern(),
            15019 to decode((Process.myPid() shr 22) + 27, 197 - Color.green(0), ((ViewConfiguration.getFadingEdgeLength() shr 16) + 65278).toChar()).intern(),
            15021 to decode(39 - ((Process.getThreadPriority(0) + 20) shr 6), -16776992 - Color.rgb(0, 0, 0), (Color.red(0) + 36014).toChar()).intern(),
            15022 to decode(View.getDefaultSize(0, 0) + 33, 264 - SystemClock.elapsedRealtimeNanos().compareTo(0L), (AndroidCharacter.getMirror('0').code + 14966).toChar()).intern(),
            15023 to decode(35 - Color.alpha(0), (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 296, Color.alpha(0).toChar()).intern(),
            15024 to decode(TextUtils.lastIndexOf("", '0') + 27, Drawable.resolveOpacity(0, 0) + 331, (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()).intern(),
            15025 to decode(((Process.getThreadPriority(0) + 20) shr 6) + 37, TextUtils.getCapsMode("", 0, 0) + 357, (1 - sign(AudioTrack.getMaxVolume())).toChar()).intern(),
            15026 to decode(48 - Color.green(0), 394 - sign(TypedValue.complexToFraction(0, 0f, 0f)), (23497 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()).intern(),
            15027 to decode(30 - (Process.myTid() shr 22), SystemClock.elapsedRealtime().compareTo(0L) + 441, (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 27862).toChar()).intern(),
            15028 to decode(44 - SystemClock.elapsedRealtimeNanos().compareTo(0L), 472 - View.MeasureSpec.getMode(0), View.MeasureSpec.getSize(0).toChar()).intern(),
            15029 to decode(33 - (ViewConfiguration.getScrollBarSize() shr 8), ExpandableListView.getPackedPositionChild(0L) + 516, ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar()).intern(),
            15030 to decode(TextUtils.indexOf("", '0', 0, 0) + 36, TextUtils.indexOf("", '0', 0) + 549, (Process.getElapsedCpuTime().compareTo(0L) + 65166).toChar()).intern(),
            15031 to decode(50 - Color.blue(0), 583 - (ViewConfiguration.getKeyRepeatDelay() shr 16), (ViewConfiguration.getPressedStateDuration() shr 16).toChar()).intern(),
            15032 to decode(SystemClock.elapsedRealtime().compareTo(0L) + 48, TextUtils.lastIndexOf("", '0') + 634, ExpandableListView.getPackedPositionType(0L).toChar()).intern(),
            15033 to decode(Color.argb(0, 0, 0, 0) + 49, 682 - TextUtils.indexOf("", "", 0, 0), TextUtils.getTrimmedLength("").toChar()).intern(),
            15034 to decode(TextUtils.indexOf("", '0', 0) + 44, Gravity.getAbsoluteGravity(0, 0) + 731, (((Process.getThreadPriority(0) + 20) shr 6) + 32529).toChar()).intern(),
            15035 to decode(21 - SystemClock.uptimeMillis().compareTo(0L), 773 - TextUtils.indexOf("", '0', 0), (ViewConfiguration.getTouchSlop() shr 8).toChar()).intern(),
        )

    /**
     * Built right after names, with the same 21 keys. getMessage and describe read it.
     */
    private val messages: Map<Int, String> =
        mapOf(
            15002 to decode(View.combineMeasuredStates(0, 0) + 26, 795 - SystemClock.currentThreadTimeMillis().compareTo(-1L), (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()).intern(),
            15003 to decode(33 - Process.getGidForName(""), KeyEvent.getModifierMetaStateMask().toByte() + 821, (KeyEvent.getModifierMetaStateMask().toByte() + 35700).toChar()).intern(),
            15004 to decode(ExpandableListView.getPackedPositionChild(0L) + 69, (Process.myTid() shr 22) + 854, (-1 - MotionEvent.axisFromString("")).toChar()).intern(),
            15005 to decode(74 - (ViewConfiguration.getScrollDefaultDelay() shr 16), Color.alpha(0) + 922, (29796 - SystemClock.elapsedRealtimeNanos().compareTo(0L)).toChar()).intern(),
            15009 to decode(MotionEvent.axisFromString("") + 194, 995 - TextUtils.lastIndexOf("", '0'), (58381 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar()).intern(),
            15019 to decode(KeyEvent.getModifierMetaStateMask().toByte() + 42, (ViewConfiguration.getTapTimeout() shr 16) + 1189, TextUtils.indexOf("", "").toChar()).intern(),
            15021 to decode(68 - (ViewConfiguration.getKeyRepeatDelay() shr 16), 1230 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), (MotionEvent.axisFromString("") + 1).toChar()).intern(),
            15022 to decode(48 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), Color.blue(0) + 1298, Color.blue(0).toChar()).intern(),
            15023 to decode(44 - Process.getGidForName(""), 1346 - View.combineMeasuredStates(0, 0), (27533 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()).intern(),
            15024 to decode((ViewConfiguration.getTapTimeout() shr 16) + 62, (Process.myTid() shr 22) + 1391, (21864 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar()).intern(),
            15025 to decode(181 - SystemClock.elapsedRealtimeNanos().compareTo(0L), View.MeasureSpec.getSize(0) + 1453, (ExpandableListView.getPackedPositionChild(0L) + 11730).toChar()).intern(),
            15026 to decode(113 - ImageFormat.getBitsPerPixel(0), Gravity.getAbsoluteGravity(0, 0) + 1633, (1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar()).intern(),
            15027 to decode(SystemClock.uptimeMillis().compareTo(0L) + 186, 1747 - KeyEvent.getDeadChar(0, 0), (38499 - View.resolveSize(0, 0)).toChar()).intern(),
            15028 to decode(45 - (KeyEvent.getMaxKeyCode() shr 16), (ViewConfiguration.getScrollDefaultDelay() shr 16) + 1934, (24876 - (ViewConfiguration.getScrollBarSize() shr 8)).toChar()).intern(),
            15029 to decode(((Process.getThreadPriority(0) + 20) shr 6) + 52, 1979 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), (sign(AudioTrack.getMaxVolume()) - 1).toChar()).intern(),
            15030 to decode((ViewConfiguration.getJumpTapTimeout() shr 16) + 85, TextUtils.getTrimmedLength("") + 2031, (41948 - Color.alpha(0)).toChar()).intern(),
            15031 to decode(42 - MotionEvent.axisFromString(""), (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 2116, (55153 - Color.blue(0)).toChar()).intern(),
            15032 to decode(View.resolveSizeAndState(0, 0, 0) + 101, sign(AudioTrack.getMaxVolume()) + 2158, (Drawable.resolveOpacity(0, 0) + 64041).toChar()).intern(),
            15033 to decode(75 - (ViewConfiguration.getDoubleTapTimeout() shr 16), View.MeasureSpec.makeMeasureSpec(0, 0) + 2260, (MotionEvent.axisFromString("") + 1).toChar()).intern(),
            15034 to decode(77 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L), 2335 - (ViewConfiguration.getJumpTapTimeout() shr 16), TextUtils.indexOf("", "").toChar()).intern(),
            15035 to decode(Color.green(0) + 60, 2412 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24), (TextUtils.indexOf("", '0') + 60029).toChar()).intern(),
        )

    /**
     * Maps a float to 1, 0 or -1. Both 0f and -0f give 0 because -0f == 0f is true. NaN fails both
     * tests and gives -1.
     */
    private fun sign(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

    // Decodes `length` characters of the table starting at `offset`, using reflectively resolved helpers
    private fun decode(length: Int, offset: Int, key: Char): String {
        // Reflective calls and casts can throw inside this block; the catch below rethrows the
        // underlying cause.
        try {
            // The holder's index is the loop counter for both passes, and it is handed to the
            // advance method rather than incremented here.
            val holder = IndexHolder()
            // Transformed values stay as Long until the second pass narrows them to chars.
            val values = LongArray(length)
            holder.index = 0
            // Nothing in this method increments holder.index. The loop moves on only through the
            // advance call at the end of each iteration.
            while (holder.index < length) {
                val position = holder.index
                // The character at offset plus position in the table. The offsets used by the maps
                // and the default lookups choose which slice is read.
                val encoded = table[offset + position]
                // MethodResolver.lookup is tried first. A null result makes the code call resolve
                // with the id and an int parameter signature.
                var widen = MethodResolver.lookup(783854777)
                if (widen == null) {
                    widen = MethodResolver.resolve(
                        ViewConfiguration.getDoubleTapTimeout() shr 16,
                        TextUtils.getTrimmedLength("") + 50,
                        (Process.myPid() shr 22).toChar(),
                        -1671029648, false, "",
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
                    )
                }
                // Invoked with a null receiver, so the resolved method is called as a static
                // method. Its result is cast to Long, and any other return type throws
                // ClassCastException.
                val widened = (widen as Method).invoke(null, encoded.code) as Long
                var transform = MethodResolver.lookup(1689128526)
                if (transform == null) {
                    transform = MethodResolver.resolve(
                        TextUtils.lastIndexOf("", '0', 0) + 1,
                        TextUtils.indexOf("", '0', 0) + 51,
                        sign(PointF.length(0f, 0f)).toChar(),
                        -697254265, false, "",
                        arrayOf<Class<*>>(Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
                    )
                }
                // The transform gets the widened character, its position, SEED and the key's code,
                // and stores its Long result at the same position.
                values[position] = (transform as Method).invoke(null, widened, position.toLong(), SEED, key.code) as Long
                // Called with the holder as both arguments after each character. It is resolved
                // with an (Object, Object) signature and its result is ignored.
                var advance = MethodResolver.lookup(-1676047153)
                if (advance == null) {
                    advance = MethodResolver.resolve(
                        ImageFormat.getBitsPerPixel(0) + 1,
                        50 - ((Process.getThreadPriority(0) + 20) shr 6),
                        (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                        784808966, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    )
                }
                (advance as Method).invoke(null, holder, holder)
            }
            // Second pass: the index is reset to 0 so the same advance method walks the values
            // again.
            val chars = CharArray(length)
            holder.index = 0
            while (holder.index < length) {
                // Narrowing through Int to Char keeps only the low 16 bits. For example, 0x10041L
                // becomes 0x10041 and then 'A' (0x41).
                chars[holder.index] = values[holder.index].toInt().toChar()
                var advance = MethodResolver.lookup(-1676047153)
                if (advance == null) {
                    advance = MethodResolver.resolve(
                        Gravity.getAbsoluteGravity(0, 0),
                        50 - ExpandableListView.getPackedPositionType(0L),
                        (Color.rgb(0, 0, 0) + 16777216).toChar(),
                        784808966, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java),
                    )
                }
                (advance as Method).invoke(null, holder, holder)
            }
            // A new string on each call. Callers intern it themselves.
            return String(chars)
        } catch (t: Throwable) {
            // Method.invoke wraps an exception thrown by the target in InvocationTargetException.
            // Rethrowing its cause hands callers the original exception, and a throwable without a
            // cause is rethrown as is.
            throw t.cause ?: t
        }
    }

    /**
     * A code missing from names is decoded again from a fixed default slice on every call. The
     * result is interned, so repeated unknown codes share one string.
     */
    fun getName(code: Int): String =
        names[code] ?: decode(
            (ViewConfiguration.getTapTimeout() shr 16) + 19,
            Color.red(0),
            (ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 56032).toChar(),
        ).intern()

    /**
     * Works like getName but reads messages, with its own default slice and key.
     */
    fun getMessage(code: Int): String =
        messages[code] ?: decode(
            19 - TextUtils.indexOf("", "", 0, 0),
            19 - sign(PointF.length(0f, 0f)),
            (34813 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar(),
        ).intern()

    /**
     * For example, describe(15002) gives "15002: " followed by getName(15002), ": " and
     * getMessage(15002). An unknown code still gets both default strings.
     */
    fun describe(code: Int): String = "$code: ${getName(code)}: ${getMessage(code)}"

    /**
     * when compares by value, so the order of branches does not matter, including 15019 placed
     * near the end. Any other code, such as 15020, gives UnknownErrorOccured.
     */
    fun toErrorType(code: Int): VPErrorType =
        when (code) {
            15002 -> VPErrorType.TapAndPayNoActiveWallet
            15003 -> VPErrorType.TapAndPayTokenNotFound
            15004 -> VPErrorType.TapAndPayInvalidTokenState
            15005 -> VPErrorType.TapAndPayAttestationError
            15009 -> VPErrorType.TapAndPayUnavailable
            15021 -> VPErrorType.TapAndPayIneligibleForTokenization
            15022 -> VPErrorType.TapAndPayTokenizationDeclined
            15023 -> VPErrorType.TapAndPayCheckEligibilityError
            15024 -> VPErrorType.TapAndPayTokenizeError
            15025 -> VPErrorType.TapAndPayTokenActivationRequired
            15026 -> VPErrorType.TapAndPayPaymentCredentialsDeliveryTimeout
            15027 -> VPErrorType.CancelledByUser
            15028 -> VPErrorType.TapAndPayEnrollForVirtualCardsFailed
            15029 -> VPErrorType.TapAndPayUserNotEligibleAge
            15030 -> VPErrorType.TapAndPaySaveCardNotAttempted
            15031 -> VPErrorType.TapAndPayVirtualCardsEnrollmentNotAttempted
            15032 -> VPErrorType.TapAndPayPaymentCredentialsGenerationFailed
            15033 -> VPErrorType.TapAndPayIneligibleForAuxiliaryTokenization
            15034 -> VPErrorType.TapAndPayAuxiliaryTokenizationDeclined
            15019 -> VPErrorType.TapAndPaySaveCardError
            15035 -> VPErrorType.TapAndPayMseBusy
            else -> VPErrorType.UnknownErrorOccured
        }

    /**
     * Reads only the first tokenization outcome. A null result, null outcome list, or null first
     * outcome gives null.
     */
    fun getTokenStatus(result: PushTokenizeResult?): Int? = result?.tokenizationOutcomes?.get(0)?.tokenStatus

    fun resolveTokenId(result: PushTokenizeResult?, intent: Intent?): String? {
        // As in getTokenStatus, only the first outcome is consulted, and nulls along the chain
        // give null.
        val tokenizationOutcome = result?.tokenizationOutcomes?.get(0)
        // The extra key is decoded on each call. takeIf turns an empty extra into null, so an
        // empty string never wins over the outcome's id.
        val issuerTokenId =
            intent?.getStringExtra(
                decode(
                    21 - View.MeasureSpec.getSize(0),
                    37 - TextUtils.indexOf("", '0'),
                    TextUtils.getCapsMode("", 0, 0).toChar(),
                ).intern(),
            )?.takeIf { it.isNotEmpty() }

        // An id from the intent takes precedence. Otherwise the first outcome's issuerTokenId is
        // used, and null is returned when neither is present.
        val resolvedTokenId = issuerTokenId ?: tokenizationOutcome?.issuerTokenId
        return resolvedTokenId
    }

    /**
     * A null result gives null. Otherwise the result follows the same first-outcome chain as
     * getTokenStatus, so a null list or outcome also gives null.
     */
    fun getTokenResult(result: PushTokenizeResult?): Boolean? =
        if (result == null) {
            null
        } else {
            result.tokenizationOutcomes?.get(0)?.tokenResult
        }
}
