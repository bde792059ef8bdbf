/*
 * Runs one in-app session as a process-wide singleton. initialize holds a mutex while it loads
 * configuration, resets token tracking and stops any running expiry job. It then builds the
 * provisioning and device-management orchestrators, whose listeners wrap the caller's listener,
 * and waits for the provisioning result. Expiry tracking is a coroutine job that startRefresh
 * launches on Dispatchers.IO and stopSession cancels. The renewal and background timestamps and
 * the inBackground and sessionValid flags are shared state read by isRenewRequired and
 * isInForegroundTooLong. Log texts, a storage key and two comparison strings are built at run time
 * by decodeTable and decodeShifted, which use the cipher fields and methods fetched through
 * MethodCache.
 */
package com.pelvinex.mobileEnablement.module.inAppCore

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.guard.runtime.CipherState
import com.guard.runtime.ShiftState
import com.guard.runtime.reflect.MethodCache
import com.pelvinex.integrity.factory.IntegrityClientFactory
import com.pelvinex.integrity.model.PlayIntegrityRequestConfig
import com.pelvinex.mobileEnablement.cryptoClient.CryptoClientProvider
import com.pelvinex.mobileEnablement.dms.DmsListener
import com.pelvinex.mobileEnablement.dms.DmsOrchestrator
import com.pelvinex.mobileEnablement.dms.DmsOrchestratorFactory
import com.pelvinex.mobileEnablement.dms.security.DefaultCryptoClient
import com.pelvinex.mobileEnablement.inAppCore.VICErrorType
import com.pelvinex.mobileEnablement.inAppCore.VICInitResponse
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppCoreInterface
import com.pelvinex.mobileEnablement.inAppCore.VisaInAppCoreListener
import com.pelvinex.mobileEnablement.module.inAppCore.device.DeviceInfo
import com.pelvinex.mobileEnablement.module.inAppCore.errors.ErrorFactory
import com.pelvinex.mobileEnablement.module.inAppCore.util.InstantAppChecker
import com.pelvinex.mobileEnablement.authorization2.AuthorizationHandler
import com.pelvinex.mobileEnablement.listeners.NetworkListener
import com.pelvinex.mobileEnablement.listeners.model.AuthRequest
import com.pelvinex.mobileFoundation.dataProvider.Logger
import com.pelvinex.mobileFoundation.storage.StorageProvider
import com.pelvinex.mobileFoundation.storage.preferences.EncryptedStorage
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeout
import java.lang.reflect.Method
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Properties declared above the init block get their initializers first, then init overwrites the
 * cipher fields, so every decode call made later sees the values set by initCipherTables.
 */
internal object InAppSessionManager : TokenExpiryHandler {

    /**
     * Each table entry and the cipherKey and cipherOffset values are XORed with this mask before
     * use. After toInt() only its low 32 bits count, and after toByte() or toShort() only the low
     * 8 or 16.
     */
    private const val TABLE_MASK = -0x7874c58c3b518f88L

    /**
     * Starts as an empty, non-null array, so decodeMethodName adds table entries instead of taking
     * its null-table adjustment.
     */
    private var methodNameTable: ByteArray? = byteArrayOf()
    /**
     * Read by decodeTable, masked with TABLE_MASK, when it computes the start position and the
     * table index.
     */
    private var cipherOffset = 0
    /**
     * Passed with lengthSeed to the length method in decodeTable, and added, masked, to a table
     * entry when the length comes from the table.
     */
    private var cipherKey = 0
    /**
     * Passed as the third argument to the method that produces the first decoded character.
     */
    private var cipherSeed = 0
    /**
     * Set to an empty array by initCipherTables; decodeTable reads it when the length method
     * returns -1 and in the character loop.
     */
    private var cipherTable: ByteArray? = null
    /**
     * No assignment to it appears here, so it stays null; decodeTable reads it only on branches
     * where cipherTable is null.
     */
    private var shortCipherTable: ShortArray? = null
    /**
     * Second argument of the per-character transform in decodeShifted.
     */
    private var shiftKey = 0

    init {
        initCipherTables()
    }

    /**
     * Replaced on every full initialize by setUpProvisioning; registerDevice hands it an
     * AuthRequest when a non-default crypto client is configured.
     */
    internal var provisioningOrchestrator: AuthorizationHandler? = null
    /**
     * initialize calls updateToken(null) on the instance left by the previous run before
     * registerDevice replaces it.
     */
    var dmsOrchestrator: DmsOrchestrator? = null

