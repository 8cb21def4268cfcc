/*
 * Defers one of four composable renders until it is invoked with a composer. Each public
 * constructor fixes a kind and spreads its arguments over a receiver, a boolean and three generic
 * slots. Invoke then casts those slots back for the chosen render call and sets the lowest bit of
 * the changed flags.
 */
package app.bloglist

import androidx.compose.runtime.Composer
import androidx.fragment.app.FragmentManager
import app.basket.BasketManager
import datacenter.CornerTagComposables
import app.layout.ScaffoldPaddingValues
import app.navigation.ToolbarStyle
import ui.product.cell.BaseCardView
import app.product2.VennConfig
import app.routing.NavigationHost
import app.ui.SectionPager
import com.dorravex.model.config.BlogCategoryTags
import com.dorravex.model.theme.blog.BlogTheme
import com.dorravex.model.theme.wishlist.WishlistTheme
import injection.ViewUtils

/**
 * Composable content lambda; [kind] selects the composable it renders.
 *
 * kind 0 — blog list   kind 1 — blog category
 * kind 2 — section pager   kind 3 — corner tag
 */
class ThemedContentLambda private constructor(
    private val kind: Int,
    private val receiver: Any?,
    private val flag: Boolean,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val changed: Int,
) : Function2<Any?, Int, Unit> {

    /**
     * Kind 0 uses the fragment as receiver and the loading flag as the boolean. Padding, list and
     * theme fill the slots in that order.
     */
    constructor(
        fragment: BlogListFragment,
        isLoading: Boolean,
        padding: ScaffoldPaddingValues,
        blogDtoList: List<*>,
        blogConfig: BlogTheme,
        changed: Int,
    ) : this(0, fragment, isLoading, padding, blogDtoList, blogConfig, changed)

    /**
     * Kind 1 stores the tags as receiver. The boolean argument comes first here but is still kept
     * in the flag slot.
     */
    constructor(
        hasSelectedBlogCategory: Boolean,
        tags: BlogCategoryTags,
        blogCategoryUiStates: List<*>,
        onCategorySelect: Function1<*, *>,
        onClearCategory: Function0<*>,
        changed: Int,
    ) : this(1, tags, hasSelectedBlogCategory, blogCategoryUiStates, onCategorySelect, onClearCategory, changed)

    /**
     * Kind 2 keeps forceBottomMargin as the flag and places the fragment manager before the
     * navigation host. The slot order therefore differs from the parameter order.
     */
    constructor(
        vennConfig: VennConfig,
        fragmentManager: FragmentManager,
        forceBottomMargin: Boolean,
        navController: NavigationHost,
        displayName: Function0<*>,
        changed: Int,
    ) : this(2, vennConfig, forceBottomMargin, fragmentManager, navController, displayName, changed)

    /**
     * Kind 3 moves hideWhenNotAvailable into the flag slot, and invoke passes it fourth to the
     * corner tag render.
     */
    constructor(
        toolbarStyle: ToolbarStyle,
        theme: WishlistTheme,
        view: BaseCardView,
        hideWhenNotAvailable: Boolean,
        basketManager: BasketManager,
        changed: Int,
    ) : this(3, toolbarStyle, hideWhenNotAvailable, theme, view, basketManager, changed)

    override fun invoke(p1: Any?, p2: Int): Unit {
        val composer = p1 as Composer
        // Only kinds 0 to 3 are constructed, and any kind other than 0, 1 or 2 reaches the corner
        // tag branch.
        when (kind) {
            0 -> (receiver as BlogListFragment).renderBlogList(flag, first as ScaffoldPaddingValues, second as List<*>, third as BlogTheme, composer, changed or 1)
            1 -> ViewUtils.renderBlogCategory(flag, receiver as BlogCategoryTags, first as List<*>, second as Function1<*, *>, third as Function0<*>, composer, changed or 1)
            2 -> SectionPager.renderSectionPager(receiver as VennConfig, first as FragmentManager, flag, second as NavigationHost, third as Function0<*>, composer, changed or 1)
            else -> CornerTagComposables.renderCornerTag(receiver as ToolbarStyle, first as WishlistTheme, second as BaseCardView, flag, third as BasketManager, composer, changed or 1)
        }
    }
}
