/*
 * Shared function object that accepts a LocalDate and ignores it.
 */
package app.ui4

import java.time.LocalDate

object DateNoOpFunction : (LocalDate) -> Unit {
        override fun invoke(it: LocalDate) {
            // No-op
        }
    }
