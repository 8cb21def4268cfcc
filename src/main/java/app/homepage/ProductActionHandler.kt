/*
 * Routes a product card callback to the router, the view model or the link opener, chosen by
 * actionIndex. Several indices share each action; for example 0, 8 and 17 all search. The value is
 * cast to the type that the chosen action expects.
 */
package app.homepage

import app.basket.util.BasketUtils
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.LinkConfig

// Handler: product card action routing
class ProductActionHandler(
    private val actionIndex: Int,
    private val controller: HomeFragment
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Indices that are not listed, such as 16, fall through and treat the value as a
        // LinkConfig.
        when (actionIndex) {
            0, 8, 17 -> controller.router.navigateToSearch(value as String, false)
            1, 9, 18 -> controller.router.openWebView(value as String)
            2, 10, 19 -> controller.router.openInstagramPost(value as String)
            3, 11, 20 -> controller.router.navigateTo(value as String)
            // A null blog id is ignored instead of navigating.
            4, 12, 21 -> {
                value as String?
                if (value != null) controller.router.showBlogPost(value)
            }
            5, 13, 22 -> controller.router.showProductDetails(value as String)
            7, 15, 25 -> controller.router.openProduct((value as ProductState).id)
            6, 14, 24 -> controller.homeViewModel.onProductClick(value as ProductState)
            // Index 23 stores the product state first, then opens full details for previews and
            // quick-add otherwise.
            23 -> {
                controller.homeViewModel.setProductState(value as ProductState)
                if (value.isPreview) controller.router.openProduct(value.id)
                else controller.router.showQuickAdd(value.id, false)
            }
            else -> BasketUtils.openLink(controller.buttonLinker, value as LinkConfig)
        }
    }
}
