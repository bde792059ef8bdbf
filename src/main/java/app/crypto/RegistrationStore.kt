/*
 * Persists one RegistrationInfo in a private SharedPreferences file and reads it back. The file
 * name and each entry key come from the companion's decode applied to a seed built from platform
 * calls, so load and save must compute equal seeds for the same field. Writes use commit, so they
 * finish before save or clear return.
 */
package app.crypto

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.math.sign

/**
 * SharedPreferences-backed store for registration details.
 */
class RegistrationStore(context: Context) {

    private val prefs: SharedPreferences

    /**
     * PointF.length(0, 0) is 0, so the sign term is 0 and nameSeed is 64217; going through
     * applicationContext opens the same file whatever Context is passed.
     */
    init {
        val length = PointF.length(0.0f, 0.0f)
        val nameSeed = 64217 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)
        prefs = context.applicationContext
            .getSharedPreferences(decode("", nameSeed).intern(), Context.MODE_PRIVATE)
    }

    /**
     * Returns null when subjectId or keyId is missing; a missing environment just stays null.
     */
    fun load(): RegistrationInfo? {
        val subjectId = prefs.getString(decode("", AndroidCharacter.getMirror('0').code + 9835).intern(), null) ?: return null
        val keyId = prefs.getString(decode("", 57503 - (ViewConfiguration.getJumpTapTimeout() shr 16)).intern(), null) ?: return null
        val environment = prefs.getString(decode("", 23052 - Process.getGidForName("")).intern(), null)
        return RegistrationInfo(subjectId, keyId, environment)
    }

    /**
     * Each key's seed is written differently from load's but must give the same number, e.g. for
     * environment TextUtils.indexOf finds no char in an empty string and returns -1, giving 23053,
     * as does 23052 minus getGidForName's -1 for an unknown name. A null environment removes that
     * key, and commit's Boolean result is ignored.
     */
    fun save(info: RegistrationInfo) {
        prefs.edit()
            .putString(decode("", Process.getElapsedCpuTime().sign + 9882).intern(), info.subjectId)
            .putString(decode("", 57502 - TextUtils.indexOf("", '0', 0, 0)).intern(), info.keyId)
            .putString(decode("", TextUtils.indexOf("", '0', 0) + 23054).intern(), info.environment)
            .commit()
    }

    /**
     * Removes every entry in this file, so load returns null afterwards.
     */
    fun clear() {
        prefs.edit().clear().commit()
    }

    private companion object {
        private var cipherKey = 0L

        /**
         * Runs when the companion is first used, before the instance init calls decode.
         */
        init {
            initKey()
        }

        private fun initKey() {
            cipherKey = 5503135107048928490L
        }

        /** Decodes an obfuscated string literal through reflectively resolved cipher steps. */
        private fun decode(encoded: String, seed: Int): String {
            try {
                val input = encoded.toCharArray()
                val state = LongDecodeState()
                state.seed = seed
                val length = input.size
                val decoded = LongArray(length)
                state.index = 0
                // First pass: each char code goes with the shared state to the reflected step
                // method, whose Long result is XORed with a constant derived from cipherKey and
                // stored by position.
                while (state.index < input.size) {
                    val position = state.index
                    val ch = input[state.index]
                    val stepMethod = MethodCache.find(906452752) ?: MethodCache.resolve(
                        ExpandableListView.getPackedPositionType(0L) + 14,
                        Color.argb(0, 0, 0, 0),
                        (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                        -704386322,
                        false,
                        "",
                        arrayOf<Class<*>>(java.lang.Integer.TYPE, Any::class.java, Any::class.java)
                    )
                    val value = (stepMethod as Method).invoke(null, ch.code, state, state) as Long
                    decoded[position] = value xor (cipherKey xor 0x5c8ec15ab8baf6c2L)
                    // Both loops rely on this step to move state.index forward and stop once it
                    // reaches input.size.
                    val advanceMethod = MethodCache.find(-1561079117) ?: MethodCache.resolve(
                        TextUtils.indexOf("", "", 0) + 14,
                        ViewConfiguration.getKeyRepeatTimeout() shr 16,
                        (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toChar(),
                        1123510093,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (advanceMethod as Method).invoke(null, state, state)
                }
                val output = CharArray(length)
                state.index = 0
                // Second pass keeps only the low 16 bits of each value, so output has as many
                // chars as input.
                while (state.index < input.size) {
                    output[state.index] = decoded[state.index].toInt().toChar()
                    val advanceMethod = MethodCache.find(-1561079117) ?: MethodCache.resolve(
                        14 - KeyEvent.getDeadChar(0, 0),
                        1 - SystemClock.elapsedRealtime().sign,
                        View.MeasureSpec.getSize(0).toChar(),
                        1123510093,
                        false,
                        "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                    (advanceMethod as Method).invoke(null, state, state)
                }
                return String(output)
            } catch (e: Throwable) {
                // Unwraps the reflective invoke's wrapper so callers see the original error.
                throw e.cause ?: e
            }
        }
    }
}
