/*
 * Routes each value collected from a flow to one receiver, picked by the integer kind fixed at
 * construction. The receivers are Compose state holders, view models, and fragments that rebuild
 * category lists, tabs and split views. emit switches on kind and handles kinds 0–5, 11 and 12
 * itself, sends list values for kinds 6–10 to handleList, and treats any other kind as a
 * single-value capture. Each branch casts both target and value without checking, so a collector's
 * kind must match its target and its flow's element type, or a ClassCastException is thrown.
 */
package app.animation

import actions.FragmentActions
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.runtime.MutableState
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import callbacks.LoginCallbacks
import categoryfilter.CategoryFilter
import categorytree.CategoryTree
import clicks.ClickHandler
import com.google.android.material.tabs.TabLayout
import com.dorravex.android.ui.filters.presentation.FilterViewModel
import com.dorravex.android.ui.login.LoginViewModel
import com.dorravex.kaiia.R
import com.dorravex.model.api.Category
import com.dorravex.model.api.login.MultipassResponse
import com.dorravex.model.api.login.MultipassTokenDescription
import com.dorravex.model.api.login.SSOTokenProvider
import com.dorravex.model.config.SplitParentStyleOverrides
import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.shared.ImageConfig
import com.dorravex.orders.OrdersViewModel
import com.dorravex.ui.views.searchbar.SearchBarView
import configimpl.VennConfigImpl
import dimensions.Dimensions
import app.category2.CategoriesFragment
import app.category2.CategoryPagerAdapter
import discover.DiscoverMoreClick
import discover.DiscoverMoreSection
import app.category2.DiscoverSplitFragment
import discover.DiscoverTabsFragment
import discover.SubCategoriesFragment
import discover.TabPageChangeListener
import discoverviews.DiscoverMoreButton
import discoverviews.SplitCategoryView
import extensions.Extensions
import java.util.Locale
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import prefs.UserStoreImpl
import prefs.VennSharedPreferencesImpl

/**
 * Flow collector whose behaviour is chosen by [kind]; [target] is the object the collected
 * values are handed to.
 */
