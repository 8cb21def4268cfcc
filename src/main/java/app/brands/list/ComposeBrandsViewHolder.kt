/*
 * Hosts the favourite brands row as Compose content inside a RecyclerView holder. The content is
 * set once in init and reads brandsState, a Compose state, so when the adapter assigns a new
 * FavouriteBrands the row recomposes without the view being rebuilt.
 */
package app.brands.list

import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import app.brands.data.BrandData
import app.product2.VennConfig

class ComposeBrandsViewHolder(
    parent: ViewGroup,
    vennConfig: VennConfig,
    onItemClick: (BrandData) -> Unit,
    onFavouriteIconClicked: (BrandData) -> Unit
) : BaseViewHolder(ComposeView(parent.context)) {

    var brandsState by mutableStateOf(FavouriteBrands(emptyList(), null))

    init {
        (itemView as ComposeView).setContent {
            HomeContentLambda(
                vennConfig = vennConfig,
                brands = brandsState,
                onItemClick = onItemClick,
                onFavouriteIconClicked = onFavouriteIconClicked
            )
        }
    }
}
