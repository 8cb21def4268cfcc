/*
 * Shows one RecyclerView page per key of `data.pages`, each filled from `pageItems` at the same
 * index through a fresh `BrandsListAdapter` from `adapterProvider`. `instantiateItem` builds a
 * page, tags it with its title and themes the two shared fast scroller views. `setPrimaryItem`
 * moves the single `FastScrollerView` onto whichever page becomes primary and swaps its
 * smooth-scroll callback. `updatePageItems` later pushes new `pageItems` into pages that are
 * already attached, so `pageItems` must stay in the same order as the keys of `data.pages`.
 */
package app.brands.list

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import app.widget.TextItem
import app.brands.data.BrandsData
import app.brands2.AnimationsLambda
import app.brands2.SmoothScrollOnSelect
import app.di.InfoConfigRepository2
import app.product2.VennConfig
import com.reddit.indicatorfastscroll.FastScrollerThumbView
import com.reddit.indicatorfastscroll.FastScrollerView
import com.dorravex.ui.views.NonSwipingViewPager
import kotlin.jvm.internal.p_2

class BrandsPagerAdapter(
    vennConfig: VennConfig, val fastScrollerView: FastScrollerView, val fastScrollerThumbView: FastScrollerThumbView,
    val adapterProvider: () -> BrandsListAdapter
) :
    PagerAdapter() {

    /**
     * While null, the pager has no pages and every title is "".
     */
    var data: BrandsData? = null
    /**
     * `updatePageItems` indexes this list directly, so it needs at least one entry per key of
     * `data.pages`.
     */
    val pageItems = ArrayList<List<BrandsItem>>()
    /**
     * Remembers the page the fast scroller is bound to and the callback it added, so the binding
     * can be skipped or undone later.
     */
    private var primaryList: RecyclerView? = null
    private var primaryScroller: SmoothScrollOnSelect? = null

    // Pages are tagged with their title; refreshes the list of every page currently attached to the pager
    fun updatePageItems(pager: NonSwipingViewPager) {
        // Without data there are no tagged pages to refresh.
        val keys = data?.pages?.keys ?: return
        keys.forEachIndexed { index, key ->
            pager.findViewWithTag<RecyclerView?>(key)?.let { list ->
                val listAdapter = list.adapter as BrandsListAdapter
                val items = pageItems[index]
                // The list is changed in place rather than replaced, so the `items` reference
                // captured in `setPrimaryItem` sees the new rows.
                listAdapter.items.clear()
                listAdapter.items.addAll(items)
                listAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        container.removeView(view as View)
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, view: Any) {
        super.setPrimaryItem(container, position, view)
        val itemsRV = view as? RecyclerView ?: return
        // ViewPager calls this again on the same page, so rebinding only happens when the primary
        // page actually changes.
        if (itemsRV === primaryList) return
        primaryList = itemsRV
        // The old callback is removed first; otherwise selecting a letter would also smooth-scroll
        // a page that is no longer visible.
        primaryScroller?.let { fastScrollerView.itemIndicatorSelectedCallbacks -= it }
        val items = (itemsRV.adapter as BrandsListAdapter).items
        // Only `SectionItem` rows produce an indicator; every other row maps to null and is left
        // out of the scroller.
        fastScrollerView.setupWithRecyclerView(itemsRV, { (items[it] as? SectionItem)?.let { s -> TextItem(s.text) } })
        /** Enabling smooth scrolling only when a item on the fast scroller is clicked via a listener */
        val scroller = SmoothScrollOnSelect(AnimationsLambda(context = itemsRV.context), itemsRV, 1)
        fastScrollerView.itemIndicatorSelectedCallbacks += scroller
        primaryScroller = scroller
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val adapter = adapterProvider()
        val holder = BrandsViewPagerViewHolder(context, adapter, data?.vennConfig)
        // A position with no entry in `pageItems` gets an empty page instead of failing.
        val items = pageItems.getOrNull(position) ?: emptyList()
        holder.adapter.items.clear()
        val list = holder.adapter
        list.items.addAll(items)
        holder.adapter.notifyDataSetChanged()
        // The one fast scroller is bound to the primary (visible) page in setPrimaryItem.
        holder.vennConfig?.let { config ->
            (config as InfoConfigRepository2).theme2?.let { theme ->
                theme.brandsTheme?.scroller?.let { scroller ->
                    val textColor = scroller.charactersStyle?.textStyle?.textColor
                    // The theme's character text colour is used for the scroller text and for both
                    // the thumb text and the thumb itself.
                    fastScrollerView.textColor = ColorStateList.valueOf(p_2.i1(textColor))
                    fastScrollerThumbView.textColor = p_2.i1(scroller.charactersStyle?.textStyle?.textColor)
                    val thumbColor = ColorStateList.valueOf(p_2.i1(scroller.charactersStyle?.textStyle?.textColor))
                    fastScrollerThumbView.thumbColor = thumbColor
                }
            }
        }

        // This runs for every page that is created, relinking the same thumb to the same scroller
        // each time.
        fastScrollerThumbView.setupWithFastScroller(fastScrollerView)
        // The tag is the page's key in `data.pages`, which is what `updatePageItems` searches for.
        holder.itemView.tag = getPageTitle(position)
        container.addView(holder.itemView, 0)
        return holder.itemView
    }

    override fun isViewFromObject(view: View, data: Any): Boolean {
        // Each page object is its own root view.
        return view == data
    }

    override fun getCount(): Int {
        return data?.pages?.size ?: 0
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return data?.pages?.keys?.toList()?.getOrNull(position) ?: ""
    }
}
