/*
 * Routes a provisioning request by comparing the token with two strings built at runtime by
 * decodeString. A match calls provisionCard or syncCard with the same params. If neither matches,
 * the token is logged. decodeString builds each char through static methods that are looked up and
 * called by reflection, and it shares one DecodeState4 holder for the current index, char and
 * shift. It may then rotate and reverse the buffer, and it returns its string through a
 * one-element array. The companion counters are mutable statics shared by every instance, and no
 * synchronization is shown.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.swoopay

import android.graphics.Color
import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.pelvinex.mobileEnablement.pushProvisioning.MethodResolver
import com.pelvinex.mobileEnablement.pushProvisioning.decode.DecodeState4
import com.pelvinex.mobileFoundation.dataProvider.Logger
import java.lang.reflect.Method
import kotlin.math.sign
import kotlinx.coroutines.CoroutineScope

/**
 * The token picks the action, and params is passed unchanged to whichever provisioner method runs.
 */
internal class SwooPayProvisionCoroutine(private val token: String, private val provisioner: SwooPayProvisioner, private val params: Map<String, String>) {
    companion object {
        /**
         * Passed as the second int argument to every per-char reflective transform call.
         */
        private const val reflectKey: Int = 1501386706
        private var stateCounter: Int = 0
        private var savedState: Int = 1

        /**
         * Decodes an obfuscated string into paramArrayOfObject[0]: offsets each char,
         * transforms it reflectively, then optionally rotates and reverses the result.
         */
        @JvmStatic
        private fun decodeString(paramInt1: Int, paramBoolean: Boolean, paramInt2: Int, paramString: String?, paramInt3: Int, paramArrayOfObject: Array<Any?>) {
            // Both counters stay in 0..127 because of the modulo 128. They are written here and in
            // the branches below, but the decoded text does not depend on them.
            stateCounter = (savedState + 7) % 128
            val charValues = if (paramString != null) {
                savedState = (stateCounter + 111) % 128
                paramString.toCharArray()
            } else {
                null
            }

            // The output length comes from paramInt1, not from paramString. The loop reads
            // charValues at each index, so paramString must be non-null and at least that long, or
            // the !! or the array index throws.
            val i2: Int = paramInt1

            val decodeState4 = DecodeState4()
            var result = CharArray(i2)
            decodeState4.index = 0
            while (decodeState4.index < i2) {
                decodeState4.currentChar = charValues!![decodeState4.index]
                val index = decodeState4.index
                // First shifts the char by paramInt3, and toChar keeps the low 16 bits. For
                // example, paramInt3 = 3 and 'a' (97) give 'd' (100).
                result[index] = (paramInt3 + decodeState4.currentChar.code).toChar()
                val charValue = try {
                    // find is tried first, and resolve is called only when find returns null. The
                    // method is invoked statically with the char code and reflectKey, and its
                    // result is cast to Char.
                    var methodObj = MethodResolver.find(-665905968)
                    if (methodObj == null) {
                        methodObj = MethodResolver.resolve(
                            TextUtils.getOffsetBefore("", 0),
                            50 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                            Color.green(0).toChar(),
                            1787929625, false, "",
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                        )
                    }
                    (methodObj as Method).invoke(null, result[index].code, reflectKey) as Char
                } catch (e: Throwable) {
                    // Rethrows the cause when there is one, so the invoked method's own exception
                    // reaches the caller instead of the reflective wrapper.
                    throw e.cause ?: e
                }
                result[index] = charValue
                // Advances decodeState4.index
                try {
                    // The while condition depends on this call changing decodeState4.index. The
                    // holder is passed as both arguments.
                    var methodObj = MethodResolver.find(-828753709)
                    if (methodObj == null) {
                        methodObj = MethodResolver.resolve(
                            1 - SystemClock.uptimeMillis().sign,
                            51 - ViewConfiguration.getZoomControlsTimeout().sign,
                            Color.argb(0, 0, 0, 0).toChar(),
                            2084866074, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (methodObj as Method).invoke(null, decodeState4, decodeState4)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // Rotates left by shift, which must not exceed i2. For example, with i2 = 5 and shift
            // = 2, "abcde" becomes "cdeab".
            if (paramInt2 > 0) {
                savedState = (stateCounter + 75) % 128
                decodeState4.shift = paramInt2
                val `is` = CharArray(i2)
                System.arraycopy(result, 0, `is`, 0, i2)
                System.arraycopy(`is`, 0, result, i2 - decodeState4.shift, decodeState4.shift)
                System.arraycopy(`is`, decodeState4.shift, result, 0, i2 - decodeState4.shift)
            }
            // Reverses the buffer, since is2[k] takes result[i2 - k - 1]. For example, "cdeab"
            // becomes "baedc". The index again advances only through the reflective call.
            if (paramBoolean) {
                val is2 = CharArray(i2)
                decodeState4.index = 0
                while (decodeState4.index < i2) {
                    is2[decodeState4.index] = result[i2 - decodeState4.index - 1]
                    try {
                        var methodObj = MethodResolver.find(-828753709)
                        if (methodObj == null) {
                            methodObj = MethodResolver.resolve(
                                Color.rgb(0, 0, 0) + 16777216,
                                (ViewConfiguration.getScrollBarSize() shr 8) + 50,
                                (1 - SystemClock.uptimeMillis().sign).toChar(),
                                2084866074, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        val i = methodObj as Method
                        i.invoke(null, decodeState4, decodeState4)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                result = is2
            }
            // The caller reads the decoded string from slot 0 and casts it to String.
            paramArrayOfObject[0] = String(result)
        }
    }

    suspend operator fun invoke(scope: CoroutineScope) {
        val objArray = arrayOfNulls<Any>(1)
        // Decodes the first action string with reversal enabled, writing it into objArray.
        decodeString(6 - TextUtils.lastIndexOf("", '0'), true, 6 - Color.green(0), "", 135 + TextUtils.indexOf("", "", 0), objArray)
        val provisionAction = (objArray[0] as String).intern()
        // Kotlin == on strings is structural equals, so the comparison does not depend on
        // interning. On a match, provisioning runs and the second decode is skipped.
        if (token == provisionAction) {
            provisioner.provisionCard(params)
            return
        }
        val objArray1 = arrayOfNulls<Any>(1)
        // This second string is decoded only after the first comparison fails, and it is not
        // reversed.
        decodeString(12 + (ViewConfiguration.getKeyRepeatDelay() shr 16), false, 6 + ExpandableListView.getPackedPositionForGroup(0).sign, "", TextUtils.indexOf("", '0', 0) + 139, objArray1)
        val syncAction = (objArray1[0] as String).intern()
        if (token == syncAction) {
            provisioner.syncCard(params)
            return
        }
        // An unmatched token is only logged. Nothing is thrown and no provisioner method runs.
        Logger.log("" + token)
    }
}
