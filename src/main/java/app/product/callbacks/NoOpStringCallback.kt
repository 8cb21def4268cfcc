package app.product.callbacks

/**
 * No-op callback for String parameters
 */
object NoOpStringCallback : (String) -> Unit {
    /**
     * Accepts any String, including an empty one, and does nothing with it.
     */
    override fun invoke(colorHex: String) {
        // No-op
    }
}
