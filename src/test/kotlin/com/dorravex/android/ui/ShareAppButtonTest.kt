/*
 * Opens the main screen with a tab link, waits until the CMS button's text appears in the Compose
 * tree, and clicks it. It then unwraps the chooser to check the send intent inside.
 */
package com.dorravex.android.ui

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.dorravex.ui.basket.AppSandboxTestRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// From the program's start: the home tab's CMS button with a shareApp link opens the share
// sheet with this app's store listing.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class ShareAppButtonTest {

    @Test
    fun theHomeButtonSharesTheStoreListing() {
        val app = AppLaunch.startApp()
        val main = AppLaunch.openMain(app, Intent(Intent.ACTION_VIEW, Uri.parse("kaiia://tabBar/0"))).get()
        AppLaunch.waitFor { ComposeTexts.texts(main).takeIf { "Share the app" in it } }

        ComposeTexts.click(main, "Share the app")
        // Started activities that are not a chooser are skipped while waiting; the send intent
        // travels inside the chooser as EXTRA_INTENT.
        val chooser = AppLaunch.waitFor { shadowOf(main).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER } }
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared text is the Play Store details address built from this build's package name.
        assertEquals("http://play.google.com/store/apps/details?id=" + app.packageName, send.getStringExtra(Intent.EXTRA_TEXT))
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
