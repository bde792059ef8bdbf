/*
 * Tests the TLCM interface's input checks. The core is configured against an address the tests
 * never expect to reach, and each test sends a request the interface must refuse, catching the
 * failure through its listener. The first test waits on a future while pumping Robolectric's main
 * looper, because the answer is delivered there. The second reads a variable straight after the
 * call.
 */
package com.pelvinex.mobileEnablement.tlcmFeature

import android.os.Looper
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class TlcmTest {
    /**
     * This runs before each test, so the interfaces the factory creates below find a configured
     * core.
     */
    @Before
    fun configureCore() = VisaInAppCoreInterfaceFactory.configure(
        RuntimeEnvironment.getApplication(),
        VisaInAppConfig(VisaInAppEnvironment.Sandbox, "host-app", mapOf("env" to ExampleHost.hostEnvironment("http://127.0.0.1:9/")))
    )

    // A token-details request without an encrypted payload is refused through the listener, on the main thread
    // as its other answers are.
    @Test
    fun listTokenDetailsRefusesEmptyPayload() {
        // The pair records the error and whether the listener ran on the main looper. Completing a
        // future lets the test wait for an answer that may come from another thread.
        val failure = CompletableFuture<Pair<VTLError, Boolean>>()
        VisaTLCMInterfaceFactory.createTLCMInterface().listTokenDetails(VTLListTokenDetailsRequest("", null), object : VTLTokenDetailsListener {
            override fun listTokenDetailsSuccess(vtlcmi: VisaTLCMInterface, response: VTLTokenDetailsResponse) {}
            override fun listTokenDetailsFailure(vtlcmi: VisaTLCMInterface, error: VTLError) { failure.complete(error to (Looper.myLooper() == Looper.getMainLooper())) }
        })
        val (error, onMain) = awaitOnMain(failure)
        assertEquals(VTLErrorType.EmptyEncryptedPayload, error.errorType)
        assertTrue(onMain)
    }

    // An operation reason that does not belong to the operation type is refused.
    @Test
    fun updateTokenStatusRefusesMismatchedReason() {
        // No looper is run before the assert, so the refusal has to reach the listener before
        // updateTokenStatus returns, or refused is still null.
        var refused: VTLError? = null
        VisaTLCMInterfaceFactory.createTLCMInterface().updateTokenStatus(VTLUpdateTokenStatusRequest("trid", "tref", 2, 21, "payload"), object : VTLUpdateTokenStatusListener {
            override fun updateTokenStatusSuccess(vtlcmi: VisaTLCMInterface) {}
            override fun updateTokenStatusFailure(vtlcmi: VisaTLCMInterface, error: VTLError) { refused = error }
        })
        assertEquals(VTLErrorType.InvalidOperationInput, refused?.errorType)
    }

    // Runs the main looper while the answer is outstanding: the listener may be called there.
    private fun <T> awaitOnMain(answer: CompletableFuture<T>): T {
        // There are up to 50 rounds of a 100 ms sleep plus a main-looper idle, about five seconds
        // in all. Once the future is done, the remaining rounds do nothing.
        repeat(50) { if (!answer.isDone) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() } }
        // With a zero timeout, get throws TimeoutException at once if no answer came within those
        // rounds, instead of blocking the test.
        return answer.get(0, TimeUnit.SECONDS)
    }
}
