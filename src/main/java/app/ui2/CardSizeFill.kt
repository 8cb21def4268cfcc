package app.ui2

import androidx.compose.runtime.Composable

/** The web view screen's composable singletons: the top bar's content, empty (the page title is the screen's own text view). */
object CardSizeFill {
    val toolbarContent: @Composable () -> Unit = {}
}
