/*
 * Creates the provisioning ViewModel for a ViewModelProvider, giving it a request service and a
 * status service from ServiceFactory, the main dispatcher, and the four identifiers held by the
 * factory. create accepts only classes that ProvisionViewModel can be assigned to; any other class
 * ends in an IllegalArgumentException whose message comes from the companion's decode. decode
 * rebuilds a string in stages: it maps the char table through a reflectively obtained one-argument
 * method and slices it. It then optionally runs a masked two-argument transform that chains each
 * output char into the next, and finally rotates, reverses and shifts the result. Every Method
 * comes from ReflectionCache, which is consulted by key before anything is resolved.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.factory

import android.app.Application
import android.graphics.ImageFormat
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.ui.headless.viewmodel.ProvisionViewModel
import com.pelvinex.mobileEnablement.pushProvisioning.ReflectionCache
import com.pelvinex.mobileEnablement.pushProvisioning.api.ProvisionFetchService
import com.pelvinex.mobileEnablement.pushProvisioning.api.ProvisionRequestService
import com.pelvinex.mobileEnablement.pushProvisioning.api.ServiceFactory
import com.pelvinex.mobileEnablement.pushProvisioning.api.ServiceType
import com.pelvinex.mobileEnablement.pushProvisioning.decode.IndexHolder3

import java.lang.reflect.Method

import kotlinx.coroutines.Dispatchers

/**
 * Holds the values passed unchanged to every ProvisionViewModel it creates; cardId may be null and
 * is passed on as null.
 */
class ProvisionViewModelFactory(
    private val application: Application,
    private val requestorId: String,
    private val walletId: String,
    private val cardId: String?,
    private val deviceId: String
) : ViewModelProvider.AndroidViewModelFactory(application) {
    /**
     * The cast to T below is unchecked; it holds because the branch runs only when T is
     * ProvisionViewModel or one of its supertypes.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return if (modelClass.isAssignableFrom(ProvisionViewModel::class.java)) {
                // The as casts on the ServiceFactory results throw ClassCastException if an object
                // of another service type comes back.
                ProvisionViewModel(
                    application,
                    ServiceFactory.createService(ServiceType.SEND_PROVISION_REQUEST) as ProvisionRequestService,
                    ServiceFactory.createService(ServiceType.GET_PROVISION_STATUS) as ProvisionFetchService,
                    Dispatchers.Main,
                    requestorId,
                    walletId,
                    cardId,
                    deviceId
                ) as T
            } else {
                // Classes outside the check above are rejected; the message text is produced by
                // decode and then interned.
                throw IllegalArgumentException(decode(true, intArrayOf(), "").intern())
            }
    }

    companion object {
        /**
         * decode maps this table into a new array, so the array itself stays unchanged.
         */
        private val charTable: CharArray? = charArrayOf()

        // Builds a string from a slice of the char table: every char goes through reflectively
        // resolved transforms, then the slice is optionally rotated, reversed and shifted down.
        private fun decode(reverse: Boolean, params: IntArray, mask: String?): String {
            // The mask is read as one byte per char with ISO-8859-1; a null mask skips the masked
            // stage, and a non-null one must hold at least length bytes.
            val maskBytes = mask?.toByteArray(Charsets.ISO_8859_1)
            val state = IndexHolder3()
            // params holds start, length, offset and rotation in that order, so it needs at least
            // four entries.
            val start = params[0]
            val length = params[1]
            val offset = params[2]
            val rotation = params[3]
            var table = charTable
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                for (index in 0 until size) {
                    val current = table[index]
                    mapped[index] = try {
                        // The Method is looked up by key first; resolve runs only when lookup
                        // yields null, and it is given the single int parameter type that the
                        // invoke below passes.
                        var method: Any? = ReflectionCache.lookup(783646240)
                        if (method == null) {
                            method = ReflectionCache.resolve(
                                -1 - ExpandableListView.getPackedPositionChild(0L),
                                (KeyEvent.getMaxKeyCode() shr 16) + 50,
                                Gravity.getAbsoluteGravity(0, 0).toChar(),
                                -1670656279, false, "",
                                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                            )
                        }
                        (method as Method).invoke(null, current.code) as Char
                    } catch (e: Throwable) {
                        // Reflective invoke wraps a failure of the target in
                        // InvocationTargetException; rethrowing its cause lets callers see the
                        // original exception.
                        throw e.cause ?: e
                    }
                }
                table = mapped
            }
            var chars = CharArray(length)
            // Takes length chars from the mapped table, starting at start; arraycopy throws if
            // that range runs past the end of the table.
            System.arraycopy(table, start, chars, 0, length)
            if (maskBytes != null) {
                val result = CharArray(length)
                state.index = 0
                // previous carries the last output char into the next transform, so each result
                // depends on the one before it; the first char is paired with code 0.
                var previous = '\u0000'
                while (state.index < length) {
                    // A mask byte of 1 selects one two-argument transform, and any other value
                    // selects a second one; both receive the current char and the previous output.
                    if (maskBytes[state.index] == 1.toByte()) {
                        val position = state.index
                        val current = chars[state.index]
                        result[position] = try {
                            var method: Any? = ReflectionCache.lookup(-951008186)
                            if (method == null) {
                                val metaState = KeyEvent.normalizeMetaState(0)
                                val uptimeMillis = SystemClock.uptimeMillis()
                                method = ReflectionCache.resolve(
                                    metaState,
                                    (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 49,
                                    View.getDefaultSize(0, 0).toChar(),
                                    1972270223, false, "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    } else {
                        val position = state.index
                        val current = chars[state.index]
                        result[position] = try {
                            var method: Any? = ReflectionCache.lookup(1568951748)
                            if (method == null) {
                                method = ReflectionCache.resolve(
                                    -1 - TextUtils.lastIndexOf("", '0', 0),
                                    50 - TextUtils.indexOf("", "", 0),
                                    (ImageFormat.getBitsPerPixel(0) + 1).toChar(),
                                    -279249651, false, "",
                                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                                )
                            }
                            (method as Method).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                    }
                    // Chaining uses the transformed char, not the input char at this position.
                    previous = result[state.index]
                    try {
                        // No other statement in this loop changes state.index, so the loop's
                        // progress rests on this call, which receives the shared state object as
                        // both arguments.
                        var method: Any? = ReflectionCache.lookup(77039811)
                        if (method == null) {
                            method = ReflectionCache.resolve(
                                ViewConfiguration.getScrollBarFadeDuration() shr 16,
                                Gravity.getAbsoluteGravity(0, 0) + 50,
                                (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                                -1236715510, false, "",
                                arrayOf<Class<*>>(Any::class.java, Any::class.java)
                            )
                        }
                        (method as Method).invoke(null, state, state)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = result
            }
            // Rotates left by rotation places: with length 5 and rotation 2, split is 3, so abcde
            // becomes cdeab; rotation must not exceed length.
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            // Mirrors the chars into a fresh array, with index i taking chars[length - i - 1], so
            // cdeab becomes baedc.
            if (reverse) {
                val reversed = CharArray(length)
                state.index = 0
                while (state.index < length) {
                    reversed[state.index] = chars[length - state.index - 1]
                    state.index = state.index + 1
                }
                chars = reversed
            }
            // Subtracts offset from every char code, so with offset 4, e (101) becomes a (97);
            // zero or negative offsets leave the chars unchanged.
            if (offset > 0) {
                state.index = 0
                while (state.index < length) {
                    chars[state.index] = chars[state.index] - offset
                    state.index++
                }
            }
            return String(chars)
        }
    }
}
