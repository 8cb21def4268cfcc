/*
 * Adds vertical scrolling to a base modifier during composition; the ScrollState passed to
 * verticalScroll is obtained through the composer, so this must run while composing.
 */
package app.login
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import y0.*

import kotlin.jvm.functions.Function3 as TriFunction

object ConditionalModifier : TriFunction<Modifier, y0.j_2, Int, Modifier> {
    override fun invoke(base: Modifier, composer: y0.j_2, changed: Int): Modifier {
        val c = composer as y0.z_2
        // Applies the modifier inside its own composer group
        c.l0(1951962500)
        val modified = base.verticalScroll(androidx.compose.foundation.a_2.m(c))
        c.v(false)
        return modified
    }
}
