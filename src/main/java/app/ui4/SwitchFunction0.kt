/*
 * Dispatches on kind to a small action against a target whose type depends on the kind. Most
 * branches cast the target and take a navigation step, such as opening a back link, going back
 * through the router or dismissing, and return Unit. Others return a value: a host activity, a
 * count, a newly built adapter, the target itself, a snapper item or a wrapped state. The settings
 * branch saves the currency and language choice and then relaunches settings loading. The caller
 * must pass a target whose type matches the kind, because each branch casts it.
 */
package app.ui4

import android.view.ViewGroup
import androidx.fragment.app.q0_2
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.accountdetails.AccountDetailsFragment2
import app.accountdetails.AccountDetailsFragment3
import app.basket.util.BasketUtils
import app.dorsator.WishlistHostFragment
import app.brands.list.BookmarkClickHandler
import app.brands.list.BrandsListAdapter
import app.brands.list.BrandsV2Fragment
import app.brands.list.LetterSelectionHandler
import app.callback.ResultCallback
import app.category2.CategoriesFragment
import app.category2.DiscoverFragment
import app.category2.SubCategoryFragment
import app.core.OtpFragment
import app.di.InfoConfigRepository2
import storage.StateHolder
import app.holder.StateWrapper
import app.homepage.MultiSectionState
import app.login.EmailLoginFragment
import app.orders.ui.OrderFragment
import app.outfit.ProductFragment
import app.page.PageFragment
import app.plp.PagedProductsSource
import app.prefs.LocalePrefs
import app.prefs.PreferenceStore
import app.productlist.ProductListFragment
import app.products.list.ProductAdapterV2
import app.products.list.ProductListManager
import app.dornenia.DorneNiaFragment
import app.settings.PushNotificationFragment
import app.settings.SettingsFragment
import app.snapper.LazySnapperLayoutInfo
import app.snapper.SnapperItemInfoFactory
import app.snapper.SnapperLayoutItemInfo
import app.util.collections.ListUtils
import app.util.sequences.SequenceUtils
import app.wishlist.WishlistFragment
import com.dorravex.android.ui.MainActivity
import com.dorravex.android.ui.SplashActivity
import com.dorravex.android.ui.account.storelocator.StoreLocatorViewModel
import com.dorravex.android.ui.pdp.ModularProductViewModel
import com.dorravex.android.ui.startscreen.ui.OnboardingActivity
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions
import com.dorravex.presentation.brands.BrandsViewModel
import app.empty.SettingsLoadCoroutine
import com.dorravex.presentation.settings.SettingsStateItem
import com.dorravex.presentation.settings.SettingsViewModel
import account.screen.AccountScreenHost
import injection.ViewUtils
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.Locale
import app.ui4.AppNavigator as AppRouter

// Each kind selects one of several small actions sharing this class.
class SwitchFunction0(target: Any?, kind: Int) : Function0<Any?> {
    /**
     * Values 0 to 28 have their own branches; any other value wraps the current state of a
     * StateHolder target.
     */
    private val kind: Int
    /**
     * Receiver of the action; its expected type depends on kind, and each branch casts it.
     */
    private val target: Any?

