/*
 * Carries the nineteen values that describe an environment (host, app identity, keys, API paths,
 * providers), and wraps construction and the reads of several properties in one repeated
 * timed-state routine. The routine reads a two-slot static array from a field found through one of
 * four imported registries, all queried with key -847116261. It compares the array's slot-1 expiry
 * with a clock value from a reflective method table, then either copies the expiry into a new
 * array with an xorshift-mixed int in slot 0 or gets a fresh array from a reflectively loaded
 * static method taking one int. It sets the expiry to the clock value plus a member-specific
 * offset near 5000 and writes the array back. Three companion counter pairs, each kept in 0..127,
 * are stepped along the way and pick code paths by parity.
 */
package com.pelvinex.mobileEnablement.service

import android.graphics.Color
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
import com.guard.runtime.reflect.ClockMethods
import com.guard.runtime.reflect.FieldRegistry
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import com.protect.runtime.ReflectionRegistry.MethodTable as RegistryMethodTable
import com.protect.runtime.ReflectionRegistry.ReflectionCache as RegistryReflectionCache
import com.runtime.support.reflection.MethodTable as SupportMethodTable
import com.runtime.support.reflection.ReflectionCache as SupportReflectionCache
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Random

/**
 * Class to encapsulate all the components of the environment's configuration.
 *
 * @property baseUrl              the base URL of the host
 * @property appVersion           the application version
 * @property vAppId               the application ID
 * @property externalAppId        the external app ID, if it's different from the canonical application ID
 * @property packageName          the package name of the application
 * @property sbox                 the sbox environment value
 * @property keyAgreementJson     the JSON web key used for key agreement
 * @property keyAuthenticityJson  the JSON web key used to verify server data authenticity
 * @property softwareId           the software ID
 * @property softwareVersion      the software version
 * @property productCode          the product code
 * @property apiProductPath       the relative path for the product API
 * @property apiAuthPath          the relative path for the authentication API
 * @property correlationId        the correlation ID
 * @property dfpSessionProvider   a callback that supplies DFP session data
 * @property cryptoClientId       the cryptogram client ID
 * @property contextPath          the optional context path
 * @property testHeaderInterceptor an optional supplier of extra headers for testing
 * @property channel              the mobile enablement channel
 *
 * @constructor creates a new instance of the object with the caller supplying the individual fields
 */
