/*
 * Declares the contract for building authenticated request messages and headers, encrypting and
 * decrypting payloads and holding a session token, with two default methods that go through a
 * shared guard state before they finish. updateToken and encryptRequestBody both read an array
 * held in a static field found through ReflectionRegistry. Each then stores a two-slot array whose
 * long slot is moved forward by a fixed step. encryptRequestBody then decodes a string with
 * CryptoClientGuard.decodeString and wraps a suffix of it in a Content, with the start index
 * computed from the guard's int slot. CryptoClientGuard keeps the tables, keys and counters that
 * the decoders read and update; its counters are plain, unsynchronized vars shared by every
 * caller.
 */
package com.pelvinex.mobileEnablement.cryptoClient

import android.graphics.Color
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.runtime.DecodeState2
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionRegistry
import com.pelvinex.mobileFoundation.dataProvider.Content
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.util.Random

/**
 * Implementations provide every abstract member; only updateToken and encryptRequestBody have
 * bodies here, and both depend on CryptoClientGuard and ReflectionRegistry.
 */
public interface CryptoClient {
  /**
   * queryUrl, body and scopedAccessToken have defaults, so callers that pass only a method and a
   * URI still compile; how the defaults affect the message is up to the implementation.
   */
  public fun createAuthMessage(
    requestMethod: String?,
    uri: String?,
    queryUrl: String? = "",
    body: String? = null,
    scopedAccessToken: String? = null,
  ): AuthenticatedMessage

  /**
   * Takes the same parameters and defaults as createAuthMessage but returns the header as a
   * String.
   */
  public fun createAuthHeader(
    requestMethod: String?,
    uri: String?,
    queryUrl: String? = "",
    body: String? = null,
    scopedAccessToken: String? = null,
  ): String

  public fun encryptIdentity(requestObject: Any?): String

  /**
   * T is inferred at the call site and is not checked against type by this declaration, so a
   * mismatch shows up only when the caller uses the result.
   */
  public fun <T> decrypt(encryptedData: String?, type: Type?): T

  public fun encryptBody(requestObject: Any?): Content

  public fun encryptBodyForArm(requestObject: Any?): Content

  public fun getToken(): Token?

  public fun getDerivedSessionKey(): DerivedSessionKey?

  public fun getAccessToken(): String?

  public fun getExpiryTime(): Long

