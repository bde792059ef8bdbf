package com.pelvinex.mobileEnablement.mepAnalytics.session.tables

import android.graphics.Color
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.runtime.support.CharShuffler
import com.runtime.support.reflect.ReflectionCache

import java.lang.reflect.Method

import kotlinx.coroutines.CoroutineScope

internal object SessionKeyLookup {
  suspend fun runSuspended(scope: CoroutineScope): Any? {
    val entry = sessionState + 79
    sessionIndex = entry % 128
    val map = DeviceIdentityCollector.getEntries()
    val lengthKey = 1 - Color.argb(0, 0, 0, 0)
    val out = arrayOfNulls<Any>(1)
    decodeString("", lengthKey, out)
    val value = map[(out[0] as String).intern()]
    val exit = sessionState + 17
    sessionIndex = exit % 128
    if (exit % 2 == 0) {
      throw NullPointerException()
    }
    return value
  }
  private val decodeBytes: ByteArray? = ByteArray(0)
  private const val decodeSeed: Int = 62

  // Builds a short name from the seed table for the reflective lookups.
  private fun buildString(lengthFactor: Byte, startFactor: Byte, seedShift: Short): String {
    var acc = startFactor * 4 + 4
    val scaled = lengthFactor * 3
    val table = decodeBytes
    val result = ByteArray(1 - scaled)
    val lastIndex = 0 - scaled
    var delta = 71 - seedShift
    var outPos: Int
    var srcPos: Int
    if (table == null) {
      outPos = 0
      srcPos = acc
    } else {
      srcPos = acc
      acc = delta
      result[0] = acc.toByte()
      outPos = 1
      if (0 == lastIndex) {
        return String(result, Charsets.ISO_8859_1)
      }
      delta = table[srcPos].toInt()
    }
    while (true) {
      acc += -delta
      srcPos++
      val writePos = outPos
      result[writePos] = acc.toByte()
      outPos = writePos + 1
      if (writePos == lastIndex) {
        break
      }
      delta = table!![srcPos].toInt()
    }
    return String(result, Charsets.ISO_8859_1)
  }
  private var keyMask: Long = 190138257503517109L
  private var sessionState: Int = 0
  private var sessionIndex: Int = 1
  private var stateA: Int = 0
  private var stateB: Int = 1

  // Decodes an obfuscated string and stores it in out[0].
  private fun decodeString(raw: String?, lengthKey: Int, out: Array<Any?>) {
    val encDataChars: CharArray?
    if (raw != null) {
      val entry = stateA + 79
      stateB = entry % 128
      if (entry % 2 == 0) {
        raw.toCharArray()
        throw NullPointerException()
      }
      encDataChars = raw.toCharArray()
    } else {
      encDataChars = null
    }
    val shuffler = CharShuffler()
    val decoded = CharShuffler.decode(keyMask xor 0x32793fc4f1b20554L, encDataChars, lengthKey)
    shuffler.cursor = 4
    while (shuffler.cursor < decoded.size) {
      val step = stateA + 117
      stateB = step % 128
      shuffler.index = shuffler.cursor - 4
      val cursor = shuffler.cursor
      val seedKey = (decoded[shuffler.cursor].code xor decoded[shuffler.cursor % 4].code).toLong()
      val index = shuffler.index.toLong()
      val mask = keyMask
      val charValue = try {
        var buildMethod = ReflectionCache.getCached(958091084)
        if (buildMethod == null) {
          val zero: Byte = 0
          val start: Byte = zero
          buildMethod = ReflectionCache.resolve(
            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 19,
            ((ViewConfiguration.getMinimumFlingVelocity() shr 16) + 60169).toChar(),
            238 - TextUtils.getOffsetBefore("", 0),
            -1648595741,
            false,
            buildString(zero, start, start.toShort()),
            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
          )
        }
        (buildMethod as Method).invoke(null, seedKey, index, mask) as Char
      } catch (failure: Throwable) {
        // Surface the reflective call's own exception.
        throw failure.cause ?: failure
      }
      decoded[cursor] = charValue
      try {
        var advanceMethod = ReflectionCache.getCached(-1903242130)
        if (advanceMethod == null) {
          val zero: Byte = 0
          val start: Byte = zero
          advanceMethod = ReflectionCache.resolve(
            (ViewConfiguration.getDoubleTapTimeout() shr 16) + 19,
            (ExpandableListView.getPackedPositionChild(0L) + 64014).toChar(),
            TextUtils.getTrimmedLength("") + 1094,
            707393473,
            false,
            buildString(zero, start, (start + 1).toByte().toShort()),
            arrayOf<Class<*>>(Any::class.java, Any::class.java)
          )
        }
        (advanceMethod as Method).invoke(null, shuffler, shuffler)
      } catch (failure: Throwable) {
        throw failure.cause ?: failure
      }
    }
    out[0] = String(decoded, 4, decoded.size - 4)
  }
}
