/*
 * Handles a provisioning result broadcast. When the action ends with a decoded suffix, it reads a
 * success flag and two string extras, builds an ordered status map and hands it to
 * SwooPayProvisionCoroutine on the IO dispatcher. If reading or building throws, a fixed two-entry
 * map is sent the same way. Every key and value comes from decode, which needs cipherKey set by
 * the companion's init. The companion's counters advance modulo 128, and their parity chooses
 * between some branches.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.swoopay

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import com.pelvinex.mobileEnablement.pushProvisioning.MethodResolver
import com.pelvinex.mobileEnablement.pushProvisioning.decode.DecodeState5
import com.pelvinex.mobileFoundation.dataProvider.Logger

import java.lang.reflect.Method

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SwooPayBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A null action reads no extras and goes straight to the final log.
        val action = intent.action
        Logger.log("" + action)
        val matches: Boolean
        if (action != null) {
            val next = receiveCounter + 61
            receiveState = next % 128
            matches = action.endsWith(decode("", TextUtils.indexOf("", "")).intern(), false)
        } else {
            val next = receiveState + 125
            receiveCounter = next % 128
            matches = false
        }
        if (matches) {
            try {
                // A missing flag reads as false, which selects the failure status.
                val success = intent.getBooleanExtra(
                    decode("", ViewConfiguration.getScrollBarFadeDuration() shr 16).intern(), false)
                // Missing string extras become empty strings, so the map never holds null values.
                val sessionId = intent.getStringExtra(decode("", Color.blue(0)).intern()) ?: ""
                val errorCode = intent.getStringExtra(
                    decode("", ExpandableListView.getPackedPositionGroup(0L)).intern()) ?: ""

                Logger.log("" + success + "" + sessionId + "" + errorCode)

                // Insertion order matters because dispatch reads values.first(), so the status
                // must be put before any other entry.
                val payload = LinkedHashMap<String, String>()
                val statusKey = decode("", ViewConfiguration.getTouchSlop() shr 8).intern()
                val status: String
                if (!success) {
                    status = decode("", KeyEvent.getMaxKeyCode() shr 16).intern()
                } else {
                    val next = receiveCounter + 69
                    receiveState = next % 128
                    // On success, the counter's parity picks one of two decoded status strings.
                    // For example, receiveCounter 1 gives 70, which is even, so the second string
                    // is used.
                    status = if (next % 2 != 0) {
                        decode("", ViewConfiguration.getEdgeSlop() ushr 13).intern()
                    } else {
                        decode("", ViewConfiguration.getEdgeSlop() shr 16).intern()
                    }
                }
                payload.put(statusKey, status)
                payload.put(decode("", ViewConfiguration.getJumpTapTimeout() shr 16).intern(), sessionId)
                // An empty error code leaves only the status and session id in the map.
                if (errorCode.length > 0) {
                    val next = receiveCounter + 89
                    receiveState = next % 128
                    if (next % 2 == 0) {
                        payload.put(decode("", ViewConfiguration.getWindowTouchSlop() shr 8).intern(), errorCode)
                    }
                }

                Logger.log("" + payload)
                dispatch(payload)
                return
            } catch (e: Exception) {
                Logger.log("" + e.message)
                // firstKey uses the same decode arguments as the error-code key, and secondKey
                // uses the same arguments as the failure status. mapOf keeps this order, so
                // firstValue serves as the status.
                val firstKey = decode("", ViewConfiguration.getWindowTouchSlop() shr 8).intern()
                val firstValue = decode("", -1 - ImageFormat.getBitsPerPixel(0)).intern()
                val secondKey = decode("", KeyEvent.getMaxKeyCode() shr 16).intern()
                val secondValue = decode("", TextUtils.getOffsetBefore("", 0)).intern()
                dispatch(mapOf(firstKey to firstValue, secondKey to secondValue))
                return
            }
        }
        Logger.log("" + action)
    }

    private fun dispatch(callbackData: Map<String, String>) {
        // A fresh scope on each call means the launched work is not tied to the receiver, and
        // onReceive does not wait for it.
        CoroutineScope(Dispatchers.IO).launch {
            // The status, the first value put, picks the provisioner's step.
            SwooPayProvisionCoroutine(callbackData.values.first(), SwooPayProvisioner(), callbackData)(this)
        }
        val next = receiveCounter + 97
        receiveState = next % 128
        if (next % 2 != 0) {
            throw NullPointerException()
        }
    }

    companion object {
        /**
         * These fields are shared by every receiver instance and every decode call; each update
         * keeps them within 0..127.
         */
        private var decodeState = 0
        private var decodeCounter = 1
        private var receiveState = 0
        private var cipherKey = 0L
        private var receiveCounter = 1
        private var initCounter = 1
        private var initState = 0

        /**
         * Runs once on first use of the companion, before any decode call, so cipherKey is in
         * place by then.
         */
        init {
            initKey()
            ExpandableListView.getPackedPositionType(0L)
            val next = initCounter + 29
            initState = next % 128
            if (next % 2 != 0) {
                throw NullPointerException()
            }
        }

        private fun initKey() {
            cipherKey = -7927778412347342723L
        }

        // Decodes an encrypted string; each character is resolved through reflectively looked-up methods.
        private fun decode(s: String?, offset: Int): String {
            val next = decodeCounter + 99
            var state = next % 128
            decodeState = state
            val chars: CharArray?
            if (s != null) {
                state += 65
                decodeCounter = state % 128
                if (state % 2 == 0) {
                    s.toCharArray()
                    throw NullPointerException()
                }
                chars = s.toCharArray()
            } else {
                // A null input is passed on to expand as null rather than rejected.
                chars = null
            }
            val cursor = DecodeState5()
            // The first four chars of the expanded buffer act as a repeating mask and are dropped
            // from the result.
            val buffer = DecodeState5.expand(cipherKey xor 0x7bc75a538741231L, chars, offset)
            cursor.index = 4
            while (cursor.index < buffer.size) {
                cursor.position = cursor.index - 4
                val slot = cursor.index
                // Each char from index 4 onward is XORed with the mask char at index % 4. For
                // index 6, that mask char is buffer[2].
                val mixed = (buffer[cursor.index].code xor buffer[cursor.index % 4].code).toLong()
                val position = cursor.position.toLong()
                val key = cipherKey
                try {
                    var charMethod = MethodResolver.cached(-334790979)
                    if (charMethod == null) {
                        charMethod = MethodResolver.resolve(
                            View.resolveSizeAndState(0, 0, 0),
                            50 - Color.argb(0, 0, 0, 0),
                            Drawable.resolveOpacity(0, 0).toChar(),
                            1591070324, false, "",
                            arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                        )
                    }
                    // The resolved method takes the mixed char, its position counted from 0, and
                    // the key, and its result overwrites the slot in place.
                    buffer[slot] = (charMethod as Method).invoke(null, mixed, position, key) as Char
                    // Nothing else in the loop changes cursor.index, so progress toward
                    // buffer.size depends on this second call acting on cursor.
                    var advanceMethod = MethodResolver.cached(259613134)
                    if (advanceMethod == null) {
                        advanceMethod = MethodResolver.resolve(
                            ExpandableListView.getPackedPositionGroup(0L),
                            (KeyEvent.getMaxKeyCode() shr 16) + 50,
                            View.MeasureSpec.getMode(0).toChar(),
                            -1113075449, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, cursor, cursor)
                } catch (e: Throwable) {
                    // Reflective calls wrap thrown errors, so the cause is rethrown to surface the
                    // underlying failure.
                    throw e.cause ?: e
                }
            }
            // Skips the four mask chars, so an expanded buffer of n chars yields a string of n -
            // 4.
            return String(buffer, 4, buffer.size - 4)
        }
    }
}
