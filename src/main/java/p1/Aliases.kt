package p1

/** Shrunk names of Compose graphics types: a path, and the Android-backed path the platform builds. */
typealias e0_2 = androidx.compose.ui.graphics.Path
typealias g_2 = androidx.compose.ui.graphics.Path
