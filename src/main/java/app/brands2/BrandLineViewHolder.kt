/*
 * Holds one brand row. bind stores the menu item on the row view and sets the brand name. A flag
 * in the row view's own config then decides whether the logo is shown, loaded with Coil from a URL
 * built with that config, or hidden.
 */
package app.brands2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.dorravex.android.ui.brands.BrandLineItemView
import com.dorravex.kaiia.R
import com.dorravex.model.config.CategoryMenuItem
import injection.brandLogoUrl

class BrandLineViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        const val VIEW_TYPE = 1
    }

    val lineView = itemView.findViewById(R.id.brandLineItemView) as BrandLineItemView

    fun bind(categoryMenuItem: CategoryMenuItem) {
        lineView.categoryMenuItem = categoryMenuItem
        lineView.binding.brandNameTextView.text = categoryMenuItem.title
        // The brand logo is only shown when the app config enables brand images
        if (lineView.vennConfig.config.brandImagesOnBrandPage) {
            lineView.binding.brandLogoImageView.visibility = View.VISIBLE
            lineView.binding.brandLogoImageView.load(categoryMenuItem.brandLogoUrl(lineView.vennConfig))
        } else {
            // GONE rather than INVISIBLE, so the missing logo takes no space in the row.
            lineView.binding.brandLogoImageView.visibility = View.GONE
        }
    }
}
