package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.requestservice

import android.graphics.Color
import android.util.TypedValue
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppCoreInterfaceFactory
import com.pelvinex.mobileEnablement.pushProvisioning.launcher.ProvisioningLauncher
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels

class ProvisioningRequestService {

    // Default values also advance the control-flow counters.
    private fun startProvisioning(
        cardInformation: PushProvisioningModels.CardInformation,
        provisioningData: String? = null,
        temporaryCardId: String? = null,
        encryptedActivationData: String? = run {
            // Defaults run left to right and only for omitted arguments, so passing a value skips
            // that counter update.
            val next = flowCounter + 99
            flowState = next % 128
            if (next % 2 == 0) {
                throw NullPointerException()
            }
            null
        },
        encryptedSuccessActions: String? = run {
            flowState = (flowCounter + 51) % 128
            null
        },
        encryptedErrorActions: String? = "",
        encryptedSuspendActions: String? = run {
            val values = arrayOfNulls<Any>(1)
            // Color.blue(0) is 0, so the index is 5.
            decodeStrings(intArrayOf(327401610, 2100268402, 1269535498, -268154650), Color.blue(0) + 5, values)
            (values[0] as String).intern()
        },
        provisionHandle: String? = run {
            val counter = flowCounter
            flowState = (counter + 73) % 128
            flowState = (counter + 93) % 128
            null
        },
        isEncryptedUserInterface: Boolean = run {
            flowCounter = (flowState + 103) % 128
            false
        }
    ) {
        val next = flowCounter + 35
        flowState = next % 128
        // Even parity passes the two extra positional arguments explicitly; odd parity leaves them
        // to the launcher's defaults.
        if (next % 2 == 0) {
            ProvisioningLauncher.launch(
                VisaInAppCoreInterfaceFactory.visaInAppSdkConfigInterface.applicationContext,
                cardInformation,
                provisioningData,
                temporaryCardId,
                encryptedActivationData,
                encryptedSuccessActions,
                encryptedErrorActions,
                provisionHandle,
                true,
                encryptedSuspendActions,
                null,
                isEncryptedUserInterface
            )
            return
        }
        ProvisioningLauncher.launch(
            VisaInAppCoreInterfaceFactory.visaInAppSdkConfigInterface.applicationContext,
            cardInformation,
            provisioningData,
            temporaryCardId,
            encryptedActivationData,
            encryptedSuccessActions,
            encryptedErrorActions,
            provisionHandle,
            encryptedSuspendActions = encryptedSuspendActions,
            isEncryptedUserInterface = isEncryptedUserInterface
        )
    }

    companion object {
        private var charSeed: Char = '\u0000'
        /**
         * Every update takes % 128 of a non-negative sum, so both counters stay within 0..127.
         */
        private var flowCounter = 0
        private var flowState = 1

        // Returns the value when the key matches one of the decoded entries, else null.
        @JvmStatic
        private fun resolveMatchingValue(args: Array<Any?>): Any? {
            args[0] as ProvisioningRequestService
            // A null key matches neither decoded string, so the method then returns null.
            val key = args[1] as String?
            val value = args[2] as String?
            val entry = flowState + 9
            flowCounter = entry % 128
            val firstKeys = intArrayOf(-10347508, -1326188481)
            val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            // complexToFraction of 0 is 0, so the sign term is 0 and the index is 4.
            val firstIndex = (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1) + 4
            val firstValues = arrayOfNulls<Any>(1)
            decodeStrings(firstKeys, firstIndex, firstValues)
            if (key == (firstValues[0] as String).intern()) {
                val step = flowCounter + 81
                var state = step % 128
                flowState = state
                if (step % 2 == 0) {
                    val quotient = 79 / 0
                }
                state += 117
                flowCounter = state % 128
                if (state % 2 != 0) {
                    throw NullPointerException()
                }
                return value
            }
            val secondKeys = intArrayOf(327401610, 2100268402, 1269535498, -268154650)
            // Any jump-tap timeout below 65536 ms shifts to 0, giving index 5, the same keys and
            // index as the suspend-actions default.
            val secondIndex = (ViewConfiguration.getJumpTapTimeout() shr 16) + 5
            val secondValues = arrayOfNulls<Any>(1)
            decodeStrings(secondKeys, secondIndex, secondValues)
            // The second and third decodes use the same keys and index, so this branch returns
            // value only when key and value equal the same decoded string.
            if (key == (secondValues[0] as String).intern()) {
                val thirdKeys = intArrayOf(327401610, 2100268402, 1269535498, -268154650)
                // Packed position 0 has type 0, so this index is also 5.
                val thirdIndex = 5 - ExpandableListView.getPackedPositionType(0L)
                val thirdValues = arrayOfNulls<Any>(1)
                decodeStrings(thirdKeys, thirdIndex, thirdValues)
                if (value == (thirdValues[0] as String).intern()) {
                    return value
                }
            }
            return null
        }
    }

}
