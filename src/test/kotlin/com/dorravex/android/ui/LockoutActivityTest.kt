package com.dorravex.android.ui

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.di.AppComponent
import app.di.InfoConfigRepository2
import com.dorravex.kaiia.R
import com.dorravex.model.shared.defaultJson
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.dorravex.ui.basket.AppSandboxTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// From the program's start: the store's config now asks for a newer app version than this
// build. On the next launch the splash's version check (with the cached config) opens the lockout
// screen with the store's message, and its button opens the store's update link.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class LockoutActivityTest {

    @Test
    fun anOutdatedBuildIsLockedOutWithTheStoresMessage() {
        val app = AppLaunch.startApp()
        AppLaunch.splashToMain(app)
        // The cast to InfoConfigRepository2 is what gives access to infoConfigFileCache and
        // reset(); Kotlin's as throws ClassCastException if the graph provides another type.
        val config = (app.provideValue() as AppComponent).configProvider.get() as InfoConfigRepository2
        val info = defaultJson.parseToJsonElement(config.infoConfigFileCache.read()).jsonObject
        val systemInfo = defaultJson.parseToJsonElement(
            """{"minimumSystemVersionAndroid": 20000, "systemMessage": "Please update the app", "cta": "Update", "ctaLinkAndroid": "http://localhost:8787/app"}"""
        )
        // Map plus keeps every other cached key and replaces any systemInfo entry already present.
        config.infoConfigFileCache.save(JsonObject(info + ("systemInfo" to systemInfo)))
        // reset follows the save so the splash built next starts from the edited file rather than
        // from the config the repository already held.
        config.reset()

        val splash = AppLaunch.build(SplashActivity::class.java, app).setup().get()
        // The splash starts the next screen only after its checks, so the test waits until
        // nextStartedActivity is non-null.
        val lockoutIntent = AppLaunch.waitFor { shadowOf(splash).nextStartedActivity }
        assertEquals(LockoutActivity::class.java.name, lockoutIntent.component!!.className)

        val lockout = AppLaunch.build(LockoutActivity::class.java, app, lockoutIntent).setup().get()
        assertEquals("Please update the app", lockout.findViewById<TextView>(R.id.lockoutMessageTextView).text.toString())
        // The button is picked from the view's touchables by its text; single fails the test
        // unless exactly one button reads Update.
        lockout.findViewById<View>(R.id.lockoutButton).touchables.filterIsInstance<Button>().single { it.text == "Update" }.performClick()
        val update = shadowOf(lockout).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, update.action)
        // The link must reach the view intent's data unchanged from the edited systemInfo.
        assertEquals("http://localhost:8787/app", update.dataString)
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
