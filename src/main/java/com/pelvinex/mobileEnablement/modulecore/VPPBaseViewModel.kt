/*
 * Backs the passkey SDK screen. The web SDK reports events through the listener callbacks, and
 * this view model turns them into LiveData for the UI (spinner, a URL to open, a close request,
 * status bar lightness) and into one-time success or failure notifications dispatched to the host.
 * Work runs in two phases, initialization and launch, and launchFlowStarted decides which phase an
 * error or close belongs to. After launchPaymentPasskeyUI, a 60-second timer runs until the iframe
 * shows, the user acts or an error arrives; once it fires, uxIframeTimedOut mutes later launch
 * callbacks. The UI must reset urlToOpen and closeSdk through onURLHandled and onCloseHandled
 * after acting on them.
 */
package com.pelvinex.mobileenablement.modulecore

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Color
import android.media.AudioTrack
import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvinex.mobileenablement.modulecore.config.VPPInternalConfig
import com.pelvinex.mobileenablement.modulecore.config.VPPInternalUIConfig
import com.pelvinex.mobileenablement.modulecore.models.ErrorResponse
import com.pelvinex.mobileenablement.modulecore.utils.ErrorUtil
import com.pelvinex.mobileenablement.modulecore.utils.ThemeUtil
import com.pelvinex.mobileenablement.modulecore.utils.VisaPaymentPasskeyHolder
import com.pelvinex.mobileenablement.modulecore.utils.VisaPaymentPasskeyInternalInterface
import com.pelvinex.mobileenablement.modulecore.utils.toJSONString
import com.pelvinex.mobileenablement.visapaymentpasskey.VPPErrorType
import java.lang.reflect.Method
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import app.crypto.DecoderContext
import app.crypto.MethodLookup
import app.crypto.PasskeyException
import app.crypto.PasskeyManager
import app.crypto.QueryParams

/**
 * LiveData updates go through postValue, which works from any thread, and the one-shot guards are
 * atomics.
 */
class VPPBaseViewModel : ViewModel(), VPPWebSDKListener {

    /**
     * Starts true so the spinner shows until hideSpinner runs, which onUXIframeShown triggers.
     */
    private val _isLoading = MutableLiveData(true)
    val isLoading: LiveData<Boolean> = _isLoading

    /**
     * LiveData redelivers its latest value to new observers, so onURLHandled clears it to keep a
     * handled URL from opening again.
     */
    private val _urlToOpen = MutableLiveData<String>()
    val urlToOpen: LiveData<String> = _urlToOpen

    /**
     * Posted true when the session should end (failure, cancel, success or timeout);
     * onCloseHandled resets it to null.
     */
    private val _closeSDK = MutableLiveData<Boolean>()
    val closeSdk: LiveData<Boolean> = _closeSDK

    /**
     * Derived in setTheme from the resolved theme's status bar color.
     */
    private val _isLightBackground = MutableLiveData<Boolean>()
    val isLightBackground: LiveData<Boolean> = _isLightBackground

    internal var b2cIam: PasskeyManager? = null

    /**
     * Null until launchProfilingUrl; each call replaces it, and later completions go to the newest
     * deferred.
     */
    private var profilingDeeplink: CompletableDeferred<Boolean>? = null

    /**
     * When null, openChromeCustomTab uses a decoded default color.
     */
    private var chromeTabToolbarColor: String? = null

    /**
     * Default locale decoded by decodeString at construction; setLocale replaces it and onLoadFAQ
     * appends it to FAQ URLs.
     */
    private var locale:String = run { val out: Array<Any?> = arrayOfNulls<Any>(1); decodeString("", KeyEvent.keyCodeFromString("") + 12373, out); out[0] as String }.intern()

    /**
     * Only the user-cancel init failure in handleUserCanceledScenario uses this id; other errors
     * use correlationId.
     */
    internal var initCorrelationId: String = ""

    /** Nonce received in [onSdkInitialized]; awaited during initialization. */
    private val webNonce = CompletableDeferred<String>()

    /**
     * Holds the pending launch timeout; compareAndSet on it decides whether the timer or a cancel
     * wins.
     */
    private val uxIframeTimeoutJob = AtomicReference<Job?>(null)
    /**
     * Once true, the timeout has already reported failure, so launch callbacks return early.
     */
    private val uxIframeTimedOut = AtomicBoolean(false)
    /**
     * Lets onSdkClosed run its teardown only once.
     */
    private val sessionClosed = AtomicBoolean(false)

