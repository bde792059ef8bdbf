package com.pelvinex.mobileEnablement.service

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.runtime.support.reflection.MethodTable
import com.runtime.support.reflection.ReflectionCache

import java.lang.reflect.Field
import java.lang.reflect.Method

class EnvironmentConfiguration {
    private val softwareVersion: String
    private val productCode: String
    private val apiProductPath: String
    private var apiAuthPath: String

    /**
     * The return value is only the stored field; everything before it refreshes the shared stamp
     * holder as a side effect.
     */
    fun getSoftwareVersion(): String {
        val parity = 2 % 2
        // Field lookups are cached under one key, so resolve runs only until the cache holds an
        // entry.
        var stampField = ReflectionCache.get(-847116261)
        if (stampField == null) {
            val slot = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 19
            val key = (android.os.Process.myPid() shr 22).toChar()
            val offset = 995 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val seed: Byte = 0
            val seedCopy: Byte = seed
            // One-slot array used as an out-parameter: decodeKey writes the field name into index
            // 0.
            val fieldName = arrayOfNulls<Any>(1)
            decodeKey(seed, seedCopy, seedCopy.toInt(), fieldName)
            // The slot, key and offset arguments come from platform calls and need not be
            // constant.
            stampField = ReflectionCache.resolve(slot, key, offset, 1764043700, false, fieldName[0] as String, null)
        }
        // A null result means no holder has been stored yet, so the block below is skipped and a
        // fresh holder is loaded instead.
        val stamps = (stampField as Field).get(null) as Array<Any?>?
        var current = 0L
        var holder: Array<Any?>? = null
        if (stamps != null) {
            // Both counters start at 0, only have positive constants added and are reduced modulo
            // 128, so they stay in 0..127.
            val step = branchState + 87
            branchIndex = step % 128
            val expiry: Long
            // An odd step reads the second entry of the first stamp array and calls the reference
            // method with one null argument. An even step reads the first entry of the second
            // array.
            if (step % 2 != 0) {
                expiry = (stamps[0] as LongArray)[1]
                current = (MethodTable.methods[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
            } else {
                expiry = (stamps[1] as LongArray)[0]
                current = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            // Take over the cached stamp while it is still ahead of the current reference value
            if (expiry > current) {
                val created = arrayOfNulls<Any>(2)
                created[0] = IntArray(1)
                val times = LongArray(1)
                created[1] = times
                times[0] = (stamps[1] as LongArray)[0]
                // xorshift-scrambled check value derived from the object identity
                val identity = System.identityHashCode(this)
                val inverted = identity.inv()
                val mixed = -1955938858 + ((inverted or 0x35078cc4).inv() or 0x48aaaff) * -1042 +
                        (0x35078cc4 or identity) * 521 +
                        ((identity or 0xfb755500.toInt()).inv() or 0x40288c4 or (inverted or 0x358faeff).inv()) * 521 - 734906449
                // Xorshift32 step with shifts 13, 17 and 5. For example, 1 becomes 8193, then
                // stays 8193 after the 17-bit right shift, then becomes 270369.
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (created[0] as IntArray)[0] = folded xor (folded shl 5)
                val next = branchState + 101
                branchIndex = next % 128
                val nextParity = next % 2
                holder = created
            }
        }
        // Reached when no stamps exist or the cached stamp is no longer ahead of the reference
        // value.
        if (holder == null) {
            val loaded = try {
                // This argument equals the constant subtracted from the mixed check value above.
                // The two stay paired in each getter.
                val arguments = arrayOf<Any?>(-734906449)
                val bytes = encodedBytes!!
                val classKey = bytes[21]
                val classSalt = bytes[13]
                val className = arrayOfNulls<Any>(1)
                decodeName(92.toShort(), classKey, classSalt, className)
                val provider = Class.forName(className[0] as String)
                val methodSeed = (decodeSeed and 0x3f4).toShort()
                val methodKey = bytes[16]
                val methodSalt = bytes[29]
                val methodName = arrayOfNulls<Any>(1)
                decodeName(methodSeed, methodKey, methodSalt, methodName)
                // The loaded array must keep the same layout, with a LongArray at index 1.
                provider.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *arguments) as Array<Any?>
            } catch (error: Throwable) {
                // Reflective calls wrap the target's exception, so the cause is rethrown to
                // surface the original failure. Errors without a cause, such as a failed class
                // lookup, propagate unchanged.
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            current = (loaded[1] as LongArray)[0]
            holder = loaded
        }
        // Every call advances the stamp by a fixed step, 4966 here. The other getters use 4989,
        // 4950 and 5038.
        val updated = current + 4966L
        (holder[1] as LongArray)[0] = updated
        var storeField = ReflectionCache.get(-847116261)
        if (storeField == null) {
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val slot = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 19
            val key = (ViewConfiguration.getTouchSlop() shr 8).toChar()
            val offset = 995 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val fieldName = arrayOfNulls<Any>(1)
            decodeKey(seed, seedCopy, seedCopy.toInt(), fieldName)
            storeField = ReflectionCache.resolve(slot, key, offset, 1764043700, false, fieldName[0] as String, null)
        }
        (storeField as Field).set(null, holder)
        return softwareVersion
    }

    /**
     * Same stamp refresh as getSoftwareVersion. Here the check value is derived from the calling
     * thread id.
     */
    fun getProductCode(): String {
        val parity = 2 % 2
        val start = branchIndex + 125
        branchState = start % 128
        val startParity = start % 2
        var stampField = ReflectionCache.get(-847116261)
        if (stampField == null) {
            val slot = View.MeasureSpec.getSize(0) + 19
            val key = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
            val offset = (ViewConfiguration.getFadingEdgeLength() shr 16) + 995
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val fieldName = arrayOfNulls<Any>(1)
            decodeKey(seed, seedCopy, seedCopy.toInt(), fieldName)
            stampField = ReflectionCache.resolve(slot, key, offset, 1764043700, false, fieldName[0] as String, null)
        }
        val stamps = (stampField as Field).get(null) as Array<Any?>?
        var current = 0L
        var holder: Array<Any?>? = null
        if (stamps != null) {
            // Unlike getSoftwareVersion, this always reads the first entry of the second stamp
            // array.
            val expiry = (stamps[1] as LongArray)[0]
            current = (MethodTable.methods[0] as Method).invoke(null) as Long
            // Take over the cached stamp while it is still ahead of the current reference value
            if (expiry > current) {
                val created = arrayOfNulls<Any>(2)
                created[0] = IntArray(1)
                val times = LongArray(1)
                created[1] = times
                times[0] = (stamps[1] as LongArray)[0]
                // xorshift-scrambled check value derived from the thread id
                val threadId = android.os.Process.myTid()
                val masked = (threadId or 0x5e72363).inv()
                val mixed = 540141075 +
                        ((0xfa18dc9c.toInt() or threadId).inv() or 0x1a30060 or (0xcc54eb9f.toInt() or threadId).inv()) * -880 +
                        ((0xfa18dc9c.toInt() or threadId.inv()).inv() or 0x33ab1460 or masked) * -880 +
                        masked * 880 - 1265195244
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (created[0] as IntArray)[0] = folded xor (folded shl 5)
                holder = created
            }
        }
        if (holder == null) {
            val step = branchState + 51
            branchIndex = step % 128
            val stepParity = step % 2
            val loaded = try {
                // Paired with the constant subtracted in the mixed value above.
                val arguments = arrayOf<Any?>(-1265195244)
                val classSeed = (decodeSeed and 0x3f4).toShort()
                val bytes = encodedBytes!!
                val classKey = bytes[21]
                val classSalt = bytes[16]
                val className = arrayOfNulls<Any>(1)
                decodeName(classSeed, classKey, classSalt, className)
                val provider = Class.forName(className[0] as String)
                val methodSeed = bytes[86].toShort()
                val methodKey = bytes[13]
                val methodSalt = bytes[29]
                val methodName = arrayOfNulls<Any>(1)
                decodeName(methodSeed, methodKey, methodSalt, methodName)
                provider.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *arguments) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            current = (loaded[1] as LongArray)[0]
            holder = loaded
            val next = branchIndex + 73
            branchState = next % 128
            val nextParity = next % 2
        }
        // Fixed step for this getter; the write happens on both the cached and freshly loaded
        // holder.
        val updated = current + 4989L
        (holder[1] as LongArray)[0] = updated
        var storeField = ReflectionCache.get(-847116261)
        if (storeField == null) {
            val slot = 19 - KeyEvent.keyCodeFromString("")
            val key = (KeyEvent.getMaxKeyCode() shr 16).toChar()
            val minVolume = AudioTrack.getMinVolume()
            // Sign of the minimum volume mapped to -1, 0 or 1.
            val offset = 995 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val fieldName = arrayOfNulls<Any>(1)
            decodeKey(seed, seedCopy, seedCopy.toInt(), fieldName)
            storeField = ReflectionCache.resolve(slot, key, offset, 1764043700, false, fieldName[0] as String, null)
        }
        (storeField as Field).set(null, holder)
        val productCode = this.productCode
        val end = branchState + 45
        branchIndex = end % 128
        val endParity = end % 2
        return productCode
    }

    /**
     * Same refresh, with the check value derived from free heap memory.
     */
    fun getApiProductPath(): String {
        val parity = 2 % 2
        val start = branchState + 31
        branchIndex = start % 128
        if (start % 2 != 0) {
            var stampField = ReflectionCache.get(-847116261)
            if (stampField == null) {
                val slot = TextUtils.indexOf("", "", 0, 0) + 19
                val key = TextUtils.getTrimmedLength("").toChar()
                val length = PointF.length(0.0f, 0.0f)
                // Sign of the vector length, which is never negative, so this adds 0 or 1.
                val offset = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 995
                val seed: Byte = 0
                val seedCopy: Byte = seed
                val fieldName = arrayOfNulls<Any>(1)
                decodeKey(seed, seedCopy, seedCopy.toInt(), fieldName)
                stampField = ReflectionCache.resolve(slot, key, offset, 1764043700, false, fieldName[0] as String, null)
            }
            val stamps = (stampField as Field).get(null) as Array<Any?>?
            throw NullPointerException()
        }
        var stampField = ReflectionCache.get(-847116261)
        if (stampField == null) {
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val slot = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 19
            val key = Color.argb(0, 0, 0, 0).toChar()
            val offset = 995 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val fieldName = arrayOfNulls<Any>(1)
            decodeKey(seed, seedCopy, seedCopy.toInt(), fieldName)
            stampField = ReflectionCache.resolve(slot, key, offset, 1764043700, false, fieldName[0] as String, null)
        }
        val stamps = (stampField as Field).get(null) as Array<Any?>?
        var current = 0L
        var holder: Array<Any?>? = null
        if (stamps != null) {
            val expiry = (stamps[1] as LongArray)[0]
            current = (MethodTable.methods[0] as Method).invoke(null) as Long
            // Take over the cached stamp while it is still ahead of the current reference value
            if (expiry > current) {
                val created = arrayOfNulls<Any>(2)
                created[0] = IntArray(1)
                val times = LongArray(1)
                created[1] = times
                times[0] = (stamps[1] as LongArray)[0]
                // xorshift-scrambled check value derived from the free memory
                val freeMemory = Runtime.getRuntime().freeMemory().toInt()
                val mixed = (freeMemory.inv() or 0xcfffdec4.toInt()).inv() * 130 - 1507652915 +
                        ((freeMemory or 0xcfffdec4.toInt()).inv() or 0x64d8680) * 130 + 231119045
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (created[0] as IntArray)[0] = folded xor (folded shl 5)
                holder = created
            }
        }
        if (holder == null) {
            val step = branchIndex + 79
            branchState = step % 128
            val stepParity = step % 2
            val loaded = try {
                // Paired with the constant added at the end of the mixed value above.
                val arguments = arrayOf<Any?>(231119045)
                val bytes = encodedBytes!!
                val classKey = bytes[21]
                val classSalt = bytes[16]
                val className = arrayOfNulls<Any>(1)
                decodeName(195.toShort(), classKey, classSalt, className)
                val provider = Class.forName(className[0] as String)
                val methodKey = bytes[189]
                val methodSalt = bytes[29]
                val methodName = arrayOfNulls<Any>(1)
                decodeName(92.toShort(), methodKey, methodSalt, methodName)
                provider.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *arguments) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            current = (loaded[1] as LongArray)[0]
            holder = loaded
        }
        // Fixed step for this getter.
        val updated = current + 4950L
        (holder[1] as LongArray)[0] = updated
        var storeField = ReflectionCache.get(-847116261)
        if (storeField == null) {
            val slot = 19 - Drawable.resolveOpacity(0, 0)
            val key = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
            val offset = 995 - View.MeasureSpec.getMode(0)
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val fieldName = arrayOfNulls<Any>(1)
            decodeKey(seed, seedCopy, seedCopy.toInt(), fieldName)
            storeField = ReflectionCache.resolve(slot, key, offset, 1764043700, false, fieldName[0] as String, null)
        }
        (storeField as Field).set(null, holder)
        return apiProductPath
    }

    /**
     * Same refresh, with the check value derived from the object identity.
     */
    fun getApiAuthPath(): String {
        val parity = 2 % 2
        val start = branchState + 5
        branchIndex = start % 128
        val startParity = start % 2
        var stampField = ReflectionCache.get(-847116261)
        if (stampField == null) {
            val slot = 19 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            // Inverted sign of the packed position, giving -1, 0 or 1 before the Char conversion.
            val key = (-1 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // Starts from 996 rather than 995, minus the sign of elapsed realtime.
            val offset = 996 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val fieldName = arrayOfNulls<Any>(1)
            decodeKey(seed, seedCopy, seedCopy.toInt(), fieldName)
            stampField = ReflectionCache.resolve(slot, key, offset, 1764043700, false, fieldName[0] as String, null)
        }
        val stamps = (stampField as Field).get(null) as Array<Any?>?
        var current = 0L
        var holder: Array<Any?>? = null
        if (stamps != null) {
            val expiry = (stamps[1] as LongArray)[0]
            current = (MethodTable.methods[0] as Method).invoke(null) as Long
            // Take over the cached stamp while it is still ahead of the current reference value
            if (expiry > current) {
                val created = arrayOfNulls<Any>(2)
                created[0] = IntArray(1)
                val times = LongArray(1)
                created[1] = times
                times[0] = (stamps[1] as LongArray)[0]
                // xorshift-scrambled check value derived from the object identity
                val identity = System.identityHashCode(this)
                val inverted = identity.inv()
                val mixed = 1243788062 + ((inverted or 0x24e08e40).inv() or 0x14b1a983) * -1042 +
                        (0x24e08e40 or identity) * 521 +
                        ((identity or 0xeb4e567c.toInt()).inv() or 0x4a08800 or (inverted or 0x34f1afc3).inv()) * 521 + 1891571072
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (created[0] as IntArray)[0] = folded xor (folded shl 5)
                holder = created
            }
        }
        if (holder == null) {
            val step = branchIndex + 13
            branchState = step % 128
            val stepParity = step % 2
            val loaded = try {
                // Paired with the constant added at the end of the mixed value above.
                val arguments = arrayOf<Any?>(1891571072)
                val bytes = encodedBytes!!
                val classKey = bytes[21]
                val classSalt = bytes[86]
                val className = arrayOfNulls<Any>(1)
                decodeName(246.toShort(), classKey, classSalt, className)
                val provider = Class.forName(className[0] as String)
                val methodKey = bytes[189]
                val methodSalt = bytes[29]
                val methodName = arrayOfNulls<Any>(1)
                decodeName(92.toShort(), methodKey, methodSalt, methodName)
                provider.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *arguments) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            current = (loaded[1] as LongArray)[0]
            holder = loaded
        }
        // Fixed step for this getter.
        val updated = current + 5038L
        (holder[1] as LongArray)[0] = updated
        var storeField = ReflectionCache.get(-847116261)
        if (storeField == null) {
            val slot = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 19
            // Adding 16777216 removes the opaque alpha bits that Color.rgb sets, leaving only the
            // color channels.
            val key = (Color.rgb(0, 0, 0) + 16777216).toChar()
            val offset = 995 - (KeyEvent.getMaxKeyCode() shr 16)
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val fieldName = arrayOfNulls<Any>(1)
            decodeKey(seed, seedCopy, seedCopy.toInt(), fieldName)
            storeField = ReflectionCache.resolve(slot, key, offset, 1764043700, false, fieldName[0] as String, null)
        }
        (storeField as Field).set(null, holder)
        return apiAuthPath
    }

    companion object {
        private val encodedBytes: ByteArray? = null
        private val decodeSeed: Int
        /**
         * Shared by all instances and all four getters. Each getter updates one counter from the
         * other, so call order changes which branch runs next.
         */
        private var branchIndex = 0
        private var branchState = 0
        private var cipherChars: CharArray? = null
        private var cipherKeyChars: CharArray? = null
    }
}
