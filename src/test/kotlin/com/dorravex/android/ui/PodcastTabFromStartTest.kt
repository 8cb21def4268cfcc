/*
 * Drives the main screen from a config edited after the first launch. openMain runs the splash
 * once to cache the store config. It then appends the given tabs to the tab bar items, nulls the
 * onboarding navigation and drops the startScreen entry. Finally it resets the repository and
 * builds MainActivity from the splash's hand-over intent. The test selects the fifth tab and
 * expects the podcast screen to be started as a separate activity.
 */
package com.dorravex.android.ui

import android.app.Application
import android.content.Intent
import app.di.AppComponent
import app.di.InfoConfigRepository2
import com.dorravex.android.application.MainApplication
import com.dorravex.model.shared.defaultJson
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.dorravex.ui.basket.AppSandboxTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// From the program's start, for a returning customer (the store's config without the
// onboarding steps): the splash caches the config and hands over to the main screen.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class PodcastTabFromStartTest {

    // A store with a podcast tab: its tab opens the streaming screen.
    @Test
    fun thePodcastTabOpensTheStreamingScreen() {
        // The default config has four tabs (home, discover, basket, account), so the one appended
        // here is the fifth, at index 4.
        val main = openMain(defaultJson.parseToJsonElement("""{"tabBarType": "podcast", "title": "Listen"}"""))

        main.selectTabByIndex(4)

        assertEquals(PodcastActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    private fun openMain(vararg tabs: kotlinx.serialization.json.JsonElement): MainActivity {
        val app: MainApplication = AppLaunch.startApp()
        val intent: Intent = AppLaunch.splashToMain(app)
        val config = (app.provideValue() as AppComponent).configProvider.get() as InfoConfigRepository2
        val info = defaultJson.parseToJsonElement(config.infoConfigFileCache.read()).jsonObject
        // Without onboarding steps or a start screen, the main screen opens straight on its tab
        // bar, so the selection below reaches the tabs.
        config.infoConfigFileCache.save(JsonObject(info + mapOf(
            "vennTabBarItems" to JsonArray(info.getValue("vennTabBarItems").jsonArray + tabs),
            "onBoardNavigation" to JsonNull,
            "screenConfigurations" to JsonObject(info.getValue("screenConfigurations").jsonObject - "startScreen"),
        )))
        // reset follows the save so the main screen built next reads the edited cache.
        config.reset()
        // The idle after setup runs the main screen's pending work, such as building the tab bar,
        // before the caller selects a tab.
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
