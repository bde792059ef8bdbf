/*
 * Holds one request string and exposes it through a getter, component1, copy, copy$default,
 * toString, hashCode and equals, each of which first runs a guard sequence against shared static
 * state. The sequence finds a static field with ReflectionCache, reads an array whose slot 1 holds
 * a LongArray stamp, and compares that stamp with a value from MethodTable. It then either builds
 * a fresh two-slot guard or fetches one from a reflectively called method, adds a per-method
 * constant to the stamp and writes the guard back. The names of the reflectively used classes,
 * methods and fields are assembled at runtime by the companion's decoders from its tables. The
 * static counters counterA/counterB and rotorPosition/rotorPositionAlt are shared by every
 * instance, and some branches are chosen by their parity.
 */
package com.pelvinex.mobileEnablement.dms.model

import android.content.Context
import android.content.ContextWrapper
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
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.runtime.BlockCipher
import com.guard.runtime.IndexCursor
import com.guard.runtime.registry.MethodTable
import com.guard.runtime.registry.ReflectionCache
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

/**
 * The constructor declares reflection exceptions because its init block looks up fields and
 * invokes methods reflectively. The wrapped string is kept only in requestValue, and every
 * accessor below runs the guard sequence before it returns or compares that value.
 */
class BaseRequestModel @Throws(
    ClassNotFoundException::class,
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
) constructor(request: String) {

    /**
     * Kotlin runs initializers in source order, so this block runs before requestValue is assigned
     * and cannot read it. It advances the shared stamp by 5021, so constructing an instance,
     * including through copy, always moves the stamp forward.
     */
    init {
        // Load the shared integrity state, renew it if needed and store it back
        var guardField = ReflectionCache.find(-847116261)
        if (guardField == null) {
            // The platform calls only feed small constants. Elapsed CPU time compared with 0 gives
            // 0 or 1, and getMinimumFlingVelocity() shr 16 is 0 for any velocity below 65536, so
            // the offset is 995, the same offset that most other guard lookups compute.
            val length = 20 - Process.getElapsedCpuTime().compareTo(0L)
            val key = (1 - ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L)).toChar()
            val offset = 995 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            // With n, k and v all zero, decodeAsciiA allocates 1 - 0 = 1 byte and writes its first
            // code, 100 - v, before the loop's size check returns. The name therefore never reads
            // the charKeyJ table.
            decodeAsciiA(zero.toShort(), zero, zero, name)
            guardField = ReflectionCache.resolve(length, key, offset, 1764043700, false, name[0] as String, null)
        }
        // The field may hold null. Otherwise it must hold an array whose slot 1 is a LongArray;
        // any other content makes the casts below throw ClassCastException.
        val state = (guardField as Field).get(null) as Array<Any?>?
        var current = 0L
        var renewed: Array<Any?>? = null
        if (state != null) {
            val stored = (state[1] as LongArray)[0]
            // The stored stamp is compared with the Long returned by the Method in
            // MethodTable.methods[0]. A fresh guard is built only when the stored stamp is ahead
            // of that value; otherwise, or when the state is null, the guard comes from the
            // reflective call further down.
            current = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (stored > current) {
                // A renewed guard has two slots: slot 0 is an IntArray seed and slot 1 is a
                // LongArray stamp. The same two-slot shape is built by every method in the class.
                val created = arrayOfNulls<Any>(2)
                created[0] = IntArray(1)
                val stamps = LongArray(1)
                created[1] = stamps
                // The stamp copied here is overwritten below with current + 5021, so the final
                // stamp always comes from current and not from the stored value.
                stamps[0] = (state[1] as LongArray)[0]
                val activeCount = Thread.activeCount()
                val inverted = activeCount.inv()
                // The seed mixes Thread.activeCount() through fixed masks and multipliers in
                // 32-bit wrapping arithmetic. It then goes through three xorshift steps (shl 13,
                // ushr 17, shl 5) before it is stored in slot 0.
                val seed = 1200126043 + ((0x1d84e894 or inverted).inv() or 0x9072b) * 184 +
                    (activeCount or 0x180a090) * -184 + (0xe3f2b0d0.toInt() or inverted).inv() * 184 - 2098601889
                val shifted = (seed shl 13) xor seed
                val mixed = shifted xor (shifted ushr 17)
                (created[0] as IntArray)[0] = mixed xor (mixed shl 5)
                renewed = created
            }
        }
        val guard: Array<Any?>
        if (renewed != null) {
            guard = renewed
        } else {
            guard = try {
                // The class and method names are decoded from charKeyI entries by decodeAsciiB,
                // and the method is invoked statically with one int constant. Any Throwable is
                // unwrapped to its cause, so callers see the invoked method's own exception and
                // not the InvocationTargetException.
                val table = charKeyI!!
                val className = arrayOfNulls<Any>(1)
                decodeAsciiB(table[47].toInt(), table[106].toInt(), table[21].toInt(), className)
                val owner = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeAsciiB(table[106].toInt(), table[47].toInt(), table[47].toInt(), methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, -2098601889) as Array<Any?>
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
            // On the fetched path, current is the fetched guard's own stamp, so the increment
            // below builds on that stamp and not on the MethodTable value.
            current = (guard[1] as LongArray)[0]
        }
        (guard[1] as LongArray)[0] = current + 5021L
        // The field is looked up again with the same id instead of reusing guardField, so both
        // lookups resolve to the same static field.
        var updateField = ReflectionCache.find(-847116261)
        if (updateField == null) {
            val length = 19 - View.resolveSizeAndState(0, 0, 0)
            val key = View.resolveSize(0, 0).toChar()
            val offset = 994 - MotionEvent.axisFromString("")
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeAsciiA(zero.toShort(), zero, zero, name)
            updateField = ReflectionCache.resolve(length, key, offset, 1764043700, false, name[0] as String, null)
        }
        (updateField as Field).set(null, guard)
    }

    /**
     * The constructor argument is the only per-instance state. request, component1, toString,
     * hashCode and equals all read it, and copy builds a new instance instead of changing it.
     */
    private val requestValue: String = request

    /**
     * The getter works in three phases. It obtains a four-slot snapshot, either reused from a
     * cache or built through a Context, then compares snapshot slots 1 and 3. It finally runs the
     * guard sequence with increment 4911 and returns requestValue unchanged.
     */
    val request: String
        get() {
            // Field id 1566476566 holds a Long time stamp for the cached snapshot, and -1 means no
            // stamp is recorded. The same field is written at the end of the rebuild path.
            var stampField = ReflectionCache.find(1566476566)
            if (stampField == null) {
                val length = TextUtils.indexOf("", "") + 19
                val key = (Color.blue(0) + 23749).toChar()
                val offset = 311 - ((Process.getThreadPriority(0) + 20) shr 6)
                val zero: Byte = 0
                val name = arrayOfNulls<Any>(1)
                decodeAsciiA(zero.toShort(), zero, (zero + 2).toByte(), name)
                stampField = ReflectionCache.resolve(length, key, offset, -101078343, false, name[0] as String, null)
            }
            val stamp = (stampField as Field).getLong(null)
            var cachedSnapshot: Array<Any?>? = null
            if (stamp != -1L) {
                val clockName = arrayOfNulls<Any>(1)
                // The clock class and method names come from decodeChars. Its length argument is a
                // constant built from platform calls that return fixed values for empty input.
                decodeChars("", 21 - TextUtils.indexOf("", '0'), clockName)
                val clock = Class.forName((clockName[0] as String).intern())
                val methodLength = ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 14
                val clockMethod = arrayOfNulls<Any>(1)
                decodeChars("", methodLength, clockMethod)
                // A recent stamp lets the cached snapshot be reused
                if (stamp + 2039L >= clock.getDeclaredMethod((clockMethod[0] as String).intern()).invoke(null) as Long) {
                    val step = counterB + 35
                    // counterA and counterB are kept in 0..127 by % 128. For example, counterB at
                    // 1 gives 36.
                    counterA = step % 128
                    // Field id 1565553045 holds the cached snapshot array. The same id is written
                    // on the rebuild path once a snapshot has been obtained with a Context.
                    var cacheField = ReflectionCache.find(1565553045)
                    if (cacheField == null) {
                        val length = TextUtils.getCapsMode("", 0, 0) + 19
                        val key = (TextUtils.getTrimmedLength("") + 23749).toChar()
                        val offset = 311 - ((Process.getThreadPriority(0) + 20) shr 6)
                        val zero: Byte = 0
                        val last = (-charKeyJ!![3]).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeAsciiA(zero.toShort(), zero, last, name)
                        cacheField = ReflectionCache.resolve(length, key, offset, -101232070, false, name[0] as String, null)
                    }
                    val cached = (cacheField as Field).get(null) as Array<Any?>
                    // Slots 0, 1 and 3 are copied from the cached array into a fresh four-slot
                    // array, and slot 2 gets a new value. The cached array itself is never
                    // modified here.
                    val copied = arrayOfNulls<Any>(4)
                    val first = IntArray(1)
                    copied[1] = first
                    copied[2] = IntArray(1)
                    val third = IntArray(1)
                    copied[3] = third
                    val checkValue = (cached[3] as IntArray)[0]
                    val expectedValue = (cached[1] as IntArray)[0]
                    val label = cached[0] as String?
                    third[0] = checkValue
                    first[0] = expectedValue
                    copied[0] = label
                    val priority = Thread.currentThread().priority
                    // Slot 2 is seeded from the current thread's priority through masks and
                    // multipliers, and then passes through the same three xorshift steps as the
                    // guard seeds.
                    val seed = 1541489740 + (0xfe3e7b7d.toInt() or priority) * -627 +
                        ((0x9c79582 or priority).inv() or 0x33e9c6f2) * -627 +
                        ((priority or 0x33e9c6f2).inv() or (priority.inv() or 0xf6386a7d.toInt()).inv()) * 627 - 442424780
                    val shifted = (seed shl 13) xor seed
                    val mixed = shifted xor (shifted ushr 17)
                    (copied[2] as IntArray)[0] = mixed xor (mixed shl 5)
                    cachedSnapshot = copied
                }
            }
            val snapshot: Array<Any?>?
            if (cachedSnapshot != null) {
                snapshot = cachedSnapshot
            } else {
                // The provider class and its no-argument getter are resolved by name at runtime.
                // The getter's result is cast to Context and may be null.
                val providerName = arrayOfNulls<Any>(1)
                decodeChars("", -16777190 - Color.rgb(0, 0, 0), providerName)
                val provider = Class.forName((providerName[0] as String).intern())
                val getterName = arrayOfNulls<Any>(1)
                decryptBlocks(intArrayOf(), View.getDefaultSize(0, 0) + 18, getterName)
                var context = provider.getMethod((getterName[0] as String).intern()).invoke(null) as Context?
                if (context != null) {
                    var step = counterA
                    val next = step + 13
                    counterB = next % 128
                    // For a ContextWrapper, baseContext is checked before applicationContext is
                    // read. A wrapper without a base context leaves context as null, and any other
                    // Context is replaced by its applicationContext.
                    if (context is ContextWrapper) {
                        step += 13
                        counterB = step % 128
                        if (step % 2 == 0) {
                            val baseContext = context.baseContext
                            val failure = 59 / 0
                            context = if (baseContext != null) context.applicationContext else null
                        } else if (context.baseContext != null) {
                            context = context.applicationContext
                        } else {
                            context = null
                        }
                    } else {
                        context = context.applicationContext
                    }
                }
                // The identity value comes from a reflectively resolved static method that takes
                // one Any argument and is applied to this instance. Its result is cast to Int and
                // passed on to the snapshot builder.
                val hashOwnerName = arrayOfNulls<Any>(1)
                decodeChars("", SystemClock.uptimeMillis().compareTo(0L) + 15, hashOwnerName)
                val hashOwner = Class.forName((hashOwnerName[0] as String).intern())
                val hashMethodName = arrayOfNulls<Any>(1)
                decodeChars("", Color.rgb(0, 0, 0) + 16777232, hashMethodName)
                val identity = hashOwner.getMethod((hashMethodName[0] as String).intern(), Any::class.java)
                    .invoke(null, this) as Int
                val step = counterA + 39
                counterB = step % 128
                // The snapshot builder receives the Context (possibly null), the identity value, 0
                // and a fixed int, and returns a four-slot array or null. A null result makes
                // snapshot!! below throw NullPointerException.
                snapshot = try {
                    val table = charKeyI!!
                    val className = arrayOfNulls<Any>(1)
                    decodeAsciiB(table[106].toInt(), (-table[11]).toByte().toInt(), table[21].toInt(), className)
                    val owner = Class.forName(className[0] as String)
                    val methodName = arrayOfNulls<Any>(1)
                    decodeAsciiB(105, table[47].toInt(), table[21].toInt(), methodName)
                    owner.getMethod(
                        methodName[0] as String,
                        Context::class.java,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    ).invoke(null, context, identity, 0, -442424780) as Array<Any?>?
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
                // The snapshot is cached and time-stamped only when a Context was found. With a
                // null Context, every call rebuilds the snapshot again.
                if (context != null) {
                    val next = counterB + 103
                    counterA = next % 128
                    var cacheField = ReflectionCache.find(1565553045)
                    if (cacheField == null) {
                        val length = SystemClock.uptimeMillis().compareTo(0L) + 18
                        val key = ((ViewConfiguration.getTapTimeout() shr 16) + 23749).toChar()
                        val offset = Process.getElapsedCpuTime().compareTo(0L) + 310
                        val zero: Byte = 0
                        val last = (-charKeyJ!![3]).toByte()
                        val name = arrayOfNulls<Any>(1)
                        decodeAsciiA(zero.toShort(), zero, last, name)
                        cacheField = ReflectionCache.resolve(length, key, offset, -101232070, false, name[0] as String, null)
                    }
                    (cacheField as Field).set(null, snapshot)
                    // Any exception from resolving or calling the clock is replaced by a bare
                    // RuntimeException, so the original cause is not carried along.
                    val now = try {
                        val clockName = arrayOfNulls<Any>(1)
                        decodeChars("", 23 - SystemClock.elapsedRealtimeNanos().compareTo(0L), clockName)
                        val clock = Class.forName((clockName[0] as String).intern())
                        val nowName = arrayOfNulls<Any>(1)
                        decodeChars("", (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 15, nowName)
                        clock.getDeclaredMethod((nowName[0] as String).intern()).invoke(null) as Long
                    } catch (error: Exception) {
                        throw RuntimeException()
                    }
                    var nowField = ReflectionCache.find(1566476566)
                    if (nowField == null) {
                        val length = KeyEvent.keyCodeFromString("") + 19
                        val friction = TypedValue.complexToFloat(0)
                        // complexToFloat(0) is 0.0f, so the sign term is 0 and the key is 23749,
                        // the same key the stamp lookup at the start of the getter derives from
                        // Color.blue(0) + 23749.
                        val key = (23749 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)).toChar()
                        val offset = SystemClock.elapsedRealtime().compareTo(0L) + 310
                        val zero: Byte = 0
                        val name = arrayOfNulls<Any>(1)
                        decodeAsciiA(zero.toShort(), zero, (zero + 2).toByte(), name)
                        nowField = ReflectionCache.resolve(length, key, offset, -101078343, false, name[0] as String, null)
                    }
                    (nowField as Field).set(null, now)
                }
            }
            // Slot 1 holds the expected value and slot 3 the actual value. Their equality selects
            // between the two branches that build a refreshed four-slot array.
            val expected = (snapshot!![1] as IntArray)[0]
            val actual = (snapshot[3] as IntArray)[0]
            if (actual == expected) {
                val step = counterB + 99
                counterA = step % 128
                val refreshed = arrayOfNulls<Any>(4)
                val first = IntArray(1)
                refreshed[1] = first
                refreshed[2] = IntArray(1)
                val third = IntArray(1)
                refreshed[3] = third
                // The refreshed slot 2 starts from the snapshot's slot 2 and adds a term from the
                // current thread id. The sum is then put through the xorshift steps; slots 0, 1
                // and 3 are copied unchanged.
                val base = (snapshot[2] as IntArray)[0]
                val checkValue = (snapshot[3] as IntArray)[0]
                val expectedValue = (snapshot[1] as IntArray)[0]
                val label = snapshot[0] as String?
                third[0] = checkValue
                first[0] = expectedValue
                refreshed[0] = label
                val threadId = Thread.currentThread().id.toInt()
                val seed = base + ((threadId.inv() or 0xeefaffd8.toInt()).inv() * 130 + 400812305 +
                    ((threadId or 0xeefaffd8.toInt()).inv() or 0xd80848) * 130)
                val shifted = (seed shl 13) xor seed
                val mixed = shifted xor (shifted ushr 17)
                (refreshed[2] as IntArray)[0] = mixed xor (mixed shl 5)
            } else {
                // The int xor is sign-extended to Long before the mask is applied. For example,
                // expected 5 and actual 3 give 6, so mismatch is 0x7d713fdd00000006; a negative
                // xor flips all 32 upper bits of the mask.
                val mismatch = (expected xor actual).toLong() xor 0x7d713fdd00000000L
                val step = counterB + 21
                counterA = step % 128
                try {
                    val table = charKeyI!!
                    val className = arrayOfNulls<Any>(1)
                    decodeAsciiB(105, table[355].toInt(), table[21].toInt(), className)
                    val owner = Class.forName(className[0] as String)
                    val methodName = arrayOfNulls<Any>(1)
                    decodeAsciiB((keyOffsetB + 5).toShort().toInt(), table[47].toInt(), table[16].toInt(), methodName)
                    // The mismatch value and a second fixed Long go to a reflectively resolved
                    // static method that takes two long parameters. Any exception it throws is
                    // unwrapped and propagates out of the getter.
                    owner.getMethod(methodName[0] as String, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType)
                        .invoke(null, mismatch, 2104573913L)
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
                val refreshed = arrayOfNulls<Any>(4)
                val first = IntArray(1)
                refreshed[1] = first
                refreshed[2] = IntArray(1)
                val third = IntArray(1)
                refreshed[3] = third
                val base = (snapshot[2] as IntArray)[0]
                val checkValue = (snapshot[3] as IntArray)[0]
                val expectedValue = (snapshot[1] as IntArray)[0]
                val label = snapshot[0] as String?
                third[0] = checkValue
                first[0] = expectedValue
                refreshed[0] = label
                // On the mismatch path, slot 2's added term comes from
                // System.identityHashCode(this) instead of the thread id, with its own masks and
                // multipliers.
                val identityHash = System.identityHashCode(this)
                val masked = (identityHash or 0x2541899b).inv()
                val seed = base + (-5497089 +
                    ((0xdabe7664.toInt() or identityHash).inv() or 0x4408190 or (0xfb1f582b.toInt() or identityHash).inv()) * -880 +
                    ((0xdabe7664.toInt() or identityHash.inv()).inv() or 0x4e0a7d4 or masked) * -880 + masked * 880)
                val shifted = (seed shl 13) xor seed
                val mixed = shifted xor (shifted ushr 17)
                (refreshed[2] as IntArray)[0] = mixed xor (mixed shl 5)
                val after = counterB + 75
                counterA = after % 128
            }
            // The getter ends with the same guard sequence as the constructor, using increment
            // 4911 and the reflective call constant 1895653323.
            var guardField = ReflectionCache.find(-847116261)
            if (guardField == null) {
                val length = MotionEvent.axisFromString("") + 20
                val key = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
                val offset = View.MeasureSpec.getSize(0) + 995
                val zero: Byte = 0
                val name = arrayOfNulls<Any>(1)
                decodeAsciiA(zero.toShort(), zero, zero, name)
                guardField = ReflectionCache.resolve(length, key, offset, 1764043700, false, name[0] as String, null)
            }
            val state = (guardField as Field).get(null) as Array<Any?>?
            var current = 0L
            var renewed: Array<Any?>? = null
            if (state != null) {
                // The parity of counterA + 25 selects which state slot and which MethodTable entry
                // supply the pair compared below.
                val step = counterA + 25
                counterB = step % 128
                val stored: Long
                if (step % 2 == 0) {
                    stored = (state[0] as LongArray)[0]
                    current = (MethodTable.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                } else {
                    stored = (state[1] as LongArray)[0]
                    current = (MethodTable.methods[0] as Method).invoke(null) as Long
                }
                if (stored > current) {
                    val created = arrayOfNulls<Any>(2)
                    created[0] = IntArray(1)
                    val stamps = LongArray(1)
                    created[1] = stamps
                    stamps[0] = (state[1] as LongArray)[0]
                    // The renewal seed here comes from System.identityHashCode(this), so two
                    // instances can produce different seeds from the same state.
                    val identityHash = System.identityHashCode(this)
                    val inverted = identityHash.inv()
                    val seed = 2028164455 + ((0x2d62141 or inverted).inv() or 0x36bc1682) * -328 +
                        (identityHash or 0x36bc1682) * 164 +
                        ((identityHash or 0xfd29debe.toInt()).inv() or 0x2940000 or (inverted or 0x36fe37c3).inv()) * 164 + 1895653323
                    val shifted = (seed shl 13) xor seed
                    val mixed = shifted xor (shifted ushr 17)
                    (created[0] as IntArray)[0] = mixed xor (mixed shl 5)
                    renewed = created
                }
            }
            val guard: Array<Any?>
            if (renewed != null) {
                guard = renewed
            } else {
                val step = counterA + 59
                counterB = step % 128
                guard = try {
                    val className = arrayOfNulls<Any>(1)
                    decryptBlocks(intArrayOf(), TextUtils.indexOf("", "") + 69, className)
                    val owner = Class.forName((className[0] as String).intern())
                    val table = charKeyI!!
                    val methodName = arrayOfNulls<Any>(1)
                    decodeAsciiB(table[106].toInt(), table[47].toInt(), table[47].toInt(), methodName)
                    owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, 1895653323) as Array<Any?>
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
                current = (guard[1] as LongArray)[0]
            }
            (guard[1] as LongArray)[0] = current + 4911L
            var updateField = ReflectionCache.find(-847116261)
            if (updateField == null) {
                val friction = ViewConfiguration.getScrollFriction()
                val length = 20 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)
                val key = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
                val distance = PointF.length(0.0f, 0.0f)
                val offset = 995 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1)
                val zero: Byte = 0
                val name = arrayOfNulls<Any>(1)
                decodeAsciiA(zero.toShort(), zero, zero, name)
                updateField = ReflectionCache.resolve(length, key, offset, 1764043700, false, name[0] as String, null)
            }
            (updateField as Field).set(null, guard)
            // The returned string is the constructor argument, unchanged. All the work above only
            // updates the shared static state and the cache fields.
            return requestValue
        }

    /**
     * Destructuring support returns the same string as request but skips the snapshot phase. It
     * runs only the guard sequence, with increment 4895.
     */
    operator fun component1(): String {
        var guardField = ReflectionCache.find(-847116261)
        if (guardField == null) {
            val length = 19 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
            val key = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
            val offset = TextUtils.indexOf("", '0', 0) + 996
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeAsciiA(zero.toShort(), zero, zero, name)
            guardField = ReflectionCache.resolve(length, key, offset, 1764043700, false, name[0] as String, null)
        }
        val state = (guardField as Field).get(null) as Array<Any?>?
        var current = 0L
        var renewed: Array<Any?>? = null
        if (state != null) {
            val step = counterA + 87
            counterB = step % 128
            val stored = (state[1] as LongArray)[0]
            current = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (stored > current) {
                val created = arrayOfNulls<Any>(2)
                created[0] = IntArray(1)
                val stamps = LongArray(1)
                created[1] = stamps
                stamps[0] = (state[1] as LongArray)[0]
                // The renewal seed comes from the JVM's maximum heap size truncated to Int, so it
                // is the same on every call within one process.
                val memory = Runtime.getRuntime().maxMemory().toInt().inv() or 0x1f4f0ebe
                val seed = 1911929334 + memory * 495 + (memory.inv() or 0x1a430804) * 495 + 683289101
                val shifted = (seed shl 13) xor seed
                val mixed = shifted xor (shifted ushr 17)
                (created[0] as IntArray)[0] = mixed xor (mixed shl 5)
                renewed = created
            }
        }
        val guard: Array<Any?>
        if (renewed != null) {
            guard = renewed
        } else {
            val step = counterB + 63
            counterA = step % 128
            guard = try {
                val className = arrayOfNulls<Any>(1)
                decryptBlocks(intArrayOf(), Color.blue(0) + 49, className)
                val owner = Class.forName((className[0] as String).intern())
                val table = charKeyI!!
                val methodName = arrayOfNulls<Any>(1)
                decodeAsciiB((keyOffsetB + 5).toShort().toInt(), table[47].toInt(), table[13].toInt(), methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, 683289101) as Array<Any?>
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
            current = (guard[1] as LongArray)[0]
        }
        (guard[1] as LongArray)[0] = current + 4895L
        var updateField = ReflectionCache.find(-847116261)
        if (updateField == null) {
            // convertQuartSecToDecDegrees(0) is 0.0, so the sign term is 0 and the length is 19,
            // as at the other guard lookups.
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val length = 19 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
            val key = (ViewConfiguration.getFadingEdgeLength() shr 16).toChar()
            val offset = 995 - TextUtils.getTrimmedLength("")
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeAsciiA(zero.toShort(), zero, zero, name)
            updateField = ReflectionCache.resolve(length, key, offset, 1764043700, false, name[0] as String, null)
        }
        (updateField as Field).set(null, guard)
        return requestValue
    }

    /**
     * The parity of counterA + 111 decides whether the method continues past its first block. On
     * the continuing path it runs the guard with increment 4997 and then constructs a new instance
     * whose init adds another 5021, so one copy advances the stamp twice.
     */
    fun copy(request: String): BaseRequestModel {
        val entry = counterA + 111
        counterB = entry % 128
        if (entry % 2 == 0) {
            var earlyField = ReflectionCache.find(-847116261)
            if (earlyField == null) {
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val length = 19 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                val key = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
                val offset = (ViewConfiguration.getLongPressTimeout() shr 16) + 995
                val zero: Byte = 0
                val name = arrayOfNulls<Any>(1)
                decodeAsciiA(zero.toShort(), zero, zero, name)
                earlyField = ReflectionCache.resolve(length, key, offset, 1764043700, false, name[0] as String, null)
            }
            (earlyField as Field).get(null) as Array<Any?>?
            throw NullPointerException()
        }
        var guardField = ReflectionCache.find(-847116261)
        if (guardField == null) {
            val length = 19 - KeyEvent.normalizeMetaState(0)
            val key = (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
            val offset = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 995
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeAsciiA(zero.toShort(), zero, zero, name)
            guardField = ReflectionCache.resolve(length, key, offset, 1764043700, false, name[0] as String, null)
        }
        val state = (guardField as Field).get(null) as Array<Any?>?
        var current = 0L
        var renewed: Array<Any?>? = null
        if (state != null) {
            val step = counterA + 97
            counterB = step % 128
            val stored = (state[1] as LongArray)[0]
            current = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (stored > current) {
                val created = arrayOfNulls<Any>(2)
                created[0] = IntArray(1)
                val stamps = LongArray(1)
                created[1] = stamps
                stamps[0] = (state[1] as LongArray)[0]
                // The seed is derived from System.identityHashCode(this) of the instance being
                // copied, not of the new one.
                val identityHash = System.identityHashCode(this)
                val inverted = identityHash.inv()
                val seed = -2111624338 + ((0xe4c6771b.toInt() or inverted).inv() or 0x1e58aedf) * 519 +
                    ((inverted or 0xfedeffdf.toInt()).inv() or (0x1f79aeff or identityHash).inv()) * -519 +
                    ((identityHash or 0x1e58aedf).inv() or 0x1b3988e4) * 519 - 852378035
                val shifted = (seed shl 13) xor seed
                val mixed = shifted xor (shifted ushr 17)
                (created[0] as IntArray)[0] = mixed xor (mixed shl 5)
                renewed = created
            }
        }
        val guard: Array<Any?>
        if (renewed != null) {
            guard = renewed
        } else {
            val step = counterB + 113
            counterA = step % 128
            guard = try {
                // keyOffsetB is 156 after the companion init. Here decodeAsciiB receives count 161
                // and offset 156 ushr 2 = 39, so it writes 40 bytes, reading charKeyI from index
                // 165 on.
                val offsetBase = keyOffsetB
                val table = charKeyI!!
                val className = arrayOfNulls<Any>(1)
                decodeAsciiB(
                    (offsetBase + 5).toShort().toInt(),
                    (offsetBase ushr 2).toByte().toInt(),
                    table[21].toInt(),
                    className
                )
                val owner = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeAsciiB(table[106].toInt(), table[47].toInt(), table[47].toInt(), methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, -852378035) as Array<Any?>
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
            current = (guard[1] as LongArray)[0]
            val after = counterA + 61
            counterB = after % 128
        }
        (guard[1] as LongArray)[0] = current + 4997L
        var updateField = ReflectionCache.find(-847116261)
        if (updateField == null) {
            val length = 19 - (ViewConfiguration.getLongPressTimeout() shr 16)
            val key = (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar()
            val offset = (ViewConfiguration.getTapTimeout() shr 16) + 995
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeAsciiA(zero.toShort(), zero, zero, name)
            updateField = ReflectionCache.resolve(length, key, offset, 1764043700, false, name[0] as String, null)
        }
        (updateField as Field).set(null, guard)
        // The new instance shares no state with this one except the companion's static fields,
        // which its init block updates again.
        return BaseRequestModel(request)
    }

    /**
     * Runs the guard with increment 5043 and returns the wrapped string. Concatenating empty
     * prefixes and suffixes leaves it unchanged, so "abc" prints as "abc".
     */
    override fun toString(): String {
        val entry = counterA + 105
        counterB = entry % 128
        var guardField = ReflectionCache.find(-847116261)
        if (guardField == null) {
            val length = (ViewConfiguration.getScrollBarSize() shr 8) + 19
            val key = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
            val friction = ViewConfiguration.getScrollFriction()
            val offset = (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) + 994
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeAsciiA(zero.toShort(), zero, zero, name)
            guardField = ReflectionCache.resolve(length, key, offset, 1764043700, false, name[0] as String, null)
        }
        val state = (guardField as Field).get(null) as Array<Any?>?
        var current = 0L
        var renewed: Array<Any?>? = null
        if (state != null) {
            val stored = (state[1] as LongArray)[0]
            current = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (stored > current) {
                val created = arrayOfNulls<Any>(2)
                created[0] = IntArray(1)
                val stamps = LongArray(1)
                created[1] = stamps
                stamps[0] = (state[1] as LongArray)[0]
                // elapsedRealtime() is truncated to Int, so the seed changes with uptime and wraps
                // after about 24.8 days of milliseconds.
                val elapsed = SystemClock.elapsedRealtime().toInt()
                val seed = ((0xdff3dade.toInt() or elapsed).inv() or 0x1540121a) * 449 + 2038798766 +
                    ((elapsed.inv() or 0xdff3dade.toInt()).inv() or 0x1540121a) * 449 + 266668763
                val shifted = (seed shl 13) xor seed
                val mixed = shifted xor (shifted ushr 17)
                (created[0] as IntArray)[0] = mixed xor (mixed shl 5)
                renewed = created
            }
        }
        val guard: Array<Any?>
        if (renewed != null) {
            guard = renewed
        } else {
            val step = counterB + 85
            counterA = step % 128
            guard = try {
                val offsetBase = keyOffsetB
                val table = charKeyI!!
                val className = arrayOfNulls<Any>(1)
                // keyOffsetB or 0x61 is 156 or 97 = 253 here, while keyOffsetB + 5 on the next
                // call is 161. The two decodeAsciiB calls start their table reads at different
                // indices.
                decodeAsciiB((offsetBase or 0x61).toShort().toInt(), table[56].toInt(), table[21].toInt(), className)
                val owner = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeAsciiB((offsetBase + 5).toShort().toInt(), table[47].toInt(), table[16].toInt(), methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, 266668763) as Array<Any?>
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
            current = (guard[1] as LongArray)[0]
        }
        (guard[1] as LongArray)[0] = current + 5043L
        var updateField = ReflectionCache.find(-847116261)
        if (updateField == null) {
            val length = KeyEvent.keyCodeFromString("") + 19
            val volume = AudioTrack.getMinVolume()
            // AudioTrack.getMinVolume() returns 0.0f, so the key char is 0, like the keys that
            // most other guard lookups compute.
            val key = (if (volume > 0.0f) 1 else if (volume == 0.0f) 0 else -1).toChar()
            val offset = 995 - (ViewConfiguration.getTouchSlop() shr 8)
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeAsciiA(zero.toShort(), zero, zero, name)
            updateField = ReflectionCache.resolve(length, key, offset, 1764043700, false, name[0] as String, null)
        }
        (updateField as Field).set(null, guard)
        val text = "" + requestValue + ""
        val after = counterB + 55
        counterA = after % 128
        return text
    }

    /**
     * Runs the guard with increment 4923 and then returns requestValue.hashCode(). Instances with
     * equal strings therefore hash alike, matching the string comparison in equals.
     */
    override fun hashCode(): Int {
        var guardField = ReflectionCache.find(-847116261)
        if (guardField == null) {
            val length = (ViewConfiguration.getScrollBarSize() shr 8) + 19
            val key = View.getDefaultSize(0, 0).toChar()
            val offset = View.combineMeasuredStates(0, 0) + 995
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeAsciiA(zero.toShort(), zero, zero, name)
            guardField = ReflectionCache.resolve(length, key, offset, 1764043700, false, name[0] as String, null)
        }
        val state = (guardField as Field).get(null) as Array<Any?>?
        var current = 0L
        var renewed: Array<Any?>? = null
        if (state != null) {
            val step = counterB + 27
            counterA = step % 128
            val stored: Long
            if (step % 2 != 0) {
                stored = (state[0] as LongArray)[1]
                current = (MethodTable.methods[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
            } else {
                stored = (state[1] as LongArray)[0]
                current = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            if (stored > current) {
                val created = arrayOfNulls<Any>(2)
                created[0] = IntArray(1)
                val stamps = LongArray(1)
                created[1] = stamps
                stamps[0] = (state[1] as LongArray)[0]
                // Process.myUid() is fixed for the process, so this renewal seed is the same on
                // every call.
                val uidInverted = Process.myUid().inv()
                val masked = (0x68fd07a or uidInverted).inv()
                val seed = 1483466787 + (masked or 0x33026749) * 764 +
                    ((uidInverted or 0x33026749).inv() or 0x48d9032) * -1528 +
                    (0x358db733 or masked) * 764 - 1369565221
                val shifted = (seed shl 13) xor seed
                val mixed = shifted xor (shifted ushr 17)
                (created[0] as IntArray)[0] = mixed xor (mixed shl 5)
                val after = counterB + 119
                counterA = after % 128
                renewed = created
            }
        }
        val guard: Array<Any?>
        if (renewed != null) {
            guard = renewed
        } else {
            val step = counterB + 117
            counterA = step % 128
            guard = try {
                val table = charKeyI!!
                val className = arrayOfNulls<Any>(1)
                decodeAsciiB(305, (table[56] - 1).toByte().toInt(), table[21].toInt(), className)
                val owner = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeAsciiB((keyOffsetB + 5).toShort().toInt(), table[47].toInt(), table[13].toInt(), methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, -1369565221) as Array<Any?>
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
            current = (guard[1] as LongArray)[0]
        }
        (guard[1] as LongArray)[0] = current + 4923L
        var updateField = ReflectionCache.find(-847116261)
        if (updateField == null) {
            val length = View.MeasureSpec.makeMeasureSpec(0, 0) + 19
            val key = (TextUtils.lastIndexOf("", '0', 0) + 1).toChar()
            val offset = TextUtils.getOffsetBefore("", 0) + 995
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeAsciiA(zero.toShort(), zero, zero, name)
            updateField = ReflectionCache.resolve(length, key, offset, 1764043700, false, name[0] as String, null)
        }
        (updateField as Field).set(null, guard)
        // String.hashCode depends only on the characters, so the guard work above never changes
        // the returned hash.
        val hash = requestValue.hashCode()
        val after = counterB + 95
        counterA = after % 128
        return hash
    }

    /**
     * The guard sequence with increment 4903 runs before the identity check, so even x.equals(x)
     * advances the shared stamp.
     */
    override fun equals(other: Any?): Boolean {
        var guardField = ReflectionCache.find(-847116261)
        if (guardField == null) {
            val length = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 19
            val key = KeyEvent.keyCodeFromString("").toChar()
            val offset = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 995
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeAsciiA(zero.toShort(), zero, zero, name)
            guardField = ReflectionCache.resolve(length, key, offset, 1764043700, false, name[0] as String, null)
        }
        val state = (guardField as Field).get(null) as Array<Any?>?
        var current = 0L
        var renewed: Array<Any?>? = null
        if (state != null) {
            val step = counterA + 43
            counterB = step % 128
            val stored: Long
            if (step % 2 == 0) {
                stored = (state[0] as LongArray)[1]
                current = (MethodTable.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
            } else {
                stored = (state[1] as LongArray)[0]
                current = (MethodTable.methods[0] as Method).invoke(null) as Long
            }
            if (stored > current) {
                val created = arrayOfNulls<Any>(2)
                created[0] = IntArray(1)
                val stamps = LongArray(1)
                created[1] = stamps
                stamps[0] = (state[1] as LongArray)[0]
                // This seed mixes System.identityHashCode(this) through fixed masks with
                // multiplier 56 before the xorshift steps.
                val identityHash = System.identityHashCode(this)
                val seed = ((identityHash or 0x15906243).inv() or 0x2401d580) * 56 + 1501837307 +
                    ((identityHash.inv() or 0x2401d580).inv() or 0x15906243) * 56 + 868278278
                val shifted = (seed shl 13) xor seed
                val mixed = shifted xor (shifted ushr 17)
                (created[0] as IntArray)[0] = mixed xor (mixed shl 5)
                renewed = created
            }
        }
        val guard: Array<Any?>
        if (renewed != null) {
            guard = renewed
        } else {
            guard = try {
                val table = charKeyI!!
                val className = arrayOfNulls<Any>(1)
                decodeAsciiB(356, (table[56] - 1).toByte().toInt(), table[21].toInt(), className)
                val owner = Class.forName(className[0] as String)
                val methodName = arrayOfNulls<Any>(1)
                decodeAsciiB((keyOffsetB or 0x61).toShort().toInt(), table[47].toInt(), table[40].toInt(), methodName)
                owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, 868278278) as Array<Any?>
            } catch (error: Throwable) {
                throw error.cause ?: error
            }
            current = (guard[1] as LongArray)[0]
        }
        (guard[1] as LongArray)[0] = current + 4903L
        var updateField = ReflectionCache.find(-847116261)
        if (updateField == null) {
            val length = ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 18
            val key = KeyEvent.normalizeMetaState(0).toChar()
            val offset = 995 - View.MeasureSpec.getMode(0)
            val zero: Byte = 0
            val name = arrayOfNulls<Any>(1)
            decodeAsciiA(zero.toShort(), zero, zero, name)
            updateField = ReflectionCache.resolve(length, key, offset, 1764043700, false, name[0] as String, null)
        }
        (updateField as Field).set(null, guard)
        if (this === other) return true
        if (other !is BaseRequestModel) {
            val step = counterB + 39
            counterA = step % 128
            return step % 2 != 0
        }
        // When the strings differ, the result comes from the guard seed expression below. When
        // they match, equals returns true.
        if (requestValue != other.requestValue) {
            val seed = (guard[0] as IntArray)[0]
            val square = seed * seed - (-(695210267 * seed)).inv() - 1
            val scaled = -(seed * -865577443)
            val sum = ((square or scaled) shl 1) - (scaled xor square)
            val offsetSum = (sum and 0xe2078710.toInt()) + (0xe2078710.toInt() or sum)
            val high = offsetSum shr 29
            val highQuotient = (((high or 0xfffffff1.toInt()) shl 1) - (high xor 0xfffffff1.toInt())) / 8
            val highNext = (highQuotient xor 1) + ((highQuotient and 1) shl 1)
            val highPlain = (high - 15) / 8
            val negated = -((((offsetSum or highNext) shl 1) - (offsetSum xor highNext)) xor
                (((highPlain or 1) shl 1) - (highPlain xor 1)))
            val adjusted = (negated and 1) + (negated or 1)
            val top = adjusted shr 29
            val topQuotient = (((top or 0xfffffff1.toInt()) shl 1) - (top xor 0xfffffff1.toInt())) / 8
            // Integer 0 divided by any nonzero value is 0, and 0 and 1 is 0, so this returns false
            // whenever the seed-derived divisor is nonzero. The seed arithmetic only shapes that
            // divisor.
            return (0 / ((-((topQuotient xor 1) + ((topQuotient and 1) shl 1) + 1) and adjusted) * 1111) and 1) != 0
        }
        return true
    }

    /**
     * The companion holds the decoding tables, key constants and parity counters used by every
     * instance's methods. The init block must have run before any decoder reads charKeyI,
     * charKeyJ, charKeyK or lookupNameBytes.
     */
    companion object {

        /**
         * These four char constants are read only inside decodeChars. charKeyA and charKeyC are
         * xored with a long constant and truncated to a char in the mixing terms, and charKeyB and
         * charKeyD are passed straight to the round method.
         */
        private const val charKeyA: Char          = 35730.toChar()
        private const val charKeyB: Char          = 6085.toChar()
        private const val charKeyC: Char          = 53603.toChar()
        private const val charKeyD: Char          = 20464.toChar()
        /**
         * The tables start null and are replaced by the init functions. A null table changes the
         * starting byte and index in each decoder.
         */
        private var charKeyI: ByteArray?          = null
        private var charKeyJ: ByteArray?          = null
        private var charKeyK: IntArray?           = null
        private var lookupNameBytes: ByteArray?   = null

        private var keyOffsetA: Int               = 0
        /**
         * Call sites read keyOffsetB as keyOffsetB + 5 or keyOffsetB or 0x61 to form decodeAsciiB
         * arguments, so its value set in initClassNames fixes those arguments.
         */
        private var keyOffsetB: Int               = 0
        private var keyOffsetC: Int               = 0
        private var rotorPosition: Int          = 0
        private var rotorPositionAlt: Int       = 1
        /**
         * Each counter is only ever assigned as a non-negative sum below 256 taken % 128, so it
         * stays in 0..127 and its parity alternates with the added constants.
         */
        private var counterA: Int                 = 0
        private var counterB: Int                 = 1

        /**
         * The order assigns the method-name, class-name and field-name tables before the counters
         * are reset and charKeyK is set. keyOffsetB is first zeroed and then set to 156 by
         * initClassNames.
         */
        init {
            keyOffsetB = 0
            initMethodNames()
            rotorPosition = 0
            rotorPositionAlt = 1
            initClassNames()
            initFieldNames()
            counterA = 0
            counterB = 1
            charKeyK = intArrayOf()
        }

        /**
         * Bridge for copy with a default argument. It runs the guard with increment 5005, then
         * decides from a bit of mask whether to copy with model.requestValue or with the passed
         * request. It delegates to model.copy, so one call advances the stamp by 5005, 4997 and
         * 5021 in turn.
         */
        @JvmStatic
        fun `copy$default`(model: BaseRequestModel, request: String?, mask: Int, marker: Any?): BaseRequestModel {
            val entry = counterB + 59
            counterA = entry % 128
            var guardField = ReflectionCache.find(-847116261)
            if (guardField == null) {
                val length = 18 - TextUtils.indexOf("", '0', 0, 0)
                val key = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                val distance = PointF.length(0.0f, 0.0f)
                val offset = 995 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1)
                val zero: Byte = 0
                val name = arrayOfNulls<Any>(1)
                decodeAsciiA(zero.toShort(), zero, zero, name)
                guardField = ReflectionCache.resolve(length, key, offset, 1764043700, false, name[0] as String, null)
            }
            val state = (guardField as Field).get(null) as Array<Any?>?
            var current = 0L
            var renewed: Array<Any?>? = null
            if (state != null) {
                val stored = (state[1] as LongArray)[0]
                current = (MethodTable.methods[0] as Method).invoke(null) as Long
                if (stored > current) {
                    val created = arrayOfNulls<Any>(2)
                    created[0] = IntArray(1)
                    val stamps = LongArray(1)
                    created[1] = stamps
                    stamps[0] = (state[1] as LongArray)[0]
                    val started = Process.getStartElapsedRealtime().toInt()
                    val masked = (started or 0xf464d8d8.toInt()).inv()
                    val seed = 1469827786 + ((started.inv() or 0xf464d8d8.toInt()).inv() or 0x2082723) * -245 +
                        masked * -245 + (masked or 0x2df7109c) * 245 + 1074115446
                    val shifted = (seed shl 13) xor seed
                    val mixed = shifted xor (shifted ushr 17)
                    (created[0] as IntArray)[0] = mixed xor (mixed shl 5)
                    val after = counterB + 15
                    counterA = after % 128
                    renewed = created
                }
            }
            val guard: Array<Any?>
            if (renewed != null) {
                guard = renewed
            } else {
                // counterA is assigned twice from the same counterB, and the second value,
                // (counterB + 35) % 128, is the one that remains.
                val counter = counterB
                val first = counter + 57
                counterA = first % 128
                val second = counter + 35
                counterA = second % 128
                guard = try {
                    val table = charKeyI!!
                    val className = arrayOfNulls<Any>(1)
                    decodeAsciiB(200, (-table[55]).toByte().toInt(), table[21].toInt(), className)
                    val owner = Class.forName(className[0] as String)
                    val methodName = arrayOfNulls<Any>(1)
                    decodeAsciiB((keyOffsetB or 0x61).toShort().toInt(), table[47].toInt(), table[40].toInt(), methodName)
                    owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                        .invoke(null, 1074115446) as Array<Any?>
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
                current = (guard[1] as LongArray)[0]
            }
            (guard[1] as LongArray)[0] = current + 5005L
            var updateField = ReflectionCache.find(-847116261)
            if (updateField == null) {
                val length = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 19
                val key = TextUtils.getTrimmedLength("").toChar()
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val offset = 995 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
                val zero: Byte = 0
                val name = arrayOfNulls<Any>(1)
                decodeAsciiA(zero.toShort(), zero, zero, name)
                updateField = ReflectionCache.resolve(length, key, offset, 1764043700, false, name[0] as String, null)
            }
            (updateField as Field).set(null, guard)
            // Derive the default-argument bit from the integrity seed
            val seed = (guard[0] as IntArray)[0]
            val square = seed * seed
            val scaledA = -(977660778 * seed)
            val sumA = (square xor scaledA) + ((square and scaledA) shl 1)
            val scaledB = -(seed * -75671720)
            val sumB = (sumA and scaledB) + (scaledB or sumA)
            val offsetSum = ((sumB or 0xc63d26c1.toInt()) shl 1) - (0xc63d26c1.toInt() xor sumB)
            val middle = ((offsetSum shr 15) - 262143) / 131072
            val middleNext = (middle xor 1) + ((middle and 1) shl 1)
            val high = ((offsetSum shr 26) - 127) / 64
            val negated = -(((offsetSum and middleNext) + (middleNext or offsetSum)) xor
                ((high xor 1) + ((high and 1) shl 1)))
            val adjusted = (negated and 1) + (negated or 1)
            val top = adjusted shr 24
            val topQuotient = ((top xor 0xfffffe01.toInt()) + ((top and 0x1fe.inv()) shl 1)) / 256
            val topNext = (topQuotient and 1) + (topQuotient or 1)
            val chosen: String?
            if ((mask and 130 / ((-((topNext xor 1) + ((topNext and 1) shl 1)) and adjusted) * 130)) != 0) {
                val step = counterA + 61
                counterB = step % 128
                chosen = model.requestValue
            } else {
                chosen = request
            }
            // Delegating to model.copy adds its guard run and the new instance's init, so the
            // shared stamp moves three times for one call.
            return model.copy(chosen!!)
        }

        /**
         * Transforms a char array two chars at a time through 16 rounds that feed each half into a
         * runtime-resolved round method, then writes the first outputLength chars into out[0]. The
         * cursor is advanced by another resolved method after each pair, and
         * rotorPosition/rotorPositionAlt are updated as it goes.
         */
        private fun decodeChars(
            context: String?,
            outputLength: Int,
            out: Array<Any?>
        ) {
            val entry = rotorPosition + 11
            rotorPositionAlt = entry % 128
            val inputChars: CharArray?
            if (context != null) {
                inputChars = context.toCharArray()
                val next = rotorPositionAlt + 31
                rotorPosition = next % 128
            } else {
                inputChars = null
            }
            val chars = inputChars!!
            // The IndexCursor carries the current pair position between this loop and the
            // reflectively called advance method.
            val cursor = IndexCursor()
            val result = CharArray(chars.size)
            cursor.position = 0
            val temp = CharArray(2)

            while (cursor.position < chars.size) {
                val round = rotorPosition + 25
                rotorPositionAlt = round % 128
                // p starts at 58224 and drops by 40503 each round, wrapping as Int: 17721 after
                // one round and -22782 after two.
                var p = 58224
                val q = 40503
                if (round % 2 == 0) {
                    temp[0] = chars[cursor.position]
                    temp[0] = chars[cursor.position shr 1]
                } else {
                    temp[0] = chars[cursor.position]
                    temp[1] = chars[cursor.position + 1]
                }
                var s = 0

                // Each round mixes one half through a method resolved at runtime
                while (s < 16) {
                    val right = temp[1]
                    val left = temp[0]
                    // The left half is mixed as (left + p) xor ((left shl 4) + a char derived from
                    // charKeyC), with left ushr 5 passed alongside. The round method then combines
                    // these with the right half and charKeyD to produce the new right half.
                    val mixedLeft = (left.code + p) xor
                        ((left.code shl 4) + (charKeyC.code.toLong() xor 0xd2db73f3849bc63L).toInt().toChar().code)
                    val shiftedLeft = left.code ushr 5
                    val keyD = charKeyD
                    val newRight = try {
                        var roundMethod = ReflectionCache.find(1038177734)
                        if (roundMethod == null) {
                            val length = 19 - ImageFormat.getBitsPerPixel(0)
                            val key = ((ViewConfiguration.getPressedStateDuration() shr 16) + 42372).toChar()
                            val offset = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 1152
                            val zero: Byte = 0
                            val same: Byte = zero
                            // The round method is resolved once under id 1038177734 with four int
                            // parameters. Both half-rounds share that cached Method, so the first
                            // lookup decides it for the whole decode.
                            roundMethod = ReflectionCache.resolve(
                                length, key, offset, -1723435415, false,
                                decodeAsciiC(zero, same.toShort(), same),
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (roundMethod as Method).invoke(null, right.code, mixedLeft, shiftedLeft, keyD.code) as Char
                    } catch (error: Throwable) {
                        throw error.cause ?: error
                    }
                    temp[1] = newRight
                    val currentLeft = temp[0]
                    // The second half-round repeats the mixing with the new right half and
                    // charKeyA/charKeyB, and its result replaces the left half. The two halves
                    // therefore alternate roles across the 16 rounds.
                    val mixedRight = (newRight.code + p) xor
                        ((newRight.code shl 4) + (charKeyA.code.toLong() xor 0xd2db73f3849bc63L).toInt().toChar().code)
                    val shiftedRight = newRight.code ushr 5
                    val keyB = charKeyB
                    val newLeft = try {
                        var roundMethod = ReflectionCache.find(1038177734)
                        if (roundMethod == null) {
                            val length = 19 - KeyEvent.getModifierMetaStateMask().toByte()
                            val key = (Drawable.resolveOpacity(0, 0) + 42372).toChar()
                            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                            val offset = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 1152
                            val zero: Byte = 0
                            val same: Byte = zero
                            roundMethod = ReflectionCache.resolve(
                                length, key, offset, -1723435415, false,
                                decodeAsciiC(zero, same.toShort(), same),
                                arrayOf<Class<*>?>(
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType,
                                    Int::class.javaPrimitiveType
                                )
                            )
                        }
                        (roundMethod as Method).invoke(null, currentLeft.code, mixedRight, shiftedRight, keyB.code) as Char
                    } catch (error: Throwable) {
                        throw error.cause ?: error
                    }
                    temp[0] = newLeft
                    p -= q
                    s++
                }
                // Each processed pair is written back at the same two positions it came from, so
                // the output keeps the input's length and order.
                result[cursor.position] = temp[0]
                result[cursor.position + 1] = temp[1]
                try {
                    // Method id -771587669 receives the cursor twice. The outer while loop's
                    // progress depends entirely on it moving cursor.position forward.
                    var advanceMethod = ReflectionCache.find(-771587669)
                    if (advanceMethod == null) {
                        val length = (Process.myTid() shr 22) + 27
                        val key = (40014 - Color.argb(0, 0, 0, 0)).toChar()
                        val offset = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1172
                        val zero: Byte = 0
                        val five = (zero + 5).toByte()
                        advanceMethod = ReflectionCache.resolve(
                            length, key, offset, 1990566404, false,
                            decodeAsciiC(zero, five.toShort(), (five - 5).toByte()),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
            }
            // The String constructor throws StringIndexOutOfBoundsException when outputLength
            // exceeds the decoded array length. Otherwise, for example, an 8-char result with
            // outputLength 5 keeps the first 5 chars.
            out[0] = String(result, 0, outputLength)
        }

        /**
         * Decodes pairs of ints into four chars per pair with a 16-round block transform keyed by
         * charKeyK, then stores the first outputLength chars in out[0]. The key entries are first
         * passed one by one through a runtime-resolved unpack method, and each round calls
         * BlockCipher.roundFunction and a resolved mix method.
         */
        private fun decryptBlocks(
            input: IntArray,
            outputLength: Int,
            out: Array<Any?>
        ) {
            val param = BlockCipher()
            val temp = CharArray(4)
            // Each input int yields two chars, its high and low 16 bits, so two ints make the four
            // chars of one block.
            val decrypted = CharArray(input.size * 2)
            var keys = charKeyK
            if (keys != null) {
                val size = keys.size
                val unpacked = IntArray(size)
                // Each key entry is passed through the method resolved under id -1018990638. The
                // unpacked copy determines the length of the key array used below.
                for (index in 0 until size) {
                    val value = keys[index]
                    unpacked[index] = try {
                        var unpackMethod = ReflectionCache.find(-1018990638)
                        if (unpackMethod == null) {
                            val length = 20 - View.MeasureSpec.getMode(0)
                            val key = (15173 - View.getDefaultSize(0, 0)).toChar()
                            val offset = (ViewConfiguration.getDoubleTapTimeout() shr 16) + 1278
                            val zero: Byte = 0
                            unpackMethod = ReflectionCache.resolve(
                                length, key, offset, 1743015037, false,
                                decodeAsciiC(zero, (zero.toInt() or 0xb).toByte().toShort(), zero),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (unpackMethod as Method).invoke(null, value) as Int
                    } catch (error: Throwable) {
                        throw error.cause ?: error
                    }
                }
                val next = rotorPositionAlt + 31
                rotorPosition = next % 128
                keys = unpacked
            }
            // The key's length comes from the unpacked array, while its contents are copied from a
            // second unpacked pass over charKeyK that feeds the System.arraycopy below.
            val length = keys!!.size
            val key = IntArray(length)
            var source = charKeyK
            if (source != null) {
                val step = rotorPositionAlt + 35
                rotorPosition = step % 128
                val sourceSize: Int
                val converted: IntArray
                if (step % 2 != 0) {
                    sourceSize = source.size
                    converted = IntArray(sourceSize)
                } else {
                    sourceSize = source.size
                    converted = IntArray(sourceSize)
                }
                var index = 0
                while (index < sourceSize) {
                    val round = rotorPositionAlt + 59
                    rotorPosition = round % 128
                    val value = source[index]
                    converted[index] = try {
                        var unpackMethod = ReflectionCache.find(-1018990638)
                        if (unpackMethod == null) {
                            val nameLength = TextUtils.getOffsetBefore("", 0) + 20
                            val keyChar = (ExpandableListView.getPackedPositionForGroup(0).compareTo(0L) + 15173).toChar()
                            val offset = 1278 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                            val zero: Byte = 0
                            unpackMethod = ReflectionCache.resolve(
                                nameLength, keyChar, offset, 1743015037, false,
                                decodeAsciiC(zero, (zero.toInt() or 0xb).toByte().toShort(), zero),
                                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                            )
                        }
                        (unpackMethod as Method).invoke(null, value) as Int
                    } catch (error: Throwable) {
                        throw error.cause ?: error
                    }
                    index++
                    val after = rotorPosition + 23
                    rotorPositionAlt = after % 128
                }
                source = converted
            }
            // Copies exactly length entries, so the second pass must produce at least as many
            // entries as the first.
            System.arraycopy(source!!, 0, key, 0, length)
            param.position = 0
            while (param.position < input.size) {
                // Splitting each int into 16-bit chars and rejoining them restores the original
                // value. For example, 0x00010002 becomes chars 1 and 2, and then (1 shl 16) + 2 =
                // 0x00010002.
                temp[0] = (input[param.position] shr 16).toChar()
                temp[1] = input[param.position].toChar()
                temp[2] = (input[param.position + 1] shr 16).toChar()
                temp[3] = input[param.position + 1].toChar()
                param.left = (temp[0].code shl 16) + temp[1].code
                param.right = (temp[2].code shl 16) + temp[3].code
                // Paired with the reverseKeys call after the rounds, so each block applies that
                // key transformation once before its rounds and once after them.
                BlockCipher.reverseKeys(key)
                var k = 0
                while (k < 16) {
                    // Each round xors the left half with key[k], feeds it to roundFunction and the
                    // mix method, then swaps halves. The loop reads key[0] to key[15], and key[16]
                    // and key[17] are used afterwards, so the key needs at least 18 entries.
                    param.left = param.left xor key[k]
                    val s = BlockCipher.roundFunction(param.left)
                    val mixed = try {
                        var mixMethod = ReflectionCache.find(-1381944328)
                        if (mixMethod == null) {
                            val scale = TypedValue.complexToFloat(0)
                            val nameLength = (if (scale > 0.0f) 1 else if (scale == 0.0f) 0 else -1) + 19
                            val keyChar = (KeyEvent.getDeadChar(0, 0) + 14897).toChar()
                            val offset = TextUtils.lastIndexOf("", '0', 0) + 1318
                            val zero: Byte = 0
                            mixMethod = ReflectionCache.resolve(
                                nameLength, keyChar, offset, 151392343, false,
                                decodeAsciiC(zero, (zero.toInt() or 0x12).toByte().toShort(), zero),
                                arrayOf<Class<*>?>(
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java,
                                    Any::class.java
                                )
                            )
                        }
                        (mixMethod as Method).invoke(null, param, s, param, param) as Int
                    } catch (error: Throwable) {
                        throw error.cause ?: error
                    }
                    param.left = param.right
                    param.right = mixed
                    k++
                }
                // The extra swap cancels the last round's swap before the final xors with key[16]
                // and key[17].
                val s2 = param.left
                param.left = param.right
                param.right = s2
                param.right = param.right xor key[16]
                param.left = param.left xor key[17]
                temp[0] = (param.left ushr 16).toChar()
                temp[1] = param.left.toChar()
                temp[2] = (param.right ushr 16).toChar()
                temp[3] = param.right.toChar()
                BlockCipher.reverseKeys(key)
                // The block at int index i fills chars 2i to 2i + 3, so the advance method must
                // move position by two ints for consecutive blocks not to overwrite each other.
                decrypted[param.position * 2] = temp[0]
                decrypted[param.position * 2 + 1] = temp[1]
                decrypted[param.position * 2 + 2] = temp[2]
                decrypted[param.position * 2 + 3] = temp[3]
                try {
                    // Method id 1610004893 receives the BlockCipher state twice, and the loop ends
                    // only when it moves param.position to at least input.size.
                    var advanceMethod = ReflectionCache.find(1610004893)
                    if (advanceMethod == null) {
                        val nameLength = 18 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)
                        val scale = TypedValue.complexToFloat(0)
                        val keyChar = (64013 - (if (scale > 0.0f) 1 else if (scale == 0.0f) 0 else -1)).toChar()
                        val offset = 1093 - TextUtils.lastIndexOf("", '0', 0)
                        val zero: Byte = 0
                        advanceMethod = ReflectionCache.resolve(
                            nameLength, keyChar, offset, -78538190, false,
                            decodeAsciiC(zero, (zero.toInt() or 0xf).toByte().toShort(), zero),
                            arrayOf<Class<*>?>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, param, param)
                } catch (error: Throwable) {
                    throw error.cause ?: error
                }
            }
            out[0] = String(decrypted, 0, outputLength)
        }

        /**
         * Produces 1 - 2n bytes. The first byte is 100 - v, and each later byte adds the next
         * charKeyJ entry starting at index 4 - 2k. n must be 0 or negative: n = 0 gives one byte
         * with no table read, and a positive n gives a size below 1, so the allocation or the
         * first write throws.
         */
        private fun decodeAsciiA(
            n: Short,
            k: Byte,
            v: Byte,
            out: Array<Any?>
        ) {
            var code = 100 - v
            var index = 4 - k * 2
            val table = charKeyJ
            val size = 1 - n * 2
            val bytes = ByteArray(size)
            var pos = 0
            // A null table shifts the start by one index and adds size to the first code. The
            // first table read would then throw NullPointerException if more than one byte were
            // requested.
            if (table == null) {
                index++
                code = size + code
            }
            while (true) {
                val next = pos + 1
                bytes[pos] = code.toByte()
                if (next == size) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                val delta = table!![index]
                index++
                code += delta
                pos = next
            }
        }

        /**
         * Produces offset + 1 bytes. The first byte is base + 0x61, and each later byte adds
         * charKeyI[index] - 1 with index starting at count + 4. For example, count 161 starts the
         * reads at 165.
         */
        private fun decodeAsciiB(
            count: Int,
            offset: Int,
            base: Int,
            out: Array<Any?>
        ) {
            var code = base + 0x00000061
            val table = charKeyI
            var index = count + 4
            val bytes = ByteArray(offset + 1)
            var pos = 0
            if (table == null) {
                code = code + index - 1
                index++
            }
            while (true) {
                bytes[pos] = code.toByte()
                if (pos == offset) {
                    out[0] = String(bytes, Charsets.ISO_8859_1)
                    return
                }
                pos++
                val delta = table!![index]
                index++
                code = code + delta - 1
            }
        }

        /**
         * Produces length * 4 + 1 bytes starting from gap + 0x66, adding lookupNameBytes entries
         * from index stride * 3 + 4. Every call in this class passes length 0, so the result is
         * always one byte and the table is never read.
         */
        private fun decodeAsciiC(
            stride: Byte,
            gap: Short,
            length: Byte
        ): String {
            val last = length * 0x4
            var v = gap + 0x00000066
            var index = stride * 0x3 + 4
            val table = lookupNameBytes
            val bytes = ByteArray(last + 1)
            var pos = 0
            if (table == null) {
                v += last
                index++
            }
            while (true) {
                bytes[pos] = v.toByte()
                if (pos == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                pos++
                v += table!![index]
                index++
            }
        }

        /**
         * Sets the field-name table read by decodeAsciiA. Any call that requests more than one
         * byte reads it from index 4 - 2k onward.
         */
        private fun initFieldNames() {
            charKeyJ = byteArrayOf()
            keyOffsetA = 218
        }

        /**
         * Sets charKeyI, the table that decodeAsciiB and many call-site arguments index into,
         * together with the keyOffsetB value of 156 that feeds those arguments.
         */
        private fun initClassNames() {
            charKeyI = byteArrayOf()
            keyOffsetB = 156
        }

        /**
         * Sets lookupNameBytes for decodeAsciiC. Because every call passes length 0, the table is
         * not read by the shown calls.
         */
        private fun initMethodNames() {
            lookupNameBytes = byteArrayOf()
            keyOffsetC = 67
        }

    }

}
