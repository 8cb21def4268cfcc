package integration.moengage

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.res.Resources
import app.action.ComponentHolder
import app.action.SentinelProvider
import com.dorravex.kaiia.R
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import task.SdkTask

// Job 52 (marketing push): with a MoEngage app id set, the app start initialises the core, the
// customer becomes the unique id, events are queued, and the FCM token is stored; only payloads
// marked push_from=moengage count as MoEngage pushes.
@RunWith(RobolectricTestRunner::class)
@Config(application = MoEngageIntegrationTest.AppWithMoEngageId::class)
class MoEngageIntegrationTest {

    class AppWithMoEngageId : Application() {
        private var resources: Resources? = null
        @Suppress("DEPRECATION")
        override fun getResources(): Resources = resources ?: object : Resources(
            super.getResources().assets, super.getResources().displayMetrics, super.getResources().configuration
        ) {
            override fun getString(id: Int): String = if (id == R.string.moengage_app_id) "APP1" else super.getString(id)
        }.also { resources = it }
    }

    @Test
    fun initialisedCoreTracksTheCustomerEventsAndToken() {
        val application = org.robolectric.RuntimeEnvironment.getApplication()
        MoEngageIntegration.initialise(application)
        val instance = ComponentHolder.defaultInstance!!
        assertEquals("APP1", instance.instanceMeta.instanceId)

        MoEngageIntegration.setUserProperty("42", "a@example.com")
        MoEngageIntegration.trackEvent("purchase", mapOf("value" to 10))
        awaitTasks(instance)
        val preferences = application.getSharedPreferences("moengage_APP1", Context.MODE_PRIVATE)
        assertEquals("42", preferences.getString("USER_ATTRIBUTE_UNIQUE_ID", null))
        assertEquals("a@example.com", preferences.getString("USER_ATTRIBUTE_USER_EMAIL", null))
        val event = SentinelProvider.forInstance(instance).pendingEvents.single()
        assertEquals("purchase", event.name)
        assertEquals(10, event.attributes.getInt("value"))

        MoEngageIntegration.registerPushToken(application, "token-1")
        awaitTasks(instance)
        assertEquals("token-1", preferences.getString("push_token", null))

        assertTrue(MoEngageIntegration.isMoEngagePush(mapOf("push_from" to "moengage")))
        assertFalse(MoEngageIntegration.isMoEngagePush(mapOf("push_from" to "other", "title" to "x")))
    }

    // A MoEngage push from FCM is shown by the push module: its title and message, a tap opening
    // the app; a payload without a campaign id is not shown.
    @Test
    fun moEngagePushIsShownAsANotification() {
        val application = org.robolectric.RuntimeEnvironment.getApplication()
        MoEngageIntegration.initialise(application)
        val instance = ComponentHolder.defaultInstance!!
        val manager = application.getSystemService(NotificationManager::class.java)

        MoEngageIntegration.handlePushPayload(application, mapOf("push_from" to "moengage", "gcm_title" to "No id"))
        MoEngageIntegration.handlePushPayload(application, mapOf(
            "push_from" to "moengage", "gcm_campaign_id" to "c-1",
            "gcm_title" to "Sale", "gcm_alert" to "Half price today"
        ))
        awaitTasks(instance)

        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("Sale", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Half price today", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("moe_default_channel", notification.channelId)
        assertTrue(notification.contentIntent != null)
    }

    // The instance runs its tasks in order on one thread: a task queued now runs after the others.
    private fun awaitTasks(instance: model.SdkInstance) {
        val done = CountDownLatch(1)
        instance.taskHandler.execute(SdkTask("TEST_BARRIER", false) { done.countDown() })
        assertTrue(done.await(5, TimeUnit.SECONDS))
    }
}