    /**
     * Uses the config's override when present, else a random UUID, and publishes it as the current
     * id at construction.
     */
    val correlationId: String = run {
        val current = VPPInternalConfig.getInstanceOrNull()
        val id = current?.correlationIdOverride ?: QueryParams.randomUuid()
        VPPInternalConfig.setCurrentCorrelationId(id)
        id
    }

    /**
     * A plain flag, so repeated calls start the task once; the task runs in viewModelScope and
     * stops when that scope is cancelled.
     */
    fun startInitialization(context: Context) {
        if (initStarted) return
        initStarted = true
        viewModelScope.launch {
            InitializationTask(context, this@VPPBaseViewModel).execute(this)
        }
    }

    /** Emits the initialization success callback once. */
    internal fun emitInitializationSuccess(nonce: String) {
        // getAndSet returns the old value, so a second success or any earlier failure makes this a
        // no-op.
        if (initTerminalStateReached.getAndSet(true)) return
        VisaPaymentPasskeyHolder.dispatch(NotifyInitializationSuccess(nonce))
    }

    /**
     * Unlike emitInitializationSuccess, this also asks the UI to close.
     */
    internal fun failInitialization(type: com.pelvinex.mobileenablement.visapaymentpasskey.VPPErrorType) {
        if (initTerminalStateReached.getAndSet(true)) return
        VisaPaymentPasskeyHolder.dispatch(NotifyInitializationFailureOfType(type, this))
        _closeSDK.postValue(true)
    }

    /** WebView reported a load error. */
    override fun onWebViewLoadFailed(description: String?) {
        val loadError = PasskeyException(VPPErrorType.NetworkFailure)
        // Completing the deferred exceptionally makes awaitWebNonce rethrow this error instead of
        // waiting out its 60 seconds.
        if (!webNonce.isCompleted) {
            webNonce.completeExceptionally(loadError)
        }
        // Before launch, only the nonce wait is failed; initialization reports the error through
        // its own path.
        if (launchFlowStarted.get()) {
            if (uxIframeTimedOut.get()) return
            cancelUXIframeTimeout()
            VisaPaymentPasskeyHolder.dispatch { vppii: VisaPaymentPasskeyInternalInterface ->
                vppii.onLaunchPaymentPasskeyFailure(ErrorUtil.buildVppError(com.pelvinex.mobileenablement.visapaymentpasskey.VPPErrorType.NetworkFailure, correlationId))
            }
            _closeSDK.postValue(true)
        }
    }

     override fun onSdkInitialized(nonce: String) {
        // Only the first nonce counts; later ones are ignored.
        if (!webNonce.isCompleted) {
            webNonce.complete(nonce)
        }
    }

    override fun onUXIframeShown() {
        // After a timeout the iframe appearing changes nothing; otherwise it stops the timer and
        // hides the spinner.
        if (uxIframeTimedOut.get()) return
        cancelUXIframeTimeout()
        hideSpinner()
    }

    override fun onSdkError(sdkError: ErrorResponse) {
        // The same mapped error goes to init failure or launch failure depending on
        // launchFlowStarted.
        val vppError = ErrorUtil.getVppError(sdkError)
        if (!launchFlowStarted.get()) {
            // compareAndSet skips the report after an earlier init outcome, but the SDK still
            // closes.
            if (initTerminalStateReached.compareAndSet(false, true)) {
                VisaPaymentPasskeyHolder.dispatch(NotifyInitializationFailure(vppError))
            }
            _closeSDK.postValue(true)
        } else {
            if (uxIframeTimedOut.get()) return
            cancelUXIframeTimeout()
            VisaPaymentPasskeyHolder.dispatch(NotifyLaunchFailure(vppError))
            _closeSDK.postValue(true)
        }
    }

    override fun onSendAuthUrl(url: String) {
        _urlToOpen.postValue(url)
    }

    override fun hideSpinner() {
        _isLoading.postValue(false)
    }

    override fun onLoadFAQ(url: String) {
        // Appends the current locale, set by setLocale or decoded at construction.
        _urlToOpen.postValue("$url$locale")
    }

    override fun onPasskeyBackButtonClicked() {
        // Back press counts as launch cancellation; it is ignored once the timeout fired.
        if (uxIframeTimedOut.get()) return
        cancelUXIframeTimeout()
        VisaPaymentPasskeyHolder.dispatch(NotifyLaunchCancelled)
        _closeSDK.postValue(true)
    }

