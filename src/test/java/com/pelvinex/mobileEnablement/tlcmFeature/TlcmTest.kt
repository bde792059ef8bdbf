package com.pelvinex.mobileEnablement.tlcmFeature

import com.pelvinex.example.ExampleHost
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppConfig
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppCoreInterfaceFactory
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppEnvironment
import com.pelvinex.mobileEnablement.tlcmFeature.model.VTLError
import com.pelvinex.mobileEnablement.tlcmFeature.model.VTLErrorType
import com.pelvinex.mobileEnablement.tlcmFeature.model.VTLListTokenDetailsRequest
import com.pelvinex.mobileEnablement.tlcmFeature.model.VTLTokenDetailsResponse
import com.pelvinex.mobileEnablement.tlcmFeature.model.VTLUpdateTokenStatusRequest
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TlcmTest {
    @Before
    fun configureCore() = VisaInAppCoreInterfaceFactory.configure(
        RuntimeEnvironment.getApplication(),
        VisaInAppConfig(VisaInAppEnvironment.Sandbox, "host-app", mapOf("env" to ExampleHost.hostEnvironment("http://127.0.0.1:9/")))
    )

    // A token-details request without an encrypted payload is refused through the listener.
    @Test
    fun listTokenDetailsRefusesEmptyPayload() {
        val failure = CompletableFuture<VTLError>()
        VisaTLCMInterfaceFactory.createTLCMInterface().listTokenDetails(VTLListTokenDetailsRequest("", null), object : VTLTokenDetailsListener {
            override fun listTokenDetailsSuccess(vtlcmi: VisaTLCMInterface, response: VTLTokenDetailsResponse) {}
            override fun listTokenDetailsFailure(vtlcmi: VisaTLCMInterface, error: VTLError) { failure.complete(error) }
        })
        assertEquals(VTLErrorType.EmptyEncryptedPayload, failure.get(5, TimeUnit.SECONDS).errorType)
    }

    // An operation reason that does not belong to the operation type is refused.
    @Test
    fun updateTokenStatusRefusesMismatchedReason() {
        var refused: VTLError? = null
        VisaTLCMInterfaceFactory.createTLCMInterface().updateTokenStatus(VTLUpdateTokenStatusRequest("trid", "tref", 2, 21, "payload"), object : VTLUpdateTokenStatusListener {
            override fun updateTokenStatusSuccess(vtlcmi: VisaTLCMInterface) {}
            override fun updateTokenStatusFailure(vtlcmi: VisaTLCMInterface, error: VTLError) { refused = error }
        })
        assertEquals(VTLErrorType.InvalidOperationInput, refused?.errorType)
    }
}
