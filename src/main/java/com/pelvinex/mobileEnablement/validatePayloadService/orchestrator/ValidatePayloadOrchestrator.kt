/*
 * Declares a suspend interface that validates single-card and multi-card payload requests, each
 * returning a ValidatePayloadState, plus a companion object of static helpers shared by every
 * implementation. Two default-argument expressions call companion routines that read a reflected
 * static field through MemberCache. Each routine reuses the stored token while its expiry is still
 * ahead of the clock, otherwise builds a new one by reflection, then moves the expiry forward and
 * writes the token back. collectRuntimeState runs a chain of checks (reflected boolean methods, a
 * clock-derived mix, and the first lines of readable files) and returns a four-slot array whose
 * result slot equals the request code only when no check flagged. The strings these steps need
 * come from decode routines that read tables and keys set up in the companion init block, and many
 * steps also move shared modulo-128 cursor fields.
 */
package com.pelvinex.mobileEnablement.validatePayloadService.orchestrator

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.runtime.DecodeCursor
import com.guard.runtime.reflect.ClockMethods
import com.guard.runtime.reflect.MemberCache
import com.pelvinex.mobileEnablement.validatePayloadService.data.ValidatePayloadState
import com.pelvinex.mobileEnablement.validatePayloadService.model.MultiCardValidatePayloadResponse
import com.pelvinex.mobileEnablement.validatePayloadService.model.ValidateMultiCardPayloadRequest
import com.pelvinex.mobileEnablement.validatePayloadService.model.ValidatePayloadRequest
import com.pelvinex.mobileEnablement.validatePayloadService.model.ValidatePayloadResponse
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.Reader
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Random

/**
 * Each implementation supplies both validations. The token refresh lives in the default-argument
 * expressions, so a caller that passes every argument explicitly never triggers it.
 */
interface ValidatePayloadOrchestrator {

    /**
     * Calls that leave out the locale first refresh the runtime timing token.
     */
    suspend fun validatePayload(
        request: ValidatePayloadRequest,
        locale: String? = run { refreshPayloadTimingToken(); null }
    ): ValidatePayloadState<ValidatePayloadResponse>

    /**
     * Calls that leave out the force-update flag first refresh the runtime timing token.
     */
    suspend fun validateMultiCardPayload(
        request: ValidateMultiCardPayloadRequest,
        locale: String? = null,
        isForceUpdateNeeded: Boolean = run { refreshMultiCardTimingToken(); false }
    ): ValidatePayloadState<MultiCardValidatePayloadResponse>

