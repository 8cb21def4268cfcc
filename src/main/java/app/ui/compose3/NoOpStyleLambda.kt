package app.ui.compose3

import androidx.compose.ui.text.TextLayoutResult

/**
 * A stateless singleton, so one instance can be shared wherever a do-nothing TextLayoutResult callback is
 * needed.
 */
object NoOpStyleLambda : Function1<TextLayoutResult, Unit> {

    override fun invoke(p1: TextLayoutResult) {
        // The layout result is deliberately ignored.
    }

}
