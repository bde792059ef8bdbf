/*
 * Runs a single device session: startSession saves the configurations and sessionStore, waits for
 * a refresh coroutine on the IO dispatcher, builds the listener and orchestrator, marks the
 * session ready, then waits for a registration task. startSessionWith, stopSession and isJobActive
 * manage one cancellable coroutine held in sessionJob. refreshSessionToken reads the stored
 * token's expiry and clears the orchestrator's token once it has passed. Log text comes from
 * decodeString2, which turns each input character into an output character through helpers looked
 * up by reflection. startSession has to finish before refreshSessionToken can succeed, because
 * that method reads sessionStore and orchestrator.
 */
package com.pelvinex.mobileEnablement.mepAnalytics.session

import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.runtime.strings.DecodeState
import com.runtime.strings.ReflectionRegistry.ReflectionCache
import com.pelvinex.mobileEnablement.cryptoClient.Token
import com.pelvinex.mobileEnablement.dms.DmsListener
import com.pelvinex.mobileEnablement.dms.DmsOrchestrator
import com.pelvinex.mobileEnablement.dms.DmsOrchestratorFactory
import com.pelvinex.mobileEnablement.mepAnalytics.session.tables.EnvironmentProbe
import com.pelvinex.mobileEnablement.service.EnvironmentConfiguration
import com.pelvinex.mobileFoundation.dataProvider.HttpConfiguration
import com.pelvinex.mobileFoundation.dataProvider.Logger
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * As an object, every field below is shared by all callers in the process, and nothing here
 * synchronises access to them apart from the volatile flag.
 */
object DeviceSessionManager : CardSettings {

    /**
     * Stays null until startSession reaches createOrchestrator, so any token refresh attempted
     * before that fails.
     */
    private var orchestrator: DmsOrchestrator? = null
    /**
     * Reading this before startSession assigns it throws UninitializedPropertyAccessException,
     * which refreshSessionToken catches and turns into false.
     */
    private lateinit var sessionStore: EnvironmentProbe
    private lateinit var listener: DmsListener
    /**
     * Holds only the most recently launched job, so any older job can be cancelled only while it
     * is still referenced here.
     */
    private var sessionJob: Job? = null
    /**
     * Volatile makes a write from one thread through setSessionReady visible to isSessionReady on
     * any other thread.
     */
    @Volatile private var sessionReady: Boolean = false

    fun isSessionReady(): Boolean = sessionReady
    @JvmStatic
    fun getOrchestrator(): DmsOrchestrator? = orchestrator
    @JvmStatic
    fun setSessionReady(coroutineActive: Boolean) { sessionReady = coroutineActive }

    suspend fun startSession(
        environmentConfiguration: EnvironmentConfiguration,
        httpConfiguration: HttpConfiguration,
        sessionStore: EnvironmentProbe,
        httpInterceptor: SessionListener
    ) {
        // Has to run first, because createOrchestrator reads the configurations back from
        // SessionDataHolder rather than from these parameters.
        SessionDataHolder.setConfigs(environmentConfiguration, httpConfiguration)
        this.sessionStore = sessionStore
        // withContext suspends until the refresh coroutine returns, so it completes before the
        // listener and orchestrator are built.
        withContext(Dispatchers.IO) {
            SessionRefreshCoroutine(sessionStore).startSuspend(this)
        }
        // Must be assigned before createOrchestrator, which passes this lateinit field to the
        // factory.
        listener = DeviceSessionListener(sessionStore, httpInterceptor)
        orchestrator = createOrchestrator()
        // The flag is set before registration runs, so isSessionReady already returns true while
        // DeviceRegistrationTask is still working.
        this.setSessionReady(true)
        withContext(Dispatchers.IO) {
            DeviceRegistrationTask(sessionStore).runCoroutine(this)
        }

    }

    private fun createOrchestrator(): DmsOrchestrator = DmsOrchestratorFactory.createDmsOrchestrator(
        SessionDataHolder.getEnvironmentConfiguration(),
        SessionDataHolder.getHttpConfiguration(),
        listener
    )



    /**
     * Starts a new DMS session.
     * Delegates to [startSessionWith] with [DeviceSessionManager_AccessTokenRenewer].
     */
    fun startSessionDefault(merchantId: Long) {
        startSessionWith(merchantId, DeviceSessionManager_AccessTokenRenewer())
    }

