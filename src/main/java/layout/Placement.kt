package layout

/** The app's short names of Compose's placeable and its placement scope. */
typealias Placeable = androidx.compose.ui.layout.Placeable
typealias PlacementScope = androidx.compose.ui.layout.Placeable.PlacementScope
