/*
 * Click handler that packs one of three argument sets into shared untyped slots, tagged by
 * variant, and unpacks them with casts on invoke. Each public constructor fixes the slot layout
 * its branch expects, so the private constructor must not receive a mismatched set.
 */
package app.ui.product2

import androidx.compose.runtime.MutableState
import com.dorravex.android.ui.pdp.ModularProductViewModel
import com.dorravex.model.shared.GalleryMediaList
import com.dorravex.model.shared.product.ProductState
import app.filters.state.FilterGroupState

class ProductClickAction private constructor(
    private val variant: Int,
    private val receiver: Any,
    private val action: Any,
    private val products: Any,
    private val productIndex: Int
) : () -> Unit {
    constructor(
        onFilterSelected: (FilterGroupState, Any?) -> Unit,
        filterGroupState: FilterGroupState,
        options: List<*>,
        index: Int
    ) : this(0, onFilterSelected, filterGroupState, options, index)

    /**
     * Stores viewModel in action and isVisible in products, matching the casts in branch 1.
     */
    constructor(
        selectedIndex: MutableState<Int>,
        index: Int,
        viewModel: ModularProductViewModel,
        isVisible: MutableState<Boolean>
    ) : this(1, selectedIndex, viewModel, isVisible, index)

    constructor(
        onMediaClick: (String, Int, GalleryMediaList) -> Unit,
        productState: ProductState,
        index: Int,
        media: List<*>
    ) : this(2, onMediaClick, productState, media, index)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (variant) {
            // Passes the option at productIndex; an index outside options throws
            // IndexOutOfBoundsException.
            0 -> (receiver as (FilterGroupState, Any?) -> Unit).invoke(action as FilterGroupState, (products as List<*>)[productIndex])
            // Records the clicked index, selects that image in the view model, then sets isVisible
            // to false.
            1 -> {
                val selectedIndex = receiver as MutableState<Int>
                selectedIndex.value = productIndex
                (action as ModularProductViewModel).selectImage(selectedIndex.value)
                (products as MutableState<Boolean>).value = false
            }
            else -> (receiver as (String, Int, GalleryMediaList) -> Unit).invoke(
                (action as ProductState).id,
                productIndex,
                GalleryMediaList(media = products as List<Nothing>)
            )
        }
    }
}
