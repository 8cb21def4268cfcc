/*
 * A do-nothing date callback for a caller that needs a handler but ignores date changes.
 */
package app.ui4

import java.time.LocalDate

private object IgnoreDateChange : (LocalDate) -> Unit {
    override fun invoke(@Suppress("UNUSED_PARAMETER") date: LocalDate) {}
}
