/*
 * Keeps one shared manager that registers a receiver for the package-prefixed
 * SWOO_PUSH_PROVISION_FINISHED action with the application context, and later unregisters or
 * forgets it. getInstance builds the single instance under a lock. register, unregister and reset
 * all read and write the same three fields: the receiver, the stored application context and the
 * registered flag. Companion counters are stepped on almost every call, and their parity decides
 * between the normal path and a thrown exception. Most log text is produced at run time by
 * decodeString, which fills a one-slot array that the caller casts to String.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.swoopay

import android.content.Context
import android.content.IntentFilter
import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.core.content.ContextCompat
import com.pelvinex.mobileEnablement.pushProvisioning.MethodResolver
import com.pelvinex.mobileEnablement.pushProvisioning.decode.IndexHolder2
import com.pelvinex.mobileFoundation.dataProvider.Logger
import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Manages the registration and lifecycle of the SwooPayBroadcastReceiver.
 * The broadcast action is prefixed with the app package.
 * Ensures the receiver is only registered once.
 */
class SwooPayReceiverManager private constructor() {

    /**
     * Set only after a successful registration; unregister needs it, together with context, to
     * call unregisterReceiver.
     */
    private var receiver: SwooPayBroadcastReceiver? = null
    /**
     * Holds the application context rather than the caller's context, so unregister uses the same
     * context that registered the receiver.
     */
    private var context: Context? = null
    /**
     * The gate for register and unregister, always changed together with receiver and context.
     */
    private val registered = AtomicBoolean(false)

