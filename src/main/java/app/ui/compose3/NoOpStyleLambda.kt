package app.ui.compose3

/**
 * A stateless singleton, so one instance can be shared wherever a do-nothing k2.y_2 callback is
 * needed.
 */
object NoOpStyleLambda : Function1<k2.y_2, Unit> {

    override fun invoke(p1: k2.y_2) {
        // The layout result is deliberately ignored.
    }

}
