package com.dorravex.android.ui

import android.app.Application
import android.content.Intent
import android.net.Uri
import app.outfit.SubscriptionManagementFragment
import account2.ComposeNodes
import app.prefs.CustomerPrefs
import com.dorravex.ui.basket.AppSandboxTestRunner
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

// Job 61 from the program's start: the subscription-management link opens the main screen on the
// subscription screen, which lists the signed-in customer's active plan from the backend
// (status and next delivery date).
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class SubscriptionLinkTest {

    @Test
    fun theLinkListsTheCustomersPlans() {
        val app = AppLaunch.startApp()
        CustomerPrefs(app).preferences.edit().putString("customerId", "gid://shopify/Customer/1").commit()
        val main = AppLaunch.openMain(app, Intent(Intent.ACTION_VIEW, Uri.parse("kaiia://subscriptionManagement"))).get()
        val screen = AppLaunch.waitFor { main.supportFragmentManager.findFragmentByTag("SubscriptionManagement") as? SubscriptionManagementFragment }

        val texts = AppLaunch.waitFor { ComposeNodes.texts(screen.requireView()).takeIf { "Cancel Plan" in it } }
        assertTrue(texts.containsAll(listOf("ACTIVE", "2027-01-15")))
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
