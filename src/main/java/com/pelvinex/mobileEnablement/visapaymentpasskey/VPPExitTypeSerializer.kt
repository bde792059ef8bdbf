/*
 * Builds a kotlinx enum serializer for VPPExitType whose serial name is produced at runtime by
 * decryptWithKey. createSerializer derives a token and a length from platform calls, then passes
 * them with two key strings to decryptWithKey. decryptWithKey copies the keys into two working
 * buffers, adjusts them with the token and length, and then XORs each source character with a
 * key-buffer entry and constant-derived terms, using reflectively looked-up helpers on a shared
 * CharCursor. The resulting string is interned and handed to createSimpleEnumSerializer together
 * with VPPExitType.values(). invoke delegates to createSerializer, and both update the modulo-128
 * counters.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.pelvinex.mobileenablement.visapaymentpasskey

import android.graphics.Color
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import app.crypto.CharCursor
import app.crypto.MethodLookup
import java.lang.reflect.Method
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

/** Builds the serializer for [VPPExitType]; the counter fields only carry obfuscation state. */
internal object VPPExitTypeSerializer : () -> KSerializer<Any> {

    private var decodeSeed: Int = 0
    private var decodeStep: Int = 1
    private var longKey: Long = 0
    private var invokeCounter: Int = 0
    private var invokeState: Int = 1
    private var intKey: Int = 0
    private var charKey: Char = '\u0000'
    private var initState: Int = 1
    private var initCounter: Int = 0