class EnvironmentConfiguration @Throws(
    ClassNotFoundException::class,
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
) constructor(
    baseUrl: String,
    appVersion: String,
    vAppId: String,
    externalAppId: String = run {
        /**
         * Runs only when the caller omits externalAppId, once per construction. The companion
         * decode helper writes its result into slot 0 of a one-slot array, and that result is cast
         * to String and interned. cryptoClientId's default makes the same call with the same
         * arguments, so both defaults receive whatever this call produces.
         */
        val decoded = arrayOfNulls<Any>(1)
        decodeText(true, null, intArrayOf(), decoded)
        (decoded[0] as String).intern()
    },
    packageName: String,
    sbox: String,
    keyAgreementJson: String,
    keyAuthenticityJson: String,
    softwareId: String = run {
        val decoded = arrayOfNulls<Any>(1)
        // The key byte and the length are built from a fixed number plus a platform call result,
        // so the arguments are only known at run time. As in every default here, the helper
        // reports through the out array, and a non-String result would fail the cast that follows.
        decodeChars(
            (62 - KeyEvent.getDeadChar(0, 0)).toByte(),
            4 - (ViewConfiguration.getPressedStateDuration() shr 16),
            "",
            decoded
        )
        (decoded[0] as String).intern()
    },
    softwareVersion: String = run {
        val decoded = arrayOfNulls<Any>(1)
        // The shift by 8 drops the low byte of the scroll-bar size, so any size below 256 leaves
        // the key at 23. TextUtils.lastIndexOf on an empty text finds nothing and returns -1,
        // which makes the length 7 - (-1) = 8.
        decodeChars(
            ((ViewConfiguration.getScrollBarSize() shr 8) + 23).toByte(),
            7 - TextUtils.lastIndexOf("", '0', 0),
            "",
            decoded
        )
        (decoded[0] as String).intern()
    },
    productCode: String = run {
        val decoded = arrayOfNulls<Any>(1)
        // TextUtils.indexOf("", "") finds the empty needle at position 0, so the key byte works
        // out to 95.
        val key = (95 - TextUtils.indexOf("", "")).toByte()
        val threadTime = SystemClock.currentThreadTimeMillis()
        // The length is 4 minus the sign of the current thread's CPU time: 4 when that time is 0
        // and 3 once the thread has run for at least a millisecond. A value below -1 would give 5.
        decodeChars(
            key,
            4 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
            "",
            decoded
        )
        (decoded[0] as String).intern()
    },
    apiProductPath: String = run {
        val decoded = arrayOfNulls<Any>(1)
        // The long-press timeout shifted right by 16 is 0 for any timeout below 65536, which
        // leaves the key at 93. The axis lookup result is subtracted from 2 to give the length.
        decodeChars(
            (93 - (ViewConfiguration.getLongPressTimeout() shr 16)).toByte(),
            2 - MotionEvent.axisFromString(""),
            "",
            decoded
        )
        (decoded[0] as String).intern()
    },
    apiAuthPath: String = run {
        val decoded = arrayOfNulls<Any>(1)
        // Unlike the other decodeText defaults, this one passes false and a non-null key string.
        // The data array is empty here too.
        decodeText(false, "", intArrayOf(), decoded)
        (decoded[0] as String).intern()
    },
    correlationId: String = run {
        // Each sign test collapses a value to -1, 0 or 1. complexToFloat(0) is 0, so the key is
        // 28. The packed group position's sign is added to 4 to give the length.
        val decoded = arrayOfNulls<Any>(1)
        val complexValue = TypedValue.complexToFloat(0)
        val key = (28 - (if (complexValue > 0f) 1 else if (complexValue == 0f) 0 else -1)).toByte()
        val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
        val length = (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1) + 4
        decodeChars(key, length, "", decoded)
        // The interned decoded text is passed to generateCorrelationId, and that call's result,
        // not the decoded text, becomes the default correlation ID.
        generateCorrelationId((decoded[0] as String).intern())
    },
    dfpSessionProvider: () -> String = DefaultDfpSessionProvider,
    cryptoClientId: String = run {
        val decoded = arrayOfNulls<Any>(1)
        // Same helper call and arguments as the externalAppId default, so the two defaults come
        // out alike unless the helper's result depends on state that changes between the calls.
        decodeText(true, null, intArrayOf(), decoded)
        (decoded[0] as String).intern()
    },
    contextPath: String? = null,
    testHeaderInterceptor: (() -> Map<String, String>)? = null,
    channel: String = run {
        val decoded = arrayOfNulls<Any>(1)
        // Differs from the externalAppId and cryptoClientId defaults only in passing "" rather
        // than null as the key.
        decodeText(true, "", intArrayOf(), decoded)
        (decoded[0] as String).intern()
    }
) {
    // Each constructor parameter is copied into a property of the same name. Only appVersion and
    // apiAuthPath are var; the rest are fixed after construction.
    val baseUrl: String = baseUrl
    // A plain var: component2 reads it through this property, so an assignment here changes what
    // component2 returns and what equals and hashCode use.
    var appVersion: String = appVersion
    val vAppId: String = vAppId
    val externalAppId: String = externalAppId
    val packageName: String = packageName
    val sbox: String = sbox
    val keyAgreementJson: String = keyAgreementJson
    val keyAuthenticityJson: String = keyAuthenticityJson
    val softwareId: String = softwareId
    // The backing field keeps the constructor value. The custom getter below runs the shared
    // timed-state routine and then returns that backing value unchanged, so reads never see a
    // different string, only the side effects on the static state.
    val softwareVersion: String = softwareVersion
    get() {
        // Looks up the state field by the shared key. When the lookup yields null, the field is
        // resolved from a decoded name plus the slot, key and offset numbers computed below.
        var stampField = SupportReflectionCache.get(-847116261)
        if (stampField == null) {
            // Shifting the fling velocity right by 16 gives 0 for any velocity below 65536,
            // leaving a slot of 19. The same 19, 0 and 995 pattern recurs in every lookup below,
            // each time built from different platform calls.
            val slot = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 19
            val key = (android.os.Process.myPid() shr 22).toChar()
            val offset = 995 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val fieldName = arrayOfNulls<Any>(1)
            // Both seed bytes and the offset are 0. The decoded name arrives in slot 0 of the out
            // array and is passed to resolve as its sixth argument.
            decodeKey(seed, seedCopy, seedCopy.toInt(), fieldName)
            stampField = SupportReflectionCache.resolve(slot, key, offset, 1764043700, false, fieldName[0] as String, null)
        }
        // The static field holds either null or an array whose slot 1 is a LongArray holding an
        // expiry. Null sends the routine straight to the reflective fallback below.
        val stamps = (stampField as Field).get(null) as Array<Any?>?
        var current = 0L
        var holder: Array<Any?>? = null
        if (stamps != null) {
            // Advances the shared counter pair. With branchState at its initial 1, step is 88,
            // branchIndex becomes 88, and the even step selects the else branch, which reads slot
            // 1 and calls the clock method with no arguments.
            val step = branchState + 87
            branchIndex = step % 128
            val expiry: Long
            if (step % 2 != 0) {
                expiry = (stamps[0] as LongArray)[1]
                current = (SupportMethodTable.methods[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
            } else {
                expiry = (stamps[1] as LongArray)[0]
                current = (SupportMethodTable.methods[0] as Method).invoke(null) as Long
            }
            // Take over the cached stamp while it is still ahead of the current reference value
            if (expiry > current) {
                // Builds the replacement state in the same shape the routine expects everywhere:
                // slot 0 an IntArray holding one check value, slot 1 a LongArray holding one
                // expiry. The old array is not modified; a new one takes its place.
                val created = arrayOfNulls<Any>(2)
                created[0] = IntArray(1)
                val times = LongArray(1)
                created[1] = times
                times[0] = (stamps[1] as LongArray)[0]
                // xorshift-scrambled check value derived from the object identity
                val identity = System.identityHashCode(this)
                val inverted = identity.inv()
                // The check value is a fixed-constant mix of the object's identity hash.
                // identityHashCode is stable for one object, so repeated reads on the same
                // instance yield the same check value.
                val mixed = -1955938858 + ((inverted or 0x35078cc4).inv() or 0x48aaaff) * -1042 +
                        (0x35078cc4 or identity) * 521 +
                        ((identity or 0xfb755500.toInt()).inv() or 0x40288c4 or (inverted or 0x358faeff).inv()) * 521 - 734906449
                // The three shift-and-xor steps with 13, 17 and 5 are the xorshift32 mixing
                // sequence, which spreads every input bit across the result before it is stored in
                // slot 0.
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (created[0] as IntArray)[0] = folded xor (folded shl 5)
                // Advances the counter again, only on the path that reuses the stored expiry.
                val next = branchState + 101
                branchIndex = next % 128
                holder = created
            }
        }
        // Reached when the field was null or its expiry was not ahead of the clock value. A fresh
        // state array then comes from a static method looked up by decoded class and method names.
        if (holder == null) {
            val loaded = try {
                // The single int argument matches the constant that closes the mix expression
                // above.
                val arguments = arrayOf<Any?>(-734906449)
                val bytes = encodedBytes!!
                // Class and method names are decoded from bytes at fixed positions of
                // encodedBytes. Changing those indices or the seed numbers changes which names are
                // decoded.
                val classKey = bytes[21]
                val classSalt = bytes[13]
                val className = arrayOfNulls<Any>(1)
                decodeName(92.toShort(), classKey, classSalt, className)
                // Class.forName throws ClassNotFoundException if the decoded name does not match a
                // loadable class. That exception has no cause, so the handler below rethrows it
                // unchanged.
                val provider = Class.forName(className[0] as String)
                val methodSeed = (decodeSeed and 0x3f4).toShort()
                val methodKey = bytes[16]
                val methodSalt = bytes[29]
                val methodName = arrayOfNulls<Any>(1)
                decodeName(methodSeed, methodKey, methodSalt, methodName)
                // The method must be public and static with exactly one primitive int parameter.
                // Its result is cast to the two-slot array shape used throughout.
                provider.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *arguments) as Array<Any?>
            } catch (error: Throwable) {
                // Reflective invoke wraps the target's exception in InvocationTargetException.
                // Rethrowing the cause lets callers see the original exception. Errors without a
                // cause, such as a missing method, propagate as they are.
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            // On this path the clock reference is taken from the returned array's own expiry
            // rather than from the clock method.
            current = (loaded[1] as LongArray)[0]
            holder = loaded
        }
        // The new expiry is the reference value plus 4966. For a clock value of 1000 and a stored
        // expiry of 3000, the stored array is reused and its copy receives 5966. A stored expiry
        // of 900 is not ahead, so the fallback array supplies the reference instead.
        val updated = current + 4966L
        (holder[1] as LongArray)[0] = updated
        // The field is looked up again before writing, with its own fallback resolution, so the
        // write goes to whatever field the registry yields at that moment.
        var storeField = SupportReflectionCache.get(-847116261)
        if (storeField == null) {
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val slot = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 19
            val key = (ViewConfiguration.getTouchSlop() shr 8).toChar()
            val offset = 995 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val fieldName = arrayOfNulls<Any>(1)
            decodeKey(seed, seedCopy, seedCopy.toInt(), fieldName)
            storeField = SupportReflectionCache.resolve(slot, key, offset, 1764043700, false, fieldName[0] as String, null)
        }
        (storeField as Field).set(null, holder)
        // Returns the constructor value; the state refresh above has no effect on it.
        return field
    }

    // Same routine as softwareVersion, except that the counter is advanced at entry, the clock is
    // always read with the no-argument call, the check value is mixed from the thread id, and the
    // expiry offset is 4989.
    val productCode: String = productCode
    get() {
        // With branchIndex at 0 and no earlier getter run, start is 125 and branchState becomes
        // 125. Both values stay in 0..127 because of the remainder by 128.
        val start = branchIndex + 125
        branchState = start % 128
        var stampField = SupportReflectionCache.get(-847116261)
        if (stampField == null) {
            val slot = View.MeasureSpec.getSize(0) + 19
            val key = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
            val offset = (ViewConfiguration.getFadingEdgeLength() shr 16) + 995
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val fieldName = arrayOfNulls<Any>(1)
            decodeKey(seed, seedCopy, seedCopy.toInt(), fieldName)
            stampField = SupportReflectionCache.resolve(slot, key, offset, 1764043700, false, fieldName[0] as String, null)
        }
        val stamps = (stampField as Field).get(null) as Array<Any?>?
        var current = 0L
        var holder: Array<Any?>? = null
        if (stamps != null) {
            // No parity choice here: slot 1 and the no-argument clock call are always used.
            val expiry = (stamps[1] as LongArray)[0]
            current = (SupportMethodTable.methods[0] as Method).invoke(null) as Long
            // Take over the cached stamp while it is still ahead of the current reference value
            if (expiry > current) {
                val created = arrayOfNulls<Any>(2)
                created[0] = IntArray(1)
                val times = LongArray(1)
                created[1] = times
                times[0] = (stamps[1] as LongArray)[0]
                // xorshift-scrambled check value derived from the thread id
                val threadId = android.os.Process.myTid()
                // myTid differs per thread, so the check value stored depends on which thread
                // reads the property.
                val masked = (threadId or 0x5e72363).inv()
                val mixed = 540141075 +
                        ((0xfa18dc9c.toInt() or threadId).inv() or 0x1a30060 or (0xcc54eb9f.toInt() or threadId).inv()) * -880 +
                        ((0xfa18dc9c.toInt() or threadId.inv()).inv() or 0x33ab1460 or masked) * -880 +
                        masked * 880 - 1265195244
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (created[0] as IntArray)[0] = folded xor (folded shl 5)
                holder = created
            }
        }
        if (holder == null) {
            // Stepped only on the fallback path, before the reflective call, so a failing call
            // still leaves the counter advanced.
            val step = branchState + 51
            branchIndex = step % 128
            val loaded = try {
                val arguments = arrayOf<Any?>(-1265195244)
                // Masking with 0x3f4 keeps only bits 2 and 4 to 9 of decodeSeed before the value
                // becomes the seed for the class name.
                val classSeed = (decodeSeed and 0x3f4).toShort()
                val bytes = encodedBytes!!
                val classKey = bytes[21]
                val classSalt = bytes[16]
                val className = arrayOfNulls<Any>(1)
                decodeName(classSeed, classKey, classSalt, className)
                val provider = Class.forName(className[0] as String)
                // Here the method-name seed is read from the byte table, while the class-name seed
                // comes from the masked decodeSeed.
                val methodSeed = bytes[86].toShort()
                val methodKey = bytes[13]
                val methodSalt = bytes[29]
                val methodName = arrayOfNulls<Any>(1)
                decodeName(methodSeed, methodKey, methodSalt, methodName)
                provider.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *arguments) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            current = (loaded[1] as LongArray)[0]
            holder = loaded
            // Advanced only after the fallback call returns, so an exception thrown by the call
            // leaves branchState as it was set at entry.
            val next = branchIndex + 73
            branchState = next % 128
        }
        // Expiry is pushed 4989 past the reference value.
        val updated = current + 4989L
        (holder[1] as LongArray)[0] = updated
        var storeField = SupportReflectionCache.get(-847116261)
        if (storeField == null) {
            // KeyEvent.keyCodeFromString is subtracted from 19, so the slot stays 19 only when
            // that call returns 0.
            val slot = 19 - KeyEvent.keyCodeFromString("")
            val key = (KeyEvent.getMaxKeyCode() shr 16).toChar()
            val minVolume = AudioTrack.getMinVolume()
            // getMinVolume is 0 on the platform, so the sign term is 0 and the offset stays 995.
            val offset = 995 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val fieldName = arrayOfNulls<Any>(1)
            decodeKey(seed, seedCopy, seedCopy.toInt(), fieldName)
            storeField = SupportReflectionCache.resolve(slot, key, offset, 1764043700, false, fieldName[0] as String, null)
        }
        (storeField as Field).set(null, holder)
        // The value is captured before the final counter step, which only updates branchIndex and
        // does not affect what is returned.
        val productCode = field
        val end = branchState + 45
        branchIndex = end % 128
        return productCode
    }

    val apiProductPath: String = apiProductPath
    get() {
        // With branchState at its initial 1, start is 32, which is even. The shared routine below
        // then runs as in the other getters, with the check value mixed from free memory and an
        // expiry offset of 4950.
        val start = branchState + 31
        branchIndex = start % 128
        if (start % 2 != 0) {
            var stampField = SupportReflectionCache.get(-847116261)
            if (stampField == null) {
                val slot = TextUtils.indexOf("", "", 0, 0) + 19
                val key = TextUtils.getTrimmedLength("").toChar()
                val length = PointF.length(0.0f, 0.0f)
                val offset = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 995
                val seed: Byte = 0
                val seedCopy: Byte = seed
                val fieldName = arrayOfNulls<Any>(1)
                decodeKey(seed, seedCopy, seedCopy.toInt(), fieldName)
                stampField = SupportReflectionCache.resolve(slot, key, offset, 1764043700, false, fieldName[0] as String, null)
            }
            val stamps = (stampField as Field).get(null) as Array<Any?>?
            throw NullPointerException()
        }
        // The complete routine starts here. Its lookup numbers come from a coordinate conversion
        // of 0 and a zero ARGB colour, both of which give 0.
        var stampField = SupportReflectionCache.get(-847116261)
        if (stampField == null) {
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val slot = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 19
            val key = Color.argb(0, 0, 0, 0).toChar()
            val offset = 995 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val fieldName = arrayOfNulls<Any>(1)
            decodeKey(seed, seedCopy, seedCopy.toInt(), fieldName)
            stampField = SupportReflectionCache.resolve(slot, key, offset, 1764043700, false, fieldName[0] as String, null)
        }
        val stamps = (stampField as Field).get(null) as Array<Any?>?
        var current = 0L
        var holder: Array<Any?>? = null
        if (stamps != null) {
            val expiry = (stamps[1] as LongArray)[0]
            current = (SupportMethodTable.methods[0] as Method).invoke(null) as Long
            // Take over the cached stamp while it is still ahead of the current reference value
            if (expiry > current) {
                val created = arrayOfNulls<Any>(2)
                created[0] = IntArray(1)
                val times = LongArray(1)
                created[1] = times
                times[0] = (stamps[1] as LongArray)[0]
                // xorshift-scrambled check value derived from the free memory
                val freeMemory = Runtime.getRuntime().freeMemory().toInt()
                // freeMemory is a long truncated to its low 32 bits, so the check value changes as
                // the heap changes, even between two reads on the same object.
                val mixed = (freeMemory.inv() or 0xcfffdec4.toInt()).inv() * 130 - 1507652915 +
                        ((freeMemory or 0xcfffdec4.toInt()).inv() or 0x64d8680) * 130 + 231119045
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (created[0] as IntArray)[0] = folded xor (folded shl 5)
                holder = created
            }
        }
        if (holder == null) {
            // Reads branchIndex and writes branchState, the reverse of the entry step, so the two
            // counters keep feeding each other.
            val step = branchIndex + 79
            branchState = step % 128
            val loaded = try {
                val arguments = arrayOf<Any?>(231119045)
                val bytes = encodedBytes!!
                val classKey = bytes[21]
                val classSalt = bytes[16]
                val className = arrayOfNulls<Any>(1)
                // The class-name seed here is the literal 195, and the method-name seed is 92. The
                // byte positions differ from those the softwareVersion getter uses.
                decodeName(195.toShort(), classKey, classSalt, className)
                val provider = Class.forName(className[0] as String)
                val methodKey = bytes[189]
                val methodSalt = bytes[29]
                val methodName = arrayOfNulls<Any>(1)
                decodeName(92.toShort(), methodKey, methodSalt, methodName)
                provider.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *arguments) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            current = (loaded[1] as LongArray)[0]
            holder = loaded
        }
        // Expiry is pushed 4950 past the reference value.
        val updated = current + 4950L
        (holder[1] as LongArray)[0] = updated
        var storeField = SupportReflectionCache.get(-847116261)
        if (storeField == null) {
            // Drawable.resolveOpacity(0, 0) returns 0 when both opacities are equal, leaving the
            // slot at 19.
            val slot = 19 - Drawable.resolveOpacity(0, 0)
            val key = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
            val offset = 995 - View.MeasureSpec.getMode(0)
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val fieldName = arrayOfNulls<Any>(1)
            decodeKey(seed, seedCopy, seedCopy.toInt(), fieldName)
            storeField = SupportReflectionCache.resolve(slot, key, offset, 1764043700, false, fieldName[0] as String, null)
        }
        (storeField as Field).set(null, holder)
        return field
    }

    // Declared var with only a custom getter, so assignments go through the default setter to the
    // backing field, and the next read returns the assigned text after the state refresh.
    var apiAuthPath: String = apiAuthPath
    get() {
        // Adds 5, so with branchState at 1, branchIndex becomes 6 before the routine runs.
        val start = branchState + 5
        branchIndex = start % 128
        var stampField = SupportReflectionCache.get(-847116261)
        if (stampField == null) {
            val slot = 19 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            // The packed position's sign is subtracted from -1 before conversion to Char, so the
            // key character follows that sign.
            val key = (-1 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)).toChar()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // elapsedRealtime is positive once the device has been up for a millisecond, which
            // gives an offset of 995, like the other lookups.
            val offset = 996 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val fieldName = arrayOfNulls<Any>(1)
            decodeKey(seed, seedCopy, seedCopy.toInt(), fieldName)
            stampField = SupportReflectionCache.resolve(slot, key, offset, 1764043700, false, fieldName[0] as String, null)
        }
        val stamps = (stampField as Field).get(null) as Array<Any?>?
        var current = 0L
        var holder: Array<Any?>? = null
        if (stamps != null) {
            val expiry = (stamps[1] as LongArray)[0]
            current = (SupportMethodTable.methods[0] as Method).invoke(null) as Long
            // Take over the cached stamp while it is still ahead of the current reference value
            if (expiry > current) {
                val created = arrayOfNulls<Any>(2)
                created[0] = IntArray(1)
                val times = LongArray(1)
                created[1] = times
                times[0] = (stamps[1] as LongArray)[0]
                // xorshift-scrambled check value derived from the object identity
                val identity = System.identityHashCode(this)
                val inverted = identity.inv()
                val mixed = 1243788062 + ((inverted or 0x24e08e40).inv() or 0x14b1a983) * -1042 +
                        (0x24e08e40 or identity) * 521 +
                        ((identity or 0xeb4e567c.toInt()).inv() or 0x4a08800 or (inverted or 0x34f1afc3).inv()) * 521 + 1891571072
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (created[0] as IntArray)[0] = folded xor (folded shl 5)
                holder = created
            }
        }
        if (holder == null) {
            // Counter step taken only on the fallback path.
            val step = branchIndex + 13
            branchState = step % 128
            val loaded = try {
                val arguments = arrayOf<Any?>(1891571072)
                val bytes = encodedBytes!!
                val classKey = bytes[21]
                val classSalt = bytes[86]
                val className = arrayOfNulls<Any>(1)
                // Class-name seed is 246, paired with bytes 21 and 86 of the table.
                decodeName(246.toShort(), classKey, classSalt, className)
                val provider = Class.forName(className[0] as String)
                val methodKey = bytes[189]
                val methodSalt = bytes[29]
                val methodName = arrayOfNulls<Any>(1)
                decodeName(92.toShort(), methodKey, methodSalt, methodName)
                provider.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *arguments) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            current = (loaded[1] as LongArray)[0]
            holder = loaded
        }
        // Expiry is pushed 5038 past the reference value, the largest offset among these getters.
        val updated = current + 5038L
        (holder[1] as LongArray)[0] = updated
        var storeField = SupportReflectionCache.get(-847116261)
        if (storeField == null) {
            val slot = (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 19
            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an Int. Adding
            // 16777216 gives key character 0.
            val key = (Color.rgb(0, 0, 0) + 16777216).toChar()
            val offset = 995 - (KeyEvent.getMaxKeyCode() shr 16)
            val seed: Byte = 0
            val seedCopy: Byte = seed
            val fieldName = arrayOfNulls<Any>(1)
            decodeKey(seed, seedCopy, seedCopy.toInt(), fieldName)
            storeField = SupportReflectionCache.resolve(slot, key, offset, 1764043700, false, fieldName[0] as String, null)
        }
        (storeField as Field).set(null, holder)
        return field
    }
    // Plain stored values with no custom getter, so reading them has no side effects.
    val correlationId: String = correlationId
    val dfpSessionProvider: () -> String = dfpSessionProvider
    val cryptoClientId: String = cryptoClientId
    // Each getter refreshes the expiry stamp held in a reflectively resolved static field
    // before returning its value.
    val contextPath: String? = contextPath
        get() {
            // Uses the second counter pair. With flowIndex at its initial 1, entry is 80, which is
            // even, so the main routine below runs. It uses RegistryReflectionCache and
            // RegistryMethodTable, mixes the check from the identity hash, and writes an expiry
            // offset of 5019.
            val entry = flowIndex + 79
            flowState = entry % 128
            if (entry % 2 != 0) {
                var stampField = RegistryReflectionCache.lookup(-847116261)
                if (stampField == null) {
                    val nameLength = Color.argb(0, 0, 0, 0) + 19
                    val nameKey = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                    val nameOffset = TextUtils.indexOf("", '0', 0, 0) + 996
                    val seed: Byte = 0
                    val seedCopy: Byte = seed
                    val decoded = arrayOfNulls<Any>(1)
                    decodeString(seed, seedCopy, seedCopy.toInt(), decoded)
                    stampField = RegistryReflectionCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, decoded[0] as String, null)
                }
                val stored = (stampField as Field).get(null) as Array<Any?>?
                throw NullPointerException()
            }
            // Each lookup number here comes from a call that returns 0 for these arguments, for
            // example Color.red(0), so the numbers match those of the other getters.
            var stampField = RegistryReflectionCache.lookup(-847116261)
            if (stampField == null) {
                val nameLength = Drawable.resolveOpacity(0, 0) + 19
                val nameKey = KeyEvent.normalizeMetaState(0).toChar()
                val nameOffset = 995 - Color.red(0)
                val seed: Byte = 0
                val seedCopy: Byte = seed
                val decoded = arrayOfNulls<Any>(1)
                decodeString(seed, seedCopy, seedCopy.toInt(), decoded)
                stampField = RegistryReflectionCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, decoded[0] as String, null)
            }
            val stored = (stampField as Field).get(null) as Array<Any?>?
            var now = 0L
            var refreshed: Array<Any?>? = null
            if (stored != null) {
                val expiry = (stored[1] as LongArray)[0]
                // The clock value comes from the first method in this registry's table, invoked as
                // a static method with no arguments.
                now = (RegistryMethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > now) {
                    val created = arrayOfNulls<Any>(2)
                    created[0] = IntArray(1)
                    val expiries = LongArray(1)
                    created[1] = expiries
                    expiries[0] = (stored[1] as LongArray)[0]
                    val hash = System.identityHashCode(this)
                    val inverted = hash.inv()
                    val mixed = 83247459 + ((0x210576f5 or hash).inv() or 0x188cc0ce) * 672 +
                            ((hash or 0x188cc0ce).inv() or (0xdefa890a.toInt() or inverted).inv()) * -672 +
                            ((0xe7733f31.toInt() or inverted).inv() or 0x1888800a) * 672 + 1621709994
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (created[0] as IntArray)[0] = folded xor (folded shl 5)
                    refreshed = created
                }
            }
            // The elvis operator picks the reused array when it exists. Otherwise the run block
            // fetches a fresh one and records its expiry as the reference in now.
            val stamp: Array<Any?> = refreshed ?: run {
                val fallback = flowIndex + 117
                flowState = fallback % 128
                if (fallback % 2 != 0) {
                }
                val loaded = try {
                    val args = arrayOf<Any?>(1621709994)
                    // decodeKeys is used in place of encodedBytes. The same byte positions feed
                    // decodeStringB, whose third parameter takes an Int rather than a Byte.
                    val keys = decodeKeys!!
                    val classKey = keys[21]
                    val className = arrayOfNulls<Any>(1)
                    // The same table byte is passed both as the Short key and as the Int offset.
                    decodeStringB(39.toShort(), classKey.toShort(), classKey.toInt(), className)
                    val owner = Class.forName(className[0] as String)
                    val methodKeyLow = keys[189]
                    val methodKeyHigh = keys[29]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeStringB(92.toShort(), methodKeyLow.toShort(), methodKeyHigh.toInt(), methodName)
                    owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                // now is assigned inside the block, so the expiry written after the block uses the
                // fallback array's own expiry as its reference.
                now = (loaded[1] as LongArray)[0]
                loaded
            }
            (stamp[1] as LongArray)[0] = now + 5019L
            // The write-back lookup uses a separately computed set of numbers with the same shared
            // key.
            var targetField = RegistryReflectionCache.lookup(-847116261)
            if (targetField == null) {
                val nameLength = 19 - View.MeasureSpec.getMode(0)
                val nameKey = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                val nameOffset = 995 - TextUtils.indexOf("", "")
                val seed: Byte = 0
                val seedCopy: Byte = seed
                val decoded = arrayOfNulls<Any>(1)
                decodeString(seed, seedCopy, seedCopy.toInt(), decoded)
                targetField = RegistryReflectionCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, decoded[0] as String, null)
            }
            (targetField as Field).set(null, stamp)
            // Returns the stored context path, which may be null; the refresh runs in either case.
            return field
        }

    val testHeaderInterceptor: (() -> Map<String, String>)? = testHeaderInterceptor
        get() {
            // No parity check at entry here; the lookup and read always run.
            var stampField = RegistryReflectionCache.lookup(-847116261)
            if (stampField == null) {
                val nameLength = 19 - TextUtils.getOffsetBefore("", 0)
                val nameKey = View.MeasureSpec.getMode(0).toChar()
                val keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                // The global-action key timeout is positive, so the sign term is 1 and the offset
                // is 995.
                val nameOffset = 996 - (if (keyTimeout < 0L) -1 else if (keyTimeout == 0L) 0 else 1)
                val seed: Byte = 0
                val seedCopy: Byte = seed
                val decoded = arrayOfNulls<Any>(1)
                decodeString(seed, seedCopy, seedCopy.toInt(), decoded)
                stampField = RegistryReflectionCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, decoded[0] as String, null)
            }
            val stored = (stampField as Field).get(null) as Array<Any?>?
            var now = 0L
            var refreshed: Array<Any?>? = null
            if (stored != null) {
                // With flowIndex at 1, check is 120, which is even, so the else branch reads slot
                // 1 and calls the first clock method with no arguments.
                val check = flowIndex + 119
                flowState = check % 128
                val expiry: Long
                if (check % 2 != 0) {
                    expiry = (stored[1] as LongArray)[0]
                    now = (RegistryMethodTable.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                } else {
                    expiry = (stored[1] as LongArray)[0]
                    now = (RegistryMethodTable.methods[0] as Method).invoke(null) as Long
                }
                if (expiry > now) {
                    val created = arrayOfNulls<Any>(2)
                    created[0] = IntArray(1)
                    val expiries = LongArray(1)
                    created[1] = expiries
                    expiries[0] = (stored[1] as LongArray)[0]
                    // getElapsedCpuTime is the process's CPU time in milliseconds, truncated to an
                    // Int. The check value therefore drifts as the process runs.
                    val cpuTime = Process.getElapsedCpuTime().toInt()
                    val inverted = cpuTime.inv()
                    val mixed = 1480983818 + ((0xdf100c7a.toInt() or inverted).inv() or 0x18a2443e) * -90 +
                            ((0xdf100c7a.toInt() or cpuTime).inv() or 0xc7100840.toInt()) * -45 +
                            ((cpuTime or 0xe75dbbc1.toInt()).inv() or 0xdf100c7a.toInt() or (inverted or 0x18a2443e).inv()) * 45 - 656067254
                    val shifted = mixed xor (mixed shl 13)
                    val folded = shifted xor (shifted ushr 17)
                    (created[0] as IntArray)[0] = folded xor (folded shl 5)
                    refreshed = created
                }
            }
            val stamp: Array<Any?> = refreshed ?: run {
                // Stepped only when a fresh state array is needed.
                val fallback = flowIndex + 57
                flowState = fallback % 128
                val loaded = try {
                    val args = arrayOf<Any?>(-656067254)
                    val keys = decodeKeys!!
                    val classKeyLow = keys[21]
                    val classKeyHigh = keys[13]
                    val className = arrayOfNulls<Any>(1)
                    decodeStringB(92.toShort(), classKeyLow.toShort(), classKeyHigh.toInt(), className)
                    val owner = Class.forName(className[0] as String)
                    // Masked like decodeSeed in the other getters, but taken from decodeMask, and
                    // used as the method-name seed.
                    val methodKey = (decodeMask and 0x3f4).toShort()
                    val methodKeyLow = keys[16]
                    val methodKeyHigh = keys[29]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeStringB(methodKey, methodKeyLow.toShort(), methodKeyHigh.toInt(), methodName)
                    owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                now = (loaded[1] as LongArray)[0]
                loaded
            }
            (stamp[1] as LongArray)[0] = now + 5023L
            var targetField = RegistryReflectionCache.lookup(-847116261)
            if (targetField == null) {
                val uptime = SystemClock.uptimeMillis()
                // uptimeMillis is positive while the device runs, so the slot is 1 + 18 = 19.
                val nameLength = (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 18
                val nameKey = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
                val nameOffset = Color.green(0) + 995
                val seed: Byte = 0
                val seedCopy: Byte = seed
                val decoded = arrayOfNulls<Any>(1)
                decodeString(seed, seedCopy, seedCopy.toInt(), decoded)
                targetField = RegistryReflectionCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, decoded[0] as String, null)
            }
            (targetField as Field).set(null, stamp)
            // Returns the stored interceptor function, or null, without calling it.
            return field
        }

    val channel: String = channel
        get() {
            // With flowIndex at 1, entry is 62, which is even, so the main routine runs. Its check
            // value is mixed from the identity hash and it writes an expiry offset of 4973.
            val entry = flowIndex + 61
            flowState = entry % 128
            if (entry % 2 != 0) {
                var stampField = RegistryReflectionCache.lookup(-847116261)
                if (stampField == null) {
                    val nameLength = Color.argb(0, 0, 0, 0) + 19
                    val nameKey = Drawable.resolveOpacity(0, 0).toChar()
                    val nameOffset = TextUtils.indexOf("", "") + 995
                    val seed: Byte = 0
                    val seedCopy: Byte = seed
                    val decoded = arrayOfNulls<Any>(1)
                    decodeString(seed, seedCopy, seedCopy.toInt(), decoded)
                    stampField = RegistryReflectionCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, decoded[0] as String, null)
                }
                val stored = (stampField as Field).get(null) as Array<Any?>?
                throw NullPointerException()
            }
            var stampField = RegistryReflectionCache.lookup(-847116261)
            if (stampField == null) {
                // TextUtils.lastIndexOf on an empty text returns -1, so the slot is 18 - (-1) =
                // 19.
                val nameLength = 18 - TextUtils.lastIndexOf("", '0', 0, 0)
                val nameKey = (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar()
                val nameOffset = 995 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                val seed: Byte = 0
                val seedCopy: Byte = seed
                val decoded = arrayOfNulls<Any>(1)
                decodeString(seed, seedCopy, seedCopy.toInt(), decoded)
                stampField = RegistryReflectionCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, decoded[0] as String, null)
            }
            val stored = (stampField as Field).get(null) as Array<Any?>?
            var now = 0L
            var refreshed: Array<Any?>? = null
            if (stored != null) {
                val expiry = (stored[1] as LongArray)[0]
                now = (RegistryMethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > now) {
                    val created = arrayOfNulls<Any>(2)
                    created[0] = IntArray(1)
                    val expiries = LongArray(1)
                    created[1] = expiries
                    expiries[0] = (stored[1] as LongArray)[0]
                    val hash = System.identityHashCode(this)
                    val inverted = hash.inv()
                    // masked is used twice in the mix below, once alone and once combined with
                    // another constant.
                    val masked = (inverted or 0x31f11bcc).inv()
                    val mixed = 495748031 + ((0xf85ee408.toInt() or inverted).inv() or 0x1a11bc4 or (0xce0ee433.toInt() or inverted).inv() or
                            (0x37f11bff or hash).inv()) * -84 +
                            ((hash or 0xce0ee433.toInt()).inv() or 0x7a11bf7 or masked) * -84 + (0xc80ee400.toInt() or masked) * 84 -
                            845871936
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (created[0] as IntArray)[0] = folded xor (folded shl 5)
                    refreshed = created
                }
            }
            val stamp: Array<Any?> = refreshed ?: run {
                // Unlike the other fallbacks, this one reads flowState and writes flowIndex.
                val fallback = flowState + 99
                flowIndex = fallback % 128
                val loaded = try {
                    val args = arrayOf<Any?>(-845871936)
                    // The masked decodeMask seeds the class name, and table byte 86 seeds the
                    // method name, the reverse of the testHeaderInterceptor fallback.
                    val classKey = (decodeMask and 0x3f4).toShort()
                    val keys = decodeKeys!!
                    val classKeyLow = keys[21]
                    val classKeyHigh = keys[16]
                    val className = arrayOfNulls<Any>(1)
                    decodeStringB(classKey, classKeyLow.toShort(), classKeyHigh.toInt(), className)
                    val owner = Class.forName(className[0] as String)
                    val methodKey = keys[86].toShort()
                    val methodKeyLow = keys[13]
                    val methodKeyHigh = keys[29]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeStringB(methodKey, methodKeyLow.toShort(), methodKeyHigh.toInt(), methodName)
                    owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                now = (loaded[1] as LongArray)[0]
                loaded
            }
            (stamp[1] as LongArray)[0] = now + 4973L
            var targetField = RegistryReflectionCache.lookup(-847116261)
            if (targetField == null) {
                val nameLength = (KeyEvent.getMaxKeyCode() shr 16) + 19
                // -16777216 minus Color.rgb(0, 0, 0), which is -16777216, gives key character 0.
                val nameKey = (-16777216 - Color.rgb(0, 0, 0)).toChar()
                val nameOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 995
                val seed: Byte = 0
                val seedCopy: Byte = seed
                val decoded = arrayOfNulls<Any>(1)
                decodeString(seed, seedCopy, seedCopy.toInt(), decoded)
                targetField = RegistryReflectionCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, decoded[0] as String, null)
            }
            (targetField as Field).set(null, stamp)
            // Returns the constructor value, whatever the refresh did.
            return field
        }

    // Has no backing field: every read runs the shared routine and then calls dfpSessionProvider
    // again, so the result can differ between reads and the provider's exceptions reach the
    // caller.
    val dfpSessionId: String
        get() {
            // Adds 1, so with flowIndex at 1, flowState becomes 2.
            val entry = flowIndex + 1
            flowState = entry % 128
            var stampField = RegistryReflectionCache.lookup(-847116261)
            if (stampField == null) {
                val length = PointF.length(0.0f, 0.0f)
                val nameLength = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 19
                val nameKey = View.MeasureSpec.makeMeasureSpec(0, 0).toChar()
                val nameOffset = View.MeasureSpec.getMode(0) + 995
                val seed: Byte = 0
                val seedCopy: Byte = seed
                val decoded = arrayOfNulls<Any>(1)
                decodeString(seed, seedCopy, seedCopy.toInt(), decoded)
                stampField = RegistryReflectionCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, decoded[0] as String, null)
            }
            val stored = (stampField as Field).get(null) as Array<Any?>?
            var now = 0L
            var refreshed: Array<Any?>? = null
            if (stored != null) {
                // Continuing the trace, check is 2 + 77 = 79, which is odd, so the else branch
                // reads slot 1 and uses the no-argument clock call.
                val check = flowState + 77
                flowIndex = check % 128
                val expiry: Long
                if (check % 2 == 0) {
                    expiry = (stored[0] as LongArray)[0]
                    now = (RegistryMethodTable.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                } else {
                    expiry = (stored[1] as LongArray)[0]
                    now = (RegistryMethodTable.methods[0] as Method).invoke(null) as Long
                }
                if (expiry > now) {
                    val created = arrayOfNulls<Any>(2)
                    created[0] = IntArray(1)
                    val expiries = LongArray(1)
                    created[1] = expiries
                    expiries[0] = (stored[1] as LongArray)[0]
                    // A new Random is created for each read, so the check value is a fresh random
                    // number below 1383291673 and does not depend on this object.
                    val random = Random().nextInt(1383291673)
                    val inverted = random.inv()
                    val mixed = -834594380 + (random or 0x113fd2b3) * -859 +
                            ((random or 0xffedbfef.toInt()).inv() or (0x113fd2b3 or inverted).inv()) * 859 +
                            ((0xd7ad9aef.toInt() or inverted).inv() or 0x28402500) * 859 - 1655287891
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (created[0] as IntArray)[0] = folded xor (folded shl 5)
                    refreshed = created
                }
            }
            val stamp: Array<Any?> = refreshed ?: run {
                val fallback = flowState + 123
                flowIndex = fallback % 128
                val loaded = try {
                    val args = arrayOf<Any?>(-1655287891)
                    val keys = decodeKeys!!
                    val classKeyLow = keys[21]
                    val classKeyHigh = keys[16]
                    val className = arrayOfNulls<Any>(1)
                    // Class-name seed 195 with bytes 21 and 16, the same positions the
                    // apiProductPath fallback uses.
                    decodeStringB(195.toShort(), classKeyLow.toShort(), classKeyHigh.toInt(), className)
                    val owner = Class.forName(className[0] as String)
                    val methodKeyLow = keys[189]
                    val methodKeyHigh = keys[29]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeStringB(92.toShort(), methodKeyLow.toShort(), methodKeyHigh.toInt(), methodName)
                    owner.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (e: Throwable) {
                    val cause = e.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw e
                }
                now = (loaded[1] as LongArray)[0]
                loaded
            }
            (stamp[1] as LongArray)[0] = now + 4954L
            var targetField = RegistryReflectionCache.lookup(-847116261)
            if (targetField == null) {
                val nameLength = KeyEvent.normalizeMetaState(0) + 19
                val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                val nameKey = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
                // A pid fits in 22 bits, so shifting right by 22 gives 0 and the offset stays 995.
                val nameOffset = 995 - (Process.myPid() shr 22)
                val seed: Byte = 0
                val seedCopy: Byte = seed
                val decoded = arrayOfNulls<Any>(1)
                decodeString(seed, seedCopy, seedCopy.toInt(), decoded)
                targetField = RegistryReflectionCache.resolve(nameLength, nameKey, nameOffset, 1764043700, false, decoded[0] as String, null)
            }
            (targetField as Field).set(null, stamp)
            // The provider is invoked only after the state array has been written back, so a
            // failing provider still leaves the refreshed state in place.
            return dfpSessionProvider.invoke()
        }

    /** The application ID that the tenancy context names. */
    val appId: String
        get() = vAppId

    /** Whether the DFP session provider answers with the undefined marker rather than a session ID. */
    val isDfpSessionIdNotDefined: Boolean
        get() = dfpSessionId == UNDEFINED

    // Runs once per construction, after all properties are assigned. It performs the shared
    // routine through ReflectionCache and MethodTable and writes an expiry offset of 4915. Its
    // failures are the checked exceptions that the constructor's @Throws declares.
    init {
        // Integrity counter kept in a reflectively resolved static field
        var counterField = ReflectionCache.find(-847116261)
        // A Color.red(0) of 0 and index calls on empty text give the same 19, 0 and 995 lookup
        // numbers as the getters use.
        if (counterField == null) {
            val lookupLength = Color.red(0) + 19
            val lookupKey = TextUtils.getOffsetBefore("", 0).toChar()
            val lookupOffset = TextUtils.indexOf("", "", 0) + 995
            val zero: Byte = 0
            val decoded = arrayOfNulls<Any>(1)
            decodeString(zero, zero, zero.toInt(), decoded)
            counterField = ReflectionCache.resolve(
                lookupLength, lookupKey, lookupOffset, 1764043700, false, decoded[0] as String, null
            )
        }
        // Null here means no state array has been stored yet; the fallback then creates one.
        val stored = (counterField as Field).get(null) as Array<Any?>?
        var reused: Array<Any?>? = null
        var timestamp = 0L
        if (stored != null) {
            val storedTime = (stored[1] as LongArray)[0]
            timestamp = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (storedTime > timestamp) {
                val fresh = arrayOfNulls<Any>(2)
                fresh[0] = IntArray(1)
                val times = LongArray(1)
                fresh[1] = times
                times[0] = (stored[1] as LongArray)[0]
                // The check value is mixed from the process uid, so every instance created in one
                // process stores the same check value.
                val uidMask = (Process.myUid() or 0x29528725).inv()
                val mixed = (0x29400721 or uidMask) * -196 - 1066554889 + (0x128004 or uidMask) * 196 + 276447064
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                reused = fresh
            }
        }
        // Reused state when the stored expiry was still ahead, otherwise a fresh array from the
        // reflective call.
        val state: Array<Any?> = if (reused != null) {
            reused
        } else {
            val created = try {
                val args = arrayOf<Any?>(276447064)
                // The class name is decoded with decodeChars and interned before Class.forName,
                // unlike the getters, which use decodeName or decodeStringB.
                val classKey = (10 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toByte()
                val classLength = 49 - View.resolveSizeAndState(0, 0, 0)
                val className = arrayOfNulls<Any>(1)
                decodeChars(classKey, classLength, "", className)
                val holder = Class.forName((className[0] as String).intern())
                // The method name comes from nameTable bytes 86, 13 and 29, which the companion
                // fills during class initialisation.
                val table = nameTable!!
                val methodName = arrayOfNulls<Any>(1)
                decodeStringB(table[86].toShort(), table[13].toShort(), table[29].toInt(), methodName)
                holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
                    .invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                val cause = e.cause
                if (cause != null) {
                    throw cause
                }
                throw e
            }
            // As in the getters, the fallback array's own expiry becomes the reference for the new
            // expiry.
            timestamp = (created[1] as LongArray)[0]
            created
        }
        (state[1] as LongArray)[0] = timestamp + 4915L
        // The field is looked up again for the write, with its own fallback resolution.
        var storeField = ReflectionCache.find(-847116261)
        if (storeField == null) {
            val lookupLength = TextUtils.indexOf("", '0', 0, 0) + 20
            val maxVolume = AudioTrack.getMaxVolume()
            // getMaxVolume is positive, so the sign term is 1 and the key is character 0.
            val lookupKey = (1 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1)).toChar()
            val uptime = SystemClock.uptimeMillis()
            // Positive uptime gives 1 + 994 = 995, matching the other lookups.
            val lookupOffset = (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 994
            val zero: Byte = 0
            val decoded = arrayOfNulls<Any>(1)
            decodeString(zero, zero, zero.toInt(), decoded)
            storeField = ReflectionCache.resolve(
                lookupLength, lookupKey, lookupOffset, 1764043700, false, decoded[0] as String, null
            )
        }
        (storeField as Field).set(null, state)
    }

    /**
     * Holds five string values. Each componentN accessor returns one of them and, as a side effect,
     * refreshes a two-slot state array kept in a static field that every accessor reads and writes
     * under the same registry key -847116261.
     */
    // Each accessor refreshes the shared timed state held in a registry field before returning its value.
    fun component2(): String {
        // Uses FieldRegistry and ClockMethods with the shared key, so it refreshes the same state
        // as the getters, assuming the registries resolve the key to the same field. The check
        // value is mixed from the identity hash and the expiry offset is 4880; the function
        // returns the current appVersion.
        var stateField = FieldRegistry.find(-847116261)
        if (stateField == null) {
            val lookupSize = 19 - TextUtils.indexOf("", "")
            val lookupKey = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
            // complexToFloat(0) is 0.0, so the sign term is 0 and the offset is 995.
            val complexToFloat = TypedValue.complexToFloat(0)
            val lookupOffset = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 995
            val zero = 0.toByte()
            val zeroCopy = zero
            val nameOut = arrayOfNulls<Any>(1)
            decodeName(zero, zeroCopy, zeroCopy.toInt(), nameOut)
            stateField = FieldRegistry.resolve(lookupSize, lookupKey, lookupOffset, 1764043700, false, nameOut[0] as String, null)
        }
        val current = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (current != null) {
            // Uses the third counter pair. With opaqueState at 0, opaqueStateNext becomes 9.
            val counter = opaqueState + 9
            opaqueStateNext = counter % 128
            val expiry = (current[1] as LongArray)[0]
            now = (ClockMethods.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                state = arrayOfNulls<Any>(2)
                state[0] = IntArray(1)
                val times = LongArray(1)
                state[1] = times
                val previousExpiry = (current[1] as LongArray)[0]
                times[0] = previousExpiry
                val identityHash = System.identityHashCode(this)
                val mixed = ((0xf10ddf99.toInt() or identityHash).inv() or 0x2452373b) * 262 + 25748839 +
                        ((identityHash.inv() or 0xf10ddf99.toInt()).inv() or 0x2452373b) * 262 - 1043787318
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[0] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        if (state == null) {
            state = try {
                val args = arrayOf<Any?>(-1043787318)
                // decodeTable is a non-null val, so no null assertion is needed here, unlike the
                // byte tables the getters read.
                val table = decodeTable
                val classKey = table[86].toShort()
                val classArg = table[21]
                val classArgSecond = table[147]
                val classNameOut = arrayOfNulls<Any>(1)
                // The short seed comes from table byte 86; the two Byte arguments are bytes 21 and
                // 147.
                decodeString(classKey, classArg, classArgSecond, classNameOut)
                val providerClass = Class.forName(classNameOut[0] as String)
                val methodArg = table[86]
                val methodArgSecond = table[29]
                val methodNameOut = arrayOfNulls<Any>(1)
                // The method name uses seed 39 with bytes 86 and 29.
                decodeString(39.toShort(), methodArg, methodArgSecond, methodNameOut)
                providerClass.getMethod(methodNameOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            now = (state[1] as LongArray)[0]
        }
        // Expiry is pushed 4880 past the reference value.
        val expiry = now + 4880L
        (state[1] as LongArray)[0] = expiry
        var storeField = FieldRegistry.find(-847116261)
        if (storeField == null) {
            val lookupSize = 19 - KeyEvent.getDeadChar(0, 0)
            val lookupKey = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
            val lookupOffset = ExpandableListView.getPackedPositionType(0L) + 995
            val zero = 0.toByte()
            val zeroCopy = zero
            val nameOut = arrayOfNulls<Any>(1)
            decodeName(zero, zeroCopy, zeroCopy.toInt(), nameOut)
            storeField = FieldRegistry.resolve(lookupSize, lookupKey, lookupOffset, 1764043700, false, nameOut[0] as String, null)
        }
        (storeField as Field).set(null, state)
        // appVersion is read after the state write, so a concurrent assignment made between the
        // refresh and this read is what gets returned.
        val appVersion = this.appVersion
        val counter = opaqueStateNext + 57
        opaqueState = counter % 128
        return appVersion
    }

    fun component3(): String {
        var stateField = FieldRegistry.find(-847116261)
        if (stateField == null) {
            val lookupSize = 19 - (ViewConfiguration.getKeyRepeatTimeout() shr 16)
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            // The zoom-controls timeout is positive, so the sign term is 1 and the key is
            // character 0.
            val lookupKey = ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) - 1).toChar()
            val lookupOffset = (ViewConfiguration.getEdgeSlop() shr 16) + 995
            val zero = 0.toByte()
            val zeroCopy = zero
            val nameOut = arrayOfNulls<Any>(1)
            decodeName(zero, zeroCopy, zeroCopy.toInt(), nameOut)
            stateField = FieldRegistry.resolve(lookupSize, lookupKey, lookupOffset, 1764043700, false, nameOut[0] as String, null)
        }
        val current = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (current != null) {
            // With opaqueState at 0, counter is 9, which is odd, so the else branch uses the
            // no-argument clock call.
            val counter = opaqueState + 9
            opaqueStateNext = counter % 128
            val stillValid: Boolean
            if (counter % 2 == 0) {
                val expiry = (current[1] as LongArray)[0]
                now = (ClockMethods.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                stillValid = expiry > now
            } else {
                val expiry = (current[1] as LongArray)[0]
                now = (ClockMethods.methods[0] as Method).invoke(null) as Long
                stillValid = expiry > now
            }
            if (stillValid) {
                state = arrayOfNulls<Any>(2)
                state[0] = IntArray(1)
                val times = LongArray(1)
                state[1] = times
                val previousExpiry = (current[1] as LongArray)[0]
                times[0] = previousExpiry
                val identityHash = System.identityHashCode(this)
                // Identity-hash mix with its own constants, closed by 494860760, the same number
                // passed to the fallback call below.
                val mixed = 592507751 + (identityHash.inv() or 0xfd6df7bf.toInt()).inv() * -116 +
                        (0x3d257335 or identityHash) * 116 +
                        ((identityHash or 0x3933b71).inv() or 0x3c244004) * 116 + 494860760
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[0] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        if (state == null) {
            // Steps opaqueStateNext, not opaqueState, so the pair is not advanced past where the
            // entry step left it.
            val counter = opaqueState + 31
            opaqueStateNext = counter % 128
            state = try {
                val args = arrayOf<Any?>(494860760)
                val table = decodeTable
                val classArg = table[21]
                val classNameOut = arrayOfNulls<Any>(1)
                // The same table byte is passed as both Byte arguments.
                decodeString(39.toShort(), classArg, classArg, classNameOut)
                val providerClass = Class.forName(classNameOut[0] as String)
                val methodArg = table[189]
                val methodArgSecond = table[29]
                val methodNameOut = arrayOfNulls<Any>(1)
                decodeString(92.toShort(), methodArg, methodArgSecond, methodNameOut)
                providerClass.getMethod(methodNameOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            now = (state[1] as LongArray)[0]
        }
        // Expiry is pushed 5046 past the reference value; the function returns vAppId.
        val expiry = now + 5046L
        (state[1] as LongArray)[0] = expiry
        var storeField = FieldRegistry.find(-847116261)
        if (storeField == null) {
            val lookupSize = (ViewConfiguration.getScrollBarSize() shr 8) + 19
            val lookupKey = Color.red(0).toChar()
            val lookupOffset = View.resolveSizeAndState(0, 0, 0) + 995
            val zero = 0.toByte()
            val zeroCopy = zero
            val nameOut = arrayOfNulls<Any>(1)
            decodeName(zero, zeroCopy, zeroCopy.toInt(), nameOut)
            storeField = FieldRegistry.resolve(lookupSize, lookupKey, lookupOffset, 1764043700, false, nameOut[0] as String, null)
        }
        (storeField as Field).set(null, state)
        return vAppId
    }

    fun component4(): String {
        var stateField = FieldRegistry.find(-847116261)
        if (stateField == null) {
            val scrollFriction = ViewConfiguration.getScrollFriction()
            // Scroll friction is positive, so the size is 20 - 1 = 19.
            val lookupSize = 20 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
            // TextUtils.indexOf on an empty text returns -1, so the key is character 0.
            val lookupKey = (TextUtils.indexOf("", '0', 0, 0) + 1).toChar()
            val lookupOffset = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 995
            val zero = 0.toByte()
            val zeroCopy = zero
            val nameOut = arrayOfNulls<Any>(1)
            decodeName(zero, zeroCopy, zeroCopy.toInt(), nameOut)
            stateField = FieldRegistry.resolve(lookupSize, lookupKey, lookupOffset, 1764043700, false, nameOut[0] as String, null)
        }
        val current = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (current != null) {
            // With opaqueState at 0, counter is 29, which is odd, so the else branch uses the
            // no-argument clock call.
            val counter = opaqueState + 29
            opaqueStateNext = counter % 128
            val stillValid: Boolean
            if (counter % 2 == 0) {
                val expiry = (current[1] as LongArray)[0]
                now = (ClockMethods.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                stillValid = expiry > now
            } else {
                val expiry = (current[1] as LongArray)[0]
                now = (ClockMethods.methods[0] as Method).invoke(null) as Long
                stillValid = expiry > now
            }
            if (stillValid) {
                state = arrayOfNulls<Any>(2)
                state[0] = IntArray(1)
                val times = LongArray(1)
                state[1] = times
                val previousExpiry = (current[1] as LongArray)[0]
                times[0] = previousExpiry
                // elapsedRealtime is truncated to an Int and inverted before mixing, so the check
                // value changes with uptime.
                val invertedClock = SystemClock.elapsedRealtime().toInt().inv()
                val mixed = 252263332 + ((0xdf4236d7.toInt() or invertedClock).inv() or 0xe72b9164.toInt()) * -933 +
                        ((invertedClock or 0xe72b9164.toInt()).inv() or 0x18402693) * 933 + 567993567
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[0] as IntArray)[0] = folded xor (folded shl 5)
            }
        }
        if (state == null) {
            state = try {
                // This int argument is fixed and passed to the reflectively found static method
                // unchanged.
                val args = arrayOf<Any?>(-682255093)
                val table = decodeTable
                val classArg = table[21]
                val classArgSecond = table[13]
                val classNameOut = arrayOfNulls<Any>(1)
                decodeString(92.toShort(), classArg, classArgSecond, classNameOut)
                val providerClass = Class.forName(classNameOut[0] as String)
                val methodKey = (decodeSeed and 0x3f4).toShort()
                val methodArg = table[16]
                val methodArgSecond = table[29]
                val methodNameOut = arrayOfNulls<Any>(1)
                decodeString(methodKey, methodArg, methodArgSecond, methodNameOut)
                providerClass.getMethod(methodNameOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            now = (state[1] as LongArray)[0]
            // The counter pair advances only when the fallback call succeeds.
            val counter = opaqueStateNext + 23
            opaqueState = counter % 128
        }
        // Expiry is pushed 4928 past the reference value; the function returns externalAppId.
        val expiry = now + 4928L
        (state[1] as LongArray)[0] = expiry
        var storeField = FieldRegistry.find(-847116261)
        if (storeField == null) {
            val lookupSize = 19 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
            val lookupKey = KeyEvent.getDeadChar(0, 0).toChar()
            val lookupOffset = 995 - (ViewConfiguration.getJumpTapTimeout() shr 16)
            val zero = 0.toByte()
            val zeroCopy = zero
            val nameOut = arrayOfNulls<Any>(1)
            decodeName(zero, zeroCopy, zeroCopy.toInt(), nameOut)
            storeField = FieldRegistry.resolve(lookupSize, lookupKey, lookupOffset, 1764043700, false, nameOut[0] as String, null)
        }
        (storeField as Field).set(null, state)
        return externalAppId
    }

    fun component5(): String {
        var stateField = FieldRegistry.find(-847116261)
        if (stateField == null) {
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            // elapsedRealtimeNanos is positive while the device runs, so the size is 1 + 18 = 19.
            val lookupSize = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 18
            val lookupKey = KeyEvent.getDeadChar(0, 0).toChar()
            val lookupOffset = 995 - (ViewConfiguration.getMaximumFlingVelocity() shr 16)
            val zero = 0.toByte()
            val zeroCopy = zero
            val nameOut = arrayOfNulls<Any>(1)
            decodeName(zero, zeroCopy, zeroCopy.toInt(), nameOut)
            stateField = FieldRegistry.resolve(lookupSize, lookupKey, lookupOffset, 1764043700, false, nameOut[0] as String, null)
        }
        val current = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        var state: Array<Any?>? = null
        if (current != null) {
            val expiry = (current[1] as LongArray)[0]
            now = (ClockMethods.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                state = arrayOfNulls<Any>(2)
                state[0] = IntArray(1)
                val times = LongArray(1)
                state[1] = times
                val previousExpiry = (current[1] as LongArray)[0]
                times[0] = previousExpiry
                val identityHash = System.identityHashCode(this)
                val invertedHash = identityHash.inv()
                val mixed = -1548463317 +
                        ((0xef796bbf.toInt() or identityHash).inv() or (0x290ba383 or invertedHash).inv()) * -1808 +
                        ((0xfffd7fff.toInt() or identityHash).inv() or (invertedHash or 0x398fb7c3).inv()) * 904 +
                        ((identityHash or 0xd6f45c7c.toInt()).inv() or 0x10841440 or (0x10869440 or invertedHash).inv()) * 904 +
                        1742932972
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[0] as IntArray)[0] = folded xor (folded shl 5)
                // Advanced only on the reuse path, from opaqueStateNext into opaqueState.
                val counter = opaqueStateNext + 37
                opaqueState = counter % 128
            }
        }
        if (state == null) {
            // Fallback path step: opaqueState plus 93, stored into opaqueStateNext.
            val counter = opaqueState + 93
            opaqueStateNext = counter % 128
            state = try {
                val args = arrayOf<Any?>(1742932972)
                // The masked decodeSeed seeds the class name, and table byte 86 seeds the method
                // name.
                val classKey = (decodeSeed and 0x3f4).toShort()
                val table = decodeTable
                val classArg = table[21]
                val classArgSecond = table[16]
                val classNameOut = arrayOfNulls<Any>(1)
                decodeString(classKey, classArg, classArgSecond, classNameOut)
                val providerClass = Class.forName(classNameOut[0] as String)
                val methodKey = table[86].toShort()
                val methodArg = table[13]
                val methodArgSecond = table[29]
                val methodNameOut = arrayOfNulls<Any>(1)
                decodeString(methodKey, methodArg, methodArgSecond, methodNameOut)
                providerClass.getMethod(methodNameOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            now = (state[1] as LongArray)[0]
        }
        // Expiry is pushed 4956 past the reference value.
        val expiry = now + 4956L
        (state[1] as LongArray)[0] = expiry
        var storeField = FieldRegistry.find(-847116261)
        if (storeField == null) {
            // getThreadPriority returns a value from -20 to 19, so adding 20 gives 0 to 39, and
            // shifting right by 6 gives 0. The size is therefore 19.
            val lookupSize = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 19
            val lookupKey = (ViewConfiguration.getMinimumFlingVelocity() shr 16).toChar()
            val lookupOffset = 995 - (android.os.Process.myTid() shr 22)
            val zero = 0.toByte()
            val zeroCopy = zero
            val nameOut = arrayOfNulls<Any>(1)
            decodeName(zero, zeroCopy, zeroCopy.toInt(), nameOut)
            storeField = FieldRegistry.resolve(lookupSize, lookupKey, lookupOffset, 1764043700, false, nameOut[0] as String, null)
        }
        (storeField as Field).set(null, state)
        // Read after the write-back; the final counter step does not affect the returned package
        // name.
        val packageName = this.packageName
        val counter = opaqueState + 13
        opaqueStateNext = counter % 128
        return packageName
    }

    fun component6(): String {
        // With opaqueState at 0, counter is 61, which is odd, so the else branch below looks up
        // and reads the field.
        val counter = opaqueState + 61
        opaqueStateNext = counter % 128
        var now = 0L
        var state: Array<Any?>? = null
        var nextCounter = 0
        val current: Array<Any?>?
        if (counter % 2 == 0) {
            var stateField = FieldRegistry.find(-847116261)
            if (stateField == null) {
                val lookupSize = 18 - MotionEvent.axisFromString("")
                val lookupKey = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
                val lookupOffset = 995 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                val zero = 0.toByte()
                val zeroCopy = zero
                val nameOut = arrayOfNulls<Any>(1)
                decodeName(zero, zeroCopy, zeroCopy.toInt(), nameOut)
                stateField = FieldRegistry.resolve(lookupSize, lookupKey, lookupOffset, 1764043700, false, nameOut[0] as String, null)
            }
            current = (stateField as Field).get(null) as Array<Any?>?
            val trap = 82 / 0
        } else {
            var stateField = FieldRegistry.find(-847116261)
            if (stateField == null) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // elapsedRealtime is positive while the device runs, so the size is 19. The
                // positive zoom timeout makes the offset 1 + 994 = 995.
                val lookupSize = (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 18
                val lookupKey = KeyEvent.normalizeMetaState(0).toChar()
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val lookupOffset = (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 994
                val zero = 0.toByte()
                val zeroCopy = zero
                val nameOut = arrayOfNulls<Any>(1)
                decodeName(zero, zeroCopy, zeroCopy.toInt(), nameOut)
                stateField = FieldRegistry.resolve(lookupSize, lookupKey, lookupOffset, 1764043700, false, nameOut[0] as String, null)
            }
            current = (stateField as Field).get(null) as Array<Any?>?
        }
        if (current != null) {
            val expiry = (current[1] as LongArray)[0]
            now = (ClockMethods.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                state = arrayOfNulls<Any>(2)
                state[0] = IntArray(1)
                val times = LongArray(1)
                state[1] = times
                val previousExpiry = (current[1] as LongArray)[0]
                times[0] = previousExpiry
                val identityHash = System.identityHashCode(this)
                val mixed = -321580535 + ((identityHash.inv() or 0x269d3b1).inv() or 0x39940844) * 446 +
                        ((identityHash or 0x3bfddbf5).inv() or 0x2680331) * 446 + 1136156967
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (state[0] as IntArray)[0] = folded xor (folded shl 5)
                // Holds the next counter value until the single assignment after both paths,
                // instead of writing it at once.
                nextCounter = opaqueState + 75
            }
        }
        if (state == null) {
            state = try {
                val args = arrayOf<Any?>(-204342609)
                val table = decodeTable
                val classArg = table[21]
                val classArgSecond = table[16]
                val classNameOut = arrayOfNulls<Any>(1)
                decodeString(195.toShort(), classArg, classArgSecond, classNameOut)
                val providerClass = Class.forName(classNameOut[0] as String)
                val methodArg = table[189]
                val methodArgSecond = table[29]
                val methodNameOut = arrayOfNulls<Any>(1)
                decodeString(92.toShort(), methodArg, methodArgSecond, methodNameOut)
                providerClass.getMethod(methodNameOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                    throw cause
                }
                throw error
            }
            now = (state[1] as LongArray)[0]
            // The fallback path records a different step, 93, in the same variable.
            nextCounter = opaqueState + 93
        }
        // Every path reaching this line has set nextCounter, either through the reuse branch or
        // the fallback. The stored value is therefore opaqueState plus 75 or plus 93, reduced
        // modulo 128.
        opaqueStateNext = nextCounter % 128
        (state[1] as LongArray)[0] = now + 4866L
        var storeField = FieldRegistry.find(-847116261)
        if (storeField == null) {
            val lookupSize = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 19
            val lookupKey = Color.alpha(0).toChar()
            val lookupOffset = 995 - TextUtils.indexOf("", "", 0, 0)
            val zero = 0.toByte()
            val zeroCopy = zero
            val nameOut = arrayOfNulls<Any>(1)
            decodeName(zero, zeroCopy, zeroCopy.toInt(), nameOut)
            storeField = FieldRegistry.resolve(lookupSize, lookupKey, lookupOffset, 1764043700, false, nameOut[0] as String, null)
        }
        (storeField as Field).set(null, state)
        // Returns sbox after the expiry, pushed 4866 past the reference value, has been written
        // back.
        return sbox
    }

    // Uses the 31-multiplier scheme over all nineteen constructor values in declaration order,
    // with nullable ones contributing 0. Seven of these reads go through the custom getters, so
    // each call runs the timed-state routine seven times and can throw whatever those routines
    // throw.
    override fun hashCode(): Int {
        var result = baseUrl.hashCode()
        result = 31 * result + appVersion.hashCode()
        result = 31 * result + vAppId.hashCode()
        result = 31 * result + externalAppId.hashCode()
        result = 31 * result + packageName.hashCode()
        result = 31 * result + sbox.hashCode()
        result = 31 * result + keyAgreementJson.hashCode()
        result = 31 * result + keyAuthenticityJson.hashCode()
        result = 31 * result + softwareId.hashCode()
        result = 31 * result + softwareVersion.hashCode()
        result = 31 * result + productCode.hashCode()
        result = 31 * result + apiProductPath.hashCode()
        result = 31 * result + apiAuthPath.hashCode()
        result = 31 * result + correlationId.hashCode()
        // Function values hash by their own hashCode. For an ordinary lambda that is the identity
        // hash, so equal-behaving lambdas usually hash differently.
        result = 31 * result + dfpSessionProvider.hashCode()
        result = 31 * result + cryptoClientId.hashCode()
        result = 31 * result + (contextPath?.hashCode() ?: 0)
        result = 31 * result + (testHeaderInterceptor?.hashCode() ?: 0)
        result = 31 * result + channel.hashCode()
        return result
    }

    // Compares the same nineteen values as hashCode, in the same order, and returns at the first
    // difference. The getters on both objects therefore run only up to the first mismatching
    // property.
    override fun equals ( other: Any? ) : Boolean {
        if ( this === other ) {
            return true
        }
        if ( other !is EnvironmentConfiguration ) {
            return false
        }
        if ( this.baseUrl != other.baseUrl ) {
            return false
        }
        if ( this.appVersion != other.appVersion ) {
            return false
        }
        if ( this.vAppId != other.vAppId ) {
            return false
        }
        if ( this.externalAppId != other.externalAppId ) {
            return false
        }
        if ( this.packageName != other.packageName ) {
            return false
        }
        if ( this.sbox != other.sbox ) {
            return false
        }
        if ( this.keyAgreementJson != other.keyAgreementJson ) {
            return false
        }
        if ( this.keyAuthenticityJson != other.keyAuthenticityJson ) {
            return false
        }
        if ( this.softwareId != other.softwareId ) {
            return false
        }
        if ( this.softwareVersion != other.softwareVersion ) {
            return false
        }
        if ( this.productCode != other.productCode ) {
            return false
        }
        if ( this.apiProductPath != other.apiProductPath ) {
            return false
        }
        if ( this.apiAuthPath != other.apiAuthPath ) {
            return false
        }
        if ( this.correlationId != other.correlationId ) {
            return false
        }
        // Functions compare with their own equals, which for lambdas is identity. Two
        // configurations built from separate but identical lambdas are therefore unequal.
        if ( this.dfpSessionProvider != other.dfpSessionProvider ) {
            return false
        }
        if ( this.cryptoClientId != other.cryptoClientId ) {
            return false
        }
        if ( this.contextPath != other.contextPath ) {
            return false
        }
        if ( this.testHeaderInterceptor != other.testHeaderInterceptor ) {
            return false
        }
        if ( this.channel != other.channel ) {
            return false
        }
        return true
    }

    companion object {
        /**
         * Byte and char tables, keys and offsets read by the decode helpers and the reflective
         * fallbacks. Entries with an initial value are set again by the init block below.
         */
        private var encodedTable: ByteArray? = null
        private const val encodedTableKey: Int = 0
        private var secondaryTable: ByteArray? = null
        private var nameTable: ByteArray? = null
        private val bootSeed: Int
        private const val bootOffset: Int = 0
        private var decodeOffsetA: Int = 0
        private var decodeStep: Int = 0
        private var decodeOffsetC: Int = 0
        private var decodeCounter: Int = 0
        private var charBufferA: CharArray? = null
        private var charKey: Char = '\u0000'
        private var charBufferB: CharArray? = null
        private val encodedBytes: ByteArray? = null
        private val decodeSeed: Int
        /**
         * Counter pair stepped by the softwareVersion, productCode, apiProductPath and apiAuthPath
         * getters. Each step adds a constant and keeps the result in 0..127 with a remainder by
         * 128.
         */
        private var branchIndex = 0
        private var branchState = 0
        private var cipherChars: CharArray? = null
        private var cipherKeyChars: CharArray? = null
        private val decodeKeys: ByteArray? = null
        private val decodeMask: Int
        /**
         * Counter pair stepped by the contextPath, testHeaderInterceptor, channel and dfpSessionId
         * getters.
         */
        private var flowState = 0
        private var flowIndex = 0
        private var primaryCharTable: CharArray? = null
        private var secondaryCharTable: CharArray? = null
        /**
         * Non-null byte table read by the componentN fallbacks, assigned once in the init block.
         */
        private val decodeTable: ByteArray
        /**
         * Counter pair stepped by component2 to component6; opaqueState starts at 0 and
         * opaqueStateNext at 1.
         */
        private var opaqueState = 0
        private var opaqueStateNext = 0
        private var primaryChars: CharArray? = null
        private var secondaryChars: CharArray? = null

        /**
         * Runs once when the class is initialised, before any constructor default or init block
         * can read these tables. The vals without initialisers must be assigned here exactly once.
         */
        init {
            bootSeed = 0
            // The tables are filled in the order nameTable, secondaryTable, encodedTable,
            // interleaved with the offset settings.
            init2()
            decodeOffsetA = 0
            decodeStep = 1
            init1()
            init0()
            decodeOffsetC = 0
            decodeCounter = 1
            charBufferA = CharArray(0)
            // Fixed character key kept alongside the two char buffers.
            charKey = '\u1a38'
            charBufferB = CharArray(0)
            // The encoded data is hidden: the tables and seeds that the pieces read stay empty.
            decodeSeed = 0
            decodeMask = 0
            decodeTable = byteArrayOf()
            // The getters' counter pairs start like the pairs above: the one that their parity
            // checks read first starts at 1.
            branchState = 1
            flowIndex = 1
            opaqueStateNext = 1
        }

        // The encoded data is hidden: the table is left empty.
        private fun init0() {
            encodedTable = byteArrayOf()
        }

        // The encoded data is hidden: the table is left empty.
        private fun init1() {
            secondaryTable = byteArrayOf()
        }

        // The encoded data is hidden: the table is left empty.
        private fun init2() {
            nameTable = byteArrayOf()
        }

        // The encoded data is hidden: nothing is decoded, and the text comes out empty.
        private fun decodeText(flag: Boolean, key: String?, data: IntArray, out: Array<Any?>) {
            out[0] = ""
        }

        // The encoded data is hidden: nothing is decoded, and the text comes out empty.
        private fun decodeChars(key: Byte, length: Int, data: String?, out: Array<Any?>) {
            out[0] = ""
        }

        // The encoded data is hidden: nothing is decoded, and the text comes out empty.
        private fun decodeString(seed: Byte, key: Byte, offset: Int, out: Array<Any?>) {
            out[0] = ""
        }

        // The encoded data is hidden: nothing is decoded, and the text comes out empty.
        private fun decodeString(seed: Short, key: Byte, salt: Byte, out: Array<Any?>) {
            out[0] = ""
        }

        // The encoded data is hidden: nothing is decoded, and the text comes out empty.
        private fun decodeStringB(seed: Short, key: Short, offset: Int, out: Array<Any?>) {
            out[0] = ""
        }

        // The encoded data is hidden: nothing is decoded, and the text comes out empty.
        private fun decodeKey(seed: Byte, key: Byte, offset: Int, out: Array<Any?>) {
            out[0] = ""
        }

        // The encoded data is hidden: nothing is decoded, and the text comes out empty.
        private fun decodeName(seed: Short, key: Byte, salt: Byte, out: Array<Any?>) {
            out[0] = ""
        }

        // The encoded data is hidden: nothing is decoded, and the text comes out empty.
        private fun decodeName(seed: Byte, key: Byte, offset: Int, out: Array<Any?>) {
            out[0] = ""
        }
    }
}
