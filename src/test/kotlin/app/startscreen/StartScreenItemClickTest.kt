package app.startscreen

import android.app.Application
import android.content.Context
import app.home.start.StartFragmentReadyStateItem
import app.prefs.PreferenceStore
import com.dorravex.android.ui.startscreen.presentation.StartFragmentViewModel
import com.dorravex.model.theme.base.LinkConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A tap on a start-screen entry keeps its link as the chosen home screen and hands the link
// to the start screen through its view model's state.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartScreenItemClickTest {

    @Test
    fun tappedEntryIsSavedAndPublished() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = PreferenceStore(context.getSharedPreferences("venn", Context.MODE_PRIVATE))
        val viewModel = StartFragmentViewModel(prefs)
        val link = LinkConfig(type = "category", payload = "summer")

        OnItemClickedFunction(viewModel).invoke(StartFragmentReadyStateItem("https://localhost/start.png", link))

        assertEquals(link, prefs.getSelectedHomeScreen())
        assertEquals(link, viewModel.state.value)
    }
}
