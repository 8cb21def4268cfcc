package com.dorravex.android.application

import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import com.dorravex.android.ui.AppLaunch
import com.dorravex.kaiia.R
import com.dorravex.ui.basket.AppSandboxTestRunner
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.google.firebase.messaging.RemoteMessage
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// From the program's start: with the app started, an FCM data message arrives as the
// platform delivers it (the FCM broadcast's processor starts the messaging service the manifest
// registers, which takes the message from its queue); the service shows the restock notification,
// whose tap opens the app's launcher with the message's deep link.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class PushReceiverStartTest {

    @Test
    fun aRestockPushFromFcmShowsItsNotification() {
        val app = AppLaunch.startApp()
        RuntimeEnvironment.application = app
        val message = RemoteMessage.Builder("kaiia@fcm.googleapis.com").setMessageId("restock-1")
            .addData("pushType", "RESTOCK_NOTIFICATION")
            .addData("deeplink", "product/p1")
            .build()

        FcmBroadcastProcessor(app).process(message.toIntent()
            .setAction("com.google.android.c2dm.intent.RECEIVE").addFlags(Intent.FLAG_RECEIVER_FOREGROUND))
        val start = AppLaunch.waitFor { shadowOf(app).nextStartedService }
        Robolectric.buildService(MessagingService::class.java, start).create().startCommand(0, 1)

        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        val shown = AppLaunch.waitFor { manager.allNotifications.singleOrNull() }
        assertEquals(app.getString(R.string.app_name), shadowOf(shown).contentTitle)
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals(SplashActivityName, tap.component?.className)
        assertEquals("product/p1", tap.getStringExtra("deeplink"))
    }

    companion object {
        private const val SplashActivityName = "com.dorravex.android.ui.SplashActivity"

        @BeforeClass
        @JvmStatic
        fun startBackend() = AppLaunch.startBackend()

        @AfterClass
        @JvmStatic
        fun removeKeyStore() = AppLaunch.removeKeyStore()
    }
}
