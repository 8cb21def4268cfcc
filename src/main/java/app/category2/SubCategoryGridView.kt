/*
 * Builds itself at construction by inflating the sub-category grid layout as a child and keeping
 * the binding to that child.
 */
package app.category2

import android.content.Context
import android.view.LayoutInflater
import app.navigation.VariantHost
import app.view.inject.InjectableFrameLayout
import com.dorravex.kaiia.R
import com.dorravex.kaiia.databinding.ViewSubCategoryGridBinding

class SubCategoryGridView(context: Context) : InjectableFrameLayout(context, null, 0, 0, 17), VariantHost {

    lateinit var binding: ViewSubCategoryGridBinding

    init {
        val inflater = LayoutInflater.from(context)
        // Inflated unattached and then added by hand, so the binding wraps exactly the child view
        // that was added.
        val view = inflater.inflate(R.layout.view_sub_category_grid, this, false)
        addView(view)
        binding = ViewSubCategoryGridBinding.bind(view)
    }
}
