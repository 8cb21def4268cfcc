/*
 * Draws the account details top bar and its surrounding layout for an AccountDetailsFragment3
 * presenter, with kind picking the branch. Kind 1 reads the global background color and calls
 * o4_2.a. That call nests a kind 0 instance of this class as its third argument and an e0.k1_2
 * lambda as trailing content. Kind 0 draws the old top bar with the presenter's button linker and
 * an AccountDetailsSectionLambda title of kind 1.
 */
package app.accountdetails
import kotlin.jvm.internal.Lambda
import y0.*

import android.graphics.Color
import com.dorravex.model.theme.account.AccountDetailsTheme
import common.CommonKt
import config.VennConfigImpl
import app.ui.layout.o4_2
import app.compose.j_2
import app.compose.z_2
import androidx.compose.runtime.internal.composableLambda

/**
 * Only the two public constructors set kind, to 0 or 1, so renderBottomBar's else branch is kind
 * 1.
 */
class AccountDetailsBottomBarLambda private constructor(
    private val kind: Int,
    private val presenter: AccountDetailsFragment3,
    private val theme: AccountDetailsTheme?
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    /**
     * The theme-then-presenter argument order yields kind 0, the top bar.
     */
    constructor(theme: AccountDetailsTheme?, presenter: AccountDetailsFragment3) : this(0, presenter, theme)

    /**
     * The presenter-then-theme order yields kind 1, the outer layout, so swapping arguments
     * changes what is drawn.
     */
    constructor(presenter: AccountDetailsFragment3, theme: AccountDetailsTheme?) : this(1, presenter, theme)

    private fun renderBottomBar(composer: j_2, i: Int) {
        when (kind) {
            0 -> {
                // For example i = 6 gives 6 and 11 = 2, so the call may end early if I() returns
                // true; i = 3 gives 3 and always draws.
                if ((i and 11) == 2) {
                    val current = composer as z_2
                    if (current.I()) {
                        current.e0()
                        return
                    }
                }
                // A null theme gives a null navigation bar theme, which is passed on unchanged.
                val navbarTheme = theme?.navigationBarTheme
                CommonKt.VennOldTopBar(
                    null, navbarTheme, presenter.buttonLinker, false,
                    composableLambda(composer, 116836252, true, q0.a2_2(presenter, 14)), null,
                    composableLambda(composer, -693739302, true, AccountDetailsSectionLambda(theme, 1)),
                    composer, 1598016, 41
                )
            }

            else -> {
                if ((i and 11) == 2) {
                    val current = composer as z_2
                    if (current.I()) {
                        current.e0()
                        return
                    }
                }
                // vennConfig must be a VennConfigImpl; any other implementation throws
                // ClassCastException here.
                val colorConfig = (presenter.vennConfig as VennConfigImpl).getGlobalStyles().backgroundColor
                val colorConfig2 = colorConfig?.color
                val backgroundColor2: Long
                if (colorConfig2 != null) {
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // read, so a malformed configured color fails here instead of falling back to
                    // transparent.
                    backgroundColor2 = androidx.compose.ui.graphics.Color(Color.parseColor(colorConfig2)).value.toLong()
                } else {
                    // With no background color configured, the layout gets a transparent
                    // background.
                    backgroundColor2 = androidx.compose.ui.graphics.Color.Transparent.value.toLong()
                }
                // The nested top bar is a kind 0 instance built from the same theme and presenter.
                o4_2.a(
                    null, null, composableLambda(composer, -217363683, true, AccountDetailsBottomBarLambda(theme, presenter)),
                    null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, backgroundColor2, 0L,
                    composableLambda(composer, -981949866, true, e0.k1_2(11, presenter, theme)),
                    composer, 384, 12582912, 98299
                )
            }
        }
    }

    /**
     * Both kinds need a j_2 first argument and a Number second argument, and a mismatch throws
     * ClassCastException.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any {
        when (kind) {
            0 -> {
                renderBottomBar(obj as j_2, (obj2 as Number).toInt())
                return Unit
            }

            else -> {
                renderBottomBar(obj as j_2, (obj2 as Number).toInt())
                return Unit
            }
        }
    }
}
