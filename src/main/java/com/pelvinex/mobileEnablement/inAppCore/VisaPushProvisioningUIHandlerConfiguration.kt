/*
 * Holds five values of a push-provisioning UI configuration and exposes them through getters,
 * destructuring components, copy, toString, equals and hashCode in the data-class style. The
 * constructor and each of these members first refresh a two-slot state array kept in a static
 * field that ReflectionCache resolves under key -847116261, then write the array back through that
 * same field. The companion holds the byte and char tables and the decoders that turn them into
 * the field, class and method names used for the reflective calls. Its counters flowState and
 * flowStep are stepped modulo 128 by the members, and their parity picks between branches.
 */
package com.pelvinex.mobileEnablement.inAppCore

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.runtime.Cursor
import com.guard.runtime.lookup.ReflectionCache
import com.guard.runtime.lookup.TimeMethods
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Random

/**
 * Every member first refreshes a shared state array kept in a reflectively resolved static field:
 * a still valid stored state is replaced by a freshly seeded one, otherwise the state is fetched
 * from a reflectively resolved factory method; its timestamp is then advanced and written back.
 */
class VisaPushProvisioningUIHandlerConfiguration @Throws(
    ClassNotFoundException::class,
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
) constructor(
    locale: String,
    lastFourDigits: String,
    cardId: String,
    consumerId: String,
    userFlow: VisaPushProvisioningUserFlow
) {
    /**
     * Runs when an instance is built and refreshes the shared state before the property
     * initializers further down assign the five fields. Kotlin runs init blocks and property
     * initializers in source order, so this block would see those fields unassigned; it does not
     * read them.
     */
    init {
        // ReflectionCache.find returns the Field cached under this key, or null before anything
        // has been resolved for it; only in the null case are the lookup arguments computed and
        // resolve called, so later calls skip that work.
        var cached = ReflectionCache.find(-847116261)
        if (cached == null) {
            // The lookup length, key and offset come from platform calls on fixed inputs plus
            // constants; together with the constant 1764043700, the false flag and the decoded
            // field name they form the arguments ReflectionCache.resolve needs to locate the
            // static field.
            val lookupLength = 19 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val lookupKey = ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar()
            val lookupOffset = Color.alpha(0) + 995
            val fieldName = arrayOfNulls<Any>(1)
            // decodeFieldName writes its result into slot 0 of the one-element array instead of
            // returning it. With count 0 the decoder writes a single byte and returns before it
            // reads fieldNameData at all.
            decodeFieldName(0, 0, 0, fieldName)
            cached = ReflectionCache.resolve(lookupLength, lookupKey, lookupOffset, 1764043700, false, fieldName[0] as String, null)
        }
        // Field.get(null) reads a static field, since no receiver is passed. The value may be
        // null, in which case control skips the seeding branch and goes straight to the factory
        // path.
        val stored = (cached as Field).get(null) as Array<Any?>?
        var timestamp = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            // Slot 1 of the state holds a LongArray whose first element is the stamp; it is
            // compared with the Long returned by the first TimeMethods entry, and a stamp greater
            // than that reading sends control into the seeding branch.
            val expiry = (stored[1] as LongArray)[0]
            // timestamp only takes this reading when a stored array exists; when the stored array
            // is null it stays 0 until the factory path replaces it with the stamp of the array
            // the factory returns.
            timestamp = (TimeMethods.methods[0] as Method).invoke(null) as Long
            if (expiry > timestamp) {
                // The new array follows the layout every member expects: slot 0 an IntArray(1)
                // holding the seed, slot 1 a LongArray(1) holding the stamp.
                val created = arrayOfNulls<Any>(2)
                created[0] = IntArray(1)
                val stamps = LongArray(1)
                created[1] = stamps
                // This copied stamp is overwritten a few lines down by timestamp + 5029, so the
                // stamp the new array finally carries comes from the time reading rather than the
                // stored array; for a reading of 1000 it ends as 6029.
                stamps[0] = (stored[1] as LongArray)[0]
                // Here the seed source is the maximum heap size truncated to Int. Other members
                // draw on elapsed realtime, thread priority, thread id, the identity hash, a fresh
                // Random, free memory or the active thread count instead.
                val source = Runtime.getRuntime().maxMemory().toInt()
                // The masked, multiplied terms fold the source into one Int. All of this
                // arithmetic wraps on overflow as Kotlin Int arithmetic does, so large products
                // need no range checks.
                val scrambled = 367082875 + ((0xe3036fe9.toInt() or source).inv() or 0x1c95a7ad) * -366 +
                    ((source or 0xff97efed.toInt()).inv() or 0x127a9) * 366 - 1285407931
                // From here a xorshift step with shifts 13, 17 and 5 spreads the bits of scrambled
                // across the word; ushr keeps the right shift logical so the sign bit is not
                // copied down.
                val mixedLeft = (scrambled shl 13) xor scrambled
                val mixedRight = mixedLeft xor (mixedLeft ushr 17)
                (created[0] as IntArray)[0] = mixedRight xor (mixedRight shl 5)
                state = created
            }
        }
        // Reached when no stored array exists or its stamp is not ahead of the time reading; the
        // reflectively loaded factory then supplies the whole state array.
        if (state == null) {
            state = try {
                val args = arrayOf<Any?>(-1285407931)
                // The bytes picked from reflectionNameData serve as the start, count and seed
                // arguments of decodeReflectionName; the non-null assertion throws
                // NullPointerException if the companion table is null.
                val bytes = reflectionNameData!!
                val className = arrayOfNulls<Any>(1)
                // The class name and then the method name are decoded into one-element arrays. The
                // method is looked up as a public method taking one primitive int and is invoked
                // statically with the constant held in args.
                decodeReflectionName(bytes[40].toInt(), (-bytes[84]).toByte().toShort(), bytes[92].toShort(), className)
                val type = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeReflectionName(bytes[35].toInt(), bytes[47].toShort(), bytes[47].toShort(), methodName)
                // invoke(null, ...) calls a static method. Its result is cast to the nullable
                // state array shape, and a null result makes the state!! access just after the try
                // throw NullPointerException.
                type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>?
            } catch (error: Throwable) {
                // Reflection wraps an exception thrown by the invoked method in
                // InvocationTargetException; rethrowing its cause lets callers see the factory's
                // own exception, while errors that carry no cause are rethrown unchanged.
                throw error.cause ?: error
            }
            // The factory array's own stamp becomes the base for the advance below; for a factory
            // stamp of 7000 the written stamp is 12029.
            timestamp = (state!![1] as LongArray)[0]
        }
        (state!![1] as LongArray)[0] = timestamp + 5029L
        // The write-back looks up the same cache key as the read, so both steps address the same
        // static field. Its lookup arguments are built from different platform calls but follow
        // the same find-then-resolve pattern.
        var target = ReflectionCache.find(-847116261)
        if (target == null) {
            val lookupLength = ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 19
            val lookupKey = ExpandableListView.getPackedPositionType(0L).toChar()
            val lookupOffset = 995 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            target = ReflectionCache.resolve(lookupLength, lookupKey, lookupOffset, 1764043700, false, fieldName[0] as String, null)
        }
        (target as Field).set(null, state)
    }

    /**
     * Each of the five fields is a private copy of its constructor parameter; the get and
     * component methods hand back these same references.
     */
    private val locale: String = locale
    private val lastFourDigits: String = lastFourDigits
    private val cardId: String = cardId
    private val consumerId: String = consumerId
    private val userFlow: VisaPushProvisioningUserFlow = userFlow

    /**
     * Returns the locale after the shared refresh. The locale plays no part in the refresh, so the
     * result is always the value given to the constructor.
     */
    fun getLocale(): String {
        var cached = ReflectionCache.find(-847116261)
        if (cached == null) {
            val lookupLength = 20 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)
            // The lookup arguments for the read vary between members in how they are built, but
            // each block passes the same constant, flag and decoded field name to resolve.
            val lookupKey = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
            val lookupOffset = 995 - KeyEvent.getDeadChar(0, 0)
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            cached = ReflectionCache.resolve(lookupLength, lookupKey, lookupOffset, 1764043700, false, fieldName[0] as String, null)
        }
        val stored = (cached as Field).get(null) as Array<Any?>?
        var timestamp = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            val expiry = (stored[1] as LongArray)[0]
            // As in the constructor, the stored stamp is compared with the first TimeMethods
            // reading; only a stamp still ahead of it leads to seeding.
            timestamp = (TimeMethods.methods[0] as Method).invoke(null) as Long
            if (expiry > timestamp) {
                val created = arrayOfNulls<Any>(2)
                created[0] = IntArray(1)
                val stamps = LongArray(1)
                created[1] = stamps
                stamps[0] = (stored[1] as LongArray)[0]
                // Elapsed realtime truncated to Int is the seed source here; toInt keeps only its
                // low 32 bits.
                val source = SystemClock.elapsedRealtime().toInt()
                // inverted feeds one of the three masked terms, while the other two use the source
                // directly.
                val inverted = source.inv()
                val scrambled = -1082050581 + (source or 0x38f28d11).inv() * 216 +
                    (0xfff2dd5d.toInt() or inverted) * -216 +
                    ((inverted or 0x38f28d11).inv() or 0x9faab2) * 216 - 378316990
                val mixedLeft = (scrambled shl 13) xor scrambled
                val mixedRight = mixedLeft xor (mixedLeft ushr 17)
                (created[0] as IntArray)[0] = mixedRight xor (mixedRight shl 5)
                state = created
                // Only the seeding path steps a counter at this point: flowState becomes (flowStep
                // + 61) mod 128, so with flowStep 1 it becomes 62.
                val createdStep = flowStep + 61
                flowState = createdStep % 128
            }
        }
        if (state == null) {
            // The factory path steps the other counter instead: with flowState 62, freshStep is 87
            // and flowStep becomes 87.
            val freshStep = flowState + 25
            flowStep = freshStep % 128
            state = try {
                val args = arrayOf<Any?>(-378316990)
                // This member decodes the class name with decodeChars over encodedChars instead of
                // the byte table, using a length, key and offset built from platform calls plus
                // constants.
                val length = (ViewConfiguration.getJumpTapTimeout() shr 16) + 69
                val key = (27375 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
                val offset = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 20
                val className = arrayOfNulls<Any>(1)
                // decodeChars reads encodedChars from offset through offset + length - 1, so the
                // char table must hold at least offset + length entries.
                decodeChars(length, key, offset, className)
                // intern() hands Class.forName the canonical copy of the decoded string; the
                // method name still comes from the byte table below.
                val type = Class.forName((className[0] as String).intern())
                val bytes = reflectionNameData!!
                val methodName = arrayOfNulls<Any>(1)
                decodeReflectionName(bytes[35].toInt(), bytes[47].toShort(), bytes[47].toShort(), methodName)
                type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>?
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
            timestamp = (state!![1] as LongArray)[0]
        }
        (state!![1] as LongArray)[0] = timestamp + 4888L
        var target = ReflectionCache.find(-847116261)
        if (target == null) {
            val lookupLength = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 19
            val lookupKey = (1 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toChar()
            val distance = PointF.length(0.0f, 0.0f)
            // PointF.length(0, 0) is the distance of the origin from itself, 0, so the sign test
            // yields 0 and this offset is 995.
            val lookupOffset = 995 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1)
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            target = ReflectionCache.resolve(lookupLength, lookupKey, lookupOffset, 1764043700, false, fieldName[0] as String, null)
        }
        (target as Field).set(null, state)
        // The locale is read before the last counter step, so that step cannot affect the result;
        // flowStep becomes (flowState + 63) mod 128.
        val result = locale
        val returnStep = flowState + 63
        flowStep = returnStep % 128
        return result
    }

    /**
     * Returns the last four digits after the refresh. In this member the parity of a counter step
     * also picks which stamp element and which call form of the time method are used.
     */
    fun getLastFourDigits(): String {
        var cached = ReflectionCache.find(-847116261)
        if (cached == null) {
            val lookupLength = SystemClock.currentThreadTimeMillis().compareTo(-1L) + 18
            val lookupKey = Color.green(0).toChar()
            val lookupOffset = TextUtils.getOffsetAfter("", 0) + 995
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            cached = ReflectionCache.resolve(lookupLength, lookupKey, lookupOffset, 1764043700, false, fieldName[0] as String, null)
        }
        val stored = (cached as Field).get(null) as Array<Any?>?
        var timestamp = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            // checkStep parity chooses the branch: an even value reads index 1 of slot 1 and calls
            // the first TimeMethods entry with one null argument, an odd value reads index 0 and
            // calls it with none. From flowState 0, checkStep is 71, which is odd.
            val checkStep = flowState + 71
            flowStep = checkStep % 128
            val expiry: Long
            if (checkStep % 2 == 0) {
                expiry = (stored[1] as LongArray)[1]
                timestamp = (TimeMethods.methods[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
            } else {
                expiry = (stored[1] as LongArray)[0]
                timestamp = (TimeMethods.methods[0] as Method).invoke(null) as Long
            }
            if (expiry > timestamp) {
                val created = arrayOfNulls<Any>(2)
                created[0] = IntArray(1)
                val stamps = LongArray(1)
                created[1] = stamps
                stamps[0] = (stored[1] as LongArray)[0]
                // The calling thread's priority is the seed source; in Java this is an Int from 1
                // to 10.
                val priority = Thread.currentThread().priority
                val scrambled = 1181612753 + (0xfffcf7bb.toInt() or priority.inv()) * -490 +
                    ((priority or 0xd778f1a3.toInt()).inv() or 0x28840618) * 490 + 1242415418
                val mixedLeft = (scrambled shl 13) xor scrambled
                val mixedRight = mixedLeft xor (mixedLeft ushr 17)
                (created[0] as IntArray)[0] = mixedRight xor (mixedRight shl 5)
                state = created
            }
        }
        if (state == null) {
            state = try {
                // Each member passes a different Int constant to the factory; this one passes
                // -378863030.
                val args = arrayOf<Any?>(-378863030)
                val length = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 49
                val key = (-1 - TextUtils.indexOf("", '0')).toChar()
                val offset = 89 - View.MeasureSpec.getSize(0)
                val className = arrayOfNulls<Any>(1)
                // As in getLocale, the class name comes from decodeChars and is interned before
                // Class.forName.
                decodeChars(length, key, offset, className)
                val type = Class.forName((className[0] as String).intern())
                val bytes = reflectionNameData!!
                val methodName = arrayOfNulls<Any>(1)
                // The method-name seed here is the negated byte 13 wrapped back to a byte, unlike
                // the byte 47 used by several other members.
                decodeReflectionName(bytes[35].toInt(), bytes[47].toShort(), (-bytes[13]).toByte().toShort(), methodName)
                type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>?
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
            timestamp = (state!![1] as LongArray)[0]
        }
        (state!![1] as LongArray)[0] = timestamp + 4912L
        var target = ReflectionCache.find(-847116261)
        if (target == null) {
            val lookupLength = ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 19
            val lookupKey = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
            val lookupOffset = ExpandableListView.getPackedPositionGroup(0L) + 995
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            target = ReflectionCache.resolve(lookupLength, lookupKey, lookupOffset, 1764043700, false, fieldName[0] as String, null)
        }
        (target as Field).set(null, state)
        // flowState becomes (flowStep + 79) mod 128 after the field is read; from flowStep 71 that
        // is 150 mod 128, which is 22.
        val result = lastFourDigits
        val returnStep = flowStep + 79
        flowState = returnStep % 128
        return result
    }

    /**
     * Returns the card id. Unlike the getters above, it steps flowState before the refresh: with
     * flowStep 1, entryStep is 46 and flowState becomes 46.
     */
    fun getCardId(): String {
        val entryStep = flowStep + 45
        flowState = entryStep % 128
        var cached = ReflectionCache.find(-847116261)
        if (cached == null) {
            val lookupLength = 20 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)
            val lookupKey = View.resolveSizeAndState(0, 0, 0).toChar()
            val lookupOffset = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 995
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            cached = ReflectionCache.resolve(lookupLength, lookupKey, lookupOffset, 1764043700, false, fieldName[0] as String, null)
        }
        val stored = (cached as Field).get(null) as Array<Any?>?
        var timestamp = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            // flowState is stepped again from flowStep; its parity selects the branch below.
            val checkStep = flowStep + 71
            flowState = checkStep % 128
            val expiry: Long
            // An odd checkStep takes index 1 of slot 0 together with the second TimeMethods entry
            // called with one null argument; an even one takes the usual stamp with the first
            // entry.
            if (checkStep % 2 != 0) {
                expiry = (stored[0] as LongArray)[1]
                timestamp = (TimeMethods.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
            } else {
                expiry = (stored[1] as LongArray)[0]
                timestamp = (TimeMethods.methods[0] as Method).invoke(null) as Long
            }
            if (expiry > timestamp) {
                val created = arrayOfNulls<Any>(2)
                created[0] = IntArray(1)
                val stamps = LongArray(1)
                created[1] = stamps
                stamps[0] = (stored[1] as LongArray)[0]
                // The calling thread's id, truncated to Int, seeds the mix here.
                val source = Thread.currentThread().id.toInt()
                val inverted = source.inv()
                val scrambled = 726614291 + (source or 0x40d0539) * 988 +
                    ((0xe2f8d7d or inverted).inv() or 0x21402202) * -1976 +
                    ((source or 0xd49d55b9.toInt()).inv() or 0x40d0539 or (0x2b62aa46 or inverted).inv()) * 988 +
                    226318939
                val mixedLeft = (scrambled shl 13) xor scrambled
                val mixedRight = mixedLeft xor (mixedLeft ushr 17)
                (created[0] as IntArray)[0] = mixedRight xor (mixedRight shl 5)
                state = created
            }
        }
        if (state == null) {
            state = try {
                val args = arrayOf<Any?>(226318939)
                val bytes = reflectionNameData!!
                val className = arrayOfNulls<Any>(1)
                // The class-name count here is the literal 39, so decodeReflectionName produces a
                // 40-byte name.
                decodeReflectionName(bytes[35].toInt(), 39.toShort(), bytes[92].toShort(), className)
                val type = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                // The method name uses the same start, count and seed bytes as the constructor,
                // the getters and several components, so those members look up the same method
                // name.
                decodeReflectionName(bytes[35].toInt(), bytes[47].toShort(), bytes[47].toShort(), methodName)
                type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>?
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
            timestamp = (state!![1] as LongArray)[0]
        }
        (state!![1] as LongArray)[0] = timestamp + 4877L
        var target = ReflectionCache.find(-847116261)
        if (target == null) {
            val lookupLength = 19 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
            val minVolume = AudioTrack.getMinVolume()
            // AudioTrack.getMinVolume() returns 0.0, so the sign test yields 0 and the lookup key
            // is the char with code 0.
            val lookupKey = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar()
            val lookupOffset = ExpandableListView.getPackedPositionGroup(0L) + 995
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            target = ReflectionCache.resolve(lookupLength, lookupKey, lookupOffset, 1764043700, false, fieldName[0] as String, null)
        }
        (target as Field).set(null, state)
        return cardId
    }

    /**
     * Returns the consumer id. The entry step's parity picks one of two lookup blocks for the
     * read; both use key -847116261. From flowState 0, entryStep is 53, odd, so the second block
     * runs.
     */
    fun getConsumerId(): String {
        val entryStep = flowState + 53
        flowStep = entryStep % 128
        val stored: Array<Any?>?
        if (entryStep % 2 == 0) {
            var cached = ReflectionCache.find(-847116261)
            if (cached == null) {
                val lookupLength = 19 - (KeyEvent.getMaxKeyCode() shr 16)
                val lookupKey = KeyEvent.keyCodeFromString("").toChar()
                val lookupOffset = 996 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, fieldName)
                cached = ReflectionCache.resolve(lookupLength, lookupKey, lookupOffset, 1764043700, false, fieldName[0] as String, null)
            }
            stored = (cached as Field).get(null) as Array<Any?>?
            val trap = 77 / 0
        } else {
            var cached = ReflectionCache.find(-847116261)
            if (cached == null) {
                val lookupLength = View.resolveSizeAndState(0, 0, 0) + 19
                val lookupKey = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                val lookupOffset = 995 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, fieldName)
                cached = ReflectionCache.resolve(lookupLength, lookupKey, lookupOffset, 1764043700, false, fieldName[0] as String, null)
            }
            stored = (cached as Field).get(null) as Array<Any?>?
        }
        var timestamp = 0L
        var state: Array<Any?>? = null
        // A further step sets flowStep from flowState; its parity decides which stamp and time
        // entry are compared.
        if (stored != null) {
            val checkStep = flowState + 71
            flowStep = checkStep % 128
            val expiry: Long
            // An even checkStep reads index 0 of slot 0 with the second TimeMethods entry; an odd
            // one reads the usual slot 1 stamp with the first entry.
            if (checkStep % 2 == 0) {
                expiry = (stored[0] as LongArray)[0]
                timestamp = (TimeMethods.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
            } else {
                expiry = (stored[1] as LongArray)[0]
                timestamp = (TimeMethods.methods[0] as Method).invoke(null) as Long
            }
            if (expiry > timestamp) {
                val created = arrayOfNulls<Any>(2)
                created[0] = IntArray(1)
                val stamps = LongArray(1)
                created[1] = stamps
                stamps[0] = (stored[1] as LongArray)[0]
                // The instance's identity hash seeds the mix, so instances with equal fields can
                // seed differently.
                val identity = System.identityHashCode(this)
                val scrambled = -1332428541 + ((0xf886e42a.toInt() or identity).inv() or 0x2191bc4) * 576 +
                    ((identity.inv() or 0xfa9fffee.toInt()).inv() or 0x3000002a) * 576 + 829522946
                val mixedLeft = (scrambled shl 13) xor scrambled
                val mixedRight = mixedLeft xor (mixedLeft ushr 17)
                (created[0] as IntArray)[0] = mixedRight xor (mixedRight shl 5)
                state = created
            }
        }
        if (state == null) {
            // flowStep becomes (flowState + 99) mod 128 on the factory path; from flowState 36
            // that is 135 mod 128, which is 7.
            val freshStep = flowState + 99
            flowStep = freshStep % 128
            state = try {
                val args = arrayOf<Any?>(2029193986)
                val bytes = reflectionNameData!!
                val className = arrayOfNulls<Any>(1)
                // The class name's start is the literal 93, and its count comes from byte 55 of
                // the table.
                decodeReflectionName(93, bytes[55].toShort(), bytes[92].toShort(), className)
                val type = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                // The method name starts at reflectionNameBase - 4, which is 146 once the
                // companion has set the base to 150.
                decodeReflectionName((reflectionNameBase - 4).toShort().toInt(), bytes[47].toShort(), bytes[5].toShort(), methodName)
                type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>?
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
            timestamp = (state!![1] as LongArray)[0]
        }
        (state!![1] as LongArray)[0] = timestamp + 4975L
        var target = ReflectionCache.find(-847116261)
        if (target == null) {
            val lookupLength = KeyEvent.getDeadChar(0, 0) + 19
            val lookupKey = ExpandableListView.getPackedPositionForGroup(0).compareTo(0L).toChar()
            val lookupOffset = SystemClock.elapsedRealtime().compareTo(0L) + 994
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            target = ReflectionCache.resolve(lookupLength, lookupKey, lookupOffset, 1764043700, false, fieldName[0] as String, null)
        }
        (target as Field).set(null, state)
        return consumerId
    }

    /**
     * Returns the user flow after the refresh; it steps flowStep on entry from flowState, so from
     * flowState 0 flowStep becomes 33.
     */
    fun getUserFlow(): VisaPushProvisioningUserFlow {
        val entryStep = flowState + 33
        flowStep = entryStep % 128
        var cached = ReflectionCache.find(-847116261)
        if (cached == null) {
            val lookupLength = 19 - TextUtils.indexOf("", "")
            val lookupKey = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
            val lookupOffset = 995 - View.MeasureSpec.makeMeasureSpec(0, 0)
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            cached = ReflectionCache.resolve(lookupLength, lookupKey, lookupOffset, 1764043700, false, fieldName[0] as String, null)
        }
        val stored = (cached as Field).get(null) as Array<Any?>?
        var timestamp = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            // With flowStep 33, checkStep is 36 and flowState becomes 36; this member has no
            // parity branch here and always reads the slot 1 stamp.
            val checkStep = flowStep + 3
            flowState = checkStep % 128
            val expiry = (stored[1] as LongArray)[0]
            timestamp = (TimeMethods.methods[0] as Method).invoke(null) as Long
            if (expiry > timestamp) {
                val created = arrayOfNulls<Any>(2)
                created[0] = IntArray(1)
                val stamps = LongArray(1)
                created[1] = stamps
                stamps[0] = (stored[1] as LongArray)[0]
                val identity = System.identityHashCode(this)
                val scrambled = -1714094965 + ((0xebcb91f4.toInt() or identity).inv() or 0xdaa23647.toInt()) * -964 +
                    ((identity.inv() or 0xebcb91f4.toInt()).inv() or 0x10202603) * -964 + 1980206965
                val mixedLeft = (scrambled shl 13) xor scrambled
                val mixedRight = mixedLeft xor (mixedLeft ushr 17)
                (created[0] as IntArray)[0] = mixedRight xor (mixedRight shl 5)
                state = created
                // A second step runs only on the seeding path, moving flowStep to (flowState +
                // 117) mod 128; from 36 that is 153 mod 128, which is 25.
                val createdStep = flowState + 117
                flowStep = createdStep % 128
            }
        }
        if (state == null) {
            state = try {
                val args = arrayOf<Any?>(1980206965)
                val bytes = reflectionNameData!!
                val className = arrayOfNulls<Any>(1)
                // The class name starts at reflectionNameBase - 4, 146, with its count from the
                // negated byte 56.
                decodeReflectionName((reflectionNameBase - 4).toShort().toInt(), (-bytes[56]).toByte().toShort(), bytes[92].toShort(), className)
                val type = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                // The method name here starts at the literal 198 and takes its seed from byte 131,
                // so it differs from the method name most other members use.
                decodeReflectionName(198, bytes[47].toShort(), bytes[131].toShort(), methodName)
                type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>?
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
            timestamp = (state!![1] as LongArray)[0]
        }
        (state!![1] as LongArray)[0] = timestamp + 5038L
        var target = ReflectionCache.find(-847116261)
        if (target == null) {
            // Color.rgb(0, 0, 0) packs opaque black as 0xFF000000, which is -16777216 as an Int,
            // so this lookup length is 19.
            val lookupLength = -16777197 - Color.rgb(0, 0, 0)
            val lookupKey = View.MeasureSpec.getSize(0).toChar()
            val lookupOffset = 995 - View.resolveSizeAndState(0, 0, 0)
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            target = ReflectionCache.resolve(lookupLength, lookupKey, lookupOffset, 1764043700, false, fieldName[0] as String, null)
        }
        (target as Field).set(null, state)
        return userFlow
    }

    /**
     * Destructuring component for the locale; with component2 to component5 it lets a declaration
     * such as val (a, b, c, d, e) = configuration receive the five fields in constructor order.
     */
    operator fun component1(): String {
        // With flowStep 1, entryStep is 50, which is even, so the second lookup block reads the
        // stored state.
        val entryStep = flowStep + 49
        flowState = entryStep % 128
        val stored: Array<Any?>?
        if (entryStep % 2 != 0) {
            var cached = ReflectionCache.find(-847116261)
            if (cached == null) {
                val lookupLength = ImageFormat.getBitsPerPixel(0) + 20
                val lookupKey = (ViewConfiguration.getTouchSlop() shr 8).toChar()
                val lookupOffset = 995 - TextUtils.getTrimmedLength("")
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, fieldName)
                cached = ReflectionCache.resolve(lookupLength, lookupKey, lookupOffset, 1764043700, false, fieldName[0] as String, null)
            }
            stored = (cached as Field).get(null) as Array<Any?>?
            val trap = 78 / 0
        } else {
            var cached = ReflectionCache.find(-847116261)
            if (cached == null) {
                val lookupLength = android.os.Process.getGidForName("") + 20
                val lookupKey = Color.argb(0, 0, 0, 0).toChar()
                val lookupOffset = 995 - Color.green(0)
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, fieldName)
                cached = ReflectionCache.resolve(lookupLength, lookupKey, lookupOffset, 1764043700, false, fieldName[0] as String, null)
            }
            stored = (cached as Field).get(null) as Array<Any?>?
        }
        var timestamp = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            val expiry = (stored[1] as LongArray)[0]
            timestamp = (TimeMethods.methods[0] as Method).invoke(null) as Long
            if (expiry > timestamp) {
                val created = arrayOfNulls<Any>(2)
                created[0] = IntArray(1)
                val stamps = LongArray(1)
                created[1] = stamps
                stamps[0] = (stored[1] as LongArray)[0]
                // The identity hash of this instance is the seed source again, here mixed with
                // factors of 566 and -566.
                val identity = System.identityHashCode(this)
                val scrambled = ((0xfab4e704.toInt() or identity).inv() or 0x1080033) * -566 - 2126337915 +
                    (identity or 0xfbbce737.toInt()).inv() * 566 - 1046594521
                val mixedLeft = (scrambled shl 13) xor scrambled
                val mixedRight = mixedLeft xor (mixedLeft ushr 17)
                (created[0] as IntArray)[0] = mixedRight xor (mixedRight shl 5)
                state = created
                // Only the seeding path steps flowState here, to (flowStep + 55) mod 128.
                val createdStep = flowStep + 55
                flowState = createdStep % 128
            }
        }
        if (state == null) {
            // On the factory path flowStep becomes (flowState + 121) mod 128; from flowState 50
            // that is 171 mod 128, which is 43.
            val freshStep = flowState + 121
            flowStep = freshStep % 128
            state = try {
                val args = arrayOf<Any?>(-1046594521)
                val bytes = reflectionNameData!!
                val className = arrayOfNulls<Any>(1)
                // The count is byte 11 plus one, wrapped to a byte, and the start is the literal
                // 198.
                decodeReflectionName(198, (bytes[11] + 1).toByte().toShort(), bytes[92].toShort(), className)
                val type = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeReflectionName(bytes[35].toInt(), bytes[47].toShort(), (-bytes[13]).toByte().toShort(), methodName)
                type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>?
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
            timestamp = (state!![1] as LongArray)[0]
        }
        (state!![1] as LongArray)[0] = timestamp + 4909L
        var target = ReflectionCache.find(-847116261)
        if (target == null) {
            val lookupLength = View.resolveSizeAndState(0, 0, 0) + 19
            val lookupKey = Color.alpha(0).toChar()
            val lookupOffset = Color.argb(0, 0, 0, 0) + 995
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            target = ReflectionCache.resolve(lookupLength, lookupKey, lookupOffset, 1764043700, false, fieldName[0] as String, null)
        }
        (target as Field).set(null, state)
        // component1 returns the same reference as getLocale.
        return locale
    }

    /**
     * Destructuring component for the last four digits; it steps flowState on entry from flowStep,
     * with the same +45 as getCardId.
     */
    operator fun component2(): String {
        val entryStep = flowStep + 45
        flowState = entryStep % 128
        var cached = ReflectionCache.find(-847116261)
        if (cached == null) {
            val lookupLength = TextUtils.lastIndexOf("", '0', 0) + 20
            val lookupKey = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
            val lookupOffset = ExpandableListView.getPackedPositionChild(0L) + 996
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            cached = ReflectionCache.resolve(lookupLength, lookupKey, lookupOffset, 1764043700, false, fieldName[0] as String, null)
        }
        val stored = (cached as Field).get(null) as Array<Any?>?
        var timestamp = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            val expiry = (stored[1] as LongArray)[0]
            timestamp = (TimeMethods.methods[0] as Method).invoke(null) as Long
            if (expiry > timestamp) {
                val created = arrayOfNulls<Any>(2)
                created[0] = IntArray(1)
                val stamps = LongArray(1)
                created[1] = stamps
                stamps[0] = (stored[1] as LongArray)[0]
                val identity = System.identityHashCode(this)
                // Since (x.inv() or C).inv() equals x and C.inv(), masked keeps the bits of the
                // identity hash where 0x377937bb is zero.
                val masked = (identity.inv() or 0x377937bb).inv()
                val scrambled = 326649459 + ((0xecc6d8f4.toInt() or identity).inv() or 0x2190008 or masked) * -470 +
                    ((identity or 0xeedfd8fc.toInt()).inv() or masked) * 470 + 916665367
                val mixedLeft = (scrambled shl 13) xor scrambled
                val mixedRight = mixedLeft xor (mixedLeft ushr 17)
                (created[0] as IntArray)[0] = mixedRight xor (mixedRight shl 5)
                state = created
            }
        }
        if (state == null) {
            // flowState becomes (flowStep + 123) mod 128 on the factory path; from flowStep 1 that
            // is 124.
            val freshStep = flowStep + 123
            flowState = freshStep % 128
            state = try {
                val args = arrayOf<Any?>(916665367)
                val bytes = reflectionNameData!!
                val className = arrayOfNulls<Any>(1)
                // The class-name start is the literal 249; count and seed come from bytes 11 and
                // 92 of the table.
                decodeReflectionName(249, (bytes[11] + 1).toByte().toShort(), bytes[92].toShort(), className)
                val type = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeReflectionName((reflectionNameBase - 4).toShort().toInt(), bytes[47].toShort(), bytes[5].toShort(), methodName)
                type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>?
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
            timestamp = (state!![1] as LongArray)[0]
        }
        (state!![1] as LongArray)[0] = timestamp + 4948L
        var target = ReflectionCache.find(-847116261)
        if (target == null) {
            val lookupLength = android.os.Process.getElapsedCpuTime().compareTo(0L) + 18
            val lookupKey = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
            val lookupOffset = TextUtils.getOffsetBefore("", 0) + 995
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            target = ReflectionCache.resolve(lookupLength, lookupKey, lookupOffset, 1764043700, false, fieldName[0] as String, null)
        }
        (target as Field).set(null, state)
        // component2 returns the same reference as getLastFourDigits.
        return lastFourDigits
    }

    /**
     * Destructuring component for the card id; with flowStep 1, entryStep is 10 and flowState
     * becomes 10.
     */
    operator fun component3(): String {
        val entryStep = flowStep + 9
        flowState = entryStep % 128
        var cached = ReflectionCache.find(-847116261)
        if (cached == null) {
            val lookupLength = 19 - (ViewConfiguration.getEdgeSlop() shr 16)
            val lookupKey = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
            val lookupOffset = 995 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            cached = ReflectionCache.resolve(lookupLength, lookupKey, lookupOffset, 1764043700, false, fieldName[0] as String, null)
        }
        val stored = (cached as Field).get(null) as Array<Any?>?
        var timestamp = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            // A step from flowStep into flowState happens only when a stored array exists; it does
            // not pick a branch here.
            val checkStep = flowStep + 27
            flowState = checkStep % 128
            val expiry = (stored[1] as LongArray)[0]
            timestamp = (TimeMethods.methods[0] as Method).invoke(null) as Long
            if (expiry > timestamp) {
                val created = arrayOfNulls<Any>(2)
                created[0] = IntArray(1)
                val stamps = LongArray(1)
                created[1] = stamps
                stamps[0] = (stored[1] as LongArray)[0]
                val identity = System.identityHashCode(this)
                val scrambled = ((0xe0fe94a3.toInt() or identity).inv() or 0x5012318) * -566 + 1242943187 +
                    (identity or 0xe5ffb7bb.toInt()).inv() * 566 - 990308784
                val mixedLeft = (scrambled shl 13) xor scrambled
                val mixedRight = mixedLeft xor (mixedLeft ushr 17)
                (created[0] as IntArray)[0] = mixedRight xor (mixedRight shl 5)
                state = created
            }
        }
        if (state == null) {
            state = try {
                val args = arrayOf<Any?>(-990308784)
                // base is read once and used twice: shifted left by one it gives 300 and minus 4
                // it gives 146 when the base is 150; toShort().toInt() leaves both unchanged,
                // since they fit in a Short.
                val base = reflectionNameBase
                val bytes = reflectionNameData!!
                val className = arrayOfNulls<Any>(1)
                decodeReflectionName((base shl 1).toShort().toInt(), (-bytes[84]).toByte().toShort(), bytes[92].toShort(), className)
                val type = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeReflectionName((base - 4).toShort().toInt(), bytes[47].toShort(), bytes[5].toShort(), methodName)
                type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>?
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
            timestamp = (state!![1] as LongArray)[0]
        }
        (state!![1] as LongArray)[0] = timestamp + 4910L
        var target = ReflectionCache.find(-847116261)
        if (target == null) {
            val lookupLength = 18 - ImageFormat.getBitsPerPixel(0)
            val lookupKey = TextUtils.indexOf("", "", 0, 0).toChar()
            val lookupOffset = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 995
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            target = ReflectionCache.resolve(lookupLength, lookupKey, lookupOffset, 1764043700, false, fieldName[0] as String, null)
        }
        (target as Field).set(null, state)
        val result = cardId
        // The card id is read before this final step, which sets flowStep to (flowState + 85) mod
        // 128.
        val returnStep = flowState + 85
        flowStep = returnStep % 128
        return result
    }

    /**
     * Destructuring component for the consumer id; with flowStep 1, entryStep is 22 and flowState
     * becomes 22.
     */
    operator fun component4(): String {
        val entryStep = flowStep + 21
        flowState = entryStep % 128
        var cached = ReflectionCache.find(-847116261)
        if (cached == null) {
            val lookupLength = 19 - View.MeasureSpec.makeMeasureSpec(0, 0)
            val lookupKey = (1 - SystemClock.currentThreadTimeMillis().compareTo(-1L)).toChar()
            val lookupOffset = 995 - TextUtils.getTrimmedLength("")
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            cached = ReflectionCache.resolve(lookupLength, lookupKey, lookupOffset, 1764043700, false, fieldName[0] as String, null)
        }
        val stored = (cached as Field).get(null) as Array<Any?>?
        var timestamp = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            // flowState is stepped by 111; an odd result reads index 0 of slot 0 with the second
            // TimeMethods entry, an even one the slot 1 stamp with the first.
            val checkStep = flowStep + 111
            flowState = checkStep % 128
            val expiry: Long
            if (checkStep % 2 != 0) {
                expiry = (stored[0] as LongArray)[0]
                timestamp = (TimeMethods.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
            } else {
                expiry = (stored[1] as LongArray)[0]
                timestamp = (TimeMethods.methods[0] as Method).invoke(null) as Long
            }
            if (expiry > timestamp) {
                val created = arrayOfNulls<Any>(2)
                created[0] = IntArray(1)
                val stamps = LongArray(1)
                created[1] = stamps
                stamps[0] = (stored[1] as LongArray)[0]
                val identity = System.identityHashCode(this)
                // masked is (identity or 0x3658df0f).inv(), so its set bits are those clear in
                // both the identity hash and the constant; it appears in two of the terms below.
                val masked = (identity or 0x3658df0f).inv()
                val scrambled = 540141075 +
                    ((0xc9a720f0.toInt() or identity).inv() or 0x2185804 or (0xfcc6a74b.toInt() or identity).inv()) * -880 +
                    ((0xc9a720f0.toInt() or identity.inv()).inv() or 0x33958b4 or masked) * -880 +
                    masked * 880 - 1509092795
                val mixedLeft = (scrambled shl 13) xor scrambled
                val mixedRight = mixedLeft xor (mixedLeft ushr 17)
                (created[0] as IntArray)[0] = mixedRight xor (mixedRight shl 5)
                state = created
            }
        }
        if (state == null) {
            // On the factory path flowState becomes (flowStep + 53) mod 128.
            val freshStep = flowStep + 53
            flowState = freshStep % 128
            state = try {
                val args = arrayOf<Any?>(-1509092795)
                val bytes = reflectionNameData!!
                val className = arrayOfNulls<Any>(1)
                // Class and method names here use the same table bytes as the constructor, so both
                // members look up the same factory.
                decodeReflectionName(bytes[40].toInt(), (-bytes[84]).toByte().toShort(), bytes[92].toShort(), className)
                val type = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeReflectionName(bytes[35].toInt(), bytes[47].toShort(), bytes[47].toShort(), methodName)
                type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>?
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
            timestamp = (state!![1] as LongArray)[0]
        }
        (state!![1] as LongArray)[0] = timestamp + 4963L
        var target = ReflectionCache.find(-847116261)
        if (target == null) {
            val lookupLength = 19 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val lookupKey = Color.alpha(0).toChar()
            val lookupOffset = View.MeasureSpec.getMode(0) + 995
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            target = ReflectionCache.resolve(lookupLength, lookupKey, lookupOffset, 1764043700, false, fieldName[0] as String, null)
        }
        (target as Field).set(null, state)
        // The consumer id is read before the final step, which sets flowState to (flowStep + 31)
        // mod 128.
        val result = consumerId
        val returnStep = flowStep + 31
        flowState = returnStep % 128
        if (returnStep % 2 != 0) {
            val trap = 29 / 0
        }
        return result
    }

    /**
     * Destructuring component for the user flow; the parity of its entry step picks between two
     * lookup blocks for the read, with flowState 0 giving entryStep 29, odd, so the second block
     * runs.
     */
    operator fun component5(): VisaPushProvisioningUserFlow {
        val entryStep = flowState + 29
        flowStep = entryStep % 128
        val stored: Array<Any?>?
        if (entryStep % 2 == 0) {
            var cached = ReflectionCache.find(-847116261)
            if (cached == null) {
                val lookupLength = 19 - Drawable.resolveOpacity(0, 0)
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val lookupKey = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
                val lookupOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 996
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, fieldName)
                cached = ReflectionCache.resolve(lookupLength, lookupKey, lookupOffset, 1764043700, false, fieldName[0] as String, null)
            }
            stored = (cached as Field).get(null) as Array<Any?>?
            val trap = 79 / 0
        } else {
            var cached = ReflectionCache.find(-847116261)
            if (cached == null) {
                val lookupLength = 20 - SystemClock.elapsedRealtimeNanos().compareTo(0L)
                val lookupKey = (ImageFormat.getBitsPerPixel(0) + 1).toChar()
                val lookupOffset = View.MeasureSpec.getMode(0) + 995
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, fieldName)
                cached = ReflectionCache.resolve(lookupLength, lookupKey, lookupOffset, 1764043700, false, fieldName[0] as String, null)
            }
            stored = (cached as Field).get(null) as Array<Any?>?
        }
        var timestamp = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            // flowStep is set from flowState; an even result reads index 1 of slot 0 with the
            // second TimeMethods entry, an odd one the slot 1 stamp.
            val checkStep = flowState + 17
            flowStep = checkStep % 128
            val expiry: Long
            if (checkStep % 2 == 0) {
                expiry = (stored[0] as LongArray)[1]
                timestamp = (TimeMethods.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
            } else {
                expiry = (stored[1] as LongArray)[0]
                timestamp = (TimeMethods.methods[0] as Method).invoke(null) as Long
            }
            if (expiry > timestamp) {
                val created = arrayOfNulls<Any>(2)
                created[0] = IntArray(1)
                val stamps = LongArray(1)
                created[1] = stamps
                stamps[0] = (stored[1] as LongArray)[0]
                val identity = System.identityHashCode(this)
                // inverted and identity each feed several masked terms; the middle term's factor
                // -1662 is twice the 831 used by the outer terms.
                val inverted = identity.inv()
                val scrambled = 629872156 +
                    ((0xdbfcabea.toInt() or inverted).inv() or (0x358ff7bf or identity).inv()) * -831 +
                    (0xdffeebee.toInt() or identity).inv() * -1662 +
                    ((identity or 0x24035415).inv() or
                        ((inverted or 0xea711c51.toInt()).inv() or (0x158ee3ae or identity).inv())) * 831 +
                    1283822534
                val mixedLeft = (scrambled shl 13) xor scrambled
                val mixedRight = mixedLeft xor (mixedLeft ushr 17)
                (created[0] as IntArray)[0] = mixedRight xor (mixedRight shl 5)
                state = created
            }
        }
        if (state == null) {
            state = try {
                val args = arrayOf<Any?>(1283822534)
                val length = 69 - KeyEvent.keyCodeFromString("")
                val distance = PointF.length(0.0f, 0.0f)
                // PointF.length(0, 0) is 0, so the key is 27376.
                val key = (27376 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1)).toChar()
                val maxVolume = AudioTrack.getMaxVolume()
                // AudioTrack.getMaxVolume() returns 1.0, which is positive, so the offset is 21 -
                // 1, which is 20.
                val offset = 21 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                val className = arrayOfNulls<Any>(1)
                decodeChars(length, key, offset, className)
                val type = Class.forName((className[0] as String).intern())
                val bytes = reflectionNameData!!
                val methodName = arrayOfNulls<Any>(1)
                decodeReflectionName(bytes[35].toInt(), bytes[47].toShort(), bytes[47].toShort(), methodName)
                type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>?
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
            timestamp = (state!![1] as LongArray)[0]
        }
        (state!![1] as LongArray)[0] = timestamp + 5032L
        var target = ReflectionCache.find(-847116261)
        if (target == null) {
            val lookupLength = (ViewConfiguration.getFadingEdgeLength() shr 16) + 19
            val lookupKey = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
            val lookupOffset = 994 - TextUtils.indexOf("", '0')
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            target = ReflectionCache.resolve(lookupLength, lookupKey, lookupOffset, 1764043700, false, fieldName[0] as String, null)
        }
        (target as Field).set(null, state)
        return userFlow
    }

    /**
     * Builds a new instance from the five given values after the refresh; the receiver's own
     * fields are not read, so callers pass every value, and copy$default supplies the receiver's
     * values for the arguments its mask selects.
     */
    fun copy(
        locale: String,
        lastFourDigits: String,
        cardId: String,
        consumerId: String,
        userFlow: VisaPushProvisioningUserFlow
    ): VisaPushProvisioningUIHandlerConfiguration {
        // flowStep becomes (flowState + 19) mod 128 before anything else runs.
        val entryStep = flowState + 19
        flowStep = entryStep % 128
        var cached = ReflectionCache.find(-847116261)
        if (cached == null) {
            val lookupLength = 20 - SystemClock.currentThreadTimeMillis().compareTo(-1L)
            val lookupKey = (-1 - TextUtils.lastIndexOf("", '0')).toChar()
            val lookupOffset = 995 - View.getDefaultSize(0, 0)
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            cached = ReflectionCache.resolve(lookupLength, lookupKey, lookupOffset, 1764043700, false, fieldName[0] as String, null)
        }
        val stored = (cached as Field).get(null) as Array<Any?>?
        var timestamp = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            val checkStep = flowStep + 123
            flowState = checkStep % 128
            val expiry = (stored[1] as LongArray)[0]
            timestamp = (TimeMethods.methods[0] as Method).invoke(null) as Long
            if (expiry > timestamp) {
                val created = arrayOfNulls<Any>(2)
                created[0] = IntArray(1)
                val stamps = LongArray(1)
                created[1] = stamps
                stamps[0] = (stored[1] as LongArray)[0]
                // The identity hash of the receiver, not of the new copy, seeds the mix here.
                val identity = System.identityHashCode(this)
                val scrambled = 1906155467 + ((0xebc94415.toInt() or identity).inv() or 0x4123bc8) * 336 +
                    ((identity or 0x255b7bd9).inv() or 0xca800404.toInt()) * -168 +
                    ((identity.inv() or 0x255b7bd9).inv() or 0xebc94415.toInt()) * 168 + 1364133927
                val mixedLeft = (scrambled shl 13) xor scrambled
                val mixedRight = mixedLeft xor (mixedLeft ushr 17)
                (created[0] as IntArray)[0] = mixedRight xor (mixedRight shl 5)
                state = created
            }
        }
        if (state == null) {
            // On the factory path flowState becomes (flowStep + 111) mod 128.
            val freshStep = flowStep + 111
            flowState = freshStep % 128
            state = try {
                val args = arrayOf<Any?>(1364133927)
                // The class name here also comes from decodeChars, with a length built from the
                // meta-state mask's low byte plus 50 and an offset near 89.
                val length = KeyEvent.getModifierMetaStateMask().toByte() + 50
                val key = View.resolveSizeAndState(0, 0, 0).toChar()
                val offset = TextUtils.indexOf("", "") + 89
                val className = arrayOfNulls<Any>(1)
                decodeChars(length, key, offset, className)
                val type = Class.forName((className[0] as String).intern())
                val bytes = reflectionNameData!!
                val methodName = arrayOfNulls<Any>(1)
                decodeReflectionName(bytes[35].toInt(), bytes[47].toShort(), (-bytes[13]).toByte().toShort(), methodName)
                type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>?
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
            timestamp = (state!![1] as LongArray)[0]
        }
        (state!![1] as LongArray)[0] = timestamp + 4949L
        var target = ReflectionCache.find(-847116261)
        if (target == null) {
            val minVolume = AudioTrack.getMinVolume()
            // AudioTrack.getMinVolume() is 0.0, so the sign test yields 0 and this lookup length
            // is 19.
            val lookupLength = 19 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val lookupKey = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
            val lookupOffset = ExpandableListView.getPackedPositionGroup(0L) + 995
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            target = ReflectionCache.resolve(lookupLength, lookupKey, lookupOffset, 1764043700, false, fieldName[0] as String, null)
        }
        (target as Field).set(null, state)
        // The new instance's init block runs its own refresh, so one copy call updates the shared
        // state twice: once above and once in that constructor.
        val configuration = VisaPushProvisioningUIHandlerConfiguration(locale, lastFourDigits, cardId, consumerId, userFlow)
        // flowState becomes (flowStep + 77) mod 128 after the new instance is built.
        val returnStep = flowStep + 77
        flowState = returnStep % 128
        if (returnStep % 2 != 0) {
            throw NullPointerException()
        }
        return configuration
    }

    /**
     * Formats the five fields after the refresh; the refresh does not touch them, so the text
     * depends only on the constructor values.
     */
    override fun toString(): String {
        var cached = ReflectionCache.find(-847116261)
        if (cached == null) {
            val maxVolume = AudioTrack.getMaxVolume()
            // AudioTrack.getMaxVolume() is 1.0, so this lookup length is 20 - 1, which is 19.
            val lookupLength = 20 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
            val lookupKey = (-1 - android.os.Process.getGidForName("")).toChar()
            val lookupOffset = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 995
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            cached = ReflectionCache.resolve(lookupLength, lookupKey, lookupOffset, 1764043700, false, fieldName[0] as String, null)
        }
        val stored = (cached as Field).get(null) as Array<Any?>?
        var timestamp = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            // flowState is stepped by 77; an odd result reads index 0 of slot 0 with the second
            // TimeMethods entry, an even one the slot 1 stamp.
            val checkStep = flowStep + 77
            flowState = checkStep % 128
            val expiry: Long
            if (checkStep % 2 != 0) {
                expiry = (stored[0] as LongArray)[0]
                timestamp = (TimeMethods.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
            } else {
                expiry = (stored[1] as LongArray)[0]
                timestamp = (TimeMethods.methods[0] as Method).invoke(null) as Long
            }
            if (expiry > timestamp) {
                val created = arrayOfNulls<Any>(2)
                created[0] = IntArray(1)
                val stamps = LongArray(1)
                created[1] = stamps
                stamps[0] = (stored[1] as LongArray)[0]
                // A fresh java.util.Random supplies the seed source, so this member's seed does
                // not depend on the instance.
                val random = Random().nextInt()
                val scrambled = -1429188261 + (0xc696d84c.toInt() or random) * 376 +
                    ((random.inv() or 0x217cad1b).inv() or 0xc6825044.toInt()) * -376 +
                    ((random or 0xde8352e4.toInt()).inv() or 0x18158aa8) * 376 + 2016196695
                val mixedLeft = (scrambled shl 13) xor scrambled
                val mixedRight = mixedLeft xor (mixedLeft ushr 17)
                (created[0] as IntArray)[0] = mixedRight xor (mixedRight shl 5)
                state = created
            }
        }
        if (state == null) {
            state = try {
                val args = arrayOf<Any?>(2016196695)
                val bytes = reflectionNameData!!
                val className = arrayOfNulls<Any>(1)
                // Class and method names match those of getConsumerId, so both members reach the
                // same factory method, passing different constants.
                decodeReflectionName(93, bytes[55].toShort(), bytes[92].toShort(), className)
                val type = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeReflectionName((reflectionNameBase - 4).toShort().toInt(), bytes[47].toShort(), bytes[5].toShort(), methodName)
                type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>?
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
            timestamp = (state!![1] as LongArray)[0]
        }
        (state!![1] as LongArray)[0] = timestamp + 5020L
        var target = ReflectionCache.find(-847116261)
        if (target == null) {
            val lookupLength = 18 - TextUtils.indexOf("", '0')
            val lookupKey = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
            val lookupOffset = 994 - TextUtils.indexOf("", '0', 0, 0)
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            target = ReflectionCache.resolve(lookupLength, lookupKey, lookupOffset, 1764043700, false, fieldName[0] as String, null)
        }
        (target as Field).set(null, state)
        // The text follows the data-class form Name(field=value, ...) and includes all five values
        // in full, with userFlow rendered through its own toString.
        val text = "VisaPushProvisioningUIHandlerConfiguration(locale=$locale, lastFourDigits=$lastFourDigits, " +
            "cardId=$cardId, consumerId=$consumerId, userFlow=$userFlow)"
        // The final step sets flowState to (flowStep + 57) mod 128 after the text is built.
        val returnStep = flowStep + 57
        flowState = returnStep % 128
        return text
    }

    /**
     * Computes the hash after the refresh. Four of the five fields enter through the usual
     * multiply-by-31 chain, but the factor applied to the first partial sum is computed from the
     * state seed.
     */
    override fun hashCode(): Int {
        var cached = ReflectionCache.find(-847116261)
        if (cached == null) {
            val lookupLength = View.resolveSizeAndState(0, 0, 0) + 19
            val lookupKey = (ImageFormat.getBitsPerPixel(0) + 1).toChar()
            val complex = TypedValue.complexToFloat(0)
            // TypedValue.complexToFloat(0) is 0.0, so the sign test yields 0 and this offset is
            // 995.
            val lookupOffset = (if (complex > 0.0f) 1 else if (complex == 0.0f) 0 else -1) + 995
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            cached = ReflectionCache.resolve(lookupLength, lookupKey, lookupOffset, 1764043700, false, fieldName[0] as String, null)
        }
        val stored = (cached as Field).get(null) as Array<Any?>?
        var timestamp = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            val checkStep = flowStep + 11
            flowState = checkStep % 128
            val expiry: Long
            // An odd checkStep reads index 1 of slot 1 with the second TimeMethods entry; an even
            // one reads index 0 with the first.
            if (checkStep % 2 != 0) {
                expiry = (stored[1] as LongArray)[1]
                timestamp = (TimeMethods.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
            } else {
                expiry = (stored[1] as LongArray)[0]
                timestamp = (TimeMethods.methods[0] as Method).invoke(null) as Long
            }
            if (expiry > timestamp) {
                val created = arrayOfNulls<Any>(2)
                created[0] = IntArray(1)
                val stamps = LongArray(1)
                created[1] = stamps
                stamps[0] = (stored[1] as LongArray)[0]
                val identity = System.identityHashCode(this)
                val scrambled = -667868746 +
                    ((0xfe5b7fbb.toInt() or identity).inv() or (0x37edb77f or identity).inv()) * 69 +
                    ((identity or 0x31e5a376).inv() or ((0xf8536bb2.toInt() or identity).inv() or 0x6081409)) * -69 +
                    1911508678
                val mixedLeft = (scrambled shl 13) xor scrambled
                val mixedRight = mixedLeft xor (mixedLeft ushr 17)
                (created[0] as IntArray)[0] = mixedRight xor (mixedRight shl 5)
                state = created
            }
        }
        if (state == null) {
            // On the factory path flowState becomes (flowStep + 71) mod 128.
            val freshStep = flowStep + 71
            flowState = freshStep % 128
            state = try {
                val args = arrayOf<Any?>(1885393484)
                val bytes = reflectionNameData!!
                val className = arrayOfNulls<Any>(1)
                // Class and method names here match those of getUserFlow.
                decodeReflectionName((reflectionNameBase - 4).toShort().toInt(), (-bytes[56]).toByte().toShort(), bytes[92].toShort(), className)
                val type = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeReflectionName(198, bytes[47].toShort(), bytes[131].toShort(), methodName)
                type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>?
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
            timestamp = (state!![1] as LongArray)[0]
        }
        (state!![1] as LongArray)[0] = timestamp + 4879L
        var target = ReflectionCache.find(-847116261)
        if (target == null) {
            val lookupLength = 19 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            val lookupKey = Color.blue(0).toChar()
            val lookupOffset = (ViewConfiguration.getTouchSlop() shr 8) + 995
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            target = ReflectionCache.resolve(lookupLength, lookupKey, lookupOffset, 1764043700, false, fieldName[0] as String, null)
        }
        (target as Field).set(null, state)
        // The chain starts from locale and lastFourDigits; cardId, consumerId and userFlow are
        // folded in by 31 at the end, each through its own hashCode.
        val partial = locale.hashCode() * 31 + lastFourDigits.hashCode()
        // Derives the hash multiplier from the refreshed state value.
        val seed = (state[0] as IntArray)[0]
        // Because x.inv() equals -x - 1, the inverted term equals 1154249816 * seed - 1, so
        // squared works out to seed * seed - 1154249816 * seed, wrapping.
        val squared = seed * seed - (-(1154249816 * seed)).inv() - 1
        val scaled = -(seed * 2029655252)
        // (a xor b) + ((a and b) shl 1) equals a + b, so sum is squared + scaled.
        val sum = (squared xor scaled) + ((scaled and squared) shl 1)
        // (a and b) + (a or b) also equals a + b, so offsetSum is sum plus 0xdc6407e4 taken as a
        // signed Int.
        val offsetSum = (sum and 0xdc6407e4.toInt()) + (0xdc6407e4.toInt() or sum)
        val high = offsetSum shr 25
        val highQuotient = (high - 255) / 128
        // (q and 1) + (q or 1) equals q + 1 for every q: an even q gives 0 + (q + 1) and an odd q
        // gives 1 + q.
        val highOdd = (highQuotient and 1) + (highQuotient or 1)
        val negated = -(((offsetSum xor highOdd) + ((offsetSum and highOdd) shl 1)) xor
            (((high and 0xfe.inv()) + (high or 0xffffff01.toInt())) / 128 + 1))
        // By the same xor/and identity, adjusted is negated + 9.
        val adjusted = (negated xor 9) + ((negated and 9) shl 1)
        val top = ((adjusted shr 20) - 8191) / 4096
        // The product with partial is the first link of the chain; the constants 215946 and 774
        // enter only through that integer division.
        return ((partial * (215946 / (((-(((top or 1) shl 1) - (top xor 1) + 1)) and adjusted) * 774)) +
            cardId.hashCode()) * 31 + consumerId.hashCode()) * 31 + userFlow.hashCode()
    }

    /**
     * Compares this with other after the refresh; the refresh runs even when other is this
     * instance or is not a configuration at all.
     */
    override fun equals(other: Any?): Boolean {
        // With flowStep 1, entryStep is 122, which is even, so the second lookup block reads the
        // stored state.
        val entryStep = flowStep + 121
        flowState = entryStep % 128
        val stored: Array<Any?>?
        if (entryStep % 2 != 0) {
            var cached = ReflectionCache.find(-847116261)
            if (cached == null) {
                val lookupLength = 19 - Color.argb(0, 0, 0, 0)
                val lookupKey = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
                val lookupOffset = 994 - TextUtils.lastIndexOf("", '0')
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, fieldName)
                cached = ReflectionCache.resolve(lookupLength, lookupKey, lookupOffset, 1764043700, false, fieldName[0] as String, null)
            }
            stored = (cached as Field).get(null) as Array<Any?>?
            val trap = 91 / 0
        } else {
            var cached = ReflectionCache.find(-847116261)
            if (cached == null) {
                val lookupLength = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 19
                val lookupKey = (android.os.Process.myPid() shr 22).toChar()
                val lookupOffset = 995 - (android.os.Process.myPid() shr 22)
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, fieldName)
                cached = ReflectionCache.resolve(lookupLength, lookupKey, lookupOffset, 1764043700, false, fieldName[0] as String, null)
            }
            stored = (cached as Field).get(null) as Array<Any?>?
        }
        var timestamp = 0L
        var state: Array<Any?>? = null
        if (stored != null) {
            val expiry = (stored[1] as LongArray)[0]
            timestamp = (TimeMethods.methods[0] as Method).invoke(null) as Long
            if (expiry > timestamp) {
                val created = arrayOfNulls<Any>(2)
                created[0] = IntArray(1)
                val stamps = LongArray(1)
                created[1] = stamps
                stamps[0] = (stored[1] as LongArray)[0]
                // Free heap memory truncated to Int is the seed source here.
                val source = Runtime.getRuntime().freeMemory().toInt()
                val scrambled = (source.inv() or 0xee96df7c.toInt()).inv() * 130 + 434841405 +
                    ((source or 0xee96df7c.toInt()).inv() or 0x24008700) * 130 + 2144558892
                val mixedLeft = (scrambled shl 13) xor scrambled
                val mixedRight = mixedLeft xor (mixedLeft ushr 17)
                (created[0] as IntArray)[0] = mixedRight xor (mixedRight shl 5)
                state = created
            }
        }
        if (state == null) {
            // On the factory path flowState becomes (flowStep + 65) mod 128.
            val freshStep = flowStep + 65
            flowState = freshStep % 128
            state = try {
                val args = arrayOf<Any?>(2144558892)
                val bytes = reflectionNameData!!
                val className = arrayOfNulls<Any>(1)
                // Class and method names here match those of component1.
                decodeReflectionName(198, (bytes[11] + 1).toByte().toShort(), bytes[92].toShort(), className)
                val type = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeReflectionName(bytes[35].toInt(), bytes[47].toShort(), (-bytes[13]).toByte().toShort(), methodName)
                type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>?
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
            timestamp = (state!![1] as LongArray)[0]
        }
        (state!![1] as LongArray)[0] = timestamp + 4983L
        var target = ReflectionCache.find(-847116261)
        if (target == null) {
            val lookupLength = 19 - TextUtils.indexOf("", "", 0)
            val lookupKey = TextUtils.getTrimmedLength("").toChar()
            val lookupOffset = TextUtils.indexOf("", '0', 0) + 996
            val fieldName = arrayOfNulls<Any>(1)
            decodeFieldName(0, 0, 0, fieldName)
            target = ReflectionCache.resolve(lookupLength, lookupKey, lookupOffset, 1764043700, false, fieldName[0] as String, null)
        }
        (target as Field).set(null, state)
        // Reference equality returns true at once, skipping the field comparisons.
        if (this === other) {
            return true
        }
        // The is check also excludes null; after it, other is smart-cast, so its private fields
        // can be read directly.
        if (other !is VisaPushProvisioningUIHandlerConfiguration) {
            return false
        }
        // Fields are compared with == in declaration order and the first mismatch returns false;
        // String == compares contents, and each early return steps flowStep first on the locale
        // and digit mismatches.
        if (locale != other.locale) {
            val mismatchStep = flowState + 83
            flowStep = mismatchStep % 128
            return false
        }
        if (lastFourDigits != other.lastFourDigits) {
            val mismatchStep = flowState + 67
            flowStep = mismatchStep % 128
            return false
        }
        if (cardId != other.cardId) {
            return false
        }
        if (consumerId != other.consumerId) {
            // Yields false through arithmetic on the refreshed state value.
            val seed = (state[0] as IntArray)[0]
            // As in hashCode, the seed is squared and combined with scaled multiples of itself
            // using wrapping Int arithmetic.
            val squared = seed * seed
            val scaled = -(1892961994 * seed)
            // Using (a and b) + (a or b) = a + b and x.inv() = -x - 1, sum equals squared + scaled
            // + seed * -2003313700.
            val sum = (squared and scaled) + (squared or scaled) - (-(seed * -2003313700)).inv() - 1
            val offsetSum = (sum xor 0xbbcab8e9.toInt()) + ((0xbbcab8e9.toInt() and sum) shl 1)
            val top = offsetSum shr 28
            val topQuotient = ((top xor 0xffffffe1.toInt()) + ((top and 0x1e.inv()) shl 1)) / 16
            // (q and 1) + (q or 1) equals q + 1, here and for middleQuotient just below.
            val topOdd = (topQuotient and 1) + (topQuotient or 1)
            val middle = offsetSum shr 22
            val middleQuotient = (((middle or 0xfffff801.toInt()) shl 1) - (middle xor 0xfffff801.toInt())) / 1024
            val negated = -(((middleQuotient and 1) + (middleQuotient or 1)) xor
                ((offsetSum xor topOdd) + ((topOdd and offsetSum) shl 1)))
            // (a xor b) + ((a and b) shl 1) equals a + b, so adjusted is negated + 3.
            val adjusted = (negated xor 3) + ((negated and 3) shl 1)
            val high = adjusted shr 25
            val highQuotient = (((high or 0xffffff01.toInt()) shl 1) - (high xor 0xffffff01.toInt())) / 128 + 1
            // For a nonzero divisor, 0 divided by it is 0, and 0 and 1 is 0, so the comparison
            // with 0 gives false.
            return ((0 / (((-(((highQuotient or 1) shl 1) - (highQuotient xor 1))) and adjusted) * 1646)) and 1) != 0
        }
        // Reached only when the first four fields match; the result is userFlow's own equality
        // with the other user flow.
        return userFlow == other.userFlow
    }

    /**
     * Shared mutable state for all instances: the name tables with their marker values, the step
     * counters and the char table with its key.
     */
    companion object {
        private var fieldNameData: ByteArray? = null
        private var fieldNameDataMark = 0
        private var methodNameData: ByteArray? = null
        private var reflectionNameData: ByteArray? = null
        private var reflectionNameBase = 0
        private var methodNameDataMark = 0
        private var decodeState = 0
        private var decodeStep = 0
        /**
         * Each update stores a sum modulo 128; as every constant added is positive, the counters
         * stay within 0 to 127.
         */
        private var flowState = 0
        private var flowStep = 0
        /**
         * decodeChars indexes this table by offset plus position.
         */
        private var encodedChars: CharArray = charArrayOf()
        /**
         * decodeKey is passed unchanged as the third argument to the reflective char combiner in
         * decodeChars.
         */
        private var decodeKey = 0L

        /**
         * Runs once when the class is initialized, before any instance or member can run.
         * reflectionNameBase is zeroed first and then set to 150 by initReflectionNameData, so the
         * later value wins; flowStep starts at 1 and flowState at 0.
         */
        init {
            reflectionNameBase = 0
            initMethodNameData()
            decodeState = 0
            decodeStep = 1
            initReflectionNameData()
            initFieldNameData()
            flowState = 0
            flowStep = 1
            encodedChars = charArrayOf()
            decodeKey = -4013383204447318539L
        }

        /**
         * Static helper in the shape Kotlin uses for default arguments: mask bits 2, 4, 8 and 0x10
         * take lastFourDigits, cardId, consumerId and userFlow from configuration when set and
         * from the passed argument when clear; the bit tested for locale is computed from the
         * state.
         */
        @JvmStatic
        fun `copy$default`(
            configuration: VisaPushProvisioningUIHandlerConfiguration,
            locale: String?,
            lastFourDigits: String?,
            cardId: String?,
            consumerId: String?,
            userFlow: VisaPushProvisioningUserFlow?,
            mask: Int,
            marker: Any?
        ): VisaPushProvisioningUIHandlerConfiguration {
            // flowState becomes (flowStep + 3) mod 128 before the refresh.
            val entryStep = flowStep + 3
            flowState = entryStep % 128
            var cached = ReflectionCache.find(-847116261)
            if (cached == null) {
                val lookupLength = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 19
                val lookupKey = KeyEvent.normalizeMetaState(0).toChar()
                val lookupOffset = KeyEvent.keyCodeFromString("") + 995
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, fieldName)
                cached = ReflectionCache.resolve(lookupLength, lookupKey, lookupOffset, 1764043700, false, fieldName[0] as String, null)
            }
            val stored = (cached as Field).get(null) as Array<Any?>?
            var timestamp = 0L
            var state: Array<Any?>? = null
            if (stored != null) {
                val expiry = (stored[1] as LongArray)[0]
                timestamp = (TimeMethods.methods[0] as Method).invoke(null) as Long
                if (expiry > timestamp) {
                    val created = arrayOfNulls<Any>(2)
                    created[0] = IntArray(1)
                    val stamps = LongArray(1)
                    created[1] = stamps
                    stamps[0] = (stored[1] as LongArray)[0]
                    // masked keeps the bits that are clear in both the active thread count and
                    // 0x2746150a.
                    val masked = (Thread.activeCount() or 0x2746150a).inv()
                    // The seed mix here has just two masked terms, weighted -196 and 196.
                    val scrambled = (0x25021502 or masked) * -196 - 753252565 + (masked or 0x2440008) * 196 - 1336040273
                    val mixedLeft = (scrambled shl 13) xor scrambled
                    val mixedRight = mixedLeft xor (mixedLeft ushr 17)
                    (created[0] as IntArray)[0] = mixedRight xor (mixedRight shl 5)
                    state = created
                }
            }
            if (state == null) {
                state = try {
                    val args = arrayOf<Any?>(-1336040273)
                    val bytes = reflectionNameData!!
                    val className = arrayOfNulls<Any>(1)
                    // Class and method names here match those of getCardId.
                    decodeReflectionName(bytes[35].toInt(), 39.toShort(), bytes[92].toShort(), className)
                    val type = Class.forName(className[0] as String)
                    val methodName = arrayOfNulls<Any>(1)
                    decodeReflectionName(bytes[35].toInt(), bytes[47].toShort(), bytes[47].toShort(), methodName)
                    type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>?
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
                timestamp = (state!![1] as LongArray)[0]
            }
            (state!![1] as LongArray)[0] = timestamp + 4856L
            var target = ReflectionCache.find(-847116261)
            if (target == null) {
                val lookupLength = TextUtils.indexOf("", '0', 0) + 20
                val lookupKey = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
                val lookupOffset = TextUtils.indexOf("", '0') + 996
                val fieldName = arrayOfNulls<Any>(1)
                decodeFieldName(0, 0, 0, fieldName)
                target = ReflectionCache.resolve(lookupLength, lookupKey, lookupOffset, 1764043700, false, fieldName[0] as String, null)
            }
            (target as Field).set(null, state)
            // Derives the bit that selects the stored locale from the refreshed state value.
            val seed = (state[0] as IntArray)[0]
            // Using x.inv() = -x - 1, sum reduces to seed * seed - 1188940268 * seed - 1976086552
            // * seed + 366343172, wrapping.
            val sum = seed * seed - (-(1188940268 * seed)).inv() - 1 - (-(seed * 1976086552)).inv() - -366343171
            val high = sum shr 23
            val highQuotient = (((high or 0xfffffc01.toInt()) shl 1) - (high xor 0xfffffc01.toInt())) / 512
            // (q and 1) + (q or 1) equals q + 1.
            val highOdd = (highQuotient and 1) + (highQuotient or 1)
            val middle = sum shr 17
            // 0xfffe.inv() is 0xffff0001, so this sum is (m and C) + (m or C) with one constant C,
            // which equals middle + C.
            val middleQuotient = ((middle and 0xfffe.inv()) + (middle or 0xffff0001.toInt())) / 32768
            val negated = -(((middleQuotient xor 1) + ((middleQuotient and 1) shl 1)) xor
                ((sum xor highOdd) + ((highOdd and sum) shl 1)))
            // 2 * (n or 4) - (n xor 4) equals n + 4, since a + b is (a or b) + (a and b) and a xor
            // b is (a or b) - (a and b).
            val adjusted = ((negated or 4) shl 1) - (negated xor 4)
            val top = adjusted shr 29
            val topQuotient = (((top or 0xfffffff1.toInt()) shl 1) - (top xor 0xfffffff1.toInt())) / 8
            val resolvedLocale: String
            if ((mask and (1332 / (((-((topQuotient and 1) + (topQuotient or 1) + 1)) and adjusted) * 333))) != 0) {
                val localeStep = flowStep + 73
                flowState = localeStep % 128
                // The stored locale is taken only when the computed bit is present in mask; the
                // counter step on this path does not affect the choice.
                resolvedLocale = configuration.locale
            } else {
                // A clear bit with a null argument makes this non-null assertion throw
                // NullPointerException; the same holds for the other four values.
                resolvedLocale = locale!!
            }
            val resolvedLastFourDigits = if ((mask and 2) != 0) configuration.lastFourDigits else lastFourDigits!!
            val resolvedCardId: String
            if ((mask and 4) != 0) {
                val cardStep = flowStep + 45
                flowState = cardStep % 128
                resolvedCardId = configuration.cardId
            } else {
                resolvedCardId = cardId!!
            }
            val resolvedConsumerId: String
            if ((mask and 8) != 0) {
                resolvedConsumerId = configuration.consumerId
                val consumerStep = flowStep + 63
                flowState = consumerStep % 128
            } else {
                resolvedConsumerId = consumerId!!
            }
            // Delegates to copy, which refreshes the state again and constructs the instance,
            // whose init block refreshes it once more.
            return configuration.copy(
                resolvedLocale,
                resolvedLastFourDigits,
                resolvedCardId,
                resolvedConsumerId,
                if ((mask and 0x10) != 0) configuration.userFlow else userFlow!!
            )
        }

        /**
         * Decodes length chars from encodedChars starting at offset and stores the String in
         * out[0]. Each char code is mapped by one reflective static method and combined with its
         * index, decodeKey and key by a second; a third moves the cursor. The three Method objects
         * are cached under their own keys.
         */
        private fun decodeChars(length: Int, key: Char, offset: Int, out: Array<Any?>) {
            // The cursor's position drives both loops; nothing in either loop body changes it
            // except the third reflective call, so that method must advance it for the loops to
            // end.
            val cursor = Cursor()
            val values = LongArray(length)
            cursor.position = 0
            while (cursor.position < length) {
                // decodeStep is set to (decodeState + 61) mod 128 on each pass; decodeState itself
                // is only updated once, after both loops.
                val step = decodeState + 61
                decodeStep = step % 128
                val index = cursor.position
                val encoded = encodedChars[offset + index]
                val mapped = try {
                    val args = arrayOf<Any?>(encoded.code)
                    var method = ReflectionCache.find(-762892927)
                    if (method == null) {
                        val lookupLength = (ViewConfiguration.getTouchSlop() shr 8) + 19
                        val lookupKey = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                        val lookupOffset = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 163
                        // All inputs to decodeMethodName come from methodNameData[1]: start is
                        // that byte minus one, wrapped to a byte, and each lookup derives its
                        // offset from start in its own way.
                        val seed = methodNameData!![1]
                        val start = (seed - 1).toByte()
                        method = ReflectionCache.resolve(
                            lookupLength, lookupKey, lookupOffset, 1981812270, false,
                            decodeMethodName(start.toInt(), (start + 4).toByte().toInt(), seed),
                            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                        )
                    }
                    // The mapped value is a Long; toLong() on it returns the same value.
                    val result = (method as Method).invoke(null, *args) as Long
                    result.toLong()
                    result
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
                val decoded = try {
                    // The combiner receives the mapped code, the position as a Long, decodeKey and
                    // the key's char code, matching the three long and one int parameters it is
                    // resolved with.
                    val args = arrayOf<Any?>(mapped, index.toLong(), decodeKey, key.code)
                    var method = ReflectionCache.find(1047826020)
                    if (method == null) {
                        val lookupLength = 20 - SystemClock.uptimeMillis().compareTo(0L)
                        val lookupKey = (TextUtils.indexOf("", '0', 0) + 1).toChar()
                        val distance = PointF.length(0.0f, 0.0f)
                        val lookupOffset = (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1) + 1298
                        val seed = methodNameData!![1]
                        val start = (seed - 1).toByte()
                        method = ReflectionCache.resolve(
                            lookupLength, lookupKey, lookupOffset, -1697403445, false,
                            decodeMethodName(start.toInt(), (-start).toByte().toInt(), seed),
                            arrayOf<Class<*>?>(
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Long::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            )
                        )
                    }
                    (method as Method).invoke(null, *args) as Long
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
                // values holds the combined Longs until the second pass turns them into chars.
                values[index] = decoded
                try {
                    // The cursor is passed twice as the two Object parameters of the advancing
                    // method.
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionCache.find(1267571216)
                    if (method == null) {
                        val lookupLength = 19 - TextUtils.indexOf("", "", 0)
                        val lookupKey = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                        val lookupOffset = 996 - SystemClock.currentThreadTimeMillis().compareTo(-1L)
                        val seed = methodNameData!![1]
                        method = ReflectionCache.resolve(
                            lookupLength, lookupKey, lookupOffset, -282412609, false,
                            decodeMethodName((seed - 1).toByte().toInt(), seed.toInt(), seed),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
            }
            // The second pass keeps the low 16 bits of each Long through toInt().toChar(), again
            // relying on the reflective call to advance the cursor.
            val chars = CharArray(length)
            cursor.position = 0
            while (cursor.position < length) {
                chars[cursor.position] = values[cursor.position].toInt().toChar()
                try {
                    val args = arrayOf<Any?>(cursor, cursor)
                    var method = ReflectionCache.find(1267571216)
                    if (method == null) {
                        val lookupLength = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 19
                        val lookupKey = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                        val lookupOffset = 995 - View.MeasureSpec.getSize(0)
                        val seed = methodNameData!![1]
                        method = ReflectionCache.resolve(
                            lookupLength, lookupKey, lookupOffset, -282412609, false,
                            decodeMethodName((seed - 1).toByte().toInt(), seed.toInt(), seed),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
            }
            // String(chars) builds the text from the char array; decodeState is updated from
            // decodeStep before the text goes into out[0].
            val text = String(chars)
            val step = decodeStep + 59
            decodeState = step % 128
            out[0] = text
        }

        /**
         * Builds count * 3 + 1 bytes: the first is 106 - offset, and each next one subtracts the
         * table byte at the next index, starting from index start + 5. For count 2 that is 7
         * bytes, reading indices start + 5 to start + 10.
         */
        private fun decodeMethodName(start: Int, offset: Int, count: Byte): String {
            var value = 106 - offset
            var index = start + 4
            val last = count * 3
            val source = methodNameData
            val result = ByteArray(last + 1)
            var position = 0
            // With a null table the first byte becomes start + 4 - last instead; only count 0 ends
            // the loop before the table is dereferenced.
            if (source == null) {
                value = index + -last
            }
            while (true) {
                index++
                result[position] = value.toByte()
                if (position == last) {
                    // ISO-8859-1 maps each byte to the char with the same code from 0 to 255, so
                    // the string has exactly last + 1 chars.
                    return String(result, Charsets.ISO_8859_1)
                }
                position++
                value += -source!![index]
            }
        }

        /**
         * Builds count * 3 + 1 bytes: the first is offset * 3 + 100, and each next one adds the
         * table byte at the next index, starting from index 4 - 4 * start. With start 1 the first
         * read is index 0.
         */
        private fun decodeFieldName(start: Int, offset: Short, count: Byte, out: Array<Any?>) {
            val source = fieldNameData
            var index = 3 - start * 4
            val last = count * 3
            var value = offset * 3 + 100
            val result = ByteArray(last + 1)
            var position = 0
            // With a null table the first byte becomes 3 - 4 * start + last; only count 0 returns
            // before the table is dereferenced.
            if (source == null) {
                value = index + last
            }
            while (true) {
                result[position] = value.toByte()
                index++
                if (position == last) {
                    // The result is delivered through out[0], the same one-element array pattern
                    // the callers use.
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                position++
                value = source!![index] + value
            }
        }

        /**
         * Builds count + 1 bytes: the first is seed + 97, wrapped to a byte, and each next one
         * subtracts the table byte at the next index plus one, starting from index start + 5. With
         * start 146 the reads begin at index 151.
         */
        private fun decodeReflectionName(start: Int, count: Short, seed: Short, out: Array<Any?>) {
            var value = seed + 97
            val source = reflectionNameData
            var index = start + 4
            val result = ByteArray(count + 1)
            // With a null table the first byte becomes count - (start + 4) - 1; only count 0
            // returns before the table is dereferenced.
            if (source == null) {
                value = count + -index - 1
            }
            // position starts at -1 because it is incremented before the first write.
            var position = -1
            while (true) {
                index++
                position++
                result[position] = value.toByte()
                if (position == count.toInt()) {
                    out[0] = String(result, Charsets.ISO_8859_1)
                    return
                }
                value = value + -source!![index] - 1
            }
        }

        /**
         * Sets the table that decodeFieldName reads and its marker value 27; the companion init
         * calls it after the method-name and reflection-name tables are set.
         */
        internal fun initFieldNameData() {
            fieldNameData = byteArrayOf()
            fieldNameDataMark = 27
        }

        /**
         * Sets the table decodeReflectionName reads and reflectionNameBase to 150, which yields
         * the starts 146 and 300 that the members compute from the base.
         */
        internal fun initReflectionNameData() {
            reflectionNameData = byteArrayOf()
            reflectionNameBase = 150
        }

        /**
         * Sets the table that decodeMethodName reads and its marker value 181; it is the first
         * table the companion init sets.
         */
        internal fun initMethodNameData() {
            methodNameData = byteArrayOf()
            methodNameDataMark = 181
        }
    }
}
