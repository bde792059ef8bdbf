/*
 * A two-argument suspend lambda that clears the session through sessionGate, writes a log line,
 * and then authenticates the device through orchestrator, run as a state machine keyed on label.
 * invoke casts its arguments and hands them to runSuspended, which builds a fresh instance through
 * create and starts it with a successful Unit result. Whenever a step suspends,
 * COROUTINE_SUSPENDED is returned and the coroutine machinery later resumes invokeSuspend on that
 * same instance. The companion holds static counters that most methods update, along with byte
 * tables and helpers that build strings and reflected method names at runtime.
 */
@file:Suppress(
    "INVISIBLE_MEMBER",
    "INVISIBLE_REFERENCE",
    "EXPOSED_SUPER_CLASS",
    "UNCHECKED_CAST",
    "UNUSED_VARIABLE",
    "UNUSED_PARAMETER",
    "DIVISION_BY_ZERO"
)

package com.pelvinex.mobileEnablement.mepAnalytics.session

import android.os.SystemClock
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.runtime.CharShuffler
import com.guard.runtime.reflect.ReflectionCache
import com.pelvinex.mobileEnablement.dms.DmsOrchestrator
import com.pelvinex.mobileEnablement.mepAnalytics.session.tables.EnvironmentProbe
import com.pelvinex.mobileFoundation.dataProvider.Logger
import java.lang.reflect.Method
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Arity 2 passed to SuspendLambda matches the Function2 interface, so the runtime can invoke this
 * object as a (scope, continuation) suspend block.
 */
