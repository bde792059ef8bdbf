/*
 * Holds three nullable values (a first-use text, a version number and a welcome-screen flag) and
 * exposes them through getters, component functions, copy, toString, hashCode and equals. Before
 * touching the values, the constructor and those members run one shared renewal routine on a
 * static token array. That array is reached through a Field cached in ReflectionCache under key
 * -847116261. The routine reads the saved token, either rebuilds it or fetches a new one from a
 * static method found by reflection, adds a member-specific constant to its stamp, and stores it
 * back. Companion counters opaqueSeed and opaqueCounter are stepped modulo 128 by many members,
 * and companion decoders turn byte tables into the names the reflection needs.
 */
package com.pelvinex.mobileEnablement.validatePayloadService.model

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.runtime.CipherState
import com.guard.runtime.reflect.Clock
import com.guard.runtime.reflect.ReflectionCache
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Random

/**
 * Feature metadata: when the feature was first used, its version and whether the welcome screen was shown.
 * Every member also renews a shared state token that is read and written back through reflection.
 */
class FeatureMetadataDetails @Throws(
    ClassNotFoundException::class,
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
) constructor(
    firstUsedAt: String?,
    version: Int?,
    welcomeScreenShown: Boolean?
) {
    /**
     * Private backing value. Its getter and the matching component function return it unchanged,
     * and equals, hashCode, toString and copy$default read it.
     */
    private val firstUsedAt: String?
    private val version: Int?
    private val welcomeScreenShown: Boolean?

    init {
        // A null from lookup sends the code to ReflectionCache.resolve. Resolve receives the
        // offset, key and size computed below together with the name decoded from tableA into
        // name[0].
        var stateField = ReflectionCache.lookup(-847116261)
        if (stateField == null) {
            // Color.alpha(0) takes the top byte of the colour int 0, which is 0, so offset is 19.
            val offset = 19 - Color.alpha(0)
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            // Sign of the zoom-controls timeout minus one. A positive timeout gives 1 - 1 = 0, so
            // key is the char with code 0. A zero timeout would give -1, which converts to code
            // 0xFFFF.
            val key = ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 1).toChar()
            // Again Color.alpha(0) is 0, so size is 995.
            val size = 995 - Color.alpha(0)
            val nameSeed: Byte = 0
            val nameSeedCopy: Byte = nameSeed
            val name = arrayOfNulls<Any>(1)
            // decodeTableA returns nothing and writes its string into name[0], which the resolve
            // call then casts back to String.
            decodeTableA(nameSeed.toShort(), nameSeedCopy, nameSeedCopy.toShort(), name)
            // The magic value 1764043700 and the flag false are the same in every resolve for this
            // Field, so the read and write paths resolve identical arguments.
            stateField = ReflectionCache.resolve(offset, key, size, 1764043700, false, name[0] as String, null)
        }
        // Field.get with a null receiver requires a static field. A null result means no token has
        // been stored yet, and the code then falls through to the reflective fetch.
        val saved = (stateField as Field).get(null) as Array<Any?>?
        var stamp = 0L
        var token: Array<Any?>? = null
        if (saved != null) {
            // Slot 1 of a token holds a LongArray whose element 0 is its stamp. Slot 0 holds an
            // IntArray with one mixed value.
            val savedStamp = (saved[1] as LongArray)[0]
            // The value from the first method in Clock.methods is compared with the saved stamp.
            // In this path it also becomes the base that the renewal increment is added to.
            stamp = (Clock.methods[0] as Method).invoke(null) as Long
            // The saved token counts as current only while its stamp lies ahead of the Clock
            // value. Each renewal here stores Clock plus 5031, so a token stays current for fewer
            // than 5031 Clock units. Example: a call at Clock 1000 stores 6031. A call at Clock
            // 4000 takes this rebuild path, while a call at Clock 7000 falls through to the fetch.
            if (savedStamp > stamp) {
                // The new token is a fresh two-slot array. The saved array is left as it was, and
                // only its stamp value is copied across.
                token = arrayOfNulls<Any>(2)
                token[0] = IntArray(1)
                val stamps = LongArray(1)
                token[1] = stamps
                val previous = (saved[1] as LongArray)[0]
                stamps[0] = previous
                // The process start time in elapsed-realtime milliseconds is truncated to int and
                // inverted to seed the mix, so the value depends on when this process started.
                val seed = android.os.Process.getStartElapsedRealtime().toInt().inv()
                // Masked terms weighted by -184 and 184 plus constants, all in 32-bit int
                // arithmetic that wraps on overflow. The result only feeds the shift steps below.
                val mixed = -663084133 + ((seed or 0xcfdff8dc.toInt()).inv() or (0xfab24f6f.toInt() or seed).inv()) * -184 +
                    (0x2124008 or (0xf8a00f67.toInt() or seed).inv() or (0xcdcdb8d4.toInt() or seed).inv()) * 184 + 356881910
                // This and the next two steps form the 13, 17, 5 shift triple of a 32-bit xorshift
                // step. Each step is invertible, so bits are scrambled without being lost.
                val shifted = (mixed shl 13) xor mixed
                // ushr keeps this right shift logical, so the sign bit does not spread into the
                // top bits.
                val folded = shifted xor (shifted ushr 17)
                (token[0] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        // Reached when no token was saved or the saved one has expired. The replacement comes from
        // a static method whose class and method names are decoded from tableD.
        if (token == null) {
            token = try {
                // The single boxed Int matches the one primitive int parameter that getMethod asks
                // for below.
                val args = arrayOf<Any?>(827033486)
                // tableD is set by initTableD during the companion init. The !! throws
                // NullPointerException only if it is read before that runs.
                val table = tableD!!
                val classNameLow = table[16]
                val classNameHigh = table[21]
                val className = arrayOfNulls<Any>(1)
                // Decodes 56 - classNameLow bytes starting at tableD position 309 - 305 = 4. See
                // decodeTableD for the delta rule.
                decodeTableD(classNameLow, classNameHigh.toInt(), 305.toShort(), className)
                // Class.forName loads the decoded text as a binary class name. It throws
                // ClassNotFoundException, one of the constructor's declared exceptions, when no
                // such class exists.
                val target = Class.forName(className[0] as String)
                val methodNameLow = table[52]
                val methodNameHigh = table[45]
                val methodName = arrayOfNulls<Any>(1)
                // Method name decoding starts at position 309 - 254 = 55.
                decodeTableD(methodNameLow, methodNameHigh.toInt(), 254.toShort(), methodName)
                // Invoked with a null receiver, so the target must be static. The result is cast
                // to the same two-slot token shape that the rebuild path creates.
                target.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                // Method.invoke wraps a thrown exception in InvocationTargetException. Rethrowing
                // its cause shows the caller the original exception, while a failure with no
                // cause, such as a missing method, propagates as it is.
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            // A fetched token carries its own stamp, which replaces the Clock reading as the base
            // for renewal.
            stamp = (token[1] as LongArray)[0]
        }
        // 5031 is the constructor's increment. Other members add nearby constants such as 5046 or
        // 4917, so how long the stored token stays current depends on which member renewed it
        // last.
        val renewed = stamp + 5031L
        (token[1] as LongArray)[0] = renewed
        // Same cache key as the read, so the value written here is the one that the next member's
        // read receives.
        var updateField = ReflectionCache.lookup(-847116261)
        if (updateField == null) {
            val offset = Color.green(0) + 19
            // Process.myTid() shr 22 is 0 for any thread id below 4194304, giving key code 0.
            val key = (android.os.Process.myTid() shr 22).toChar()
            // getFadingEdgeLength shr 16 is 0 for any length under 65536, so size is 995, matching
            // the read path.
            val size = (ViewConfiguration.getFadingEdgeLength() shr 16) + 995
            val nameSeed: Byte = 0
            val nameSeedCopy: Byte = nameSeed
            val name = arrayOfNulls<Any>(1)
            decodeTableA(nameSeed.toShort(), nameSeedCopy, nameSeedCopy.toShort(), name)
            updateField = ReflectionCache.resolve(offset, key, size, 1764043700, false, name[0] as String, null)
        }
        (updateField as Field).set(null, token)
        this.firstUsedAt = firstUsedAt
        this.version = version
        this.welcomeScreenShown = welcomeScreenShown
    }

    /**
     * Returns the stored first-use value after running the renewal routine with increment 5046. It
     * advances opaqueSeed and opaqueCounter along the way.
     */
    fun getFirstUsedAt(): String? {
        // Adding then reducing modulo 128 keeps opaqueCounter in 0..127 for non-negative seeds.
        // For example, a seed of 100 gives 147 % 128 = 19.
        val step = opaqueSeed + 47
        opaqueCounter = step % 128
        var stateField = ReflectionCache.lookup(-847116261)
        if (stateField == null) {
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            // elapsedRealtimeNanos is positive once the device has been up for any time, which
            // gives sign 1 and offset 19. A zero reading would give 18.
            val offset = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 18
            val key = (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
            // getDoubleTapTimeout shr 16 is 0 for timeouts under 65536 ms, so size stays 995.
            val size = 995 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val nameSeed: Byte = 0
            val nameSeedCopy: Byte = nameSeed
            val name = arrayOfNulls<Any>(1)
            decodeTableA(nameSeed.toShort(), nameSeedCopy, nameSeedCopy.toShort(), name)
            stateField = ReflectionCache.resolve(offset, key, size, 1764043700, false, name[0] as String, null)
        }
        val saved = (stateField as Field).get(null) as Array<Any?>?
        var stamp = 0L
        var token: Array<Any?>? = null
        if (saved != null) {
            // A second counter step, taken only when a saved token exists. opaqueCounter + 87
            // modulo 128 becomes the new opaqueSeed.
            val innerStep = opaqueCounter + 87
            opaqueSeed = innerStep % 128
            val savedStamp = (saved[1] as LongArray)[0]
            stamp = (Clock.methods[0] as Method).invoke(null) as Long
            // Same expiry test as in the constructor. Renewal here adds 5046, so a token written
            // by this getter stays current for fewer than 5046 Clock units.
            if (savedStamp > stamp) {
                token = arrayOfNulls<Any>(2)
                token[0] = IntArray(1)
                val stamps = LongArray(1)
                token[1] = stamps
                val previous = (saved[1] as LongArray)[0]
                stamps[0] = previous
                // System.identityHashCode(this) seeds the mix, so the rebuilt value depends on
                // this instance rather than on the process start time.
                val identityHashCode = System.identityHashCode(this)
                val inverted = identityHashCode.inv()
                // Terms weighted by -192, -384 and 192 wrap in 32 bits. The identity hash is the
                // only input that varies.
                val mixed = 1731987971 + (0x8680708 or inverted) * -192 +
                    ((0xcf681788.toInt() or inverted).inv() or 0x924844) * -384 +
                    ((identityHashCode or 0x38ffef7f).inv() or ((inverted or 0xcffa5fcc.toInt()).inv() or (0xff6db7bb.toInt() or identityHashCode).inv())) * 192 - 734549302
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (token[0] as IntArray)[0] = folded xor (folded shl 5)
                // A third counter step before leaving the rebuild branch.
                val exitStep = opaqueSeed + 35
                opaqueCounter = exitStep % 128
                if (exitStep % 2 != 0) {
                    val ratio = 3 / 4
                }
            }
        }
        if (token == null) {
            token = try {
                // The argument -734549302 equals the final constant of the mix above.
                val args = arrayOf<Any?>(-734549302)
                val table = tableD!!
                val classNameLow = table[48]
                val classNameHigh = table[21]
                val className = arrayOfNulls<Any>(1)
                // Here the offset is classNameHigh or 0xfc, so it depends on a table byte. A byte
                // of 0x01 gives 0xfd = 253 and a start position of 309 - 253 = 56. A negative byte
                // is sign-extended by toInt before the OR.
                decodeTableD(classNameLow, classNameHigh.toInt(), (classNameHigh.toInt() or 0xfc).toShort(), className)
                val target = Class.forName(className[0] as String)
                val methodNameLow = table[52]
                val methodNameHigh = table[45]
                val methodName = arrayOfNulls<Any>(1)
                decodeTableD(methodNameLow, methodNameHigh.toInt(), 254.toShort(), methodName)
                target.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            // The fetched token's own stamp becomes the renewal base.
            stamp = (token[1] as LongArray)[0]
        }
        // Adds 5046 to the base before the write-back.
        val renewed = stamp + 5046L
        (token[1] as LongArray)[0] = renewed
        var updateField = ReflectionCache.lookup(-847116261)
        if (updateField == null) {
            val scrollFriction = ViewConfiguration.getScrollFriction()
            // A positive scroll friction gives sign 1 and 20 - 1 = 19.
            val offset = 20 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
            // Color.red(0) takes bits 16 to 23 of 0, which gives key code 0.
            val key = Color.red(0).toChar()
            val uptimeMillis = SystemClock.uptimeMillis()
            // A positive uptime gives 996 - 1 = 995.
            val size = 996 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
            val nameSeed: Byte = 0
            val nameSeedCopy: Byte = nameSeed
            val name = arrayOfNulls<Any>(1)
            decodeTableA(nameSeed.toShort(), nameSeedCopy, nameSeedCopy.toShort(), name)
            updateField = ReflectionCache.resolve(offset, key, size, 1764043700, false, name[0] as String, null)
        }
        (updateField as Field).set(null, token)
        // The constructor argument is returned unchanged, and the renewal above does not touch it.
        return firstUsedAt
    }

    /**
     * Returns the stored version after the renewal routine with increment 5032. The parity of an
     * opaqueSeed step chooses between two entry branches.
     */
    fun getVersion(): Int? {
        // opaqueSeed + 99 decides the branch. With the companion's starting seed of 1 this is 100,
        // which is even and leads to the main path.
        val step = opaqueSeed + 99
        opaqueCounter = step % 128
        if (step % 2 != 0) {
            var stateField = ReflectionCache.lookup(-847116261)
            if (stateField == null) {
                val offset = 18 - TextUtils.lastIndexOf("", '0')
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                // With positive elapsed-realtime nanos the sign is 1, and 1 - 1 = 0 gives key code
                // 0.
                val key = ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toChar()
                val size = Color.alpha(0) + 995
                val nameSeed: Byte = 0
                val nameSeedCopy: Byte = nameSeed
                val name = arrayOfNulls<Any>(1)
                decodeTableA(nameSeed.toShort(), nameSeedCopy, nameSeedCopy.toShort(), name)
                stateField = ReflectionCache.resolve(offset, key, size, 1764043700, false, name[0] as String, null)
            }
            val saved = (stateField as Field).get(null) as Array<Any?>?
            throw NullPointerException()
        }
        var stateField = ReflectionCache.lookup(-847116261)
        if (stateField == null) {
            val offset = TextUtils.indexOf("", '0', 0, 0) + 20
            val key = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
            // PointF.length(0, 0) is the length of a zero vector, which is 0.0, so the sign is 0
            // and size is 995.
            val pointLength = PointF.length(0.0f, 0.0f)
            val size = 995 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
            val nameSeed: Byte = 0
            val nameSeedCopy: Byte = nameSeed
            val name = arrayOfNulls<Any>(1)
            decodeTableA(nameSeed.toShort(), nameSeedCopy, nameSeedCopy.toShort(), name)
            stateField = ReflectionCache.resolve(offset, key, size, 1764043700, false, name[0] as String, null)
        }
        val saved = (stateField as Field).get(null) as Array<Any?>?
        var stamp = 0L
        var token: Array<Any?>? = null
        if (saved != null) {
            val savedStamp = (saved[1] as LongArray)[0]
            stamp = (Clock.methods[0] as Method).invoke(null) as Long
            if (savedStamp > stamp) {
                token = arrayOfNulls<Any>(2)
                token[0] = IntArray(1)
                val stamps = LongArray(1)
                token[1] = stamps
                val previous = (saved[1] as LongArray)[0]
                stamps[0] = previous
                // The seed is the inverted OR of the identity hash with a mask, so every bit set
                // in 0x17cd08d7 is 0 in the seed.
                val seed = (System.identityHashCode(this) or 0x17cd08d7).inv()
                // Two masked terms weighted by -196 and 196 plus constants. The mix ends with the
                // same -617858116 that is passed to the reflective fetch.
                val mixed = (0x16080013 or seed) * -196 - 1126723521 + (seed or 0x1c508c4) * 196 - 617858116
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (token[0] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        if (token == null) {
            // Counter step taken only on the fetch path.
            val fallbackStep = opaqueSeed + 85
            opaqueCounter = fallbackStep % 128
            token = try {
                val args = arrayOf<Any?>(-617858116)
                val table = tableD!!
                val classNameLow = table[48]
                val classNameHigh = table[21]
                val className = arrayOfNulls<Any>(1)
                // The offset is classNameHigh or 0xc5, so the start position differs from the 0xfc
                // variant in getFirstUsedAt, while the length byte table[48] is the same.
                decodeTableD(classNameLow, classNameHigh.toInt(), (classNameHigh.toInt() or 0xc5).toShort(), className)
                val target = Class.forName(className[0] as String)
                val methodNameLow = table[52]
                val methodNameHigh = table[48]
                val methodName = arrayOfNulls<Any>(1)
                // Every fetch in this class takes the method-name length from 56 - table[52],
                // while the start value and offset vary between members.
                decodeTableD(methodNameLow, methodNameHigh.toInt(), (methodNameHigh.toInt() or 0x90).toShort(), methodName)
                target.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            stamp = (token[1] as LongArray)[0]
            // Counter stepped again after the fetched stamp is read.
            val exitStep = opaqueCounter + 31
            opaqueSeed = exitStep % 128
        }
        // Increment 5032 for this getter.
        val renewed = stamp + 5032L
        (token[1] as LongArray)[0] = renewed
        var updateField = ReflectionCache.lookup(-847116261)
        if (updateField == null) {
            // getPackedPositionGroup(0L) reads the group bits of a zero packed value, which is 0,
            // so offset is 19 and the next line's key code is 0.
            val offset = 19 - ExpandableListView.getPackedPositionGroup(0L)
            val key = ExpandableListView.getPackedPositionGroup(0L).toChar()
            // AndroidCharacter.getMirror('0') returns '0' unchanged because a digit has no
            // mirrored form. Its code 48 plus 947 makes 995.
            val size = AndroidCharacter.getMirror('0').code + 947
            val nameSeed: Byte = 0
            val nameSeedCopy: Byte = nameSeed
            val name = arrayOfNulls<Any>(1)
            decodeTableA(nameSeed.toShort(), nameSeedCopy, nameSeedCopy.toShort(), name)
            updateField = ReflectionCache.resolve(offset, key, size, 1764043700, false, name[0] as String, null)
        }
        (updateField as Field).set(null, token)
        // The stored version is returned unchanged, null included.
        return version
    }

    /**
     * Returns the stored welcome-screen flag after the renewal routine with increment 5004. Both
     * parity branches resolve the same state field and read it into saved.
     */
    fun getWelcomeScreenShown(): Boolean? {
        // opaqueSeed + 37 modulo 128 goes to opaqueCounter, and the sum's parity picks the branch.
        // A seed of 1 gives 38, which is even and selects the else branch.
        val step = opaqueSeed + 37
        opaqueCounter = step % 128
        var stamp = 0L
        var token: Array<Any?>? = null
        // Declared without a value so that each branch assigns it exactly once, which Kotlin
        // enforces for a val.
        val saved: Array<Any?>?
        if (step % 2 != 0) {
            var stateField = ReflectionCache.lookup(-847116261)
            if (stateField == null) {
                // Gravity.getAbsoluteGravity(0, 0) returns gravity 0 unchanged when no relative
                // flag is set, so offset is 19.
                val offset = 19 - Gravity.getAbsoluteGravity(0, 0)
                // Touch slop shr 8 is 0 for any slop under 256 pixels, giving key code 0.
                val key = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val size = 996 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                val nameSeed: Byte = 0
                val nameSeedCopy: Byte = nameSeed
                val name = arrayOfNulls<Any>(1)
                decodeTableA(nameSeed.toShort(), nameSeedCopy, nameSeedCopy.toShort(), name)
                stateField = ReflectionCache.resolve(offset, key, size, 1764043700, false, name[0] as String, null)
            }
            saved = (stateField as Field).get(null) as Array<Any?>?
            val quotient = 72 / 0
        } else {
            var stateField = ReflectionCache.lookup(-847116261)
            if (stateField == null) {
                // Each shr 16 on this and the next two lines reduces a small ViewConfiguration
                // value to 0. This branch therefore also yields 19, key code 0 and 995.
                val offset = 19 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                val key = (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar()
                val size = (ViewConfiguration.getEdgeSlop() shr 16) + 995
                val nameSeed: Byte = 0
                val nameSeedCopy: Byte = nameSeed
                val name = arrayOfNulls<Any>(1)
                decodeTableA(nameSeed.toShort(), nameSeedCopy, nameSeedCopy.toShort(), name)
                stateField = ReflectionCache.resolve(offset, key, size, 1764043700, false, name[0] as String, null)
            }
            saved = (stateField as Field).get(null) as Array<Any?>?
        }
        if (saved != null) {
            val savedStamp = (saved[1] as LongArray)[0]
            stamp = (Clock.methods[0] as Method).invoke(null) as Long
            if (savedStamp > stamp) {
                token = arrayOfNulls<Any>(2)
                token[0] = IntArray(1)
                val stamps = LongArray(1)
                token[1] = stamps
                val previous = (saved[1] as LongArray)[0]
                stamps[0] = previous
                val identityHashCode = System.identityHashCode(this)
                // Two terms weighted by -381 and 381. The identity hash is the only input that
                // varies.
                val mixed = -1327933704 + (0xdf93fdee.toInt() or identityHashCode) * -381 +
                    ((identityHashCode.inv() or 0x18931cee).inv() or 0xc793f9c4.toInt()) * 381 - 1322039404
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (token[0] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        if (token == null) {
            // Counter step taken on the fetch path.
            val fallbackStep = opaqueSeed + 111
            opaqueCounter = fallbackStep % 128
            token = try {
                val args = arrayOf<Any?>(1886663751)
                val shift = TextUtils.lastIndexOf("", '0') - 8939689
                // KeyEvent.normalizeMetaState(0) returns 0 when no meta bits are set, so the key
                // char code is 20966.
                val key = (20966 - KeyEvent.normalizeMetaState(0)).toChar()
                val className = arrayOfNulls<Any>(1)
                // Unlike most fetches, the class name comes from decryptChars, which writes its
                // result into className[0].
                decryptChars(shift, "", key,
                    "",
                    "\u0000\u0000\u0000\u0000", className)
                // intern() returns the pooled instance of the decrypted text before Class.forName
                // uses it.
                val target = Class.forName((className[0] as String).intern())
                val table = tableD!!
                val methodNameLow = table[52]
                val methodNameHigh = table[48]
                val methodName = arrayOfNulls<Any>(1)
                // The method-name offset is methodNameHigh or 0x90, the same form that getVersion
                // uses.
                decodeTableD(methodNameLow, methodNameHigh.toInt(), (methodNameHigh.toInt() or 0x90).toShort(), methodName)
                target.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            stamp = (token[1] as LongArray)[0]
        }
        // Increment 5004, the smallest of the three getters' increments.
        val renewed = stamp + 5004L
        (token[1] as LongArray)[0] = renewed
        var updateField = ReflectionCache.lookup(-847116261)
        if (updateField == null) {
            // getKeyRepeatDelay shr 16 is 0 for delays under 65536 ms, giving offset 19.
            val offset = 19 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            val key = (-1 - android.os.Process.getGidForName("")).toChar()
            // complexToFloat(0) decodes a zero mantissa, so it is 0.0 and size stays 995.
            val complexToFloat = TypedValue.complexToFloat(0)
            val size = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 995
            val nameSeed: Byte = 0
            val nameSeedCopy: Byte = nameSeed
            val name = arrayOfNulls<Any>(1)
            decodeTableA(nameSeed.toShort(), nameSeedCopy, nameSeedCopy.toShort(), name)
            updateField = ReflectionCache.resolve(offset, key, size, 1764043700, false, name[0] as String, null)
        }
        (updateField as Field).set(null, token)
        // The stored flag is returned unchanged, null included.
        return welcomeScreenShown
    }

    /**
     * Destructuring accessor for the first value. It returns the same field as getFirstUsedAt,
     * after a renewal with increment 4917 whose mix is seeded from java.util.Random.
     */
    operator fun component1(): String? {
        // opaqueSeed + 61 modulo 128 goes to opaqueCounter.
        val step = opaqueSeed + 61
        opaqueCounter = step % 128
        var stateField = ReflectionCache.lookup(-847116261)
        if (stateField == null) {
            val pointLength = PointF.length(0.0f, 0.0f)
            val offset = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1) + 19
            // getPressedStateDuration shr 16 is 0 for durations under 65536 ms.
            val key = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
            val complexToFloat = TypedValue.complexToFloat(0)
            val size = 995 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
            val nameSeed: Byte = 0
            val nameSeedCopy: Byte = nameSeed
            val name = arrayOfNulls<Any>(1)
            decodeTableA(nameSeed.toShort(), nameSeedCopy, nameSeedCopy.toShort(), name)
            stateField = ReflectionCache.resolve(offset, key, size, 1764043700, false, name[0] as String, null)
        }
        val saved = (stateField as Field).get(null) as Array<Any?>?
        var stamp = 0L
        var token: Array<Any?>? = null
        if (saved != null) {
            val savedStamp = (saved[1] as LongArray)[0]
            stamp = (Clock.methods[0] as Method).invoke(null) as Long
            if (savedStamp > stamp) {
                token = arrayOfNulls<Any>(2)
                token[0] = IntArray(1)
                val stamps = LongArray(1)
                token[1] = stamps
                val previous = (saved[1] as LongArray)[0]
                stamps[0] = previous
                // Random().nextInt(932981749) returns a value from 0 up to 932981748. Unlike the
                // identity-hash seeds, this seed can differ on every rebuild.
                val nextInt = Random().nextInt(932981749)
                val inverted = nextInt.inv()
                // Three terms weighted by 519, -519 and 519, closing with -165518794, which is
                // also the fallback fetch's argument.
                val mixed = -2111624338 + ((0xc1f53323.toInt() or inverted).inv() or 0xfb876ae7.toInt()) * 519 +
                    ((inverted or 0xfbf77be7.toInt()).inv() or (0xff8feeff.toInt() or nextInt).inv()) * -519 +
                    ((nextInt or 0xfb876ae7.toInt()).inv() or 0x3e0accdc) * 519 - 165518794
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (token[0] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        if (token == null) {
            // Counter step taken only on the fetch path.
            val fallbackStep = opaqueSeed + 63
            opaqueCounter = fallbackStep % 128
            token = try {
                val args = arrayOf<Any?>(-165518794)
                // Process.myTid() shr 22 is 0 for thread ids below 4194304, leaving a shift of
                // 1396545780.
                val shift = 1396545780 - (android.os.Process.myTid() shr 22)
                val key = (-1 - TextUtils.lastIndexOf("", '0')).toChar()
                val className = arrayOfNulls<Any>(1)
                decryptChars(shift, "", key,
                    "",
                    "\u0000\u0000\u0000\u0000", className)
                val target = Class.forName((className[0] as String).intern())
                val table = tableD!!
                val methodNameLow = table[52]
                val methodNameHigh = table[13]
                // tableDKey and 0x3f8 clears the low three bits and everything above bit 9. With
                // tableDKey 151 from initTableD this gives 144, so decoding starts at 309 - 144 =
                // 165.
                val methodNameOffset = (tableDKey and 0x3f8).toShort()
                val methodName = arrayOfNulls<Any>(1)
                decodeTableD(methodNameLow, methodNameHigh.toInt(), methodNameOffset, methodName)
                target.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            stamp = (token[1] as LongArray)[0]
            // Counter stepped after the fetched stamp is read.
            val exitStep = opaqueSeed + 53
            opaqueCounter = exitStep % 128
        }
        // Increment 4917, the smallest in the class.
        val renewed = stamp + 4917L
        (token[1] as LongArray)[0] = renewed
        var updateField = ReflectionCache.lookup(-847116261)
        if (updateField == null) {
            // getPackedPositionForChild(0, 0) sets the child-type flag in bit 63, which makes a
            // negative long. The sign is therefore -1, and -1 + 20 gives offset 19.
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val offset = (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 20
            val key = KeyEvent.getDeadChar(0, 0).toChar()
            val pointLength = PointF.length(0.0f, 0.0f)
            // Zero vector length gives sign 0 and size 995.
            val size = 995 - (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1)
            val nameSeed: Byte = 0
            val nameSeedCopy: Byte = nameSeed
            val name = arrayOfNulls<Any>(1)
            decodeTableA(nameSeed.toShort(), nameSeedCopy, nameSeedCopy.toShort(), name)
            updateField = ReflectionCache.resolve(offset, key, size, 1764043700, false, name[0] as String, null)
        }
        (updateField as Field).set(null, token)
        // Returns the same field as getFirstUsedAt.
        return firstUsedAt
    }

    /**
     * Destructuring accessor for the version. The field is read into a local after a renewal with
     * increment 5049, the largest in the class.
     */
    operator fun component2(): Int? {
        // This member steps opaqueCounter into opaqueSeed, the reverse of the getters' direction.
        val step = opaqueCounter + 99
        opaqueSeed = step % 128
        var stateField = ReflectionCache.lookup(-847116261)
        if (stateField == null) {
            val scrollFriction = ViewConfiguration.getScrollFriction()
            // A positive scroll friction gives 20 - 1 = 19.
            val offset = 20 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
            val key = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
            val size = Color.red(0) + 995
            val nameSeed: Byte = 0
            val nameSeedCopy: Byte = nameSeed
            val name = arrayOfNulls<Any>(1)
            decodeTableA(nameSeed.toShort(), nameSeedCopy, nameSeedCopy.toShort(), name)
            stateField = ReflectionCache.resolve(offset, key, size, 1764043700, false, name[0] as String, null)
        }
        val saved = (stateField as Field).get(null) as Array<Any?>?
        var stamp = 0L
        var token: Array<Any?>? = null
        if (saved != null) {
            val savedStamp = (saved[1] as LongArray)[0]
            stamp = (Clock.methods[0] as Method).invoke(null) as Long
            if (savedStamp > stamp) {
                token = arrayOfNulls<Any>(2)
                token[0] = IntArray(1)
                val stamps = LongArray(1)
                token[1] = stamps
                val previous = (saved[1] as LongArray)[0]
                stamps[0] = previous
                val identityHashCode = System.identityHashCode(this)
                val inverted = identityHashCode.inv()
                // Three identity-hash terms weighted by 220, -440 and 220, ending with 862702677,
                // the fetch argument.
                val mixed = -1523034873 + ((inverted or 0x37d1efbf).inv() or 0x1c04804) * 220 +
                    ((inverted or 0x13d04b86).inv() or 0x25c1ec3d) * -440 + (identityHashCode or 0x37d1efbf) * 220 +
                    862702677
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (token[0] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        if (token == null) {
            // Counter step taken only on the fetch path.
            val fallbackStep = opaqueSeed + 81
            opaqueCounter = fallbackStep % 128
            token = try {
                val args = arrayOf<Any?>(862702677)
                val table = tableD!!
                // The class-name length is 56 - table[308]; no other fetch here uses that index.
                val classNameLow = table[308]
                val classNameHigh = table[21]
                // Offset 144, as in component1, from tableDKey 151 and 0x3f8.
                val classNameOffset = (tableDKey and 0x3f8).toShort()
                val className = arrayOfNulls<Any>(1)
                decodeTableD(classNameLow, classNameHigh.toInt(), classNameOffset, className)
                val target = Class.forName(className[0] as String)
                val methodNameLow = table[52]
                val methodNameHigh = table[48]
                val methodName = arrayOfNulls<Any>(1)
                decodeTableD(methodNameLow, methodNameHigh.toInt(), (methodNameHigh.toInt() or 0x90).toShort(), methodName)
                target.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            stamp = (token[1] as LongArray)[0]
        }
        // Increment 5049.
        val renewed = stamp + 5049L
        (token[1] as LongArray)[0] = renewed
        var updateField = ReflectionCache.lookup(-847116261)
        if (updateField == null) {
            val offset = 18 - TextUtils.indexOf("", '0')
            val key = (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
            val size = KeyEvent.getDeadChar(0, 0) + 995
            val nameSeed: Byte = 0
            val nameSeedCopy: Byte = nameSeed
            val name = arrayOfNulls<Any>(1)
            decodeTableA(nameSeed.toShort(), nameSeedCopy, nameSeedCopy.toShort(), name)
            updateField = ReflectionCache.resolve(offset, key, size, 1764043700, false, name[0] as String, null)
        }
        (updateField as Field).set(null, token)
        // The field is copied to a local before the exit counter step.
        val version = this.version
        // opaqueSeed + 45 modulo 128 goes to opaqueCounter, and its parity is tested next.
        val exitStep = opaqueSeed + 45
        opaqueCounter = exitStep % 128
        if (exitStep % 2 != 0) {
            throw NullPointerException()
        }
        return version
    }

    /**
     * Destructuring accessor for the welcome flag, with renewal increment 5028.
     */
    operator fun component3(): Boolean? {
        // opaqueSeed + 9. A seed of 1 gives 10, which is even and leads to the main path.
        val step = opaqueSeed + 9
        opaqueCounter = step % 128
        if (step % 2 != 0) {
            var stateField = ReflectionCache.lookup(-847116261)
            if (stateField == null) {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val offset = 20 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                val key = (-1 - TextUtils.indexOf("", '0')).toChar()
                // View.combineMeasuredStates(0, 0) ORs two zero states, giving 0 and size 995.
                val size = 995 - View.combineMeasuredStates(0, 0)
                val nameSeed: Byte = 0
                val nameSeedCopy: Byte = nameSeed
                val name = arrayOfNulls<Any>(1)
                decodeTableA(nameSeed.toShort(), nameSeedCopy, nameSeedCopy.toShort(), name)
                stateField = ReflectionCache.resolve(offset, key, size, 1764043700, false, name[0] as String, null)
            }
            val saved = (stateField as Field).get(null) as Array<Any?>?
            throw NullPointerException()
        }
        var stateField = ReflectionCache.lookup(-847116261)
        if (stateField == null) {
            // getTapTimeout shr 16 is 0 for timeouts under 65536 ms, so offset is 19.
            val offset = (ViewConfiguration.getTapTimeout() shr 16) + 19
            val key = (-1 - TextUtils.lastIndexOf("", '0', 0)).toChar()
            val size = 995 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
            val nameSeed: Byte = 0
            val nameSeedCopy: Byte = nameSeed
            val name = arrayOfNulls<Any>(1)
            decodeTableA(nameSeed.toShort(), nameSeedCopy, nameSeedCopy.toShort(), name)
            stateField = ReflectionCache.resolve(offset, key, size, 1764043700, false, name[0] as String, null)
        }
        val saved = (stateField as Field).get(null) as Array<Any?>?
        var stamp = 0L
        var token: Array<Any?>? = null
        if (saved != null) {
            val savedStamp = (saved[1] as LongArray)[0]
            stamp = (Clock.methods[0] as Method).invoke(null) as Long
            if (savedStamp > stamp) {
                token = arrayOfNulls<Any>(2)
                token[0] = IntArray(1)
                val stamps = LongArray(1)
                token[1] = stamps
                val previous = (saved[1] as LongArray)[0]
                stamps[0] = previous
                val identityHashCode = System.identityHashCode(this)
                // Weights 336, -168 and 168 over the identity hash.
                val mixed = 1906155467 + ((0xf78a7991.toInt() or identityHashCode).inv() or 0x148044) * 336 +
                    ((identityHashCode or 0x311cb155).inv() or 0xc6824880.toInt()) * -168 +
                    ((identityHashCode.inv() or 0x311cb155).inv() or 0xf78a7991.toInt()) * 168 - 1898770786
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (token[0] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        if (token == null) {
            // Counter step taken only on the fetch path, from opaqueCounter into opaqueSeed.
            val fallbackStep = opaqueCounter + 87
            opaqueSeed = fallbackStep % 128
            token = try {
                val args = arrayOf<Any?>(-1898770786)
                val table = tableD!!
                // One table byte serves as both the length seed and the start value. Offset 105
                // puts the start position at 309 - 105 = 204.
                val classNameSeed = table[21]
                val className = arrayOfNulls<Any>(1)
                decodeTableD(classNameSeed, classNameSeed.toInt(), 105.toShort(), className)
                val target = Class.forName(className[0] as String)
                val methodNameLow = table[52]
                val methodNameHigh = table[45]
                val methodName = arrayOfNulls<Any>(1)
                decodeTableD(methodNameLow, methodNameHigh.toInt(), 254.toShort(), methodName)
                target.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            stamp = (token[1] as LongArray)[0]
        }
        // Increment 5028.
        val renewed = stamp + 5028L
        (token[1] as LongArray)[0] = renewed
        var updateField = ReflectionCache.lookup(-847116261)
        if (updateField == null) {
            // MeasureSpec.getMode(0) masks the top two bits of 0, which gives 0 and offset 19.
            val offset = View.MeasureSpec.getMode(0) + 19
            // getPackedPositionForGroup(0) has the child-type bit clear and group 0 in the high
            // word, so it is 0 and the key code is 0.
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val key = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1).toChar()
            // Elapsed CPU time is positive once the process has run, so size is 1 + 994 = 995.
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            val size = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 994
            val nameSeed: Byte = 0
            val nameSeedCopy: Byte = nameSeed
            val name = arrayOfNulls<Any>(1)
            decodeTableA(nameSeed.toShort(), nameSeedCopy, nameSeedCopy.toShort(), name)
            updateField = ReflectionCache.resolve(offset, key, size, 1764043700, false, name[0] as String, null)
        }
        (updateField as Field).set(null, token)
        return welcomeScreenShown
    }

    /**
     * Builds a new instance from the three arguments after renewing the shared token with
     * increment 4954. The new instance's constructor then runs its own renewal with 5031, so that
     * is the stamp left behind.
     */
    fun copy(firstUsedAt: String?, version: Int?, welcomeScreenShown: Boolean?): FeatureMetadataDetails {
        // opaqueSeed + 105. A seed of 1 gives 106, which is even and leads to the main path.
        val step = opaqueSeed + 105
        opaqueCounter = step % 128
        if (step % 2 != 0) {
            var stateField = ReflectionCache.lookup(-847116261)
            if (stateField == null) {
                val offset = TextUtils.indexOf("", "", 0) + 19
                // complexToFloat(0) is 0.0, so both the sign and the key code are 0.
                val complexToFloat = TypedValue.complexToFloat(0)
                val key = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
                // KeyEvent.getMaxKeyCode() shr 16 is 0 because key codes fit in far fewer than 16
                // bits.
                val size = (KeyEvent.getMaxKeyCode() shr 16) + 995
                val nameSeed: Byte = 0
                val nameSeedCopy: Byte = nameSeed
                val name = arrayOfNulls<Any>(1)
                decodeTableA(nameSeed.toShort(), nameSeedCopy, nameSeedCopy.toShort(), name)
                stateField = ReflectionCache.resolve(offset, key, size, 1764043700, false, name[0] as String, null)
            }
            val saved = (stateField as Field).get(null) as Array<Any?>?
            throw NullPointerException()
        }
        var stateField = ReflectionCache.lookup(-847116261)
        if (stateField == null) {
            // Long-press and jump-tap timeouts are reduced to 0 by shr 16.
            val offset = 19 - (ViewConfiguration.getLongPressTimeout() shr 16)
            val key = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
            val size = TextUtils.indexOf("", '0') + 996
            val nameSeed: Byte = 0
            val nameSeedCopy: Byte = nameSeed
            val name = arrayOfNulls<Any>(1)
            decodeTableA(nameSeed.toShort(), nameSeedCopy, nameSeedCopy.toShort(), name)
            stateField = ReflectionCache.resolve(offset, key, size, 1764043700, false, name[0] as String, null)
        }
        val saved = (stateField as Field).get(null) as Array<Any?>?
        var stamp = 0L
        var token: Array<Any?>? = null
        if (saved != null) {
            val savedStamp = (saved[1] as LongArray)[0]
            stamp = (Clock.methods[0] as Method).invoke(null) as Long
            if (savedStamp > stamp) {
                token = arrayOfNulls<Any>(2)
                token[0] = IntArray(1)
                val stamps = LongArray(1)
                token[1] = stamps
                val previous = (saved[1] as LongArray)[0]
                stamps[0] = previous
                val identityHashCode = System.identityHashCode(this)
                // Weights -301, -301 and 301 over the identity hash, closing with 65574715.
                val mixed = -1202387234 + (0x37fff7bf or identityHashCode).inv() * -301 +
                    ((0xf8442cea.toInt() or identityHashCode).inv() or (identityHashCode.inv() or 0x31d664ae).inv()) * -301 +
                    ((identityHashCode or 0xce299b51.toInt()).inv() or 0xf8442cea.toInt()) * 301 + 65574715
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (token[0] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        if (token == null) {
            // Counter step taken only on the fetch path.
            val fallbackStep = opaqueCounter + 31
            opaqueSeed = fallbackStep % 128
            token = try {
                val args = arrayOf<Any?>(65574715)
                val table = tableD!!
                val classNameLow = table[13]
                val classNameHigh = table[21]
                // The offset comes from table byte 162, so the start position is itself read from
                // the table.
                val classNameOffset = table[162].toShort()
                val className = arrayOfNulls<Any>(1)
                decodeTableD(classNameLow, classNameHigh.toInt(), classNameOffset, className)
                val target = Class.forName(className[0] as String)
                val methodNameLow = table[52]
                val methodNameHigh = table[16]
                // The method-name offset comes from table byte 48 rather than from a constant.
                val methodNameOffset = table[48].toShort()
                val methodName = arrayOfNulls<Any>(1)
                decodeTableD(methodNameLow, methodNameHigh.toInt(), methodNameOffset, methodName)
                target.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            stamp = (token[1] as LongArray)[0]
        }
        // Increment 4954. The constructor call below overwrites this stamp with its own renewal.
        val renewed = stamp + 4954L
        (token[1] as LongArray)[0] = renewed
        var updateField = ReflectionCache.lookup(-847116261)
        if (updateField == null) {
            // Color.argb(0, 0, 0, 0) packs four zero channels into 0, so offset is 19.
            val offset = 19 - Color.argb(0, 0, 0, 0)
            val key = (android.os.Process.getGidForName("") + 1).toChar()
            // Mirror of '0' is '0', code 48, plus 947 gives 995.
            val size = AndroidCharacter.getMirror('0').code + 947
            val nameSeed: Byte = 0
            val nameSeedCopy: Byte = nameSeed
            val name = arrayOfNulls<Any>(1)
            decodeTableA(nameSeed.toShort(), nameSeedCopy, nameSeedCopy.toShort(), name)
            updateField = ReflectionCache.resolve(offset, key, size, 1764043700, false, name[0] as String, null)
        }
        (updateField as Field).set(null, token)
        // The constructor runs the renewal again, so copy updates the shared token twice.
        val details = FeatureMetadataDetails(firstUsedAt, version, welcomeScreenShown)
        // opaqueSeed + 123 modulo 128 goes to opaqueCounter before the parity test.
        val exitStep = opaqueSeed + 123
        opaqueCounter = exitStep % 128
        if (exitStep % 2 != 0) {
            throw NullPointerException()
        }
        return details
    }

    /**
     * Renders the three values after a renewal with increment 4978 whose mix is seeded from
     * Runtime.maxMemory.
     */
    override fun toString(): String {
        // opaqueCounter + 121 modulo 128 goes to opaqueSeed. Here an even sum picks the first
        // branch.
        val step = opaqueCounter + 121
        opaqueSeed = step % 128
        if (step % 2 == 0) {
            var stateField = ReflectionCache.lookup(-847116261)
            if (stateField == null) {
                val offset = 19 - TextUtils.getTrimmedLength("")
                val key = (TextUtils.lastIndexOf("", '0') + 1).toChar()
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                // The reading is compared with -1 rather than 0. Any value of 0 or more gives 1,
                // so size is 1 + 994 = 995.
                val size = (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 994
                val nameSeed: Byte = 0
                val nameSeedCopy: Byte = nameSeed
                val name = arrayOfNulls<Any>(1)
                decodeTableA(nameSeed.toShort(), nameSeedCopy, nameSeedCopy.toShort(), name)
                stateField = ReflectionCache.resolve(offset, key, size, 1764043700, false, name[0] as String, null)
            }
            val saved = (stateField as Field).get(null) as Array<Any?>?
            throw NullPointerException()
        }
        var stateField = ReflectionCache.lookup(-847116261)
        if (stateField == null) {
            // convertQuartSecToDecDegrees(0) divides 0 quarter-seconds by 14400, giving 0.0, so
            // the sign is 0 and offset is 19.
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val offset = 19 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
            val complexToFloat = TypedValue.complexToFloat(0)
            val key = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar()
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            // Any thread-time reading of 0 or more gives 996 - 1 = 995.
            val size = 996 - (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1)
            val nameSeed: Byte = 0
            val nameSeedCopy: Byte = nameSeed
            val name = arrayOfNulls<Any>(1)
            decodeTableA(nameSeed.toShort(), nameSeedCopy, nameSeedCopy.toShort(), name)
            stateField = ReflectionCache.resolve(offset, key, size, 1764043700, false, name[0] as String, null)
        }
        val saved = (stateField as Field).get(null) as Array<Any?>?
        var stamp = 0L
        var token: Array<Any?>? = null
        if (saved != null) {
            val savedStamp = (saved[1] as LongArray)[0]
            stamp = (Clock.methods[0] as Method).invoke(null) as Long
            if (savedStamp > stamp) {
                token = arrayOfNulls<Any>(2)
                token[0] = IntArray(1)
                val stamps = LongArray(1)
                token[1] = stamps
                val previous = (saved[1] as LongArray)[0]
                stamps[0] = previous
                // Runtime.maxMemory() is truncated to int. A heap limit above 2^31 bytes wraps to
                // a different int but still feeds the mix.
                val maxMemory = Runtime.getRuntime().maxMemory().toInt()
                // Weights -627, -627 and 627, closing with 1994536436, the fetch argument.
                val mixed = 984664668 + (0xcbde68d7.toInt() or maxMemory) * -627 +
                    ((0xfca39f68.toInt() or maxMemory).inv() or 0x3635d72c) * -627 +
                    ((maxMemory or 0x3635d72c).inv() or (maxMemory.inv() or 0x35c6097).inv()) * 627 + 1994536436
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (token[0] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        if (token == null) {
            token = try {
                val args = arrayOf<Any?>(1994536436)
                val table = tableD!!
                val classNameLow = table[16]
                val classNameHigh = table[21]
                val className = arrayOfNulls<Any>(1)
                decodeTableD(classNameLow, classNameHigh.toInt(), 305.toShort(), className)
                val target = Class.forName(className[0] as String)
                val methodNameLow = table[52]
                val methodNameHigh = table[45]
                val methodName = arrayOfNulls<Any>(1)
                decodeTableD(methodNameLow, methodNameHigh.toInt(), 254.toShort(), methodName)
                target.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            stamp = (token[1] as LongArray)[0]
            // Counter stepped after the fetched stamp is read.
            val exitStep = opaqueCounter + 77
            opaqueSeed = exitStep % 128
        }
        // Increment 4978.
        val renewed = stamp + 4978L
        (token[1] as LongArray)[0] = renewed
        var updateField = ReflectionCache.lookup(-847116261)
        if (updateField == null) {
            // Color.green(0) is 0, so offset is 19.
            val offset = Color.green(0) + 19
            // combineMeasuredStates(0, 0) is 0, giving key code 0.
            val key = View.combineMeasuredStates(0, 0).toChar()
            val size = TextUtils.lastIndexOf("", '0', 0, 0) + 996
            val nameSeed: Byte = 0
            val nameSeedCopy: Byte = nameSeed
            val name = arrayOfNulls<Any>(1)
            decodeTableA(nameSeed.toShort(), nameSeedCopy, nameSeedCopy.toShort(), name)
            updateField = ReflectionCache.resolve(offset, key, size, 1764043700, false, name[0] as String, null)
        }
        (updateField as Field).set(null, token)
        // The fields are read into locals after the write-back, so the text reflects the
        // constructor arguments only.
        val firstUsedAt = this.firstUsedAt
        val version = this.version
        val welcomeScreenShown = this.welcomeScreenShown
        // String concatenation renders a null field as the text null. With all three values null
        // the result is nullnullnull.
        val text = "" + firstUsedAt + "" + version +
            "" + welcomeScreenShown + ""
        // Counter step after the text is built and before it is returned.
        val exitStep = opaqueSeed + 25
        opaqueCounter = exitStep % 128
        return text
    }

    /**
     * Combines the three field hashes in data-class order, with the first hash scaled by a factor
     * derived from the freshly stored token value. Null fields contribute 0.
     */
    override fun hashCode(): Int {
        // opaqueSeed + 13 modulo 128 goes to opaqueCounter, and the sum's parity is kept for the
        // branch below.
        val step = opaqueSeed + 13
        opaqueCounter = step % 128
        val stepParity = step % 2
        // Stays 0 when the welcome flag is null.
        var welcomeHash = 0
        if (stepParity != 0) {
            var stateField = ReflectionCache.lookup(-847116261)
            if (stateField == null) {
                val offset = TextUtils.indexOf("", '0', 0, 0) + 20
                val key = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
                val size = 995 - Color.blue(0)
                val nameSeed: Byte = 0
                val nameSeedCopy: Byte = nameSeed
                val name = arrayOfNulls<Any>(1)
                decodeTableA(nameSeed.toShort(), nameSeedCopy, nameSeedCopy.toShort(), name)
                stateField = ReflectionCache.resolve(offset, key, size, 1764043700, false, name[0] as String, null)
            }
            val saved = (stateField as Field).get(null) as Array<Any?>?
            throw NullPointerException()
        }
        var stateField = ReflectionCache.lookup(-847116261)
        if (stateField == null) {
            val offset = 19 - KeyEvent.getDeadChar(0, 0)
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val key = ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toChar()
            // Color.red(0) is 0, so size is 995.
            val size = 995 - Color.red(0)
            val nameSeed: Byte = 0
            val nameSeedCopy: Byte = nameSeed
            val name = arrayOfNulls<Any>(1)
            decodeTableA(nameSeed.toShort(), nameSeedCopy, nameSeedCopy.toShort(), name)
            stateField = ReflectionCache.resolve(offset, key, size, 1764043700, false, name[0] as String, null)
        }
        val saved = (stateField as Field).get(null) as Array<Any?>?
        var stamp = 0L
        var token: Array<Any?>? = null
        if (saved != null) {
            // Counter step taken only when a saved token exists.
            val innerStep = opaqueSeed + 85
            opaqueCounter = innerStep % 128
            val savedStamp = (saved[1] as LongArray)[0]
            stamp = (Clock.methods[0] as Method).invoke(null) as Long
            if (savedStamp > stamp) {
                token = arrayOfNulls<Any>(2)
                token[0] = IntArray(1)
                val stamps = LongArray(1)
                token[1] = stamps
                val previous = (saved[1] as LongArray)[0]
                stamps[0] = previous
                // Process start time in milliseconds, truncated to int and used without inversion.
                val startElapsed = android.os.Process.getStartElapsedRealtime().toInt()
                // Two terms, both weighted by 576, plus constants.
                val mixed = -1332428541 + ((0xd85c9034.toInt() or startElapsed).inv() or 0x1a247c8) * 576 +
                    ((startElapsed.inv() or 0xd9fed7fc.toInt()).inv() or 0x104c8030) * 576 + 226702088
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (token[0] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        if (token == null) {
            token = try {
                val args = arrayOf<Any?>(1617015048)
                val table = tableD!!
                val classNameLow = table[48]
                val classNameHigh = table[21]
                val className = arrayOfNulls<Any>(1)
                decodeTableD(classNameLow, classNameHigh.toInt(), (classNameHigh.toInt() or 0xfc).toShort(), className)
                val target = Class.forName(className[0] as String)
                val methodNameLow = table[52]
                val methodNameHigh = table[45]
                val methodName = arrayOfNulls<Any>(1)
                decodeTableD(methodNameLow, methodNameHigh.toInt(), 254.toShort(), methodName)
                target.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            stamp = (token[1] as LongArray)[0]
        }
        // Increment 5012.
        val renewed = stamp + 5012L
        (token[1] as LongArray)[0] = renewed
        var updateField = ReflectionCache.lookup(-847116261)
        if (updateField == null) {
            val offset = TextUtils.lastIndexOf("", '0', 0) + 20
            val key = (KeyEvent.getMaxKeyCode() shr 16).toChar()
            // makeMeasureSpec(0, 0) combines size 0 and mode 0 into 0, so size is 995.
            val size = View.MeasureSpec.makeMeasureSpec(0, 0) + 995
            val nameSeed: Byte = 0
            val nameSeedCopy: Byte = nameSeed
            val name = arrayOfNulls<Any>(1)
            decodeTableA(nameSeed.toShort(), nameSeedCopy, nameSeedCopy.toShort(), name)
            updateField = ReflectionCache.resolve(offset, key, size, 1764043700, false, name[0] as String, null)
        }
        (updateField as Field).set(null, token)
        val firstUsedAt = this.firstUsedAt
        // A null first value hashes to 0, and any other value uses String.hashCode.
        val firstHash = if (firstUsedAt == null) 0 else firstUsedAt.hashCode()
        // The token value is folded into a constant multiplier for the first field's hash.
        val noise = (token[0] as IntArray)[0]
        // Every multiplication below wraps in 32 bits, so the result depends only on the stored
        // noise value.
        val square = noise * noise
        val scaled = -(1312863410 * noise)
        // (a and b) + (a or b) equals a + b, so partial is square - 1312863410 * noise.
        val partial = (square and scaled) + (square or scaled)
        val scaledAgain = -(noise * -1523931574)
        // (a xor b) + ((a and b) shl 1) is another form of a + b, so combined is partial +
        // 1523931574 * noise.
        val combined = (partial xor scaledAgain) + ((scaledAgain and partial) shl 1)
        // The same addition form adds 0xe5bf8a04 to combined.
        val salted = (combined xor 0xe5bf8a04.toInt()) + ((0xe5bf8a04.toInt() and combined) shl 1)
        val top24 = salted shr 24
        // Integer division rounds toward zero, so these top-bit terms shrink to small values
        // before being mixed back in.
        val top24Part = ((top24 and 0x1fe.inv()) + (top24 or 0xfffffe01.toInt())) / 256
        val top25 = salted shr 25
        val top25Part = (((top25 or 0xffffff01.toInt()) shl 1) - (top25 xor 0xffffff01.toInt())) / 128
        val blended = -((salted - ((top24Part and 1) + (top24Part or 1)).inv() - 1) xor ((top25Part xor 1) + ((top25Part and 1) shl 1)))
        // ((a or b) shl 1) - (a xor b) equals a + b, so withSeven is blended + 7.
        val withSeven = ((blended or 7) shl 1) - (blended xor 7)
        val top26 = withSeven shr 26
        val top26Part = ((top26 and 0x7e.inv()) + (top26 or 0xffffff81.toInt())) / 64
        // (x and 1) + (x or 1) equals x + 1.
        val rounded = (top26Part and 1) + (top26Part or 1)
        // The factor is 233492 divided by the masked term times 1076. When the masked term is 7,
        // the divisor is 7532 and the factor is 31, the usual data-class multiplier.
        val firstTerm = firstHash * (233492 / (((-(((rounded or 1) shl 1) - (rounded xor 1))) and withSeven) * 1076))
        val version = this.version
        // Adds the version hash, 0 for null, then multiplies by 31 before the flag hash is added.
        val partialHash = (firstTerm + (if (version == null) 0 else version.hashCode())) * 31
        val welcomeScreenShown = this.welcomeScreenShown
        if (welcomeScreenShown == null) {
            // Counter step taken only when the flag is null.
            val exitStep = opaqueCounter + 89
            opaqueSeed = exitStep % 128
        } else {
            // Boolean.hashCode gives 1231 for true and 1237 for false.
            welcomeHash = welcomeScreenShown.hashCode()
        }
        // For a null flag this is partialHash + 0.
        return partialHash + welcomeHash
    }

    /**
     * Compares field by field, as a data class would, after a renewal with increment 4998.
     * Identity returns true first, and any other type returns false.
     */
    override fun equals(other: Any?): Boolean {
        var stateField = ReflectionCache.lookup(-847116261)
        if (stateField == null) {
            // Drawable.resolveOpacity(0, 0) returns 0 when both opacities are equal, so offset is
            // 19.
            val offset = Drawable.resolveOpacity(0, 0) + 19
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            // The child packed position is negative, so the sign is -1, and -1 + 1 = 0 gives key
            // code 0.
            val key = ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1).toChar()
            val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
            // Positive CPU time gives 996 - 1 = 995.
            val size = 996 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1)
            val nameSeed: Byte = 0
            val nameSeedCopy: Byte = nameSeed
            val name = arrayOfNulls<Any>(1)
            decodeTableA(nameSeed.toShort(), nameSeedCopy, nameSeedCopy.toShort(), name)
            stateField = ReflectionCache.resolve(offset, key, size, 1764043700, false, name[0] as String, null)
        }
        val saved = (stateField as Field).get(null) as Array<Any?>?
        var stamp = 0L
        var token: Array<Any?>? = null
        if (saved != null) {
            // Counter step taken only when a saved token exists. Its parity is tested next.
            val innerStep = opaqueSeed + 11
            opaqueCounter = innerStep % 128
            val savedStamp: Long
            if (innerStep % 2 != 0) {
                savedStamp = (saved[1] as LongArray)[1]
                stamp = (Clock.methods[0] as Method).invoke(null) as Long
            } else {
                savedStamp = (saved[1] as LongArray)[0]
                stamp = (Clock.methods[0] as Method).invoke(null) as Long
            }
            if (savedStamp > stamp) {
                token = arrayOfNulls<Any>(2)
                token[0] = IntArray(1)
                val stamps = LongArray(1)
                token[1] = stamps
                val previous = (saved[1] as LongArray)[0]
                stamps[0] = previous
                val identityHashCode = System.identityHashCode(this)
                // Weights -502, -502 and 502, closing with -531445922, the fetch argument.
                val mixed = 1877009805 + ((0xf234434e.toInt() or identityHashCode).inv() or 0xd030004c.toInt()) * -502 +
                    (identityHashCode.inv() or 0xfbf67b5e.toInt()).inv() * -502 +
                    ((identityHashCode or 0xd43984ed.toInt()).inv() or 0xf234434e.toInt()) * 502 - 531445922
                // The first shift step with its operands swapped, which gives the same value
                // because XOR is commutative.
                val shifted = mixed xor (mixed shl 13)
                val folded = shifted xor (shifted ushr 17)
                (token[0] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        if (token == null) {
            token = try {
                val args = arrayOf<Any?>(-531445922)
                val table = tableD!!
                val classNameLow = table[48]
                val classNameHigh = table[21]
                val className = arrayOfNulls<Any>(1)
                decodeTableD(classNameLow, classNameHigh.toInt(), (classNameHigh.toInt() or 0xc5).toShort(), className)
                val target = Class.forName(className[0] as String)
                val methodNameLow = table[52]
                val methodNameHigh = table[48]
                val methodName = arrayOfNulls<Any>(1)
                decodeTableD(methodNameLow, methodNameHigh.toInt(), (methodNameHigh.toInt() or 0x90).toShort(), methodName)
                target.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            stamp = (token[1] as LongArray)[0]
        }
        // Increment 4998.
        val renewed = stamp + 4998L
        (token[1] as LongArray)[0] = renewed
        var updateField = ReflectionCache.lookup(-847116261)
        if (updateField == null) {
            val offset = 19 - (ViewConfiguration.getPressedStateDuration() shr 16)
            // getMaximumDrawingCacheSize shr 24 is 0 for sizes under 16777216 bytes.
            val key = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            // A positive zoom timeout gives 996 - 1 = 995.
            val size = 996 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
            val nameSeed: Byte = 0
            val nameSeedCopy: Byte = nameSeed
            val name = arrayOfNulls<Any>(1)
            decodeTableA(nameSeed.toShort(), nameSeedCopy, nameSeedCopy.toShort(), name)
            updateField = ReflectionCache.resolve(offset, key, size, 1764043700, false, name[0] as String, null)
        }
        (updateField as Field).set(null, token)
        // The identity check comes after the renewal, so comparing an object with itself still
        // updates the shared token.
        if (this === other) {
            return true
        }
        // A value of another type, or null, returns false after two counter steps.
        if (other !is FeatureMetadataDetails) {
            val exitStep = opaqueCounter + 97
            opaqueSeed = exitStep % 128
            val counter = opaqueSeed
            val nextStep = counter + 93
            opaqueCounter = nextStep % 128
            if (nextStep % 2 != 0) {
                throw NullPointerException()
            }
            return false
        }
        val details = other
        // != on String? calls equals, so two distinct but equal texts pass. Two nulls also match.
        if (firstUsedAt != details.firstUsedAt) {
            // Opaque arithmetic on the token that always yields false.
            val noise = (token[0] as IntArray)[0]
            // x.inv() is -x - 1, so each - (-(k * noise)).inv() - 1 subtracts k * noise. Combined
            // is noise squared minus 1802256064 * noise minus 549056834 * noise, with wrapping.
            val combined = noise * noise - (-(1802256064 * noise)).inv() - 1 - (-(noise * 549056834)).inv() - 1
            val salted = (combined xor 0x1e663001) + ((0x1e663001 and combined) shl 1)
            val top22Part = ((salted shr 22) - 2047) / 1024
            val rounded = (top22Part and 1) + (top22Part or 1)
            val top20Part = ((salted shr 20) - 8191) / 4096
            val blended = -(((salted xor rounded) + ((rounded and salted) shl 1)) xor (((top20Part or 1) shl 1) - (top20Part xor 1)))
            val withNine = ((blended or 9) shl 1) - (blended xor 9)
            val top16Part = ((withNine shr 16) - 131071) / 65536
            return ((0 / (((-(((top16Part or 1) shl 1) - (top16Part xor 1) + 1)) and withNine) * 248)) and 1) != 0
        }
        // != on Int? compares values, and null matches only null.
        if (version != details.version) {
            return false
        }
        // != on Boolean?: null matches only null, and true matches only true.
        if (welcomeScreenShown != details.welcomeScreenShown) {
            val exitStep = opaqueSeed + 33
            opaqueCounter = exitStep % 128
            return false
        }
        // All three fields matched.
        return true
    }

    /**
     * Holds the decoding tables and their keys, the counters stepped by the members, and the three
     * keys that decryptChars folds into each output char.
     */
    companion object {
        private var tableA: ByteArray? = null
        private var tableAKey = 0
        private var tableC: ByteArray? = null
        private var tableD: ByteArray? = null
        /**
         * tableDKey and 0x3f8 is the decode offset used by component1, component2 and
         * copy$default.
         */
        private var tableDKey: Int
        /**
         * The low bits of tableCKey choose the decodeTableC seeds in decryptChars.
         */
        private var tableCKey: Int
        /**
         * stateCurrent and stateNext are stepped only inside decryptChars, each kept modulo 128.
         */
        private var stateCurrent: Int
        private var stateNext: Int
        /**
         * The instance members step opaqueCounter and opaqueSeed within 0..127, and their parity
         * decides branches in several members.
         */
        private var opaqueCounter: Int
        private var opaqueSeed: Int
        /**
         * longKey, intKey and charKey are each XORed with the same 64-bit constant inside
         * decryptChars before reaching the output.
         */
        private var longKey: Long
        private var intKey: Int
        private var charKey: Char

        /**
         * Runs once, when the class is first used and before any instance exists, so all three
         * tables are set before the constructor's decoders read them.
         */
        init {
            // The keys are zeroed before the init functions run, and each init function then sets
            // its own key.
            tableDKey = 0
            tableCKey = 0
            initTableC()
            stateCurrent = 0
            stateNext = 1
            initTableD()
            initTableA()
            // Starting values 0 and 1. For example, getVersion's first step is 1 + 99 = 100.
            opaqueCounter = 0
            opaqueSeed = 1
            longKey = 8162204152496907586L
            intKey = 1976296770
            charKey = '\u57ee'
        }

        /**
         * Fills in defaults for copy: a set mask bit keeps the receiver's value and a clear bit
         * takes the argument, then copy builds the result. Before that it renews the token with
         * increment 4950, using a mix seeded from the mask.
         */
        @JvmStatic
        fun `copy$default`(
            details: FeatureMetadataDetails,
            firstUsedAt: String?,
            version: Int?,
            welcomeScreenShown: Boolean?,
            mask: Int,
            marker: Any?
        ): FeatureMetadataDetails {
            var stateField = ReflectionCache.lookup(-847116261)
            if (stateField == null) {
                // ImageFormat.getBitsPerPixel(0) returns -1 for the unknown format, so offset is
                // 18 - (-1) = 19.
                val offset = 18 - ImageFormat.getBitsPerPixel(0)
                val key = (-1 - TextUtils.indexOf("", '0')).toChar()
                // getTapTimeout shr 16 is 0 for timeouts under 65536 ms, so size is 995.
                val size = 995 - (ViewConfiguration.getTapTimeout() shr 16)
                val nameSeed: Byte = 0
                val nameSeedCopy: Byte = nameSeed
                val name = arrayOfNulls<Any>(1)
                decodeTableA(nameSeed.toShort(), nameSeedCopy, nameSeedCopy.toShort(), name)
                stateField = ReflectionCache.resolve(offset, key, size, 1764043700, false, name[0] as String, null)
            }
            val saved = (stateField as Field).get(null) as Array<Any?>?
            var stamp = 0L
            var token: Array<Any?>? = null
            if (saved != null) {
                // Counter step taken only when a saved token exists.
                val innerStep = opaqueSeed + 43
                opaqueCounter = innerStep % 128
                val savedStamp = (saved[1] as LongArray)[0]
                stamp = (Clock.methods[0] as Method).invoke(null) as Long
                if (savedStamp > stamp) {
                    token = arrayOfNulls<Any>(2)
                    val values = IntArray(1)
                    token[0] = values
                    val stamps = LongArray(1)
                    token[1] = stamps
                    val previous = (saved[1] as LongArray)[0]
                    stamps[0] = previous
                    // The seed is the inverted OR of the mask with a constant, so masks that
                    // differ in unmasked bits give different mixes.
                    val seed = (mask or 0x333649aa).inv()
                    // Two terms weighted by -220 and 220 plus constants.
                    val mixed = 2137362449 + (0xf9a411e6.toInt() or seed) * -220 + (seed or 0xc8801044.toInt()) * 220 + 1339800514
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    values[0] = folded xor (folded shl 5)
                }
            }
            if (token == null) {
                // Counter step taken only on the fetch path.
                val fallbackStep = opaqueCounter + 23
                opaqueSeed = fallbackStep % 128
                token = try {
                    val args = arrayOf<Any?>(1522379992)
                    val table = tableD!!
                    val classNameLow = table[16]
                    val classNameHigh = table[21]
                    // The class-name offset comes from table byte 48.
                    val classNameOffset = table[48].toShort()
                    val className = arrayOfNulls<Any>(1)
                    decodeTableD(classNameLow, classNameHigh.toInt(), classNameOffset, className)
                    val target = Class.forName(className[0] as String)
                    val methodNameLow = table[52]
                    val methodNameHigh = table[13]
                    // Offset 144, from tableDKey 151 and 0x3f8.
                    val methodNameOffset = (tableDKey and 0x3f8).toShort()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeTableD(methodNameLow, methodNameHigh.toInt(), methodNameOffset, methodName)
                    target.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (error: Throwable) {
                    val cause = error.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw error
                }
                stamp = (token[1] as LongArray)[0]
            }
            // Increment 4950. The copy call at the end renews again with 4954, and then the
            // constructor renews with 5031.
            val renewed = stamp + 4950L
            (token[1] as LongArray)[0] = renewed
            var updateField = ReflectionCache.lookup(-847116261)
            if (updateField == null) {
                val offset = 18 - MotionEvent.axisFromString("")
                // getScrollDefaultDelay shr 16 is 0 for delays under 65536 ms, giving key code 0
                // here and size 995 on the next line.
                val key = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                val size = 995 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                val nameSeed: Byte = 0
                val nameSeedCopy: Byte = nameSeed
                val name = arrayOfNulls<Any>(1)
                decodeTableA(nameSeed.toShort(), nameSeedCopy, nameSeedCopy.toShort(), name)
                updateField = ReflectionCache.resolve(offset, key, size, 1764043700, false, name[0] as String, null)
            }
            (updateField as Field).set(null, token)
            // Mask bit 1 picks the receiver's first value, and the argument is used otherwise.
            val chosenFirstUsedAt = if ((mask and 1) != 0) details.firstUsedAt else firstUsedAt
            // The mask bit for the version is derived from the token value.
            val noise = (token[0] as IntArray)[0]
            val square = noise * noise
            val scaled = -(445442277 * noise)
            // (a xor b) + ((a and b) shl 1) equals a + b, so partial is square - 445442277 *
            // noise.
            val partial = (square xor scaled) + ((square and scaled) shl 1)
            val scaledAgain = -(noise * -871861307)
            val combined = (partial xor scaledAgain) + ((scaledAgain and partial) shl 1)
            val salted = (combined xor 0x9ddba839.toInt()) + ((0x9ddba839.toInt() and combined) shl 1)
            val top18 = salted shr 18
            val top18Part = ((top18 and 0x7ffe.inv()) + (top18 or 0xffff8001.toInt())) / 16384
            // ((x or 1) shl 1) - (x xor 1) equals x + 1.
            val adjusted = ((top18Part or 1) shl 1) - (top18Part xor 1)
            val top27 = salted shr 27
            val blended = -(((salted xor adjusted) + ((adjusted and salted) shl 1)) xor ((((top27 or 0xffffffc1.toInt()) shl 1) - (top27 xor 0xffffffc1.toInt())) / 32 + 1))
            // (a and 8) + (a or 8) equals a + 8.
            val withEight = (blended and 8) + (blended or 8)
            val top20 = withEight shr 20
            val top20Part = (((top20 or 0xffffe001.toInt()) shl 1) - (top20 xor 0xffffe001.toInt())) / 4096 + 1
            val chosenVersion: Int?
            if ((mask and (21376 / (((-((top20Part xor 1) + ((top20Part and 1) shl 1))) and withEight) * 1336))) != 0) {
                val step = opaqueSeed + 119
                opaqueCounter = step % 128
                val counter = opaqueCounter
                // The receiver's version is kept, with two counter steps around the read.
                chosenVersion = details.version
                val nextStep = counter + 59
                opaqueSeed = nextStep % 128
            } else {
                chosenVersion = version
            }
            // Mask bit 4 picks the receiver's welcome flag. The result comes from copy, so its
            // constructor renews the token as well.
            return details.copy(chosenFirstUsedAt, chosenVersion, if ((mask and 4) != 0) details.welcomeScreenShown else welcomeScreenShown)
        }

        /**
         * Decodes lengthSeed * 3 + 1 bytes from tableC into a string. The first byte is startSeed
         * + 99, and each later byte is the previous one minus the next table entry, read from
         * position 4 - offsetSeed * 4 onward. Example: lengthSeed 2 gives 7 bytes, and offsetSeed
         * -1 starts reading at position 8.
         */
        private fun decodeTableC(startSeed: Short, offsetSeed: Int, lengthSeed: Int): String {
            var value = startSeed + 99
            val last = lengthSeed * 3
            var position = 4 - offsetSeed * 4
            val table = tableC
            val decoded = ByteArray(last + 1)
            var index: Int
            // With no table, the first value becomes last minus the start position, and reading
            // begins one entry later.
            if (table == null) {
                var next = position
                next++
                value = last + -position
                position = next
                index = 0
            } else {
                index = 0
            }
            while (true) {
                // toByte keeps the low 8 bits, so values past 127 wrap. ISO-8859-1 then maps each
                // byte to the char with the same code, 0 to 255.
                decoded[index] = value.toByte()
                if (index == last) {
                    // Latin-1 maps every byte to the char of the same value.
                    return String(decoded, Charsets.ISO_8859_1)
                }
                index++
                val delta = table!![position]
                position++
                value += -delta
            }
        }

        /**
         * Decodes lengthSeed * 2 + 1 bytes into out[0]. The first byte is startSeed * 2 + 100, and
         * each later byte adds the next tableA entry, read from position offsetSeed * 3 + 4.
         * Example: lengthSeed 3, offsetSeed 1 and startSeed 5 give 7 bytes beginning with 110,
         * with entries read from position 7.
         */
        private fun decodeTableA(lengthSeed: Short, offsetSeed: Byte, startSeed: Short, out: Array<Any?>) {
            val table = tableA
            val last = lengthSeed * 2
            var value = startSeed * 2 + 100
            var position = offsetSeed * 3 + 4
            val decoded = ByteArray(last + 1)
            var index: Int
            // A null table raises the first value by last and skips one table position.
            if (table == null) {
                index = 0
                value = last + value
                position++
            } else {
                index = 0
            }
            while (true) {
                decoded[index] = value.toByte()
                if (index == last) {
                    out[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                index++
                value += table!![position]
                position++
            }
        }

        /**
         * Decodes 56 - lengthSeed bytes into out[0]. The first byte is start + 97, and each later
         * byte adds the next tableD entry minus 1, starting at position 309 - offsetSeed. Example:
         * lengthSeed 50 gives 6 bytes, and offsetSeed 254 starts at position 55.
         */
        private fun decodeTableD(lengthSeed: Byte, start: Int, offsetSeed: Short, out: Array<Any?>) {
            val length = 56 - lengthSeed
            var value = start + 97
            var position = 309 - offsetSeed
            val table = tableD
            val decoded = ByteArray(length)
            var index: Int
            // A null table shifts the first value by the start position minus 1 and moves the
            // start position on by one.
            if (table == null) {
                val previous = position
                position++
                value = previous + value - 1
                index = 0
            } else {
                index = 0
            }
            while (true) {
                val next = index + 1
                decoded[index] = value.toByte()
                // next is compared before an entry is read, so exactly length bytes are written
                // and length - 1 entries are consumed.
                if (next == length) {
                    out[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                val delta = table!![position]
                position++
                value = value + delta - 1
                index = next
            }
        }

        /**
         * Produces one output char per input char and stores the String in out[0]. It copies the
         * key and table texts, XORs the first key char with keyChar and adds shift to table char
         * 2. For each index it then calls four methods resolved through ReflectionCache with a
         * shared CipherState: two return indices, one takes the state and two ints, and one
         * returns a char that overwrites a table entry. Each output char mixes an updated key
         * char, the input char and the companion keys.
         */
        private fun decryptChars(
            shift: Int,
            keyText: String?,
            keyChar: Char,
            input: String?,
            tableText: String?,
            out: Array<Any?>
        ) {
            val table: CharArray?
            if (tableText != null) {
                // Counter step whose parity gates this branch, kept modulo 128.
                val step = stateCurrent + 45
                stateNext = step % 128
                if (step % 2 == 0) {
                    tableText.toCharArray()
                    throw NullPointerException()
                }
                table = tableText.toCharArray()
            } else {
                table = null
            }
            // A null input leaves inputChars null, and the !! below then throws before any char is
            // produced.
            val inputChars: CharArray? = input?.toCharArray()
            val keyChars: CharArray?
            if (keyText != null) {
                // The key branch steps stateNext into stateCurrent, the reverse of the table
                // branch.
                val step = stateNext + 97
                stateCurrent = step % 128
                if (step % 2 != 0) {
                    keyText.toCharArray()
                    throw NullPointerException()
                }
                keyChars = keyText.toCharArray()
            } else {
                keyChars = null
            }
            val state = CipherState()
            // keyChars!! and table!! throw NullPointerException for a null key or table text.
            val keyLength = keyChars!!.size
            // The loop rewrites keyCopy and tableCopy and leaves the source arrays untouched.
            val keyCopy = CharArray(keyLength)
            val tableLength = table!!.size
            val tableCopy = CharArray(tableLength)
            System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
            System.arraycopy(table, 0, tableCopy, 0, tableLength)
            // keyChar is applied once, and only to the first key char.
            keyCopy[0] = (keyCopy[0].code xor keyChar.code).toChar()
            // shift is cut to its low 16 bits by toChar before the addition, and the sum wraps to
            // a char. The table text needs at least three chars for index 2.
            tableCopy[2] = (tableCopy[2].code + shift.toChar().code).toChar()
            val inputLength = inputChars!!.size
            val result = CharArray(inputLength)
            // state.index is the loop index, and the reflective methods see the same value through
            // the state object.
            state.index = 0
            while (state.index < inputLength) {
                var first = 0
                var second = 0
                try {
                    val args = arrayOf<Any?>(state)
                    // Each reflective method has its own cache key and is resolved only when
                    // lookup returns null.
                    var method = ReflectionCache.lookup(909885260)
                    if (method == null) {
                        val offset = (ViewConfiguration.getScrollBarSize() shr 8) + 20
                        val key = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                        val size = TextUtils.getOffsetAfter("", 0) + 1395
                        val nameSeed: Byte = 0
                        val nameSeedCopy: Byte = nameSeed
                        method = ReflectionCache.resolve(offset, key, size, -1835229981, false,
                            decodeTableC(nameSeed.toShort(), nameSeedCopy.toInt(), nameSeedCopy.toInt()),
                            arrayOf<Class<*>?>(Any::class.java))
                    }
                    // first indexes tableCopy, and second indexes keyCopy and tableCopy below, so
                    // both must fall inside those arrays.
                    first = (method as Method).invoke(null, *args) as Int
                    val secondArgs = arrayOf<Any?>(state)
                    var secondMethod = ReflectionCache.lookup(-1504960606)
                    if (secondMethod == null) {
                        val offset = 25 - MotionEvent.axisFromString("")
                        val key = ((ViewConfiguration.getScrollBarFadeDuration() shr 16) + 61254).toChar()
                        val size = 655 - ExpandableListView.getPackedPositionGroup(0L)
                        // tableCKey and 1 is 1 for tableCKey 151, so the decode seeds are 1 and 0.
                        val nameSeed = (tableCKey and 1).toByte()
                        val nameSeedCopy = (nameSeed - 1).toByte()
                        secondMethod = ReflectionCache.resolve(offset, key, size, 48970765, false,
                            decodeTableC(nameSeed.toShort(), nameSeedCopy.toInt(), nameSeedCopy.toInt()),
                            arrayOf<Class<*>?>(Any::class.java))
                    }
                    second = (secondMethod as Method).invoke(null, *secondArgs) as Int
                } catch (error: Throwable) {
                    val cause = error.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw error
                }
                // The key char is chosen by index modulo 4 and multiplied by 32718. Every index
                // therefore needs at least four key chars.
                val mixedKey = keyCopy[state.index % 4].code * 32718
                val tableChar = tableCopy[first]
                try {
                    val args = arrayOfNulls<Any>(3)
                    // The arguments are filled from the last slot back, matching the parameter
                    // order state, int, int.
                    args[2] = tableChar.code
                    args[1] = mixedKey
                    args[0] = state
                    var method = ReflectionCache.lookup(1161058117)
                    if (method == null) {
                        method = ReflectionCache.resolve(16 - TextUtils.lastIndexOf("", '0', 0),
                            (ExpandableListView.getPackedPositionType(0L) + 26078).toChar(),
                            (ViewConfiguration.getWindowTouchSlop() shr 8) + 49, -510429974, false, "",
                            arrayOf<Class<*>?>(Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, *args)
                } catch (error: Throwable) {
                    val cause = error.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw error
                }
                // The second key char, times 32718, is one input of the char-producing method.
                val mixedSecond = keyCopy[second].code * 32718
                val tableCharAgain = tableCopy[first]
                var charValue = '\u0000'
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = tableCharAgain.code
                    args[0] = mixedSecond
                    var method = ReflectionCache.lookup(1459292988)
                    if (method == null) {
                        val offset = View.MeasureSpec.getSize(0) + 20
                        val pointLength = PointF.length(0.0f, 0.0f)
                        val key = (if (pointLength > 0.0f) 1 else if (pointLength == 0.0f) 0 else -1).toChar()
                        val size = 1073 - ImageFormat.getBitsPerPixel(0)
                        // tableCKey and 0xd is 5 for 151, so the seeds are 5 and 0.
                        val nameSeed = (tableCKey and 0xd).toByte()
                        val nameSeedCopy = (nameSeed - 5).toByte()
                        method = ReflectionCache.resolve(offset, key, size, -228841325, false,
                            decodeTableC(nameSeed.toShort(), nameSeedCopy.toInt(), nameSeedCopy.toInt()),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                    }
                    // The resolved method returns a boxed Char, which the cast unboxes.
                    charValue = (method as Method).invoke(null, *args) as Char
                } catch (error: Throwable) {
                    val cause = error.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw error
                }
                // The returned char replaces table entry second, and the state's key replaces key
                // entry second, so later iterations see the updated arrays.
                tableCopy[second] = charValue
                keyCopy[second] = state.key
                val index = state.index
                val inputChar = inputChars[state.index]
                // Each companion key is XORed with 0x7145f96e75cbe542. The intKey and charKey
                // results are narrowed to int and char before being widened back. The XOR of all
                // four is cut to its low 16 bits by toInt().toChar().
                result[index] = (((keyCopy[second].code xor inputChar.code).toLong() xor (longKey xor 0x7145f96e75cbe542L) xor (intKey.toLong() xor 0x7145f96e75cbe542L).toInt().toLong() xor (charKey.code.toLong() xor 0x7145f96e75cbe542L).toInt().toChar().code.toLong()).toInt()).toChar()
                // Advancing the shared index ends the iteration, and the next set of reflective
                // calls sees the new value.
                state.index++
            }
            // Builds the output from the filled result array, which has the same length as the
            // input.
            out[0] = String(result)
        }

        /**
         * Sets tableA and its key. Called from the companion init before any decoding.
         */
        internal fun initTableA() {
            tableA = byteArrayOf()
            tableAKey = 68
        }

        /**
         * Sets tableD and tableDKey 151, the source of the 144 offset used by several fetches.
         */
        internal fun initTableD() {
            tableD = byteArrayOf()
            tableDKey = 151
        }

        /**
         * Sets tableC and tableCKey 151, whose low bits choose the decodeTableC seeds in
         * decryptChars.
         */
        internal fun initTableC() {
            tableC = byteArrayOf()
            tableCKey = 151
        }
    }
}
