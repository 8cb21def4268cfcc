/*
 * Renders one of three dropdown pieces for a composer, chosen by caseIndex. Case 0 builds a text
 * label from flags and a SubscriptionSelectorTheme. Case 1 passes a Function0 content to
 * t0.i2_2.a. Any other value draws the ic_search_clear drawable with a clickable modifier built
 * from a Function1 content. content is stored as Any and cast on each call, so the constructor
 * used must match the case.
 */
package app.ui.components
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import y0.*

import com.dorravex.kaiia.R
import com.dorravex.model.theme.subscription.SubscriptionSelectorTheme
import androidx.compose.runtime.Composer

class DropdownItemContent private constructor(
    @JvmField val flags: Int,
    @JvmField val content: Any,
    @JvmField val caseIndex: Int
) : kotlin.jvm.internal.Lambda<Unit>(3), Function3<Any?, y0.j_2, Int, Unit> {

    /**
     * The theme constructor always selects case 0.
     */
    constructor(flags: Int, theme: SubscriptionSelectorTheme) : this(flags, theme, 0)

    constructor(content: nw.e_2, flags: Int, caseIndex: Int) : this(flags, content, caseIndex)

    override fun invoke(
        scope: Any?,
        composer: y0.j_2,
        changed: Int
    ) {
        when (caseIndex) {
            0, 1 -> renderItem(scope as i0.r1_2, composer, changed)
            else -> {
                // The cast throws ClassCastException if scope is not a c0.n_2, before the icon is
                // composed.
                scope as c0.n_2
                renderClearIcon(composer)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun renderItem(
        scope: i0.r1_2,
        composer: y0.j_2,
        changed: Int
    ) {
        // Skip when nothing changed and the composer allows skipping.
        if ((changed and 0x51) == 16) {
            val composerImpl = composer as y0.z_2
            if (composerImpl.I()) {
                composerImpl.e0()
                return
            }
        }
        if (caseIndex == 0) {
            // The label is flags, a space, then the dropdown text. flags 3 with text "Monthly"
            // gives "3 Monthly", and a null dropdown gives "3 ".
            val label = StringBuilder().append(flags).append(' ')
            val theme = content as SubscriptionSelectorTheme
            val dropdownTheme = theme.dropdown
            jg.a_2.x0(
                null,
                null,
                0,
                0,
                label.append(dropdownTheme?.text ?: "").toString(),
                theme.dropdown,
                null,
                null,
                null,
                null,
                false,
                0,
                null,
                false,
                null,
                composer,
                262144,
                6,
                31695
            )
        } else {
            // flags is shifted right by 6, masked with 0xe and OR-ed with 0x6000. For example,
            // flags 128 gives 2, so 0x6002 is passed.
            t0.i2_2.a(
                content as Function0<Unit>,
                null,
                false,
                null,
                kq.c_2.a,
                composer,
                ((flags shr 6) and 0xe) or 0x6000,
                14
            )
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun renderClearIcon(composer: y0.j_2) {
        // content must be a Function1 here; it is also the value the remembered click handler is
        // keyed against.
        val onClear = content as Function1<Any?, Unit>
        val composerImpl = composer as y0.z_2
        // Remembers the click handler for as long as the clear callback stays the same.
        composerImpl.l0(1157296644)
        val callbackChanged = composerImpl.g(onClear)
        var onClick = composerImpl.L()
        // Rebuilt when g reports onClear as changed or the stored value is Composer.Empty. x0 stores the
        // result so later runs reuse it.
        if (callbackChanged || onClick === Composer.Empty) {
            onClick = e2.y0_2(7, onClear)
            composerImpl.x0(onClick)
        }
        composerImpl.v(false)
        // onClick holds either the value returned from L() or the new e2.y0_2 object, and is cast
        // to () -> Unit for clickable.
        val iconModifier = Modifier.clickable(onClick = onClick as () -> Unit)
        androidx.compose.foundation.a_2.b(
            kotlin.jvm.internal.p_2.p2(R.drawable.ic_search_clear, composerImpl),
            null,
            iconModifier,
            null,
            null,
            0.0f,
            null,
            composerImpl,
            56,
            120
        )
    }
}
