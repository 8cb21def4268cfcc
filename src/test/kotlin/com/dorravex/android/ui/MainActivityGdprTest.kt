package com.dorravex.android.ui

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import app.prefs.LocalePrefs
import app.prefs.PreferenceStore
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.dorravex.ui.basket.AppSandboxTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

// From the program's start: the splash loads the config and opens the main screen; with a
// stored EU country and no consent asked yet, the main screen's launch route shows the consent
// prompt, and "allow" stores the consent with analytics collection on.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class MainActivityGdprTest {

    @Test
    fun anEuCountryIsAskedForConsentAndAllowStoresIt() {
        val app = AppLaunch.startApp()
        val main = AppLaunch.splashToMain(app)
        LocalePrefs(app).setCountrySelected("de")

        AppLaunch.build(MainActivity::class.java, app, main).setup()
        val dialog = AppLaunch.waitFor { ShadowDialog.getLatestDialog() as AlertDialog? }
        assertTrue(dialog.isShowing)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppLaunch.idle()

        val prefs = PreferenceStore(app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE))
        assertEquals(true, prefs.getGdprConsent().isAskForGdprConsent)
        assertEquals(true, prefs.getGdprConsent().firebaseCollectionEnabled)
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
