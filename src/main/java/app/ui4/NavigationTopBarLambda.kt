/*
 * Draws one part of a themed top bar, chosen by variant. Variants 0 and 1 draw the theme's title
 * text, and variant 2 may add a basket action on the trailing side. Any other variant draws the
 * title with "Search" as fallback text. Every branch first lets the composer skip its group when
 * the masked change flags and skipping state allow.
 */
package app.ui4

import app.basket.BasketAction
import app.components.TopBarActions
import app.config.ConfigLocals
import app.di.InfoConfigRepository2
import kotlin.jvm.functions.Function3 as TriFunction
import app.layout.AppBarScope
import app.compose.Composer
import app.compose.ComposerImpl
import app.text.TextComposables
import com.dorravex.model.theme.navbar.NavigationBarOptionsItem
import com.dorravex.model.theme.navbar.NavigationBarTheme

class NavigationTopBarLambda(val theme: NavigationBarTheme?, val variant: Int) :
    TriFunction<AppBarScope, Composer, Int, Unit> {
    override fun invoke(p1: AppBarScope, p2: Composer, p3: Int) {
        drawTopBarContent(p1, p2, p3)
    }

    fun drawTopBarContent(scope: AppBarScope, composer: Composer, changed: Int) {
        // Set only in variant 2, from the theme's trailing options.
        var trailing: List<NavigationBarOptionsItem>? = null

        when (variant) {
            0 -> {
                // Skip when the inputs have not changed
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // A missing theme or title gives an empty text, and theme?.title is still passed
                // as the style source even when it is null.
                val text: String = theme?.title?.text ?: ""
                TextComposables.themedText(
                    null, null, 0, 0, text, theme?.title, null, null, null, null,
                    false, 0, null, false, null, composer, 262144, 0, 32719
                )
            }

            1 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Same output as variant 0.
                val text: String = theme?.title?.text ?: ""
                TextComposables.themedText(
                    null, null, 0, 0, text, theme?.title, null, null, null, null,
                    false, 0, null, false, null, composer, 262144, 0, 32719
                )
            }

            2 -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val localVennConfig = ConfigLocals.localVennConfig
                // The config comes from consuming the composition local
                // ConfigLocals.localVennConfig, and the cast requires it to be an
                // InfoConfigRepository2.
                val config = (composer as ComposerImpl).consume(localVennConfig) as InfoConfigRepository2
                // With alwaysEmptyBasket set, this variant draws nothing at all.
                if (!config.getInfoConfig().alwaysEmptyBasket) {
                    if (theme != null) {
                        val options = theme.options
                        if (options != null) {
                            trailing = options.trailing
                        }
                    }
                    // Only shown when the theme configures no trailing options
                    if (trailing.isNullOrEmpty()) {
                        // Example: a theme whose options list one trailing item leaves the basket
                        // out, while a null theme, null options or an empty list all draw it.
                        TopBarActions.trailingAction(BasketAction.INSTANCE, null, null, composer, 6, 6)
                    }
                }
            }

            else -> {
                if ((changed and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.isSkipping()) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // The !! throws when theme is null, so this branch needs a theme.
                val title = theme!!.title
                val text: String = title?.text ?: "Search"
                TextComposables.themedText(
                    null, null, 2, 1, text, theme.title, null, null, null, null,
                    false, 0, null, false, null, composer, 265600, 0, 32707
                )
            }
        }
    }
}
