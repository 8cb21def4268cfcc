package app.homepage

import android.app.Application
import com.dorravex.android.ui.AppLaunch
import com.dorravex.android.ui.ComposeTexts
import com.dorravex.android.ui.ConfiguredStart
import com.dorravex.ui.basket.AppSandboxTestRunner
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// From the program's start: a homepage category row draws the category's products, loaded
// from the backend stand-in (store.json's c-outerwear holds the wool coat).
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class CategoryRowFromStartTest {

    @Test
    fun theHomepageCategoryRowShowsTheCategorysProducts() {
        val main = ConfiguredStart.openMain("homepages" to ConfiguredStart.json(
            """[[{"moduleType": "VCategoryRow", "attributes": {"categoryId": "c-outerwear"}}]]"""
        ))

        AppLaunch.waitFor { ComposeTexts.texts(main).takeIf { "Wool Coat" in it } }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = AppLaunch.startBackend()

        @AfterClass
        @JvmStatic
        fun removeKeyStore() = AppLaunch.removeKeyStore()
    }
}
