package app.login

import q2.d0_2

/**
 * Accepts any d0_2 value and ignores it; invoking has no effect.
 */
private object NoOpHandler : Function1<d0_2, Unit> {
    override fun invoke(value: d0_2) {
        // No action needed
    }
}
