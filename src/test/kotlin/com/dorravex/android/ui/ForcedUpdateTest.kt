package com.dorravex.android.ui

import android.app.Application
import android.content.Context
import com.dorravex.ui.basket.AppSandboxTestRunner
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

// From the program's start: when the store (here Play's own test manager, handed out by the
// library's factory) offers an update that must be installed at once, the main screen starts the
// immediate update flow.
@RunWith(AppSandboxTestRunner::class)
@Config(application = Application::class, shadows = [ForcedUpdateTest.PlayStore::class])
class ForcedUpdateTest {

    @Implements(AppUpdateManagerFactory::class)
    class PlayStore {
        companion object {
            lateinit var manager: FakeAppUpdateManager

            @JvmStatic
            @Implementation
            fun create(context: Context): AppUpdateManager = manager
        }
    }

    @Test
    fun anImmediateUpdateStartsTheUpdateFlow() {
        val app = AppLaunch.startApp()
        PlayStore.manager = FakeAppUpdateManager(app).apply { setUpdateAvailable(2, AppUpdateType.IMMEDIATE) }

        AppLaunch.openMain(app)

        assertTrue(AppLaunch.waitFor { PlayStore.manager.isImmediateFlowVisible.takeIf { it } })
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