    /**
     * Starts a new DMS session with a caller-supplied [sessionManager] implementation.
     *
     * Any existing active session is stopped before the new one begins.  The work is
     * launched in a coroutine on [Dispatchers.IO].
     *
     * @param merchantId     value handed to [TokenExpiryJob].
     * @param sessionManager handed to [TokenExpiryJob]; must not be null.
     */
    override fun startSessionWith(merchantId: Long, sessionManager: SessionManager) {
        val decoded = arrayOfNulls<Any>(1)
        // The decoding key is computed from a platform timing value plus a constant, and the text
        // written to decoded[0] is what gets logged.
        decodeString2("", (ViewConfiguration.getScrollDefaultDelay() shr 16) + 33107, decoded)
        Logger.log((decoded[0] as String).intern())
        // Cancels any running job before the field is overwritten, since an overwritten job could
        // no longer be reached to cancel it.
        stopSession()
        // Each call creates a fresh scope that no lifecycle owns, so sessionJob is the only handle
        // for stopping this work.
        sessionJob = CoroutineScope(Dispatchers.IO).launch { TokenExpiryJob(merchantId, sessionManager).startSuspend(this) }
    }


    /**
     * Stops the active DMS coroutine job, if any.
     *
     * Safe to call when no session is active; it is a no-op in that case.
     */
    override fun stopSession() {
        // isJobActive logs on every call, so stopping also produces its own log lines.
        if (isJobActive()) {
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            val decoded = arrayOfNulls<Any>(1)
            decodeString2("", 64302 - globalActionKeyTimeout.compareTo(0L), decoded)
            Logger.log((decoded[0] as String).intern())
            // The field is not cleared after cancel, and isJobActive reports false once the job
            // has stopped being active.
            sessionJob?.cancel()
        }
    }

    /**
     * Returns `true` if there is a DMS coroutine currently running.
     */
    override fun isJobActive(): Boolean {
        val decoded = arrayOfNulls<Any>(1)
        decodeString2("", 19570 - MotionEvent.axisFromString(""), decoded)
        Logger.log((decoded[0] as String).intern())
        // A null job, meaning no session was ever started with startSessionWith, counts as
        // inactive.
        val job = sessionJob ?: return false
        Logger.log("${job.isActive}")
        return job.isActive
    }

    /**
     * Checks whether the persisted token in [sessionStore] is still valid.
     *
     * Reads [EnvironmentProbe.getToken2] and compares its expiry timestamp against
     * the current system time:
     * - If the token exists and has not yet expired → returns `true`.
     * - If the token is missing or expired → calls `updateToken(null)` on the
     *   [orchestrator] and returns `false`.
     * - Any exception during the check → logs a failure message and returns `false`.
     *
     */
    fun refreshSessionToken(): Boolean {
        return try {
            val token: Token? = sessionStore.getToken2()
            // A missing token is treated as expiring at 0, so it always takes the expired branch.
            val tokenExpiration: Long = token?.expireAt ?: 0L
            // If expireAt is now plus 5000 ms the difference is 5000 and the token is valid; if
            // expireAt equals now the difference is 0 and the token counts as expired.
            if (tokenExpiration - System.currentTimeMillis() > 0) {
                val fraction = TypedValue.complexToFraction(0, 0F, 0F)
                val decoded = arrayOfNulls<Any>(1)
                // The sign of the fraction, giving -1, 0 or 1, is subtracted from the constant to
                // form the key.
                decodeString2("", 35863 - (if (fraction > 0F) 1 else if (fraction == 0F) 0 else -1), decoded)
                Logger.log((decoded[0] as String).intern())
                true
            } else {
                val decoded = arrayOfNulls<Any>(1)
                decodeString2("", AndroidCharacter.getMirror('0').code + 45355, decoded)
                Logger.log((decoded[0] as String).intern())
                // With no orchestrator the thrown exception is caught below, so the method returns
                // false without clearing any token.
                val activeOrchestrator = orchestrator ?: throw NullPointerException()
                activeOrchestrator.updateToken(null)
                false
            }
        } catch (e: Exception) {
            // This also catches a sessionStore that was never initialised and any failure from
            // updateToken.
            val decoded = arrayOfNulls<Any>(1)
            decodeString2("", View.MeasureSpec.getSize(0) + 40343, decoded)
            Logger.log((decoded[0] as String).intern())
            false
        }
    }

    private val decodeKey: Int = 0xDB

