package com.dorravex.android.ui

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.dorravex.ui.basket.AppSandboxTestRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// From the program's start: the concierge link opens the main screen, which opens the
// concierge menu for a result; the menu lists the store's perk links, and the picked perk comes
// back to the main screen, whose link handler runs it (here: dial the concierge).
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class ConciergeLinkTest {

    @Test
    fun aPickedPerkRunsInTheMainScreen() {
        val app = AppLaunch.startApp()
        val main = AppLaunch.openMain(app, Intent(Intent.ACTION_VIEW, Uri.parse("kaiia://concierge"))).get()
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(ConciergeActivity::class.java.name, request.intent.component!!.className)
        assertEquals(1338, request.requestCode)

        val concierge = AppLaunch.build(ConciergeActivity::class.java, app, request.intent).setup().get()
        ComposeTexts.click(concierge, "Call the concierge")
        assertTrue(concierge.isFinishing)
        shadowOf(main).receiveResult(request.intent, shadowOf(concierge).resultCode, shadowOf(concierge).resultIntent)
        AppLaunch.idle()

        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:+442071234567", dial.dataString)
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
