package com.pelvinex.mobileenablement.visapaymentpasskey

import app.crypto.DeviceProfiler
import app.crypto.PasskeyException
import com.pelvinex.mobileenablement.modulecore.VPPBaseActivity
import com.pelvinex.mobileenablement.modulecore.NotifyLaunchSuccess
import com.pelvinex.mobileenablement.modulecore.NotifyLaunchCancelled
import com.pelvinex.mobileenablement.modulecore.config.VPPInternalUIConfig
import com.pelvinex.mobileenablement.modulecore.utils.VisaPaymentPasskeyHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// VPPInternalConfig fails to load (its URLs are hidden text): the first use throws
// ExceptionInInitializerError, each later one NoClassDefFoundError, so the tests expect either.
@RunWith(RobolectricTestRunner::class)
class PasskeyTest {
    private val app = RuntimeEnvironment.getApplication()
    private val events = mutableListOf<String>()
    private val passkey = VisaPaymentPasskeyInterfaceFactory.createVisaPaymentPasskeyInterface(object : VisaPaymentPasskeyListener {
        override fun initializationSuccess(visaPaymentPasskeyInterface: VisaPaymentPasskeyInterface, response: VPPInitResponse) { events += "initialized" }
        override fun initializationFailure(visaPaymentPasskeyInterface: VisaPaymentPasskeyInterface, error: VPPError) { events += "not initialized ${error.type}" }
        override fun launchPaymentPasskeySuccess(visaPaymentPasskeyInterface: VisaPaymentPasskeyInterface, response: VPPLaunchResponse) { events += "launched ${response.exitType}" }
        override fun launchPaymentPasskeyFailure(visaPaymentPasskeyInterface: VisaPaymentPasskeyInterface, error: VPPError) { events += "not launched ${error.type}" }
    })

    // The theme is kept for the screen; configure stops where the configuration decodes its URLs.
    @Test
    fun configureKeepsThemeAndStopsAtHiddenUrls() {
        val theme = VPPTheme(VPPPalette("#1A1F71", "#FFFFFF", "#000000"))
        VisaPaymentPasskeyUIConfig.setTheme(theme)
        assertSame(theme, VPPInternalUIConfig.instance?.theme)
        assertThrows(LinkageError::class.java) { VisaPaymentPasskeyCore.configure(VPPConfig(VPPEnvironment.Sandbox, "host-app")) }
    }

    // Initialize opens the passkey screen, whose onCreate stops at the view model's configuration.
    @Test
    fun initializeOpensPasskeyScreen() {
        passkey.initialize(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(VPPBaseActivity::class.java.name, intent.component?.className)
        assertThrows(LinkageError::class.java) { Robolectric.buildActivity(VPPBaseActivity::class.java, intent).setup() }
        assertEquals(emptyList<String>(), events)
    }

    // The launch stops at the view model's configuration, before the empty payload is refused.
    @Test
    fun launchStopsBeforeEmptyPayloadCheck() {
        assertThrows(LinkageError::class.java) { passkey.launchPaymentPasskey(VPPLaunchRequest("", "en_US")) }
        assertEquals(emptyList<String>(), events)
    }

    // Outcomes: a user cancel reaches the host as a launch success, like a confirmed passkey.
    @Test
    fun launchOutcomesReachHostAsSuccessWithExitType() {
        passkey.initialize(app)
        VisaPaymentPasskeyHolder.dispatch(NotifyLaunchCancelled)
        VisaPaymentPasskeyHolder.dispatch(NotifyLaunchSuccess)
        assertEquals(listOf("launched UserCancelled", "launched Success"), events)
    }

    // Enrolment: device profiling that can't start is reported as a device authentication failure.
    @Test
    fun profilingFailureIsDeviceAuthenticationFailure() {
        val failure = assertThrows(PasskeyException::class.java) { runBlocking { DeviceProfiler(app, false).fetchSessionId() } }
        assertEquals(VPPErrorType.DeviceAuthenticationFailed, failure.errorType)
    }
}
