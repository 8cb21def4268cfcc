/*
 * For mode 0, returns the fragment's activity; otherwise calls p_2.P1 with its router, true and 2,
 * and returns Unit.
 */
package app.category2

import kotlin.jvm.internal.p_2

class FragmentAccessorFunction(private val fragment: DiscoverSplitFragment, private val mode: Int) : () -> Any {

    override fun invoke(): Any {
        return when(mode) {
            0 -> fragment.requireActivity()
            else -> {
                p_2.P1(fragment.router, true, 2)
                Unit
            }
        }
    }
}
