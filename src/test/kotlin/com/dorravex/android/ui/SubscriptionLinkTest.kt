package com.dorravex.android.ui

import android.app.Application
import android.content.Context
import android.app.DatePickerDialog
import android.app.NotificationManager
import android.content.DialogInterface
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import android.content.Intent
import android.net.Uri
import app.outfit.SubscriptionManagementFragment
import account2.ComposeNodes
import app.prefs.CustomerPrefs
import app.prefs.PreferenceStore
import app.ui2.WebViewFragment
import com.dorravex.kaiia.R
import com.dorravex.model.config.Customer
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.ui.basket.AppSandboxTestRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

// From the program's start: the subscription-management link opens the main screen on the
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

    // The listed plan schedules its renewal reminder; once due, the reminder's notification
    // opens the subscription screen. A new delivery date picked on the plan's tile goes to the
    // backend, and the plan it answers reschedules the reminder.
    @Test
    fun theListedPlanSchedulesItsRenewalReminder() {
        val app = AppLaunch.startApp()
        CustomerPrefs(app).preferences.edit().putString("customerId", "gid://shopify/Customer/1").commit()
        val main = AppLaunch.openMain(app, Intent(Intent.ACTION_VIEW, Uri.parse("kaiia://subscriptionManagement"))).get()

        val reminder = AppLaunch.waitFor { WorkManager.getInstance(app).getWorkInfosForUniqueWork("SubscriptionReminderWorker").get().singleOrNull() }
        WorkManagerTestInitHelper.getTestDriver(app)!!.setInitialDelayMet(reminder.id)
        val notification = AppLaunch.waitFor { shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(1338) }
        assertEquals("subscriptionManagement", shadowOf(notification.contentIntent).savedIntent.getStringExtra("deeplink"))

        val screen = main.supportFragmentManager.findFragmentByTag("SubscriptionManagement") as SubscriptionManagementFragment
        AppLaunch.waitFor { ComposeNodes.texts(screen.requireView()).takeIf { "2027-01-15" in it } }
        ComposeNodes.click(screen.requireView(), "2027-01-15")
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(2027, 1, 5)
        picker.onClick(picker, DialogInterface.BUTTON_POSITIVE)
        AppLaunch.waitFor { ComposeNodes.texts(screen.requireView()).takeIf { "2027-02-05" in it } }
        val rescheduled = WorkManager.getInstance(app).getWorkInfosForUniqueWork("SubscriptionReminderWorker").get()
        assertTrue(rescheduled.single { it.state == WorkInfo.State.ENQUEUED }.id != reminder.id)
    }

    // The customer portal: a manageSubscription link opens the subscriber's portal, at the
    // address the backend gives for the stored customer, in the app's web view.
    @Test
    fun theManageLinkOpensTheCustomersPortal() {
        val app = AppLaunch.startApp()
        PreferenceStore(app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)).apply {
            markNotificationsManaged()
            saveCustomer(Customer(id = "gid://shopify/Customer/1"))
        }
        val main = AppLaunch.openMain(app).get()

        main.buttonLinker.open(main, LinkConfig(type = "manageSubscription"))
        val page = AppLaunch.waitFor { main.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? WebViewFragment }
        assertEquals("http://localhost:8787/pages/subscriptions?customer=gid%3A%2F%2Fshopify%2FCustomer%2F1", page.requireArguments().getString("WEB_URL"))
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
