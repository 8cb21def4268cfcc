/*
 * Builds a new state on each call: an ItemListState for variant 0, otherwise a k0.g0_2, both built
 * from the two hints.
 */
package app.scroll

/** Returning state objects directly. */
class StateFactory(
    val sizeHint: Int,
    val countHint: Int,
    val variant: Int,
) : () -> Any? {

    override fun invoke(): Any? =
        when (variant) {
            0 -> ItemListState(sizeHint, countHint)

            else -> k0.g0_2(sizeHint, countHint)
        }
}
