package app.startscreen

/**
 * Action that does nothing.
 */
object EmptyAction : () -> Unit {
    /**
     * Stateless object, so repeated calls never change any state.
     */
    override fun invoke() {
        // no-op
    }
}
