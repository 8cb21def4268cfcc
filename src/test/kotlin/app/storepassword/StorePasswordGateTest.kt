/*
 * Edits the cached store config before main opens. It reads the JSON from the config repository's
 * file cache, adds a storePassword block, sets screenConfigurations' storePassword to hypatia and
 * adds a hypatia entry under theme's storePasswordTheme. It then saves the result and calls reset.
 * Main then opens on StorePasswordFragment. The test types into its Compose Password field twice
 * and, after each try, checks main's started activity and the isEarlyAccessSuccess preference.
 */
package app.storepassword

import account2.ComposeNodes
import android.app.Application
import android.content.Context
import app.di.AppComponent
import app.di.InfoConfigRepository2
import com.dorravex.android.ui.AppLaunch
import com.dorravex.android.ui.MainActivity
import com.dorravex.kaiia.R
import com.dorravex.model.shared.defaultJson
import com.dorravex.ui.basket.AppSandboxTestRunner
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// From the program's start: the store's config now gates the storefront with a password
// for an early-access campaign. The main screen opens on the password gate; a wrong password
// stays there, the store's password keeps early access and starts the main screen again.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class StorePasswordGateTest {

    @Test
    fun onlyTheStoresPasswordOpensTheGatedStore() {
        val app = AppLaunch.startApp()
        // The main intent is taken from the splash before the config changes and used only after
        // the edited config is saved.
        val mainIntent = AppLaunch.splashToMain(app)
        // The cast reaches infoConfigFileCache, whose saved JSON is the config main reads here.
        val config = (app.provideValue() as AppComponent).configProvider.get() as InfoConfigRepository2
        val info = defaultJson.parseToJsonElement(config.infoConfigFileCache.read()).jsonObject
        val gate = defaultJson.parseToJsonElement(
            """{"password": "early-bird", "campaignEndTimestamp": 4102444800}"""
        )
        // Adding a pair to the map replaces any existing storePassword key, so the screen always
        // names hypatia.
        val screens = JsonObject(info["screenConfigurations"]!!.jsonObject + ("storePassword" to defaultJson.parseToJsonElement("\"hypatia\"")))
        // The theme key hypatia matches the value set in screenConfigurations. Its title text,
        // Opening soon, is what the test waits for.
        val theme = JsonObject(info["theme"]!!.jsonObject + ("storePasswordTheme" to defaultJson.parseToJsonElement(
            """{"hypatia": {"title": {"text": "Opening soon"}, "enter": {"text": "Enter"}}}"""
        )))
        config.infoConfigFileCache.save(JsonObject(info + listOf("storePassword" to gate, "screenConfigurations" to screens, "theme" to theme)))
        // reset comes after save, so main builds from the edited config.
        config.reset()

        val main = AppLaunch.build(MainActivity::class.java, app, mainIntent).setup().get()
        AppLaunch.idle()
        val fragment = AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? StorePasswordFragment }
        AppLaunch.waitFor { ComposeNodes.texts(fragment.requireView()).takeIf { "Opening soon" in it } }
        val preferences = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)

        ComposeNodes.type(fragment.requireView(), "Password", "guess")
        ComposeNodes.click(fragment.requireView(), "Enter")
        // A wrong password starts no activity and leaves the flag false.
        assertNull(shadowOf(main).nextStartedActivity)
        assertFalse(preferences.getBoolean("isEarlyAccessSuccess", false))

        ComposeNodes.type(fragment.requireView(), "Password", "early-bird")
        ComposeNodes.click(fragment.requireView(), "Enter")
        // The password from the gate block, early-bird, starts MainActivity again and sets the
        // flag to true.
        assertEquals(MainActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(preferences.getBoolean("isEarlyAccessSuccess", false))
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
