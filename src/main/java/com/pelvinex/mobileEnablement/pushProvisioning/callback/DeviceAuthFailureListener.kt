/*
 * Wraps a client listener so that initialization always ends in a device-authentication failure,
 * whatever the real outcome. Both initialization callbacks log what actually happened and then
 * hand the wrapped listener an error built from VPErrorType.DeviceAuthenticationFailed, while
 * every other callback is forwarded unchanged by the base class. The companion object builds its
 * log prefix once, when it is initialized. It does this by running an int array through a 16-round
 * block decoder. Each round, and each unmasked key word, comes from a static method called through
 * reflection.
 */
package com.pelvinex.mobileEnablement.pushProvisioning.callback

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.pelvinex.mobileEnablement.pushProvisioning.ReflectionCache
import com.pelvinex.mobileEnablement.pushProvisioning.VPError
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.VPInitResponse
import com.pelvinex.mobileEnablement.pushProvisioning.VisaPushProvisioningInterface
import com.pelvinex.mobileEnablement.pushProvisioning.VisaPushProvisioningListener
import com.pelvinex.mobileEnablement.pushProvisioning.decode.BlockState
import com.pelvinex.mobileEnablement.pushProvisioning.internal.WalletCodeStrings
import java.lang.reflect.Method

/**
 * Overrides only the two initialization callbacks, so the wrapped listener sees a failure for
 * either outcome; the provisioning and wallet callbacks fall through to ProvisioningListenerBase
 * and reach it as they arrived.
 */
