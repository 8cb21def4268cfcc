/*
 * Builds PreviewAppViewModel on its own preference file and steps the main looper's clock to pin
 * the switch to exactly three seconds. At 2999 ms the state is still PreviewAppDelayState2, and
 * one more millisecond yields SharedInstances.first. assertSame compares identity, so each state
 * must be that very object, not an equal copy.
 */
package com.dorravex.android.ui.previewApp

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.instances.SharedInstances
import app.prefs.PreferenceStore
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import previewapp.PreviewAppDelayState2
import java.util.concurrent.TimeUnit

// Preview-app mode: the merchant preview container waits three seconds, then shows the app.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreviewAppViewModelTest {

    @Test
    fun previewShowsTheAppAfterItsDelay() {
        val context: Context = ApplicationProvider.getApplicationContext()
        val model = PreviewAppViewModel(PreferenceStore(context.getSharedPreferences("preview", Context.MODE_PRIVATE)))

        // idleMainLooper advances the looper clock and runs only the tasks due within that window;
        // no real time passes.
        ShadowLooper.idleMainLooper(2999, TimeUnit.MILLISECONDS)
        assertSame(PreviewAppDelayState2, model.uiState.value)

        ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS)
        assertSame(SharedInstances.first, model.uiState.value)
    }
}
