/*
 * Collects analytics events, stores them per event type and uploads them in batches on a timer.
 * Before init, recordEvent keeps events in the memory cache. Init opens and trims each storage,
 * marks the engine ready, replays the cached events and starts the timer if any storage has ready
 * events. Each timer tick calls sendStoredEvents, which builds a session snapshot first if there
 * is none and then uploads one storage's batch. setForeground starts and stops the timer. Many log
 * lines and fallback values are strings built at run time by the decode helpers, which call
 * methods resolved by reflection.
 */
package com.pelvinex.mobileEnablement.mepAnalytics.engines

import android.graphics.Color
import android.graphics.ImageFormat
import android.graphics.PointF
import android.media.AudioTrack
import android.os.Process
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.support.runtime.CharCursor
import com.support.runtime.DecodeState
import com.support.runtime.reflect.MethodResolver
import com.pelvinex.mobileEnablement.mepAnalytics.EventType
import com.pelvinex.mobileEnablement.mepAnalytics.database.EventStatus
import com.pelvinex.mobileEnablement.mepAnalytics.key.MemoryCachedEvent
import com.pelvinex.mobileEnablement.mepAnalytics.key.MepAnalyticsClient
import com.pelvinex.mobileEnablement.mepAnalytics.key.ServiceConfiguration
import com.pelvinex.mobileEnablement.mepAnalytics.models.AnalyticsSnapshot
import com.pelvinex.mobileEnablement.mepAnalytics.network.AnalyticsUploader
import com.pelvinex.mobileEnablement.mepAnalytics.scheduler.EventTimer
import com.pelvinex.mobileEnablement.mepAnalytics.scheduler.IntervalEventTimer
import com.pelvinex.mobileEnablement.mepAnalytics.session.DeviceSessionManager
import com.pelvinex.mobileEnablement.mepAnalytics.session.SessionListener
import com.pelvinex.mobileEnablement.mepAnalytics.session.tables.EnvironmentProbe
import com.pelvinex.mobileEnablement.mepAnalytics.storages.AnalyticsMemoryStorageManager
import com.pelvinex.mobileEnablement.mepAnalytics.storages.AnalyticsStorage2
import com.pelvinex.mobileEnablement.mepAnalytics.utils.MapUtils
import com.pelvinex.mobileEnablement.mepAnalytics.utils.SafeValueExtractors
import com.pelvinex.mobileFoundation.dataProvider.Logger
import com.pelvinex.mobileFoundation.dataProvider.NetworkResult
import com.pelvinex.mobileFoundation.dataProvider.statusCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.reflect.Method

/**
 * State lives in this singleton and is shared by the UI thread, the IO dispatcher and the timer
 * callback, without synchronization.
 */
object MepAnalyticsEngine {

    /**
     * Set once by init; when null, no timer is created and sendStoredEvents always returns false.
     */
    private var engineConfig: ServiceConfiguration? = null
    private var sessionSource: EnvironmentProbe? = null
    /**
     * Maps each event type to its transformer and storage; sendAnalytics silently drops events
     * whose type has no entry.
     */
    private var eventStorages: Map<EventType, Pair<EventTransformer, AnalyticsStorage2>>? = null

    /**
     * Only created in init when engineConfig is non-null, so every use goes through a safe call.
     */
    private var timer: EventTimer? = null

    /**
     * A plain Java field; recordEvent and sendStoredEvents check it, and init sets it only after
     * the storages are prepared.
     */
    @JvmField
    var isInitialized = false

    /**
     * Filled by the session listener in initSession; while it is null, sendStoredEvents starts a
     * session instead of uploading.
     */
    private var currentSnapshot: AnalyticsSnapshot? = null

    /**
     * Background work runs on the IO dispatcher; the SupervisorJob keeps one failing child from
     * cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    private var deviceInfo: MepAnalyticsClient? = null

    /**
     * startTimer does nothing while this is false, so events stay stored until the app returns to
     * the foreground.
     */
    private var inForeground = true

    /**
     * Chooses which input decodeWithKey reads: the byte string when true, otherwise the text or
     * index array, depending on reverseOrder.
     */
    private var directMode: Boolean = true
    /**
     * Source characters for decode; each call reads the range from offset to offset + length - 1.
     */
    private var encodedChars: CharArray = charArrayOf()
    private var seed: Long = 5076495200643091734L
    /**
     * When non-null, each character is first mapped through a reflectively resolved method before
     * decodeWithKey indexes into it.
     */
    private var keyTable: CharArray? = charArrayOf()
    private var reverseOrder: Boolean = true
    private var keyOffset: Int = -924814257
    /**
     * Step table read by decodeName; when it is null, the first step is the result length.
     */
    private val nameBytes: ByteArray? = byteArrayOf()

