/*
 * Feeds a RecyclerView a mixed list of brand header rows and brand rows, and gives indicator text
 * for each position. The item's class picks the view type, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder casts both holder and item by that same type. Assigning
 * items does not notify the adapter, so the caller must call notifyDataSetChanged afterwards, as
 * BrandsFragment does.
 */
package app.brands2

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorravex.kaiia.R
import indicator.IndicatorTextProvider
import injection.inflate

class BrandAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), IndicatorTextProvider {
    var items: List<BrandAdapterItem> = emptyList()

    override fun getItemViewType(position: Int) = when (items[position]) {
        is BrandItem -> BrandLineViewHolder.VIEW_TYPE
        is BrandHeaderItem -> BrandHeaderViewHolder.VIEW_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType)  {
        BrandLineViewHolder.VIEW_TYPE -> BrandLineViewHolder (parent.inflate(R.layout.view_holder_brand_name))
        else -> BrandHeaderViewHolder(parent.inflate(R.layout.view_holder_brand_header))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == BrandLineViewHolder.VIEW_TYPE) {
            (holder as BrandLineViewHolder).bind((items[position] as BrandItem).categoryMenuItem)
        } else {
            (holder as BrandHeaderViewHolder).bind((items[position] as BrandHeaderItem).title)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Brand rows give the first character of their title, so a brand title must not be empty;
     * header rows give their whole title. For example, a header "A" and a brand "Acme" both give
     * "A".
     */
    override fun getIndicatorText(position: Int): String {
        return when (val item = items.get(position)) {
            is BrandItem -> item.categoryMenuItem.title.first().toString()
            is BrandHeaderItem -> item.title
        }
    }

}
