package com.dorravex.android.ui

import android.Manifest
import android.app.Application
import android.content.Context
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Job 6 from the program's start: the store config names the onboarding steps
// notifications -> start -> home, so the main screen's launch route opens the push-permission step
// first; "allow" marks notifications handled and asks the system for the permission.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainActivityOnboardingTest {

    private fun notificationsManaged(app: Context) =
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).getBoolean("notificationsManaged", false)

    @Test
    fun allowingNotificationsAsksTheSystemForThePermission() {
        val app = AppLaunch.startApp()
        val main = AppLaunch.openMain(app).get()
        AppLaunch.waitFor { ComposeTexts.texts(main).takeIf { "Allow notifications" in it } }

        ComposeTexts.click(main, "Allow notifications")

        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        assertTrue(notificationsManaged(app))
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
