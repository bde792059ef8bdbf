package com.pelvinex.mobileEnablement.service.model

import android.graphics.Color
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.core.reflect.MethodTable
import com.guard.core.reflect.ReflectionCache
import java.lang.reflect.Field
import java.lang.reflect.Method

// Each getter updates a shared state entry, reached through a cached reflective field,
// before returning its value.
class DeviceParameters(
  appName: String,
  deviceNameModel: String,
  attributes: List<DeviceParameterKVP>,
  appHostName: String
) {
  /**
   * Returns the constructor value after refreshing the shared entry and pushing its expiry 4881
   * past the current reading.
   */
  val appName: String = appName
    get() {
      try {
        val unused = 2 % 2
        // The step is reduced modulo 128, so for a non-negative counter counterMirror stays in
        // 0..127; counter 40 gives 135 and stores 7.
        val step = counter + 95
        counterMirror = step % 128
        val parity = step % 2
        // All four getters look up this same id, so they share one static field; create is reached
        // only when find returns null, so whichever getter runs first builds it.
        var cacheField: Any? = ReflectionCache.find(-847116261)
        if (cacheField == null) {
          val keyLength = TextUtils.indexOf("", "", 0) + 19
          val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
          val keyChar = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar()
          val keyOffset = 994 - android.os.Process.getGidForName("")
          val zero: Byte = 0
          val zeroCopy: Byte = zero
          val keyName = arrayOfNulls<Any>(1)
          decodeKey(zero.toShort(), zeroCopy.toShort(), (zeroCopy + 1).toByte().toShort(), keyName)
          cacheField = ReflectionCache.create(keyLength, keyChar, keyOffset, 1764043700, false, keyName[0] as String, null)
        }
        // A null value means no entry has been stored yet, which forces the fetch path below.
        val cachedEntry = (cacheField as Field).get(null) as Array<Any?>?
        var now = 0L
        var entry: Array<Any?>? = null
        if (cachedEntry != null) {
          val step2 = counter + 53
          counterMirror = step2 % 128
          val expiry: Long
          if (step2 % 2 == 0) {
            // Both branches read the same expiry; parity only picks which MethodTable entry
            // supplies the current time.
            expiry = (cachedEntry[1] as LongArray)[0]
            now = (MethodTable.methods[1] as Method).invoke(null) as Long
          } else {
            expiry = (cachedEntry[1] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
          }
          // An entry is reused only while its expiry is strictly later than the clock reading; an
          // equal value counts as expired and falls through to the fetch below. Reuse builds a new
          // two-slot array rather than mutating the stored one, copying the expiry into its own
          // LongArray.
          if (expiry > now) {
            val fresh = arrayOfNulls<Any>(2)
            fresh[0] = IntArray(1)
            val expiryCopy = LongArray(1)
            fresh[1] = expiryCopy
            expiryCopy[0] = (cachedEntry[1] as LongArray)[0]
            val identity = System.identityHashCode(this)
            val inverted = (identity or 0xec437e8).inv()
            val seed = 540141075 + ((0xf13bc817.toInt() or identity).inv() or 0xac437c8
                or (0xd5320024.toInt() or identity).inv()) * -880 +
                ((0xf13bc817.toInt() or identity.inv()).inv() or 0x2acdffdb or inverted) * -880 +
                inverted * 880 - 1514907088
            // These three shifts, 13, then 17, then 5, form one xorshift step; a seed of 1 becomes
            // 8193, stays 8193 after the right shift, and ends as 270369 in slot 0 of the new
            // entry.
            val mixed = seed shl 13 xor seed
            val mixed2 = mixed xor (mixed ushr 17)
            (fresh[0] as IntArray)[0] = mixed2 xor (mixed2 shl 5)
            entry = fresh
          }
        }
        if (entry == null) {
          val created = try {
            val args = arrayOf<Any?>(-1514907088)
            // encodedData must be non-null whenever a fresh entry is needed; otherwise the !!
            // throws and the outer catch passes that on through rethrow.
            val bytes = encodedData!!
            val first = bytes[21]
            val classNameLength = (offset + 4).toShort()
            val className = arrayOfNulls<Any>(1)
            decodeIdentifier(first.toInt(), (first.toInt() or 0x31).toByte().toShort(), classNameLength.toInt(), className)
            val holder = Class.forName(className[0] as String)
            val methodFirst = bytes[13]
            val methodSecond = bytes[47]
            val methodLength = (-bytes[262]).toShort()
            val methodName = arrayOfNulls<Any>(1)
            decodeIdentifier(methodFirst.toInt(), methodSecond.toShort(), methodLength.toInt(), methodName)
            // The looked-up method must be public and static with one int parameter, because
            // getMethod names that signature and invoke passes a null receiver. Its result must be
            // an Array<Any?> with a LongArray in slot 1, which is read right after.
            holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
          } catch (failure: Throwable) {
            val cause = failure.cause
            if (cause != null) {
              throw cause
            }
            throw failure
          }
          entry = created
          now = (created[1] as LongArray)[0]
        }
        (entry[1] as LongArray)[0] = now + 4881L
        var storeField: Any? = ReflectionCache.find(-847116261)
        if (storeField == null) {
          val keyLength = KeyEvent.normalizeMetaState(0) + 19
          val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
          val keyChar = (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar()
          val keyOffset = View.getDefaultSize(0, 0) + 995
          val zero: Byte = 0
          val zeroCopy: Byte = zero
          val keyName = arrayOfNulls<Any>(1)
          decodeKey(zero.toShort(), zeroCopy.toShort(), (zeroCopy + 1).toByte().toShort(), keyName)
          storeField = ReflectionCache.create(keyLength, keyChar, keyOffset, 1764043700, false, keyName[0] as String, null)
        }
        (storeField as Field).set(null, entry)
        // The returned value is always the constructor argument; the state update above never
        // changes it.
        return field
      } catch (undeclared: Throwable) {
        // Any throwable, checked or not, leaves the getter through rethrow, so callers see no
        // declared exceptions.
        throw rethrow<RuntimeException>(undeclared)
      }
    }

  /**
   * Follows the same flow as appName, with its own seed, fetch argument and an expiry pushed 4923
   * ahead.
   */
  val deviceNameModel: String = deviceNameModel
    get() {
      try {
        val unused = 2 % 2
        val step = counterMirror + 15
        counter = step % 128
        var now = 0L
        var entry: Array<Any?>? = null
        val cachedEntry: Array<Any?>?
        if (step % 2 != 0) {
          var cacheField: Any? = ReflectionCache.find(-847116261)
          if (cacheField == null) {
            val keyLength = 19 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
            val keyChar = (ViewConfiguration.getJumpTapTimeout() shr 16).toChar()
            val keyOffset = Color.alpha(0) + 995
            val zero: Byte = 0
            val zeroCopy: Byte = zero
            val keyName = arrayOfNulls<Any>(1)
            decodeKey(zero.toShort(), zeroCopy.toShort(), (zeroCopy + 1).toByte().toShort(), keyName)
            cacheField = ReflectionCache.create(keyLength, keyChar, keyOffset, 1764043700, false, keyName[0] as String, null)
          }
          cachedEntry = (cacheField as Field).get(null) as Array<Any?>?
          val trap = 49 / 0
        } else {
          var cacheField: Any? = ReflectionCache.find(-847116261)
          if (cacheField == null) {
            val keyLength = 19 - (ViewConfiguration.getLongPressTimeout() shr 16)
            val keyChar = View.MeasureSpec.getSize(0).toChar()
            val keyOffset = 995 - (ViewConfiguration.getEdgeSlop() shr 16)
            val zero: Byte = 0
            val zeroCopy: Byte = zero
            val keyName = arrayOfNulls<Any>(1)
            decodeKey(zero.toShort(), zeroCopy.toShort(), (zeroCopy + 1).toByte().toShort(), keyName)
            cacheField = ReflectionCache.create(keyLength, keyChar, keyOffset, 1764043700, false, keyName[0] as String, null)
          }
          cachedEntry = (cacheField as Field).get(null) as Array<Any?>?
        }
        if (cachedEntry != null) {
          val step2 = counter + 113
          counterMirror = step2 % 128
          val parity2 = step2 % 2
          // Only MethodTable entry 0 supplies the clock reading on this path.
          val expiry = (cachedEntry[1] as LongArray)[0]
          now = (MethodTable.methods[0] as Method).invoke(null) as Long
          if (expiry > now) {
            val fresh = arrayOfNulls<Any>(2)
            fresh[0] = IntArray(1)
            val expiryCopy = LongArray(1)
            fresh[1] = expiryCopy
            expiryCopy[0] = (cachedEntry[1] as LongArray)[0]
            val identity = System.identityHashCode(this)
            val inverted = identity.inv()
            val seed = -1795732959 + ((0xf04f0fcf.toInt() or inverted).inv() or (0xd61eb86c.toInt() or identity).inv()) * 1900 +
                ((inverted or 0x29e14793).inv() or (identity or 0xfb0f030).inv()) * -950 +
                ((identity or 0x29e14793).inv() or (inverted or 0xfb0f030).inv()) * 950 + 914172721
            val mixed = seed shl 13 xor seed
            val mixed2 = mixed xor (mixed ushr 17)
            (fresh[0] as IntArray)[0] = mixed2 xor (mixed2 shl 5)
            entry = fresh
          }
        }
        if (entry == null) {
          val step3 = counterMirror + 79
          counter = step3 % 128
          val parity3 = step3 % 2
          val created = try {
            val args = arrayOf<Any?>(914172721)
            val bytes = encodedData!!
            val first = bytes[21]
            val second = bytes[42]
            val className = arrayOfNulls<Any>(1)
            decodeIdentifier(first.toInt(), second.toShort(), 207, className)
            val holder = Class.forName(className[0] as String)
            val methodFirst = bytes[13]
            val methodSecond = bytes[47]
            val methodLength = (-bytes[262]).toShort()
            val methodName = arrayOfNulls<Any>(1)
            decodeIdentifier(methodFirst.toInt(), methodSecond.toShort(), methodLength.toInt(), methodName)
            holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
          } catch (failure: Throwable) {
            val cause = failure.cause
            if (cause != null) {
              throw cause
            }
            throw failure
          }
          entry = created
          now = (created[1] as LongArray)[0]
        }
        (entry[1] as LongArray)[0] = now + 4923L
        var storeField: Any? = ReflectionCache.find(-847116261)
        if (storeField == null) {
          val keyLength = 19 - View.MeasureSpec.getSize(0)
          val keyChar = TextUtils.getTrimmedLength("").toChar()
          val keyOffset = View.resolveSizeAndState(0, 0, 0) + 995
          val zero: Byte = 0
          val zeroCopy: Byte = zero
          val keyName = arrayOfNulls<Any>(1)
          decodeKey(zero.toShort(), zeroCopy.toShort(), (zeroCopy + 1).toByte().toShort(), keyName)
          storeField = ReflectionCache.create(keyLength, keyChar, keyOffset, 1764043700, false, keyName[0] as String, null)
        }
        (storeField as Field).set(null, entry)
        val value = field
        val step4 = counter + 89
        counterMirror = step4 % 128
        if (step4 % 2 == 0) {
          (null as Any?)!!.hashCode()
          throw NullPointerException()
        }
        return value
      } catch (undeclared: Throwable) {
        throw rethrow<RuntimeException>(undeclared)
      }
    }

  /**
   * Follows the same flow as appName, with an expiry pushed 4905 ahead.
   */
  val attributes: List<DeviceParameterKVP> = attributes
    get() {
      try {
        val unused = 2 % 2
        var cacheField: Any? = ReflectionCache.find(-847116261)
        if (cacheField == null) {
          val keyLength = 19 - Color.green(0)
          val keyChar = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
          val scrollFriction = ViewConfiguration.getScrollFriction()
          val keyOffset = (if (scrollFriction > 0.0F) 1 else if (scrollFriction == 0.0F) 0 else -1) + 994
          val zero: Byte = 0
          val zeroCopy: Byte = zero
          val keyName = arrayOfNulls<Any>(1)
          decodeKey(zero.toShort(), zeroCopy.toShort(), (zeroCopy + 1).toByte().toShort(), keyName)
          cacheField = ReflectionCache.create(keyLength, keyChar, keyOffset, 1764043700, false, keyName[0] as String, null)
        }
        val cachedEntry = (cacheField as Field).get(null) as Array<Any?>?
        var now = 0L
        var entry: Array<Any?>? = null
        if (cachedEntry != null) {
          val expiry = (cachedEntry[1] as LongArray)[0]
          now = (MethodTable.methods[0] as Method).invoke(null) as Long
          if (expiry > now) {
            val fresh = arrayOfNulls<Any>(2)
            fresh[0] = IntArray(1)
            val expiryCopy = LongArray(1)
            fresh[1] = expiryCopy
            expiryCopy[0] = (cachedEntry[1] as LongArray)[0]
            // The seed here comes from the calling thread's priority rather than this object's
            // identity hash, so calls from threads with equal priority start from the same seed.
            val priority = Thread.currentThread().priority
            val inverted = priority.inv()
            val seed = 676709391 + ((0xe750970e.toInt() or inverted).inv() or 0xdf1d312d.toInt()
                or (0x18af68f1 or priority).inv()) * -564 +
                (priority or 0xdfbf79fd.toInt()).inv() * 1128 +
                ((0xdf1d312d.toInt() or inverted).inv() or 0xc710110c.toInt()) * 564 - 1870649442
            val mixed = seed shl 13 xor seed
            val mixed2 = mixed xor (mixed ushr 17)
            (fresh[0] as IntArray)[0] = mixed2 xor (mixed2 shl 5)
            entry = fresh
          }
        }
        if (entry == null) {
          val step = counterMirror + 33
          counter = step % 128
          val parity = step % 2
          val created = try {
            val args = arrayOf<Any?>(-1870649442)
            val bytes = encodedData!!
            val first = bytes[21]
            val second = bytes[42]
            val className = arrayOfNulls<Any>(1)
            decodeIdentifier(first.toInt(), second.toShort(), 262, className)
            val holder = Class.forName(className[0] as String)
            val methodFirst = bytes[16]
            val methodSecond = bytes[47]
            val methodName = arrayOfNulls<Any>(1)
            decodeIdentifier(methodFirst.toInt(), methodSecond.toShort(), (methodSecond.toInt() or 0x13d).toShort().toInt(), methodName)
            holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
          } catch (failure: Throwable) {
            val cause = failure.cause
            if (cause != null) {
              throw cause
            }
            throw failure
          }
          entry = created
          now = (created[1] as LongArray)[0]
          val step2 = counter + 33
          counterMirror = step2 % 128
          val parity2 = step2 % 2
        }
        (entry[1] as LongArray)[0] = now + 4905L
        var storeField: Any? = ReflectionCache.find(-847116261)
        if (storeField == null) {
          val keyLength = 18 - TextUtils.indexOf("", '0', 0, 0)
          val elapsedRealtime = SystemClock.elapsedRealtime()
          val keyChar = (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
          val uptimeMillis = SystemClock.uptimeMillis()
          val keyOffset = 996 - (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1)
          val zero: Byte = 0
          val zeroCopy: Byte = zero
          val keyName = arrayOfNulls<Any>(1)
          decodeKey(zero.toShort(), zeroCopy.toShort(), (zeroCopy + 1).toByte().toShort(), keyName)
          storeField = ReflectionCache.create(keyLength, keyChar, keyOffset, 1764043700, false, keyName[0] as String, null)
        }
        (storeField as Field).set(null, entry)
        return field
      } catch (undeclared: Throwable) {
        throw rethrow<RuntimeException>(undeclared)
      }
    }

  /**
   * Follows the same flow as appName, with an expiry pushed 4885 ahead.
   */
  val appHostName: String = appHostName
    get() {
      try {
        val unused = 2 % 2
        var cacheField: Any? = ReflectionCache.find(-847116261)
        if (cacheField == null) {
          val keyLength = View.MeasureSpec.getMode(0) + 19
          val keyChar = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
          val keyOffset = 994 - MotionEvent.axisFromString("")
          val zero: Byte = 0
          val zeroCopy: Byte = zero
          val keyName = arrayOfNulls<Any>(1)
          decodeKey(zero.toShort(), zeroCopy.toShort(), (zeroCopy + 1).toByte().toShort(), keyName)
          cacheField = ReflectionCache.create(keyLength, keyChar, keyOffset, 1764043700, false, keyName[0] as String, null)
        }
        val cachedEntry = (cacheField as Field).get(null) as Array<Any?>?
        var now = 0L
        var entry: Array<Any?>? = null
        if (cachedEntry != null) {
          val expiry = (cachedEntry[1] as LongArray)[0]
          now = (MethodTable.methods[0] as Method).invoke(null) as Long
          if (expiry > now) {
            val fresh = arrayOfNulls<Any>(2)
            fresh[0] = IntArray(1)
            val expiryCopy = LongArray(1)
            fresh[1] = expiryCopy
            expiryCopy[0] = (cachedEntry[1] as LongArray)[0]
            val identity = System.identityHashCode(this)
            val inverted = identity.inv()
            val seed = 1906155467 + ((0xf00d2add.toInt() or inverted).inv() or 0x9924020) * 168 +
                (0xf66dbfdf.toInt() or identity).inv() * 168 +
                ((identity or 0xf99f6afd.toInt()).inv() or ((inverted or 0xd6609d5e.toInt()).inv() or 0x200d2281)) * 168 -
                1131108915
            val mixed = seed shl 13 xor seed
            val mixed2 = mixed xor (mixed ushr 17)
            (fresh[0] as IntArray)[0] = mixed2 xor (mixed2 shl 5)
            entry = fresh
          }
        }
        if (entry == null) {
          val step = counterMirror + 113
          counter = step % 128
          val parity = step % 2
          val created = try {
            val args = arrayOf<Any?>(-1131108915)
            // The class name for the fetch comes from decodeClassName instead of the byte table,
            // and it is interned before Class.forName.
            val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
            val classKeyLength = 68 - (if (packedChild < 0L) -1 else if (packedChild == 0L) 0 else 1)
            val classKeyChar = ((ViewConfiguration.getLongPressTimeout() shr 16) + 38301).toChar()
            val classKeyOffset = View.MeasureSpec.getSize(0)
            val className = arrayOfNulls<Any>(1)
            decodeClassName(classKeyLength, classKeyChar, classKeyOffset, className)
            val holder = Class.forName((className[0] as String).intern())
            val bytes = encodedData!!
            val methodFirst = bytes[16]
            val methodSecond = bytes[47]
            val methodName = arrayOfNulls<Any>(1)
            decodeIdentifier(methodFirst.toInt(), methodSecond.toShort(), (methodSecond.toInt() or 0x13d).toShort().toInt(), methodName)
            holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
          } catch (failure: Throwable) {
            val cause = failure.cause
            if (cause != null) {
              throw cause
            }
            throw failure
          }
          entry = created
          now = (created[1] as LongArray)[0]
          val step2 = counterMirror + 83
          counter = step2 % 128
          val parity2 = step2 % 2
        }
        (entry[1] as LongArray)[0] = now + 4885L
        var storeField: Any? = ReflectionCache.find(-847116261)
        if (storeField == null) {
          val keyLength = 19 - (KeyEvent.getMaxKeyCode() shr 16)
          val keyChar = (android.os.Process.myTid() shr 22).toChar()
          val keyOffset = 994 - TextUtils.indexOf("", '0', 0)
          val zero: Byte = 0
          val zeroCopy: Byte = zero
          val keyName = arrayOfNulls<Any>(1)
          decodeKey(zero.toShort(), zeroCopy.toShort(), (zeroCopy + 1).toByte().toShort(), keyName)
          storeField = ReflectionCache.create(keyLength, keyChar, keyOffset, 1764043700, false, keyName[0] as String, null)
        }
        (storeField as Field).set(null, entry)
        return field
      } catch (undeclared: Throwable) {
        throw rethrow<RuntimeException>(undeclared)
      }
    }

  /**
   * Companion state is static and shared by every DeviceParameters instance. counter and
   * counterMirror are rewritten on each getter call.
   */
  private companion object {
    @JvmStatic
    private var encodedData: ByteArray? = null

    @JvmStatic
    private var offset: Int = 0

    @JvmStatic
    private var counter: Int = 0

    @JvmStatic
    private var counterMirror: Int = 0

    @JvmStatic
    private var charTableA: CharArray? = null

    @JvmStatic
    private var charTableB: CharArray? = null
  }
}