    override fun onConfirmPasskey(confirmed: Boolean) {
        if (uxIframeTimedOut.get()) return
        cancelUXIframeTimeout()
        // confirmed=true reports launch success; false reports an API failure.
        VisaPaymentPasskeyHolder.dispatch(if (confirmed) NotifyLaunchSuccess else NotifyLaunchApiFailure(this))
        _closeSDK.postValue(true)
    }

    fun setLocale(locale: String) {
        // Kept locally for FAQ URLs and forwarded to the web SDK.
        this.locale = locale
        VPPWebSDKFacade.setLocale(locale)
    }

    fun setTheme(isDarkMode: Boolean? = null) {
        // Does nothing until a UI config with a theme exists; with isDarkMode null, the system
        // setting decides.
        val theme = VPPInternalUIConfig.instance?.theme ?: return
        val resolvedTheme = resolveThemeForCurrentMode(theme, isDarkMode)
        _isLightBackground.postValue(ThemeUtil.isStatusBarColorLight(resolvedTheme))
        VPPWebSDKFacade.buildQuickTheme(resolvedTheme.toJSONString())
    }

    /** True after the host has called [launchPaymentPasskeyUI]. */
    private var hasLaunchBeenInvoked = false

    /** Waits up to 60 seconds for the web nonce; throws if none arrives in time. */
    internal suspend fun awaitWebNonce(): String {
        // A timeout yields null, which becomes an ApiError; an error completed into webNonce is
        // rethrown by await instead.
        return withTimeoutOrNull(60.seconds) {
            webNonce.await()
        } ?: throw PasskeyException(com.pelvinex.mobileenablement.visapaymentpasskey.VPPErrorType.ApiError)
    }

    /** Guards so only one terminal init callback is emitted (success or failure). */
    private val initTerminalStateReached = AtomicBoolean(false)
    /**
     * Set by launchPaymentPasskeyUI and never reset here; splits callbacks into init-phase and
     * launch-phase handling.
     */
    private val launchFlowStarted = AtomicBoolean(false)
    /**
     * Read in launchPaymentPasskeyUI to decide whether to arm the iframe timeout.
     */
    private var initStarted = false
    /**
     * Passed to the web SDK with the launch and with addPasskey; writable only inside the module.
     */
    var sst: String? = null
        internal set

    fun launchPaymentPasskeyUI(encryptedPayload:String,locale:String) {
        hasLaunchBeenInvoked = true
        // The launch phase is marked before validation, so errors from here on go to the launch
        // callbacks.
        launchFlowStarted.set(true)
        // A blank payload fails at once without reaching the web SDK.
        if (encryptedPayload.isBlank()) {
            VisaPaymentPasskeyHolder.dispatch { vppii: VisaPaymentPasskeyInternalInterface ->
                vppii.onLaunchPaymentPasskeyFailure(ErrorUtil.buildVppError(com.pelvinex.mobileenablement.visapaymentpasskey.VPPErrorType.EmptyEncryptedPayloadForPasskey, correlationId))
            }
            _closeSDK.postValue(true)
            return
        }
        setLocale(locale)
        setTheme()
        // The timeout is armed only if initialization was started on this instance.
        if (initStarted) {
            startUXIframeTimeout()
        }
        VPPWebSDKFacade.launchPaymentPasskeyUI(encryptedPayload,sst)
    }

    /**
     * One-shot iframe timeout (60s).
     * If the iframe never becomes visible, notifies the host of the failure and closes the SDK.
     */
    private fun startUXIframeTimeout() {
        val timeoutMs = 60_000L
        // Created lazy so the job is stored in uxIframeTimeoutJob before it can run and compare
        // itself against that reference.
        val job = viewModelScope.launch(start = CoroutineStart.LAZY) {
            delay(timeoutMs.milliseconds)
            // Proceeds only if this job is still the stored one, clearing it atomically; if a
            // cancel or a newer timer took it, this run does nothing.
            if (!uxIframeTimeoutJob.compareAndSet(coroutineContext.job, null)) return@launch
            uxIframeTimedOut.set(true)
            VisaPaymentPasskeyHolder.dispatch { vppii: VisaPaymentPasskeyInternalInterface ->
                vppii.onLaunchPaymentPasskeyFailure(
                    ErrorUtil.buildVppError(
                        com.pelvinex.mobileenablement.visapaymentpasskey.VPPErrorType.NetworkFailure,
                        correlationId
                    )
                )
            }
            _closeSDK.postValue(true)
        }
        // Replacing cancels any earlier timer, so at most one is live.
        uxIframeTimeoutJob.getAndSet(job)?.cancel()
        job.start()
    }

