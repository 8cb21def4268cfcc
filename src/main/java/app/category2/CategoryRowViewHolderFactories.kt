package app.category2

import android.view.View
import androidx.viewbinding.ViewBinding

/** The binding of a category row: the inflated row view itself (view_holder_category_row). */
object CategoryRowViewHolderFactory : (View) -> ViewBinding {
    override fun invoke(view: View): ViewBinding = ViewBinding { view }
}

/** The binding of a category grid row: the inflated grid cell view (view_holder_category_grid_row). */
object CategoryGridRowViewHolderFactory : (View) -> ViewBinding {
    override fun invoke(view: View): ViewBinding = ViewBinding { view }
}

/** The binding of the "discover more" row (view_holder_discover_more). */
object DiscoverMoreViewHolderFactory : (View) -> ViewHolderDiscoverMoreBinding {
    override fun invoke(view: View): ViewHolderDiscoverMoreBinding = ViewHolderDiscoverMoreBinding.bind(view)
}
