/*
 * Builds a kotlinx enum serializer for VPPErrorType whose serial name is assembled at runtime by
 * decryptWithKey instead of being written as a literal. createSerializer derives a length,
 * rotation and offset from platform calls. decryptWithKey shifts, transforms, rotates and reverses
 * the characters and puts the result into a one-slot out array. The interned string and
 * VPPErrorType.values() then go to createSimpleEnumSerializer. invoke, the function-type entry
 * point, only delegates to createSerializer. The private counters are updated modulo 128 on each
 * call, but only the parity check in init ever acts on them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pelvinex.mobileenablement.visapaymentpasskey

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.crypto.DecodeBuffer
import app.crypto.MethodLookup
import java.lang.reflect.Method
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

/** Builds the serializer for [VPPErrorType]; the counter fields only carry obfuscation state. */
internal object VPPErrorTypeSerializer : () -> KSerializer<Any> {

    private var decodeSeed: Int = 0
    private var decodeStep: Int = 1
    private var invokeCounter: Int = 0
    private var invokeState: Int = 0
    private var intKey: Int = 0
    private var initState: Int = 0
    private var initCounter: Int = 0

    init {
        initCounter = 1
        invokeState = 1
        initKeys()
        // initState is 0 here, so v2 is 89; 89 % 128 is 89, and because 89 is odd the exception
        // below is not thrown.
        val v2 = initState + 89
        initCounter = v2 % 128
        if (v2 % 2 == 0) {
            throw NullPointerException()
        }
    }

    private fun initKeys() {
        // intKey must be set before decryptWithKey runs, because every character transform passes
        // it to the looked-up method.
        intKey = 771744189
    }

    private fun decryptWithKey(
        encoded: String?,
        length: Int,
        rotation: Int,
        offset: Int,
        reverse: Boolean,
        out: Array<Any?>,
    ) {
        2 % 2
        val source: CharArray?
        if (encoded != null) {
            val next = decodeSeed + 9
            decodeStep = next % 128
            next % 2
            source = encoded.toCharArray()
        } else {
            source = null
        }
        // state carries the loop index, the current source character and the rotation shift, and
        // the reflective helpers read and update it.
        val state = DecodeBuffer()
        var finalBuf = CharArray(length)
        state.index = 0
        // The loop ends only because the second reflective call moves state.index forward; if that
        // call is removed, the loop never terminates.
        while (state.index < length) {
            state.current = source!![state.index]
            // Each character is first shifted by offset; for example, an offset of 189 turns code
            // 10 into code 199 before the keyed transform.
            finalBuf[state.index] = (offset + state.current.code).toChar()
            val position = state.index
            val encodedChar = finalBuf[position]
            val key = intKey
            val transformed: Char
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = key
                args[0] = encodedChar.code
                // lookupCached is tried first, and lookupMethod builds the Method from its
                // arguments and parameter types only when the cache returns null.
                var method = MethodLookup.lookupCached(-1052598401)
                if (method == null) {
                    method = MethodLookup.lookupMethod(
                        Color.rgb(0, 0, 0) + 16777230,
                        ViewConfiguration.getMinimumFlingVelocity() shr 16,
                        (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                        558246529,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                transformed = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                // Method.invoke wraps callee exceptions, so rethrowing the cause surfaces the
                // helper's own exception instead of the reflection wrapper.
                throw e.cause ?: e
            }
            finalBuf[position] = transformed
            // advances state.index
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = state
                args[0] = state
                var method = MethodLookup.lookupCached(-954859072)
                if (method == null) {
                    val uptimeMillis = SystemClock.uptimeMillis()
                    method = MethodLookup.lookupMethod(
                        ExpandableListView.getPackedPositionChild(0L) + 15,
                        1 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1),
                        (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                        655537214,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        // This rotates the buffer left by rotation places; with length 5, shift 2 and "abcde",
        // copy[0..2) moves to the end and copy[2..5) to the front, giving "cdeab". The shift must
        // not exceed length, or arraycopy throws.
        if (rotation > 0) {
            state.shift = rotation
            val copy = CharArray(length)
            System.arraycopy(finalBuf, 0, copy, 0, length)
            System.arraycopy(copy, 0, finalBuf, length - state.shift, state.shift)
            System.arraycopy(copy, state.shift, finalBuf, 0, length - state.shift)
        }
        // Reversal runs after rotation, so the order of these two steps changes the output.
        if (reverse) {
            val next = decodeSeed + 47
            decodeStep = next % 128
            next % 2
            val reversed = CharArray(length)
            state.index = 0
            while (state.index < length) {
                // reversed[i] takes finalBuf[length - i - 1]; for length 3, index 0 reads
                // finalBuf[2].
                reversed[state.index] = finalBuf[length - state.index - 1]
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = state
                    args[0] = state
                    var method = MethodLookup.lookupCached(-954859072)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                        method = MethodLookup.lookupMethod(
                            14 - TextUtils.indexOf("", ""),
                            1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                            (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar(),
                            655537214,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            finalBuf = reversed
        }
        out[0] = String(finalBuf)
    }

    override fun invoke(): KSerializer<Any> {
        2 % 2
        val v2 = invokeState + 81
        invokeCounter = v2 % 128
        v2 % 2
        val v3 = VPPErrorTypeSerializer.createSerializer()
        val v4 = invokeCounter + 95
        invokeState = v4 % 128
        v4 % 2
        return v3
    }

    fun createSerializer(): KSerializer<Any> {
        2 % 2
        val v2 = invokeState + 7
        invokeCounter = v2 % 128
        v2 % 2
        // Shifting the fling velocity right by 16 gives zero for any value under 65536, so length
        // is 57 in that case.
        val length = 57 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
        val rotation = 13 - TextUtils.indexOf("", "", 0)
        val maxVolume = AudioTrack.getMaxVolume()
        // offset is 188 plus the sign of the maximum volume, which is -1, 0 or 1.
        val offset = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 188
        val out = Array<Any?>(1) { null }
        decryptWithKey(
            "",
            length,
            rotation,
            offset,
            true,
            out
        )
        // Interning keeps a single shared instance of the decoded serial name.
        val v3 = (out[0] as String).intern()
        // The order of values() decides which constant each ordinal maps to in the enum
        // serializer.
        val v5: Array<VPPErrorType> = VPPErrorType.values()
        @Suppress("UNCHECKED_CAST")
        val v6 = createSimpleEnumSerializer(v3, v5) as KSerializer<Any>
        val v7 = invokeState + 43
        invokeCounter = v7 % 128
        v7 % 2
        return v6
    }
}