    init {
        initKeys()
        // initState starts at 1, so i is 110, which is even, and the exception below is not
        // thrown.
        val i = initState + 109
        initCounter = i % 128
        if (i % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
    }

    private fun initKeys() {
        // These three keys feed the XOR at the end of each decoding step, so initKeys must run
        // before any decoding.
        longKey = 1999883258074913735L
        intKey = -879997368
        charKey = '\u5bc7'
    }

    private fun decryptWithKey(
        encoded: String?,
        token: Char,
        length: Int,
        base1: String?,
        base2: String?,
        out: Array<Any?>,
    ) {
        2 % 2
        val v1 = base2?.toCharArray()
        val keySource: CharArray?
        if (base1 != null) {
            val next = decodeStep + 21
            decodeSeed = next % 128
            next % 2
            keySource = base1.toCharArray()
        } else {
            keySource = null
        }
        val source = encoded?.toCharArray()
        val cursor = CharCursor()
        // base1 and base2 are required to be non-null here, and the null case above only delays
        // the failure to this point.
        val keyLength = keySource!!.size
        val buffer0 = CharArray(keyLength)
        val otherLength = v1!!.size
        val buffer1 = CharArray(otherLength)
        System.arraycopy(keySource, 0, buffer0, 0, keyLength)
        System.arraycopy(v1, 0, buffer1, 0, otherLength)
        // Only the first entry of buffer0 is mixed with the token, and only the third entry of
        // buffer1 is offset by length; base2 is passed as four characters, so index 2 exists.
        buffer0[0] = (buffer0[0].code xor token.code).toChar()
        buffer1[2] = (buffer1[2].code + length).toChar()
        val sourceLength = source!!.size
        val finalBuf = CharArray(sourceLength)
        cursor.index = 0
        // Unlike the loop in the other serializer, this one advances cursor.index itself at the
        // bottom of each pass.
        while (cursor.index < sourceLength) {
            val position: Int
            val target: Int
            try {
                val args = arrayOf<Any?>(cursor)
                var method = MethodLookup.lookupCached(-1388374442)
                if (method == null) {
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    method = MethodLookup.lookupMethod(
                        13 - KeyEvent.getModifierMetaStateMask().toByte(),
                        1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
                        View.combineMeasuredStates(0, 0).toChar(),
                        1295754152,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java)
                    )
                }
                // The two lookups return, in order, position (used to index buffer1) and target
                // (used to index both buffers), both derived from cursor.
                position = (method as Method).invoke(null, *args) as Int
                val args2 = arrayOf<Any?>(cursor)
                var method2 = MethodLookup.lookupCached(-1811076268)
                if (method2 == null) {
                    method2 = MethodLookup.lookupMethod(
                        -16777202 - Color.rgb(0, 0, 0),
                        KeyEvent.getMaxKeyCode() shr 16,
                        (android.os.Process.myPid() shr 22).toChar(),
                        1946787498,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java)
                    )
                }
                target = (method2 as Method).invoke(null, *args2) as Int
            } catch (e: Throwable) {
                // The cause is rethrown so that the helper's own exception escapes instead of the
                // reflection wrapper.
                throw e.cause ?: e
            }
            // cursor.index % 4 ranges from 0 to 3, so buffer0 needs at least four entries; each
            // entry's code is scaled by 32718 before it is passed to the helper.
            val mixed = buffer0[cursor.index % 4].code * 32718
            val keyChar = buffer1[position]
            try {
                val args = arrayOfNulls<Any>(3)
                args[2] = keyChar.code
                args[1] = mixed
                args[0] = cursor
                var method = MethodLookup.lookupCached(-239051019)
                if (method == null) {
                    method = MethodLookup.lookupMethod(
                        (ViewConfiguration.getJumpTapTimeout() shr 16) + 14,
                        Color.argb(0, 0, 0, 0),
                        View.resolveSize(0, 0).toChar(),
                        298117899,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // buffer1[position] is read here and at the line above, both before the write to
            // buffer1[target], so both reads see the same value.
            val mixedTarget = buffer0[target].code * 32718
            val keyChar2 = buffer1[position]
            val transformed: Char
            try {
                val args = arrayOfNulls<Any>(2)
                args[1] = keyChar2.code
                args[0] = mixedTarget
                var method = MethodLookup.lookupCached(-1797550973)
                if (method == null) {
                    method = MethodLookup.lookupMethod(
                        KeyEvent.normalizeMetaState(0) + 14,
                        -1 - android.os.Process.getGidForName(""),
                        (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                        1960786301,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                transformed = (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Both buffers are updated at target, so later iterations read the values changed
            // here.
            buffer1[target] = transformed
            buffer0[target] = cursor.current
            // Three key terms are each XORed with the same 64-bit constant; the intKey term is cut
            // to 32 bits and the charKey term to 16 bits, and the final toInt().toChar() keeps
            // only the low 16 bits of the combined value.
            finalBuf[cursor.index] = (
                    source[cursor.index].code.toLong() xor buffer0[target].code.toLong() xor
                            (longKey xor 0x1bc1033a35ce5bc7L) xor
                            (intKey.toLong() xor 0x1bc1033a35ce5bc7L).toInt().toLong() xor
                            (charKey.code.toLong() xor 0x1bc1033a35ce5bc7L).toInt().toChar().code.toLong()
                    ).toInt()
                .toChar()
            cursor.index++
        }
        val v88 = String(finalBuf)
        val next = decodeSeed + 5
        decodeStep = next % 128
        next % 2
        out[0] = v88
    }

    override fun invoke(): KSerializer<Any> {
        2 % 2
        val v2 = invokeState + 5
        invokeCounter = v2 % 128
        v2 % 2
        val v3 = VPPExitTypeSerializer.createSerializer()
        val v4 = invokeState + 25
        invokeCounter = v4 % 128
        // invokeState is written only in createSerializer, as (invokeState + 77) % 128 + 85 taken
        // modulo 128, which keeps its parity. It starts odd at 1, so v4 is always even and this
        // exception is never thrown. For example, the first call gives 35 + 25 = 60.
        if (v4 % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return v3
    }

    fun createSerializer(): KSerializer<Any> {
        2 % 2
        val v2 = invokeState + 77
        invokeCounter = v2 % 128
        v2 % 2
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // token is 31699 plus the sign of the scroll friction, which is -1, 0 or 1.
        val token = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 31699).toChar()
        // Shifting right by 16 gives zero for any maximum key code under 65536.
        val length = KeyEvent.getMaxKeyCode() shr 16
        val out = Array<Any?>(1) { null }
        decryptWithKey(
            "",
            token,
            length,
            "",
            "\u0000\u0000\u0000\u0000",
            out
        )
        val v3 = (out[0] as String).intern()
        // The order of values() fixes which constant each ordinal maps to.
        val v5: Array<VPPExitType> = VPPExitType.values()
        @Suppress("UNCHECKED_CAST")
        val v6 = createSimpleEnumSerializer(v3, v5) as KSerializer<Any>
        val v7 = invokeCounter + 85
        invokeState = v7 % 128
        v7 % 2
        return v6
    }
}
