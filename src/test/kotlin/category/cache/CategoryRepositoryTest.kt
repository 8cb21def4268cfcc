package category.cache

import android.app.Application
import app.network2.LocalBackend
import app.network2.VennApiClient
import app.product2.VennConfig
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ThemeConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The Shop tab: the categories the menu names are loaded from the backend stand-in, and a
// category image set in the store config takes the place of the served one.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CategoryRepositoryTest {

    @Test
    fun categoriesLoadWithTheConfiguredImages() = runBlocking {
        val config = StoreConfig(InfoConfig(categoryImages = mapOf("c-new" to "http://localhost:8787/images/new-in.png")))
        val repository = CategoryRepository(config, VennApiClient(LocalBackend.retrofit(RuntimeEnvironment.getApplication())))

        val categories = repository.loadCategories(listOf("c-new", "c-outerwear")).associateBy { it.id }

        assertEquals(setOf("c-new", "c-outerwear"), categories.keys)
        assertEquals("New in", categories.getValue("c-new").name)
        assertEquals("http://localhost:8787/images/new-in.png", categories.getValue("c-new").image?.url)
        assertEquals(null, categories.getValue("c-outerwear").image)
    }

    // A category carousel or grid module whose list of ids is empty.
    @Test
    fun anEmptyIdListLoadsNoCategories() = runBlocking {
        val repository = CategoryRepository(StoreConfig(InfoConfig()), VennApiClient(LocalBackend.retrofit(RuntimeEnvironment.getApplication())))

        assertEquals(emptyList<Any>(), repository.loadCategories(emptyList()))
    }

    // The loaded store config, as the config holder hands it to the repositories.
    private class StoreConfig(private val info: InfoConfig) : VennConfig {
        override fun getInfoConfig() = info
        override fun getTheme2() = ThemeConfig()
        override fun isProductCellStyleNotPlp() = true
        override fun isProductListNotV1() = true
        override fun reset() {}
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = LocalBackend.start()
    }
}
