package app.compose

/** The component's check of a provided binding: a provider never hands on null. */
object ProductCellComposables {
    @JvmStatic
    fun <T : Any> checkProvided(value: T?): T =
        checkNotNull(value) { "Cannot return null from a non-@Nullable @Provides method" }
}
