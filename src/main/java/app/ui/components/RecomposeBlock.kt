/*
 * Passes the stored dimension and locale flags, plus the update flags with the lowest bit forced
 * on, to p_2.P with the composer.
 */
package app.ui.components

import kotlin.jvm.internal.p_2

/** Recompose update block */
class RecomposeBlock(
    val dimension: Float,
    val localeFlags: Long,
    val updateFlags: Int
) : (app.compose.ComposeContext?, Int) -> Unit {

    override operator fun invoke(composer: app.compose.ComposeContext?, changed: Int) {
        val flags = updateFlags or 1
        val stability = flags
        p_2.P(dimension, stability, localeFlags, composer)
    }
}
