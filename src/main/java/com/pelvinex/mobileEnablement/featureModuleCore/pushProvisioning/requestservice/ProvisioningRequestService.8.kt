package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.requestservice

import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.interfaces.ProvisioningState
import com.pelvinex.mobileEnablement.pushProvisioning.VPCardProvisioningRequest
import com.pelvinex.mobileEnablement.pushProvisioning.VPErrorType
import com.pelvinex.mobileEnablement.pushProvisioning.VPSupportedWallet
import com.pelvinex.mobileEnablement.pushProvisioning.analytics.EventReporter
import com.pelvinex.mobileEnablement.pushProvisioning.callbacks.CardProvisioningCallback
import com.pelvinex.mobileEnablement.pushProvisioning.errors3.ErrorMapper
import com.pelvinex.mobileEnablement.pushProvisioning.services.EncryptPayloadService
import com.pelvinex.mobileEnablement.pushProvisioning.services.ServiceProvider
import com.pelvinex.mobileEnablement.pushProvisioning.api.ServiceType
import com.pelvinex.mobileEnablement.pushProvisioning.session.ProvisioningSession
import com.pelvinex.mobileFoundation.dataProvider.Logger
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.NoSuchElementException
import java.util.Random
import kotlin.coroutines.Continuation

class ProvisioningRequestService {
     // ── Fields ────────────────────────────────────────────────────────────────

    private var callback: CardProvisioningCallback? = null

    fun getEncryptPayloadService(): EncryptPayloadService {
        val svc = ServiceProvider.createService(ServiceType.SAMSUNG_ENCRYPT_PAYLOAD)
        return svc as EncryptPayloadService
    }


    private suspend fun provisionCard(request: VPCardProvisioningRequest, walletCode: String) {
        val logArgs = arrayOfNulls<Any>(1)
        decodeString("", 83 - AndroidCharacter.getMirror('0').code, logArgs)
        Logger.log((logArgs[0] as String).intern())
        try {
            // Exactly one supported wallet has to match the requested name and code.
            var match: VPSupportedWallet? = null
            for (candidate in ProvisioningState.getSupportedWallets()) {
                var matches = false
                if (candidate.name == request.walletName) {
                    val candidateCode = candidate.code.toString()
                    val codeArgs = arrayOfNulls<Any>(1)
                    decodeString("", TextUtils.getTrimmedLength("") + 17, codeArgs)
                    matches = candidateCode == (codeArgs[0] as String).intern()
                }
                if (matches) {
                    if (match != null) {
                        val messageArgs = arrayOfNulls<Any>(1)
                        decodeStrings(intArrayOf(), (ViewConfiguration.getFadingEdgeLength() shr 16) + 51, messageArgs)
                        throw IllegalArgumentException((messageArgs[0] as String).intern())
                    }
                    match = candidate
                }
            }
            if (match == null) {
                val messageArgs = arrayOfNulls<Any>(1)
                decodeString("", 54 - (Process.myTid() shr 22), messageArgs)
                throw NoSuchElementException((messageArgs[0] as String).intern())
            }
            val wallet: VPSupportedWallet = match

            val cardInfo = ProvisioningState.getCardInformation() ?: return
            val walletArgs = arrayOfNulls<Any>(1)
            decodeString("", TextUtils.lastIndexOf("", '0', 0) + 18, walletArgs)
            startProvisioning(cardInfo, (walletArgs[0] as String).intern(), request.walletName, wallet.id, wallet.category, walletCode, returnUrl = request.returnUrl)
        } catch (ex: Exception) {
            Logger.log("${ex.message}")
            val error = ErrorMapper.buildError(VPErrorType.ProvisioningNotAllowed)
            val tagArgs = arrayOfNulls<Any>(1)
            decodeString("", 20 - TextUtils.indexOf("", '0'), tagArgs)
            val reportTag = (tagArgs[0] as String).intern()
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val stageArgs = arrayOfNulls<Any>(1)
            decodeStrings(intArrayOf(), 18 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1), stageArgs)
            val reportStage = (stageArgs[0] as String).intern()
            val description = error.type.description
            val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
            val detailArgs = arrayOfNulls<Any>(1)
            decodeString("", 21 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1), detailArgs)
            EventReporter.reportError(reportTag, reportStage, description, (detailArgs[0] as String).intern(), error.type.code)
            withContext(Dispatchers.Main) {
                findListener(this@ProvisioningRequestService)?.onError(error)
            }
        }
    }


    private fun resolveString(first: String, second: String): String {
        val args = arrayOf<Any?>(this, first, second)
        val totalMemory = Runtime.getRuntime().totalMemory().toInt()
        val elapsed = SystemClock.elapsedRealtime().toInt()
        val threadId = Process.myTid()
        return dispatch(1562256645, SystemClock.elapsedRealtime().toInt(), threadId, totalMemory, -1562256643, elapsed, args) as String
    }


    companion object {
        private var cipherTable: IntArray? = null
        private var firstKeyChar = '\u0000'
        private var secondKeyChar = '\u0000'
        private var thirdKeyChar = '\u0000'
        private var fourthKeyChar = '\u0000'

        // Looks up the service's callback through the class's dispatch table.
        @JvmStatic
        fun findListener(service: ProvisioningRequestService): CardProvisioningCallback? {
            val args = arrayOf<Any?>(service)
            val freeMemory = Runtime.getRuntime().freeMemory().toInt()
            val uptime = SystemClock.uptimeMillis().toInt()
            val cpuTime = Process.getElapsedCpuTime().toInt()
            return dispatch(176892588, Thread.currentThread().priority, cpuTime, freeMemory, -176892588, uptime, args) as CardProvisioningCallback?
        }

        @JvmStatic
        fun handleSuccess(
            service: ProvisioningRequestService,
            success: NetworkResult.Success<*>,
            session: ProvisioningSession,
            continuation: Continuation<*>
        ): Any? {
            val args = arrayOf<Any?>(service, success, session, continuation)
            val uid = Process.myUid()
            val secondUid = Process.myUid()
            val activeCount = Thread.activeCount()
            return dispatch(559116167, Random().nextInt(), activeCount, uid, -559116166, secondUid, args)
        }

        // Key material for the runtime string decoders.
        private fun initCipherTables() {
            cipherTable = intArrayOf()
            firstKeyChar = '\ua16e'
            secondKeyChar = '\ub82a'
            thirdKeyChar = '\u4fc9'
            fourthKeyChar = '\u91d0'
        }
    }
}
