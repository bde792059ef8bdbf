package com.pelvinex.mobileEnablement.mepAnalytics.session.tables

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.runtime.support.CharShuffler
import com.runtime.support.reflect.ReflectionCache

import java.lang.reflect.Method

import kotlinx.coroutines.CoroutineScope

internal object SessionValueLookup {
  suspend fun runSuspended(scope: CoroutineScope): Any? {
    val entry = sessionState + 63
    sessionIndex = entry % 128
    val map = DeviceIdentityCollector.getEntries()
    val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
    val lengthKey = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 1
    val out = arrayOfNulls<Any>(1)
    decodeString("", lengthKey, out)
    val value = map[(out[0] as String).intern()]
    val exit = sessionIndex + 63
    sessionState = exit % 128
    if (exit % 2 != 0) {
      throw ArithmeticException("/ by zero")
    }
    return value
  }
  private val decodeBytes: ByteArray? = ByteArray(0)
  private const val decodeSeed: Int = 25

  // Builds a short name from the seed table for the reflective lookups.
  private fun buildString(lengthFactor: Int, startOffset: Int, seedShift: Short): String {
    var acc = 71 - seedShift
    val length = 1 - lengthFactor * 3
    var srcPos = startOffset + 4
    val table = decodeBytes
    val result = ByteArray(length)
    var outPos: Int
    if (table == null) {
      acc = -srcPos + acc
      outPos = 0
    } else {
      outPos = 0
    }
    while (true) {
      val nextPos = outPos + 1
      result[outPos] = acc.toByte()
      srcPos++
      if (nextPos == length) {
        return String(result, Charsets.ISO_8859_1)
      }
      acc = -table!![srcPos] + acc
      outPos = nextPos
    }
  }
  private var keyMask: Long = 5009819086189247057L
  private var sessionState: Int = 0
  private var sessionIndex: Int = 1
  private var stateA: Int = 0
  private var stateB: Int = 1

  // Decodes an obfuscated string and stores it in out[0].
  private fun decodeString(raw: String?, lengthKey: Int, out: Array<Any?>) {
    val entry = stateA + 43
    stateB = entry % 128
    val encDataChars = raw?.toCharArray()
    val shuffler = CharShuffler()
    val decoded = CharShuffler.decode(keyMask xor 0x32793fc4f1b20554L, encDataChars, lengthKey)
    shuffler.cursor = 4
    while (shuffler.cursor < decoded.size) {
      val step = stateA + 9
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
          val start = (zero - 1).toByte()
          buildMethod = ReflectionCache.resolve(
            19 - View.combineMeasuredStates(0, 0),
            (60169 - Color.green(0)).toChar(),
            (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 238,
            -1648595741,
            false,
            buildString(zero.toInt(), start.toInt(), (start + 1).toByte().toShort()),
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
          val start = (zero - 1).toByte()
          val maxVolume = AudioTrack.getMaxVolume()
          advanceMethod = ReflectionCache.resolve(
            19 - TextUtils.getCapsMode("", 0, 0),
            (64012 - ExpandableListView.getPackedPositionChild(0L)).toChar(),
            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 1093,
            707393473,
            false,
            buildString(zero.toInt(), start.toInt(), (-start).toByte().toShort()),
            arrayOf<Class<*>>(Any::class.java, Any::class.java)
          )
        }
        (advanceMethod as Method).invoke(null, shuffler, shuffler)
      } catch (failure: Throwable) {
        throw failure.cause ?: failure
      }
    }
    val result = String(decoded, 4, decoded.size - 4)
    val exit = stateB + 67
    stateA = exit % 128
    if (exit % 2 != 0) {
      throw NullPointerException()
    }
    out[0] = result
  }
}
