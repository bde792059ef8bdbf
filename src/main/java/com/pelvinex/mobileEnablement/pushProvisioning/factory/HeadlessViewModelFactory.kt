/*
 * Builds PushProvisionViewModel instances for a ViewModelProvider, wiring in an encrypt-payload
 * provisioning client, the main coroutine dispatcher and the factory's session parameters. Any
 * other requested class gets an IllegalArgumentException whose message is assembled at run time by
 * decodeString from cipherChars. For each character, decodeString calls three reflectively
 * resolved methods: one derives a seed from the stored char, one mixes it with the position and
 * keys, and one advances the shared IndexHolder.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.factory

import android.app.Application
import android.graphics.ImageFormat
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.ui.headless.viewmodel.PushProvisionViewModel
import com.pelvinex.mobileEnablement.pushProvisioning.MethodResolver
import com.pelvinex.mobileEnablement.pushProvisioning.api.PushProvisioningClient
import com.pelvinex.mobileEnablement.pushProvisioning.api.ServiceFactory
import com.pelvinex.mobileEnablement.pushProvisioning.api.ServiceType
import com.pelvinex.mobileEnablement.pushProvisioning.decode.IndexHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import java.lang.reflect.Method

/**
 * The six constructor values are captured once and passed unchanged to every view model this
 * factory creates.
 */
