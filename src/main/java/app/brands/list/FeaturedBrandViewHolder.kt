/*
 * Inflates the featured-brand row layout and wraps its root, image view and label in a
 * ContainerBinding, which the adapter reads when binding. Both child views are looked up once in
 * init, so the layout must contain both IDs or the holder cannot be built.
 */
package app.brands.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.brands.data.FeaturedBrandData
import app.ui.binding.ContainerBinding
import com.dorravex.kaiia.R

internal class FeaturedBrandViewHolder(
    parent: ViewGroup,
    val onFeaturedBrandClicked: (FeaturedBrandData) -> Unit
) : BaseViewHolder(
    LayoutInflater.from(parent.context).inflate(
        R.layout.row_brands_list_featured_brand,
        parent,
        false
    )
) {
    val binding: ContainerBinding

    init {
        // Both child views are required; report the first missing one by its resource name
        val imageView = itemView.findViewById<ImageView>(R.id.imageView)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(itemView.resources.getResourceName(R.id.imageView))
            )
        val label = itemView.findViewById<TextView>(R.id.row_brands_list_featured_brand_label)
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(
                    itemView.resources.getResourceName(R.id.row_brands_list_featured_brand_label)
                )
            )
        // The root is cast to LinearLayout, so a layout with any other root type throws
        // ClassCastException here.
        binding = ContainerBinding(
            itemView as LinearLayout,
            imageView,
            label, 5
        )
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
