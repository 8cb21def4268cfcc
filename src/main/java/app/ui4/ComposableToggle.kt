/*
 * Holds a fixed enabled flag so a corner-tag indicator can later be rendered with it.
 */
package app.ui4

import androidx.compose.runtime.Composable

internal class ComposableToggle(private val enabled: Boolean) {
    @Composable
    fun Render() {
        cornerTagComposables.CornerTagIndicator(enabled = enabled)
    }
}
