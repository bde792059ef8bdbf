/*
 * Holds a Headers value, a Content value and an Int code, and exposes them through getters,
 * destructuring functions, copy, toString, hashCode and equals. Before any of these members
 * returns, it runs the same routine on one static field found through ReflectionCache under the id
 * -847116261. The routine reads a two-slot array made of an IntArray seed and a LongArray stamp.
 * It either rebuilds that array locally or asks a reflectively named static method for a new one,
 * then advances the stamp by a member-specific step and writes the array back. The companion
 * object supplies the byte tables, counters and cipher table that the name decoders and counters
 * read.
 */
package com.pelvinex.mobileFoundation.dataProvider.offline

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.media.AudioTrack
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
import com.guard.runtime.CipherState
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import com.pelvinex.mobileFoundation.dataProvider.Content
import com.pelvinex.mobileFoundation.dataProvider.Headers
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * The constructor parameters become private read-only properties, and no setter exists. A changed
 * value therefore needs copy or copy$default, which build a new instance and so run this init
 * routine again.
 */
class OfflineResponse(headers: Headers, content: Content, code: Int) {
  // Every member refreshes the shared expiry state before doing its own work.
  init {
    // The field name is decoded and resolve is called only when find returns null. A cached lookup
    // skips the decoders entirely.
    var stateField = ReflectionCache.find(-847116261)
    if (stateField == null) {
      // offset, key and length come from platform calls. They are passed unchanged to
      // ReflectionCache.resolve together with the fixed id 1764043700, false, the decoded name and
      // a null parameter list.
      val offset = TextUtils.getOffsetBefore("", 0) + 19
      val key = Drawable.resolveOpacity(0, 0).toChar()
      val length = (ViewConfiguration.getTapTimeout() shr 16) + 995
      // The decoder's start value is one less than the second byte of fieldNameData, so that table
      // must hold at least two bytes when this runs. The same byte is then used as start, offset
      // and length for decodeFieldName.
      val nameStart = (fieldNameData!![1] - 1).toByte()
      val fieldName = arrayOfNulls<Any>(1)
      decodeFieldName(nameStart.toInt(), nameStart.toShort(), nameStart.toInt(), fieldName)
      stateField = ReflectionCache.resolve(offset, key, length, 1764043700, false, fieldName[0] as String, null)
    }
    // A null array means no state has been stored in the field yet. The local rebuild is then
    // skipped, and the reflective fallback below supplies the first state.
    val current = (stateField as Field).get(null) as Array<Any?>?
    var now = 0L
    var state: Array<Any?>? = null
    if (current != null) {
      // Slot 1 of the stored array is a LongArray whose first element is the stamp. It is compared
      // with the Long returned by invoking MethodTable.methods[0] with no arguments. Only a stamp
      // strictly greater than that value lets the state be rebuilt locally.
      val expiry = (current[1] as LongArray)[0]
      now = (MethodTable.methods[0] as Method).invoke(null) as Long
      if (expiry > now) {
        // The replacement array gets a fresh IntArray seed and a fresh LongArray that copies the
        // old stamp. The arrays previously stored in the field are not mutated on this path.
        val next = arrayOfNulls<Any>(2)
        val seed = IntArray(1)
        next[0] = seed
        val stamp = LongArray(1)
        next[1] = stamp
        stamp[0] = (current[1] as LongArray)[0]
        // The seed input mixes the code argument with fixed masks, multipliers and offsets. Int
        // arithmetic wraps on overflow, so every code value, including negative ones, yields some
        // Int.
        val mixed = (0xc00bb16c.toInt() or code.inv()).inv()
        val value = (0xc009a120.toInt() or mixed or (0x3ff44e93 or code).inv()) * -338 - 968297469 +
            (mixed or (0xfffdefb3.toInt() or code).inv()) * 338 - 1372225851
        // Three xorshift steps scramble the mixed value: left 13, unsigned right 17, then left 5.
        // For an input of 1 they give 8193, then 8193 again, then 270369, which becomes the seed.
        val shifted = (value shl 13) xor value
        val folded = shifted xor (shifted ushr 17)
        seed[0] = folded xor (folded shl 5)
        state = next
      }
    }
    // The fallback runs when the field held nothing or its stamp had not passed the current value.
    // A class name is decoded through decodeString and a method name through decodeMemberName.
    // That class's public static method taking one Int is then called with -1372225851, the same
    // constant the inline formula above ends with, and its result is cast to the state array.
    if (state == null) {
      state = try {
        val args = arrayOf<Any?>(-1372225851)
        val classKey = (82 - View.MeasureSpec.makeMeasureSpec(0, 0)).toByte()
        val elapsed = SystemClock.elapsedRealtime()
        val classLength = (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 68
        val className = arrayOfNulls<Any>(1)
        decodeString(classKey, classLength, "", className)
        // The decoded class name is interned before Class.forName. A ClassNotFoundException or
        // NoSuchMethodException thrown below has no cause, so the catch block rethrows it
        // unchanged.
        val holder = Class.forName((className[0] as String).intern())
        val data = memberNameData!!
        val methodName = arrayOfNulls<Any>(1)
        decodeMemberName(data[86].toShort(), data[76], data[189].toInt(), methodName)
        holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
      } catch (error: Throwable) {
        val cause = error.cause
        if (cause != null) {
          throw cause
        }
        throw error
      }
      // After the fallback, now is read from the new state's own stamp. The advance below is
      // therefore relative to that stamp, not to the value MethodTable returned.
      now = (state[1] as LongArray)[0]
    }
    (state[1] as LongArray)[0] = now + 4859L
    // At this point the stamp holds now plus 4859, so now = 1000 gives 5859. The field is looked
    // up again instead of reusing stateField. Writing the array back makes the next member compare
    // against the advanced stamp.
    var storeField = ReflectionCache.find(-847116261)
    if (storeField == null) {
      val offset = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 19
      val key = TextUtils.indexOf("", "").toChar()
      val length = 995 - KeyEvent.keyCodeFromString("")
      val nameStart = (fieldNameData!![1] - 1).toByte()
      val fieldName = arrayOfNulls<Any>(1)
      decodeFieldName(nameStart.toInt(), nameStart.toShort(), nameStart.toInt(), fieldName)
      storeField = ReflectionCache.resolve(offset, key, length, 1764043700, false, fieldName[0] as String, null)
    }
    (storeField as Field).set(null, state)
  }

  /**
   * These property initialisers are declared after the init block, so they are assigned only once
   * the state routine above has finished. The init block must not read them.
   */
  private val headers: Headers = headers
  /**
   * Returned by getContent and component2, and compared in equals.
   */
  private val content: Content = content
  /**
   * Returned by getCode and component3. Code is also the seed input for copy and copy$default, and
   * it is the last term of hashCode.
   */
  private val code: Int = code

  /**
   * Runs the routine with a stamp step of 4959 and returns the stored headers. The local seed
   * input is System.identityHashCode(this), so two instances with equal values usually feed
   * different seeds.
   */
  fun getHeaders(): Headers {
    2 % 2
    // Taking % 128 keeps flowCounterB within 0 to 127. Both counters start at 0 or 1 and are only
    // ever set to a small positive sum modulo 128, so they never overflow. The bare step % 2
    // expressions are evaluated and discarded.
    val step = flowCounterA + 21
    flowCounterB = step % 128
    step % 2
    var stateField = ReflectionCache.find(-847116261)
    if (stateField == null) {
      val offset = View.resolveSize(0, 0) + 19
      val key = (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar()
      val length = 995 - (ViewConfiguration.getTouchSlop() shr 8)
      val nameStart = (fieldNameData!![1] - 1).toByte()
      val fieldName = arrayOfNulls<Any>(1)
      decodeFieldName(nameStart.toInt(), nameStart.toShort(), nameStart.toInt(), fieldName)
      stateField = ReflectionCache.resolve(offset, key, length, 1764043700, false, fieldName[0] as String, null)
    }
    val current = (stateField as Field).get(null) as Array<Any?>?
    var now = 0L
    var state: Array<Any?>? = null
    if (current != null) {
      val branch = flowCounterA + 47
      flowCounterB = branch % 128
      val expiry: Long
      // Both branches read the same slot and invoke the same method with no arguments, so the
      // counter's parity does not change the expiry or the current value here.
      if (branch % 2 == 0) {
        expiry = (current[1] as LongArray)[0]
        now = (MethodTable.methods[0] as Method).invoke(null) as Long
      } else {
        expiry = (current[1] as LongArray)[0]
        now = (MethodTable.methods[0] as Method).invoke(null) as Long
      }
      if (expiry > now) {
        val next = arrayOfNulls<Any>(2)
        val seed = IntArray(1)
        next[0] = seed
        val stamp = LongArray(1)
        next[1] = stamp
        stamp[0] = (current[1] as LongArray)[0]
        // The identity hash and its bitwise inverse are mixed with masks and the multipliers -252
        // and 252, wrapping on overflow. The same xorshift steps as in the init block then turn
        // the result into the seed.
        val identity = System.identityHashCode(this)
        val inverted = identity.inv()
        val masked = (identity or 0xff8a37b3.toInt()).inv()
        val value = ((0x477e86f or inverted).inv() or 0x3a080010 or masked) * -252 + 1500661635 +
            (masked or (inverted or 0x3e7fe87f).inv()) * 252 - 547299758
        val shifted = (value shl 13) xor value
        val folded = shifted xor (shifted ushr 17)
        seed[0] = folded xor (folded shl 5)
        state = next
      }
    }
    // The fallback here uses decodeString for the class name, as init does. It pairs it with a
    // different method-name byte, data[5] instead of data[76], and calls the method with
    // -547299758.
    if (state == null) {
      state = try {
        val args = arrayOf<Any?>(-547299758)
        val classKey = (104 - (ViewConfiguration.getTouchSlop() shr 8)).toByte()
        val classLength = 48 - TextUtils.lastIndexOf("", '0', 0)
        val className = arrayOfNulls<Any>(1)
        decodeString(classKey, classLength, "", className)
        val holder = Class.forName((className[0] as String).intern())
        val data = memberNameData!!
        val methodName = arrayOfNulls<Any>(1)
        decodeMemberName(data[86].toShort(), data[5], data[189].toInt(), methodName)
        holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
      } catch (error: Throwable) {
        val cause = error.cause
        if (cause != null) {
          throw cause
        }
        throw error
      }
      // As in every member, now comes from the fallback state's own stamp before the 4959 step is
      // added.
      now = (state[1] as LongArray)[0]
    }
    (state[1] as LongArray)[0] = now + 4959L
    var storeField = ReflectionCache.find(-847116261)
    if (storeField == null) {
      val offset = 19 - View.MeasureSpec.getMode(0)
      val key = View.resolveSize(0, 0).toChar()
      val length = (ViewConfiguration.getEdgeSlop() shr 16) + 995
      val nameStart = (fieldNameData!![1] - 1).toByte()
      val fieldName = arrayOfNulls<Any>(1)
      decodeFieldName(nameStart.toInt(), nameStart.toShort(), nameStart.toInt(), fieldName)
      storeField = ReflectionCache.resolve(offset, key, length, 1764043700, false, fieldName[0] as String, null)
    }
    (storeField as Field).set(null, state)
    // Returns the constructor value unchanged. The state work above never touches headers.
    return headers
  }

  /**
   * Returns the stored content after the routine, which uses a stamp step of 4937. The local seed
   * input is taken from SystemClock.elapsedRealtime.
   */
  fun getContent(): Content {
    2 % 2
    val step = flowCounterA + 81
    flowCounterB = step % 128
    if (step % 2 == 0) {
      var stateField = ReflectionCache.find(-847116261)
      if (stateField == null) {
        val offset = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 19
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val key = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
        val length = Color.argb(0, 0, 0, 0) + 995
        val nameStart = (fieldNameData!![1] - 1).toByte()
        val fieldName = arrayOfNulls<Any>(1)
        decodeFieldName(nameStart.toInt(), nameStart.toShort(), nameStart.toInt(), fieldName)
        stateField = ReflectionCache.resolve(offset, key, length, 1764043700, false, fieldName[0] as String, null)
      }
      (stateField as Field).get(null) as Array<Any?>?
      throw NullPointerException()
    }
    var stateField = ReflectionCache.find(-847116261)
    if (stateField == null) {
      val offset = 19 - View.resolveSize(0, 0)
      val key = (KeyEvent.getMaxKeyCode() shr 16).toChar()
      val length = TextUtils.indexOf("", '0', 0, 0) + 996
      val nameStart = (fieldNameData!![1] - 1).toByte()
      val fieldName = arrayOfNulls<Any>(1)
      decodeFieldName(nameStart.toInt(), nameStart.toShort(), nameStart.toInt(), fieldName)
      stateField = ReflectionCache.resolve(offset, key, length, 1764043700, false, fieldName[0] as String, null)
    }
    val current = (stateField as Field).get(null) as Array<Any?>?
    var now = 0L
    var state: Array<Any?>? = null
    if (current != null) {
      val expiry = (current[1] as LongArray)[0]
      now = (MethodTable.methods[0] as Method).invoke(null) as Long
      if (expiry > now) {
        val next = arrayOfNulls<Any>(2)
        val seed = IntArray(1)
        next[0] = seed
        val stamp = LongArray(1)
        next[1] = stamp
        stamp[0] = (current[1] as LongArray)[0]
        // Converting the Long elapsed time to Int keeps only its low 32 bits, which is all the
        // mixing formula consumes. The formula combines the value and its inverse under three
        // masks with multipliers of -867, -1734 and 867.
        val clock = SystemClock.elapsedRealtime().toInt()
        val inverted = clock.inv()
        val value = 868553004 +
            ((0xf7989f55.toInt() or inverted).inv() or (0xced528e6.toInt() or inverted).inv()) * -867 +
            ((0xf7989f55.toInt() or clock).inv() or 0x224008 or (0xced528e6.toInt() or clock).inv()) * -1734 +
            ((clock or 0xcef768ee.toInt()).inv() or
                ((inverted or 0xffddbff7.toInt()).inv() or (0xf7badf5d.toInt() or clock).inv())) * 867 - 1091111086
        val shifted = (value shl 13) xor value
        val folded = shifted xor (shifted ushr 17)
        seed[0] = folded xor (folded shl 5)
        state = next
      }
    }
    // These counter updates and the 2 / 5 expression produce values that are not used. They only
    // move flowCounterA, which later members read for their own parity checks.
    if (state == null) {
      val before = flowCounterB + 97
      flowCounterA = before % 128
      if (before % 2 != 0) {
        2 / 5
      }
      state = try {
        val args = arrayOf<Any?>(-1091111086)
        val data = memberNameData!!
        val className = arrayOfNulls<Any>(1)
        // Unlike in init, the class name here is decoded from memberNameData by decodeMemberName,
        // and it is not interned before Class.forName.
        decodeMemberName(data[0].toShort(), data[37], data[189].toInt(), className)
        val holder = Class.forName(className[0] as String)
        val methodName = arrayOfNulls<Any>(1)
        decodeMemberName(data[86].toShort(), data[76], data[189].toInt(), methodName)
        holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
      } catch (error: Throwable) {
        val cause = error.cause
        if (cause != null) {
          throw cause
        }
        throw error
      }
      now = (state[1] as LongArray)[0]
      // Moves flowCounterA by 13 from flowCounterB, modulo 128. The remainder is discarded.
      val after = flowCounterB + 13
      flowCounterA = after % 128
      after % 2
    }
    (state[1] as LongArray)[0] = now + 4937L
    var storeField = ReflectionCache.find(-847116261)
    if (storeField == null) {
      val offset = TextUtils.indexOf("", "", 0, 0) + 19
      val key = Color.alpha(0).toChar()
      val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
      val length = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 995
      val nameStart = (fieldNameData!![1] - 1).toByte()
      val fieldName = arrayOfNulls<Any>(1)
      decodeFieldName(nameStart.toInt(), nameStart.toShort(), nameStart.toInt(), fieldName)
      storeField = ReflectionCache.resolve(offset, key, length, 1764043700, false, fieldName[0] as String, null)
    }
    (storeField as Field).set(null, state)
    // Returns the constructor content unchanged.
    return content
  }

  /**
   * Runs the routine with a stamp step of 4996 and an identity-hash seed input. The stored code is
   * read only after the state has been written back.
   */
  fun getCode(): Int {
    2 % 2
    val step = flowCounterB + 61
    flowCounterA = step % 128
    step % 2
    var stateField = ReflectionCache.find(-847116261)
    if (stateField == null) {
      val offset = Color.green(0) + 19
      val key = (-1 - TextUtils.indexOf("", '0')).toChar()
      val length = 995 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
      val nameStart = (fieldNameData!![1] - 1).toByte()
      val fieldName = arrayOfNulls<Any>(1)
      decodeFieldName(nameStart.toInt(), nameStart.toShort(), nameStart.toInt(), fieldName)
      stateField = ReflectionCache.resolve(offset, key, length, 1764043700, false, fieldName[0] as String, null)
    }
    val current = (stateField as Field).get(null) as Array<Any?>?
    var now = 0L
    var state: Array<Any?>? = null
    if (current != null) {
      val expiry = (current[1] as LongArray)[0]
      now = (MethodTable.methods[0] as Method).invoke(null) as Long
      if (expiry > now) {
        val next = arrayOfNulls<Any>(2)
        val seed = IntArray(1)
        next[0] = seed
        val stamp = LongArray(1)
        next[1] = stamp
        stamp[0] = (current[1] as LongArray)[0]
        // The identity hash is mixed under two masks with multipliers of -566 and 566, then
        // scrambled by the three xorshift steps.
        val identity = System.identityHashCode(this)
        val value = ((0xd00d4ed1.toInt() or identity).inv() or 0x2660312a) * -566 + 306113183 +
            (identity or 0xf66d7ffb.toInt()).inv() * 566 + 189429960
        val shifted = (value shl 13) xor value
        val folded = shifted xor (shifted ushr 17)
        seed[0] = folded xor (folded shl 5)
        state = next
      }
    }
    if (state == null) {
      state = try {
        val args = arrayOf<Any?>(189429960)
        val data = memberNameData!!
        // Here the class name's decoder arguments are picked from separate entries of
        // memberNameData: 301 for the last position and 37 for the offset.
        val classStart = data[301]
        val classOffset = data[37]
        val className = arrayOfNulls<Any>(1)
        // The start index passed to decodeMemberName is the offset byte with bits 0x24 forced on.
        // The byte is sign-extended first, so a negative offset stays negative through the Short
        // round trip: for example, -128 becomes -92.
        decodeMemberName(classStart.toShort(), classOffset, (classOffset.toInt() or 0x24).toShort().toInt(), className)
        val holder = Class.forName(className[0] as String)
        val methodStart = data[86]
        val methodOffset = (-data[13]).toByte()
        val methodName = arrayOfNulls<Any>(1)
        decodeMemberName(methodStart.toShort(), methodOffset, (methodOffset.toInt() or 0x58).toShort().toInt(), methodName)
        holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
      } catch (error: Throwable) {
        val cause = error.cause
        if (cause != null) {
          throw cause
        }
        throw error
      }
      // Sets the base for the 4996 step from the fallback state's stamp.
      now = (state[1] as LongArray)[0]
    }
    (state[1] as LongArray)[0] = now + 4996L
    var storeField = ReflectionCache.find(-847116261)
    if (storeField == null) {
      val volume = AudioTrack.getMaxVolume()
      val offset = 20 - (if (volume > 0.0f) 1 else if (volume == 0.0f) 0 else -1)
      val key = ExpandableListView.getPackedPositionType(0L).toChar()
      val length = KeyEvent.getModifierMetaStateMask().toByte() + 996
      val nameStart = (fieldNameData!![1] - 1).toByte()
      val fieldName = arrayOfNulls<Any>(1)
      decodeFieldName(nameStart.toInt(), nameStart.toShort(), nameStart.toInt(), fieldName)
      storeField = ReflectionCache.resolve(offset, key, length, 1764043700, false, fieldName[0] as String, null)
    }
    (storeField as Field).set(null, state)
    // The code is copied into a local before the final counter update, so the value returned is
    // the constructor's code.
    val code = this.code
    val after = flowCounterB + 19
    flowCounterA = after % 128
    if (after % 2 != 0) {
      throw NullPointerException()
    }
    return code
  }

  /**
   * Destructuring accessor for headers that uses a stamp step of 4854. Its local seed input is the
   * low 32 bits of Runtime.freeMemory, so the seed depends on heap state at the moment of the
   * call.
   */
  operator fun component1(): Headers {
    2 % 2
    val step = flowCounterA + 33
    flowCounterB = step % 128
    var now = 0L
    var state: Array<Any?>? = null
    // current is read from the same static field in either branch. The branches differ only in how
    // the offset, key and length for resolve are computed.
    val current: Array<Any?>?
    if (step % 2 == 0) {
      var stateField = ReflectionCache.find(-847116261)
      if (stateField == null) {
        val cpuTime = android.os.Process.getElapsedCpuTime()
        val offset = (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 18
        val key = View.resolveSize(0, 0).toChar()
        val volume = AudioTrack.getMinVolume()
        val length = (if (volume > 0.0f) 1 else if (volume == 0.0f) 0 else -1) + 995
        val nameStart = (fieldNameData!![1] - 1).toByte()
        val fieldName = arrayOfNulls<Any>(1)
        decodeFieldName(nameStart.toInt(), nameStart.toShort(), nameStart.toInt(), fieldName)
        stateField = ReflectionCache.resolve(offset, key, length, 1764043700, false, fieldName[0] as String, null)
      }
      current = (stateField as Field).get(null) as Array<Any?>?
      98 / 0
    } else {
      var stateField = ReflectionCache.find(-847116261)
      if (stateField == null) {
        val elapsed = SystemClock.elapsedRealtime()
        val offset = (if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) + 18
        val key = KeyEvent.getDeadChar(0, 0).toChar()
        val length = TextUtils.getTrimmedLength("") + 995
        val nameStart = (fieldNameData!![1] - 1).toByte()
        val fieldName = arrayOfNulls<Any>(1)
        decodeFieldName(nameStart.toInt(), nameStart.toShort(), nameStart.toInt(), fieldName)
        stateField = ReflectionCache.resolve(offset, key, length, 1764043700, false, fieldName[0] as String, null)
      }
      current = (stateField as Field).get(null) as Array<Any?>?
    }
    if (current != null) {
      val expiry = (current[1] as LongArray)[0]
      now = (MethodTable.methods[0] as Method).invoke(null) as Long
      if (expiry > now) {
        val next = arrayOfNulls<Any>(2)
        val seed = IntArray(1)
        next[0] = seed
        val stamp = LongArray(1)
        next[1] = stamp
        stamp[0] = (current[1] as LongArray)[0]
        // freeMemory changes between calls, so this accessor's locally built seed is not
        // repeatable even for one instance.
        val memory = Runtime.getRuntime().freeMemory().toInt()
        val inverted = memory.inv()
        val value = -1795732959 +
            ((0xecf8622c.toInt() or inverted).inv() or (0xd975660f.toInt() or memory).inv()) * 1900 +
            ((inverted or 0x268a99f0).inv() or (memory or 0x13079dd3).inv()) * -950 +
            ((memory or 0x268a99f0).inv() or (inverted or 0x13079dd3).inv()) * 950 - 631797575
        val shifted = (value shl 13) xor value
        val folded = shifted xor (shifted ushr 17)
        seed[0] = folded xor (folded shl 5)
        state = next
      }
    }
    if (state == null) {
      // The two updates are chained, so flowCounterA ends 14 above its starting value, modulo 128.
      // For example, A = 120 sets B to 127 and then A to 6.
      val first = flowCounterA + 7
      val firstRemainder = first % 128
      flowCounterB = firstRemainder
      first % 2
      val second = firstRemainder + 7
      flowCounterA = second % 128
      second % 2
      state = try {
        val args = arrayOf<Any?>(-631797575)
        val data = memberNameData!!
        val classStart = (-data[90]).toByte()
        val classOffset = data[37]
        val className = arrayOfNulls<Any>(1)
        decodeMemberName(classStart.toShort(), classOffset, (classOffset.toInt() or 0x59).toShort().toInt(), className)
        val holder = Class.forName(className[0] as String)
        val methodStart = data[86]
        // The method offset equals the method start byte. One table entry therefore fixes the last
        // position, the starting character value 101 - offset and, with bits 0x8f set, the table
        // index for decodeMemberName.
        val methodOffset = methodStart
        val methodName = arrayOfNulls<Any>(1)
        decodeMemberName(methodStart.toShort(), methodOffset, (methodOffset.toInt() or 0x8f).toShort().toInt(), methodName)
        holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
      } catch (error: Throwable) {
        val cause = error.cause
        if (cause != null) {
          throw cause
        }
        throw error
      }
      now = (state[1] as LongArray)[0]
    }
    (state[1] as LongArray)[0] = now + 4854L
    // The stamp now holds now plus 4854. The array is stored back under the same id as in every
    // other member.
    var storeField = ReflectionCache.find(-847116261)
    if (storeField == null) {
      val offset = Color.rgb(0, 0, 0) + 16777235
      val key = (android.os.Process.myPid() shr 22).toChar()
      val length = Color.red(0) + 995
      val nameStart = (fieldNameData!![1] - 1).toByte()
      val fieldName = arrayOfNulls<Any>(1)
      decodeFieldName(nameStart.toInt(), nameStart.toShort(), nameStart.toInt(), fieldName)
      storeField = ReflectionCache.resolve(offset, key, length, 1764043700, false, fieldName[0] as String, null)
    }
    (storeField as Field).set(null, state)
    // Returns the same field as getHeaders, so destructuring and the getter agree.
    return headers
  }

  /**
   * Destructuring accessor for content that uses a stamp step of 4957. The local seed input is the
   * low 32 bits of SystemClock.uptimeMillis.
   */
  operator fun component2(): Content {
    2 % 2
    val step = flowCounterA + 9
    flowCounterB = step % 128
    var now = 0L
    var state: Array<Any?>? = null
    val current: Array<Any?>?
    if (step % 2 == 0) {
      var stateField = ReflectionCache.find(-847116261)
      if (stateField == null) {
        val offset = TextUtils.lastIndexOf("", '0', 0) + 20
        val key = ExpandableListView.getPackedPositionGroup(0L).toChar()
        val length = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 995
        val nameStart = (fieldNameData!![1] - 1).toByte()
        val fieldName = arrayOfNulls<Any>(1)
        decodeFieldName(nameStart.toInt(), nameStart.toShort(), nameStart.toInt(), fieldName)
        stateField = ReflectionCache.resolve(offset, key, length, 1764043700, false, fieldName[0] as String, null)
      }
      current = (stateField as Field).get(null) as Array<Any?>?
      84 / 0
    } else {
      var stateField = ReflectionCache.find(-847116261)
      if (stateField == null) {
        val offset = ImageFormat.getBitsPerPixel(0) + 20
        val key = View.getDefaultSize(0, 0).toChar()
        val distance = PointF.length(0.0f, 0.0f)
        val length = (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1) + 995
        val nameStart = (fieldNameData!![1] - 1).toByte()
        val fieldName = arrayOfNulls<Any>(1)
        decodeFieldName(nameStart.toInt(), nameStart.toShort(), nameStart.toInt(), fieldName)
        stateField = ReflectionCache.resolve(offset, key, length, 1764043700, false, fieldName[0] as String, null)
      }
      current = (stateField as Field).get(null) as Array<Any?>?
    }
    if (current != null) {
      val branch = flowCounterA + 71
      flowCounterB = branch % 128
      val expiry: Long
      if (branch % 2 == 0) {
        expiry = (current[0] as LongArray)[0]
        now = (MethodTable.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
      } else {
        expiry = (current[1] as LongArray)[0]
        now = (MethodTable.methods[0] as Method).invoke(null) as Long
      }
      if (expiry > now) {
        val next = arrayOfNulls<Any>(2)
        val seed = IntArray(1)
        next[0] = seed
        val stamp = LongArray(1)
        next[1] = stamp
        stamp[0] = (current[1] as LongArray)[0]
        // Uptime is truncated to Int and masked with a constant. Both the masked value and the
        // inverted uptime feed the formula, with multipliers of -476, 952 and 476.
        val uptime = SystemClock.uptimeMillis().toInt()
        val masked = (0xde9e58e7.toInt() or uptime).inv()
        val value = -1493273033 + (0x40810a3 or masked) * -476 + masked * 952 +
            (uptime.inv() or 0xde9e58e7.toInt()).inv() * 476 + 1860851126
        val shifted = (value shl 13) xor value
        val folded = shifted xor (shifted ushr 17)
        seed[0] = folded xor (folded shl 5)
        state = next
      }
    }
    if (state == null) {
      state = try {
        val args = arrayOf<Any?>(1860851126)
        val data = memberNameData!!
        // The class start is one more than data[11], wrapped to a byte. The offset is data[37]
        // again, and the start index is that offset with bits 0x8d set.
        val classStart = (data[11] + 1).toByte()
        val classOffset = data[37]
        val className = arrayOfNulls<Any>(1)
        decodeMemberName(classStart.toShort(), classOffset, (classOffset.toInt() or 0x8d).toShort().toInt(), className)
        val holder = Class.forName(className[0] as String)
        val methodName = arrayOfNulls<Any>(1)
        decodeMemberName(data[86].toShort(), data[5], data[189].toInt(), methodName)
        holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
      } catch (error: Throwable) {
        val cause = error.cause
        if (cause != null) {
          throw cause
        }
        throw error
      }
      now = (state[1] as LongArray)[0]
    }
    (state[1] as LongArray)[0] = now + 4957L
    // The stamp now holds now plus 4957 before the array is written back.
    var storeField = ReflectionCache.find(-847116261)
    if (storeField == null) {
      val offset = TextUtils.indexOf("", '0', 0) + 20
      val key = (ViewConfiguration.getScrollBarSize() shr 8).toChar()
      val length = 994 - TextUtils.lastIndexOf("", '0', 0)
      val nameStart = (fieldNameData!![1] - 1).toByte()
      val fieldName = arrayOfNulls<Any>(1)
      decodeFieldName(nameStart.toInt(), nameStart.toShort(), nameStart.toInt(), fieldName)
      storeField = ReflectionCache.resolve(offset, key, length, 1764043700, false, fieldName[0] as String, null)
    }
    (storeField as Field).set(null, state)
    // Content is copied into a local, and the counter update after it does not affect the value
    // returned.
    val content = this.content
    val after = flowCounterB + 89
    flowCounterA = after % 128
    after % 2
    return content
  }

  /**
   * Destructuring accessor for the code that uses a stamp step of 4932. The local seed input is
   * Process.getStartUptimeMillis, which is fixed for the life of the process, so this seed does
   * not change between calls.
   */
  operator fun component3(): Int {
    2 % 2
    var stateField = ReflectionCache.find(-847116261)
    if (stateField == null) {
      val offset = View.combineMeasuredStates(0, 0) + 19
      val elapsed = SystemClock.elapsedRealtime()
      val key = ((if (elapsed < 0L) -1 else if (elapsed == 0L) 0 else 1) - 1).toChar()
      val length = KeyEvent.getModifierMetaStateMask().toByte() + 996
      val nameStart = (fieldNameData!![1] - 1).toByte()
      val fieldName = arrayOfNulls<Any>(1)
      decodeFieldName(nameStart.toInt(), nameStart.toShort(), nameStart.toInt(), fieldName)
      stateField = ReflectionCache.resolve(offset, key, length, 1764043700, false, fieldName[0] as String, null)
    }
    val current = (stateField as Field).get(null) as Array<Any?>?
    var now = 0L
    var state: Array<Any?>? = null
    if (current != null) {
      val branch = flowCounterA + 17
      flowCounterB = branch % 128
      val expiry: Long
      if (branch % 2 == 0) {
        expiry = (current[1] as LongArray)[1]
        now = (MethodTable.methods[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
      } else {
        expiry = (current[1] as LongArray)[0]
        now = (MethodTable.methods[0] as Method).invoke(null) as Long
      }
      if (expiry > now) {
        val next = arrayOfNulls<Any>(2)
        val seed = IntArray(1)
        next[0] = seed
        val stamp = LongArray(1)
        next[1] = stamp
        stamp[0] = (current[1] as LongArray)[0]
        // The process start time is mixed under masks with multipliers of 1324 and -1324, then
        // scrambled by the xorshift steps.
        val started = android.os.Process.getStartUptimeMillis().toInt()
        val value = 1500906881 + (started.inv() or 0x19a288c4) * 1324 +
            ((started or 0x19a28edc).inv() or (0x1fefa8e7 or started).inv()) * -1324 + 1792902814
        val shifted = (value shl 13) xor value
        val folded = shifted xor (shifted ushr 17)
        seed[0] = folded xor (folded shl 5)
        state = next
      }
    }
    // In this member the fallback argument, 526166540, is not the constant the inline formula ends
    // with. The locally built seed and the fallback are computed from separate constants.
    if (state == null) {
      val before = flowCounterA + 91
      flowCounterB = before % 128
      before % 2
      state = try {
        // The class name comes from data[11] + 1 with bits 0xc0 forced into the start index. The
        // method name uses the same negated data[13] offset as getCode and copy.
        val args = arrayOf<Any?>(526166540)
        val data = memberNameData!!
        val classStart = (data[11] + 1).toByte()
        val classOffset = data[37]
        val className = arrayOfNulls<Any>(1)
        decodeMemberName(classStart.toShort(), classOffset, (classOffset.toInt() or 0xc0).toShort().toInt(), className)
        val holder = Class.forName(className[0] as String)
        val methodStart = data[86]
        val methodOffset = (-data[13]).toByte()
        val methodName = arrayOfNulls<Any>(1)
        decodeMemberName(methodStart.toShort(), methodOffset, (methodOffset.toInt() or 0x58).toShort().toInt(), methodName)
        holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
      } catch (error: Throwable) {
        val cause = error.cause
        if (cause != null) {
          throw cause
        }
        throw error
      }
      // Sets the base for the 4932 step from the fallback state's stamp.
      now = (state[1] as LongArray)[0]
    }
    (state[1] as LongArray)[0] = now + 4932L
    var storeField = ReflectionCache.find(-847116261)
    if (storeField == null) {
      val offset = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 19
      val friction = ViewConfiguration.getScrollFriction()
      val key = (1 - (if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1)).toChar()
      val uptime = SystemClock.uptimeMillis()
      val length = (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 994
      val nameStart = (fieldNameData!![1] - 1).toByte()
      val fieldName = arrayOfNulls<Any>(1)
      decodeFieldName(nameStart.toInt(), nameStart.toShort(), nameStart.toInt(), fieldName)
      storeField = ReflectionCache.resolve(offset, key, length, 1764043700, false, fieldName[0] as String, null)
    }
    (storeField as Field).set(null, state)
    // Returns the constructor code unchanged.
    return code
  }

  /**
   * Builds a new instance from the arguments, not from this instance's values. The routine here
   * uses a stamp step of 4939 and seeds from the code argument. Because the constructor runs the
   * routine again, one copy call writes the stored state twice: once here and once in the new
   * instance's init block.
   */
  fun copy(headers: Headers, content: Content, code: Int): OfflineResponse {
    2 % 2
    var stateField = ReflectionCache.find(-847116261)
    if (stateField == null) {
      val offset = Gravity.getAbsoluteGravity(0, 0) + 19
      val key = TextUtils.getOffsetBefore("", 0).toChar()
      val length = (ViewConfiguration.getScrollBarSize() shr 8) + 995
      val nameStart = (fieldNameData!![1] - 1).toByte()
      val fieldName = arrayOfNulls<Any>(1)
      decodeFieldName(nameStart.toInt(), nameStart.toShort(), nameStart.toInt(), fieldName)
      stateField = ReflectionCache.resolve(offset, key, length, 1764043700, false, fieldName[0] as String, null)
    }
    val current = (stateField as Field).get(null) as Array<Any?>?
    var now = 0L
    var state: Array<Any?>? = null
    if (current != null) {
      val expiry = (current[1] as LongArray)[0]
      now = (MethodTable.methods[0] as Method).invoke(null) as Long
      if (expiry > now) {
        val next = arrayOfNulls<Any>(2)
        val seed = IntArray(1)
        next[0] = seed
        val stamp = LongArray(1)
        next[1] = stamp
        stamp[0] = (current[1] as LongArray)[0]
        // The code argument and its inverse are mixed under three masks with multipliers of -859
        // and 859, wrapping on overflow.
        val inverted = code.inv()
        val value = 1514517188 + (code or 0xb1286cb) * -859 +
            ((0xf5ed7f37.toInt() or code).inv() or (0xb1286cb or inverted).inv()) * 859 +
            ((0xd1804f07.toInt() or inverted).inv() or 0x246d3030) * 859 + 662679065
        val shifted = (value shl 13) xor value
        val folded = shifted xor (shifted ushr 17)
        seed[0] = folded xor (folded shl 5)
        state = next
      }
    }
    if (state == null) {
      val before = flowCounterB + 5
      flowCounterA = before % 128
      before % 2
      state = try {
        val args = arrayOf<Any?>(662679065)
        val data = memberNameData!!
        // The class start is the negated data[29] wrapped to a byte, while the start index is the
        // fixed value 245 rather than a derived one.
        val classStart = (-data[29]).toByte()
        val classOffset = data[37]
        val className = arrayOfNulls<Any>(1)
        decodeMemberName(classStart.toShort(), classOffset, 245, className)
        val holder = Class.forName(className[0] as String)
        val methodStart = data[86]
        val methodOffset = (-data[13]).toByte()
        val methodName = arrayOfNulls<Any>(1)
        decodeMemberName(methodStart.toShort(), methodOffset, (methodOffset.toInt() or 0x58).toShort().toInt(), methodName)
        holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
      } catch (error: Throwable) {
        val cause = error.cause
        if (cause != null) {
          throw cause
        }
        throw error
      }
      now = (state[1] as LongArray)[0]
      val after = flowCounterA + 9
      flowCounterB = after % 128
      if (after % 2 == 0) {
        4 / 3
      }
    }
    (state[1] as LongArray)[0] = now + 4939L
    // The stamp now holds now plus 4939 before the array is written back.
    var storeField = ReflectionCache.find(-847116261)
    if (storeField == null) {
      val offset = (ViewConfiguration.getScrollDefaultDelay() shr 16) + 19
      val key = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
      val length = 995 - Drawable.resolveOpacity(0, 0)
      val nameStart = (fieldNameData!![1] - 1).toByte()
      val fieldName = arrayOfNulls<Any>(1)
      decodeFieldName(nameStart.toInt(), nameStart.toShort(), nameStart.toInt(), fieldName)
      storeField = ReflectionCache.resolve(offset, key, length, 1764043700, false, fieldName[0] as String, null)
    }
    (storeField as Field).set(null, state)
    // The new instance receives exactly the three arguments. Nothing from this instance is carried
    // over.
    return OfflineResponse(headers, content, code)
  }

  /**
   * Concatenates headers, content and code with no separators or labels. For example, headers
   * printing as H, content as C and code 200 give HC200. The routine before it uses a stamp step
   * of 4938 and an identity-hash seed input.
   */
  override fun toString(): String {
    2 % 2
    val step = flowCounterA + 105
    flowCounterB = step % 128
    step % 2
    var stateField = ReflectionCache.find(-847116261)
    if (stateField == null) {
      val offset = View.MeasureSpec.makeMeasureSpec(0, 0) + 19
      val key = TextUtils.indexOf("", "", 0).toChar()
      val threadTime = SystemClock.currentThreadTimeMillis()
      val length = 996 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1)
      val nameStart = (fieldNameData!![1] - 1).toByte()
      val fieldName = arrayOfNulls<Any>(1)
      decodeFieldName(nameStart.toInt(), nameStart.toShort(), nameStart.toInt(), fieldName)
      stateField = ReflectionCache.resolve(offset, key, length, 1764043700, false, fieldName[0] as String, null)
    }
    val current = (stateField as Field).get(null) as Array<Any?>?
    var now = 0L
    var state: Array<Any?>? = null
    if (current != null) {
      val expiry = (current[1] as LongArray)[0]
      now = (MethodTable.methods[0] as Method).invoke(null) as Long
      if (expiry > now) {
        val next = arrayOfNulls<Any>(2)
        val seed = IntArray(1)
        next[0] = seed
        val stamp = LongArray(1)
        next[1] = stamp
        stamp[0] = (current[1] as LongArray)[0]
        // Only the inverted identity hash enters this formula, masked with two constants and
        // multiplied by 494 in both terms.
        val inverted = System.identityHashCode(this).inv()
        val value = 1046853385 + (0xef9bef6c.toInt() or inverted) * 494 +
            ((inverted or 0x279b2728).inv() or 0xc993c84c.toInt()) * 494 - 1155727519
        val shifted = (value shl 13) xor value
        val folded = shifted xor (shifted ushr 17)
        seed[0] = folded xor (folded shl 5)
        state = next
        val after = flowCounterB + 73
        flowCounterA = after % 128
        after % 2
      }
    }
    // flowCounterB becomes one more than flowCounterA, modulo 128, before the fallback runs.
    if (state == null) {
      val before = flowCounterA + 1
      flowCounterB = before % 128
      before % 2
      state = try {
        val args = arrayOf<Any?>(-1155727519)
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val classKey = ((if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 82).toByte()
        val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
        val classLength = 69 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
        val className = arrayOfNulls<Any>(1)
        decodeString(classKey, classLength, "", className)
        val holder = Class.forName((className[0] as String).intern())
        val data = memberNameData!!
        val methodName = arrayOfNulls<Any>(1)
        decodeMemberName(data[86].toShort(), data[76], data[189].toInt(), methodName)
        holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
      } catch (error: Throwable) {
        val cause = error.cause
        if (cause != null) {
          throw cause
        }
        throw error
      }
      now = (state[1] as LongArray)[0]
    }
    (state[1] as LongArray)[0] = now + 4938L
    var storeField = ReflectionCache.find(-847116261)
    if (storeField == null) {
      val offset = 19 - Drawable.resolveOpacity(0, 0)
      val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
      val key = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
      val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
      val length = 995 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
      val nameStart = (fieldNameData!![1] - 1).toByte()
      val fieldName = arrayOfNulls<Any>(1)
      decodeFieldName(nameStart.toInt(), nameStart.toShort(), nameStart.toInt(), fieldName)
      storeField = ReflectionCache.resolve(offset, key, length, 1764043700, false, fieldName[0] as String, null)
    }
    (storeField as Field).set(null, state)
    // StringBuilder.append uses each object's toString and appends the Int in decimal, so the
    // output format is set entirely by Headers and Content.
    val sb = StringBuilder()
    sb.append(this.headers).append(this.content).append(this.code)
    return sb.toString()
  }

  /**
   * The routine here uses a stamp step of 4895 and Thread.activeCount as the local seed input. The
   * hash is then built from headers, content and code with a multiplier derived from the stored
   * seed.
   */
  override fun hashCode(): Int {
    2 % 2
    var stateField = ReflectionCache.find(-847116261)
    if (stateField == null) {
      val offset = (ViewConfiguration.getPressedStateDuration() shr 16) + 19
      val key = TextUtils.getTrimmedLength("").toChar()
      val uptime = SystemClock.uptimeMillis()
      val length = (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1) + 994
      val nameStart = (fieldNameData!![1] - 1).toByte()
      val fieldName = arrayOfNulls<Any>(1)
      decodeFieldName(nameStart.toInt(), nameStart.toShort(), nameStart.toInt(), fieldName)
      stateField = ReflectionCache.resolve(offset, key, length, 1764043700, false, fieldName[0] as String, null)
    }
    val current = (stateField as Field).get(null) as Array<Any?>?
    var now = 0L
    var state: Array<Any?>? = null
    if (current != null) {
      val branch = flowCounterA + 59
      flowCounterB = branch % 128
      branch % 2
      val expiry = (current[1] as LongArray)[0]
      now = (MethodTable.methods[0] as Method).invoke(null) as Long
      if (expiry > now) {
        val next = arrayOfNulls<Any>(2)
        val seed = IntArray(1)
        next[0] = seed
        val stamp = LongArray(1)
        next[1] = stamp
        stamp[0] = (current[1] as LongArray)[0]
        // The number of active threads is mixed under a mask with multipliers of 130. It changes
        // as threads start and stop.
        val threads = Thread.activeCount()
        val value = (threads.inv() or 0xdafade7c.toInt()).inv() * 130 + 127600445 +
            ((threads or 0xdafade7c.toInt()).inv() or 0x10889600) * 130 + 1991216468
        val shifted = (value shl 13) xor value
        val folded = shifted xor (shifted ushr 17)
        seed[0] = folded xor (folded shl 5)
        state = next
      }
    }
    if (state == null) {
      val before = flowCounterB + 35
      flowCounterA = before % 128
      before % 2
      state = try {
        val args = arrayOf<Any?>(1991216468)
        // The class key and length come from platform calls, and the class name is decoded by
        // decodeString as in init and getHeaders.
        val classKey = (103 - android.os.Process.getGidForName("")).toByte()
        val classLength = 49 - (ViewConfiguration.getWindowTouchSlop() shr 8)
        val className = arrayOfNulls<Any>(1)
        decodeString(classKey, classLength, "", className)
        val holder = Class.forName((className[0] as String).intern())
        val data = memberNameData!!
        val methodName = arrayOfNulls<Any>(1)
        decodeMemberName(data[86].toShort(), data[5], data[189].toInt(), methodName)
        holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
      } catch (error: Throwable) {
        val cause = error.cause
        if (cause != null) {
          throw cause
        }
        throw error
      }
      now = (state[1] as LongArray)[0]
    }
    (state[1] as LongArray)[0] = now + 4895L
    var storeField = ReflectionCache.find(-847116261)
    if (storeField == null) {
      val offset = ExpandableListView.getPackedPositionChild(0L) + 20
      val friction = ViewConfiguration.getScrollFriction()
      val key = ((if (friction > 0.0f) 1 else if (friction == 0.0f) 0 else -1) - 1).toChar()
      val length = ExpandableListView.getPackedPositionType(0L) + 995
      val nameStart = (fieldNameData!![1] - 1).toByte()
      val fieldName = arrayOfNulls<Any>(1)
      decodeFieldName(nameStart.toInt(), nameStart.toShort(), nameStart.toInt(), fieldName)
      storeField = ReflectionCache.resolve(offset, key, length, 1764043700, false, fieldName[0] as String, null)
    }
    (storeField as Field).set(null, state)
    // The headers hash is taken after the state has been written back.
    val headersHash = headers.hashCode()
    // Reads the seed from the state array that was just stored. Everything from here to the
    // multiplier is Int arithmetic that wraps on overflow.
    val seedValue = (state[0] as IntArray)[0]
    val square = seedValue * seedValue
    val termA = -(250842270 * seedValue)
    // (a xor b) + ((a and b) shl 1) is an addition written bitwise. sumA is therefore square +
    // termA, and sumB below is sumA + termB.
    val sumA = (square xor termA) + ((square and termA) shl 1)
    val termB = -(seedValue * 439029422)
    val sumB = (sumA xor termB) + ((termB and sumA) shl 1)
    // ((a or b) shl 1) - (a xor b) also equals a + b. So mixed is seed squared minus 689871692
    // times the seed, plus 0xc70147a4, all modulo 2^32.
    val mixed = ((sumB or 0xc70147a4.toInt()) shl 1) - (0xc70147a4.toInt() xor sumB)
    val highA = ((mixed shr 21) - 4095) / 2048 + 1
    val highB = mixed shr 24
    val highC = (((highB or 0xfffffe01.toInt()) shl 1) - (highB xor 0xfffffe01.toInt())) / 256
    val folded = -((((highC or 1) shl 1) - (highC xor 1)) xor (((mixed or highA) shl 1) - (highA xor mixed)))
    val adjusted = (folded xor 7) + ((folded and 7) shl 1)
    val highD = adjusted shr 22
    val highE = ((highD xor 0xfffff801.toInt()) + ((highD and 0x7fe.inv()) shl 1)) / 1024 + 1
    // The multiplier resolves to the usual 31.
    val multiplier = 310310 / (((-((highE and 1) + (highE or 1))) and adjusted) * 1430)
    // The result is (headersHash * multiplier + contentHash) * 31 + code, because Integer.hashCode
    // returns the int itself. With multiplier m, headers hash 2, content hash 3 and code 4, this
    // gives (2m + 3) * 31 + 4.
    return ((headersHash * multiplier + content.hashCode()) * 31) + Integer.hashCode(code)
  }

  /**
   * Runs the routine first in every case, with a stamp step of 4983 and an identity-hash seed
   * input. It then answers true for the same reference and false for an object that is not an
   * OfflineResponse. Otherwise it compares headers, content and code in that order, using equals
   * through !=.
   */
  override fun equals(other: Any?): Boolean {
    2 % 2
    var stateField = ReflectionCache.find(-847116261)
    if (stateField == null) {
      val offset = Color.blue(0) + 19
      val packed = ExpandableListView.getPackedPositionForChild(0, 0)
      val key = (-1 - (if (packed < 0L) -1 else if (packed == 0L) 0 else 1)).toChar()
      val timeout = ViewConfiguration.getGlobalActionKeyTimeout()
      val length = (if (timeout < 0L) -1 else if (timeout == 0L) 0 else 1) + 994
      val nameStart = (fieldNameData!![1] - 1).toByte()
      val fieldName = arrayOfNulls<Any>(1)
      decodeFieldName(nameStart.toInt(), nameStart.toShort(), nameStart.toInt(), fieldName)
      stateField = ReflectionCache.resolve(offset, key, length, 1764043700, false, fieldName[0] as String, null)
    }
    val current = (stateField as Field).get(null) as Array<Any?>?
    var now = 0L
    var state: Array<Any?>? = null
    if (current != null) {
      val branch = flowCounterA + 17
      flowCounterB = branch % 128
      branch % 2
      val expiry = (current[1] as LongArray)[0]
      now = (MethodTable.methods[0] as Method).invoke(null) as Long
      if (expiry > now) {
        val next = arrayOfNulls<Any>(2)
        val seed = IntArray(1)
        next[0] = seed
        val stamp = LongArray(1)
        next[1] = stamp
        stamp[0] = (current[1] as LongArray)[0]
        // The identity hash is mixed under three masks with multipliers of -235, -470 and 235,
        // then scrambled.
        val identity = System.identityHashCode(this)
        val value = -264314970 +
            ((identity.inv() or 0xcbba8762.toInt()).inv() or 0x54cbf26) * -235 +
            ((0xcbba8762.toInt() or identity).inv() or 0x54cbf26) * -470 +
            ((identity or 0xcffebf66.toInt()).inv() or 0x1088722) * 235 - 2104946100
        val shifted = (value shl 13) xor value
        val folded = shifted xor (shifted ushr 17)
        seed[0] = folded xor (folded shl 5)
        state = next
      }
    }
    // The fallback decodes both the class and the method name from memberNameData, like
    // getContent, and calls the method with -2104946100.
    if (state == null) {
      state = try {
        val args = arrayOf<Any?>(-2104946100)
        val data = memberNameData!!
        val className = arrayOfNulls<Any>(1)
        decodeMemberName(data[0].toShort(), data[37], data[189].toInt(), className)
        val holder = Class.forName(className[0] as String)
        val methodName = arrayOfNulls<Any>(1)
        decodeMemberName(data[86].toShort(), data[76], data[189].toInt(), methodName)
        holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
      } catch (error: Throwable) {
        val cause = error.cause
        if (cause != null) {
          throw cause
        }
        throw error
      }
      now = (state[1] as LongArray)[0]
    }
    (state[1] as LongArray)[0] = now + 4983L
    var storeField = ReflectionCache.find(-847116261)
    if (storeField == null) {
      val offset = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 19
      val volume = AudioTrack.getMaxVolume()
      val key = ((if (volume > 0.0f) 1 else if (volume == 0.0f) 0 else -1) - 1).toChar()
      val length = 994 - ImageFormat.getBitsPerPixel(0)
      val nameStart = (fieldNameData!![1] - 1).toByte()
      val fieldName = arrayOfNulls<Any>(1)
      decodeFieldName(nameStart.toInt(), nameStart.toShort(), nameStart.toInt(), fieldName)
      storeField = ReflectionCache.resolve(offset, key, length, 1764043700, false, fieldName[0] as String, null)
    }
    (storeField as Field).set(null, state)
    // The identity check comes after the state write, so even x.equals(x) advances the shared
    // stamp.
    if (this === other) {
      return true
    } else if (other !is OfflineResponse) {
      val step = flowCounterB + 119
      flowCounterA = step % 128
      step % 2
      return false
    } else if (this.headers != other.headers) {
      // On a headers mismatch the result comes from seed arithmetic on the stored state instead of
      // a plain false. The sums below use the identities noted in hashCode.
      val seedValue = (state[0] as IntArray)[0]
      val square = seedValue * seedValue
      val termA = -(1317300290 * seedValue)
      // (a and b) + (a or b) equals a + b, so sumA is square + termA and sumB is sumA + termB.
      val sumA = (square and termA) + (square or termA)
      val termB = -(seedValue * -1384038014)
      val sumB = (sumA and termB) + (termB or sumA)
      val mixed = ((sumB or 0x7c8f1784) shl 1) - (0x7c8f1784 xor sumB)
      val highA = mixed shr 26
      val highB = ((highA xor 0xffffff81.toInt()) + ((highA and 0x7e.inv()) shl 1)) / 64
      val highC = ((highB or 1) shl 1) - (highB xor 1)
      val highD = mixed shr 23
      val highE = (((highD or 0xfffffc01.toInt()) shl 1) - (highD xor 0xfffffc01.toInt())) / 512
      val folded = -(((highE and 1) + (highE or 1)) xor ((mixed and highC) + (highC or mixed))) + 7
      val highF = ((folded shr 29) - 15) / 8
      // Resolves to false.
      return ((0 / ((folded and (-((highF and 1) + (highF or 1) + 1))) * 1665)) and 1) != 0
    } else if (this.content != other.content) {
      val step = flowCounterB + 71
      flowCounterA = step % 128
      return step % 2 != 0
    } else return this.code == other.code
  }

  /**
   * Shared state for every instance: the byte tables and seeds for the name decoders, two pairs of
   * counters, and the character table with its encoded width used by decodeString.
   */
  companion object {
    /**
     * Byte table walked by decodeFieldName. Its second byte is also the start value every member
     * uses when decoding the state field's name.
     */
    private var fieldNameData: ByteArray? = null
    private var fieldNameSeed = 0
    /**
     * Byte table read by decodeMethodName when resolving the helper methods used in decodeString.
     */
    private var methodNameData: ByteArray? = null
    /**
     * Byte table read by decodeMemberName and indexed directly by the fallback paths, at entries
     * such as 0, 5, 11, 13, 29, 37, 76, 86, 90, 189 and 301.
     */
    private var memberNameData: ByteArray? = null
    private var memberNameSeed = 0
    private var methodNameSeed = 0
    /**
     * Counters updated only by decodeString. Each assignment is a positive sum modulo 128, so both
     * stay within 0 to 127.
     */
    private var decodeCounterA = 0
    private var decodeCounterB = 0
    /**
     * Counters shared by all instance members and copy$default. They are kept within 0 to 127 by
     * the same modulo rule.
     */
    private var flowCounterA = 0
    private var flowCounterB = 0
    /**
     * Character table that decodeString maps entry by entry before using it as a grid of width
     * cipherWidth.
     */
    private var cipherTable: CharArray? = null
    /**
     * Encoded grid width. decodeString passes its code through the same single-Int helper as the
     * table entries to get the real width.
     */
    private var cipherWidth = '\u0000'

    /**
     * The companion is initialised when the class is first used, so these tables are in place
     * before any constructor or member calls the decoders. The counters start at 0 and 1.
     */
    init {
      initMethodNameData()
      decodeCounterA = 0
      decodeCounterB = 1
      initMemberNameData()
      initFieldNameData()
      flowCounterA = 0
      flowCounterB = 1
      cipherTable = charArrayOf()
      cipherWidth = '\u1a38'
    }

    /**
     * Default-argument bridge for copy. A set bit in mask picks the receiver's own value in place
     * of the passed one: bit 2 selects content, bit 4 selects code, and the headers bit is
     * computed below. For example, mask 4 takes the code from response and the content from the
     * content argument. The routine uses a stamp step of 4985 and seeds from the code argument.
     */
    @JvmStatic
    fun `copy$default`(
      response: OfflineResponse,
      headers: Headers?,
      content: Content?,
      code: Int,
      mask: Int,
      marker: Any?
    ): OfflineResponse {
      2 % 2
      var stateField = ReflectionCache.find(-847116261)
      if (stateField == null) {
        val offset = 19 - Color.red(0)
        val key = (TextUtils.indexOf("", '0', 0) + 1).toChar()
        val volume = AudioTrack.getMaxVolume()
        val length = (if (volume > 0.0f) 1 else if (volume == 0.0f) 0 else -1) + 994
        val nameStart = (fieldNameData!![1] - 1).toByte()
        val fieldName = arrayOfNulls<Any>(1)
        decodeFieldName(nameStart.toInt(), nameStart.toShort(), nameStart.toInt(), fieldName)
        stateField = ReflectionCache.resolve(offset, key, length, 1764043700, false, fieldName[0] as String, null)
      }
      val current = (stateField as Field).get(null) as Array<Any?>?
      var now = 0L
      var state: Array<Any?>? = null
      if (current != null) {
        val branch = flowCounterA + 125
        flowCounterB = branch % 128
        val expiry: Long
        if (branch % 2 == 0) {
          expiry = (current[0] as LongArray)[1]
          now = (MethodTable.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
        } else {
          expiry = (current[1] as LongArray)[0]
          now = (MethodTable.methods[0] as Method).invoke(null) as Long
        }
        if (expiry > now) {
          val next = arrayOfNulls<Any>(2)
          val seed = IntArray(1)
          next[0] = seed
          val stamp = LongArray(1)
          next[1] = stamp
          stamp[0] = (current[1] as LongArray)[0]
          // The inverted code is mixed under three masks with multipliers of -397 and 397, then
          // scrambled.
          val inverted = code.inv()
          val value = ((inverted or 0x908e318).inv() or ((0xcf76ab54.toInt() or inverted).inv() or 0x308114a3)) * -397 +
              1133860851 + (0x3981b7b3 or code) * 397 + 430637128
          // XOR is commutative, so value xor (value shl 13) is the same first xorshift step used
          // elsewhere.
          val shifted = value xor (value shl 13)
          val folded = shifted xor (shifted ushr 17)
          seed[0] = folded xor (folded shl 5)
          state = next
        }
      }
      if (state == null) {
        val before = flowCounterB + 99
        flowCounterA = before % 128
        before % 2
        state = try {
          // The fallback's class name uses the negated data[29] with a fixed start index of 300,
          // one more variant of the copy lookup.
          val args = arrayOf<Any?>(430637128)
          val data = memberNameData!!
          val classStart = (-data[29]).toByte()
          val classOffset = data[37]
          val className = arrayOfNulls<Any>(1)
          // A failed Class.forName has no cause, so it surfaces unchanged through the catch block
          // below.
          decodeMemberName(classStart.toShort(), classOffset, 300, className)
          val holder = Class.forName(className[0] as String)
          val methodName = arrayOfNulls<Any>(1)
          decodeMemberName(data[86].toShort(), data[76], data[189].toInt(), methodName)
          holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
        } catch (error: Throwable) {
          val cause = error.cause
          if (cause != null) {
            throw cause
          }
          throw error
        }
        now = (state[1] as LongArray)[0]
      }
      (state[1] as LongArray)[0] = now + 4985L
      var storeField = ReflectionCache.find(-847116261)
      if (storeField == null) {
        val offset = KeyEvent.keyCodeFromString("") + 19
        val key = (ViewConfiguration.getPressedStateDuration() shr 16).toChar()
        val length = 994 - TextUtils.indexOf("", '0')
        val nameStart = (fieldNameData!![1] - 1).toByte()
        val fieldName = arrayOfNulls<Any>(1)
        decodeFieldName(nameStart.toInt(), nameStart.toShort(), nameStart.toInt(), fieldName)
        storeField = ReflectionCache.resolve(offset, key, length, 1764043700, false, fieldName[0] as String, null)
      }
      (storeField as Field).set(null, state)
      // The headers bit is derived from the seed just stored. The sums use the bitwise addition
      // identities noted in hashCode.
      val seedValue = (state[0] as IntArray)[0]
      val square = seedValue * seedValue
      val termA = -(983569646 * seedValue)
      // (a and b) + (a or b) is a + b, so sumA is the seed squared minus 983569646 times the seed.
      val sumA = (square and termA) + (square or termA)
      val termB = -(seedValue * -1395610500)
      // ((a or b) shl 1) - (a xor b) is again a + b, so sumB adds termB to sumA.
      val sumB = ((sumA or termB) shl 1) - (termB xor sumA)
      val mixed = ((sumB or 0xc6b83ff9.toInt()) shl 1) - (0xc6b83ff9.toInt() xor sumB)
      val highA = ((mixed shr 17) - 65535) / 32768
      val highB = (highA and 1) + (highA or 1)
      val highC = mixed shr 21
      val highD = ((highC xor 0xfffff001.toInt()) + ((highC and 0xffe.inv()) shl 1)) / 2048
      val folded = -(((mixed xor highB) + ((highB and mixed) shl 1)) xor ((highD and 1) + (highD or 1)))
      val adjusted = (folded and 6) + (folded or 6)
      val highE = ((adjusted shr 18) - 32767) / 16384
      val highF = ((highE or 1) shl 1) - (highE xor 1)
      // The headers bit resolves to 1.
      val headersBit = 9282 / (((-(((highF or 1) shl 1) - (highF xor 1))) and adjusted) * 1547)
      // A set headers bit keeps response.headers, and a clear one takes the headers argument.
      val newHeaders = if ((mask and headersBit) != 0) response.headers else headers
      val newContent = if ((mask and 2) != 0) response.content else content
      // The code defaults to the argument and is replaced by response.code only when bit 4 is set
      // in mask.
      var newCode = code
      if ((mask and 4) != 0) {
        val step = flowCounterB + 3
        flowCounterA = step % 128
        step % 2
        newCode = response.code
      }
      // The !! operator turns a null headers or content that was not replaced from response into a
      // NullPointerException before copy runs. The copy call then advances the shared state a
      // second and third time, since copy and the new instance's init each run the routine.
      return response.copy(newHeaders!!, newContent!!, newCode)
    }

    // Decodes a string of the given length through the shared cipher table.
    private fun decodeString(key: Byte, length: Int, source: String?, out: Array<Any?>) {
      2 % 2
      // chars stays null for a null source. A null source then fails with NullPointerException for
      // any length of 1 or more, and yields an empty string for length 0.
      val chars: CharArray?
      if (source != null) {
        chars = source.toCharArray()
        val step = decodeCounterB + 67
        decodeCounterA = step % 128
        step % 2
      } else {
        chars = null
      }
      // One CipherState carries the pair index, the two characters and the row and column fields
      // between the reflective helpers and the branches below.
      val state = CipherState()
      var table = cipherTable
      // Each table entry is passed as its Int code to the single-Int method found under id
      // 1560689926 and replaced by the Char it returns. The decoded copy is held only in the local
      // table, so cipherTable itself is never changed. An empty table skips the loop.
      if (table != null) {
        val size = table.size
        val decoded = CharArray(size)
        var index = 0
        while (index < size) {
          val step = decodeCounterA + 23
          decodeCounterB = step % 128
          if (step % 2 == 0) {
            val ch = table[index]
            val value = try {
              val args = arrayOf<Any?>(ch.code)
              var method = ReflectionCache.find(1560689926)
              if (method == null) {
                val offset = MotionEvent.axisFromString("") + 21
                val methodKey = (MotionEvent.axisFromString("") + 53163).toChar()
                val methodLength = 1435 - ((android.os.Process.getThreadPriority(0) + 20) shr 6)
                val nameStart: Byte = 0
                val nameOffset = (nameStart - 1).toByte()
                method = ReflectionCache.resolve(
                  offset, methodKey, methodLength, -106881367, false,
                  decodeMethodName(nameStart.toShort(), nameOffset.toInt(), (nameOffset + 1).toByte().toShort()),
                  arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
                )
              }
              (method as Method).invoke(null, *args) as Char
            } catch (error: Throwable) {
              val cause = error.cause
              if (cause != null) {
                throw cause
              }
              throw error
            }
            decoded[index] = value
            continue
          }
          val ch = table[index]
          val value = try {
            val args = arrayOf<Any?>(ch.code)
            var method = ReflectionCache.find(1560689926)
            if (method == null) {
              val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
              val offset = 20 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
              val otherFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
              val methodKey = (53162 - (if (otherFraction > 0.0f) 1 else if (otherFraction == 0.0f) 0 else -1)).toChar()
              val methodLength = TextUtils.getOffsetAfter("", 0) + 1435
              val nameStart: Byte = 0
              val nameOffset = (nameStart - 1).toByte()
              method = ReflectionCache.resolve(
                offset, methodKey, methodLength, -106881367, false,
                decodeMethodName(nameStart.toShort(), nameOffset.toInt(), (nameOffset + 1).toByte().toShort()),
                arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
              )
            }
            (method as Method).invoke(null, *args) as Char
          } catch (error: Throwable) {
            val cause = error.cause
            if (cause != null) {
              throw cause
            }
            throw error
          }
          decoded[index] = value
          index++
        }
        table = decoded
      }
      // The width goes through the same single-Int helper as the table entries. Its code then
      // serves as both the modulus and the row stride below.
      val encodedWidth = cipherWidth
      val width = try {
        val args = arrayOf<Any?>(encodedWidth.code)
        var method = ReflectionCache.find(1560689926)
        if (method == null) {
          val offset = 20 - KeyEvent.keyCodeFromString("")
          val methodKey = ((ViewConfiguration.getDoubleTapTimeout() shr 16) + 53162).toChar()
          val methodLength = 1435 - Color.green(0)
          val nameStart: Byte = 0
          val nameOffset = (nameStart - 1).toByte()
          method = ReflectionCache.resolve(
            offset, methodKey, methodLength, -106881367, false,
            decodeMethodName(nameStart.toShort(), nameOffset.toInt(), (nameOffset + 1).toByte().toShort()),
            arrayOf<Class<*>?>(Int::class.javaPrimitiveType)
          )
        }
        (method as Method).invoke(null, *args) as Char
      } catch (error: Throwable) {
        val cause = error.cause
        if (cause != null) {
          throw cause
        }
        throw error
      }
      // result holds exactly length characters. For an odd length, the last character is undone by
      // subtracting key from its code, so source d (100) with key 3 gives a (97). Only the
      // even-length prefix goes through the pair loop.
      val result = CharArray(length)
      val pairEnd: Int
      if (length % 2 != 0) {
        pairEnd = length - 1
        result[pairEnd] = (chars!![pairEnd].code - key).toChar()
      } else {
        pairEnd = length
      }
      // A pair loop runs only when at least one full pair exists. Lengths 0 and 1 go straight to
      // the final XOR.
      if (pairEnd > 1) {
        val step = decodeCounterB + 13
        decodeCounterA = step % 128
        step % 2
        state.index = 0
        while (state.index < pairEnd) {
          state.first = chars!![state.index]
          state.second = chars[state.index + 1]
          // Two equal characters are decoded by subtracting key from each, without using the
          // table.
          if (state.first == state.second) {
            result[state.index] = (state.first.code - key).toChar()
            result[state.index + 1] = (state.second.code - key).toChar()
          } else {
            // For unequal pairs, the helper under id 13762802 returns a column, and the code then
            // reads the row and column fields of state. The case is chosen by comparing that
            // column with state.secondColumn, and then the two rows.
            val column = try {
              val args = arrayOf<Any?>(
                state, state, width.code, state, state, width.code, state,
                state, width.code, state, state, width.code, state
              )
              var method = ReflectionCache.find(13762802)
              if (method == null) {
                val offset = 16 - View.MeasureSpec.makeMeasureSpec(0, 0)
                val methodKey = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
                val volume = AudioTrack.getMinVolume()
                method = ReflectionCache.resolve(
                  offset, methodKey, 66 - (if (volume > 0.0f) 1 else if (volume == 0.0f) 0 else -1),
                  -1535827107, false, "",
                  arrayOf<Class<*>?>(
                    Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Any::class.java,
                    Any::class.java, Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                    Int::class.javaPrimitiveType, Any::class.java, Any::class.java,
                    Int::class.javaPrimitiveType, Any::class.java
                  )
                )
              }
              (method as Method).invoke(null, *args) as Int
            } catch (error: Throwable) {
              val cause = error.cause
              if (cause != null) {
                throw cause
              }
              throw error
            }
            // Same column: the first index comes from the helper under id -207662413. The second
            // is the flat grid position.
            if (column == state.secondColumn) {
              val firstIndex = try {
                val args = arrayOf<Any?>(
                  state, state, width.code, width.code, state, state,
                  width.code, width.code, state, width.code, state
                )
                var method = ReflectionCache.find(-207662413)
                if (method == null) {
                  val offset = Gravity.getAbsoluteGravity(0, 0) + 20
                  val methodKey = ((ViewConfiguration.getTapTimeout() shr 16) + 6185).toChar()
                  val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                  val methodLength = 1239 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)
                  val nameStart: Byte = 1
                  val nameOffset = (-nameStart).toByte()
                  method = ReflectionCache.resolve(
                    offset, methodKey, methodLength, 1463316764, false,
                    decodeMethodName(nameStart.toShort(), nameOffset.toInt(), (nameOffset + 1).toByte().toShort()),
                    arrayOf<Class<*>?>(
                      Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                      Any::class.java, Any::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                      Any::class.java, Int::class.javaPrimitiveType, Any::class.java
                    )
                  )
                }
                (method as Method).invoke(null, *args) as Int
              } catch (error: Throwable) {
                val cause = error.cause
                if (cause != null) {
                  throw cause
                }
                throw error
              }
              // A flat index is row times width plus column, so width 5, row 2 and column 3 give
              // 13.
              val secondIndex = state.secondRow * width.code + state.secondColumn
              result[state.index] = table!![firstIndex]
              result[state.index + 1] = table[secondIndex]
            } else if (state.firstRow == state.secondRow) {
              val shift = decodeCounterB + 45
              decodeCounterA = shift % 128
              shift % 2
              // Adding width - 1 before the modulo keeps the sum non-negative, so Kotlin's
              // sign-preserving % never sees a negative operand.
              state.firstColumn = (state.firstColumn + width.code - 1) % width.code
              state.secondColumn = (state.secondColumn + width.code - 1) % width.code
              val firstIndex = state.firstRow * width.code + state.firstColumn
              val secondIndex = state.secondRow * width.code + state.secondColumn
              result[state.index] = table!![firstIndex]
              result[state.index + 1] = table[secondIndex]
            } else {
              val firstIndex = state.firstRow * width.code + state.secondColumn
              val secondIndex = state.secondRow * width.code + state.firstColumn
              result[state.index] = table!![firstIndex]
              result[state.index + 1] = table[secondIndex]
            }
          }
          // The index advances by a whole pair. pairEnd is even, so state.index + 1 never passes
          // the last paired character.
          state.index += 2
        }
      }
      val step = decodeCounterA + 41
      decodeCounterB = step % 128
      step % 2
      // Every output character, including an odd trailing one, is XORed with 0x359a, so a (0x61)
      // becomes 0x35fb. XOR is its own inverse, so applying the mask again restores the earlier
      // value.
      for (position in 0 until length) {
        val inner = decodeCounterA + 55
        decodeCounterB = inner % 128
        inner % 2
        result[position] = (result[position].code xor 0x359a).toChar()
      }
      // The single-slot array acts as the return value, and callers read out[0] and cast it to
      // String.
      out[0] = String(result)
    }

    /**
     * Builds a String as a running sum of bytes. The first byte is value * 5 + 111, and each later
     * byte subtracts the next methodNameData entry. Bytes are read as ISO-8859-1, so each becomes
     * one char with the same code.
     */
    private fun decodeMethodName(value: Short, start: Int, half: Short): String {
      val data = methodNameData
      // The length is 1 - 2 * half, so half must be 0 or negative. A positive half gives a
      // negative size, and ByteArray then throws. A length of 1 returns after the first byte
      // without reading the table.
      val length = 1 - half * 2
      var index = start + 4
      var current = value * 5 + 111
      val bytes = ByteArray(length)
      // When the table is null, the first byte becomes index - length instead. Any further byte
      // then fails on the data!! dereference.
      if (data == null) {
        current = index + -length
      }
      // The index is incremented before each read, so the first table entry used is at start + 5.
      // Each running value is narrowed with toByte, keeping its low 8 bits.
      var position = 0
      while (true) {
        val next = position + 1
        bytes[position] = current.toByte()
        if (next == length) {
          return String(bytes, Charsets.ISO_8859_1)
        }
        index++
        current += -data!![index]
        position = next
      }
    }

    /**
     * Writes a String of 2 * length + 1 bytes to out[0]. The first byte is start * 3 + 100, and
     * each following byte adds the next fieldNameData entry to the running value.
     */
    private fun decodeFieldName(start: Int, offset: Short, length: Int, out: Array<Any?>) {
      // last is the final position, so a length of 2 gives positions 0 to 4 and five bytes in
      // total.
      val last = length * 2
      var index = 3 - offset * 3
      var current = start * 3 + 100
      val data = fieldNameData
      val bytes = ByteArray(last + 1)
      // With a null table, the first byte becomes last + index, and any later byte fails on the
      // data!! dereference.
      if (data == null) {
        current = last + index
      }
      var position = 0
      while (true) {
        bytes[position] = current.toByte()
        val next = position + 1
        if (position == last) {
          out[0] = String(bytes, Charsets.ISO_8859_1)
          return
        }
        // The first table entry read is at 4 - 3 * offset, and each later byte reads the next one.
        index++
        current += data!![index]
        position = next
      }
    }

    /**
     * Writes a String of last + 1 bytes to out[0]. Each byte after the first is the previous one
     * minus the next memberNameData entry, minus 1.
     */
    private fun decodeMemberName(last: Short, offset: Byte, start: Int, out: Array<Any?>) {
      var index = start + 4
      val data = memberNameData
      // The first byte is 101 - offset, so an offset of 0 starts at 101. A following entry of 3
      // would give 101 - 3 - 1 = 97.
      var current = 101 - offset
      val bytes = ByteArray(last + 1)
      // With a null table, the first byte becomes 101 - offset - last - 1, and any later byte
      // fails on the data!! dereference.
      if (data == null) {
        current = current + -last - 1
      }
      var position = 0
      while (true) {
        index++
        bytes[position] = current.toByte()
        if (position == last.toInt()) {
          out[0] = String(bytes, Charsets.ISO_8859_1)
          return
        }
        // The index was already advanced at the top of the loop, so the first table entry read is
        // at start + 5.
        position++
        current = current + -data!![index] - 1
      }
    }

    /**
     * Replaces the table behind decodeFieldName and the nameStart calculation in every member, and
     * sets its seed.
     */
    @JvmStatic
    internal fun initFieldNameData() {
      fieldNameData = byteArrayOf()
      fieldNameSeed = 34
    }

    /**
     * Replaces the table behind decodeMemberName and the direct index reads in the fallback paths,
     * and sets its seed.
     */
    @JvmStatic
    internal fun initMemberNameData() {
      memberNameData = byteArrayOf()
      memberNameSeed = 24
    }

    /**
     * Replaces the table behind decodeMethodName and sets its seed. The companion init calls this
     * first.
     */
    @JvmStatic
    internal fun initMethodNameData() {
      methodNameData = byteArrayOf()
      methodNameSeed = 200
    }
  }
}
