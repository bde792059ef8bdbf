/*
 * Reports a failed push-provisioning initialization. execute() re-runs initialization on the outer
 * implementation, maps the VICError, and picks an encoded label for the error type. It decodes
 * that label and an event name with decryptString, sends both to EventReporter with the mapped
 * description, code and any network status, and then notifies the outer listener. decryptString
 * keeps its per-block working values in a BlockState and runs 16 rounds over each pair of ints.
 * The key table and the round and advance steps come from methods fetched at run time through
 * MethodResolver.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration

import com.pelvinex.mobileEnablement.inAppCore.VICError
import com.pelvinex.mobileEnablement.inAppCore.VICErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.MethodResolver
import com.pelvinex.mobileEnablement.pushProvisioning.analytics.EventReporter
import com.pelvinex.mobileEnablement.pushProvisioning.decode.BlockState
import com.pelvinex.mobileEnablement.pushProvisioning.errors3.ErrorMapper
import com.pelvinex.mobileFoundation.dataProvider.statusCode

import java.lang.reflect.Method

/**
 * Each instance holds one outer implementation and one error. The companion's key table is shared
 * by all instances, but it is only read, because decryptString transforms a copy.
 */
internal class InitializationFailureCoroutine(
    private val outer: VisaVCEHPushProvisioningInterfaceImpl,
    private val error: VICError
)  { private companion object { private var keySchedule =intArrayOf(
    1876500005,-1045281375,1097195252, 902208989, 486186522,1225411171,-1592013158, 192720556,-1279659737,1973884335,
    -984740656,-716464438,-319499286,  -7145124,-439448113,-1419009967,1838510399,-11609819,)

    // Runs a reflective call and rethrows the underlying cause of any failure.
    private inline fun <T> unwrapped(call: () -> T): T =
        try {
            // Methods invoked reflectively wrap their failures in InvocationTargetException, so
            // the cause is rethrown instead. A throwable without a cause is rethrown as it is.
            call()
        } catch (thrown: Throwable) {
            throw thrown.cause ?: thrown
        }

    // Decodes an obfuscated string held as pairs of 32-bit block halves; the first
    // `length` chars of the result are stored in out[0] and returned.
    private fun decryptString(encoded: IntArray, length: Int, out: Array<Any?>): String {
        val state = BlockState()
        val block = CharArray(4)
        // Each int yields two chars. A 4-int input therefore gives an 8-char buffer, and the
        // requested length must not exceed it or the String constructor below throws.
        val chars = CharArray(encoded.size * 2)

        // The stored key table is transformed element by element before use.
        val keys = IntArray(keySchedule.size)
        // The transformed keys go into a fresh array, so the shared table keeps its stored values
        // across calls. The table has 18 entries: 16 are used one per round and the last two are
        // applied after the rounds.
        for (index in keySchedule.indices) {
            keys[index] = unwrapped {
                var transform = MethodResolver.lookup(783556867)
                // The cached method is used when lookup returns one. Otherwise it is resolved with
                // these arguments, and the static method is then invoked with a null receiver.
                if (transform == null) {
                    transform = MethodResolver.resolve(TextUtils.indexOf("", '0', 0) + 1, 50 - Color.red(0),
                        Drawable.resolveOpacity(0, 0).toChar(), -1670737462, false, "a",
                        arrayOf<Class<*>>(Integer.TYPE))
                }
                (transform as Method).invoke(null, keySchedule[index]) as Int
            }
        }

        state.position = 0
        // Each pass reads encoded[position] and encoded[position + 1] and writes four chars from
        // position * 2. Every input shown has an even number of ints.
        while (state.position < encoded.size) {
            block[0] = (encoded[state.position] shr 16).toChar()
            block[1] = encoded[state.position].toChar()
            block[2] = (encoded[state.position + 1] shr 16).toChar()
            block[3] = encoded[state.position + 1].toChar()
            // Putting the high and low 16-bit halves back together restores the original int bit
            // for bit. For example, -1 splits into 0xFFFF and 0xFFFF, and (0xFFFF shl 16) + 0xFFFF
            // gives -1 again.
            state.left = (block[0].code shl 16) + block[1].code
            state.right = (block[2].code shl 16) + block[3].code
            // prepareKeys runs on the same key array before the rounds and again after each block
            // is written.
            BlockState.prepareKeys(keys)
            for (round in 0 until 16) {
                // Each round XORs the left half with that round's key and mixes it. The round
                // result becomes the new right half while the old right half moves to the left.
                state.left = state.left xor keys[round]
                val mixed = BlockState.mix(state.left)
                val result = unwrapped {
                    var roundFunction = MethodResolver.lookup(-21782454)
                    if (roundFunction == null) {
                        roundFunction = MethodResolver.resolve(-1 - TextUtils.lastIndexOf("", '0', 0, 0),
                            50 - (KeyEvent.getMaxKeyCode() shr 16),
                            (SystemClock.currentThreadTimeMillis().compareTo(-1L) - 1).toChar(), 1282216067, false,
                            "j", arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Any::class.java, Any::class.java))
                    }
                    (roundFunction as Method).invoke(null, state, mixed, state, state) as Int
                }
                state.left = state.right
                state.right = result
            }
            // This swap cancels the exchange done in the last round before the two final keys are
            // XORed in.
            val swap = state.left
            state.left = state.right
            state.right = swap
            state.right = state.right xor keys[16]
            state.left = state.left xor keys[17]
            block[0] = (state.left ushr 16).toChar()
            block[1] = state.left.toChar()
            block[2] = (state.right ushr 16).toChar()
            block[3] = state.right.toChar()
            BlockState.prepareKeys(keys)
            // The four chars for the block are written in order, so after every block the output
            // stays in the same sequence as the input ints.
            chars[state.position * 2] = block[0]
            chars[state.position * 2 + 1] = block[1]
            chars[state.position * 2 + 2] = block[2]
            chars[state.position * 2 + 3] = block[3]
            // Moves the state on to the next block.
            unwrapped {
                var advance = MethodResolver.lookup(-587680310)
                if (advance == null) {
                    advance = MethodResolver.resolve(TextUtils.getCapsMode("", 0, 0), Color.alpha(0) + 50,
                        TextUtils.indexOf("", "", 0).toChar(), 1847985411, false, "i",
                        arrayOf<Class<*>>(Any::class.java, Any::class.java))
                }
                (advance as Method).invoke(null, state, state)
            }
        }
        // Only the first length chars are kept. Any chars decoded past that point are dropped.
        val decoded = String(chars, 0, length)
        // The out array must have at least one slot. Every caller here passes a new single-slot
        // array.
        out[0] = decoded
        return decoded
    } }

