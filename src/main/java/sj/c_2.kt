package sj

/** The shrunk name of the maps Compose camera state. */
typealias c_2 = com.google.maps.android.compose.CameraPositionState
