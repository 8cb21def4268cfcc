package com.dorravex.android.ui

import android.content.Intent
import app.di.AppComponent
import app.di.InfoConfigRepository2
import com.dorravex.android.application.MainApplication
import com.dorravex.model.shared.defaultJson
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.robolectric.android.controller.ActivityController

/**
 * The program's start for a returning customer of a store whose config (from the backend stand-in,
 * cached by the splash) has the given [changes]: without the onboarding steps and the start screen,
 * the splash hands over to the main screen as it does on launch.
 */
object ConfiguredStart {

    fun openMain(vararg changes: Pair<String, JsonElement>): MainActivity = openMain(AppLaunch.startApp(), *changes)

    fun openMain(app: MainApplication, vararg changes: Pair<String, JsonElement>): MainActivity = openMain(app, null, *changes)

    /** The same, with the splash started by [launch] (a deep link or a notification's tap). */
    fun openMain(app: MainApplication, launch: Intent?, vararg changes: Pair<String, JsonElement>): MainActivity =
        start(app, launch, *changes).get()

    /** The main screen's controller, to end it as the system would. */
    fun start(app: MainApplication, launch: Intent?, vararg changes: Pair<String, JsonElement>): ActivityController<MainActivity> {
        val intent = AppLaunch.splashToMain(app, launch)
        val config = (app.provideValue() as AppComponent).configProvider.get() as InfoConfigRepository2
        val info = defaultJson.parseToJsonElement(config.infoConfigFileCache.read()).jsonObject
        config.infoConfigFileCache.save(JsonObject(info + mapOf(
            "onBoardNavigation" to JsonNull,
            "screenConfigurations" to JsonObject(info.getValue("screenConfigurations").jsonObject - "startScreen"),
        ) + changes))
        config.reset()
        return AppLaunch.build(MainActivity::class.java, app, intent).setup().also { AppLaunch.idle() }
    }

    fun json(text: String): JsonElement = defaultJson.parseToJsonElement(text)
}
