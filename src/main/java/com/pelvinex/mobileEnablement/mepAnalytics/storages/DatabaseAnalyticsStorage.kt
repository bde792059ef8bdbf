package com.pelvinex.mobileEnablement.mepAnalytics.storages

import android.content.Context
import androidx.room.RoomDatabase
import com.google.gson.Gson
import com.pelvinex.mobileEnablement.mepAnalytics.MepAnalyticsConfiguration
import com.pelvinex.mobileEnablement.mepAnalytics.database.EventRecord
import com.pelvinex.mobileEnablement.mepAnalytics.database.EventStatus
import com.pelvinex.mobileEnablement.mepAnalytics.database.MepAnalyticsDatabase2
import com.pelvinex.mobileEnablement.mepAnalytics.database.entity.AnalyticsEvent2
import com.pelvinex.mobileEnablement.mepAnalytics.database.entity.AnalyticsEvent3
import com.pelvinex.mobileEnablement.mepAnalytics.database.entity.Batch
import com.pelvinex.mobileEnablement.mepAnalytics.database.entity.ClientEntity
import com.pelvinex.mobileEnablement.mepAnalytics.database.entity.UserPropertyEntity
import com.pelvinex.mobileEnablement.mepAnalytics.key.AnalyticsRequestGroupByClient
import com.pelvinex.mobileEnablement.mepAnalytics.key.MepAnalyticsEventKey
import com.pelvinex.mobileEnablement.mepAnalytics.key.MepAnalyticsRequestData
import com.pelvinex.mobileFoundation.storage.preferences.PlainStorage
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Events on a Room database: each event row refers to a client row (the client information) and a
 * user property row, each stored once for each distinct content.
 */
