package integration.moengage

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import app.action.ComponentHolder
import app.action.SentinelProvider
import com.dorravex.android.application.MessagingService
import com.dorravex.android.ui.AppLaunch
import com.dorravex.android.ui.SplashActivity
import com.dorravex.kaiia.R
import com.google.firebase.messaging.RemoteMessage
import com.moengage.pushbase.activities.PushClickDialogTracker
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import com.dorravex.ui.basket.AppSandboxTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import task.SdkTask

// Marketing push from the program's start: the application initialises the MoEngage core
// with its app id; a MoEngage push from FCM reaches the messaging service, which hands it to the
// push module: the notification shows the campaign's title and message and a tap opens the app's
// launcher screen with the campaign. A payload without a campaign id is not shown.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class MoEngageIntegrationTest {

    @Test
    fun aMoEngagePushFromFcmIsShownAndOpensTheApp() {
        val app = AppLaunch.startApp()
        RuntimeEnvironment.application = app
        val instance = ComponentHolder.defaultInstance!!
        assertEquals(app.getString(R.string.moengage_app_id), instance.instanceMeta.instanceId)
        val service = Robolectric.buildService(MessagingService::class.java).create().get()

        service.onMessageReceived(push("push_from" to "moengage", "gcm_title" to "No id"))
        service.onMessageReceived(push(
            "push_from" to "moengage", "gcm_campaign_id" to "c-1",
            "gcm_title" to "Sale", "gcm_alert" to "Half price today"
        ))
        awaitTasks(instance)

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Sale", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Half price today", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("moe_default_channel", notification.channelId)
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component!!.className)
        assertEquals("c-1", tap.getStringExtra("gcm_campaign_id"))
    }

    // A push's buttons run their actions through the core's action handler: each opens the push
    // module's click activity, which removes the notification; copy puts the code on the clipboard,
    // call dials the number.
    @Test
    fun thePushButtonsCopyTheCodeAndDialTheNumber() {
        val app = AppLaunch.startApp()
        RuntimeEnvironment.application = app
        val instance = ComponentHolder.defaultInstance!!
        Robolectric.buildService(MessagingService::class.java).create().get().onMessageReceived(push(
            "push_from" to "moengage", "gcm_campaign_id" to "c-2", "gcm_title" to "Your code", "gcm_alert" to "Today only",
            "gcm_actions" to """[{"id":"b1","title":"Copy code","actionType":"copy","textToCopy":"SAVE10"},
                {"id":"b2","title":"Call us","actionType":"call","number":"5551234"}]"""
        ))
        awaitTasks(instance)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        val buttons = notifications.allNotifications.single().actions
        assertEquals(listOf("Copy code", "Call us"), buttons.map { it.title.toString() })

        Robolectric.buildActivity(PushClickDialogTracker::class.java, shadowOf(buttons[0].actionIntent).savedIntent).setup()
        assertEquals("SAVE10", app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString())
        assertTrue(notifications.allNotifications.isEmpty())

        val call = Robolectric.buildActivity(PushClickDialogTracker::class.java, shadowOf(buttons[1].actionIntent).savedIntent).setup().get()
        val dial = shadowOf(call).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:5551234", dial.dataString)
    }

    // The started core makes the customer its unique id, queues events and stores the FCM token;
    // only payloads marked push_from=moengage count as MoEngage pushes.
    @Test
    fun theStartedCoreTracksTheCustomerEventsAndToken() {
        val app = AppLaunch.startApp()
        RuntimeEnvironment.application = app
        val instance = ComponentHolder.defaultInstance!!

        MoEngageIntegration.setUserProperty("42", "a@example.com")
        MoEngageIntegration.trackEvent("purchase", mapOf("value" to 10))
        awaitTasks(instance)
        val preferences = app.getSharedPreferences("moengage_" + instance.instanceMeta.instanceId, Context.MODE_PRIVATE)
        assertEquals("42", preferences.getString("USER_ATTRIBUTE_UNIQUE_ID", null))
        assertEquals("a@example.com", preferences.getString("USER_ATTRIBUTE_USER_EMAIL", null))
        val event = SentinelProvider.forInstance(instance).pendingEvents.last()
        assertEquals("purchase", event.name)
        assertEquals(10, event.attributes.getInt("value"))

        Robolectric.buildService(MessagingService::class.java).create().get().onNewToken("token-1")
        awaitTasks(instance)
        assertEquals("token-1", preferences.getString("push_token", null))

        assertTrue(MoEngageIntegration.isMoEngagePush(mapOf("push_from" to "moengage")))
        assertFalse(MoEngageIntegration.isMoEngagePush(mapOf("push_from" to "other", "title" to "x")))
    }

    // The core follows the app's process: coming to the foreground tracks the activity start,
    // going to the background syncs what was queued and tracks the exit, which waits for the next sync.
    @Test
    fun theCoreTracksTheAppOpenAndSyncsOnExit() {
        val app = AppLaunch.startApp()
        RuntimeEnvironment.application = app
        val instance = ComponentHolder.defaultInstance!!
        val controller = SentinelProvider.forInstance(instance)
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        AppLaunch.idle()

        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        repeat(2) { awaitTasks(instance) }
        assertEquals("EVENT_ACTION_ACTIVITY_START", controller.pendingEvents.last().name)

        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        repeat(2) { awaitTasks(instance) }
        assertEquals(listOf("MOE_APP_EXIT"), controller.pendingEvents.map { it.name })
    }

    private fun push(vararg data: Pair<String, String>): RemoteMessage =
        RemoteMessage.Builder("kaiia@fcm.googleapis.com").setData(mapOf(*data)).build()

    // The instance runs its tasks in order on one thread: a task queued now runs after the others.
    private fun awaitTasks(instance: model.SdkInstance) {
        val done = CountDownLatch(1)
        instance.taskHandler.execute(SdkTask("TEST_BARRIER", false) { done.countDown() })
        assertTrue(done.await(5, TimeUnit.SECONDS))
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
