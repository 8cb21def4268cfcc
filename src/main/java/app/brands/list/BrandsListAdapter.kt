/*
 * Shows a mixed brand list in a RecyclerView. The items list holds five kinds of row.
 * getItemViewType maps each kind to a fixed integer, onCreateViewHolder builds the matching holder
 * for that integer, and onBindViewHolder fills the holder from the row's data and theme. The four
 * callbacks given to the constructor are passed to the holders or wired to views, so a tap reports
 * back the matching BrandData or FeaturedBrandData.
 */
package app.brands.list

import android.util.TypedValue
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorravex.kaiia.R
import com.dorravex.model.theme.base.LabelAlignment
import app.brands.data.BrandData
import app.brands.data.FeaturedBrandData
import app.product2.VennConfig
import app.navigation.DimensionUtils
import app.image.ImageLoaders
import coil.request.ImageRequest.Builder as ImageRequestBuilder
import app.util.applyImageTheme
import app.util.applyLabelTheme
import kotlin.jvm.internal.p_2

class BrandsListAdapter(
    private val vennConfig: VennConfig,
    private val onBrandClicked: (BrandData) -> Unit,
    private val onBrandFavouriteIconClicked: (BrandData) -> Unit,
    private val onFeaturedBrandClicked: (FeaturedBrandData) -> Unit
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Every adapter callback reads this list. Nothing here notifies the adapter, so callers that
     * change the list must call a notify method themselves.
     */
    val items = mutableListOf<BrandsListItem>()

    override fun getItemViewType(position: Int): Int {
        // This when has no else branch, so it must match every BrandsListItem subtype. The
        // constant it returns decides which holder class onCreateViewHolder builds.
        return when (items[position]) {
            is SectionItem -> VIEW_TYPE_SECTION
            is ItemRow -> VIEW_TYPE_ITEM
            is FeaturedBrand -> VIEW_TYPE_FEATURED_BRAND
            is FavouriteBrands -> VIEW_TYPE_FAVOURITE_BRAND
            is HeaderItem -> VIEW_TYPE_HEADER_ITEM
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (val item = items[position]) {
            is SectionItem -> {
                (holder as TextViewHolder).apply {
                    val sectionListItem = (itemView as TextView)
                    sectionListItem.text = item.text
                    applyLabelTheme(item.style?.label, item.typefaces, itemView as TextView)
                    // Only the row at position 0 gets the brands_list_top_margin top margin. Every
                    // other section row has its margins reset to zero, because a recycled holder
                    // may still carry the margin from an earlier bind at position 0.
                    if (position == 0) {
                        val marginParams =
                            ViewGroup.MarginLayoutParams(holder.itemView.layoutParams)
                        marginParams.setMargins(
                            /* left = */ 0,
                            /* top = */
                            holder.itemView.resources.getDimensionPixelOffset(R.dimen.brands_list_top_margin),
                            /* right = */ 0,
                            /* bottom = */ 0,
                        )
                        holder.itemView.layoutParams = marginParams
                    } else {
                        val marginParams =
                            ViewGroup.MarginLayoutParams(holder.itemView.layoutParams)
                        marginParams.setMargins(0, 0, 0, 0)
                        holder.itemView.layoutParams = marginParams
                    }
                }
            }

            is ItemRow -> {
                (holder as IconItemViewHolder).apply {
                    val itemLayoutView = (itemView as LinearLayout)
                    // Children are removed and added again on each bind so the icon can sit before
                    // or after the label. With alignment Start the order is icon then label, and
                    // with End it is label then icon. With any other alignment, or no icon theme,
                    // only the label is added.
                    itemLayoutView.removeAllViews()
                    val iconTheme = item.style?.icon
                    val iconAlignment = iconTheme?.alignment
                    val rowIcon = iconButton
                    if (iconAlignment == LabelAlignment.Start) {
                        (itemView as LinearLayout).addView(rowIcon)
                    }
                    (itemView as LinearLayout).addView(label)
                    if (iconTheme?.alignment == LabelAlignment.End) {
                        (itemView as LinearLayout).addView(rowIcon)
                    }
                    val state = item.state
                    // The star image and the padding are set only when an icon theme exists. The
                    // filled star marks a bookmarked brand and the outline star marks one that is
                    // not.
                    iconTheme?.let {
                        if (state.isBookmarked) {
                            rowIcon.setImageResource(R.drawable.ic_star_filled)
                        } else {
                            rowIcon.setImageResource(R.drawable.ic_star)
                        }
                        iconTheme.padding?.let {
                            // The theme padding becomes the icon's margins, with each side
                            // converted by DimensionUtils.toPixels. The new LayoutParams start as
                            // a copy of the icon's current size so that margins can be set on
                            // them.
                            val marginParams =
                                LinearLayout.LayoutParams(rowIcon.layoutParams)
                            marginParams.setMargins(
                                DimensionUtils.toPixels(it.left),
                                DimensionUtils.toPixels(it.top),
                                DimensionUtils.toPixels(it.right),
                                DimensionUtils.toPixels(it.bottom)
                            )
                            rowIcon.layoutParams = marginParams
                        }
                    }
                    // Both listeners pass the row's BrandData. A tap on the icon reports a
                    // favourite toggle, and a tap on the row reports a brand selection.
                    rowIcon.setOnClickListener { onBrandFavouriteIconClicked(item.state) }
                    label.text = state.name
                    // Resolving selectableItemBackground with resolveRefs set to true gives a
                    // drawable resource id, so the label shows the theme's press feedback.
                    val outValue = TypedValue()
                    itemView.context.theme.resolveAttribute(
                        android.R.attr.selectableItemBackground,
                        outValue,
                        true
                    )
                    label.setBackgroundResource(outValue.resourceId)
                    applyLabelTheme(item.style?.label, item.typefaces, label)
                    itemView.setBackgroundColor(p_2.i1(item.style?.backgroundColor))
                    itemView.setOnClickListener { onBrandClicked(item.state) }
                }
            }

            is FeaturedBrand -> {
                (holder as FeaturedBrandViewHolder).apply {
                    val imageUrl = item.data.imageUrl
                    val imageView = binding.imageView
                    // Coil's enqueue loads the image asynchronously into the image view as its
                    // target, so the theme and click listener below are applied without waiting
                    // for the load.
                    val imageLoader = ImageLoaders.imageLoader(imageView.context)
                    val request = ImageRequestBuilder(imageView.context)
                        .data(imageUrl)
                        .target(imageView)
                        .build()
                    imageLoader.enqueue(request)
                    item.style?.imageTheme?.let {
                        applyImageTheme(it, binding.imageView)
                    }
                    binding.imageView.setOnClickListener { onFeaturedBrandClicked(item.data) }
                    applyLabelTheme(
                        item.style?.labelTheme,
                        item.typefaces,
                        binding.rowBrandsListFeaturedBrandLabel
                    )
                }
            }

            is FavouriteBrands -> {
                (holder as ComposeBrandsViewHolder).brandsState = item
                // An empty favourites list collapses the row to zero size but leaves it in items.
                // A non-empty list makes the row full width and as tall as its content. Setting
                // brandsState first lets the Compose content recompose with the new brands.
                holder.itemView.layoutParams =
                    if (item.brands.isEmpty()) RecyclerView.LayoutParams(0, 0)
                    else RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
            }

            is HeaderItem -> {
                (holder as HeaderViewHolder).apply {
                    val labelItem = (itemView as TextView)
                    labelItem.text =
                        holder.itemView.resources.getString(R.string.row_brands_list_header_text)
                    // The header text always comes from one string resource. The label theme is
                    // applied only when the item has a style, and otherwise the view's text
                    // appearance is left as it was.
                    if (item.style != null) {
                        applyLabelTheme(item.style, item.typefaces, itemView as TextView)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Each holder receives the adapter's callbacks when it is created. An integer that is not
        // one of the five constants throws IllegalArgumentException.
        return when (viewType) {
            VIEW_TYPE_SECTION -> TextViewHolder(parent)
            VIEW_TYPE_ITEM -> IconItemViewHolder(
                parent,
                onBrandFavouriteIconClicked,
                onBrandClicked
            )

            VIEW_TYPE_FEATURED_BRAND -> FeaturedBrandViewHolder(parent, onFeaturedBrandClicked)
            VIEW_TYPE_FAVOURITE_BRAND -> ComposeBrandsViewHolder(
                parent,
                vennConfig,
                onBrandClicked,
                onBrandFavouriteIconClicked
            )

            VIEW_TYPE_HEADER_ITEM -> HeaderViewHolder(parent)
            else -> throw IllegalArgumentException("Invalid view type: $viewType")
        }
    }

    override fun getItemCount() = items.size

    /**
     * These values only need to stay distinct, since they are compared only between
     * getItemViewType and onCreateViewHolder.
     */
    companion object {
        private const val VIEW_TYPE_SECTION = 0
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_FEATURED_BRAND = 2
        private const val VIEW_TYPE_FAVOURITE_BRAND = 3
        private const val VIEW_TYPE_HEADER_ITEM = 4
    }
}