internal abstract class DatabaseAnalyticsStorage(
    context: Context,
    private val database: MepAnalyticsDatabase2,
    private val configuration: MepAnalyticsConfiguration
) : AnalyticsStorage2 {
    private val storage = PlainStorage(context, configuration.storageKey)

    private val uidKey: String = configuration.storageKey

    private val events get() = database.getUserPropertyDao()

    // Returns the stored unique id, creating and saving a random one when none exists.
    suspend fun getUid(): String = withContext(Dispatchers.IO) {
        storage.getString(uidKey) ?: run {
            val uuid = UUID.randomUUID().toString()
            storage.put(uidKey, uuid)
            uuid
        }
    }

    /** Stores the client information, once for each content, and returns its row id. */
    override suspend fun insertEvent(properties: Map<String, *>): Long {
        val data = JSONObject(properties).toString()
        return database.getEventDao().getEventById(data.hashCode())?.id
            ?: database.getEventDao().insertEvents(arrayOf(AnalyticsEvent2(0, data, data.hashCode(), data.length)))[0]
    }

    override suspend fun insertUserProperty(properties: Map<String, *>): Long {
        val data = JSONObject(properties).toString()
        return database.getSessionDao().getSessionByIndex(data.hashCode())?.id
            ?: database.getSessionDao().insertSessions(arrayOf(Batch(0, data, data.hashCode(), data.length)))[0]
    }

    override suspend fun saveEventWithIds(properties: Map<String, *>, clientId: Long, userId: Long) {
        val now = System.currentTimeMillis()
        val row = AnalyticsEvent3(0, EventStatus.READY.name, JSONObject(properties).toString(), clientId, userId.toInt(), now, now)
        events.insertProperties(arrayOf(row))
    }

    /** Removes the client and user property rows that no event refers to any more. */
    override suspend fun flushEvents() {
        database.getEventDao().getAllEvents().filter { events.getPropertiesByClientId(it.id).isEmpty() }
            .forEach { database.getEventDao().deleteEventById(it.id) }
        database.getSessionDao().getAllSessions().filter { events.getPropertiesByUserId(it.id).isEmpty() }
            .forEach { database.getSessionDao().deleteSessionById(it.id) }
    }

    override suspend fun attachEventsToSession(eventIds: List<Long>, event: EventRecord) {
        eventIds.forEach { events.updatePropertyValue(it, event.status.name) }
    }

    /**
     * The next batch: the ready events of one client and user property, marked in progress, with the
     * request that sends them.
     */
    override suspend fun loadSnapshot(): AnalyticsRequestGroupByClient? {
        val (_, rows) = events.queryByName(EventStatus.READY.name, BATCH_SIZE)
            .groupBy { MepAnalyticsEventKey(it.clientEntityId, it.userPropertyId.toLong()) }.entries.firstOrNull()
            ?: return null
        val client = database.getEventDao().findEventByKey(rows[0].clientEntityId) ?: return null
        val userProperty = database.getSessionDao().getSessionById(rows[0].userPropertyId.toLong()) ?: return null
        val eventIds = rows.map { it.id }
        updateStatus(eventIds, EventStatus.IN_PROGRESS)
        val request = MepAnalyticsRequestData(
            eventIds,
            rows.map { AnalyticsEvent2(it.id, it.data, it.data.hashCode(), it.data.length) },
            ClientEntity(client.id, client.data, client.dataHashCode, client.size),
            UserPropertyEntity(userProperty.id, userProperty.data, userProperty.dataHashCode, userProperty.size)
        )
        return AnalyticsRequestGroupByClient(eventIds, JSONObject(Gson().toJson(request)))
    }

    override suspend fun removeEvents(eventId: List<Long>) {
        events.deleteProperties(allEvents().filter { it.id in eventId }.toTypedArray())
        flushEvents()
    }

    /** Whether events are stored; it blocks the calling thread on the query. */
    override fun isReady(): Boolean = runBlocking { events.countAll() > 0 }

    override suspend fun close() {
        (database as RoomDatabase).close()
    }

    override suspend fun deleteAll() {
        events.deleteProperties(allEvents().toTypedArray())
        flushEvents()
    }

    /** Deletes the events and the stored unique id. */
    override suspend fun reset() {
        deleteAll()
        storage.remove(uidKey)
    }

    override suspend fun getSessionId(): String = getUid()

    override suspend fun open() {
        withContext(Dispatchers.IO) { (database as RoomDatabase).openHelper.writableDatabase }
    }

    override suspend fun removeExpiredEvents() {
        val expiry = System.currentTimeMillis() - EXPIRY_MILLIS
        events.deleteProperties(allEvents().filter { it.createdAt < expiry }.toTypedArray())
    }

    /** Keeps the newest [MAX_EVENTS] events. */
    override suspend fun removeExcessEvents() {
        val excess = events.countAll() - MAX_EVENTS
        if (excess > 0) {
            events.deleteProperties(allEvents().sortedBy { it.createdAt }.take(excess).toTypedArray())
        }
    }

    /** Events left in progress when the app stopped are sent again. */
    override suspend fun resetInProgressEvents() {
        updateStatus(events.queryByName(EventStatus.IN_PROGRESS.name, Int.MAX_VALUE).map { it.id }, EventStatus.READY)
    }

    override suspend fun updateStatus(eventIds: List<Long>, status: EventStatus) {
        attachEventsToSession(eventIds, EventRecord(status))
    }

    private suspend fun allEvents(): List<AnalyticsEvent3> =
        EventStatus.values().flatMap { events.queryByName(it.name, Int.MAX_VALUE) }

    companion object {
        private const val BATCH_SIZE = 50
        private const val MAX_EVENTS = 1000
        private const val EXPIRY_MILLIS = 7L * 24 * 60 * 60 * 1000

        /**
         * Member access by id, as the continuation [LookupTable] calls it: ids summing to 1 give the result that
         * its suspended call resumed it with.
         */
        internal fun dispatch(thread: Int, cpu: Int, id: Int, total: Int, mask: Int, max: Int, args: Array<Any?>): Any? =
            if (id + mask == 1) ((args[1] as LookupTable).result as Result<*>).getOrThrow() else null
    }
}
