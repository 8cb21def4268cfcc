package com.dorravex.android.ui

import android.Manifest
import android.app.Application
import android.content.Context
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import app.login.NotificationsFragment
import app.startscreen.StartFragment
import org.junit.Test
import org.junit.runner.RunWith
import com.dorravex.ui.basket.AppSandboxTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// From the program's start: the store config names the onboarding steps
// notifications -> start -> home, so the main screen's launch route opens the push-permission step
// first; "allow" marks notifications handled and asks the system for the permission.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class MainActivityOnboardingTest {

    private fun notificationsManaged(app: Context) =
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE).getBoolean("notificationsManaged", false)

    private fun topScreen(main: MainActivity) = main.supportFragmentManager.fragments.last { it.isResumed }

    // The configured steps go on from the push-permission step to the start screen.
    @Test
    fun theConfiguredStepsGoFromNotificationsToTheStartScreen() {
        val app = AppLaunch.startApp()
        val main = AppLaunch.openMain(app).get()
        AppLaunch.waitFor { ComposeTexts.texts(main).takeIf { "Stay in the loop" in it } }
        assertTrue(topScreen(main) is NotificationsFragment)

        ComposeTexts.click(main, "Not now")

        AppLaunch.waitFor { topScreen(main) as? StartFragment }
        assertTrue(notificationsManaged(app))
    }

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
