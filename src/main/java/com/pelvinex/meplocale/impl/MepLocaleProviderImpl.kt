/*
 * Implements MepLocaleProvider by delegating each query to getMepLocaleManager(), but first
 * refreshing a shared state array kept in a static field that ReflectionCache resolves under one
 * key. The constructor and every member run the same sequence. They look up the field, resolving
 * it from a decoded name on a cache miss, and read the saved array. If its expiry is still ahead
 * of the clock from MethodTable, they keep its stamp and add a freshly mixed int; otherwise they
 * build a new array through a reflectively named static method. The stamp is then advanced by a
 * fixed step and the array written back before any delegate call. The companion holds the byte
 * data for building names and two counters that the members update in turn.
 */
package com.pelvinex.meplocale.impl

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import com.pelvinex.meplocale.MepLocaleProvider
import com.pelvinex.meplocale.model.SupportedLocale
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Locale
import java.util.Random

class MepLocaleProviderImpl : MepLocaleProvider {

    /**
     * Runs once per instance and leaves the shared state with its stamp pushed forward by 4964;
     * unlike the members it does not touch the opaque counters.
     */
    init {
        // Refresh the protection state kept in the runtime's static field.
        var stateField = ReflectionCache.get(-847116261)
        // A null lookup means the field is not cached yet. resolve then builds it from a decoded
        // name and numeric arguments computed from platform calls rather than literals.
        if (stateField == null) {
            val length = Color.green(0) + 19
            val key = Color.alpha(0).toChar()
            val offset = 995 - TextUtils.indexOf("", "", 0, 0)
            val zero: Byte = 0
            val zeroCopy: Byte = zero
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zeroCopy.toShort(), zeroCopy.toShort(), fieldName)
            stateField = ReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
        }
        // The field is static, so get(null) reads it. A null result means no state has been stored
        // yet, and control goes straight to the creation path below.
        val saved = (stateField as Field).get(null) as Array<Any?>?
        var current = 0L
        var state: Array<Any?>? = null
        if (saved != null) {
            // Slot 1 of the state is a LongArray whose first element is the expiry stamp, and slot
            // 0 is a one-element IntArray.
            val expiry = (saved[1] as LongArray)[0]
            // MethodTable.methods[0] is invoked as a static method with no arguments and cast to
            // Long. Its result is both the clock compared with the expiry and the base for the
            // next stamp.
            current = (MethodTable.methods[0] as Method).invoke(null) as Long
            // Only a state whose expiry is strictly after the clock is reused. A new two-slot
            // array copies the old stamp and gets a new int in slot 0, so the array read from the
            // field is not modified.
            if (expiry > current) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val stamps = LongArray(1)
                fresh[1] = stamps
                stamps[0] = (saved[1] as LongArray)[0]
                val priority = Thread.currentThread().priority
                // The thread priority is combined with constants into one int, which only seeds
                // the shift steps that follow.
                val mixed = ((priority or 0x1ad65fd2).inv() or 0x1ebbd7f1) * 56 + 1770979963 +
                        ((priority.inv() or 0x1ebbd7f1).inv() or 0x1ad65fd2) * 56 - 619058405
                // These three lines are the xorshift steps 13, 17 and 5. Starting from mixed = 1,
                // shifted is 8193, its 17-bit right shift is 0 so folded stays 8193, and the
                // stored value is 8193 xor 262176 = 270369.
                val shifted = mixed shl 13 xor mixed
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                state = fresh
            }
        }
        // Reached when no state was saved or its expiry is not after the clock. A new state is
        // obtained from a static method whose class and method names are decoded from
        // reflectionNameData.
        if (state == null) {
            state = try {
                val args = arrayOf<Any?>(-619058405)
                val names = reflectionNameData
                val length = names!![5]
                val seed = names[47]
                val className = arrayOfNulls<Any>(1)
                // The third argument ors the seed byte with a constant, so different members can
                // start at different offsets in the same byte data.
                decodeReflectionName(length, seed, (seed.toInt() or 0x98).toShort().toInt(), className)
                val holder = Class.forName(className[0] as String)
                val methodLength = names[209]
                val methodSeed = names[21]
                val methodName = arrayOfNulls<Any>(1)
                decodeReflectionName(methodLength, methodSeed, (methodSeed.toInt() or 0x66).toShort().toInt(), methodName)
                // The target method takes a single primitive int, passed through args, and its
                // result is cast to the two-slot state array.
                holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (throwable: Throwable) {
                // Reflective calls wrap exceptions thrown by the target in an
                // InvocationTargetException. Rethrowing the cause when present surfaces the
                // target's own error instead of the wrapper.
                throw throwable.cause ?: throwable
            }
            // For a newly created state, the base for the next stamp is the state's own stamp, not
            // the clock.
            current = (state[1] as LongArray)[0]
        }
        // The stamp becomes base plus a fixed step, and each member uses its own step (4964, 5046,
        // 5031, 4918). On the reuse path this is the clock plus the step, for example a clock of
        // 1000 gives 5964 here.
        val next = current + 4964L
        (state[1] as LongArray)[0] = next
        // The same cache key as the read is looked up again. A miss resolves the field with
        // arguments from other platform calls but the same decoded name, so the write-back targets
        // the field that was read.
        var targetField = ReflectionCache.get(-847116261)
        if (targetField == null) {
            val length = 19 - KeyEvent.normalizeMetaState(0)
            val threadTime = SystemClock.currentThreadTimeMillis()
            val key = (1 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)).toChar()
            val friction = ViewConfiguration.getScrollFriction()
            val offset = 996 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)
            val zero: Byte = 0
            val zeroCopy: Byte = zero
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zeroCopy.toShort(), zeroCopy.toShort(), fieldName)
            targetField = ReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
        }
        (targetField as Field).set(null, state)
    }

    /**
     * Refreshes the shared state as the constructor does, with a step of 5046, and then returns
     * the manager's locale.
     */
    override val locale: Locale
        get() {
            var stateField = ReflectionCache.get(-847116261)
            if (stateField == null) {
                val length = TextUtils.indexOf("", "", 0, 0) + 19
                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val key = ((if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) - 1).toChar()
                val offset = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 995
                val zero: Byte = 0
                val zeroCopy: Byte = zero
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(zero, zeroCopy.toShort(), zeroCopy.toShort(), fieldName)
                stateField = ReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
            }
            val saved = (stateField as Field).get(null) as Array<Any?>?
            var current = 0L
            var state: Array<Any?>? = null
            if (saved != null) {
                // The counters start at 0 and 1, and each update writes one counter as the other
                // plus a constant, modulo 128. A first call here computes 0 + 29 = 29 and stores
                // it in opaqueToggle.
                val step = opaqueCounter + 29
                opaqueToggle = step % 128
                val expiry = (saved[1] as LongArray)[0]
                current = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > current) {
                    val fresh = arrayOfNulls<Any>(2)
                    fresh[0] = IntArray(1)
                    val stamps = LongArray(1)
                    fresh[1] = stamps
                    stamps[0] = (saved[1] as LongArray)[0]
                    // The identity hash of this provider seeds the mix here, so two provider
                    // instances produce different slot-0 values.
                    val identity = System.identityHashCode(this)
                    val inverted = identity.inv()
                    val mixed = 1410978555 +
                            ((0xfe6bc7ff.toInt() or identity).inv() or (inverted or 0xeff6fcbe.toInt()).inv()) * 920 +
                            ((0xd80b037d.toInt() or inverted).inv() or 0x1943800) * 920 +
                            ((identity or 0xeff6fcbe.toInt()).inv() or
                                    ((0xfe6bc7ff.toInt() or inverted).inv() or (0xd99f3b7d.toInt() or identity).inv())) * 920 -
                            1307057019
                    val shifted = mixed shl 13 xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                    state = fresh
                }
            }
            if (state == null) {
                // In this getter the second counter update happens only on the creation path,
                // before the reflective call.
                val step = opaqueToggle + 5
                opaqueCounter = step % 128
                state = try {
                    val args = arrayOf<Any?>(-1307057019)
                    val names = reflectionNameData
                    val length = names!![43]
                    val seed = names[47]
                    val className = arrayOfNulls<Any>(1)
                    decodeReflectionName(length, seed, (seed.toInt() or 0x64).toShort().toInt(), className)
                    val holder = Class.forName(className[0] as String)
                    val methodLength = names[209]
                    val methodSeed = names[97]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeReflectionName(methodLength, methodSeed, (methodSeed.toInt() or 0x32).toShort().toInt(), methodName)
                    holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (throwable: Throwable) {
                    throw throwable.cause ?: throwable
                }
                current = (state[1] as LongArray)[0]
            }
            val next = current + 5046L
            (state[1] as LongArray)[0] = next
            var targetField = ReflectionCache.get(-847116261)
            if (targetField == null) {
                val length = 19 - TextUtils.indexOf("", "")
                val key = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
                val offset = (android.os.Process.myPid() shr 22) + 995
                val zero: Byte = 0
                val zeroCopy: Byte = zero
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(zero, zeroCopy.toShort(), zeroCopy.toShort(), fieldName)
                targetField = ReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
            }
            (targetField as Field).set(null, state)
            // Delegation happens only after the state is written back, so an exception while
            // refreshing state propagates before the manager is consulted.
            return getMepLocaleManager().locale
        }

    /**
     * Runs the same refresh with a step of 5031, then lets the manager resolve the locale for
     * sdkName.
     */
    override fun getLocaleForSdk(sdkName: String): Locale {
        var stateField = ReflectionCache.get(-847116261)
        if (stateField == null) {
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val length = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 19
            val key = (48 - AndroidCharacter.getMirror('0').code).toChar()
            val offset = 995 - TextUtils.getOffsetAfter("", 0)
            val zero: Byte = 0
            val zeroCopy: Byte = zero
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zeroCopy.toShort(), zeroCopy.toShort(), fieldName)
            stateField = ReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
        }
        val saved = (stateField as Field).get(null) as Array<Any?>?
        var current = 0L
        var state: Array<Any?>? = null
        if (saved != null) {
            // step is opaqueToggle + 83, and its parity picks which branch reads the expiry and
            // calls the clock. With opaqueToggle still at its initial 1, step is 84, so the even
            // branch runs: it reads element 0 and calls the clock with no arguments.
            val step = opaqueToggle + 83
            opaqueCounter = step % 128
            val expiry: Long
            if (step % 2 != 0) {
                expiry = (saved[1] as LongArray)[1]
                current = (MethodTable.methods[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
            } else {
                expiry = (saved[1] as LongArray)[0]
                current = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            if (expiry > current) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val stamps = LongArray(1)
                fresh[1] = stamps
                stamps[0] = (saved[1] as LongArray)[0]
                // The calling thread's id from Process.myTid seeds the mix, so the stored int
                // depends on which thread asks.
                val threadId = android.os.Process.myTid()
                val inverted = threadId.inv()
                val mixed = 1984211958 +
                        ((0xde184917.toInt() or inverted).inv() or (0x37efb6fb or threadId).inv()) * -831 +
                        (0xdfbac9df.toInt() or threadId).inv() * -1662 +
                        ((threadId or 0x21e7b6e8).inv() or
                                ((inverted or 0xe8557f24.toInt()).inv() or (0x17aa80db or threadId).inv())) * 831 +
                        1623536787
                val shifted = mixed shl 13 xor mixed
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                state = fresh
            }
        }
        if (state == null) {
            val step = opaqueCounter + 69
            opaqueToggle = step % 128
            state = try {
                val args = arrayOf<Any?>(1623536787)
                val names = reflectionNameData
                val length = names!![43]
                val seed = names[47]
                val className = arrayOfNulls<Any>(1)
                decodeReflectionName(length, seed, (seed.toInt() or 0x31).toShort().toInt(), className)
                val holder = Class.forName(className[0] as String)
                val methodLength = names[209]
                val methodSeed = names[5]
                // Unlike the constructor and the locale getter, this member takes the method
                // offset straight from a data byte instead of or-ing the seed with a constant.
                val methodOffset: Short = names[21].toShort()
                val methodName = arrayOfNulls<Any>(1)
                decodeReflectionName(methodLength, methodSeed, methodOffset.toInt(), methodName)
                holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (throwable: Throwable) {
                throw throwable.cause ?: throwable
            }
            current = (state[1] as LongArray)[0]
        }
        // The same stamp arithmetic as the other members, with this member's step of 5031.
        val next = current + 5031L
        (state[1] as LongArray)[0] = next
        var targetField = ReflectionCache.get(-847116261)
        if (targetField == null) {
            val length = 18 - ExpandableListView.getPackedPositionChild(0L)
            val key = KeyEvent.getDeadChar(0, 0).toChar()
            val offset = MotionEvent.axisFromString("") + 996
            val zero: Byte = 0
            val zeroCopy: Byte = zero
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zeroCopy.toShort(), zeroCopy.toShort(), fieldName)
            targetField = ReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
        }
        (targetField as Field).set(null, state)
        return getMepLocaleManager().getLocaleForSdk(sdkName)
    }

    /**
     * Runs the same refresh with a step of 4918, then returns the manager's supported locales.
     */
    override fun getSupportedLocalesForSdk(): List<SupportedLocale> {
        var stateField = ReflectionCache.get(-847116261)
        if (stateField == null) {
            val length = (ViewConfiguration.getLongPressTimeout() shr 16) + 19
            val key = (-1 - ExpandableListView.getPackedPositionChild(0L)).toChar()
            val offset = 995 - Color.blue(0)
            val zero: Byte = 0
            val zeroCopy: Byte = zero
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zeroCopy.toShort(), zeroCopy.toShort(), fieldName)
            stateField = ReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
        }
        val saved = (stateField as Field).get(null) as Array<Any?>?
        var current = 0L
        var state: Array<Any?>? = null
        if (saved != null) {
            val step = opaqueCounter + 61
            opaqueToggle = step % 128
            val expiry = (saved[1] as LongArray)[0]
            current = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > current) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val stamps = LongArray(1)
                fresh[1] = stamps
                stamps[0] = (saved[1] as LongArray)[0]
                // A new java.util.Random value seeds the mix, so slot 0 differs between calls even
                // on the same thread.
                val random = Random().nextInt()
                val inverted = random.inv()
                val combined = (0xd1f892d6.toInt() or inverted).inv() or 0x24052521 or (0xb8aca9a or inverted).inv()
                val mixed = -1261380267 + ((random or 0xfe777d6d.toInt()).inv() or combined) * 590 + combined * -1180 +
                        ((0xf4753565.toInt() or inverted).inv() or (inverted or 0x2e076d29).inv()) * 590 + 1486652263
                val shifted = mixed shl 13 xor mixed
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                state = fresh
            }
        }
        if (state == null) {
            state = try {
                val args = arrayOf<Any?>(1486652263)
                val names = reflectionNameData
                val length = names!![21]
                val seed = names[47]
                val className = arrayOfNulls<Any>(1)
                // The class-name offset here is the length byte itself.
                decodeReflectionName(length, seed, length.toShort().toInt(), className)
                val holder = Class.forName(className[0] as String)
                val methodLength = names[209]
                val methodSeed = names[5]
                val methodOffset: Short = names[21].toShort()
                val methodName = arrayOfNulls<Any>(1)
                decodeReflectionName(methodLength, methodSeed, methodOffset.toInt(), methodName)
                holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (throwable: Throwable) {
                throw throwable.cause ?: throwable
            }
            current = (state[1] as LongArray)[0]
            // Here the counter update follows the reflective call, so it is skipped when that call
            // throws.
            val step = opaqueToggle + 113
            opaqueCounter = step % 128
        }
        val next = current + 4918L
        (state[1] as LongArray)[0] = next
        var targetField = ReflectionCache.get(-847116261)
        if (targetField == null) {
            val length = 19 - ExpandableListView.getPackedPositionType(0L)
            val minVolume = AudioTrack.getMinVolume()
            val key = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
            val offset = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 995
            val zero: Byte = 0
            val zeroCopy: Byte = zero
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zeroCopy.toShort(), zeroCopy.toShort(), fieldName)
            targetField = ReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
        }
        (targetField as Field).set(null, state)
        return getMepLocaleManager().supportedLocales
    }

    companion object {
        /**
         * Delta bytes read by decodeFieldName, assigned by initFieldNames.
         */
        private var fieldNameData: ByteArray? = null

        private var fieldNameKey = 0

        /**
         * Byte data shared by decodeReflectionName and the members, which read name lengths, seeds
         * and offsets from fixed indices into it.
         */
        private var reflectionNameData: ByteArray? = null

        private var reflectionNameKey = 0

        /**
         * opaqueCounter and opaqueToggle are updated in alternation by the members. Each update
         * stores the other counter plus a constant, modulo 128.
         */
        private var opaqueCounter = 0

        private var opaqueToggle = 0

        /**
         * Runs before any instance code, so the name data exist before the first constructor
         * decodes a name; the counters then start at 0 and 1.
         */
        init {
            initReflectionNames()
            initFieldNames()
            opaqueCounter = 0
            opaqueToggle = 1
        }

        // Decodes the name of the runtime field that holds the protection state.
        private fun decodeFieldName(count: Byte, start: Short, offset: Short, out: Array<Any?>) {
            // The output has 1 - 2*count bytes, and the loop stops at index last = -2*count. The
            // first byte is 100 - 4*start, and each later byte is the previous one minus the next
            // delta, read from index 4 - 2*offset onward.
            val data = fieldNameData
            var value = 100 - start * 4
            val doubled = count * 2
            var index = 4 - offset * 2
            val bytes = ByteArray(1 - doubled)
            val last = 0 - doubled
            var position: Int
            // Without data, the starting byte is derived from last and the start index instead of
            // from start.
            if (data == null) {
                value = last + -index
                index++
                position = 0
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // Latin-1 maps every byte to the char with the same low byte.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val delta = data!![index]
                position++
                value += -delta
                index++
            }
        }

        // Decodes the class and method names used to create a new protection state.
        private fun decodeReflectionName(length: Byte, seed: Byte, offset: Int, out: Array<Any?>) {
            // The output has 56 - length bytes, ending at index last = 55 - length. The first byte
            // is 101 - seed; the read index starts at 157 - offset and is incremented before each
            // read, and each later byte is the previous one minus the delta plus 1. For example, a
            // seed of 1 and deltas 3 and 1 give bytes 100, 98, 98.
            val data = reflectionNameData
            var value = 101 - seed
            var index = 157 - offset
            val bytes = ByteArray(56 - length)
            val last = 55 - length
            var position: Int
            // Without data, the starting byte is shifted down by last minus 1 instead.
            if (data == null) {
                position = 0
                value = value + -last + 1
            } else {
                position = 0
            }
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    // Latin-1 maps every byte to the char with the same low byte.
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                index++
                val delta = data!![index]
                position++
                value = value + -delta + 1
            }
        }

        /**
         * Assigns the field-name data and key. It is called once from the companion initializer,
         * after initReflectionNames.
         */
        private fun initFieldNames() {
            fieldNameData = byteArrayOf()
            fieldNameKey = 165
        }

        /**
         * Assigns the reflection-name data and key, which the members index before any decoding
         * happens.
         */
        private fun initReflectionNames() {
            reflectionNameData = byteArrayOf()
            reflectionNameKey = 156
        }
    }
}