    private fun cancelUXIframeTimeout() {
        // Clearing the reference also makes a running timer's compareAndSet fail.
        uxIframeTimeoutJob.getAndSet(null)?.cancel()
    }
  fun onSdkClosed() {
        if (sessionClosed.getAndSet(true)) return
        cancelUXIframeTimeout()
        // Closing before launch reports InitializationCancelled unless an init outcome was already
        // sent.
        if (!launchFlowStarted.get()) {
            if (initTerminalStateReached.compareAndSet(false, true)) {
                VisaPaymentPasskeyHolder.dispatch(NotifyInitializationFailureOfType(com.pelvinex.mobileenablement.visapaymentpasskey.VPPErrorType.InitializationCancelled, this))
            }
        }
        // Stops the init task and any timer; coroutines launched in the cancelled scope later will
        // not run.
        viewModelScope.cancel()
    }

    /** Call this after you handle [urlToOpen] (e.g. after launching intent or custom tab). */
    fun onURLHandled() {
        // Sets the value directly, so it must be called on the main thread.
        _urlToOpen.value = null
    }

    /** Call this after you handle [closeSdk] (e.g. after calling activity.finish()). */
    fun onCloseHandled() {
        // Sets the value directly, so it must be called on the main thread.
        _closeSDK.value = null
    }

    private fun resolveThemeForCurrentMode(theme: com.pelvinex.mobileenablement.visapaymentpasskey.VPPTheme, isDarkMode: Boolean?): com.pelvinex.mobileenablement.visapaymentpasskey.VPPTheme {
        val colorMode = isDarkMode ?: ThemeUtil.isSystemInDarkTheme()
        // The dark palette is chosen only when dark mode applies and one exists; dark mode without
        // a dark palette falls back to light.
        val activePalette = if (colorMode && theme.darkModePalette != null)
            theme.darkModePalette
        else
            theme.lightModePalette
        return theme.copy(activePalette, activePalette, false)
    }

