/*
 * Builds the account details content for an AccountDetailsFragment2. Kind 1 is the fragment's
 * ComposeView content. It calls y.c_2.K with the fragment's config, its resource provider and a
 * nested kind 0 instance. Kind 0 resolves an AccountDetailsTheme for the AccountDetails screen
 * from the theme and info locals and passes a scaffold lambda to ad.s_2.a. Control flows fragment,
 * kind 1, kind 0, then AccountDetailsScaffoldLambda.
 */
package app.accountdetails
import kotlin.jvm.internal.Lambda
import y0.*

import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.account.AccountDetailsTheme
import locals.InfoLocals
import locals.ThemeLocals
import app.compose.j_2
import app.compose.z_2
import androidx.compose.runtime.internal.composableLambda

/**
 * kind is not checked: 0 selects the theme-resolving branch, and every other value selects the
 * outer one.
 */
class AccountDetailsContentLambda(
    private val fragment: AccountDetailsFragment2,
    private val kind: Int
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    private fun renderContent(composer: j_2, i: Int) {
        when (kind) {
            0 -> {
                // This uses the same masked test as the other lambdas: i = 2 or 6 may end early
                // through I() and e0(), and i = 3 always draws.
                if ((i and 11) == 2) {
                    val current = composer as z_2
                    if (current.I()) {
                        current.e0()
                        return
                    }
                }
                // Values read through m for LocalThemeConfig and LocalInfoConfig are cast to
                // ThemeConfig and InfoConfig, so any other type there throws ClassCastException.
                val composerImpl = composer as z_2
                // The resolved theme can be null, and the scaffold lambda accepts a nullable
                // theme. The lambda is built fragment-first, so it starts in its kind 1 layout
                // branch.
                val theme2 = VennStyles.Companion.getTheme(
                    (composerImpl.m(ThemeLocals.LocalThemeConfig) as ThemeConfig).accountDetailsTheme,
                    composerImpl.m(InfoLocals.LocalInfoConfig) as InfoConfig,
                    ScreenConfigurations.AccountDetails
                ).theme as AccountDetailsTheme?
                ad.s_2.a(
                    false,
                    false,
                    composableLambda(composer, 1632008760, true, AccountDetailsScaffoldLambda(fragment, theme2)),
                    composer,
                    384,
                    3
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
                // vennConfig and resourceProvider are lateinit fields of the fragment, so reading
                // them before injection throws UninitializedPropertyAccessException.
                y.c_2.K(
                    fragment.vennConfig,
                    fragment.resourceProvider,
                    composableLambda(composer, 1521021394, true, AccountDetailsContentLambda(fragment, 0)),
                    composer,
                    456,
                    0
                )
            }
        }
    }

    /**
     * The two branches are identical, and kind only matters inside renderContent.
     */
    override fun invoke(obj: Any?, obj2: Any?): Any {
        when (kind) {
            0 -> {
                renderContent(obj as j_2, (obj2 as Number).toInt())
                return Unit
            }

            else -> {
                renderContent(obj as j_2, (obj2 as Number).toInt())
                return Unit
            }
        }
    }
}
