package com.dorravex.android.ui

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import app.di.InfoConfigRepository2
import app.network2.LocalBackend
import app.orders.OrdersListTest
import com.dorravex.android.application.MainApplication
import com.dorravex.ui.basket.AppSandboxTestRunner
import com.google.firebase.FirebaseApp
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import java.security.Provider
import java.security.Security

// Job 1 from the program's start (for src/test/kotlin/com/dorravex/android/ui/, once SplashActivity
// is in the set): the application builds its graph and runs its own onCreate, Hilt's activity
// component manager injects the splash screen from it (ActivityInjectorBase type 3), the splash
// detects the clone store from the IP lookup, loads the store config from the backend stand-in,
// applies it and hands over to MainActivity.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class)
class SplashActivityTest {

    @Test
    fun theSplashLoadsTheStoreConfigAndOpensTheMainScreen() {
        val context = RuntimeEnvironment.getApplication()
        FirebaseApp.initializeApp(context)
        val app = MainApplication()
        ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
            .apply { isAccessible = true }
            .invoke(app, context.baseContext)
        app.onCreate()
        // The launcher's process runs MainApplication: the activities and Hilt's entry points find it as
        // their application and application context.
        RuntimeEnvironment.setApplicationSupplier { app }
        ReflectionHelpers.setField(ReflectionHelpers.getField<Any>(context.baseContext, "mPackageInfo"), "mApplication", app)
        val controller = Robolectric.buildActivity(SplashActivity::class.java)
        android.app.Activity::class.java.getDeclaredField("mApplication")
            .apply { isAccessible = true }.set(controller.get(), app)
        val splash = controller.setup().get()
        val deadline = System.currentTimeMillis() + 15_000
        var next = shadowOf(splash).nextStartedActivity
        while (next == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            next = shadowOf(splash).nextStartedActivity
        }

        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertTrue(splash.isFinishing)
        assertEquals(listOf("home", "discover", "basket", "account"),
            (splash.vennConfig as InfoConfigRepository2).getInfoConfig().vennTabBarItems!!.map { it.tabBarType })
    }

    companion object {
        // The customer's preferences are encrypted with a key from the device's key store: the
        // in-memory one of the orders test stands for it.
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
