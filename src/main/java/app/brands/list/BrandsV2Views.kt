/*
 * Gives the brands screen typed access to the views of a generic LayoutBinding and of a
 * featured-row ContainerBinding by casting their slots on every read. Nothing is cached, and a
 * binding whose slot holds another view class fails with ClassCastException on first access.
 */
package app.brands.list

import android.widget.ProgressBar
import android.widget.TextView
import com.dorravex.ui.views.AccountToolbarButtonView
import com.dorravex.ui.views.BasketToolbarButtonView
import com.dorravex.ui.views.NonSwipingViewPager
import com.dorravex.ui.views.searchbar.SearchBarView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.tabs.TabLayout
import com.reddit.indicatorfastscroll.FastScrollerThumbView
import com.reddit.indicatorfastscroll.FastScrollerView
import ui.binding.LayoutBinding

// The views of fragment_brands_v2 by the names the brands screen reads, from the slots
// LayoutBinding's brands-screen constructor (layoutVariant 1) puts them in.

internal val LayoutBinding.accountToolbarStartButtonView: AccountToolbarButtonView get() = accountButton as AccountToolbarButtonView
internal val LayoutBinding.basketToolbarEndButtonView: BasketToolbarButtonView get() = actionButton as BasketToolbarButtonView
internal val LayoutBinding.fastScrollerThumbView: FastScrollerThumbView get() = thumbView as FastScrollerThumbView
internal val LayoutBinding.fastScrollerView: FastScrollerView get() = scrollerView as FastScrollerView
/**
 * BrandsObserver shows or hides this progress bar from the menu state.
 */
internal val LayoutBinding.fragmentBrandsProgress: ProgressBar get() = progressView as ProgressBar
internal val LayoutBinding.fragmentBrandsSearchLayout: SearchBarView get() = searchBar as SearchBarView
internal val LayoutBinding.fragmentBrandsTabs: TabLayout get() = tabLayout as TabLayout
internal val LayoutBinding.fragmentBrandsToolbar: MaterialToolbar get() = toolbar as MaterialToolbar
/**
 * titleText is already a TextView, so no cast is needed.
 */
internal val LayoutBinding.fragmentBrandsToolbarTitle: TextView get() = titleText
/**
 * The slot must hold a NonSwipingViewPager, not just any ViewPager.
 */
internal val LayoutBinding.fragmentBrandsViewPager: NonSwipingViewPager get() = contentPager as NonSwipingViewPager

// A featured brand row's views (row_brands_list_featured_brand): the banner image and its label.
internal val app.ui.binding.ContainerBinding.imageView: android.widget.ImageView get() = primaryView as android.widget.ImageView
/**
 * The label sits in secondaryView, and the banner in primaryView, which must be an ImageView.
 */
internal val app.ui.binding.ContainerBinding.rowBrandsListFeaturedBrandLabel: TextView get() = secondaryView as TextView