    init {
        this.kind = kind
        this.target = target
    }

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val activity = target as SplashActivity
                // The splash countdown runs in the activity's lifecycleScope, so it is tied to
                // that activity's lifecycle.
                activity.lifecycleScope.launch { CountDownSplash(activity)() }
                Unit
            }

            1 -> {
                // Kinds 1 to 4, 12, 25 and 26 all open the same back link through the target's
                // button linker.
                BasketUtils.openLink(
                    (target as AccountScreenHost).buttonLinker,
                    LinkConfig("back")
                )
                Unit
            }

            2 -> {
                BasketUtils.openLink(
                    (target as AccountDetailsFragment2).buttonLinker,
                    LinkConfig("back")
                )
                Unit
            }

            3 -> {
                BasketUtils.openLink(
                    (target as AccountDetailsFragment3).buttonLinker,
                    LinkConfig("back")
                )
                Unit
            }

            4 -> {
                BasketUtils.openLink(
                    (target as PageFragment).buttonLinker,
                    LinkConfig("back")
                )
                Unit
            }

            5 -> {
                (target as StoreLocatorViewModel).selectStore(null)
                Unit
            }

            6 -> {
                ((target as WishlistHostFragment).router as AppRouter).goBack()
                Unit
            }

            // Kinds 7, 8, 9 and 20 return the fragment's host activity; requireActivity throws if
            // the fragment is not attached.
            7 -> (target as CategoriesFragment).requireActivity()
            8 -> (target as DiscoverFragment).requireActivity()
            9 -> (target as SubCategoryFragment).requireActivity()
            10 -> (target as MultiSectionState).items.size
            11 -> {
                // Passes the host's fragment manager, the EmailLoginFragment tag and the values -1
                // and 1 to v. Then, only inside MainActivity, it clears the discover and recommend
                // flags and selects tab 0; any other host only logs a warning.
                val appRouter = (target as EmailLoginFragment).router as AppRouter
                val fragmentActivity = appRouter.activity
                val supportFragmentManager = fragmentActivity.supportFragmentManager
                supportFragmentManager.v(
                    q0_2(
                        supportFragmentManager,
                        "EmailLoginFragment",
                        -1,
                        1
                    ), false
                )
                if (fragmentActivity is MainActivity) {
                    fragmentActivity.selectedDiscoverNavTap = false
                    fragmentActivity.fromRecommendProduct = false
                    fragmentActivity.selectTabByIndex(0)
                } else {
                    Timber.w("Attempted to navigate to Discover from outside MainActivity")
                }
                Unit
            }

            12 -> {
                BasketUtils.openLink(
                    (target as OtpFragment).buttonLinker,
                    LinkConfig("back")
                )
                Unit
            }

            13 -> {
                // Media count, falling back to the image count
                val state = target as ProductState?
                var count = 0
                // The return here leaves invoke at once. For example, 3 media items give 3; no
                // media but 5 images give 5; a null state or two empty lists give 0.
                if (state?.mediaList != null) {
                    val mediaList = state.mediaList
                    if (mediaList != null && !mediaList.isEmpty()) {
                        return state.mediaList!!.size
                    }
                }
                if (state?.imagesList != null) {
                    val imagesList = state.imagesList
                    if (imagesList != null && !imagesList.isEmpty()) {
                        count = state.imagesList!!.size
                    }
                }
                count
            }

            14 -> {
                (target as ProductFragment).dismiss()
                Unit
            }

            15 -> {
                (target as ModularProductViewModel).retry()
                Unit
            }

            16 -> {
                (target as OnboardingActivity).finishAfterTransition()
                Unit
            }

            17 -> {
                (target as ResultCallback).onResult(null)
                Unit
            }

            // Returns the target unchanged, typed as PagedProductsSource.
            18 -> target as PagedProductsSource
            19 -> {
                // Builds a new brands list adapter from the fragment's config and view model; the
                // two LetterSelectionHandler instances differ only by their kinds, 1 and 2.
                val brandsFragment = target as BrandsV2Fragment
                val vennConfig = brandsFragment.vennConfig
                val listener = BookmarkClickHandler(brandsFragment.brandsViewModel as BrandsViewModel)
                BrandsListAdapter(
                    vennConfig,
                    LetterSelectionHandler(brandsFragment, 1),
                    listener,
                    LetterSelectionHandler(brandsFragment, 2)
                )
            }

            20 -> (target as OrderFragment).requireActivity()
            21 -> {
                (target as DorneNiaFragment).parentFragmentManager.N()
                Unit
            }

            22 -> {
                ((target as ProductListFragment).router as AppRouter).goBack()
                Unit
            }

            23 -> {
                // Builds a vertical product grid adapter with wrap-content margin params (-2 is
                // WRAP_CONTENT), styles from the ProductGridCell screen config and the cell
                // options returned for the config and orientation.
                val options: ProductCardOrientation = ProductCardOrientation.VERTICAL
                val productListManager = target as ProductListManager
                val interactionListener = productListManager.defaultProductCardInteractionListener
                val layoutParams = ViewGroup.MarginLayoutParams(-2, -2)
                val productCardProvider = productListManager.productCardProvider
                val vennConfig = productListManager.vennConfig
                val vennStyles: VennStyles = VennStyles.getStyle(
                    (vennConfig as InfoConfigRepository2).getInfoConfig(),
                    ScreenConfigurations.ProductGridCell
                )
                val cellOptions: ProductCellOptions =
                    kotlin.jvm.internal.p_2.r2(vennConfig, options)
                ProductAdapterV2(
                    productCardProvider,
                    options,
                    interactionListener, vennStyles, layoutParams, cellOptions
                )
            }

            24 -> {
                val settingsViewModel: SettingsViewModel = target as SettingsViewModel
                // The currency is saved only when the currency item is in the Show state and its
                // value is not null.
                val boxItem = settingsViewModel.state.value.currency
                val showSettingsItem =
                    if (boxItem is SettingsStateItem.Show) boxItem else null
                if (showSettingsItem != null) {
                    val selected: String? = showSettingsItem.value
                    if (selected != null) {
                        (settingsViewModel.vennSharedPreferences as PreferenceStore).saveCurrencyCodeSelected(
                            selected
                        )
                    }
                }
                val boxItem2 = settingsViewModel.state.value.language
                // Unlike currency and country, the language item is cast directly, so it must be
                // in the Show state.
                val showSettingsItem2 = boxItem2 as SettingsStateItem.Show
                // idx is the position of the selected language among the possible values; indexOf
                // gives -1 when the value is absent, and Kotlin's getOrNull on the country list
                // then yields null.
                val idx: Int = showSettingsItem2.possibleValues.indexOf(
                    showSettingsItem2.value
                )
                val vennConfig2 = settingsViewModel.vennConfig as InfoConfigRepository2
                val languageCode: String?
                if (vennConfig2.getInfoConfig().countryLanguages != null) {
                    val countryLangs = vennConfig2.getInfoConfig().countryLanguages
                    if (countryLangs != null) {
                        val boxItem3 = settingsViewModel.state.value.country
                        val countryItem =
                            if (boxItem3 is SettingsStateItem.Show) boxItem3 else null
                        val countryKey: String? = countryItem?.value?.lowercase(Locale.ROOT)
                        languageCode = countryLangs[countryKey]?.getOrNull(idx)
                    } else {
                        languageCode = null
                    }
                } else {
                    languageCode = ListUtils.getOrNull(
                        idx,
                        vennConfig2.getInfoConfig().enabledLanguages
                    ) as String?
                }
                // The resulting code, which may be null, goes to putString under languageSelected
                // before settings reload in the view model's scope.
                ViewUtils.putString(
                    (settingsViewModel.localeSharedPreferences as LocalePrefs).prefs,
                    "languageSelected",
                    languageCode
                )
                settingsViewModel.viewModelScope.launch {
                    SettingsLoadCoroutine(settingsViewModel)()
                }
                Unit
            }

            25 -> {
                BasketUtils.openLink(
                    (target as PushNotificationFragment).buttonLinker,
                    LinkConfig("back")
                )
                Unit
            }

            26 -> {
                BasketUtils.openLink(
                    (target as SettingsFragment).buttonLinker,
                    LinkConfig("back")
                )
                Unit
            }

            27 -> {
                // The back callback is optional, and nothing happens when it is unset.
                val onBackPressed = (target as WishlistFragment).onBackPressed
                if (onBackPressed != null) {
                    onBackPressed.invoke()
                }
                Unit
            }

            28 -> {
                // Last visible item whose offset does not exceed its snap offset
                val lazySnapperLayoutInfo: LazySnapperLayoutInfo = target as LazySnapperLayoutInfo
                // Every item is checked and result is overwritten on each match, so the last
                // qualifying item in list order wins, and the result is null if none qualifies.
                // For example, l values -40, 0 and 120, each with a snap offset of 0, select the
                // second item.
                val items = SequenceUtils.map(
                    ListUtils.asSequence(lazySnapperLayoutInfo.lazyListState.f().c() as Iterable<*>),
                    SnapperItemInfoFactory
                )
                var result: Any? = null
                for (next in items) {
                    val itemInfo = next as SnapperLayoutItemInfo
                    // snapOffsetForItem is a function field called with the layout info and the
                    // item, and its Number result is truncated to Int before comparing.
                    if (itemInfo.lazyListItem.l <= (lazySnapperLayoutInfo.snapOffsetForItem.invoke(
                            lazySnapperLayoutInfo,
                            itemInfo
                        ) as Number).toInt()
                    ) {
                        result = next
                    }
                }
                result as SnapperLayoutItemInfo?
            }

            else -> StateWrapper.wrap((target as StateHolder).currentState())
        }
    }
}
