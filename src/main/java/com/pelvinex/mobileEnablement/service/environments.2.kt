package com.pelvinex.mobileEnablement.service

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.reflect.ReflectionRegistry.MethodTable
import com.guard.reflect.ReflectionRegistry.ReflectionCache
import java.lang.reflect.Field
import java.lang.reflect.Method

object environments {
    private val keyBytes: ByteArray
    private var decodeKey: Long = 0L
    private var decodeTable: CharArray? = null
    private var controlState = 0
    private var controlCounter = 0

    val vdcaDev4VpnEnvConfig: EnvironmentConfiguration
        get() {
            val i = 2 % 2
            // The field handle is looked up by -847116261 and resolved only on a cache miss. The
            // same lookup is repeated before the write further down.
            var o = ReflectionCache.findField(-847116261)
            if (o == null) {
                val i1 = 18 - TextUtils.lastIndexOf("", '0', 0, 0)
                val c = Color.argb(0, 0, 0, 0).toChar()
                val i2 = (ViewConfiguration.getJumpTapTimeout() shr 16) + 995
                val b: Byte = 0
                val b1 = b
                val os = arrayOfNulls<Any>(1)
                decodeStringA(b.toInt(), b1.toInt(), b1.toShort(), os)
                o = ReflectionCache.resolveField(i1, c, i2, 1764043700, false, os[0] as String, null)
            }
            // The static field holds a two-slot record: slot 0 an IntArray seed, slot 1 a
            // LongArray value. Null means nothing has been stored yet, and the factory path below
            // creates the first record.
            val os = (o as Field).get(null) as Array<Any?>?
            var longValue = 0L
            var os1: Array<Any?>? = null
            // Reuse the stored record while its value is ahead of the current one.
            if (os != null) {
                val i1 = controlCounter + 5
                // controlState stays within 0..127 because of the modulo.
                controlState = i1 % 128
                val l = (os[1] as LongArray)[0]
                longValue = if (i1 % 2 != 0) {
                    (MethodTable.methods[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                } else {
                    (MethodTable.methods[0] as Method).invoke(null) as Long
                }
                // The stored record is copied only while its long is greater than the value from
                // MethodTable.methods[0]. Once that value catches up, a new record is fetched from
                // the factory below. The copy is a new array, so the stored one is left unchanged
                // here.
                if (l > longValue) {
                    os1 = arrayOfNulls(2)
                    os1[0] = IntArray(1)
                    val ls = LongArray(1)
                    os1[1] = ls
                    val l1 = (os[1] as LongArray)[0]
                    ls[0] = l1
                    val priority = Thread.currentThread().priority
                    val i2 = priority.inv()
                    // A copied record gets a fresh seed from the current thread's priority. It
                    // then passes through three xorshift steps (left 13, right 17, left 5) before
                    // landing in slot 0.
                    val i3 = 311150092 + (0x61a8417 or i2).inv() * 979 + (priority or 0x3facbbdb) * -979 +
                            ((0x61a8417 or priority).inv() or (i2 or 0x3facbbdb).inv()) * 979 + 567129190
                    val i4 = (i3 shl 13) xor i3
                    val i5 = i4 xor (i4 ushr 17)
                    (os1[0] as IntArray)[0] = i5 xor (i5 shl 5)
                }
            }
            if (os1 == null) {
                // When no record could be reused, one is built by a static method of a class, both
                // named by decoded strings, called with a single int. The result must have the
                // same two-slot shape as the stored record.
                os1 = try {
                    val os2 = arrayOf<Any?>(567129190)
                    val bs = keyBytes
                    val b = bs[90]
                    val b1 = bs[21]
                    val os3 = arrayOfNulls<Any>(1)
                    decodeStringB(b, 91.toShort(), b1.toShort(), os3)
                    val c = Class.forName(os3[0] as String)
                    val b2 = bs[86]
                    val b3 = bs[16]
                    val os4 = arrayOfNulls<Any>(1)
                    decodeStringB(b2, (b2.toInt() or 0x8f).toShort(), b3.toShort(), os4)
                    c.getMethod(os4[0] as String, Int::class.javaPrimitiveType).invoke(null, *os2) as Array<Any?>
                } catch (e1: Throwable) {
                    // Reflective invoke wraps whatever the target throws in
                    // InvocationTargetException. Rethrowing the cause surfaces the factory's own
                    // exception; a failure with no cause is rethrown as is.
                    val cause = e1.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e1
                }
                // A fresh record supplies its own long as the starting value, replacing whatever
                // MethodTable.methods[0] returned.
                longValue = (os1[1] as LongArray)[0]
            }
            // Every call advances the record's long by 4858 and stores it back, so the next call
            // compares a larger value. A fresh record holding 1000 is saved with 5858.
            val l = longValue + 4858L
            (os1[1] as LongArray)[0] = l
            var o1 = ReflectionCache.findField(-847116261)
            if (o1 == null) {
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val i1 = 20 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                val c = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val i2 = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 994
                val b: Byte = 0
                val b1 = b
                val os2 = arrayOfNulls<Any>(1)
                decodeStringA(b.toInt(), b1.toInt(), b1.toShort(), os2)
                o1 = ReflectionCache.resolveField(i1, c, i2, 1764043700, false, os2[0] as String, null)
            }
            (o1 as Field).set(null, os1)
            // Decode the configuration strings.
            val i1 = View.getDefaultSize(0, 0) + 65
            val c = ((ViewConfiguration.getScrollBarSize() shr 8) + 26692).toChar()
            val i2 = 39553 - KeyEvent.keyCodeFromString("")
            val os2 = arrayOfNulls<Any>(1)
            decodeChars(i1, c, i2, os2)
            // intern() returns the canonical instance, so equal decoded strings share one object.
            val s = (os2[0] as String).intern()
            val i3 = (ViewConfiguration.getFadingEdgeLength() shr 16) + 8
            val c1 = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
            val i4 = 39618 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val os3 = arrayOfNulls<Any>(1)
            decodeChars(i3, c1, i4, os3)
            val s1 = (os3[0] as String).intern()
            // A process id is below 2^22, so shifting it right by 22 gives 0 and the first
            // argument is 36.
            val i5 = 36 - (android.os.Process.myPid() shr 22)
            val c2 = (ImageFormat.getBitsPerPixel(0) + 1).toChar()
            val i6 = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 39626
            val os4 = arrayOfNulls<Any>(1)
            decodeChars(i5, c2, i6, os4)
            val s2 = (os4[0] as String).intern()
            val i7 = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 36
            val c3 = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
            val i8 = TextUtils.getOffsetBefore("", 0) + 14025
            val os5 = arrayOfNulls<Any>(1)
            decodeChars(i7, c3, i8, os5)
            val s3 = (os5[0] as String).intern()
            val i9 = 12 - TextUtils.getOffsetAfter("", 0)
            val c4 = (android.os.Process.myTid() shr 22).toChar()
            val i10 = TextUtils.indexOf("", "") + 175
            val os6 = arrayOfNulls<Any>(1)
            decodeChars(i9, c4, i10, os6)
            val s4 = (os6[0] as String).intern()
            val maxVolume = AudioTrack.getMaxVolume()
            val i11 = 7 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val c5 = (48706 -
                    (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)).toChar()
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val i12 = 39663 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
            val os7 = arrayOfNulls<Any>(1)
            decodeChars(i11, c5, i12, os7)
            val s5 = (os7[0] as String).intern()
            val i13 = 25128 - (ViewConfiguration.getTapTimeout() shr 16)
            val c6 = View.resolveSize(0, 0).toChar()
            val i14 = 14061 - (ViewConfiguration.getTouchSlop() shr 8)
            val os8 = arrayOfNulls<Any>(1)
            decodeChars(i13, c6, i14, os8)
            // The two decoded pieces are joined first, and the cut below keeps only the tail of
            // the joined string.
            val s6 = s5 + (os8[0] as String).intern()
            // Derive the substring offset from the record's seed.
            val i15 = (os1[0] as IntArray)[0]
            val i16 = i15 * i15 - (-(1774575142 * i15)).inv() - 1
            val i17 = -(i15 * -1857220254)
            val i18 = (i16 xor i17) + ((i17 and i16) shl 1)
            val i19 = (i18 and 0xcfcfce10.toInt()) + (0xcfcfce10.toInt() or i18)
            val i20 = i19 shr 23
            val i21 = ((i20 and 0x3fe.inv()) + (i20 or 0xfffffc01.toInt())) / 512 + 1
            val i22 = i19 shr 17
            val i23 = ((i22 xor 0xffff0001.toInt()) + ((i22 and 0xfffe.inv()) shl 1)) / 32768
            val i24 = -((((i19 or i21) shl 1) - (i21 xor i19)) xor (((i23 or 1) shl 1) - (i23 xor 1))) + 9
            val i25 = i24 shr 29
            val i26 = ((i25 xor 0xfffffff1.toInt()) + ((i25 and 0xe.inv()) shl 1)) / 8 + 1
            // 13338 / 247 is 54, so the cut starts at index 54 only when the masked term equals 1.
            // Any other term moves the cut, a zero term throws ArithmeticException, and an offset
            // past the end throws StringIndexOutOfBoundsException.
            val s7 = s6.substring(13338 / ((i24 and -((i26 and 1) + (i26 or 1))) * 247))
            val i27 = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 166
            val c7 = (6867 - KeyEvent.getDeadChar(0, 0)).toChar()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val i28 = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 39188
            val os9 = arrayOfNulls<Any>(1)
            decodeChars(i27, c7, i28, os9)
            val s8 = (os9[0] as String).intern()
            val length = PointF.length(0.0f, 0.0f)
            val i29 = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 166
            val c8 = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
            val i30 = 39359 - View.getDefaultSize(0, 0)
            val os10 = arrayOfNulls<Any>(1)
            decodeChars(i29, c8, i30, os10)
            val s9 = (os10[0] as String).intern()
            // Only this getter passes vdcaProxyURL; the other relies on the constructor's default
            // for it.
            val function: () -> String = { "" }
            val configuration = EnvironmentConfiguration(s, s1, s2, s3, s4, s7, s8, s9, vdcaProxyURL = function)
            val i31 = controlCounter + 51
            controlState = i31 % 128
            if (i31 % 2 != 0) {
                throw NullPointerException()
            }
            return configuration
        }

    @Deprecated(message = "Will be replaced with getVdcaDev4EnvConfig")
    val vbox538EnvConfig: EnvironmentConfiguration
        get() {
            val i = 2 % 2
            // controlCounter stays within 0..127 because of the modulo.
            val i1 = controlState + 37
            controlCounter = i1 % 128
            if (i1 % 2 == 0) {
                var o = ReflectionCache.findField(-847116261)
                if (o == null) {
                    val i2 = 19 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                    val c = TextUtils.getCapsMode("", 0, 0).toChar()
                    val i3 = 995 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                    val b: Byte = 0
                    val b1 = b
                    val os = arrayOfNulls<Any>(1)
                    decodeStringA(b.toInt(), b1.toInt(), b1.toShort(), os)
                    o = ReflectionCache.resolveField(i2, c, i3, 1764043700, false, os[0] as String, null)
                }
                val os = (o as Field).get(null) as Array<Any?>?
                throw NullPointerException()
            }
            var o = ReflectionCache.findField(-847116261)
            if (o == null) {
                // A packed position of 0 is a group, so the sign is 0 and this gives 18.
                // getPackedPositionChild(0L) returns -1, making the third argument 995 as in the
                // other lookups.
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val i2 = 18 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                val complexToFloat = TypedValue.complexToFloat(0)
                val c = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
                val i3 = ExpandableListView.getPackedPositionChild(0L) + 996
                val b: Byte = 0
                val b1 = b
                val os = arrayOfNulls<Any>(1)
                decodeStringA(b.toInt(), b1.toInt(), b1.toShort(), os)
                o = ReflectionCache.resolveField(i2, c, i3, 1764043700, false, os[0] as String, null)
            }
            val os = (o as Field).get(null) as Array<Any?>?
            var longValue = 0L
            var os1: Array<Any?>? = null
            // Reuse the stored record while its value is ahead of the current one.
            if (os != null) {
                val l = (os[1] as LongArray)[0]
                longValue = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (l > longValue) {
                    os1 = arrayOfNulls(2)
                    os1[0] = IntArray(1)
                    val ls = LongArray(1)
                    os1[1] = ls
                    val l1 = (os[1] as LongArray)[0]
                    ls[0] = l1
                    // Same seed steps as the other getter, but seeded from this object's identity
                    // hash code instead of the thread priority.
                    val identityHashCode = System.identityHashCode(this)
                    val i2 = identityHashCode.inv()
                    val i3 = 1860620185 +
                            ((0x4c3258e or i2).inv() or (0xc1aaa2ad.toInt() or identityHashCode).inv()) * -370 +
                            ((0xc1aaa2ad.toInt() or i2).inv() or (identityHashCode or 0x4c3258e).inv() or 0x82208c) * -370 +
                            796129132
                    val i4 = (i3 shl 13) xor i3
                    val i5 = i4 xor (i4 ushr 17)
                    (os1[0] as IntArray)[0] = i5 xor (i5 shl 5)
                    val i6 = controlState + 33
                    controlCounter = i6 % 128
                    val i7 = i6 % 2
                }
            }
            if (os1 == null) {
                os1 = try {
                    val os2 = arrayOf<Any?>(1935731988)
                    val bs = keyBytes
                    val b = (bs[90] - 1).toByte()
                    val b1 = bs[21]
                    val os3 = arrayOfNulls<Any>(1)
                    decodeStringB(b, 143.toShort(), b1.toShort(), os3)
                    val c = Class.forName(os3[0] as String)
                    val b2 = bs[86]
                    val s = bs[5].toShort()
                    val b3 = bs[13]
                    val os4 = arrayOfNulls<Any>(1)
                    decodeStringB(b2, s, b3.toShort(), os4)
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
            // This getter steps by 4890 instead of 4858. Both getters write through the same
            // field, so calling either one moves the shared value.
            val l = longValue + 4890L
            (os1[1] as LongArray)[0] = l
            var o1 = ReflectionCache.findField(-847116261)
            if (o1 == null) {
                val i2 = ExpandableListView.getPackedPositionType(0L) + 19
                val c = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                val maxVolume = AudioTrack.getMaxVolume()
                val i3 = 996 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                val b: Byte = 0
                val b1 = b
                val os2 = arrayOfNulls<Any>(1)
                decodeStringA(b.toInt(), b1.toInt(), b1.toShort(), os2)
                o1 = ReflectionCache.resolveField(i2, c, i3, 1764043700, false, os2[0] as String, null)
            }
            (o1 as Field).set(null, os1)
            // Decode the configuration strings.
            val i2 = 32 - (ViewConfiguration.getEdgeSlop() shr 16)
            val c = (7064 - android.os.Process.getGidForName("")).toChar()
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val i3 = 39668 -
                    (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
            val os2 = arrayOfNulls<Any>(1)
            decodeChars(i2, c, i3, os2)
            val s = (os2[0] as String).intern()
            // Thread priorities run from -20 to 19. Adding 20 gives 0..39, which shifted right by
            // 6 is 0, so the first argument is 22.
            val i4 = 22 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
            val length = PointF.length(0.0f, 0.0f)
            val c1 = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar()
            val i5 = 39700 - View.MeasureSpec.getMode(0)
            val os3 = arrayOfNulls<Any>(1)
            decodeChars(i4, c1, i5, os3)
            val s1 = (os3[0] as String).intern()
            val i6 = 13 - TextUtils.indexOf("", "")
            val c2 = (Color.argb(0, 0, 0, 0) + 17171).toChar()
            val i7 = ExpandableListView.getPackedPositionChild(0L) + 39723
            val os4 = arrayOfNulls<Any>(1)
            decodeChars(i6, c2, i7, os4)
            val s2 = (os4[0] as String).intern()
            val i8 = 36 - Color.green(0)
            val c3 = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
            val complexToFloat = TypedValue.complexToFloat(0)
            val i9 = 39626 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
            val os5 = arrayOfNulls<Any>(1)
            decodeChars(i8, c3, i9, os5)
            // As in the other getter, the pieces are joined before the cut and only the tail is
            // kept.
            val s3 = s2 + (os5[0] as String).intern()
            // Derive the substring offset from the record's seed.
            val i10 = (os1[0] as IntArray)[0]
            val i11 = i10 * i10 - (-(322013072 * i10)).inv() - 1
            val i12 = -(i10 * 2005528950)
            val i13 = (i11 and i12) + (i12 or i11)
            val i14 = ((i13 or 0x1ffeab09) shl 1) - (0x1ffeab09 xor i13)
            val i15 = i14 shr 27
            val i16 = ((i15 and 0x3e.inv()) + (i15 or 0xffffffc1.toInt())) / 32 + 1
            val i17 = ((i14 shr 25) - 255) / 128
            val i18 = -((((i14 or i16) shl 1) - (i16 xor i14)) xor (((i17 or 1) shl 1) - (i17 xor 1))) + 5
            val i19 = i18 shr 17
            val i20 = ((i19 and 0xfffe.inv()) + (i19 or 0xffff0001.toInt())) / 32768
            val i21 = ((i20 or 1) shl 1) - (i20 xor 1)
            // 40040 / 616 is 65, so the cut starts at index 65 only when the masked term equals 1.
            // A zero term or an offset past the end throws.
            val s4 = s3.substring(40040 / ((i18 and -((i21 and 1) + (i21 or 1))) * 616))
            val i22 = (KeyEvent.getMaxKeyCode() shr 16) + 36
            val c4 = KeyEvent.getDeadChar(0, 0).toChar()
            val i23 = 14025 - ExpandableListView.getPackedPositionType(0L)
            val os6 = arrayOfNulls<Any>(1)
            decodeChars(i22, c4, i23, os6)
            val s5 = (os6[0] as String).intern()
            val i24 = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 12
            val c5 = KeyEvent.keyCodeFromString("").toChar()
            val i25 = (ViewConfiguration.getTapTimeout() shr 16) + 175
            val os7 = arrayOfNulls<Any>(1)
            decodeChars(i24, c5, i25, os7)
            val s6 = (os7[0] as String).intern()
            val i26 = 25128 - (ViewConfiguration.getPressedStateDuration() shr 16)
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val c6 = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar()
            val i27 = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 14061
            val os8 = arrayOfNulls<Any>(1)
            decodeChars(i26, c6, i27, os8)
            val s7 = (os8[0] as String).intern()
            val minVolume = AudioTrack.getMinVolume()
            val i28 = 166 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val uptimeMillis = SystemClock.uptimeMillis()
            val c7 = (6868 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
            val convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val i29 = 39189 -
                    (if (convertQuartSecToDecDegrees1 > 0.0) 1 else if (convertQuartSecToDecDegrees1 == 0.0) 0 else -1)
            val os9 = arrayOfNulls<Any>(1)
            decodeChars(i28, c7, i29, os9)
            val s8 = (os9[0] as String).intern()
            val i30 = 166 - (ViewConfiguration.getTapTimeout() shr 16)
            val c8 = TextUtils.indexOf("", "", 0).toChar()
            val i31 = (KeyEvent.getMaxKeyCode() shr 16) + 39359
            val os10 = arrayOfNulls<Any>(1)
            decodeChars(i30, c8, i31, os10)
            val s9 = (os10[0] as String).intern()
            return EnvironmentConfiguration(s, s1, s4, s5, s6, s7, s8, s9)
        }
}
