package com.pelvinex.mobileEnablement.dms.model

import android.graphics.Color
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.guard.runtime.IndexHolder
import com.guard.runtime.reflect.MethodTable
import com.guard.runtime.reflect.ReflectionCache
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * An instance of the DeviceEnrollResponse class represents an response received
 * during device enrollment process
 */
class DeviceEnrollResponse(
    @SerializedName("tenancy_id")
    private val tenancyId: String,
    @SerializedName("product_code")
    private val productCode: String,
    @SerializedName("app_id")
    private val appId: String,
    @SerializedName("subject_id")
    private val subjectId: String,
    @SerializedName("subject_alias")
    private val subjectAlias: String,
    @SerializedName("subject_type")
    private val subjectType: String? = null,
    @SerializedName("subject_entity")
    private val subjectEntity: String,
    @SerializedName("subject_auth_names")
    private val subjectAuthNames: List<SubjectAuthName>? = null,
    @SerializedName("subject_auth_tokens")
    private val subjectAuthTokens: List<SubjectAuthToken>? = null,
    @SerializedName("subject_preferred_name")
    private val subjectPreferredName: String,
    @SerializedName("subject_keys")
    private val subjectKeys: List<SubjectKey>,
    @SerializedName("client_id")
    private val clientId: String? = null
) : Serializable {

    init {
        // Refreshes the shared guard state kept in a reflectively resolved static field
        var guardField = ReflectionCache.lookupField(-847116261)
        if (guardField == null) {
            val i = 19 - (ViewConfiguration.getScrollBarSize() shr 8)
            val c = (ViewConfiguration.getEdgeSlop() shr 16).toChar()
            val i1 = TextUtils.lastIndexOf("", '0') + 996
            val b: Byte = 0
            val nameHolder = arrayOfNulls<Any>(1)
            decodeFieldName(b.toInt(), b.toInt(), b.toInt(), nameHolder)
            guardField = ReflectionCache.lookupMethod(i, c, i1, 1764043700, false, nameHolder[0] as String, null)
        }
        val previousState = (guardField as Field).get(null) as Array<Any?>?
        var currentTime = 0L
        var guardState: Array<Any?>? = null
        if (previousState != null) {
            val previousTime = (previousState[1] as LongArray)[0]
            currentTime = (MethodTable.methods[0] as Method).invoke(null) as Long
            if (previousTime > currentTime) {
                val freshState = arrayOfNulls<Any>(2)
                freshState[0] = IntArray(1)
                val times = LongArray(1)
                freshState[1] = times
                times[0] = (previousState[1] as LongArray)[0]
                val myTid = android.os.Process.myTid()
                val notTid = myTid.inv()
                val mixed = 868553004 +
                    ((0xe9e36a70.toInt() or notTid).inv() or (0xdc8a5dcb.toInt() or notTid).inv()) * -867 +
                    (0x2148004 or (0xdc8a5dcb.toInt() or myTid).inv() or (0xe9e36a70.toInt() or myTid).inv()) * -1734 +
                    ((0xfdeb7ffb.toInt() or notTid).inv() or (0xde9eddcf.toInt() or myTid).inv() or (0xebf7ea74.toInt() or myTid).inv()) * 867 -
                    1432072110
                val shifted13 = (mixed shl 13) xor mixed
                val shifted17 = shifted13 xor (shifted13 ushr 17)
                (freshState[0] as IntArray)[0] = shifted17 xor (shifted17 shl 5)
                guardState = freshState
            }
        }
        if (guardState == null) {
            val loadedState = try {
                val bs = encodedStrings!!
                val classHolder = arrayOfNulls<Any>(1)
                decodeEncodedString((bs[11] + 1).toByte().toShort(), 356, bs[249], classHolder)
                val guardClass = Class.forName(classHolder[0] as String)
                val b2 = bs[48]
                val methodHolder = arrayOfNulls<Any>(1)
                decodeEncodedString(b2.toShort(), (b2.toInt() or 0x131).toShort().toInt(), (-bs[13]).toByte(), methodHolder)
                guardClass.getMethod(methodHolder[0] as String, Int::class.java).invoke(null, -1432072110) as Array<Any?>
            } catch (t: Throwable) {
                throw t.cause ?: t
            }
            currentTime = (loadedState[1] as LongArray)[0]
            guardState = loadedState
        }
        (guardState[1] as LongArray)[0] = currentTime + 4929L
        var storeField = ReflectionCache.lookupField(-847116261)
        if (storeField == null) {
            val i = 67 - AndroidCharacter.getMirror('0').code
            val c = (-16777216 - Color.rgb(0, 0, 0)).toChar()
            val i1 = (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 995
            val b: Byte = 0
            val nameHolder = arrayOfNulls<Any>(1)
            decodeFieldName(b.toInt(), b.toInt(), b.toInt(), nameHolder)
            storeField = ReflectionCache.lookupMethod(i, c, i1, 1764043700, false, nameHolder[0] as String, null)
        }
        (storeField as Field).set(null, guardState)
    }

    /**
     * Returns the product code
     *
     * @return product code
     */
    fun getProductCode(): String {
        return productCode
    }

    companion object {
        private var encodedBlobA: ByteArray? = null

        private val blobOffset = 0

        private var encodedBlobC: ByteArray? = null

        private var encodedStrings: ByteArray? = null

        private val decodeKeyMask: Int

        private val auxiliaryOffset = 0

        private var guardIndex: Int

        private var guardCounter: Int

        private var secondaryGuardIndex: Int

        private var secondaryGuardCounter: Int

        private var charTable: CharArray?

        init {
            decodeKeyMask = 0
            initStatic2()
            guardIndex = 0
            guardCounter = 1
            initStatic1()
            initStatic0()
            secondaryGuardIndex = 0
            secondaryGuardCounter = 1
            charTable = charArrayOf()
        }

        /**
         * Decode string.
         * */
        private fun decodeString(z: Boolean, s: String?, iArr: IntArray, objArr: Array<Any?>) {
            val zero = 2 % 2 // modulus result is not used
            val guard = guardCounter + 113
            guardIndex = guard % 128
            if (guard % 2 != 0) {
                throw NullPointerException()
            }
            val bArr: ByteArray? = if (s != null) (s as java.lang.String).getBytes("") else null
            val indexHolder = IndexHolder()
            val i = iArr[0]
            val i2 = iArr[1]
            val i3 = iArr[2]
            val i4 = iArr[3]
            var cArr = charTable
            if (cArr != null) {
                val cArr3 = CharArray(cArr.size)
                for (i5 in cArr.indices) {
                    val c = cArr[i5]
                    val charValue: Char
                    try {
                        var method = ReflectionCache.lookupField(-1381260461)
                        if (method == null) {
                            method = ReflectionCache.lookupMethod(
                                (ViewConfiguration.getTapTimeout() shr 16) + 16,
                                KeyEvent.getDeadChar(0, 0).toChar(),
                                66 - ((android.os.Process.getThreadPriority(0) + 20) shr 6), 151814396, false, "",
                                arrayOf<Class<*>>(Int::class.java)
                            )
                        }
                        charValue = (method as Method).invoke(null, c.code) as Char
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    cArr3[i5] = charValue
                }
                cArr = cArr3
            }
            var cArr4 = CharArray(i2)
            System.arraycopy(cArr, i, cArr4, 0, i2)

            if (bArr != null) {
                val cArr6 = CharArray(i2)
                indexHolder.index = 0
                var c = '\u0000'
                while (indexHolder.index < i2) {
                    if (bArr[indexHolder.index].toInt() == 1) {
                        val position = indexHolder.index
                        val current = cArr4[indexHolder.index]
                        val charValue: Char
                        try {
                            var method = ReflectionCache.lookupField(282845981)
                            if (method == null) {
                                val b1: Byte = 0
                                method = ReflectionCache.lookupMethod(
                                    (ViewConfiguration.getFadingEdgeLength() shr 16) + 19,
                                    (View.MeasureSpec.getMode(0) + 55770).toChar(),
                                    (ViewConfiguration.getEdgeSlop() shr 16) + 574, -1266892622, false,
                                    decodeShortString(b1, (b1.toInt() or 0x13).toByte(), b1.toInt()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            charValue = (method as Method).invoke(null, current.code, c.code) as Char
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        cArr6[position] = charValue
                    } else {
                        val position = indexHolder.index
                        val current = cArr4[indexHolder.index]
                        val charValue: Char
                        try {
                            var method = ReflectionCache.lookupField(108247683)
                            if (method == null) {
                                val b1: Byte = 0
                                val b2: Byte = b1
                                method = ReflectionCache.lookupMethod(
                                    (ViewConfiguration.getScrollBarSize() shr 8) + 25,
                                    KeyEvent.getDeadChar(0, 0).toChar(),
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 732, -1563125460, false,
                                    decodeShortString(b1, b2, b2.toInt()),
                                    arrayOf<Class<*>>(Int::class.java, Int::class.java)
                                )
                            }
                            charValue = (method as Method).invoke(null, current.code, c.code) as Char
                        } catch (t: Throwable) {
                            throw t.cause ?: t
                        }
                        cArr6[position] = charValue
                    }
                    c = cArr6[indexHolder.index]
                    try {
                        var method = ReflectionCache.lookupField(-1013505346)
                        if (method == null) {
                            val b: Byte = 0
                            val b1 = (b + 1).toByte()
                            method = ReflectionCache.lookupMethod(
                                19 - (android.os.Process.myTid() shr 22),
                                (KeyEvent.getModifierMetaStateMask().toByte() + 1).toChar(),
                                Color.green(0) + 1298, 1731199249, false,
                                decodeShortString(b, b1, (b1 - 1).toByte().toInt()),
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        // advances the shared index
                        (method as Method).invoke(null, indexHolder, indexHolder)
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                }
                cArr4 = cArr6
            }

            if (i4 > 0) {
                val cArr7 = CharArray(i2)
                System.arraycopy(cArr4, 0, cArr7, 0, i2)
                val i6 = i2 - i4
                System.arraycopy(cArr7, 0, cArr4, i6, i4)
                System.arraycopy(cArr7, i4, cArr4, 0, i6)
            }

            if (z) {
                val i7 = guardCounter + 121
                guardIndex = i7 % 128

                val cArr8 = CharArray(i2)
                indexHolder.index = if (i7 % 2 != 0) 1 else 0
                while (indexHolder.index < i2) {
                    val i9 = guardIndex + 109
                    guardCounter = i9 % 128
                    val i10 = i9 % 2 // modulus result is not used
                    cArr8[indexHolder.index] = cArr4[i2 - indexHolder.index - 1]
                    indexHolder.index = indexHolder.index + 1
                }
                val i11 = guardCounter + 13
                guardIndex = i11 % 128
                val i12 = i11 % 2 // modulus result is not used
                cArr4 = cArr8
            }

            if (i3 > 0) {
                indexHolder.index = 0
                while (indexHolder.index < i2) {
                    cArr4[indexHolder.index] = (cArr4[indexHolder.index].code - iArr[2]).toChar()
                    indexHolder.index = indexHolder.index + 1
                }
            }

            objArr[0] = String(cArr4)
        }
    }
}
