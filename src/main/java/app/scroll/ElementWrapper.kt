/*
 * Wraps an x1_2 as a d1_2. j folds by handing the initial value and this wrapper to the function,
 * while m and o delegate to h3.g_2.a and h3.g_2.g, with the same call in every variant branch.
 */
package app.scroll

import androidx.compose.ui.Modifier
import c2.d1_2
import app.compose.screens.x1_2

class ElementWrapper(
    val wrapped: x1_2,
    val variant: Int,
) : d1_2 {
    override fun j(
        initial: Any?,
        function: (Any?, Any?) -> Any?,
    ): Any? =
        function(initial, this)

    override fun m(function: (Any?) -> Boolean): Boolean =
        when (variant) {
            0 -> h3.g_2.a(this, function)

            1 -> h3.g_2.a(this, function)

            else -> h3.g_2.a(this, function)
        }

    override fun o(modifier: Modifier): Modifier =
        when (variant) {
            0 -> h3.g_2.g(this, modifier)

            1 -> h3.g_2.g(this, modifier)

            else -> h3.g_2.g(this, modifier)
        }
}
