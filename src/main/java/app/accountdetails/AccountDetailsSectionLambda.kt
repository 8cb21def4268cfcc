/*
 * Draws the text pieces of the account details screen from an optional AccountDetailsTheme, with
 * kind selecting the piece. Kinds 0 and 1 place the navigation bar title in a row scope and are
 * given to the top bars in the scaffold and bottom bar lambdas. Kind 2, kind 3 and any other value
 * render list items: the page title, the e-mail description or the about-you description. A
 * missing theme still renders, using fallback strings and null styles.
 */
package app.accountdetails
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import y0.*

import com.dorravex.kaiia.R
import com.dorravex.model.theme.account.AccountDetailsTheme
import components.VennTextKt
import i0.r1_2
import app.compose.j_2
import app.compose.z_2

/**
 * kind is not validated, and any value outside 0 to 3 renders the about-you description.
 */
class AccountDetailsSectionLambda(
    private val theme: AccountDetailsTheme?,
    private val kind: Int
) : Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {

    // Title shown inside the top bar row
    private fun renderTitle(rowScope: r1_2, composer: j_2, changed: Int) {
        var dirty = changed
        // With changed = 16 and g(rowScope) false, dirty becomes 18. Then 18 and 91 = 18, so the
        // title may be skipped. With changed = 0 and g false, dirty is 2, and the title always
        // draws.
        if ((dirty and 14) == 0) {
            dirty = dirty or if ((composer as z_2).g(rowScope)) 4 else 2
        }
        // Skip when nothing changed since the last composition
        if ((dirty and 91) == 18) {
            val current = composer as z_2
            if (current.I()) {
                current.e0()
                return
            }
        }
        val modifierWeight = rowScope.a(Modifier, 1.0f, true)
        // A missing theme, navigation bar theme, title or text each give an empty string, while
        // the style argument may stay null.
        val string = theme?.navigationBarTheme?.title?.text ?: ""
        val title = theme?.navigationBarTheme?.title
        VennTextKt.VennText(
            modifierWeight, null, 0, 0, string, title, null, null, null, null, false, 0, null, false, null,
            composer, 262144, 6, 31694
        )
    }

    // Lazy list items: page title, e-mail description and about-you description
    private fun renderItem(itemScope: j0.d_2, composer: j_2, changed: Int) {
        // changed = 16 gives 16 and 81 = 16, which may end early. changed = 17 gives 17, which
        // always draws.
        if ((changed and 81) == 16) {
            val current = composer as z_2
            if (current.I()) {
                current.e0()
                return
            }
        }
        when (kind) {
            2 -> {
                // The theme's title text takes precedence, and the account_details string resource
                // is used only when that text is null.
                val string = theme?.title?.text
                VennTextKt.VennText(
                    null, null, 0, 0, string ?: y.b.b1(R.string.account_details, composer),
                    theme?.title, null, null, null, null, false, 0, null, false, null,
                    composer, 262144, 0, 32719
                )
            }

            // The e-mail description always comes from a string resource and takes only its style,
            // message, from the theme.
            3 -> {
                VennTextKt.VennText(
                    null, null, 0, 0, y.b.b1(R.string.email_description, composer),
                    theme?.message, null, null, null, null, false, 0, null, false, null,
                    composer, 262144, 0, 32719
                )
            }

            else -> {
                // Kinds other than 0 to 3 reach this branch and show the about_you_description
                // resource in the message style.
                VennTextKt.VennText(
                    null, null, 0, 0, y.b.b1(R.string.about_you_description, composer),
                    theme?.message, null, null, null, null, false, 0, null, false, null,
                    composer, 262144, 0, 32719
                )
            }
        }
    }

    /**
     * Kinds 0 and 1 expect an r1_2 first argument and all other kinds expect a j0.d_2, and a
     * mismatch throws ClassCastException.
     */
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any {
        when (kind) {
            0 -> {
                renderTitle(obj as r1_2, obj2 as j_2, (obj3 as Number).toInt())
                return Unit
            }

            1 -> {
                renderTitle(obj as r1_2, obj2 as j_2, (obj3 as Number).toInt())
                return Unit
            }

            2 -> {
                renderItem(obj as j0.d_2, obj2 as j_2, (obj3 as Number).toInt())
                return Unit
            }

            3 -> {
                renderItem(obj as j0.d_2, obj2 as j_2, (obj3 as Number).toInt())
                return Unit
            }

            else -> {
                renderItem(obj as j0.d_2, obj2 as j_2, (obj3 as Number).toInt())
                return Unit
            }
        }
    }
}
