/*
 * Wraps a single String and makes each member run the same guard over a shared static state array
 * before doing its own work. The guard finds a static Field through ReflectionCache with key
 * -847116261 and reads a two-slot array from it. If the stamp in slot 1 is later than the time
 * returned by MethodTable.methods[0], it builds a fresh array that carries that stamp and a new
 * xorshift seed in slot 0. Otherwise it asks a static factory for a new array; the factory's class
 * and method names are decoded from the companion tables. The stamp is then moved forward by a
 * per-member amount between 4902 and 5015, and the array is written back to the same field, so
 * each completed guard both reads and renews the state.
 */
package com.pelvinex.mobileEnablement.dms.model

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.protect.runtime.CipherState
import com.protect.runtime.ReflectionRegistry.MethodTable
import com.protect.runtime.ReflectionRegistry.ReflectionCache
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class BaseEncDataModel @Throws(
    ClassNotFoundException::class,
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
) constructor(encryptedData: String) {

    /**
     * Assigned once, as the last step of init, after the shared state has been renewed. The
     * members read it only after their own guard has run.
     */
    private val encryptedData: String

    init {
        // A cached Field comes back on a hit. Only on a miss are the resolve arguments computed,
        // and every resolve site for this field passes 1764043700 and false.
        var cachedField = ReflectionCache.lookup(-847116261)
        if (cachedField == null) {
            // getPackedPositionGroup(0L) is 0, so classIndex is 19. myPid() shr 22 is 0 for any
            // pid below 4194304. lastIndexOf on an empty string is -1, making memberIndex 995.
            val classIndex = ExpandableListView.getPackedPositionGroup(0L) + 19
            val classKey = (android.os.Process.myPid() shr 22).toChar()
            val memberIndex = 994 - TextUtils.lastIndexOf("", '0', 0)
            val nameBase: Byte = 0
            val nameStart: Byte = nameBase
            val nameOut = arrayOfNulls<Any>(1)
            // decodeTableA puts its result in nameOut[0]. decodeTableD and decryptString hand back
            // their Strings through the same one-slot out-array.
            decodeTableA(nameBase, nameStart, nameStart, nameOut)
            cachedField = ReflectionCache.resolve(classIndex, classKey, memberIndex, 1764043700, false, nameOut[0] as String, null)
        }
        // The static field may hold null. In that case the fresh-array path is skipped and the
        // factory below supplies the state.
        val stored = (cachedField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            // Slot 1 is a one-element LongArray holding the stamp, and slot 0 is a one-element
            // IntArray holding the seed. Every fresh array built below keeps this layout.
            val expiry = (stored[1] as LongArray)[0]
            // The method is invoked with no receiver and no arguments and must return a Long. On
            // the fresh path this value becomes now, the base of the renewed stamp.
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            // A stamp equal to now counts as expired, because the comparison is strict, so that
            // case also goes to the factory.
            if (expiry > now) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val stamps = LongArray(1)
                fresh[1] = stamps
                stamps[0] = (stored[1] as LongArray)[0]
                // The thread id is truncated to Int and inverted, so the seed differs between
                // calling threads.
                val threadBits = Thread.currentThread().id.toInt().inv()
                // The mixing constants are fixed. The final addend 1263908684 is the same int that
                // the factory branch passes as its argument.
                val seed = -2093122777 + (0x2ef9b763 or threadBits).inv() * 52 +
                        ((0xad8b163 or threadBits).inv() or ((0xd146799f.toInt() or threadBits).inv() or 0x24210600)) * -52 +
                        ((threadBits or 0xf5274e9c.toInt()).inv() or 0x403103) * 52 + 1263908684
                // This is one xorshift32 step with shifts 13, 17 and 5. For a seed of 1 the three
                // lines give 8193, then 8193 again because 8193 ushr 17 is 0, then 8193 xor 262176
                // = 270369.
                val shifted = (seed shl 13) xor seed
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                state = fresh
            }
        }
        // Reached when the field held null or its stamp had not passed the current time.
        if (state == null) {
            state = try {
                val seedArgs = arrayOf<Any?>(1263908684)
                // With a positive zoom timeout the sign is 1, so classShift is 56. getSize(0) is
                // 0, so classLength is 69.
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val classShift = (57 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toByte()
                val classLength = 69 - View.MeasureSpec.getSize(0)
                val classNameOut = arrayOfNulls<Any>(1)
                // decryptString writes the factory class name to classNameOut[0]. intern() returns
                // the pooled instance of that String before Class.forName loads the class.
                decryptString(classShift, classLength, "", classNameOut)
                val stateClass = Class.forName((classNameOut[0] as String).intern())
                val table = encodedTableD
                // The method-name decode takes both its length and its base from encodedTableD.
                // getMethod with Integer.TYPE and invoke(null) require a public static method
                // taking one int.
                val methodLength = table!![86]
                val methodBase = table[76]
                val methodNameOut = arrayOfNulls<Any>(1)
                decodeTableD(methodLength.toShort(), methodLength.toInt() or 0xf6, methodBase.toShort(), methodNameOut)
                // The factory result is cast to the same two-slot array shape as the stored state.
                stateClass.getMethod(methodNameOut[0] as String, Integer.TYPE).invoke(null, *seedArgs) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            // On this path the factory's stamp, not the clock, becomes now, so the renewed stamp
            // counts from it.
            now = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = now + 4998L
        // The field is looked up again with the same key before the write, so the renewed array
        // replaces whatever the field held.
        var storedField = ReflectionCache.lookup(-847116261)
        if (storedField == null) {
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            // elapsedRealtimeNanos is positive, giving 19. getMaxVolume is 1.0, so classKey is
            // char 0. getEdgeSlop shr 16 is 0 for any slop below 65536, so memberIndex is 995.
            val classIndex = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 18
            val maxVolume = AudioTrack.getMaxVolume()
            val classKey = (1 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
            val memberIndex = (ViewConfiguration.getEdgeSlop() shr 16) + 995
            val nameBase: Byte = 0
            val nameStart: Byte = nameBase
            val nameOut = arrayOfNulls<Any>(1)
            decodeTableA(nameBase, nameStart, nameStart, nameOut)
            storedField = ReflectionCache.resolve(classIndex, classKey, memberIndex, 1764043700, false, nameOut[0] as String, null)
        }
        (storedField as Field).set(null, state)
        this.encryptedData = encryptedData
    }

    /**
     * Runs the guard with an increment of 4921 and returns the stored String unchanged. The
     * counter updates on entry and exit never affect the result.
     */
    fun getEncryptedData(): String {
        // Both sequence counters are reduced modulo 128, so starting from 0 and 1 they stay within
        // 0..127.
        val entryCounter = sequenceCounterA + 57
        sequenceCounterB = entryCounter % 128
        var cachedField = ReflectionCache.lookup(-847116261)
        if (cachedField == null) {
            // getMaximumFlingVelocity shr 16 is 0 for velocities below 65536, and getMirror('0')
            // returns '0' itself. resolveSizeAndState(0, 0, 0) is 0, so this site also comes to
            // 19, char 0 and 995.
            val classIndex = 19 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
            val classKey = (48 - AndroidCharacter.getMirror('0').code).toChar()
            val memberIndex = 995 - View.resolveSizeAndState(0, 0, 0)
            val nameBase: Byte = 0
            val nameStart: Byte = nameBase
            val nameOut = arrayOfNulls<Any>(1)
            decodeTableA(nameBase, nameStart, nameStart, nameOut)
            cachedField = ReflectionCache.resolve(classIndex, classKey, memberIndex, 1764043700, false, nameOut[0] as String, null)
        }
        val stored = (cachedField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            val expiry = (stored[1] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val stamps = LongArray(1)
                fresh[1] = stamps
                stamps[0] = (stored[1] as LongArray)[0]
                // The seed depends on this object's identity hash, so different instances renew
                // the state with different seeds.
                val hashBits = (System.identityHashCode(this) or 0xafc4d5f).inv()
                val seed = (0x68051b or hashBits) * -196 + 1873726559 + (hashBits or 0xa944844) * 196 + 1954772518
                val shifted = (seed shl 13) xor seed
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                state = fresh
            }
        }
        if (state == null) {
            // Only the factory path advances sequenceCounterA here.
            val counter = sequenceCounterB + 71
            sequenceCounterA = counter % 128
            state = try {
                val seedArgs = arrayOf<Any?>(1954772518)
                // getSize(0) and getPackedPositionType(0L) are both 0, so the class name is
                // decoded with shift 58 and length 49.
                val classShift = (58 - View.MeasureSpec.getSize(0)).toByte()
                val classLength = 49 - ExpandableListView.getPackedPositionType(0L)
                val classNameOut = arrayOfNulls<Any>(1)
                decryptString(classShift, classLength, "", classNameOut)
                val stateClass = Class.forName((classNameOut[0] as String).intern())
                val table = encodedTableD
                val methodLength = table!![86]
                // This site uses table[5] as the method-name base, where the constructor uses
                // table[76].
                val methodBase = table[5]
                val methodNameOut = arrayOfNulls<Any>(1)
                decodeTableD(methodLength.toShort(), methodLength.toInt() or 0xf6, methodBase.toShort(), methodNameOut)
                stateClass.getMethod(methodNameOut[0] as String, Integer.TYPE).invoke(null, *seedArgs) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            // As in the constructor, the factory's stamp replaces the clock value as now.
            now = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = now + 4921L
        var storedField = ReflectionCache.lookup(-847116261)
        if (storedField == null) {
            // indexOf on an empty string is -1, so classIndex is 19 and classKey is char 0. With a
            // positive zoom timeout, memberIndex is 995.
            val classIndex = 18 - TextUtils.indexOf("", '0')
            val classKey = (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar()
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val memberIndex = 996 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
            val nameBase: Byte = 0
            val nameStart: Byte = nameBase
            val nameOut = arrayOfNulls<Any>(1)
            decodeTableA(nameBase, nameStart, nameStart, nameOut)
            storedField = ReflectionCache.resolve(classIndex, classKey, memberIndex, 1764043700, false, nameOut[0] as String, null)
        }
        (storedField as Field).set(null, state)
        // The property is read only after the guard has finished, so the returned value is the one
        // set in init.
        val encryptedData = this.encryptedData
        val exitCounter = sequenceCounterB + 5
        sequenceCounterA = exitCounter % 128
        return encryptedData
    }

    /**
     * Runs the guard with an increment of 4902 and then returns the stored String, which is the
     * value Kotlin destructuring takes as the first component.
     */
    operator fun component1(): String {
        var cachedField = ReflectionCache.lookup(-847116261)
        if (cachedField == null) {
            // getTrimmedLength("") is 0, and getTouchSlop shr 8 is 0 for slops below 256.
            // lastIndexOf on an empty string is -1, giving memberIndex 995.
            val classIndex = TextUtils.getTrimmedLength("") + 19
            val classKey = (ViewConfiguration.getTouchSlop() shr 8).toChar()
            val memberIndex = 994 - TextUtils.lastIndexOf("", '0')
            val nameBase: Byte = 0
            val nameStart: Byte = nameBase
            val nameOut = arrayOfNulls<Any>(1)
            decodeTableA(nameBase, nameStart, nameStart, nameOut)
            cachedField = ReflectionCache.resolve(classIndex, classKey, memberIndex, 1764043700, false, nameOut[0] as String, null)
        }
        val stored = (cachedField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            val expiry = (stored[1] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val stamps = LongArray(1)
                fresh[1] = stamps
                stamps[0] = (stored[1] as LongArray)[0]
                // The identity hash and its inverse both enter the seed, so the seed differs
                // between instances.
                val identityHashCode = System.identityHashCode(this)
                val hashBits = identityHashCode.inv()
                val seed = 1999730491 + ((0x149aeed6 or hashBits).inv() or 0x20650029) * 184 +
                        (identityHashCode or 0x1008a612) * -184 + (0xdb08b712.toInt() or hashBits).inv() * 184 + 1300025306
                val shifted = (seed shl 13) xor seed
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                state = fresh
            }
        }
        if (state == null) {
            val counter = sequenceCounterA + 39
            sequenceCounterB = counter % 128
            state = try {
                val seedArgs = arrayOf<Any?>(1300025306)
                // Here the class name comes from decodeTableD, with a literal length of 39 and
                // offset 246, rather than from decryptString.
                val table = encodedTableD
                val classBase = table!![37]
                val classNameOut = arrayOfNulls<Any>(1)
                decodeTableD(39, 246, classBase.toShort(), classNameOut)
                val stateClass = Class.forName(classNameOut[0] as String)
                val methodLength = table[86]
                val methodBase = table[76]
                val methodNameOut = arrayOfNulls<Any>(1)
                decodeTableD(methodLength.toShort(), methodLength.toInt() or 0xf6, methodBase.toShort(), methodNameOut)
                stateClass.getMethod(methodNameOut[0] as String, Integer.TYPE).invoke(null, *seedArgs) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            // The factory stamp becomes now, exactly as at the other sites.
            now = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = now + 4902L
        var storedField = ReflectionCache.lookup(-847116261)
        if (storedField == null) {
            // Color.argb(0, 0, 0, 0) is 0 and complexToFraction(0, 0, 0) is 0.0, so the sign term
            // is 0 and memberIndex is 995. getKeyRepeatDelay shr 16 is 0 for delays below 65536.
            val classIndex = Color.argb(0, 0, 0, 0) + 19
            val classKey = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val memberIndex = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 995
            val nameBase: Byte = 0
            val nameStart: Byte = nameBase
            val nameOut = arrayOfNulls<Any>(1)
            decodeTableA(nameBase, nameStart, nameStart, nameOut)
            storedField = ReflectionCache.resolve(classIndex, classKey, memberIndex, 1764043700, false, nameOut[0] as String, null)
        }
        (storedField as Field).set(null, state)
        // The property is read after the write-back, so the state renewal has already happened.
        val encryptedData = this.encryptedData
        val exitCounter = sequenceCounterB + 23
        sequenceCounterA = exitCounter % 128
        if (exitCounter % 2 != 0) {
            throw NullPointerException()
        }
        return encryptedData
    }

    /**
     * Runs the guard with an increment of 4987 and then builds a new instance from the argument.
     * The new instance's constructor runs the guard again, so one copy renews the state twice.
     */
    fun copy(encryptedData: String): BaseEncDataModel {
        val entryCounter = sequenceCounterA + 3
        sequenceCounterB = entryCounter % 128
        var cachedField = ReflectionCache.lookup(-847116261)
        if (cachedField == null) {
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            // currentThreadTimeMillis is compared with -1 rather than 0, so any value from 0
            // upward gives a sign of 1 and classIndex 19. getTapTimeout shr 16 is 0, giving 995.
            val classIndex = (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 18
            val classKey = ExpandableListView.getPackedPositionType(0L).toChar()
            val memberIndex = (ViewConfiguration.getTapTimeout() shr 16) + 995
            val nameBase: Byte = 0
            val nameStart: Byte = nameBase
            val nameOut = arrayOfNulls<Any>(1)
            decodeTableA(nameBase, nameStart, nameStart, nameOut)
            cachedField = ReflectionCache.resolve(classIndex, classKey, memberIndex, 1764043700, false, nameOut[0] as String, null)
        }
        val stored = (cachedField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            // The parity of the new counter chooses how the expiry is read. The even branch reads
            // slot 1, as the other members do.
            val counter = sequenceCounterB + 93
            sequenceCounterA = counter % 128
            val expiry: Long
            if (counter % 2 != 0) {
                expiry = (stored[0] as LongArray)[1]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
            } else {
                expiry = (stored[1] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            if (expiry > now) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val stamps = LongArray(1)
                fresh[1] = stamps
                stamps[0] = (stored[1] as LongArray)[0]
                // The seed mixes the process id with its inverse, so it is the same for every call
                // in one process.
                val myPid = android.os.Process.myPid()
                val pidBits = myPid.inv()
                val seed = 520621231 + (myPid or 0x1b2d693e) * 140 + ((0x1b2d693e or pidBits).inv() or 0x4408681) * -280 +
                        ((myPid or 0xfbbf797e.toInt()).inv() or ((0x1e64ce85 or pidBits).inv() or 0x109213a)) * 140 + 1801802473
                val shifted = (seed shl 13) xor seed
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                state = fresh
            }
        }
        if (state == null) {
            // Two chained modulo-128 steps advance B and then A. For example, with A at 50, B
            // becomes 133 % 128 = 5 and A becomes 5 + 115 = 120.
            val counter = sequenceCounterA + 83
            val nextCounter = counter % 128
            sequenceCounterB = nextCounter
            val followCounter = nextCounter + 115
            sequenceCounterA = followCounter % 128
            state = try {
                val seedArgs = arrayOf<Any?>(1801802473)
                val table = encodedTableD
                // Both names come from decodeTableD. The class name uses table[301] as length and
                // offset 207. The method name uses the negated table[13] as base and table[86] or
                // 0x9a as offset.
                val classLength = table!![301]
                val classBase = table[37]
                val classNameOut = arrayOfNulls<Any>(1)
                decodeTableD(classLength.toShort(), 207, classBase.toShort(), classNameOut)
                val stateClass = Class.forName(classNameOut[0] as String)
                val methodLength = table[86]
                val methodBase = (-table[13]).toByte()
                val methodNameOut = arrayOfNulls<Any>(1)
                decodeTableD(methodLength.toShort(), methodLength.toInt() or 0x9a, methodBase.toShort(), methodNameOut)
                stateClass.getMethod(methodNameOut[0] as String, Integer.TYPE).invoke(null, *seedArgs) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            now = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = now + 4987L
        var storedField = ReflectionCache.lookup(-847116261)
        if (storedField == null) {
            val classIndex = TextUtils.getTrimmedLength("") + 19
            // getMaximumDrawingCacheSize shr 24 is 0 for sizes below 2^24, and getOffsetAfter("",
            // 0) is 0, so memberIndex is 995.
            val classKey = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
            val memberIndex = 995 - TextUtils.getOffsetAfter("", 0)
            val nameBase: Byte = 0
            val nameStart: Byte = nameBase
            val nameOut = arrayOfNulls<Any>(1)
            decodeTableA(nameBase, nameStart, nameStart, nameOut)
            storedField = ReflectionCache.resolve(classIndex, classKey, memberIndex, 1764043700, false, nameOut[0] as String, null)
        }
        (storedField as Field).set(null, state)
        // The argument is passed through as it is; this overload never consults the receiver's own
        // value.
        return BaseEncDataModel(encryptedData)
    }

    /**
     * Runs the guard with an increment of 5015 and returns text built around the stored String.
     */
    override fun toString(): String {
        var cachedField = ReflectionCache.lookup(-847116261)
        if (cachedField == null) {
            // getMode(0) and combineMeasuredStates(0, 0) are both 0. With a positive zoom timeout,
            // memberIndex is 995.
            val classIndex = View.MeasureSpec.getMode(0) + 19
            val classKey = View.combineMeasuredStates(0, 0).toChar()
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val memberIndex = 996 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
            val nameBase: Byte = 0
            val nameStart: Byte = nameBase
            val nameOut = arrayOfNulls<Any>(1)
            decodeTableA(nameBase, nameStart, nameStart, nameOut)
            cachedField = ReflectionCache.resolve(classIndex, classKey, memberIndex, 1764043700, false, nameOut[0] as String, null)
        }
        val stored = (cachedField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            val expiry = (stored[1] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val stamps = LongArray(1)
                fresh[1] = stamps
                stamps[0] = (stored[1] as LongArray)[0]
                // maxMemory is truncated to Int, which keeps only its low 32 bits, so heaps of 2
                // GiB or more wrap to other values.
                val memory = Runtime.getRuntime().maxMemory().toInt()
                val seed = 1734017448 + (memory.inv() or 0xcabbbe5c.toInt()).inv() * 433 +
                        ((0xfdc441e3.toInt() or memory).inv() or 0xc8a98658.toInt()) * -433 +
                        ((memory or 0xc8a98658.toInt()).inv() or 0xc8800040.toInt()) * 433 - 2012445596
                val shifted = (seed shl 13) xor seed
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                // The counter advances only when a fresh array was built.
                val counter = sequenceCounterB + 93
                sequenceCounterA = counter % 128
                state = fresh
            }
        }
        if (state == null) {
            state = try {
                val seedArgs = arrayOf<Any?>(-2012445596)
                val table = encodedTableD
                // The class-name length is table[11] + 1, and the offset passed is twice that
                // length.
                val classLength = (table!![11] + 1).toByte()
                val classBase = table[37]
                val classNameOut = arrayOfNulls<Any>(1)
                decodeTableD(classLength.toShort(), classLength.toInt() shl 1, classBase.toShort(), classNameOut)
                val stateClass = Class.forName(classNameOut[0] as String)
                val methodLength = table[86]
                val methodBase = table[5]
                val methodNameOut = arrayOfNulls<Any>(1)
                decodeTableD(methodLength.toShort(), methodLength.toInt() or 0xf6, methodBase.toShort(), methodNameOut)
                stateClass.getMethod(methodNameOut[0] as String, Integer.TYPE).invoke(null, *seedArgs) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            now = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = now + 5015L
        var storedField = ReflectionCache.lookup(-847116261)
        if (storedField == null) {
            // normalizeMetaState(0) is 0, and getPackedPositionChild(0L) is -1 for a group
            // position, so classKey is char 0. indexOf on an empty string is -1, giving 995.
            val classIndex = KeyEvent.normalizeMetaState(0) + 19
            val classKey = (ExpandableListView.getPackedPositionChild(0L) + 1).toChar()
            val memberIndex = 994 - TextUtils.indexOf("", '0', 0)
            val nameBase: Byte = 0
            val nameStart: Byte = nameBase
            val nameOut = arrayOfNulls<Any>(1)
            decodeTableA(nameBase, nameStart, nameStart, nameOut)
            storedField = ReflectionCache.resolve(classIndex, classKey, memberIndex, 1764043700, false, nameOut[0] as String, null)
        }
        (storedField as Field).set(null, state)
        // Concatenating empty strings around a non-null String yields an equal String, so toString
        // and getEncryptedData return equal values.
        val text = "" + encryptedData + ""
        val exitCounter = sequenceCounterA + 99
        sequenceCounterB = exitCounter % 128
        return text
    }

    /**
     * On the path that completes, runs the guard with an increment of 4937 and returns the stored
     * String's hashCode, so instances holding equal strings hash alike.
     */
    override fun hashCode(): Int {
        val entryCounter = sequenceCounterA + 91
        sequenceCounterB = entryCounter % 128
        if (entryCounter % 2 == 0) {
            var cachedField = ReflectionCache.lookup(-847116261)
            if (cachedField == null) {
                val classIndex = 19 - TextUtils.getCapsMode("", 0, 0)
                val classKey = (-1 - MotionEvent.axisFromString("")).toChar()
                val memberIndex = View.MeasureSpec.makeMeasureSpec(0, 0) + 995
                val nameBase: Byte = 0
                val nameStart: Byte = nameBase
                val nameOut = arrayOfNulls<Any>(1)
                decodeTableA(nameBase, nameStart, nameStart, nameOut)
                cachedField = ReflectionCache.resolve(classIndex, classKey, memberIndex, 1764043700, false, nameOut[0] as String, null)
            }
            val stored = (cachedField as Field).get(null) as Array<Any?>?
            throw NullPointerException()
        }
        var cachedField = ReflectionCache.lookup(-847116261)
        if (cachedField == null) {
            // getOffsetAfter("", 0) is 0, Color.green(0) is 0, and lastIndexOf on an empty string
            // is -1, so the arguments again come to 19, char 0 and 995.
            val classIndex = 19 - TextUtils.getOffsetAfter("", 0)
            val classKey = Color.green(0).toChar()
            val memberIndex = TextUtils.lastIndexOf("", '0') + 996
            val nameBase: Byte = 0
            val nameStart: Byte = nameBase
            val nameOut = arrayOfNulls<Any>(1)
            decodeTableA(nameBase, nameStart, nameStart, nameOut)
            cachedField = ReflectionCache.resolve(classIndex, classKey, memberIndex, 1764043700, false, nameOut[0] as String, null)
        }
        val stored = (cachedField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        // counter starts at 0 and is set by whichever branch builds the state. Every path that
        // reaches the modulo step below has set it to one of the two sums.
        var counter = 0
        if (stored != null) {
            val storedCounter = sequenceCounterB + 39
            sequenceCounterA = storedCounter % 128
            val expiry = (stored[1] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val stamps = LongArray(1)
                fresh[1] = stamps
                stamps[0] = (stored[1] as LongArray)[0]
                val identityHashCode = System.identityHashCode(this)
                // The identity hash enters both directly and inverted, paired with the same
                // constant 0x397dffbf.
                val seed = -1389337721 + ((0x397dffbf or identityHashCode).inv() or 0x143804) * -756 +
                        (identityHashCode.inv() or 0x397dffbf) * 756 + 2013093699
                val shifted = (seed shl 13) xor seed
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                counter = sequenceCounterA + 45
                state = fresh
            }
        }
        if (state == null) {
            state = try {
                val seedArgs = arrayOf<Any?>(2013093699)
                val table = encodedTableD
                val classLength = (table!![11] + 1).toByte()
                val classBase = table[37]
                val classNameOut = arrayOfNulls<Any>(1)
                // Unlike toString, this site passes the class-name length itself as the offset,
                // rather than twice the length.
                decodeTableD(classLength.toShort(), classLength.toInt(), classBase.toShort(), classNameOut)
                val stateClass = Class.forName(classNameOut[0] as String)
                val methodLength = table[86]
                val methodBase = (-table[13]).toByte()
                val methodNameOut = arrayOfNulls<Any>(1)
                decodeTableD(methodLength.toShort(), methodLength.toInt() or 0x9a, methodBase.toShort(), methodNameOut)
                stateClass.getMethod(methodNameOut[0] as String, Integer.TYPE).invoke(null, *seedArgs) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            now = (state[1] as LongArray)[0]
            counter = sequenceCounterA + 55
        }
        // Reduced modulo 128 after the branches, so sequenceCounterB stays within 0..127 whichever
        // branch ran.
        sequenceCounterB = counter % 128
        (state[1] as LongArray)[0] = now + 4937L
        var storedField = ReflectionCache.lookup(-847116261)
        if (storedField == null) {
            // complexToFraction(0, 0, 0) is 0.0, so classIndex is 19. Color.blue(0) is 0, and
            // resolveSizeAndState(0, 0, 0) is 0, giving 995.
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val classIndex = 19 - (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1)
            val classKey = Color.blue(0).toChar()
            val memberIndex = View.resolveSizeAndState(0, 0, 0) + 995
            val nameBase: Byte = 0
            val nameStart: Byte = nameBase
            val nameOut = arrayOfNulls<Any>(1)
            decodeTableA(nameBase, nameStart, nameStart, nameOut)
            storedField = ReflectionCache.resolve(classIndex, classKey, memberIndex, 1764043700, false, nameOut[0] as String, null)
        }
        (storedField as Field).set(null, state)
        // Delegates to String.hashCode, so the result depends only on the stored text.
        return encryptedData.hashCode()
    }

    /**
     * Runs the guard with an increment of 4976 and then compares. The same reference is equal and
     * a non-model is not. For two models with equal strings, the result comes from arithmetic on
     * the seed in state[0]. Models with different strings are never equal.
     */
    override fun equals(other: Any?): Boolean {
        val entryCounter = sequenceCounterB + 21
        sequenceCounterA = entryCounter % 128
        var cachedField = ReflectionCache.lookup(-847116261)
        if (cachedField == null) {
            // getBitsPerPixel(0) returns -1 for an unknown format, so classIndex is 19. indexOf of
            // an empty string within an empty range returns the start, 0, for both classKey and
            // memberIndex.
            val classIndex = ImageFormat.getBitsPerPixel(0) + 20
            val classKey = TextUtils.indexOf("", "", 0, 0).toChar()
            val memberIndex = TextUtils.indexOf("", "", 0, 0) + 995
            val nameBase: Byte = 0
            val nameStart: Byte = nameBase
            val nameOut = arrayOfNulls<Any>(1)
            decodeTableA(nameBase, nameStart, nameStart, nameOut)
            cachedField = ReflectionCache.resolve(classIndex, classKey, memberIndex, 1764043700, false, nameOut[0] as String, null)
        }
        val stored = (cachedField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            val expiry = (stored[1] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val stamps = LongArray(1)
                fresh[1] = stamps
                stamps[0] = (stored[1] as LongArray)[0]
                val identityHashCode = System.identityHashCode(this)
                val hashBits = identityHashCode.inv()
                val seed = 585180720 + (identityHashCode or 0x24390fcd) * -859 +
                        ((0xfbe6f83b.toInt() or identityHashCode).inv() or (0x24390fcd or hashBits).inv()) * 859 +
                        ((0xeaa6d809.toInt() or hashBits).inv() or 0x11402032) * 859 + 1676144081
                val shifted = (seed shl 13) xor seed
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                state = fresh
            }
        }
        if (state == null) {
            val counter = sequenceCounterB + 61
            sequenceCounterA = counter % 128
            state = try {
                val seedArgs = arrayOf<Any?>(1676144081)
                val table = encodedTableD
                // The class-name length is the negated table[29], and its offset is table[86]
                // widened to Int.
                val classLength = (-table!![29]).toByte()
                val classOffset = table[86].toInt()
                val classBase = table[37]
                val classNameOut = arrayOfNulls<Any>(1)
                decodeTableD(classLength.toShort(), classOffset, classBase.toShort(), classNameOut)
                val stateClass = Class.forName(classNameOut[0] as String)
                val methodLength = table[86]
                val methodBase = (-table[13]).toByte()
                val methodNameOut = arrayOfNulls<Any>(1)
                decodeTableD(methodLength.toShort(), methodLength.toInt() or 0x9a, methodBase.toShort(), methodNameOut)
                stateClass.getMethod(methodNameOut[0] as String, Integer.TYPE).invoke(null, *seedArgs) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            now = (state[1] as LongArray)[0]
            // This counter step runs only on the factory path.
            val afterCounter = sequenceCounterB + 103
            sequenceCounterA = afterCounter % 128
        }
        (state[1] as LongArray)[0] = now + 4976L
        var storedField = ReflectionCache.lookup(-847116261)
        if (storedField == null) {
            // getKeyRepeatTimeout shr 16 is 0, and a positive zoom timeout makes classKey char 0.
            // indexOf("", "") is 0, giving 995.
            val classIndex = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 19
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val classKey = (1 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)).toChar()
            val memberIndex = TextUtils.indexOf("", "") + 995
            val nameBase: Byte = 0
            val nameStart: Byte = nameBase
            val nameOut = arrayOfNulls<Any>(1)
            decodeTableA(nameBase, nameStart, nameStart, nameOut)
            storedField = ReflectionCache.resolve(classIndex, classKey, memberIndex, 1764043700, false, nameOut[0] as String, null)
        }
        (storedField as Field).set(null, state)
        // These checks run only after the write-back, so even comparing a model with itself renews
        // the shared state.
        if (this === other) {
            return true
        }
        if (other !is BaseEncDataModel) {
            return false
        }
        // Only here does the seed matter. Its value is the one this call just placed in state[0],
        // either a fresh xorshift result or the factory's.
        if (encryptedData == other.encryptedData) {
            // Opaque predicate over the stored seed; the result decides equality.
            val seedValue = (state[0] as IntArray)[0]
            val square = seedValue * seedValue - (-(240648494 * seedValue)).inv() - 1 - (-(seedValue * -1286877774)).inv() - 1
            val salted = ((square or 0xb61b5100.toInt()) shl 1) - (0xb61b5100.toInt() xor square)
            val high18 = salted shr 18
            val highPart = (((high18 or 0xffff8001.toInt()) shl 1) - (high18 xor 0xffff8001.toInt())) / 16384
            val highRounded = (highPart and 1) + (highPart or 1)
            val high21 = salted shr 21
            val topPart = ((high21 and 0xffe.inv()) + (high21 or 0xfffff001.toInt())) / 2048
            val mixed = -((((topPart or 1) shl 1) - (topPart xor 1)) xor ((salted xor highRounded) + ((highRounded and salted) shl 1)))
            val flagged = (mixed and 4) + (mixed or 4)
            val high16 = flagged shr 16
            val flagPart = ((high16 xor 0xfffe0001.toInt()) + ((high16 and 0x1fffe.inv()) shl 1)) / 65536
            val flagRounded = (flagPart and 1) + (flagPart or 1)
            // The low bit of the quotient is the answer. A masked term of 1 gives 5832 / 1458 = 4,
            // low bit 0, so false. A term of 3 gives 5832 / 4374 = 1, so true.
            return ((5832 / (((-((flagRounded xor 1) + ((flagRounded and 1) shl 1))) and flagged) * 1458)) and 1) != 0
        }
        // Reached only when the strings differ; the counter update does not affect the false
        // result.
        val exitCounter = sequenceCounterB + 11
        sequenceCounterA = exitCounter % 128
        return false
    }

    companion object {

        /**
         * Each byte table is paired with an offset. The decoders walk a table by adding or
         * subtracting successive bytes from a running value.
         */
        private var encodedTableA: ByteArray? = null
        private var encodedOffsetA: Int = 0
        private var encodedTableC: ByteArray? = null
        private var encodedOffsetC: Int = 0
        private var encodedTableD: ByteArray? = null
        private var encodedOffsetD: Int = 0

        /**
         * These two counters are updated only inside decryptString, and each is kept within 0..127
         * by modulo 128.
         */
        private var cipherCounterA: Int = 0
        private var cipherCounterB: Int = 0
        /**
         * Updated by the instance members and by copy$default. Some branches depend on the parity
         * of a freshly computed value.
         */
        private var sequenceCounterA: Int = 0
        private var sequenceCounterB: Int = 0

        /**
         * When non-null, charTable is mapped char by char through a resolved int-to-char method to
         * build the lookup grid. charKey goes through the same method to give the grid width.
         */
        private var charTable: CharArray? = null
        private var charKey: Char = '\u0000'

        /**
         * Runs once when the class is initialized, before any constructor. encodedOffsetD is set
         * to 0 here and then to 190 by initTableD, so 190 is the value in effect.
         */
        init {
            encodedOffsetD = 0
            initTableC()
            cipherCounterA = 0
            cipherCounterB = 1
            initTableD()
            initTableA()
            sequenceCounterA = 0
            sequenceCounterB = 1
            charTable = CharArray(0)
            charKey = '\u1a38'
        }

        /**
         * Each init sets its table to an empty array and sets its offset. None reads another
         * table, so their relative order has no effect.
         */
        private fun initTableA() {
            encodedTableA = ByteArray(0)
            encodedOffsetA = 47
        }

        private fun initTableD() {
            encodedTableD = ByteArray(0)
            encodedOffsetD = 190
        }

        private fun initTableC() {
            encodedTableC = ByteArray(0)
            encodedOffsetC = 100
        }

        /**
         * The Kotlin bridge for copy calls that leave out the argument. Runs the guard with an
         * increment of 4931, picks the model's own string or the given one by a bit of mask, and
         * delegates to copy.
         */
        @JvmStatic
        fun `copy$default`(model: BaseEncDataModel, encryptedData: String?, mask: Int, marker: Any?): BaseEncDataModel {
            var cachedField = ReflectionCache.lookup(-847116261)
            if (cachedField == null) {
                // getElapsedCpuTime is compared against 0, so a positive value gives 19. A
                // positive global-action timeout makes classKey char 0.
                val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
                val classIndex = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 18
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val classKey = (1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
                val memberIndex = TextUtils.lastIndexOf("", '0') + 996
                val nameBase: Byte = 0
                val nameStart: Byte = nameBase
                val nameOut = arrayOfNulls<Any>(1)
                decodeTableA(nameBase, nameStart, nameStart, nameOut)
                cachedField = ReflectionCache.resolve(classIndex, classKey, memberIndex, 1764043700, false, nameOut[0] as String, null)
            }
            val stored = (cachedField as Field).get(null) as Array<Any?>?
            var now = 0L
            var state: Array<Any?>? = null
            if (stored != null) {
                // This counter step runs only when a stored array exists.
                val counter = sequenceCounterA + 21
                sequenceCounterB = counter % 128
                val expiry = (stored[1] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > now) {
                    val fresh = arrayOfNulls<Any>(2)
                    fresh[0] = IntArray(1)
                    val stamps = LongArray(1)
                    fresh[1] = stamps
                    stamps[0] = (stored[1] as LongArray)[0]
                    // The seed mixes the current thread's priority, which Thread keeps within
                    // 1..10, so only a few seeds are possible here.
                    val priority = Thread.currentThread().priority
                    val priorityBits = priority.inv()
                    val seed = -1664015716 + ((priorityBits or 0x145650b9).inv() or 0x253be70a) * -1042 +
                            (0x145650b9 or priority) * 521 +
                            ((priority or 0xdac418f5.toInt()).inv() or 0x4124008 or (priorityBits or 0x357ff7bb).inv()) * 521 - 211029770
                    val shifted = seed xor (seed shl 13)
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                    state = fresh
                }
            }
            if (state == null) {
                val counter = sequenceCounterB + 19
                sequenceCounterA = counter % 128
                state = try {
                    val seedArgs = arrayOf<Any?>(-211029770)
                    val table = encodedTableD
                    val classLength = (-table!![90]).toByte()
                    // classOffset is encodedOffsetD masked with 0x3db. With the offset at 190 from
                    // initTableD, 190 and 0x3db gives 154.
                    val classOffset = (encodedOffsetD and 0x3db).toShort()
                    val classBase = table[37]
                    val classNameOut = arrayOfNulls<Any>(1)
                    decodeTableD(classLength.toShort(), classOffset.toInt(), classBase.toShort(), classNameOut)
                    val stateClass = Class.forName(classNameOut[0] as String)
                    // The method name uses the same byte, table[86], as both its base and its
                    // length.
                    val methodBase = table[86]
                    val methodLength = methodBase
                    val methodNameOut = arrayOfNulls<Any>(1)
                    decodeTableD(methodLength.toShort(), methodLength.toInt() or 0x66, methodBase.toShort(), methodNameOut)
                    stateClass.getMethod(methodNameOut[0] as String, Integer.TYPE).invoke(null, *seedArgs) as Array<Any?>
                } catch (error: Throwable) {
                    val cause = error.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw error
                }
                now = (state[1] as LongArray)[0]
            }
            (state[1] as LongArray)[0] = now + 4931L
            var storedField = ReflectionCache.lookup(-847116261)
            if (storedField == null) {
                // lastIndexOf on an empty string is -1, so 18 - (-1) is 19 and -1 + 996 is 995.
                // Color.red(0) is 0.
                val classIndex = 18 - TextUtils.lastIndexOf("", '0')
                val classKey = Color.red(0).toChar()
                val memberIndex = TextUtils.lastIndexOf("", '0') + 996
                val nameBase: Byte = 0
                val nameStart: Byte = nameBase
                val nameOut = arrayOfNulls<Any>(1)
                decodeTableA(nameBase, nameStart, nameStart, nameOut)
                storedField = ReflectionCache.resolve(classIndex, classKey, memberIndex, 1764043700, false, nameOut[0] as String, null)
            }
            (storedField as Field).set(null, state)
            // Opaque divisor derived from the stored seed; selects which bit of the mask marks the default.
            val seedValue = (state[0] as IntArray)[0]
            val square = seedValue * seedValue
            val termA = -(477574686 * seedValue)
            val sumA = (square and termA) + (square or termA)
            val termB = -(seedValue * -1927891524)
            val sumB = (sumA and termB) + (termB or sumA)
            val salted = (sumB xor 0xdedb7d69.toInt()) + ((0xdedb7d69.toInt() and sumB) shl 1)
            val high16 = salted shr 16
            val highMask = high16 or 0xfffe0001.toInt()
            val highPart = ((highMask shl 1) - (high16 xor 0xfffe0001.toInt())) / 65536
            val highRounded = ((highPart or 1) shl 1) - (highPart xor 1)
            val mixed = -((((high16 and 0x1fffe.inv()) + highMask) / 65536 + 1) xor ((salted and highRounded) + (salted or highRounded))) + 5
            val high23 = mixed shr 23
            val topPart = ((high23 xor 0xfffffc01.toInt()) + ((high23 and 0x3fe.inv()) shl 1)) / 512
            val topRounded = (topPart and 1) + (topPart or 1)
            val copiedData: String?
            if ((mask and (6555 / ((mixed and -(((topRounded or 1) shl 1) - (topRounded xor 1))) * 1311))) != 0) {
                val counter = sequenceCounterA + 15
                var nextCounter = counter % 128
                sequenceCounterB = nextCounter
                if (counter % 2 == 0) {
                    val discarded = model.encryptedData
                    throw NullPointerException()
                }
                // The receiver's current string becomes the copy's value, which matches a call
                // that left the argument out.
                copiedData = model.encryptedData
                nextCounter += 125
                sequenceCounterA = nextCounter % 128
            } else {
                // Otherwise the explicit argument is used. The !! below throws
                // NullPointerException if that argument is null.
                copiedData = encryptedData
            }
            // copy runs its own guard, and then the new instance's constructor runs another.
            return model.copy(copiedData!!)
        }

        /**
         * Builds count × 2 + 1 bytes. The first is base × 2 + 100, and each later byte adds a
         * table byte, reading from index 4 - start × 2 onward.
         */
        private fun decodeTableA(base: Byte, start: Byte, count: Byte, out: Array<Any?>) {
            var index = 4 - start * 2
            val last = count * 2
            val table = encodedTableA
            var value = base * 2 + 100
            val bytes = ByteArray(last + 1)
            var pos: Int
            // With a null table, value is first raised by index and index skips one entry. With a
            // table present, the walk starts at the computed index.
            if (table == null) {
                value = index + value
                index++
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                bytes[pos] = value.toByte()
                val next = pos + 1
                // The end check comes before the table read, so the last byte is written without
                // consuming another entry. A count of 0 produces one byte and never reads the
                // table.
                if (pos == last) {
                    // String(bytes, hibyte) forms each char as hibyte shl 8 or (byte and 0xff), so
                    // a hibyte of 0 maps every byte to a char in 0..255.
                    out[0] = java.lang.String(bytes, 0).toString()
                    return
                }
                value += table!![index]
                index++
                pos = next
            }
        }

        /**
         * Produces lastIndex + 1 bytes. The first is 101 - base, and each later one is the
         * previous value minus (table byte + 1), reading from index 250 - offset onward. For
         * example, base 1 with table bytes 2 then 3 starts 100, 97, 93.
         */
        private fun decodeTableD(lastIndex: Short, offset: Int, base: Short, out: Array<Any?>) {
            val start = 101 - base
            val table = encodedTableD
            var value = 250 - offset
            val bytes = ByteArray(lastIndex + 1)
            run fill@{
                var step: Int
                var index: Int
                var pos: Int
                if (table == null) {
                    step = lastIndex.toInt()
                    index = value
                    pos = 0
                } else {
                    pos = 0
                    bytes[pos] = start.toByte()
                    // A lastIndex of 0 returns after the first byte without reading the table.
                    if (pos == lastIndex.toInt()) {
                        return@fill
                    }
                    pos++
                    step = table[value].toInt()
                    index = value
                    value = start
                }
                while (true) {
                    index++
                    value = value + -step - 1
                    bytes[pos] = value.toByte()
                    if (pos == lastIndex.toInt()) {
                        break
                    }
                    pos++
                    step = table!![index].toInt()
                }
            }
            // The bytes become chars with a high byte of 0, as in decodeTableA.
            out[0] = java.lang.String(bytes, 0).toString()
        }

        /**
         * Builds 1 - count × 4 bytes starting from base × 5 + 111. index starts at offset + 4 and
         * is advanced before each read, so the first table byte used is at offset + 5. Every
         * caller passes count 0, which yields one byte and no table read.
         */
        private fun decodeTableC(count: Int, offset: Int, base: Short): String {
            val length = 1 - count * 4
            val table = encodedTableC
            var value = base * 5 + 111
            var index = offset + 4
            val bytes = ByteArray(length)
            var pos: Int
            if (table == null) {
                pos = 0
                value = length + value
            } else {
                pos = 0
            }
            while (true) {
                bytes[pos] = value.toByte()
                pos++
                index++
                if (pos == length) {
                    return java.lang.String(bytes, 0).toString()
                }
                value += table!![index]
            }
        }

        /**
         * Decodes dataLength chars from the characters of keyHint. A trailing odd char and pairs
         * of identical chars are only lowered by the byte parameter. Other pairs are mapped
         * through a grid built from charTable, with a width derived from charKey. Finally every
         * char is XORed with a fixed mask and the String goes to result[0].
         */
        private fun decryptString(encryptedData: Byte, dataLength: Int, keyHint: String?, result: Array<Any?>) {
            val keyChars = keyHint?.toCharArray()

            // One CipherState carries pos, the current pair in charA and charB, and the indices
            // rows, cols, shiftH and matchIndex. The resolved methods read and update it while the
            // whole decode runs.
            val state = CipherState()
            var charMap = charTable
            // Each grid char is passed through the method resolved under key 1560689926, producing
            // a new local array. charTable itself is never rewritten.
            if (charMap != null) {
                val length = charMap.size
                val mapped = CharArray(length)
                var index = 0
                while (index < length) {
                    val counter = cipherCounterB + 77
                    cipherCounterA = counter % 128
                    if (counter % 2 != 0) {
                        val original = charMap[index]
                        val charValue = try {
                            val args = arrayOf<Any?>(original.code)
                            var transform = ReflectionCache.lookup(1560689926)
                            if (transform == null) {
                                // These expressions come to 20, char 53162 and 1435. The lookup
                                // for charKey below reaches the same three values through
                                // different platform calls.
                                val classIndex = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 20
                                val classKey = (53161 - TextUtils.indexOf("", '0', 0, 0)).toChar()
                                val memberIndex = 1435 - Color.alpha(0)
                                val nameCount: Byte = 0
                                val nameOffset = (nameCount - 1).toByte()
                                transform = ReflectionCache.resolve(classIndex, classKey, memberIndex, -106881367, false,
                                    decodeTableC(nameCount.toInt(), nameOffset.toInt(), (nameOffset + 1).toByte().toShort()),
                                    arrayOf<Class<*>>(Integer.TYPE))
                            }
                            (transform as Method).invoke(null, *args) as Char
                        } catch (error: Throwable) {
                            val cause = error.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw error
                        }
                        mapped[index] = charValue
                        index /= 0
                        continue
                    }
                    // Which branch runs depends on the parity of cipherCounterB + 77. This branch
                    // stores the transformed char and advances index by one.
                    val original = charMap[index]
                    val charValue = try {
                        val args = arrayOf<Any?>(original.code)
                        var transform = ReflectionCache.lookup(1560689926)
                        if (transform == null) {
                            val classIndex = KeyEvent.getModifierMetaStateMask().toByte() + 21
                            val scrollFriction = ViewConfiguration.getScrollFriction()
                            val classKey = ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 53161).toChar()
                            val memberIndex = 1434 - ImageFormat.getBitsPerPixel(0)
                            val nameCount: Byte = 0
                            val nameOffset = (nameCount - 1).toByte()
                            transform = ReflectionCache.resolve(classIndex, classKey, memberIndex, -106881367, false,
                                decodeTableC(nameCount.toInt(), nameOffset.toInt(), (nameOffset + 1).toByte().toShort()),
                                arrayOf<Class<*>>(Integer.TYPE))
                        }
                        (transform as Method).invoke(null, *args) as Char
                    } catch (error: Throwable) {
                        val cause = error.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw error
                    }
                    mapped[index] = charValue
                    index++
                }
                charMap = mapped
            }

            // charKey passes through the same int-to-char method. Its code becomes the grid width
            // in every row × width + column index below.
            val key = charKey
            val charKeyCode = try {
                val args = arrayOf<Any?>(key.code)
                var transform = ReflectionCache.lookup(1560689926)
                if (transform == null) {
                    // Color.red(0) is 0, getMaxVolume is 1.0 and uptimeMillis is positive, so the
                    // arguments are 20, char 53162 and 1435.
                    val classIndex = Color.red(0) + 20
                    val maxVolume = AudioTrack.getMaxVolume()
                    val classKey = (53163 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toChar()
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val memberIndex = (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 1434
                    val nameCount: Byte = 0
                    val nameOffset = (nameCount - 1).toByte()
                    transform = ReflectionCache.resolve(classIndex, classKey, memberIndex, -106881367, false,
                        decodeTableC(nameCount.toInt(), nameOffset.toInt(), (nameOffset + 1).toByte().toShort()),
                        arrayOf<Class<*>>(Integer.TYPE))
                }
                ((transform as Method).invoke(null, *args) as Char).code
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }

            val decryptedCharCodes = CharArray(dataLength)

            val iterEnd: Int
            // For odd lengths the last char has no partner, so it is only lowered and the pair
            // loop stops one short. Length 5 handles index 4 here, then pairs 0–1 and 2–3.
            if (dataLength % 2 != 0) {
                val counter = cipherCounterA + 55
                cipherCounterB = counter % 128
                iterEnd = dataLength - 1
                decryptedCharCodes[iterEnd] = (keyChars!![iterEnd].code - encryptedData).toChar()
            } else {
                iterEnd = dataLength
            }

            // Only two or more paired chars reach the loop. A length of 1 is handled entirely by
            // the odd branch, and a length of 0 skips both.
            if (iterEnd > 1) {
                val counter = cipherCounterA + 1
                cipherCounterB = counter % 128
                state.pos = 0
                while (state.pos < iterEnd) {
                    state.charA = keyChars!![state.pos]
                    state.charB = keyChars[state.pos + 1]

                    // An identical pair bypasses the grid and both resolved methods.
                    if (state.charA == state.charB) {
                        decryptedCharCodes[state.pos] = (state.charA.code - encryptedData).toChar()
                        decryptedCharCodes[state.pos + 1] = (state.charB.code - encryptedData).toChar()
                    } else {
                        // The method under key 13762802 receives the shared state and the width in
                        // a fixed 13-argument pattern. Its Int result is compared with
                        // state.matchIndex to choose the case.
                        val matchValue = try {
                            val args = arrayOfNulls<Any>(13)
                            args[12] = state
                            args[11] = charKeyCode
                            args[10] = state
                            args[9] = state
                            args[8] = charKeyCode
                            args[7] = state
                            args[6] = state
                            args[5] = charKeyCode
                            args[4] = state
                            args[3] = state
                            args[2] = charKeyCode
                            args[1] = state
                            args[0] = state
                            var transform = ReflectionCache.lookup(13762802)
                            if (transform == null) {
                                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                // With a positive global-action timeout and a getMinVolume of 0.0,
                                // this resolves with 16, char 0 and 66.
                                val classIndex = (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 15
                                val classKey = Color.blue(0).toChar()
                                val minVolume = AudioTrack.getMinVolume()
                                transform = ReflectionCache.resolve(classIndex, classKey,
                                    66 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                                    -1535827107, false, "",
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java, Integer.TYPE, Any::class.java,
                                        Any::class.java, Integer.TYPE, Any::class.java, Any::class.java, Integer.TYPE,
                                        Any::class.java, Any::class.java, Integer.TYPE, Any::class.java))
                            }
                            (transform as Method).invoke(null, *args) as Int
                        } catch (error: Throwable) {
                            val cause = error.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw error
                        }
                        // On a match, a second method under key -207662413 gives the grid index
                        // for the first char. The second char's index is state.cols × width +
                        // state.matchIndex.
                        if (matchValue == state.matchIndex) {
                            val mappedIndex = try {
                                val args = arrayOfNulls<Any>(11)
                                args[10] = state
                                args[9] = charKeyCode
                                args[8] = state
                                args[7] = charKeyCode
                                args[6] = charKeyCode
                                args[5] = state
                                args[4] = state
                                args[3] = charKeyCode
                                args[2] = charKeyCode
                                args[1] = state
                                args[0] = state
                                var transform = ReflectionCache.lookup(-207662413)
                                if (transform == null) {
                                    // getMaximumDrawingCacheSize shr 24, getTouchSlop shr 8 and
                                    // getScrollBarSize shr 8 are 0 for values below 2^24, 256 and
                                    // 256, so the arguments are 20, char 6185 and 1239.
                                    val classIndex = 20 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                                    val classKey = (6185 - (ViewConfiguration.getTouchSlop() shr 8)).toChar()
                                    val memberIndex = 1239 - (ViewConfiguration.getScrollBarSize() shr 8)
                                    val nameCount: Byte = 0
                                    val nameOffset = (nameCount - 1).toByte()
                                    transform = ReflectionCache.resolve(classIndex, classKey, memberIndex, 1463316764, false,
                                        decodeTableC(nameCount.toInt(), nameOffset.toInt(), (-nameOffset).toByte().toShort()),
                                        arrayOf<Class<*>>(Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE,
                                            Any::class.java, Any::class.java, Integer.TYPE, Integer.TYPE, Any::class.java,
                                            Integer.TYPE, Any::class.java))
                                }
                                (transform as Method).invoke(null, *args) as Int
                            } catch (error: Throwable) {
                                val cause = error.cause
                                if (cause != null) {
                                    throw cause
                                }
                                throw error
                            }
                            val col = state.cols * charKeyCode + state.matchIndex
                            decryptedCharCodes[state.pos] = charMap!![mappedIndex]
                            decryptedCharCodes[state.pos + 1] = charMap[col]
                        } else if (state.rows == state.cols) {
                            state.shiftH = (state.shiftH + charKeyCode - 1) % charKeyCode
                            state.matchIndex = (state.matchIndex + charKeyCode - 1) % charKeyCode
                            val row = state.rows * charKeyCode + state.shiftH
                            val col = state.cols * charKeyCode + state.matchIndex
                            decryptedCharCodes[state.pos] = charMap!![row]
                            decryptedCharCodes[state.pos + 1] = charMap[col]
                        } else {
                            val row = state.rows * charKeyCode + state.matchIndex
                            val col = state.cols * charKeyCode + state.shiftH
                            decryptedCharCodes[state.pos] = charMap!![row]
                            decryptedCharCodes[state.pos + 1] = charMap[col]
                        }
                    }
                    // pos advances by a whole pair, so the loop ends exactly at iterEnd, which is
                    // always even.
                    state.pos += 2
                }
            }

            // The XOR covers every position, including the odd trailing char, and runs after all
            // pairs are placed.
            for (j in 0 until dataLength) {
                val charCode = decryptedCharCodes[j].code
                decryptedCharCodes[j] = (charCode xor 13722).toChar()
            }

            // The decoded String is returned through result[0], the same out-parameter pattern the
            // table decoders use.
            val value = String(decryptedCharCodes)
            val counter = cipherCounterB + 45
            cipherCounterA = counter % 128
            result[0] = value
        }
    }
}