  /**
   * Refreshes the guard state held in the static field and then updates the shared branch
   * counters; the field is read before it is written back, so the two lookups must resolve to the
   * same field.
   */
  public fun updateToken(token: Token?) {
    // Guard state is kept in a static field that is resolved by reflection
    var timestampField: Any? = ReflectionRegistry.lookup(-847116261)
    // When the registry returns nothing for this key, the field is resolved from a name produced
    // by decodeFieldName; with length 0 that name is one character long and no table is read.
    if (timestampField == null) {
      // MeasureSpec.getSize(0) is 0 and complexToFraction(0, …) is 0.0, so this call resolves with
      // 19, char 0 and 995.
      val nameLength = 19 - View.MeasureSpec.getSize(0)
      val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
      val nameKey = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1).toChar()
      val nameOffset = 995 - View.MeasureSpec.getSize(0)
      val fieldName = arrayOfNulls<Any>(1)
      CryptoClientGuard.decodeFieldName(0, 0, 0, fieldName)
      timestampField = ReflectionRegistry.resolve(
        nameLength, nameKey, nameOffset, 1764043700, false, fieldName[0] as String, null,
      )
    }
    // The field holds either null or an array whose slot 1 is a LongArray; any other content makes
    // the casts below throw ClassCastException.
    @Suppress("UNCHECKED_CAST")
    val saved = (timestampField as Field).get(null) as Array<Any?>?
    var guardState: Array<Any?>? = null
    var now = 0L
    if (saved != null) {
      // Only branchCounter changes here; the sum is taken from branchState, so the two counters
      // feed each other across calls.
      val next = CryptoClientGuard.branchState + 93
      CryptoClientGuard.branchCounter = next % 128
      val expiry = (saved[1] as LongArray)[0]
      // The current time comes from the first entry of MethodTable, invoked statically with no
      // arguments and unboxed as Long.
      now = (MethodTable.methods[0] as Method).invoke(null) as Long
      // The saved long is carried into a fresh array only while it is still later than now;
      // otherwise guardState stays null and is rebuilt below.
      if (expiry > now) {
        val fresh = arrayOf<Any?>(IntArray(1), LongArray(1))
        (fresh[1] as LongArray)[0] = (saved[1] as LongArray)[0]
        // The seed is mixed with constants and then put through a 13/17/5 xorshift round, giving
        // the new int slot.
        val seed = Random().nextInt(2079299574)
        val inverted = seed.inv()
        val mixed = 645210333 +
          ((0xc19d46c3.toInt() or seed).inv() or 0x4408138 or (0xfb2f7e87.toInt() or seed).inv()) * -754 +
          ((0xfbbf7ec7.toInt() or seed).inv() or (0xff6fffbf.toInt() or inverted).inv()) * -754 +
          (inverted or 0xc19d46c3.toInt()) * 754 + 977541654
        val shifted = (mixed shl 13) xor mixed
        val folded = shifted xor (shifted ushr 17)
        (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
        guardState = fresh
      }
    }
    // Rebuilding calls a static method of a class looked up by name, with both names decoded from
    // classNameTable, and takes its return value as the new guard array.
    if (guardState == null) {
      guardState = try {
        val table = CryptoClientGuard.classNameTable!!
        val first = table[48]
        val offset = table[21].toShort()
        val className = arrayOfNulls<Any>(1)
        CryptoClientGuard.decodeName(first, (first.toInt() or 0x31).toByte().toShort(), offset.toInt(), className)
        val holder = Class.forName(className[0] as String)
        val second = table[45]
        val third = table[21]
        val methodName = arrayOfNulls<Any>(1)
        CryptoClientGuard.decodeName(second, third.toShort(), (third.toInt() or 0x33).toShort().toInt(), methodName)
        @Suppress("UNCHECKED_CAST")
        holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
          .invoke(null, 977541654) as Array<Any?>
      } catch (e: Throwable) {
        // A reflective call wraps errors in InvocationTargetException, so the cause is rethrown
        // and the caller sees the original exception.
        throw e.cause ?: e
      }
      // Because the array is new, its own long slot becomes the base time, not the clock.
      now = (guardState[1] as LongArray)[0]
    }
    (guardState[1] as LongArray)[0] = now + 4901L
    // The write resolves the same key again rather than reusing timestampField, so a null lookup
    // repeats the resolve.
    var storedField: Any? = ReflectionRegistry.lookup(-847116261)
    if (storedField == null) {
      val uptime = SystemClock.uptimeMillis()
      // Uptime is positive on a running device, so nameLength is 19, matching the read path.
      val nameLength = 20 - (if (uptime < 0L) -1 else if (uptime == 0L) 0 else 1)
      val nameKey = (Process.myTid() shr 22).toChar()
      val nameOffset = KeyEvent.getDeadChar(0, 0) + 995
      val fieldName = arrayOfNulls<Any>(1)
      CryptoClientGuard.decodeFieldName(0, 0, 0, fieldName)
      storedField = ReflectionRegistry.resolve(
        nameLength, nameKey, nameOffset, 1764043700, false, fieldName[0] as String, null,
      )
    }
    (storedField as Field).set(null, guardState)
    // If branchState is still at its initial 1, next is 122, which is even, so nothing is thrown;
    // an odd next raises NullPointerException after the state has already been stored.
    val next = CryptoClientGuard.branchState + 121
    CryptoClientGuard.branchCounter = next % 128
    if (next % 2 != 0) {
      throw NullPointerException()
    }
  }

  public fun clearToken()

