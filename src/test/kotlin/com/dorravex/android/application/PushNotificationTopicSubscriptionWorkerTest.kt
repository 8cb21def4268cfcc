package com.dorravex.android.application

import android.app.Application
import app.di.AppComponent
import app.di.InfoConfigRepository2
import app.prefs.PreferenceStore
import com.dorravex.android.ui.AppLaunch
import com.dorravex.android.ui.MainActivity
import com.dorravex.model.shared.defaultJson
import com.dorravex.ui.basket.AppSandboxTestRunner
import injection.ViewUtils
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// From the program's start: the main screen enqueues the topic worker, which the
// application's worker factory creates; it loads the signed-in customer's purchased products of
// the store's purchases tag from the backend and records their handles as the push topics it
// subscribes to.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class PushNotificationTopicSubscriptionWorkerTest {

    @Test
    fun theMainScreenSubscribesToThePurchasedProductsTopics() {
        val app = AppLaunch.startApp()
        val graph = app.provideValue() as AppComponent
        val preferences = graph.sharedPreferencesProvider.get() as PreferenceStore
        preferences.preferences.edit().putString("email", "ana@example.com").commit()
        val intent = AppLaunch.splashToMain(app)
        // The store's purchases tag, set to the tag of the customer's coat.
        val config = graph.configProvider.get() as InfoConfigRepository2
        val info = defaultJson.parseToJsonElement(config.infoConfigFileCache.read()).jsonObject
        config.infoConfigFileCache.save(JsonObject(info + mapOf(
            "dorneNia" to JsonObject(info.getValue("dorneNia").jsonObject + ("purchasesTag" to JsonPrimitive("outerwear"))),
            "onBoardNavigation" to JsonNull,
        )))
        config.reset()

        AppLaunch.build(MainActivity::class.java, app, intent).setup()

        AppLaunch.waitFor {
            ViewUtils.getStringList(preferences.preferences, "subscribedDorneNiaNotificationTopics")
                .takeIf { it == listOf("wool-coat") }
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
