/*
 * Checks the config file cache on a fresh Robolectric app. A new cache reports no file, and two
 * saves leave only the later object. Reading it back gives that object as a compact JSON string.
 */
package app.di

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// Startup reads the store config from this cache when the server can't be reached.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InfoConfigFileCacheTest {
    @Test
    fun savedConfigIsReadBackAndReplacedBySave() {
        val cache = InfoConfigFileCache(ApplicationProvider.getApplicationContext())
        assertFalse(cache.exists())

        cache.save(buildJsonObject { put("storeName", JsonPrimitive("Kaiia")) })
        // A second save with the same key must replace the first, not merge or append, since read
        // returns only "Kaiia UK".
        cache.save(buildJsonObject { put("storeName", JsonPrimitive("Kaiia UK")) })

        assertTrue(cache.exists())
        // The expected text has no spaces, so read returns exactly the compact form that save
        // wrote.
        assertEquals("{\"storeName\":\"Kaiia UK\"}", cache.read())
    }
}
