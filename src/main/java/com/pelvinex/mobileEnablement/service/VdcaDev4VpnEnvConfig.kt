/*
 * Produces one configuration string on demand by decoding stored character data. The object is a
 * zero-argument function whose invoke delegates to configValue, which passes a key byte and an
 * output length to decode and reads the result back from a one-slot array. decode first maps the
 * alphabet and grid key through a method fetched by id from ReflectionCache, then rebuilds the
 * text two characters at a time on a grid of gridSize columns, and finally XORs every character
 * with a fixed mask. initNameTable and initKeyTable must run before any decode, because buildName
 * reads cipherTable and decode reads alphabet and gridKey.
 */
package com.pelvinex.mobileEnablement.service

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import com.runtime.cipher.CipherState
import com.runtime.cipher.reflect.ReflectionCache
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

/**
 * Being both a Lambda and a Function0, the object can be passed wherever a () -> String is
 * expected.
 */
internal object VdcaDev4VpnEnvConfig : Lambda<String>(0), Function0<String> {
  private var cipherTable: ByteArray? = null
  private var seed: Int = 0
  private var gridKey: Char = '\u0000'
  private var alphabet: CharArray? = null

  // Control-flow counters; some parities lead into branches that throw
  private var decodeFlow: Int = 0
  private var decodeFlowAlt: Int = 0
  private var initFlow: Int = 0
  private var initFlowAlt: Int = 0
  private var invokeFlow: Int = 0
  private var invokeFlowAlt: Int = 0

  /**
   * As an object initializer this runs once, on first access, and fills the name table and key
   * table before configValue can be called.
   */
  init {
    initNameTable()
    decodeFlow = 0
    decodeFlowAlt = 1
    initFlow = 0
    initFlowAlt = 1
    invokeFlow = 0
    invokeFlowAlt = 1
    initKeyTable()
    val step = initFlowAlt + 15
    initFlow = step % 128
    if (step % 2 != 0) {
      val crash = 7 / 0
    }
  }

  /**
   * Returns configValue's result; the counter updates around it change only the flow fields, not
   * the returned string.
   */
  override fun invoke(): String {
    val step = invokeFlowAlt + 45
    invokeFlow = step % 128
    val value = configValue()
    val nextStep = invokeFlow + 107
    invokeFlowAlt = nextStep % 128
    if (nextStep % 2 == 0) {
      throw NullPointerException()
    }
    return value
  }

  /**
   * Derives the key byte and output length from platform calls, hands them to decode, casts output
   * slot 0 to String and interns it, so equal results share one String instance.
   */
  fun configValue(): String {
    val step = invokeFlowAlt + 99
    invokeFlow = step % 128
    val key = (TextUtils.indexOf("", '0', 0) + 48).toByte()
    val length = 7 - (ViewConfiguration.getScrollBarSize() shr 8)
    val out = arrayOfNulls<Any>(1)
    decode(key, length, "", out)
    val value = (out[0] as String).intern()
    val nextStep = invokeFlowAlt + 97
    invokeFlow = nextStep % 128
    if (nextStep % 2 != 0) {
      throw NullPointerException()
    }
    return value
  }