    /**
     * Must be assigned before createProvisioningOrchestrator reads it; setUpProvisioning keeps
     * that order.
     */
    private lateinit var provisioningListener: NetworkListener
    /**
     * Must be assigned before createDmsOrchestrator reads it; registerDevice sets it first.
     */
    private lateinit var dmsListener: DmsListener
    /**
     * Holds the only expiry job; startRefresh stops the old one before storing the new one, so at
     * most one is tracked.
     */
    private var sessionJob: Job? = null
    /**
     * Set at the start of initialize. isRenewRequired and isInForegroundTooLong read it only once
     * inBackground is true, and that happens only after an initialize has already assigned it.
     */
    internal lateinit var sessionConfig: DeviceInfo
    /**
     * initialize is the only place that assigns it, always to true and only after the provisioning
     * wait succeeds. Until then both expiry checks return false.
     */
    private var inBackground = false
    /**
     * Starts true; markSessionValid and invalidateSession flip it, and decodeSessionConfig returns
     * it.
     */
    private var sessionValid: Boolean = true
    /**
     * Reset by invalidateSession. isInForegroundTooLong measures the time elapsed since this
     * value.
     */
    private var backgroundTimestamp: Long = System.currentTimeMillis()
    /**
     * Written through dispatch for ids summing to 1; isRenewRequired measures the time elapsed
     * since this value.
     */
    internal var renewTimestamp: Long = System.currentTimeMillis()

    /**
     * Only initialize takes this lock, so concurrent initialize calls run one after another; the
     * other methods read and write state without it.
     */
    private val mutex = Mutex()

