/*
 * Holds one entry made of a feature code and four nullable flags, read through getters,
 * destructuring components, copy, toString, equals and hashCode. Construction and each of those
 * members first refresh a two-slot state array kept in a static field that ReflectionCache
 * resolves by a numeric key. Slot 1 holds an expiry and slot 0 an int. If the expiry is still
 * ahead of a clock read through MethodTable, slot 0 is reseeded by one xorshift step; otherwise a
 * static method, found by names rebuilt from the companion's byte tables, supplies a new array.
 * The expiry is then pushed forward and the array written back.
 */
package com.pelvinex.mobileEnablement.updateCardMetadataService.model

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.shield.runtime.CipherState
import com.shield.runtime.reflect.MethodTable
import com.shield.runtime.reflect.ReflectionCache
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Random

/**
 * Every property is a private val, so callers read values through the getters or component1 to
 * component5 and change them only by copy. The four flags default to null, so
 * UpdateFeatureEntry(code) yields an entry whose flags all read back as null.
 */
class UpdateFeatureEntry (
    private val featureCode: String,
    private val isFirstTimeExperience: Boolean? = null,
    private val isPrimaryCard: Boolean? = null,
    private val isEnrolled: Boolean? = null,
    private val isLastUsed: Boolean? = null) {

    init {
        // Refreshes the shared timing state kept in a reflectively resolved static field
        var holder = ReflectionCache.lookup(-847116261)
        // Resolution builds size, key and offset from literals adjusted by platform calls. It
        // rebuilds a field name with decodeFieldName into name[0] and passes all of them, with the
        // fixed 1764043700, to ReflectionCache.resolve. That result takes the place of the cache
        // miss. Each site in this class uses different platform calls for these three numbers.
        if (holder == null) {
            val size = 19 - TextUtils.getCapsMode("", 0, 0)
            // Color.red(0) extracts bits 16 to 23 of 0, which is 0, so key is the char with code
            // 0.
            val key = Color.red(0).toChar()
            val offset = (Process.myTid() shr 22) + 995
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), zero.toShort(), name)
            holder = ReflectionCache.resolve(size, key, offset, 1764043700, false, name[0] as String, null)
        }
        // Passing null to Field.get reads a static field. A null value means no state has been
        // stored yet. Otherwise the code below relies on index 1 holding a LongArray whose first
        // slot is the expiry; the arrays built here put an IntArray(1) at index 0.
        val previous = (holder as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (previous != null) {
            val expiry = (previous[1] as LongArray)[0]
            // MethodTable.methods[0] is invoked with a null receiver and no arguments, so it must
            // be a static, parameterless method. Its Long result is the current time against which
            // the expiry is measured.
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            // The comparison is strict: an expiry equal to now counts as passed and falls through
            // to the replacement path.
            if (expiry > now) {
                // A new array is built rather than editing previous, so anyone still holding the
                // old array sees its expiry unchanged. Slot 1 starts as a copy of the old expiry
                // and is overwritten further down.
                state = arrayOf<Any?>(IntArray(1), longArrayOf((previous[1] as LongArray)[0]))
                val source = Process.getStartElapsedRealtime().toInt()
                // The seed mixes the process start time, truncated to Int, with fixed masks and
                // multipliers. Every step is 32-bit Int arithmetic that wraps on overflow instead
                // of failing.
                val seed = (source or 0x289c31b8).inv() * 420 - 419185113 +
                        ((source.inv() or 0x289c31b8).inv() or 0x940008) * 420 + 496582558
                // These three lines form one xorshift32 step with shifts 13, 17 and 5. For a seed
                // of 1: 1 xor 8192 = 8193, the unsigned shift by 17 contributes nothing, and 8193
                // xor 262176 = 270369, which lands in slot 0. A seed of 0 stays 0, because each
                // step xors zero into zero.
                val mixed = (seed shl 13) xor seed
                val shifted = mixed xor (mixed ushr 17)
                (state[0] as IntArray)[0] = shifted xor (shifted shl 5)
            }
        }
        // This path runs when no state was stored, or when the stored expiry was not ahead of now.
        if (state == null) {
            state = try {
                // The !! throws NullPointerException if the companion has not set classNameData;
                // the companion init sets it before any instance exists.
                val data = classNameData!!
                val className = arrayOfNulls<Any>(1)
                // With length 39, decodeClassName produces a 40-byte class name, reading
                // classNameData from the offset taken from byte 86 plus 4. The method name below
                // comes from the same table. getMethod only finds a public method with a single
                // primitive int parameter.
                decodeClassName(39, data[21].toInt(), data[86].toShort(), className)
                val type = Class.forName(className[0] as String)
                val nameByte = data[86]
                val methodName = arrayOfNulls<Any>(1)
                decodeClassName(nameByte.toInt(), nameByte.toInt(), (nameByte.toInt() or 0x27).toShort(), methodName)
                // The method is invoked statically with a fixed int. The returned object must be
                // an array shaped like the stored state, or the cast throws inside the try.
                type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, 496582558) as Array<Any?>
            } catch (e1: Throwable) {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException, so rethrowing the cause surfaces the target's own
                // exception. A throwable without a cause is rethrown unchanged.
                val cause = e1.cause
                if (cause != null) {
                    throw cause
                }
                throw e1
            }
            // Taking now from the returned array makes the next step extend that array's own
            // expiry. On the refresh path, now is the clock reading instead: a clock of 1000 gives
            // a new expiry of 1000 + 4936 = 5936. The increment differs per member, from 4852 in
            // component2 to 5042 in isFirstTimeExperience.
            now = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = now + 4936L
        // The field is looked up again instead of reusing holder, under the same cache key as the
        // read. Because the field is static, the array written here becomes the stored state for
        // the next call on any instance.
        var target = ReflectionCache.lookup(-847116261)
        if (target == null) {
            // View.getDefaultSize returns the size argument for an unspecified measure spec, here
            // 0, so size is 19.
            val size = View.getDefaultSize(0, 0) + 19
            val key = (Process.myTid() shr 22).toChar()
            val offset = 995 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), zero.toShort(), name)
            target = ReflectionCache.resolve(size, key, offset, 1764043700, false, name[0] as String, null)
        }
        (target as Field).set(null, state)
    }

    /**
     * flowCounter and flowOffset are companion counters kept modulo 128, so each step lands in
     * 0..127. With flowOffset at its initial 1, entryStep is 72, flowCounter becomes 72, and the
     * even value passes over the branch below.
     */
    fun getFeatureCode(): String {
        val entryStep = flowOffset + 71
        flowCounter = entryStep % 128
        if (entryStep % 2 != 0) {
            var holder = ReflectionCache.lookup(-847116261)
            if (holder == null) {
                val size = KeyEvent.getDeadChar(0, 0) + 19
                val key = KeyEvent.keyCodeFromString("").toChar()
                val offset = ExpandableListView.getPackedPositionChild(0L) + 996
                val zero: Byte = 0
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(zero, zero.toInt(), zero.toShort(), name)
                holder = ReflectionCache.resolve(size, key, offset, 1764043700, false, name[0] as String, null)
            }
            (holder as Field).get(null) as Array<Any?>?
            throw NullPointerException()
        }
        // The refresh here follows the constructor's. The differences are the seed, which comes
        // from this object's identity hash code, and the expiry increment of 4944.
        var holder = ReflectionCache.lookup(-847116261)
        if (holder == null) {
            val size = Drawable.resolveOpacity(0, 0) + 19
            val key = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
            val offset = 995 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), zero.toShort(), name)
            holder = ReflectionCache.resolve(size, key, offset, 1764043700, false, name[0] as String, null)
        }
        val previous = (holder as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        // A stored state leads to the expiry check; without one, control goes straight to the
        // replacement call.
        if (previous != null) {
            val expiry = (previous[1] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                state = arrayOf<Any?>(IntArray(1), longArrayOf((previous[1] as LongArray)[0]))
                // The identity hash code makes the seed depend on which entry is called, not only
                // on the time.
                val masked = (System.identityHashCode(this).inv() or 0x25e12df).inv()
                val seed = (0x4a121b or masked) * -970 + 1919937385 + (masked or 0x21400c4) * 970 + 1937992006
                val mixed = (seed shl 13) xor seed
                val shifted = mixed xor (mixed ushr 17)
                (state[0] as IntArray)[0] = shifted xor (shifted shl 5)
            }
        }
        if (state == null) {
            state = try {
                val data = classNameData!!
                val className = arrayOfNulls<Any>(1)
                // Offset 92 makes decodeClassName start reading the table at position 96, and byte
                // 21 sets the base of the first character.
                decodeClassName(data[90].toInt(), data[21].toInt(), 92.toShort(), className)
                val type = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                // Once the companion init has run, classNameSeed and 0x3d4 is 186 and 0x3d4 = 144,
                // so decoding starts at table position 148.
                decodeClassName(data[86].toInt(), data[16].toInt(), (classNameSeed and 0x3d4).toShort(), methodName)
                type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, 1937992006) as Array<Any?>
            } catch (e1: Throwable) {
                val cause = e1.cause
                if (cause != null) {
                    throw cause
                }
                throw e1
            }
            now = (state[1] as LongArray)[0]
            // The replacement path takes one more flowCounter step, from flowOffset plus 93.
            val step = flowOffset + 93
            flowCounter = step % 128
        }
        (state[1] as LongArray)[0] = now + 4944L
        var target = ReflectionCache.lookup(-847116261)
        if (target == null) {
            val size = 19 - View.resolveSizeAndState(0, 0, 0)
            val key = TextUtils.getOffsetBefore("", 0).toChar()
            val offset = 995 - KeyEvent.normalizeMetaState(0)
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), zero.toShort(), name)
            target = ReflectionCache.resolve(size, key, offset, 1764043700, false, name[0] as String, null)
        }
        (target as Field).set(null, state)
        // The refresh is the only side effect; the property itself is returned unchanged.
        return this.featureCode
    }

    /**
     * Steps flowCounter from flowOffset plus 109, then refreshes with an identity-hash seed and an
     * increment of 5042. It returns the flag, which is null when the constructor was given none.
     */
    fun isFirstTimeExperience(): Boolean? {
        val entryStep = flowOffset + 109
        flowCounter = entryStep % 128
        if (entryStep % 2 != 0) {
            var holder = ReflectionCache.lookup(-847116261)
            if (holder == null) {
                val size = (ViewConfiguration.getPressedStateDuration() shr 16) + 19
                val key = TextUtils.indexOf("", "").toChar()
                val offset = 995 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
                val zero: Byte = 0
                val name = arrayOfNulls<Any>(1)
                decodeFieldName(zero, zero.toInt(), zero.toShort(), name)
                holder = ReflectionCache.resolve(size, key, offset, 1764043700, false, name[0] as String, null)
            }
            (holder as Field).get(null) as Array<Any?>?
            throw NullPointerException()
        }
        var holder = ReflectionCache.lookup(-847116261)
        if (holder == null) {
            val scrollFriction = ViewConfiguration.getScrollFriction()
            // ViewConfiguration.getScrollFriction is positive, so the sign term is 1 and size is
            // 20 - 1 = 19.
            val size = 20 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val key = packedPositionForGroup.compareTo(0L).toChar()
            val offset = Color.red(0) + 995
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), zero.toShort(), name)
            holder = ReflectionCache.resolve(size, key, offset, 1764043700, false, name[0] as String, null)
        }
        val previous = (holder as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (previous != null) {
            val expiry = (previous[1] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                state = arrayOf<Any?>(IntArray(1), longArrayOf((previous[1] as LongArray)[0]))
                val identity = System.identityHashCode(this)
                val seed = -1617015429 + ((0xf0ed87c0.toInt() or identity).inv() or 0x2a7fbf84) * -366 +
                        ((identity or 0xfaffbfc4.toInt()).inv() or 0x206d8780) * 366 - 1836891395
                val mixed = (seed shl 13) xor seed
                val shifted = mixed xor (mixed ushr 17)
                (state[0] as IntArray)[0] = shifted xor (shifted shl 5)
            }
        }
        if (state == null) {
            val step = flowOffset + 63
            flowCounter = step % 128
            state = try {
                val data = classNameData!!
                val className = arrayOfNulls<Any>(1)
                // data[90] - 1 is computed as an Int and narrowed by toByte, which wraps: a stored
                // -128 becomes 127.
                decodeClassName((data[90] - 1).toByte().toInt(), data[21].toInt(), (classNameSeed and 0x3d4).toShort(), className)
                val type = Class.forName(className[0] as String)
                val nameByte = data[13]
                val methodName = arrayOfNulls<Any>(1)
                decodeClassName(data[86].toInt(), nameByte.toInt(), (nameByte.toInt() or 0xc0).toShort(), methodName)
                type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, -1836891395) as Array<Any?>
            } catch (e1: Throwable) {
                val cause = e1.cause
                if (cause != null) {
                    throw cause
                }
                throw e1
            }
            now = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = now + 5042L
        var target = ReflectionCache.lookup(-847116261)
        if (target == null) {
            val size = 19 - View.MeasureSpec.makeMeasureSpec(0, 0)
            val key = (48 - AndroidCharacter.getMirror('0').code).toChar()
            val offset = 995 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), zero.toShort(), name)
            target = ReflectionCache.resolve(size, key, offset, 1764043700, false, name[0] as String, null)
        }
        (target as Field).set(null, state)
        // The nullable flag is returned as stored, with no default substituted.
        return this.isFirstTimeExperience
    }

    /**
     * Like isLastUsed and component3, it takes no entry step. flowOffset advances only inside the
     * refresh, from flowCounter plus 27, and only when a stored state exists. The increment here
     * is 4885.
     */
    fun isPrimaryCard(): Boolean? {
        var holder = ReflectionCache.lookup(-847116261)
        if (holder == null) {
            // Color.red(0) is 0, so size is 19.
            val size = 19 - Color.red(0)
            val key = KeyEvent.keyCodeFromString("").toChar()
            val offset = KeyEvent.getDeadChar(0, 0) + 995
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), zero.toShort(), name)
            holder = ReflectionCache.resolve(size, key, offset, 1764043700, false, name[0] as String, null)
        }
        val previous = (holder as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (previous != null) {
            val step = flowCounter + 27
            flowOffset = step % 128
            val expiry = (previous[1] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                state = arrayOf<Any?>(IntArray(1), longArrayOf((previous[1] as LongArray)[0]))
                // The seed comes from the count of active threads, which changes as threads start
                // and stop.
                val activeCount = Thread.activeCount()
                val inverted = activeCount.inv()
                val seed = ((0xde47a91d.toInt() or inverted).inv() or (activeCount or 0x17d9e0e1).inv()) * 959 + 1094069699 +
                        ((activeCount or 0xde47a91d.toInt()).inv() or (inverted or 0x17d9e0e1).inv()) * 959 + 1190301488
                val mixed = (seed shl 13) xor seed
                val shifted = mixed xor (mixed ushr 17)
                (state[0] as IntArray)[0] = shifted xor (shifted shl 5)
            }
        }
        if (state == null) {
            val step = flowOffset + 11
            flowCounter = step % 128
            state = try {
                val data = classNameData!!
                val lengthByte = (data[90] - 1).toByte()
                val baseByte = data[21]
                val className = arrayOfNulls<Any>(1)
                // baseByte or 0xc1 sets bits 0, 6 and 7 before the value is narrowed to Short. A
                // baseByte of 0 gives offset 193, so reading starts at table position 197.
                decodeClassName(lengthByte.toInt(), baseByte.toInt(), (baseByte.toInt() or 0xc1).toShort(), className)
                val type = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                // Byte 189 sets the base of the method name's first character, and offset 92 makes
                // decoding read from position 96.
                decodeClassName(data[86].toInt(), data[189].toInt(), 92.toShort(), methodName)
                type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, 1190301488) as Array<Any?>
            } catch (e1: Throwable) {
                val cause = e1.cause
                if (cause != null) {
                    throw cause
                }
                throw e1
            }
            now = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = now + 4885L
        var target = ReflectionCache.lookup(-847116261)
        if (target == null) {
            val size = Color.blue(0) + 19
            val key = TextUtils.getOffsetBefore("", 0).toChar()
            val offset = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 995
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), zero.toShort(), name)
            target = ReflectionCache.resolve(size, key, offset, 1764043700, false, name[0] as String, null)
        }
        (target as Field).set(null, state)
        return this.isPrimaryCard
    }

    /**
     * Steps flowCounter from flowOffset plus 53, refreshes with a random seed and an increment of
     * 4922, and returns the enrolled flag.
     */
    fun isEnrolled(): Boolean? {
        val entryStep = flowOffset + 53
        flowCounter = entryStep % 128
        var holder = ReflectionCache.lookup(-847116261)
        if (holder == null) {
            val size = View.MeasureSpec.getSize(0) + 19
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val key = (-1 - packedPositionForChild.compareTo(0L)).toChar()
            val offset = 995 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), zero.toShort(), name)
            holder = ReflectionCache.resolve(size, key, offset, 1764043700, false, name[0] as String, null)
        }
        val previous = (holder as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (previous != null) {
            val step = flowOffset + 17
            flowCounter = step % 128
            val expiry: Long
            // The parity of step decides which slot of the stored array and which MethodTable
            // entry supply expiry and now. The even case reads slot 1 and methods[0], as the
            // constructor does.
            if (step % 2 != 0) {
                expiry = (previous[0] as LongArray)[0]
                now = (MethodTable.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
            } else {
                expiry = (previous[1] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            if (expiry > now) {
                state = arrayOf<Any?>(IntArray(1), longArrayOf((previous[1] as LongArray)[0]))
                // Random().nextInt(1726751052) returns a value from 0 to 1726751051. Unlike the
                // identity-based seeds, two calls on the same entry can therefore seed slot 0
                // differently.
                val random = Random().nextInt(1726751052)
                val inverted = random.inv()
                val seed = -1753529617 + (0xdb93fa4f.toInt() or random) * -676 +
                        ((0x1393b20b or inverted).inv() or 0x246c05b0) * 676 +
                        ((random or 0x37ffb7bb).inv() or ((inverted or 0xda017a47.toInt()).inv() or 0x1928008)) * 676 + 878588667
                val mixed = (seed shl 13) xor seed
                val shifted = mixed xor (mixed ushr 17)
                (state[0] as IntArray)[0] = shifted xor (shifted shl 5)
            }
        }
        if (state == null) {
            state = try {
                val data = classNameData!!
                val baseByte = data[21]
                val className = arrayOfNulls<Any>(1)
                decodeClassName(data[29].toInt(), baseByte.toInt(), (baseByte.toInt() or 0xf4).toShort(), className)
                val type = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeClassName(data[86].toInt(), data[189].toInt(), 92.toShort(), methodName)
                type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, 878588667) as Array<Any?>
            } catch (e1: Throwable) {
                val cause = e1.cause
                if (cause != null) {
                    throw cause
                }
                throw e1
            }
            now = (state[1] as LongArray)[0]
            val step = flowOffset + 61
            flowCounter = step % 128
        }
        (state[1] as LongArray)[0] = now + 4922L
        var target = ReflectionCache.lookup(-847116261)
        if (target == null) {
            val size = 19 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val uptimeMillis = SystemClock.uptimeMillis()
            // uptimeMillis counts milliseconds since boot and is positive, so compareTo gives 1
            // and key is 0.
            val key = (1 - uptimeMillis.compareTo(0L)).toChar()
            val offset = 994 - TextUtils.indexOf("", '0')
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), zero.toShort(), name)
            target = ReflectionCache.resolve(size, key, offset, 1764043700, false, name[0] as String, null)
        }
        (target as Field).set(null, state)
        return this.isEnrolled
    }

    /**
     * Refreshes with an identity-hash seed and an increment of 5018, then returns the last-used
     * flag.
     */
    fun isLastUsed(): Boolean? {
        var holder = ReflectionCache.lookup(-847116261)
        if (holder == null) {
            val size = 19 - TextUtils.getCapsMode("", 0, 0)
            val key = (-1 - TextUtils.indexOf("", '0')).toChar()
            // getThreadPriority returns a value from -20 to 19. Adding 20 gives 0..39, and the
            // shift by 6 leaves 0, so offset is 995.
            val offset = ((Process.getThreadPriority(0) + 20) shr 6) + 995
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), zero.toShort(), name)
            holder = ReflectionCache.resolve(size, key, offset, 1764043700, false, name[0] as String, null)
        }
        val previous = (holder as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (previous != null) {
            val expiry = (previous[1] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                state = arrayOf<Any?>(IntArray(1), longArrayOf((previous[1] as LongArray)[0]))
                val identity = System.identityHashCode(this)
                val inverted = identity.inv()
                val seed = 182860353 + (0x204da83b or identity) * 614 +
                        ((0xf318983b.toInt() or inverted).inv() or 0x452000 or (0x2caacfff or inverted).inv()) * -1228 +
                        ((inverted or 0x2cefefff).inv() or (0xf35db83b.toInt() or inverted).inv()) * 614 - 374417917
                val mixed = (seed shl 13) xor seed
                val shifted = mixed xor (mixed ushr 17)
                (state[0] as IntArray)[0] = shifted xor (shifted shl 5)
                // flowOffset advances here only on the reseed path. The replacement path below
                // steps flowCounter twice instead, from flowOffset plus 53 and then plus 25.
                val step = flowCounter + 113
                flowOffset = step % 128
            }
        }
        if (state == null) {
            val step = flowOffset + 53
            flowCounter = step % 128
            state = try {
                val data = classNameData!!
                val className = arrayOfNulls<Any>(1)
                // The fixed offset 301 starts the class name at table position 305, and byte 29
                // gives its length.
                decodeClassName(data[29].toInt(), data[21].toInt(), 301.toShort(), className)
                val type = Class.forName(className[0] as String)
                val nameByte = data[86]
                val methodName = arrayOfNulls<Any>(1)
                decodeClassName(nameByte.toInt(), nameByte.toInt(), (nameByte.toInt() or 0x27).toShort(), methodName)
                type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, -374417917) as Array<Any?>
            } catch (e1: Throwable) {
                val cause = e1.cause
                if (cause != null) {
                    throw cause
                }
                throw e1
            }
            now = (state[1] as LongArray)[0]
            val next = flowOffset + 25
            flowCounter = next % 128
        }
        (state[1] as LongArray)[0] = now + 5018L
        var target = ReflectionCache.lookup(-847116261)
        if (target == null) {
            val size = 19 - View.getDefaultSize(0, 0)
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val key = packedPositionForGroup.compareTo(0L).toChar()
            // ImageFormat.getBitsPerPixel returns -1 for format 0, so offset is 994 + 1 = 995.
            val offset = 994 - ImageFormat.getBitsPerPixel(0)
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), zero.toShort(), name)
            target = ReflectionCache.resolve(size, key, offset, 1764043700, false, name[0] as String, null)
        }
        (target as Field).set(null, state)
        return this.isLastUsed
    }

    /**
     * Supports destructuring: val (code, first, primary, enrolled, last) = entry calls component1
     * through component5 in constructor order. This one returns featureCode, the same value as
     * getFeatureCode, after a refresh with an identity-hash seed and an increment of 5008.
     */
    operator fun component1(): String {
        val entryStep = flowOffset + 77
        flowCounter = entryStep % 128
        var holder = ReflectionCache.lookup(-847116261)
        if (holder == null) {
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val size = 18 - packedPositionForChild.compareTo(0L)
            val key = TextUtils.indexOf("", "").toChar()
            // PointF.length(0, 0) is 0, so the sign term is 0 and offset is 995.
            val length = PointF.length(0.0f, 0.0f)
            val offset = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 995
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), zero.toShort(), name)
            holder = ReflectionCache.resolve(size, key, offset, 1764043700, false, name[0] as String, null)
        }
        val previous = (holder as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (previous != null) {
            val step = flowCounter + 65
            flowOffset = step % 128
            val expiry = (previous[1] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                state = arrayOf<Any?>(IntArray(1), longArrayOf((previous[1] as LongArray)[0]))
                val identity = System.identityHashCode(this)
                val seed = 383543280 + (identity.inv() or 0xfef6f8bc.toInt()).inv() * 433 +
                        ((0xe17b177f.toInt() or identity).inv() or 0xe4f2b0bc.toInt()) * -433 +
                        ((identity or 0xe4f2b0bc.toInt()).inv() or 0xe072103c.toInt()) * 433 + 1993006716
                val mixed = (seed shl 13) xor seed
                val shifted = mixed xor (mixed ushr 17)
                (state[0] as IntArray)[0] = shifted xor (shifted shl 5)
            }
        }
        if (state == null) {
            // flowCounter is written twice from the same saved flowOffset, so only the second
            // value survives. With flowOffset 1 it ends at 22, not 114.
            val offsetNow = flowOffset
            val first = offsetNow + 113
            flowCounter = first % 128
            val second = offsetNow + 21
            flowCounter = second % 128
            state = try {
                // Here the class name comes from decodeString rather than decodeClassName.
                // getPackedPositionChild returns -1 for the group position 0, making shift 59.
                // getMinVolume is 0.0, making length 69.
                val shift = (ExpandableListView.getPackedPositionChild(0L) + 60).toByte()
                val minVolume = AudioTrack.getMinVolume()
                val length = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 69
                val className = arrayOfNulls<Any>(1)
                decodeString(shift, length, "",
                        className)
                // intern returns the canonical instance of the decoded name before Class.forName
                // loads the class.
                val type = Class.forName((className[0] as String).intern())
                val nameByte = classNameData!![86]
                val methodName = arrayOfNulls<Any>(1)
                decodeClassName(nameByte.toInt(), nameByte.toInt(), (nameByte.toInt() or 0x27).toShort(), methodName)
                type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, 1993006716) as Array<Any?>
            } catch (e1: Throwable) {
                val cause = e1.cause
                if (cause != null) {
                    throw cause
                }
                throw e1
            }
            now = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = now + 5008L
        var target = ReflectionCache.lookup(-847116261)
        if (target == null) {
            val size = Color.alpha(0) + 19
            val key = (Color.rgb(0, 0, 0) + 16777216).toChar()
            val offset = (ViewConfiguration.getEdgeSlop() shr 16) + 995
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), zero.toShort(), name)
            target = ReflectionCache.resolve(size, key, offset, 1764043700, false, name[0] as String, null)
        }
        (target as Field).set(null, state)
        return this.featureCode
    }

    /**
     * Returns isFirstTimeExperience, second in destructuring order. Before that it steps
     * flowOffset from flowCounter plus 93 and refreshes with a seed from the process uid and an
     * increment of 4852.
     */
    operator fun component2(): Boolean? {
        val entryStep = flowCounter + 93
        flowOffset = entryStep % 128
        var holder = ReflectionCache.lookup(-847116261)
        if (holder == null) {
            val size = MotionEvent.axisFromString("") + 20
            val key = (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar()
            val offset = 994 - ImageFormat.getBitsPerPixel(0)
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), zero.toShort(), name)
            holder = ReflectionCache.resolve(size, key, offset, 1764043700, false, name[0] as String, null)
        }
        val previous = (holder as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (previous != null) {
            val step = flowCounter + 23
            flowOffset = step % 128
            val expiry = (previous[1] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                state = arrayOf<Any?>(IntArray(1), longArrayOf((previous[1] as LongArray)[0]))
                // Process.myUid is fixed for the app process, so every call in the process derives
                // the same seed here.
                val uid = Process.myUid()
                val inverted = uid.inv()
                val masked = (0x308fad40 or inverted).inv()
                val seed = -234079049 +
                        ((0xcf7052bf.toInt() or uid).inv() or (0x9028a83 or inverted).inv() or masked) * -516 +
                        ((uid or 0xfffd77ff.toInt()).inv() or (0xf6fffd7c.toInt() or inverted).inv()) * 516 +
                        (0x9000283 or masked) * 516 + 80278773
                val mixed = (seed shl 13) xor seed
                val shifted = mixed xor (mixed ushr 17)
                (state[0] as IntArray)[0] = shifted xor (shifted shl 5)
            }
        }
        if (state == null) {
            state = try {
                val minVolume = AudioTrack.getMinVolume()
                val shift = (72 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toByte()
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                // getZoomControlsTimeout is positive, so compareTo gives 1 and length is 49.
                // getMinVolume is 0.0, making shift 72.
                val length = 50 - zoomControlsTimeout.compareTo(0L)
                val className = arrayOfNulls<Any>(1)
                decodeString(shift, length, "",
                        className)
                val type = Class.forName((className[0] as String).intern())
                val data = classNameData!!
                val nameByte = data[13]
                val methodName = arrayOfNulls<Any>(1)
                decodeClassName(data[86].toInt(), nameByte.toInt(), (nameByte.toInt() or 0xc0).toShort(), methodName)
                type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, 80278773) as Array<Any?>
            } catch (e1: Throwable) {
                val cause = e1.cause
                if (cause != null) {
                    throw cause
                }
                throw e1
            }
            now = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = now + 4852L
        var target = ReflectionCache.lookup(-847116261)
        if (target == null) {
            val size = 19 - TextUtils.indexOf("", "", 0)
            val key = View.MeasureSpec.getMode(0).toChar()
            val offset = 995 - Color.blue(0)
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), zero.toShort(), name)
            target = ReflectionCache.resolve(size, key, offset, 1764043700, false, name[0] as String, null)
        }
        (target as Field).set(null, state)
        return this.isFirstTimeExperience
    }

    /**
     * Returns isPrimaryCard, third in destructuring order, with no entry step. The refresh seeds
     * from the process start time and adds 4873.
     */
    operator fun component3(): Boolean? {
        var holder = ReflectionCache.lookup(-847116261)
        if (holder == null) {
            val size = (ViewConfiguration.getScrollBarSize() shr 8) + 19
            val key = TextUtils.getCapsMode("", 0, 0).toChar()
            val offset = 995 - TextUtils.indexOf("", "", 0, 0)
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), zero.toShort(), name)
            holder = ReflectionCache.resolve(size, key, offset, 1764043700, false, name[0] as String, null)
        }
        val previous = (holder as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (previous != null) {
            val expiry = (previous[1] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                state = arrayOf<Any?>(IntArray(1), longArrayOf((previous[1] as LongArray)[0]))
                // The seed uses the same process start time as the constructor, but with different
                // masks and multipliers.
                val source = Process.getStartElapsedRealtime().toInt()
                val inverted = source.inv()
                val seed = -1563835769 + ((0xcdd858cd.toInt() or inverted).inv() or 0x76a9091) * -602 +
                        ((source or 0xcdd858cd.toInt()).inv() or 0x2228010 or (0x376fb7b3 or inverted).inv()) * -301 +
                        (inverted or 0x76a9091).inv() * 301 - 1258008576
                val mixed = (seed shl 13) xor seed
                val shifted = mixed xor (mixed ushr 17)
                (state[0] as IntArray)[0] = shifted xor (shifted shl 5)
                // flowOffset advances from flowCounter plus 7 only when slot 0 was reseeded.
                val step = flowCounter + 7
                flowOffset = step % 128
            }
        }
        if (state == null) {
            val step = flowOffset + 105
            flowCounter = step % 128
            state = try {
                val data = classNameData!!
                val className = arrayOfNulls<Any>(1)
                // These are the constructor's decoding calls, with length 39 and an offset from
                // byte 86; only the invoke argument differs.
                decodeClassName(39, data[21].toInt(), data[86].toShort(), className)
                val type = Class.forName(className[0] as String)
                val nameByte = data[86]
                val methodName = arrayOfNulls<Any>(1)
                decodeClassName(nameByte.toInt(), nameByte.toInt(), (nameByte.toInt() or 0x27).toShort(), methodName)
                type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, -1258008576) as Array<Any?>
            } catch (e1: Throwable) {
                val cause = e1.cause
                if (cause != null) {
                    throw cause
                }
                throw e1
            }
            now = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = now + 4873L
        var target = ReflectionCache.lookup(-847116261)
        if (target == null) {
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            // currentThreadTimeMillis is never below 0, so compareTo(-1) is 1 and size is 19.
            val size = 20 - currentThreadTimeMillis.compareTo(-1L)
            val key = Gravity.getAbsoluteGravity(0, 0).toChar()
            val offset = 995 - KeyEvent.normalizeMetaState(0)
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), zero.toShort(), name)
            target = ReflectionCache.resolve(size, key, offset, 1764043700, false, name[0] as String, null)
        }
        (target as Field).set(null, state)
        return this.isPrimaryCard
    }

    /**
     * Returns isEnrolled, fourth in destructuring order. Before that it takes an entry step from
     * flowOffset plus 7 and refreshes with an identity-hash seed and an increment of 5031.
     */
    operator fun component4(): Boolean? {
        val entryStep = flowOffset + 7
        flowCounter = entryStep % 128
        var holder = ReflectionCache.lookup(-847116261)
        if (holder == null) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // elapsedRealtime counts from boot and is positive, so size is 1 + 18 = 19.
            val size = elapsedRealtime.compareTo(0L) + 18
            val key = (Process.myTid() shr 22).toChar()
            val offset = 995 - (Process.myPid() shr 22)
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), zero.toShort(), name)
            holder = ReflectionCache.resolve(size, key, offset, 1764043700, false, name[0] as String, null)
        }
        val previous = (holder as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (previous != null) {
            val step = flowCounter + 77
            flowOffset = step % 128
            val expiry = (previous[1] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                state = arrayOf<Any?>(IntArray(1), longArrayOf((previous[1] as LongArray)[0]))
                val identity = System.identityHashCode(this)
                val seed = -1693932752 + (0x1f7f1fc3 or identity).inv() * -301 +
                        ((0xe4c0e67d.toInt() or identity).inv() or (identity.inv() or 0x1e531e41).inv()) * -301 +
                        ((identity or 0xe1ace1be.toInt()).inv() or 0xe4c0e67d.toInt()) * 301 - 187346487
                val mixed = (seed shl 13) xor seed
                val shifted = mixed xor (mixed ushr 17)
                (state[0] as IntArray)[0] = shifted xor (shifted shl 5)
            }
        }
        if (state == null) {
            state = try {
                val data = classNameData!!
                // Negating a byte yields an Int, which toByte narrows back: 5 becomes -5, while a
                // stored -128 becomes 128 and wraps back to -128.
                val lengthByte = (-data[301]).toByte()
                val baseByte = data[21]
                val className = arrayOfNulls<Any>(1)
                decodeClassName(lengthByte.toInt(), baseByte.toInt(), (baseByte.toInt() or 0x25).toShort(), className)
                val type = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeClassName(data[86].toInt(), data[189].toInt(), 92.toShort(), methodName)
                type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, -187346487) as Array<Any?>
            } catch (e1: Throwable) {
                val cause = e1.cause
                if (cause != null) {
                    throw cause
                }
                throw e1
            }
            now = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = now + 5031L
        var target = ReflectionCache.lookup(-847116261)
        if (target == null) {
            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val size = 18 - packedPositionForChild.compareTo(0L)
            val key = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
            val offset = 995 - View.MeasureSpec.getSize(0)
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), zero.toShort(), name)
            target = ReflectionCache.resolve(size, key, offset, 1764043700, false, name[0] as String, null)
        }
        (target as Field).set(null, state)
        return this.isEnrolled
    }

    /**
     * Returns isLastUsed, fifth in destructuring order. The refresh seeds from the identity hash
     * and adds 4884.
     */
    operator fun component5(): Boolean? {
        var holder = ReflectionCache.lookup(-847116261)
        if (holder == null) {
            val size = (ViewConfiguration.getTouchSlop() shr 8) + 19
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val key = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar()
            // AndroidCharacter.getMirror('0') returns '0' itself, code 48, since the digit has no
            // mirrored form, so offset is 1043 - 48 = 995.
            val offset = 1043 - AndroidCharacter.getMirror('0').code
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), zero.toShort(), name)
            holder = ReflectionCache.resolve(size, key, offset, 1764043700, false, name[0] as String, null)
        }
        val previous = (holder as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (previous != null) {
            val step = flowOffset + 47
            flowCounter = step % 128
            val expiry = (previous[1] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                state = arrayOf<Any?>(IntArray(1), longArrayOf((previous[1] as LongArray)[0]))
                val identity = System.identityHashCode(this)
                val seed = -598098508 + (0xef97fc64.toInt() or identity) * -381 +
                        ((identity.inv() or 0x2917fc24).inv() or 0xc6923844.toInt()) * 381 - 742376547
                val mixed = (seed shl 13) xor seed
                val shifted = mixed xor (mixed ushr 17)
                (state[0] as IntArray)[0] = shifted xor (shifted shl 5)
            }
        }
        if (state == null) {
            val step = flowOffset + 25
            flowCounter = step % 128
            state = try {
                val data = classNameData!!
                val className = arrayOfNulls<Any>(1)
                decodeClassName(data[90].toInt(), data[21].toInt(), 92.toShort(), className)
                val type = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeClassName(data[86].toInt(), data[16].toInt(), (classNameSeed and 0x3d4).toShort(), methodName)
                type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, 1760746990) as Array<Any?>
            } catch (e1: Throwable) {
                val cause = e1.cause
                if (cause != null) {
                    throw cause
                }
                throw e1
            }
            now = (state[1] as LongArray)[0]
            val next = flowOffset + 103
            flowCounter = next % 128
        }
        (state[1] as LongArray)[0] = now + 4884L
        var target = ReflectionCache.lookup(-847116261)
        if (target == null) {
            val size = 19 - Color.red(0)
            val length = PointF.length(0.0f, 0.0f)
            val key = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar()
            val offset = 994 - ImageFormat.getBitsPerPixel(0)
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), zero.toShort(), name)
            target = ReflectionCache.resolve(size, key, offset, 1764043700, false, name[0] as String, null)
        }
        (target as Field).set(null, state)
        // The flag is read before the exit step advances flowCounter from flowOffset plus 87.
        val isLastUsed = this.isLastUsed
        val exitStep = flowOffset + 87
        flowCounter = exitStep % 128
        return isLastUsed
    }

    /**
     * Each parameter defaults to this entry's current value, so copy() reproduces the entry and
     * copy(isEnrolled = true) changes only that flag. The method refreshes the shared state with a
     * thread-id seed and an increment of 4904 before building the result.
     */
    fun copy(featureCode: String = this.featureCode,
             isFirstTimeExperience: Boolean? = this.isFirstTimeExperience,
             isPrimaryCard: Boolean? = this.isPrimaryCard,
             isEnrolled: Boolean? = this.isEnrolled,
             isLastUsed: Boolean? = this.isLastUsed): UpdateFeatureEntry {
        val entryStep = flowCounter + 91
        flowOffset = entryStep % 128
        var holder = ReflectionCache.lookup(-847116261)
        if (holder == null) {
            val minVolume = AudioTrack.getMinVolume()
            val size = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 19
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val key = (globalActionKeyTimeout.compareTo(0L) - 1).toChar()
            val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
            val offset = 995 - packedPositionForGroup.compareTo(0L)
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), zero.toShort(), name)
            holder = ReflectionCache.resolve(size, key, offset, 1764043700, false, name[0] as String, null)
        }
        val previous = (holder as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (previous != null) {
            val step = flowCounter + 79
            flowOffset = step % 128
            val expiry = (previous[1] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                state = arrayOf<Any?>(IntArray(1), longArrayOf((previous[1] as LongArray)[0]))
                // Process.myTid identifies the calling thread, so the seed depends on which thread
                // calls.
                val tid = Process.myTid()
                val inverted = tid.inv()
                val seed = 1410978555 + ((inverted or 0x3fffdbf4).inv() or (0xc3dfbffb.toInt() or tid).inv()) * 920 +
                        (0x3c204004 or (0xc28e2c4b.toInt() or inverted).inv()) * 920 +
                        ((0xc3dfbffb.toInt() or inverted).inv() or (0xfeae6c4f.toInt() or tid).inv() or (0x3fffdbf4 or tid).inv()) * 920 -
                        1377145349
                val mixed = (seed shl 13) xor seed
                val shifted = mixed xor (mixed ushr 17)
                (state[0] as IntArray)[0] = shifted xor (shifted shl 5)
            }
        }
        if (state == null) {
            val step = flowCounter + 51
            flowOffset = step % 128
            state = try {
                val data = classNameData!!
                val className = arrayOfNulls<Any>(1)
                decodeClassName((data[90] - 1).toByte().toInt(), data[21].toInt(), (classNameSeed and 0x3d4).toShort(), className)
                val type = Class.forName(className[0] as String)
                val nameByte = data[13]
                val methodName = arrayOfNulls<Any>(1)
                decodeClassName(data[86].toInt(), nameByte.toInt(), (nameByte.toInt() or 0xc0).toShort(), methodName)
                type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, -1377145349) as Array<Any?>
            } catch (e1: Throwable) {
                val cause = e1.cause
                if (cause != null) {
                    throw cause
                }
                throw e1
            }
            now = (state[1] as LongArray)[0]
            val next = flowCounter + 93
            flowOffset = next % 128
        }
        (state[1] as LongArray)[0] = now + 4904L
        var target = ReflectionCache.lookup(-847116261)
        if (target == null) {
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val size = elapsedRealtimeNanos.compareTo(0L) + 18
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val key = (1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)).toChar()
            val offset = (ViewConfiguration.getTapTimeout() shr 16) + 995
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), zero.toShort(), name)
            target = ReflectionCache.resolve(size, key, offset, 1764043700, false, name[0] as String, null)
        }
        (target as Field).set(null, state)
        // Building the entry runs the init block, which refreshes the stored state again with its
        // own increment of 4936. One copy call therefore writes the field twice.
        val entry = UpdateFeatureEntry(featureCode, isFirstTimeExperience, isPrimaryCard, isEnrolled, isLastUsed)
        val exitStep = flowOffset + 103
        flowCounter = exitStep % 128
        if (exitStep % 2 != 0) {
            throw NullPointerException()
        }
        return entry
    }

    /**
     * Steps flowCounter from flowOffset plus 27, refreshes with a seed from the runtime's total
     * memory and an increment of 4869, then formats the five properties.
     */
    override fun toString(): String {
        val entryStep = flowOffset + 27
        flowCounter = entryStep % 128
        var holder = ReflectionCache.lookup(-847116261)
        if (holder == null) {
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val size = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 19
            val key = (ViewConfiguration.getTapTimeout() shr 16).toChar()
            val offset = 995 - TextUtils.getOffsetBefore("", 0)
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), zero.toShort(), name)
            holder = ReflectionCache.resolve(size, key, offset, 1764043700, false, name[0] as String, null)
        }
        val previous = (holder as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (previous != null) {
            val step = flowCounter + 41
            flowOffset = step % 128
            val expiry: Long
            if (step % 2 == 0) {
                expiry = (previous[1] as LongArray)[1]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
            } else {
                expiry = (previous[1] as LongArray)[0]
                now = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            if (expiry > now) {
                state = arrayOf<Any?>(IntArray(1), longArrayOf((previous[1] as LongArray)[0]))
                // totalMemory is a Long narrowed to Int, which keeps only its low 32 bits.
                val memory = Runtime.getRuntime().totalMemory().toInt()
                val inverted = memory.inv()
                val seed = 868553004 +
                        ((0xe0de0a46.toInt() or inverted).inv() or (0xe58fbdf5.toInt() or inverted).inv()) * -867 +
                        ((0xe0de0a46.toInt() or memory).inv() or 0x1a204008 or (0xe58fbdf5.toInt() or memory).inv()) * -1734 +
                        ((memory or 0xffaffdfd.toInt()).inv() or ((inverted or 0xe5dfbff7.toInt()).inv() or (0xfafe4a4e.toInt() or memory).inv())) * 867 +
                        1467063683
                val mixed = (seed shl 13) xor seed
                val shifted = mixed xor (mixed ushr 17)
                (state[0] as IntArray)[0] = shifted xor (shifted shl 5)
            }
        }
        if (state == null) {
            val step = flowCounter + 63
            flowOffset = step % 128
            state = try {
                val data = classNameData!!
                val baseByte = data[21]
                val className = arrayOfNulls<Any>(1)
                decodeClassName(data[29].toInt(), baseByte.toInt(), (baseByte.toInt() or 0xf4).toShort(), className)
                val type = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeClassName(data[86].toInt(), data[189].toInt(), 92.toShort(), methodName)
                type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, 1467063683) as Array<Any?>
            } catch (e1: Throwable) {
                val cause = e1.cause
                if (cause != null) {
                    throw cause
                }
                throw e1
            }
            now = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = now + 4869L
        var target = ReflectionCache.lookup(-847116261)
        if (target == null) {
            val size = 19 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            val key = View.resolveSizeAndState(0, 0, 0).toChar()
            val uptimeMillis = SystemClock.uptimeMillis()
            val offset = uptimeMillis.compareTo(0L) + 994
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), zero.toShort(), name)
            target = ReflectionCache.resolve(size, key, offset, 1764043700, false, name[0] as String, null)
        }
        (target as Field).set(null, state)
        // Plain string concatenation in constructor order. Each nullable flag prints as true,
        // false or null, so an entry built from code "A" alone shows featureCode=A followed by
        // four fields reading null.
        return "UpdateFeatureEntry(featureCode=" + this.featureCode + ", isFirstTimeExperience=" + this.isFirstTimeExperience + ", isPrimaryCard=" + this.isPrimaryCard + ", isEnrolled=" + this.isEnrolled + ", isLastUsed=" + this.isLastUsed + ""
    }

    /**
     * Combines the properties as (((h1*31 + h2)*31 + h3)*m + h4)*31 + h5, where h1 to h5 follow
     * constructor order and m is a multiplier derived from slot 0. The refresh before it uses an
     * identity-hash seed and an increment of 4918.
     */
    override fun hashCode(): Int {
        var holder = ReflectionCache.lookup(-847116261)
        if (holder == null) {
            val size = ExpandableListView.getPackedPositionType(0L) + 19
            val key = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
            val offset = TextUtils.indexOf("", "", 0) + 995
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), zero.toShort(), name)
            holder = ReflectionCache.resolve(size, key, offset, 1764043700, false, name[0] as String, null)
        }
        val previous = (holder as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (previous != null) {
            val expiry = (previous[1] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                state = arrayOf<Any?>(IntArray(1), longArrayOf((previous[1] as LongArray)[0]))
                // The seed comes from this object's identity hash, and the same state slot 0 feeds
                // the multiplier below.
                val identity = System.identityHashCode(this)
                val masked = (identity or 0xd9c6b385.toInt()).inv()
                val seed = 1246706600 + ((identity.inv() or 0xd9c6b385.toInt()).inv() or 0x24210432) * -245 + masked * -245 +
                        (masked or 0x1358eb49) * 245 + 1036097867
                val mixed = (seed shl 13) xor seed
                val shifted = mixed xor (mixed ushr 17)
                (state[0] as IntArray)[0] = shifted xor (shifted shl 5)
            }
        }
        if (state == null) {
            state = try {
                val data = classNameData!!
                val className = arrayOfNulls<Any>(1)
                decodeClassName(data[29].toInt(), data[21].toInt(), 301.toShort(), className)
                val type = Class.forName(className[0] as String)
                val nameByte = data[86]
                val methodName = arrayOfNulls<Any>(1)
                decodeClassName(nameByte.toInt(), nameByte.toInt(), (nameByte.toInt() or 0x27).toShort(), methodName)
                type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, 1036097867) as Array<Any?>
            } catch (e1: Throwable) {
                val cause = e1.cause
                if (cause != null) {
                    throw cause
                }
                throw e1
            }
            now = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = now + 4918L
        var target = ReflectionCache.lookup(-847116261)
        if (target == null) {
            val size = TextUtils.lastIndexOf("", '0', 0) + 20
            val key = (ImageFormat.getBitsPerPixel(0) + 1).toChar()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val offset = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 994
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), zero.toShort(), name)
            target = ReflectionCache.resolve(size, key, offset, 1764043700, false, name[0] as String, null)
        }
        (target as Field).set(null, state)
        // String.hashCode hashes by content: for "A" it is 65, so first is 2015.
        val first = featureCode.hashCode() * 31
        val isFirstTimeExperience = this.isFirstTimeExperience
        val firstTimeHash: Int
        // A null isFirstTimeExperience contributes 1 when step is odd and 0 when it is even. With
        // flowOffset 1, step is 22 and the contribution is 0.
        if (isFirstTimeExperience == null) {
            val step = flowOffset + 21
            flowCounter = step % 128
            firstTimeHash = if (step % 2 != 0) 1 else 0
        } else {
            // Boolean.hashCode is 1231 for true and 1237 for false.
            firstTimeHash = isFirstTimeExperience.hashCode()
            val step = flowOffset + 17
            flowCounter = step % 128
        }
        val second = (first + firstTimeHash) * 31
        val isPrimaryCard = this.isPrimaryCard
        // A null isPrimaryCard contributes 0.
        val third = second + (isPrimaryCard?.hashCode() ?: 0)
        // Always evaluates to the multiplier 31
        val mask = (state[0] as IntArray)[0]
        val square = mask * mask - (-(1945351807 * mask)).inv() - 1
        val product = -(mask * -764539857)
        val sum = (square and product) + (product or square) - -284822417
        val high = sum shr 19
        val highPart = ((high xor 0xffffc001.toInt()) + ((high and 0x3ffe.inv()) shl 1)) / 8192
        val highBit = (highPart and 1) + (highPart or 1)
        val top = sum shr 22
        val topPart = ((top and 0x7fe.inv()) + (top or 0xfffff801.toInt())) / 1024
        val folded = -((((topPart or 1) shl 1) - (topPart xor 1)) xor ((sum and highBit) + (highBit or sum)))
        val adjusted = (folded and 3) + (folded or 3)
        val sign = ((adjusted shr 28) - 31) / 16 + 1
        // 143499 is 3 * 1543 * 31, so this quotient is 31 exactly when the masked term in the
        // divisor equals 3.
        val fourth = third * (143499 / (((-(((sign or 1) shl 1) - (sign xor 1))) and adjusted) * 1543))
        val isEnrolled = this.isEnrolled
        val fifth = (fourth + (isEnrolled?.hashCode() ?: 0)) * 31
        val isLastUsed = this.isLastUsed
        // Worked case, with the multiplier at 31: code "A", isFirstTimeExperience true and the
        // other flags null give 2015 + 1231 = 3246, then 100626, then 3119406 after the
        // multiplier, and 96701586 as the result.
        return fifth + (isLastUsed?.hashCode() ?: 0)
    }

    /**
     * Refreshes with a seed from free memory and an increment of 4912, then compares. The order is
     * identity first, then type, then the five properties in constructor order, returning false at
     * the first difference.
     */
    override fun equals(other: Any?): Boolean {
        var holder = ReflectionCache.lookup(-847116261)
        if (holder == null) {
            val size = View.MeasureSpec.getMode(0) + 19
            val uptimeMillis = SystemClock.uptimeMillis()
            val key = (uptimeMillis.compareTo(0L) - 1).toChar()
            val offset = 1043 - AndroidCharacter.getMirror('0').code
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), zero.toShort(), name)
            holder = ReflectionCache.resolve(size, key, offset, 1764043700, false, name[0] as String, null)
        }
        val previous = (holder as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (previous != null) {
            val step = flowCounter + 93
            flowOffset = step % 128
            val expiry = (previous[1] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                state = arrayOf<Any?>(IntArray(1), longArrayOf((previous[1] as LongArray)[0]))
                // freeMemory is narrowed to its low 32 bits before mixing.
                val memory = Runtime.getRuntime().freeMemory().toInt()
                val seed = ((0xfdfb7fee.toInt() or memory).inv() or 0x2409462a) * 449 + 1193638558 +
                        ((memory.inv() or 0xfdfb7fee.toInt()).inv() or 0x2409462a) * 449 + 2133986169
                val mixed = (seed shl 13) xor seed
                val shifted = mixed xor (mixed ushr 17)
                (state[0] as IntArray)[0] = shifted xor (shifted shl 5)
            }
        }
        // Like component1 and component2, equals builds its class name with decodeString and
        // interns it before loading.
        if (state == null) {
            state = try {
                val shift = (59 - TextUtils.indexOf("", "", 0)).toByte()
                val length = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 69
                val className = arrayOfNulls<Any>(1)
                decodeString(shift, length, "",
                        className)
                val type = Class.forName((className[0] as String).intern())
                val nameByte = classNameData!![86]
                val methodName = arrayOfNulls<Any>(1)
                decodeClassName(nameByte.toInt(), nameByte.toInt(), (nameByte.toInt() or 0x27).toShort(), methodName)
                type.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, 2133986169) as Array<Any?>
            } catch (e1: Throwable) {
                val cause = e1.cause
                if (cause != null) {
                    throw cause
                }
                throw e1
            }
            now = (state[1] as LongArray)[0]
        }
        (state[1] as LongArray)[0] = now + 4912L
        var target = ReflectionCache.lookup(-847116261)
        if (target == null) {
            val size = (ViewConfiguration.getEdgeSlop() shr 16) + 19
            val key = TextUtils.indexOf("", "").toChar()
            val length = PointF.length(0.0f, 0.0f)
            val offset = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 995
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeFieldName(zero, zero.toInt(), zero.toShort(), name)
            target = ReflectionCache.resolve(size, key, offset, 1764043700, false, name[0] as String, null)
        }
        (target as Field).set(null, state)
        // The same instance is equal without comparing fields. flowOffset steps from flowCounter
        // plus 13 on this path only.
        if (this === other) {
            val step = flowCounter + 13
            flowOffset = step % 128
            return true
        }
        // The is-check also rejects null, since null is not an UpdateFeatureEntry.
        if (other !is UpdateFeatureEntry) {
            return false
        }
        // On Strings, != compares content through equals, not identity.
        if (featureCode != other.featureCode) {
            return false
        }
        // Nullable Booleans compare with ==, so null equals null but not false.
        if (isFirstTimeExperience != other.isFirstTimeExperience) {
            return false
        }
        if (isPrimaryCard != other.isPrimaryCard) {
            return false
        }
        if (isEnrolled != other.isEnrolled) {
            return false
        }
        // Only a differing isLastUsed takes this longer path, which steps flowCounter from
        // flowOffset plus 69 before computing the result.
        if (isLastUsed != other.isLastUsed) {
            val step = flowOffset + 69
            flowCounter = step % 128
            // Always evaluates to false
            val mask = (state[0] as IntArray)[0]
            val square = mask * mask
            val product = -(1817055952 * mask)
            val sum = (square and product) + (square or product)
            val scaled = -(mask * -580691254)
            val total = (sum xor scaled) + ((scaled and sum) shl 1)
            val mixed = ((total or 0xa4782029.toInt()) shl 1) - (0xa4782029.toInt() xor total)
            val high = mixed shr 27
            val highMask = high or 0xffffffc1.toInt()
            val lowPart = ((high and 0x3e.inv()) + highMask) / 32
            val lowBit = (lowPart and 1) + (lowPart or 1)
            val highPart = ((highMask shl 1) - (high xor 0xffffffc1.toInt())) / 32
            val folded = -((((highPart or 1) shl 1) - (highPart xor 1)) xor ((mixed xor lowBit) + ((mixed and lowBit) shl 1)))
            val adjusted = ((folded or 4) shl 1) - (folded xor 4)
            val sign = ((adjusted shr 27) - 63) / 32
            // The dividend is 0, so for any nonzero divisor the quotient is 0, and its low bit
            // makes the result false.
            return ((0 / (((-((sign and 1) + (sign or 1) + 1)) and adjusted) * 1151)) and 1) != 0
        }
        // All five properties matched. flowCounter steps from flowOffset plus 5 before true is
        // returned.
        val step = flowOffset + 5
        flowCounter = step % 128
        return true
    }

    /**
     * Companion fields are static, so the tables, seeds and both counter pairs are shared by every
     * instance. Instance members and both init blocks read and step them without locking.
     */
    companion object {
        // Encoded tables from which class, method and field names are rebuilt at run time
        private var fieldNameData: ByteArray? = null
        private var fieldNameSeed = 0
        private var methodNameData: ByteArray? = null
        private var methodNameSeed = 0
        /**
         * classNameData feeds every decodeClassName call, along with the length and base bytes
         * read from it. classNameSeed ends as 186 and is read only masked with 0x3d4.
         */
        private var classNameData: ByteArray? = null
        private var classNameSeed = 0
        /**
         * decodeCounter and decodeOffset are stepped modulo 128 only inside decodeString, where
         * their parity chooses between branches.
         */
        private var decodeCounter = 0
        private var decodeOffset = 0
        /**
         * flowCounter and flowOffset start at 0 and 1. The instance members step each from the
         * other, and their parity picks branches there.
         */
        private var flowCounter = 0
        private var flowOffset = 0
        /**
         * decodeString maps cipherTable char by char to form its lookup grid. It maps cipherWidth
         * the same way to get the grid's row length.
         */
        private var cipherTable: CharArray? = null
        private var cipherWidth = '\u0000'

        /**
         * Order matters here. classNameSeed is first set to 0 and then overwritten with 186 by
         * initClassNameData, which is why classNameSeed and 0x3d4 evaluates to 144 everywhere.
         * Swapping those two steps would leave the seed at 0 and move each of those decodings to
         * position 4.
         */
        init {
            classNameSeed = 0
            initMethodNameData()
            decodeCounter = 0
            decodeOffset = 1
            initClassNameData()
            initFieldNameData()
            flowCounter = 0
            flowOffset = 1
            cipherTable = charArrayOf()
            cipherWidth = '\u1a38'
        }

        // Rebuilds a string from pairs of characters looked up in the cipher table
        private fun decodeString(shift: Byte, length: Int, encoded: String?, out: Array<Any?>) {
            // shift is subtracted from characters that are copied instead of looked up, and length
            // fixes the output size. The result reaches the caller through out[0], because the
            // success path returns from inside the block below.
            val chars: CharArray?
            if (encoded != null) {
                val step = decodeOffset + 75
                decodeCounter = step % 128
                if (step % 2 != 0) {
                    encoded.toCharArray()
                    throw NullPointerException()
                }
                chars = encoded.toCharArray()
            } else {
                chars = null
            }
            // One CipherState carries the pair index and the characters, rows and columns of the
            // current pair. It is passed as every Any argument to the reflected helpers below.
            val state = CipherState()
            // The block yields a Throwable only through return@decode from a catch. The success
            // path ends in a plain return that leaves decodeString entirely, so the rethrow code
            // after the block runs only on failure.
            val failure: Throwable = run decode@{
                val source = cipherTable
                var table = source
                // A null cipherTable leaves table null. Otherwise each character passes through a
                // static method that takes an int and returns a Char, and the mapped copy becomes
                // the grid that the lookups index.
                if (source != null) {
                    val size = source.size
                    val decoded = CharArray(size)
                    val step = decodeCounter + 61
                    decodeOffset = step % 128
                    var index = 0
                    while (index < size) {
                        val current = source[index]
                        val value = try {
                            var method = ReflectionCache.lookup(1560689926)
                            if (method == null) {
                                val elapsedCpuTime = Process.getElapsedCpuTime()
                                val resolveSize = elapsedCpuTime.compareTo(0L) + 19
                                val key = (53162 - (ViewConfiguration.getTapTimeout() shr 16)).toChar()
                                val offset = 1435 - View.MeasureSpec.makeMeasureSpec(0, 0)
                                val zero: Byte = 0
                                method = ReflectionCache.resolve(resolveSize, key, offset, -106881367, false,
                                        decodeMethodName(zero.toShort(), zero.toInt(), (zero + 1).toByte()),
                                        arrayOf(Int::class.javaPrimitiveType))
                            }
                            (method as Method).invoke(null, current.code) as Char
                        } catch (e2: Throwable) {
                            // The first reflective failure abandons decoding with that throwable.
                            return@decode e2
                        }
                        decoded[index] = value
                        index++
                        val next = decodeOffset + 79
                        decodeCounter = next % 128
                    }
                    table = decoded
                }
                // cipherWidth goes through the same char-mapping method; the code of the mapped
                // char is the number of columns in each grid row.
                val width = try {
                    var method = ReflectionCache.lookup(1560689926)
                    if (method == null) {
                        val resolveSize = 20 - (ViewConfiguration.getEdgeSlop() shr 16)
                        val key = ((ViewConfiguration.getLongPressTimeout() shr 16) + 53162).toChar()
                        val offset = ExpandableListView.getPackedPositionType(0L) + 1435
                        val zero: Byte = 0
                        method = ReflectionCache.resolve(resolveSize, key, offset, -106881367, false,
                                decodeMethodName(zero.toShort(), zero.toInt(), (zero + 1).toByte()),
                                arrayOf(Int::class.javaPrimitiveType))
                    }
                    (method as Method).invoke(null, cipherWidth.code) as Char
                } catch (e2: Throwable) {
                    return@decode e2
                }
                val result = CharArray(length)
                val limit: Int
                // An odd length leaves a final character with no partner, which is only shifted.
                // For length 5, limit is 4, result[4] is chars[4] - shift, and the pairs are (0,
                // 1) and (2, 3).
                if (length % 2 != 0) {
                    val step = decodeOffset + 1
                    decodeCounter = step % 128
                    limit = length - 1
                    result[limit] = (chars!![limit].code - shift).toChar()
                } else {
                    limit = length
                }
                // Lengths 0 and 1 have no pairs to process.
                if (limit > 1) {
                    state.index = 0
                    while (state.index < limit) {
                        val step = decodeCounter + 11
                        decodeOffset = step % 128
                        run pair@{
                            if (step % 2 == 0) {
                                state.firstChar = chars!![state.index].code
                                state.secondChar = chars[state.index].code
                                if (state.firstChar == state.secondChar) {
                                    result[state.index] = (state.firstChar - shift).toChar()
                                    result[state.index + 1] = (state.secondChar - shift).toChar()
                                    return@pair
                                }
                            } else {
                                // Equal characters skip the grid and are only shifted. return@pair
                                // leaves just the pair block, so index still advances by 2.
                                state.firstChar = chars!![state.index].code
                                state.secondChar = chars[state.index + 1].code
                                if (state.firstChar == state.secondChar) {
                                    result[state.index] = (state.firstChar - shift).toChar()
                                    result[state.index + 1] = (state.secondChar - shift).toChar()
                                    return@pair
                                }
                            }
                            // The helper receives state and width in alternating argument
                            // positions. Its int result is compared with state.secondColumn to
                            // choose among the three cases below.
                            val position = try {
                                var method = ReflectionCache.lookup(13762802)
                                if (method == null) {
                                    method = ReflectionCache.resolve(Process.getGidForName("") + 17,
                                            (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                                            65 - TextUtils.indexOf("", '0', 0, 0), -1535827107, false, "",
                                            arrayOf(Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                                                    Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                                    Int::class.javaPrimitiveType, Any::class.java))
                                }
                                (method as Method).invoke(null, state, state, width.code, state, state, width.code,
                                        state, state, width.code, state, state, width.code, state) as Int
                            } catch (e2: Throwable) {
                                return@decode e2
                            }
                            // When the result equals the second column, a second helper supplies
                            // the first index. The second cell is read row-major at secondRow *
                            // width + secondColumn; for example, row 2, column 3 of a 5-wide grid
                            // is cell 13.
                            if (position == state.secondColumn) {
                                val firstIndex = try {
                                    var method = ReflectionCache.lookup(-207662413)
                                    if (method == null) {
                                        val resolveSize = ImageFormat.getBitsPerPixel(0) + 21
                                        val key = (6185 - View.getDefaultSize(0, 0)).toChar()
                                        val offset = 1238 - ImageFormat.getBitsPerPixel(0)
                                        val zero: Byte = 0
                                        method = ReflectionCache.resolve(resolveSize, key, offset, 1463316764, false,
                                                decodeMethodName(zero.toShort(), zero.toInt(), zero),
                                                arrayOf(Any::class.java, Any::class.java, Int::class.javaPrimitiveType,
                                                        Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                                                        Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                                                        Any::class.java, Int::class.javaPrimitiveType, Any::class.java))
                                    }
                                    (method as Method).invoke(null, state, state, width.code, width.code, state, state,
                                            width.code, width.code, state, width.code, state) as Int
                                } catch (e2: Throwable) {
                                    return@decode e2
                                }
                                val secondIndex = state.secondRow * width.code + state.secondColumn
                                result[state.index] = table!![firstIndex]
                                result[state.index + 1] = table!![secondIndex]
                            } else if (state.firstRow == state.secondRow) {
                                // Same row: each column moves one step left with wraparound.
                                // Adding width - 1 before the modulo keeps the value non-negative,
                                // so in a 5-wide grid column 0 becomes 4 and column 3 becomes 2.
                                // The new columns are also written back into state.
                                state.firstColumn = (state.firstColumn + width.code - 1) % width.code
                                state.secondColumn = (state.secondColumn + width.code - 1) % width.code
                                val firstIndex = state.firstRow * width.code + state.firstColumn
                                val secondIndex = state.secondRow * width.code + state.secondColumn
                                result[state.index] = table!![firstIndex]
                                result[state.index + 1] = table!![secondIndex]
                            } else {
                                // Different rows: each character keeps its own row and takes the
                                // other's column. In a 5-wide grid, (row 1, column 2) and (row 3,
                                // column 4) read cells 9 and 17.
                                val firstIndex = state.firstRow * width.code + state.secondColumn
                                val secondIndex = state.secondRow * width.code + state.firstColumn
                                result[state.index] = table!![firstIndex]
                                result[state.index + 1] = table!![secondIndex]
                            }
                        }
                        state.index += 2
                        val next = decodeCounter + 51
                        decodeOffset = next % 128
                    }
                }
                // Every output character, whether shifted or looked up, is xored with the same
                // 16-bit mask; xoring twice with one mask restores the input.
                for (index in 0 until length) {
                    result[index] = (result[index].code xor 0x359a).toChar()
                }
                // The return after this line leaves decodeString itself, skipping the failure
                // handling below.
                out[0] = String(result)
                return
            }
            // Exceptions from invoked methods arrive wrapped in InvocationTargetException, so the
            // cause is rethrown when present, as in the instance members.
            val cause = failure.cause
            if (cause != null) {
                throw cause
            }
            throw failure
        }

        /**
         * Rebuilds a name byte by byte from methodNameData. The first byte comes from seed, and
         * each later byte adds the next table byte to the previous value. bytes holds 1 - 4*length
         * entries, and the loop returns once index reaches -4*length, so length 0 returns the
         * single first byte without reading the table. ISO-8859-1 turns each byte into one char.
         */
        private fun decodeMethodName(offset: Short, length: Int, seed: Byte): String {
            val data = methodNameData
            var value = 116 - seed * 5
            val count = length * 4
            var position = 3 - offset * 2
            val bytes = ByteArray(1 - count)
            val last = 0 - count
            var index: Int
            // Without a table, the starting value is also raised by the start position, 3 -
            // 2*offset.
            if (data == null) {
                index = 0
                value = position + value
            } else {
                index = 0
            }
            while (true) {
                bytes[index] = value.toByte()
                position++
                if (index == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val step = data!![position]
                index++
                value += step
            }
        }

        /**
         * Fills a buffer of 1 - 3*length bytes. With a table present, the first byte is 100 -
         * 4*seed and each later one subtracts the next fieldNameData byte, read from position 4 -
         * 4*offset onward. Length 0 gives a one-byte buffer, so the loop stops after the first
         * write without reading the table; length -1 gives four bytes and reads three.
         */
        private fun decodeFieldName(seed: Byte, length: Int, offset: Short, out: Array<Any?>) {
            val data = fieldNameData
            val size = 1 - length * 3
            var position = 4 - offset * 4
            var value = 100 - seed * 4
            val bytes = ByteArray(size)
            val start = position
            var index: Int
            // Without a table, the first value becomes the start position minus (100 - 4*seed),
            // and position skips ahead by one.
            if (data == null) {
                position++
                value = -value + start
                index = 0
            } else {
                position = start
                index = 0
            }
            while (true) {
                val next = index + 1
                bytes[index] = value.toByte()
                if (next == size) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val step = data!![position]
                position++
                value = -step + value
                index = next
            }
        }

        /**
         * Produces length + 1 bytes. The first is base + 97, and each later one is the previous
         * value plus a table byte minus 1, reading classNameData from position offset + 4. For
         * example, a start of 100 followed by table bytes 3 and 0 yields 100, 102, 101; length 0
         * returns just the first byte.
         */
        private fun decodeClassName(length: Int, base: Int, offset: Short, out: Array<Any?>) {
            var value = base + 97
            var position = offset + 4
            val size = length + 1
            val data = classNameData
            val bytes = ByteArray(size)
            run fill@{
                var step: Int
                var index: Int
                // Without a table, the first step is the start position itself and index starts at
                // 0, so the first byte written is base + offset + 100.
                if (data == null) {
                    step = position
                    index = 0
                } else {
                    index = 1
                    bytes[0] = value.toByte()
                    if (index == size) {
                        return@fill
                    }
                    step = data[position].toInt()
                }
                while (true) {
                    position++
                    value = value + step - 1
                    bytes[index] = value.toByte()
                    index++
                    if (index == size) {
                        break
                    }
                    step = data!![position].toInt()
                }
            }
            out[0] = String(bytes, Charsets.ISO_8859_1)
        }

        /**
         * Installs the field-name table and its seed; the companion init calls it last, after the
         * class-name table.
         */
        private fun initFieldNameData() {
            fieldNameData = byteArrayOf()
            fieldNameSeed = 92
        }

        /**
         * Sets classNameSeed to 186, replacing the 0 that the companion init assigned earlier.
         */
        private fun initClassNameData() {
            classNameData = byteArrayOf()
            classNameSeed = 186
        }

        /**
         * Installs the method-name table and its seed; the companion init calls it first.
         */
        private fun initMethodNameData() {
            methodNameData = byteArrayOf()
            methodNameSeed = 58
        }
    }
}