    /**
     * Returning to the foreground re-checks the storages on the background scope before restarting
     * the timer, so an empty database does not start it.
     */
    fun setForeground(flag: Boolean) {
        Logger.log("mepAnalytics onForeground $flag")
        inForeground = flag
        if (flag) {
            scope.launch { startEventSchedulerIfDBHasData() }
        } else {
            timer?.stop()
        }
    }

    // Stops the event timer; the engine fragment IntegrityCheckCoroutine runs it.
    internal fun pauseEngine(engine: MepAnalyticsEngine) {
        engine.timer?.stop()
    }

    /**
     * Called on the main thread from startEventSchedulerIfDBHasData.
     */
    private fun startTimer() {
        if (inForeground) {
            // The decode helpers return their string through a one-element array; the cast assumes
            // the helper always fills slot 0.
            val out = arrayOfNulls<Any>(1)
            decodeWithKey(null, null, 127 - TextUtils.getTrimmedLength(""), "", out)
            Logger.log((out[0] as String).intern())
            timer?.start()
        }
    }

    /**
     * Replays events cached before init; init calls it only after setting isInitialized, so the
     * replayed events are not cached again.
     */
    private fun flushPendingEvents() {
        val out = arrayOfNulls<Any>(1)
        decodeWithKey(null, null, 126 - KeyEvent.getModifierMetaStateMask().toByte(), "", out)
        Logger.log((out[0] as String).intern())
        // Cached fields map to recordEvent parameters as eventData to eventId, userProperty to
        // eventValue and generalProperty to infoData.
        AnalyticsMemoryStorageManager.getEntries().forEach { event ->
            recordEvent(
                event.eventData,
                event.userProperty,
                event.generalProperty,
                event.eventType
            )
        }
        // Cleared only after every entry has been handed to recordEvent.
        AnalyticsMemoryStorageManager.clearEntries()
    }

