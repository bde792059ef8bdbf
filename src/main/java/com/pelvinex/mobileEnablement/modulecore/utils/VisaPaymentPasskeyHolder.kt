package com.pelvinex.mobileenablement.modulecore.utils

import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.Process
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.widget.ExpandableListView
import app.crypto.DecodeCursor
import app.crypto.MethodLookup
import java.lang.reflect.Method

/**
 * A singleton holder that manages the current active listener for [VisaPaymentPasskeyInternalInterface].
 *
 * Only one listener is held at any given time. It is set with [initHolder] and removed with [clear].
 *
 * It also provides access to dispatch events, check for listener presence, or
 * retrieve the current listener instance.
 */
object VisaPaymentPasskeyHolder {
    /** Seed mixed into every decoded character. */
    private val seed: Long = 2054146448632919256L

    private val TAG: String = run {
        val elapsedCpuTime = Process.getElapsedCpuTime()
        decode("", 25358 - (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1))
    }

    /**
     * The currently active [VisaPaymentPasskeyInternalInterface] listener.
     *
     * This is a mutable reference that holds a single listener responsible for
     * handling Visa Payment Passkey events such as launch and initialization.
     * - It is set via [initHolder].
     * - It is cleared via [clear].
     *
     * Use of `@Volatile` ensures visibility across threads.
     */
    @Volatile
    private var currentListener: VisaPaymentPasskeyInternalInterface? = null

    /**
     * The currently active [VisaPaymentPasskeyInternalInterface] listener, or null if none is set.
     */
    val listener: VisaPaymentPasskeyInternalInterface?
        get() = currentListener

    /**
     * Assigns the provided [listener] as the current active listener for the VPP session.
     *
     * @param listener The [VisaPaymentPasskeyInternalInterface] implementation to register.
     */
    fun initHolder(listener: VisaPaymentPasskeyInternalInterface) {
        currentListener = listener
    }

    /**
     * Indicates whether there is currently an active listener registered.
     *
     * @return True if a listener is set; false otherwise.
     */
    fun hasListener() = currentListener != null

    /**
     * Clears the currently active listener reference.
     */
    fun clear() {
        currentListener = null
    }

    /**
     * Dispatches an action to the currently active listener, if one is present.
     *
     * Accepts a lambda function to perform an operation on the listener. The dispatch is skipped if no
     * listener is currently set.
     *
     * @param block A lambda receiving the active [VisaPaymentPasskeyInternalInterface] instance.
     */
    fun dispatch(block: (VisaPaymentPasskeyInternalInterface) -> Unit) {
        currentListener?.let {
            block(it)
        }
    }

    /** Decodes [data] with the given [key]. */
    private fun decode(data: String, key: Int): String {
        val chars = data.toCharArray()
        val cursor = DecodeCursor()
        cursor.key = key
        val length = chars.size
        val values = LongArray(length)
        cursor.index = 0
        while (cursor.index < chars.size) {
            val position = cursor.index
            val current = chars[cursor.index]
            val value = unwrapInvocation {
                val method = MethodLookup.find(906452752) ?: run {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    MethodLookup.load(
                        (if (complexToFloat > 0.0F) 1 else if (complexToFloat == 0.0F) 0 else -1) + 14,
                        ExpandableListView.getPackedPositionType(0L), KeyEvent.getDeadChar(0, 0).toChar(),
                        -704386322, false, "", arrayOf<Class<*>>(Int::class.java, Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, current.code, cursor, cursor) as Long
            }
            values[position] = value xor (seed xor 0x5c8ec15ab8baf6c2L)
            unwrapInvocation {
                val method = MethodLookup.find(-1561079117) ?: run {
                    val first = KeyEvent.getDeadChar(0, 0) + 14
                    val second = -1 - ImageFormat.getBitsPerPixel(0)
                    val maxVolume = AudioTrack.getMaxVolume()
                    MethodLookup.load(
                        first, second, ((if (maxVolume > 0.0F) 1 else if (maxVolume == 0.0F) 0 else -1) - 1).toChar(),
                        1123510093, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, cursor, cursor)
            }
        }
        val result = CharArray(length)
        cursor.index = 0
        while (cursor.index < chars.size) {
            result[cursor.index] = values[cursor.index].toInt().toChar()
            unwrapInvocation {
                val method = MethodLookup.find(-1561079117)
                    ?: MethodLookup.load(
                        View.MeasureSpec.getMode(0) + 14, TextUtils.getOffsetAfter("", 0),
                        (TextUtils.lastIndexOf("", '0', 0, 0) + 1).toChar(), 1123510093, false, "",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                (method as Method).invoke(null, cursor, cursor)
            }
        }
        return String(result)
    }

    /** Runs a reflective call and rethrows the underlying cause of a failure. */
    private inline fun <T> unwrapInvocation(block: () -> T): T {
        try {
            return block()
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
}