  // Decodes an obfuscated string: a digraph substitution over a key grid, then an XOR mask
  private fun decode(key: Byte, length: Int, input: String?, out: Array<Any?>) {
    // chars stays null for a null input, and the odd-tail and pair steps below dereference it with
    // !!, so a null input with a length above zero throws NullPointerException.
    val chars: CharArray?
    if (input != null) {
      val step = decodeFlowAlt + 55
      decodeFlow = step % 128
      if (step % 2 != 0) {
        input.toCharArray()
        throw NullPointerException()
      }
      chars = input.toCharArray()
    } else {
      chars = null
    }
    val state = CipherState()
    var table = alphabet
    // With the empty array set by initKeyTable this loop runs zero times; a null alphabet leaves
    // table null, and only the equal-pair and odd-tail paths avoid indexing it.
    if (table != null) {
      val size = table.size
      val decodedTable = CharArray(size)
      val step = decodeFlow + 21
      decodeFlowAlt = step % 128
      for (index in 0 until size) {
        val encoded = table[index]
        val decodedChar: Char
        try {
          val args = arrayOf<Any?>(encoded.code)
          // The method is fetched from ReflectionCache by id, and resolve is called only when
          // lookup returns null; the same id serves the grid key below.
          var method: Any? = ReflectionCache.lookup(1560689926)
          if (method == null) {
            val nameLength = TextUtils.indexOf("", '0') + 21
            val distance = PointF.length(0.0f, 0.0f)
            // Compares the distance with zero to get -1, 0 or 1, which is subtracted from the base
            // to form the name key.
            val nameKey = (53162 - (if (distance > 0.0f) 1 else if (distance == 0.0f) 0 else -1)).toChar()
            val nameOffset = 1434 - TextUtils.indexOf("", '0')
            val zero: Byte = 0
            method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, -106881367, false,
              buildName(zero, zero.toShort(), zero.toShort()), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
          }
          decodedChar = (method as Method).invoke(null, *args) as Char
        } catch (error: Throwable) {
          // Rethrows the cause when there is one, so an InvocationTargetException from
          // Method.invoke surfaces as the exception the target method threw.
          throw error.cause ?: error
        }
        decodedTable[index] = decodedChar
      }
      table = decodedTable
    }
    // gridSize is the column count of the grid: every position below is computed as row * gridSize
    // + column.
    val gridSize: Char
    try {
      val args = arrayOf<Any?>(gridKey.code)
      var method: Any? = ReflectionCache.lookup(1560689926)
      if (method == null) {
        val nameLength = 19 - TextUtils.indexOf("", '0', 0)
        val nameKey = (53162 - KeyEvent.normalizeMetaState(0)).toChar()
        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
        val nameOffset = 1435 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)
        val zero: Byte = 0
        method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, -106881367, false,
          buildName(zero, zero.toShort(), zero.toShort()), arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
      }
      gridSize = (method as Method).invoke(null, *args) as Char
    } catch (error: Throwable) {
      throw error.cause ?: error
    }
    val result = CharArray(length)
    val pairsEnd: Int
    // An odd length leaves one character without a partner, so it is decoded alone by subtracting
    // the key and pairing stops before it; length 7 gives pairs 0-1, 2-3, 4-5 and a single
    // character at 6.
    if (length % 2 != 0) {
      val step = decodeFlowAlt + 63
      decodeFlow = step % 128
      pairsEnd = length - 1
      result[pairsEnd] = (chars!![pairsEnd].code - key).toChar()
    } else {
      pairsEnd = length
    }
    if (pairsEnd > 1) {
      val step = decodeFlow + 7
      decodeFlowAlt = step % 128
      state.index = 0
      while (state.index < pairsEnd) {
        state.first = chars!![state.index]
        state.second = chars[state.index + 1]
        // Two identical characters cannot be located as a pair on the grid, so each is shifted
        // back by the key instead.
        if (state.first == state.second) {
          result[state.index] = (state.first.code - key).toChar()
          result[state.index + 1] = (state.second.code - key).toChar()
        } else {
          val locatedColumn: Int
          try {
            val args = arrayOf<Any?>(state, state, gridSize.code, state, state, gridSize.code, state, state,
              gridSize.code, state, state, gridSize.code, state)
            // Returns a column that is compared with state.secondColumn; state's row and column
            // fields are read below only after this call, so it must run before any of the three
            // cases.
            var method: Any? = ReflectionCache.lookup(13762802)
            if (method == null) {
              method = ReflectionCache.resolve((ViewConfiguration.getTapTimeout() shr 16) + 16,
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                65 - ImageFormat.getBitsPerPixel(0), -1535827107, false, "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java,
                  Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                  Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                  Any::class.java))
            }
            locatedColumn = (method as Method).invoke(null, *args) as Int
          } catch (error: Throwable) {
            throw error.cause ?: error
          }
          // Same column: the first index comes from a further reflective call, and the second uses
          // the second character's own row and column unchanged.
          if (locatedColumn == state.secondColumn) {
            val firstIndex: Int
            try {
              val args = arrayOf<Any?>(state, state, gridSize.code, gridSize.code, state, state, gridSize.code,
                gridSize.code, state, gridSize.code, state)
              var method: Any? = ReflectionCache.lookup(-207662413)
              if (method == null) {
                val nameLength = 20 - KeyEvent.normalizeMetaState(0)
                val nameKey = (6185 - Color.green(0)).toChar()
                val cpuTime = Process.getElapsedCpuTime()
                val nameOffset = (if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 1238
                val zero: Byte = 0
                method = ReflectionCache.resolve(nameLength, nameKey, nameOffset, 1463316764, false,
                  buildName(zero, zero.toShort(), (zero + 1).toShort()),
                  arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!, Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java))
              }
              firstIndex = (method as Method).invoke(null, *args) as Int
            } catch (error: Throwable) {
              throw error.cause ?: error
            }
            val secondIndex = state.secondRow * gridSize.code + state.secondColumn
            result[state.index] = table!![firstIndex]
            result[state.index + 1] = table[secondIndex]
          } else if (state.firstRow == state.secondRow) {
            state.firstColumn = (state.firstColumn + gridSize.code - 1) % gridSize.code
            state.secondColumn = (state.secondColumn + gridSize.code - 1) % gridSize.code
            val firstIndex = state.firstRow * gridSize.code + state.firstColumn
            val secondIndex = state.secondRow * gridSize.code + state.secondColumn
            result[state.index] = table!![firstIndex]
            result[state.index + 1] = table[secondIndex]
          } else {
            val firstIndex = state.firstRow * gridSize.code + state.secondColumn
            val secondIndex = state.secondRow * gridSize.code + state.firstColumn
            result[state.index] = table!![firstIndex]
            result[state.index + 1] = table[secondIndex]
          }
        }
        state.index += 2
      }
    }
    // The mask is applied to every position, including those produced by key subtraction, so it is
    // the last step for all output characters.
    for (index in 0 until length) {
      result[index] = (result[index].code xor 0x359a).toChar()
    }
    out[0] = String(result)
  }

  /**
   * Sets an empty alphabet, so the table mapping in decode does nothing, and sets the fixed grid
   * key that decode maps into gridSize.
   */
  internal fun initKeyTable() {
    alphabet = CharArray(0)
    gridKey = '\u1a3c'
  }

  // Rebuilds a reflective member name from the encoded byte table
  private fun buildName(offset: Byte, count: Short, start: Short): String {
    val bytes = cipherTable
    var value = start * 5 + 111
    var position = 3 - offset * 3
    val last = count * 3
    val name = ByteArray(last + 1)
    var index = -1
    // A null table replaces the start value with last minus the starting position.
    if (bytes == null) {
      value = -position + last
      index = -1
    }
    while (true) {
      index++
      position++
      name[index] = value.toByte()
      if (index == last) {
        // ISO-8859-1 maps each byte to the char with the same unsigned value, so the name has one
        // char per byte.
        return String(name, Charsets.ISO_8859_1)
      }
      value = -bytes!![position] + value
    }
  }

  /**
   * cipherTable becomes an empty array, not null, so buildName keeps its computed start value.
   */
  internal fun initNameTable() {
    cipherTable = ByteArray(0)
    seed = 0 + 47
  }
}
