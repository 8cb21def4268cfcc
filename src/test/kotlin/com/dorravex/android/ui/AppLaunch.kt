package com.dorravex.android.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.work.testing.WorkManagerTestInitHelper
import app.network2.LocalBackend
import app.orders.OrdersListTest
import com.dorravex.android.application.MainApplication
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.FirebaseApp
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.util.ReflectionHelpers
import java.security.Provider
import java.security.Security
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * The program's start for tests under `@Config(application = Application::class)`: MainApplication
 * runs its own onCreate (Firebase and Facebook first, as the manifest's providers would), becomes
 * the process's application, whose work configuration (its worker factory) runs the work it enqueues
 * (in a test work manager, so that a test can meet a work's delay), and the launcher's SplashActivity
 * loads the store config from the backend stand-in and opens MainActivity. Call [startBackend] from
 * @BeforeClass and [removeKeyStore] from @AfterClass.
 */
object AppLaunch {

    fun startApp(): MainApplication {
        rearmComposeDispatcher()
        val context = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(context)
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.dorravex.kaiia.FacebookInitProvider")
        val app = MainApplication()
        ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
            .apply { isAccessible = true }
            .invoke(app, context.baseContext)
        app.onCreate()
        RuntimeEnvironment.setApplicationSupplier { app }
        ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(context.baseContext, "mPackageInfo"), "mApplication", app)
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
        return app
    }

    /**
     * Compose's main-thread dispatcher is one per sandbox, and these tests share a sandbox. When a test
     * ends while it waits for its posted dispatch (an endless spinner), the reset drops that message and
     * the dispatcher would wait for it for good: every later screen would stop recomposing. Post it again.
     */
    private fun rearmComposeDispatcher() {
        val main = AndroidUiDispatcher::class.java.getDeclaredField("Main\$delegate").apply { isAccessible = true }.get(null) as Lazy<*>
        if (!main.isInitialized()) return
        val dispatcher = (main.value as CoroutineContext)[ContinuationInterceptor] as AndroidUiDispatcher
        val callback = ReflectionHelpers.getField<Any>(dispatcher, "dispatchCallback")
        if (ReflectionHelpers.getField<Boolean>(dispatcher, "scheduledTrampolineDispatch")) ReflectionHelpers.getField<Handler>(dispatcher, "handler").post(callback as Runnable)
        if (ReflectionHelpers.getField<Boolean>(dispatcher, "scheduledFrameDispatch")) dispatcher.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
    }

    /** An activity of the app, attached to [app] before it is created. */
    fun <A : Activity> build(type: Class<A>, app: MainApplication, intent: Intent? = null): ActivityController<A> =
        Robolectric.buildActivity(type, intent).also {
            Activity::class.java.getDeclaredField("mApplication").apply { isAccessible = true }.set(it.get(), app)
        }

    /** The launcher's path: the splash with [intent] (a deep link, or none) hands over to MainActivity's intent. */
    fun splashToMain(app: MainApplication, intent: Intent? = null): Intent {
        val splash = build(SplashActivity::class.java, app, intent).setup().get()
        return waitFor { shadowOf(splash).nextStartedActivity }
    }

    /** MainActivity started as the splash starts it. */
    fun openMain(app: MainApplication, intent: Intent? = null): ActivityController<MainActivity> =
        build(MainActivity::class.java, app, splashToMain(app, intent)).setup().also { idle() }

    /** Runs the main looper's due tasks, bounded: an endless animation (a loading spinner) keeps posting frames. */
    fun idle() {
        val looper = shadowOf(Looper.getMainLooper())
        var tasks = 0
        while (!looper.isIdle && tasks++ < 2000) looper.runOneTask()
    }

    fun <T> waitFor(read: () -> T?): T {
        val deadline = System.currentTimeMillis() + 15_000
        var value = read()
        while (value == null && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
            value = read()
        }
        return value!!
    }

    /** The backend stand-in, and the in-memory key store that stands for the device's (the customer's preferences are encrypted). */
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

    fun removeKeyStore() {
        Security.removeProvider("AndroidKeyStore")
    }
}
