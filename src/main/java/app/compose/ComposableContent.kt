package app.compose

import androidx.compose.runtime.Composer

/**
 * The composable lambdas the compiled screens build from their content function objects
 * ([block], group [key]), typed as the composable parameter they are passed to (setContent's
 * content, a lazy list item): [composableContentInstance] builds a shared instance,
 * [composableContent] remembers one in [composer]'s composition.
 */
@Suppress("UNCHECKED_CAST")
fun <T> composableContentInstance(key: Int, block: Any, tracked: Boolean): T =
    androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, block) as T

@Suppress("UNCHECKED_CAST")
fun <T> composableContent(composer: Composer, key: Int, block: Any): T =
    androidx.compose.runtime.internal.composableLambda(composer, key, true, block) as T
