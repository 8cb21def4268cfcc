/*
 * Adds or removes a tapped brand in the favourite-brands store. It rebuilds a Brand from the
 * BrandState and reads the stored list. It writes the list back, then pushes it to brandsSubject
 * so observers see it.
 */
package app.brands.list

import app.checkout.Brand
import app.serializers.FavouriteBrandsStore
import com.dorravex.presentation.brands.BrandState
import com.dorravex.presentation.brands.BrandsViewModel

class BookmarkClickHandler(val viewModel: BrandsViewModel) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The cast throws unless the caller passes a BrandState.
        val brandState = p1 as BrandState
        val brand =
            Brand(
                id = brandState.id,
                parentId = brandState.parentId,
                name = brandState.name,
                image = brandState.image,
            )
        // The cast requires the view model's repository to be a FavouriteBrandsStore; any other
        // type throws here.
        val store = viewModel.brandsWishlistRepository as FavouriteBrandsStore
        // isBookmarked selects removal; removal only succeeds when a stored Brand is equal to this
        // rebuilt one.
        if (brandState.isBookmarked) {
            val brands = store.readBrands()
            brands.remove(brand)
            store.writeBrands(brands)
            // Emit only after writeBrands, so subscribers never see a list that is not yet saved.
            store.brandsSubject.onNext(brands)
        } else {
            val brands = store.readBrands()
            brands.add(brand)
            store.writeBrands(brands)
            store.brandsSubject.onNext(brands)
        }
        return Unit
    }
}
