package app.util

/**
 * Shopify global ids ("gid://shopify/Customer/123") and the plain ids the backend and the
 * preferences keep ("123").
 */
object IdUtils {
    /** The plain id at the end of [globalId]; a plain id comes back unchanged. */
    @JvmStatic
    fun extractId(globalId: String): String = globalId.substringAfterLast('/')

    /** The id that the customer is saved under: the plain id of [globalId]. */
    @JvmStatic
    fun formatId(globalId: String): String = extractId(globalId)
}
