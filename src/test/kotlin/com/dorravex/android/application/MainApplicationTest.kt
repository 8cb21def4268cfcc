package com.dorravex.android.application

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import app.di.InfoConfigFileCache
import app.network2.LocalBackend
import app.orders.OrdersListTest
import app.prefs.PreferenceStore
import com.dorravex.android.ui.SharedPreferenceCleanerWorker
import com.dorravex.kaiia.R
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.RemoteMessage
import injection.ViewUtils
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.security.Provider
import java.security.Security

// The start: the application builds the app graph in BaseApplication, runs its own onCreate and
// hands WorkManager the graph's worker factories, through which its background jobs run.
// Robolectric starts no manifest provider before onCreate, so Firebase is set up here as its
// FirebaseInitProvider would, and the application is created over the test's context.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainApplicationTest {

    private fun startApplication(): MainApplication {
        val context = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(context)
        val app = MainApplication()
        ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
            .apply { isAccessible = true }
            .invoke(app, context.baseContext)
        app.onCreate()
        return app
    }

    // The affiliate referral expires.
    @Test
    fun theApplicationStartsAndItsWorkerFactoryRunsTheReferralExpiry() = runBlocking {
        val app = startApplication()
        val preferences = app.vennSharedPreferences as PreferenceStore
        preferences.referralCode = "AFF-42"
        val worker = TestListenableWorkerBuilder<SharedPreferenceCleanerWorker>(app)
            .setWorkerFactory(app.workManagerConfiguration.workerFactory)
            .build()

        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        assertNull(preferences.referralCode)
    }

    // The handles of the customer's purchased products (the config's purchases tag) become
    // the push topics, in place of the earlier ones.
    @Test
    fun thePurchasedProductsBecomeThePushTopics() = runBlocking {
        val app = startApplication()
        InfoConfigFileCache(app).save(buildJsonObject {
            put("registerPurchasedProductHandlesAsPushTopics", true)
            putJsonObject("dorneNia") { put("purchasesTag", "winter") }
        })
        val preferences = app.vennSharedPreferences as PreferenceStore
        preferences.preferences.edit().putString("email", "ana@example.com").commit()
        ViewUtils.putStringList(preferences.preferences, "subscribedDorneNiaNotificationTopics", listOf("old-coat"))
        val worker = TestListenableWorkerBuilder<PushNotificationTopicSubscriptionWorker>(app)
            .setWorkerFactory(app.workManagerConfiguration.workerFactory)
            .build()

        assertEquals(ListenableWorker.Result.success(), worker.doWork())
        assertEquals(listOf("wool-coat"),
            ViewUtils.getStringList(preferences.preferences, "subscribedDorneNiaNotificationTopics"))
    }

    // An order-shipped push shows its notification, whose tap opens the app on the push's
    // link.
    @Test
    fun anOrderShippedPushShowsItsNotification() {
        val app = startApplication()
        RuntimeEnvironment.application = app
        val service = Robolectric.buildService(MessagingService::class.java).create().get()

        service.onMessageReceived(RemoteMessage.Builder("kaiia@fcm.googleapis.com")
            .addData("pushType", "ORDER_SHIPPED_NOTIFICATION")
            .addData("deeplink", "kaiia://orders")
            .build())

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(app.getString(R.string.order_shipped), shadowOf(notification).contentTitle)
        assertEquals("kaiia://orders", shadowOf(notification.contentIntent).savedIntent.getStringExtra("deeplink"))
    }

    companion object {
        // The backend client's headers read the customer's preferences, encrypted with a key from
        // the device's key store: the in-memory one of the orders test stands for it.
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            if (Security.getProvider("AndroidKeyStore") == null) {
                Security.addProvider(object : Provider("AndroidKeyStore", "1.0", "test key store") {
                    init {
                        put("KeyStore.AndroidKeyStore", OrdersListTest.TestKeyStore::class.java.name)
                        put("KeyGenerator.AES", OrdersListTest.TestKeyGenerator::class.java.name)
                    }
                })
            }
            LocalBackend.start()
        }

        @AfterClass
        @JvmStatic
        fun removeKeyStore() {
            Security.removeProvider("AndroidKeyStore")
        }
    }
}
