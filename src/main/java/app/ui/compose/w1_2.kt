package app.ui.compose

/** The shrunk name of Compose foundation's mutation priority. */
typealias w1_2 = androidx.compose.foundation.MutatePriority
