package maps

/** The app's name for the maps Compose camera state. */
typealias MapCameraState = com.google.maps.android.compose.CameraPositionState
