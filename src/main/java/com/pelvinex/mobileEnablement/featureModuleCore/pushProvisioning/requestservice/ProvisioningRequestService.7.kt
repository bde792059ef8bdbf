package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.requestservice

import android.os.SystemClock
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces.ProvisioningState
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWallet
import com.pelvinex.mobileEnablement.pushProvisioning.analytics.EventReporter
import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.CardProvisioningCallback
import com.pelvinex.mobileEnablement.pushProvisioning.errors3.ErrorMapper
import com.pelvinex.mobileFoundation.dataProvider.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.sign

class ProvisioningRequestService {

    private var callback: CardProvisioningCallback? = null

    private suspend fun reportProvisioningFailure(wallet: String, uuidMessage: String) {
        val logMessage = arrayOfNulls<Any>(1)
        decodeInts(intArrayOf(), 28 - ExpandableListView.getPackedPositionGroup(0L), logMessage)
        Logger.log((logMessage[0] as String).intern())
        try {
            // Exactly one supported wallet has to match both the name and the expected code
            var selectedWallet: VPSupportedWallet? = null
            var found = false
            for (candidate in ProvisioningState.getSupportedWallets()) {
                if (candidate.name == wallet) {
                    val expectedCode = arrayOfNulls<Any>(1)
                    decodeInts(intArrayOf(), (ViewConfiguration.getTouchSlop() shr 8) + 17, expectedCode)
                    if (candidate.code.toString() == (expectedCode[0] as String).intern()) {
                        if (found) {
                            val duplicateMessage = arrayOfNulls<Any>(1)
                            decodeInts(intArrayOf(), SystemClock.elapsedRealtime().sign + 50, duplicateMessage)
                            throw IllegalArgumentException((duplicateMessage[0] as String).intern())
                        }
                        selectedWallet = candidate
                        found = true
                    }
                }
            }
            if (!found) {
                val missingMessage = arrayOfNulls<Any>(1)
                decodeChars("", android.os.Process.getGidForName("") + 55, missingMessage)
                throw NoSuchElementException((missingMessage[0] as String).intern())
            }
            val matchedWallet = selectedWallet as VPSupportedWallet
            val information = ProvisioningState.getCardInformation() ?: return
            val eventName = arrayOfNulls<Any>(1)
            decodeInts(intArrayOf(), TextUtils.indexOf("", "", 0) + 17, eventName)
            reportCardEvent(
                information,
                (eventName[0] as String).intern(),
                wallet,
                matchedWallet.id,
                matchedWallet.category,
                uuidMessage,
            )
        } catch (e: Exception) {
            Logger.log("" + e.message)
            val error = ErrorMapper.buildError(VPErrorType.ProvisioningNotAllowed)
            val eventReporter = EventReporter
            val eventLabel = arrayOfNulls<Any>(1)
            decodeChars("", 22 - SystemClock.elapsedRealtimeNanos().sign, eventLabel)
            val eventAction = arrayOfNulls<Any>(1)
            decodeInts(intArrayOf(), TextUtils.lastIndexOf("", '0', 0) + 18, eventAction)
            val codeLabel = arrayOfNulls<Any>(1)
            decodeChars("", 21 - TextUtils.lastIndexOf("", '0', 0), codeLabel)
            eventReporter.reportEventDetailed(
                (eventLabel[0] as String).intern(),
                (eventAction[0] as String).intern(),
                error.type.description,
                (codeLabel[0] as String).intern(),
                error.type.code,
                ProvisioningState.getCardInformation()?.cardBrand?.name ?: "",
            )
            withContext(Dispatchers.Main) {
                callback?.onError(error)
            }
        }
    }

}
