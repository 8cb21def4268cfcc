package app.homepage

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Lambda that does nothing, shared as a single instance.
 */
object NoOpLambda : Lambda<Unit>(0), Function0<Unit> {
    /**
     * Intentionally empty: calling it has no effect and returns Unit.
     */
    override fun invoke() {
    }
}
