package c0

/** Shrunk names of Compose animation types: the content scope of AnimatedVisibility. */
typealias n_2 = androidx.compose.animation.AnimatedVisibilityScope
