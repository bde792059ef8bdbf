/*
 * Holds a device-enrollment response (tenancy, product, app, subject, auth and key fields) that
 * Gson maps from snake_case JSON names, with getters for the product code, subject id and subject
 * keys. The constructor, hashCode and equals each first refresh a two-slot state array kept in a
 * static field reached through ReflectionCache: slot 0 is an IntArray(1) key and slot 1 a
 * LongArray(1) stamp. If the stored stamp is ahead of the clock value from MethodTable.methods[0],
 * a copy with a new xorshift-mixed key replaces it; otherwise a reflected factory, whose class and
 * method names are decoded from encodedStrings, builds one. Each caller then moves the stamp
 * forward and writes the array back, and hashCode and equals fold the key into their results. The
 * companion holds the byte payloads that three private decoders turn into ISO-8859-1 strings, plus
 * small counters kept modulo 128.
 */
package com.pelvinex.mobileEnablement.dms.model

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.runtime.IndexHolder
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * An instance of the DeviceEnrollResponse class represents an response received
 * during device enrollment process
 */
class DeviceEnrollResponse(
    @SerializedName("tenancy_id")
    private val tenancyId: String,
    @SerializedName("product_code")
    private val productCode: String,
    @SerializedName("app_id")
    private val appId: String,
    @SerializedName("subject_id")
    private val subjectId: String,
    @SerializedName("subject_alias")
    private val subjectAlias: String,
    @SerializedName("subject_type")
    private val subjectType: String? = null,
    @SerializedName("subject_entity")
    private val subjectEntity: String,
    @SerializedName("subject_auth_names")
    private val subjectAuthNames: List<SubjectAuthName>? = null,
    @SerializedName("subject_auth_tokens")
    private val subjectAuthTokens: List<SubjectAuthToken>? = null,
    @SerializedName("subject_preferred_name")
    private val subjectPreferredName: String,
    @SerializedName("subject_keys")
    private val subjectKeys: List<SubjectKey>,
    @SerializedName("client_id")
    private val clientId: String? = null
) : Serializable {

    /**
     * Runs on each constructor call, so creating an instance this way refreshes the shared state
     * before any getter is used.
     */
    init {
        // Refreshes the shared guard state kept in a reflectively resolved static field
        var guardField = ReflectionCache.lookupField(-847116261)
        // The field is resolved only when the cache has no entry for this key; the index, char and
        // type arguments come from platform calls, and the name comes from decodeStringFromA.
        if (guardField == null) {
            val i = 19 - (ViewConfiguration.getScrollBarSize() shr 8)
            val c = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
            val i1 = TextUtils.lastIndexOf("", '0') + 996
            val b: Byte = 0
            val nameHolder = arrayOfNulls<Any>(1)
            decodeStringFromA(b.toInt(), b.toInt(), b.toInt(), nameHolder)
            guardField = ReflectionCache.lookupMethod(i, c, i1, 1764043700, false, nameHolder[0] as String, null)
        }
        // A null field value skips the reuse branch and sends control to the factory path below.
        val previousState = (guardField as Field).get(null) as Array<Any?>?
        var currentTime = 0L
        var guardState: Array<Any?>? = null
        if (previousState != null) {
            val previousTime = (previousState[1] as LongArray)[0]
            // MethodTable.methods[0] is invoked statically with no arguments; its Long result is
            // the current clock value compared against the stored stamp.
            currentTime = (MethodTable.methods[0] as Method).invoke(null) as Long
            // Only a stamp still ahead of the clock yields a reused state; an expired stamp leaves
            // guardState null, so the factory builds a new one.
            if (previousTime > currentTime) {
                // A new array is built rather than editing the stored one; the copied stamp is
                // overwritten further down with currentTime + 4929.
                val freshState = arrayOfNulls<Any>(2)
                freshState[0] = IntArray(1)
                val times = LongArray(1)
                freshState[1] = times
                times[0] = (previousState[1] as LongArray)[0]
                val myTid = android.os.Process.myTid()
                val notTid = myTid.inv()
                // Mixes the current thread id into a seed using bitwise terms and fixed
                // multipliers, giving the xorshift input.
                val mixed = 868553004 +
                    ((0xe9e36a70.toInt() or notTid).inv() or (0xdc8a5dcb.toInt() or notTid).inv()) * -867 +
                    (0x2148004 or (0xdc8a5dcb.toInt() or myTid).inv() or (0xe9e36a70.toInt() or myTid).inv()) * -1734 +
                    ((0xfdeb7ffb.toInt() or notTid).inv() or (0xde9eddcf.toInt() or myTid).inv() or (0xebf7ea74.toInt() or myTid).inv()) * 867 -
                    1432072110
                // One xorshift round (left 13, unsigned right 17, left 5); each step is
                // reversible, so distinct seeds give distinct keys.
                val shifted13 = (mixed shl 13) xor mixed
                val shifted17 = shifted13 xor (shifted13 ushr 17)
                (freshState[0] as IntArray)[0] = shifted17 xor (shifted17 shl 5)
                guardState = freshState
            }
        }
        // Reached when no state was stored or its stamp has expired.
        if (guardState == null) {
            // Bytes of encodedStrings serve both as decoder arguments and as decoder payload; the
            // reflected static method takes one int and its result is cast to the same two-slot
            // layout.
            val loadedState = try {
                val bs = encodedStrings!!
                val classHolder = arrayOfNulls<Any>(1)
                decodeStringFromD((bs[11] + 1).toByte().toShort(), 356, bs[249], classHolder)
                val guardClass = Class.forName(classHolder[0] as String)
                val b2 = bs[48]
                val methodHolder = arrayOfNulls<Any>(1)
                decodeStringFromD(b2.toShort(), (b2.toInt() or 0x131).toShort().toInt(), (-bs[13]).toByte(), methodHolder)
                guardClass.getMethod(methodHolder[0] as String, Int::class.java).invoke(null, -1432072110) as Array<Any?>
            } catch (t: Throwable) {
                // Reflection wraps the target's exception in InvocationTargetException, so the
                // cause is rethrown to surface the original error; a throwable with no cause is
                // rethrown as is.
                throw t.cause ?: t
            }
            // On this path the factory's own stamp, not the clock, becomes the base for the new
            // stamp.
            currentTime = (loadedState[1] as LongArray)[0]
            guardState = loadedState
        }
        (guardState[1] as LongArray)[0] = currentTime + 4929L
        // The cache is queried again with the same key instead of reusing guardField, with the
        // same fallback if it is missing, before the state is written back.
        var storeField = ReflectionCache.lookupField(-847116261)
        if (storeField == null) {
            val i = 67 - AndroidCharacter.getMirror('0').code
            val c = (-16777216 - Color.rgb(0, 0, 0)).toChar()
            val i1 = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 995
            val b: Byte = 0
            val nameHolder = arrayOfNulls<Any>(1)
            decodeStringFromA(b.toInt(), b.toInt(), b.toInt(), nameHolder)
            storeField = ReflectionCache.lookupMethod(i, c, i1, 1764043700, false, nameHolder[0] as String, null)
        }
        (storeField as Field).set(null, guardState)
    }

    /**
     * Returns the product code
     *
     * @return product code
     */
    fun getProductCode(): String {
        return productCode
    }

    /** The device's subject id, and the keys registered for it with their key ids. */
    fun getSubjectId(): String = subjectId

    fun getSubjectKeys(): List<SubjectKey> = subjectKeys

    /**
     * Refreshes the shared state as the constructor does, but seeds the key from this instance's
     * identity hash and steps the stamp by 4895, then combines the fields with the usual
     * multiply-by-31 scheme, scaling the hash of the first five fields by a quotient derived from
     * the key.
     */
    override fun hashCode(): Int {
        // Uses ReflectionCache.lookup and resolve where the constructor calls lookupField and
        // lookupMethod, with the same cache key.
        var cacheEntry: Any? = ReflectionCache.lookup(-847116261)
        var result = 0
        if (cacheEntry == null) {
            // Same resolution fallback as the constructor, with the index, char and type arguments
            // computed from other platform calls.
            val fieldIndex = 19 - ExpandableListView.getPackedPositionGroup(0L)
            val marker = Drawable.resolveOpacity(0, 0).toChar()
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val typeIndex = 995 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
            val zero: Byte = 0
            val zeroCopy: Byte = zero
            val name = arrayOfNulls<Any>(1)
            decodeStringFromA(zero.toInt(), zeroCopy.toInt(), zeroCopy.toInt(), name)
            cacheEntry = ReflectionCache.resolve(fieldIndex, marker, typeIndex, 1764043700, false, name[0] as String, null)
        }
        val cached = (cacheEntry as Field).get(null) as Array<Any?>?
        var longValue = 0L
        var state: Array<Any?>? = null
        // Reuse the cached state while its stamp is still ahead of the current clock value
        if (cached != null) {
            val stamp = (cached[1] as LongArray)[0]
            longValue = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (stamp > longValue) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val stamps = LongArray(1)
                fresh[1] = stamps
                stamps[0] = (cached[1] as LongArray)[0]
                // The key seed comes from System.identityHashCode(this), not the thread id used by
                // the constructor.
                val identityHashCode = System.identityHashCode(this)
                val inverted = identityHashCode.inv()
                val seed = 2063749033 + (0xc46db7c3.toInt() or identityHashCode) * 614 +
                    ((inverted or 0xfeb676c1.toInt()).inv() or ((0xc5243efd.toInt() or inverted).inv() or 0x498102)) * -1228 +
                    ((0xc56dbfff.toInt() or inverted).inv() or (inverted or 0xfefff7c3.toInt()).inv()) * 614 + 1809100604
                val shifted = (seed shl 13) xor seed
                val mixed = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = mixed xor (mixed shl 5)
                // Both flow counters start at zero and each update is (other counter + constant) %
                // 128, so they stay within 0..127.
                val step = flowCounter + 19
                flowCounterShadow = step % 128
                state = fresh
            }
        }
        // Otherwise build a new state through the reflectively resolved factory
        if (state == null) {
            state = try {
                // The factory argument differs from the ones the constructor and equals pass;
                // Int::class.javaPrimitiveType names the primitive int parameter, as
                // Int::class.java does in the constructor.
                val args = arrayOf<Any?>(1809100604)
                val data = encodedStrings!!
                val first = (-data[52]).toByte()
                val second = data[249]
                val className = arrayOfNulls<Any>(1)
                decodeStringFromD(first.toShort(), 254, second, className)
                val holder = Class.forName(className[0] as String)
                val third = data[48]
                val fourth = data[5]
                val methodName = arrayOfNulls<Any>(1)
                decodeStringFromD(third.toShort(), (third.toInt() or 0xfe).toShort().toInt(), fourth, methodName)
                holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (e1: Throwable) {
                val cause = e1.cause
                if (cause != null) {
                    throw cause
                }
                throw e1
            }
            // As in the constructor, the factory's stamp replaces the clock value as the base.
            longValue = (state[1] as LongArray)[0]
        }
        // The stamp step is 4895 here, 4929 in the constructor and 4971 in equals.
        val refreshed = longValue + 4895L
        (state[1] as LongArray)[0] = refreshed
        var storeEntry: Any? = ReflectionCache.lookup(-847116261)
        if (storeEntry == null) {
            val fieldIndex = KeyEvent.getModifierMetaStateMask().toByte() + 20
            val marker = KeyEvent.keyCodeFromString("").toChar()
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            val typeIndex = 996 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
            val zero: Byte = 0
            val zeroCopy: Byte = zero
            val name = arrayOfNulls<Any>(1)
            decodeStringFromA(zero.toInt(), zeroCopy.toInt(), zeroCopy.toInt(), name)
            storeEntry = ReflectionCache.resolve(fieldIndex, marker, typeIndex, 1764043700, false, name[0] as String, null)
        }
        (storeEntry as Field).set(null, state)
        // Multiply-by-31 combination over the first five fields, which are declared non-null
        // Strings.
        val baseHash = (((tenancyId.hashCode() * 31 + productCode.hashCode()) * 31 + appId.hashCode()) * 31 +
            subjectId.hashCode()) * 31 + subjectAlias.hashCode()
        val key = (state[0] as IntArray)[0]
        // The key runs through bitwise identities: here x - y.inv() - 1 equals x + y, so this is
        // key * key - 301963664 * key.
        val quadratic = key * key - (-(301963664 * key)).inv() - 1
        val linear = -(key * -1958911242)
        // ((a or b) shl 1) - (a xor b) equals a + b; for a = 3, b = 5 that is 14 - 6 = 8. The same
        // identity recurs in the lines below.
        val sum = ((quadratic or linear) shl 1) - (linear xor quadratic)
        val offsetSum = ((sum or 0xecfa0589.toInt()) shl 1) - (0xecfa0589.toInt() xor sum)
        val high26 = offsetSum shr 26
        val high26Scaled = (((high26 or 0xffffff81.toInt()) shl 1) - (high26 xor 0xffffff81.toInt())) / 64
        // (x xor 1) + ((x and 1) shl 1) equals x + 1; for x = 3 that is 2 + 2 = 4.
        val high26Inc = (high26Scaled xor 1) + ((high26Scaled and 1) shl 1)
        val high15 = offsetSum shr 15
        val high15Scaled = (((high15 or 0xfffc0001.toInt()) shl 1) - (high15 xor 0xfffc0001.toInt())) / 131072
        val folded = -(((high15Scaled xor 1) + ((high15Scaled and 1) shl 1)) xor ((offsetSum xor high26Inc) + ((high26Inc and offsetSum) shl 1)))
        val foldedPlusFive = (folded xor 5) + ((folded and 5) shl 1)
        val high20 = foldedPlusFive shr 20
        val high20Scaled = ((high20 xor 0xffffe001.toInt()) + ((high20 and 0x1ffe.inv()) shl 1)) / 4096
        val high20Inc = (high20Scaled xor 1) + ((high20Scaled and 1) shl 1)
        // baseHash is multiplied by the integer quotient of 268615 and a divisor masked out of
        // foldedPlusFive.
        val mixedHash = baseHash * (268615 / (((-(((high20Inc or 1) shl 1) - (high20Inc xor 1))) and foldedPlusFive) * 1733))
        val subjectType = this.subjectType
        // Nullable fields contribute 0 when null; non-null ones add their own hashCode.
        val partial = ((mixedHash + (subjectType?.hashCode() ?: 0)) * 31 + subjectEntity.hashCode()) * 31
        val subjectAuthNames = this.subjectAuthNames
        val authNamesHash: Int
        if (subjectAuthNames == null) {
            // The null branch also advances a flow counter; this does not change the hash.
            val step = flowCounter + 9
            flowCounterShadow = step % 128
            authNamesHash = 0
        } else {
            authNamesHash = subjectAuthNames.hashCode()
        }
        val withAuthNames = (partial + authNamesHash) * 31
        val subjectAuthTokens = this.subjectAuthTokens
        val authTokensHash: Int
        if (subjectAuthTokens == null) {
            val step = flowCounterShadow + 9
            flowCounter = step % 128
            authTokensHash = 0
        } else {
            authTokensHash = subjectAuthTokens.hashCode()
        }
        // List.hashCode combines element hashes in order, so SubjectKey's own hashCode decides its
        // share and reordered keys change the result.
        val withAuthTokens = (((withAuthNames + authTokensHash) * 31 + subjectPreferredName.hashCode()) * 31 + subjectKeys.hashCode()) * 31
        val clientId = this.clientId
        // result starts at 0, so a null clientId adds nothing to the final sum.
        if (clientId != null) {
            result = clientId.hashCode()
            val step = flowCounter + 97
            flowCounterShadow = step % 128
        }
        return withAuthTokens + result
    }

    /**
     * Refreshes the shared state (key seeded from elapsed realtime, stamp step 4971) and stores it
     * before any comparison, so even x.equals(x) updates the state; then checks identity, type and
     * the twelve fields in declaration order.
     */
    override fun equals(other: Any?): Boolean {
        val entry = flowCounter + 19
        flowCounterShadow = entry % 128
        var cacheEntry: Any? = ReflectionCache.lookup(-847116261)
        if (cacheEntry == null) {
            val fieldIndex = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 19
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val marker = ((if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) - 1).toChar()
            val typeIndex = 995 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val zero: Byte = 0
            val zeroCopy: Byte = zero
            val name = arrayOfNulls<Any>(1)
            decodeStringFromA(zero.toInt(), zeroCopy.toInt(), zeroCopy.toInt(), name)
            cacheEntry = ReflectionCache.resolve(fieldIndex, marker, typeIndex, 1764043700, false, name[0] as String, null)
        }
        val cached = (cacheEntry as Field).get(null) as Array<Any?>?
        var longValue = 0L
        var state: Array<Any?>? = null
        // Reuse the cached state while its stamp is still ahead of the current clock value
        if (cached != null) {
            val stamp = (cached[1] as LongArray)[0]
            longValue = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (stamp > longValue) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val stamps = LongArray(1)
                fresh[1] = stamps
                stamps[0] = (cached[1] as LongArray)[0]
                // SystemClock.elapsedRealtime() is truncated to Int before mixing, so only its low
                // 32 bits affect the seed.
                val uptime = SystemClock.elapsedRealtime().toInt()
                val seed = -1369022007 + ((0x259e111 or uptime).inv() or 0x352016a2) * -140 + (0x3779f7b3 or uptime).inv() * 70 +
                    ((uptime or 0x373856b2).inv() or 0x3561b7a3) * 70 - 1450158895
                val shifted = (seed shl 13) xor seed
                val mixed = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = mixed xor (mixed shl 5)
                val step = flowCounterShadow + 99
                flowCounter = step % 128
                state = fresh
            }
        }
        // Otherwise build a new state through the reflectively resolved factory
        if (state == null) {
            state = try {
                val args = arrayOf<Any?>(-1450158895)
                val data = encodedStrings!!
                val first = (-data[52]).toByte()
                val second = data[249]
                val className = arrayOfNulls<Any>(1)
                decodeStringFromD(first.toShort(), 199, second, className)
                val holder = Class.forName(className[0] as String)
                val third = data[48]
                val thirdCopy = third
                val methodName = arrayOfNulls<Any>(1)
                decodeStringFromD(thirdCopy.toShort(), (thirdCopy.toInt() or 0x90).toShort().toInt(), third, methodName)
                holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (e1: Throwable) {
                val cause = e1.cause
                if (cause != null) {
                    throw cause
                }
                throw e1
            }
            longValue = (state[1] as LongArray)[0]
        }
        val refreshed = longValue + 4971L
        (state[1] as LongArray)[0] = refreshed
        var storeEntry: Any? = ReflectionCache.lookup(-847116261)
        if (storeEntry == null) {
            val fieldIndex = Color.blue(0) + 19
            val marker = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
            val typeIndex = 995 - Gravity.getAbsoluteGravity(0, 0)
            val zero: Byte = 0
            val zeroCopy: Byte = zero
            val name = arrayOfNulls<Any>(1)
            decodeStringFromA(zero.toInt(), zeroCopy.toInt(), zeroCopy.toInt(), name)
            storeEntry = ReflectionCache.resolve(fieldIndex, marker, typeIndex, 1764043700, false, name[0] as String, null)
        }
        (storeEntry as Field).set(null, state)
        if (this === other) return true
        if (other !is DeviceEnrollResponse) {
            val step = flowCounterShadow + 97
            flowCounter = step % 128
            return step % 2 != 0
        }
        // Kotlin == calls equals and treats two nulls as equal, which covers the nullable fields
        // below.
        if (tenancyId != other.tenancyId) {
            val step = flowCounter + 111
            flowCounterShadow = step % 128
            return false
        }
        if (productCode != other.productCode) return false
        if (appId != other.appId) {
            val step = flowCounter + 51
            flowCounterShadow = step % 128
            if (step % 2 == 0) {
                val trap = 75 / 0
            }
            return false
        }
        if (subjectId != other.subjectId) return false
        if (subjectAlias != other.subjectAlias) {
            val step = flowCounterShadow + 75
            flowCounter = step % 128
            if (step % 2 != 0) {
                throw NullPointerException()
            }
            return false
        }
        if (subjectType != other.subjectType) return false
        if (subjectEntity != other.subjectEntity) return false
        // List equality compares size and elements in order, so the same auth names in another
        // order are unequal.
        if (subjectAuthNames != other.subjectAuthNames) return false
        if (subjectAuthTokens != other.subjectAuthTokens) return false
        if (subjectPreferredName != other.subjectPreferredName) return false
        if (subjectKeys != other.subjectKeys) return false
        if (clientId != other.clientId) return false
        val key = (state[0] as IntArray)[0]
        val squared = key * key
        val scaled = -(753558728 * key)
        // With all fields equal, the result is bit 0 of a quotient built from the key; (a and b) +
        // (a or b) equals a + b, and the other lines use the same identities as hashCode.
        val sum = (squared and scaled) + (squared or scaled)
        val linear = -(key * -1668582448)
        val combined = ((sum or linear) shl 1) - (linear xor sum) - 1735641456
        val high17 = combined shr 17
        val high17Scaled = (((high17 or 0xffff0001.toInt()) shl 1) - (high17 xor 0xffff0001.toInt())) / 32768
        val high16 = combined shr 16
        val high16Scaled = ((high16 xor 0xfffe0001.toInt()) + ((high16 and 0x1fffe.inv()) shl 1)) / 65536
        val folded = -((combined - ((high17Scaled xor 1) + ((high17Scaled and 1) shl 1)).inv() - 1) xor ((high16Scaled and 1) + (high16Scaled or 1)))
        val foldedPlusNine = ((folded or 9) shl 1) - (folded xor 9)
        val high25 = foldedPlusNine shr 25
        val high25Inc = (((high25 or 0xffffff01.toInt()) shl 1) - (high25 xor 0xffffff01.toInt())) / 128 + 1
        return ((3717 / (((-((high25Inc and 1) + (high25Inc or 1))) and foldedPlusNine) * 413)) and 1) != 0
    }

    companion object {
        /**
         * Payload for decodeStringFromA, read from index 4 - start * 2 upward; initEncodedBlobA
         * sets it to a new empty array.
         */
        private var encodedBlobA: ByteArray? = null

        private var blobOffset: Int = 0

        /**
         * Payload for decodeStringFromC; initEncodedBlobC sets it to a new empty array.
         */
        private var encodedBlobC: ByteArray? = null

        /**
         * Payload for decodeStringFromD and the source of the byte arguments the constructor,
         * hashCode and equals pass to it; those callers dereference it with !!, so it must be
         * non-null there.
         */
        private var encodedStrings: ByteArray? = null

        private var decodeKeyMask: Int

        private val auxiliaryOffset = 0

        /**
         * guardIndex and guardCounter are updated by decodeString as (other + constant) % 128, and
         * the parity of the sums picks its branches.
         */
        private var guardIndex: Int

        private var guardCounter: Int

        private var secondaryGuardIndex: Int

        private var secondaryGuardCounter: Int

        /**
         * Alphabet that decodeString slices; when non-null, each char is first mapped through a
         * reflected one-int method.
         */
        private var charTable: CharArray?

        private var lookupOffset: Int = 0

        /**
         * flowCounter and flowCounterShadow each receive (the other + constant) % 128; equals also
         * uses the parity of the intermediate sum on some branches.
         */
        private var flowCounter: Int = 0

        private var flowCounterShadow: Int = 0

        /**
         * Companion initializers and init blocks run in textual order, so the property
         * initializers above run first, then this block, then the block at the end of the
         * companion.
         */
        init {
            decodeKeyMask = 0
            initEncodedBlobC()
            guardIndex = 0
            guardCounter = 1
            initEncodedStrings()
            initEncodedBlobA()
            secondaryGuardIndex = 0
            secondaryGuardCounter = 1
            charTable = charArrayOf()
        }

        /**
         * Decode string.
         * */
        private fun decodeString(z: Boolean, s: String?, iArr: IntArray, objArr: Array<Any?>) {
            val zero = 2 % 2 // modulus result is not used
            val guard = guardCounter + 113
            guardIndex = guard % 128
            if (guard % 2 != 0) {
                throw NullPointerException()
            }
            // Each byte in bArr is a flag for the char at the same index and selects which
            // reflected method transforms it.
            val bArr: ByteArray? = if (s != null) (s as java.lang.String).getBytes("") else null
            val indexHolder = IndexHolder()
            // iArr holds offset, length, shift and rotation: chars from iArr[0] to iArr[0] +
            // iArr[1] are sliced, transformed, rotated left by iArr[3], optionally reversed, then
            // lowered by iArr[2].
            val i = iArr[0]
            val i2 = iArr[1]
            val i3 = iArr[2]
            val i4 = iArr[3]
            var cArr = charTable
            if (cArr != null) {
                val cArr3 = CharArray(cArr.size)
                for (i5 in cArr.indices) {
                    val c = cArr[i5]
                    val charValue: Char
                    try {
                        var method = ReflectionCache.lookupField(-1381260461)
                        if (method == null) {
                            method = ReflectionCache.lookupMethod(
                                (ViewConfiguration.getTapTimeout() shr 16) + 16,
                                KeyEvent.getDeadChar(0, 0).toChar(),
                                66 - ((android.os.Process.getThreadPriority(0) + 20) shr 6), 151814396, false, "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        // The reflected method takes the char code as an int and returns the
                        // mapped Char; the mapped copy replaces charTable only for this call.
                        charValue = (method as Method).invoke(null, c.code) as Char
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    cArr3[i5] = charValue
                }
                cArr = cArr3
            }
            // Requires iArr[0] >= 0 and iArr[0] + iArr[1] <= table size; otherwise
            // System.arraycopy throws IndexOutOfBoundsException.
            var cArr4 = CharArray(i2)
            System.arraycopy(cArr, i, cArr4, 0, i2)

            if (bArr != null) {
                val cArr6 = CharArray(i2)
                indexHolder.index = 0
                var c = '\u0000'
                while (indexHolder.index < i2) {
                    // A flag of 1 picks one two-int method and any other value picks the other;
                    // both get the current char and the previous output char, so each output feeds
                    // the next step.
                    if (bArr[indexHolder.index].toInt() == 1) {
                        val position = indexHolder.index
                        val current = cArr4[indexHolder.index]
                        val charValue: Char
                        try {
                            var method = ReflectionCache.lookupField(282845981)
                            if (method == null) {
                                val b1: Byte = 0
                                method = ReflectionCache.lookupMethod(
                                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 19,
                                    (View.MeasureSpec.getMode(0) + 55770).toChar(),
                                    (ViewConfiguration.getEdgeSlop() shr 16) + 574, -1266892622, false,
                                    decodeStringFromC(b1, (b1.toInt() or 0x13).toByte(), b1.toInt()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            charValue = (method as Method).invoke(null, current.code, c.code) as Char
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        cArr6[position] = charValue
                    } else {
                        val position = indexHolder.index
                        val current = cArr4[indexHolder.index]
                        val charValue: Char
                        try {
                            var method = ReflectionCache.lookupField(108247683)
                            if (method == null) {
                                val b1: Byte = 0
                                val b2: Byte = b1
                                method = ReflectionCache.lookupMethod(
                                    (ViewConfiguration.getScrollBarSize() shr 8) + 25,
                                    KeyEvent.getDeadChar(0, 0).toChar(),
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 732, -1563125460, false,
                                    decodeStringFromC(b1, b2, b2.toInt()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            charValue = (method as Method).invoke(null, current.code, c.code) as Char
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        cArr6[position] = charValue
                    }
                    c = cArr6[indexHolder.index]
                    // IndexHolder is the loop counter, and the reflected two-argument call that
                    // receives it twice is the loop's only increment.
                    try {
                        var method = ReflectionCache.lookupField(-1013505346)
                        if (method == null) {
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            method = ReflectionCache.lookupMethod(
                                19 - (android.os.Process.myTid() shr 22),
                                (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                                Color.green(0) + 1298, 1731199249, false,
                                decodeStringFromC(b, b1, (b1 - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        // advances the shared index
                        (method as Method).invoke(null, indexHolder, indexHolder)
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                }
                cArr4 = cArr6
            }

            // Rotates left by i4: for "abcde" with i4 = 2, i6 = 3, chars 2..4 move to the front
            // and 0..1 to the end, giving "cdeab".
            if (i4 > 0) {
                val cArr7 = CharArray(i2)
                System.arraycopy(cArr4, 0, cArr7, 0, i2)
                val i6 = i2 - i4
                System.arraycopy(cArr7, 0, cArr4, i6, i4)
                System.arraycopy(cArr7, i4, cArr4, 0, i6)
            }

            if (z) {
                val i7 = guardCounter + 121
                guardIndex = i7 % 128

                val cArr8 = CharArray(i2)
                // Fills cArr8[k] from cArr4[i2 - 1 - k]; the start index is 0 or 1 depending on
                // the parity of i7.
                indexHolder.index = if (i7 % 2 != 0) 1 else 0
                while (indexHolder.index < i2) {
                    val i9 = guardIndex + 109
                    guardCounter = i9 % 128
                    val i10 = i9 % 2 // modulus result is not used
                    cArr8[indexHolder.index] = cArr4[i2 - indexHolder.index - 1]
                    indexHolder.index = indexHolder.index + 1
                }
                val i11 = guardCounter + 13
                guardIndex = i11 % 128
                val i12 = i11 % 2 // modulus result is not used
                cArr4 = cArr8
            }

            if (i3 > 0) {
                indexHolder.index = 0
                while (indexHolder.index < i2) {
                    // Subtracts iArr[2] from each char code, so code 70 with a shift of 3 becomes
                    // 67.
                    cArr4[indexHolder.index] = (cArr4[indexHolder.index].code - iArr[2]).toChar()
                    indexHolder.index = indexHolder.index + 1
                }
            }

            // The result goes out through objArr[0], as with the other decoders' out arrays.
            objArr[0] = String(cArr4)
        }

        // Decodes a string from encodedBlobA as a running sum of its bytes
        private fun decodeStringFromA(start: Int, length: Int, pad: Int, out: Array<Any?>) {
            // The output has pad * 4 + 1 bytes: the first is 100 - length * 4 and each later one
            // adds the next payload byte; for start = 0 and pad = 1 the loop reads payload[4] to
            // payload[7].
            var acc = 100 - length * 4
            val dst = pad * 4
            var cursor = 3 - start * 2
            val payload = encodedBlobA
            val tmp = ByteArray(dst + 1)
            var pos: Int
            if (payload == null) {
                acc += dst
                pos = 0
            } else {
                pos = 0
            }
            while (true) {
                cursor++
                tmp[pos] = acc.toByte()
                val next = pos + 1
                // Returns right after writing the last slot, so no payload byte is read past that
                // point; with pad = 0 the payload is not read.
                if (pos == dst) {
                    // ISO-8859-1 maps each byte to the char of the same unsigned value, so
                    // negative bytes become chars 128 to 255.
                    out[0] = String(tmp, Charsets.ISO_8859_1)
                    return
                }
                acc += payload!![cursor]
                pos = next
            }
        }

        // Decodes a string from encodedStrings as a running difference of its bytes
        private fun decodeStringFromD(shift: Short, len: Int, base: Byte, out: Array<Any?>) {
            // The first output byte is base + 97 and each later one is the previous byte minus a
            // data byte minus 1; the result has shift + 1 bytes.
            val endIdx = base + 97
            var produced = 360 - len
            val data = encodedStrings
            val tmp = ByteArray(shift + 1)
            run decode@{
                var seed: Int
                var idx: Int
                var cursor: Int
                if (data == null) {
                    seed = endIdx
                    idx = 0
                    cursor = produced
                } else {
                    val first = 0
                    tmp[first] = endIdx.toByte()
                    idx = first + 1
                    if (first == shift.toInt()) {
                        return@decode
                    }
                    // Data is read first at index 360 - len and then at consecutive indexes; len =
                    // 356 starts at index 4.
                    seed = data[produced].toInt()
                    cursor = produced
                    produced = endIdx
                }
                while (true) {
                    cursor++
                    produced = produced + -seed - 1
                    val current = idx
                    tmp[current] = produced.toByte()
                    idx = current + 1
                    // Stops once index shift has been written; no data byte is read after the last
                    // write.
                    if (current == shift.toInt()) {
                        break
                    }
                    seed = data!![cursor].toInt()
                }
            }
            out[0] = String(tmp, Charsets.ISO_8859_1)
        }

        // Decodes a string from encodedBlobC as a running sum of its bytes
        private fun decodeStringFromC(start: Byte, length: Byte, count: Int): String {
            // The array size is 1 - count * 4, so count must be 0 or below; count = -1 gives 5
            // bytes, the first length * 3 + 65 and each next one adding data[start * 4 + 4]
            // onward.
            var idx = start * 4 + 4
            var current = length * 3 + 65
            val scaled = count * 4
            val data = encodedBlobC
            val temp = ByteArray(1 - scaled)
            val last = 0 - scaled
            var cnt: Int
            if (data == null) {
                var next = idx
                next++
                current = idx + current
                idx = next
                cnt = 0
            } else {
                cnt = 0
            }
            while (true) {
                temp[cnt] = current.toByte()
                // With count = 0, last is 0, so the single initial byte is returned without
                // reading data.
                if (cnt == last) {
                    return String(temp, Charsets.ISO_8859_1)
                }
                cnt++
                val next = data!![idx]
                idx++
                current = next + current
            }
        }

        /**
         * Replaces the payload with a new empty array and sets decodeKeyMask; calling it again
         * resets both.
         */
        internal fun initEncodedStrings() {
            val marker = 217
            encodedStrings = ByteArray(0)
            decodeKeyMask = marker
        }

        internal fun initEncodedBlobC() {
            val seed = 100
            encodedBlobC = ByteArray(0)
            lookupOffset = seed
        }

        internal fun initEncodedBlobA() {
            val modulus = 69
            encodedBlobA = ByteArray(0)
            blobOffset = modulus
        }

        /**
         * Repeats the three initializers in a different order; each assigns fixed values, so the
         * fields they set end with the same values as after the first block.
         */
        init {
            initEncodedBlobA()
            initEncodedStrings()
            initEncodedBlobC()
        }
    }
}