class CategoryCollector(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : FlowCollector<Any?> {

    /**
     * Builds a kind-2 collector, so emit passes each value to the target's suspending a(value,
     * continuation) and may suspend the emitter.
     */
    constructor(channel: b7.j5_2) : this(channel, 2)

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // The kind chosen at construction never changes, so every value emitted to one collector
        // takes the same branch.
        when (kind) {
            0 -> {
                // Kind 0 needs a Boolean value, and the write reaches whatever reads this
                // MutableState.
                val booleanValue = value as Boolean
                (target as MutableState<Boolean>).value = booleanValue
            }
            1 -> {
                // Any Number is accepted and narrowed to Float: an Int 3 arrives as 3.0f.
                val floatValue = (value as Number).toFloat()
                (target as androidx.compose.ui.platform.r1_2).a.h(floatValue)
            }
            // Kinds 2 and 5 hand the value and the current continuation straight to the target, so
            // back-pressure from the target reaches the emitting flow.
            2 -> suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                val result = (target as qz.e0_2).a(value, continuation)
                // A finished call makes emit return Unit, while COROUTINE_SUSPENDED makes emit
                // suspend until the target resumes the continuation.
                if (result !== COROUTINE_SUSPENDED) Unit else result
            }
            3 -> {
                // Kind 3 expects only Unit values, and any other type fails the cast.
                val unit = value as Unit
                (target as qz.n_2).m(unit)
            }
            4 -> {
                // Each emission replaces the previous value in the target's d state.
                val loadStates = value as b7.z_2
                (target as c7.e_2).d.value = loadStates
            }
            // Suspends in the same way as kind 2, but casts the target to ga.g_2.
            5 -> suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                val result = (target as ga.g_2).a(value, continuation)
                if (result !== COROUTINE_SUSPENDED) Unit else result
            }
            // Kinds 6–10 need a List value; handleList switches on kind again to pick the
            // receiver.
            6 -> handleList(value as List<*>)
            7 -> handleList(value as List<*>)
            8 -> handleList(value as List<*>)
            9 -> handleList(value as List<*>)
            10 -> handleList(value as List<*>)
            11 -> {
                // Kind 11 accepts a null response.
                val response = value as MultipassResponse?
                val model = target as LoginViewModel
                val store = model.userStore
                val email = response?.email
                // This runs before the null check, so a null response still writes the key, with a
                // null email.
                Extensions.putString((store as UserStoreImpl).preferences, "username", email)
                if (response != null) {
                    val responseEmail = response.email
                    // The description holds the response's token and email, with the provider
                    // fixed.
                    val provider = SSOTokenProvider.AUTH0
                    val multipassToken = response.multipassToken
                    val description = MultipassTokenDescription(
                        token = multipassToken,
                        provider = provider,
                        email = responseEmail,
                    )
                    val token = description.token
                    // token!! throws NullPointerException when the response carries no multipass
                    // token, and by then the username has already been written.
                    model.authRepository.signInWithToken(token!!).b(LoginCallbacks(7, model, description))
                }
            }
            12 -> {
                // Kind 12 takes one paging snapshot per emission.
                val pagingData = value as b7.i4_2
                (target as OrdersViewModel).state.update {
                    // Wraps the snapshot in a one-element flow, clears error and sets isLoading to
                    // false, and copy keeps all other state fields; update retries the lambda if
                    // the state changes concurrently.
                    it.copy(orders = flow { emit(pagingData) }, error = null, isLoading = false)
                }
            }
            else -> {
                // Any other kind captures a single value into an ObjectRef, which must still hold
                // lg.f_2.o when a value arrives.
                val ref = target as Ref.ObjectRef<Any?>
                if (ref.element !== lg.f_2.o) {
                    // After the first value is stored the ref no longer holds lg.f_2.o, so a
                    // second emission fails here.
                    throw IllegalArgumentException("Flow has more than one element")
                }
                ref.element = value
            }
        }
    }

    /**
     * Handles only kinds 6–10: 6 to 9 cast the target to a fragment, and kind 10 or any kind not
     * matched below updates FilterViewModel state.
     */
    @Suppress("UNCHECKED_CAST")
    fun handleList(list: List<*>) {
        when (kind) {
            6 -> {
                // An empty list leaves the adapter's items unchanged.
                if (list.isEmpty()) {
                    return
                }
                val fragment = target as CategoriesFragment
                // selectedIndex must be a valid index into the list: with three categories, 2
                // picks the third and 3 throws IndexOutOfBoundsException.
                val category = list[(fragment.selectedIndex.value as Number).toInt()] as Category
                // Only the visible children of the selected category are shown, and the
                // discover-more section may be appended after them.
                var items: List<Any?> = CategoryFilter.filterVisible(fragment.vennConfig, category.children)
                if ((fragment.vennConfig as VennConfigImpl).features().discoverMoreSection) {
                    val discoverMoreNostoTags: List<String> =
                        (fragment.vennConfig as VennConfigImpl).features().discoverMoreNostoTags
                    // The tag is read at the same selected index and is null when the configured
                    // tag list is shorter.
                    val nostoTag = discoverMoreNostoTags.getOrNull((fragment.selectedIndex.value as Number).toInt())

                    val trendingColour: ColorConfig? =
                        (fragment.vennConfig as VennConfigImpl).styles().discoverMoreColours.getOrNull(0)
                    val trendingColor = trendingColour?.color
                    val trendingText = fragment.requireContext().getString(R.string.trending_now)
                    val trendingTitle = trendingText.uppercase(Locale.getDefault())
                    // Trending and recommended share the same tag and differ only by the last
                    // argument, 0 or 1.
                    val trendingClick = DiscoverMoreClick(fragment, trendingTitle, nostoTag, 0)
                    val trendingButton = DiscoverMoreButton(trendingColor, trendingTitle, trendingClick, null)

                    val recommendedColour: ColorConfig? =
                        (fragment.vennConfig as VennConfigImpl).styles().discoverMoreColours.getOrNull(1)
                    val recommendedColor = recommendedColour?.color
                    val recommendedText = fragment.requireContext().getString(R.string.recommended_for_you)
                    val recommendedTitle = recommendedText.uppercase(Locale.getDefault())
                    val recommendedClick = DiscoverMoreClick(fragment, recommendedTitle, nostoTag, 1)
                    val recommendedButton =
                        DiscoverMoreButton(recommendedColor, recommendedTitle, recommendedClick, null)

                    val recentlyViewedColour: ColorConfig? =
                        (fragment.vennConfig as VennConfigImpl).styles().discoverMoreColours.getOrNull(2)
                    val recentlyViewedColor = recentlyViewedColour?.color
                    val recentlyViewedText = fragment.requireContext().getString(R.string.recently_viewed)
                    val recentlyViewedTitle = recentlyViewedText.uppercase(Locale.getDefault())
                    val recentlyViewedClick = FragmentActions(fragment, 19)
                    val recentlyViewedButton =
                        DiscoverMoreButton(recentlyViewedColor, recentlyViewedTitle, recentlyViewedClick, null)

                    val newArrivalsColour: ColorConfig? =
                        (fragment.vennConfig as VennConfigImpl).styles().discoverMoreColours.getOrNull(3)
                    val newArrivalsColor = newArrivalsColour?.color
                    val newArrivalsText = fragment.requireContext().getString(R.string.new_arrivals)
                    val newArrivalsTitle = newArrivalsText.uppercase(Locale.getDefault())
                    val newArrivalsClick = ClickHandler(6, fragment, newArrivalsTitle)
                    val newArrivalsButton =
                        DiscoverMoreButton(newArrivalsColor, newArrivalsTitle, newArrivalsClick, null)

                    val sharedPreferences = fragment.vennSharedPreferences
                    // The recently viewed entry is only offered when something was viewed before.
                    val sections = if (!(sharedPreferences as VennSharedPreferencesImpl).recentlyViewed().isEmpty()) {
                        // With viewing history the section holds four buttons, and without it
                        // three, with new arrivals last.
                        listOf(trendingButton, recommendedButton, recentlyViewedButton, newArrivalsButton)
                    } else {
                        listOf(trendingButton, recommendedButton, newArrivalsButton)
                    }
                    // The section is appended after all filtered children, so it is always the
                    // last adapter item.
                    items = items + DiscoverMoreSection(sections)
                }
                val adapter = fragment.adapter
                adapter.items = items
                // notifyDataSetChanged makes the list rebind every row after the items swap.
                adapter.notifyDataSetChanged()
            }
            7 -> {
                val fragment = target as DiscoverTabsFragment
                (fragment.binding.tabLayout as TabLayout).tabMode =
                    if (list.size <= 4) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE
                val childFragmentManager: FragmentManager = fragment.childFragmentManager
                val pagerAdapter = CategoryPagerAdapter(childFragmentManager, fragment.vennConfig, list)
                (fragment.binding.viewPager as ViewPager).adapter = pagerAdapter
                val binding = fragment.binding
                (binding.tabLayout as TabLayout).setupWithViewPager(binding.viewPager as ViewPager)
                (fragment.binding.viewPager as ViewPager).addOnPageChangeListener(TabPageChangeListener(fragment))
                (fragment.binding.viewPager as ViewPager).currentItem = (fragment.initialTab.value as Number).toInt()
                val searchBar = fragment.binding.searchBar as SearchBarView
                val splitDiscover = (fragment.vennConfig as VennConfigImpl).features().splitDiscover
                val searchBarBinding = searchBar.binding
                // When the search bar has no binding or no split icon, the icon's visibility is
                // left as it was.
                if (searchBarBinding != null) {
                    val splitIcon = searchBarBinding.splitIcon as ImageView?
                    if (splitIcon != null) {
                        Extensions.setVisible(splitIcon, splitDiscover)
                    }
                }
            }
            8 -> {
                // Nothing here clears the container or categoryViews, so each collected list adds
                // to the views already there.
                val fragment = target as DiscoverSplitFragment
                val size = list.size
                for (i in 0 until size) {
                    val context = fragment.requireContext()
                    val categoryView = SplitCategoryView(context)
                    val category = list[i] as Category
                    // The first override whose id matches the category styles the view, and a
                    // category without one keeps the default style.
                    val overrides: SplitParentStyleOverrides? =
                        (fragment.vennConfig as VennConfigImpl).features().splitParentStyleOverrides
                            .firstOrNull { it.id == category.id }
                    if (overrides != null) {
                        categoryView.applyStyle(overrides.style)
                    }
                    categoryView.setTitle(category.name)
                    // A category with no children is disabled and gets no click listener.
                    categoryView.isEnabled = !category.children.isEmpty()
                    val image: ImageConfig? = category.image
                    val url = image?.url
                    if (url != null) {
                        categoryView.setIcon(url)
                    }
                    if (categoryView.isEnabled) {
                        categoryView.setOnClickListener(ClickHandler(7, fragment, categoryView))
                    }
                    fragment.categoryViews.add(categoryView)
                    (fragment.binding?.container as LinearLayout?)?.addView(categoryView)

                    // Thin separator line below each category.
                    val divider = View(fragment.requireContext())
                    divider.setBackgroundColor(fragment.requireContext().getColor(R.color.superLightGrey))
                    // Each divider is 96dp wide and 1dp high, converted to pixels before layout.
                    val width = Dimensions.dpToPx(96)
                    val height = Dimensions.dpToPx(1)
                    val params = ViewGroup.LayoutParams(width, height)
                    (fragment.binding?.container as LinearLayout?)?.addView(divider, params)
                }
            }
            9 -> {
                val fragment = target as SubCategoriesFragment
                val children = ArrayList<Category>()
                var category: Category? = null
                // The first candidate for which findCategory returns a category is kept, and later
                // candidates are not searched.
                for (candidate in list as List<Category>) {
                    if (category == null) {
                        category = CategoryTree.findCategory(candidate, fragment.parentCategoryId.value)
                    }
                }
                val viewAll = fragment.getString(R.string.view_all)
                val viewAllTitle = if ((fragment.vennConfig as VennConfigImpl).styles().viewAllUppercased) {
                    viewAll.uppercase(Locale.getDefault())
                } else {
                    viewAll
                }
                // When no category matches, the title is left unchanged and the adapter receives
                // an empty filtered list.
                if (category != null) {
                    fragment.binding.title.text = category.name
                    children.addAll(category.children)
                    if ((fragment.vennConfig as VennConfigImpl).features().discoverViewAllEnabled) {
                        val categoryId = fragment.categoryId
                        val id = categoryId.value
                        // The image comes from categoryImages keyed by the fragment's categoryId,
                        // and a missing entry gives an empty URL.
                        val imageUrl = (fragment.vennConfig as VennConfigImpl).features().categoryImages[categoryId.value]
                        val url = imageUrl ?: ""
                        val image = ImageConfig(url = url)
                        // The view-all entry reuses the fragment's categoryId and sits after the
                        // real children, and it is filtered with them on the next line.
                        children.add(Category(id = id, name = viewAllTitle, image = image))
                    }
                }
                val filtered = CategoryFilter.filterVisible(fragment.vennConfig, children)
                fragment.adapter.items = filtered
            }
            else -> {
                (target as FilterViewModel).state.update {
                    // Replaces the category list and clears any selected category in one update.
                    it.copy(categories = list as List<Category>, selectedCategory = null)
                }
            }
        }
    }
}
