package app.util.collections

/** List builders for Java callers; the same lists as [ListUtils] gives. */
object Lists {
    @JvmStatic
    fun <T> listOf(vararg elements: T): List<T> = ListUtils.listOf(*elements)
}