    /**
     * Suspends until provisioning reports a result or the read timeout passes. A timeout throws
     * out of this call, withLock releases the mutex, and inBackground keeps its old value.
     */
    suspend fun initialize(viaci: VisaInAppCoreInterface, deviceInfo: DeviceInfo, listener: VisaInAppCoreListener) {
        mutex.withLock {
            sessionConfig = deviceInfo
            // Holds isRenewRequired: true only when a previous initialize finished and the last
            // renewal is still inside the expiry window.
            val isSessionValid = isRenewRequired()
            Logger.log("initialize isSessionValid $isSessionValid")
            // With a known instance id and a fresh renewal, success is reported at once. Setup
            // stops here only if an expiry job is still running; otherwise it continues and
            // rebuilds everything.
            if (AppConfig.instanceId().isNotEmpty() && isSessionValid) {
                listener.initializationSuccess(viaci, VICInitResponse(AppConfig.instanceId()))
                if (hasActiveJob()) {
                    return
                }
            }

            // Loaded before the timeout, orchestrators and tracking flag below read it.
            AppConfig.loadConfiguration()

            // Failures while clearing the token are only logged, so a broken previous orchestrator
            // cannot stop re-initialization.
            if (!AppConfig.isTokenTrackingDisabled()) {
                try {
                    dmsOrchestrator?.updateToken(null)
                } catch (e: Exception) {
                    Logger.log("Error while updating token: ${e.message}")
                }
            }

            // Cancels the old expiry job so it cannot act on the session being rebuilt.
            stopSession()
            // Completed by DeviceAuthCallback, which receives it together with the caller's
            // listener.
            val deferred = CompletableDeferred<Boolean>()
            // Must run before registerDevice, because that call may use provisioningOrchestrator
            // straight away.
            setUpProvisioning(viaci, listener, deferred)
            registerDevice(viaci, listener)

            // Waits until the provisioning listener reports a result
            withTimeout(AppConfig.httpConfiguration().readTimeoutInSec * 1000L) {
                // Example: readTimeoutInSec = 30 gives a 30000 ms limit; if it passes first,
                // withTimeout throws TimeoutCancellationException.
                deferred.await()
            }

            // Marks that a full setup has completed, which enables both expiry-window checks.
            inBackground = true
            Logger.log(
                decodeTable(
                    (TextUtils.indexOf("", '0', 0, 0) + 93).toByte(),
                    TextUtils.indexOf("", '0') - 111,
                    View.getDefaultSize(0, 0).toShort(),
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16) + 1859776497,
                    -1765734969 - (KeyEvent.getMaxKeyCode() shr 16)
                ).intern()
            )
        }
    }

    /**
     * Takes one of two paths. A non-default crypto client gets an authorization request through
     * the provisioning orchestrator and skips device registration. The default client gets a
     * config check, an integrity check and then the registered-device call.
     */
    private suspend fun registerDevice(viaci: VisaInAppCoreInterface, listener: VisaInAppCoreListener) {
        // Wraps the caller's listener so device-management callbacks reach it.
        dmsListener = InAppCoreListenerAdapter(listener, viaci)
        dmsOrchestrator = createDmsOrchestrator()
        if (!isCryptoClientDefault()) {
            Logger.log(
                decodeShifted(
                    Color.argb(0, 0, 0, 0) + 17,
                    (ViewConfiguration.getTapTimeout() shr 16) + 88,
                    (Process.myPid() shr 22) + 21,
                    "",
                    true
                ).intern()
            )
            // The token from the session config becomes the account field of the request.
            val accountId = sessionConfig.getToken()
            // The second request field is a string built at run time, not taken from the config.
            val requestValue = decodeShifted(
                6 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                124 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                7 - (ViewConfiguration.getPressedStateDuration() shr 16),
                "",
                false
            ).intern()
            // Package name read through the application context, used as the third request field.
            val fingerprint = sessionConfig.getPackageName(ApplicationContextProvider.context)
            val request = AuthRequest(accountId, requestValue, fingerprint)
            // Nothing is sent if the orchestrator is null.
            provisioningOrchestrator?.onSuccess(request)
            return
        }

        // These values only feed the decodeTable arguments below.
        val minVolume = AudioTrack.getMinVolume()
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        val maxVolume = AudioTrack.getMaxVolume()
        Logger.log(
            decodeTable(
                (TextUtils.indexOf("", "", 0) + 100).toByte(),
                -112 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                packedPositionForGroup.compareTo(0L).toShort(),
                1859776557 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                View.resolveSize(0, 0) - 1765735028
            ).intern()
        )

        // An invalid config stops registration after a log line, without calling either listener
        // method.
        if (!sessionConfig.isValid()) {
            Logger.log("registerDevice request to DMS ${AppConfig.inAppConfig()}")
            return
        }

        // Suspends until checkPlayIntegrity's continuation is resumed.
        val result = checkPlayIntegrity()
        // A failed check goes to the caller as PlayIntegrityCheckFailed, wrapping the reported
        // error, and no registration follows.
        if (result is IntegrityResult.Failure) {
            listener.initializationFailure(
                viaci,
                ErrorFactory.createError(VICErrorType.PlayIntegrityCheckFailed, result.error)
            )
        } else if (result is IntegrityResult.Success) {
            // Copied to a local val so the null check smart-casts; with no orchestrator the
            // success branch does nothing.
            val orchestrator = dmsOrchestrator
            if (orchestrator != null) {
                // Each !! throws NullPointerException if the config lacks that value.
                orchestrator.deviceAlreadyRegistered(
                    sessionConfig.getSessionId()!!,
                    sessionConfig.getDeviceId()!!,
                    sessionConfig.getManufacturer()!!,
                    sessionConfig.getDeviceModel()!!,
                    authenticateDeviceWithoutRenewal = false
                )
            }
        }

        // Reached after both integrity outcomes, but not after the early returns above.
        Logger.log(
            decodeShifted(
                ViewConfiguration.getGlobalActionKeyTimeout().compareTo(0L) + 16,
                116 - Color.blue(0),
                Color.blue(0) + 53,
                "",
                false
            ).intern()
        )
    }

    /**
     * The listener must be set before the orchestrator is built, since the factory reads it.
     */
    private fun setUpProvisioning(
        viaci: VisaInAppCoreInterface,
        listener: VisaInAppCoreListener,
        deferred: CompletableDeferred<Boolean>
    ) {
        provisioningListener = DeviceAuthCallback(listener, viaci, deferred)
        provisioningOrchestrator = createProvisioningOrchestrator()
    }

    /**
     * Resolves Success without a network call in four cases: the context path matches a built
     * string, the environment name contains another built string (ignoring case), the app runs as
     * an instant app, or storageCheck finds a recent check. Otherwise an integrity client does the
     * check and resumes through TimestampSaveContinuation.
     */
    private suspend fun checkPlayIntegrity(): IntegrityResult = suspendCoroutine { continuation ->
        val contextPath = AppConfig.environmentConfiguration().contextPath
        // Exact, case-sensitive comparison with a string built by decodeTable.
        if (contextPath == decodeTable(
                (TextUtils.indexOf("", '0', 0, 0) - 57).toByte(),
                -112 - ((Process.getThreadPriority(0) + 20) shr 6),
                (ViewConfiguration.getDoubleTapTimeout() shr 16).toShort(),
                TextUtils.indexOf("", "", 0, 0) + 1859776580,
                View.MeasureSpec.makeMeasureSpec(0, 0) - 1765734970
            ).intern()
        ) {
            continuation.resume(IntegrityResult.Success)
            return@suspendCoroutine
        }

        val environment = AppConfig.inAppConfig().environment.name
        val maxVolume = AudioTrack.getMaxVolume()
        // Substring match with ignoreCase, so any environment name that contains the built text
        // passes.
        if (environment.contains(
                decodeTable(
                    (KeyEvent.keyCodeFromString("") - 1).toByte(),
                    -112 - View.getDefaultSize(0, 0),
                    (-1 - ImageFormat.getBitsPerPixel(0)).toShort(),
                    1859776597 - TextUtils.getCapsMode("", 0, 0),
                    -1765734962 + (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)
                ).intern(),
                ignoreCase = true
            )
        ) {
            continuation.resume(IntegrityResult.Success)
            return@suspendCoroutine
        }

        // Instant apps resolve Success at once.
        if (InstantAppChecker.isRunningAsInstantApp(ApplicationContextProvider.context)) {
            continuation.resume(IntegrityResult.Success)
            return@suspendCoroutine
        }

        // The cast throws ClassCastException if the secure storage is not an EncryptedStorage.
        val storage = StorageProvider.getSecureStorage(ApplicationContextProvider.context) as EncryptedStorage
        // storageCheck returns false when no check is recorded or the last one is 12 hours old or
        // more.
        if (!storageCheck(storage)) {
            // Receives the integrity outcome and resumes this coroutine; it also holds the
            // storage.
            val callback = TimestampSaveContinuation(continuation, storage)
            val clientId = sessionConfig.getSessionId()
            // Callbacks are delivered on Dispatchers.Main.
            val client = IntegrityClientFactory.createIntegrityClient(
                ApplicationContextProvider.context,
                AppConfig.environmentConfiguration(),
                AppConfig.httpConfiguration(),
                callback,
                Dispatchers.Main
            )
            // A request is sent only when the config has a session id; it is used as the request's
            // client id.
            if (clientId != null) {
                val externalAppId = AppConfig.environmentConfiguration().externalAppId
                val packageName = ApplicationContextProvider.context.packageName
                // Built from the environment's external app id, the session id and the application
                // package name.
                client.onResult(PlayIntegrityRequestConfig(externalAppId, clientId, packageName))
            }
        } else {
            Logger.log(
                decodeShifted(
                    41 - ExpandableListView.getPackedPositionGroup(0L),
                    116 - (ViewConfiguration.getPressedStateDuration() shr 16),
                    View.MeasureSpec.getMode(0) + 45,
                    "",
                    true
                ).intern()
            )
            // A check recorded within the last 12 hours counts as passed.
            continuation.resume(IntegrityResult.Success)
        }
    }

    /**
     * Reads AppConfig at call time, so it reflects the configuration loaded in initialize.
     */
    private fun createDmsOrchestrator(): DmsOrchestrator {
        return DmsOrchestratorFactory.createDmsOrchestrator(
            AppConfig.environmentConfiguration(),
            AppConfig.httpConfiguration(),
            dmsListener
        )
    }

    /**
     * Same as createDmsOrchestrator, but wired to provisioningListener.
     */
    private fun createProvisioningOrchestrator(): AuthorizationHandler {
        return AuthorizationHandler(
            AppConfig.environmentConfiguration(),
            AppConfig.httpConfiguration(),
            provisioningListener
        )
    }

    /**
     * Returns true both for a DefaultCryptoClient and when the provider throws, so any provider
     * error sends registerDevice down the registration path.
     */
    fun isCryptoClientDefault(): Boolean {
        var isDefault = true
        try {
            isDefault = CryptoClientProvider.getCryptoClient() is DefaultCryptoClient
        } catch (e: Exception) {
            // keeps the default answer when no crypto client is available
        }
        return isDefault
    }

    /** Returns true when the last integrity check stored in [storage] is less than 12 hours old. */
    private fun storageCheck(storage: EncryptedStorage): Boolean {
        // Captured once so the log line and the difference use the same instant.
        val currentTimeMillis = System.currentTimeMillis()
        val minVolume = AudioTrack.getMinVolume()
        // Storage key built at run time by decodeShifted.
        val key = decodeShifted(
            (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) + 33,
            ImageFormat.getBitsPerPixel(0) + 103,
            TextUtils.getOffsetBefore("", 0) + 34,
            "",
            false
        ).intern()
        // A missing entry reads as 0, so the difference is hours since the epoch and the check
        // fails.
        val lastCheckedTime = storage.getLong(key) ?: 0L
        // toHours truncates: 11 h 59 m gives 11 and passes, exactly 12 h gives 12 and fails. A
        // stored time in the future gives a negative difference and passes.
        val difference = TimeUnit.MILLISECONDS.toHours(currentTimeMillis - lastCheckedTime)

        Logger.log("currentTimeMillis: $currentTimeMillis, lastCheckedTime: $lastCheckedTime, difference: $difference")

        return difference < 12L
    }

    /**
     * Does nothing when token tracking is disabled; otherwise it replaces any running job with a
     * RefreshTokenTask timer.
     */
    fun updateExpiry(timestamp: Long) {
        if (!AppConfig.isTokenTrackingDisabled()) {
            startRefresh(timestamp, RefreshTokenTask())
        }
    }

    /**
     * Stops the current job, then launches a new timer with the given callback.
     */
    override fun startRefresh(timestamp: Long, callback: InAppCoreLifecycle) {
        val maxVolume = AudioTrack.getMaxVolume()
        val length = PointF.length(0.0f, 0.0f)
        Logger.log(
            decodeTable(
                ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) - 61).toByte(),
                (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1) - 112,
                (ViewConfiguration.getMaximumDrawingCacheSize() shr 24).toShort(),
                1859776604 - View.resolveSize(0, 0),
                TextUtils.lastIndexOf("", '0', 0, 0) - 1765734954
            ).intern()
        )
        stopSession()
        // A fresh CoroutineScope is created on each call; the job is tied to no lifecycle and ends
        // only by finishing or through stopSession.
        sessionJob = CoroutineScope(Dispatchers.IO).launch { TokenExpiryJob(timestamp, callback).runTimer(this) }
    }

    /**
     * Cancels only an active job; the finished or cancelled Job object stays in sessionJob.
     */
    override fun stopSession() {
        Logger.log(
            decodeTable(
                ((KeyEvent.getMaxKeyCode() shr 16) - 76).toByte(),
                -112 - KeyEvent.getDeadChar(0, 0),
                View.MeasureSpec.getMode(0).toShort(),
                1859776621 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
                MotionEvent.axisFromString("") - 1765734954
            ).intern()
        )
        if (hasActiveJob()) {
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val minVolume = AudioTrack.getMinVolume()
            val uptimeMillis = SystemClock.uptimeMillis()
            Logger.log(
                decodeTable(
                    (-87 - elapsedRealtimeNanos.compareTo(0L)).toByte(),
                    (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1) - 112,
                    (ViewConfiguration.getWindowTouchSlop() shr 8).toShort(),
                    ((Process.getThreadPriority(0) + 20) shr 6) + 1859776637,
                    -1765735002 - uptimeMillis.compareTo(0L)
                ).intern()
            )
            // Cancellation is cooperative: the timer stops at its next suspension point.
            sessionJob?.cancel()
        }
    }

    /**
     * False when no job was ever launched, and also when the last one finished or was cancelled.
     */
    override fun hasActiveJob(): Boolean {
        Logger.log(
            decodeTable(
                ((ViewConfiguration.getFadingEdgeLength() shr 16) + 15).toByte(),
                TextUtils.lastIndexOf("", '0') - 111,
                (TextUtils.indexOf("", '0', 0) + 1).toShort(),
                1859776672 - (ViewConfiguration.getFadingEdgeLength() shr 16),
                -1765734965 + Color.red(0)
            ).intern()
        )
        return sessionJob?.let {
            Logger.log("A job exists for tracking expiry token : ${it.isActive}")
            it.isActive
        } ?: false
    }

    /**
     * Returns the sessionValid flag: true at start and after markSessionValid, false after
     * invalidateSession.
     */
    fun decodeSessionConfig() = sessionValid

    /**
     * Member access by id, as the listeners call it: ids summing to 0 read [sessionConfig] (null while it is
     * not set), ids summing to 1 set [renewTimestamp] from args[0].
     */
    internal fun dispatch(thread: Int, memory: Int, args: Array<Any?>, id: Int, count: Int, mask: Int, pid: Int): Any? =
        when (id + mask) {
            // Example: id = 3 with mask = -3 reads the config; before initialize it returns null
            // instead of throwing.
            0 -> if (::sessionConfig.isInitialized) sessionConfig else null
            1 -> {
                // Example: id = 3 with mask = -2 writes; args[0] must be a Long, otherwise the
                // cast throws ClassCastException.
                renewTimestamp = args[0] as Long
                null
            }
            else -> null
        }

    fun markSessionValid() {
        sessionValid = true
    }

    /**
     * Records the moment of invalidation so isInForegroundTooLong can measure from it.
     */
    fun invalidateSession() {
        sessionValid = false
        backgroundTimestamp = System.currentTimeMillis()
    }

    /**
     * True while the time since backgroundTimestamp is at or below getExpiryTime(). Example: limit
     * 300000 ms, elapsed 200000 gives true, elapsed 400000 gives false. Always false before the
     * first completed initialize.
     */
    fun isInForegroundTooLong(): Boolean {
        if (!inBackground) return false
        Logger.log("appInBackgroundTimestamp = $backgroundTimestamp, system time = ${System.currentTimeMillis()}, " +
                "sessionInForeground = ${System.currentTimeMillis() - backgroundTimestamp} , sessionThreshold = ${sessionConfig.getExpiryTime()}")
        val stillValid = (System.currentTimeMillis() - backgroundTimestamp) <= sessionConfig.getExpiryTime()
        if (stillValid) {
            Logger.log(
                decodeShifted(
                    9 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    126 - View.combineMeasuredStates(0, 0),
                    (ViewConfiguration.getPressedStateDuration() shr 16) + 22,
                    "",
                    false
                ).intern()
            )
            return true
        } else {
            val maxVolume = AudioTrack.getMaxVolume()
            Logger.log(
                decodeTable(
                    (-2 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1)).toByte(),
                    (Process.myTid() shr 22) - 112,
                    (ViewConfiguration.getMinimumFlingVelocity() shr 16).toShort(),
                    1859776687 + (ViewConfiguration.getWindowTouchSlop() shr 8),
                    -1765734993 - TextUtils.lastIndexOf("", '0', 0, 0)
                ).intern()
            )
            return false
        }
    }

    /**
     * True while the time since renewTimestamp is at or below getExpiryTime(), which lets
     * initialize reuse the session. Example: limit 300000 ms, renewed 299999 ms ago gives true,
     * 300001 ms ago gives false.
     */
    fun isRenewRequired(): Boolean {
        if (!inBackground) return false
        Logger.log("renewAccessTokenSuccessTimestamp = $renewTimestamp, system time = ${System.currentTimeMillis()}, " +
                "sessionUntilNow = ${System.currentTimeMillis() - renewTimestamp} , sessionThreshold = ${sessionConfig.getExpiryTime()}")
        if ((System.currentTimeMillis() - renewTimestamp) <= sessionConfig.getExpiryTime()) {
            val length = PointF.length(0.0f, 0.0f)
            Logger.log(
                decodeShifted(
                    6 - (ViewConfiguration.getScrollBarSize() shr 8),
                    (ViewConfiguration.getMaximumDrawingCacheSize() shr 24) + 127,
                    12 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1),
                    "",
                    true
                ).intern()
            )
            return true
        }
        Logger.log(
            decodeShifted(
                17 - View.resolveSize(0, 0),
                118 - (ViewConfiguration.getEdgeSlop() shr 16),
                18 - Color.green(0),
                "",
                true
            ).intern()
        )
        return false
    }

    private fun initCipherTables() {
        // Fixed values; decodeTable masks cipherOffset and cipherKey with TABLE_MASK before it
        // uses them.
        cipherOffset = 1435000951
        cipherKey = -995201001
        cipherSeed = -1383036186
        cipherTable = byteArrayOf()
        shiftKey = -1547488998
    }

    /** Decodes an obfuscated string from the cipher tables. */
    private fun decodeTable(key: Byte, lengthSeed: Int, shift: Short, start: Int, seed: Int): String {
        // Carries position, count and the previous and current characters through the decoding
        // loop.
        val state = CipherState()
        val builder = StringBuilder()
        val currentKey = cipherKey
        var length = try {
            // Methods are cached by id, so the load runs only on the first call for that id.
            val method = (MethodCache.get(1226025709) ?: MethodCache.load(
                Color.argb(0, 0, 0, 0) + 16,
                (-1 - TextUtils.indexOf("", '0')).toChar(),
                98 - (ViewConfiguration.getMaximumDrawingCacheSize() shr 24),
                -306935486,
                false,
                "",
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
            )) as Method
            // The returned value is the string length; -1 means read it from the table instead.
            method.invoke(null, lengthSeed, currentKey) as Int
        } catch (e: Throwable) {
            // Rethrows the underlying cause of the reflective call, so callers see the real
            // exception instead of a wrapper.
            throw e.cause ?: e
        }

        // Remembered, because it adds one to the start position below.
        val usesTable = length == -1
        if (usesTable) {
            var table = cipherTable
            if (table != null) {
                val decoded = ByteArray(table.size)
                for (index in table.indices) {
                    val value = table[index]
                    decoded[index] = try {
                        val method = (MethodCache.get(-642999366) ?: MethodCache.load(
                            TextUtils.indexOf("", "", 0, 0) + 19,
                            (23749 - (ViewConfiguration.getTapTimeout() shr 16)).toChar(),
                            311 - ExpandableListView.getPackedPositionType(0L),
                            2097920021,
                            false,
                            decodeMethodName(43, -1, 0),
                            arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
                        )) as Method
                        method.invoke(null, value.toInt()) as Byte
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                table = decoded
            }
            // The length comes from the cipherTable field, indexed by the method's result, plus
            // the masked cipherKey, narrowed to a byte.
            length = if (table != null) {
                val rawTable = cipherTable
                val currentOffset = cipherOffset
                val index = try {
                    val method = (MethodCache.get(1226025709) ?: MethodCache.load(
                        (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 16,
                        (TextUtils.indexOf("", '0', 0, 0) + 1).toChar(),
                        KeyEvent.getModifierMetaStateMask().toByte() + 99,
                        -306935486,
                        false,
                        "",
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )) as Method
                    method.invoke(null, start, currentOffset) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                ((rawTable!![index].toLong() xor TABLE_MASK).toInt().toByte() +
                        (cipherKey.toLong() xor TABLE_MASK).toInt()).toByte().toInt()
            } else {
                ((shortCipherTable!![start + (cipherOffset.toLong() xor TABLE_MASK).toInt()].toLong() xor TABLE_MASK)
                    .toInt().toShort() + (cipherKey.toLong() xor TABLE_MASK).toInt()).toShort().toInt()
            }
        }

        // A length of zero or less returns an empty string.
        if (length > 0) {
            // Start of the backward walk through the table, shifted by the masked offset and by
            // one more on the table-length path.
            state.position = start + length - 2 + (cipherOffset.toLong() xor TABLE_MASK).toInt() + (if (usesTable) 1 else 0)
            val currentSeed = cipherSeed
            val result = try {
                val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
                val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                val method = (MethodCache.get(-1577635943) ?: MethodCache.load(
                    currentThreadTimeMillis.compareTo(-1L) + 17,
                    (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1).toChar(),
                    ImageFormat.getBitsPerPixel(0) + 612,
                    89132086,
                    false,
                    decodeMethodName(42, -1, 0),
                    arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Any::class.java)
                )) as Method
                // Given the state, seed, cipherSeed and builder; it must set state.current and
                // return the builder.
                method.invoke(null, state, seed, currentSeed, builder)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            (result as StringBuilder).append(state.current)
            state.previous = state.current

            var table = cipherTable
            if (table != null) {
                val decoded = ByteArray(table.size)
                for (index in table.indices) {
                    decoded[index] = (table[index].toLong() xor TABLE_MASK).toInt().toByte()
                }
                table = decoded
            }
            val hasTable = table != null

            // Counts from 1 because one character is already out; a length of 3 adds two more.
            state.count = 1
            while (state.count < length) {
                if (hasTable) {
                    // Reads the table backwards, moving the position down by one each step.
                    val value = (cipherTable!![state.position--].toLong() xor TABLE_MASK).toInt().toByte()
                    // Each character is the previous character's code plus ((table value + shift)
                    // as a byte, XOR key), so every character depends on the one before it.
                    state.current = (state.previous.code + ((value + shift).toByte().toInt() xor key.toInt())).toChar()
                } else {
                    val value = (shortCipherTable!![state.position--].toLong() xor TABLE_MASK).toInt().toShort()
                    state.current = (state.previous.code + ((value + shift).toShort().toInt() xor key.toInt())).toChar()
                }
                builder.append(state.current)
                state.previous = state.current
                state.count++
            }
        }
        return builder.toString()
    }

    /** Decodes an obfuscated string by shifting, rotating and optionally reversing its characters. */
    private fun decodeShifted(rotation: Int, offset: Int, length: Int, encoded: String, reverse: Boolean): String {
        // Read at every index below length, so it must have at least length characters.
        val source = encoded.toCharArray()
        val state = ShiftState()
        var chars = CharArray(length)
        state.index = 0
        while (state.index < length) {
            state.source = source[state.index]
            // Each character starts as offset plus the source character's code before the
            // reflective transform.
            chars[state.index] = (offset + state.source.code).toChar()
            val index = state.index
            val current = chars[index]
            chars[index] = try {
                val method = (MethodCache.get(-1174660960) ?: MethodCache.load(
                    (ViewConfiguration.getTouchSlop() shr 8) + 16,
                    (TextUtils.indexOf("", '0') + 1).toChar(),
                    66 - View.MeasureSpec.makeMeasureSpec(0, 0),
                    492518159,
                    false,
                    "",
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                )) as Method
                // Transforms the character code together with shiftKey; the method must return a
                // Char.
                method.invoke(null, current.code, shiftKey) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Nothing else in this loop advances state.index; progress depends on this call, which
            // receives state twice.
            try {
                val method = (MethodCache.get(-1900052008) ?: MethodCache.load(
                    19 - (Process.myTid() shr 22),
                    (14897 - View.MeasureSpec.getSize(0)).toChar(),
                    1317 - Color.red(0),
                    706257527,
                    false,
                    decodeMethodName(0, -1, 0),
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )) as Method
                method.invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Rotates left by rotation, which must not exceed length or arraycopy throws. Example:
        // length 5, rotation 2 turns abcde into cdeab.
        if (rotation > 0) {
            state.shift = rotation
            val copy = CharArray(length)
            System.arraycopy(chars, 0, copy, 0, length)
            System.arraycopy(copy, 0, chars, length - state.shift, state.shift)
            System.arraycopy(copy, state.shift, chars, 0, length - state.shift)
        }

        // Fills reversed from the end of chars; as above, only the reflective call moves
        // state.index forward.
        if (reverse) {
            val reversed = CharArray(length)
            state.index = 0
            while (state.index < length) {
                reversed[state.index] = chars[length - state.index - 1]
                try {
                    val method = (MethodCache.get(-1900052008) ?: MethodCache.load(
                        19 - (Process.myTid() shr 22),
                        (14897 - (ViewConfiguration.getDoubleTapTimeout() shr 16)).toChar(),
                        1316 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L),
                        706257527,
                        false,
                        decodeMethodName(0, -1, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )) as Method
                    method.invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            chars = reversed
        }
        return String(chars)
    }

    /** Builds the name of a reflectively loaded method from the method name table. */
    private fun decodeMethodName(first: Short, second: Short, third: Byte): String {
        val table = methodNameTable
        // Incremented before each read, so the first entry read is at second + 5.
        var index = second + 4
        var value = 115 - first
        val last = third * 2
        val bytes = ByteArray(last + 1)
        var position = 0
        if (table == null) {
            // Without a table the first byte is shifted by last instead.
            value += last
        }
        while (true) {
            bytes[position] = value.toByte()
            index++
            if (position == last) {
                return String(bytes, Charsets.ISO_8859_1)
            }
            position++
            value += table!![index]
        }
    }
}
