/*
 * Holds five card values: an id, optional metadata, optional payment instrument details, a
 * confirmation string and a display-expiry string. Gson builds instances through the class-level
 * @JsonAdapter hook. The constructor, the five accessors, component1 to component5, copy,
 * toString, hashCode, equals and copy$default each contain the same refresh block. That block
 * finds one static field through ReflectionCache, reads the Object[] ticket stored there, renews
 * it or fetches a replacement, moves its stored time forward by a fixed amount and writes it back.
 * The companion object holds the name tables, key chars and two branch counters that these blocks
 * read and update, and its init block fills them when the class loads.
 */
package com.pelvinex.mobileEnablement.validatePayloadService.model

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.media.AudioTrack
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
import com.protection.runtime.IndexCursor
import com.protection.runtime.reflect.MethodTable
import com.protection.runtime.reflect.ReflectionCache
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Random

@JsonAdapter(CardInfoDeserializer::class)
class CardInfo @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
) constructor(
        vdeCardId: String,
        cardMetadata: CardMetadata?,
        paymentInstrument: PaymentInstrumentDetails?,
        confirmation: String?,
        cardDisplayExpiresInSec: String?
) {
        // Values live in private fields; every public accessor refreshes the shared state ticket first.
        private val _vdeCardId: String
        /**
         * Nullable; hashCode adds 0 for it when it is null, and equals compares it with Kotlin's
         * null-aware !=.
         */
        private val _cardMetadata: CardMetadata?
        private val _paymentInstrument: PaymentInstrumentDetails?
        private val _confirmation: String?
        private val _cardDisplayExpiresInSec: String?

        init {
                // Every refresh block uses cache key -847116261, both for the read at the start
                // and for the write at the end, so all of them read and replace the same static
                // field. The resolve branch below runs only when the cache has no entry for that
                // key yet.
                var stateField = ReflectionCache.lookup(-847116261)
                if (stateField == null) {
                        // The platform calls here return fixed values for these arguments.
                        // View.combineMeasuredStates(0, 0) ORs its two arguments, giving 0, so
                        // length = 19. ExpandableListView.getPackedPositionType(0L) reports the
                        // group type, 0, so offset = 995. The same pair, 19 and 995, comes out of
                        // every other resolve branch in this class as well.
                        val length = 19 - View.combineMeasuredStates(0, 0)
                        val key = TextUtils.getCapsMode("", 0, 0).toChar()
                        val offset = ExpandableListView.getPackedPositionType(0L) + 995
                        val zero: Byte = 0
                        // zero - 1 narrowed to a byte gives -1, and (minusOne + 1) brings it back
                        // to 0. So decodeFieldName is called with start 0, offset -1 and value 0,
                        // the same triple used in every refresh block.
                        val minusOne = (zero - 1).toByte()
                        val fieldName = arrayOfNulls<Any>(1)
                        // With start 0, decodeFieldName sizes its output to one byte and returns
                        // before it reads its table. The field name is therefore fixed by the
                        // value argument alone.
                        decodeFieldName(zero, minusOne.toShort(), (minusOne + 1).toByte().toInt(), fieldName)
                        // Resolves the static field from the length, key, offset, the constant
                        // 1764043700 and the decoded name. The null last argument means no
                        // parameter types are given, which fits a field lookup. The result is used
                        // as a java.lang.reflect.Field.
                        stateField = ReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
                }
                // The field is static, so get takes null as its receiver. A null result means no
                // ticket has been stored yet, and the refresh then goes straight to the fallback
                // branch.
                val state = (stateField as Field).get(null) as Array<Any?>?
                var now = 0L
                var ticket: Array<Any?>? = null
                if (state != null) {
                        // A stored ticket has the same layout that is built below: slot 0 holds an
                        // IntArray and slot 1 holds a LongArray whose element 0 is the time limit
                        // compared here.
                        val expiry = (state[1] as LongArray)[0]
                        // MethodTable.methods[0] is called as a static method with no arguments,
                        // and its result is taken as a Long. That Long is the current time that
                        // the stored limit is compared against.
                        now = (MethodTable.methods[0] as Method).invoke(null) as Long
                        // The comparison is strict, so a limit equal to the current time counts as
                        // expired. An expired ticket leaves the local ticket null, and the
                        // fallback branch then fetches a new one.
                        if (expiry > now) {
                                // A fresh two-slot ticket: an IntArray(1) for the token and a
                                // LongArray(1) for the time. It is never the stored array itself,
                                // so the stored ticket stays untouched until the write at the end.
                                ticket = arrayOfNulls(2)
                                ticket[0] = IntArray(1)
                                val times = LongArray(1)
                                ticket[1] = times
                                // Copies the stored limit into the fresh ticket. The code re-reads
                                // state[1] instead of reusing expiry, so any change to state
                                // between the two reads would be carried over.
                                val storedExpiry = (state[1] as LongArray)[0]
                                times[0] = storedExpiry
                                // The token seed mixes a fresh Random value, bit-inverted, with
                                // fixed masks through OR, NOT and multiplication. Each call
                                // therefore starts the scramble below from a different int.
                                val noise = Random().nextInt().inv()
                                val seed = 2048344262 + ((0xcfb2d75a.toInt() or noise).inv() or 0xf6baf0e1.toInt()) * -933 +
                                        ((noise or 0xf6baf0e1.toInt()).inv() or 0x900071a) * 933 + 1253506545
                                // Applies xorshift steps of 13 left, 17 unsigned right and 5 left.
                                // Seed 1 gives mixed = 8193, spread = 8193 (8193 >>> 17 is 0),
                                // token = 8193 xor 262176 = 270369. Kotlin Int arithmetic wraps
                                // silently, so large seeds overflow without error.
                                val mixed = (seed shl 13) xor seed
                                val spread = mixed xor (mixed ushr 17)
                                (ticket[0] as IntArray)[0] = spread xor (spread shl 5)
                        }
                }
                // This branch runs when no ticket was stored or the stored one has expired. It
                // replaces the ticket with the Object[] returned by a static int-taking method,
                // found by name at run time.
                if (ticket == null) {
                        ticket = try {
                                // The single Int argument passed to that method. In most refresh
                                // blocks the same constant also ends the seed sum, but here it
                                // differs from that sum's last term.
                                val args = arrayOf<Any?>(554042545)
                                // The !! turns an uninitialised table into a NullPointerException
                                // here, and that exception then reaches the catch below like any
                                // other failure. Bytes 48 and 21 supply the start and the shift
                                // for decodeName.
                                val table = nameBytes!!
                                val start = table[48].toShort()
                                val shift = table[21]
                                val className = arrayOfNulls<Any>(1)
                                // The count is the start byte with 0x33 ORed in, so it is always
                                // at least 51 when the byte is non-negative. decodeName produces
                                // count + 1 bytes.
                                decodeName(start, (start.toInt() or 0x33).toByte(), shift.toInt(), className)
                                // Class.forName loads and initialises the named class, so that
                                // class's static initialiser runs on the first fallback.
                                val holder = Class.forName(className[0] as String)
                                // nameBase is 179 after initNames, and 179 and 0x7f = 51. That
                                // value becomes the start index for the method name.
                                val start2 = (nameBase and 0x7f).toShort()
                                val count2 = table[48]
                                val shift2 = table[13]
                                val methodName = arrayOfNulls<Any>(1)
                                decodeName(start2, count2, shift2.toInt(), methodName)
                                // getMethod finds only public methods taking a single primitive
                                // int. invoke with a null receiver works only for a static method,
                                // and the result is cast to Object[] to become the new ticket.
                                holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                        } catch (error: Throwable) {
                                // Reflection wraps the invoked method's own exception in
                                // InvocationTargetException. Rethrowing the cause, when it has
                                // one, lets callers see the original exception. Other throwables
                                // without a cause, such as ClassNotFoundException, are rethrown as
                                // they are.
                                val cause = error.cause
                                if (cause != null) {
                                        throw cause
                                }
                                throw error
                        }
                        // On the fallback path, "now" comes from the returned ticket's own time
                        // slot rather than from MethodTable. The new limit below is then based on
                        // that value.
                        now = (ticket[1] as LongArray)[0]
                }
                // The new limit is now + 4954; for example, now = 1000 gives 5954. The increment
                // differs slightly from method to method, so the refresh that ran last decides how
                // far the limit reaches.
                val expiresAt = now + 4954L
                (ticket[1] as LongArray)[0] = expiresAt
                // The second lookup uses the same key. After the first block has resolved the
                // field, it returns the same Field, so the write below lands where the read above
                // came from.
                var targetField = ReflectionCache.lookup(-847116261)
                if (targetField == null) {
                        val child = ExpandableListView.getPackedPositionForChild(0, 0)
                        // getPackedPositionForChild sets the top bit of the packed long, so the
                        // value is negative. The sign term is then -1, and length = 18 + 1 = 19,
                        // matching the first block.
                        val length = 18 - (if (child < 0L) -1 else if (child == 0L) 0 else 1)
                        val key = View.resolveSize(0, 0).toChar()
                        // Color.rgb(0, 0, 0) is opaque black, 0xff000000, which is -16777216 as an
                        // Int. Adding 16778211 gives 995.
                        val offset = Color.rgb(0, 0, 0) + 16778211
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val fieldName = arrayOfNulls<Any>(1)
                        decodeFieldName(zero, minusOne.toShort(), (minusOne + 1).toByte().toInt(), fieldName)
                        targetField = ReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
                }
                (targetField as Field).set(null, ticket)
                // Fields are assigned only after the refresh succeeds. If any reflective step
                // throws, construction fails and no instance exists.
                this._vdeCardId = vdeCardId
                this._cardMetadata = cardMetadata
                this._paymentInstrument = paymentInstrument
                this._confirmation = confirmation
                this._cardDisplayExpiresInSec = cardDisplayExpiresInSec
        }

        val vdeCardId: String
                get() {
                        // branchCounter and branchToggle feed each other through additions modulo
                        // 128. With branchCounter 0, step is 117 and branchToggle becomes 117.
                        // Their values only choose which branches later methods take, so the order
                        // of calls across instances changes those choices.
                        val step = branchCounter + 117
                        branchToggle = step % 128
                        var stateField = ReflectionCache.lookup(-847116261)
                        if (stateField == null) {
                                val friction = ViewConfiguration.getScrollFriction()
                                // getScrollFriction returns a positive default, so the sign term
                                // is 1 and length = 19. Color.alpha(0) is 0, and indexOf on an
                                // empty string returns -1, so offset = 995.
                                val length = 20 - (if (friction > 0.0F) 1 else if (friction == 0.0F) 0 else -1)
                                val key = Color.alpha(0).toChar()
                                val offset = 994 - TextUtils.indexOf("", '0', 0)
                                val zero: Byte = 0
                                val minusOne = (zero - 1).toByte()
                                val fieldName = arrayOfNulls<Any>(1)
                                decodeFieldName(zero, minusOne.toShort(), (minusOne + 1).toByte().toInt(), fieldName)
                                stateField = ReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
                        }
                        val state = (stateField as Field).get(null) as Array<Any?>?
                        var now = 0L
                        var ticket: Array<Any?>? = null
                        if (state != null) {
                                val expiry = (state[1] as LongArray)[0]
                                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                                if (expiry > now) {
                                        ticket = arrayOfNulls(2)
                                        ticket[0] = IntArray(1)
                                        val times = LongArray(1)
                                        ticket[1] = times
                                        val storedExpiry = (state[1] as LongArray)[0]
                                        times[0] = storedExpiry
                                        val noise = Random().nextInt().inv()
                                        // Same scramble as in the constructor but with different
                                        // masks. The constant in front of the seed and the one at
                                        // its end are fixed per method, so each method derives a
                                        // different token from the same random input.
                                        val seed = -663084133 + ((noise or 0xeffdd97d.toInt()).inv() or (0xd7affefe.toInt() or noise).inv()) * -184 +
                                                (0xa00820 or (0xd70ff6de.toInt() or noise).inv() or (0xef5dd15d.toInt() or noise).inv()) * 184 + 1264378758
                                        val mixed = (seed shl 13) xor seed
                                        val spread = mixed xor (mixed ushr 17)
                                        (ticket[0] as IntArray)[0] = spread xor (spread shl 5)
                                }
                        }
                        if (ticket == null) {
                                // Only the fallback branch updates branchCounter, from
                                // branchToggle + 119. Whether the stored ticket was still valid
                                // therefore changes the counters that later methods read.
                                val step2 = branchToggle + 119
                                branchCounter = step2 % 128
                                ticket = try {
                                        val args = arrayOf<Any?>(1565173342)
                                        val base = nameBase
                                        val table = nameBytes!!
                                        val count = table[52]
                                        val shift = table[21]
                                        val className = arrayOfNulls<Any>(1)
                                        // The class name starts at table index (179 and 0x7f) + 4
                                        // = 55 in decodeName, using count table[52] and shift
                                        // table[21].
                                        decodeName((base and 0x7f).toShort(), count, shift.toInt(), className)
                                        val holder = Class.forName(className[0] as String)
                                        val count2 = table[48]
                                        val shift2 = table[13]
                                        val methodName = arrayOfNulls<Any>(1)
                                        // The method name uses the same start, 51, as the class
                                        // name, but count table[48] and shift table[13]. It can
                                        // therefore be a different length and sequence than the
                                        // class name.
                                        decodeName((base and 0x7f).toShort(), count2, shift2.toInt(), methodName)
                                        holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                                } catch (error: Throwable) {
                                        val cause = error.cause
                                        if (cause != null) {
                                                throw cause
                                        }
                                        throw error
                                }
                                now = (ticket[1] as LongArray)[0]
                                val step3 = branchToggle + 125
                                branchCounter = step3 % 128
                        }
                        // The new limit is now + 4876; with now = 1000 it is 5876.
                        val expiresAt = now + 4876L
                        (ticket[1] as LongArray)[0] = expiresAt
                        var targetField = ReflectionCache.lookup(-847116261)
                        if (targetField == null) {
                                // AudioTrack.getMaxVolume() is 1.0, so the sign term is 1 and
                                // length = 19. getBitsPerPixel(0) is -1 for the unknown format, so
                                // key is 0. lastIndexOf on an empty string returns -1, so offset =
                                // 995.
                                val maxVolume = AudioTrack.getMaxVolume()
                                val length = (if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1) + 18
                                val key = (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                                val offset = TextUtils.lastIndexOf("", '0') + 996
                                val zero: Byte = 0
                                val minusOne = (zero - 1).toByte()
                                val fieldName = arrayOfNulls<Any>(1)
                                decodeFieldName(zero, minusOne.toShort(), (minusOne + 1).toByte().toInt(), fieldName)
                                targetField = ReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
                        }
                        (targetField as Field).set(null, ticket)
                        // Returns the field captured at construction. The refresh does not change
                        // it, only the shared static ticket.
                        return _vdeCardId
                }

        val cardMetadata: CardMetadata?
                get() {
                        var stateField = ReflectionCache.lookup(-847116261)
                        if (stateField == null) {
                                val length = View.combineMeasuredStates(0, 0) + 19
                                val key = (AndroidCharacter.getMirror('0').code - 48).toChar()
                                val complex = TypedValue.complexToFloat(0)
                                val offset = 995 - (if (complex > 0.0F) 1 else if (complex == 0.0F) 0 else -1)
                                val zero: Byte = 0
                                val minusOne = (zero - 1).toByte()
                                val fieldName = arrayOfNulls<Any>(1)
                                decodeFieldName(zero, minusOne.toShort(), (minusOne + 1).toByte().toInt(), fieldName)
                                stateField = ReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
                        }
                        val state = (stateField as Field).get(null) as Array<Any?>?
                        var now = 0L
                        var ticket: Array<Any?>? = null
                        if (state != null) {
                                // The parity of step picks the time source. An even step compares
                                // state[0][1] against MethodTable.methods[1], called with one null
                                // argument. An odd step compares state[1][0] against methods[0].
                                // With branchCounter 0, step is 11 (odd), so the state[1][0] path
                                // runs.
                                val step = branchCounter + 11
                                branchToggle = step % 128
                                val expiry: Long
                                if (step % 2 == 0) {
                                        expiry = (state[0] as LongArray)[1]
                                        now = (MethodTable.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                                } else {
                                        expiry = (state[1] as LongArray)[0]
                                        now = (MethodTable.methods[0] as Method).invoke(null) as Long
                                }
                                if (expiry > now) {
                                        ticket = arrayOfNulls(2)
                                        ticket[0] = IntArray(1)
                                        val times = LongArray(1)
                                        ticket[1] = times
                                        // Whichever slot was compared, the fresh ticket always
                                        // copies its limit from state[1][0].
                                        val storedExpiry = (state[1] as LongArray)[0]
                                        times[0] = storedExpiry
                                        // This seed uses the raw Random value, not its inverse as
                                        // the constructor and vdeCardId do.
                                        val noise = Random().nextInt()
                                        val seed = ((0xdf67f4be.toInt() or noise).inv() or 0x20000341) * -283 - 1718234978 +
                                                (noise or 0xff67f7ff.toInt()).inv() * 283 + 542302056
                                        val mixed = (seed shl 13) xor seed
                                        val spread = mixed xor (mixed ushr 17)
                                        (ticket[0] as IntArray)[0] = spread xor (spread shl 5)
                                }
                        }
                        if (ticket == null) {
                                // Both writes use the same snapshot of branchToggle, so the second
                                // write (toggle + 87) is what stays in branchCounter. With toggle
                                // 10 that is 97.
                                val toggle = branchToggle
                                val step2 = toggle + 5
                                branchCounter = step2 % 128
                                val step3 = toggle + 87
                                branchCounter = step3 % 128
                                ticket = try {
                                        // 542302056 is both this method's fallback argument and
                                        // the last term of the seed sum above.
                                        val args = arrayOf<Any?>(542302056)
                                        val table = nameBytes!!
                                        val count = table[52]
                                        val shift = table[21]
                                        val className = arrayOfNulls<Any>(1)
                                        // The class name here starts at the fixed index 106. The
                                        // method name starts at nameBase and 0x3ed, which is 179
                                        // and 0x3ed = 161, with shift table[16].
                                        decodeName(106.toShort(), count, shift.toInt(), className)
                                        val holder = Class.forName(className[0] as String)
                                        val start2 = (nameBase and 0x3ed).toShort()
                                        val count2 = table[48]
                                        val shift2 = table[16]
                                        val methodName = arrayOfNulls<Any>(1)
                                        decodeName(start2, count2, shift2.toInt(), methodName)
                                        holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                                } catch (error: Throwable) {
                                        val cause = error.cause
                                        if (cause != null) {
                                                throw cause
                                        }
                                        throw error
                                }
                                now = (ticket[1] as LongArray)[0]
                                val step4 = branchCounter + 23
                                branchToggle = step4 % 128
                        }
                        val expiresAt = now + 5031L
                        (ticket[1] as LongArray)[0] = expiresAt
                        var targetField = ReflectionCache.lookup(-847116261)
                        if (targetField == null) {
                                // -16777197 minus Color.rgb's -16777216 gives 19. resolveOpacity
                                // returns its shared argument when both are equal, so key is 0.
                                // lastIndexOf on "" is -1, so offset = 995.
                                val length = -16777197 - Color.rgb(0, 0, 0)
                                val key = Drawable.resolveOpacity(0, 0).toChar()
                                val offset = TextUtils.lastIndexOf("", '0', 0) + 996
                                val zero: Byte = 0
                                val minusOne = (zero - 1).toByte()
                                val fieldName = arrayOfNulls<Any>(1)
                                decodeFieldName(zero, minusOne.toShort(), (minusOne + 1).toByte().toInt(), fieldName)
                                targetField = ReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
                        }
                        (targetField as Field).set(null, ticket)
                        // The field is read into a local before the branch counter update that
                        // follows.
                        val cardMetadata = this._cardMetadata
                        val step5 = branchToggle + 5
                        branchCounter = step5 % 128
                        if (step5 % 2 != 0) {
                                val crash = 40 / 0
                        }
                        return cardMetadata
                }

        val paymentInstrument: PaymentInstrumentDetails?
                get() {
                        var stateField = ReflectionCache.lookup(-847116261)
                        if (stateField == null) {
                                // getScrollDefaultDelay and getDoubleTapTimeout are both well
                                // below 65536, so shifting right by 16 gives 0. That makes length
                                // 19 and key 0. combineMeasuredStates(0, 0) is 0, so offset = 995.
                                val length = 19 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                                val key = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
                                val offset = View.combineMeasuredStates(0, 0) + 995
                                val zero: Byte = 0
                                val minusOne = (zero - 1).toByte()
                                val fieldName = arrayOfNulls<Any>(1)
                                decodeFieldName(zero, minusOne.toShort(), (minusOne + 1).toByte().toInt(), fieldName)
                                stateField = ReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
                        }
                        val state = (stateField as Field).get(null) as Array<Any?>?
                        var now = 0L
                        var ticket: Array<Any?>? = null
                        if (state != null) {
                                // The counter update runs whenever a ticket is stored, valid or
                                // not.
                                val step = branchToggle + 3
                                branchCounter = step % 128
                                val expiry = (state[1] as LongArray)[0]
                                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                                if (expiry > now) {
                                        ticket = arrayOfNulls(2)
                                        ticket[0] = IntArray(1)
                                        val times = LongArray(1)
                                        ticket[1] = times
                                        val storedExpiry = (state[1] as LongArray)[0]
                                        times[0] = storedExpiry
                                        // This seed comes from System.identityHashCode(this), so
                                        // two instances usually derive different tokens even when
                                        // the Random-based methods are not involved.
                                        val identity = System.identityHashCode(this)
                                        val inverted = identity.inv()
                                        val seed = ((inverted or 0x10c81884).inv() or ((0xd735e0c0.toInt() or inverted).inv() or (0xef37e77b.toInt() or identity).inv())) * 959 +
                                                1275085958 + ((identity or 0x10c81884).inv() or
                                                ((inverted or 0xef37e77b.toInt()).inv() or (0xd735e0c0.toInt() or identity).inv())) * 959 - 2022414610
                                        val mixed = seed xor (seed shl 13)
                                        val spread = mixed xor (mixed ushr 17)
                                        (ticket[0] as IntArray)[0] = spread xor (spread shl 5)
                                        // Runs only when the stored ticket was still valid, after
                                        // the token is written.
                                        val step2 = branchToggle + 87
                                        branchCounter = step2 % 128
                                }
                        }
                        if (ticket == null) {
                                val step3 = branchToggle + 85
                                branchCounter = step3 % 128
                                ticket = try {
                                        val args = arrayOf<Any?>(-2022414610)
                                        // Process ids stay below 4194304, so myPid shr 22 is 0 and
                                        // length = 69. That length is the number of chars
                                        // decodeString keeps from its output.
                                        val length = 69 - (android.os.Process.myPid() shr 22)
                                        val className = arrayOfNulls<Any>(1)
                                        // Here the class name comes from decodeString rather than
                                        // decodeName. intern() returns the canonical String
                                        // instance before it is passed to Class.forName.
                                        decodeString("", length, className)
                                        val holder = Class.forName((className[0] as String).intern())
                                        // Start 161 (179 and 0x3ed), count table[48] and shift
                                        // table[16]: the same method-name inputs as in
                                        // cardMetadata's fallback.
                                        val start = (nameBase and 0x3ed).toShort()
                                        val table = nameBytes!!
                                        val count = table[48]
                                        val shift = table[16]
                                        val methodName = arrayOfNulls<Any>(1)
                                        decodeName(start, count, shift.toInt(), methodName)
                                        holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                                } catch (error: Throwable) {
                                        val cause = error.cause
                                        if (cause != null) {
                                                throw cause
                                        }
                                        throw error
                                }
                                now = (ticket[1] as LongArray)[0]
                        }
                        // The new limit is now + 4989.
                        val expiresAt = now + 4989L
                        (ticket[1] as LongArray)[0] = expiresAt
                        var targetField = ReflectionCache.lookup(-847116261)
                        if (targetField == null) {
                                // lastIndexOf over an empty range gives -1, so length = 19.
                                // getOffsetBefore("", 0) gives 0 for key.
                                // getPackedPositionForGroup(0) is 0, so offset = 995.
                                val length = TextUtils.lastIndexOf("", '0', 0, 0) + 20
                                val key = TextUtils.getOffsetBefore("", 0).toChar()
                                val group = ExpandableListView.getPackedPositionForGroup(0)
                                val offset = 995 - (if (group < 0L) -1 else if (group == 0L) 0 else 1)
                                val zero: Byte = 0
                                val minusOne = (zero - 1).toByte()
                                val fieldName = arrayOfNulls<Any>(1)
                                decodeFieldName(zero, minusOne.toShort(), (minusOne + 1).toByte().toInt(), fieldName)
                                targetField = ReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
                        }
                        (targetField as Field).set(null, ticket)
                        return _paymentInstrument
                }

        val confirmation: String?
                get() {
                        var stateField = ReflectionCache.lookup(-847116261)
                        if (stateField == null) {
                                val minVolume = AudioTrack.getMinVolume()
                                // AudioTrack.getMinVolume() is 0.0, so length = 19. Color.green(0)
                                // is 0. getKeyRepeatDelay shifted right by 16 is 0, so offset =
                                // 995.
                                val length = (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1) + 19
                                val key = Color.green(0).toChar()
                                val offset = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 995
                                val zero: Byte = 0
                                val minusOne = (zero - 1).toByte()
                                val fieldName = arrayOfNulls<Any>(1)
                                decodeFieldName(zero, minusOne.toShort(), (minusOne + 1).toByte().toInt(), fieldName)
                                stateField = ReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
                        }
                        val state = (stateField as Field).get(null) as Array<Any?>?
                        var now = 0L
                        var ticket: Array<Any?>? = null
                        if (state != null) {
                                val step = branchToggle + 33
                                branchCounter = step % 128
                                val expiry: Long
                                // The parity test is the reverse of cardMetadata's. An odd step
                                // here takes state[0][1] with MethodTable.methods[1]. For example,
                                // with toggle 1, step is 34, which is even, so state[1][0] and
                                // methods[0] are used.
                                if (step % 2 != 0) {
                                        expiry = (state[0] as LongArray)[1]
                                        now = (MethodTable.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                                } else {
                                        expiry = (state[1] as LongArray)[0]
                                        now = (MethodTable.methods[0] as Method).invoke(null) as Long
                                }
                                if (expiry > now) {
                                        ticket = arrayOfNulls(2)
                                        ticket[0] = IntArray(1)
                                        val times = LongArray(1)
                                        ticket[1] = times
                                        val storedExpiry = (state[1] as LongArray)[0]
                                        times[0] = storedExpiry
                                        // The current thread's id, truncated to Int, seeds the
                                        // token. The same instance therefore gets different tokens
                                        // on different threads.
                                        val threadId = Thread.currentThread().id.toInt()
                                        val masked = (threadId or 0x206ba38).inv()
                                        val seed = 540141075 + ((0xfdf945c7.toInt() or threadId).inv() or 0x2023808 or (0xc8748274.toInt() or threadId).inv()) * -880 +
                                                ((0xfdf945c7.toInt() or threadId.inv()).inv() or 0x378b7d8b or masked) * -880 + masked * 880 + 1909431432
                                        val mixed = (seed shl 13) xor seed
                                        val spread = mixed xor (mixed ushr 17)
                                        (ticket[0] as IntArray)[0] = spread xor (spread shl 5)
                                        val step2 = branchToggle + 21
                                        branchCounter = step2 % 128
                                }
                        }
                        if (ticket == null) {
                                val step3 = branchToggle + 69
                                branchCounter = step3 % 128
                                ticket = try {
                                        val args = arrayOf<Any?>(1909431432)
                                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                        // getGlobalActionKeyTimeout is positive, so length = 1 +
                                        // 48 = 49 chars kept from decodeString.
                                        val length = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 48
                                        val className = arrayOfNulls<Any>(1)
                                        decodeString("", length, className)
                                        val holder = Class.forName((className[0] as String).intern())
                                        val start = (nameBase and 0x3ed).toShort()
                                        val table = nameBytes!!
                                        val count = table[48]
                                        // This method name uses shift table[45], where the other
                                        // decodeString-based fallbacks use table[16].
                                        val shift = table[45]
                                        val methodName = arrayOfNulls<Any>(1)
                                        decodeName(start, count, shift.toInt(), methodName)
                                        holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                                } catch (error: Throwable) {
                                        val cause = error.cause
                                        if (cause != null) {
                                                throw cause
                                        }
                                        throw error
                                }
                                now = (ticket[1] as LongArray)[0]
                        }
                        // The new limit is now + 4959.
                        val expiresAt = now + 4959L
                        (ticket[1] as LongArray)[0] = expiresAt
                        var targetField = ReflectionCache.lookup(-847116261)
                        if (targetField == null) {
                                // getMaxKeyCode is below 65536, so the shift gives 0 and length =
                                // 19. getScrollBarSize shifted right by 8 is 0 for its small
                                // default, so offset = 995.
                                val length = (KeyEvent.getMaxKeyCode() shr 16) + 19
                                val key = KeyEvent.getDeadChar(0, 0).toChar()
                                val offset = (ViewConfiguration.getScrollBarSize() shr 8) + 995
                                val zero: Byte = 0
                                val minusOne = (zero - 1).toByte()
                                val fieldName = arrayOfNulls<Any>(1)
                                decodeFieldName(zero, minusOne.toShort(), (minusOne + 1).toByte().toInt(), fieldName)
                                targetField = ReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
                        }
                        (targetField as Field).set(null, ticket)
                        // Returns the confirmation string stored at construction; it may be null.
                        return _confirmation
                }

        val cardDisplayExpiresInSec: String?
                get() {
                        var stateField = ReflectionCache.lookup(-847116261)
                        if (stateField == null) {
                                // getDefaultSize(0, 0) is 0, so length = 19, and
                                // combineMeasuredStates(0, 0) gives key 0. The global-action
                                // timeout is positive, so offset = 1 + 994 = 995.
                                val length = View.getDefaultSize(0, 0) + 19
                                val key = View.combineMeasuredStates(0, 0).toChar()
                                val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                val offset = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 994
                                val zero: Byte = 0
                                val minusOne = (zero - 1).toByte()
                                val fieldName = arrayOfNulls<Any>(1)
                                decodeFieldName(zero, minusOne.toShort(), (minusOne + 1).toByte().toInt(), fieldName)
                                stateField = ReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
                        }
                        val state = (stateField as Field).get(null) as Array<Any?>?
                        var now = 0L
                        var ticket: Array<Any?>? = null
                        if (state != null) {
                                val step = branchToggle + 89
                                branchCounter = step % 128
                                val expiry: Long
                                // An odd step reads state[0][1], but both branches take the time
                                // from MethodTable.methods[0]. The odd branch passes a one-element
                                // null argument array.
                                if (step % 2 != 0) {
                                        expiry = (state[0] as LongArray)[1]
                                        now = (MethodTable.methods[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                                } else {
                                        expiry = (state[1] as LongArray)[0]
                                        now = (MethodTable.methods[0] as Method).invoke(null) as Long
                                }
                                if (expiry > now) {
                                        ticket = arrayOfNulls(2)
                                        ticket[0] = IntArray(1)
                                        val times = LongArray(1)
                                        ticket[1] = times
                                        val storedExpiry = (state[1] as LongArray)[0]
                                        times[0] = storedExpiry
                                        // The maximum heap size, truncated to Int, seeds the
                                        // token. It stays the same for the life of the process, so
                                        // the token varies only with the per-method constants.
                                        val memory = Runtime.getRuntime().maxMemory().toInt()
                                        val masked = (0xe1579420.toInt() or memory.inv()).inv()
                                        val seed = (0x418020 or masked or (0x1ea86bdf or memory).inv()) * -338 - 1878171133 +
                                                ((memory or 0x1ee9ebff).inv() or masked) * 338 - 969606897
                                        val mixed = (seed shl 13) xor seed
                                        val spread = mixed xor (mixed ushr 17)
                                        (ticket[0] as IntArray)[0] = spread xor (spread shl 5)
                                }
                        }
                        if (ticket == null) {
                                ticket = try {
                                        val args = arrayOf<Any?>(-969606897)
                                        val base = nameBase
                                        val table = nameBytes!!
                                        val shift = table[21]
                                        val className = arrayOfNulls<Any>(1)
                                        // The class name uses the fixed count 39, giving 40 bytes,
                                        // from start 161 and shift table[21]. The method name uses
                                        // the same start with count table[48] and shift table[16].
                                        decodeName((base and 0x3ed).toShort(), 39.toByte(), shift.toInt(), className)
                                        val holder = Class.forName(className[0] as String)
                                        val count2 = table[48]
                                        val shift2 = table[16]
                                        val methodName = arrayOfNulls<Any>(1)
                                        decodeName((base and 0x3ed).toShort(), count2, shift2.toInt(), methodName)
                                        holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                                } catch (error: Throwable) {
                                        val cause = error.cause
                                        if (cause != null) {
                                                throw cause
                                        }
                                        throw error
                                }
                                now = (ticket[1] as LongArray)[0]
                                val step2 = branchToggle + 123
                                branchCounter = step2 % 128
                        }
                        // The new limit is now + 4976.
                        val expiresAt = now + 4976L
                        (ticket[1] as LongArray)[0] = expiresAt
                        var targetField = ReflectionCache.lookup(-847116261)
                        if (targetField == null) {
                                // The key-repeat, jump-tap and long-press timeouts are all below
                                // 65536, so each shift gives 0. That yields length 19, key 0 and
                                // offset 995.
                                val length = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 19
                                val key = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                                val offset = 995 - (ViewConfiguration.getLongPressTimeout() shr 16)
                                val zero: Byte = 0
                                val minusOne = (zero - 1).toByte()
                                val fieldName = arrayOfNulls<Any>(1)
                                decodeFieldName(zero, minusOne.toShort(), (minusOne + 1).toByte().toInt(), fieldName)
                                targetField = ReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
                        }
                        (targetField as Field).set(null, ticket)
                        return _cardDisplayExpiresInSec
                }

        /**
         * Returns the same value as the vdeCardId accessor for destructuring. It runs its own
         * refresh with its own seed input, fallback names and increment, 4884.
         */
        operator fun component1(): String {
                var stateField = ReflectionCache.lookup(-847116261)
                if (stateField == null) {
                        val length = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 19
                        val key = TextUtils.getTrimmedLength("").toChar()
                        val offset = TextUtils.getTrimmedLength("") + 995
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val fieldName = arrayOfNulls<Any>(1)
                        decodeFieldName(zero, minusOne.toShort(), (minusOne + 1).toByte().toInt(), fieldName)
                        stateField = ReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
                }
                val state = (stateField as Field).get(null) as Array<Any?>?
                var now = 0L
                var ticket: Array<Any?>? = null
                if (state != null) {
                        // Updates branchToggle from branchCounter whenever a ticket was stored,
                        // before the expiry test.
                        val step = branchCounter + 73
                        branchToggle = step % 128
                        val expiry = (state[1] as LongArray)[0]
                        now = (MethodTable.methods[0] as Method).invoke(null) as Long
                        if (expiry > now) {
                                ticket = arrayOfNulls(2)
                                ticket[0] = IntArray(1)
                                val times = LongArray(1)
                                ticket[1] = times
                                val storedExpiry = (state[1] as LongArray)[0]
                                times[0] = storedExpiry
                                // The count of live threads in the current group seeds the token.
                                val active = Thread.activeCount()
                                val inverted = active.inv()
                                val seed = 2065850586 + (active or 0x2b6d40dc) * -859 +
                                        ((active or 0xf5dbbf3b.toInt()).inv() or (0x2b6d40dc or inverted).inv()) * 859 +
                                        ((0xf1db0918.toInt() or inverted).inv() or 0x400b623) * 859 + 874389851
                                val mixed = (seed shl 13) xor seed
                                val spread = mixed xor (mixed ushr 17)
                                (ticket[0] as IntArray)[0] = spread xor (spread shl 5)
                        }
                }
                if (ticket == null) {
                        val step2 = branchCounter + 23
                        branchToggle = step2 % 128
                        ticket = try {
                                val args = arrayOf<Any?>(874389851)
                                val table = nameBytes!!
                                // The count is the negated byte at index 106, narrowed back to a
                                // byte, so a negative table byte gives a positive length.
                                val count = (-table[106]).toByte()
                                val shift = table[21]
                                val className = arrayOfNulls<Any>(1)
                                // The class name starts at the fixed index 200. The method name
                                // uses start 51, count table[48] and shift table[13].
                                decodeName(200.toShort(), count, shift.toInt(), className)
                                val holder = Class.forName(className[0] as String)
                                val start2 = (nameBase and 0x7f).toShort()
                                val count2 = table[48]
                                val shift2 = table[13]
                                val methodName = arrayOfNulls<Any>(1)
                                decodeName(start2, count2, shift2.toInt(), methodName)
                                holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                        } catch (error: Throwable) {
                                val cause = error.cause
                                if (cause != null) {
                                        throw cause
                                }
                                throw error
                        }
                        now = (ticket[1] as LongArray)[0]
                }
                val expiresAt = now + 4884L
                (ticket[1] as LongArray)[0] = expiresAt
                var targetField = ReflectionCache.lookup(-847116261)
                if (targetField == null) {
                        // getThreadPriority returns -20..19, so adding 20 gives 0..39, and shr 6
                        // gives 0; length is 19. Color.argb(0, 0, 0, 0) is 0, so offset = 995.
                        val length = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 19
                        val key = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
                        val offset = 995 - Color.argb(0, 0, 0, 0)
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val fieldName = arrayOfNulls<Any>(1)
                        decodeFieldName(zero, minusOne.toShort(), (minusOne + 1).toByte().toInt(), fieldName)
                        targetField = ReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
                }
                (targetField as Field).set(null, ticket)
                // Reads the id before updating branchCounter, which then takes branchToggle + 111
                // modulo 128.
                val vdeCardId = this._vdeCardId
                val step3 = branchToggle + 111
                branchCounter = step3 % 128
                return vdeCardId
        }

        /**
         * The destructuring counterpart of the cardMetadata accessor, using its own token seed,
         * fallback names and increment, 5039.
         */
        operator fun component2(): CardMetadata? {
                var stateField = ReflectionCache.lookup(-847116261)
                if (stateField == null) {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        // A positive timeout gives 1 + 18 = 19. The zoom-controls timeout is also
                        // positive, so offset = 996 - 1 = 995.
                        val length = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 18
                        val key = KeyEvent.keyCodeFromString("").toChar()
                        val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val offset = 996 - (if (zoomTimeout < 0L) -1 else if (zoomTimeout == 0L) 0 else 1)
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val fieldName = arrayOfNulls<Any>(1)
                        decodeFieldName(zero, minusOne.toShort(), (minusOne + 1).toByte().toInt(), fieldName)
                        stateField = ReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
                }
                val state = (stateField as Field).get(null) as Array<Any?>?
                var now = 0L
                var ticket: Array<Any?>? = null
                if (state != null) {
                        val step = branchCounter + 41
                        branchToggle = step % 128
                        val expiry: Long
                        // Both branches call methods[0]. Only the compared slot changes:
                        // state[1][1] on an even step, state[1][0] on an odd one. The fresh ticket
                        // still copies state[1][0].
                        if (step % 2 == 0) {
                                expiry = (state[1] as LongArray)[1]
                                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                        } else {
                                expiry = (state[1] as LongArray)[0]
                                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                        }
                        if (expiry > now) {
                                ticket = arrayOfNulls(2)
                                ticket[0] = IntArray(1)
                                val times = LongArray(1)
                                ticket[1] = times
                                val storedExpiry = (state[1] as LongArray)[0]
                                times[0] = storedExpiry
                                val identity = System.identityHashCode(this)
                                val inverted = identity.inv()
                                // Seeded from the identity hash. The middle and last terms are
                                // each multiplied by 54, and the first by -108.
                                val seed = -75554273 + ((0x3656c873 or inverted).inv() or 0x1292700) * -108 +
                                        ((inverted or 0x33b6f50).inv() or ((0xfcc490af.toInt() or identity).inv() or 0x34448023)) * 54 +
                                        (identity or 0x34448023) * 54 + 1382854262
                                val mixed = (seed shl 13) xor seed
                                val spread = mixed xor (mixed ushr 17)
                                (ticket[0] as IntArray)[0] = spread xor (spread shl 5)
                        }
                }
                if (ticket == null) {
                        val step2 = branchToggle + 65
                        branchCounter = step2 % 128
                        ticket = try {
                                val args = arrayOf<Any?>(1382854262)
                                val table = nameBytes!!
                                // The class name starts at 253 with count table[162]. The method
                                // name starts at 305 and passes table[48] as both its count and
                                // its shift.
                                val count = table[162]
                                val shift = table[21]
                                val className = arrayOfNulls<Any>(1)
                                decodeName(253.toShort(), count, shift.toInt(), className)
                                val holder = Class.forName(className[0] as String)
                                val count2 = table[48]
                                val methodName = arrayOfNulls<Any>(1)
                                decodeName(305.toShort(), count2, count2.toInt(), methodName)
                                holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                        } catch (error: Throwable) {
                                val cause = error.cause
                                if (cause != null) {
                                        throw cause
                                }
                                throw error
                        }
                        now = (ticket[1] as LongArray)[0]
                        // Runs only on the fallback path, after the new ticket's time has been
                        // read.
                        val step3 = branchCounter + 47
                        branchToggle = step3 % 128
                }
                // The new limit is now + 5039.
                val expiresAt = now + 5039L
                (ticket[1] as LongArray)[0] = expiresAt
                var targetField = ReflectionCache.lookup(-847116261)
                if (targetField == null) {
                        // MeasureSpec.getMode(0) is 0, so length = 19. -16777216 minus Color.rgb's
                        // -16777216 gives key 0. The packed child position is negative, so offset
                        // = -1 + 996 = 995.
                        val length = 19 - View.MeasureSpec.getMode(0)
                        val key = (-16777216 - Color.rgb(0, 0, 0)).toChar()
                        val child = ExpandableListView.getPackedPositionForChild(0, 0)
                        val offset = (if (child < 0L) -1 else if (child == 0L) 0 else 1) + 996
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val fieldName = arrayOfNulls<Any>(1)
                        decodeFieldName(zero, minusOne.toShort(), (minusOne + 1).toByte().toInt(), fieldName)
                        targetField = ReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
                }
                (targetField as Field).set(null, ticket)
                return _cardMetadata
        }

        /**
         * The destructuring counterpart of paymentInstrument, with increment 4931.
         */
        operator fun component3(): PaymentInstrumentDetails? {
                var stateField = ReflectionCache.lookup(-847116261)
                if (stateField == null) {
                        val length = (ViewConfiguration.getTouchSlop() shr 8) + 19
                        val key = ExpandableListView.getPackedPositionType(0L).toChar()
                        val offset = Color.alpha(0) + 995
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val fieldName = arrayOfNulls<Any>(1)
                        decodeFieldName(zero, minusOne.toShort(), (minusOne + 1).toByte().toInt(), fieldName)
                        stateField = ReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
                }
                val state = (stateField as Field).get(null) as Array<Any?>?
                var now = 0L
                var ticket: Array<Any?>? = null
                // Holds the next branchCounter input. The valid-ticket path sets it to
                // branchToggle + 113, and the fallback path sets it to branchToggle + 15, so every
                // path that reaches the counter write has assigned it.
                var step = 0
                if (state != null) {
                        val expiry = (state[1] as LongArray)[0]
                        now = (MethodTable.methods[0] as Method).invoke(null) as Long
                        if (expiry > now) {
                                ticket = arrayOfNulls(2)
                                ticket[0] = IntArray(1)
                                val times = LongArray(1)
                                ticket[1] = times
                                val storedExpiry = (state[1] as LongArray)[0]
                                times[0] = storedExpiry
                                val identity = System.identityHashCode(this)
                                // Seeded from the identity hash, with both masked terms multiplied
                                // by 56.
                                val seed = ((identity or 0x377b5162).inv() or 0x216e661) * 56 - 980147461 +
                                        ((identity.inv() or 0x216e661).inv() or 0x377b5162) * 56 + 1269880503
                                val mixed = (seed shl 13) xor seed
                                val spread = mixed xor (mixed ushr 17)
                                (ticket[0] as IntArray)[0] = spread xor (spread shl 5)
                                step = branchToggle + 113
                        }
                }
                if (ticket == null) {
                        val step2 = branchCounter + 55
                        branchToggle = step2 % 128
                        if (step2 % 2 == 0) {
                                val spare = 4 % 5
                        }
                        ticket = try {
                                val args = arrayOf<Any?>(1269880503)
                                val base = nameBase
                                val table = nameBytes!!
                                val shift = table[21]
                                val className = arrayOfNulls<Any>(1)
                                // Here the roles are swapped compared with most fallbacks. The
                                // start is the fixed 305, and nameBase and 0x7f = 51 is the count,
                                // so the class name is 52 bytes long. The method name starts at
                                // 161.
                                decodeName(305.toShort(), (base and 0x7f).toByte(), shift.toInt(), className)
                                val holder = Class.forName(className[0] as String)
                                val count2 = table[48]
                                val shift2 = table[45]
                                val methodName = arrayOfNulls<Any>(1)
                                decodeName((base and 0x3ed).toShort(), count2, shift2.toInt(), methodName)
                                holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                        } catch (error: Throwable) {
                                val cause = error.cause
                                if (cause != null) {
                                        throw cause
                                }
                                throw error
                        }
                        now = (ticket[1] as LongArray)[0]
                        step = branchToggle + 15
                }
                // One write covers both paths. For example, with branchToggle 20 after a fallback,
                // step is 35 and branchCounter becomes 35.
                branchCounter = step % 128
                (ticket[1] as LongArray)[0] = now + 4931L
                var targetField = ReflectionCache.lookup(-847116261)
                if (targetField == null) {
                        // Color.alpha(0) is 0, so length = 19. indexOf on "" gives -1, plus 1, for
                        // key 0. lastIndexOf on "" gives -1, plus 996, for offset 995.
                        val length = 19 - Color.alpha(0)
                        val key = (TextUtils.indexOf("", '0', 0) + 1).toChar()
                        val offset = TextUtils.lastIndexOf("", '0') + 996
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val fieldName = arrayOfNulls<Any>(1)
                        decodeFieldName(zero, minusOne.toShort(), (minusOne + 1).toByte().toInt(), fieldName)
                        targetField = ReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
                }
                (targetField as Field).set(null, ticket)
                return _paymentInstrument
        }

        /**
         * The destructuring counterpart of confirmation, with increment 4862.
         */
        operator fun component4(): String? {
                var stateField = ReflectionCache.lookup(-847116261)
                if (stateField == null) {
                        val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
                        // A positive global-action timeout gives length 19. The fling-velocity and
                        // tap-timeout values shifted right by 16 are 0, giving key 0 and offset
                        // 995.
                        val length = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 18
                        val key = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                        val offset = 995 - (ViewConfiguration.getTapTimeout() shr 16)
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val fieldName = arrayOfNulls<Any>(1)
                        decodeFieldName(zero, minusOne.toShort(), (minusOne + 1).toByte().toInt(), fieldName)
                        stateField = ReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
                }
                val state = (stateField as Field).get(null) as Array<Any?>?
                var now = 0L
                var ticket: Array<Any?>? = null
                if (state != null) {
                        val step = branchCounter + 123
                        branchToggle = step % 128
                        val expiry = (state[1] as LongArray)[0]
                        now = (MethodTable.methods[0] as Method).invoke(null) as Long
                        if (expiry > now) {
                                ticket = arrayOfNulls(2)
                                ticket[0] = IntArray(1)
                                val times = LongArray(1)
                                ticket[1] = times
                                val storedExpiry = (state[1] as LongArray)[0]
                                times[0] = storedExpiry
                                val identity = System.identityHashCode(this)
                                val inverted = identity.inv()
                                // Seeded from the identity hash, with two terms multiplied by -68
                                // and one by 68.
                                val seed = -630832721 +
                                        ((identity or 0x503c8fc).inv() or ((0xfbfdb73b.toInt() or inverted).inv() or 0xca701100.toInt())) * -68 +
                                        (0xcf73d9fc.toInt() or inverted).inv() * -68 +
                                        ((0xfafc3703.toInt() or inverted).inv() or 0xcb719138.toInt()) * 68 + 329814706
                                val mixed = (seed shl 13) xor seed
                                val spread = mixed xor (mixed ushr 17)
                                (ticket[0] as IntArray)[0] = spread xor (spread shl 5)
                        }
                }
                if (ticket == null) {
                        val step2 = branchCounter + 23
                        branchToggle = step2 % 128
                        ticket = try {
                                val args = arrayOf<Any?>(329814706)
                                val table = nameBytes!!
                                val start = table[48].toShort()
                                val shift = table[21]
                                val className = arrayOfNulls<Any>(1)
                                // Uses the same name inputs as the constructor's fallback: start
                                // table[48], count start or 0x33, shift table[21], then method
                                // start 51 with table[48] and table[13].
                                decodeName(start, (start.toInt() or 0x33).toByte(), shift.toInt(), className)
                                val holder = Class.forName(className[0] as String)
                                val start2 = (nameBase and 0x7f).toShort()
                                val count2 = table[48]
                                val shift2 = table[13]
                                val methodName = arrayOfNulls<Any>(1)
                                decodeName(start2, count2, shift2.toInt(), methodName)
                                holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                        } catch (error: Throwable) {
                                val cause = error.cause
                                if (cause != null) {
                                        throw cause
                                }
                                throw error
                        }
                        now = (ticket[1] as LongArray)[0]
                }
                // The new limit is now + 4862.
                val expiresAt = now + 4862L
                (ticket[1] as LongArray)[0] = expiresAt
                var targetField = ReflectionCache.lookup(-847116261)
                if (targetField == null) {
                        // indexOf on "" is -1, so length = 19. getMaxVolume is 1.0, so offset =
                        // 996 - 1 = 995.
                        val length = TextUtils.indexOf("", '0') + 20
                        val key = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                        val maxVolume = AudioTrack.getMaxVolume()
                        val offset = 996 - (if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1)
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val fieldName = arrayOfNulls<Any>(1)
                        decodeFieldName(zero, minusOne.toShort(), (minusOne + 1).toByte().toInt(), fieldName)
                        targetField = ReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
                }
                (targetField as Field).set(null, ticket)
                return _confirmation
        }

        operator fun component5(): String? {
                val step = branchToggle + 119
                branchCounter = step % 128
                if (step % 2 != 0) {
                        var earlyField = ReflectionCache.lookup(-847116261)
                        if (earlyField == null) {
                                val length = 19 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                                val key = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                                val offset = View.resolveSizeAndState(0, 0, 0) + 995
                                val zero: Byte = 0
                                val minusOne = (zero - 1).toByte()
                                val fieldName = arrayOfNulls<Any>(1)
                                decodeFieldName(zero, minusOne.toShort(), (minusOne + 1).toByte().toInt(), fieldName)
                                earlyField = ReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
                        }
                        val earlyState = (earlyField as Field).get(null) as Array<Any?>?
                        throw NullPointerException()
                }
                // The main refresh for component5, with its own field lookup. length = -1 + 20 =
                // 19, and -16776221 + 16777216 gives offset 995.
                var stateField = ReflectionCache.lookup(-847116261)
                if (stateField == null) {
                        val length = TextUtils.indexOf("", '0') + 20
                        val key = View.resolveSize(0, 0).toChar()
                        val offset = -16776221 - Color.rgb(0, 0, 0)
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val fieldName = arrayOfNulls<Any>(1)
                        decodeFieldName(zero, minusOne.toShort(), (minusOne + 1).toByte().toInt(), fieldName)
                        stateField = ReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
                }
                val state = (stateField as Field).get(null) as Array<Any?>?
                var now = 0L
                var ticket: Array<Any?>? = null
                if (state != null) {
                        val expiry = (state[1] as LongArray)[0]
                        now = (MethodTable.methods[0] as Method).invoke(null) as Long
                        if (expiry > now) {
                                ticket = arrayOfNulls(2)
                                ticket[0] = IntArray(1)
                                val times = LongArray(1)
                                ticket[1] = times
                                val storedExpiry = (state[1] as LongArray)[0]
                                times[0] = storedExpiry
                                // Seeded from the identity hash, with both masked terms multiplied
                                // by 959.
                                val identity = System.identityHashCode(this)
                                val inverted = identity.inv()
                                val seed = ((0xed3d5ba7.toInt() or inverted).inv() or (identity or 0x26cf936b).inv()) * 959 + 1443222447 +
                                        ((identity or 0xed3d5ba7.toInt()).inv() or (inverted or 0x26cf936b).inv()) * 959 + 2102290865
                                val mixed = (seed shl 13) xor seed
                                val spread = mixed xor (mixed ushr 17)
                                (ticket[0] as IntArray)[0] = spread xor (spread shl 5)
                                // Runs only when the stored ticket was still valid.
                                val step2 = branchCounter + 11
                                branchToggle = step2 % 128
                        }
                }
                if (ticket == null) {
                        val step3 = branchToggle + 61
                        branchCounter = step3 % 128
                        ticket = try {
                                val args = arrayOf<Any?>(2102290865)
                                val base = nameBase
                                val table = nameBytes!!
                                val count = table[52]
                                val shift = table[21]
                                val className = arrayOfNulls<Any>(1)
                                // Uses the same fallback name inputs as the vdeCardId accessor:
                                // start 51, with counts table[52] and table[48] and shifts
                                // table[21] and table[13].
                                decodeName((base and 0x7f).toShort(), count, shift.toInt(), className)
                                val holder = Class.forName(className[0] as String)
                                val count2 = table[48]
                                val shift2 = table[13]
                                val methodName = arrayOfNulls<Any>(1)
                                decodeName((base and 0x7f).toShort(), count2, shift2.toInt(), methodName)
                                holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                        } catch (error: Throwable) {
                                val cause = error.cause
                                if (cause != null) {
                                        throw cause
                                }
                                throw error
                        }
                        now = (ticket[1] as LongArray)[0]
                }
                // The new limit is now + 4887.
                val expiresAt = now + 4887L
                (ticket[1] as LongArray)[0] = expiresAt
                var targetField = ReflectionCache.lookup(-847116261)
                if (targetField == null) {
                        // getMaximumDrawingCacheSize is below 2^24, so the shift gives 0 and
                        // length = 19. '0' has no mirror character, so 48 minus its code is 0 for
                        // key. complexToFraction(0, ...) is 0, so offset = 995.
                        val length = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 19
                        val key = (48 - AndroidCharacter.getMirror('0').code).toChar()
                        val fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                        val offset = (if (fraction > 0.0F) 1 else if (fraction == 0.0F) 0 else -1) + 995
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val fieldName = arrayOfNulls<Any>(1)
                        decodeFieldName(zero, minusOne.toShort(), (minusOne + 1).toByte().toInt(), fieldName)
                        targetField = ReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
                }
                (targetField as Field).set(null, ticket)
                return _cardDisplayExpiresInSec
        }

        /**
         * Builds a new instance from the five given values and ignores this instance's own fields.
         * copy$default supplies those fields for bits set in its mask.
         */
        fun copy(
                vdeCardId: String,
                cardMetadata: CardMetadata?,
                paymentInstrument: PaymentInstrumentDetails?,
                confirmation: String?,
                cardDisplayExpiresInSec: String?
        ): CardInfo {
                // This counter write happens before the refresh. Another write inside the refresh
                // replaces branchToggle if a ticket is stored.
                val step = branchCounter + 63
                branchToggle = step % 128
                var stateField = ReflectionCache.lookup(-847116261)
                if (stateField == null) {
                        val complex = TypedValue.complexToFloat(0)
                        // complexToFloat(0) is 0.0, so length = 19. indexOf with an empty needle
                        // returns the start index, 0, so offset = 995.
                        val length = (if (complex > 0.0F) 1 else if (complex == 0.0F) 0 else -1) + 19
                        val key = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
                        val offset = TextUtils.indexOf("", "", 0, 0) + 995
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val fieldName = arrayOfNulls<Any>(1)
                        decodeFieldName(zero, minusOne.toShort(), (minusOne + 1).toByte().toInt(), fieldName)
                        stateField = ReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
                }
                val state = (stateField as Field).get(null) as Array<Any?>?
                var now = 0L
                var ticket: Array<Any?>? = null
                if (state != null) {
                        val step2 = branchCounter + 43
                        branchToggle = step2 % 128
                        val expiry = (state[1] as LongArray)[0]
                        now = (MethodTable.methods[0] as Method).invoke(null) as Long
                        if (expiry > now) {
                                ticket = arrayOfNulls(2)
                                ticket[0] = IntArray(1)
                                val times = LongArray(1)
                                ticket[1] = times
                                val storedExpiry = (state[1] as LongArray)[0]
                                times[0] = storedExpiry
                                // Free heap memory, truncated to Int, seeds the token, so the
                                // value shifts with garbage-collection state.
                                val memory = Runtime.getRuntime().freeMemory().toInt()
                                val masked = (memory or 0xfa330158.toInt()).inv()
                                val seed = 990004682 + ((memory.inv() or 0xfa330158.toInt()).inv() or 0x408c6a3) * -245 + masked * -245 +
                                        (masked or 0x33c5391c) * 245 + 1548122689
                                val mixed = (seed shl 13) xor seed
                                val spread = mixed xor (mixed ushr 17)
                                (ticket[0] as IntArray)[0] = spread xor (spread shl 5)
                        }
                }
                if (ticket == null) {
                        ticket = try {
                                val args = arrayOf<Any?>(1548122689)
                                val table = nameBytes!!
                                val count = table[52]
                                val shift = table[21]
                                val className = arrayOfNulls<Any>(1)
                                // Uses the same fallback name inputs as the cardMetadata accessor:
                                // start 106, count table[52], shift table[21], then method start
                                // 161 with table[48] and table[16].
                                decodeName(106.toShort(), count, shift.toInt(), className)
                                val holder = Class.forName(className[0] as String)
                                val start2 = (nameBase and 0x3ed).toShort()
                                val count2 = table[48]
                                val shift2 = table[16]
                                val methodName = arrayOfNulls<Any>(1)
                                decodeName(start2, count2, shift2.toInt(), methodName)
                                holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                        } catch (error: Throwable) {
                                val cause = error.cause
                                if (cause != null) {
                                        throw cause
                                }
                                throw error
                        }
                        now = (ticket[1] as LongArray)[0]
                }
                // The new limit is now + 4883.
                val expiresAt = now + 4883L
                (ticket[1] as LongArray)[0] = expiresAt
                var targetField = ReflectionCache.lookup(-847116261)
                if (targetField == null) {
                        val length = View.combineMeasuredStates(0, 0) + 19
                        val complex = TypedValue.complexToFloat(0)
                        val key = (if (complex > 0.0F) 1 else if (complex == 0.0F) 0 else -1).toChar()
                        val offset = (android.os.Process.myPid() shr 22) + 995
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val fieldName = arrayOfNulls<Any>(1)
                        decodeFieldName(zero, minusOne.toShort(), (minusOne + 1).toByte().toInt(), fieldName)
                        targetField = ReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
                }
                (targetField as Field).set(null, ticket)
                // The constructor runs its own refresh too, so one copy call renews the shared
                // ticket twice. The constructor's increment, 4954, is the one that remains in the
                // stored ticket.
                return CardInfo(vdeCardId, cardMetadata, paymentInstrument, confirmation, cardDisplayExpiresInSec)
        }

        override fun toString(): String {
                val step = branchToggle + 49
                branchCounter = step % 128
                var stateField = ReflectionCache.lookup(-847116261)
                if (stateField == null) {
                        // getMaximumFlingVelocity is below 65536, so length = 19. elapsedRealtime
                        // is positive, so the sign term minus 1 gives key 0.
                        val length = 19 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                        val elapsed = SystemClock.elapsedRealtime()
                        val key = ((if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) - 1).toChar()
                        val offset = 995 - KeyEvent.keyCodeFromString("")
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val fieldName = arrayOfNulls<Any>(1)
                        decodeFieldName(zero, minusOne.toShort(), (minusOne + 1).toByte().toInt(), fieldName)
                        stateField = ReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
                }
                val state = (stateField as Field).get(null) as Array<Any?>?
                var now = 0L
                var ticket: Array<Any?>? = null
                if (state != null) {
                        val step2 = branchToggle + 103
                        branchCounter = step2 % 128
                        val expiry: Long
                        // An odd step compares state[0][1] against MethodTable.methods[1], called
                        // with one null argument. An even step uses state[1][0] and methods[0].
                        if (step2 % 2 != 0) {
                                expiry = (state[0] as LongArray)[1]
                                now = (MethodTable.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                        } else {
                                expiry = (state[1] as LongArray)[0]
                                now = (MethodTable.methods[0] as Method).invoke(null) as Long
                        }
                        if (expiry > now) {
                                ticket = arrayOfNulls(2)
                                ticket[0] = IntArray(1)
                                val times = LongArray(1)
                                ticket[1] = times
                                val storedExpiry = (state[1] as LongArray)[0]
                                times[0] = storedExpiry
                                // Seeded from the maximum heap size, with both terms multiplied by
                                // 449.
                                val memory = Runtime.getRuntime().maxMemory().toInt()
                                val seed = ((0xfe97d9fd.toInt() or memory).inv() or 0x20021139) * 449 + 2057774159 +
                                        ((memory.inv() or 0xfe97d9fd.toInt()).inv() or 0x20021139) * 449 - 1712995472
                                val mixed = (seed shl 13) xor seed
                                val spread = mixed xor (mixed ushr 17)
                                (ticket[0] as IntArray)[0] = spread xor (spread shl 5)
                        }
                }
                if (ticket == null) {
                        val step3 = branchCounter + 1
                        branchToggle = step3 % 128
                        ticket = try {
                                val args = arrayOf<Any?>(-1712995472)
                                // getFadingEdgeLength shifted right by 16 is 0, so decodeString
                                // keeps 49 chars for the class name. The method name uses start
                                // 161, count table[48] and shift table[45].
                                val length = 49 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                                val className = arrayOfNulls<Any>(1)
                                decodeString("", length, className)
                                val holder = Class.forName((className[0] as String).intern())
                                val start = (nameBase and 0x3ed).toShort()
                                val table = nameBytes!!
                                val count = table[48]
                                val shift = table[45]
                                val methodName = arrayOfNulls<Any>(1)
                                decodeName(start, count, shift.toInt(), methodName)
                                holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                        } catch (error: Throwable) {
                                val cause = error.cause
                                if (cause != null) {
                                        throw cause
                                }
                                throw error
                        }
                        now = (ticket[1] as LongArray)[0]
                }
                // The new limit is now + 4947.
                val expiresAt = now + 4947L
                (ticket[1] as LongArray)[0] = expiresAt
                var targetField = ReflectionCache.lookup(-847116261)
                if (targetField == null) {
                        // resolveSizeAndState(0, 0, 0) is 0, so length = 19 and offset = 995.
                        // indexOf with an empty needle gives key 0.
                        val length = 19 - View.resolveSizeAndState(0, 0, 0)
                        val key = TextUtils.indexOf("", "", 0, 0).toChar()
                        val offset = 995 - View.resolveSizeAndState(0, 0, 0)
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val fieldName = arrayOfNulls<Any>(1)
                        decodeFieldName(zero, minusOne.toShort(), (minusOne + 1).toByte().toInt(), fieldName)
                        targetField = ReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
                }
                (targetField as Field).set(null, ticket)
                // Reads all five fields after the refresh. String concatenation writes a null
                // field as the text "null".
                val vdeCardId = this._vdeCardId
                val cardMetadata = this._cardMetadata
                val paymentInstrument = this._paymentInstrument
                val confirmation = this._confirmation
                val cardDisplayExpiresInSec = this._cardDisplayExpiresInSec
                return "CardInfo(vdeCardId=" + vdeCardId + ", cardMetadata=" + cardMetadata + ", paymentInstrument=" +
                        paymentInstrument + ", confirmation=" + confirmation + ", cardDisplayExpiresInSec=" +
                        cardDisplayExpiresInSec + ""
        }

        override fun hashCode(): Int {
                var stateField = ReflectionCache.lookup(-847116261)
                // The starting value for the last field's share of the hash. A non-null
                // display-expiry string replaces it with that string's hash.
                var tailHash = 1
                if (stateField == null) {
                        val length = TextUtils.lastIndexOf("", '0', 0) + 20
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        // currentThreadTimeMillis is never below zero, so the comparison with -1
                        // gives 1, and 1 - 1 gives key 0. complexToFloat(0) is 0, so offset = 995.
                        val key = ((if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1) - 1).toChar()
                        val complex = TypedValue.complexToFloat(0)
                        val offset = (if (complex > 0.0F) 1 else if (complex == 0.0F) 0 else -1) + 995
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val fieldName = arrayOfNulls<Any>(1)
                        decodeFieldName(zero, minusOne.toShort(), (minusOne + 1).toByte().toInt(), fieldName)
                        stateField = ReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
                }
                val state = (stateField as Field).get(null) as Array<Any?>?
                var now = 0L
                var ticket: Array<Any?>? = null
                if (state != null) {
                        val step = branchToggle + 17
                        branchCounter = step % 128
                        val expiry = (state[1] as LongArray)[0]
                        now = (MethodTable.methods[0] as Method).invoke(null) as Long
                        if (expiry > now) {
                                ticket = arrayOfNulls(2)
                                ticket[0] = IntArray(1)
                                val times = LongArray(1)
                                ticket[1] = times
                                val storedExpiry = (state[1] as LongArray)[0]
                                times[0] = storedExpiry
                                // Seeded from the identity hash, with terms multiplied by 614,
                                // -1228 and 614.
                                val identity = System.identityHashCode(this)
                                val inverted = identity.inv()
                                val seed = -858661055 + (0x354d87bb or identity) * 614 +
                                        ((inverted or 0x766de3f).inv() or ((0xcdd4a67b.toInt() or inverted).inv() or 0x30090180)) * -1228 +
                                        ((0xfddda7fb.toInt() or inverted).inv() or (inverted or 0x376fdfbf).inv()) * 614 + 650052271
                                val mixed = (seed shl 13) xor seed
                                val spread = mixed xor (mixed ushr 17)
                                (ticket[0] as IntArray)[0] = spread xor (spread shl 5)
                                val step2 = branchToggle + 65
                                branchCounter = step2 % 128
                        }
                }
                if (ticket == null) {
                        ticket = try {
                                val args = arrayOf<Any?>(650052271)
                                val base = nameBase
                                val table = nameBytes!!
                                val shift = table[21]
                                val className = arrayOfNulls<Any>(1)
                                // The class name uses the fixed count 39, and the method name uses
                                // count table[48] and shift table[16], both from start 161: the
                                // same inputs as cardDisplayExpiresInSec.
                                decodeName((base and 0x3ed).toShort(), 39.toByte(), shift.toInt(), className)
                                val holder = Class.forName(className[0] as String)
                                val count2 = table[48]
                                val shift2 = table[16]
                                val methodName = arrayOfNulls<Any>(1)
                                decodeName((base and 0x3ed).toShort(), count2, shift2.toInt(), methodName)
                                holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                        } catch (error: Throwable) {
                                val cause = error.cause
                                if (cause != null) {
                                        throw cause
                                }
                                throw error
                        }
                        now = (ticket[1] as LongArray)[0]
                }
                // The new limit is now + 4922.
                val expiresAt = now + 4922L
                (ticket[1] as LongArray)[0] = expiresAt
                var targetField = ReflectionCache.lookup(-847116261)
                if (targetField == null) {
                        // '0' mirrors to itself, so 48 - 29 = 19 for length. The key-repeat delay
                        // shifted right by 16 is 0, so offset = 995.
                        val length = AndroidCharacter.getMirror('0').code - 29
                        val key = TextUtils.indexOf("", "", 0, 0).toChar()
                        val offset = 995 - (ViewConfiguration.getKeyRepeatDelay() shr 16)
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val fieldName = arrayOfNulls<Any>(1)
                        decodeFieldName(zero, minusOne.toShort(), (minusOne + 1).toByte().toInt(), fieldName)
                        targetField = ReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
                }
                (targetField as Field).set(null, ticket)
                // The hash follows the usual 31-based fold over the fields in declaration order,
                // starting with the id's hash times 31.
                val idHash = _vdeCardId.hashCode() * 31
                val cardMetadata = this._cardMetadata
                // Null metadata adds 0.
                val withMetadata = idHash + (if (cardMetadata == null) 0 else cardMetadata.hashCode())
                // The multiplier below is derived from the ticket token.
                val token = (ticket[0] as IntArray)[0]
                // Everything from here to the multiplication builds a divisor from the token. If
                // the masked term that ends up in front of "* 1867" equals 1, the factor is 173631
                // / 1867 = 93. A different mask value gives a different integer quotient, so the
                // result depends on the token as well as the fields.
                val squared = token * token
                val scaledA = -(1915313972 * token)
                val combinedA = ((squared or scaledA) shl 1) - (squared xor scaledA) - (-(token * -675320442)).inv() - 1
                val combinedB = (combinedA and 0x72363dc9) + (0x72363dc9 or combinedA)
                val shiftedB = combinedB shr 23
                val signA = ((shiftedB xor 0xfffffc01.toInt()) + ((shiftedB and 0x3fe.inv()) shl 1)) / 512
                val signB = (signA xor 1) + ((signA and 1) shl 1)
                val topBits = combinedB shr 29
                val signC = ((topBits and 0xe.inv()) + (topBits or 0xfffffff1.toInt())) / 8
                val folded = -((((signC or 1) shl 1) - (signC xor 1)) xor ((combinedB and signB) + (signB or combinedB)))
                val adjusted = (folded xor 3) + ((folded and 3) shl 1)
                val signD = ((adjusted shr 16) - 131071) / 65536
                // Integer division truncates, and the quotient then multiplies the id-and-metadata
                // sum before the payment hash is added.
                val multiplied = withMetadata * (173631 / ((-(((signD or 1) shl 1) - (signD xor 1) + 1) and adjusted) * 1867))
                val paymentInstrument = this._paymentInstrument
                val paymentHash: Int
                // A null payment instrument adds 0. This branch also moves branchCounter on by 65,
                // modulo 128.
                if (paymentInstrument == null) {
                        val step3 = branchToggle + 65
                        branchCounter = step3 % 128
                        paymentHash = 0
                } else {
                        paymentHash = paymentInstrument.hashCode()
                }
                // Multiplies by 31 after adding the payment hash, ready for the confirmation term.
                val withPayment = (multiplied + paymentHash) * 31
                val confirmation = this._confirmation
                // Null confirmation adds 0, and the sum is again multiplied by 31 before the last
                // field.
                val withConfirmation = (withPayment + (if (confirmation == null) 0 else confirmation.hashCode())) * 31
                val cardDisplayExpiresInSec = this._cardDisplayExpiresInSec
                if (cardDisplayExpiresInSec == null) {
                        val step4 = branchCounter + 9
                        branchToggle = step4 % 128
                        if (step4 % 2 != 0) {
                                tailHash = 0
                        }
                } else {
                        // A non-null display-expiry string adds its String.hashCode.
                        tailHash = cardDisplayExpiresInSec.hashCode()
                        val step5 = branchToggle + 13
                        branchCounter = step5 % 128
                }
                // The hash wraps on overflow like any Kotlin Int sum.
                return withConfirmation + tailHash
        }

        /**
         * The refresh runs before any comparison, so even equals(this) renews the shared ticket.
         */
        override fun equals(other: Any?): Boolean {
                var stateField = ReflectionCache.lookup(-847116261)
                if (stateField == null) {
                        // getDefaultSize(0, 0) is 0, so length = 19. The thread priority term is
                        // 0, so key is 0. 994 - (-1) gives offset 995.
                        val length = 19 - View.getDefaultSize(0, 0)
                        val key = ((android.os.Process.getThreadPriority(0) + 20) shr 6).toChar()
                        val offset = 994 - TextUtils.lastIndexOf("", '0')
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val fieldName = arrayOfNulls<Any>(1)
                        decodeFieldName(zero, minusOne.toShort(), (minusOne + 1).toByte().toInt(), fieldName)
                        stateField = ReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
                }
                val state = (stateField as Field).get(null) as Array<Any?>?
                var now = 0L
                var ticket: Array<Any?>? = null
                if (state != null) {
                        val expiry = (state[1] as LongArray)[0]
                        now = (MethodTable.methods[0] as Method).invoke(null) as Long
                        if (expiry > now) {
                                ticket = arrayOfNulls(2)
                                ticket[0] = IntArray(1)
                                val times = LongArray(1)
                                ticket[1] = times
                                val storedExpiry = (state[1] as LongArray)[0]
                                times[0] = storedExpiry
                                // Seeded from the identity hash, with both terms multiplied by
                                // -370.
                                val identity = System.identityHashCode(this)
                                val inverted = identity.inv()
                                val seed = 1860620185 + ((0xc4115906.toInt() or identity).inv() or (0x25c6f35 or inverted).inv()) * -370 +
                                        ((0xc4115906.toInt() or inverted).inv() or (identity or 0x25c6f35).inv() or 0x104904) * -370 + 250496876
                                val mixed = (seed shl 13) xor seed
                                val spread = mixed xor (mixed ushr 17)
                                (ticket[0] as IntArray)[0] = spread xor (spread shl 5)
                        }
                }
                if (ticket == null) {
                        val step = branchCounter + 9
                        branchToggle = step % 128
                        ticket = try {
                                // Its fallback name inputs match component1's: start 200, the
                                // negated table[106] as count, then method start 51.
                                val args = arrayOf<Any?>(-144392284)
                                val table = nameBytes!!
                                val count = (-table[106]).toByte()
                                val shift = table[21]
                                val className = arrayOfNulls<Any>(1)
                                decodeName(200.toShort(), count, shift.toInt(), className)
                                val holder = Class.forName(className[0] as String)
                                val start2 = (nameBase and 0x7f).toShort()
                                val count2 = table[48]
                                val shift2 = table[13]
                                val methodName = arrayOfNulls<Any>(1)
                                decodeName(start2, count2, shift2.toInt(), methodName)
                                holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                        } catch (error: Throwable) {
                                val cause = error.cause
                                if (cause != null) {
                                        throw cause
                                }
                                throw error
                        }
                        now = (ticket[1] as LongArray)[0]
                }
                // The new limit is now + 4977.
                val expiresAt = now + 4977L
                (ticket[1] as LongArray)[0] = expiresAt
                var targetField = ReflectionCache.lookup(-847116261)
                if (targetField == null) {
                        // getPackedPositionChild(0L) is -1 for a group position, so length = 19.
                        // axisFromString("") + 1 gives key 0. resolveSize(0, 0) is 0, so offset =
                        // 995.
                        val length = ExpandableListView.getPackedPositionChild(0L) + 20
                        val key = (MotionEvent.axisFromString("") + 1).toChar()
                        val offset = View.resolveSize(0, 0) + 995
                        val zero: Byte = 0
                        val minusOne = (zero - 1).toByte()
                        val fieldName = arrayOfNulls<Any>(1)
                        decodeFieldName(zero, minusOne.toShort(), (minusOne + 1).toByte().toInt(), fieldName)
                        targetField = ReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
                }
                (targetField as Field).set(null, ticket)
                // Same reference returns true before any field is read.
                if (this === other) {
                        val step2 = branchCounter + 83
                        branchToggle = step2 % 128
                        return true
                }
                // Any other type, and null, returns false.
                if (other !is CardInfo) {
                        return false
                }
                val info = other
                // Kotlin's != calls equals and treats two nulls as equal. Fields are checked in
                // declaration order, and the first mismatch ends the check.
                if (_vdeCardId != info._vdeCardId) {
                        val step3 = branchToggle + 65
                        branchCounter = step3 % 128
                        return false
                }
                if (_cardMetadata != info._cardMetadata) {
                        val step4 = branchCounter + 105
                        branchToggle = step4 % 128
                        return false
                }
                if (_paymentInstrument != info._paymentInstrument) {
                        // The result is derived from the ticket token.
                        val token = (ticket[0] as IntArray)[0]
                        val combinedA = token * token - (-(613166026 * token)).inv() - 1
                        val scaledB = -(token * 908111498)
                        val combinedB = (combinedA xor scaledB) + ((scaledB and combinedA) shl 1)
                        val combinedC = (combinedB xor 0x4ac4cae4) + ((0x4ac4cae4 and combinedB) shl 1)
                        val shiftedC = combinedC shr 18
                        val signA = ((shiftedC xor 0xffff8001.toInt()) + ((shiftedC and 0x7ffe.inv()) shl 1)) / 16384
                        val signB = ((signA or 1) shl 1) - (signA xor 1)
                        val topBits = combinedC shr 29
                        val signC = ((topBits and 0xe.inv()) + (topBits or 0xfffffff1.toInt())) / 8
                        val folded = -((((signC or 1) shl 1) - (signC xor 1)) xor ((combinedC and signB) + (signB or combinedC))) + 3
                        val signD = ((folded shr 17) - 65535) / 32768
                        // Zero divided by any non-zero divisor is 0. So (quotient and 1) != 0 on
                        // the return line evaluates to false, as the other mismatches do.
                        val quotient = 0 / ((folded and -((signD xor 1) + ((signD and 1) shl 1) + 1)) * 973)
                        val step5 = branchToggle + 105
                        branchCounter = step5 % 128
                        if (step5 % 2 != 0) {
                                throw NullPointerException()
                        }
                        return (quotient and 1) != 0
                }
                // A confirmation mismatch returns false with no counter change.
                if (_confirmation != info._confirmation) {
                        return false
                }
                // The display-expiry check is last. When it passes, all five fields are equal.
                if (_cardDisplayExpiresInSec != info._cardDisplayExpiresInSec) {
                        val step6 = branchToggle + 111
                        branchCounter = step6 % 128
                        return false
                }
                // Reached only when all five fields compare equal.
                return true
        }

        /**
         * The static state shared by all instances: three name tables with their base values, the
         * decodeString round counters, the two branch counters and the four key chars.
         */
        companion object {
                /**
                 * The delta table read by decodeFieldName, set by initFieldNames.
                 */
                private var fieldNameBytes: ByteArray? = null
                private var fieldNameBase: Int = 0
                /**
                 * The delta table read by decodeMethodName, set by initMethodNames.
                 */
                private var methodNameBytes: ByteArray? = null
                /**
                 * The delta table read by decodeName and indexed directly by the fallback branches
                 * for counts and shifts.
                 */
                private var nameBytes: ByteArray? = null
                /**
                 * Masked with 0x7f to give 51, or with 0x3ed to give 161, once initNames has set
                 * it to 179.
                 */
                private var nameBase: Int = 0
                private var methodNameBase: Int = 0
                /**
                 * decodeRound and decodeParity are updated by decodeString, each by an addition
                 * modulo 128.
                 */
                private var decodeRound: Int = 0
                private var decodeParity: Int = 0
                /**
                 * Each refresh and comparison step adds an odd constant to one of these and stores
                 * the result modulo 128 in the other. With a non-negative start, both stay within
                 * 0..127.
                 */
                private var branchCounter: Int = 0
                private var branchToggle: Int = 0
                /**
                 * Key chars for decodeString. keyA and keyB enter through a long XOR truncated to
                 * 16 bits, and keyC and keyD are passed as the fourth argument to the per-round
                 * helper.
                 */
                private var keyA: Char = '\u0000'
                private var keyD: Char = '\u0000'
                private var keyB: Char = '\u0000'
                private var keyC: Char = '\u0000'

                /**
                 * Sets nameBase to 0, then lets initNames raise it to 179. The tables are filled
                 * before any instance method can read them.
                 */
                init {
                        nameBase = 0
                        initMethodNames()
                        decodeRound = 0
                        decodeParity = 1
                        initNames()
                        initFieldNames()
                        branchCounter = 0
                        branchToggle = 1
                        // Fixed at class load; decodeString reads them on every pass.
                        keyA = '\u1eb4'
                        keyD = '\u7ab9'
                        keyB = '\u3a7e'
                        keyC = '\u8fd6'
                }

                /**
                 * The default-argument form of copy. Each bit set in mask keeps this instance's
                 * value instead of the matching argument. Bit 1 keeps the id, bit 2 the metadata,
                 * bit 8 the confirmation and bit 0x10 the display expiry. marker is not read.
                 */
                @JvmStatic
                fun `copy$default`(
                        info: CardInfo,
                        vdeCardId: String?,
                        metadata: CardMetadata?,
                        details: PaymentInstrumentDetails?,
                        confirmation: String?,
                        cardDisplayExpiresInSec: String?,
                        mask: Int,
                        marker: Any?
                ): CardInfo {
                        val step = branchToggle + 79
                        branchCounter = step % 128
                        var stateField = ReflectionCache.lookup(-847116261)
                        if (stateField == null) {
                                // myTid is below 2^22, so the shift gives 0 and length = 19.
                                // getMaxVolume is 1.0, so offset = 1 + 994 = 995.
                                val length = (android.os.Process.myTid() shr 22) + 19
                                val key = KeyEvent.keyCodeFromString("").toChar()
                                val maxVolume = AudioTrack.getMaxVolume()
                                val offset = (if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1) + 994
                                val zero: Byte = 0
                                val minusOne = (zero - 1).toByte()
                                val fieldName = arrayOfNulls<Any>(1)
                                decodeFieldName(zero, minusOne.toShort(), (minusOne + 1).toByte().toInt(), fieldName)
                                stateField = ReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
                        }
                        val state = (stateField as Field).get(null) as Array<Any?>?
                        var now = 0L
                        var ticket: Array<Any?>? = null
                        if (state != null) {
                                val step2 = branchToggle + 47
                                branchCounter = step2 % 128
                                val expiry: Long
                                // An odd step compares state[0][0] against MethodTable.methods[1].
                                // An even step uses state[1][0] and methods[0].
                                if (step2 % 2 != 0) {
                                        expiry = (state[0] as LongArray)[0]
                                        now = (MethodTable.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                                } else {
                                        expiry = (state[1] as LongArray)[0]
                                        now = (MethodTable.methods[0] as Method).invoke(null) as Long
                                }
                                if (expiry > now) {
                                        ticket = arrayOfNulls(2)
                                        val tokens = IntArray(1)
                                        ticket[0] = tokens
                                        val times = LongArray(1)
                                        ticket[1] = times
                                        val storedExpiry = (state[1] as LongArray)[0]
                                        times[0] = storedExpiry
                                        // The mask itself seeds the token, so calls with the same
                                        // mask and the same increment constants derive the same
                                        // token.
                                        val seed = -1551560200 + ((0xd3f8f8f3.toInt() or mask).inv() or 0xc030004) * 345 +
                                                ((0xd3f8f8f3.toInt() or mask.inv()).inv() or 0x18830b3) * 345 +
                                                (0xf3fcfffb.toInt() or mask).inv() * 345 - 1713878116
                                        val mixed = (seed shl 13) xor seed
                                        val spread = mixed xor (mixed ushr 17)
                                        tokens[0] = spread xor (spread shl 5)
                                }
                        }
                        if (ticket == null) {
                                val step3 = branchCounter + 21
                                branchToggle = step3 % 128
                                ticket = try {
                                        val args = arrayOf<Any?>(-1713878116)
                                        // getFadingEdgeLength shifted right by 16 is 0, so 69
                                        // chars are kept from decodeString.
                                        val length = 69 - (ViewConfiguration.getFadingEdgeLength() shr 16)
                                        val className = arrayOfNulls<Any>(1)
                                        decodeString("", length, className)
                                        val holder = Class.forName((className[0] as String).intern())
                                        val start = (nameBase and 0x3ed).toShort()
                                        val table = nameBytes!!
                                        val count = table[48]
                                        val shift = table[16]
                                        val methodName = arrayOfNulls<Any>(1)
                                        decodeName(start, count, shift.toInt(), methodName)
                                        holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                                } catch (error: Throwable) {
                                        val cause = error.cause
                                        if (cause != null) {
                                                throw cause
                                        }
                                        throw error
                                }
                                now = (ticket[1] as LongArray)[0]
                        }
                        // The new limit is now + 5016.
                        val expiresAt = now + 5016L
                        (ticket[1] as LongArray)[0] = expiresAt
                        var targetField = ReflectionCache.lookup(-847116261)
                        if (targetField == null) {
                                // getAbsoluteGravity(0, 0) is 0, so length = 19 and offset = 995.
                                // getTouchSlop shifted right by 8 is 0 for key.
                                val length = 19 - Gravity.getAbsoluteGravity(0, 0)
                                val key = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                                val offset = 995 - Gravity.getAbsoluteGravity(0, 0)
                                val zero: Byte = 0
                                val minusOne = (zero - 1).toByte()
                                val fieldName = arrayOfNulls<Any>(1)
                                decodeFieldName(zero, minusOne.toShort(), (minusOne + 1).toByte().toInt(), fieldName)
                                targetField = ReflectionCache.resolve(length, key, offset, 1764043700, false, fieldName[0] as String, null)
                        }
                        (targetField as Field).set(null, ticket)
                        // With bit 1 set, the id comes from info. Otherwise it comes from the
                        // argument, which may be null; the !! at the copy call then throws
                        // NullPointerException.
                        val newVdeCardId = if ((mask and 1) != 0) info._vdeCardId else vdeCardId
                        val cardMetadata: CardMetadata?
                        if ((mask and 2) != 0) {
                                cardMetadata = info._cardMetadata
                                val step4 = branchToggle + 9
                                branchCounter = step4 % 128
                        } else {
                                cardMetadata = metadata
                        }
                        // The bit tested for the payment instrument is derived from the ticket token.
                        val token = (ticket[0] as IntArray)[0]
                        // Token arithmetic that ends in the bit tested for the payment instrument.
                        // If the masked term in front of "* 1520" equals 1, the bit is 24320 /
                        // 1520 = 16. Other values give other integer quotients.
                        val squared = token * token
                        val scaledA = -(24237280 * token)
                        val combinedA = ((squared or scaledA) shl 1) - (squared xor scaledA)
                        val scaledB = -(token * -992404066)
                        val combinedB = (combinedA xor scaledB) + ((scaledB and combinedA) shl 1)
                        val combinedC = (combinedB and 0x5d627e.inv()) + (0xffa29d81.toInt() or combinedB)
                        val signA = ((combinedC shr 18) - 32767) / 16384
                        val signB = ((signA or 1) shl 1) - (signA xor 1)
                        val shiftedC = combinedC shr 17
                        val signC = ((shiftedC xor 0xffff0001.toInt()) + ((shiftedC and 0xfffe.inv()) shl 1)) / 32768
                        val folded = -(((combinedC xor signB) + ((signB and combinedC) shl 1)) xor (((signC or 1) shl 1) - (signC xor 1))) + 4
                        val signD = ((folded shr 15) - 262143) / 131072 + 1
                        val paymentInstrument: PaymentInstrumentDetails?
                        if ((mask and (24320 / ((folded and -((signD and 1) + (1 or signD))) * 1520))) != 0) {
                                val counter = branchCounter
                                val step5 = counter + 87
                                branchToggle = step5 % 128
                                paymentInstrument = info._paymentInstrument
                                val step6 = counter + 125
                                branchToggle = step6 % 128
                        } else {
                                paymentInstrument = details
                        }
                        // Delegates to copy, so the constructor runs its own refresh as well.
                        // Confirmation and display expiry are chosen inline by bits 8 and 0x10.
                        val copied = info.copy(newVdeCardId!!, cardMetadata, paymentInstrument,
                                if ((mask and 8) != 0) info._confirmation else confirmation,
                                if ((mask and 0x10) != 0) info._cardDisplayExpiresInSec else cardDisplayExpiresInSec)
                        // The counter update runs after the copy has been built, so a failing copy
                        // leaves it unchanged.
                        val step7 = branchToggle + 63
                        branchCounter = step7 % 128
                        return copied
                }

                // Decodes char pairs in 16 rounds; each half-round calls a reflectively resolved helper.
                private fun decodeString(text: String?, length: Int, result: Array<Any?>) {
                        // The round counters advance first: decodeRound takes decodeParity + 69,
                        // modulo 128.
                        val step = decodeParity + 69
                        var counter = step % 128
                        decodeRound = counter
                        val source: Any?
                        if (text != null) {
                                counter += 53
                                decodeParity = counter % 128
                                if (counter % 2 == 0) {
                                        text.toCharArray()
                                        throw NullPointerException()
                                }
                                source = text.toCharArray()
                        } else {
                                source = text
                        }
                        // A null text stays null here, and this cast then throws
                        // NullPointerException, so text must be non-null.
                        val input = source as CharArray
                        val cursor = IndexCursor()
                        // Output has the input's length, and the first length chars become the
                        // result.
                        val output = CharArray(input.size)
                        cursor.index = 0
                        val block = CharArray(2)
                        // Nothing else in this loop changes cursor.index, so the loop ends only
                        // because the reflective call at its end moves the cursor forward.
                        while (cursor.index < input.size) {
                                val step2 = decodeRound + 65
                                decodeParity = step2 % 128
                                block[0] = input[cursor.index]
                                // Chars are taken in pairs, so an odd-length input reads past the
                                // end on its last pair and throws ArrayIndexOutOfBoundsException.
                                block[1] = input[cursor.index + 1]
                                // sum starts at 58224 and drops by 40503 on each of the 16 passes.
                                // After the last pass it is 58224 - 648048 = -589824. Both
                                // half-rounds of a pass see the same sum.
                                var sum = 58224
                                var pass = 0
                                while (pass < 16) {
                                        val high = block[1]
                                        val low = block[0]
                                        // Adds sum to the low char, XORs with the low char shifted
                                        // left 4 plus a 16-bit value derived from keyB. It works
                                        // in Int arithmetic on char codes.
                                        val mixed = (low.code + sum) xor
                                                ((low.code shl 4) + (keyB.code.toLong() xor 0xd2db73f3849bc63L).toInt().toChar().code)
                                        val shifted = low.code ushr 5
                                        val roundKey = keyC
                                        // The high char, the mixed value, the low char shifted
                                        // right 5 and keyC are passed as four ints to the helper.
                                        // Its Char result becomes the new high char.
                                        val first = try {
                                                val args = arrayOfNulls<Any>(4)
                                                args[3] = roundKey.code
                                                args[2] = shifted
                                                args[1] = mixed
                                                args[0] = high.code
                                                // Both half-rounds use cache key 1038177734. For
                                                // these arguments their resolve branches compute the
                                                // same inputs: length 20, key 42372 and offset 1152.
                                                var method = ReflectionCache.lookup(1038177734)
                                                if (method == null) {
                                                        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                                        // convertQuartSecToDecDegrees(0) is 0.0, so length =
                                                        // 20. -16776064 + 16777216 gives offset 1152.
                                                        val methodLength = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 20
                                                        val degrees2 = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                                                        val key = (42372 - (if (degrees2 > 0.0) 1 else if (degrees2 == 0.0) 0 else -1)).toChar()
                                                        val offset = -16776064 - Color.rgb(0, 0, 0)
                                                        val one: Byte = 1
                                                        val zero = (one - 1).toByte()
                                                        method = ReflectionCache.resolve(methodLength, key, offset, -1723435415, false,
                                                                decodeMethodName(one.toShort(), zero.toInt(), zero.toInt()),
                                                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                                                }
                                                (method as Method).invoke(null, *args) as Char
                                        } catch (error: Throwable) {
                                                val cause = error.cause
                                                if (cause != null) {
                                                        throw cause
                                                }
                                                throw error
                                        }
                                        // The new high char is stored first, and the second
                                        // half-round mixes from it.
                                        block[1] = first
                                        val low2 = block[0]
                                        // The mirror of the first half-round: it mixes the new
                                        // high char with keyA, passes the old low char and keyD,
                                        // and its result becomes the new low char.
                                        val mixed2 = (first.code + sum) xor
                                                ((first.code shl 4) + (keyA.code.toLong() xor 0xd2db73f3849bc63L).toInt().toChar().code)
                                        val shifted2 = first.code ushr 5
                                        val roundKey2 = keyD
                                        val second = try {
                                                val args = arrayOfNulls<Any>(4)
                                                args[3] = roundKey2.code
                                                args[2] = shifted2
                                                args[1] = mixed2
                                                args[0] = low2.code
                                                var method = ReflectionCache.lookup(1038177734)
                                                if (method == null) {
                                                        val elapsed = SystemClock.elapsedRealtimeNanos()
                                                        // elapsedRealtimeNanos is positive, so length = 20.
                                                        // getMaxKeyCode shifted right by 16 is 0, and
                                                        // indexOf with an empty needle is 0, giving key
                                                        // 42372 and offset 1152.
                                                        val methodLength = (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 19
                                                        val key = ((KeyEvent.getMaxKeyCode() shr 16) + 42372).toChar()
                                                        val offset = TextUtils.indexOf("", "", 0) + 1152
                                                        val one: Byte = 1
                                                        val zero = (one - 1).toByte()
                                                        method = ReflectionCache.resolve(methodLength, key, offset, -1723435415, false,
                                                                decodeMethodName(one.toShort(), zero.toInt(), zero.toInt()),
                                                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType))
                                                }
                                                (method as Method).invoke(null, *args) as Char
                                        } catch (error: Throwable) {
                                                val cause = error.cause
                                                if (cause != null) {
                                                        throw cause
                                                }
                                                throw error
                                        }
                                        block[0] = second
                                        // The sum update happens once per pass, after both halves.
                                        sum -= 40503
                                        pass++
                                        val step3 = decodeRound + 111
                                        decodeParity = step3 % 128
                                }
                                // The pair is written back at the positions it was read from,
                                // before the cursor call.
                                output[cursor.index] = block[0]
                                output[cursor.index + 1] = block[1]
                                // Passes the cursor as both arguments to a static method resolved
                                // under key -771587669. That call is the only thing that moves the
                                // loop on to the next pair.
                                try {
                                        val args = arrayOfNulls<Any>(2)
                                        args[1] = cursor
                                        args[0] = cursor
                                        var method = ReflectionCache.lookup(-771587669)
                                        if (method == null) {
                                                // The edge slop shifted right by 16 is 0, so length
                                                // = 27. Pids below 2^22 give key 40014.
                                                // Color.green(0) is 0, so offset = 1172.
                                                val methodLength = 27 - (ViewConfiguration.getEdgeSlop() shr 16)
                                                val key = (40014 - (android.os.Process.myPid() shr 22)).toChar()
                                                val offset = 1172 - Color.green(0)
                                                val zero: Byte = 0
                                                val same = zero
                                                method = ReflectionCache.resolve(methodLength, key, offset, 1990566404, false,
                                                        decodeMethodName(zero.toShort(), same.toInt(), same.toInt()),
                                                        arrayOf<Class<*>?>(Any::class.java, Any::class.java))
                                        }
                                        (method as Method).invoke(null, *args)
                                } catch (error: Throwable) {
                                        val cause = error.cause
                                        if (cause != null) {
                                                throw cause
                                        }
                                        throw error
                                }
                        }
                        // Keeps the first length chars. A length larger than the output array
                        // throws StringIndexOutOfBoundsException.
                        result[0] = String(output, 0, length)
                }

                /**
                 * Builds count * 3 + 1 bytes. The first byte is 107 - start * 5, and each later
                 * byte adds the table entry at the next index. The table is read from index 4 -
                 * offset * 3 onward. With count 0, as in both calls in this class, it returns a
                 * one-byte string without reading the table.
                 */
                private fun decodeMethodName(start: Short, offset: Int, count: Int): String {
                        var index = 3 - offset * 3
                        val last = count * 3
                        val table = methodNameBytes
                        var current = 107 - start * 5
                        val bytes = ByteArray(last + 1)
                        var position: Int
                        if (table == null) {
                                position = 0
                                current = index + last
                        } else {
                                position = 0
                        }
                        while (true) {
                                index++
                                bytes[position] = current.toByte()
                                if (position == last) {
                                        // Each byte is masked with 0xff and taken as a char, so
                                        // the bytes map to codes 0..255.
                                        return String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                                }
                                val delta = table!![index]
                                position++
                                current += delta
                        }
                }

                /**
                 * Builds 1 - start * 4 bytes. The first byte is value * 2 + 100, and each later
                 * byte adds the table entry at the next index, starting from offset + 5. Every
                 * call in this class passes start 0, which yields one byte and no table reads.
                 */
                private fun decodeFieldName(start: Byte, offset: Short, value: Int, result: Array<Any?>) {
                        val scaled = start * 4
                        var current = value * 2 + 100
                        var index = offset + 4
                        val table = fieldNameBytes
                        val bytes = ByteArray(1 - scaled)
                        val last = 0 - scaled
                        var position: Int
                        if (table == null) {
                                position = 0
                                current += last
                        } else {
                                position = 0
                        }
                        while (true) {
                                bytes[position] = current.toByte()
                                if (position == last) {
                                        result[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                                        return
                                }
                                index++
                                val delta = table!![index]
                                position++
                                current += delta
                        }
                }

                /**
                 * Builds count + 1 bytes. The first byte is 101 - shift, and each later byte is
                 * the previous one plus the table entry, minus 1, read from index start + 4
                 * onward. For example, shift 1 and deltas 3 then 1 give bytes 100, 102 and 102.
                 */
                private fun decodeName(start: Short, count: Byte, shift: Int, result: Array<Any?>) {
                        var index = start + 4
                        val table = nameBytes
                        var current = 101 - shift
                        val size = count + 1
                        val bytes = ByteArray(size)
                        run filled@{
                                var delta: Int
                                var position: Int
                                if (table == null) {
                                        delta = current
                                        position = 0
                                        current = size
                                } else {
                                        val first = 0
                                        position = first + 1
                                        bytes[first] = current.toByte()
                                        // A count of 0 stops after the first byte, so the table is
                                        // not read.
                                        if (position == size) {
                                                return@filled
                                        }
                                        delta = table[index].toInt()
                                }
                                while (true) {
                                        // Each step adds the current delta minus 1, so a table
                                        // entry of 1 repeats the previous byte.
                                        current = current + delta - 1
                                        index++
                                        val slot = position
                                        position = slot + 1
                                        bytes[slot] = current.toByte()
                                        if (position == size) {
                                                break
                                        }
                                        delta = table!![index].toInt()
                                }
                        }
                        // Masks each byte to 0..255 before the char conversion, as the other two
                        // decoders do.
                        result[0] = String(CharArray(bytes.size) { (bytes[it].toInt() and 0xff).toChar() })
                }

                /**
                 * Sets the decodeFieldName table and its base value. It is called from the
                 * companion init.
                 */
                internal fun initFieldNames() {
                        fieldNameBytes = byteArrayOf()
                        fieldNameBase = 144
                }

                /**
                 * Sets the decodeName table and nameBase, which the fallback branches mask with
                 * 0x7f or 0x3ed.
                 */
                internal fun initNames() {
                        nameBytes = byteArrayOf()
                        nameBase = 179
                }

                /**
                 * Sets the decodeMethodName table and its base value. The companion init calls
                 * this first.
                 */
                internal fun initMethodNames() {
                        methodNameBytes = byteArrayOf()
                        methodNameBase = 160
                }
        }
}
