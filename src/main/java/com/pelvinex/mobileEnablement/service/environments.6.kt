package com.pelvinex.mobileEnablement.service

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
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
import com.protection.runtime.reflectionregistry.MethodTable
import com.protection.runtime.reflectionregistry.ReflectionCache
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Builds EnvironmentConfiguration values from decoded strings plus a numeric field derived from a
 * two-slot state array kept in a static field that is resolved by reflection.
 */
class environments {

    fun getRemoteCardDashboardMockoonConfig(): EnvironmentConfiguration {
        val i = 2 % 2
        // A cache miss resolves the field once. The platform calls below give fixed values for
        // these inputs: AudioTrack.getMinVolume() is 0.0f, so the first argument is 19, the same
        // as the other resolve calls pass.
        var o = ReflectionCache.find(-847116261)
        if (o == null) {
            val minVolume = AudioTrack.getMinVolume()
            val i1 = 19 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val c = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
            val i2 = (ViewConfiguration.getTouchSlop() shr 8) + 995
            val b: Byte = 0
            val b1: Byte = b
            val os = arrayOfNulls<Any>(1)
            decodeFieldKey(b.toInt(), b1.toInt(), b1.toShort(), os)
            o = ReflectionCache.resolve(i1, c, i2, 1764043700, false, os[0] as String, null)
        }
        @Suppress("UNCHECKED_CAST")
        val os = (o as Field).get(null) as Array<Any?>?
        var longValue = 0L
        var refreshed: Array<Any?>? = null
        // The cached state is reused only while its stored value is ahead of the method-table value
        if (os != null) {
            val i1 = flowCounter + 19
            flowParity = i1 % 128
            val l: Long
            if (i1 % 2 == 0) {
                l = (os[1] as LongArray)[0]
                longValue = (MethodTable.methods[0] as Method).invoke(null) as Long
            } else {
                l = (os[1] as LongArray)[0]
                longValue = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            // Only a stored counter ahead of the method-table value makes a fresh array. It keeps
            // that counter and gets a new seed from this instance's identity hash, so the seed
            // differs between instances.
            if (l > longValue) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val ls = LongArray(1)
                fresh[1] = ls
                // The counter is copied into the new LongArray rather than shared, so the old
                // array is left unchanged.
                val l1 = (os[1] as LongArray)[0]
                ls[0] = l1
                val i2 = System.identityHashCode(this).inv()
                val i3 = -663084133 +
                        ((i2 or 0xdfda6cde.toInt()).inv() or (0xe6b7dbed.toInt() or i2).inv()) * -184 +
                        (0x124048 or (0xe6a59ba5.toInt() or i2).inv() or (0xdfc82c96.toInt() or i2).inv()) * 184 +
                        1108993351
                // xorshift scramble of the seed
                val i4 = (i3 shl 13) xor i3
                val i5 = i4 xor (i4 ushr 17)
                (fresh[0] as IntArray)[0] = i5 xor (i5 shl 5)
                val i6 = flowParity + 65
                flowCounter = i6 % 128
                val i7 = i6 % 2
                refreshed = fresh
            }
        }
        val os1: Array<Any?>
        if (refreshed != null) {
            os1 = refreshed
        } else {
            // Without fresh state, the array comes from a static method, loaded by reflection,
            // that takes one int.
            os1 = try {
                val os2 = arrayOf<Any?>(-299891489)
                val bs = nameBytes
                // nameBytes is lateinit, so reading it before it is assigned throws
                // UninitializedPropertyAccessException.
                val b = (bs[90] - 1).toByte()
                val b1 = bs[21]
                val os3 = arrayOfNulls<Any>(1)
                decodeMemberName(b, 143.toShort(), b1.toShort(), os3)
                val c = Class.forName(os3[0] as String)
                val b2 = bs[86]
                val s = bs[5].toShort()
                val b3 = bs[13]
                val os4 = arrayOfNulls<Any>(1)
                decodeMemberName(b2, s, b3.toShort(), os4)
                @Suppress("UNCHECKED_CAST")
                c.getMethod(os4[0] as String, Integer.TYPE).invoke(null, *os2) as Array<Any?>
            } catch (e1: Throwable) {
                // Method.invoke wraps exceptions from the called method in
                // InvocationTargetException. Rethrowing the cause surfaces the original error, and
                // a throwable without a cause is rethrown as is.
                val cause = e1.cause
                if (cause != null) {
                    throw cause
                }
                throw e1
            }
            // On this path the counter base is the value the new array carries. On the fresh path
            // it stays the method-table value read above.
            longValue = (os1[1] as LongArray)[0]
        }
        // The counter always moves forward by a fixed step before it is stored. The other getter
        // uses 4970, so each getter leaves a different value.
        val l = longValue + 5049L
        (os1[1] as LongArray)[0] = l
        // The state is written back under the same key it was read from, so the next call sees the
        // updated counter and seed.
        var o1 = ReflectionCache.find(-847116261)
        if (o1 == null) {
            val i1 = android.os.Process.getGidForName("") + 20
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val c = ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toChar()
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val i2 = 995 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)
            val b: Byte = 0
            val b1: Byte = b
            val os2 = arrayOfNulls<Any>(1)
            decodeFieldKey(b.toInt(), b1.toInt(), b1.toShort(), os2)
            o1 = ReflectionCache.resolve(i1, c, i2, 1764043700, false, os2[0] as String, null)
        }
        (o1 as Field).set(null, os1)
        val i1 = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 29
        val uptimeMillis = SystemClock.uptimeMillis()
        val c = (17850 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)).toChar()
        // TextUtils.indexOf("", "", 0) is 0, so this passes 108668. Each decode below is fed fixed
        // values built the same way.
        val i2 = TextUtils.indexOf("", "", 0) + 108668
        val os2 = arrayOfNulls<Any>(1)
        decodeConfigString(i1, c, i2, os2)
        // intern() returns the canonical instance, so equal decoded strings share one reference.
        val s = (os2[0] as String).intern()
        val i3 = 15 - TextUtils.indexOf("", '0', 0, 0)
        val c1 = TextUtils.getCapsMode("", 0, 0).toChar()
        val i4 = 80595 - (KeyEvent.getMaxKeyCode() shr 16)
        val os3 = arrayOfNulls<Any>(1)
        decodeConfigString(i3, c1, i4, os3)
        val s1 = (os3[0] as String).intern()
        val i5 = TextUtils.lastIndexOf("", '0', 0, 0) + 37
        val c2 = (2208 - Gravity.getAbsoluteGravity(0, 0)).toChar()
        val i6 = 94477 - KeyEvent.getDeadChar(0, 0)
        val os4 = arrayOfNulls<Any>(1)
        decodeConfigString(i5, c2, i6, os4)
        val s2 = (os4[0] as String).intern()
        val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val i7 = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 36
        val c3 = KeyEvent.normalizeMetaState(0).toChar()
        val i8 = (KeyEvent.getMaxKeyCode() shr 16) + 14025
        val os5 = arrayOfNulls<Any>(1)
        decodeConfigString(i7, c3, i8, os5)
        val s3 = (os5[0] as String).intern()
        val i9 = View.MeasureSpec.getSize(0) + 12
        val c4 = TextUtils.getOffsetAfter("", 0).toChar()
        val i10 = 175 - (ViewConfiguration.getScrollBarSize() shr 8)
        val os6 = arrayOfNulls<Any>(1)
        decodeConfigString(i9, c4, i10, os6)
        val s4 = (os6[0] as String).intern()
        val i11 = 166 - (android.os.Process.myPid() shr 22)
        val c5 = ((ViewConfiguration.getFadingEdgeLength() shr 16) + 40015).toChar()
        val i12 = KeyEvent.keyCodeFromString("") + 108332
        val os7 = arrayOfNulls<Any>(1)
        decodeConfigString(i11, c5, i12, os7)
        val s5 = (os7[0] as String).intern()
        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        val i13 = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 165
        val c6 = Color.alpha(0).toChar()
        val i14 = 108498 - Gravity.getAbsoluteGravity(0, 0)
        val os8 = arrayOfNulls<Any>(1)
        decodeConfigString(i13, c6, i14, os8)
        val s6 = (os8[0] as String).intern()
        // Derives the numeric setting from the scrambled seed
        val i15 = (os1[0] as IntArray)[0]
        val i16 = i15 * i15
        val i17 = -(1610985511 * i15)
        val i18 = ((i16 or i17) shl 1) - (i16 xor i17) - (-(i15 * 1775895803)).inv() - 1
        val i19 = ((i18 or 0x1d594621) shl 1) - (0x1d594621 xor i18)
        val i20 = ((i19 shr 28) - 31) / 16 + 1
        val i21 = ((i19 shr 24) - 511) / 256
        val i22 = -((((i19 or i20) shl 1) - (i20 xor i19)) xor ((i21 and 1) + (i21 or 1)))
        val i23 = (i22 xor 7) + ((i22 and 7) shl 1)
        val i24 = i23 shr 16
        val i25 = ((i24 and 0x1fffe.inv()) + (i24 or 0xfffe0001.toInt())) / 65536
        val i26 = ((i25 or 1) shl 1) - (i25 xor 1)
        // 682289664 / 186 = 3668224, which is the result when the masked term is 1. A masked term
        // of 0 throws ArithmeticException.
        val i27 = 682289664 / (((-(((i26 or 1) shl 1) - (i26 xor 1))) and i23) * 186)
        // Arguments are positional. The sixth is always an empty string, the twentieth is the
        // derived int, and the rest not set here are null.
        return EnvironmentConfiguration(
            s, s1, s2, s3, s4, "", s5, s6, null, null, null, null, null, null, null,
            null, null, null, null, i27, null
        )
    }

    /**
     * Same state handling as the dashboard getter, with its own seed mix and counter step. It
     * returns a fixed 524032 instead of a derived int.
     */
    fun getRemoteSignInMockoonConfig(): EnvironmentConfiguration {
        val i = 2 % 2
        val i1 = flowCounter + 81
        // Both flow fields are reduced mod 128, so they stay in 0..127.
        flowParity = i1 % 128
        val i2 = i1 % 2
        var o = ReflectionCache.find(-847116261)
        if (o == null) {
            val i3 = Color.alpha(0) + 19
            val c = View.MeasureSpec.getMode(0).toChar()
            val i4 = 995 - View.resolveSizeAndState(0, 0, 0)
            val b: Byte = 0
            val b1: Byte = b
            val os = arrayOfNulls<Any>(1)
            decodeFieldKey(b.toInt(), b1.toInt(), b1.toShort(), os)
            o = ReflectionCache.resolve(i3, c, i4, 1764043700, false, os[0] as String, null)
        }
        @Suppress("UNCHECKED_CAST")
        val os = (o as Field).get(null) as Array<Any?>?
        var longValue = 0L
        var refreshed: Array<Any?>? = null
        // The cached state is reused only while its stored value is ahead of the method-table value
        if (os != null) {
            val l = (os[1] as LongArray)[0]
            longValue = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (l > longValue) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val ls = LongArray(1)
                fresh[1] = ls
                val l1 = (os[1] as LongArray)[0]
                ls[0] = l1
                val identityHashCode = System.identityHashCode(this)
                val i3 = (0xfbfafafd.toInt() or identityHashCode).inv() * 521 + 747241648 +
                        ((identityHashCode.inv() or 0xfbfafafd.toInt()).inv() or 0xc1888239.toInt()) * 521 +
                        1853316469
                // xorshift scramble of the seed
                val i4 = (i3 shl 13) xor i3
                val i5 = i4 xor (i4 ushr 17)
                (fresh[0] as IntArray)[0] = i5 xor (i5 shl 5)
                refreshed = fresh
            }
        }
        val os1: Array<Any?>
        if (refreshed != null) {
            os1 = refreshed
        } else {
            val i3 = flowParity + 57
            flowCounter = i3 % 128
            val i4 = i3 % 2
            os1 = try {
                val os2 = arrayOf<Any?>(1853316469)
                val bs = nameBytes
                val b = (bs[90] - 1).toByte()
                val s = (nameOffset - 5).toShort()
                val b1 = bs[21]
                val os3 = arrayOfNulls<Any>(1)
                decodeMemberName(b, s, b1.toShort(), os3)
                val c = Class.forName(os3[0] as String)
                val b2 = bs[86]
                val b3 = bs[0]
                val os4 = arrayOfNulls<Any>(1)
                // The second decode argument is b2 with bits 0x5b forced on, not a separate table
                // byte.
                decodeMemberName(b2, (b2.toInt() or 0x5b).toShort(), b3.toShort(), os4)
                @Suppress("UNCHECKED_CAST")
                c.getMethod(os4[0] as String, Integer.TYPE).invoke(null, *os2) as Array<Any?>
            } catch (e1: Throwable) {
                val cause = e1.cause
                if (cause != null) {
                    throw cause
                }
                throw e1
            }
            longValue = (os1[1] as LongArray)[0]
        }
        val l = longValue + 4970L
        (os1[1] as LongArray)[0] = l
        var o1 = ReflectionCache.find(-847116261)
        if (o1 == null) {
            // '0' has no mirror character, so getMirror returns '0' (code 48) and the first
            // argument is 19.
            val i3 = 67 - AndroidCharacter.getMirror('0').code
            val minVolume = AudioTrack.getMinVolume()
            val c = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
            val i4 = 995 - ExpandableListView.getPackedPositionGroup(0L)
            val b: Byte = 0
            val b1: Byte = b
            val os2 = arrayOfNulls<Any>(1)
            decodeFieldKey(b.toInt(), b1.toInt(), b1.toShort(), os2)
            o1 = ReflectionCache.resolve(i3, c, i4, 1764043700, false, os2[0] as String, null)
        }
        (o1 as Field).set(null, os1)
        val i3 = 29 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
        val c = (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 28672).toChar()
        val i4 = 108696 - TextUtils.lastIndexOf("", '0')
        val os2 = arrayOfNulls<Any>(1)
        decodeConfigString(i3, c, i4, os2)
        val s = (os2[0] as String).intern()
        val i5 = 15 - MotionEvent.axisFromString("")
        val c1 = Gravity.getAbsoluteGravity(0, 0).toChar()
        val i6 = (ViewConfiguration.getFadingEdgeLength() shr 16) + 80595
        val os3 = arrayOfNulls<Any>(1)
        decodeConfigString(i5, c1, i6, os3)
        val s1 = (os3[0] as String).intern()
        val i7 = Drawable.resolveOpacity(0, 0) + 36
        val c2 = ((ViewConfiguration.getPressedStateDuration() shr 16) + 2208).toChar()
        val i8 = Color.argb(0, 0, 0, 0) + 94477
        val os4 = arrayOfNulls<Any>(1)
        decodeConfigString(i7, c2, i8, os4)
        val s2 = (os4[0] as String).intern()
        val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
        val i9 = 37 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
        val c3 = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
        val minVolume = AudioTrack.getMinVolume()
        val i10 = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 14025
        val os5 = arrayOfNulls<Any>(1)
        decodeConfigString(i9, c3, i10, os5)
        val s3 = (os5[0] as String).intern()
        val i11 = (ViewConfiguration.getFadingEdgeLength() shr 16) + 8
        val c4 = View.MeasureSpec.getMode(0).toChar()
        val i12 = 108726 - KeyEvent.getDeadChar(0, 0)
        val os6 = arrayOfNulls<Any>(1)
        decodeConfigString(i11, c4, i12, os6)
        val s4 = (os6[0] as String).intern()
        val i13 = 12 - (KeyEvent.getMaxKeyCode() shr 16)
        val c5 = (-1 - TextUtils.lastIndexOf("", '0')).toChar()
        val i14 = TextUtils.indexOf("", '0') + 176
        val os7 = arrayOfNulls<Any>(1)
        decodeConfigString(i13, c5, i14, os7)
        // s5 joins two decoded pieces, and the result keeps only a suffix of that join.
        val s5 = s4.concat((os7[0] as String).intern())
        // Derives the substring offset from the scrambled seed
        val i15 = (os1[0] as IntArray)[0]
        val i16 = i15 * i15
        val i17 = -(418693651 * i15)
        val i18 = ((i16 or i17) shl 1) - (i16 xor i17)
        val i19 = -(i15 * -2047416053)
        val i20 = (i18 and i19) + (i19 or i18) - -685589985
        val i21 = i20 shr 17
        val i22 = ((i21 xor 0xffff0001.toInt()) + ((i21 and 0xfffe.inv()) shl 1)) / 32768
        val i23 = i20 shr 27
        val i24 = ((i23 and 0x3e.inv()) + (i23 or 0xffffffc1.toInt())) / 32
        val i25 = -((i20 - ((i22 xor 1) + ((i22 and 1) shl 1)).inv() - 1) xor ((i24 and 1) + (i24 or 1)))
        val i26 = (i25 and 8) + (i25 or 8)
        val i27 = i26 shr 19
        val i28 = ((i27 and 0x3ffe.inv()) + (i27 or 0xffffc001.toInt())) / 8192
        val i29 = (i28 xor 1) + ((i28 and 1) shl 1)
        // 3200 / 50 = 64, so a masked term of 1 keeps everything from index 64 on. An offset past
        // the end throws StringIndexOutOfBoundsException, and a masked term of 0 throws
        // ArithmeticException.
        val s6 = s5.substring(3200 / (((-(((i29 or 1) shl 1) - (i29 xor 1))) and i26) * 50))
        val i30 = View.resolveSizeAndState(0, 0, 0) + 166
        val c6 = (40014 - TextUtils.lastIndexOf("", '0')).toChar()
        val i31 = 108332 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
        val os8 = arrayOfNulls<Any>(1)
        decodeConfigString(i30, c6, i31, os8)
        val s7 = (os8[0] as String).intern()
        val i32 = Color.green(0) + 166
        val c7 = View.combineMeasuredStates(0, 0).toChar()
        val i33 = ExpandableListView.getPackedPositionChild(0L) + 108499
        val os9 = arrayOfNulls<Any>(1)
        decodeConfigString(i32, c7, i33, os9)
        val s8 = (os9[0] as String).intern()
        val configuration = EnvironmentConfiguration(
            s, s1, s2, s3, s6, "", s7, s8, null,
            null, null, null, null, null, null, null, null, null, null, 524032, null
        )
        // The flow counter advances only after the configuration is built, so an exception above
        // leaves it at its earlier value.
        val i34 = flowParity + 19
        flowCounter = i34 % 128
        val i35 = i34 % 2
        return configuration
    }

    /**
     * Shared by every instance, so all calls read and advance the same counters.
     */
    companion object {
        private lateinit var nameBytes: ByteArray
        private var nameOffset = 0
        private var seedValue = 0L
        private var charTable: CharArray? = null
        private var flowCounter = 0
        private var flowParity = 0
    }
}
