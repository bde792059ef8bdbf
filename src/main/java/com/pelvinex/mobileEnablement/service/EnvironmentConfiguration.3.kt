package com.pelvinex.mobileEnablement.service

import android.graphics.Color
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.protect.runtime.ReflectionRegistry.MethodTable
import com.protect.runtime.ReflectionRegistry.ReflectionCache
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Random

// Each getter refreshes the expiry stamp held in a reflectively resolved static field
// before returning its value.
class EnvironmentConfiguration private constructor(
    private val dfpSessionProvider: () -> String,
    contextPath: String,
    testHeaderInterceptor: () -> Map<String, String>,
    channel: String
) {

    val contextPath: String = contextPath
        get() {
            val opaque = 2 % 2
            val entry = flowIndex + 79
            // While `flowIndex` is non-negative the remainder stays in 0..127. The value written
            // here is read by the other getters.
            flowState = entry % 128
            if (entry % 2 != 0) {
                var stampField = ReflectionCache.lookup(-847116261)
                if (stampField == null) {
                    val nameLength = Color.argb(0, 0, 0, 0) + 19
                    val nameKey = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                    val nameOffset = TextUtils.indexOf("", '0', 0, 0) + 996
                    val seed: Byte = 0
                    val seedCopy: Byte = seed
                    val decoded = arrayOfNulls<Any>(1)
                    decodeString(seed, seedCopy, seedCopy.toInt(), decoded)
                    stampField = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, decoded[0] as String, null)
                }
                val stored = (stampField as Field).get(null) as Array<Any?>?
                throw NullPointerException()
            }
            // Resolution is lazy. The name is decoded and the field resolved only when the cache
            // has no entry for this id.
            var stampField = ReflectionCache.lookup(-847116261)
            if (stampField == null) {
                val nameLength = Drawable.resolveOpacity(0, 0) + 19
                val nameKey = KeyEvent.normalizeMetaState(0).toChar()
                val nameOffset = 995 - Color.red(0)
                val seed: Byte = 0
                val seedCopy: Byte = seed
                val decoded = arrayOfNulls<Any>(1)
                decodeString(seed, seedCopy, seedCopy.toInt(), decoded)
                stampField = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, decoded[0] as String, null)
            }
            // The static field may hold null, and that case is handled the same as an expired
            // entry.
            val stored = (stampField as Field).get(null) as Array<Any?>?
            var now = 0L
            var refreshed: Array<Any?>? = null
            if (stored != null) {
                // Slot 1 of a stored entry is a LongArray whose first element is the expiry.
                val expiry = (stored[1] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                // The comparison is strict, so an expiry equal to the current reading counts as
                // expired and goes to the fallback load.
                if (expiry > now) {
                    // A new array is built instead of mutating `stored`. It takes over the old
                    // expiry, which is then replaced further down before being written back.
                    val created = arrayOfNulls<Any>(2)
                    created[0] = IntArray(1)
                    val expiries = LongArray(1)
                    created[1] = expiries
                    expiries[0] = (stored[1] as LongArray)[0]
                    val hash = System.identityHashCode(this)
                    val inverted = hash.inv()
                    // Int arithmetic wraps on overflow without throwing, so any identity hash
                    // gives a defined result.
                    val mixed = 83247459 + ((0x210576f5 or hash).inv() or 0x188cc0ce) * 672 +
                            ((hash or 0x188cc0ce).inv() or (0xdefa890a.toInt() or inverted).inv()) * -672 +
                            ((0xe7733f31.toInt() or inverted).inv() or 0x1888800a) * 672 + 1621709994
                    // These three steps form a 32-bit xorshift with shifts 13, 17 and 5. The
                    // result goes into slot 0, and slot 1 keeps holding the expiry.
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (created[0] as IntArray)[0] = folded xor (folded shl 5)
                    refreshed = created
                }
            }
            // The stored entry is reused only while it is non-null and unexpired. Otherwise a
            // fresh two-slot array comes from a reflected static method that takes one Int
            // argument.
            val stamp: Array<Any?> = refreshed ?: run {
                val fallback = flowIndex + 117
                flowState = fallback % 128
                if (fallback % 2 != 0) {
                    val padding = 3 % 2
                }
                // Class and method names are decoded from `decodeKeys` on each load, and nothing
                // here caches them between calls.
                val loaded = try {
                    val args = arrayOf<Any?>(1621709994)
                    val keys = decodeKeys!!
                    val classKey = keys[21]
                    val className = arrayOfNulls<Any>(1)
                    decodeStringB(39.toShort(), classKey.toShort(), classKey.toInt(), className)
                    val owner = Class.forName(className[0] as String)
                    val methodKeyLow = keys[189]
                    val methodKeyHigh = keys[29]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeStringB(92.toShort(), methodKeyLow.toShort(), methodKeyHigh.toInt(), methodName)
                    owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // On this path `now` comes from the loaded entry, so a loaded expiry of 2000 is
                // stored as 7019.
                now = (loaded[1] as LongArray)[0]
                loaded
            }
            (stamp[1] as LongArray)[0] = now + 5019L
            // The same id is looked up again before writing, so the read and the write go through
            // one static field.
            var targetField = ReflectionCache.lookup(-847116261)
            if (targetField == null) {
                val nameLength = 19 - View.MeasureSpec.getMode(0)
                val nameKey = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                val nameOffset = 995 - TextUtils.indexOf("", "")
                val seed: Byte = 0
                val seedCopy: Byte = seed
                val decoded = arrayOfNulls<Any>(1)
                decodeString(seed, seedCopy, seedCopy.toInt(), decoded)
                targetField = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, decoded[0] as String, null)
            }
            (targetField as Field).set(null, stamp)
            // `field` is the constructor argument, and it is returned unchanged.
            return field
        }

    val testHeaderInterceptor: () -> Map<String, String> = testHeaderInterceptor
        get() {
            val opaque = 2 % 2
            var stampField = ReflectionCache.lookup(-847116261)
            if (stampField == null) {
                val nameLength = 19 - TextUtils.getOffsetBefore("", 0)
                val nameKey = View.MeasureSpec.getMode(0).toChar()
                val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val nameOffset = 996 - (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1)
                val seed: Byte = 0
                val seedCopy: Byte = seed
                val decoded = arrayOfNulls<Any>(1)
                decodeString(seed, seedCopy, seedCopy.toInt(), decoded)
                stampField = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, decoded[0] as String, null)
            }
            val stored = (stampField as Field).get(null) as Array<Any?>?
            var now = 0L
            var refreshed: Array<Any?>? = null
            if (stored != null) {
                val check = flowIndex + 119
                flowState = check % 128
                val expiry: Long
                if (check % 2 != 0) {
                    expiry = (stored[1] as LongArray)[0]
                    // Parity decides which clock method is called. `methods[1]` gets one null
                    // argument and `methods[0]` gets none, and both results are cast to Long.
                    now = (MethodTable.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                } else {
                    expiry = (stored[1] as LongArray)[0]
                    now = (MethodTable.methods[0] as Method).invoke(null) as Long
                }
                if (expiry > now) {
                    val created = arrayOfNulls<Any>(2)
                    created[0] = IntArray(1)
                    val expiries = LongArray(1)
                    created[1] = expiries
                    expiries[0] = (stored[1] as LongArray)[0]
                    // Elapsed CPU time is a Long. Only its low 32 bits take part in the mixing.
                    val cpuTime = Process.getElapsedCpuTime().toInt()
                    val inverted = cpuTime.inv()
                    val mixed = 1480983818 + ((0xdf100c7a.toInt() or inverted).inv() or 0x18a2443e) * -90 +
                            ((0xdf100c7a.toInt() or cpuTime).inv() or 0xc7100840.toInt()) * -45 +
                            ((cpuTime or 0xe75dbbc1.toInt()).inv() or 0xdf100c7a.toInt() or (inverted or 0x18a2443e).inv()) * 45 - 656067254
                    val shifted = mixed xor (mixed shl 13)
                    val folded = shifted xor (shifted ushr 17)
                    (created[0] as IntArray)[0] = folded xor (folded shl 5)
                    refreshed = created
                }
            }
            val stamp: Array<Any?> = refreshed ?: run {
                val fallback = flowIndex + 57
                flowState = fallback % 128
                val padding = fallback % 2
                val loaded = try {
                    val args = arrayOf<Any?>(-656067254)
                    val keys = decodeKeys!!
                    val classKeyLow = keys[21]
                    val classKeyHigh = keys[13]
                    val className = arrayOfNulls<Any>(1)
                    decodeStringB(92.toShort(), classKeyLow.toShort(), classKeyHigh.toInt(), className)
                    val owner = Class.forName(className[0] as String)
                    val methodKey = (decodeMask and 0x3f4).toShort()
                    val methodKeyLow = keys[16]
                    val methodKeyHigh = keys[29]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeStringB(methodKey, methodKeyLow.toShort(), methodKeyHigh.toInt(), methodName)
                    owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                now = (loaded[1] as LongArray)[0]
                loaded
            }
            (stamp[1] as LongArray)[0] = now + 5023L
            var targetField = ReflectionCache.lookup(-847116261)
            if (targetField == null) {
                val uptime = SystemClock.uptimeMillis()
                // `uptimeMillis` is positive on a running device. The sign term is then 1, and the
                // length becomes 19, as in the other getters.
                val nameLength = (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 18
                val nameKey = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                val nameOffset = Color.green(0) + 995
                val seed: Byte = 0
                val seedCopy: Byte = seed
                val decoded = arrayOfNulls<Any>(1)
                decodeString(seed, seedCopy, seedCopy.toInt(), decoded)
                targetField = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, decoded[0] as String, null)
            }
            (targetField as Field).set(null, stamp)
            return field
        }

    val channel: String = channel
        get() {
            val opaque = 2 % 2
            val entry = flowIndex + 61
            flowState = entry % 128
            if (entry % 2 != 0) {
                var stampField = ReflectionCache.lookup(-847116261)
                if (stampField == null) {
                    val nameLength = Color.argb(0, 0, 0, 0) + 19
                    val nameKey = Drawable.resolveOpacity(0, 0).toChar()
                    val nameOffset = TextUtils.indexOf("", "") + 995
                    val seed: Byte = 0
                    val seedCopy: Byte = seed
                    val decoded = arrayOfNulls<Any>(1)
                    decodeString(seed, seedCopy, seedCopy.toInt(), decoded)
                    stampField = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, decoded[0] as String, null)
                }
                val stored = (stampField as Field).get(null) as Array<Any?>?
                throw NullPointerException()
            }
            var stampField = ReflectionCache.lookup(-847116261)
            if (stampField == null) {
                val nameLength = 18 - TextUtils.lastIndexOf("", '0', 0, 0)
                val nameKey = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                val nameOffset = 995 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                val seed: Byte = 0
                val seedCopy: Byte = seed
                val decoded = arrayOfNulls<Any>(1)
                decodeString(seed, seedCopy, seedCopy.toInt(), decoded)
                stampField = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, decoded[0] as String, null)
            }
            val stored = (stampField as Field).get(null) as Array<Any?>?
            var now = 0L
            var refreshed: Array<Any?>? = null
            if (stored != null) {
                val expiry = (stored[1] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > now) {
                    val created = arrayOfNulls<Any>(2)
                    created[0] = IntArray(1)
                    val expiries = LongArray(1)
                    created[1] = expiries
                    expiries[0] = (stored[1] as LongArray)[0]
                    val hash = System.identityHashCode(this)
                    val inverted = hash.inv()
                    val masked = (inverted or 0x31f11bcc).inv()
                    val mixed = 495748031 + ((0xf85ee408.toInt() or inverted).inv() or 0x1a11bc4 or (0xce0ee433.toInt() or inverted).inv() or
                            (0x37f11bff or hash).inv()) * -84 +
                            ((hash or 0xce0ee433.toInt()).inv() or 0x7a11bf7 or masked) * -84 + (0xc80ee400.toInt() or masked) * 84 -
                            845871936
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (created[0] as IntArray)[0] = folded xor (folded shl 5)
                    refreshed = created
                }
            }
            val stamp: Array<Any?> = refreshed ?: run {
                // This getter reads `flowState` and writes `flowIndex`, the reverse of the entry
                // step in `contextPath`.
                val fallback = flowState + 99
                flowIndex = fallback % 128
                val padding = fallback % 2
                val loaded = try {
                    val args = arrayOf<Any?>(-845871936)
                    val classKey = (decodeMask and 0x3f4).toShort()
                    val keys = decodeKeys!!
                    val classKeyLow = keys[21]
                    val classKeyHigh = keys[16]
                    val className = arrayOfNulls<Any>(1)
                    decodeStringB(classKey, classKeyLow.toShort(), classKeyHigh.toInt(), className)
                    val owner = Class.forName(className[0] as String)
                    val methodKey = keys[86].toShort()
                    val methodKeyLow = keys[13]
                    val methodKeyHigh = keys[29]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeStringB(methodKey, methodKeyLow.toShort(), methodKeyHigh.toInt(), methodName)
                    owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                now = (loaded[1] as LongArray)[0]
                loaded
            }
            (stamp[1] as LongArray)[0] = now + 4973L
            var targetField = ReflectionCache.lookup(-847116261)
            if (targetField == null) {
                val nameLength = (KeyEvent.getMaxKeyCode() shr 16) + 19
                val nameKey = (-16777216 - Color.rgb(0, 0, 0)).toChar()
                val nameOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 995
                val seed: Byte = 0
                val seedCopy: Byte = seed
                val decoded = arrayOfNulls<Any>(1)
                decodeString(seed, seedCopy, seedCopy.toInt(), decoded)
                targetField = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, decoded[0] as String, null)
            }
            (targetField as Field).set(null, stamp)
            return field
        }

    val dfpSessionId: String
        get() {
            val opaque = 2 % 2
            val entry = flowIndex + 1
            flowState = entry % 128
            val parity = entry % 2
            var stampField = ReflectionCache.lookup(-847116261)
            // Every getter resolves the stamp field through the same id, -847116261, so all four
            // share one expiry entry.
            if (stampField == null) {
                val length = PointF.length(0.0f, 0.0f)
                val nameLength = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 19
                val nameKey = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                val nameOffset = View.MeasureSpec.getMode(0) + 995
                val seed: Byte = 0
                val seedCopy: Byte = seed
                val decoded = arrayOfNulls<Any>(1)
                decodeString(seed, seedCopy, seedCopy.toInt(), decoded)
                stampField = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, decoded[0] as String, null)
            }
            val stored = (stampField as Field).get(null) as Array<Any?>?
            var now = 0L
            var refreshed: Array<Any?>? = null
            if (stored != null) {
                val check = flowState + 77
                flowIndex = check % 128
                val expiry: Long
                if (check % 2 == 0) {
                    expiry = (stored[0] as LongArray)[0]
                    now = (MethodTable.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                } else {
                    expiry = (stored[1] as LongArray)[0]
                    now = (MethodTable.methods[0] as Method).invoke(null) as Long
                }
                if (expiry > now) {
                    val created = arrayOfNulls<Any>(2)
                    created[0] = IntArray(1)
                    val expiries = LongArray(1)
                    created[1] = expiries
                    expiries[0] = (stored[1] as LongArray)[0]
                    // `nextInt(bound)` returns a value from 0 to bound - 1, so the mixing input is
                    // never negative.
                    val random = Random().nextInt(1383291673)
                    val inverted = random.inv()
                    val mixed = -834594380 + (random or 0x113fd2b3) * -859 +
                            ((random or 0xffedbfef.toInt()).inv() or (0x113fd2b3 or inverted).inv()) * 859 +
                            ((0xd7ad9aef.toInt() or inverted).inv() or 0x28402500) * 859 - 1655287891
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (created[0] as IntArray)[0] = folded xor (folded shl 5)
                    refreshed = created
                }
            }
            val stamp: Array<Any?> = refreshed ?: run {
                val fallback = flowState + 123
                flowIndex = fallback % 128
                val padding = fallback % 2
                val loaded = try {
                    val args = arrayOf<Any?>(-1655287891)
                    val keys = decodeKeys!!
                    val classKeyLow = keys[21]
                    val classKeyHigh = keys[16]
                    val className = arrayOfNulls<Any>(1)
                    decodeStringB(195.toShort(), classKeyLow.toShort(), classKeyHigh.toInt(), className)
                    val owner = Class.forName(className[0] as String)
                    val methodKeyLow = keys[189]
                    val methodKeyHigh = keys[29]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeStringB(92.toShort(), methodKeyLow.toShort(), methodKeyHigh.toInt(), methodName)
                    owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                now = (loaded[1] as LongArray)[0]
                loaded
            }
            (stamp[1] as LongArray)[0] = now + 4954L
            var targetField = ReflectionCache.lookup(-847116261)
            if (targetField == null) {
                val nameLength = KeyEvent.normalizeMetaState(0) + 19
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val nameKey = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
                val nameOffset = 995 - (Process.myPid() shr 22)
                val seed: Byte = 0
                val seedCopy: Byte = seed
                val decoded = arrayOfNulls<Any>(1)
                decodeString(seed, seedCopy, seedCopy.toInt(), decoded)
                targetField = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, decoded[0] as String, null)
            }
            (targetField as Field).set(null, stamp)
            // The session id is never held in a field. The provider is invoked on every read,
            // after the stamp has been written, and its result is returned directly.
            return dfpSessionProvider.invoke()
        }

    /**
     * `flowState` and `flowIndex` are shared by every instance and updated on each getter call.
     */
    companion object {
        private val decodeKeys: ByteArray? = null
        private val decodeMask: Int
        private var flowState = 0
        private var flowIndex = 0
        private var primaryCharTable: CharArray? = null
        private var secondaryCharTable: CharArray? = null
    }
}