    companion object {
        // Counters driving the decoder's flow.
        private var decodeCounter = 0
        // Starts at 1; decodeString reads and rewrites it, so each decode depends on the decodes
        // before it.
        private var decodeCounterSeed = 1

        @Volatile
        private var instance: SwooPayReceiverManager? = null

        // Keys used by the string decoder.
        private var keyF: Char = '\u0000'
        // Assigned by initKeys during companion initialisation, before any decodeString call can
        // run.
        private var keyG: Char = '\u0000'
        private var keyH: Char = '\u0000'
        private var keyI: Char = '\u0000'

        // Counters driving the control flow; odd or even values select branches.
        private var stateJ = 0
        // A val fixed at 0, so the init block always computes 0 + 123 = 123.
        private val stateK = 0
        private var stateL = 1
        private var stateN = 0

        // Runs once when the companion is first used, setting the keys before getInstance or any
        // decode.
        init {
            stateN = 1
            initKeys()
            SystemClock.currentThreadTimeMillis()
            val i = stateK + 123
            // 123 % 2 is 1, so the throw below is not taken.
            stateN = i % 128
            if (i % 2 == 0) {
                throw NullPointerException()
            }
        }

        // Double-checked creation: a fast read without the lock, then a second read inside
        // synchronized(this) so that two racing threads cannot both create an instance.
        fun getInstance(): SwooPayReceiverManager {

            val i = readInstance()

            return if (i != null)
                i
            else synchronized(this) {
                // A fresh instance is created only if the locked re-read still finds none.
                readInstance() ?: SwooPayReceiverManager().also { setInstance(it) }
            }
        }

        // Moves stateL as a side effect. With stateJ at 0 the sum is 65, which is odd, so the
        // instance is returned.
        private fun readInstance(): SwooPayReceiverManager? {
            val i2 = stateJ + 65
            stateL = i2 % 128
            if (i2 % 2 == 0) {
                throw NullPointerException()
            }
            return instance
        }

        // Writes the shared field and steps both counters. On the first creation stateJ becomes
        // 108 and stateL becomes 137.
        private fun setInstance(p: SwooPayReceiverManager?) {
            val i3 = stateL + 43
            stateJ = i3 % 128
            instance = p
            val i4 = stateJ + 29
            stateL = i4 % 128
        }

        private fun initKeys() {
            keyF = '\u5890'
            keyI = '\u8a7d'
            keyH = '\uf7d3'
            keyG = '\u8ca4'
        }

        /**
         * Decodes an obfuscated string of the given length and stores it in out[0].
         * Each pair of chars runs through 16 rounds of a block cipher whose steps are resolved by reflection.
         */
        private fun decodeString(encoded: String, length: Int, out: Array<Any?>) {
            // With the initial seed of 1, seed becomes 28, which is even, so the
            // ArithmeticException below is skipped.
            var seed = decodeCounterSeed
            val i3 = seed + 99
            decodeCounter = i3 % 128
            seed += 27
            decodeCounter = seed % 128
            val chars = encoded.toCharArray()
            if (seed % 2 != 0) {
                throw ArithmeticException("/ by zero")
            }
            // The holder carries the read position; only the reflected call at the end of each
            // pass moves it, so the outer loop relies on that call to finish.
            val holder = IndexHolder2()
            val result = CharArray(chars.size)
            holder.index = 0
            val pair = CharArray(2)
            while (holder.index < chars.size) {
                val i5 = decodeCounter + 13
                decodeCounterSeed = i5 % 128
                var delta = 58224
                // An even counter copies the same char into both halves of the pair; an odd one
                // takes the chars at index and index + 1.
                if (i5 % 2 == 0) {
                    pair[1] = chars[holder.index]
                    pair[0] = chars[holder.index]
                } else {
                    pair[0] = chars[holder.index]
                    pair[1] = chars[holder.index + 1]
                }
                var round = 0
                // Sixteen rounds, each updating pair[1] and then pair[0] through the same
                // reflected four-int method, with delta reduced after each round.
                while (round < 16) {
                    val high = pair[1]
                    val low = pair[0]
                    val mixLow = (low.code + delta) xor
                            ((low.code shl 4) + (keyH.code.toLong() xor 0x2b3e464a2a19f216L).toInt().toChar().code)
                    val shiftLow = low.code ushr 5
                    val roundKeyG = keyG
                    val charValue: Char
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = roundKeyG.code
                        args[2] = shiftLow
                        args[1] = mixLow
                        args[0] = high.code
                        // When lookup returns null, resolve is called with run-time arguments and
                        // the same identifier, and the result is used as a static Method.
                        var method: Any? = MethodResolver.lookup(-311475020)
                        if (method == null) {
                            val start = TextUtils.lastIndexOf("", '0') + 1
                            val end = 49 - TextUtils.indexOf("", '0', 0)
                            val elapsedCpuTime = Process.getElapsedCpuTime()
                            method = MethodResolver.resolve(
                                start, end,
                                ((if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) - 1).toChar(),
                                1605497981, false, "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        charValue = (method as Method).invoke(null, *args) as Char
                    } catch (t: Throwable) {
                        // Rethrows the cause, so an exception raised inside the reflected method
                        // reaches the caller instead of its reflection wrapper.
                        throw t.cause ?: t
                    }
                    pair[1] = charValue
                    val second = pair[0]
                    val mixHigh = (charValue.code + delta) xor
                            ((charValue.code shl 4) + (keyF.code.toLong() xor 0x2b3e464a2a19f216L).toInt().toChar().code)
                    val shiftHigh = charValue.code ushr 5
                    val roundKeyI = keyI
                    val charValue1: Char
                    try {
                        val args = arrayOfNulls<Any>(4)
                        args[3] = roundKeyI.code
                        args[2] = shiftHigh
                        args[1] = mixHigh
                        args[0] = second.code
                        var method: Any? = MethodResolver.lookup(-311475020)
                        if (method == null) {
                            method = MethodResolver.resolve(
                                ViewConfiguration.getMinimumFlingVelocity() shr 16, 50 - Color.green(0),
                                View.resolveSize(0, 0).toChar(), 1605497981, false, "",
                                arrayOf<Class<*>>(Int::class.java, Int::class.java, Int::class.java, Int::class.java)
                            )
                        }
                        charValue1 = (method as Method).invoke(null, *args) as Char
                    } catch (t: Throwable) {
                        throw t.cause ?: t
                    }
                    pair[0] = charValue1
                    delta -= 40503
                    round++
                    val i14 = decodeCounter + 33
                    decodeCounterSeed = i14 % 128
                }
                // Both pair slots are written back, so the string must hold at least index + 2
                // chars at each step.
                result[holder.index] = pair[0]
                result[holder.index + 1] = pair[1]
                try {
                    val args = arrayOfNulls<Any>(2)
                    args[1] = holder
                    args[0] = holder
                    var method: Any? = MethodResolver.lookup(1106906578)
                    if (method == null) {
                        method = MethodResolver.resolve(
                            ViewConfiguration.getWindowTouchSlop() shr 8,
                            50 - TextUtils.getOffsetBefore("", 0),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(), -215696101, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, *args)
                } catch (t: Throwable) {
                    throw t.cause ?: t
                }
            }
            // Only the first length chars are kept. If length is greater than the number of chars,
            // the String constructor throws.
            out[0] = String(result, 0, length)
        }
    }

    /**
     * Registers the receiver for the package-prefixed finish action if not already registered.
     * The receiver is registered as exported.
     *
     * @param ctx The context whose application context registers the receiver (the one [unregister] uses).
     * @return `true` if successfully registered in this call, `false` if already registered or failed.
     */
    fun register(ctx: Context): Boolean {
        // After the first getInstance, stateL is 137, so 137 + 111 = 248, which is even, and the
        // normal path runs; an odd sum logs and throws.
        val i4 = stateL + 111
        stateJ = i4 % 128
        if (i4 % 2 != 0) {
            Logger.log("SwooPayReceiverManager: Attempting to register broadcast receiver for package: " + ctx.getPackageName())
            registered.get()
            throw NullPointerException()
        }
        Logger.log("SwooPayReceiverManager: Attempting to register broadcast receiver for package: " + ctx.getPackageName())
        // A second call while registered logs, returns false and leaves the existing receiver in
        // place.
        if (registered.get()) {
            val out = arrayOfNulls<Any>(1)
            // For a pid below 2^22 the shift gives 0, so the requested length is 87.
            decodeString("", (Process.myPid() shr 22) + 87, out)
            Logger.log((out[0] as String).intern())
            val i3 = stateJ + 71
            stateL = i3 % 128
            if (i3 % 2 == 0) {
                throw ArithmeticException("/ by zero")
            }
            return false
        }
        try {
            val r = SwooPayBroadcastReceiver()
            // The action is the package name followed by .SWOO_PUSH_PROVISION_FINISHED, so each
            // app listens only for its own action.
            val f = IntentFilter(ctx.getPackageName() + ".SWOO_PUSH_PROVISION_FINISHED")
            Logger.log("SwooPayReceiverManager: Registering receiver with action: " + f.getAction(0))

            // RECEIVER_EXPORTED lets broadcasts from outside the app reach the receiver.
            ContextCompat.registerReceiver(ctx.getApplicationContext(), r, f, ContextCompat.RECEIVER_EXPORTED)

            receiver = r
            context = ctx.getApplicationContext()
            // The flag is set only after registerReceiver returns, so a throwing registration
            // leaves the manager unregistered.
            registered.set(true)

            val minVolume = AudioTrack.getMinVolume()
            // A positive minimum volume gives 72 - 1 = 71, and zero gives 72.
            val length = 72 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)
            val out = arrayOfNulls<Any>(1)
            decodeString("", length, out)
            Logger.log((out[0] as String).intern())
            return true
        } catch (e: Exception) {
            Logger.log("SwooPayReceiverManager: Failed to register broadcast receiver: " + e.message)
            // Clears everything so that a later register call can try again.
            receiver = null
            context = null
            registered.set(false)
            return false
        }
    }

    /**
     * Unregisters the receiver if it's currently registered and clears the stored references.
     *
     * @return `false` if nothing was registered, `true` otherwise.
     */
    fun unregister(): Boolean {
        // Either parity only selects which log text is decoded; neither branch throws.
        val i4 = stateL + 91
        stateJ = i4 % 128
        if (i4 % 2 != 0) {
            val out = arrayOfNulls<Any>(1)
            decodeString("", 26 ushr (Process.myPid() / 89), out)
            Logger.log((out[0] as String).intern())
        } else {
            val out = arrayOfNulls<Any>(1)
            // For a pid below 2^22 this length is 67.
            decodeString("", 67 - (Process.myPid() shr 22), out)
            Logger.log((out[0] as String).intern())
        }
        // This is the only path that returns false.
        if (!registered.get()) {
            val out = arrayOfNulls<Any>(1)
            // Thread priorities run from -20 to 19, so priority + 20 stays between 0 and 39, the
            // shift gives 0, and the length is 81.
            decodeString("", 81 - ((Process.getThreadPriority(0) + 20) shr 6), out)
            Logger.log((out[0] as String).intern())
            val i3 = stateL + 13
            stateJ = i3 % 128
            return false
        }
        try {
            val ctx = context
            val rcv = receiver
            if (ctx != null) {
                val i2 = stateJ + 87
                stateL = i2 % 128
                if (i2 % 2 == 0) {
                    throw NullPointerException()
                }
            }
            // If either reference is missing, a different message is logged, the state is still
            // cleared, and the method returns true.
            if (ctx != null && rcv != null) {
                ctx.unregisterReceiver(rcv)
                val out = arrayOfNulls<Any>(1)
                decodeString("", 74 - (ViewConfiguration.getKeyRepeatTimeout() shr 16), out)
                Logger.log((out[0] as String).intern())
            } else {
                val out = arrayOfNulls<Any>(1)
                decodeString("", (Process.myTid() shr 22) + 92, out)
                Logger.log((out[0] as String).intern())
            }
            receiver = null
            context = null
            registered.set(false)
        } catch (e: Exception) {
            Logger.log("SwooPayReceiverManager: Error during receiver unregistration: " + e.message)
            receiver = null
            context = null
            registered.set(false)
        }
        val i5 = stateL + 121
        stateJ = i5 % 128
        return true
    }

    /**
     * Resets the registration state and clears references without unregistering the receiver.
     */
    fun reset() {
        val i6 = stateJ + 41
        stateL = i6 % 128
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val out = arrayOfNulls<Any>(1)
        // A positive elapsedRealtime gives 1 + 64 = 65.
        decodeString("", (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1) + 64, out)
        Logger.log((out[0] as String).intern())
        receiver = null
        context = null
        registered.set(false)
        val out1 = arrayOfNulls<Any>(1)
        // getPackedPositionChild(0L) returns -1 for a packed group position of 0, giving 47.
        decodeString("", 46 - ExpandableListView.getPackedPositionChild(0L), out1)
        Logger.log((out1[0] as String).intern())
        val i7 = stateJ + 123
        stateL = i7 % 128
    }
}
