package geometry

/** The app's short name of Compose's integer offset. */
typealias IntOffset = androidx.compose.ui.unit.IntOffset