  /**
   * Same guard cycle as updateToken but with its own constants, followed by decoding a payload
   * string and cutting it at a computed index.
   */
  public fun encryptRequestBody(requestObject: Any): Content {
    var timestampField: Any? = ReflectionRegistry.lookup(-847116261)
    if (timestampField == null) {
      val nameLength = TextUtils.indexOf("", '0') + 20
      val nameKey = (ViewConfiguration.getMaximumFlingVelocity() shr 16).toChar()
      val nameOffset = 995 - View.combineMeasuredStates(0, 0)
      val fieldName = arrayOfNulls<Any>(1)
      CryptoClientGuard.decodeFieldName(0, 0, 0, fieldName)
      timestampField = ReflectionRegistry.resolve(
        nameLength, nameKey, nameOffset, 1764043700, false, fieldName[0] as String, null,
      )
    }
    @Suppress("UNCHECKED_CAST")
    val saved = (timestampField as Field).get(null) as Array<Any?>?
    var guardState: Array<Any?>? = null
    var now = 0L
    if (saved != null) {
      // The parity of the updated counter chooses whether expiry is read from slot 0 or slot 1,
      // and whether the clock method is invoked with one null argument or with none.
      val next = CryptoClientGuard.branchCounter + 83
      CryptoClientGuard.branchState = next % 128
      val expiry: Long
      if (next % 2 == 0) {
        expiry = (saved[0] as LongArray)[0]
        now = (MethodTable.methods[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
      } else {
        expiry = (saved[1] as LongArray)[0]
        now = (MethodTable.methods[0] as Method).invoke(null) as Long
      }
      // Whichever slot was compared, the fresh array always copies slot 1 of the saved array.
      if (expiry > now) {
        val fresh = arrayOf<Any?>(IntArray(1), LongArray(1))
        (fresh[1] as LongArray)[0] = (saved[1] as LongArray)[0]
        // Uptime is truncated to Int for the seed, so only its low 32 bits take part in the mix.
        val seed = SystemClock.uptimeMillis().toInt()
        val masked = (0xb090aba or seed).inv()
        val mixed = 518567334 +
          (0x24802501 or masked) * -814 +
          (masked or ((seed.inv() or 0xd176d2f6.toInt()).inv() or 0x10002b2)) * 407 +
          ((seed or 0x2e892d09).inv() or ((0xf4f6f545.toInt() or seed).inv() or 0x10002b2)) * 407 - 680506912
        val shifted = (mixed shl 13) xor mixed
        val folded = shifted xor (shifted ushr 17)
        (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
        guardState = fresh
      }
    }
    // Here the class name comes from decodeString and the method name from decodeName, and the
    // invoked method receives -680506912.
    if (guardState == null) {
      guardState = try {
        val length = PointF.length(0.0f, 0.0f)
        val mask = (42 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toByte()
        val lengthInput = TextUtils.getOffsetAfter("", 0) - 48
        val offset = (-1 - TextUtils.indexOf("", '0')).toShort()
        val positionInput = -138659202 - (ViewConfiguration.getScrollBarSize() shr 8)
        val seed = 1459802114 + (ViewConfiguration.getJumpTapTimeout() shr 16)
        val className = arrayOfNulls<Any>(1)
        CryptoClientGuard.decodeString(mask, lengthInput, offset, positionInput, seed, className)
        // intern returns the canonical copy of the decoded name; Class.forName throws
        // ClassNotFoundException if no such class exists, and that exception reaches the caller.
        val holder = Class.forName((className[0] as String).intern())
        val first = CryptoClientGuard.classNameTable!![21]
        val methodName = arrayOfNulls<Any>(1)
        CryptoClientGuard.decodeName(first, first.toShort(), (first.toInt() or 0xa1).toShort().toInt(), methodName)
        @Suppress("UNCHECKED_CAST")
        holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType)
          .invoke(null, -680506912) as Array<Any?>
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      now = (guardState[1] as LongArray)[0]
      val next = CryptoClientGuard.branchCounter + 57
      CryptoClientGuard.branchState = next % 128
    }
    (guardState[1] as LongArray)[0] = now + 4896L
    var storedField: Any? = ReflectionRegistry.lookup(-847116261)
    if (storedField == null) {
      val nameLength = AndroidCharacter.getMirror('0').code - 29
      val nameKey = Color.blue(0).toChar()
      val nameOffset = 995 - (Process.myPid() shr 22)
      val fieldName = arrayOfNulls<Any>(1)
      CryptoClientGuard.decodeFieldName(0, 0, 0, fieldName)
      storedField = ReflectionRegistry.resolve(
        nameLength, nameKey, nameOffset, 1764043700, false, fieldName[0] as String, null,
      )
    }
    (storedField as Field).set(null, guardState)
    // These arguments come from platform calls on fixed inputs and select the payload that
    // decodeString writes into payload[0].
    val mask = (-28 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)).toByte()
    val actionTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
    val lengthInput = (if (actionTimeout < 0L) -1 else if (actionTimeout == 0L) 0 else 1) - 115
    val offset = (-1 - ExpandableListView.getPackedPositionChild(0L)).toShort()
    val positionInput = Color.red(0) - 138659134
    val seed = View.MeasureSpec.getSize(0) + 1459802064
    val payload = arrayOfNulls<Any>(1)
    CryptoClientGuard.decodeString(mask, lengthInput, offset, positionInput, seed, payload)
    // Appending "" leaves the text unchanged.
    val text = (payload[0] as String).intern() + ""
    // Start index of the payload, derived from the guard value
    val guard = (guardState[0] as IntArray)[0]
    // The expression uses the identities (a and b) + (a or b) = a + b, (a xor b) + ((a and b) shl
    // 1) = a + b and ((a or b) shl 1) - (a xor b) = a + b, so each such pair is an ordinary Int
    // addition that wraps on overflow.
    val square = guard * guard
    val scaledA = -(1804602966 * guard)
    val sumA = (square and scaledA) + (square or scaledA)
    val scaledB = -(guard * 1682816538)
    val sumB = (sumA and scaledB) + (scaledB or sumA)
    val biased = (sumB xor 0xef28ac40.toInt()) + ((0xef28ac40.toInt() and sumB) shl 1)
    val high27 = biased shr 27
    // The high bits of biased are shifted down, offset and divided to give a small correction
    // value that is combined with biased below.
    val carry = ((high27 and 0x3e.inv()) + (high27 or 0xffffffc1.toInt())) / 32 + 1
    val high22 = biased shr 22
    val combined = -(
      (((biased or carry) shl 1) - (carry xor biased)) xor
        (((high22 xor 0xfffff801.toInt()) + ((high22 and 0x7fe.inv()) shl 1)) / 1024 + 1)
      )
    // withFive is combined + 5 by the first identity.
    val withFive = (combined and 5) + (combined or 5)
    val high20 = withFive shr 20
    val quotient = (((high20 or 0xffffe001.toInt()) shl 1) - (high20 xor 0xffffe001.toInt())) / 4096
    val incremented = ((quotient or 1) shl 1) - (quotient xor 1)
    // -((incremented and 1) + (incremented or 1)) is -(incremented + 1); ANDed with withFive and
    // multiplied by 671 it forms the divisor, so a masked value of 1 gives 10065 / 671 = 15, and a
    // masked value of 0 throws ArithmeticException.
    val start = 10065 / ((-((incremented and 1) + (incremented or 1)) and withFive) * 671)
    // substring throws StringIndexOutOfBoundsException if start is negative or larger than the
    // payload length.
    val content = Content(text.substring(start))
    val next = CryptoClientGuard.branchCounter + 125
    CryptoClientGuard.branchState = next % 128
    return content
  }
}

/**
 * Shared state of the string decoders and the timestamp guard used by the default methods.
 */
private object CryptoClientGuard {
  /**
   * These three tables start as non-null empty arrays; the decoders read them only when asked for
   * more than one character.
   */
  val fieldNameTable: ByteArray? = byteArrayOf()
  val fieldNameSeed: Int = 97
  val methodNameTable: ByteArray? = byteArrayOf()
  val methodNameSeed: Int = 216
  val classNameTable: ByteArray? = byteArrayOf()
  val classNameSeed: Int = 172
  /**
   * shortTable is read only on paths where byteTable is null.
   */
  var shortTable: ShortArray? = null
  /**
   * The counters are reduced modulo 128 on each update, and their parity chooses branches in the
   * decoders and default methods.
   */
  var decodeCounter: Int = 0
  var decodeFlag: Int = 1
  var branchCounter: Int = 0
  var branchState: Int = 1
  var positionKey: Int = -856836529
  var lengthKey: Int = -995201011
  var charKey: Int = 1817395225
  var byteTable: ByteArray? = byteArrayOf()

  /**
   * XOR with this mask followed by toInt keeps only the low 32 bits, and toByte keeps only the low
   * 8 bits.
   */
  private val TABLE_MASK: Long = 0x878b3a73c4ae7078uL.toLong()

  /**
   * Writes the decoded string to out[0]; it is empty when the computed count is zero or negative.
   */
  fun decodeString(mask: Byte, lengthInput: Int, offset: Short, positionInput: Int, seed: Int, out: Array<Any?>) {
    val state = DecodeState2()
    val builder = StringBuilder()
    val currentLengthKey = lengthKey
    // The character count comes from a registry method invoked with lengthInput and the lengthKey
    // read at entry.
    var count = try {
      val resolver = ReflectionRegistry.lookup(1226025709) ?: ReflectionRegistry.resolve(
        15 - KeyEvent.getModifierMetaStateMask().toByte(),
        (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(),
        98 - TextUtils.indexOf("", "", 0, 0),
        -306935486,
        false,
        "",
        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
      )
      (resolver as Method).invoke(null, lengthInput, currentLengthKey) as Int
    } catch (e: Throwable) {
      throw e.cause ?: e
    }
    var tableFlag = 0
    // A count of -1 switches to reading the count from a table, but only when the parity of the
    // updated counter is odd.
    if (count == -1) {
      val next = decodeCounter + 77
      decodeFlag = next % 128
      tableFlag = if (next % 2 != 0) 1 else 0
    }
    if (tableFlag == 1) {
      val next = decodeCounter + 3
      decodeFlag = next % 128
      // An even counter at this point throws NullPointerException before any table is read.
      if (next % 2 == 0) {
        throw NullPointerException()
      }
      var table = byteTable
      if (table != null) {
        val decoded = ByteArray(table.size)
        for (index in table.indices) {
          val value = try {
            var converter: Any? = ReflectionRegistry.lookup(-642999366)
            if (converter == null) {
              val minVolume = AudioTrack.getMinVolume()
              val nameLength = (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 19
              val complexFloat = TypedValue.complexToFloat(0)
              val nameKey = ((if (complexFloat > 0.0f) 1 else if (complexFloat == 0.0f) 0 else -1) + 23749).toChar()
              val nameOffset = KeyEvent.getDeadChar(0, 0) + 311
              converter = ReflectionRegistry.resolve(
                nameLength, nameKey, nameOffset, 2097920021, false, decodeMethodName(0, 0, -1),
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!),
              )
            }
            (converter as Method).invoke(null, table[index].toInt()) as Byte
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          decoded[index] = value
        }
        table = decoded
      }
      // The count is taken from byteTable at a registry-computed index, or from shortTable when
      // the converted table is null; the result is sign-extended from byte or short.
      count = if (table != null) {
        val bytes = byteTable
        val currentPositionKey = positionKey
        val tableIndex = try {
          val resolver = ReflectionRegistry.lookup(1226025709) ?: ReflectionRegistry.resolve(
            (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 16,
            (TextUtils.lastIndexOf("", '0', 0) + 1).toChar(),
            TextUtils.indexOf("", "", 0) + 98,
            -306935486,
            false,
            "",
            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!),
          )
          (resolver as Method).invoke(null, positionInput, currentPositionKey) as Int
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        ((bytes!![tableIndex].toLong() xor TABLE_MASK).toInt().toByte() +
          (lengthKey.toLong() xor TABLE_MASK).toInt()).toByte().toInt()
      } else {
        ((shortTable!![positionInput + (positionKey.toLong() xor TABLE_MASK).toInt()].toLong() xor TABLE_MASK)
          .toInt().toShort() + (lengthKey.toLong() xor TABLE_MASK).toInt()).toShort().toInt()
      }
    }
    if (count > 0) {
      val next = decodeCounter + 103
      decodeFlag = next % 128
      val start: Int
      val adjust: Int
      if (next % 2 == 0) {
        // The parity of decodeCounter + 103 chooses between two formulas for the starting table
        // position, and the table flag adds 1 to either.
        start = ((positionInput % count) shr 2) + (positionKey.toLong() or TABLE_MASK).toInt()
        adjust = if (tableFlag == 0) 0 else 1
      } else {
        start = positionInput + count - 2 + (positionKey.toLong() xor TABLE_MASK).toInt()
        adjust = if (tableFlag == 0) 0 else 1
      }
      state.position = start + adjust
      val currentCharKey = charKey
      // The first character comes from a registry method that receives the state, seed, charKey
      // and builder; its result is cast to StringBuilder and state.current is appended to it.
      val first = try {
        var appender: Any? = ReflectionRegistry.lookup(-1577635943)
        if (appender == null) {
          val nameLength = 18 - TextUtils.getCapsMode("", 0, 0)
          val nanos = SystemClock.elapsedRealtimeNanos()
          val nameKey = ((if (nanos < 0L) -1 else if (nanos == 0L) 0 else 1) - 1).toChar()
          val nameOffset = View.resolveSize(0, 0) + 611
          appender = ReflectionRegistry.resolve(
            nameLength, nameKey, nameOffset, 89132086, false, decodeMethodName(1, 0, -1),
            arrayOf<Class<*>>(
              Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Any::class.java,
            ),
          )
        }
        (appender as Method).invoke(null, state, seed, currentCharKey, builder)
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      (first as StringBuilder).append(state.current)
      state.previous = state.current
      var table = byteTable
      if (table != null) {
        val decoded = ByteArray(table.size)
        for (index in table.indices) {
          decoded[index] = (table[index].toLong() xor TABLE_MASK).toInt().toByte()
        }
        table = decoded
      }
      val useBytes: Int
      // useBytes only records whether byteTable is non-null; the loop below reads byteTable
      // directly, not the XORed copy.
      if (table != null) {
        val step = decodeCounter + 77
        decodeFlag = step % 128
        useBytes = 1
      } else {
        useBytes = 0
      }
      state.index = 1
      val step = decodeCounter + 107
      decodeFlag = step % 128
      while (state.index < count) {
        if (useBytes != 0) {
          val inner = decodeCounter + 85
          decodeFlag = inner % 128
          // position-- reads the current slot and then steps down, so the table is walked
          // backwards from the start position.
          val value = (byteTable!![state.position--].toLong() xor TABLE_MASK).toInt().toByte()
          // Each character is the previous one plus ((value + offset) xor mask), so with a
          // previous code of 97 and a step of 1 the next code is 98.
          state.current = (state.previous.code + ((value + offset).toByte().toInt() xor mask.toInt())).toChar()
        } else {
          val value = (shortTable!![state.position--].toLong() xor TABLE_MASK).toInt().toShort()
          state.current = (state.previous.code + ((value + offset).toShort().toInt() xor mask.toInt())).toChar()
        }
        builder.append(state.current)
        state.previous = state.current
        state.index++
      }
    }
    out[0] = builder.toString()
  }

  /**
   * Builds size = 1 - 4 * length bytes, each one the previous value minus the next table byte;
   * with length 0 it returns one character and never reads the table.
   */
  fun decodeMethodName(base: Int, length: Short, offset: Byte): String {
    val size = 1 - length * 4
    var value = base + 72
    var cursor = offset + 4
    val table = methodNameTable
    val bytes = ByteArray(size)
    if (table == null) {
      // With no table the first value is replaced by size minus value; any further byte would then
      // throw at table!!.
      value = -value + size
    }
    var written = 0
    while (true) {
      cursor++
      bytes[written] = value.toByte()
      if (++written == size) {
        // ISO-8859-1 maps each byte to the character with the same unsigned code, 0 to 255.
        return String(bytes, Charsets.ISO_8859_1)
      }
      value = -table!![cursor] + value
    }
  }

  /**
   * Writes length * 4 + 1 bytes to out[0], starting from 100 - 2 * base and subtracting table
   * bytes read from offset * 3 + 4 onward.
   */
  fun decodeFieldName(length: Short, base: Short, offset: Byte, out: Array<Any?>) {
    val table = fieldNameTable
    var cursor = offset * 3 + 4
    var value = 100 - base * 2
    val last = length * 4
    val bytes = ByteArray(last + 1)
    var written = 0
    if (table == null) {
      val previous = cursor
      cursor++
      value = previous - last
    }
    while (true) {
      bytes[written] = value.toByte()
      // The length check comes before any table read, so a call with length 0, as in the default
      // methods, produces one byte and never touches the table.
      if (written == last) {
        out[0] = String(bytes, Charsets.ISO_8859_1)
        return
      }
      written++
      val delta = table!![cursor]
      cursor++
      value -= delta
    }
  }

  /**
   * Produces lastIndex + 1 bytes, each equal to the previous byte minus the current table byte
   * plus 1; a negative lastIndex makes the ByteArray constructor throw NegativeArraySizeException.
   */
  fun decodeName(start: Byte, lastIndex: Short, offset: Int, out: Array<Any?>) {
    val table = classNameTable
    val first = start + 97
    var position = offset + 4
    val bytes = ByteArray(lastIndex + 1)
    run decode@{
      var delta: Int
      var cursor: Int
      var written: Int
      // Without a table, delta starts as lastIndex and the first byte is written inside the loop;
      // any later byte then fails at table!!.
      if (table == null) {
        delta = lastIndex.toInt()
        cursor = position
        written = 0
      } else {
        // With a table, the first byte is start + 97, and lastIndex 0 returns that single
        // character.
        bytes[0] = first.toByte()
        written = 1
        if (lastIndex.toInt() == 0) {
          return@decode
        }
        delta = table[position].toInt()
        cursor = position
        position = first
      }
      while (true) {
        cursor++
        position = position - delta + 1
        val current = written
        bytes[current] = position.toByte()
        written = current + 1
        if (current == lastIndex.toInt()) {
          break
        }
        delta = table!![cursor].toInt()
      }
    }
    out[0] = String(bytes, Charsets.ISO_8859_1)
  }
}
