package app.compose.android

/** An icon's image as the compiled text-field lambdas hold it: a Compose painter. */
typealias IconSource = androidx.compose.ui.graphics.painter.Painter
