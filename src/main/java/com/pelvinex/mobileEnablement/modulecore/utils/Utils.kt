/*
 * Utils builds the Options object that a passkey flow sends. It combines an event reference ID
 * that is created once and then reused, a device readiness flag, a deep-link redirect URI and
 * several decoded strings. The constants and option fields come from decode. That method takes a
 * slice of a character table, passes each character through reflectively invoked methods, and then
 * rotates, reverses and shifts the result. Object properties initialize in declaration order, so
 * the table and the constants above getOptions are ready before any caller uses them.
 */
package com.pelvinex.mobileenablement.modulecore.utils

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.biometric.BiometricManager
import com.pelvinex.mobileenablement.modulecore.models.EventDetails
import com.pelvinex.mobileenablement.modulecore.models.Options
import app.crypto.Cursor2
import app.crypto.MethodLookup
import java.lang.reflect.Method
import java.security.KeyStore
import java.util.UUID

object Utils {
    /** Character table the encoded strings are taken from; set up before any string is decoded. */
    private val chars: CharArray? = charArrayOf()

    @JvmField
    val QUERY_PARAM_LANG: String = decode("", intArrayOf(), true)
    private val MEP: String = decode("", intArrayOf(), false)
    private val DEEP_LINK_SUFFIX: String = decode("", intArrayOf(), false)
    @JvmField
    val HOST: String = decode("", intArrayOf(), true)
    private val ANDROID_KEY_STORE: String = decode("", intArrayOf(), true)
    /**
     * The package name is lowercased before the suffix is appended. For example, a package
     * "com.Example.App" yields "com.example.app" followed by DEEP_LINK_SUFFIX.
     */
    fun getPasskeyDeepLink(context: Context): String = "${context.packageName.lowercase()}${DEEP_LINK_SUFFIX}"

    fun getOptions(context: Context, sst: String? = null): Options {
        // The first call creates a random UUID, and every later call reuses it, so all Options
        // built in this process share one eventRefId.
        if (eventRefId == null) {
            eventRefId = UUID.randomUUID().toString()
        }
        // fidoCheck is the text "true" or "false". The decoded option fields are decoded again on
        // each call rather than cached.
        return Options(
            eventDetails = EventDetails(eventRefId = eventRefId as String),
            fidoCheck = isCompliance(context).toString(),
            redirectUri = getPasskeyDeepLink(context),
            integratorOrigin = decode("", intArrayOf(), false),
            topOrigin = decode("", intArrayOf(), false),
            sst = sst,
            apn = decode("", intArrayOf(), false),
        )
    }

    /**
     * It is private and only getOptions writes it, so once set it keeps its value for the life of
     * this object.
     */
    private var eventRefId: String? = null

    /**
     * check user's device passkey provider setup
     */
    private fun isCompliance(context: Context): Boolean {
        // canAuthenticate returns BIOMETRIC_SUCCESS only when strong biometrics are available and
        // usable, so this is false when hardware or enrollment is missing.
        val biometricReady = BiometricManager.from(context)
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS
        // Any exception from getInstance or load turns into false instead of propagating, so a
        // missing or broken keystore only lowers the flag.
        val keyStoreReady = try {
            val keyStore =
                KeyStore.getInstance(ANDROID_KEY_STORE)
            keyStore.load(null)
            true
        } catch (e: Exception) {
            false
        }
        // The device counts as ready only when both biometric and keystore checks pass.
        return biometricReady && keyStoreReady
    }

