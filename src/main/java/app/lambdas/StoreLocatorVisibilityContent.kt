/*
 * Draws the loaded store locator screen inside an animated visibility block. Invoke hands the
 * success state's locations, the theme, the router and the view model to StoreLocatorContent,
 * together with a pick action built from the list, sheet and camera state.
 */
package app.lambdas

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.navigation.Router
import com.dorravex.android.ui.account.storelocator.StoreLocatorViewModel
import com.dorravex.model.theme.storelocation.StoreLocationsTheme
import n1.e_2
import com.google.maps.android.compose.CameraPositionState
import app.compose.MutableState

/**
 * Renders the store locator content for the loaded store locations state.
 */
class StoreLocatorVisibilityContent(
    private val state: StoreLocationSuccess,
    private val theme: StoreLocationsTheme,
    private val onStoreAction: Router,
    private val viewModel: StoreLocatorViewModel,
    private val listState: e_2,
    private val sheetState: MutableState<Boolean>,
    private val positionState: CameraPositionState
) {
    @Composable
    operator fun invoke(opts: AnimatedVisibilityScope) {
        val dataList = state.locations
        // A new StorePickAction is built each time invoke runs, which ties a pick to the list
        // state, the sheet flag and the camera position held by the caller.
        StoreLocatorContent(
            null,
            theme,
            dataList,
            onStoreAction,
            viewModel,
            state,
            StorePickAction(listState, viewModel, sheetState, positionState)
        )
    }
}
