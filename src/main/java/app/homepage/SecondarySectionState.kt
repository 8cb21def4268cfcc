/*
 * Holds one homepage snapshot as a HomepageState variant with the same ten fields as
 * PrimarySectionState.
 */
package app.homepage

import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.homepage.HomepageSwitcherTheme
import com.dorravex.model.theme.homepage.HomepageThemeNavLogo

/**
 * A distinct type from PrimarySectionState, so the two never compare equal even with identical
 * field values.
 */
data class SecondarySectionState(
    val items: List<*>,
    val switcher: HomepageSwitcherTheme?,
    val logo: HomepageThemeNavLogo?,
    val imageCarouselConfigs: Map<*, *>,
    val customImageGridList: Map<*, *>,
    val bookmarksList: Map<*, *>,
    val recommendedListState: Map<*, *>,
    val blogPostList: Map<*, *>,
    val categoryList: Map<*, *>,
    val selectedProductState: ProductState?
) : HomepageState() {

    /**
     * Prints with the label Secondary instead of the class name, listing fields in constructor
     * order.
     */
    override fun toString(): String =
        "Secondary(items=$items, switcher=$switcher, logo=$logo, " +
            "imageCarouselConfigs=$imageCarouselConfigs, customImageGridList=$customImageGridList, " +
            "bookmarksList=$bookmarksList, recommendedListState=$recommendedListState, " +
            "blogPostList=$blogPostList, categoryList=$categoryList, " +
            "selectedProductState=$selectedProductState)"
}
