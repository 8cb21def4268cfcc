/*
 * Turns a non-empty list of blog post products into product states and stores them as bookmarks in
 * the homepage state under the module's uuid. The layout decides which state subtype is copied.
 */
package app.homepage

import app.products.BlogPostProduct
import com.dorravex.android.ui.home.HomeViewModel
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.shared.product.ProductQuantityState
import kotlinx.coroutines.flow.update

class ProductListStateUpdater(
    private val viewModel: HomeViewModel,
    private val layout: HomepageLayout,
    private val config: ModuleConfig
) : suspend (List<BlogPostProduct>) -> Unit {

    /**
     * An empty list skips the update, so bookmarks already stored for this uuid are kept.
     */
    override suspend operator fun invoke(result: List<BlogPostProduct>) {
        if (result.isNotEmpty()) {
            viewModel.homepageState.update { state ->
                val uuid = config.uuid!!
                // The cast must match the layout or ClassCastException is thrown. The three
                // branches differ only in which state type they copy.
                when (layout) {
                    HomepageLayout.MULTI -> {
                        (state as MultiSectionState).copy(
                            bookmarksList = state.bookmarksList.plus(
                                uuid to result.map {
                                    // Each product becomes one state with true and an Unknown
                                    // quantity, so three products give a three-entry list under
                                    // the uuid. Because this mapping runs inside update, a retried
                                    // lambda calls createProductState again.
                                    viewModel.productStateMapper.createProductState(
                                        it.product, true, ProductQuantityState.Unknown
                                    )
                                }
                            )
                        )
                    }

                    HomepageLayout.PRIMARY -> (state as PrimarySectionState).copy(
                        bookmarksList = state.bookmarksList.plus(
                            uuid to result.map {
                                // Same mapping as the MULTI branch.
                                viewModel.productStateMapper.createProductState(
                                    it.product, true, ProductQuantityState.Unknown
                                )
                            }
                        )
                    )

                    HomepageLayout.SECONDARY -> (state as SecondarySectionState).copy(
                        bookmarksList = state.bookmarksList.plus(
                            uuid to result.map {
                                // Same mapping as the MULTI branch.
                                viewModel.productStateMapper.createProductState(
                                    it.product, true, ProductQuantityState.Unknown
                                )
                            }
                        )
                    )
                }
            }
        }
    }

}
