package app.icon

/** What an icon slot draws: a Compose painter. */
typealias IconSource = androidx.compose.ui.graphics.painter.Painter
