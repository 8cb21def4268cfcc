/*
 * Stores a composable block and calls it unchanged each time it is invoked.
 */
package app.ui.components

import androidx.compose.runtime.Composable

internal class SkippableContentLambda(
    val kind: Int,
    private val content: @Composable () -> Unit,
) {
    @Composable
    operator fun invoke() {
        content()
    }
}
