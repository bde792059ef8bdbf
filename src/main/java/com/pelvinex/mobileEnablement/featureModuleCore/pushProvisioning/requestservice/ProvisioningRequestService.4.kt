package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.requestservice

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces.CardInfoProvider
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.VPProvisionStatus
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWalletCode
import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.CardProvisioningCallback
import com.pelvinex.mobileEnablement.pushProvisioning.errors3.ErrorMapper
import com.pelvinex.mobileEnablement.pushProvisioning.analytics.EventReporter
import com.pelvinex.mobileEnablement.pushProvisioning.analytics.TokenProviderRegistry
import com.pelvinex.mobileFoundation.dataProvider.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs the wallet provisioning flow: reads the card and wallet state, reports failures
// through the callback and passes the card on to startProvisioning.
class ProvisioningRequestService {

    companion object {
        private var cipherKeyFirst: Char = '\u0000'
        private var cipherKeySecond: Char = '\u0000'
        private var branchCounter: Int = 0
        private var branchState: Int = 1
    }

    private var callback: CardProvisioningCallback? = null

    /**
     * Resolves the Google Pay provisioning mode for the current card and either starts
     * provisioning or reports the matching error to the callback.
     */
    private suspend fun provisionWallet(walletId: String, cardId: String, checkEnabled: Boolean) {
        CardInfoProvider.getCardInformation()?.let { information ->
            val supportedWallet = CardInfoProvider.getSupportedWallets()
                .find { it.code == VPSupportedWalletCode.GooglePayPushProvision }
            val backendProvisionMode = supportedWallet?.backendProvisionMode
                ?: (arrayOfNulls<Any>(1).also {
                    decodeStrings(intArrayOf(), ExpandableListView.getPackedPositionGroup(0L) + 5, it)
                }[0] as String).intern()
            val provisioningMode = dispatch(
                1562256645,
                SystemClock.elapsedRealtime().toInt(),
                Process.myTid(),
                Runtime.getRuntime().totalMemory().toInt(),
                -1562256643,
                SystemClock.elapsedRealtime().toInt(),
                arrayOf<Any?>(this, backendProvisionMode, backendProvisionMode)
            ) as String?

            Logger.log("$backendProvisionMode$backendProvisionMode$provisioningMode")

            if (checkEnabled && !CardInfoProvider.getProvisioningEnabled()) {
                Logger.log((arrayOfNulls<Any>(1).also {
                    decodeString("", 62 - View.MeasureSpec.getMode(0), it)
                }[0] as String).intern())
                val errorEntity = ErrorMapper.buildError(VPErrorType.BounceProvisioningNotEnabled)
                val eventCategory = (arrayOfNulls<Any>(1).also {
                    decodeString("", 21 - KeyEvent.keyCodeFromString(""), it)
                }[0] as String).intern()
                val eventName = (arrayOfNulls<Any>(1).also {
                    decodeStrings(intArrayOf(), 9 - (Process.myTid() shr 22), it)
                }[0] as String).intern()
                val description = VPErrorType.BounceProvisioningNotEnabled.description
                val eventLabel = (arrayOfNulls<Any>(1).also {
                    decodeString("", TextUtils.lastIndexOf("", '0') + 23, it)
                }[0] as String).intern()
                EventReporter.instance.reportEvent(
                    eventCategory,
                    eventName,
                    description,
                    eventLabel,
                    errorEntity.type.code
                )

                withContext(Dispatchers.Main) {
                    (dispatch(
                        176892588,
                        Thread.currentThread().priority,
                        Process.getElapsedCpuTime().toInt(),
                        Runtime.getRuntime().freeMemory().toInt(),
                        -176892588,
                        SystemClock.uptimeMillis().toInt(),
                        arrayOf<Any?>(this@ProvisioningRequestService)
                    ) as CardProvisioningCallback?)?.onError(errorEntity)
                }
                return
            }

            val token = TokenProviderRegistry.getTokenProvider()?.getToken()

            val dpanRequiredMode = (arrayOfNulls<Any>(1).also {
                decodeStrings(intArrayOf(-1428877873, -226422061), View.MeasureSpec.makeMeasureSpec(0, 0) + 3, it)
            }[0] as String).intern()
            if (provisioningMode == dpanRequiredMode) {
                if (token?.provisionStatus != VPProvisionStatus.AlreadyProvisioned && token?.provisionStatus != VPProvisionStatus.AlreadyProvisionedAndSetAsDefault) {
                    val errorEntity = ErrorMapper.buildError(
                        VPErrorType.ProvisioningModeNotAllowedBeforeDPAN
                    )
                    val eventCategory = (arrayOfNulls<Any>(1).also {
                        decodeString("", 21 - View.MeasureSpec.makeMeasureSpec(0, 0), it)
                    }[0] as String).intern()
                    val eventName = (arrayOfNulls<Any>(1).also {
                        decodeStrings(intArrayOf(), (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 9, it)
                    }[0] as String).intern()
                    val description = errorEntity.type.description
                    val eventLabel = (arrayOfNulls<Any>(1).also {
                        decodeString("", View.resolveSize(0, 0) + 22, it)
                    }[0] as String).intern()
                    EventReporter.instance.reportEvent(
                        eventCategory,
                        eventName,
                        description,
                        eventLabel,
                        errorEntity.type.code
                    )

                    withContext(Dispatchers.Main) {
                        (dispatch(
                            176892588,
                            Thread.currentThread().priority,
                            Process.getElapsedCpuTime().toInt(),
                            Runtime.getRuntime().freeMemory().toInt(),
                            -176892588,
                            SystemClock.uptimeMillis().toInt(),
                            arrayOf<Any?>(this@ProvisioningRequestService)
                        ) as CardProvisioningCallback?)?.onError(errorEntity)
                    }
                    return
                }
            }

            if (provisioningMode != null) {
                val minVolume = AudioTrack.getMinVolume()
                val provisioningSource = (arrayOfNulls<Any>(1).also {
                    decodeStrings(
                        intArrayOf(),
                        22 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                        it
                    )
                }[0] as String).intern()
                startProvisioning(
                    information,
                    provisioningSource,
                    walletId = walletId,
                    provisioningToken = provisioningMode,
                    enableBounceProvisioning = checkEnabled
                )
                Unit
            } else {
                val errorEntity = ErrorMapper.buildError(VPErrorType.ProvisioningModeNotAllowed)
                val complexToFloat = TypedValue.complexToFloat(0)
                val eventCategory = (arrayOfNulls<Any>(1).also {
                    decodeString(
                        "",
                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1) + 21,
                        it
                    )
                }[0] as String).intern()
                val eventName = (arrayOfNulls<Any>(1).also {
                    decodeStrings(intArrayOf(), 9 - Drawable.resolveOpacity(0, 0), it)
                }[0] as String).intern()
                val description = (arrayOfNulls<Any>(1).also {
                    decodeStrings(intArrayOf(), 81 - Color.argb(0, 0, 0, 0), it)
                }[0] as String).intern()
                val eventLabel = (arrayOfNulls<Any>(1).also {
                    decodeString("", MotionEvent.axisFromString("") + 23, it)
                }[0] as String).intern()
                EventReporter.instance.reportEvent(
                    eventCategory,
                    eventName,
                    description,
                    eventLabel,
                    errorEntity.type.code
                )

                withContext(Dispatchers.Main) {
                    (dispatch(
                        176892588,
                        Thread.currentThread().priority,
                        Process.getElapsedCpuTime().toInt(),
                        Runtime.getRuntime().freeMemory().toInt(),
                        -176892588,
                        SystemClock.uptimeMillis().toInt(),
                        arrayOf<Any?>(this@ProvisioningRequestService)
                    ) as CardProvisioningCallback?)?.onError(errorEntity)
                }
            }
        } ?: run {
            // Reached without card information, or when no callback took the missing-mode error.
            val errorEntity = ErrorMapper.buildError(VPErrorType.ProvisioningNotAllowed)
            val eventCategory = (arrayOfNulls<Any>(1).also {
                decodeString("", 21 - Drawable.resolveOpacity(0, 0), it)
            }[0] as String).intern()
            val eventName = (arrayOfNulls<Any>(1).also {
                decodeStrings(intArrayOf(), SystemClock.elapsedRealtime().compareTo(0L) + 8, it)
            }[0] as String).intern()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val description = (arrayOfNulls<Any>(1).also {
                decodeString(
                    "",
                    (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 66,
                    it
                )
            }[0] as String).intern()
            val eventLabel = (arrayOfNulls<Any>(1).also {
                decodeString("", 22 - (ViewConfiguration.getLongPressTimeout() shr 16), it)
            }[0] as String).intern()
            val errorCode = errorEntity.type.code
            val cardBrand = CardInfoProvider.getCardInformation()?.cardBrand?.name ?: ""
            EventReporter.instance.reportEvent(
                eventCategory,
                eventName,
                description,
                eventLabel,
                errorCode,
                cardBrand
            )

            withContext(Dispatchers.Main) {
                (dispatch(
                    176892588,
                    Thread.currentThread().priority,
                    Process.getElapsedCpuTime().toInt(),
                    Runtime.getRuntime().freeMemory().toInt(),
                    -176892588,
                    SystemClock.uptimeMillis().toInt(),
                    arrayOf<Any?>(this@ProvisioningRequestService)
                ) as CardProvisioningCallback?)?.onError(errorEntity)
            }
        }
    }
}