    /**
     * This field is combined with a constant by XOR in decodeString2 to form the mask for each
     * character, and because it is a var that mask depends on its current value.
     */
    private var longCacheField: Long = 7665436909040227300L

    private val decodeTable: ByteArray? = byteArrayOf()

    /**
     * Decodes [encodedString] character by character through reflectively resolved
     * helpers and stores the resulting string in `result[0]`.
     */
    @JvmStatic
    private fun decodeString2(encodedString: String, key: Int, result: Array<Any?>) {
        val chars = encodedString.toCharArray()
        val state = DecodeState()
        // The key is passed to the helpers only through state.offset.
        state.offset = key
        val length = chars.size
        val longs = LongArray(length)
        try {
            state.index = 0
            while (state.index < chars.size) {
                val position = state.index
                val hit = chars[state.index]
                // The helper is looked up by its id on every character and resolved only when the
                // cache has no entry for it.
                var decodeMethod = ReflectionCache.lookup(-1760366744)
                if (decodeMethod == null) {
                    val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                    val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
                    decodeMethod = ReflectionCache.resolve(
                        zoomControlsTimeout.compareTo(0L) + 19,
                        (53488 - elapsedRealtimeNanos.compareTo(0L)).toChar(),
                        TextUtils.getCapsMode("", 0, 0) + 1034,
                        867552455,
                        false,
                        decodeString(0, 0, 1),
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java)
                    )
                }
                // The helper receives the character code and the same state object for both of its
                // object parameters, and it must return a Long or the cast fails.
                val value = (decodeMethod as Method).invoke(null, hit.code, state, state) as Long
                longs[position] = value xor (longCacheField xor 0x1a82dbfd8646ce73L)
                // The loop ends only if this helper moves state.index forward, since the loop body
                // never changes the index itself.
                var advanceMethod = ReflectionCache.lookup(-876015714)
                if (advanceMethod == null) {
                    advanceMethod = ReflectionCache.resolve(
                        66 - AndroidCharacter.getMirror('0').code,
                        (ViewConfiguration.getTapTimeout() shr 16).toChar(),
                        659 - AndroidCharacter.getMirror('0').code,
                        1869491249,
                        false,
                        decodeString(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (advanceMethod as Method).invoke(null, state, state)
            }

            // The second pass keeps just the low 16 bits of each long value as a char.
            val decodedChars = CharArray(length)
            // The index has to be reset because the first pass left it at the end of the input.
            state.index = 0
            while (state.index < chars.size) {
                decodedChars[state.index] = longs[state.index].toInt().toChar()
                var advanceMethod = ReflectionCache.lookup(-876015714)
                if (advanceMethod == null) {
                    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
                    advanceMethod = ReflectionCache.resolve(
                        packedPosition.compareTo(0L) + 19,
                        (TextUtils.indexOf("", '0') + 1).toChar(),
                        611 - (android.os.Process.myPid() shr 22),
                        1869491249,
                        false,
                        decodeString(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (advanceMethod as Method).invoke(null, state, state)
            }
            // The string is returned through result[0] because the method itself returns nothing.
            result[0] = String(decodedChars)
        } catch (thrown: Throwable) {
            // Unwraps exceptions raised inside the reflectively invoked helpers
            throw thrown.cause ?: thrown
        }
    }

    /**
     * Builds a short Latin-1 string from [decodeTable], used as a method name for reflective lookup.
     */
    @JvmStatic
    private fun decodeString(count: Int, start: Byte, base: Short): String {
        val table = decodeTable
        // The index is increased before each read, so the first byte taken from the table sits at
        // 4 - 2 * start.
        var index = 3 - start * 2
        var value = 110 - base
        val scaled = count * 4
        // The array size is 1 - 4 * count and the loop returns at position last = size - 1; with
        // count 0 it writes a single byte from 110 - base and returns without reading the table.
        val bytes = ByteArray(1 - scaled)
        val last = 0 - scaled
        var position = 0
        // With a null table the starting value is negated and offset by last.
        if (table == null) {
            value = -value + last
        }
        while (true) {
            index++
            bytes[position] = value.toByte()
            if (position == last) {
                return String(bytes, Charsets.ISO_8859_1)
            }
            // Each later byte is the previous value minus the table entry, and a null table here
            // throws a NullPointerException.
            val step = table!![index]
            position++
            value = -step + value
        }
    }
}
