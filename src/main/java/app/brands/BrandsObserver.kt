package app.brands

import android.view.View
import androidx.lifecycle.Observer
import app.brands.list.BrandsListItem
import app.brands.list.BrandsV2Fragment
import app.brands.list.ItemRow
import app.brands.list.SectionItem
import app.brands.list.fragmentBrandsProgress
import app.brands.list.fragmentBrandsTabs
import app.brands.list.fragmentBrandsViewPager
import app.serializers.FavouriteBrandsStore
import com.dorravex.kaiia.R
import com.dorravex.model.config.CategoryMenu
import com.dorravex.presentation.brands.BrandState
import com.dorravex.presentation.brands.BrandsData
import menu.BrandsMenuState

/**
 * Shows the brands screen's menu state: the spinner while it loads, and once the brand menu is in,
 * one page per brand tab (the menu's parents; all brands on one page when it has none), each page
 * the tab's brands by title under a section per first letter.
 */
class BrandsObserver(private val fragment: BrandsV2Fragment) : Observer<BrandsMenuState> {

    override fun onChanged(value: BrandsMenuState) {
        val binding = fragment.binding
        binding.fragmentBrandsProgress.visibility = if (value is BrandsMenuState.Loading) View.VISIBLE else View.GONE
        if (value !is BrandsMenuState.Content) return

        val data = BrandsData(fragment.vennConfig, pages(value.menu))
        fragment.tabListener.brandsState = data
        val adapter = fragment.brandsViewPagerAdapterV1
        adapter.data = data
        adapter.pageItems.clear()
        adapter.pageItems.addAll(data.pages.values)
        adapter.notifyDataSetChanged()
        adapter.updatePageItems(binding.fragmentBrandsViewPager)
        // The fast scroller follows the selected tab's letters.
        fragment.tabListener.onTabSelected(binding.fragmentBrandsTabs.getTabAt(binding.fragmentBrandsTabs.selectedTabPosition))
    }

    private fun pages(menu: CategoryMenu): Map<String, List<BrandsListItem>> {
        val favouriteIds = (fragment.brandsViewModel.brandsWishlistRepository as? FavouriteBrandsStore)
            ?.readBrands()?.map { it.id }?.toSet().orEmpty()
        val listTheme = fragment.vennConfig.theme2.brandsTheme?.brandsList
        val brands = menu.children.map {
            BrandState(it.id, it.parentId, it.title, it.image, it.id in favouriteIds)
        }
        val tabs = if (menu.parents.isEmpty()) {
            mapOf(fragment.getString(R.string.brands) to brands)
        } else {
            menu.parents.associate { parent -> parent.title to brands.filter { it.parentId == parent.id } }
        }
        return tabs.mapValues { (_, tabBrands) ->
            val rows = ArrayList<BrandsListItem>()
            tabBrands.sortedBy { it.name.lowercase() }.groupBy { it.name.take(1).uppercase() }.forEach { (letter, items) ->
                rows.add(SectionItem(letter, fragment.typefaces, listTheme?.sectionHeader))
                items.mapTo(rows) { ItemRow(it, fragment.typefaces, listTheme?.cell) }
            }
            rows
        }
    }
}
