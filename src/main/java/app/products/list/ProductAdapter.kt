/*
 * Feeds a RecyclerView from a plain product list with a single view type: every holder comes from
 * AppActions.createProductCellHolder with the layout direction and optional paddings. Each bind
 * passes the product at that position and the shared cell config to the holder's cell view. The
 * list is either replaced outright by assigning products, after which the caller must notify the
 * change, or extended through addList.
 */
package app.products.list

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.products.list.ProductCellHolders as AppActions
import com.dorravex.model.api.product.Product
import com.dorravex.model.theme.product.ProductCellConfig

class ProductAdapter(
    val matchDirection: LayoutDimension,
    val startPadding: Int? = null,
    val endPadding: Int? = null,
    val productCellConfig: ProductCellConfig = ProductCellConfig()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var products: List<Product> = emptyList()

    /**
     * Appends a page of products after those shown, then runs postAction (the screens hide their
     * progress bar there).
     */
    fun addList(items: List<Product>, postAction: () -> Unit = {}) {
        val start = products.size
        products = products + items
        // With 10 products shown and a page of 5, positions 10 to 14 are reported as inserted.
        notifyItemRangeInserted(start, items.size)
        postAction()
    }

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes every holder was built by onCreateViewHolder below.
        val cellHolder = holder as ProductCellViewHolder
        val product = products[position]
        cellHolder.productCellView.bindProduct(product, productCellConfig)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AppActions.createProductCellHolder(parent, matchDirection, startPadding, endPadding)
    }
}
