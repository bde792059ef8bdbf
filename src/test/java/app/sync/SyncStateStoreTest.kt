package app.sync

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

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
}
