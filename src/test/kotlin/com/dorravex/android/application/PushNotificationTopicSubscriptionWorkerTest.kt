package com.dorravex.android.application

import android.app.Application
import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.TestListenableWorkerBuilder
import app.di.AppComponent
import app.di.AppComponentTest
import app.di.InfoConfigRepository2
import app.lambdas.ComponentSupplierLambda
import app.prefs.PreferenceStore
import com.google.firebase.FirebaseApp
import injection.ViewUtils
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// Job 54: the worker MainActivity enqueues at start, created by the graph's worker factory, loads
// the signed-in customer's purchased products of the configured tag from the backend and records
// their handles as the push topics it subscribes to.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushNotificationTopicSubscriptionWorkerTest {

    @Test
    fun theWorkerSubscribesToThePurchasedProductsTopics() {
        val app = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(app)
        val graph = ComponentSupplierLambda(app, 26).get() as AppComponent
        val info = graph.getCreateVennApiClient().info().blockingFirst()
        // The store's purchases tag, set to the tag of the customer's coat.
        val dorneNia = JsonObject(info["dorneNia"]!!.jsonObject + ("purchasesTag" to JsonPrimitive("outerwear")))
        (graph.configProvider.get() as InfoConfigRepository2).infoConfigFileCache.save(JsonObject(info + ("dorneNia" to dorneNia)))
        val preferences = graph.sharedPreferencesProvider.get() as PreferenceStore
        preferences.preferences.edit().putString("email", "ana@example.com").commit()

        val factory = graph.pushNotificationTopicSubscriptionWorkerProvider.get() as PushNotificationTopicSubscriptionWorker_AssistedFactory
        val worker = TestListenableWorkerBuilder<PushNotificationTopicSubscriptionWorker>(app)
            .setWorkerFactory(object : WorkerFactory() {
                override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters) =
                    factory.create(appContext, workerParameters)
            })
            .build()

        assertEquals(ListenableWorker.Result.success(), runBlocking { worker.doWork() })
        assertEquals(listOf("wool-coat"),
            ViewUtils.getStringList(preferences.preferences, "subscribedDorneNiaNotificationTopics"))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = AppComponentTest.startBackend()

        @AfterClass
        @JvmStatic
        fun removeKeyStore() = AppComponentTest.removeKeyStore()
    }
}
