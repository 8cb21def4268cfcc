package app.startscreen

import app.home.start.StartFragmentReadyStateItem
import app.prefs.SharedPreference
import com.dorravex.android.ui.startscreen.presentation.StartFragmentViewModel

/**
 * Click handler bound to a [StartFragmentViewModel]: saves the clicked item's link as the
 * selected home screen and, when the item has a link, publishes it to the view model's state.
 *
 * @param receiver The StartFragmentViewModel to interact with
 */
class OnItemClickedFunction(
    private val receiver: StartFragmentViewModel,
) : (StartFragmentReadyStateItem) -> Unit {
    /**
     * The selection is saved even when linkConfig is null; only the state update below is skipped.
     * The cast throws if the preferences object is not a SharedPreference.
     */
    override fun invoke(it: StartFragmentReadyStateItem) {
        (receiver.vennSharedPreferences as SharedPreference).saveSelectedHomeScreen(it.linkConfig)

        it.linkConfig?.let { linkConfig ->
            receiver.mutableState.value = linkConfig
        }
    }
}
