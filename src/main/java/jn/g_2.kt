package jn

/** The app's configure step for its Storefront GraphQL client: the defaults are kept as built. */
object g_2 {
    @JvmField
    val e: (kn.StorefrontClientSettings) -> Unit = { }
}
