/*
 * Shows ListItem rows as product cards through a ListAdapter, so updates arrive via submitList and
 * are diffed with ProductDiffCallback. Each card view comes from the injected ProductCellFactory
 * with the adapter's orientation, style and options and fill-max-size card options. If params are
 * given, each new card's layout params are replaced by that one object. On bind, the row's product
 * and the listener go to the card.
 */
package app.products.list

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.product.cell3.FillMaxSize
import app.product.cell3.ProductCellFactory
import app.product.cell3.ProductListener
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions

class ProductAdapterV2(
    private val productCardProvider: ProductCellFactory,
    val orientation: ProductCardOrientation,
    private val interactionListener: ProductListener,
    private val style: VennStyles,
    params: ViewGroup.MarginLayoutParams? = null,
    private val options: ProductCellOptions = ProductCellOptions(
        isAddToBasketEnabled = true,
        isQuantityPickerEnabled = false,
        isAddToWishlistEnabled = true,
        isTagsEnabled = true,
    ),
) : ListAdapter<ListItem, ProductBaseViewHolder>(
    ProductDiffCallback()
) {

    private val layoutParams: ViewGroup.LayoutParams? = params

    init {
        // Stable ids come from getItemId, so two rows with the same product id would share an id.
        setHasStableIds(true)
    }

    // The ordinal of each entry is used as the RecyclerView view type.
    private enum class ViewType {
        LOADING,
        PRODUCT_CARD
    }

    override fun getItemId(position: Int): Long {
        // The when has no else branch, so it compiles only while ProductRow covers every ListItem
        // subtype; a new subtype needs a branch here and in the methods below.
        return when (val item = getItem(position)) {
            is ProductRow -> item.productRow.product.id.toLong()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ProductRow -> ViewType.PRODUCT_CARD.ordinal
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductBaseViewHolder {
        // The view type is turned back into an entry by ordinal, so PRODUCT_CARD, ordinal 1,
        // builds a card; reordering the entries changes which holder each type builds.
        return when (ViewType.values()[viewType]) {
            ViewType.LOADING -> {
                LoadingViewHolder(parent)
            }

            ViewType.PRODUCT_CARD -> {
                val context = parent.context
                val view = productCardProvider.createCell(
                    context = context,
                    orientation = orientation,
                    style = style,
                    options = options,
                    cardOptions = FillMaxSize.instance,
                )
                ProductCardViewHolder(view, interactionListener).apply {
                    // Only holders created from now on get the params, and all of them share the
                    // same params object.
                    layoutParams?.let { this.itemView.layoutParams = it }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ProductBaseViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is ProductRow -> {
                // The cast holds because product rows always get the PRODUCT_CARD type, which
                // builds a ProductCardViewHolder.
                val cardView = (holder as ProductCardViewHolder)
                cardView.productCard.bind(
                    item.productRow.product,
                    cardView.interactionListener,
                )
            }
        }
    }
}
