package app.di

import android.app.Application
import android.view.View
import app.network2.LocalBackend
import com.dorravex.android.ui.AppLaunch
import com.dorravex.android.ui.ConfiguredStart
import com.dorravex.kaiia.R
import com.dorravex.ui.basket.AppSandboxTestRunner
import io.intercom.android.sdk.Intercom
import kotlinx.serialization.json.JsonPrimitive
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// The Intercom chat from the program's start: the splash applies a store config that names
// Intercom, which sets the chat up with the store's keys, and the home's floating launcher opens it.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class IntercomChatFromStartTest {

    @Test
    fun theHomeLauncherOpensTheIntercomChat() {
        val main = LocalBackend.withInfo(
            "intercomAndroidApiKey" to JsonPrimitive("android_sdk-kaiia"),
            "intercomAppId" to JsonPrimitive("kaiia-app"),
        ) { ConfiguredStart.openMain() }
        val launcher = AppLaunch.waitFor { main.findViewById<View>(R.id.floatingActionButton)?.takeIf { it.visibility == View.VISIBLE } }

        launcher.performClick()

        val chat = Intercom.client()
        assertEquals("kaiia-app", chat.appId)
        assertTrue(chat.isMessengerShown)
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
