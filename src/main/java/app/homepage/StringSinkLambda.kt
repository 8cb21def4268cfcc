/*
 * A shared String callback that ignores its argument and does nothing.
 */
package app.homepage

object StringSinkLambda : (String) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") value: String) = Unit
}