class HeadlessViewModelFactory(
    private val application: Application,
    private val sessionId: String,
    private val clientId: String,
    private val appId: String,
    private val locale: String,
    private val region: String
) : ViewModelProvider.AndroidViewModelFactory(application) {

    /**
     * Accepts PushProvisionViewModel or any supertype that isAssignableFrom allows, such as
     * ViewModel itself; the Class-based check ignores generic parameters.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val entryRound = createSeed + 53
        createState = entryRound % 128
        // createSeed is never assigned, so entryRound is 53, which is odd, and this throwing
        // branch is not taken.
        if (entryRound % 2 == 0) {
            modelClass.isAssignableFrom(PushProvisionViewModel::class.java)
            throw NullPointerException()
        }
        if (modelClass.isAssignableFrom(PushProvisionViewModel::class.java)) {
            // If ServiceFactory returns something other than a PushProvisioningClient for this
            // type, the cast throws ClassCastException out of create.
            val client = ServiceFactory.createService(ServiceType.MASTERCARD_ENCRYPT_PAYLOAD) as PushProvisioningClient
            val main: CoroutineDispatcher = Dispatchers.Main
            val model: ViewModel = PushProvisionViewModel(
                application,
                client,
                main,
                sessionId,
                clientId,
                appId,
                locale,
                region
            )
            val exitRound = createSeed + 107
            createState = exitRound % 128
            // exitRound is 107 for the same reason, so the model is returned.
            if (exitRound % 2 == 0) {
                throw NullPointerException()
            }
            @Suppress("UNCHECKED_CAST")
            return model as T
        }
        // The shift gives 0 for any jump tap timeout below 65536, so length is 23, the full size
        // of cipherChars.
        val length = 23 - (ViewConfiguration.getJumpTapTimeout() shr 16)
        // Gravity 0 has no relative bits, so offset is 0 and decoding starts at the first char.
        val offset = Gravity.getAbsoluteGravity(0, 0)
        val elapsedCpuTime = Process.getElapsedCpuTime()
        // compareTo yields -1, 0 or 1, so the key char is 27528, 27529 or 27530; any positive CPU
        // time gives 27530.
        val key = (elapsedCpuTime.compareTo(0L) + 27529).toChar()
        val result = arrayOfNulls<Any>(1)
        decodeString(length, offset, key, result)
        val message = (result[0] as String).intern()
        throw IllegalArgumentException(message)
    }

    private companion object {
        // Control-flow counters; they never change the result.
        private var decodeSeed = 0
        private var decodeState = 1
        private var createSeed = 0
        private var createState = 1

        // Encoded message characters and the key they are decoded with.
        private val cipherChars = charArrayOf(
            '\u233f', '\u964e', '\u4995', '\u3cda', '\uf62d', '\ua96f', '\u1cb8', '\ud64c', '\u896c',
            '\u7c99', '\u37eb', '\ue933', '\u5c5f', '\u17c7', '\uc902', '\ubc59', '\u77a6', '\u2aa0', '\u9c3d',
            '\u5778', '\u0ac3', '\ufc0b', '\ub745'
        )
        private val cipherKey = 3271331384482790826L

        // Decodes `length` characters starting at `offset` through reflectively resolved helpers
        // and stores the resulting string in out[0].
        private fun decodeString(length: Int, offset: Int, key: Char, out: Array<Any?>) {
            // holder.index is the only loop counter; the advance call receives holder as both
            // arguments.
            val holder = IndexHolder()
            val decoded = LongArray(length)
            holder.index = 0
            // This loop ends only if the third invoked method advances holder.index, since nothing
            // else in the body changes it.
            while (holder.index < length) {
                val round = decodeSeed + 59
                decodeState = round % 128
                val position = holder.index
                // offset + length must not exceed the 23 entries of cipherChars, or this read
                // throws ArrayIndexOutOfBoundsException.
                val symbol = cipherChars[offset + position]
                val seed: Long
                try {
                    // A cached Method for this id is reused; resolve runs only when the lookup
                    // returns null.
                    var method: Any? = MethodResolver.findCached(783854777)
                    if (method == null) {
                        method = MethodResolver.resolve(
                            ImageFormat.getBitsPerPixel(0) + 1,
                            50 - View.resolveSize(0, 0),
                            TextUtils.indexOf("", "", 0, 0).toChar(),
                            -1671029648,
                            false,
                            "k",
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    // Invoked with a null receiver, so the resolved method must be static; its
                    // Long result is the seed for this character.
                    seed = (method as Method).invoke(null, symbol.code) as Long
                } catch (e: Throwable) {
                    // Method.invoke wraps exceptions from the target in InvocationTargetException;
                    // rethrowing the cause surfaces the original, and the elvis keeps errors that
                    // have no cause.
                    throw e.cause ?: e
                }
                val transformed: Long
                try {
                    var method: Any? = MethodResolver.findCached(1689128526)
                    if (method == null) {
                        method = MethodResolver.resolve(
                            Process.getGidForName("") + 1,
                            (Process.myPid() shr 22) + 50,
                            (TextUtils.indexOf("", '0', 0) + 1).toChar(),
                            -697254265,
                            false,
                            "l",
                            arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                        )
                    }
                    // The value for each position depends on its seed, the position, cipherKey and
                    // the caller's key char, and stays a Long until the second pass.
                    transformed = (method as Method).invoke(null, seed, position.toLong(), cipherKey, key.code) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                decoded[position] = transformed
                try {
                    var method: Any? = MethodResolver.findCached(-1676047153)
                    if (method == null) {
                        val slop = ViewConfiguration.getEdgeSlop() shr 16
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        method = MethodResolver.resolve(
                            slop,
                            elapsedRealtimeNanos.compareTo(0L) + 49,
                            (-1 - TextUtils.lastIndexOf("", '0')).toChar(),
                            784808966,
                            false,
                            "n",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val tailRound = decodeSeed + 123
                decodeState = tailRound % 128
            }
            val chars = CharArray(length)
            // The first loop leaves holder.index at or past length, so without this reset the
            // second loop would not run.
            holder.index = 0
            while (holder.index < length) {
                // toInt().toChar() keeps only the low 16 bits, so a value of 65601 (0x10041)
                // becomes 'A' (65).
                chars[holder.index] = decoded[holder.index].toInt().toChar()
                try {
                    var method: Any? = MethodResolver.findCached(-1676047153)
                    if (method == null) {
                        method = MethodResolver.resolve(
                            View.combineMeasuredStates(0, 0),
                            (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 50,
                            (ExpandableListView.getPackedPositionChild(0L) + 1).toChar(),
                            784808966,
                            false,
                            "n",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, holder, holder)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The string goes back through out[0] so create can read it after the call returns.
            out[0] = String(chars)
        }
    }
}
