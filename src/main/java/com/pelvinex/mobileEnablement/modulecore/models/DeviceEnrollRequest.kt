/*
 * Defines the JSON body of a device enrollment request and builds its default subject entity
 * string when the class loads. The companion's init block sets three key fields and then runs
 * decodeString. decodeString works through the encoded text one character at a time, calling
 * reflectively resolved static methods to pick indices and update working copies of a key and a
 * table. It XORs each input character with the current key character and the key fields.
 */
package com.pelvinex.mobileenablement.modulecore.models

import android.graphics.Color
import android.os.Process
import android.text.AndroidCharacter
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.google.gson.annotations.SerializedName
import app.crypto.CharCursor
import app.crypto.MethodLookup
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * Gson writes each property under its SerializedName, and subjectEntity falls back to the decoded
 * companion constant when the caller omits it.
 */
data class DeviceEnrollRequest(
    @SerializedName("product_code") val productCode: String,
    @SerializedName("subject_entity") val subjectEntity: String = SUBJECT_ENTITY_APP_INSTANCE,
    @SerializedName("subject_keys") val subjectKeys: List<SubjectKey>,
    @SerializedName("deep_link_url") val deepLinkUrl: String
) {
    companion object {
        // Keys for decoding the encoded strings, set by initKeys()
        private var keyLong = 0L
        private var keyInt = 0
        private var keyChar = '\u0000'

        /**
         * JvmField exposes the value as a plain static field to Java callers, with no getter.
         */
        @JvmField
        val SUBJECT_ENTITY_APP_INSTANCE: String

        init {
            // This must run before decodeString, which reads keyLong, keyInt and keyChar; the
            // declarations above leave them zero until this call.
            initKeys()
            // intern returns the pooled instance, so any other interned equal string is this same
            // object.
            SUBJECT_ENTITY_APP_INSTANCE = decodeString(
                "",
                (ViewConfiguration.getScrollDefaultDelay() shr 16).toChar(),
                ViewConfiguration.getMaximumFlingVelocity() shr 16,
                "",
                "\u0000\u0000\u0000\u0000"
            ).intern()
        }

        private fun initKeys() {
            keyLong = 1999883258074913735L
            keyInt = -1022548471
            keyChar = '\u5bc7'
        }

        // Decodes an encoded string; the per-character steps are looked up by reflection
        private fun decodeString(
            cipherText: String,
            keyMask: Char,
            shift: Int,
            keySource: String,
            tableSource: String
        ): String {
            val table = tableSource.toCharArray()
            val key = keySource.toCharArray()
            val input = cipherText.toCharArray()
            val cursor = CharCursor()
            val keyCopy = CharArray(key.size)
            val tableCopy = CharArray(table.size)
            System.arraycopy(key, 0, keyCopy, 0, key.size)
            System.arraycopy(table, 0, tableCopy, 0, table.size)
            // Before the loop, the first key character is XORed with keyMask and the third table
            // character is shifted, so keySource needs at least one character and tableSource at
            // least three.
            keyCopy[0] = (keyCopy[0].code xor keyMask.code).toChar()
            tableCopy[2] = (tableCopy[2].code + shift).toChar()
            val output = CharArray(input.size)
            cursor.index = 0
            while (cursor.index < input.size) {
                val first: Int
                val second: Int
                try {
                    // Each lookup first checks the cache under a fixed id and resolves the Method
                    // from its descriptor arguments only when nothing is cached; invoking with a
                    // null receiver means the method is static.
                    var firstMethod = MethodLookup.getCached(-1388374442)
                    if (firstMethod == null) {
                        firstMethod = MethodLookup.resolve(
                            14 - Color.blue(0),
                            ViewConfiguration.getPressedStateDuration() shr 16,
                            (ExpandableListView.getPackedPositionForChild(0, 0).sign + 1).toChar(),
                            1295754152,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    // The returned value, first, later indexes tableCopy, so it must lie within
                    // the table's length.
                    first = (firstMethod as Method).invoke(null, cursor) as Int
                    var secondMethod = MethodLookup.getCached(-1811076268)
                    if (secondMethod == null) {
                        secondMethod = MethodLookup.resolve(
                            62 - AndroidCharacter.getMirror('0').code,
                            ViewConfiguration.getDoubleTapTimeout() shr 16,
                            (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                            1946787498,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java)
                        )
                    }
                    second = (secondMethod as Method).invoke(null, cursor) as Int
                } catch (t: Throwable) {
                    // Reflective calls wrap the target's exception in InvocationTargetException,
                    // so rethrowing its cause surfaces the original exception, or the wrapper
                    // itself when no cause is set.
                    throw t.cause ?: t
                }
                // The key position cycles through the first four key characters, for example index
                // 5 reads keyCopy[1], so the key needs at least four characters.
                val keyProduct = keyCopy[cursor.index % 4].code * 32718
                val tableChar = tableCopy[first]
                // The step method receives the cursor together with the key product and the table
                // character, and its return value is discarded.
                try {
                    var stepMethod = MethodLookup.getCached(-239051019)
                    if (stepMethod == null) {
                        stepMethod = MethodLookup.resolve(
                            14 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                            Color.blue(0),
                            View.resolveSizeAndState(0, 0, 0).toChar(),
                            298117899,
                            false,
                            "",
                            arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java)
                        )
                    }
                    (stepMethod as Method).invoke(null, cursor, keyProduct, tableChar.code)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                val mixProduct = keyCopy[second].code * 32718
                val mixChar = tableCopy[first]
                val mixed: Char
                try {
                    var mixMethod = MethodLookup.getCached(-1797550973)
                    if (mixMethod == null) {
                        mixMethod = MethodLookup.resolve(
                            KeyEvent.keyCodeFromString("") + 14,
                            ViewConfiguration.getTouchSlop() shr 8,
                            (Process.myPid() shr 22).toChar(),
                            1960786301,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java, Int::class.java)
                        )
                    }
                    mixed = (mixMethod as Method).invoke(null, mixProduct, mixChar.code) as Char
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
                // The mixed character and the cursor's current character overwrite slot second, so
                // later iterations see the updated table and key.
                tableCopy[second] = mixed
                keyCopy[second] = cursor.current
                // Each output character XORs the updated key character and the input character
                // with the three key fields, each masked by the same constant; the Int and Char
                // conversions keep only the low 32 and 16 bits.
                output[cursor.index] = ((keyCopy[second].code xor input[cursor.index].code).toLong()
                        xor (keyLong xor 0x1bc1033a35ce5bc7L)
                        xor (keyInt.toLong() xor 0x1bc1033a35ce5bc7L).toInt().toLong()
                        xor (keyChar.code.toLong() xor 0x1bc1033a35ce5bc7L).toInt().toChar().code.toLong())
                    .toInt().toChar()
                cursor.index++
            }
            return String(output)
        }
    }
}
