package com.pelvinex.mobileEnablement.featureModuleCore.pushProvisioning.ui.headless.viewmodel

import com.pelvinex.mobileEnablement.pushProvisioning.api.GoogleEncryptPayloadService
import com.pelvinex.mobileEnablement.pushProvisioning.errors2.CallbackGuard
import com.pelvinex.mobileEnablement.pushProvisioning.listeners.ProvisioningResultListener
import com.pelvinex.mobileEnablement.pushProvisioning.launcher.ActivityProvisioner
import com.pelvinex.mobileEnablement.pushProvisioning.wallet2.WalletService
import com.pelvinex.mobileEnablement.pushProvisioning.wallet.TokenProvisioner
import com.pelvinex.mobileEnablement.pushProvisioningService.model.PushProvisioningModels
import java.nio.ByteBuffer
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher

/**
 * ViewModel for Google Pay push provisioning.
 */
class GooglePayViewModel : BaseProvisioningViewModel() {

    private lateinit var cardInformation: PushProvisioningModels.CardInformation
    private lateinit var provisionConfig: WalletService

    private lateinit var provisioningStarted: AtomicBoolean
    private lateinit var errorLogger: CallbackGuard

    private lateinit var paymentRepository: GoogleEncryptPayloadService
    private lateinit var eventDispatcher: ProvisioningResultListener
    private lateinit var dispatcher: CoroutineDispatcher
    private var statusMessage: String? = null

    private lateinit var referenceId: String
    private var isBounce: Boolean = false
    private lateinit var provisioner: ActivityProvisioner
    private var activatePendingToken = false
    private var accountId: String? = null

    private var tokenCreated = false
    private var provisioningFlag = false

    private lateinit var encryptionService: TokenProvisioner

    companion object {
        private lateinit var encodedChars: CharArray
        private var stepIndex: Int = 0
        private var stepSeed: Int = 1
        private var cursor: Int = 1
        private var correlationId: Long = 0
        private var lastStateCounter: Int = 0

        private fun initCompanion() {
            val encodedData = "".toByteArray(charset("ISO-8859-1"))
            val byteBuffer = ByteBuffer.wrap(encodedData)
            val charBuffer = byteBuffer.asCharBuffer()
            val charData = CharArray(1587)
            charBuffer.get(charData, 0, 1587)
            encodedChars = charData
            correlationId = -1529516483050859835L
        }

        init {
            initCompanion()
        }
    }
}