    /**
     * Decodes a string from the character table.
     * [params] holds the start in the table, the length, the value subtracted from each char and the rotation.
     */
    private fun decode(data: String?, params: IntArray, reverse: Boolean): String {
        // When data is null, flags is null and the per-character step further down is skipped.
        val flags = data?.toByteArray(charset(""))
        val cursor = Cursor2()
        // params must hold at least four entries: start, length, offset and rotation, in that
        // order.
        val start = params[0]
        val length = params[1]
        val offset = params[2]
        val rotation = params[3]
        var table = chars
        if (table != null) {
            // Results go into a fresh array, so chars itself is never changed.
            val mapped = CharArray(table.size)
            for (i in table.indices) {
                val current = table[i]
                mapped[i] = unwrapInvocation {
                    // A lookup runs first, and load runs only when it yields null. Either way the
                    // result is cast to Method and invoked with a null receiver, as a static call.
                    val method = MethodLookup.find(-1511725393)
                        ?: MethodLookup.load(
                            View.MeasureSpec.getMode(0) + 14, Drawable.resolveOpacity(0, 0),
                            (ViewConfiguration.getTouchSlop() shr 8).toChar(), 1172329297, false, "",
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    (method as Method).invoke(null, current.code) as Char
                }
            }
            table = mapped
        }
        var out = CharArray(length)
        // start + length must fit inside the table, otherwise arraycopy throws.
        System.arraycopy(table, start, out, 0, length)
        if (flags != null) {
            val decoded = CharArray(length)
            cursor.index = 0
            var previous = '\u0000'
            while (cursor.index < length) {
                // A flag byte of 1 selects one two-argument method, and any other value selects
                // the other. flags must be at least length bytes long.
                if (flags[cursor.index].toInt() == 1) {
                    val position = cursor.index
                    val current = out[cursor.index]
                    decoded[position] = unwrapInvocation {
                        val method = MethodLookup.find(1895014860)
                            ?: MethodLookup.load(
                                13 - TextUtils.indexOf("", '0', 0, 0), Color.alpha(0),
                                (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(), -1862855630, false, "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        (method as Method).invoke(null, current.code, previous.code) as Char
                    }
                } else {
                    val position = cursor.index
                    val current = out[cursor.index]
                    decoded[position] = unwrapInvocation {
                        val method = MethodLookup.find(-560551020) ?: run {
                            val minVolume = AudioTrack.getMinVolume()
                            val complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)
                            MethodLookup.load(
                                14 - (if (minVolume > 0.0F) 1 else if (minVolume == 0.0F) 0 else -1),
                                if (complexToFraction > 0.0F) 1 else if (complexToFraction == 0.0F) 0 else -1,
                                KeyEvent.getDeadChar(0, 0).toChar(), 1049763434, false, "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java)
                            )
                        }
                        (method as Method).invoke(null, current.code, previous.code) as Char
                    }
                }
                previous = decoded[cursor.index]
                unwrapInvocation {
                    val method = MethodLookup.find(1521448089) ?: run {
                        val first = (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 14
                        val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                        MethodLookup.load(
                            first,
                            -1 - (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1),
                            KeyEvent.getDeadChar(0, 0).toChar(), -1163148953, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, cursor, cursor)
                }
            }
            out = decoded
        }
        // This moves the first rotation characters to the end. For length 5 and rotation 2,
        // "abcde" becomes "cdeab", because split is 3.
        if (rotation > 0) {
            val copy = CharArray(length)
            System.arraycopy(out, 0, copy, 0, length)
            val split = length - rotation
            System.arraycopy(copy, 0, out, split, rotation)
            System.arraycopy(copy, rotation, out, 0, split)
        }
        // Reversal runs after rotation, so the "cdeab" from the example becomes "baedc".
        if (reverse) {
            val reversed = CharArray(length)
            cursor.index = 0
            while (cursor.index < length) {
                reversed[cursor.index] = out[length - cursor.index - 1]
                cursor.index++
            }
            out = reversed
        }
        // params[2] equals offset. Each char code is lowered by it; with offset 3, 'd' becomes
        // 'a'. Zero or negative values leave the text unchanged.
        if (offset > 0) {
            cursor.index = 0
            while (cursor.index < length) {
                out[cursor.index] = out[cursor.index] - params[2]
                cursor.index++
            }
        }
        return String(out)
    }

    /** Runs a reflective call and rethrows the underlying cause of a failure. */
    private inline fun <T> unwrapInvocation(block: () -> T): T {
        // Method.invoke wraps exceptions thrown by the target in InvocationTargetException, so
        // rethrowing the cause exposes the original. A throwable with no cause is rethrown as it
        // is.
        try {
            return block()
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
}