fun execute() {
        // Initialization is started again with the application context before the failure is
        // reported or the listener is told.
        outer.initProvisioning(outer.contextSource.applicationContext)

        // The mapped error supplies the description and code sent in the event, and it is also the
        // error handed to the listener.
        val mappedError = ErrorMapper.fromVicError(error)
        // Each branch decodes its own array, using a length worked out from a platform-call
        // expression. The decoded string is interned, so repeated failures of the same type share
        // one String instance.
        val errorString = when (error.errorType) {
            VICErrorType.DeviceRootDetection -> { run { val encoded= intArrayOf(-926271689, -2096681735, 17074833, 2069736972);decryptString(encoded,(ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 5),
                arrayOfNulls<Any?>(1)).intern()
            } }

            VICErrorType.HookDetection -> { run { var encoded= intArrayOf(-1723069013, -1037271311, 17074833, 2069736972);decryptString(encoded,(6 - Color.argb(0, 0, 0, 0)),
                arrayOfNulls<Any?>(1)).intern()
            } }

            VICErrorType.DeviceRegistrationFailed -> { run{var encoded= intArrayOf(
                1004020963, -535841416,1650179912,-1256172069,1631888379, -321373953, 531078339, 609533648,
                -1423679106,2038957881,-1794984310,  677437488); decryptString(encoded,((ViewConfiguration.getWindowTouchSlop() shr 8) + 24),arrayOfNulls<Any?>(1)).intern()
            } }

            VICErrorType.DeviceAuthenticationFailed -> { run{ var encoded= intArrayOf(
                1004020963, -535841416,1650179912,-1256172069,1631888379, -321373953,
                2019077391,1845606393,1047932512,884083803);decryptString(encoded,(20 - AudioTrack.getMaxVolume().compareTo(0.0f)),arrayOfNulls<Any?>(1)).intern()
            } }

            // This array is identical to the one in the else branch; only the length expression
            // differs.
            VICErrorType.DeviceAuthorizationFailed -> { run{
                    var encoded= intArrayOf(
                        1004020963,-535841416,1562197455,-1373513691,-1220520602, -1155820589,
            -288904600,1465971307,1227789113, -919982925

                    );decryptString(encoded,(19+ (ViewConfiguration.getTapTimeout() shr 16) ),arrayOfNulls<Any?>(1)).intern()
                } }

            VICErrorType.PlayIntegrityCheckFailed -> { run { var encoded= intArrayOf(
                1897291002,1952102074,1388631646,-1260800422,
                -188578154,-2078744382,-1138754267,-1266100355,
                -1152279837, 294332370, 325783087,-1579490943,
                -1996700418,-1404280624);decryptString(encoded,(25 - android.graphics.Color.blue(0)),arrayOfNulls<Any?>(1)).intern() } }

            else -> { run{  var encoded= intArrayOf(1004020963,-535841416,1562197455,-1373513691,-1220520602, -1155820589,
                -288904600,1465971307, 1227789113, -919982925);decryptString(encoded,(19- CdmaCellLocation.convertQuartSecToDecDegrees(0).compareTo(0.0) ),arrayOfNulls<Any?>(1)).intern() } }
        }
        // The event name is decoded first and passed as the first argument, followed by the label,
        // description, status and code.
        EventReporter.instance.reportTagged(run{
            var encoded= intArrayOf(-1551154371, -2086741508, -20295701,1906764098, 332327584, -2112905805, -235975528, -796743708, 1898213230,-268881466);decryptString(encoded,(SystemClock.currentThreadTimeMillis().compareTo(-1L) + 16),
                arrayOfNulls<Any?>(1)).intern()
        }, errorString, mappedError.type.description, error.networkError?.let {
            // If networkError is null, let yields null and toString() turns it into the text
            // "null".
            it.statusCode
        }.toString(), mappedError.type.code)

        // The listener is called last, so the event has already been sent when it receives the
        // mapped error.
        outer.listener.initializationFailure(outer, mappedError)
    }}
