package com.pelvinex.mobileEnablement.service.model

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.integrity.runtime.reflect.MethodTable
import com.integrity.runtime.reflect.ReflectionCache
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Holds four strings given at construction. Each getter first refreshes a time-limited entry
 * stored in a shared static field, and only then returns its string.
 */
class DeviceParameters(
    private val visaSdkVersion: String,
    private val appHostManufacturer: String,
    private val appHost: String,
    private val appHostVersion: String,
) {
    /**
     * These fields are static, so their state is shared by all DeviceParameters instances in the
     * process.
     */
    companion object {
        private val encodedData: ByteArray? = null
        private var charTableA: CharArray? = null
        private var charTableB: CharArray? = null
        private var rotationIndex: Int = 0
        private var rotationCounter: Int = 0
    }

    fun getAppHostManufacturer(): String {
        try {
            val parity = 2 % 2
            var fieldHandle = ReflectionCache.getCached(-847116261)
            // The reflective lookup runs only when nothing is cached under this key. Later calls
            // reuse the cached handle, and the arguments computed here come from platform calls
            // with zero or default inputs.
            if (fieldHandle == null) {
                val complexToFloat = TypedValue.complexToFloat(0)
                val index = 19 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                val key = (android.os.Process.myTid() shr 22).toChar()
                val bound = 995 - TextUtils.indexOf("", "", 0)
                val low: Byte = 0
                val high: Byte = low
                val decodedName = arrayOfNulls<Any>(1)
                decodeStringIntoArray(low.toShort(), high.toShort(), (high + 1).toByte().toShort(), decodedName)
                fieldHandle = ReflectionCache.resolve(index, key, bound, 1764043700, false, decodedName[0] as String, null)
            }
            // The field holds a two-slot array. Slot 0 is an IntArray and slot 1 is a LongArray
            // whose first element is the expiry time. A null value means nothing is cached, so the
            // entry is built through the reflective factory below.
            val cache = (fieldHandle as Field).get(null) as Array<Any?>?
            var now = 0L
            var fresh: Array<Any?>? = null
            if (cache != null) {
                val step = rotationCounter + 37
                // The rotation counters live in the companion, so every instance and thread shares
                // them without locking. Taking % 128 keeps them in 0..127, since they start at 0
                // and only positive steps are added.
                rotationIndex = step % 128
                val expired: Boolean
                // The parity of the shared counter decides which slot the expiry is read from. A
                // change to the step constants therefore changes which branch runs on each call.
                if (step % 2 != 0) {
                    val expiry = (cache[0] as LongArray)[1]
                    now = (MethodTable.methods[0] as Method).invoke(null) as Long
                    // An expiry equal to the current time counts as expired, so reuse needs the
                    // stored time to be strictly ahead of the clock.
                    expired = expiry <= now
                } else {
                    val expiry = (cache[1] as LongArray)[0]
                    now = (MethodTable.methods[0] as Method).invoke(null) as Long
                    expired = expiry <= now
                }
                // Reuse the cached timestamp while it is still ahead of the clock
                if (!expired) {
                    val created = arrayOfNulls<Any>(2)
                    created[0] = IntArray(1)
                    val stamps = LongArray(1)
                    created[1] = stamps
                    // The cached expiry is copied into the new entry. It is then overwritten below
                    // with a fresh expiry, so a reused entry is extended rather than kept at its
                    // old deadline.
                    stamps[0] = (cache[1] as LongArray)[0]
                    val seed = Runtime.getRuntime().totalMemory().toInt()
                    val mixed = ((0xe01f4694.toInt() or seed).inv() or 0x6408123) * -566 + 204454693 +
                        (seed or 0xe65fc7b7.toInt()).inv() * 566 - 819870093
                    // These three shift-xor steps (13, 17, 5) scramble the 32-bit value in
                    // xorshift fashion. Kotlin Int arithmetic wraps on overflow, so the
                    // multiplications above never throw.
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (created[0] as IntArray)[0] = folded xor (folded shl 5)
                    val nextStep = rotationIndex + 91
                    rotationCounter = nextStep % 128
                    val nextParity = nextStep % 2
                    fresh = created
                }
            }
            val entry: Array<Any?>
            if (fresh != null) {
                entry = fresh
            } else {
                try {
                    val args = arrayOf<Any?>(-819870093)
                    val index = 49 - (ViewConfiguration.getLongPressTimeout() shr 16)
                    val key = (KeyEvent.getModifierMetaStateMask().toByte() + 57988).toChar()
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    val bound = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 69
                    val className = arrayOfNulls<Any>(1)
                    decodeLongsToString(index, key, bound, className)
                    val clazz = Class.forName((className[0] as String).intern())
                    val bytes = encodedData!!
                    val first = bytes[150]
                    val second = bytes[47]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeStringIntoArrayB(first.toInt(), second.toShort(), (second.toInt() or 0x9c).toShort().toInt(), methodName)
                    // The factory is looked up as a static method taking a single primitive int.
                    // The value passed matches the constant folded into the mixing step above.
                    entry = clazz.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (error: Throwable) {
                    val cause = error.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw error
                }
                // On a miss the base time is taken from the freshly built entry, not from the
                // clock, because the clock is only read when a cached entry existed.
                now = (entry[1] as LongArray)[0]
            }
            // The expiry is pushed a fixed window past the base time. On a hit the base is the
            // clock value read above, and on a miss it is the new entry's own stamp. For example,
            // a base of 1000 gives 6006. The other getters use windows of 4992, 4852 and 4861.
            val expiresAt = now + 5006L
            (entry[1] as LongArray)[0] = expiresAt
            // The handle is looked up again under the same key used for the read, so the write
            // goes to the same static field that was read above.
            var storeHandle = ReflectionCache.getCached(-847116261)
            if (storeHandle == null) {
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val index = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 18
                val key = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                val bound = 995 - View.combineMeasuredStates(0, 0)
                val low: Byte = 0
                val high: Byte = low
                val decodedName = arrayOfNulls<Any>(1)
                decodeStringIntoArray(low.toShort(), high.toShort(), (high + 1).toByte().toShort(), decodedName)
                storeHandle = ReflectionCache.resolve(index, key, bound, 1764043700, false, decodedName[0] as String, null)
            }
            (storeHandle as Field).set(null, entry)
            // The returned value is the constructor argument, unchanged by the cache work. Any
            // failure in that work throws instead of returning, so this getter can fail even
            // though the value itself is always set.
            return appHostManufacturer
        } catch (thrown: Throwable) {
            // Every throwable, including errors unwrapped from reflection, leaves through this
            // path, and no fallback value is ever returned.
            throw rethrow(thrown)
        }
    }

    fun getAppHost(): String {
        try {
            val parity = 2 % 2
            var fieldHandle = ReflectionCache.getCached(-847116261)
            if (fieldHandle == null) {
                val index = 19 - TextUtils.indexOf("", "")
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val key = (1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
                val bound = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 995
                val low: Byte = 0
                val high: Byte = low
                val decodedName = arrayOfNulls<Any>(1)
                decodeStringIntoArray(low.toShort(), high.toShort(), (high + 1).toByte().toShort(), decodedName)
                fieldHandle = ReflectionCache.resolve(index, key, bound, 1764043700, false, decodedName[0] as String, null)
            }
            val cache = (fieldHandle as Field).get(null) as Array<Any?>?
            var now = 0L
            var fresh: Array<Any?>? = null
            if (cache != null) {
                val step = rotationCounter + 77
                rotationIndex = step % 128
                val expired: Boolean
                if (step % 2 != 0) {
                    val expiry = (cache[0] as LongArray)[0]
                    now = (MethodTable.methods[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                    expired = expiry <= now
                } else {
                    val expiry = (cache[1] as LongArray)[0]
                    now = (MethodTable.methods[0] as Method).invoke(null) as Long
                    expired = expiry <= now
                }
                // Reuse the cached timestamp while it is still ahead of the clock
                if (!expired) {
                    val created = arrayOfNulls<Any>(2)
                    created[0] = IntArray(1)
                    val stamps = LongArray(1)
                    created[1] = stamps
                    stamps[0] = (cache[1] as LongArray)[0]
                    // The seed is the process CPU time truncated to Int, so it varies between
                    // calls.
                    val seed = android.os.Process.getElapsedCpuTime().toInt()
                    val inverted = seed.inv()
                    val mixed = -1277481411 + (seed or 0x18e37044) * -50 +
                        ((inverted or 0xdff378c4.toInt()).inv() or (0xff5dbfbb.toInt() or seed).inv()) * 50 +
                        ((0xdf513880.toInt() or inverted).inv() or 0x200c873b or (inverted or 0x18e37044).inv()) * 50 - 2018572182
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (created[0] as IntArray)[0] = folded xor (folded shl 5)
                    fresh = created
                }
            }
            val entry: Array<Any?>
            if (fresh != null) {
                entry = fresh
            } else {
                val step = rotationCounter + 113
                rotationIndex = step % 128
                val stepParity = step % 2
                try {
                    val args = arrayOf<Any?>(-2018572182)
                    val bytes = encodedData!!
                    val first = bytes[21]
                    val className = arrayOfNulls<Any>(1)
                    decodeStringIntoArrayB(first.toInt(), (first.toInt() or 0x25).toByte().toShort(), 317, className)
                    val clazz = Class.forName(className[0] as String)
                    val second = bytes[16]
                    val third = bytes[47]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeStringIntoArrayB(second.toInt(), third.toShort(), (third.toInt() or 0x13d).toShort().toInt(), methodName)
                    entry = clazz.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (error: Throwable) {
                    val cause = error.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw error
                }
                now = (entry[1] as LongArray)[0]
            }
            val expiresAt = now + 4992L
            (entry[1] as LongArray)[0] = expiresAt
            var storeHandle = ReflectionCache.getCached(-847116261)
            if (storeHandle == null) {
                val index = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 19
                val key = Color.blue(0).toChar()
                val bound = 994 - TextUtils.indexOf("", '0')
                val low: Byte = 0
                val high: Byte = low
                val decodedName = arrayOfNulls<Any>(1)
                decodeStringIntoArray(low.toShort(), high.toShort(), (high + 1).toByte().toShort(), decodedName)
                storeHandle = ReflectionCache.resolve(index, key, bound, 1764043700, false, decodedName[0] as String, null)
            }
            (storeHandle as Field).set(null, entry)
            // The value is read before the counter update so the returned string does not depend
            // on the bookkeeping that follows.
            val appHost = this.appHost
            val exitStep = rotationIndex + 113
            rotationCounter = exitStep % 128
            val exitParity = exitStep % 2
            return appHost
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    fun getAppHostVersion(): String {
        try {
            val parity = 2 % 2
            var fieldHandle = ReflectionCache.getCached(-847116261)
            if (fieldHandle == null) {
                val length = PointF.length(0.0f, 0.0f)
                val index = 19 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                val key = TextUtils.getOffsetBefore("", 0).toChar()
                val bound = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 995
                val low: Byte = 0
                val high: Byte = low
                val decodedName = arrayOfNulls<Any>(1)
                decodeStringIntoArray(low.toShort(), high.toShort(), (high + 1).toByte().toShort(), decodedName)
                fieldHandle = ReflectionCache.resolve(index, key, bound, 1764043700, false, decodedName[0] as String, null)
            }
            val cache = (fieldHandle as Field).get(null) as Array<Any?>?
            var now = 0L
            var fresh: Array<Any?>? = null
            if (cache != null) {
                val step = rotationCounter + 35
                rotationIndex = step % 128
                val expired: Boolean
                if (step % 2 != 0) {
                    val expiry = (cache[0] as LongArray)[1]
                    now = (MethodTable.methods[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                    expired = expiry <= now
                } else {
                    val expiry = (cache[1] as LongArray)[0]
                    now = (MethodTable.methods[0] as Method).invoke(null) as Long
                    expired = expiry <= now
                }
                // Reuse the cached timestamp while it is still ahead of the clock
                if (!expired) {
                    val created = arrayOfNulls<Any>(2)
                    created[0] = IntArray(1)
                    val stamps = LongArray(1)
                    created[1] = stamps
                    stamps[0] = (cache[1] as LongArray)[0]
                    // The identity hash seeds the mix, so different instances produce different
                    // slot-0 values from the same cached entry.
                    val identityHashCode = System.identityHashCode(this)
                    val inverted = identityHashCode.inv()
                    val mixed = 2065077728 + (0xe127ec45.toInt() or inverted).inv() * 979 +
                        (identityHashCode or 0x1aba2409) * -979 +
                        ((identityHashCode or 0xe127ec45.toInt()).inv() or (inverted or 0x1aba2409).inv()) * 979 - 1494460025
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (created[0] as IntArray)[0] = folded xor (folded shl 5)
                    fresh = created
                }
            }
            val entry: Array<Any?>
            if (fresh != null) {
                entry = fresh
            } else {
                val step = rotationCounter + 81
                rotationIndex = step % 128
                val current = rotationIndex
                val stepParity = step % 2
                // The counter is advanced before the factory runs, so it has already moved even if
                // the factory throws.
                val nextStep = current + 9
                rotationCounter = nextStep % 128
                val nextParity = nextStep % 2
                try {
                    val args = arrayOf<Any?>(-1494460025)
                    val bytes = encodedData!!
                    val first = bytes[21]
                    val second = (-bytes[262]).toByte()
                    val third = bytes[47].toShort()
                    val className = arrayOfNulls<Any>(1)
                    decodeStringIntoArrayB(first.toInt(), second.toShort(), third.toInt(), className)
                    val clazz = Class.forName(className[0] as String)
                    val fourth = bytes[13]
                    val fifth = bytes[47]
                    val sixth = (-bytes[262]).toShort()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeStringIntoArrayB(fourth.toInt(), fifth.toShort(), sixth.toInt(), methodName)
                    entry = clazz.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (error: Throwable) {
                    val cause = error.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw error
                }
                now = (entry[1] as LongArray)[0]
            }
            val expiresAt = now + 4852L
            (entry[1] as LongArray)[0] = expiresAt
            var storeHandle = ReflectionCache.getCached(-847116261)
            if (storeHandle == null) {
                val index = 19 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                val key = View.resolveSizeAndState(0, 0, 0).toChar()
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val bound = 996 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                val low: Byte = 0
                val high: Byte = low
                val decodedName = arrayOfNulls<Any>(1)
                decodeStringIntoArray(low.toShort(), high.toShort(), (high + 1).toByte().toShort(), decodedName)
                storeHandle = ReflectionCache.resolve(index, key, bound, 1764043700, false, decodedName[0] as String, null)
            }
            (storeHandle as Field).set(null, entry)
            return appHostVersion
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Returns the first constructor property, visaSdkVersion, which supports destructuring in the
     * order the properties are declared. Unlike the other getters, it always reads the expiry from
     * slot 1 with no parity branch.
     */
    fun component1(): String {
        try {
            val parity = 2 % 2
            var fieldHandle = ReflectionCache.getCached(-847116261)
            if (fieldHandle == null) {
                val index = 19 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                val key = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                val bound = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 995
                val low: Byte = 0
                val high: Byte = low
                val decodedName = arrayOfNulls<Any>(1)
                decodeStringIntoArray(low.toShort(), high.toShort(), (high + 1).toByte().toShort(), decodedName)
                fieldHandle = ReflectionCache.resolve(index, key, bound, 1764043700, false, decodedName[0] as String, null)
            }
            val cache = (fieldHandle as Field).get(null) as Array<Any?>?
            var now = 0L
            var fresh: Array<Any?>? = null
            if (cache != null) {
                val step = rotationCounter + 23
                rotationIndex = step % 128
                val stepParity = step % 2
                val expiry = (cache[1] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                // Reuse the cached timestamp while it is still ahead of the clock
                if (expiry > now) {
                    val created = arrayOfNulls<Any>(2)
                    created[0] = IntArray(1)
                    val stamps = LongArray(1)
                    created[1] = stamps
                    stamps[0] = (cache[1] as LongArray)[0]
                    val identityHashCode = System.identityHashCode(this)
                    val mixed = -761804939 + ((0xe96fbf00.toInt() or identityHashCode).inv() or 0xc86e0900.toInt()) * -502 +
                        (identityHashCode.inv() or 0xeb6fffc4.toInt()).inv() * -502 +
                        ((identityHashCode or 0xdcfe093b.toInt()).inv() or 0xe96fbf00.toInt()) * 502 + 388981074
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (created[0] as IntArray)[0] = folded xor (folded shl 5)
                    fresh = created
                }
            }
            val entry: Array<Any?>
            if (fresh != null) {
                entry = fresh
            } else {
                val step = rotationCounter + 73
                rotationIndex = step % 128
                val stepParity = step % 2
                try {
                    val args = arrayOf<Any?>(388981074)
                    val bytes = encodedData!!
                    val first = bytes[21]
                    val second = bytes[51]
                    val third = (-bytes[262]).toShort()
                    val className = arrayOfNulls<Any>(1)
                    decodeStringIntoArrayB(first.toInt(), second.toShort(), third.toInt(), className)
                    val clazz = Class.forName(className[0] as String)
                    val fourth = bytes[47]
                    val fifth = fourth
                    val methodName = arrayOfNulls<Any>(1)
                    decodeStringIntoArrayB(fourth.toInt(), fifth.toShort(), (fifth.toInt() or 0x69).toShort().toInt(), methodName)
                    entry = clazz.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (error: Throwable) {
                    val cause = error.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw error
                }
                now = (entry[1] as LongArray)[0]
                // The counter advances only on the miss path here, so hits and misses leave the
                // shared counter in different states.
                val nextStep = rotationIndex + 31
                rotationCounter = nextStep % 128
                val nextParity = nextStep % 2
            }
            val expiresAt = now + 4861L
            (entry[1] as LongArray)[0] = expiresAt
            var storeHandle = ReflectionCache.getCached(-847116261)
            if (storeHandle == null) {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val index = 20 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val key = ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1).toChar()
                val length = PointF.length(0.0f, 0.0f)
                val bound = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 995
                val low: Byte = 0
                val high: Byte = low
                val decodedName = arrayOfNulls<Any>(1)
                decodeStringIntoArray(low.toShort(), high.toShort(), (high + 1).toByte().toShort(), decodedName)
                storeHandle = ReflectionCache.resolve(index, key, bound, 1764043700, false, decodedName[0] as String, null)
            }
            (storeHandle as Field).set(null, entry)
            return visaSdkVersion
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }
}
