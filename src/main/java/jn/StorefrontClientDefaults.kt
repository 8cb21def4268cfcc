package jn

/** The app's configure step for its Storefront GraphQL client: the defaults are kept as built. */
object StorefrontClientDefaults {
    @JvmField
    val configure: (kn.StorefrontClientSettings) -> Unit = { }
}
