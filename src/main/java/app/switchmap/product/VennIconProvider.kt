/*
 * Supplies the app's icons, as IconSource values for Compose screens and as Drawables or resource
 * ids for view code, mostly by mapping each request to a fixed bundled drawable. Product cell
 * actions first ask ViewFinder.resolveOverride for an override taken from the ProductCellTheme and
 * fall back to a bundled drawable when that yields null. Two icons are found by resource name at
 * runtime, so an absent drawable gives null rather than a missing resource reference. The
 * Composable methods must run during composition, while the Drawable methods need only the Context
 * passed at construction.
 */
package app.switchmap.product

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import app.animation2.ComposeRowHelper
import app.product2.VennConfig
import app.theme.placeholder.ResourceProvider
import com.dorravex.kaiia.R
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import kotlin.jvm.internal.p_2
import rg.ViewFinder
import s1.IconSource
import androidx.core.content.ContextCompat as ContextDrawables

/**
 * The context is used both to load Drawables through ContextCompat and to look up drawables by
 * name in its own package.
 */
class VennIconProvider(
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") vennConfig: VennConfig,
) : ResourceProvider {
    @Composable
    override fun accountSelectedIcon(): IconSource? {
        // This when has only an else branch, so it always returns the same drawable; the same
        // holds for the other single-branch whens below.
        return when {
            else -> ComposeRowHelper.painterResource(R.drawable.ic_account_menu_selected)
        }
    }

    @Composable
    override fun accountIcon(): IconSource? {
        return ComposeRowHelper.painterResource(R.drawable.ic_profile_account)
    }

    @Composable
    override fun basketSelectedIcon(): IconSource? {
        return when {
            else -> ComposeRowHelper.painterResource(R.drawable.ic_basket_menu_selected)
        }
    }

    @Composable
    override fun basketIcon(): IconSource? {
        return when {
            else -> ComposeRowHelper.painterResource(R.drawable.ic_basket)
        }
    }

    @Composable
    override fun chevronRightIcon(name: String?): IconSource? {
        // Matching is exact and case-sensitive: only the hyphenated "chevron-expanded" picks the
        // expanded variant, and "chevron_right", null or any other name all resolve to
        // ic_chevron_right.
        return when {
            name == "chevron-expanded" -> ComposeRowHelper.painterResource(R.drawable.chevron_expanded)
            name == "chevron_right" -> ComposeRowHelper.painterResource(R.drawable.ic_chevron_right)
            else ->
                ComposeRowHelper.painterResource(
                    R.drawable.ic_chevron_right,
                )
        }
    }

    @Composable
    override fun chevronLeftIcon(): IconSource? {
        return when {
            else -> ComposeRowHelper.painterResource(R.drawable.ic_chevron_left)
        }
    }

    @Composable
    override fun chevronIcon(name: String?): IconSource? {
        // As with the right chevron, only "chevron-not-expanded" selects a distinct drawable;
        // "chevron_down", null and every other name give ic_chevron_down.
        return when {
            name == "chevron-not-expanded" -> ComposeRowHelper.painterResource(R.drawable.chevron_not_expanded)
            name == "chevron_down" -> ComposeRowHelper.painterResource(R.drawable.ic_chevron_down)
            else ->
                ComposeRowHelper.painterResource(
                    R.drawable.ic_chevron_down,
                )
        }
    }

    @Composable
    override fun wishlistNavIcon(): IconSource? {
        return when {
            else -> ComposeRowHelper.painterResource(R.drawable.ic_wishlist_icon_nav_bar)
        }
    }

    @Composable
    override fun passwordIcon(): IconSource? {
        return when {
            else -> ComposeRowHelper.painterResource(R.drawable.ic_signup_password)
        }
    }

    @Composable
    override fun phoneIcon(): IconSource? {
        return when {
            else -> ComposeRowHelper.painterResource(R.drawable.ic_signup_phone)
        }
    }

    @Composable
    override fun emailIcon(): IconSource? {
        return when {
            else -> ComposeRowHelper.painterResource(R.drawable.ic_signup_email)
        }
    }

    @Composable
    override fun dobIcon(): IconSource? {
        return when {
            else -> ComposeRowHelper.painterResource(R.drawable.ic_signup_dob)
        }
    }

    @Composable
    override fun nationIcon(): IconSource? {
        return when {
            else -> ComposeRowHelper.painterResource(R.drawable.ic_signup_nation)
        }
    }

    @Composable
    override fun quickAddIcon(theme: ProductCellTheme?): IconSource? {
        // A null at any step (no theme, no actions, no override) or a null result from
        // resolveOverride falls through to the bundled quick-add drawable.
        val custom = theme?.actions?.quickAddOverride?.let { ViewFinder.resolveOverride(it) }
        return custom ?: ComposeRowHelper.painterResource(R.drawable.ic_quick_add)
    }

    @Composable
    override fun quickRemoveIcon(theme: ProductCellTheme?): IconSource? {
        // Uses the same override-then-fallback chain as quickAddIcon, reading quickRemoveOverride
        // instead.
        val custom = theme?.actions?.quickRemoveOverride?.let { ViewFinder.resolveOverride(it) }
        return custom ?: ComposeRowHelper.painterResource(R.drawable.ic_quick_remove)
    }

    @Composable
    override fun wishlistIcon(
        selected: Boolean,
        theme: ProductCellTheme?,
    ): IconSource? {
        // The selected flag decides which override is read, e.g. selected = true reads only
        // wishlistSelectedOverride, so a theme that sets only wishlistOverride gets the bundled
        // filled icon when selected.
        val custom =
            if (selected) {
                theme?.actions?.wishlistSelectedOverride?.let { ViewFinder.resolveOverride(it) }
            } else {
                theme?.actions?.wishlistOverride?.let { ViewFinder.resolveOverride(it) }
            }
        // The fallback follows the same flag, giving the filled small wishlist button when
        // selected and the outline one otherwise.
        return custom ?: if (selected) {
            ComposeRowHelper.painterResource(R.drawable.ic_wishlist_button_small_filled)
        } else {
            ComposeRowHelper.painterResource(R.drawable.ic_wishlist_button_small)
        }
    }

    @Composable
    override fun walletIcon(): IconSource? {
        return ComposeRowHelper.painterResource(R.drawable.ic_add_to_google_wallet_condensed)
    }

    @Composable
    override fun removeCartIcon(): IconSource? {
        return when {
            else -> ComposeRowHelper.painterResource(R.drawable.ic_remove_cart)
        }
    }

    @Composable
    override fun locationIcon(): IconSource? {
        return when {
            else -> ComposeRowHelper.painterResource(R.drawable.ic_current_location)
        }
    }

    @Composable
    override fun firstNameIcon(): IconSource? {
        return when {
            else -> ComposeRowHelper.painterResource(R.drawable.ic_signup_first_name)
        }
    }

    @Composable
    override fun lastNameIcon(): IconSource? {
        return when {
            else -> ComposeRowHelper.painterResource(R.drawable.ic_signup_last_name)
        }
    }

    @Composable
    override fun toolbarIcon(name: String?): IconSource? {
        // Unlike the chevron lookups there is no default here: any name other than "ic_sort" or
        // "ic_filter", including null, returns no icon.
        return when {
            name == "ic_sort" -> ComposeRowHelper.painterResource(R.drawable.ic_sort)
            name == "ic_filter" -> ComposeRowHelper.painterResource(R.drawable.ic_filter)
            else -> null
        }
    }

    @Composable
    override fun searchIcon(): IconSource? {
        // Looked up by name so that builds without this drawable show no icon
        val resId =
            try {
                // getIdentifier returns 0 when the package has no drawable with that name.
                context.resources.getIdentifier("ic_plp_search", "drawable", context.packageName)
            } catch (e: Exception) {
                0
            }
        // Zero covers both a name not found and an exception during lookup, and in both cases the
        // method returns null instead of passing 0 to painterResource.
        return if (resId == 0) null else ComposeRowHelper.painterResource(resId)
    }

    @Composable
    override fun listGridIcon(orientation: ProductCardOrientation): IconSource? {
        // The when has no else branch, so it must cover every ProductCardOrientation value; adding
        // a new orientation stops this from compiling until it is mapped here.
        return when (orientation) {
            ProductCardOrientation.VERTICAL -> ComposeRowHelper.painterResource(R.drawable.ic_list)
            ProductCardOrientation.HORIZONTAL -> ComposeRowHelper.painterResource(R.drawable.ic_grid)
        }
    }

    /**
     * Returns a raw resource id rather than a painter: the filled filter drawable when selected,
     * the unfilled one otherwise.
     */
    @Composable
    override fun filterIconRes(selected: Boolean): Int? = if (selected) R.drawable.ic_filter_filled else R.drawable.ic_filter_not_filled
    /**
     * The Drawable methods load through ContextCompat with the constructor context and do not
     * depend on composition.
     */
    override fun bookmarkDrawable(selected: Boolean): Drawable? {
        return when {
            selected -> ContextDrawables.getDrawable(this.context, R.drawable.ic_bookmark_selected)
            else -> ContextDrawables.getDrawable(this.context, R.drawable.ic_bookmark)
        }
    }

    override fun accountDrawable(): Drawable? {
        // The profile account drawable is used only when loading the selected account drawable
        // returns null.
        return ContextDrawables.getDrawable(this.context, R.drawable.ic_account_menu_selected) ?: ContextDrawables.getDrawable(
            this.context,
            R.drawable.ic_profile_account,
        )
    }

    override fun wishlistDrawable(selected: Boolean): Drawable? {
        return when {
            selected -> ContextDrawables.getDrawable(this.context, R.drawable.ic_wishlist_button_small_filled)
            else -> ContextDrawables.getDrawable(this.context, R.drawable.ic_wishlist_button_small)
        }
    }

    /**
     * Only the unselected state uses the extra-large asset; when selected it returns the same
     * drawable as bookmarkDrawable(true).
     */
    override fun bookmarkLargeDrawable(selected: Boolean): Drawable? {
        return when {
            selected -> ContextDrawables.getDrawable(this.context, R.drawable.ic_bookmark_selected)
            else -> ContextDrawables.getDrawable(this.context, R.drawable.ic_bookmark_extra_large)
        }
    }

    /**
     * A true pdp flag returns the product page basket; otherwise it returns the selected basket
     * menu drawable, as basketSelectedIcon does for Compose.
     */
    override fun basketDrawable(pdp: Boolean): Drawable? {
        return when {
            pdp -> ContextDrawables.getDrawable(this.context, R.drawable.ic_pdp_basket)
            else -> ContextDrawables.getDrawable(this.context, R.drawable.ic_basket_menu_selected)
        }
    }

    @Composable
    override fun loginLogoIcon(): IconSource? {
        // Looked up by name so that builds without this drawable show no logo
        val resId =
            try {
                context.resources.getIdentifier("ic_login_logo", "drawable", context.packageName)
            } catch (e: Exception) {
                0
            }
        // Follows the same name lookup as searchIcon, so a build without ic_login_logo gets null
        // and shows no login logo.
        return if (resId == 0) null else ComposeRowHelper.painterResource(resId)
    }

    override fun logoDrawable(): Drawable? {
        return ContextDrawables.getDrawable(this.context, R.drawable.ic_logo)
    }

    /**
     * Always returns the same fixed resource id even though the return type allows null.
     */
    override fun getUserLocationIconRes(): Int? {
        return R.drawable.ic_user_location
    }
}
