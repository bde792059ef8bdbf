/*
 * DeviceParameters holds an app's name, device model, attribute list and host details, and every
 * public accessor renews one shared state record before it returns its own unchanged value. The
 * record is a two-slot array. Slot 0 is an IntArray holding a mixed int, and slot 1 is a LongArray
 * holding an expiry. It lives in a static Field that a reflection cache finds under key
 * -847116261. If the stored record's expiry is still ahead of a clock reading taken through a
 * method table, a new record copies that expiry. Otherwise a record is fetched from a static
 * method resolved by reflection. The expiry is then pushed forward by a per-accessor constant
 * between 4852 and 5035 and the record is written back. Companion counters are stepped modulo 128,
 * and their parity picks between branches, so results depend on how many accessors ran before.
 */
package com.pelvinex.mobileEnablement.service.model

import android.graphics.Color
import android.graphics.PointF
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.core.reflect.MethodTable
import com.guard.core.reflect.ReflectionCache
import com.integrity.runtime.reflect.MethodTable as IntegrityMethodTable
import com.integrity.runtime.reflect.ReflectionCache as IntegrityReflectionCache
import com.protection.runtime.reflect.MethodTable as ProtectionMethodTable
import com.protection.runtime.reflect.ReflectionCache as ProtectionReflectionCache
import java.lang.reflect.Field
import java.lang.reflect.Method

