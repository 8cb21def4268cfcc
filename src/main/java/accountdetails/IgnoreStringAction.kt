/*
 * A (String) -> Unit callback that drops its argument and does nothing.
 */
package accountdetails

object IgnoreStringAction: (String) -> Unit {
    override fun invoke(p1: String) = Unit
}