class DeviceAuthFailureListener(listener: VisaPushProvisioningListener) :
    ProvisioningListenerBase(listener) {

    override fun initializationSuccess(
        visaPushProvisioningInterface: VisaPushProvisioningInterface,
        vpInitResponse: VPInitResponse
    ) {

        // The real success response is only logged and is never forwarded; the wrapped listener
        // gets only the failure built by failWithDeviceAuth.
        WalletCodeStrings.log("${logPrefix}initialization: replaced success Google Pay/Samsung Pay  with error Google Pay/Samsung Pay ${VPErrorType.DeviceAuthenticationFailed.code} ${VPErrorType.DeviceAuthenticationFailed.description}")
        failWithDeviceAuth(visaPushProvisioningInterface)
    }

    override fun initializationFailure(
        visaPushProvisioningInterface: VisaPushProvisioningInterface,
        vpError: VPError
    ) {

        // The incoming error's code and description show up only in this log line; they are
        // dropped rather than passed on.
        WalletCodeStrings.log("${logPrefix}initialization: replaced error Google Pay/Samsung Pay ${vpError.code} ${vpError.description} with error Google Pay/Samsung Pay ${VPErrorType.DeviceAuthenticationFailed.code} ${VPErrorType.DeviceAuthenticationFailed.description}")
        failWithDeviceAuth(visaPushProvisioningInterface)
    }

    /**
     * Both initialization overrides end here, so each initialization callback yields exactly one
     * initializationFailure on the wrapped listener, with type, code and description all taken
     * from DeviceAuthenticationFailed.
     */
    private fun failWithDeviceAuth(visaPushProvisioningInterface: VisaPushProvisioningInterface)
    {
        val vpError = VPError(
            VPErrorType.DeviceAuthenticationFailed,
            VPErrorType.DeviceAuthenticationFailed.code,
            VPErrorType.DeviceAuthenticationFailed.description,
            ""
        )
        this.listener.initializationFailure(visaPushProvisioningInterface, vpError)
    }

    companion object {

        // Masked key words used by the string decoder below.
        private val keyTable = intArrayOf(
            -536709002, 749020186, -1981968486, 1810861468, -566447828, -1904975686, 1184735591, 1493873594,
            51600467, 240950397, 1421697310, 988324705, -1592711532, -1814614604, 1780162332, -867976718,
            133815682, 226202386
        )

        /**
         * Computed once when the companion is initialized: 14 encoded ints decode to 28 chars,
         * then the computed length keeps a prefix of them, and intern returns the canonical String
         * instance.
         */
        private val logPrefix: String = decode(
            intArrayOf(
                1783661693, -2069907928, -1273803805, -643668296, 1554100679, 1813742046, -969154992,
                -1185898807, -1197727670, -1079347631, -1098863839, -626662685, -747500209, -379265169
            ),
            (ViewConfiguration.getWindowTouchSlop() shr 8) + 28
        ).intern()

        // Looks up a cached reflective method (resolving it on a miss) and invokes it statically,
        // rethrowing the underlying cause of any failure.
        private fun invokeCached(id: Int, resolve: () -> Any, vararg args: Any?): Any? {
            try {
                // resolve runs only when lookup returns null; the result is cast to Method and
                // invoked with a null receiver, so it must be a static method taking args.
                val method = ReflectionCache.lookup(id) ?: resolve()
                return (method as Method).invoke(null, *args)
            } catch (e: Throwable) {
                // Method.invoke wraps a thrown exception in InvocationTargetException, so
                // rethrowing the cause surfaces the invoked method's own exception; without a
                // cause the original is rethrown.
                throw e.cause ?: e
            }
        }

        /**
         * Returns a new array of the same size, with each word passed through the reflective
         * single-int method; the input array is left untouched.
         */
        private fun unmaskKey(masked: IntArray): IntArray {
            val unmasked = IntArray(masked.size)
            for (index in masked.indices) {
                unmasked[index] = invokeCached(
                    783556867,
                    {
                        ReflectionCache.resolve(
                            ViewConfiguration.getScrollBarFadeDuration() shr 16,
                            TextUtils.indexOf("", '0', 0) + 51,
                            KeyEvent.normalizeMetaState(0).toChar(),
                            -1670737462,
                            false,
                            "a",
                            arrayOf<Class<*>>(Integer.TYPE)
                        )
                    },
                    masked[index]
                ) as Int
            }
            return unmasked
        }

        // Block decoder: each pair of ints is one 64-bit block run through 16 rounds.
        private fun decode(encoded: IntArray, length: Int): String {
            // The cursor and both 32-bit halves live in this object rather than in locals, because
            // the reflective round and step methods receive it as an argument.
            val state = BlockState()
            val block = CharArray(4)
            // Two chars per int, so a 14-int input yields 28 chars; encoded must have an even
            // size, because each block reads index and index + 1.
            val out = CharArray(encoded.size * 2)
            // roundKeys needs at least 18 entries: the rounds use indices 0 to 15 and the final
            // whitening uses 16 and 17, which keyTable's 18 words satisfy.
            val keyLength = unmaskKey(keyTable).size
            val roundKeys = IntArray(keyLength)
            System.arraycopy(unmaskKey(keyTable), 0, roundKeys, 0, keyLength)
            state.index = 0
            while (state.index < encoded.size) {
                // Each int is split into its high and low 16-bit halves as chars, then rejoined;
                // for 0x00410042 the chars are 0x0041 and 0x0042, and left becomes 0x00410042
                // again.
                block[0] = (encoded[state.index] shr 16).toChar()
                block[1] = encoded[state.index].toChar()
                block[2] = (encoded[state.index + 1] shr 16).toChar()
                block[3] = encoded[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // The key array is permuted before and after every block, so each block is decoded
                // under a different key order and blocks must be taken strictly in sequence.
                BlockState.permuteKeys(roundKeys)
                // Each round XORs left with its round key and mixes it; the reflective result
                // becomes the new right half, while the old right half moves left.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockState.roundFunction(state.left)
                    val next = invokeCached(
                        -21782454,
                        {
                            ReflectionCache.resolve(
                                ViewConfiguration.getMaximumDrawingCacheSize() shr 24,
                                50 - Color.red(0),
                                View.getDefaultSize(0, 0).toChar(),
                                1282216067,
                                false,
                                "j",
                                arrayOf<Class<*>>(Any::class.java, Integer.TYPE, Any::class.java, Any::class.java)
                            )
                        },
                        state, mixed, state, state
                    ) as Int
                    state.left = state.right
                    state.right = next
                }
                // Undoes the swap from the last round before the two whitening keys are applied.
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // ushr splits the halves back into chars without sign extension into the high
                // part.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockState.permuteKeys(roundKeys)
                out[state.index * 2] = block[0]
                out[state.index * 2 + 1] = block[1]
                out[state.index * 2 + 2] = block[2]
                out[state.index * 2 + 3] = block[3]
                // Nothing else in this loop body changes state.index, so the loop ends only once
                // state.index reaches encoded.size.
                invokeCached(
                    -587680310,
                    {
                        val minVolume = AudioTrack.getMinVolume()
                        val volumeSign = if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1
                        val offset = 49 - KeyEvent.getModifierMetaStateMask().toByte()
                        val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                        ReflectionCache.resolve(
                            volumeSign,
                            offset,
                            (1 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1)).toChar(),
                            1847985411,
                            false,
                            "i",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    },
                    state, state
                )
            }
            // length must not exceed out.size, or the String constructor throws.
            return String(out, 0, length)
        }
    }
}
