package app.startscreen

/**
 * Action that does nothing.
 */
object NoOpAction : () -> Unit {
    /**
     * Stateless object; invoking it any number of times has no effect.
     */
    override fun invoke() {
        // no-op
    }
}
