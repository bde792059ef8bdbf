package com.pelvinex.mobileEnablement.service

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class EnvironmentConfiguration @Throws(
    ClassNotFoundException::class,
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class
) constructor(
    private val baseUrl: String,
    private var appVersion: String,
    private val vAppId: String,
    private val externalAppId: String = run {
        val decoded = arrayOfNulls<Any>(1)
        decodeText(true, null, intArrayOf(), decoded)
        (decoded[0] as String).intern()
    },
    private val packageName: String,
    private val sbox: String,
    private val keyAgreementJson: String,
    private val keyAuthenticityJson: String,
    private val softwareId: String = run {
        val decoded = arrayOfNulls<Any>(1)
        decodeChars(
            (62 - KeyEvent.getDeadChar(0, 0)).toByte(),
            4 - (ViewConfiguration.getPressedStateDuration() shr 16),
            "",
            decoded
        )
        (decoded[0] as String).intern()
    },
    private val softwareVersion: String = run {
        val decoded = arrayOfNulls<Any>(1)
        decodeChars(
            ((ViewConfiguration.getScrollBarSize() shr 8) + 23).toByte(),
            7 - TextUtils.lastIndexOf("", '0', 0),
            "",
            decoded
        )
        (decoded[0] as String).intern()
    },
    private val productCode: String = run {
        val decoded = arrayOfNulls<Any>(1)
        val key = (95 - TextUtils.indexOf("", "")).toByte()
        val threadTime = SystemClock.currentThreadTimeMillis()
        decodeChars(
            key,
            4 - (if (threadTime < -1L) -1 else if (threadTime == -1L) 0 else 1),
            "",
            decoded
        )
        (decoded[0] as String).intern()
    },
    private val apiProductPath: String = run {
        val decoded = arrayOfNulls<Any>(1)
        decodeChars(
            (93 - (ViewConfiguration.getLongPressTimeout() shr 16)).toByte(),
            2 - MotionEvent.axisFromString(""),
            "",
            decoded
        )
        (decoded[0] as String).intern()
    },
    private var apiAuthPath: String = run {
        val decoded = arrayOfNulls<Any>(1)
        decodeText(false, "", intArrayOf(), decoded)
        (decoded[0] as String).intern()
    },
    private val correlationId: String = run {
        val decoded = arrayOfNulls<Any>(1)
        val complexValue = TypedValue.complexToFloat(0)
        val key = (28 - (if (complexValue > 0f) 1 else if (complexValue == 0f) 0 else -1)).toByte()
        val groupPosition = ExpandableListView.getPackedPositionForGroup(0)
        val length = (if (groupPosition < 0L) -1 else if (groupPosition == 0L) 0 else 1) + 4
        decodeChars(key, length, "", decoded)
        generateCorrelationId((decoded[0] as String).intern())
    },
    private val dfpSessionProvider: () -> String = { "" },
    private val cryptoClientId: String = run {
        val decoded = arrayOfNulls<Any>(1)
        decodeText(true, null, intArrayOf(), decoded)
        (decoded[0] as String).intern()
    },
    private val contextPath: String? = null,
    private val testHeaderInterceptor: (() -> Map<String, String>)? = null,
    private val channel: String = run {
        val decoded = arrayOfNulls<Any>(1)
        decodeText(true, "", intArrayOf(), decoded)
        (decoded[0] as String).intern()
    }
) {
    init {
        // Integrity counter kept in a reflectively resolved static field
        var counterField = ReflectionCache.find(-847116261)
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
                val uidMask = (Process.myUid() or 0x29528725).inv()
                val mixed = (0x29400721 or uidMask) * -196 - 1066554889 + (0x128004 or uidMask) * 196 + 276447064
                val shifted = (mixed shl 13) xor mixed
                val folded = shifted xor (shifted ushr 17)
                (fresh[0] as IntArray)[0] = folded xor (folded shl 5)
                reused = fresh
            }
        }
        val state: Array<Any?> = if (reused != null) {
            reused
        } else {
            val created = try {
                val args = arrayOf<Any?>(276447064)
                val classKey = (10 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toByte()
                val classLength = 49 - View.resolveSizeAndState(0, 0, 0)
                val className = arrayOfNulls<Any>(1)
                decodeChars(classKey, classLength, "", className)
                val holder = Class.forName((className[0] as String).intern())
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
            timestamp = (created[1] as LongArray)[0]
            created
        }
        (state[1] as LongArray)[0] = timestamp + 4915L
        var storeField = ReflectionCache.find(-847116261)
        if (storeField == null) {
            val lookupLength = TextUtils.indexOf("", '0', 0, 0) + 20
            val maxVolume = AudioTrack.getMaxVolume()
            val lookupKey = (1 - (if (maxVolume > 0f) 1 else if (maxVolume == 0f) 0 else -1)).toChar()
            val uptime = SystemClock.uptimeMillis()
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

    companion object {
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

        init {
            bootSeed = 0
            init2()
            decodeOffsetA = 0
            decodeStep = 1
            init1()
            init0()
            decodeOffsetC = 0
            decodeCounter = 1
            charBufferA = CharArray(0)
            charKey = '\u1a38'
            charBufferB = CharArray(0)
        }
    }
}
