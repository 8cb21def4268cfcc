package app.util.collections

/**
 * The app's merged holder of the shared empty list.
 */
object l0_2 {
    @JvmField
    val a: List<Nothing> = EmptyLists.INSTANCE
}
