package focus

/** The app's name for Compose's focus manager. */
typealias FocusController = androidx.compose.ui.focus.FocusManager
