/*
 * For any nonzero kind, writes a fixed description into a semantics receiver, and only when
 * applyDescription is true.
 */
package app.ui.compose

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

class SemanticsDescriptionLambda(
    private val applyDescription: Boolean,
    private val description: Any?,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                LambdaArguments.check(it)
                // This variant has no usable receiver and always fails.
                throw NullPointerException()
            }
            else -> {
                val receiver = it as SemanticsPropertyReceiver
                if (applyDescription) {
                    // description must be a String here, or the cast throws.
                    receiver[i2.p_2.B] = description as String
                }
            }
        }
    }
}
