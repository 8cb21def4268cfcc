package app.product3

import com.dorravex.model.shared.product.ProductState

/** Uses the item's hash code as its list key. */
object ProductStateKeyFactory : (Int, ProductState) -> Int {
    override fun invoke(
        index: Int,
        item: ProductState
    ): Int {
        // The index is ignored; items that compare equal get the same key.
        return item.hashCode()
    }
}