    /**
     * These are plain companion vars, so every caller and thread in the process shares one copy of
     * each table, key and cursor. No locking surrounds their updates.
     */
    companion object {
        private var tableSeedA: Int = 0
        private var tableSeedD: Int = 0
        // The init block zeroes this and then initTableC sets it to 126. Both decoders take its
        // low two bits when building the combine-method name: 126 and 3 = 2, so first = 2 and
        // second = 2 - 2 = 0.
        private var stringSeed: Int = 0
        // Read only by decodeStringC. A null table switches that routine to its alternate starting
        // value and position.
        private var decodeTableC: ByteArray? = null
        // stateIndexA and stateIndexB are advanced modulo 128 inside the two key decoders.
        // decodeWithKey branches on the parity of the sums it builds from them.
        private var stateIndexA: Int = 0
        private var stateIndexB: Int = 0
        // The refresh routines read entries 21, 40 and 47 of this table as the arguments for
        // decodeStringD, which also indexes into it.
        private var decodeTableD: ByteArray? = null
        // Read by decodeStringA, which produces the name that both refresh routines and
        // collectRuntimeState pass to MemberCache.resolve.
        private var decodeTableA: ByteArray? = null
        // The cursor fields only ever receive values reduced modulo 128, so each stays in the
        // range 0 to 127.
        private var cursorJ: Int = 0
        private var cursorH: Int = 0
        private var cursorA: Int = 0
        private var cursorF: Int = 0
        // decodeWithKey reads this array at offset + position for each output character. Its
        // caller's offset and length must stay inside the array, or the read throws.
        private lateinit var charKey: CharArray
        // Passed unchanged as the third argument of the reflected combine method for every
        // character that decodeWithKey produces.
        private var longKey: Long = 0
        // altCharKey and altLongKey play the same roles as charKey and longKey, but only inside
        // decodeWithAltKey.
        private lateinit var altCharKey: CharArray
        private var altLongKey: Long = 0

        // The order matters. initTableC must run after stringSeed is zeroed, because it overwrites
        // that field with 126. All tables and keys are assigned here before any decoder can run.
        init {
            stringSeed = 0
            initTableC()
            stateIndexA = 0
            stateIndexB = 1
            initTableD()
            initTableA()
            cursorJ = 0
            cursorH = 1
            cursorA = 0
            cursorF = 1
            initKeyTables()
            altCharKey = charArrayOf()
            altLongKey = -5156059984807291364L
            // With cursorH = 1, step = 22 and cursorJ becomes 22. Because 22 % 2 == 0, the throw
            // below is not reached with these starting values.
            val step = cursorH + 21
            cursorJ = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Returns -1, 0 or 1. NaN fails both comparisons and therefore maps to -1.
        private fun signOf(value: Float): Int = if (value > 0f) 1 else if (value == 0f) 0 else -1

        private fun signOf(value: Double): Int = if (value > 0.0) 1 else if (value == 0.0) 0 else -1

        // Same three-way result as the float and double overloads. The checks are simply tested in
        // the opposite order.
        private fun signOf(value: Long): Int = if (value < 0L) -1 else if (value == 0L) 0 else 1

        // A 13/17/5 xorshift step, with a logical right shift. An input of 0 stays 0. For example,
        // 1 becomes 8193, stays 8193 after the shift by 17, and ends at 8193 xor 262176 = 270369.
        private fun xorShift(value: Int): Int {
            var state = value xor (value shl 13)
            state = state xor (state ushr 17)
            return state xor (state shl 5)
        }

        // Layout: [0] payload, [1] result code, [2] scrambled seed, [3] request code.
        private fun buildState(requestCode: Int, resultCode: Int, payload: Any?, mixed: Int): Array<Any?> {
            // Each integer slot is wrapped in a one-element IntArray so readers can cast the slot
            // and read or replace element 0.
            val out = arrayOfNulls<Any>(4)
            // Callers compare this slot with their own request code. collectRuntimeState stores
            // code itself for a pass and code xor some constant for each flagged outcome.
            out[1] = intArrayOf(resultCode)
            out[2] = IntArray(1)
            out[3] = intArrayOf(requestCode)
            out[0] = payload
            (out[2] as IntArray)[0] = xorShift(mixed)
            return out
        }

        // Runs in three steps: read the cached static field, keep or rebuild the token, then write
        // it back with a later expiry. Any reflective failure propagates to the caller of
        // validatePayload.
        private fun refreshPayloadTimingToken() {
            // MemberCache is consulted first. The name is decoded and the member resolved only on
            // a miss, so the decode cost is paid once per key while the cache holds it.
            var member = MemberCache.lookup(-847116261)
            if (member == null) {
                val start: Byte = -1
                // start is -1, so count is 0. decodeStringA then has last = 0, stores one byte and
                // returns before it reads the table.
                val count = (start + 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeStringA(start, count, count, name)
                member = MemberCache.resolve(
                    19 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
                    (ViewConfiguration.getTouchSlop() shr 8) + 995,
                    1764043700, false, name[0] as String, null
                )
            }
            // The field holds either null or a token array whose slot 1 is a one-element LongArray
            // carrying the expiry.
            @Suppress("UNCHECKED_CAST")
            val stored = (member as Field).get(null) as Array<Any?>?
            var fresh: Array<Any?>? = null
            var base = 0L
            // A null field or an expiry at or before the clock reading skips this block and leaves
            // fresh null, which forces the reflective rebuild below.
            if (stored != null) {
                val storedExpiry = (stored[1] as LongArray)[0]
                val now = (ClockMethods.methods[0] as Method).invoke(null) as Long
                if (storedExpiry > now) {
                    fresh = arrayOf(IntArray(1), longArrayOf(storedExpiry))
                    // nextInt returns a value from 0 up to, but not including, the bound. The mix
                    // below folds that random value into a constant before xorShift scrambles it
                    // into slot 0.
                    val seed = Random().nextInt(1534826589)
                    val mixed = 2076406131 +
                        ((0xffdbc7bb.toInt() or seed.inv()).inv() or (0x396dff7f or seed).inv()) * -272 +
                        ((0xdedb81a8.toInt() or seed).inv() or 0x21004613) * -272 +
                        ((seed or 0x21247e57).inv() or 0x186db96c) * 272 + 1290127114
                    (fresh[0] as IntArray)[0] = xorShift(mixed)
                    // For a reused token, base becomes the current clock reading, so the new
                    // expiry is counted from now rather than from the old expiry.
                    base = now
                }
            }
            val token = fresh ?: run {
                // The cursors advance only on the rebuild path. Starting from cursorA = 0, cursorF
                // becomes 55 and cursorA becomes (55 + 103) % 128 = 30.
                cursorF = (cursorA + 55) % 128
                cursorA = (cursorF + 103) % 128
                val created = try {
                    val table = decodeTableD!!
                    val className = arrayOfNulls<Any>(1)
                    decodeStringD(table[21], table[21], table[21].toShort(), className)
                    // Class name and method name are both decoded from decodeTableD. The method is
                    // looked up as taking one int and is invoked statically with a fixed argument.
                    val tokenClass = Class.forName(className[0] as String)
                    val methodName = arrayOfNulls<Any>(1)
                    decodeStringD(table[40], table[40], table[40].toShort(), methodName)
                    @Suppress("UNCHECKED_CAST")
                    tokenClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, 1290127114) as Array<Any?>
                } catch (t: Throwable) {
                    // Reflection wraps a thrown exception in InvocationTargetException. Rethrowing
                    // its cause surfaces the original error, and an exception with no cause is
                    // rethrown itself.
                    throw t.cause ?: t
                }
                // For a rebuilt token, base is the expiry that the created array already carries.
                base = (created[1] as LongArray)[0]
                created
            }
            (token[1] as LongArray)[0] = base + 5011L
            // After the write above, slot 1 of the token holds base + 5011; for example, base 1000
            // gives 6011. The field is looked up again with the same key so the static Field.set
            // below has a target even if the cache entry has since dropped.
            var target = MemberCache.lookup(-847116261)
            if (target == null) {
                val start: Byte = -1
                val count = (start + 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeStringA(start, count, count, name)
                target = MemberCache.resolve(
                    19 - (ViewConfiguration.getPressedStateDuration() shr 16),
                    (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                    KeyEvent.getModifierMetaStateMask().toByte() + 996,
                    1764043700, false, name[0] as String, null
                )
            }
            (target as Field).set(null, token)
        }

        // Follows the same read, reuse-or-rebuild and write-back path as
        // refreshPayloadTimingToken. The differences are the thread id in the mix, different table
        // entries for the decoded names, a different invoke argument, and an expiry offset of 4998
        // instead of 5011.
        private fun refreshMultiCardTimingToken() {
            var member = MemberCache.lookup(-847116261)
            if (member == null) {
                val start: Byte = -1
                val count = (start + 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeStringA(start, count, count, name)
                member = MemberCache.resolve(
                    signOf(Process.getElapsedCpuTime()) + 18,
                    signOf(ExpandableListView.getPackedPositionForGroup(0)).toChar(),
                    995 - (ViewConfiguration.getTouchSlop() shr 8),
                    1764043700, false, name[0] as String, null
                )
            }
            @Suppress("UNCHECKED_CAST")
            val stored = (member as Field).get(null) as Array<Any?>?
            var fresh: Array<Any?>? = null
            var base = 0L
            if (stored != null) {
                // Unlike the single-card routine, this routine moves a cursor whenever a stored
                // token exists, even an expired one. From cursorF = 1, cursorA becomes 4.
                cursorA = (cursorF + 3) % 128
                val storedExpiry = (stored[1] as LongArray)[0]
                val now = (ClockMethods.methods[0] as Method).invoke(null) as Long
                if (storedExpiry > now) {
                    fresh = arrayOf(IntArray(1), longArrayOf(storedExpiry))
                    // The thread id is truncated to an Int before it is mixed, so only its low 32
                    // bits affect slot 0.
                    val threadId = Thread.currentThread().id.toInt()
                    val inverted = threadId.inv()
                    val mixed = 1363347246 + (0x9dd0251 or inverted) * -757 +
                        (0xd9dfcadd.toInt() or threadId).inv() * 1514 +
                        ((threadId or 0x2ffd3773).inv() or ((inverted or 0xd04aca8d.toInt()).inv() or 0x9950050)) * 757 -
                        61513856
                    (fresh[0] as IntArray)[0] = xorShift(mixed)
                    base = now
                }
            }
            val token = fresh ?: run {
                val created = try {
                    val table = decodeTableD!!
                    val className = arrayOfNulls<Any>(1)
                    decodeStringD(table[40], table[21], table[21].toShort(), className)
                    val tokenClass = Class.forName(className[0] as String)
                    val methodName = arrayOfNulls<Any>(1)
                    decodeStringD(table[47], table[40], table[47].toShort(), methodName)
                    @Suppress("UNCHECKED_CAST")
                    tokenClass.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, -61513856) as Array<Any?>
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                base = (created[1] as LongArray)[0]
                created
            }
            (token[1] as LongArray)[0] = base + 4998L
            // At this point slot 1 of the token holds base + 4998. The field is then resolved
            // again under the same cache key and written statically.
            var target = MemberCache.lookup(-847116261)
            if (target == null) {
                val start: Byte = -1
                val count = (start + 1).toByte()
                val name = arrayOfNulls<Any>(1)
                decodeStringA(start, count, count, name)
                target = MemberCache.resolve(
                    signOf(TypedValue.complexToFraction(0, 0f, 0f)) + 19,
                    signOf(TypedValue.complexToFraction(0, 0f, 0f)).toChar(),
                    View.MeasureSpec.getSize(0) + 995,
                    1764043700, false, name[0] as String, null
                )
            }
            (target as Field).set(null, token)
        }

        // Checks run in stages, and each stage returns early when its result code differs from
        // code. The stages are two reflected boolean queries, then a clock-derived mix, then up to
        // three file first-line comparisons. Only when every stage passes do the later stages run.
        // Each return is a buildState array in which slot 2 holds a scrambled value derived from
        // seed.
        @JvmStatic
        fun collectRuntimeState(code: Int, seed: Int): Array<Any?> {
            val state: Array<Any?> = try {
                val names = arrayOfNulls<String>(2)
                val firstName = arrayOfNulls<Any>(1)
                decodeWithKey(
                    19 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                    (View.MeasureSpec.getMode(0) + 15941).toChar(),
                    signOf(ViewConfiguration.getScrollFriction()) - 1,
                    firstName
                )
                // Two method names are decoded first. The loop below tries both against one
                // decoded class.
                names[0] = firstName[0] as String
                val secondName = arrayOfNulls<Any>(1)
                decodeWithKey(
                    signOf(SystemClock.elapsedRealtime()) + 17,
                    (TextUtils.getOffsetAfter("", 0) + 54347).toChar(),
                    19 - (ViewConfiguration.getTouchSlop() shr 8),
                    secondName
                )
                names[1] = secondName[0] as String
                var flagged: Array<Any?>? = null
                var index = 0
                while (index < 2) {
                    // The class name is decoded again on every pass, using the same arguments each
                    // time.
                    cursorA = (cursorF + 117) % 128
                    val name = names[index]
                    val className = arrayOfNulls<Any>(1)
                    decodeWithKey(
                        (ViewConfiguration.getWindowTouchSlop() shr 8) + 16,
                        (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                        Color.alpha(0) + 37,
                        className
                    )
                    val checkClass = Class.forName(className[0] as String)
                    // The reflected call must return a Boolean. Any other result type throws
                    // ClassCastException, which the catch below turns into a code xor 2 result.
                    // The first true result stops the loop, so the second name is not tried.
                    if (checkClass.getMethod(name).invoke(checkClass) as Boolean) {
                        val memory = Runtime.getRuntime().totalMemory().toInt().inv()
                        val masked = (0x3fe355db or memory).inv()
                        // A flagged query sets the result code to code xor 1; for example, code 5
                        // gives 4.
                        flagged = buildState(
                            code, code xor 1, null,
                            seed + (-1385705565 + (masked or 0xea3edb94.toInt()) * 764 +
                                ((memory or 0xea3edb94.toInt()).inv() or 0x15c1044b) * -1528 +
                                (0xd5dd8e4f.toInt() or masked) * 764 + 16)
                        )
                        break
                    }
                    index++
                    cursorF = (cursorA + 121) % 128
                }
                // Neither query returned true, so the result code stays equal to code and the
                // method continues to the clock stage.
                flagged ?: run {
                    val random = Random().nextInt(2049271840)
                    buildState(
                        code, code, null,
                        seed + (1959249089 +
                            ((0xfbdbbbef.toInt() or random).inv() or (random.inv() or 0x25fded5f).inv()) * -318 +
                            ((0x24a5c45c or random).inv() or 0x1582903) * -318 +
                            ((random or 0xdb5a3ba3.toInt()).inv() or 0xfa8392ec.toInt()) * 318)
                    )
                }
            } catch (e: Exception) {
                // Reflective or cast failures land here and set the result code to code xor 2; for
                // example, code 5 gives 7. Errors that are not Exceptions still propagate.
                val priority = Thread.currentThread().priority.inv()
                val masked = (0x4a3d3eb or priority).inv()
                buildState(
                    code, code xor 2, null,
                    seed + (953186019 + (masked or 0x257e5d84) * 764 +
                        ((priority or 0x257e5d84).inv() or 0x81826b) * -1528 +
                        (0x21dd8e6f or masked) * 764 + 16)
                )
            }
            // Callers tell a pass from a flag only by this slot. Returning early here keeps a
            // flagged result from being overwritten by later stages.
            if (code != (state[1] as IntArray)[0]) {
                return state
            }

            // The clock method is resolved with an empty parameter list and invoked statically. In
            // decodeStringA(start, next, next - 1), start = -1 gives next = 1 and a count of 0.
            val now: Long = try {
                var clockMethod = MemberCache.lookup(2067854691)
                if (clockMethod == null) {
                    val start: Byte = -1
                    val next = (-start).toByte()
                    val name = arrayOfNulls<Any>(1)
                    decodeStringA(start, next, (next - 1).toByte(), name)
                    clockMethod = MemberCache.resolve(
                        signOf(AudioTrack.getMaxVolume()) + 18,
                        (Process.getGidForName("") + 1).toChar(),
                        ImageFormat.getBitsPerPixel(0) + 1134,
                        -538454324, false, name[0] as String, arrayOf<Class<*>>()
                    )
                }
                (clockMethod as Method).invoke(null) as Long
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            val base = 272922704L
            val codeLong = code.toLong()
            val allBits = -1L
            val invertedNow = now xor allBits
            val factor = 676L
            val invertedCode = codeLong xor allBits
            // Builds a 64-bit value from the clock reading, code and a fixed base. The high and
            // low 32-bit halves are then masked with int expressions computed from code.
            val mixed = 677 * base + -675 * now + -676 * (base or codeLong or invertedNow) +
                (((invertedNow or base) xor allBits) or ((invertedCode or base) xor allBits)) * factor +
                factor * ((((base xor allBits) or invertedNow) xor allBits) or
                    ((invertedNow or invertedCode) xor allBits) or
                    ((base or now or codeLong) xor allBits)) + 1382944917
            val notCode = code.inv()
            val high = (mixed shr 32).toInt() and (-881503946 +
                ((0xa8e476c0.toInt() or notCode).inv() or 0x1713394) * -983 +
                ((0x1713394 or notCode).inv() or 0xa8844440.toInt()) * 983)
            val low = mixed.toInt() and (981024194 +
                ((notCode or 0x7753e976).inv() or 0x88ac1600.toInt() or (0xccfe3fa9.toInt() or code).inv()) * 717 +
                ((0x7753e976 or code).inv() or ((0xccfe3fa9.toInt() or notCode).inv() or 0x88ac1600.toInt())) * 717)
            // Only an OR of exactly 1 flags, with result code code xor 0xa; for example, code 5
            // gives 15. Any other value, including 0, passes.
            val clockState = if ((high or low) == 1) {
                val memory = Runtime.getRuntime().freeMemory().toInt()
                val inverted = memory.inv()
                buildState(
                    code, code xor 0xa, null,
                    seed + (-286941615 + ((0x1978cf04 or inverted).inv() or 0x81206b) * -108 +
                        ((inverted or 0x10a9626b).inv() or ((0xef569d94.toInt() or memory).inv() or 0x9508d04)) * 54 +
                        (memory or 0x9508d04) * 54 + 16)
                )
            } else {
                val random = Random().nextInt(443594673)
                val inverted = random.inv()
                buildState(
                    code, code, null,
                    seed + (-1086289273 +
                        ((0xf3bdad8f.toInt() or random).inv() or (0xeef6fbff.toInt() or inverted).inv()) * 920 +
                        ((0xf3292500.toInt() or inverted).inv() or 0xc425270) * 920 +
                        ((random or 0xeef6fbff.toInt()).inv() or
                            ((0xf3bdad8f.toInt() or inverted).inv() or (0xff6b7770.toInt() or random).inv())) * 920)
                )
            }
            // A flagged clock stage returns here, before any file is opened.
            if (code != (clockState[1] as IntArray)[0]) {
                return clockState
            }

            // Holds the first file's first line only when that line differs from the decoded
            // expected string. A match, an unreadable file or any exception leaves it null.
            var firstLine: String? = null
            try {
                val path = arrayOfNulls<Any>(1)
                decodeWithKey(
                    ExpandableListView.getPackedPositionGroup(0L) + 40,
                    (TextUtils.getOffsetBefore("", 0) + 64191).toChar(),
                    53 - signOf(PointF.length(0f, 0f)),
                    path
                )
                val file = File(path[0] as String)
                // An unreadable file skips the comparison entirely and leaves firstLine null.
                if (file.canRead()) {
                    val reader: Reader = FileReader(file)
                    val bufferedReader = BufferedReader(reader)
                    val matches: Boolean
                    try {
                        firstLine = bufferedReader.readLine()
                        val expected = arrayOfNulls<Any>(1)
                        decodeWithKey(
                            3 - Color.green(0),
                            (signOf(TypedValue.complexToFloat(0)) + 10472).toChar(),
                            -16777123 - Color.rgb(0, 0, 0),
                            expected
                        )
                        // readLine returns null for an empty file, so the !! throws. The catch
                        // below closes both readers and rethrows, and the outer catch then sets
                        // firstLine to null.
                        matches = firstLine!! == expected[0] as String
                    } catch (t: Throwable) {
                        reader.close()
                        bufferedReader.close()
                        throw t
                    }
                    // A matching line is cleared, so the final stage cannot return it as the
                    // payload.
                    if (matches) {
                        reader.close()
                        bufferedReader.close()
                        firstLine = null
                    } else {
                        cursorF = (cursorA + 61) % 128
                        reader.close()
                        bufferedReader.close()
                    }
                }
            } catch (e: Exception) {
                firstLine = null
            }

            // Becomes true only when the second file is readable and its first line equals the
            // string decoded with the alternate key.
            var secondMatches = false
            try {
                val path = arrayOfNulls<Any>(1)
                decodeWithKey(
                    (Process.myTid() shr 22) + 31,
                    Drawable.resolveOpacity(0, 0).toChar(),
                    96 - TextUtils.indexOf("", ""),
                    path
                )
                val file = File(path[0] as String)
                if (file.canRead()) {
                    val reader: Reader = FileReader(file)
                    val bufferedReader = BufferedReader(reader)
                    try {
                        val line = bufferedReader.readLine()
                        val expected = arrayOfNulls<Any>(1)
                        decodeWithAltKey(
                            signOf(ViewConfiguration.getZoomControlsTimeout()),
                            ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 65387).toChar(),
                            TextUtils.getOffsetAfter("", 0) + 189,
                            expected
                        )
                        secondMatches = line!! == (expected[0] as String).intern()
                    } finally {
                        reader.close()
                        bufferedReader.close()
                    }
                } else {
                    cursorA = (cursorF + 77) % 128
                }
            } catch (e: Exception) {
                secondMatches = false
            }

            // The third file is read only when the second file matched. Both must match before the
            // payload branch below can be reached.
            if (secondMatches) {
                var thirdMatches = false
                try {
                    val path = arrayOfNulls<Any>(1)
                    decodeWithKey(
                        36 - View.resolveSize(0, 0),
                        (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                        signOf(ViewConfiguration.getScrollFriction()) + 126,
                        path
                    )
                    val file = File(path[0] as String)
                    if (file.canRead()) {
                        val reader: Reader = FileReader(file)
                        val bufferedReader = BufferedReader(reader)
                        try {
                            val line = bufferedReader.readLine()
                            val expected = arrayOfNulls<Any>(1)
                            decodeWithAltKey(
                                KeyEvent.normalizeMetaState(0) + 1,
                                (-16711829 - Color.rgb(0, 0, 0)).toChar(),
                                189 - View.MeasureSpec.getMode(0),
                                expected
                            )
                            thirdMatches = line!! == (expected[0] as String).intern()
                        } finally {
                            reader.close()
                            bufferedReader.close()
                        }
                    } else {
                        cursorA = (cursorF + 97) % 128
                    }
                } catch (e: Exception) {
                    thirdMatches = false
                }
                // The payload return needs three things: the second and third files must match,
                // and the first file must be readable with a line that differs from its expected
                // string.
                if (thirdMatches) {
                    cursorF = (cursorA + 93) % 128
                    if (firstLine != null) {
                        val started = Process.getStartElapsedRealtime().toInt()
                        // Returns result code code xor 0x14; for example, code 5 gives 17. The
                        // first file's line is placed in slot 0 as the payload.
                        return buildState(
                            code, code xor 0x14, firstLine,
                            seed + (-1480225123 +
                                ((0xcdbfcbcf.toInt() or started).inv() or (started.inv() or 0xf7e1fd3f.toInt()).inv()) * -318 +
                                ((0x3240bd33 or started).inv() or 0xc5a1400c.toInt()) * -318 +
                                ((started or 0xcdbf42cc.toInt()).inv() or 0x81e8bc3) * 318 + 16)
                        )
                    }
                }
            }

            // All remaining paths reach this point, and the result code stays equal to code. This
            // covers a failed second or third match, and a cleared or unread first line.
            return buildState(
                code, code, null,
                seed + (809533307 + ((0x29dded6f or notCode).inv() or 0x444400) * 220 +
                    ((0x2145642d or notCode).inv() or 0x8dccd42) * -440 +
                    (code or 0x29dded6f) * 220)
            )
        }

        // Works in two passes over the output length. The first pass turns each key character into
        // a long through two reflected static methods. The second pass narrows each long to a
        // character. The result goes into out[0], and any failure is rethrown as its cause when
        // one exists.
        private fun decodeWithAltKey(length: Int, key: Char, offset: Int, out: Array<Any?>) {
            try {
                val cursor = DecodeCursor()
                val values = LongArray(length)
                cursor.index = 0
                // The loop body never increments cursor.index itself. Progress depends entirely on
                // the reflected advance method, which receives the cursor as both arguments.
                while (cursor.index < length) {
                    val position = cursor.index
                    val encoded = altCharKey[offset + position]
                    var maskMethod = MemberCache.lookup(-762892927)
                    if (maskMethod == null) {
                        val first: Byte = 0
                        maskMethod = MemberCache.resolve(
                            19 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(),
                            signOf(AudioTrack.getMinVolume()) + 163,
                            1981812270, false, decodeStringC(first, first.toShort(), first),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    // The key character's code passes through the one-int mask method. Its long
                    // result feeds the combine call below along with the position, altLongKey and
                    // the caller's key character.
                    val mask = (maskMethod as Method).invoke(null, encoded.code) as Long
                    var combineMethod = MemberCache.lookup(1047826020)
                    if (combineMethod == null) {
                        // With stringSeed at 126, first is 2 and second is 0. That gives
                        // decodeStringC a count of 0 and a one-byte name.
                        val first = (stringSeed and 3).toByte()
                        val second = (first - 2).toByte()
                        combineMethod = MemberCache.resolve(
                            19 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                            TextUtils.indexOf("", "").toChar(),
                            1298 - signOf(CdmaCellLocation.convertQuartSecToDecDegrees(0)),
                            -1697403445, false, decodeStringC(first, second.toShort(), second),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                            )
                        )
                    }
                    values[position] =
                        (combineMethod as Method).invoke(null, mask, position.toLong(), altLongKey, key.code) as Long
                    var advanceMethod = MemberCache.lookup(1267571216)
                    if (advanceMethod == null) {
                        val first: Byte = 3
                        val second = (first - 3).toByte()
                        advanceMethod = MemberCache.resolve(
                            View.resolveSizeAndState(0, 0, 0) + 19,
                            Gravity.getAbsoluteGravity(0, 0).toChar(),
                            995 - (Process.myTid() shr 22),
                            -282412609, false, decodeStringC(first, second.toShort(), second),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                }
                val chars = CharArray(length)
                cursor.index = 0
                // A length of 0 sets out[0] to an empty string on the first pass through this
                // loop.
                var step = stateIndexB + 99
                while (true) {
                    stateIndexA = step % 128
                    if (cursor.index >= length) {
                        out[0] = String(chars)
                        return
                    }
                    stateIndexB = (stateIndexA + 97) % 128
                    // Only the low 16 bits survive toInt().toChar(). For example, 0x10041 (65601)
                    // becomes character code 65.
                    chars[cursor.index] = values[cursor.index].toInt().toChar()
                    var advanceMethod = MemberCache.lookup(1267571216)
                    if (advanceMethod == null) {
                        val first: Byte = 3
                        val second = (first - 3).toByte()
                        advanceMethod = MemberCache.resolve(
                            19 - TextUtils.getOffsetAfter("", 0),
                            (Process.myTid() shr 22).toChar(),
                            (ViewConfiguration.getTapTimeout() shr 16) + 995,
                            -282412609, false, decodeStringC(first, second.toShort(), second),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                    step = stateIndexB + 31
                }
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
        }

        // Uses the same two-pass scheme as decodeWithAltKey, with charKey and longKey as inputs.
        // It also checks the parity of sums built from stateIndexA, and an even sum throws
        // NullPointerException.
        private fun decodeWithKey(length: Int, key: Char, offset: Int, out: Array<Any?>) {
            try {
                val cursor = DecodeCursor()
                val values = LongArray(length)
                cursor.index = 0
                // Starting from stateIndexB = 1, this sets stateIndexA to 12. Each pass of the
                // first loop then sets it to 42, because stateIndexB does not change in that loop.
                stateIndexA = (stateIndexB + 11) % 128
                while (cursor.index < length) {
                    stateIndexA = (stateIndexB + 41) % 128
                    val position = cursor.index
                    val encoded = charKey[offset + position]
                    var maskMethod = MemberCache.lookup(-762892927)
                    if (maskMethod == null) {
                        val first: Byte = 0
                        maskMethod = MemberCache.resolve(
                            Drawable.resolveOpacity(0, 0) + 19,
                            (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                            ((Process.getThreadPriority(0) + 20) shr 6) + 163,
                            1981812270, false, decodeStringC(first, first.toShort(), first),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )
                    }
                    val mask = (maskMethod as Method).invoke(null, encoded.code) as Long
                    var combineMethod = MemberCache.lookup(1047826020)
                    if (combineMethod == null) {
                        val first = (stringSeed and 3).toByte()
                        val second = (first - 2).toByte()
                        combineMethod = MemberCache.resolve(
                            18 - ImageFormat.getBitsPerPixel(0),
                            (Process.myTid() shr 22).toChar(),
                            TextUtils.lastIndexOf("", '0') + 1299,
                            -1697403445, false, decodeStringC(first, second.toShort(), second),
                            arrayOf<Class<*>>(
                                Long::class.javaPrimitiveType!!, Long::class.javaPrimitiveType!!,
                                Long::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!
                            )
                        )
                    }
                    values[position] =
                        (combineMethod as Method).invoke(null, mask, position.toLong(), longKey, key.code) as Long
                    var advanceMethod = MemberCache.lookup(1267571216)
                    if (advanceMethod == null) {
                        val first: Byte = 3
                        val second = (first - 3).toByte()
                        advanceMethod = MemberCache.resolve(
                            signOf(TypedValue.complexToFraction(0, 0f, 0f)) + 19,
                            signOf(TypedValue.complexToFraction(0, 0f, 0f)).toChar(),
                            -16776221 - Color.rgb(0, 0, 0),
                            -282412609, false, decodeStringC(first, second.toShort(), second),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                }
                val chars = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    // With stateIndexA at 42, step is 99, which is odd. stateIndexA does not
                    // change in this loop, so every pass takes the same branch.
                    val step = stateIndexA + 57
                    stateIndexB = step % 128
                    chars[cursor.index] = values[cursor.index].toInt().toChar()
                    if (step % 2 == 0) {
                        var advanceMethod = MemberCache.lookup(1267571216)
                        if (advanceMethod == null) {
                            val first: Byte = 3
                            val second = (first - 3).toByte()
                            advanceMethod = MemberCache.resolve(
                                19 - signOf(TypedValue.complexToFraction(0, 0f, 0f)),
                                (signOf(SystemClock.uptimeMillis()) - 1).toChar(),
                                995 - TextUtils.indexOf("", "", 0, 0),
                                -282412609, false, decodeStringC(first, second.toShort(), second),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (advanceMethod as Method).invoke(null, cursor, cursor)
                        // When step is even, the cursor still advances before the throw. The
                        // NullPointerException has no cause, so the outer catch rethrows it
                        // unchanged and out[0] is never set.
                        throw NullPointerException()
                    }
                    var advanceMethod = MemberCache.lookup(1267571216)
                    if (advanceMethod == null) {
                        val first: Byte = 3
                        val second = (first - 3).toByte()
                        advanceMethod = MemberCache.resolve(
                            19 - signOf(PointF.length(0f, 0f)),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                            994 - MotionEvent.axisFromString(""),
                            -282412609, false, decodeStringC(first, second.toShort(), second),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                }
                val text = String(chars)
                // With stateIndexA at 42, step is 137 and stateIndexB becomes 9. The odd sum lets
                // out[0] receive the text.
                val step = stateIndexA + 95
                stateIndexB = step % 128
                if (step % 2 == 0) {
                    throw NullPointerException()
                }
                out[0] = text
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
        }

        // Emits count * 3 + 1 bytes, starting from base + 103 and subtracting one table entry per
        // further byte. ISO-8859-1 maps each byte to exactly one character. Every call shown
        // passes a count of 0, which returns a single byte without reading the table.
        private fun decodeStringC(base: Byte, count: Short, index: Byte): String {
            var position = 4 - index * 4
            val table = decodeTableC
            var value = base + 103
            val last = count * 3
            val buf = ByteArray(last + 1)
            var k = -1
            if (table == null) {
                value += -last
                position++
            }
            while (true) {
                k++
                buf[k] = value.toByte()
                // The check runs after each store, so the byte at index last is written before the
                // string is built.
                if (k == last) {
                    return String(buf, Charsets.ISO_8859_1)
                }
                // Each table entry is subtracted from the running int value, and only the low
                // eight bits are kept when the value is stored.
                value += -table!![position]
                position++
            }
        }

        // Emits count * 4 + 1 bytes, starting from 100 - shift. A null table changes the start to
        // last - (100 - shift). After that, each further byte subtracts the next table entry. With
        // a count of 0 it stores one byte and returns before reading the table.
        private fun decodeStringA(index: Byte, shift: Byte, count: Byte, out: Array<Any?>) {
            var position = index + 4
            val last = count * 4
            val table = decodeTableA
            var value = 100 - shift
            val buf = ByteArray(last + 1)
            var k = 0
            if (table == null) {
                value = -value + last
            }
            while (true) {
                position++
                buf[k] = value.toByte()
                if (k == last) {
                    out[0] = String(buf, Charsets.ISO_8859_1)
                    return
                }
                k++
                value = -table!![position] + value
            }
        }

        // The output length is 56 - offset * 55 bytes: 56 when offset is 0 and 1 when offset is 1.
        // Reading starts at index * 55 + 4. The first byte is 99 - shift, and each later byte is
        // the previous value minus the current table entry plus 1.
        private fun decodeStringD(index: Byte, offset: Byte, shift: Short, out: Array<Any?>) {
            var position = index * 55 + 4
            val table = decodeTableD
            val start = offset * 55
            val buf = ByteArray(56 - start)
            val last = 55 - start
            var delta = 99 - shift
            var k = 0
            var value: Int
            var done = false
            if (table == null) {
                value = position
            } else {
                value = delta
                buf[k] = value.toByte()
                k++
                if (k - 1 == last) {
                    // When last is 0, the one byte already stored completes the output, and the
                    // table is not read for a delta.
                    done = true
                } else {
                    delta = table[position].toInt()
                }
            }
            while (!done) {
                position++
                value = value - delta + 1
                // Each value is the previous value minus the delta plus 1. For example, a previous
                // value of 70 and a delta of 3 give 68.
                buf[k] = value.toByte()
                k++
                if (k - 1 == last) {
                    break
                }
                delta = table!![position].toInt()
            }
            out[0] = String(buf, Charsets.ISO_8859_1)
        }

        // Called once from the companion init, after initTableA, and before the alternate key
        // fields are assigned.
        private fun initKeyTables() {
            charKey = charArrayOf()
            longKey = -1680050578297662744L
        }

        // Provides the table decodeStringA reads. The seed assigned here is not read by any of the
        // routines above.
        private fun initTableA() {
            decodeTableA = byteArrayOf()
            tableSeedA = 73
        }

        // Provides the table whose entries the refresh routines use as decodeStringD arguments.
        private fun initTableD() {
            decodeTableD = byteArrayOf()
            tableSeedD = 227
        }

        // Runs first in the init block. It sets both the table for decodeStringC and the
        // stringSeed value whose low bits the two key decoders use.
        private fun initTableC() {
            decodeTableC = byteArrayOf()
            stringSeed = 126
        }
    }
}
