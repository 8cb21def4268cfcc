/*
 * Draws a rounded text pill inside animated-visibility content. Its click reads the view model's
 * locating flag and current position, and writes only cameraState.position.
 */
package content

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.dorravex.android.ui.account.storelocator.StoreLocatorViewModel
import com.dorravex.kaiia.R
import com.google.android.gms.maps.model.CameraPosition
import maps.MapCameraState

/**
 * The store locator's "my location" button (kind 15), at the end above the selected store: while the
 * view model is locating the user and knows where they are, the map moves there.
 */
class StoreCardsContent(
    val kind: Int,
    private val viewModel: StoreLocatorViewModel,
    private val cameraState: MapCameraState,
) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // The outer 8dp padding comes before background and clickable, so that margin is neither
        // coloured nor tappable, while the inner padding sits inside the tappable pill.
        Text(
            stringResource(R.string.store_location_my_location),
            color = Color.White,
            modifier = Modifier
                .padding(8.dp)
                .background(Color(0xFF3A4A30), RoundedCornerShape(16.dp))
                .clickable {
                    // A value of true or null passes; only false skips the move.
                    if (viewModel.isLocatingFlow.value != false) {
                        val latLng = viewModel.getCurrentLatLng() ?: return@clickable
                        // Keeps the current zoom and resets tilt and bearing to 0, so the view
                        // re-centers on the user without zooming.
                        cameraState.position = CameraPosition(latLng, cameraState.position.zoom, 0f, 0f)
                    }
                }
                .padding(horizontal = 12.dp, vertical = 6.dp),
        )
    }
}
