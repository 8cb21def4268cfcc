/*
 * Builds a push settings view model from a config written inline in the test and a PreferenceStore
 * over a private shared-preferences file named venn. It then runs PushSettingsUpdateJob against
 * that view model and reads the result two ways: straight from the store, and through a second
 * view model built on the same config and store.
 */
package app.settings

import android.app.Application
import android.content.Context
import app.prefs.PreferenceStore
import app.product2.VennConfig
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.LocalPushSettings
import com.dorravex.model.config.PushSettingType
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.shared.defaultJson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The push preferences start from the configured topics, all on; turning one off is stored,
// and the stored choices then win over the config.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushSettingsViewModelTest {

    @Test
    fun configuredTopicsStartOnAndAChangeIsStored() {
        val context = RuntimeEnvironment.getApplication()
        // The two entries carry the type strings allPush and topic. The expected list below shows
        // them as PushSettingType.AllPush and Topic, each enabled.
        val info = defaultJson.decodeFromString(
            InfoConfig.serializer(),
            """{"pushSettings":[{"title":"All","type":"allPush","topic":"all"},{"title":"News","type":"topic","topic":"news"}]}"""
        )
        // An inline VennConfig. Only getInfoConfig and getTheme2 return data, the two style checks
        // answer true, and reset does nothing, so the view model sees exactly the decoded info.
        val config = object : VennConfig {
            override fun getInfoConfig(): InfoConfig = info
            override fun getTheme2(): ThemeConfig = info.theme
            override fun isProductCellStyleNotPlp() = true
            override fun isProductListNotV1() = true
            override fun reset() {}
        }
        // The same store instance goes to both view models, so what the first one writes is what
        // the second one reads.
        val prefs = PreferenceStore(context.getSharedPreferences("venn", Context.MODE_PRIVATE))

        val viewModel = PushSettingsViewModel(config, prefs)
        assertEquals(
            listOf(
                LocalPushSettings(PushSettingType.AllPush, true, "All", "all"),
                LocalPushSettings(PushSettingType.Topic, true, "News", "news"),
            ),
            viewModel.settings.value,
        )

        // runBlocking waits for the job to finish, so the store has been written before the
        // asserts run. The job gets the Topic type, a mutable copy of the current list and false;
        // in the expected result the News entry ends up off while All stays on.
        runBlocking { PushSettingsUpdateJob(PushSettingType.Topic, viewModel.settings.value.toMutableList(), false, viewModel).run() }

        val stored = listOf(
            LocalPushSettings(PushSettingType.AllPush, true, "All", "all"),
            LocalPushSettings(PushSettingType.Topic, false, "News", "news"),
        )
        assertEquals(stored, prefs.localPushSettings)
        // A fresh view model on the same prefs yields the stored list, not the all-on list built
        // from the config.
        assertEquals(stored, PushSettingsViewModel(config, prefs).settings.value)
    }
}
