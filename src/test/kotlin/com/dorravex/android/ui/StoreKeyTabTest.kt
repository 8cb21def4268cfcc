package com.dorravex.android.ui

import android.app.Application
import app.di.AppComponent
import app.di.InfoConfigRepository2
import com.dorravex.kaiia.R
import com.dorravex.model.shared.defaultJson
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.dorravex.ui.basket.AppSandboxTestRunner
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// From the program's start, on a first launch: the main screen's start applies the store's
// country without clearing the config the splash loaded, and the store's storekey tab switches the
// app to its clone store (the data reset, the store key replaced, the app started again at the splash).
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class StoreKeyTabTest {

    @Test
    fun theStorekeyTabRestartsTheAppOnTheCloneStore() {
        val app = AppLaunch.startApp()
        val intent = AppLaunch.splashToMain(app)
        val graph = app.provideValue() as AppComponent
        val config = graph.configProvider.get() as InfoConfigRepository2
        val info = defaultJson.parseToJsonElement(config.infoConfigFileCache.read()).jsonObject
        val tab = defaultJson.parseToJsonElement("""{"tabBarType": "storekey", "title": "EU", "storekey": "kaiia-eu"}""")
        config.infoConfigFileCache.save(JsonObject(info + mapOf(
            "vennTabBarItems" to JsonArray(info.getValue("vennTabBarItems").jsonArray + tab),
            "onBoardNavigation" to JsonNull,
            "screenConfigurations" to JsonObject(info.getValue("screenConfigurations").jsonObject - "startScreen"),
        )))
        config.reset()
        val main = AppLaunch.build(MainActivity::class.java, app, intent).setup().get()

        // the tab bar is (re)built whenever the currencies load; the fifth tab is picked once it is there
        AppLaunch.waitFor { main.findViewById<BottomNavigationView>(R.id.navView).menu.findItem(R.id.navigation_five) }
        main.selectTabByIndex(4)

        val restart = AppLaunch.waitFor {
            shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == SplashActivity::class.java.name }
        }

        assertEquals("kaiia-eu", graph.storeDetector().getStoreKey())
        // the splash loads the clone store's config again and hands over to the main screen
        assertEquals(MainActivity::class.java.name, AppLaunch.splashToMain(app, restart).component?.className)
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