    /**
     * Returns at once; after init the actual save happens in a coroutine, so the caller never
     * waits on storage.
     */
    fun recordEvent(
        eventId: Map<String, Any?>,
        eventValue: Map<String, Any?>,
        infoData: Map<String, Any?>,
        eventType: EventType
    ) {
        if (!isInitialized) {
            // Events recorded before initialization are kept in memory and replayed later
            val elapsedCpuTime = Process.getElapsedCpuTime()
            val out = arrayOfNulls<Any>(1)
            decodeWithKey(
                null, null,
                (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 126,
                "", out
            )
            Logger.log((out[0] as String).intern())
            // Stays in memory until flushPendingEvents runs during init.
            AnalyticsMemoryStorageManager.addEntry(
                MemoryCachedEvent(eventId, eventValue, infoData, eventType)
            )
            return
        }

        val out = arrayOfNulls<Any>(1)
        decode(
            (Process.myTid() shr 22) + 30,
            (ExpandableListView.getPackedPositionType(0L) + 15676).toChar(),
            (ViewConfiguration.getScrollBarSize() shr 8) + 47,
            out
        )
        Logger.log((out[0] as String).intern())
        // The user-property map is normalized on the caller's thread before the coroutine captures
        // it.
        val capturedInfo = MapUtils.normalize(eventValue)
        // Starts in a new scope of its own rather than the engine scope, so these saves are not
        // children of the SupervisorJob.
        CoroutineScope(Dispatchers.IO).launch {
            sendAnalytics(
                eventType,
                infoData,
                capturedInfo,
                eventId
            )
        }
    }

    /**
     * Saves one event into the storage for its type, then checks whether the timer should run.
     */
    private suspend fun sendAnalytics(
        eventType: EventType,
        infoData: Map<String, Any?>,
        capturedInfo: Map<String, Any?>,
        eventId: Map<String, Any?>
    ) {
        val (handler, storage) = eventStorages?.get(eventType) ?: return
        // Arguments are evaluated left to right: the transformed ids, then the inserted general
        // data, then the user properties. The three results are then linked by saveEventWithIds.
        storage.saveEventWithIds(handler.transform(eventId), storage.insertEvent(infoData), storage.insertUserProperty(capturedInfo))
        // Each new event can restart a stopped timer, as long as the app is in the foreground.
        startEventSchedulerIfDBHasData()
    }

    /**
     * Call once; later calls return at once and keep the first configuration.
     */
    suspend fun init(
        eventStorages: Map<EventType, Pair<EventTransformer, AnalyticsStorage2>>?,
        engineConfig: ServiceConfiguration?,
        sessionSource: EnvironmentProbe?,
        deviceInfo: MepAnalyticsClient?
    ) {
        if (isInitialized) {
            return
        }
        this.engineConfig = engineConfig
        this.eventStorages = eventStorages
        this.sessionSource = sessionSource
        this.deviceInfo = deviceInfo
        // The interval is given in seconds and converted to milliseconds, for example 30 becomes
        // 30000. The tick callback is sendStoredEvents and the second callback is empty.
        if (engineConfig != null) {
            timer = IntervalEventTimer(
                engineConfig.mepAnalyticsConfiguration.timerIntervalInSecond * 1000L,
                { sendStoredEvents() },
                { }
            )
        }
        val storages = this.eventStorages
        if (storages != null) {
            // Each storage is opened and cleaned before any event is replayed. Expired and excess
            // rows are dropped, and rows left in progress are reset, presumably so they can be
            // sent again.
            for ((_, pair) in storages) {
                val storage = pair.second
                storage.open()
                storage.removeExpiredEvents()
                storage.removeExcessEvents()
                storage.resetInProgressEvents()
            }
        }
        // Must come before flushPendingEvents, or recordEvent would put the replayed events back
        // into the memory cache.
        isInitialized = true
        flushPendingEvents()
        startEventSchedulerIfDBHasData()
    }

    /**
     * Starts the timer only if at least one storage reports ready events. Exceptions are logged
     * and not rethrown, so callers on any coroutine keep running.
     */
    private suspend fun startEventSchedulerIfDBHasData() {
        try {
            // The let block returns Unit, so started is null only when eventStorages is null or no
            // storage is ready.
            val started = eventStorages?.entries?.firstOrNull { it.value.second.isReady() }?.let {
                val out = arrayOfNulls<Any>(1)
                decodeWithKey(null, null, Gravity.getAbsoluteGravity(0, 0) + 127, "", out)
                Logger.log((out[0] as String).intern())
                // Switches to the main dispatcher because startTimer touches the timer and the
                // foreground flag.
                withContext(Dispatchers.Main) { startTimer() }
            }
            if (started == null) {
                val out = arrayOfNulls<Any>(1)
                decodeWithKey(null, null, Color.green(0) + 127, "", out)
                Logger.log((out[0] as String).intern())
            }
        } catch (e: Exception) {
            Logger.log("mepAnalytics Error in startEventSchedulerIfDBHasData: " + e.message)
        }
    }

    /**
     * Does nothing if init received a null config or session source; then the snapshot stays null
     * and uploads never begin.
     */
    private suspend fun initSession() {
        val config = engineConfig ?: return
        val source = sessionSource ?: return
        // The listener builds the snapshot from the access token of the session source, which
        // becomes its sessionId. The snapshot is set whenever the listener fires, possibly on
        // another thread.
        DeviceSessionManager.startSession(
            config.environmentConfiguration,
            config.httpConfiguration,
            source,
            SessionListener { currentSnapshot = buildSnapshot(source.getAccessToken2()) }
        )
    }

    /**
     * Timer callback. It returns false when the engine is not ready or nothing was uploaded, and
     * true when the tick was handled (nothing to send, a session was started, or one batch was
     * sent).
     */
    suspend fun sendStoredEvents(): Boolean {
        if (!isInitialized || engineConfig == null) {
            val out = arrayOfNulls<Any>(1)
            decode(
                (ViewConfiguration.getPressedStateDuration() shr 16) + 22,
                (ViewConfiguration.getFadingEdgeLength() shr 16).toChar(),
                77 - KeyEvent.keyCodeFromString(""),
                out
            )
            Logger.log((out[0] as String).intern())
            return false
        }

        // all() on an empty map is true, and a null map also counts as nothing to send.
        val nothingToSend = withContext(Dispatchers.IO) {
            eventStorages?.values?.all { !it.second.isReady() } ?: true
        }
        if (nothingToSend) {
            val out = arrayOfNulls<Any>(1)
            decodeWithKey(null, null, (ViewConfiguration.getDoubleTapTimeout() shr 16) + 127, "", out)
            Logger.log((out[0] as String).intern())
            return true
        }

        val sessionReady = withContext(Dispatchers.IO) { currentSnapshot != null }
        if (!sessionReady) {
            val out = arrayOfNulls<Any>(1)
            decodeWithKey(null, null, (ViewConfiguration.getScrollDefaultDelay() shr 16) + 127, "", out)
            Logger.log((out[0] as String).intern())
            // No upload on this tick; the next tick finds the snapshot once the session listener
            // has set it.
            initSession()
            return true
        }

        val storages = eventStorages ?: return false
        // Handles at most one storage per tick: the first one that yields a batch is sent, and the
        // method returns.
        for (entry in storages.entries) {
            val storage = entry.value.second
            val batch = storage.loadSnapshot() ?: continue
            val config = engineConfig ?: continue
            // A new uploader is built for each batch from the current environment and HTTP
            // settings.
            val client = AnalyticsUploader(config.environmentConfiguration, config.httpConfiguration)
            Logger.log("mepAnalytics send events " + batch.data)
            val result = client.sendAnalytics(batch.data)
            // On success the sent rows are deleted by their ids.
            if (result is NetworkResult.Success<*>) {
                storage.removeEvents(batch.eventIdList)
            } else if (result is NetworkResult.Failure<*>) {
                val statusCode = result.error.statusCode
                // Rejected batches are dropped, anything else is retried later
                if (statusCode == 400 || statusCode == 413 || statusCode == 422) {
                    storage.removeEvents(batch.eventIdList)
                } else {
                    storage.updateStatus(batch.eventIdList, EventStatus.READY)
                }
            }
            // Also reached when the result is neither Success nor Failure; in that case the batch
            // rows are left as loadSnapshot left them.
            return true
        }
        // Reached only when no storage returned a batch.
        return false
    }

    /**
     * Fills each application field from deviceInfo and falls back to an embedded string when
     * deviceInfo or that field is null.
     */
    private fun buildSnapshot(sessionId: String): AnalyticsSnapshot {
        val appName = deviceInfo?.applicationName ?: run {
            val out = arrayOfNulls<Any>(1)
            decode(
                20 - Color.blue(0),
                (49490 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 99,
                out
            )
            (out[0] as String).intern()
        }
        val appVersion = deviceInfo?.applicationVersion ?: run {
            val out = arrayOfNulls<Any>(1)
            decodeWithKey(null, null, 127 - (ViewConfiguration.getLongPressTimeout() shr 16), "", out)
            (out[0] as String).intern()
        }
        val appPackage = deviceInfo?.applicationBundleId ?: run {
            val currentThreadTimeMillis = SystemClock.currentThreadTimeMillis()
            val out = arrayOfNulls<Any>(1)
            decode(
                (if (currentThreadTimeMillis < -1L) -1 else if (currentThreadTimeMillis == -1L) 0 else 1) + 28,
                (TextUtils.lastIndexOf("", '0', 0) + 16718).toChar(),
                ExpandableListView.getPackedPositionGroup(0L) + 119,
                out
            )
            (out[0] as String).intern()
        }
        val sdkVersion = deviceInfo?.analyticsSDKVersion ?: run {
            val out = arrayOfNulls<Any>(1)
            decodeWithKey(null, null, TextUtils.getTrimmedLength("") + 127, "", out)
            (out[0] as String).intern()
        }
        // Device model, OS version and manufacturer always come from SafeValueExtractors, whatever
        // deviceInfo holds.
        val deviceModel = SafeValueExtractors.getDeviceModel()
        val osVersion = SafeValueExtractors.getOsVersion()
        val deviceManufacturer = SafeValueExtractors.deviceManufacturer()
        val length = PointF.length(0.0f, 0.0f)
        val out = arrayOfNulls<Any>(1)
        decode(
            TextUtils.indexOf("", "", 0) + 5,
            (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1).toChar(),
            AndroidCharacter.getMirror('0').code + 100,
            out
        )
        // The system property name itself is an embedded string produced by decode.
        val propertyValue = SafeValueExtractors.systemProperty((out[0] as String).intern())
        return AnalyticsSnapshot(
            sessionId = sessionId,
            appName = appName,
            appVersion = appVersion,
            appPackage = appPackage,
            sdkVersion = sdkVersion,
            deviceModel = deviceModel,
            osVersion = osVersion,
            deviceManufacturer = deviceManufacturer,
            propertyValue = propertyValue
        )
    }

    // Decodes an embedded string from the encoded character table
    private fun decode(length: Int, key: Char, offset: Int, out: Array<Any?>) {
        // The cursor's index is the loop counter, and only the reflectively invoked method moves
        // it. Each loop therefore depends on that call to end.
        val cursor = CharCursor()
        // Holds one intermediate Long per output character; the second loop narrows each one to a
        // Char.
        val decoded = LongArray(length)
        cursor.index = 0
        while (cursor.index < length) {
            val index = cursor.index
            // Requires offset + length to stay within encodedChars.
            val encoded = encodedChars[offset + index]
            val mixed = try {
                // MethodResolver.cached is checked first, and resolve runs only on a miss, so the
                // lookup cost is paid once per id.
                var method = MethodResolver.cached(-762892927)
                if (method == null) {
                    val complexToFloat = TypedValue.complexToFloat(0)
                    method = MethodResolver.resolve(
                        18 - KeyEvent.getModifierMetaStateMask().toByte(),
                        (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                        TextUtils.indexOf("", '0', 0, 0) + 164,
                        1981812270,
                        false,
                        decodeName(0, 15, 0),
                        arrayOf<Class<*>>(Int::class.java)
                    )
                }
                (method as Method).invoke(null, encoded.code) as Long
            } catch (e: Throwable) {
                // Reflective calls wrap failures; rethrowing the cause lets callers see the
                // underlying exception rather than the wrapper.
                throw e.cause ?: e
            }
            // Combines the first result with the character index, the seed and the key character.
            val value = try {
                var method = MethodResolver.cached(1047826020)
                if (method == null) {
                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                    val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                    method = MethodResolver.resolve(
                        (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 18,
                        (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1).toChar(),
                        TextUtils.indexOf("", '0', 0, 0) + 1299,
                        -1697403445,
                        false,
                        decodeName(0, 13, 0),
                        arrayOf<Class<*>>(Long::class.java, Long::class.java, Long::class.java, Int::class.java)
                    )
                }
                (method as Method).invoke(null, mixed, index.toLong(), seed, key.code) as Long
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            decoded[index] = value
            try {
                // Uses the same method id as the second loop, so both loops share one cached
                // Method.
                var method = MethodResolver.cached(1267571216)
                if (method == null) {
                    val minVolume = AudioTrack.getMinVolume()
                    method = MethodResolver.resolve(
                        19 - Color.red(0),
                        (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1).toChar(),
                        994 - ImageFormat.getBitsPerPixel(0),
                        -282412609,
                        false,
                        decodeName(0, 12, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        val chars = CharArray(length)
        cursor.index = 0
        // Runs only after every Long has been computed. The cursor is reset to 0 first.
        while (cursor.index < length) {
            // Keeps the low 16 bits of each value's Int form.
            chars[cursor.index] = decoded[cursor.index].toInt().toChar()
            try {
                var method = MethodResolver.cached(1267571216)
                if (method == null) {
                    method = MethodResolver.resolve(
                        19 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                        KeyEvent.normalizeMetaState(0).toChar(),
                        995 - (ViewConfiguration.getScrollDefaultDelay() shr 16),
                        -282412609,
                        false,
                        decodeName(0, 12, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, cursor, cursor)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        out[0] = String(chars)
    }

    // Decodes an embedded string through the key table
    private fun decodeWithKey(text: String?, indices: IntArray?, shift: Int, bytes: String?, out: Array<Any?>) {
        // Bytes are read as ISO-8859-1, so each character becomes one byte.
        val encoded = bytes?.toByteArray(Charsets.ISO_8859_1)
        val chars = text?.toCharArray()
        val state = DecodeState()
        // A local copy, so the mapping below never changes the keyTable field itself.
        var table = keyTable
        if (table != null) {
            val length = table.size
            val mapped = CharArray(length)
            for (i in 0 until length) {
                val c = table[i]
                mapped[i] = try {
                    var method = MethodResolver.cached(-1379681538)
                    if (method == null) {
                        val maxVolume = AudioTrack.getMaxVolume()
                        val complexToFloat = TypedValue.complexToFloat(0)
                        method = MethodResolver.resolve(
                            17 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
                            (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1).toChar(),
                            (ViewConfiguration.getEdgeSlop() shr 16) + 66,
                            157587793,
                            false,
                            "",
                            arrayOf<Class<*>>(Int::class.java)
                        )
                    }
                    (method as Method).invoke(null, c.code) as Char
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            // From here on, every lookup uses the mapped table.
            table = mapped
        }
        // A single mask derived from keyOffset is subtracted from every output character.
        val mask = try {
            var method = MethodResolver.cached(-1414945760)
            if (method == null) {
                method = MethodResolver.resolve(
                    16 - (ViewConfiguration.getMinimumFlingVelocity() shr 16),
                    (46036 - TextUtils.getOffsetBefore("", 0)).toChar(),
                    Color.red(0) + 33,
                    252610447,
                    false,
                    "",
                    arrayOf<Class<*>>(Int::class.java)
                )
            }
            (method as Method).invoke(null, keyOffset) as Int
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        // All three branches build the result back to front: output position p takes input element
        // length - 1 - p.
        if (!directMode) {
            if (!reverseOrder) {
                // This branch reads index values, subtracts shift, and advances with position++
                // directly. The other two branches rely on the reflective call.
                state.length = indices!!.size
                val result = CharArray(state.length)
                state.position = 0
                while (state.position < state.length) {
                    result[state.position] = table!![indices[state.length - 1 - state.position] - shift] - mask
                    state.position++
                }
                out[0] = String(result)
                return
            }
            state.length = chars!!.size
            val result = CharArray(state.length)
            state.position = 0
            while (state.position < state.length) {
                // Each character code minus shift selects a table entry, so every code must be at
                // least shift and less than the table size plus shift.
                result[state.position] = table!![chars[state.length - 1 - state.position].code - shift] - mask
                try {
                    var method = MethodResolver.cached(-605484429)
                    if (method == null) {
                        val scrollFriction = ViewConfiguration.getScrollFriction()
                        method = MethodResolver.resolve(
                            (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 19,
                            (ViewConfiguration.getDoubleTapTimeout() shr 16).toChar(),
                            1355 - (ViewConfiguration.getPressedStateDuration() shr 16),
                            2135828956,
                            false,
                            decodeName(0, 0, 0),
                            arrayOf<Class<*>>(Any::class.java, Any::class.java)
                        )
                    }
                    (method as Method).invoke(null, state, state)
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
            }
            out[0] = String(result)
            return
        }
        // The direct branch adds shift to each byte instead of subtracting it. Bytes are signed,
        // so values of 0x80 and above are negative before the shift is added.
        state.length = encoded!!.size
        val result = CharArray(state.length)
        state.position = 0
        while (state.position < state.length) {
            // The index expression must fall within the table for every byte.
            result[state.position] = table!![encoded[state.length - 1 - state.position] + shift] - mask
            try {
                var method = MethodResolver.cached(-605484429)
                if (method == null) {
                    method = MethodResolver.resolve(
                        Color.rgb(0, 0, 0) + 16777236,
                        (-1 - KeyEvent.getModifierMetaStateMask().toByte()).toChar(),
                        1354 - ExpandableListView.getPackedPositionChild(0L),
                        2135828956,
                        false,
                        decodeName(0, 0, 0),
                        arrayOf<Class<*>>(Any::class.java, Any::class.java)
                    )
                }
                (method as Method).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }
        out[0] = String(result)
    }

    // Decodes the name of a reflectively resolved method
    private fun decodeName(count: Short, start: Byte, position: Short): String {
        // Builds bytes from a running value that starts at 118 minus start and drops by one table
        // step for each byte after the first.
        var value = 118 - start
        // Table reads begin at position * 2 + 4.
        var index = position * 2 + 4
        val table = nameBytes
        // With count 0 the result has one byte, and count 1 would give a negative size. Every call
        // here passes 0, so the one byte written at the start is returned before the table is
        // read.
        val length = 1 - count * 3
        val result = ByteArray(length)
        var written = 0
        var step: Int
        // With no table, the first step equals the result length.
        if (table == null) {
            step = length
        } else {
            result[written++] = value.toByte()
            if (written == length) {
                // Each byte is masked to 0 to 255 and becomes one character, as in ISO-8859-1.
                return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
            }
            step = table[index].toInt()
        }
        // Writes one byte per pass, subtracting the current step, and reads the next step until
        // the result is full.
        while (true) {
            value += -step
            index++
            result[written++] = value.toByte()
            if (written == length) {
                break
            }
            step = table!![index].toInt()
        }
        return String(CharArray(result.size) { (result[it].toInt() and 0xff).toChar() })
    }
}
