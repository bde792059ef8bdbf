package com.pelvinex.mobileEnablement.service

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.runtime.reflection.MethodTable
import com.guard.runtime.reflection.ReflectionCache
import java.lang.reflect.Field
import java.lang.reflect.Method

// Members used here, declared in the rest of the class:
//   private fun decodeChars(n: Int, ch: Char, n2: Int, arr: Array<Any?>)
//   private fun decodeStringA(n: Int, n2: Int, s: Short, arr: Array<Any?>)
//   private fun decodeStringB(b: Byte, s: Short, s1: Short, arr: Array<Any?>)
//   private fun rethrow(thrown: Throwable): RuntimeException
class environments {
    /**
     * Shared by every instance. callCounter and sequenceIndex are only ever set modulo 128, so
     * once written they stay within 0..127, and each is always derived from the other.
     */
    private companion object {
        private val encodedStrings: ByteArray? = null
        private var storedValue: Long = 0L
        private var charTable: CharArray? = null
        private var callCounter: Int = 0
        private var sequenceIndex: Int = 0
    }

    @Deprecated(message = "Will be replaced with getVdcaDevEnvConfig")
    fun getVbox10EnvConfig(): EnvironmentConfiguration {
        try {
            val i = 2 % 2
            // The same key is looked up again before the write further down. resolve runs only
            // when the cache has no entry yet.
            var o = ReflectionCache.lookup(-847116261)
            if (o == null) {
                // Each platform call here gets empty or zero input, so every term is 0 or -1. The
                // arguments come to 19, char 0 and 995, the same as for the second lookup and in
                // getVdcaDevEnvConfig.
                val i1 = (ViewConfiguration.getFadingEdgeLength() shr 16) + 19
                val c = (-1 - TextUtils.lastIndexOf("", '0')).toChar()
                val i2 = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 995
                val b: Byte = 0
                val b1: Byte = b
                val os = arrayOfNulls<Any>(1)
                decodeStringA(b.toInt(), b1.toInt(), b1.toShort(), os)
                o = ReflectionCache.resolve(i1, c, i2, 1764043700, false, os[0] as String, null)
            }
            // The field is static, hence the null receiver. A null value leaves os1 unset, which
            // leads to the fresh-entry path below.
            val os = (o as Field).get(null) as Array<Any?>?
            var longValue = 0L
            var os1: Array<Any?>? = null
            if (os != null) {
                val i1 = sequenceIndex + 79
                callCounter = i1 % 128
                val l: Long
                // The parity of the counter picks which stored slot and which MethodTable entry
                // supply the two times. methods[1] gets one null argument and methods[0] gets
                // none.
                if (i1 % 2 != 0) {
                    l = (os[0] as LongArray)[0]
                    longValue = (MethodTable.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                } else {
                    l = (os[1] as LongArray)[0]
                    longValue = (MethodTable.methods[0] as Method).invoke(null) as Long
                }
                // The cached entry is reused only while its stored time lies ahead of the current one
                if (l > longValue) {
                    // A new two-slot array is built rather than reusing os, so raising the stored
                    // time further down never alters the array read from the field.
                    os1 = arrayOfNulls<Any>(2)
                    os1[0] = IntArray(1)
                    val ls = LongArray(1)
                    os1[1] = ls
                    ls[0] = (os[1] as LongArray)[0]
                    val i2 = System.identityHashCode(this).inv()
                    // The seed mixes in this instance's identity hash, so it differs between
                    // instances and between runs.
                    val i3 = -733675553 + (0x2efdafb3 or i2).inv() * 52 +
                            ((0x0efd8b30 or i2).inv() or ((0xd56b536c.toInt() or i2).inv() or 0x20002483)) * -52 +
                            ((i2 or 0xf10274cf.toInt()).inv() or 0x4690320) * 52 - 91838401
                    // Shifts 13, 17 and 5 form a 32-bit xorshift step. The step is a bijection, so
                    // zero is the only input that gives zero.
                    val i4 = (i3 shl 13) xor i3
                    val i5 = i4 xor (i4 ushr 17)
                    (os1[0] as IntArray)[0] = i5 xor (i5 shl 5)
                }
            }
            // Reached when the field was empty or when the stored time is not past the current
            // one.
            if (os1 == null) {
                // Otherwise a fresh entry is requested through reflection
                val i1 = callCounter + 113
                sequenceIndex = i1 % 128
                val i2 = i1 % 2
                os1 = try {
                    // This is the same constant that is subtracted when seeding above. The
                    // reflected method takes a single Int.
                    val os2 = arrayOf<Any?>(-91838401)
                    val bs = encodedStrings!!
                    val s = bs[5].toShort()
                    val b = bs[21]
                    val os3 = arrayOfNulls<Any>(1)
                    decodeStringB(39.toByte(), s, b.toShort(), os3)
                    val c = Class.forName(os3[0] as String)
                    val b1 = bs[86]
                    val b2 = b1
                    val os4 = arrayOfNulls<Any>(1)
                    decodeStringB(b2, (b2.toInt() or 0x26).toShort(), b1.toShort(), os4)
                    c.getMethod(os4[0] as String, Int::class.javaPrimitiveType).invoke(null, *os2) as Array<Any?>
                } catch (e1: Throwable) {
                    val cause = e1.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e1
                }
                longValue = (os1[1] as LongArray)[0]
            }
            // The stored time is moved 4945 ahead before it is saved. For example, a base of 1000
            // becomes 5945, and later calls reuse the entry while that value exceeds the current
            // time.
            val l = longValue + 4945L
            (os1[1] as LongArray)[0] = l
            var o1 = ReflectionCache.lookup(-847116261)
            if (o1 == null) {
                val i1 = 18 - TextUtils.lastIndexOf("", '0', 0, 0)
                val c = Gravity.getAbsoluteGravity(0, 0).toChar()
                val i2 = KeyEvent.keyCodeFromString("") + 995
                val b: Byte = 0
                val b1: Byte = b
                val os2 = arrayOfNulls<Any>(1)
                decodeStringA(b.toInt(), b1.toInt(), b1.toShort(), os2)
                o1 = ReflectionCache.resolve(i1, c, i2, 1764043700, false, os2[0] as String, null)
            }
            (o1 as Field).set(null, os1)
            // Each decode gets fixed values from platform calls on empty or zero input. For
            // instance, 30 - indexOf("", '0') is 31.
            val i1 = 30 - TextUtils.indexOf("", '0')
            val c = (KeyEvent.normalizeMetaState(0) + 61428).toChar()
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val i2 = 13936 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
            val os2 = arrayOfNulls<Any>(1)
            decodeChars(i1, c, i2, os2)
            // intern makes equal decoded strings share one pooled instance.
            val s = (os2[0] as String).intern()
            val i3 = 22 - View.MeasureSpec.getMode(0)
            val c1 = (AndroidCharacter.getMirror('0').code - 48).toChar()
            val i4 = 13967 - Gravity.getAbsoluteGravity(0, 0)
            val os3 = arrayOfNulls<Any>(1)
            decodeChars(i3, c1, i4, os3)
            val s1 = (os3[0] as String).intern()
            val i5 = 36 - Color.alpha(0)
            val c2 = (8565 - TextUtils.indexOf("", "")).toChar()
            val i6 = android.os.Process.getGidForName("") + 13990
            val os4 = arrayOfNulls<Any>(1)
            decodeChars(i5, c2, i6, os4)
            val s2 = (os4[0] as String).intern()
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val i7 = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 36
            val c3 = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
            val i8 = TextUtils.indexOf("", '0', 0, 0) + 14026
            val os5 = arrayOfNulls<Any>(1)
            decodeChars(i7, c3, i8, os5)
            val s3 = (os5[0] as String).intern()
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val i9 = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 13
            val uptimeMillis = SystemClock.uptimeMillis()
            val c4 = ((if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) - 1).toChar()
            val i10 = Color.blue(0) + 175
            val os6 = arrayOfNulls<Any>(1)
            decodeChars(i9, c4, i10, os6)
            val s4 = (os6[0] as String).intern()
            val i11 = Color.green(0) + 25128
            val c5 = (-1 - TextUtils.indexOf("", '0')).toChar()
            val i12 = TextUtils.indexOf("", '0', 0) + 14062
            val os7 = arrayOfNulls<Any>(1)
            decodeChars(i11, c5, i12, os7)
            val s5 = (os7[0] as String).intern()
            val i13 = 166 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val c6 = (6867 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)).toChar()
            val i14 = 39188 - KeyEvent.getModifierMetaStateMask().toByte()
            val os8 = arrayOfNulls<Any>(1)
            decodeChars(i13, c6, i14, os8)
            val s6 = (os8[0] as String).intern()
            val i15 = View.MeasureSpec.getSize(0) + 4
            val c7 = (ExpandableListView.getPackedPositionGroup(0L) + 9930).toChar()
            val i16 = android.os.Process.getGidForName("") + 39356
            val os9 = arrayOfNulls<Any>(1)
            decodeChars(i15, c7, i16, os9)
            val s7 = (os9[0] as String).intern()
            val i17 = 165 - TextUtils.indexOf("", '0', 0, 0)
            val c8 = TextUtils.indexOf("", "").toChar()
            val i18 = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 39359
            val os10 = arrayOfNulls<Any>(1)
            decodeChars(i17, c8, i18, os10)
            // The last constructor argument is joined from two decoded parts and trimmed below.
            val s8 = s7 + (os10[0] as String).intern()
            val i19 = (os1[0] as IntArray)[0]
            val i20 = i19 * i19
            val i21 = -(187750698 * i19)
            // Throughout, (a and b) + (a or b), ((a or b) shl 1) - (a xor b) and (a xor b) + ((a
            // and b) shl 1) each equal a + b, and -(z.inv()) - 1 equals z. All Int arithmetic
            // wraps modulo 2^32.
            val i22 = (i20 and i21) + (i20 or i21) - (-(i19 * 1256952434)).inv() - 1
            val i23 = (i22 and 0x21d6f1c4) + (0x21d6f1c4 or i22)
            val i24 = i23 shr 16
            val i25 = ((i24 xor 0xfffe0001.toInt()) + ((i24 and 0x1fffe.inv()) shl 1)) / 65536
            val i26 = ((i25 or 1) shl 1) - (i25 xor 1)
            val i27 = i23 shr 29
            val i28 = (((i27 or 0xfffffff1.toInt()) shl 1) - (i27 xor 0xfffffff1.toInt())) / 8
            val i29 = -(((i28 and 1) + (i28 or 1)) xor (((i23 or i26) shl 1) - (i26 xor i23)))
            val i30 = (i29 xor 2) + ((i29 and 2) shl 1)
            val i31 = i30 shr 22
            val i32 = ((i31 and 0x7fe.inv()) + (i31 or 0xfffff801.toInt())) / 1024
            val i33 = ((i32 or 1) shl 1) - (i32 xor 1)
            // 3808 / (m * 476) is 8 when the masked term m is 1, which drops the first eight
            // characters. An m of 0 throws ArithmeticException, which the outer catch passes to
            // rethrow.
            val s9 = s8.substring(3808 / (((-((i33 xor 1) + ((i33 and 1) shl 1))) and i30) * 476))
            return EnvironmentConfiguration(s, s1, s2, s3, s4, s5, s6, s9)
        } catch (undeclared: Throwable) {
            // Every failure, including checked exceptions from reflection, leaves as the
            // RuntimeException built by rethrow.
            throw rethrow(undeclared)
        }
    }

