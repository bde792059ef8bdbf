package com.pelvinex.mobileEnablement.dms.model

import android.graphics.Color
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.shield.runtime.CipherState
import com.shield.runtime.reflect.ClockMethods
import com.shield.runtime.reflect.MemberCache
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Random

class AuthenticatedMessage @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
constructor(builder: Builder) {
    private var appInstanceId: String? = null
    private var deviceSubjectId: String? = null
    private var accessToken: String? = null
    private var authenticityKey: ByteArray? = null
    private var refreshToken: String? = null
    private var requestMethod: String? = null
    private var requestUrl: String? = null
    private var requestQueryUrl: String? = null
    private var requestBody: String? = null
    private var scheme: String? = null

    init {
        // Refreshes the shared clock state kept in a reflectively resolved static field.
        var stateField = MemberCache.lookup(-847116261)
        if (stateField == null) {
            val id = 19 - KeyEvent.normalizeMetaState(0)
            val tag = TextUtils.getTrimmedLength("").toChar()
            val offset = 995 - View.MeasureSpec.makeMeasureSpec(0, 0)
            val nameStart = (-fieldNameBytes!![3]).toByte()
            val nameNext = (nameStart + 1).toByte()
            val nameOut = arrayOfNulls<Any>(1)
            decodeFieldName(nameStart.toInt(), nameNext.toInt(), nameNext.toShort(), nameOut)
            stateField = MemberCache.resolve(id, tag, offset, 1764043700, false, nameOut[0] as String, null)
        }
        val stored = (stateField as Field).get(null) as Array<Any?>?
        var now = 0L
        var clockState: Array<Any?>? = null
        if (stored != null) {
            val expiry = (stored[1] as LongArray)[0]
            now = (ClockMethods.methods[0] as Method).invoke(null) as Long
            if (expiry > now) {
                clockState = arrayOfNulls(2)
                clockState[0] = IntArray(1)
                val times = LongArray(1)
                clockState[1] = times
                times[0] = (stored[1] as LongArray)[0]
                val nextInt = Random().nextInt()
                val seed = ((0x3eb65af7 or nextInt).inv() or 0x40233) * 449 + 693636565 +
                        ((nextInt.inv() or 0x3eb65af7).inv() or 0x40233) * 449 - 972125993
                val shifted = (seed shl 13) xor seed
                val mixed = shifted xor (shifted ushr 17)
                (clockState[0] as IntArray)[0] = mixed xor (mixed shl 5)
            }
        }
        if (clockState == null) {
            val created = try {
                val args = arrayOf<Any?>(-972125993)
                val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                val classKey = 7478 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)
                val classNameOut = arrayOfNulls<Any>(1)
                decodeString("", classKey, classNameOut)
                val holder = Class.forName((classNameOut[0] as String).intern())
                val bytes = classNameBytes!!
                val first = bytes[29]
                val second = bytes[16]
                val methodNameOut = arrayOfNulls<Any>(1)
                decodeMemberName(first.toShort(), 301.toShort(), second, methodNameOut)
                holder.getMethod(methodNameOut[0] as String, Int::class.javaPrimitiveType).invoke(null, *args) as Array<Any?>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            now = (created[1] as LongArray)[0]
            clockState = created
        }
        (clockState[1] as LongArray)[0] = now + 5002L
        var stateFieldAgain = MemberCache.lookup(-847116261)
        if (stateFieldAgain == null) {
            val id = View.MeasureSpec.getSize(0) + 19
            val tag = (ViewConfiguration.getWindowTouchSlop() shr 8).toChar()
            val offset = 995 - (ViewConfiguration.getLongPressTimeout() shr 16)
            val nameStart = (-fieldNameBytes!![3]).toByte()
            val nameNext = (nameStart + 1).toByte()
            val nameOut = arrayOfNulls<Any>(1)
            decodeFieldName(nameStart.toInt(), nameNext.toInt(), nameNext.toShort(), nameOut)
            stateFieldAgain = MemberCache.resolve(id, tag, offset, 1764043700, false, nameOut[0] as String, null)
        }
        (stateFieldAgain as Field).set(null, clockState)

        deviceSubjectId = builder.deviceSubjectId
        appInstanceId = builder.appInstanceId
        accessToken = builder.accessToken
        authenticityKey = builder.authenticityKey
        refreshToken = builder.refreshToken
        requestMethod = builder.requestMethod
        requestUrl = builder.requestUrl
        requestQueryUrl = builder.requestQueryUrl
        requestBody = builder.requestBody
        scheme = builder.scheme
    }

    companion object {
        private var fieldNameBytes: ByteArray? = null
        private const val fieldNameBase = 0
        private var extraBytes: ByteArray? = null
        private var classNameBytes: ByteArray? = null
        private const val classNameBase = 0
        private var selectorSeed = 0
        private var xorKey = 0L
        private var decodeCounter = 0
        private var decodeSeed = 0
        private var initCounter = 0
        private var initSeed = 0
        private var accessSeed = 0
        private var accessCounter = 0
        private val SERVICE_PROVIDER_AUD: String
        private val CREDENTIAL_TYPE: String
        private val AUTHENTICATED_MESSAGE: String
        private val SCHEME_POP: String
        private val JOSE_AUTHENTICATED_MESSAGE: String

        init {
            selectorSeed = 0
            initStringTables()
            decodeCounter = 0
            decodeSeed = 1
            initLookupTables()
            initKeyTables()
            initCounter = 0
            initSeed = 1
            accessSeed = 0
            accessCounter = 1
            loadKey()
            val audKey = 18481 - Gravity.getAbsoluteGravity(0, 0)
            val audOut = arrayOfNulls<Any>(1)
            decodeString("", audKey, audOut)
            SERVICE_PROVIDER_AUD = (audOut[0] as String).intern()
            val complexToFloat = TypedValue.complexToFloat(0)
            val credentialKey = (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 5077
            val credentialOut = arrayOfNulls<Any>(1)
            decodeString("", credentialKey, credentialOut)
            CREDENTIAL_TYPE = (credentialOut[0] as String).intern()
            val messageKey = 54269 - (android.os.Process.myTid() shr 22)
            val messageOut = arrayOfNulls<Any>(1)
            decodeString("", messageKey, messageOut)
            AUTHENTICATED_MESSAGE = (messageOut[0] as String).intern()
            val schemeKey = 24223 - TextUtils.indexOf("", "")
            val schemeOut = arrayOfNulls<Any>(1)
            decodeString("", schemeKey, schemeOut)
            SCHEME_POP = (schemeOut[0] as String).intern()
            val joseKey = 19793 - (ViewConfiguration.getWindowTouchSlop() shr 8)
            val joseOut = arrayOfNulls<Any>(1)
            decodeString("", joseKey, joseOut)
            JOSE_AUTHENTICATED_MESSAGE = (joseOut[0] as String).intern()
            val branch = initSeed + 107
            initCounter = branch % 128
            if (branch % 2 != 0) {
                throw NullPointerException()
            }
        }

        // Decodes an encoded string with the given key and stores the result in out[0].
        private fun decodeString(encoded: String?, key: Int, out: Array<Any?>) {
            val ignored = 2 % 2
            val entryBranch = decodeSeed + 49
            decodeCounter = entryBranch % 128
            if (entryBranch % 2 != 0) {
                val trap = 52 / 0
            }
            val chars: CharArray?
            if (encoded == null) {
                chars = null
            } else {
                chars = encoded.toCharArray()
                val charsBranch = decodeSeed + 35
                decodeCounter = charsBranch % 128
                val parity = charsBranch % 2
            }
            val state = CipherState()
            state.key = key
            val length = chars!!.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val position = state.index
                val current = chars[state.index]
                val transformed = try {
                    var transform = MemberCache.lookup(-1760366744)
                    if (transform == null) {
                        val id = 20 - (ViewConfiguration.getDoubleTapTimeout() shr 16)
                        val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                        val tag = ((if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 53486).toChar()
                        val offset = 1034 - KeyEvent.getDeadChar(0, 0)
                        val selector: Byte = 0
                        val next = selector
                        transform = MemberCache.resolve(id, tag, offset, 867552455, false,
                                decodeMethodName(selector, next.toShort(), next.toShort()),
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java))
                    }
                    (transform as Method).invoke(null, current.code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[position] = transformed xor (xorKey xor 0x1a82dbfd8646ce73L)
                try {
                    var advance = MemberCache.lookup(-876015714)
                    if (advance == null) {
                        val id = 18 - View.resolveSizeAndState(0, 0, 0)
                        val tag = (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar()
                        val offset = 611 - TextUtils.indexOf("", "", 0)
                        val selector = (selectorSeed and 3).toByte()
                        val next = (selector - 1).toByte()
                        advance = MemberCache.resolve(id, tag, offset, 1869491249, false,
                                decodeMethodName(selector, next.toShort(), next.toShort()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java))
                    }
                    (advance as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val result = CharArray(length)
            state.index = 0
            while (state.index < chars.size) {
                val loopBranch = decodeSeed + 23
                decodeCounter = loopBranch % 128
                if (loopBranch % 2 != 0) {
                    result[state.index] = values[state.index].toInt().toChar()
                    try {
                        var advance = MemberCache.lookup(-876015714)
                        if (advance == null) {
                            val id = Color.rgb(0, 0, 0) + 16777234
                            val tag = (KeyEvent.getMaxKeyCode() shr 16).toChar()
                            val offset = 659 - AndroidCharacter.getMirror('0').code
                            val selector = (selectorSeed and 3).toByte()
                            val next = (selector - 1).toByte()
                            advance = MemberCache.resolve(id, tag, offset, 1869491249, false,
                                    decodeMethodName(selector, next.toShort(), next.toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    val trap = 77 / 0
                } else {
                    result[state.index] = values[state.index].toInt().toChar()
                    try {
                        var advance = MemberCache.lookup(-876015714)
                        if (advance == null) {
                            val id = (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 18
                            val tag = (ViewConfiguration.getTapTimeout() shr 16).toChar()
                            val offset = KeyEvent.normalizeMetaState(0) + 611
                            val selector = (selectorSeed and 3).toByte()
                            val next = (selector - 1).toByte()
                            advance = MemberCache.resolve(id, tag, offset, 1869491249, false,
                                    decodeMethodName(selector, next.toShort(), next.toShort()),
                                    arrayOf<Class<*>>(Any::class.java, Any::class.java))
                        }
                        (advance as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
            }
            out[0] = String(result)
        }
    }
}
