/*
 * Holds an offline response's status code, header list and optional JSON body, and offers getters,
 * destructuring components, copy, toString, hashCode and equals over them. The constructor and
 * every one of these members first runs the same guard pass. It resolves one static field through
 * MemberCache and reads the two-slot state array stored there. If that state's expiry is still
 * ahead of the clock read through ClockMethods, it builds a fresh state with a new xorshift seed;
 * otherwise it takes a state from a static method located by reflection. It then pushes the expiry
 * a fixed step past the current time and writes the state back to the same field. hashCode, equals
 * and copy$default feed that seed into their result arithmetic, and the companion's lastState and
 * nextState counters, stepped modulo 128, pick branches from one call to the next.
 */
package com.pelvinex.mobileFoundation.dataProvider.offline

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.JsonElement
import com.guard.runtime.Counter
import com.guard.runtime.reflect.ClockMethods
import com.guard.runtime.reflect.MemberCache
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Random

/**
 * Each public member, construction included, refreshes the shared guard state before it does its
 * real work; apart from that state and the parity counters, the members do not depend on one
 * another.
 */
class MockResponse(status: Int, headers: List<String>, body: JsonElement?) {
    init {
        // The lookup id -847116261 is the same for every guard read and write in this class, so
        // all members work on one cached field. When the cache returns nothing, resolve is called
        // with an index, a char and an offset computed from platform calls.
        var guardField = MemberCache.lookup(-847116261)
        if (guardField == null) {
            val actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            // Subtracts the signum of the timeout from 20: a positive timeout gives 20 - 1 = 19,
            // the same index the other members reach by other routes.
            val lookupIndex = 20 - (if (actionKeyTimeout < 0L) -1 else if (actionKeyTimeout == 0L) 0 else 1)
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            // Converting zero quarter-seconds gives 0.0 degrees, so the signum, and with it the
            // lookup char, is code 0.
            val lookupChar = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
            // A packed position of 0L has its type bit clear, so getPackedPositionType returns 0
            // and the offset is 995.
            val lookupOffset = 995 - ExpandableListView.getPackedPositionType(0L)
            val fieldName = arrayOfNulls<Any>(1)
            // With a length of 0 the builder yields a one-character name, which resolve receives
            // as the field name.
            buildByteString(0, 0, 0, fieldName)
            guardField = MemberCache.resolve(lookupIndex, lookupChar, lookupOffset, 1764043700, false,
                fieldName[0] as String, null)
        }
        // The field is static, so it is read with a null receiver. A null value means no state has
        // been stored yet, and the reflective fallback below then supplies one.
        val stored = (guardField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            // In the state array, slot 1 holds a LongArray whose first entry is the expiry, and
            // slot 0 holds a one-element IntArray seed.
            val expiry = (stored[1] as LongArray)[0]
            // The current time comes from the first ClockMethods entry, invoked statically with no
            // arguments. It stays in now for the expiry update even when the stored state has run
            // out.
            now = (ClockMethods.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                // While the stored expiry is still ahead, a new array is built that keeps the old
                // expiry and replaces only the seed.
                state = arrayOfNulls(2)
                state[0] = IntArray(1)
                state[1] = longArrayOf((stored[1] as LongArray)[0])
                val uptime = SystemClock.uptimeMillis().toInt()
                // Mixes uptime with fixed constants through or, not and multiplication. Overflow
                // wraps in 32-bit Int arithmetic, and the value only feeds the xorshift below.
                val mixed = -637287421 + ((uptime or 0x34f171cd).inv() or 0xfb5f3a09.toInt()) * -668 +
                    (0x34f171cd or (0xfb5f3a09.toInt() or uptime).inv()) * 1336 +
                    (uptime or 0xffff7bcd.toInt()) * 668 - 347515325
                // The shifts 13, 17 and 5 form one step of the 32-bit xorshift generator. The 17
                // step uses ushr so that the sign bit is not copied into the high bits.
                val shifted = mixed xor (mixed shl 13)
                val folded = shifted xor (shifted ushr 17)
                (state[0] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        // Reached when nothing is stored yet or when the stored expiry is not ahead of now.
        if (state == null) {
            state = try {
                // The key is the same constant that ends the mixing expression above.
                val key = arrayOf<Any?>(-347515325)
                // Both names are rebuilt from byteTableD. Their lengths and seeds are bytes read
                // at fixed indexes of that table, some of them negated.
                val table = byteTableD!!
                val classLength = (-table[139]).toByte()
                val classSeed = table[147]
                val className = arrayOfNulls<Any>(1)
                buildNameString(classLength.toInt(), classSeed, 305, className)
                val owner = Class.forName(className[0] as String)
                val methodLength = table[47]
                val methodSeed = (-table[13]).toByte()
                val methodName = arrayOfNulls<Any>(1)
                buildNameString(methodLength.toInt(), methodSeed, 250, methodName)
                // The named method must be static and take one int, and it must return the same
                // two-slot array shape, because the lines after this cast and index its result.
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *key) as Array<Any?>
            } catch (t: Throwable) {
                // Reflection wraps the callee's exception in InvocationTargetException; rethrowing
                // the cause hands the original exception to the caller of the constructor.
                throw t.cause ?: t
            }
            // In this branch the time base comes from the fetched state's own expiry slot, so the
            // new expiry is that value plus the step.
            now = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = now + 4950L
        // With the expiry now 4950 past the time base, the state is written back through the same
        // field id. Each member uses its own step, ranging from 4878 to 5027.
        var storeField = MemberCache.lookup(-847116261)
        if (storeField == null) {
            // Shifting the max key code right by 16 leaves 0 for any code below 65536, giving
            // index 19. The char and offset here likewise come out as 0 and 995, matching the read
            // lookup above.
            val lookupIndex = 19 - (KeyEvent.getMaxKeyCode() shr 16)
            val lookupChar = ExpandableListView.getPackedPositionType(0L).toChar()
            val lookupOffset = (ViewConfiguration.getFadingEdgeLength() shr 16) + 995
            val fieldName = arrayOfNulls<Any>(1)
            buildByteString(0, 0, 0, fieldName)
            storeField = MemberCache.resolve(lookupIndex, lookupChar, lookupOffset, 1764043700, false,
                fieldName[0] as String, null)
        }
        (storeField as Field).set(null, state)
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so these three
     * fields are assigned only after the guard pass above has finished. If that pass throws, no
     * instance is produced.
     */
    private val status: Int = status
    private val headers: List<String> = headers
    private val body: JsonElement? = body

    /**
     * Returns status after a guard pass. Only the even branch of the entry counter reaches the
     * return: the odd branch reads the field and then divides by zero, which throws
     * ArithmeticException.
     */
    fun getStatus(): Int {
        // Stores nextState + 39 modulo 128 in lastState. With nextState at its initial 1 the sum
        // is 40, which is even, so the first call takes the else branch.
        val entryState = nextState + 39
        lastState = entryState % 128
        val stored: Array<Any?>?
        if (entryState % 2 != 0) {
            var guardField = MemberCache.lookup(-847116261)
            if (guardField == null) {
                val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                // Group 0 packs to 0L, so the signum is 0 and the index is 19.
                val lookupIndex = (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1) + 19
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val lookupChar = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                // Any pid below 2^22 shifts down to 0, giving an offset of 995.
                val lookupOffset = (android.os.Process.myPid() shr 22) + 995
                val fieldName = arrayOfNulls<Any>(1)
                buildByteString(0, 0, 0, fieldName)
                guardField = MemberCache.resolve(lookupIndex, lookupChar, lookupOffset, 1764043700, false,
                    fieldName[0] as String, null)
            }
            stored = (guardField as Field).get(null) as Array<Any?>?
            val trap = 44 / 0
        } else {
            var guardField = MemberCache.lookup(-847116261)
            if (guardField == null) {
                // A fading edge length below 65536 shifts to 0, giving index 19.
                val lookupIndex = 19 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                val realtimeNanos = SystemClock.elapsedRealtimeNanos()
                // Takes the signum minus one: a positive elapsed time gives 1 - 1 = 0 for the
                // char.
                val lookupChar = ((if (realtimeNanos < 0L) -1 else if (realtimeNanos == 0L) 0 else 1) - 1).toChar()
                // With an unspecified zero measure spec the resolved size is 0, so the offset is
                // 995.
                val lookupOffset = 995 - View.resolveSizeAndState(0, 0, 0)
                val fieldName = arrayOfNulls<Any>(1)
                buildByteString(0, 0, 0, fieldName)
                guardField = MemberCache.resolve(lookupIndex, lookupChar, lookupOffset, 1764043700, false,
                    fieldName[0] as String, null)
            }
            stored = (guardField as Field).get(null) as Array<Any?>?
        }
        var now = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            // This counter step is taken only on the stored-state path. It changes the parity that
            // later members see, not this method's result.
            val checkState = nextState + 69
            lastState = checkState % 128
            val expiry = (stored[1] as LongArray)[0]
            now = (ClockMethods.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                state = arrayOfNulls(2)
                state[0] = IntArray(1)
                state[1] = longArrayOf((stored[1] as LongArray)[0])
                // The identity hash of this instance seeds the mix, so the seed depends on which
                // object is asked as well as on the constants.
                val hash = System.identityHashCode(this)
                val inverted = hash.inv()
                val mixed = -1795732959 +
                    ((0xd1399eaa.toInt() or inverted).inv() or (0xf5342991.toInt() or hash).inv()) * 1900 +
                    ((inverted or 0xacbd66e).inv() or (hash or 0x2ec66155).inv()) * -950 +
                    ((hash or 0xacbd66e).inv() or (inverted or 0x2ec66155).inv()) * 950 - 1977621461
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[0] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        if (state == null) {
            // This counter step is taken only when the fallback is used, before the reflective
            // call.
            val retryState = lastState + 7
            nextState = retryState % 128
            state = try {
                val key = arrayOf<Any?>(-1977621461)
                val table = byteTableD!!
                val classLength = (-table[139]).toByte()
                val classSeed = table[147]
                val className = arrayOfNulls<Any>(1)
                // The offset is classSeed or 0xf8 narrowed to Short, so it follows the table byte
                // instead of being a literal.
                buildNameString(classLength.toInt(), classSeed, (classSeed.toInt() or 0xf8).toShort(), className)
                val owner = Class.forName(className[0] as String)
                val methodLength = table[47]
                val methodSeed = table[186]
                val methodName = arrayOfNulls<Any>(1)
                buildNameString(methodLength.toInt(), methodSeed, 195, methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *key) as Array<Any?>
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            now = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = now + 4966L
        var storeField = MemberCache.lookup(-847116261)
        if (storeField == null) {
            // getCapsMode with no requested modes returns 0, giving index 19.
            val lookupIndex = TextUtils.getCapsMode("", 0, 0) + 19
            val threadTime = SystemClock.currentThreadTimeMillis()
            // Compares the thread time with -1: any value above -1 yields 1, so the char is 1 - 1
            // = 0.
            val lookupChar = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar()
            // lastIndexOf on an empty string finds nothing and returns -1, so the offset is -1 +
            // 996 = 995.
            val lookupOffset = TextUtils.lastIndexOf("", '0') + 996
            val fieldName = arrayOfNulls<Any>(1)
            buildByteString(0, 0, 0, fieldName)
            storeField = MemberCache.resolve(lookupIndex, lookupChar, lookupOffset, 1764043700, false,
                fieldName[0] as String, null)
        }
        (storeField as Field).set(null, state)
        // Returns the status stored at construction; the guard pass does not change it.
        return status
    }

    /**
     * Returns headers after a guard pass. When the entry counter is odd, the method reads the
     * field and then throws NullPointerException instead.
     */
    fun getHeaders(): List<String> {
        // With nextState at its initial 1, the sum 1 + 25 = 26 is even, so a first call skips the
        // throwing branch.
        val entryState = nextState + 25
        lastState = entryState % 128
        if (entryState % 2 != 0) {
            var guardField = MemberCache.lookup(-847116261)
            if (guardField == null) {
                // The green component of color 0 is 0, giving index 19.
                val lookupIndex = 19 - Color.green(0)
                val cpuTime = android.os.Process.getElapsedCpuTime()
                // A positive CPU time has signum 1, so the char is 1 - 1 = 0.
                val lookupChar = ((if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) - 1).toChar()
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                // A complex value of 0 converts to the fraction 0.0, so the signum is 0 and the
                // offset is 995.
                val lookupOffset = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 995
                val fieldName = arrayOfNulls<Any>(1)
                buildByteString(0, 0, 0, fieldName)
                guardField = MemberCache.resolve(lookupIndex, lookupChar, lookupOffset, 1764043700, false,
                    fieldName[0] as String, null)
            }
            (guardField as Field).get(null) as Array<Any?>?
            throw NullPointerException()
        }
        var guardField = MemberCache.lookup(-847116261)
        if (guardField == null) {
            // A long-press timeout below 65536 shifts to 0, giving index 19.
            val lookupIndex = (ViewConfiguration.getLongPressTimeout() shr 16) + 19
            val lookupChar = (android.os.Process.getGidForName("") + 1).toChar()
            val lookupOffset = 995 - KeyEvent.getDeadChar(0, 0)
            val fieldName = arrayOfNulls<Any>(1)
            buildByteString(0, 0, 0, fieldName)
            guardField = MemberCache.resolve(lookupIndex, lookupChar, lookupOffset, 1764043700, false,
                fieldName[0] as String, null)
        }
        val stored = (guardField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            val expiry = (stored[1] as LongArray)[0]
            now = (ClockMethods.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                state = arrayOfNulls(2)
                state[0] = IntArray(1)
                state[1] = longArrayOf((stored[1] as LongArray)[0])
                // The process id seeds this member's mix.
                val pid = android.os.Process.myPid()
                val inverted = pid.inv()
                val mixed = 671908869 + ((0xc6a22303.toInt() or inverted).inv() or 0x345ac7) * -602 +
                    ((pid or 0xc6a22303.toInt()).inv() or 0x1458c4 or (0x397ddeff or inverted).inv()) * -301 +
                    (inverted or 0x345ac7).inv() * 301 - 1616043889
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[0] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        if (state == null) {
            // Before the reflective call, this fallback path moves nextState to lastState + 97
            // modulo 128.
            val retryState = lastState + 97
            nextState = retryState % 128
            state = try {
                val key = arrayOf<Any?>(-1616043889)
                val className = arrayOfNulls<Any>(1)
                // The class name here comes from decodeString rather than byteTableD. The method
                // name uses the same table indexes 47 and 186, and the same offset 195, as
                // getStatus's fallback.
                decodeString(false, "", intArrayOf(), className)
                val owner = Class.forName(className[0] as String)
                val table = byteTableD!!
                val methodLength = table[47]
                val methodSeed = table[186]
                val methodName = arrayOfNulls<Any>(1)
                buildNameString(methodLength.toInt(), methodSeed, 195, methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *key) as Array<Any?>
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            now = (state[1] as LongArray)[0]
            // A second counter step, taken only after the fallback has returned a state.
            val doneState = lastState + 119
            nextState = doneState % 128
        }
        (state[1] as LongArray)[0] = now + 5005L
        var storeField = MemberCache.lookup(-847116261)
        if (storeField == null) {
            val threadTime = SystemClock.currentThreadTimeMillis()
            // Any thread time above -1 has a comparison result of 1, so the index is 20 - 1 = 19.
            val lookupIndex = 20 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
            // A touch slop below 256 shifts to 0, giving char 0.
            val lookupChar = (ViewConfiguration.getTouchSlop() shr 8).toChar()
            val lookupOffset = 995 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            val fieldName = arrayOfNulls<Any>(1)
            buildByteString(0, 0, 0, fieldName)
            storeField = MemberCache.resolve(lookupIndex, lookupChar, lookupOffset, 1764043700, false,
                fieldName[0] as String, null)
        }
        (storeField as Field).set(null, state)
        // Returns the list reference held since construction; it is not copied here.
        return headers
    }

    /**
     * Returns the optional body after a guard pass whose expiry step is 4948. Unlike getStatus and
     * getHeaders, it has no entry branch that throws.
     */
    fun getBody(): JsonElement? {
        var guardField = MemberCache.lookup(-847116261)
        if (guardField == null) {
            // makeMeasureSpec(0, 0) packs to 0, giving index 19.
            val lookupIndex = 19 - View.MeasureSpec.makeMeasureSpec(0, 0)
            val lookupChar = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
            // getBitsPerPixel returns -1 for format 0, so the offset is -1 + 996 = 995.
            val lookupOffset = ImageFormat.getBitsPerPixel(0) + 996
            val fieldName = arrayOfNulls<Any>(1)
            buildByteString(0, 0, 0, fieldName)
            guardField = MemberCache.resolve(lookupIndex, lookupChar, lookupOffset, 1764043700, false,
                fieldName[0] as String, null)
        }
        val stored = (guardField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            // This step reads lastState and writes nextState, the reverse of the entry steps in
            // getStatus and getHeaders.
            val checkState = lastState + 95
            nextState = checkState % 128
            val expiry = (stored[1] as LongArray)[0]
            now = (ClockMethods.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                state = arrayOfNulls(2)
                state[0] = IntArray(1)
                state[1] = longArrayOf((stored[1] as LongArray)[0])
                // As in getStatus, the identity hash of this object is the mix input, here with
                // its own constants.
                val hash = System.identityHashCode(this)
                val mixed = -701788021 + ((0xfe387602.toInt() or hash).inv() or 0x1c289c4) * 104 +
                    (hash.inv() or 0x37cfadff).inv() * -104 + (hash or 0x37caadc6) * 104 + 501986238
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[0] as IntArray)[0] = folded xor (folded shl 5)
                // A further counter step, taken only when the stored state was still valid.
                val doneState = lastState + 53
                nextState = doneState % 128
            }
        }
        if (state == null) {
            // On the fallback path the counter moves from nextState into lastState.
            val retryState = nextState + 111
            lastState = retryState % 128
            state = try {
                val key = arrayOf<Any?>(501986238)
                val className = arrayOfNulls<Any>(1)
                decodeString(false, "", intArrayOf(), className)
                val owner = Class.forName(className[0] as String)
                val table = byteTableD!!
                val methodLength = table[47]
                val methodSeed = table[5]
                val methodName = arrayOfNulls<Any>(1)
                // The method-name offset is methodSeed or 0xc2, the same form copy uses.
                buildNameString(methodLength.toInt(), methodSeed, (methodSeed.toInt() or 0xc2).toShort(), methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *key) as Array<Any?>
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            now = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = now + 4948L
        // With the expiry now 4948 past the time base, the state is stored back.
        var storeField = MemberCache.lookup(-847116261)
        if (storeField == null) {
            // resolveOpacity returns its argument when both arguments are equal, so it gives 0 and
            // the index is 19.
            val lookupIndex = 19 - Drawable.resolveOpacity(0, 0)
            val lookupChar = TextUtils.getCapsMode("", 0, 0).toChar()
            // The size field of measure spec 0 is 0, giving offset 995.
            val lookupOffset = 995 - View.MeasureSpec.getSize(0)
            val fieldName = arrayOfNulls<Any>(1)
            buildByteString(0, 0, 0, fieldName)
            storeField = MemberCache.resolve(lookupIndex, lookupChar, lookupOffset, 1764043700, false,
                fieldName[0] as String, null)
        }
        (storeField as Field).set(null, state)
        // May be null, since the constructor accepts a null body.
        return body
    }

    /**
     * Destructuring accessor for status. It runs its own guard pass with an expiry step of 4878
     * and returns the same value as getStatus.
     */
    operator fun component1(): Int {
        // On entry, nextState becomes lastState + 41 modulo 128; this member has no parity branch
        // at entry.
        val entryState = lastState + 41
        nextState = entryState % 128
        var guardField = MemberCache.lookup(-847116261)
        if (guardField == null) {
            val lookupIndex = KeyEvent.keyCodeFromString("") + 19
            // getDefaultSize with size 0 and an unspecified spec returns 0, so the char is 0.
            val lookupChar = View.getDefaultSize(0, 0).toChar()
            // resolveSize(0, 0) is 0, giving offset 995.
            val lookupOffset = View.resolveSize(0, 0) + 995
            val fieldName = arrayOfNulls<Any>(1)
            buildByteString(0, 0, 0, fieldName)
            guardField = MemberCache.resolve(lookupIndex, lookupChar, lookupOffset, 1764043700, false,
                fieldName[0] as String, null)
        }
        val stored = (guardField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            // A counter step taken only when a state is already stored.
            val checkState = lastState + 105
            nextState = checkState % 128
            val expiry = (stored[1] as LongArray)[0]
            now = (ClockMethods.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                state = arrayOfNulls(2)
                state[0] = IntArray(1)
                state[1] = longArrayOf((stored[1] as LongArray)[0])
                // A fresh java.util.Random supplies the mix input, so this seed varies from call
                // to call instead of following a device value.
                val random = Random().nextInt()
                val inverted = random.inv()
                val mixed = -2036581516 + ((0xd86f8be9.toInt() or inverted).inv() or 0x25903412) * 98 +
                    ((inverted or 0xedfe3c52.toInt()).inv() or 0xd86f8be9.toInt() or (0x1201c3ad or random).inv()) * -49 +
                    ((random or 0xd86f8be9.toInt()).inv() or 0xc86e0840.toInt()) * 49 - 1232635395
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[0] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        if (state == null) {
            // On the fallback path, nextState becomes lastState + 35 modulo 128.
            val retryState = lastState + 35
            nextState = retryState % 128
            state = try {
                val key = arrayOf<Any?>(-1232635395)
                val table = byteTableD!!
                val classSeed = table[147]
                val className = arrayOfNulls<Any>(1)
                // The class-name length here is the literal 39 rather than a table byte, and the
                // offset is classSeed or 0xc1.
                buildNameString(39, classSeed, (classSeed.toInt() or 0xc1).toShort(), className)
                val owner = Class.forName(className[0] as String)
                val methodLength = table[47]
                val methodSeed = table[186]
                val methodName = arrayOfNulls<Any>(1)
                buildNameString(methodLength.toInt(), methodSeed, 195, methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *key) as Array<Any?>
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            now = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = now + 4878L
        var storeField = MemberCache.lookup(-847116261)
        if (storeField == null) {
            // A double-tap timeout below 65536 shifts to 0, giving index 19.
            val lookupIndex = 19 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val lookupChar = (-1 - android.os.Process.getGidForName("")).toChar()
            // Combining two zero measured states gives 0, so the offset is 995.
            val lookupOffset = 995 - View.combineMeasuredStates(0, 0)
            val fieldName = arrayOfNulls<Any>(1)
            buildByteString(0, 0, 0, fieldName)
            storeField = MemberCache.resolve(lookupIndex, lookupChar, lookupOffset, 1764043700, false,
                fieldName[0] as String, null)
        }
        (storeField as Field).set(null, state)
        return status
    }

    /**
     * Destructuring accessor for headers, with an expiry step of 4923; it returns the same
     * reference as getHeaders.
     */
    operator fun component2(): List<String> {
        var guardField = MemberCache.lookup(-847116261)
        if (guardField == null) {
            // getOffsetBefore at offset 0 returns 0, giving index 19.
            val lookupIndex = TextUtils.getOffsetBefore("", 0) + 19
            // A maximum fling velocity below 65536 shifts to 0, giving char 0.
            val lookupChar = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
            val lookupOffset = 995 - (ViewConfiguration.getEdgeSlop() shr 16)
            val fieldName = arrayOfNulls<Any>(1)
            buildByteString(0, 0, 0, fieldName)
            guardField = MemberCache.resolve(lookupIndex, lookupChar, lookupOffset, 1764043700, false,
                fieldName[0] as String, null)
        }
        val stored = (guardField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            // The parity of nextState + 35 picks the clock. Odd sums call the second ClockMethods
            // entry with one null argument, and even sums call the first entry with none; both
            // read the same expiry slot.
            val checkState = nextState + 35
            lastState = checkState % 128
            val expiry: Long
            if (checkState % 2 != 0) {
                expiry = (stored[1] as LongArray)[0]
                now = (ClockMethods.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
            } else {
                expiry = (stored[1] as LongArray)[0]
                now = (ClockMethods.methods[0] as Method).invoke(null) as Long
            }
            if (expiry > now) {
                state = arrayOfNulls(2)
                state[0] = IntArray(1)
                state[1] = longArrayOf((stored[1] as LongArray)[0])
                // Elapsed CPU time, truncated to Int, seeds this member's mix.
                val cpuTime = android.os.Process.getElapsedCpuTime().toInt()
                val inverted = cpuTime.inv()
                val mixed = 1011389499 + ((0x3bfdd86 or inverted).inv() or 0x34400239) * 184 +
                    (cpuTime or 0x22d8582) * -184 + (0xca2da5c2.toInt() or inverted).inv() * 184 + 586591882
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[0] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        if (state == null) {
            // On the fallback path, nextState becomes lastState + 25 modulo 128.
            val retryState = lastState + 25
            nextState = retryState % 128
            state = try {
                val key = arrayOf<Any?>(586591882)
                val table = byteTableD!!
                val classLength = table[55]
                val classSeed = table[147]
                // offsetE is 161 after the companion's init, so this offset is 161 - 5 = 156.
                val classOffset = (offsetE - 5).toShort()
                val className = arrayOfNulls<Any>(1)
                buildNameString(classLength.toInt(), classSeed, classOffset, className)
                val owner = Class.forName(className[0] as String)
                val methodLength = table[47]
                // The method seed is the negated byte at index 13, as in the constructor's
                // fallback with offset 250.
                val methodSeed = (-table[13]).toByte()
                val methodName = arrayOfNulls<Any>(1)
                buildNameString(methodLength.toInt(), methodSeed, 250, methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *key) as Array<Any?>
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            now = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = now + 4923L
        var storeField = MemberCache.lookup(-847116261)
        if (storeField == null) {
            // A minimum fling velocity below 65536 shifts to 0, giving index 19.
            val lookupIndex = 19 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
            val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            // A child packed position sets the top bit, so the Long is negative, the signum is -1
            // and the char is -1 - (-1) = 0.
            val lookupChar = (-1 - (if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1)).toChar()
            val length = PointF.length(0.0f, 0.0f)
            // The length of the zero vector is 0.0, giving offset 995.
            val lookupOffset = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 995
            val fieldName = arrayOfNulls<Any>(1)
            buildByteString(0, 0, 0, fieldName)
            storeField = MemberCache.resolve(lookupIndex, lookupChar, lookupOffset, 1764043700, false,
                fieldName[0] as String, null)
        }
        (storeField as Field).set(null, state)
        return headers
    }

    /**
     * Destructuring accessor for body, with an expiry step of 4919.
     */
    operator fun component3(): JsonElement? {
        // On entry, lastState becomes nextState + 57 modulo 128; this member has no parity branch
        // at entry.
        val entryState = nextState + 57
        lastState = entryState % 128
        var guardField = MemberCache.lookup(-847116261)
        if (guardField == null) {
            // Searching an empty string returns -1, so the index is -1 + 20 = 19.
            val lookupIndex = TextUtils.lastIndexOf("", '0') + 20
            // The max key code shifted right by 16 is 0, giving char 0.
            val lookupChar = (KeyEvent.getMaxKeyCode() shr 16).toChar()
            val lookupOffset = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 995
            val fieldName = arrayOfNulls<Any>(1)
            buildByteString(0, 0, 0, fieldName)
            guardField = MemberCache.resolve(lookupIndex, lookupChar, lookupOffset, 1764043700, false,
                fieldName[0] as String, null)
        }
        val stored = (guardField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            val expiry = (stored[1] as LongArray)[0]
            now = (ClockMethods.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                state = arrayOfNulls(2)
                state[0] = IntArray(1)
                state[1] = longArrayOf((stored[1] as LongArray)[0])
                // The process start time on the elapsed-realtime clock, truncated to Int, seeds
                // this member's mix.
                val startTime = android.os.Process.getStartElapsedRealtime().toInt()
                val inverted = startTime.inv()
                val mixed = -157088665 + ((0xff67b637.toInt() or inverted).inv() or
                    (0xcfff5bfe.toInt() or startTime).inv() or (0xf79effcd.toInt() or startTime).inv()) * 765 +
                    ((0xcf671236.toInt() or inverted).inv() or 0x9849c8) * 1530 +
                    ((startTime or 0xcf671236.toInt()).inv() or (inverted or 0xf79effcd.toInt()).inv()) * 765 - 1690954538
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[0] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        if (state == null) {
            // On the fallback path, lastState becomes nextState + 67 modulo 128.
            val retryState = nextState + 67
            lastState = retryState % 128
            state = try {
                val key = arrayOf<Any?>(-1690954538)
                val table = byteTableD!!
                // The class-name length is the negated byte at index 111, and the offset below is
                // classSeed or 0x65.
                val classLength = (-table[111]).toByte()
                val classSeed = table[147]
                val className = arrayOfNulls<Any>(1)
                buildNameString(classLength.toInt(), classSeed, (classSeed.toInt() or 0x65).toShort(), className)
                val owner = Class.forName(className[0] as String)
                val methodLength = table[47]
                // The method seed reuses the length byte itself, and the offset is that byte or
                // 0x33.
                val methodSeed = methodLength
                val methodName = arrayOfNulls<Any>(1)
                buildNameString(methodLength.toInt(), methodSeed, (methodSeed.toInt() or 0x33).toShort(), methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *key) as Array<Any?>
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            now = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = now + 4919L
        var storeField = MemberCache.lookup(-847116261)
        if (storeField == null) {
            // Combining two zero states gives 0, so the index is 19.
            val lookupIndex = 19 - View.combineMeasuredStates(0, 0)
            val lookupChar = TextUtils.getOffsetAfter("", 0).toChar()
            // Color.argb(0, 0, 0, 0) is 0, giving offset 995.
            val lookupOffset = 995 - Color.argb(0, 0, 0, 0)
            val fieldName = arrayOfNulls<Any>(1)
            buildByteString(0, 0, 0, fieldName)
            storeField = MemberCache.resolve(lookupIndex, lookupChar, lookupOffset, 1764043700, false,
                fieldName[0] as String, null)
        }
        (storeField as Field).set(null, state)
        // May be null, as with getBody.
        return body
    }

    /**
     * Builds a new MockResponse from its three arguments after a guard pass with an expiry step of
     * 5027. Inside this method the names status, headers and body refer to the parameters, which
     * shadow the properties.
     */
    fun copy(status: Int, headers: List<String>, body: JsonElement?): MockResponse {
        var guardField = MemberCache.lookup(-847116261)
        if (guardField == null) {
            // Color.rgb(0, 0, 0) is opaque black, -16777216, so the index is -16777197 + 16777216
            // = 19.
            val lookupIndex = -16777197 - Color.rgb(0, 0, 0)
            val lookupChar = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
            val realtime = SystemClock.elapsedRealtime()
            // A positive elapsed realtime gives 996 - 1 = 995.
            val lookupOffset = 996 - (if (realtime < 0L) -1 else if (realtime == 0L) 0 else 1)
            val fieldName = arrayOfNulls<Any>(1)
            buildByteString(0, 0, 0, fieldName)
            guardField = MemberCache.resolve(lookupIndex, lookupChar, lookupOffset, 1764043700, false,
                fieldName[0] as String, null)
        }
        val stored = (guardField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            // A counter step taken only when a state is already stored.
            val checkState = lastState + 111
            nextState = checkState % 128
            val expiry = (stored[1] as LongArray)[0]
            now = (ClockMethods.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                state = arrayOfNulls(2)
                // The seed array is kept in a local so that the xorshift result can be written
                // into it directly.
                val seeds = IntArray(1)
                state[0] = seeds
                state[1] = longArrayOf((stored[1] as LongArray)[0])
                // The status argument, not the property, is the mix input.
                val inverted = status.inv()
                val mixed = 1441241947 + (0xe99fdbfc.toInt() or inverted) * 184 +
                    ((inverted or 0x219e11e0).inv() or 0xc995cbfc.toInt()) * 184 - 303055789
                val shifted = mixed xor (mixed shl 13)
                val folded = shifted xor (shifted ushr 17)
                seeds[0] = folded xor (folded shl 5)
            }
        }
        if (state == null) {
            state = try {
                val key = arrayOf<Any?>(-303055789)
                val table = byteTableD!!
                // The class-name length is the byte at index 2 plus one, the same form
                // copy$default uses.
                val classLength = (table[2] + 1).toByte()
                val classSeed = table[147]
                val className = arrayOfNulls<Any>(1)
                buildNameString(classLength.toInt(), classSeed, (classSeed.toInt() or 0x31).toShort(), className)
                val owner = Class.forName(className[0] as String)
                val methodLength = table[47]
                val methodSeed = table[5]
                val methodName = arrayOfNulls<Any>(1)
                buildNameString(methodLength.toInt(), methodSeed, (methodSeed.toInt() or 0xc2).toShort(), methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *key) as Array<Any?>
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            now = (state[1] as LongArray)[0]
            // A counter step taken only after the fallback has returned a state.
            val doneState = nextState + 105
            lastState = doneState % 128
        }
        (state[1] as LongArray)[0] = now + 5027L
        var storeField = MemberCache.lookup(-847116261)
        if (storeField == null) {
            // A pressed-state duration below 65536 shifts to 0, giving index 19.
            val lookupIndex = (ViewConfiguration.getPressedStateDuration() shr 16) + 19
            // The group field of packed position 0L is 0, giving char 0.
            val lookupChar = ExpandableListView.getPackedPositionGroup(0L).toChar()
            val childPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            // A child packed position is negative, so its signum is -1 and the offset is 994 + 1 =
            // 995.
            val lookupOffset = 994 - (if (childPosition < 0L) -1 else if (childPosition == 0L) 0 else 1)
            val fieldName = arrayOfNulls<Any>(1)
            buildByteString(0, 0, 0, fieldName)
            storeField = MemberCache.resolve(lookupIndex, lookupChar, lookupOffset, 1764043700, false,
                fieldName[0] as String, null)
        }
        (storeField as Field).set(null, state)
        // The new instance runs its own constructor guard pass as well.
        return MockResponse(status, headers, body)
    }

    /**
     * Formats the three fields after a guard pass with an expiry step of 5003.
     */
    override fun toString(): String {
        // On entry, nextState becomes lastState + 85 modulo 128.
        val entryState = lastState + 85
        nextState = entryState % 128
        var guardField = MemberCache.lookup(-847116261)
        if (guardField == null) {
            // resolveSize(0, 0) is 0, giving index 19.
            val lookupIndex = 19 - View.resolveSize(0, 0)
            val cpuTime = android.os.Process.getElapsedCpuTime()
            val lookupChar = ((if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) - 1).toChar()
            // resolveOpacity(0, 0) is 0, giving offset 995.
            val lookupOffset = Drawable.resolveOpacity(0, 0) + 995
            val fieldName = arrayOfNulls<Any>(1)
            buildByteString(0, 0, 0, fieldName)
            guardField = MemberCache.resolve(lookupIndex, lookupChar, lookupOffset, 1764043700, false,
                fieldName[0] as String, null)
        }
        val stored = (guardField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            // A counter step taken only when a state is already stored.
            val checkState = nextState + 13
            lastState = checkState % 128
            val expiry = (stored[1] as LongArray)[0]
            now = (ClockMethods.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                state = arrayOfNulls(2)
                state[0] = IntArray(1)
                state[1] = longArrayOf((stored[1] as LongArray)[0])
                // The current thread id, truncated to Int, seeds this member's mix.
                val threadId = Thread.currentThread().id.toInt()
                val inverted = threadId.inv()
                val mixed = 305656333 +
                    ((0xf2ea4356.toInt() or inverted).inv() or (threadId or 0x2c7c7b1a).inv()) * 333 +
                    ((threadId or 0xf2ea4356.toInt()).inv() or (inverted or 0x2c7c7b1a).inv()) * 333 + 1227481123
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[0] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        if (state == null) {
            // On the fallback path, lastState becomes nextState + 59 modulo 128.
            val retryState = nextState + 59
            lastState = retryState % 128
            state = try {
                val key = arrayOf<Any?>(1227481123)
                val table = byteTableD!!
                val classLength = (-table[139]).toByte()
                val classSeed = table[147]
                val className = arrayOfNulls<Any>(1)
                buildNameString(classLength.toInt(), classSeed, 305, className)
                val owner = Class.forName(className[0] as String)
                val methodLength = table[47]
                val methodSeed = (-table[13]).toByte()
                val methodName = arrayOfNulls<Any>(1)
                buildNameString(methodLength.toInt(), methodSeed, 250, methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *key) as Array<Any?>
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            now = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = now + 5003L
        var storeField = MemberCache.lookup(-847116261)
        if (storeField == null) {
            // A thread id below 2^22 shifts to 0, giving index 19.
            val lookupIndex = 19 - (android.os.Process.myTid() shr 22)
            // Opaque black is -16777216, so this char is -16777216 + 16777216 = 0.
            val lookupChar = (-16777216 - Color.rgb(0, 0, 0)).toChar()
            // Adding 16778211 to -16777216 gives an offset of 995.
            val lookupOffset = Color.rgb(0, 0, 0) + 16778211
            val fieldName = arrayOfNulls<Any>(1)
            buildByteString(0, 0, 0, fieldName)
            storeField = MemberCache.resolve(lookupIndex, lookupChar, lookupOffset, 1764043700, false,
                fieldName[0] as String, null)
        }
        (storeField as Field).set(null, state)
        // String concatenation calls toString on headers and body, and a null body appears as the
        // text null.
        return "MockResponse(status=" + status + ", headers=" + headers + ", body=" + body + ""
    }

    /**
     * Combines status, headers and body into a hash after a guard pass with an expiry step of
     * 4897. The status-and-headers part is scaled by a factor computed from the guard seed.
     */
    override fun hashCode(): Int {
        var guardField = MemberCache.lookup(-847116261)
        // Starts at 1. A null body leaves this at 1 unless the counter check below is even, and a
        // non-null body replaces it with the body's own hash.
        var bodyHash = 1
        if (guardField == null) {
            // A key-repeat timeout below 65536 shifts to 0, giving index 19.
            val lookupIndex = 19 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val lookupChar = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
            // getBitsPerPixel returns -1 for format 0, so the offset is 995.
            val lookupOffset = ImageFormat.getBitsPerPixel(0) + 996
            val fieldName = arrayOfNulls<Any>(1)
            buildByteString(0, 0, 0, fieldName)
            guardField = MemberCache.resolve(lookupIndex, lookupChar, lookupOffset, 1764043700, false,
                fieldName[0] as String, null)
        }
        val stored = (guardField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            // A counter step taken only when a state is already stored.
            val checkState = lastState + 25
            nextState = checkState % 128
            val expiry = (stored[1] as LongArray)[0]
            now = (ClockMethods.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                state = arrayOfNulls(2)
                state[0] = IntArray(1)
                state[1] = longArrayOf((stored[1] as LongArray)[0])
                // The runtime's maximum heap, truncated to Int, seeds this member's mix.
                val maxMemory = Runtime.getRuntime().maxMemory().toInt()
                val inverted = maxMemory.inv()
                val mixed = -804808016 + ((0x414168a or inverted).inv() or 0x3da64e4e) * 226 +
                    ((inverted or 0x3db65ece).inv() or ((0xc259b1b1.toInt() or maxMemory).inv() or 0x404060a)) * -113 +
                    (maxMemory or 0x414168a).inv() * 113 + 261549044
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[0] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        if (state == null) {
            state = try {
                val key = arrayOf<Any?>(261549044)
                val table = byteTableD!!
                val classLength = (-table[139]).toByte()
                val classSeed = table[147]
                val className = arrayOfNulls<Any>(1)
                buildNameString(classLength.toInt(), classSeed, (classSeed.toInt() or 0xf8).toShort(), className)
                val owner = Class.forName(className[0] as String)
                val methodLength = table[47]
                val methodSeed = table[186]
                val methodName = arrayOfNulls<Any>(1)
                buildNameString(methodLength.toInt(), methodSeed, 195, methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *key) as Array<Any?>
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            now = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = now + 4897L
        var storeField = MemberCache.lookup(-847116261)
        if (storeField == null) {
            val realtimeNanos = SystemClock.elapsedRealtimeNanos()
            // A positive elapsed time in nanoseconds has signum 1, so the index is 1 + 18 = 19.
            val lookupIndex = (if (realtimeNanos < 0L) -1 else if (realtimeNanos == 0L) 0 else 1) + 18
            // A long-press timeout below 65536 shifts to 0, giving char 0.
            val lookupChar = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
            val threadTime = SystemClock.currentThreadTimeMillis()
            // Any thread time above -1 compares as 1, so the offset is 996 - 1 = 995.
            val lookupOffset = 996 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
            val fieldName = arrayOfNulls<Any>(1)
            buildByteString(0, 0, 0, fieldName)
            storeField = MemberCache.resolve(lookupIndex, lookupChar, lookupOffset, 1764043700, false,
                fieldName[0] as String, null)
        }
        (storeField as Field).set(null, state)
        // Status and headers are combined with the usual multiplier of 31. The line further down
        // multiplies this by a factor derived from the seed.
        val partial = status.hashCode() * 31 + headers.hashCode()
        // Opaque arithmetic on the guard seed that yields the multiplier.
        val seed = (state[0] as IntArray)[0]
        val square = seed * seed
        val first = -(273443744 * seed)
        val sum1 = ((square or first) shl 1) - (square xor first)
        val second = -(seed * 2096513168)
        val sum2 = (sum1 and second) + (second or sum1)
        val sum3 = (sum2 xor 0x87242240.toInt()) + ((0x87242240.toInt() and sum2) shl 1)
        val high28 = sum3 shr 28
        val masked = high28 and 0x1e.inv()
        val sign28 = ((high28 or 0xffffffe1.toInt()) + masked) / 16
        val bump = (sign28 xor 1) + ((sign28 and 1) shl 1)
        val mixed = -(((((high28 xor 0xffffffe1.toInt()) + (masked shl 1)) / 16) + 1) xor
            ((sum3 and bump) + (sum3 or bump))) + 5
        val sign26 = ((mixed shr 26) - 127) / 64
        // 14260 is 92 times 155, so when the masked value equals 5 the divisor is 460 and the
        // factor is 14260 / 460 = 31.
        val result = partial * (14260 / ((mixed and -((((sign26 or 1) shl 1) - (sign26 xor 1)) + 1)) * 92))
        val body = this.body
        // For a null body, lastState becomes nextState + 121 modulo 128, and the parity of that
        // sum decides between 0 and the initial 1.
        if (body == null) {
            val nullState = nextState + 121
            lastState = nullState % 128
            if (nullState % 2 == 0) {
                bodyHash = 0
            }
        } else {
            // A non-null body contributes its own hashCode, so JSON elements that are equal give
            // equal contributions.
            bodyHash = body.hashCode()
        }
        // Int addition wraps on overflow, as it does for the products above.
        return result + bodyHash
    }

    /**
     * Compares this response with another after a guard pass with an expiry step of 4880. The
     * status, headers and body checks run only once that pass has stored its state.
     */
    override fun equals(other: Any?): Boolean {
        // With nextState at its initial 1, the sum is 122, which is even, so a first call skips
        // the branch that throws NullPointerException.
        val entryState = nextState + 121
        lastState = entryState % 128
        if (entryState % 2 != 0) {
            var guardField = MemberCache.lookup(-847116261)
            if (guardField == null) {
                val lookupIndex = TextUtils.indexOf("", "") + 19
                val lookupChar = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
                // Group 0 packs to 0L, so the signum is 0 and the offset is 995.
                val lookupOffset = (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1) + 995
                val fieldName = arrayOfNulls<Any>(1)
                buildByteString(0, 0, 0, fieldName)
                guardField = MemberCache.resolve(lookupIndex, lookupChar, lookupOffset, 1764043700, false,
                    fieldName[0] as String, null)
            }
            (guardField as Field).get(null) as Array<Any?>?
            throw NullPointerException()
        }
        var guardField = MemberCache.lookup(-847116261)
        if (guardField == null) {
            // Thread priorities run from -20 to 19, so adding 20 gives 0 to 39, which shifts right
            // by 6 to 0 and gives index 19.
            val lookupIndex = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 19
            val lookupChar = KeyEvent.getDeadChar(0, 0).toChar()
            val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
            // As above, the packed position of group 0 gives offset 995.
            val lookupOffset = (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1) + 995
            val fieldName = arrayOfNulls<Any>(1)
            buildByteString(0, 0, 0, fieldName)
            guardField = MemberCache.resolve(lookupIndex, lookupChar, lookupOffset, 1764043700, false,
                fieldName[0] as String, null)
        }
        val stored = (guardField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            val expiry = (stored[1] as LongArray)[0]
            now = (ClockMethods.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                state = arrayOfNulls(2)
                state[0] = IntArray(1)
                state[1] = longArrayOf((stored[1] as LongArray)[0])
                // The current thread's Java priority seeds this member's mix.
                val priority = Thread.currentThread().priority
                val inverted = priority.inv()
                val mixed = 914337053 +
                    ((0xe935566a.toInt() or priority).inv() or (0x36cfafbf or inverted).inv()) * -406 +
                    (0xebf7de6e.toInt() or inverted).inv() * -406 +
                    ((priority or 0xdd3871d1.toInt()).inv() or (0x16caa995 or inverted).inv()) * 406 - 1481737303
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[0] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        if (state == null) {
            state = try {
                val key = arrayOf<Any?>(-1481737303)
                val className = arrayOfNulls<Any>(1)
                decodeString(false, "", intArrayOf(), className)
                val owner = Class.forName(className[0] as String)
                val table = byteTableD!!
                val methodLength = table[47]
                val methodSeed = table[186]
                val methodName = arrayOfNulls<Any>(1)
                buildNameString(methodLength.toInt(), methodSeed, 195, methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *key) as Array<Any?>
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            now = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = now + 4880L
        var storeField = MemberCache.lookup(-847116261)
        if (storeField == null) {
            // resolveSizeAndState with all-zero inputs returns 0, which serves for both the index
            // 19 and the char 0.
            val lookupIndex = 19 - View.resolveSizeAndState(0, 0, 0)
            val lookupChar = View.resolveSizeAndState(0, 0, 0).toChar()
            // A maximum drawing cache size below 2^24 shifts to 0, giving offset 995.
            val lookupOffset = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 995
            val fieldName = arrayOfNulls<Any>(1)
            buildByteString(0, 0, 0, fieldName)
            storeField = MemberCache.resolve(lookupIndex, lookupChar, lookupOffset, 1764043700, false,
                fieldName[0] as String, null)
        }
        (storeField as Field).set(null, state)
        // An identity match returns true without comparing any fields.
        if (this === other) {
            val sameState = lastState + 59
            nextState = sameState % 128
            return true
        }
        // Any object that is not a MockResponse, null included, is unequal.
        if (other !is MockResponse) {
            val typeState = nextState + 87
            lastState = typeState % 128
            return false
        }
        if (status != other.status) {
            return false
        }
        // List equality compares the elements in order, so the same headers in a different order
        // are unequal.
        if (headers != other.headers) {
            return false
        }
        if (body != other.body) {
            val bodyState = lastState + 119
            nextState = bodyState % 128
            return bodyState % 2 == 0
        }
        // Opaque arithmetic on the guard seed that yields the result.
        val seed = (state[0] as IntArray)[0]
        val square = seed * seed
        val first = -(443123632 * seed)
        val sum1 = (square and first) + (square or first)
        val second = -(seed * 178202564)
        val sum2 = (sum1 xor second) + ((second and sum1) shl 1) - 1109396700
        val sign19 = ((sum2 shr 19) - 16383) / 8192 + 1
        val sign18 = ((sum2 shr 18) - 32767) / 16384
        val mixed = -((((sum2 or sign19) shl 1) - (sign19 xor sum2)) xor ((sign18 and 1) + (sign18 or 1))) + 3
        val high21 = mixed shr 21
        val sign21 = ((high21 xor 0xfffff001.toInt()) + ((high21 and 0xffe.inv()) shl 1)) / 2048
        val bump = (sign21 xor 1) + ((sign21 and 1) shl 1)
        // 2478 is 826 times 3, so a masked value of 3 gives a quotient of 1, whose low bit makes
        // the result true; a quotient with a low bit of 0 makes it false.
        return ((2478 / ((mixed and -((bump xor 1) + ((bump and 1) shl 1))) * 826)) and 1) != 0
    }

    /**
     * Static state shared by all instances: three byte tables with their offsets, two counter
     * pairs and a char table, all set in init.
     */
    companion object {
        /**
         * Source of the differences that buildByteString accumulates into field names.
         */
        private var byteTableA: ByteArray? = null
        private var offsetB = 0
        /**
         * Source of the differences that decodeLiteral accumulates.
         */
        private var byteTableC: ByteArray? = null
        /**
         * Source of the class and method names for the reflective fallbacks, and of the seeds and
         * lengths read at fixed indexes.
         */
        private var byteTableD: ByteArray? = null
        private var offsetE = 0
        private var offsetF = 0
        /**
         * Used only by decodeString, together with stateSecondary, to choose branches by parity.
         */
        private var statePrimary = 0
        private var stateSecondary = 0
        /**
         * Every member writes lastState and nextState only as a non-negative sum modulo 128, so
         * they stay within 0 to 127.
         */
        private var lastState = 0
        private var nextState = 0
        /**
         * The characters that decodeString slices, after transforming each one through a
         * reflective call.
         */
        private var charTable: CharArray? = null

        /**
         * The order of these calls matters. offsetE is set to 0 first and then replaced with 161
         * by initTableD. The counters start with lastState at 0 and nextState at 1, and that
         * starting parity decides the first entry branches.
         */
        init {
            offsetE = 0
            initTableC()
            statePrimary = 0
            stateSecondary = 1
            initTableD()
            initTableA()
            lastState = 0
            nextState = 1
            charTable = charArrayOf()
        }

        /**
         * Follows Kotlin's default-argument convention for copy. Bit 1 of mask keeps
         * response.status, a bit derived from the seed keeps response.headers, and bit 4 keeps
         * response.body. The guard pass here uses an expiry step of 5009.
         */
        @JvmStatic
        fun `copy$default`(response: MockResponse, status: Int, headers: List<String>?, body: JsonElement?,
                           mask: Int, marker: Any?): MockResponse {
            var guardField = MemberCache.lookup(-847116261)
            if (guardField == null) {
                // A touch slop below 256 shifts to 0, giving index 19.
                val lookupIndex = 19 - (ViewConfiguration.getTouchSlop() shr 8)
                val lookupChar = ExpandableListView.getPackedPositionGroup(0L).toChar()
                // For a group position, getPackedPositionChild returns -1, so the offset is 994 +
                // 1 = 995.
                val lookupOffset = 994 - ExpandableListView.getPackedPositionChild(0L)
                val fieldName = arrayOfNulls<Any>(1)
                buildByteString(0, 0, 0, fieldName)
                guardField = MemberCache.resolve(lookupIndex, lookupChar, lookupOffset, 1764043700, false,
                    fieldName[0] as String, null)
            }
            val stored = (guardField as Field).get(null) as Array<Any?>?
            var now = 0L
            var state: Array<Any?>? = null
            if (stored != null) {
                // The parity of nextState + 91 decides which expiry entry and which call form of
                // the first clock method are used.
                val checkState = nextState + 91
                lastState = checkState % 128
                val expiry: Long
                if (checkState % 2 != 0) {
                    expiry = (stored[1] as LongArray)[1]
                    now = (ClockMethods.methods[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                } else {
                    expiry = (stored[1] as LongArray)[0]
                    now = (ClockMethods.methods[0] as Method).invoke(null) as Long
                }
                if (expiry > now) {
                    state = arrayOfNulls(2)
                    state[0] = IntArray(1)
                    state[1] = longArrayOf((stored[1] as LongArray)[0])
                    // Uptime, truncated to Int, seeds this member's mix.
                    val uptime = SystemClock.uptimeMillis().toInt()
                    val inverted = uptime.inv()
                    val mixed = -979485616 +
                        ((inverted or 0xdf7ada7d.toInt()).inv() or (0xf3fd77df.toInt() or uptime).inv()) * 497 +
                        ((0xf2f575de.toInt() or inverted).inv() or 0x1080201 or (uptime or 0xdf7ada7d.toInt()).inv()) * 497 -
                        598062300
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (state[0] as IntArray)[0] = folded xor (folded shl 5)
                    // A counter step taken only when the stored state was still valid.
                    val doneState = nextState + 49
                    lastState = doneState % 128
                }
            }
            if (state == null) {
                state = try {
                    val key = arrayOf<Any?>(-598062300)
                    val table = byteTableD!!
                    // The class-name offset is the byte at index 47, which is also the method-name
                    // length below.
                    val classLength = (table[2] + 1).toByte()
                    val classSeed = table[147]
                    val classOffset = table[47].toShort()
                    val className = arrayOfNulls<Any>(1)
                    buildNameString(classLength.toInt(), classSeed, classOffset, className)
                    val owner = Class.forName(className[0] as String)
                    val methodLength = table[47]
                    val methodSeed = (-table[13]).toByte()
                    val methodName = arrayOfNulls<Any>(1)
                    buildNameString(methodLength.toInt(), methodSeed, 250, methodName)
                    owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *key) as Array<Any?>
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                now = (state[1] as LongArray)[0]
                // A counter step taken only after the fallback has returned a state.
                val doneState = lastState + 47
                nextState = doneState % 128
            }
            (state[1] as LongArray)[0] = now + 5009L
            var storeField = MemberCache.lookup(-847116261)
            if (storeField == null) {
                // Searching an empty string returns -1, so the index is 19.
                val lookupIndex = TextUtils.lastIndexOf("", '0') + 20
                val cpuTime = android.os.Process.getElapsedCpuTime()
                val lookupChar = ((if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) - 1).toChar()
                // A window touch slop below 256 shifts to 0, giving offset 995.
                val lookupOffset = 995 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                val fieldName = arrayOfNulls<Any>(1)
                buildByteString(0, 0, 0, fieldName)
                storeField = MemberCache.resolve(lookupIndex, lookupChar, lookupOffset, 1764043700, false,
                    fieldName[0] as String, null)
            }
            (storeField as Field).set(null, state)
            // As in Kotlin's generated code, a set bit means the caller omitted the argument, so
            // the current value is kept.
            val statusValue = if ((mask and 1) != 0) response.status else status
            // Opaque arithmetic on the guard seed that yields the mask bit for headers.
            val seed = (state[0] as IntArray)[0]
            val square = seed * seed
            val first = -(1487579859 * seed)
            val sum1 = ((square or first) shl 1) - (square xor first)
            val second = -(seed * 247309547)
            val sum2 = ((sum1 or second) shl 1) - (second xor sum1)
            val sum3 = ((sum2 or 0xf1cdb441.toInt()) shl 1) - (0xf1cdb441.toInt() xor sum2)
            val high23 = sum3 shr 23
            val sign23 = ((high23 xor 0xfffffc01.toInt()) + ((high23 and 0x3fe.inv()) shl 1)) / 512 + 1
            val sign17 = ((sum3 shr 17) - 65535) / 32768
            val mixed = -((((sum3 or sign23) shl 1) - (sign23 xor sum3)) xor (((sign17 or 1) shl 1) - (sign17 xor 1)))
            val shifted = ((mixed or 8) shl 1) - (mixed xor 8)
            val high26 = shifted shr 26
            val sign26 = (((high26 or 0xffffff81.toInt()) shl 1) - (high26 xor 0xffffff81.toInt())) / 64
            val bump = (sign26 and 1) + (sign26 or 1)
            // 10128 is 633 times 16, so a masked value of 8 gives a divisor of 5064 and a
            // headersBit of 2, the bit Kotlin assigns to the second parameter.
            val headersBit = 10128 / (((-((bump and 1) + (bump or 1))) and shifted) * 633)
            // The !! applies to whichever headers value is chosen, so a null headers argument
            // throws NullPointerException unless the headers bit of mask is set.
            return response.copy(statusValue,
                (if ((mask and headersBit) != 0) response.headers else headers)!!,
                if ((mask and 4) != 0) response.body else body)
        }

        // Rebuilds a string from byteTableC; each byte is read as one ISO-8859-1 char.
        private fun decodeLiteral(i: Int, j: Byte, k: Short): String {
            // j selects the start in byteTableC (4 per unit, plus 4), i sets the length (three
            // characters per unit, plus one) and k sets the first character's value.
            var baseOffset = j * 4 + 4
            val resultLength = i * 3 + 1
            var base = 122 - k * 3
            val baseTable = byteTableC
            val rc = ByteArray(resultLength)
            // When byteTableC is null, the base and the offset are adjusted instead. A
            // one-character result returns before the table is ever indexed.
            if (baseTable == null) {
                base = -base + resultLength
                baseOffset++
            }
            var resultIndex = 0
            while (true) {
                rc[resultIndex] = base.toByte()
                if (++resultIndex == resultLength) {
                    // ISO-8859-1 maps each byte to the code point with the same unsigned value, so
                    // negative bytes become characters 128 to 255.
                    return String(rc, Charsets.ISO_8859_1)
                }
                // Each further character is the previous value minus the next table byte, so the
                // table holds successive differences; for example, a base of 120 followed by bytes
                // 3 and -2 gives 120, 117 and 119.
                base = -baseTable!![baseOffset] + base
                baseOffset++
            }
        }

        // Rebuilds a string from byteTableA into out[0].
        private fun buildByteString(seed: Short, length: Short, offset: Byte, out: Array<Any?>) {
            // The first value is 100 minus four times seed, reading starts at three times offset
            // plus 4, and the output has three times length plus one characters.
            var base = 100 - seed * 4
            var tableIndex = offset * 3 + 4
            val resultLength = length * 3 + 1
            val baseTable = byteTableA
            val rc = ByteArray(resultLength)
            run {
                var step: Int
                var resultIndex: Int
                // Without a table, the step is the result length and the base is the table index,
                // so the loop below starts from those values.
                if (baseTable == null) {
                    step = resultLength
                    base = tableIndex
                    resultIndex = 0
                } else {
                    // The first character is the base itself, before any step is applied.
                    rc[0] = base.toByte()
                    resultIndex = 1
                    // A single-character request ends here without reading the table.
                    if (resultIndex == resultLength) {
                        return@run
                    }
                    step = baseTable[tableIndex].toInt()
                }
                while (true) {
                    tableIndex++
                    base -= step
                    // Each later character is the running base minus the current step, narrowed to
                    // a byte; the next step is then read at the advanced index.
                    rc[resultIndex++] = base.toByte()
                    if (resultIndex == resultLength) {
                        break
                    }
                    step = baseTable!![tableIndex].toInt()
                }
            }
            // Results are returned through out[0] rather than as a return value, the same
            // convention the other builders use.
            out[0] = String(rc, Charsets.ISO_8859_1)
        }

        // Rebuilds a string from byteTableD into out[0].
        private fun buildNameString(length: Int, seed: Byte, offset: Short, out: Array<Any?>) {
            // Produces length plus one characters. Reading starts just after 308 minus offset, and
            // the first value is 101 minus seed; for example, offset 305 and seed 1 start at index
            // 3 with a value of 100.
            val resultLength = length + 1
            var tableIndex = 308 - offset
            val baseTable = byteTableD
            var base = 101 - seed
            val rc = ByteArray(resultLength)
            var resultIndex = 0
            // Without a table, the base becomes the index minus the original base minus one.
            if (baseTable == null) {
                base = tableIndex + -base - 1
            }
            while (true) {
                val nextIndex = resultIndex + 1
                rc[resultIndex] = base.toByte()
                // tableIndex advances before it is read, so the first difference comes from index
                // 309 minus offset.
                tableIndex++
                if (nextIndex == resultLength) {
                    out[0] = String(rc, Charsets.ISO_8859_1)
                    return
                }
                // Each next character is the previous value minus the table byte minus one; for
                // example, a previous value of 100 and a byte of 2 give 97.
                base = base + -baseTable!![tableIndex] - 1
                resultIndex = nextIndex
            }
        }

        // Decodes a slice of charTable, optionally mapping, rotating, reversing and shifting it.
        private fun decodeString(z: Boolean, str: String?, iArr: IntArray, out: Array<Any?>) {
            // The parity counters statePrimary and stateSecondary are stepped here and at several
            // points below, and some of those steps decide branches.
            val entryState = stateSecondary + 109
            statePrimary = entryState % 128
            var bytes: ByteArray? = null
            // A null str skips the per-character mapping stage entirely.
            if (str != null) {
                bytes = str.toByteArray(Charsets.ISO_8859_1)
                val bytesState = statePrimary + 75
                stateSecondary = bytesState % 128
            }
            val counter = Counter()
            // iArr gives, in order, the start index in charTable, the slice length, a value
            // subtracted from every character, and the rotation count.
            val tableSubIndex = iArr[0]
            val subLength = iArr[1]
            val dropLength = iArr[2]
            val mathTimes = iArr[3]
            var table = charTable
            // If charTable is set, every character is first passed through a static int-to-Char
            // method resolved under id -1381260461.
            if (table != null) {
                var tableState = statePrimary
                val startState = tableState + 47
                stateSecondary = startState % 128
                val length = table.size
                val decoded = CharArray(length)
                // An even parity starts the pass at index 1, and an odd parity starts it at 0.
                var index = if (startState % 2 == 0) 1 else 0
                tableState += 103
                stateSecondary = tableState % 128
                while (index < length) {
                    val c = table[index]
                    val charValue = try {
                        val args = arrayOf<Any?>(c.code)
                        var method = MemberCache.lookup(-1381260461)
                        if (method == null) {
                            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            method = MemberCache.resolve(
                                16 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1),
                                (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar(),
                                (ViewConfiguration.getFadingEdgeLength() shr 16) + 66, 151814396, false, "",
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType))
                        }
                        (method as Method).invoke(null, *args) as Char
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    decoded[index] = charValue
                    index++
                }
                table = decoded
            }
            var result = CharArray(subLength)
            // Copies only the requested slice. System.arraycopy throws if the start plus the
            // length runs past the table.
            System.arraycopy(table, tableSubIndex, result, 0, subLength)
            if (bytes != null) {
                val mapped = CharArray(subLength)
                counter.index = 0
                var previous = '\u0000'
                while (counter.index < subLength) {
                    // A byte of 1 at this position selects the method cached under 282845981; any
                    // other byte selects the one under 108247683. Both receive the current
                    // character and the previously produced one.
                    if (bytes[counter.index].toInt() == 1) {
                        val position = counter.index
                        val current = result[counter.index]
                        val charValue = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = MemberCache.lookup(282845981)
                            if (method == null) {
                                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                                val lookupIndex = 19 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                                val lookupChar = (55770 - View.resolveSizeAndState(0, 0, 0)).toChar()
                                val lookupOffset = 574 - TextUtils.getCapsMode("", 0, 0)
                                method = MemberCache.resolve(lookupIndex, lookupChar, lookupOffset, -1266892622, false,
                                    decodeLiteral(0, 0, 0),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        mapped[position] = charValue
                    } else {
                        val position = counter.index
                        val current = result[counter.index]
                        val charValue = try {
                            val args = arrayOfNulls<Any>(2)
                            args[1] = previous.code
                            args[0] = current.code
                            var method = MemberCache.lookup(108247683)
                            if (method == null) {
                                val lookupIndex = 73 - AndroidCharacter.getMirror('0').code
                                val lookupChar = TextUtils.getCapsMode("", 0, 0).toChar()
                                val uptime = SystemClock.uptimeMillis()
                                val lookupOffset = 733 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)
                                method = MemberCache.resolve(lookupIndex, lookupChar, lookupOffset, -1563125460, false,
                                    decodeLiteral(0, 0, 0x13),
                                    arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, *args) as Char
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        mapped[position] = charValue
                    }
                    // Chains the output, so each character's mapping depends on the result for the
                    // one before it.
                    previous = mapped[counter.index]
                    // Nothing else in this loop changes counter.index, so the loop relies on this
                    // reflective call, which receives counter twice, to advance it.
                    try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = counter
                        args[0] = counter
                        var method = MemberCache.lookup(-1013505346)
                        if (method == null) {
                            val lookupIndex = View.MeasureSpec.makeMeasureSpec(0, 0) + 19
                            val lookupChar = TextUtils.getOffsetAfter("", 0).toChar()
                            val maxVolume = AudioTrack.getMaxVolume()
                            val lookupOffset = (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1297
                            method = MemberCache.resolve(lookupIndex, lookupChar, lookupOffset, 1731199249, false,
                                decodeLiteral(0, 0, byteTableC!![2].toShort()),
                                arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                        }
                        (method as Method).invoke(null, *args)
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                }
                result = mapped
            }
            // Rotates left by mathTimes; for example, abcde with mathTimes 2 has a split of 3 and
            // becomes cdeab.
            if (mathTimes > 0) {
                val rotated = CharArray(subLength)
                System.arraycopy(result, 0, rotated, 0, subLength)
                val split = subLength - mathTimes
                System.arraycopy(rotated, 0, result, split, mathTimes)
                System.arraycopy(rotated, mathTimes, result, 0, split)
            }
            if (z) {
                val reversed = CharArray(subLength)
                counter.index = 0
                while (counter.index < subLength) {
                    val reverseState = statePrimary + 73
                    stateSecondary = reverseState % 128
                    val nextIndex: Int
                    if (reverseState % 2 == 0) {
                        reversed[counter.index] = result[counter.index + subLength]
                        nextIndex = counter.index
                    } else {
                        // The odd-parity branch writes the mirror position, so after the loop the
                        // slice is reversed.
                        reversed[counter.index] = result[subLength - counter.index - 1]
                        nextIndex = counter.index + 1
                    }
                    counter.index = nextIndex
                }
                result = reversed
            }
            if (dropLength > 0) {
                counter.index = 0
                while (counter.index < subLength) {
                    // Subtracts iArr[2] from every code; for example, code 72 with a shift of 3
                    // becomes 69.
                    result[counter.index] = (result[counter.index].code - iArr[2]).toChar()
                    counter.index++
                }
            }
            // Builds the output from the char array directly, with no charset step.
            out[0] = String(result)
        }

        /**
         * Assigns byteTableA and sets offsetB to 74.
         */
        private fun initTableA() {
            byteTableA = byteArrayOf()
            offsetB = 74
        }

        /**
         * Assigns byteTableD and sets offsetE to 161, replacing the 0 assigned earlier in init;
         * component2's fallback reads this value.
         */
        private fun initTableD() {
            byteTableD = byteArrayOf()
            offsetE = 161
        }

        /**
         * Assigns byteTableC and sets offsetF to 57; init calls this before the other two table
         * initializers.
         */
        private fun initTableC() {
            byteTableC = byteArrayOf()
            offsetF = 57
        }
    }
}
