package com.dorravex.android.ui

import android.app.Application
import app.di.AppComponent
import app.di.InfoConfigRepository2
import com.dorravex.model.shared.defaultJson
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.dorravex.ui.basket.AppSandboxTestRunner
import org.robolectric.annotation.Config

// From the program's start: a store whose config has a second homepage and a
// secondaryHomepage tab. The splash caches the config; the store's copy here adds both, and the main
// screen's fifth tab opens the homepage screen on the second homepage's modules.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class MainActivityHomepageTabTest {

    @Test
    fun theSecondaryHomepageTabShowsTheSecondHomepage() = showsTheSecondHomepage()

    // A sixth tab, Blog, is dropped; the tabs left keep the bar's five ids, the fifth on the fifth tab.
    @Test
    fun theSecondaryHomepageTabIsStillFifthAfterADroppedBlogTab() =
        showsTheSecondHomepage("""{"tabBarType": "blog", "title": "Blog"}""")

    private fun showsTheSecondHomepage(vararg moreTabs: String) {
        val app = AppLaunch.startApp()
        val intent = AppLaunch.splashToMain(app)
        val config = (app.provideValue() as AppComponent).configProvider.get() as InfoConfigRepository2
        val info = defaultJson.parseToJsonElement(config.infoConfigFileCache.read()).jsonObject
        val secondPage = defaultJson.parseToJsonElement(
            """[{"moduleType": "VTextBox", "attributes": {"bodyText": "Journal picks"}}]"""
        )
        val tab = defaultJson.parseToJsonElement("""{"tabBarType": "secondaryHomepage", "title": "Journal"}""")
        config.infoConfigFileCache.save(JsonObject(info + mapOf(
            "homepages" to JsonArray(info.getValue("homepages").jsonArray + secondPage),
            "vennTabBarItems" to JsonArray(info.getValue("vennTabBarItems").jsonArray.let { it.take(1) + moreTabs.map(defaultJson::parseToJsonElement) + it.drop(1) } + tab),
            "onBoardNavigation" to JsonNull,
            "screenConfigurations" to JsonObject(info.getValue("screenConfigurations").jsonObject - "startScreen"),
        )))
        config.reset()

        val main = AppLaunch.build(MainActivity::class.java, app, intent).setup().get()
        // The tab bar is (re)built whenever the currencies load; the fifth tab is picked once it is there.
        AppLaunch.waitFor {
            main.selectTabByIndex(4)
            ComposeTexts.texts(main).takeIf { "Journal picks" in it }
        }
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