// Each getter updates a shared state entry, reached through a cached reflective field,
// before returning its value.
class DeviceParameters(
  appName: String,
  deviceNameModel: String,
  attributes: List<DeviceParameterKVP>,
  appHostName: String,
  private val visaSdkVersion: String,
  private val appHostManufacturer: String,
  private val appHost: String,
  private val appHostVersion: String,
) {
  /**
   * The getter runs the renew cycle on the shared record and then returns the backing field, which
   * is the constructor's appName. Nothing in the cycle touches that value, so the result is the
   * same string on every call. A failure anywhere in the cycle escapes in place of the value.
   */
  val appName: String = appName
    get() {
      try {
        // counter plus 95, reduced modulo 128, becomes counterMirror. With the counters still at
        // their starting values 0 and 1, this gives counterMirror 95. The parity computed next is
        // not read again in this getter.
        val step = counter + 95
        counterMirror = step % 128
        val parity = step % 2
        // Finds the cached reflective Field under key -847116261. Only when the lookup yields null
        // is the Field built with ReflectionCache.create, from three computed values, the fixed
        // int 1764043700, false, the decoded name and null. Every accessor in this class passes
        // this same key to its cache.
        var cacheField: Any? = ReflectionCache.find(-847116261)
        if (cacheField == null) {
          val keyLength = TextUtils.indexOf("", "", 0) + 19
          // For group 0 the packed position is 0, so the sign test yields 0 and keyChar is the
          // char with code 0.
          val packedPosition = ExpandableListView.getPackedPositionForGroup(0)
          val keyChar = (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1).toChar()
          val keyOffset = 994 - android.os.Process.getGidForName("")
          val zero: Byte = 0
          val zeroCopy: Byte = zero
          val keyName = arrayOfNulls<Any>(1)
          // decodeKey writes its result into keyName[0]. The three shorts come from the byte 0 and
          // from 0 + 1, so they are 0, 0 and 1.
          decodeKey(zero.toShort(), zeroCopy.toShort(), (zeroCopy + 1).toByte().toShort(), keyName)
          cacheField = ReflectionCache.create(keyLength, keyChar, keyOffset, 1764043700, false, keyName[0] as String, null)
        }
        // The field is static, so get(null) reads it without an instance. A non-null value is
        // treated as a two-slot array whose slot 1 is a LongArray. Null means no record has been
        // stored yet, and control goes to the fetch path.
        val cachedEntry = (cacheField as Field).get(null) as Array<Any?>?
        var now = 0L
        var entry: Array<Any?>? = null
        if (cachedEntry != null) {
          // step2 uses counter, not the counterMirror just written. With counter at 0 it is 53,
          // which is odd, so the else branch runs and counterMirror becomes 53.
          val step2 = counter + 53
          counterMirror = step2 % 128
          val expiry: Long
          // Both branches read the same expiry. They differ only in which method table entry
          // supplies the clock reading and in whether a single null argument is passed to it.
          if (step2 % 2 == 0) {
            expiry = (cachedEntry[1] as LongArray)[0]
            now = (MethodTable.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
          } else {
            expiry = (cachedEntry[1] as LongArray)[0]
            now = (MethodTable.methods[0] as Method).invoke(null) as Long
          }
          // A stored record is reused only while its expiry is strictly greater than the clock; an
          // equal value counts as expired. Reuse builds a new two-slot array instead of changing
          // the stored one, copying the old expiry into a new LongArray.
          if (expiry > now) {
            val fresh = arrayOfNulls<Any>(2)
            fresh[0] = IntArray(1)
            val expiryCopy = LongArray(1)
            fresh[1] = expiryCopy
            expiryCopy[0] = (cachedEntry[1] as LongArray)[0]
            // The seed combines this object's identity hash with fixed masks through or, inv and
            // signed multiplications. This is plain 32-bit Int arithmetic, which wraps on overflow
            // instead of failing, so every identity hash gives some seed.
            val identity = System.identityHashCode(this)
            val inverted = (identity or 0xec437e8).inv()
            val seed = 540141075 + ((0xf13bc817.toInt() or identity).inv() or 0xac437c8
                or (0xd5320024.toInt() or identity).inv()) * -880 +
                ((0xf13bc817.toInt() or identity.inv()).inv() or 0x2acdffdb or inverted) * -880 +
                inverted * 880 - 1514907088
            // Three shift-xor steps scramble the seed: left 13, unsigned right 17, left 5. A seed
            // of 1 gives 8193, then 8193 again because the right shift drops every bit, then
            // 270369. A seed of 0 stays 0.
            val mixed = seed shl 13 xor seed
            val mixed2 = mixed xor (mixed ushr 17)
            (fresh[0] as IntArray)[0] = mixed2 xor (mixed2 shl 5)
            entry = fresh
          }
        }
        // Reached when no record is stored or the stored one has expired. A class and its static
        // method taking one Int are resolved by reflection from decoded names and called with the
        // single argument -1514907088. The array the call returns becomes the new record.
        if (entry == null) {
          val created = try {
            val args = arrayOf<Any?>(-1514907088)
            // encodedData must be set before this path runs, and it must be long enough for index
            // 262. Otherwise the !! or the indexing throws, and because those exceptions carry no
            // cause the catch rethrows them as they are.
            val bytes = encodedData!!
            val first = bytes[21]
            // The class-name length is offset plus 4, cut to a Short; with offset at its initial 0
            // it is 4.
            val classNameLength = (offset + 4).toShort()
            val className = arrayOfNulls<Any>(1)
            decodeIdentifier(first.toInt(), (first.toInt() or 0x31).toByte().toShort(), classNameLength.toInt(), className)
            val holder = Class.forName(className[0] as String)
            val methodFirst = bytes[13]
            val methodSecond = bytes[47]
            // The negation happens on an Int before the Short conversion, so a byte of -128 gives
            // 128 rather than wrapping.
            val methodLength = (-bytes[262]).toShort()
            val methodName = arrayOfNulls<Any>(1)
            decodeIdentifier(methodFirst.toInt(), methodSecond.toShort(), methodLength.toInt(), methodName)
            // The target method is static, so the receiver is null. Its result is cast to
            // Array<Any?>, and anything else raises ClassCastException, which the catch passes on
            // unchanged.
            holder.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
          } catch (failure: Throwable) {
            // Method.invoke wraps whatever the target throws in InvocationTargetException, so
            // throwing the cause surfaces the target's own exception. A failure with no cause,
            // such as ClassNotFoundException or NoSuchMethodException, is thrown as it is.
            val cause = failure.cause
            if (cause != null) {
              throw cause
            }
            throw failure
          }
          entry = created
          // On the fetch path the base for the new expiry is the fetched record's own slot 1
          // value, not a clock reading. A clock value read while checking an expired stored record
          // is discarded here.
          now = (created[1] as LongArray)[0]
        }
        (entry[1] as LongArray)[0] = now + 4881L
        // The field is looked up again under the same key just before the write, with its own
        // fallback arguments. normalizeMetaState(0) is 0, so the length is 19. Zero
        // quarter-seconds convert to 0.0 degrees, giving char 0. getDefaultSize(0, 0) is 0, so the
        // offset is 995.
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
        return field
      } catch (undeclared: Throwable) {
        // rethrow throws its argument itself, so the outer throw is never reached and only lets
        // the expression type-check. Every exception, checked or not, leaves the getter unchanged.
        throw rethrow<RuntimeException>(undeclared)
      }
    }

  /**
   * Same renew cycle as appName, with its own counter steps, a single clock call and increment
   * 4923. It then returns the constructor's deviceNameModel.
   */
  val deviceNameModel: String = deviceNameModel
    get() {
      try {
        // With counterMirror at its starting 1, step is 16, counter becomes 16 and the even result
        // selects the else branch.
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
            // A ViewConfiguration value below 65536 shifted right by 16 is 0, which leaves 19 and
            // 995 unchanged in that case. MeasureSpec.getSize(0) is 0, so keyChar is char 0.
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
          // counterMirror is stepped here, but no branch depends on it. A single clock reading
          // from MethodTable.methods[0] is compared with the stored expiry.
          val step2 = counter + 113
          counterMirror = step2 % 128
          val expiry = (cachedEntry[1] as LongArray)[0]
          now = (MethodTable.methods[0] as Method).invoke(null) as Long
          if (expiry > now) {
            val fresh = arrayOfNulls<Any>(2)
            fresh[0] = IntArray(1)
            val expiryCopy = LongArray(1)
            fresh[1] = expiryCopy
            expiryCopy[0] = (cachedEntry[1] as LongArray)[0]
            // Seeded from the identity hash of this instance, so two DeviceParameters objects
            // usually produce different slot 0 values from the same stored record.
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
        // The fetch path first moves counter to counterMirror plus 79 modulo 128. The class name
        // is decoded with a fixed length of 207 instead of one derived from offset.
        if (entry == null) {
          val step3 = counterMirror + 79
          counter = step3 % 128
          val created = try {
            // The single Int argument for the fetched method. Its value equals the constant that
            // ends the seed formula above.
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
          // MeasureSpec.getSize(0) is 0, so the length is 19. resolveSizeAndState(0, 0, 0) returns
          // size 0 with no state bits, so the offset is 995.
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
        // The value to return is read from the backing field after the record has been stored.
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
   * Returns the list exactly as it was passed to the constructor, after the renew cycle. The
   * getter makes no copy, so changes through another reference to a mutable list show up here.
   */
  val attributes: List<DeviceParameterKVP> = attributes
    get() {
      try {
        var cacheField: Any? = ReflectionCache.find(-847116261)
        if (cacheField == null) {
          // Color.green(0) is 0, so keyLength is 19.
          val keyLength = 19 - Color.green(0)
          val keyChar = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar()
          val scrollFriction = ViewConfiguration.getScrollFriction()
          // ViewConfiguration's scroll friction is a positive float, so the sign test gives 1 and
          // keyOffset is 995.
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
          // Unlike the two getters above, the reuse check steps no counter before reading the
          // clock.
          val expiry = (cachedEntry[1] as LongArray)[0]
          now = (MethodTable.methods[0] as Method).invoke(null) as Long
          if (expiry > now) {
            val fresh = arrayOfNulls<Any>(2)
            fresh[0] = IntArray(1)
            val expiryCopy = LongArray(1)
            fresh[1] = expiryCopy
            expiryCopy[0] = (cachedEntry[1] as LongArray)[0]
            // The seed comes from the calling thread's priority rather than the identity hash.
            // Java priorities run from 1 to 10, so only ten seeds are possible here.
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
          // Counters move only on the fetch path: counter here and counterMirror after the record
          // arrives.
          val step = counterMirror + 33
          counter = step % 128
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
            // Or-ing with 0x13d (317) sets those bits, so for a non-negative byte the length is at
            // least 317. A negative byte sign-extends and the length stays negative.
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
        }
        (entry[1] as LongArray)[0] = now + 4905L
        var storeField: Any? = ReflectionCache.find(-847116261)
        if (storeField == null) {
          // Fallback arguments for the store lookup. A booted device has positive elapsedRealtime
          // and uptimeMillis, so the sign tests give keyChar 1 - 1 = 0 and keyOffset 996 - 1 =
          // 995.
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
   * Renew cycle with increment 4885, then returns the constructor's appHostName.
   */
  val appHostName: String = appHostName
    get() {
      try {
        var cacheField: Any? = ReflectionCache.find(-847116261)
        if (cacheField == null) {
          // MeasureSpec.getMode(0) is 0, so keyLength is 19.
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
            // Same identity-hash seeding as appName, with different masks and a multiplier of 168.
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
        // Here the class name comes from decodeClassName rather than encodedData, and it is
        // interned before Class.forName. Only the method name still reads encodedData.
        if (entry == null) {
          val step = counterMirror + 113
          counter = step % 128
          val created = try {
            val args = arrayOf<Any?>(-1131108915)
            val packedChild = ExpandableListView.getPackedPositionForChild(0, 0)
            // A child packed position sets the top bit of the long, so it is negative. The sign
            // test gives -1 and the length is 68 + 1 = 69.
            val classKeyLength = 68 - (if (packedChild < 0L) -1 else if (packedChild == 0L) 0 else 1)
            val classKeyChar = ((ViewConfiguration.getLongPressTimeout() shr 16) + 38301).toChar()
            // MeasureSpec.getSize(0) is 0, so the offset is 0.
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
          // counter is stepped from counterMirror plus 83 only after a fetched record has arrived.
          val step2 = counterMirror + 83
          counter = step2 % 128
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
     * Same renew cycle using the Integrity cache and method table and the rotation counters, with
     * increment 5006. It then returns appHostManufacturer.
     */
    fun getAppHostManufacturer(): String {
        try {
            val parity = 2 % 2
            var fieldHandle = IntegrityReflectionCache.getCached(-847116261)
            if (fieldHandle == null) {
                // complexToFloat(0) is 0, so the sign test gives 0 and index is 19.
                val complexToFloat = TypedValue.complexToFloat(0)
                val index = 19 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)
                val key = (android.os.Process.myTid() shr 22).toChar()
                val bound = 995 - TextUtils.indexOf("", "", 0)
                val low: Byte = 0
                val high: Byte = low
                val decodedName = arrayOfNulls<Any>(1)
                decodeStringIntoArray(low.toShort(), high.toShort(), (high + 1).toByte().toShort(), decodedName)
                fieldHandle = IntegrityReflectionCache.resolve(index, key, bound, 1764043700, false, decodedName[0] as String, null)
            }
            val cache = (fieldHandle as Field).get(null) as Array<Any?>?
            var now = 0L
            var fresh: Array<Any?>? = null
            if (cache != null) {
                // With rotationCounter at its starting 1, step is 38, which is even, so the else
                // branch reads the expiry from slot 1.
                val step = rotationCounter + 37
                rotationIndex = step % 128
                val expired: Boolean
                if (step % 2 != 0) {
                    val expiry = (cache[0] as LongArray)[1]
                    now = (IntegrityMethodTable.methods[0] as Method).invoke(null) as Long
                    expired = expiry <= now
                } else {
                    val expiry = (cache[1] as LongArray)[0]
                    now = (IntegrityMethodTable.methods[0] as Method).invoke(null) as Long
                    expired = expiry <= now
                }
                // Reuse the cached timestamp while it is still ahead of the clock
                if (!expired) {
                    val created = arrayOfNulls<Any>(2)
                    created[0] = IntArray(1)
                    val stamps = LongArray(1)
                    created[1] = stamps
                    stamps[0] = (cache[1] as LongArray)[0]
                    // The seed is the runtime's current total heap size truncated to its low 32
                    // bits, so it changes as the heap grows or shrinks.
                    val seed = Runtime.getRuntime().totalMemory().toInt()
                    val mixed = ((0xe01f4694.toInt() or seed).inv() or 0x6408123) * -566 + 204454693 +
                        (seed or 0xe65fc7b7.toInt()).inv() * 566 - 819870093
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (created[0] as IntArray)[0] = folded xor (folded shl 5)
                    // rotationCounter moves only when the stored record is reused.
                    val nextStep = rotationIndex + 91
                    rotationCounter = nextStep % 128
                    fresh = created
                }
            }
            val entry: Array<Any?>
            if (fresh != null) {
                entry = fresh
            } else {
                // Fetch path: the class name is decoded by decodeLongsToString and interned. The
                // method name comes from encodedData at indexes 150 and 47, and the method is
                // called with -819870093.
                try {
                    val args = arrayOf<Any?>(-819870093)
                    val index = 49 - (ViewConfiguration.getLongPressTimeout() shr 16)
                    val key = (KeyEvent.getModifierMetaStateMask().toByte() + 57988).toChar()
                    val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                    // For group 0 the packed position is 0, so bound is 69.
                    val bound = (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1) + 69
                    val className = arrayOfNulls<Any>(1)
                    decodeLongsToString(index, key, bound, className)
                    val clazz = Class.forName((className[0] as String).intern())
                    val bytes = encodedData!!
                    val first = bytes[150]
                    val second = bytes[47]
                    val methodName = arrayOfNulls<Any>(1)
                    // Or-ing with 0x9c (156) makes the length at least 156 for a non-negative
                    // byte.
                    decodeStringIntoArrayB(first.toInt(), second.toShort(), (second.toInt() or 0x9c).toShort().toInt(), methodName)
                    entry = clazz.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (error: Throwable) {
                    val cause = error.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw error
                }
                now = (entry[1] as LongArray)[0]
            }
            // Expiry step of 5006, so a base of 10000 becomes 15006.
            val expiresAt = now + 5006L
            (entry[1] as LongArray)[0] = expiresAt
            var storeHandle = IntegrityReflectionCache.getCached(-847116261)
            if (storeHandle == null) {
                // elapsedRealtimeNanos is positive on a running device, so index is 19.
                // combineMeasuredStates(0, 0) is 0, so bound is 995.
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val index = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 18
                val key = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                val bound = 995 - View.combineMeasuredStates(0, 0)
                val low: Byte = 0
                val high: Byte = low
                val decodedName = arrayOfNulls<Any>(1)
                decodeStringIntoArray(low.toShort(), high.toShort(), (high + 1).toByte().toShort(), decodedName)
                storeHandle = IntegrityReflectionCache.resolve(index, key, bound, 1764043700, false, decodedName[0] as String, null)
            }
            (storeHandle as Field).set(null, entry)
            // Returns the constructor value only after the record is stored; a failure above
            // prevents the return.
            return appHostManufacturer
        } catch (thrown: Throwable) {
            // rethrow throws the original exception, so callers see exactly what the cache,
            // reflection or target method threw.
            throw rethrow(thrown)
        }
    }

    /**
     * Renew cycle with increment 4992 and rotation counter steps on both paths and at exit, then
     * returns appHost.
     */
    fun getAppHost(): String {
        try {
            var fieldHandle = IntegrityReflectionCache.getCached(-847116261)
            if (fieldHandle == null) {
                val index = 19 - TextUtils.indexOf("", "")
                val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                val key = (1 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar()
                val bound = (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 995
                val low: Byte = 0
                val high: Byte = low
                val decodedName = arrayOfNulls<Any>(1)
                decodeStringIntoArray(low.toShort(), high.toShort(), (high + 1).toByte().toShort(), decodedName)
                fieldHandle = IntegrityReflectionCache.resolve(index, key, bound, 1764043700, false, decodedName[0] as String, null)
            }
            val cache = (fieldHandle as Field).get(null) as Array<Any?>?
            var now = 0L
            var fresh: Array<Any?>? = null
            if (cache != null) {
                // From a rotationCounter of 1, step is 78, which is even, so the slot 1 branch
                // with the no-argument clock call runs.
                val step = rotationCounter + 77
                rotationIndex = step % 128
                val expired: Boolean
                if (step % 2 != 0) {
                    val expiry = (cache[0] as LongArray)[0]
                    now = (IntegrityMethodTable.methods[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                    expired = expiry <= now
                } else {
                    val expiry = (cache[1] as LongArray)[0]
                    now = (IntegrityMethodTable.methods[0] as Method).invoke(null) as Long
                    expired = expiry <= now
                }
                // Reuse the cached timestamp while it is still ahead of the clock
                if (!expired) {
                    val created = arrayOfNulls<Any>(2)
                    created[0] = IntArray(1)
                    val stamps = LongArray(1)
                    created[1] = stamps
                    stamps[0] = (cache[1] as LongArray)[0]
                    // The seed is this process's elapsed CPU time truncated to an Int, so it
                    // differs from call to call.
                    val seed = android.os.Process.getElapsedCpuTime().toInt()
                    val inverted = seed.inv()
                    val mixed = -1277481411 + (seed or 0x18e37044) * -50 +
                        ((inverted or 0xdff378c4.toInt()).inv() or (0xff5dbfbb.toInt() or seed).inv()) * 50 +
                        ((0xdf513880.toInt() or inverted).inv() or 0x200c873b or (inverted or 0x18e37044).inv()) * 50 - 2018572182
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (created[0] as IntArray)[0] = folded xor (folded shl 5)
                    fresh = created
                }
            }
            val entry: Array<Any?>
            if (fresh != null) {
                entry = fresh
            } else {
                // The fetch path steps rotationIndex before resolving the class, whose name is
                // decoded with a fixed length of 317.
                val step = rotationCounter + 113
                rotationIndex = step % 128
                try {
                    val args = arrayOf<Any?>(-2018572182)
                    val bytes = encodedData!!
                    val first = bytes[21]
                    val className = arrayOfNulls<Any>(1)
                    // Or-ing the first byte with 0x25 sets those bits in the second argument.
                    decodeStringIntoArrayB(first.toInt(), (first.toInt() or 0x25).toByte().toShort(), 317, className)
                    val clazz = Class.forName(className[0] as String)
                    val second = bytes[16]
                    val third = bytes[47]
                    val methodName = arrayOfNulls<Any>(1)
                    decodeStringIntoArrayB(second.toInt(), third.toShort(), (third.toInt() or 0x13d).toShort().toInt(), methodName)
                    entry = clazz.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (error: Throwable) {
                    val cause = error.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw error
                }
                now = (entry[1] as LongArray)[0]
            }
            // Expiry step of 4992, so a base of 10000 becomes 14992.
            val expiresAt = now + 4992L
            (entry[1] as LongArray)[0] = expiresAt
            var storeHandle = IntegrityReflectionCache.getCached(-847116261)
            if (storeHandle == null) {
                val index = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 19
                // Color.blue(0) is 0, so key is char 0.
                val key = Color.blue(0).toChar()
                val bound = 994 - TextUtils.indexOf("", '0')
                val low: Byte = 0
                val high: Byte = low
                val decodedName = arrayOfNulls<Any>(1)
                decodeStringIntoArray(low.toShort(), high.toShort(), (high + 1).toByte().toShort(), decodedName)
                storeHandle = IntegrityReflectionCache.resolve(index, key, bound, 1764043700, false, decodedName[0] as String, null)
            }
            (storeHandle as Field).set(null, entry)
            // The return value is taken first, and rotationCounter is then stepped from
            // rotationIndex plus 113 on every path that reaches here.
            val appHost = this.appHost
            val exitStep = rotationIndex + 113
            rotationCounter = exitStep % 128
            return appHost
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Renew cycle with increment 4852, then returns appHostVersion.
     */
    fun getAppHostVersion(): String {
        try {
            var fieldHandle = IntegrityReflectionCache.getCached(-847116261)
            if (fieldHandle == null) {
                // The length of the zero vector is 0, so index is 19.
                val length = PointF.length(0.0f, 0.0f)
                val index = 19 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
                val key = TextUtils.getOffsetBefore("", 0).toChar()
                val bound = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 995
                val low: Byte = 0
                val high: Byte = low
                val decodedName = arrayOfNulls<Any>(1)
                decodeStringIntoArray(low.toShort(), high.toShort(), (high + 1).toByte().toShort(), decodedName)
                fieldHandle = IntegrityReflectionCache.resolve(index, key, bound, 1764043700, false, decodedName[0] as String, null)
            }
            val cache = (fieldHandle as Field).get(null) as Array<Any?>?
            var now = 0L
            var fresh: Array<Any?>? = null
            if (cache != null) {
                // From a rotationCounter of 1, step is 36, which is even, so the expiry is read
                // from slot 1.
                val step = rotationCounter + 35
                rotationIndex = step % 128
                val expired: Boolean
                if (step % 2 != 0) {
                    val expiry = (cache[0] as LongArray)[1]
                    now = (IntegrityMethodTable.methods[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                    expired = expiry <= now
                } else {
                    val expiry = (cache[1] as LongArray)[0]
                    now = (IntegrityMethodTable.methods[0] as Method).invoke(null) as Long
                    expired = expiry <= now
                }
                // Reuse the cached timestamp while it is still ahead of the clock
                if (!expired) {
                    val created = arrayOfNulls<Any>(2)
                    created[0] = IntArray(1)
                    val stamps = LongArray(1)
                    created[1] = stamps
                    stamps[0] = (cache[1] as LongArray)[0]
                    val identityHashCode = System.identityHashCode(this)
                    val inverted = identityHashCode.inv()
                    val mixed = 2065077728 + (0xe127ec45.toInt() or inverted).inv() * 979 +
                        (identityHashCode or 0x1aba2409) * -979 +
                        ((identityHashCode or 0xe127ec45.toInt()).inv() or (inverted or 0x1aba2409).inv()) * 979 - 1494460025
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (created[0] as IntArray)[0] = folded xor (folded shl 5)
                    fresh = created
                }
            }
            val entry: Array<Any?>
            if (fresh != null) {
                entry = fresh
            } else {
                // Two steps happen before fetching. From rotationCounter 1, rotationIndex becomes
                // 82 and then rotationCounter becomes 91.
                val step = rotationCounter + 81
                rotationIndex = step % 128
                val current = rotationIndex
                val nextStep = current + 9
                rotationCounter = nextStep % 128
                try {
                    val args = arrayOf<Any?>(-1494460025)
                    val bytes = encodedData!!
                    val first = bytes[21]
                    // Unlike the Short conversion used elsewhere, this result is cut back to a
                    // Byte, so a byte of -128 negates to 128 and wraps back to -128.
                    val second = (-bytes[262]).toByte()
                    val third = bytes[47].toShort()
                    val className = arrayOfNulls<Any>(1)
                    decodeStringIntoArrayB(first.toInt(), second.toShort(), third.toInt(), className)
                    val clazz = Class.forName(className[0] as String)
                    val fourth = bytes[13]
                    val fifth = bytes[47]
                    val sixth = (-bytes[262]).toShort()
                    val methodName = arrayOfNulls<Any>(1)
                    decodeStringIntoArrayB(fourth.toInt(), fifth.toShort(), sixth.toInt(), methodName)
                    entry = clazz.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (error: Throwable) {
                    val cause = error.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw error
                }
                now = (entry[1] as LongArray)[0]
            }
            // Expiry step of 4852, the smallest in the class, so a base of 10000 becomes 14852.
            val expiresAt = now + 4852L
            (entry[1] as LongArray)[0] = expiresAt
            var storeHandle = IntegrityReflectionCache.getCached(-847116261)
            if (storeHandle == null) {
                val index = 19 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24)
                // resolveSizeAndState(0, 0, 0) is 0, so key is char 0. The zoom controls timeout
                // is positive, so bound is 995.
                val key = View.resolveSizeAndState(0, 0, 0).toChar()
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                val bound = 996 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                val low: Byte = 0
                val high: Byte = low
                val decodedName = arrayOfNulls<Any>(1)
                decodeStringIntoArray(low.toShort(), high.toShort(), (high + 1).toByte().toShort(), decodedName)
                storeHandle = IntegrityReflectionCache.resolve(index, key, bound, 1764043700, false, decodedName[0] as String, null)
            }
            (storeHandle as Field).set(null, entry)
            return appHostVersion
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    /**
     * Renew cycle with increment 4861, then returns visaSdkVersion.
     */
    fun component1(): String {
        try {
            var fieldHandle = IntegrityReflectionCache.getCached(-847116261)
            if (fieldHandle == null) {
                val index = 19 - (ViewConfiguration.getJumpTapTimeout() shr 16)
                val key = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
                // Thread priorities on Android run from -20 to 19. Adding 20 gives 0 to 39, and
                // shifting right by 6 gives 0, so bound is 995.
                val bound = ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 995
                val low: Byte = 0
                val high: Byte = low
                val decodedName = arrayOfNulls<Any>(1)
                decodeStringIntoArray(low.toShort(), high.toShort(), (high + 1).toByte().toShort(), decodedName)
                fieldHandle = IntegrityReflectionCache.resolve(index, key, bound, 1764043700, false, decodedName[0] as String, null)
            }
            val cache = (fieldHandle as Field).get(null) as Array<Any?>?
            var now = 0L
            var fresh: Array<Any?>? = null
            if (cache != null) {
                // No parity branch here: rotationIndex is set from rotationCounter plus 23, and
                // one clock reading decides reuse.
                val step = rotationCounter + 23
                rotationIndex = step % 128
                val expiry = (cache[1] as LongArray)[0]
                now = (IntegrityMethodTable.methods[0] as Method).invoke(null) as Long
                // Reuse the cached timestamp while it is still ahead of the clock
                if (expiry > now) {
                    val created = arrayOfNulls<Any>(2)
                    created[0] = IntArray(1)
                    val stamps = LongArray(1)
                    created[1] = stamps
                    stamps[0] = (cache[1] as LongArray)[0]
                    // Identity-hash seed with masks and a multiplier of 502. Its trailing constant
                    // matches the fetch argument below.
                    val identityHashCode = System.identityHashCode(this)
                    val mixed = -761804939 + ((0xe96fbf00.toInt() or identityHashCode).inv() or 0xc86e0900.toInt()) * -502 +
                        (identityHashCode.inv() or 0xeb6fffc4.toInt()).inv() * -502 +
                        ((identityHashCode or 0xdcfe093b.toInt()).inv() or 0xe96fbf00.toInt()) * 502 + 388981074
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (created[0] as IntArray)[0] = folded xor (folded shl 5)
                    fresh = created
                }
            }
            val entry: Array<Any?>
            if (fresh != null) {
                entry = fresh
            } else {
                // The fetch path sets rotationIndex before resolving. It steps rotationCounter
                // after the record arrives.
                val step = rotationCounter + 73
                rotationIndex = step % 128
                try {
                    val args = arrayOf<Any?>(388981074)
                    val bytes = encodedData!!
                    val first = bytes[21]
                    val second = bytes[51]
                    val third = (-bytes[262]).toShort()
                    val className = arrayOfNulls<Any>(1)
                    decodeStringIntoArrayB(first.toInt(), second.toShort(), third.toInt(), className)
                    val clazz = Class.forName(className[0] as String)
                    val fourth = bytes[47]
                    val fifth = fourth
                    val methodName = arrayOfNulls<Any>(1)
                    // The same byte serves as both the first and second argument. Or-ing with 0x69
                    // (105) sets the low bits of the length.
                    decodeStringIntoArrayB(fourth.toInt(), fifth.toShort(), (fifth.toInt() or 0x69).toShort().toInt(), methodName)
                    entry = clazz.getMethod(methodName[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
                } catch (error: Throwable) {
                    val cause = error.cause
                    if (cause != null) {
                        throw cause
                    }
                    throw error
                }
                now = (entry[1] as LongArray)[0]
                val nextStep = rotationIndex + 31
                rotationCounter = nextStep % 128
            }
            // Expiry step of 4861, so a base of 10000 becomes 14861.
            val expiresAt = now + 4861L
            (entry[1] as LongArray)[0] = expiresAt
            var storeHandle = IntegrityReflectionCache.getCached(-847116261)
            if (storeHandle == null) {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                // Scroll friction is positive, so index is 19. The child packed position is
                // negative, so key is -1 + 1, char 0. The zero vector's length is 0, so bound is
                // 995.
                val index = 20 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                val key = ((if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1) + 1).toChar()
                val length = PointF.length(0.0f, 0.0f)
                val bound = (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) + 995
                val low: Byte = 0
                val high: Byte = low
                val decodedName = arrayOfNulls<Any>(1)
                decodeStringIntoArray(low.toShort(), high.toShort(), (high + 1).toByte().toShort(), decodedName)
                storeHandle = IntegrityReflectionCache.resolve(index, key, bound, 1764043700, false, decodedName[0] as String, null)
            }
            (storeHandle as Field).set(null, entry)
            return visaSdkVersion
        } catch (thrown: Throwable) {
            throw rethrow(thrown)
        }
    }

    // Each accessor renews the shared state record held in a reflected static field before returning its value.
    fun component6(): String {
        // Same renew cycle on the Protection cache with flow counters and increment 5015, then
        // returns appHostName. It has no surrounding catch, so failures propagate directly.
        var fieldRef = ProtectionReflectionCache.lookup(-847116261)
        if (fieldRef == null) {
            // complexToFraction(0, 0, 0) is 0, so keyOffset is 19.
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val keyOffset = (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 19
            val keyChar = (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar()
            val keyLength = TextUtils.lastIndexOf("", '0', 0, 0) + 996
            val first: Byte = 0
            val second: Byte = first
            val nameHolder = arrayOfNulls<Any>(1)
            decodeShorts(first.toShort(), second.toShort(), (second + 1).toByte().toShort(), nameHolder)
            fieldRef = ProtectionReflectionCache.resolve(keyOffset, keyChar, keyLength, 1764043700, false, nameHolder[0] as String, null)
        }
        val stored = (fieldRef as Field).get(null) as Array<Any?>?
        var longValue = 0L
        var state: Array<Any?>? = null
        // The labelled run block stands in for a goto: return@refresh leaves it after a reuse and
        // skips the fetch code that follows.
        run refresh@{
            if (stored != null) {
                // From a flowCounter of 1, step is 48, and flowState takes that value.
                val step = flowCounter + 47
                flowState = step % 128
                val expiry = (stored[1] as LongArray)[0]
                longValue = (ProtectionMethodTable.methods[0] as Method).invoke(null) as Long
                if (expiry > longValue) {
                    val fresh = arrayOfNulls<Any>(2)
                    state = fresh
                    fresh[0] = IntArray(1)
                    val stamps = LongArray(1)
                    fresh[1] = stamps
                    val previous = (stored[1] as LongArray)[0]
                    stamps[0] = previous
                    // Seeded from the heap's total size truncated to an Int, as in
                    // getAppHostManufacturer, but with different masks.
                    val totalMemory = Runtime.getRuntime().totalMemory().toInt()
                    val inverted = totalMemory.inv()
                    val mixed = -1357462717 + (((0x1ff67f26 or totalMemory).inv()) or 0x199bb89d) * 672 +
                            (((totalMemory or 0x199bb89d).inv()) or ((0xe00980d9.toInt() or inverted).inv())) * -672 +
                            (((0xe6644762.toInt() or inverted).inv()) or 0x98099) * 672 - 199915123
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                    return@refresh
                }
            }
            // Reached when no record is stored or the stored expiry is not ahead of the clock.
            // flowCounter is stepped from flowState before resolving.
            val next = flowState + 97
            flowCounter = next % 128
            try {
                val args = arrayOf<Any?>(-199915123)
                val keyOffset = 69 - (ViewConfiguration.getEdgeSlop() shr 16)
                // Color.rgb(0, 0, 0) is opaque black, -16777216, so the char code is -16738915 +
                // 16777216 = 38301.
                val keyChar = (-16738915 - Color.rgb(0, 0, 0)).toChar()
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                // A positive elapsedRealtimeNanos gives 1 - 1 = 0.
                val keyLength = (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1
                val classHolder = arrayOfNulls<Any>(1)
                decodeChars(keyOffset, keyChar, keyLength, classHolder)
                val cls = Class.forName((classHolder[0] as String).intern())
                val table = byteTable!!
                val first = table[16]
                val second = table[47]
                val methodHolder = arrayOfNulls<Any>(1)
                decodeBytes(first.toInt(), second.toShort(), (second.toInt() or 0x13d).toShort().toInt(), methodHolder)
                state = cls.getMethod(methodHolder[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (thrown: Throwable) {
                val cause = thrown.cause
                if (cause != null) {
                    throw cause
                }
                throw thrown
            }
            // state was just set by the fetch, so the !! cannot fail here, and the base is the
            // fetched expiry.
            longValue = (state!![1] as LongArray)[0]
            val after = flowCounter + 67
            flowState = after % 128
        }
        // Expiry step of 5015, so a base of 10000 becomes 15015.
        val renewed = longValue + 5015L
        (state!![1] as LongArray)[0] = renewed
        var storeRef = ProtectionReflectionCache.lookup(-847116261)
        if (storeRef == null) {
            // The digit '0' has no mirror form, so getMirror returns '0', code 48, and 48 - 29
            // gives 19.
            val keyOffset = AndroidCharacter.getMirror('0').code - 29
            val keyChar = (TextUtils.indexOf("", '0') + 1).toChar()
            val keyLength = 994 - TextUtils.lastIndexOf("", '0')
            val first: Byte = 0
            val second: Byte = first
            val nameHolder = arrayOfNulls<Any>(1)
            decodeShorts(first.toShort(), second.toShort(), (second + 1).toByte().toShort(), nameHolder)
            storeRef = ProtectionReflectionCache.resolve(keyOffset, keyChar, keyLength, 1764043700, false, nameHolder[0] as String, null)
        }
        (storeRef as Field).set(null, state)
        // Returns appHostName, the same value the appHostName getter returns, without running that
        // getter's own cycle.
        return appHostName
    }

    /**
     * Renew cycle with nested labels and increment 4997, then returns appHostManufacturer.
     */
    fun component7(): String {
        var fieldRef = ProtectionReflectionCache.lookup(-847116261)
        if (fieldRef == null) {
            // Zero quarter-seconds convert to 0.0 degrees, so keyOffset is 19. A positive
            // elapsedRealtime gives keyChar 0.
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val keyOffset = 19 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1)
            val elapsedRealtime = SystemClock.elapsedRealtime()
            val keyChar = (1 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)).toChar()
            val keyLength = TextUtils.indexOf("", '0', 0, 0) + 996
            val first: Byte = 0
            val second: Byte = first
            val nameHolder = arrayOfNulls<Any>(1)
            decodeShorts(first.toShort(), second.toShort(), (second + 1).toByte().toShort(), nameHolder)
            fieldRef = ProtectionReflectionCache.resolve(keyOffset, keyChar, keyLength, 1764043700, false, nameHolder[0] as String, null)
        }
        val stored = (fieldRef as Field).get(null) as Array<Any?>?
        var longValue = 0L
        var state: Array<Any?>? = null
        run refresh@{
            // Two labels split the flow: return@check leaves only the inner block and falls
            // through to the fetch, while return@refresh after a reuse skips the fetch entirely.
            run check@{
                if (stored != null) {
                    // From a flowCounter of 1, step is 28, which is even, so the slot 1 branch
                    // decides expiry.
                    val step = flowCounter + 27
                    flowState = step % 128
                    if (step % 2 != 0) {
                        val expiry = (stored[0] as LongArray)[0]
                        longValue = (ProtectionMethodTable.methods[0] as Method).invoke(null) as Long
                        if (expiry <= longValue) {
                            return@check
                        }
                    } else {
                        val expiry = (stored[1] as LongArray)[0]
                        longValue = (ProtectionMethodTable.methods[0] as Method).invoke(null) as Long
                        if (expiry <= longValue) {
                            return@check
                        }
                    }
                    val fresh = arrayOfNulls<Any>(2)
                    state = fresh
                    fresh[0] = IntArray(1)
                    val stamps = LongArray(1)
                    fresh[1] = stamps
                    val previous = (stored[1] as LongArray)[0]
                    stamps[0] = previous
                    // The identity-hash term is computed once as masked and used twice in the sum.
                    val identityHashCode = System.identityHashCode(this)
                    val masked = ((0xe6044d6a.toInt() or identityHashCode).inv()) or 0x19928004
                    val mixed = -1371132429 + masked * 992 +
                            (masked or ((identityHashCode.inv() or 0x1fffb7bf).inv())) * -496 +
                            (identityHashCode or 0x1f96852e) * 496 - 1562470525
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                    return@refresh
                }
            }
            // The fetch path steps flowCounter from flowState plus 115. The class name is interned
            // before loading.
            val next = flowState + 115
            flowCounter = next % 128
            try {
                val args = arrayOf<Any?>(-1562470525)
                val keyOffset = 49 - (KeyEvent.getMaxKeyCode() shr 16)
                // normalizeMetaState(0) is 0, so keyChar is code 57987.
                val keyChar = (KeyEvent.normalizeMetaState(0) + 57987).toChar()
                val keyLength = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 69
                val classHolder = arrayOfNulls<Any>(1)
                decodeChars(keyOffset, keyChar, keyLength, classHolder)
                val cls = Class.forName((classHolder[0] as String).intern())
                val table = byteTable!!
                val first = table[150]
                val second = table[47]
                val methodHolder = arrayOfNulls<Any>(1)
                decodeBytes(first.toInt(), second.toShort(), (second.toInt() or 0x9c).toShort().toInt(), methodHolder)
                state = cls.getMethod(methodHolder[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (thrown: Throwable) {
                val cause = thrown.cause
                if (cause != null) {
                    throw cause
                }
                throw thrown
            }
            longValue = (state!![1] as LongArray)[0]
        }
        // Expiry step of 4997, so a base of 10000 becomes 14997.
        val renewed = longValue + 4997L
        (state!![1] as LongArray)[0] = renewed
        var storeRef = ProtectionReflectionCache.lookup(-847116261)
        if (storeRef == null) {
            val keyOffset = TextUtils.getOffsetAfter("", 0) + 19
            val keyChar = (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar()
            val keyLength = 995 - TextUtils.getTrimmedLength("")
            val first: Byte = 0
            val second: Byte = first
            val nameHolder = arrayOfNulls<Any>(1)
            decodeShorts(first.toShort(), second.toShort(), (second + 1).toByte().toShort(), nameHolder)
            storeRef = ProtectionReflectionCache.resolve(keyOffset, keyChar, keyLength, 1764043700, false, nameHolder[0] as String, null)
        }
        (storeRef as Field).set(null, state)
        // Returns the same value as getAppHostManufacturer.
        return appHostManufacturer
    }

    /**
     * Renew cycle with increment 5035, then returns appHost. Unlike its siblings it steps
     * flowState on entry, before any lookup.
     */
    fun component8(): String {
        val entry = flowCounter + 47
        flowState = entry % 128
        var fieldRef = ProtectionReflectionCache.lookup(-847116261)
        if (fieldRef == null) {
            val keyOffset = TextUtils.indexOf("", "", 0) + 19
            // Color.alpha(0) is 0, so keyChar is char 0.
            val keyChar = Color.alpha(0).toChar()
            val keyLength = (ViewConfiguration.getKeyRepeatDelay() shr 16) + 995
            val first: Byte = 0
            val second: Byte = first
            val nameHolder = arrayOfNulls<Any>(1)
            decodeShorts(first.toShort(), second.toShort(), (second + 1).toByte().toShort(), nameHolder)
            fieldRef = ProtectionReflectionCache.resolve(keyOffset, keyChar, keyLength, 1764043700, false, nameHolder[0] as String, null)
        }
        val stored = (fieldRef as Field).get(null) as Array<Any?>?
        var longValue = 0L
        var state: Array<Any?>? = null
        run refresh@{
            run check@{
                if (stored != null) {
                    // Both branches read slot 1 and differ only in whether a null argument is
                    // passed to the clock method.
                    val step = flowCounter + 53
                    flowState = step % 128
                    if (step % 2 != 0) {
                        val expiry = (stored[1] as LongArray)[0]
                        longValue = (ProtectionMethodTable.methods[0] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                        if (expiry <= longValue) {
                            return@check
                        }
                    } else {
                        val expiry = (stored[1] as LongArray)[0]
                        longValue = (ProtectionMethodTable.methods[0] as Method).invoke(null) as Long
                        if (expiry <= longValue) {
                            return@check
                        }
                    }
                    val fresh = arrayOfNulls<Any>(2)
                    state = fresh
                    fresh[0] = IntArray(1)
                    val stamps = LongArray(1)
                    fresh[1] = stamps
                    val previous = (stored[1] as LongArray)[0]
                    stamps[0] = previous
                    // The seed is uptime truncated to an Int, so it changes with every call made
                    // at a different moment.
                    val uptime = SystemClock.uptimeMillis().toInt()
                    val masked = (0xf8b82b42.toInt() or uptime.inv()).inv()
                    val mixed = (0x30082302 or masked or ((0x747d4bd or uptime).inv())) * -338 - 1538232217 +
                            (((uptime or 0x374ff7bf).inv()) or masked) * 338 - 1876322082
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                    return@refresh
                }
            }
            // On this fetch path flowState is updated from flowCounter, the reverse of component6
            // and component7.
            val next = flowCounter + 49
            flowState = next % 128
            try {
                val args = arrayOf<Any?>(-1876322082)
                val table = byteTable!!
                val first = table[21]
                val classHolder = arrayOfNulls<Any>(1)
                // The class name is decoded with a fixed length of 317 and, unlike component6, is
                // not interned.
                decodeBytes(first.toInt(), (first.toInt() or 0x25).toByte().toShort(), 317, classHolder)
                val cls = Class.forName(classHolder[0] as String)
                val second = table[16]
                val third = table[47]
                val methodHolder = arrayOfNulls<Any>(1)
                decodeBytes(second.toInt(), third.toShort(), (third.toInt() or 0x13d).toShort().toInt(), methodHolder)
                state = cls.getMethod(methodHolder[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (thrown: Throwable) {
                val cause = thrown.cause
                if (cause != null) {
                    throw cause
                }
                throw thrown
            }
            longValue = (state!![1] as LongArray)[0]
        }
        // Expiry step of 5035, the largest in the class, so a base of 10000 becomes 15035.
        val renewed = longValue + 5035L
        (state!![1] as LongArray)[0] = renewed
        var storeRef = ProtectionReflectionCache.lookup(-847116261)
        if (storeRef == null) {
            val keyOffset = 19 - (ViewConfiguration.getFadingEdgeLength() shr 16)
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            // A positive elapsedRealtimeNanos gives 1 - 1, so keyChar is char 0.
            val keyChar = ((if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) - 1).toChar()
            val keyLength = 995 - (ViewConfiguration.getWindowTouchSlop() shr 8)
            val first: Byte = 0
            val second: Byte = first
            val nameHolder = arrayOfNulls<Any>(1)
            decodeShorts(first.toShort(), second.toShort(), (second + 1).toByte().toShort(), nameHolder)
            storeRef = ProtectionReflectionCache.resolve(keyOffset, keyChar, keyLength, 1764043700, false, nameHolder[0] as String, null)
        }
        (storeRef as Field).set(null, state)
        // Returns the same value as getAppHost.
        return appHost
    }

    /**
     * Renew cycle with increment 4971, then returns appHostVersion.
     */
    fun component9(): String {
        var fieldRef = ProtectionReflectionCache.lookup(-847116261)
        if (fieldRef == null) {
            val elapsedRealtime = SystemClock.elapsedRealtime()
            // A positive elapsedRealtime gives keyOffset 19. Zero quarter-seconds convert to 0.0,
            // so keyLength is 995.
            val keyOffset = 20 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
            val keyChar = (ViewConfiguration.getLongPressTimeout() shr 16).toChar()
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val keyLength = (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1) + 995
            val first: Byte = 0
            val second: Byte = first
            val nameHolder = arrayOfNulls<Any>(1)
            decodeShorts(first.toShort(), second.toShort(), (second + 1).toByte().toShort(), nameHolder)
            fieldRef = ProtectionReflectionCache.resolve(keyOffset, keyChar, keyLength, 1764043700, false, nameHolder[0] as String, null)
        }
        val stored = (fieldRef as Field).get(null) as Array<Any?>?
        var longValue = 0L
        var state: Array<Any?>? = null
        run refresh@{
            run check@{
                if (stored != null) {
                    // From a flowCounter of 1, step is 12, which is even, so the slot 1 branch
                    // with methods[0] runs.
                    val step = flowCounter + 11
                    flowState = step % 128
                    if (step % 2 != 0) {
                        val expiry = (stored[0] as LongArray)[0]
                        longValue = (ProtectionMethodTable.methods[1] as Method).invoke(null, *arrayOfNulls<Any>(1)) as Long
                        if (expiry <= longValue) {
                            return@check
                        }
                    } else {
                        val expiry = (stored[1] as LongArray)[0]
                        longValue = (ProtectionMethodTable.methods[0] as Method).invoke(null) as Long
                        if (expiry <= longValue) {
                            return@check
                        }
                    }
                    val fresh = arrayOfNulls<Any>(2)
                    state = fresh
                    fresh[0] = IntArray(1)
                    val stamps = LongArray(1)
                    fresh[1] = stamps
                    val previous = (stored[1] as LongArray)[0]
                    stamps[0] = previous
                    // Identity-hash seed with two masked terms, each multiplied by 959.
                    val identityHashCode = System.identityHashCode(this)
                    val inverted = identityHashCode.inv()
                    val mixed = (((0x4ee61c or inverted).inv()) or ((0xc61ee21f.toInt() or identityHashCode).inv()) or ((inverted or 0x39e11de0).inv())) * 959 +
                            1460817250 + (((identityHashCode or 0x39e11de0).inv()) or
                            (((inverted or 0xc61ee21f.toInt()).inv()) or ((0x4ee61c or identityHashCode).inv()))) * 959 - 784884748
                    val shifted = (mixed shl 13) xor mixed
                    val folded = shifted xor (shifted ushr 17)
                    (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                    return@refresh
                }
            }
            // The fetch path steps flowCounter from flowState plus 57, and it steps flowState
            // again after the record arrives.
            val next = flowState + 57
            flowCounter = next % 128
            try {
                val args = arrayOf<Any?>(-784884748)
                val table = byteTable!!
                val first = table[21]
                // The negated byte is cut back to a Byte, so -128 stays -128.
                val second = (-table[262]).toByte()
                val third = table[47].toShort()
                val classHolder = arrayOfNulls<Any>(1)
                decodeBytes(first.toInt(), second.toShort(), third.toInt(), classHolder)
                val cls = Class.forName(classHolder[0] as String)
                val fourth = table[13]
                val fifth = table[47]
                val sixth = (-table[262]).toShort()
                val methodHolder = arrayOfNulls<Any>(1)
                decodeBytes(fourth.toInt(), fifth.toShort(), sixth.toInt(), methodHolder)
                state = cls.getMethod(methodHolder[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (thrown: Throwable) {
                val cause = thrown.cause
                if (cause != null) {
                    throw cause
                }
                throw thrown
            }
            longValue = (state!![1] as LongArray)[0]
            val after = flowCounter + 85
            flowState = after % 128
        }
        // Expiry step of 4971, so a base of 10000 becomes 14971.
        val renewed = longValue + 4971L
        (state!![1] as LongArray)[0] = renewed
        var storeRef = ProtectionReflectionCache.lookup(-847116261)
        if (storeRef == null) {
            val keyOffset = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 19
            val keyChar = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            // Scroll friction is positive, so keyLength is 996 - 1 = 995.
            val keyLength = 996 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1)
            val first: Byte = 0
            val second: Byte = first
            val nameHolder = arrayOfNulls<Any>(1)
            decodeShorts(first.toShort(), second.toShort(), (second + 1).toByte().toShort(), nameHolder)
            storeRef = ProtectionReflectionCache.resolve(keyOffset, keyChar, keyLength, 1764043700, false, nameHolder[0] as String, null)
        }
        (storeRef as Field).set(null, state)
        return appHostVersion
    }

  /**
   * Static state shared by every instance: the byte data read on fetch paths and three pairs of
   * counters. Calls from several instances or threads all step the same counters, so branch
   * choices depend on the global call history.
   */
  private companion object {
    /**
     * Read with !! at fixed indexes up to 262 on the fetch paths of the four property getters and
     * the get functions. It must hold at least 263 bytes whenever those paths run.
     */
    @JvmStatic
    private var encodedData: ByteArray? = null

    /**
     * Read only by the appName getter, where offset plus 4 sets a decoded name's length.
     */
    @JvmStatic
    private var offset: Int = 0

    /**
     * The four property getters step this pair. Each step adds a constant to one counter and
     * stores the sum modulo 128 in the other, so stepped values stay within 0 to 127.
     */
    @JvmStatic
    private var counter: Int = 0

    @JvmStatic
    private var counterMirror: Int = 0

    @JvmStatic
    private var charTableA: CharArray? = null

    @JvmStatic
    private var charTableB: CharArray? = null

    /**
     * The rotation pair is stepped by the get functions and component1, and its parity picks their
     * expiry branches.
     */
    private var rotationIndex: Int = 0
    private var rotationCounter: Int = 0
    /**
     * Read with !! at indexes up to 262 on the fetch paths of component6 to component9, the same
     * preconditions as encodedData.
     */
    private var byteTable: ByteArray? = null
    /**
     * The flow pair serves component6 to component9 in the same way the other pairs serve their
     * accessors.
     */
    private var flowState: Int = 0
    private var flowCounter: Int = 0
    private var keyChars: CharArray? = null
    private var dataChars: CharArray? = null

    /**
     * Runs once when the companion is first initialised, before any accessor reads the counters.
     */
    init {
      // Each counter pair starts at 0 and 1, the one that the parity checks read first at 1.
      counterMirror = 1
      rotationCounter = 1
      flowCounter = 1
    }

    // The encoded data is hidden: nothing is decoded, and the text comes out empty.
    private fun decodeKey(seed: Short, key: Short, offset: Short, out: Array<Any?>) {
      // Only out[0] is written. seed, key and offset are not read, so all arguments give the same
      // result.
      out[0] = ""
    }

    // The encoded data is hidden: nothing is decoded, and the text comes out empty.
    private fun decodeIdentifier(lastIndex: Int, base: Short, offset: Int, out: Array<Any?>) {
      out[0] = ""
    }

    // The encoded data is hidden: nothing is decoded, and the text comes out empty.
    private fun decodeClassName(length: Int, key: Char, offset: Int, out: Array<Any?>) {
      out[0] = ""
    }

    // The same routine as decodeKey under the name the other pieces call.
    private fun decodeStringIntoArray(seed: Short, key: Short, offset: Short, out: Array<Any?>) =
      decodeKey(seed, key, offset, out)

    // The same routine as decodeKey under the name the other pieces call.
    private fun decodeShorts(seed: Short, key: Short, offset: Short, out: Array<Any?>) =
      decodeKey(seed, key, offset, out)

    // The same routine as decodeIdentifier under the name the other pieces call.
    private fun decodeStringIntoArrayB(lastIndex: Int, base: Short, offset: Int, out: Array<Any?>) =
      decodeIdentifier(lastIndex, base, offset, out)

    // The same routine as decodeIdentifier under the name the other pieces call.
    private fun decodeBytes(lastIndex: Int, base: Short, offset: Int, out: Array<Any?>) =
      decodeIdentifier(lastIndex, base, offset, out)

    // The same routine as decodeClassName under the name the other pieces call.
    private fun decodeLongsToString(length: Int, key: Char, offset: Int, out: Array<Any?>) =
      decodeClassName(length, key, offset, out)

    // The same routine as decodeClassName under the name the other pieces call.
    private fun decodeChars(length: Int, key: Char, offset: Int, out: Array<Any?>) =
      decodeClassName(length, key, offset, out)

    // Hands a failure on unchanged: Kotlin has no checked exceptions, so it is thrown as it is.
    private fun <T : Throwable> rethrow(thrown: Throwable): T = throw thrown
  }
}