    /**
     * Holds the key and the routine that turns encoded literals into the locale and custom tab
     * color strings.
     */
    companion object {
        private var decryptKey: Long = 0L

        /**
         * Runs when the companion is first used, so the key is set before decodeString reads it.
         */
        init {
            initDecryptKey()
        }

        private fun initDecryptKey() {
            decryptKey = 833246686114604073L
        }

        /**
         * Works in two passes: each char code goes through a reflectively resolved mixing method
         * with the shared DecoderContext and is xored with a value derived from decryptKey; a
         * second resolved method moves the index; then each long is narrowed to a char. Null input
         * throws at the !! call.
         */
        private fun decodeString(encryptedString: String?, encryptionKey: Int, out: Array<Any?>) {
            val charArray: CharArray = encryptedString!!.toCharArray()
            val decoderContext = DecoderContext()
            decoderContext.key = encryptionKey
            val longArray = LongArray(charArray.size)
            decoderContext.index = 0
            while (decoderContext.index < charArray.size) {
                val num = decoderContext.index
                val code = charArray[decoderContext.index].code
                val mixed: Long
                try {
                    var mixMethod: Any? = MethodLookup.find(906452752)
                    // When find returns null, resolve supplies the method from arguments computed
                    // at runtime.
                    if (mixMethod == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        mixMethod = MethodLookup.resolve(
                            15 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            1 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                            (ViewConfiguration.getKeyRepeatTimeout() shr 16).toChar(), -704386322, false, "",
                            arrayOf<Class<*>>(Integer.TYPE, Any::class.java, Any::class.java)
                        )
                    }
                    // Invoked with a null receiver, the char code and the context twice; the
                    // result must be a Long.
                    mixed = (mixMethod as Method).invoke(null, code, decoderContext, decoderContext) as Long
                } catch (e: Throwable) {
                    // Reflection wraps failures, so the cause is rethrown when present.
                    throw e.cause ?: e
                }
                // The loop relies on the following advance call to move decoderContext.index;
                // without it the loop would not end.
                longArray[num] = mixed xor (decryptKey xor 0x5C8EC15AB8BAF6C2L)
                // advances decoderContext.index
                try {
                    var advanceMethod: Any? = MethodLookup.find(-1561079117)
                    if (advanceMethod == null) {
                        val elapsedRealtime = SystemClock.elapsedRealtime()
                        advanceMethod = MethodLookup.resolve(
                            15 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1),
                            TextUtils.getTrimmedLength(""),
                            (ViewConfiguration.getJumpTapTimeout() shr 16).toChar(), 1123510093, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, decoderContext, decoderContext)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            val charArray3 = CharArray(charArray.size)
            decoderContext.index = 0
            while (decoderContext.index < charArray.size) {
                // toInt().toChar() keeps only the low 16 bits of each value.
                charArray3[decoderContext.index] = longArray[decoderContext.index].toInt().toChar()
                // advances decoderContext.index
                try {
                    var advanceMethod: Any? = MethodLookup.find(-1561079117)
                    if (advanceMethod == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        advanceMethod = MethodLookup.resolve(
                            (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 13,
                            -1 - TextUtils.lastIndexOf("", '0', 0, 0),
                            (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(), 1123510093, false, "",
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (advanceMethod as Method).invoke(null, decoderContext, decoderContext)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // The result is handed back through out[0] rather than a return value.
            out[0] = String(charArray3)
        }
    }

    suspend fun awaitProfilingDeeplink(): Boolean {
        // Returns false when no profiling URL was launched; otherwise suspends until
        // completeProfilingDeeplink or cancelProfilingIfPending completes it.
        val deferred = profilingDeeplink ?: return false
        return deferred.await()
    }

    fun launchProfilingUrl(url: String) {

        // A fresh deferred exists before the URL is posted, so a waiter can find it.
        profilingDeeplink = CompletableDeferred()

        _urlToOpen.postValue(url)
    }

    fun isProfilingPending(): Boolean {

        val deferred = profilingDeeplink ?: return false

        // False both when no deferred exists and when it has already completed.
        return deferred.isCompleted.not()
    }

    fun completeProfilingDeeplink(success: Boolean) {
        // complete ignores calls after the first, so only the first result counts.
        profilingDeeplink?.complete(success)
    }

    fun cancelProfilingIfPending() {
        val deferred = profilingDeeplink ?: return
        // Resolves a pending wait as failure so awaitProfilingDeeplink callers resume.
        if (!deferred.isCompleted) {
            deferred.complete(false)
        }
    }

    fun addPasskey(result: String) {
        VPPWebSDKFacade.addPasskey(result,sst)
    }

    fun openChromeCustomTab(url: String, context: Context) {

        val color =chromeTabToolbarColor ?: run { val out: Array<Any?> = arrayOfNulls<Any>(1); decodeString("", 31859 - Color.blue(0), out); out[0] as String }.intern()

        // parseColor throws IllegalArgumentException on an unparseable color string.
        val colorInt = android.graphics.Color.parseColor(color)

        val colorParams = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(colorInt)
            .build()

        // Shows the page title and hides the share action.
        val customTabsIntent = CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(colorParams)
            .setShowTitle(true)
            .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
            .build()

        customTabsIntent.launchUrl(context, Uri.parse(url))
    }

    fun isClientAppDebuggable(context: Context): Boolean {
        return try {
            val pInfo = context.packageManager.getApplicationInfo(context.packageName, 0)
            // Tests the host app's FLAG_DEBUGGABLE bit; any lookup failure counts as not
            // debuggable.
            0 != pInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE
        } catch (e: Exception) {
            false
        }
    }

    fun handleUserCanceledScenario() {
        // Before launch, reports init cancelled unless an outcome was already sent; after launch,
        // reports launch cancelled unless timed out. Unlike onPasskeyBackButtonClicked, it does
        // not post a close.
        if (!hasLaunchBeenInvoked) {
            if (initTerminalStateReached.getAndSet(true)) return
            VisaPaymentPasskeyHolder.dispatch { vppii: VisaPaymentPasskeyInternalInterface ->
                vppii.onInitializationFailure(ErrorUtil.buildVppError(com.pelvinex.mobileenablement.visapaymentpasskey.VPPErrorType.InitializationCancelled, initCorrelationId))
            }
        } else {
            if (uxIframeTimedOut.get()) return
            cancelUXIframeTimeout()
            VisaPaymentPasskeyHolder.dispatch(NotifyLaunchCancelled)
        }
    }

}
