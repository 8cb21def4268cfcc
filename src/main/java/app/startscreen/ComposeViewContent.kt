package app.startscreen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.platform.ComposeView

/**
 * A compose view's content given as a keyed composable lambda (ComposableLambdas), which is the
 * compiled form of a composable function without parameters.
 */
@Suppress("UNCHECKED_CAST")
internal fun ComposeView.setContent(content: ComposableLambda) =
    setContent(content as @Composable () -> Unit)
