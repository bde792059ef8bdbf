package app.sync

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SyncStateStoreTest {
    // The state is persisted; with its keys and separators hidden, no field is set and it does not read back.
    @Test
    fun storeAndLoad() {
        assertEquals("setValue=false persist=true load=false", SyncStateStoreHost.storeAndLoad(RuntimeEnvironment.getApplication()))
    }

    // A stored state is written again only once it has changed.
    @Test
    fun persistSkipsAnUnchangedStoredState() {
        val store = SyncStateStore(SyncContext(RuntimeEnvironment.getApplication(), "unchanged"), "secret")
        assertTrue(store.persist())
        assertFalse(store.persist())
    }

    // The preferences that hold the state are not named with the secret; a store for another secret keeps its own.
    @Test
    fun preferencesNameDoesNotCarryTheSecret() {
        val context = RuntimeEnvironment.getApplication()
        assertTrue(SyncStateStore(SyncContext(context, "named"), "s3cret-value").persist())
        assertTrue(SyncStateStore(SyncContext(context, "named"), "other-value").persist())
        val names = File(context.dataDir, "shared_prefs").list().orEmpty().filter { it.startsWith("named") }
        assertEquals(2, names.size)
        assertFalse(names.any { it.contains("s3cret-value") || it.contains("other-value") })
    }
}
