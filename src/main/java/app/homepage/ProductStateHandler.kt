/*
 * Handles the selection of a product. The state is stored in the home view model first. A preview
 * then opens the details screen, and any other state expands a bottom sheet.
 */
package app.homepage

import com.dorravex.model.shared.product.ProductState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.SheetState
import home.HomeFragment

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal class ProductStateHandler(
    private val viewModel: HomeFragment,
    private val scope: CoroutineScope,
    private val sheetState: SheetState
) : (ProductState, Int) -> Unit {

    override fun invoke(productState: ProductState, index: Int) {
        viewModel.homeViewModel.setProductState(productState)
        if (productState.isPreview) {
            viewModel.router.showProductDetails(productState.id)
        } else {
            // show() suspends while the sheet animates, so it is launched in the supplied scope
            // instead of blocking the callback; index is never read.
            scope.launch {
                sheetState.show()
            }
        }
    }

}
