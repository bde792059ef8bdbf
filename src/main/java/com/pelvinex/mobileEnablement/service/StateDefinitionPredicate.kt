/*
 * Implements an equality predicate whose evaluation also rewrites a shared record held in a static
 * field that ReflectionCache resolves. The constructor passes prepare()'s result through arityOf
 * to pick the Lambda arity, so building an instance already updates that record. invoke refreshes
 * the record and calls matches, which refreshes it again, runs Kotlin's not-null parameter check
 * on the argument and compares it with value. Each refresh either builds a record from a locally
 * mixed seed or fetches one from a reflectively loaded static method, then adds a fixed offset to
 * its long slot.
 */
package com.pelvinex.mobileEnablement.service

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.protection.runtime.CharShuffler
import com.protection.runtime.reflect.MethodTable
import com.protection.runtime.reflect.ReflectionCache
import java.lang.reflect.Field
import java.lang.reflect.Method
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda

/**
 * Predicate built by StateDefinitionBuilder.eq: holds when the argument equals [value].
 */
public class StateDefinitionPredicate(internal val value: Any?) :
    Lambda<Boolean>(arityOf(prepare())), Function1<Any?, Boolean> {

    /**
     * The answer comes only from matches(other); the work before it refreshes the shared record,
     * and the parity of the slot counters picks which branch reads it.
     */
    override fun invoke(other: Any?): Boolean {
        // slotA and slotB are companion-wide and kept below 128 by % 128; if nothing has moved
        // them since class init, slotB is 1, so _round is 82, slotA becomes 82 and the even branch
        // below is taken.
        val _round = slotB + 81
        slotA = _round % 128
        val _fields: Array<Any?>?
        if (_round % 2 != 0) {
            // A null from ReflectionCache.cached means a miss, so the name is built by
            // buildTableStringB and lookup resolves it; the result is cast to Field and read with
            // a null receiver, so every instance shares one record.
            var _fn = ReflectionCache.cached(-847116261)
            if (_fn == null) {
                val _nameOut = arrayOfNulls<Any>(1)
                buildTableStringB(0, -1, 0, _nameOut)
                _fn = ReflectionCache.lookup(
                    19 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                    (Process.myTid() shr 22).toChar(),
                    TextUtils.getOffsetBefore("", 0) + 995,
                    1764043700, false, _nameOut[0] as String, null
                )
            }
            _fields = (_fn as Field).get(null) as Array<Any?>?
            // Throws ArithmeticException whenever this branch runs
            val _trap = 62 / 0
        } else {
            // Same cache id and name as the other branch; only the platform-derived argument
            // expressions differ.
            var _fn = ReflectionCache.cached(-847116261)
            if (_fn == null) {
                val _nameOut = arrayOfNulls<Any>(1)
                buildTableStringB(0, -1, 0, _nameOut)
                _fn = ReflectionCache.lookup(
                    19 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                    (ViewConfiguration.getScrollBarSize() shr 8).toChar(),
                    995 - View.MeasureSpec.getSize(0),
                    1764043700, false, _nameOut[0] as String, null
                )
            }
            _fields = (_fn as Field).get(null) as Array<Any?>?
        }
        var _next: Array<Any?>? = null
        var _stamp = 0L
        // A null field value means no record is stored yet, which leads straight to the fallback
        // below.
        if (_fields != null) {
            val _step = slotA + 51
            slotB = _step % 128
            val _expiry: Long
            // Continuing the trace, _step is 82 + 51 = 133, slotB becomes 5, and the odd value
            // selects slot [1][0] with the no-argument call.
            if (_step % 2 == 0) {
                _expiry = (_fields[0] as LongArray)[0]
                _stamp = (MethodTable.methods[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
            } else {
                _expiry = (_fields[1] as LongArray)[0]
                _stamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            // When the stored long exceeds the value just returned, a new record is built here
            // from an IntArray seed slot and a new LongArray copied from slot [1][0], leaving the
            // old record's arrays untouched.
            if (_expiry > _stamp) {
                _next = arrayOf<Any?>(IntArray(1), longArrayOf((_fields[1] as LongArray)[0]))
                // The seed starts from this object's identity hash, mixed with fixed constants
                // through OR, NOT and multiplication; all arithmetic wraps on Int overflow.
                val _identity = System.identityHashCode(this)
                val _inverted = _identity.inv()
                val _mix = 868553004 +
                        (((0xef1467fa.toInt() or _inverted).inv() or (0xd7596041.toInt() or _inverted).inv()) * -867) +
                        (((0xef1467fa.toInt() or _identity).inv() or 0xa29804 or (0xd7596041.toInt() or _identity).inv()) * -1734) +
                        (((_identity or 0xd7fbf845.toInt()).inv() or
                                ((_inverted or 0xff5d67fb.toInt()).inv() or (0xefb6fffe.toInt() or _identity).inv())) * 867) +
                        1595012732
                // These three lines are one xorshift32 step with shifts 13, 17 and 5: a mix of 1
                // gives 8193, then 8193, then 270369, while a mix of 0 stays 0.
                val _shifted = (_mix shl 13) xor _mix
                val _folded = _shifted xor (_shifted ushr 17)
                (_next[0] as IntArray)[0] = _folded xor (_folded shl 5)
            }
        }
        // Reached when no record is stored or its long did not exceed the current value; a class
        // named by a buildTableStringC result is loaded, and its static method taking one int is
        // called with the same constant used in the local mix.
        if (_next == null) {
            _next = try {
                val _table = stringTableD!!
                val _cls = Class.forName(
                    buildTableStringC((-_table[5]).toByte().toShort(), _table[21].toShort(), (_table[21].toInt() or 0x59).toShort())
                )
                _cls.getMethod(
                    buildTableStringC((_table[0] - 1).toByte().toShort(), _table[16].toShort(), (_table[16].toInt() or 0x8b).toShort()),
                    Int::class.javaPrimitiveType
                ).invoke(null, 1595012732) as Array<Any?>
            } catch (e: Throwable) {
                // Method.invoke wraps errors in InvocationTargetException, so the cause is
                // rethrown when present, otherwise the caught throwable itself.
                throw (e.cause ?: throw e)
            }
            // In this path the stamp is the fetched record's own long, so the offset below is
            // added to that value.
            _stamp = (_next[1] as LongArray)[0]
        }
        (_next[1] as LongArray)[0] = _stamp + 4943L
        // Slot [1][0] now holds the stamp plus 4943 (a stamp of 1000 gives 5943), and this record
        // replaces the one in the static field.
        var _sink = ReflectionCache.cached(-847116261)
        if (_sink == null) {
            val _nameOut = arrayOfNulls<Any>(1)
            buildTableStringB(0, -1, 0, _nameOut)
            // TextUtils.getTrimmedLength of an empty string and Color.red(0) are both 0, so these
            // arguments are 19 and 995.
            _sink = ReflectionCache.lookup(
                19 - TextUtils.getTrimmedLength(""),
                KeyEvent.keyCodeFromString("").toChar(),
                995 - Color.red(0),
                1764043700, false, _nameOut[0] as String, null
            )
        }
        (_sink as Field).set(null, _next)
        // The boolean returned is exactly this value; matches refreshes the shared record once
        // more before comparing.
        val _result = matches(other)
        // Continuing the trace, matches leaves slotA at 74 or 120 depending on its path, giving
        // 113 or 159; both are odd, so the branch below is skipped.
        val _exit = slotA + 39
        slotB = _exit % 128
        if (_exit % 2 == 0) {
            // Throws ArithmeticException whenever this branch runs
            val _trap = 89 / 0
        }
        return _result
    }

    /**
     * Refreshes the shared record with a CPU-time seed and offset 4973, builds a parameter name
     * from two decryptString results, cuts it at a seed-derived index, checks other for null and
     * compares it with value.
     */
    fun matches(other: Any?): Boolean {
        var _fn = ReflectionCache.cached(-847116261)
        if (_fn == null) {
            val _nameOut = arrayOfNulls<Any>(1)
            buildTableStringB(0, -1, 0, _nameOut)
            _fn = ReflectionCache.lookup(
                19 - TextUtils.getTrimmedLength(""),
                (ViewConfiguration.getLongPressTimeout() shr 16).toChar(),
                995 - TextUtils.getOffsetAfter("", 0),
                1764043700, false, _nameOut[0] as String, null
            )
        }
        val _fields = (_fn as Field).get(null) as Array<Any?>?
        var _next: Array<Any?>? = null
        var _stamp = 0L
        if (_fields != null) {
            // In the trace slotB is 5 here, so _round is 74 and the even branch reads slot [1][0]
            // through the no-argument call; odd values read [1][1] instead.
            val _round = slotB + 69
            slotA = _round % 128
            val _expiry: Long
            if (_round % 2 != 0) {
                _expiry = (_fields[1] as LongArray)[1]
                _stamp = (MethodTable.methods[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
            } else {
                _expiry = (_fields[1] as LongArray)[0]
                _stamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            if (_expiry > _stamp) {
                _next = arrayOf<Any?>(IntArray(1), longArrayOf((_fields[1] as LongArray)[0]))
                // The seed base is this process's elapsed CPU time in milliseconds, truncated to
                // Int, then mixed and passed through the same xorshift32 step as in invoke.
                val _cpu = Process.getElapsedCpuTime().toInt()
                val _mix = -701788021 +
                        (((0xe6465cf1.toInt() or _cpu).inv() or 0x19988004) * 104) +
                        ((_cpu.inv() or 0x1ff9b7bf).inv() * -104) +
                        ((_cpu or 0x1fd894b5) * 104) +
                        277629617
                val _shifted = (_mix shl 13) xor _mix
                val _folded = _shifted xor (_shifted ushr 17)
                (_next[0] as IntArray)[0] = _folded xor (_folded shl 5)
            }
        }
        // Same fallback as in invoke, with other name arguments and the int 277629617, which also
        // appears in the local mix above.
        if (_next == null) {
            _next = try {
                val _table = stringTableD!!
                val _cls = Class.forName(
                    buildTableStringC(_table[86].toShort(), _table[21].toShort(), (_table[21].toInt() or 0x24).toShort())
                )
                val _negated = (-_table[5]).toByte()
                _cls.getMethod(
                    buildTableStringC((_table[0] - 1).toByte().toShort(), _negated.toShort(), (_negated.toInt() or 0x5a).toShort()),
                    Int::class.javaPrimitiveType
                ).invoke(null, 277629617) as Array<Any?>
            } catch (e: Throwable) {
                throw (e.cause ?: throw e)
            }
            _stamp = (_next[1] as LongArray)[0]
            // Only this path moves slotA at this point; with slotB at 5 it becomes 120.
            val _tick = slotB + 115
            slotA = _tick % 128
        }
        (_next[1] as LongArray)[0] = _stamp + 4973L
        // Stores the record whose long was just set to the stamp plus 4973.
        var _sink = ReflectionCache.cached(-847116261)
        if (_sink == null) {
            val _nameOut = arrayOfNulls<Any>(1)
            buildTableStringB(0, -1, 0, _nameOut)
            _sink = ReflectionCache.lookup(
                19 - (ViewConfiguration.getScrollBarFadeDuration() shr 16),
                View.MeasureSpec.getMode(0).toChar(),
                (ViewConfiguration.getLongPressTimeout() shr 16) + 995,
                1764043700, false, _nameOut[0] as String, null
            )
        }
        (_sink as Field).set(null, _next)

        // Parameter name used in the null check, assembled from two decrypted parts
        val _maxVolume = AudioTrack.getMaxVolume()
        // The sign of AudioTrack.getMaxVolume, as 1, 0 or -1, is passed as decryptString's length
        // argument for the first part.
        val _volumeSign = if (_maxVolume > 0.0f) 1 else if (_maxVolume == 0.0f) 0 else -1
        val _head = arrayOfNulls<Any>(1)
        // An empty key takes decryptString's non-null branch and yields an empty char array for
        // CharShuffler.shuffle.
        decryptString("", _volumeSign, _head)
        val _prefix = (_head[0] as String).intern()
        val _tail = arrayOfNulls<Any>(1)
        decryptString("", 1 - (ViewConfiguration.getDoubleTapTimeout() shr 16), _tail)
        val _name = _prefix + (_tail[0] as String).intern()

        // The substring start index is derived from the record's seed through wrapping Int
        // arithmetic and shifts; the final quotient must lie between 0 and the name's length or
        // substring throws StringIndexOutOfBoundsException.
        val _seed = (_next[0] as IntArray)[0]
        val _square = _seed * _seed
        val _scaled = -(377877496 * _seed)
        val _sum = ((_square or _scaled) shl 1) - (_square xor _scaled) - (-(_seed * -1976740416)).inv() - 1
        val _biased = ((_sum or 0x8b229d10.toInt()) shl 1) - (0x8b229d10.toInt() xor _sum)
        val _high = ((_biased shr 28) - 31) / 16
        val _highInc = (_high and 1) + (_high or 1)
        val _mid = _biased shr 18
        val _midAdj = ((_mid xor 0xffff8001.toInt()) + ((_mid and 0x7ffe.inv()) shl 1)) / 16384
        val _mixed = -(((_biased xor _highInc) + ((_highInc and _biased) shl 1)) xor (((_midAdj or 1) shl 1) - (_midAdj xor 1)))
        val _low = (_mixed and 7) + (_mixed or 7)
        val _top = _low shr 21
        val _topAdj = ((_top xor 0xfffff001.toInt()) + ((_top and 0xffe.inv()) shl 1)) / 2048
        val _topInc = ((_topAdj or 1) shl 1) - (_topAdj xor 1)
        // checkNotNullParameter throws when other is null, so the comparison below runs only for
        // non-null input even though the parameter type is nullable.
        Intrinsics.checkNotNullParameter(
            other,
            _name.substring(9513 / (((-((_topInc and 1) + (_topInc or 1))) and _low) * 151))
        )
        // Because other is non-null here, Kotlin's == calls other.equals(value), so the argument's
        // type decides the match.
        return other == value
    }

    /**
     * Everything in this companion is static, so all instances read and write the same counters,
     * tables, key and record.
     */
    private companion object {
        /**
         * slotA and slotB are advanced alternately by invoke and matches, each new value taken %
         * 128; only their parity chooses branches.
         */
        private var slotA = 0
        private var slotB = 0
        /**
         * counterA and counterB are stepped only inside decryptString and do not feed its output.
         */
        private var counterA = 0
        private var counterB = 0
        /**
         * Combined with a fixed mask as CharShuffler.shuffle's key and passed as the seed to every
         * per-character decode call.
         */
        private var xorKey = 0L

        private var tableSizeB = 0
        private var stringTableA: ByteArray? = null
        private var tableSizeE = 0
        private var stringTableD: ByteArray? = null
        private var tableSizeF = 0
        private var stringTableC: ByteArray? = null

        /**
         * Runs once at class initialization, before the first constructor evaluates
         * arityOf(prepare()), so the tables exist before any string builder reads them.
         */
        init {
            initTableC()
            counterA = 0
            counterB = 1
            initTableD()
            initTableA()
            slotA = 0
            slotB = 1
            xorKey = 7516160916916895541L
        }

        // Refreshes the shared state slot and returns the new state used to derive the arity
        private fun prepare(): Array<Any?> {
            // Unlike invoke and matches, this never touches slotA or slotB and always reads slot
            // [1][0] with the no-argument call.
            var _fn = ReflectionCache.cached(-847116261)
            if (_fn == null) {
                val _nameOut = arrayOfNulls<Any>(1)
                buildTableStringB(0, -1, 0, _nameOut)
                // Color.argb(0, 0, 0, 0) and MeasureSpec.getSize(0) are 0 and lastIndexOf on an
                // empty string is -1, so the arguments are 19, char 0 and 995.
                _fn = ReflectionCache.lookup(
                    19 - Color.argb(0, 0, 0, 0),
                    (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                    View.MeasureSpec.getSize(0) + 995,
                    1764043700, false, _nameOut[0] as String, null
                )
            }
            val _fields = (_fn as Field).get(null) as Array<Any?>?
            var _next: Array<Any?>? = null
            var _stamp = 0L
            if (_fields != null) {
                val _expiry = (_fields[1] as LongArray)[0]
                _stamp = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (_expiry > _stamp) {
                    _next = arrayOf<Any?>(IntArray(1), longArrayOf((_fields[1] as LongArray)[0]))
                    // The seed base is the process uid, so instances built in one process start
                    // from the same base before the xorshift32 step.
                    val _uid = Process.myUid()
                    val _inverted = _uid.inv()
                    val _mix = 622432783 +
                            (((0xe76972db.toInt() or _inverted).inv() or (_uid or 0x20fbaa9f).inv()) * 333) +
                            (((_uid or 0xe76972db.toInt()).inv() or (_inverted or 0x20fbaa9f).inv()) * 333) +
                            1151189408
                    val _shifted = (_mix shl 13) xor _mix
                    val _folded = _shifted xor (_shifted ushr 17)
                    (_next[0] as IntArray)[0] = _folded xor (_folded shl 5)
                }
            }
            if (_next == null) {
                // Fallback called with 1151189408, the same constant added in the local mix above.
                _next = try {
                    val _table = stringTableD!!
                    val _cls = Class.forName(
                        buildTableStringC(_table[75].toShort(), _table[21].toShort(), _table[5].toShort())
                    )
                    _cls.getMethod(
                        buildTableStringC((_table[0] - 1).toByte().toShort(), _table[86].toShort(), (_table[86].toInt() or 0x26).toShort()),
                        Int::class.javaPrimitiveType
                    ).invoke(null, 1151189408) as Array<Any?>
                } catch (e: Throwable) {
                    throw (e.cause ?: throw e)
                }
                _stamp = (_next[1] as LongArray)[0]
            }
            (_next[1] as LongArray)[0] = _stamp + 4972L
            // Offset 4972 is added here, against 4943 in invoke and 4973 in matches.
            var _sink = ReflectionCache.cached(-847116261)
            if (_sink == null) {
                // Color.green(0) is 0 and elapsedRealtime is positive once the device has booted,
                // so these give 19, char 0 and 995, as in the lookup above.
                val _count = Color.green(0) + 19
                val _uptime = SystemClock.elapsedRealtime()
                val _tag = ((if (_uptime < 0L) -1 else if (_uptime == 0L) 0 else 1) - 1).toChar()
                val _uptimeAgain = SystemClock.elapsedRealtime()
                val _offset = 996 - (if (_uptimeAgain < 0L) -1 else if (_uptimeAgain == 0L) 0 else 1)
                val _nameOut = arrayOfNulls<Any>(1)
                buildTableStringB(0, -1, 0, _nameOut)
                _sink = ReflectionCache.lookup(_count, _tag, _offset, 1764043700, false, _nameOut[0] as String, null)
            }
            (_sink as Field).set(null, _next)
            // The returned record is the one just stored, so arityOf sees the fresh seed.
            return _next
        }

        /**
         * Derives the Lambda arity from the record's int seed alone through wrapping multiply, add
         * and shift steps.
         */
        private fun arityOf(key: Array<Any?>): Int {
            val _seed = (key[0] as IntArray)[0]
            val _res = _seed * _seed - (-(1818791189 * _seed)).inv() - 1 - (-(_seed * -695648721)).inv() - 1
            val _sum = (_res and 0xd9db3a84.toInt()) + (0xd9db3a84.toInt() or _res)
            val _high = ((_sum shr 15) - 262143) / 131072
            val _highInc = ((_high or 1) shl 1) - (_high xor 1)
            val _top = _sum shr 29
            val _topAdj = ((_top xor 0xfffffff1.toInt()) + ((_top and 0xe.inv()) shl 1)) / 8
            val _mixed = -(((_sum xor _highInc) + ((_highInc and _sum) shl 1)) xor (((_topAdj or 1) shl 1) - (_topAdj xor 1)))
            val _plusFour = (_mixed xor 4) + ((_mixed and 4) shl 1)
            val _upper = ((_plusFour shr 16) - 131071) / 65536
            // The arity is 3200 divided by 800 times a masked value, so a masked value of 1 gives
            // 4 and 2 gives 2.
            return 3200 / (((-(((_upper or 1) shl 1) - (_upper xor 1) + 1)) and _plusFour) * 800)
        }

        /**
         * CharShuffler.shuffle builds a char buffer, each char from index 4 on is replaced by a
         * reflective static call's result, and the first four are left out of the output.
         */
        private fun decryptString(key: String?, length: Int, outputArray: Array<Any?>) {
            val _buf: CharArray?
            if (key != null) {
                val _step = counterA + 5
                counterB = _step % 128
                _buf = key.toCharArray()
            } else {
                _buf = null
            }
            val _state = CharShuffler()
            val _shuffled = CharShuffler.shuffle(xorKey xor 0x32793fc4f1b20554L, _buf, length)
            // Starting at 4 keeps indices 0 to 3 as the partners read through cursor % 4.
            _state.cursor = 4
            while (_state.cursor < _shuffled.size) {
                val _step = counterB + 25
                counterA = _step % 128
                _state.base = _state.cursor - 4
                val _position = _state.cursor
                // Each char is XORed with its partner at cursor % 4, so index 6 pairs with index
                // 2; the decode call also receives base = cursor - 4 and xorKey.
                val _mixed = (_shuffled[_state.cursor].code xor _shuffled[_state.cursor % 4].code).toLong()
                val _offset = _state.base.toLong()
                val _seed = xorKey
                val _decoded = try {
                    var _fn = ReflectionCache.cached(958091084)
                    if (_fn == null) {
                        // TextUtils.indexOf on an empty string returns -1, so the first argument
                        // is 19; the lookup expects a method taking three longs whose result is
                        // cast to Char.
                        _fn = ReflectionCache.lookup(
                            18 - TextUtils.indexOf("", '0', 0),
                            (60169 - TextUtils.indexOf("", "", 0)).toChar(),
                            View.MeasureSpec.makeMeasureSpec(0, 0) + 238,
                            -1648595741, false, buildTableStringA(0, -1, 0),
                            arrayOf<Class<*>?>(Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                        )
                    }
                    (_fn as Method).invoke(null, _mixed, _offset, _seed) as Char
                } catch (e: Throwable) {
                    throw (e.cause ?: throw e)
                }
                _shuffled[_position] = _decoded
                try {
                    // Called with state twice; the loop condition reads only state.cursor, which
                    // nothing else here changes, so the loop ends only if this call advances it.
                    var __method = ReflectionCache.cached(-1903242130)
                    if (__method == null) {
                        __method = ReflectionCache.lookup(
                            18 - TextUtils.indexOf("", '0', 0, 0),
                            (64013 - ((Process.getThreadPriority(0) + 20) shr 6)).toChar(),
                            TextUtils.indexOf("", '0') + 1095,
                            707393473, false, buildTableStringA(0, -1, 1),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (__method as Method).invoke(null, _state, _state)
                } catch (e: Throwable) {
                    throw (e.cause ?: throw e)
                }
            }
            // Length is size - 4, so a 4-char buffer yields an empty string.
            outputArray[0] = String(_shuffled, 4, _shuffled.size - 4)
        }

        /**
         * Builds x * 2 + 1 ISO-8859-1 bytes: the first is 71 - z and each next adds stringTableC[y
         * + 5], then [y + 6], and so on; with x = 0 the table is never indexed.
         */
        private fun buildTableStringA(x: Int, y: Byte, z: Int): String {
            val _table = stringTableC
            var _value = 71 - z
            val _last = x * 2
            var _base = y + 4
            val _buffer = ByteArray(_last + 1)
            var _index = -1
            // Without a table the first byte becomes y + 4 + x * 2 instead.
            if (_table == null) {
                _value = _base + _last
            }
            while (true) {
                _index++
                _buffer[_index] = _value.toByte()
                if (_index == _last) return String(_buffer, Charsets.ISO_8859_1)
                _base++
                _value = _table!![_base] + _value
            }
        }

        /**
         * Writes x * 2 + 1 ISO-8859-1 bytes to outputArray[0]: the first is 100 - 3 * y and each
         * next subtracts stringTableA bytes from index tableBase + 5 on; with x = 0 the table is
         * not indexed.
         */
        private fun buildTableStringB(x: Short, tableBase: Short, y: Byte, outputArray: Array<Any?>) {
            val _last = x * 2
            val _table = stringTableA
            var _base = tableBase + 4
            var _key = 100 - y * 3
            val _buffer = ByteArray(_last + 1)
            if (_table == null) {
                _key = -_base + _key
            }
            var _index = 0
            while (true) {
                _buffer[_index] = _key.toByte()
                _base++
                if (_index == _last) {
                    outputArray[0] = String(_buffer, Charsets.ISO_8859_1)
                    return
                }
                _index++
                _key = -_table!![_base] + _key
            }
        }

        /**
         * Produces 54 - s1 bytes: the first is s2 + 97 and each next adds stringTableD[s3 + 5 + i]
         * - 1, so s1 = 53 gives a one-byte string.
         */
        private fun buildTableStringC(s1: Short, s2: Short, s3: Short): String {
            var _key = s2 + 97
            var _base = s3 + 4
            val _table = stringTableD
            val _buffer = ByteArray(54 - s1)
            val _last = 53 - s1
            // Without a table the first byte shifts by s3 + 3.
            if (_table == null) {
                _key = _key + _base - 1
            }
            var _index = 0
            while (true) {
                _buffer[_index] = _key.toByte()
                _base++
                if (_index == _last) return String(_buffer, Charsets.ISO_8859_1)
                _key = _key + _table!![_base] - 1
                _index++
            }
        }

        /**
         * Called from the companion init before any builder reads stringTableA.
         */
        private fun initTableA() {
            stringTableA = ByteArray(0)
            tableSizeB = 223
        }

        private fun initTableD() {
            stringTableD = ByteArray(0)
            tableSizeE = 35
        }

        private fun initTableC() {
            stringTableC = ByteArray(0)
            tableSizeF = 43
        }
    }
}
