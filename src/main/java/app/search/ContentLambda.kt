/*
 * Renders composable content from block and fallback as a two-argument lambda that takes a
 * composer and a changed mask. Kind 0 calls ComposeContentKt.Content directly. Any other kind
 * wraps a new kind-0 instance in a keyed composable lambda and hands it to e0_2.x. Both paths
 * first let a skipping composer jump past the group.
 */
package app.search

import app.compose.SkippingComposer
import app.dornenia.ComposeContentKt
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.e0_2
import ui.ComposableLambdas
import app.compose.j_2

class ContentLambda(
    val block: (Any?) -> Any?,
    val fallback: () -> Any?,
    val kind: Int
) : Lambda<Unit>(2), Function2<j_2, Int, Unit> {
    fun compose(composer: j_2, changed: Int) {
        when (kind) {
            0 -> {
                // Nothing changed and the composer may skip: jump over this group
                if ((changed and 0xb) == 2) {
                    val skippable = composer as SkippingComposer
                    if (skippable.isSkipping()) {
                        skippable.skipToGroupEnd()
                        return
                    }
                }
                ComposeContentKt.Content(block, fallback, composer, 0)
            }

            else -> {
                // For example, changed 2 or 6 masks to 2 and may skip, while changed 3 masks to 3
                // and always runs the body.
                if ((changed and 0xb) == 2) {
                    val skippable = composer as SkippingComposer
                    if (skippable.isSkipping()) {
                        skippable.skipToGroupEnd()
                        return
                    }
                }
                // Wraps the kind 0 content in a keyed composable lambda
                e0_2.x(
                    null,
                    null,
                    null,
                    ComposableLambdas.composableLambda(composer, -1343575781, ContentLambda(block, fallback, 0)),
                    composer,
                    3072,
                    7
                )
            }
        }
    }

    /**
     * Lets the runtime call this as a Function2 by forwarding to compose.
     */
    override fun invoke(
        p1: j_2,
        p2: Int
    ) = compose(p1, p2)

}
