/*
 * Adapts a three-argument callback into opening the media gallery through the home fragment's
 * router, passing all three arguments unchanged.
 */
package app.homepage

import com.dorravex.model.shared.GalleryMediaList
import home.HomeFragment

internal class ProductActionHandler2(
    private val viewModel: HomeFragment
) : (String, Int, GalleryMediaList?) -> Unit {

    override fun invoke(productId: String, at: Int, end: GalleryMediaList?) {
        viewModel.router.showMediaGallery(productId, at, end)
    }

}
