/*
 * Lays out the account details screen for an AccountDetailsFragment2 in two nested stages selected
 * by kind. Kind 1, created by AccountDetailsContentLambda, resolves the background color and calls
 * o4_2.a. That call receives a kind 0 instance of this class as its third argument and a
 * fragment-first AccountDetailsPartLambda as trailing content. Kind 0 draws the old top bar with a
 * theme-first AccountDetailsPartLambda and an AccountDetailsSectionLambda title of kind 0.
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
 * kind comes only from the public constructors, so it is always 0 or 1.
 */
class AccountDetailsScaffoldLambda private constructor(
    private val kind: Int,
    private val fragment: AccountDetailsFragment2,
    private val theme: AccountDetailsTheme?
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    /**
     * Passing the theme first yields kind 0, the top bar stage.
     */
    constructor(theme: AccountDetailsTheme?, fragment: AccountDetailsFragment2) : this(0, fragment, theme)

    /**
     * Passing the fragment first yields kind 1, the outer layout stage.
     */
    constructor(fragment: AccountDetailsFragment2, theme: AccountDetailsTheme?) : this(1, fragment, theme)

    private fun renderScaffold(composer: j_2, i: Int) {
        when (kind) {
            0 -> {
                // For example i = 10 gives 10 and 11 = 10, not 2, so this always draws. i = 2 may
                // end early through I() and e0().
                if ((i and 11) == 2) {
                    val current = composer as z_2
                    if (current.I()) {
                        current.e0()
                        return
                    }
                }
                // A null theme leaves the navigation bar theme null, and it is passed on as is.
                val theme2 = theme?.navigationBarTheme
                CommonKt.VennOldTopBar(
                    null, theme2, fragment.buttonLinker, false,
                    composableLambda(composer, 1326048700, true, AccountDetailsPartLambda(theme, fragment)), null,
                    composableLambda(composer, 515473146, true, AccountDetailsSectionLambda(theme, 0)),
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
                // The cast to VennConfigImpl throws ClassCastException for any other VennConfig
                // implementation.
                val colorConfig = (fragment.vennConfig as VennConfigImpl).getGlobalStyles().backgroundColor
                val string = colorConfig?.color
                val backgroundColor2: Long
                // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB". An unreadable
                // string throws IllegalArgumentException instead of producing a transparent
                // background.
                if (string != null) {
                    backgroundColor2 = androidx.compose.ui.graphics.Color(Color.parseColor(string)).value.toLong()
                } else {
                    backgroundColor2 = androidx.compose.ui.graphics.Color.Transparent.value.toLong()
                }
                // The nested top bar reuses this theme and fragment, and the part lambda is built
                // fragment-first.
                o4_2.a(
                    null, null, composableLambda(composer, 991848765, true, AccountDetailsScaffoldLambda(theme, fragment)),
                    null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, backgroundColor2, 0L,
                    composableLambda(composer, 227262582, true, AccountDetailsPartLambda(fragment, theme)),
                    composer, 384, 12582912, 98299
                )
            }
        }
    }

    /**
     * A first argument that is not a j_2, or a second argument that is not a Number, throws
     * ClassCastException.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any {
        when (kind) {
            0 -> {
                renderScaffold(obj as j_2, (obj2 as Number).toInt())
                return Unit
            }

            else -> {
                renderScaffold(obj as j_2, (obj2 as Number).toInt())
                return Unit
            }
        }
    }
}
