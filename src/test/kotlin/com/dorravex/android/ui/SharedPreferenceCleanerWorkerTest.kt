package com.dorravex.android.ui

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import app.di.AppComponent
import app.prefs.PreferenceStore
import com.dorravex.ui.basket.AppSandboxTestRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// From the program's start: a link with an affiliate code keeps the code (sent as
// X-GoAffPro-Value) and schedules its expiry; when the expiry comes, the cleaner worker that the
// application's worker factory creates clears it.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class SharedPreferenceCleanerWorkerTest {

    @Test
    fun theAffiliateCodeOfALinkExpires() {
        val app = AppLaunch.startApp()
        val preferences = (app.provideValue() as AppComponent).sharedPreferencesProvider.get() as PreferenceStore

        AppLaunch.splashToMain(app, Intent(Intent.ACTION_VIEW, Uri.parse("kaiia://product/wool-coat?ref=AFF-42")))

        assertEquals("AFF-42", preferences.referralCode)
        val expiry = WorkManager.getInstance(app).getWorkInfosByTag(SharedPreferenceCleanerWorker::class.java.name).get().single()
        WorkManagerTestInitHelper.getTestDriver(app)!!.setInitialDelayMet(expiry.id)
        AppLaunch.waitFor { preferences.takeIf { it.referralCode == null } }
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
