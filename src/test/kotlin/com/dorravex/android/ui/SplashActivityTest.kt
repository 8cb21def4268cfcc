package com.dorravex.android.ui

import android.app.Application
import android.widget.TextView
import app.di.InfoConfigRepository2
import app.network2.LocalBackend
import com.dorravex.kaiia.R
import com.dorravex.ui.basket.AppSandboxTestRunner
import kotlinx.serialization.json.JsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

// From the program's start (for src/test/kotlin/com/dorravex/android/ui/, once SplashActivity
// is in the set): the application builds its graph and runs its own onCreate, Hilt's activity
// component manager injects the splash screen from it (ActivityInjectorBase type 3), the splash
// detects the clone store from the IP lookup, loads the store config from the backend stand-in,
// applies it and hands over to MainActivity.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class SplashActivityTest {

    @Test
    fun theSplashLoadsTheStoreConfigAndOpensTheMainScreen() {
        val app = AppLaunch.startApp()
        val splash = AppLaunch.build(SplashActivity::class.java, app).setup().get()
        val next = AppLaunch.waitFor { shadowOf(splash).nextStartedActivity }

        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        assertEquals(listOf("home", "discover", "basket", "account"),
            (splash.vennConfig as InfoConfigRepository2).getInfoConfig().vennTabBarItems!!.map { it.tabBarType })
    }

    @Test
    fun aFirstLaunchWhoseStoreConfigFailsToLoadSaysSo() {
        val app = AppLaunch.startApp()
        LocalBackend.withInfo("vennTabBarItems" to JsonPrimitive("unreadable")) {
            val splash = AppLaunch.build(SplashActivity::class.java, app).setup().get()
            val dialog = AppLaunch.waitFor { ShadowDialog.getLatestDialog() }
            assertEquals(app.getString(R.string.generic_error_occurred),
                dialog.findViewById<TextView>(android.R.id.message).text.toString())
            assertNull(shadowOf(splash).nextStartedActivity)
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
