/*
 * Handles activation of a pending wallet token for push provisioning, with Google Pay as the only
 * wallet that gets past the first check. activatePendingToken routes by wallet code. The Google
 * Pay path reads the shared ProvisioningState.cardInformation, opens a session and suspends until
 * TokenProvisioner hands back a status and reason pair. That status decides between launching card
 * activation and reporting a VerificationNotAllowed error through notifyVerificationNotAllowed.
 * Message strings used by that error path are rebuilt at run time by decodeString from int arrays.
 */
package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.requestservice

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces.ProvisioningState
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppCoreInterfaceFactory
import com.pelvinex.mobileEnablement.pushProvisioning.MethodResolver
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode
import com.pelvinex.mobileEnablement.pushProvisioning.VPTokenStatus
import com.pelvinex.mobileEnablement.pushProvisioning.actions.VerifyWalletAction
import com.pelvinex.mobileEnablement.pushProvisioning.activation.CardActivationLauncher
import com.pelvinex.mobileEnablement.pushProvisioning.analytics.EventReporter
import com.pelvinex.mobileEnablement.pushProvisioning.analytics.StatusMapper
import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.VerifyWalletCallback
import com.pelvinex.mobileEnablement.pushProvisioning.decode.BlockState
import com.pelvinex.mobileEnablement.pushProvisioning.errors3.ErrorMapper
import com.pelvinex.mobileEnablement.pushProvisioning.wallet.TokenProvisioner
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels
import com.pelvinex.mobileFoundation.dataProvider.Logger
import java.lang.reflect.Method
import java.util.Random
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.math.sign
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TokenActivationService {
    /**
     * Fails early with VerificationNotAllowed if no card information is stored or no session can
     * be created. The callback is only called on failure paths; the identity-verification branch
     * hands off to submitCardActivation.
     */
    private suspend fun activateTokenInGooglePay(
        walletCode: VPSupportedWalletCode, activateTokenCallback: VerifyWalletCallback
    ) {
        // check if cardInformation is set
        val cardActivationInfo = ProvisioningState.cardInformation
            ?: return notifyVerificationNotAllowed(activateTokenCallback)

        val sessionData = StatusMapper.createSession() ?: return notifyVerificationNotAllowed(activateTokenCallback)
        // query the token status and reason through the session
        val (status, reason) = suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            TokenProvisioner.dispatch(-1004862809, arrayOf(sessionData, continuation), Random().nextInt(), 1004862811, Thread.currentThread().id.toInt(), SystemClock.uptimeMillis().toInt(), Process.myPid())
        } as Pair<*, *>
            // The status is cast to VPTokenStatus here, so everything below can compare it with
            // enum entries.
            Logger.log("activateTokenInGooglePay : tokenStatusReasonPair : ${(status as VPTokenStatus).name} : $reason")
        if (status==VPTokenStatus.GoogleTokenStateNeedsIdentityVerification) {
            // identity verification is required: start card activation
            submitCardActivation(cardActivationInfo, walletCode.name, hasDualInterface = true)
        }else{
            // A null reason falls back to a decoded default message instead of being passed on as
            // null.
            notifyVerificationNotAllowed(
                activateTokenCallback,
                reason as String? ?: decodeString(
                    intArrayOf(1740493111, -345383160, 1347049924, -1575259435, -2126442149, -1152316044,
                        261668096, 1485442750, 681463561, -2036355985, 2129574524, 149561388, -346221443,
                        -206157878, 1906011221, 1427481942, -1704062602, 1691018870),
                    36 - (ViewConfiguration.getScrollBarSize() shr 8)
                )
            )
        }
    }

    /**
     * Only GooglePayPushProvision takes the activation path; every other wallet code gets an
     * immediate VerificationNotAllowed error.
     */
    suspend fun activatePendingToken(verifyWalletAction: VerifyWalletAction) {
        Logger.log("activatePendingToken : ${verifyWalletAction.request.walletCode}")
        when (verifyWalletAction.request.walletCode) {
            VPSupportedWalletCode.GooglePayPushProvision -> {
                activateTokenInGooglePay(
                    verifyWalletAction.request.walletCode, verifyWalletAction.handler
                )
            }
            else -> {
                // The handler is called on the Main dispatcher, matching the thread used for
                // errors in notifyVerificationNotAllowed.
                withContext(Dispatchers.Main) {
                    val vpError = ErrorMapper.buildError(VPErrorType.VerificationNotAllowed)
                    verifyWalletAction.handler.onError(vpError)
                }

            }
        }
    }

    /**
     * The analytics event is reported before the callback fires, carrying the error description,
     * reason, error code and the stored card brand, or an empty string when there is no card. The
     * two decoded strings are the event's tags.
     */
    private suspend fun notifyVerificationNotAllowed(
        activateTokenCallback: VerifyWalletCallback,
        reason: String = decodeString(
            intArrayOf(1740493111, -345383160, 1347049924, -1575259435, -2126442149, -1152316044, 261668096,
                1485442750, 681463561, -2036355985, 2129574524, 149561388, -346221443, -206157878, 1906011221,
                1427481942, -1704062602, 1691018870),
            View.MeasureSpec.getMode(0) + 36
        )
    ) {
        val vpError = ErrorMapper.buildError(VPErrorType.VerificationNotAllowed)
        EventReporter.instance.reportTagged(
            decodeString(
                intArrayOf(-153254547, -1906823147, -239198792, -1328179035, 1957533502, -1732214990, -121590196,
                    -1131725189, 1338321072, 894261762, -1951751029, 1960665773),
                SystemClock.uptimeMillis().sign + 20
            ),
            decodeString(
                intArrayOf(1966719209, -2067947327, 620048359, -1818746033, 1191502189, -710329047),
                9 - View.resolveSize(0, 0)
            ),
            vpError.type.description, reason, vpError.type.code,ProvisioningState.cardInformation?.cardBrand?.name?:"")
        withContext(Dispatchers.Main) {
            activateTokenCallback.onError(vpError)
        }
    }


    companion object  {
        // Key words for decodeString; placeholder values.
        private val STRING_KEY = IntArray(18)

        /**
         * Method.invoke wraps exceptions thrown by the target in InvocationTargetException;
         * rethrowing the cause surfaces the real exception, and the throwable itself is rethrown
         * when it has no cause.
         */
        private inline fun <T> unwrapInvocation(call: () -> T): T =
            try {
                call()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

        // Decodes an encoded string: each pair of ints is one block run through 16 Feistel rounds.
        private fun decodeString(encoded: IntArray, length: Int): String {
            val state = BlockState()
            val block = CharArray(4)
            val decoded = CharArray(encoded.size * 2)

            // Each key word is transformed by a static method found through MethodResolver, using
            // the cached lookup first and resolve only when lookup returns null.
            val firstPass = IntArray(STRING_KEY.size)
            for (index in STRING_KEY.indices) {
                firstPass[index] = unwrapInvocation {
                    val method = MethodResolver.lookup(783556867)
                        ?: MethodResolver.resolve(
                            ViewConfiguration.getScrollBarFadeDuration() shr 16,
                            50 - View.getDefaultSize(0, 0),
                            (Process.myTid() shr 22).toChar(),
                            -1670737462, false, "a", arrayOf<Class<*>>(Int::class.java)
                        )
                    (method as Method).invoke(null, STRING_KEY[index]) as Int
                }
            }
            val roundKeys = IntArray(firstPass.size)
            val secondPass = IntArray(STRING_KEY.size)
            for (index in STRING_KEY.indices) {
                secondPass[index] = unwrapInvocation {
                    val method = MethodResolver.lookup(783556867)
                        ?: MethodResolver.resolve(
                            View.resolveSize(0, 0),
                            (ViewConfiguration.getScrollDefaultDelay() shr 16) + 50,
                            Gravity.getAbsoluteGravity(0, 0).toChar(),
                            -1670737462, false, "a", arrayOf<Class<*>>(Int::class.java)
                        )
                    (method as Method).invoke(null, STRING_KEY[index]) as Int
                }
            }
            // roundKeys ends up holding the second-pass results and has STRING_KEY.size entries.
            // The block loop reads indices 0 through 17, so that size must be at least 18.
            System.arraycopy(secondPass, 0, roundKeys, 0, firstPass.size)

            state.index = 0
            // Each block consumes encoded[state.index] and encoded[state.index + 1], so encoded
            // needs an even size. The loop body never assigns state.index; only the reflective
            // calls that receive state can move it forward.
            while (state.index < encoded.size) {
                // Each int is split into a high and a low 16-bit char and then rejoined. For
                // example, 0x00010002 gives block[0]=1 and block[1]=2, and left = (1 shl 16) + 2 =
                // 0x00010002 again.
                block[0] = (encoded[state.index] shr 16).toChar()
                block[1] = encoded[state.index].toChar()
                block[2] = (encoded[state.index + 1] shr 16).toChar()
                block[3] = encoded[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                // flipKeys runs on roundKeys both before the rounds and after the block is
                // finished, so each block starts from the same key order.
                BlockState.flipKeys(roundKeys)
                // Each of the 16 rounds XORs left with that round's key, passes it through
                // roundFunction and a reflectively resolved combining method, then shifts right
                // into left and the combined result into right.
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    val mixed = BlockState.roundFunction(state.left)
                    val next = unwrapInvocation {
                        val method = MethodResolver.lookup(-21782454)
                            ?: MethodResolver.resolve(
                                Drawable.resolveOpacity(0, 0),
                                ((Process.getThreadPriority(0) + 20) shr 6) + 50,
                                (ViewConfiguration.getTouchSlop() shr 8).toChar(),
                                1282216067, false, "j",
                                arrayOf<Class<*>>(Any::class.java, Int::class.java, Any::class.java, Any::class.java)
                            )
                        (method as Method).invoke(null, state, mixed, state, state) as Int
                    }
                    state.left = state.right
                    state.right = next
                }
                // The halves are swapped back after the final round, then keys 16 and 17 are XORed
                // onto right and left.
                val left = state.left
                state.left = state.right
                state.right = left
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                // Each 32-bit half is split back into two chars, the high 16 bits first.
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockState.flipKeys(roundKeys)
                // The four chars of a block are written starting at state.index * 2, which ties
                // the output position to state.index.
                decoded[state.index * 2] = block[0]
                decoded[state.index * 2 + 1] = block[1]
                decoded[state.index * 2 + 2] = block[2]
                decoded[state.index * 2 + 3] = block[3]
                unwrapInvocation {
                    val method = MethodResolver.lookup(-587680310)
                        ?: MethodResolver.resolve(
                            ViewConfiguration.getLongPressTimeout() shr 16,
                            ViewConfiguration.getZoomControlsTimeout().sign + 49,
                            (TextUtils.lastIndexOf("", '0') + 1).toChar(),
                            1847985411, false, "i", arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    (method as Method).invoke(null, state, state)
                }
            }
            // The result is cut to length and interned, so repeated decodes of the same text
            // return one shared String instance.
            return String(decoded, 0, length).intern()
        }
    }

     /**
      * Uses the SDK's application context for the launch. The Google Pay path sets only walletCode
      * and hasDualInterface = true, leaving the other arguments at their null or empty defaults.
      */
     fun submitCardActivation(
        activationInfo: PushProvisioningModels.CardInformation,
        walletCode: String? = null,
        ivCvv: String? = null,
        tavvToken: String? = null,
        activationMethod: String = "",
        hasDualInterface: Boolean = false
    ) {
        // trigger external method

        val context = VisaInAppCoreInterfaceFactory.visaInAppSdkConfigInterface.applicationContext
        CardActivationLauncher.launch(
            context,
            activationInfo,
            walletCode,
            ivCvv,
            tavvToken = tavvToken,
            activationMethod = activationMethod,
            hasDualInterface = hasDualInterface
        )
    }

}
