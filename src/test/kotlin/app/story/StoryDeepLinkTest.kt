package app.story

import android.app.Application
import app.di.AppComponent
import app.di.InfoConfigRepository2
import app.navigation.ScreenId
import com.dorravex.android.ui.AppLaunch
import com.dorravex.android.ui.ComposeTexts
import com.dorravex.android.ui.MainActivity
import com.dorravex.model.shared.defaultJson
import com.dorravex.ui.basket.AppSandboxTestRunner
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.AfterClass
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// From the program's start: the story deep link (MainActivity's DEEP_LINK_TYPE STORY, as
// router.openDeepLink sends it) opens the product's story over the main screen; the story loads the
// product and its collection's products from the backend stand-in (store.json's winter-lookbook,
// tagged collection_outerwear), its collection button shows them, and its close button ends it.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class StoryDeepLinkTest {

    @Test
    fun theStoryDeepLinkShowsTheStoryAndItsCollectionsProducts() {
        val main = openMain(ScreenId.STORY, "winter-lookbook")
        val story = AppLaunch.waitFor { main.supportFragmentManager.findFragmentByTag("story") as? StoryFragment }
        AppLaunch.waitFor { ComposeTexts.texts(story.requireView()).takeIf { "Winter Lookbook" in it && "Close" in it } }

        ComposeTexts.click(story.requireView(), "Shop the look")
        AppLaunch.waitFor { ComposeTexts.texts(story.requireView()).takeIf { "Wool Coat" in it } }

        ComposeTexts.click(story.requireView(), "Close")
        AppLaunch.idle()
        assertNull(main.supportFragmentManager.findFragmentByTag("story"))
    }

    /** The main screen of a returning customer, started with a deep link's two extras. */
    private fun openMain(type: ScreenId, extra: String): MainActivity {
        val app = AppLaunch.startApp()
        val intent = AppLaunch.splashToMain(app)
            .putExtra("DEEP_LINK_TYPE", type)
            .putExtra("DEEP_LINK_EXTRA", extra)
        val config = (app.provideValue() as AppComponent).configProvider.get() as InfoConfigRepository2
        val info = defaultJson.parseToJsonElement(config.infoConfigFileCache.read()).jsonObject
        config.infoConfigFileCache.save(JsonObject(info + mapOf(
            "onBoardNavigation" to JsonNull,
            "screenConfigurations" to JsonObject(info.getValue("screenConfigurations").jsonObject - "startScreen"),
        )))
        config.reset()
        return AppLaunch.build(MainActivity::class.java, app, intent).setup().get().also { AppLaunch.idle() }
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