class DeviceAuthenticationLambda internal constructor(
    private val sessionGate: EnvironmentProbe,
    private val orchestrator: DmsOrchestrator,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    // State of the hand-written coroutine: 0 = start, 1 = after clearing, 2 = after authentication
    private var label = 0

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        // branchToggle takes the incremented counter modulo 128, which keeps it in 0..127 for
        // non-negative sums, and the parity of the same sum picks a branch below.
        val counter = branchCounter + 91
        branchToggle = counter % 128
        val parity = counter % 2
        // The casts throw ClassCastException when the caller passes anything other than a
        // CoroutineScope and a Continuation.
        val result = runSuspended(scope as CoroutineScope, continuation as Continuation<Unit>)
        if (parity != 0) {
            val i3 = 76 / 0
        }
        return result
    }

    fun runSuspended(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
        val counter = branchCounter + 85
        branchToggle = counter % 128
        // create copies both dependencies into a new instance whose label starts at 0, so each
        // invocation gets its own state machine and the receiver is never advanced.
        val created = create(scope, continuation) as DeviceAuthenticationLambda
        // A success result is needed because state 0 begins with throwOnFailure.
        val result = created.invokeSuspend(Result.success(Unit))
        val nextCounter = branchCounter + 91
        branchToggle = nextCounter % 128
        return result
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val counter = branchCounter + 1
        branchToggle = counter % 128
        val coroutineSuspended = COROUTINE_SUSPENDED
        val state = label
        if (counter % 2 != 0) {
            val i2 = 13 / 0
        }
        when (state) {
            0 -> {
                result.throwOnFailure()
                // label is set before the step starts, so a later resumption of this continuation
                // enters state 1 instead of repeating the clear.
                this.label = 1
                val clearStep: suspend () -> Any? = { sessionGate.clearSession() }
                // The clear step runs on the current thread with this object as its completion; if
                // it finishes without suspending, control falls through past the when to the
                // logging and authentication.
                if (clearStep.startCoroutineUninterceptedOrReturn(this) === coroutineSuspended) {
                    return coroutineSuspended
                }
            }
            // Reached on resumption after clearing; a failure from clearSession is rethrown here,
            // otherwise control falls through to the log and authentication.
            1 -> result.throwOnFailure()
            2 -> {
                result.throwOnFailure()
                // Reached on resumption after authentication, so returning Unit completes the
                // coroutine.
                return Unit
            }
            else -> {
                // Any other label value ends in an IllegalStateException whose message is decoded
                // with a seed taken from a platform call on the constant 0.
                val size = View.MeasureSpec.getSize(0)
                throw IllegalStateException(decode("", size).intern())
            }
        }

        // Runs only on fall-through from state 0 or state 1, that is, once the clear has finished.
        Logger.log(decode("", ExpandableListView.getPackedPositionType(0L)).intern())
        // Setting label to 2 before authenticating makes the resumed call return Unit from state
        // 2.
        label = 2
        val authenticateStep: suspend () -> Any? = { orchestrator.authenticateDeviceWithoutRenewal() }
        if (authenticateStep.startCoroutineUninterceptedOrReturn(this) === coroutineSuspended) {
            val suspendCounter = branchCounter + 89
            branchToggle = suspendCounter % 128
            if (suspendCounter % 2 != 0) {
                throw NullPointerException()
            }
            return coroutineSuspended
        }

        // Reached when authentication completes without suspending.
        return Unit
    }

    /**
     * The value argument is ignored; the new instance shares the same dependencies but reports to
     * the given completion.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val created = DeviceAuthenticationLambda(
            this.sessionGate,
            orchestrator,
            completion as Continuation<Any?>
        ) as Continuation<Unit>
        val counter = branchCounter + 83
        branchToggle = counter % 128
        if (counter % 2 != 0) {
            throw NullPointerException()
        }
        return created
    }

    /**
     * Static state here is shared by every instance and by every call of the helpers.
     */
    companion object {
        private var stringTable: ByteArray? = null
        private var stringTableKey = 0
        private var nameTable: ByteArray? = null
        private var nameTableKey = 0
        private var decodeToggle = 0
        private var decodeCounter = 0
        private var branchToggle = 0
        private var branchCounter = 0
        private var cipherKey = 0L

        /**
         * nameTable, stringTable and cipherKey are all set here before decode, methodName or
         * buildName can read them.
         */
        init {
            initNameTable()
            decodeToggle = 0
            decodeCounter = 1
            initStringTable()
            branchToggle = 0
            branchCounter = 1
            cipherKey = 1169649517998293458L
        }

        // Reads a static field found by reflection, then sets it to true
        @JvmStatic
        @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchFieldException::class)
        fun read(first: Long, second: Long) {
            val counter = branchCounter + 77
            branchToggle = counter % 128
            val table = stringTable
            // A single byte, index 21 of stringTable, serves as the length and both seeds for each
            // class name.
            val ownerLength = table!![21]
            val ownerSeed = ownerLength
            // The class is loaded by name and a public static field is read with a null receiver;
            // the value is discarded.
            Class.forName(buildName(ownerLength, ownerSeed.toInt(), ownerSeed.toInt())).getField("").get(null)
            val flagLength = table[21]
            val flagSeed = flagLength
            // The second lookup writes true into a static boolean field.
            Class.forName(buildName(flagLength, flagSeed.toInt(), flagSeed.toInt())).getField("").setBoolean(null, true)
            val endCounter = branchCounter + 103
            branchToggle = endCounter % 128
        }

        // Decodes an obfuscated string literal using reflectively loaded helper methods
        private fun decode(encoded: String?, seed: Int): String {
            val chars: CharArray?
            if (encoded != null) {
                val counter = decodeCounter + 3
                decodeToggle = counter % 128
                if (counter % 2 != 0) {
                    encoded.toCharArray()
                    throw NullPointerException()
                }
                chars = encoded.toCharArray()
            } else {
                chars = null
            }
            val shuffler = CharShuffler()
            // The unshuffled array holds a four-char header followed by the payload; the key
            // passed in is cipherKey xored with a constant.
            val output = CharShuffler.unshuffle(cipherKey xor 0x32793fc4f1b20554L, chars, seed)
            shuffler.index = 4
            // The loop itself never increments shuffler.index, so it ends only because the second
            // reflected call advances the shuffler.
            while (shuffler.index < output.size) {
                val loopCounter = decodeToggle + 51
                decodeCounter = loopCounter % 128
                shuffler.base = shuffler.index - 4
                val position = shuffler.index
                // Each payload char is xored with one of the header chars, chosen by index % 4;
                // for index 6 that is output[2].
                val mixed = (output[shuffler.index].code xor output[shuffler.index % 4].code).toLong()
                val base = shuffler.base.toLong()
                val key = cipherKey
                try {
                    // The char-producing method is looked up by id and loaded only on a cache
                    // miss; it takes three longs (mixed, base = index - 4, key) and returns the
                    // decoded char.
                    var charMethod = ReflectionCache.get(958091084)
                    if (charMethod == null) {
                        val nameLength = 19 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                        val typeTag = (60169 - Gravity.getAbsoluteGravity(0, 0)).toChar()
                        val nameOffset = ExpandableListView.getPackedPositionChild(0L) + 239
                        val first: Byte = -1
                        val second = (first + 1).toByte()
                        charMethod = ReflectionCache.load(
                            nameLength, typeTag, nameOffset, -1648595741, false,
                            methodName(first.toShort(), second.toInt(), (second + 1).toByte().toInt()),
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    val decodedChar = (charMethod as Method).invoke(null, mixed, base, key) as Char
                    output[position] = decodedChar

                    // The second method takes the shuffler twice and is loaded the same way, with
                    // a name built by methodName.
                    var advanceMethod = ReflectionCache.get(-1903242130)
                    if (advanceMethod == null) {
                        val elapsed = SystemClock.elapsedRealtime()
                        val nameLength = (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 18
                        val typeTag = (ExpandableListView.getPackedPositionType(0L) + 64013).toChar()
                        val nameOffset = View.resolveSizeAndState(0, 0, 0) + 1094
                        val first: Byte = -1
                        val second = (first + 1).toByte()
                        advanceMethod = ReflectionCache.load(
                            nameLength, typeTag, nameOffset, 707393473, false,
                            methodName(first.toShort(), second.toInt(), second.toInt()),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, shuffler, shuffler)
                } catch (e: Throwable) {
                    // Rethrowing the cause unwraps the exception that reflection wraps around
                    // failures inside the invoked method, so the original error propagates.
                    throw e.cause ?: e
                }
            }
            // The four header chars are dropped from the returned string.
            val result = String(output, 4, output.size - 4)
            val endCounter = decodeToggle + 35
            decodeCounter = endCounter % 128
            if (endCounter % 2 == 0) {
                throw NullPointerException()
            }
            return result
        }

        // Builds a method name from the name table
        private fun methodName(start: Short, lengthSeed: Int, valueSeed: Int): String {
            // The output length is 1 - 3 * lengthSeed; both callers pass 0, which gives a one-byte
            // array that is written once and returned before the table is indexed.
            val scaledLength = lengthSeed * 3
            val table = nameTable
            var current = valueSeed + 70
            var index = start + 4
            val out = ByteArray(1 - scaledLength)
            val last = 0 - scaledLength
            var position = 0
            if (table == null) {
                current = -current + last
            }
            while (true) {
                // Each later byte is the previous value minus the next table byte, read from index
                // start + 5 onward.
                out[position] = current.toByte()
                val next = position + 1
                if (position == last) {
                    // ISO_8859_1 maps every byte to exactly one char, so the string length equals
                    // the array length.
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                current = -table!![index] + current
                position = next
            }
        }

        // Builds a class name from the string table
        private fun buildName(lengthSeed: Byte, offsetSeed: Int, valueSeed: Int): String {
            // Reading starts at offset 3 * offsetSeed + 4, and each output byte is the previous
            // one plus the table step plus 1.
            var index = offsetSeed * 3 + 4
            val table = stringTable
            val scaledLength = lengthSeed * 3
            var current = valueSeed * 2 + 99
            // The length is 3 * lengthSeed + 67; for lengthSeed 1 that is 70 bytes, and the loop
            // stops after writing position 69.
            val out = ByteArray(scaledLength + 67)
            val last = scaledLength + 66
            var position = -1
            // With no table, the start value is taken from the index and the length instead of
            // from the seed.
            if (table == null) {
                current = index + last + 1
                index++
            }
            while (true) {
                position++
                out[position] = current.toByte()
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val step = table!![index]
                index++
                current = current + step + 1
            }
        }

        @JvmStatic
        internal fun initStringTable() {
            // buildName and read take their bytes from this array.
            stringTable = byteArrayOf()
            stringTableKey = 160
        }

        @JvmStatic
        internal fun initNameTable() {
            // methodName takes its bytes from this array.
            nameTable = byteArrayOf()
            nameTableKey = 175
        }
    }
}