    fun getVdcaDevEnvConfig(): EnvironmentConfiguration {
        try {
            val i = 2 % 2
            // This is the same counter update as in getVbox10EnvConfig, with a step of 47.
            val i1 = sequenceIndex + 47
            callCounter = i1 % 128
            val i2 = i1 % 2
            var o = ReflectionCache.lookup(-847116261)
            if (o == null) {
                val i3 = TextUtils.getTrimmedLength("") + 19
                val c = (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar()
                val i4 = 995 - TextUtils.getCapsMode("", 0, 0)
                val b: Byte = 0
                val b1: Byte = b
                val os = arrayOfNulls<Any>(1)
                decodeStringA(b.toInt(), b1.toInt(), b1.toShort(), os)
                o = ReflectionCache.resolve(i3, c, i4, 1764043700, false, os[0] as String, null)
            }
            val os = (o as Field).get(null) as Array<Any?>?
            var longValue = 0L
            var os1: Array<Any?>? = null
            if (os != null) {
                val i3 = sequenceIndex + 51
                callCounter = i3 % 128
                val l: Long
                // Both branches read slot 1, so parity only picks the MethodTable entry and
                // whether one null argument is passed.
                if (i3 % 2 != 0) {
                    l = (os[1] as LongArray)[0]
                    longValue = (MethodTable.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                } else {
                    l = (os[1] as LongArray)[0]
                    longValue = (MethodTable.methods[0] as Method).invoke(null) as Long
                }
                // The cached entry is reused only while its stored time lies ahead of the current one
                if (l > longValue) {
                    os1 = arrayOfNulls<Any>(2)
                    os1[0] = IntArray(1)
                    val ls = LongArray(1)
                    os1[1] = ls
                    ls[0] = (os[1] as LongArray)[0]
                    val identityHashCode = System.identityHashCode(this)
                    val i4 = 592507751 + (identityHashCode.inv() or 0x37ff37b3).inv() * -116 +
                            (0x23930491 or identityHashCode) * 116 +
                            ((identityHashCode or 0xea00cccd.toInt()).inv() or 0x1930010) * 116 + 1008892924
                    val i5 = (i4 shl 13) xor i4
                    val i6 = i5 xor (i5 ushr 17)
                    (os1[0] as IntArray)[0] = i6 xor (i6 shl 5)
                }
            }
            if (os1 == null) {
                // Otherwise a fresh entry is requested through reflection
                os1 = try {
                    // This is the same constant that is added when seeding above.
                    val os2 = arrayOf<Any?>(1008892924)
                    val bs = encodedStrings!!
                    // Negating a Byte yields an Int, and toByte wraps it back, so -128 stays -128.
                    val b = (-bs[301]).toByte()
                    val b1 = bs[21]
                    val os3 = arrayOfNulls<Any>(1)
                    decodeStringB(b, 38.toShort(), b1.toShort(), os3)
                    val c = Class.forName(os3[0] as String)
                    val b2 = bs[86]
                    val b3 = bs[0]
                    val os4 = arrayOfNulls<Any>(1)
                    decodeStringB(b2, (b2.toInt() or 0x5b).toShort(), b3.toShort(), os4)
                    c.getMethod(os4[0] as String, Int::class.javaPrimitiveType).invoke(null, *os2) as Array<Any?>
                } catch (e1: Throwable) {
                    val cause = e1.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e1
                }
                longValue = (os1[1] as LongArray)[0]
            }
            // Here the stored time is moved 4864 ahead. For example, 1000 becomes 5864.
            val l = longValue + 4864L
            (os1[1] as LongArray)[0] = l
            var o1 = ReflectionCache.lookup(-847116261)
            if (o1 == null) {
                val i3 = 18 - TextUtils.lastIndexOf("", '0', 0)
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                // Thread time is never below -1, so the sign term is 1 and the char is 0. The
                // arguments again come to 19, char 0 and 995.
                val c = ((if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) - 1).toChar()
                val i4 = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 995
                val b: Byte = 0
                val b1: Byte = b
                val os2 = arrayOfNulls<Any>(1)
                decodeStringA(b.toInt(), b1.toInt(), b1.toShort(), os2)
                o1 = ReflectionCache.resolve(i3, c, i4, 1764043700, false, os2[0] as String, null)
            }
            (o1 as Field).set(null, os1)
            val i3 = (ViewConfiguration.getLongPressTimeout() shr 16) + 28
            val c = Gravity.getAbsoluteGravity(0, 0).toChar()
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val i4 = 39525 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
            val os2 = arrayOfNulls<Any>(1)
            decodeChars(i3, c, i4, os2)
            val s = (os2[0] as String).intern()
            val i5 = 22 - (ViewConfiguration.getTapTimeout() shr 16)
            val maxVolume = AudioTrack.getMaxVolume()
            val c1 = ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 1).toChar()
            val i6 = 13967 - View.resolveSizeAndState(0, 0, 0)
            val os3 = arrayOfNulls<Any>(1)
            decodeChars(i5, c1, i6, os3)
            val s1 = (os3[0] as String).intern()
            val i7 = 36 - View.getDefaultSize(0, 0)
            val c2 = (8565 - KeyEvent.keyCodeFromString("")).toChar()
            val i8 = 13989 - TextUtils.indexOf("", "")
            val os4 = arrayOfNulls<Any>(1)
            decodeChars(i7, c2, i8, os4)
            val s2 = (os4[0] as String).intern()
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val i9 = 37 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
            val c3 = (-1 - TextUtils.lastIndexOf("", '0')).toChar()
            val i10 = 14024 - TextUtils.lastIndexOf("", '0')
            val os5 = arrayOfNulls<Any>(1)
            decodeChars(i9, c3, i10, os5)
            val s3 = (os5[0] as String).intern()
            val i11 = 12 - TextUtils.getTrimmedLength("")
            val c4 = (-1 - TextUtils.indexOf("", '0', 0)).toChar()
            val i12 = View.resolveSizeAndState(0, 0, 0) + 175
            val os6 = arrayOfNulls<Any>(1)
            decodeChars(i11, c4, i12, os6)
            val s4 = (os6[0] as String).intern()
            val i13 = (ViewConfiguration.getTapTimeout() shr 16) + 25128
            val c5 = TextUtils.getCapsMode("", 0, 0).toChar()
            val uptimeMillis = SystemClock.uptimeMillis()
            val i14 = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 14060
            val os7 = arrayOfNulls<Any>(1)
            decodeChars(i13, c5, i14, os7)
            val s5 = (os7[0] as String).intern()
            val i15 = Color.alpha(0) + 166
            val currentThreadTimeMillis1 = SystemClock.currentThreadTimeMillis()
            val c6 = ((if (currentThreadTimeMillis1 < -1L) -1 else if (currentThreadTimeMillis1 == -1L) 0 else 1) + 6866).toChar()
            val i16 = 39188 - MotionEvent.axisFromString("")
            val os8 = arrayOfNulls<Any>(1)
            decodeChars(i15, c6, i16, os8)
            val s6 = (os8[0] as String).intern()
            val length = PointF.length(0.0f, 0.0f)
            val i17 = 166 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
            val c7 = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
            val i18 = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 39359
            val os9 = arrayOfNulls<Any>(1)
            decodeChars(i17, c7, i18, os9)
            val s7 = (os9[0] as String).intern()
            // The seed is mixed with the same a + b identities as in getVbox10EnvConfig, using
            // other constants.
            val i19 = (os1[0] as IntArray)[0]
            val i20 = i19 * i19 - (-(1188337431 * i19)).inv() - 1
            val i21 = -(i19 * -260424667)
            val i22 = (i20 xor i21) + ((i21 and i20) shl 1)
            val i23 = ((i22 or 0x4bb6fd84) shl 1) - (0x4bb6fd84 xor i22)
            val i24 = i23 shr 18
            val i25 = (((i24 or 0xffff8001.toInt()) shl 1) - (i24 xor 0xffff8001.toInt())) / 16384 + 1
            val i26 = i23 shr 25
            val i27 = -((((i23 or i25) shl 1) - (i25 xor i23)) xor
                    (((i26 xor 0xffffff01.toInt()) + ((i26 and 0xfe.inv()) shl 1)) / 128 + 1))
            val i28 = ((i27 or 3) shl 1) - (i27 xor 3)
            val i29 = i28 shr 26
            val i30 = (((i29 or 0xffffff81.toInt()) shl 1) - (i29 xor 0xffffff81.toInt())) / 64
            // Mask of the constructor arguments that keep their defaults
            val i31 = 669712896 / (((-((i30 xor 1) + ((i30 and 1) shl 1) + 1)) and i28) * 426)
            val configuration = EnvironmentConfiguration(s, s1, s2, s3, s4, s5, s6, s7)
            // The counters advance once more before returning, so the next caller starts from
            // different values.
            val i32 = sequenceIndex + 79
            callCounter = i32 % 128
            val i33 = i32 % 2
            return configuration
        } catch (undeclared: Throwable) {
            throw rethrow(undeclared)
        }
    }
}
