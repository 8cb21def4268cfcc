// Stand-in for the maps Compose library (com.google.maps.android:maps-compose), which no reachable
// registry serves. A map renderer is not rebuilt: the map is a plain tinted area that shows where
// its camera looks and lists its markers' titles.
package com.google.maps.android.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.LatLng

/** The map area: the camera's target, then the markers of [content]. */
@Composable
fun GoogleMap(
    modifier: Modifier = Modifier,
    cameraPositionState: CameraPositionState = rememberCameraPositionState(),
    content: @Composable () -> Unit = {},
) {
    Column(modifier.background(Color(0xFFDDE8D0)).padding(8.dp)) {
        val target = cameraPositionState.position.target
        Text("Map %.4f, %.4f".format(target.latitude, target.longitude), color = Color(0xFF3A4A30))
        content()
    }
}

/** A marker's place on the map. */
class MarkerState(val position: LatLng = LatLng(0.0, 0.0))

/** A marker: its title in the map area; a tap runs [onClick]. */
@Composable
fun Marker(
    state: MarkerState,
    title: String? = null,
    onClick: () -> Boolean = { false },
) {
    Text("● " + (title ?: ""), color = Color(0xFFB00020), modifier = Modifier.clickable { onClick() })
}
