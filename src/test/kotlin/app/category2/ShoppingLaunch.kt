package app.category2

import app.di.AppComponent
import app.di.InfoConfigRepository2
import com.dorravex.android.ui.AppLaunch
import com.dorravex.android.ui.MainActivity
import com.dorravex.model.shared.defaultJson
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

/**
 * The launcher's path for a returning shopper: the splash loads and caches the store config, and
 * the main screen opens on its home tab with no onboarding step or start screen left to show.
 */
object ShoppingLaunch {
    fun openMain(): MainActivity {
        val app = AppLaunch.startApp()
        val intent = AppLaunch.splashToMain(app)
        val config = (app.provideValue() as AppComponent).configProvider.get() as InfoConfigRepository2
        val info = defaultJson.parseToJsonElement(config.infoConfigFileCache.read()).jsonObject
        config.infoConfigFileCache.save(JsonObject(info + mapOf(
            "onBoardNavigation" to JsonNull,
            "screenConfigurations" to JsonObject(info.getValue("screenConfigurations").jsonObject - "startScreen"),
        )))
        config.reset()
        return AppLaunch.build(MainActivity::class.java, app, intent).setup().get().also { AppLaunch.idle() }
    }
}
