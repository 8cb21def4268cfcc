/*
 * Builds one dependency on each call to get, chosen first by providerGroup and then by
 * providerIndex: group 0 yields activity-scoped objects and any other group yields view models and
 * their helpers. Arguments come from the shared AppComponent passed as component and from holder,
 * which is cast to ActivityComponentImpl in group 0 and to FactoryModule otherwise, so a provider
 * has to be paired with the holder type its group expects. Many providers' values are downcast at
 * each use, so the concrete objects those providers supply must match every cast applied to them
 * across both tables. The finished object leaves through an unchecked cast to T.
 */
package app.di

import android.content.Context
import menu.BrandsStateReducer
import androidx.fragment.app.FragmentActivity
import app.analytics.LoginPlugins
import app.account.sections.MenuItemFactory
import app.basket.BasketManager
import app.basket.ScreenRenderer
import app.basket3.BasketSessionManager
import app.basket4.BasketDependencies
import app.cart.SearchRepository
import app.category.worker.LinkHandler
import app.checkout.CategoryMenuRepository
import app.checkout.CheckoutHost
import app.core.AppModule
import app.filter.FilterRepository
import app.filter.paging.ProductPagesRepository
import app.filter.paging.ProductPager
import app.filter.paging.ProductRepository
import app.filters.state.FilterViewModelHelper
import app.lambdas.StoreLocationService
import app.login.CustomerRepository
import app.login.SavedNameSync
import app.loyalty.LoginSession
import app.network2.VennRepository
import app.orders.OrdersDependencies
import app.plp.ProductStateMapper
import app.prefs.CustomerPrefs
import app.product2.CartRepository
import app.product2.ConfigRepository
import app.product2.DispatcherProvider
import app.product2.LocaleProvider
import app.product2.LocaleSettings
import app.product2.LocaleSharedPreferences
import app.product2.ShopifySharedPreferences
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import app.settings2.ApprovalChecker
import app.settings2.LoyaltyUrlBuilder
import app.settings2.VennEndpointHolder
import app.tags2.ApiHolder
import app.ui4.HomepageIndexHolder
import app.filter.FilterTypeMapper
import app.venn.host.VennActivityBinding
import analytics.ProductFeed
import analytics.ProductFeedMarker
import category.cache.CategoryRepository
import com.dorravex.android.application.MainApplication
import com.dorravex.android.feature.blogs.blogList.BlogListViewModel
import com.dorravex.android.feature.blogs.blogPost.BlogPostViewModel
import com.dorravex.android.feature.blogs.blogsWithCategories.BlogWithCategoriesViewModel
import com.dorravex.android.feature.restock.RestockViewModel
import com.dorravex.android.feature.variationSelector.VariationSelectorViewModel
import com.dorravex.android.ui.CalendarViewModel
import com.dorravex.android.ui.TabBarViewModel
import com.dorravex.android.ui.account.account.presentation.AccountScreenViewModel
import com.dorravex.android.ui.account.accountdetails.presentation.AccountDetailsViewModel
import com.dorravex.android.ui.account.addresses.multipleAddressScreen.AccountAddressV2ViewModel
import com.dorravex.android.ui.account.addresses.multipleAddressScreen.addedoreditaddress.AddOrEditAddressViewModel
import com.dorravex.android.ui.account.storelocator.StoreLocatorViewModel
import com.dorravex.android.ui.dorsator.DorsaTorViewModel
import com.dorravex.android.ui.filters.presentation.FilterViewModel
import com.dorravex.android.ui.home.HomeViewModel
import com.dorravex.android.ui.login.LoginEmailViewModel
import com.dorravex.android.ui.login.LoginViewModel
import com.dorravex.android.ui.login.forgotPassword.ForgotPasswordViewModel
import com.dorravex.android.ui.login.otp.OtpViewModel
import com.dorravex.android.ui.loyalty.LoyaltyViewModel
import com.dorravex.android.ui.markets.MarketsConfigViewModel
import com.dorravex.android.ui.occasions.OccasionsViewModel
import com.dorravex.android.ui.pdp.ModularProductViewModel
import com.dorravex.android.ui.pdp.bundles.ChooseProductBundleViewModel
import com.dorravex.android.ui.pdp.story.StoryViewModel
import com.dorravex.android.ui.previewApp.PreviewAppViewModel
import com.dorravex.android.ui.product.SubscriptionManagementViewModel
import com.dorravex.android.ui.startscreen.presentation.StartFragmentViewModel
import com.dorravex.android.ui.storepassword.StorePasswordViewModel
import com.dorravex.model.shared.ImagePreferenceContext
import com.dorravex.model.shared.product.ProductVariationMapper
import com.dorravex.orders.OrdersViewModel
import com.dorravex.presentation.brands.BrandsViewModel
import com.dorravex.presentation.currency.CurrencyViewModel
import com.dorravex.presentation.discover.CategoryViewModel
import com.dorravex.presentation.orders.products.DorneNiaViewModel
import com.dorravex.presentation.plp.ProductsListViewModel
import com.dorravex.presentation.settings.SettingsViewModel
import com.dorravex.ui.basket.BasketViewModel
import com.dorravex.ui.discover.ShopViewModel
import com.dorravex.ui.handler.FileHandlerViewModel
import com.dorravex.ui.wishlist.WishlistViewModel
import currency.CurrencyConverter
import filehandling.ImageLoaders
import app.functional.Provider2
import okhttp3.OkHttpClient
import orders.api.OrdersRepository
import app.registry.ComponentHolder
import orders.PaymentService
import composables.ProductCellComposables
import com.google.android.gms.location.FusedLocationProviderClient as LocationProvider
import shopify.login.MultipassLoginRepository
import shopify.login.ShopifyGraphClientHolder
import bookmarks.BookmarkRepository
import flow.BlogsRepositoryImpl
import blogs.BlogsRepository
import app.repository.RestockNotificationsRepository
import app.util.format.PhoneNumberFormatter
import pricing.CurrencyHandler
import ordersproducts.DorneNiaStateMapper as StateHolder

/**
 * Creates the dependency selected by [providerGroup] (0: activity scope, else: view models)
 * and [providerIndex].
 */
class SwitchingProvider<T>(
  private val component: AppComponent,
  private val holder: ComponentHolder,
  private val providerIndex: Int,
  private val providerGroup: Int
) : Provider2<T> {
  /**
   * The whole when-expression is cast to T at the end. Because T is erased at runtime, that cast
   * checks nothing here, so a caller that declared the wrong T for an index gets a
   * ClassCastException only where it later uses the value. Each call re-evaluates the chosen
   * branch, so objects constructed inline in a branch, such as LoyaltyUrlBuilder or
   * PhoneNumberFormatter, are new on every call, while values read from component's providers are
   * whatever those providers return.
   */
  @Suppress("UNCHECKED_CAST")
  override fun `get`(): T = when (providerGroup) {
    // Only group 0 selects this table; every other group value, for example 1 or -1, falls through
    // to the view-model table below, so the same providerIndex means different things in the two
    // groups. In this group holder must be an ActivityComponentImpl, otherwise the first holder
    // cast throws ClassCastException.
    0 -> when (providerIndex) {
      // Arguments are evaluated left to right, so a wrong holder type fails at the second
      // argument, before any router or navigator is created. The value of thirtyFifthProvider is
      // cast to StoreLocaleManager here, while indexes 24 and 33 of the other table cast the same
      // provider to LocaleProvider, so what it supplies must be both. LoyaltyUrlBuilder is built
      // on each call from the holder's singletonComponent rather than from component.
      0 -> LinkHandler(
        component.configSourceProvider.get() as VennConfig,
        (holder as ActivityComponentImpl).fragmentManagerProvider.get() as FragmentActivity,
        (holder as ActivityComponentImpl).createRouter(),
        component.thirtyFifthProvider.get() as StoreLocaleManager,
        (holder as ActivityComponentImpl).homepageIndexHolderProvider.get() as HomepageIndexHolder,
        (holder as ActivityComponentImpl).createFragmentNavigator(),
        component.getCreateVennApiClient(),
        component.getSessionProvider.get() as VennSharedPreferences,
        component.getCreateNotifier(),
        LoyaltyUrlBuilder(
          (holder as ActivityComponentImpl).singletonComponent.getCreateScheduler(),
          (holder as ActivityComponentImpl).singletonComponent.getCreateCache.get() as CustomerPrefs))
      1 -> {
        val activity = (holder as ActivityComponentImpl).activity
        // A failed cast is rethrown as IllegalStateException that names the actual activity and
        // keeps the ClassCastException as its cause, so a host activity that is not a
        // FragmentActivity fails here with a readable message.
        val fragmentActivity = try {
          activity as FragmentActivity
        } catch (e: ClassCastException) {
          throw IllegalStateException("Expected activity to be a FragmentActivity: $activity", e)
        }
        // initActivity runs before the activity is returned and on every get call for this index,
        // not only the first, and it receives the same FragmentActivity instance that is returned.
        ProductCellComposables.initActivity(fragmentActivity)
        // The branch value is the activity itself, so this index supplies the existing activity
        // instead of constructing anything.
        fragmentActivity
      }
      // Takes only the VennConfig; nothing from holder is used, so unlike its neighbours this
      // index works with any holder type.
      2 -> HomepageIndexHolder(component.configSourceProvider.get() as VennConfig)
      // Indexes 3 and 4 receive the same three arguments in the same order: session preferences,
      // the VennConfig and the value of twentySecondProvider, which must be a MainApplication or
      // the cast throws.
      3 -> PushDependencies(component.getSessionProvider.get() as VennSharedPreferences,
        component.configSourceProvider.get() as VennConfig,
        component.twentySecondProvider.get() as MainApplication)
      4 -> AppDependencies(component.getSessionProvider.get() as VennSharedPreferences,
        component.configSourceProvider.get() as VennConfig,
        component.twentySecondProvider.get() as MainApplication)
      5 -> VennActivityBinding(
        (holder as ActivityComponentImpl).fragmentManagerProvider.get() as FragmentActivity,
        component.configSourceProvider.get() as VennConfig)
      // As at index 5, the FragmentActivity comes first from holder, so a wrong holder type throws
      // before component's providers are read for the remaining two arguments.
      6 -> ApprovalChecker((holder as ActivityComponentImpl).fragmentManagerProvider.get() as FragmentActivity,
        component.configSourceProvider.get() as VennConfig,
        component.getSessionProvider.get() as VennSharedPreferences)
      else -> throw AssertionError(providerIndex)
    }
    else -> when (providerIndex) {
      // From here on holder is cast to FactoryModule wherever it is used. This index never touches
      // holder, so it succeeds with any holder type, but most later indexes do not. Index 4 takes
      // exactly the same two arguments.
      0 -> AccountAddressV2ViewModel(component.customerRepositoryProvider.get() as CustomerRepository,
        component.getSessionProvider.get() as VennSharedPreferences)
      // Helpers built inline here (PhoneNumberFormatter, SavedNameSync, ShopifyGraphClientHolder)
      // read from the holder's appComponent, while the direct arguments read from component.
      // PhoneNumberFormatter needs thirtyFifthProvider's value to be a StoreLocaleManager, and
      // preferencesHolder's value must be a StorefrontClientProvider.
      1 -> AccountDetailsViewModel(component.getSessionProvider.get() as VennSharedPreferences,
        component.configSourceProvider.get() as VennConfig,
        PhoneNumberFormatter((holder as FactoryModule).appComponent.thirtyFifthProvider.get() as StoreLocaleManager),
        SavedNameSync((holder as FactoryModule).appComponent.getSessionProvider.get() as VennSharedPreferences),
        component.customerRepositoryProvider.get() as CustomerRepository,
        ShopifyGraphClientHolder(
          (holder as FactoryModule).appComponent.preferencesHolder.get() as StorefrontClientProvider),
        component.thirtySecondProvider.get() as LocaleSettings)
      // The MenuItemFactory here is whatever the holder's menuItemFactoryProvider returns; index 3
      // below builds one directly. getCreateCache is read twice, once for LoyaltyUrlBuilder
      // through the holder's appComponent and once directly from component, both cast to
      // CustomerPrefs.
      2 -> AccountScreenViewModel((holder as FactoryModule).menuItemFactoryProvider.get() as MenuItemFactory,
        component.configSourceProvider.get() as VennConfig,
        component.getCreateNotifier(),
        LoyaltyUrlBuilder((holder as FactoryModule).appComponent.getCreateScheduler(),
          (holder as FactoryModule).appComponent.getCreateCache.get() as CustomerPrefs),
        AppComponent.createUserDataResetter(component),
        component.getSessionProvider.get() as VennSharedPreferences,
        component.localePreferencesProvider.get() as LocaleSharedPreferences,
        component.getCreateVennApiClient(),
        component.getCreateCache.get() as CustomerPrefs,
        component.customerRepositoryProvider.get() as CustomerRepository)
      // Builds a new MenuItemFactory on each call from the config and the session preferences.
      3 -> MenuItemFactory(component.configSourceProvider.get() as VennConfig,
        component.getSessionProvider.get() as VennSharedPreferences)
      4 -> AddOrEditAddressViewModel(component.customerRepositoryProvider.get() as CustomerRepository,
        component.getSessionProvider.get() as VennSharedPreferences)
      // screenRendererProvider's value is cast to app.basket7.BasketRepository here but to
      // ScreenRenderer at indexes 9, 20 and others, so the object it supplies must implement both.
      // BasketDependencies and BasketSessionManager are assembled inline from the holder's
      // appComponent, and several inputs, such as BookmarkRepository, CurrencyHandler and
      // VennSharedPreferences, are passed both inside those helpers and directly as separate
      // arguments.
      5 -> BasketViewModel(component.screenRendererProvider.get() as app.basket7.BasketRepository,
        component.eighteenthProvider.get() as ProductPagesRepository,
        component.nineteenthProvider.get() as ProductRepository,
        component.thirtySecondProvider.get() as LocaleSettings,
        BasketDependencies((holder as FactoryModule).appComponent.thirtiethProvider.get() as BookmarkRepository,
          (holder as FactoryModule).appComponent.thirtySeventhProvider.get() as CurrencyHandler,
          AppComponent.createPriceFormatter((holder as FactoryModule).appComponent),
          (holder as FactoryModule).productStateMapperProvider.get() as ProductStateMapper,
          (holder as FactoryModule).appComponent.configSourceProvider.get() as VennConfig,
          (holder as FactoryModule).appComponent.getSessionProvider.get() as VennSharedPreferences),
        component.thirtiethProvider.get() as BookmarkRepository,
        BasketSessionManager((holder as FactoryModule).appComponent.thirtyEighthProvider.get() as BasketManager,
          (holder as FactoryModule).appComponent.sixtySecondProvider.get() as VennRepository,
          (holder as FactoryModule).appComponent.getCreateVennApiClient(),
          (holder as FactoryModule).appComponent.getSessionProvider.get() as VennSharedPreferences,
          (holder as FactoryModule).appComponent.thirtySeventhProvider.get() as CurrencyHandler,
          (holder as FactoryModule).appComponent.sessionProvider.get() as ShopifySharedPreferences),
        component.configSourceProvider.get() as VennConfig,
        component.dispatcherProvider.get() as DispatcherProvider,
        component.sixtyThirdProvider.get() as CartRepository,
        component.twentyFirstProvider.get() as ProductFeed,
        component.getCreateVennApiClient(),
        component.sessionProvider.get() as ShopifySharedPreferences,
        component.getSessionProvider.get() as VennSharedPreferences,
        (holder as FactoryModule).productStateMapperProvider.get() as ProductStateMapper,
        component.getCreateCurrencySelectedService(),
        component.thirtySeventhProvider.get() as CurrencyHandler,
        FactoryModule.provideProductBookmarks(holder as FactoryModule))
      // Builds a ProductStateMapper with a fresh ProductVariationMapper and a price formatter made
      // by AppComponent.createPriceFormatter from component; fortySixthProvider's value must be an
      // ImagePreferenceContext. Other indexes instead take their ProductStateMapper from the
      // holder's productStateMapperProvider.
      6 -> ProductStateMapper(component.configSourceProvider.get() as VennConfig,
        AppComponent.createPriceFormatter(component),
        component.fortySixthProvider.get() as ImagePreferenceContext,
        ProductVariationMapper(),
        component.thirtySeventhProvider.get() as CurrencyHandler,
        component.getSessionProvider.get() as VennSharedPreferences)
      // provideProductBookmarks is called on FactoryModule with the holder, so this index requires
      // a FactoryModule holder even though its other two arguments come from component.
      7 -> DorsaTorViewModel(component.configSourceProvider.get() as VennConfig,
        FactoryModule.provideProductBookmarks(holder as FactoryModule),
        component.thirtyEighthProvider.get() as BasketManager)
      // Indexes 8 and 10 read twentySixthProvider as BlogsRepository; index 25 casts the same
      // provider to BlogsRepositoryImpl, so for that index the supplied object must be that
      // concrete class.
      8 -> BlogListViewModel(component.twentySixthProvider.get() as BlogsRepository,
        component.configSourceProvider.get() as VennConfig)
      9 -> BlogPostViewModel(component.eighteenthProvider.get() as ProductPagesRepository,
        component.dispatcherProvider.get() as DispatcherProvider,
        component.screenRendererProvider.get() as ScreenRenderer)
      10 -> BlogWithCategoriesViewModel(component.twentySixthProvider.get() as BlogsRepository)
      // BrandsStateReducer is built per call from the holder's appComponent config;
      // thirtyThirdProvider and thirtyFirstProvider must supply a CategoryMenuRepository and a
      // CheckoutHost.
      11 -> BrandsViewModel(component.thirtyThirdProvider.get() as CategoryMenuRepository,
        component.thirtyFirstProvider.get() as CheckoutHost,
        BrandsStateReducer((holder as FactoryModule).appComponent.configSourceProvider.get() as VennConfig),
        component.thirtySecondProvider.get() as LocaleSettings)
      // AppModule.provideApplication receives getRetainedProvider itself, not a value read from
      // it; indexes 15 and 39 obtain the application the same way.
      12 -> CalendarViewModel(AppModule.provideApplication(component.getRetainedProvider),
        component.getSessionProvider.get() as VennSharedPreferences,
        component.configSourceProvider.get() as VennConfig,
        component.getCreateVennApiClient())
      13 -> CategoryViewModel(component.configSourceProvider.get() as VennConfig)
      // Takes no constructor arguments, so this index needs neither component providers nor a
      // particular holder type.
      14 -> ChooseProductBundleViewModel()
      // The converter is created per view model around the application, so it is not shared
      // between CurrencyViewModel instances.
      15 -> CurrencyViewModel(CurrencyConverter(AppModule.provideApplication(component.getRetainedProvider)),
        component.dispatcherProvider.get() as DispatcherProvider,
        component.getSessionProvider.get() as VennSharedPreferences,
        component.localePreferencesProvider.get() as LocaleSharedPreferences,
        component.thirtySeventhProvider.get() as CurrencyHandler,
        component.configSourceProvider.get() as VennConfig)
      // ImageLoaders is built per call from the holder's appComponent: databaseProvider's value
      // must be an OkHttpClient and contextProvider's a Context, otherwise a cast throws before
      // the view model exists.
      16 -> FileHandlerViewModel(ImageLoaders(
        (holder as FactoryModule).appComponent.databaseProvider.get() as OkHttpClient,
        (holder as FactoryModule).appComponent.contextProvider.get() as Context,
        (holder as FactoryModule).appComponent.dispatcherProvider.get() as DispatcherProvider))
      // FilterViewModelHelper comes from the holder's sevenProvider, while index 18 constructs one
      // with no arguments; FilterTypeMapper is new on each call. thirteenthProvider is read as
      // FilterRepository here and at index 31.
      17 -> FilterViewModel(component.thirteenthProvider.get() as FilterRepository,
        (holder as FactoryModule).sevenProvider.get() as FilterViewModelHelper,
        FilterTypeMapper())
      18 -> FilterViewModelHelper()
      // This index and indexes 22 and 28 all obtain the multipass login repository through
      // FactoryModule.provideMultipassLoginRepository with the holder.
      19 -> ForgotPasswordViewModel(component.configSourceProvider.get() as VennConfig,
        FactoryModule.provideMultipassLoginRepository(holder as FactoryModule))
      // Takes fourteen positional arguments drawn almost entirely from component; the product
      // bookmarks and the ProductStateMapper are the two that go through holder, and the price
      // formatter is created inline from component.
      20 -> HomeViewModel(component.getSessionProvider.get() as VennSharedPreferences,
        FactoryModule.provideProductBookmarks(holder as FactoryModule),
        component.sessionProvider.get() as ShopifySharedPreferences,
        component.sixtyFourthProvider.get() as ConfigRepository,
        component.configSourceProvider.get() as VennConfig,
        component.eighteenthProvider.get() as ProductPagesRepository,
        component.screenRendererProvider.get() as ScreenRenderer,
        component.twentySeventhProvider.get() as SearchRepository,
        component.thirtyFourthProvider.get() as CategoryRepository,
        (holder as FactoryModule).productStateMapperProvider.get() as ProductStateMapper,
        component.twentySixthProvider.get() as BlogsRepository,
        component.thirtiethProvider.get() as BookmarkRepository,
        component.thirtySeventhProvider.get() as CurrencyHandler,
        AppComponent.createPriceFormatter(component))
      21 -> LoginEmailViewModel(component.customerRepositoryProvider.get() as CustomerRepository,
        component.getSessionProvider.get() as VennSharedPreferences)
      // LoginSession and SavedNameSync are constructed per call, and LoginSession is built the
      // same way at index 23. VennSharedPreferences is passed three times: inside LoginSession,
      // directly, and inside SavedNameSync.
      22 -> LoginViewModel(component.customerRepositoryProvider.get() as CustomerRepository,
        LoginSession((holder as FactoryModule).appComponent.getCreateVennApiClient(),
          (holder as FactoryModule).appComponent.getSessionProvider.get() as VennSharedPreferences,
          (holder as FactoryModule).appComponent.configSourceProvider.get() as VennConfig),
        component.createAuthDependencies(),
        component.getSessionProvider.get() as VennSharedPreferences,
        component.dispatcherProvider.get() as DispatcherProvider,
        component.fiftySecondProvider.get() as LoginPlugins,
        component.twentyFirstProvider.get() as ProductFeed,
        component.configSourceProvider.get() as VennConfig,
        component.sessionProvider.get() as ShopifySharedPreferences,
        FactoryModule.provideMultipassLoginRepository(holder as FactoryModule),
        SavedNameSync((holder as FactoryModule).appComponent.getSessionProvider.get() as VennSharedPreferences))
      23 -> LoyaltyViewModel(component.dispatcherProvider.get() as DispatcherProvider,
        LoginSession((holder as FactoryModule).appComponent.getCreateVennApiClient(),
          (holder as FactoryModule).appComponent.getSessionProvider.get() as VennSharedPreferences,
          (holder as FactoryModule).appComponent.configSourceProvider.get() as VennConfig),
        component.configSourceProvider.get() as VennConfig,
        component.getCreateCurrencySelectedService(),
        component.getCreateNotifier())
      // thirtyFifthProvider is cast to LocaleProvider here and at index 33, while other indexes
      // cast it to StoreLocaleManager.
      24 -> MarketsConfigViewModel(component.getSessionProvider.get() as VennSharedPreferences,
        component.localePreferencesProvider.get() as LocaleSharedPreferences,
        component.thirtyFifthProvider.get() as LocaleProvider,
        component.configSourceProvider.get() as VennConfig,
        component.thirtySeventhProvider.get() as CurrencyHandler)
      // twentySixthProvider must supply a BlogsRepositoryImpl here, a stricter type than the
      // BlogsRepository other indexes expect. twentyFirstProvider is read twice, once as
      // ProductFeed and once as ProductFeedMarker, so its value must be both. All eighteen
      // arguments are positional, so additions must follow the constructor's order.
      25 -> ModularProductViewModel(component.nineteenthProvider.get() as ProductRepository,
        component.eighteenthProvider.get() as ProductPagesRepository,
        (holder as FactoryModule).productStateMapperProvider.get() as ProductStateMapper,
        component.thirtiethProvider.get() as BookmarkRepository,
        FactoryModule.provideProductBookmarks(holder as FactoryModule),
        component.screenRendererProvider.get() as ScreenRenderer,
        component.getCreateVennApiClient(),
        component.twentySixthProvider.get() as BlogsRepositoryImpl,
        component.configSourceProvider.get() as VennConfig,
        component.sixtyFourthProvider.get() as ConfigRepository,
        component.sessionProvider.get() as ShopifySharedPreferences,
        component.twentySeventhProvider.get() as SearchRepository,
        component.thirtyFourthProvider.get() as CategoryRepository,
        component.getSessionProvider.get() as VennSharedPreferences,
        component.thirtySeventhProvider.get() as CurrencyHandler,
        AppComponent.createPriceFormatter(component),
        component.twentyFirstProvider.get() as ProductFeed,
        component.twentyFirstProvider.get() as ProductFeedMarker)
      26 -> OccasionsViewModel(component.configSourceProvider.get() as VennConfig,
        component.thirtyFourthProvider.get() as CategoryRepository,
        component.getCreateVennApiClient(),
        component.thirtiethProvider.get() as BookmarkRepository,
        (holder as FactoryModule).productStateMapperProvider.get() as ProductStateMapper)
      // OrdersDependencies bundles a price formatter, the holder's ProductStateMapper and session
      // preferences; sixtyFifthProvider must supply an OrdersRepository.
      27 -> OrdersViewModel(component.sixtyFifthProvider.get() as OrdersRepository,
        OrdersDependencies(AppComponent.createPriceFormatter((holder as FactoryModule).appComponent),
          (holder as FactoryModule).productStateMapperProvider.get() as ProductStateMapper,
          (holder as FactoryModule).appComponent.getSessionProvider.get() as VennSharedPreferences),
        component.dispatcherProvider.get() as DispatcherProvider)
      // VennEndpointHolder wraps an API client taken from the holder's appComponent, separate from
      // the getCreateVennApiClient calls made on component in other branches.
      28 -> OtpViewModel(VennEndpointHolder((holder as FactoryModule).appComponent.getCreateVennApiClient()),
        component.getSessionProvider.get() as VennSharedPreferences,
        FactoryModule.provideMultipassLoginRepository(holder as FactoryModule),
        component.createAuthDependencies(),
        component.sessionProvider.get() as ShopifySharedPreferences,
        component.customerRepositoryProvider.get() as CustomerRepository)
      29 -> PreviewAppViewModel(component.getSessionProvider.get() as VennSharedPreferences)
      // StateHolder is the alias for DorneNiaStateMapper imported from ordersproducts. It takes
      // the holder's ProductStateMapper and BookmarkRepository, while another BookmarkRepository
      // read from component is passed directly. seventhProvider must supply a PaymentService.
      30 -> DorneNiaViewModel(component.seventhProvider.get() as PaymentService,
        component.getSessionProvider.get() as VennSharedPreferences,
        component.configSourceProvider.get() as VennConfig,
        StateHolder((holder as FactoryModule).productStateMapperProvider.get() as ProductStateMapper,
          (holder as FactoryModule).appComponent.thirtiethProvider.get() as BookmarkRepository),
        component.eighteenthProvider.get() as ProductPagesRepository,
        component.thirtiethProvider.get() as BookmarkRepository,
        component.thirtyFourthProvider.get() as CategoryRepository,
        component.dispatcherProvider.get() as DispatcherProvider)
      // fourteenthProvider must supply a ProductPager, and thirteenthProvider a FilterRepository,
      // the same provider index 17 reads.
      31 -> ProductsListViewModel(component.configSourceProvider.get() as VennConfig,
        (holder as FactoryModule).productStateMapperProvider.get() as ProductStateMapper,
        component.screenRendererProvider.get() as ScreenRenderer,
        component.thirtiethProvider.get() as BookmarkRepository,
        component.thirteenthProvider.get() as FilterRepository,
        component.fourteenthProvider.get() as ProductPager,
        component.eighteenthProvider.get() as ProductPagesRepository,
        FactoryModule.provideProductBookmarks(holder as FactoryModule),
        component.getSessionProvider.get() as VennSharedPreferences,
        component.thirtyFourthProvider.get() as CategoryRepository,
        component.twentyFirstProvider.get() as ProductFeed)
      // sixtyFirstProvider is read as RestockNotificationsRepository here and at index 41.
      32 -> RestockViewModel(component.configSourceProvider.get() as VennConfig,
        component.nineteenthProvider.get() as ProductRepository,
        component.sixtyFirstProvider.get() as RestockNotificationsRepository,
        (holder as FactoryModule).productStateMapperProvider.get() as ProductStateMapper,
        component.twentyFirstProvider.get() as ProductFeed)
      // sixtySeventhProvider must supply an ApiHolder; no other index reads that provider.
      33 -> SettingsViewModel(component.getSessionProvider.get() as VennSharedPreferences,
        component.localePreferencesProvider.get() as LocaleSharedPreferences,
        component.getCreateCurrencySelectedService(),
        component.thirtyFifthProvider.get() as LocaleProvider,
        component.configSourceProvider.get() as VennConfig,
        component.sixtySeventhProvider.get() as ApiHolder,
        component.dispatcherProvider.get() as DispatcherProvider,
        component.thirtySeventhProvider.get() as CurrencyHandler)
      // Reads twentyFirstProvider only as ProductFeedMarker, unlike index 25, which also needs it
      // as ProductFeed.
      34 -> ShopViewModel(component.configSourceProvider.get() as VennConfig,
        component.getCreateVennApiClient(),
        component.thirtyEighthProvider.get() as BasketManager,
        FactoryModule.provideProductBookmarks(holder as FactoryModule),
        component.twentyFirstProvider.get() as ProductFeedMarker)
      35 -> StartFragmentViewModel(component.getSessionProvider.get() as VennSharedPreferences)
      // StoreLocationService is built per call; sixtyEighthProvider must supply a
      // FusedLocationProviderClient, imported here under the alias LocationProvider.
      36 -> StoreLocatorViewModel(
        StoreLocationService((holder as FactoryModule).appComponent.getCreateVennApiClient()),
        component.sixtyEighthProvider.get() as LocationProvider)
      37 -> StorePasswordViewModel(component.configSourceProvider.get() as VennConfig)
      38 -> StoryViewModel(component.configSourceProvider.get() as VennConfig, component.getCreateVennApiClient())
      // Like indexes 12 and 15, it gets the application through AppModule.provideApplication.
      39 -> SubscriptionManagementViewModel(component.eighteenthProvider.get() as ProductPagesRepository,
        component.getCreateVennApiClient(),
        component.sessionProvider.get() as ShopifySharedPreferences,
        (holder as FactoryModule).productStateMapperProvider.get() as ProductStateMapper,
        component.thirtiethProvider.get() as BookmarkRepository,
        component.configSourceProvider.get() as VennConfig,
        AppModule.provideApplication(component.getRetainedProvider))
      40 -> TabBarViewModel(component.configSourceProvider.get() as VennConfig)
      // Shares its restock-repository and product-repository inputs with index 32, adding
      // ScreenRenderer and session preferences.
      41 -> VariationSelectorViewModel(component.configSourceProvider.get() as VennConfig,
        component.screenRendererProvider.get() as ScreenRenderer,
        component.nineteenthProvider.get() as ProductRepository,
        component.sixtyFirstProvider.get() as RestockNotificationsRepository,
        (holder as FactoryModule).productStateMapperProvider.get() as ProductStateMapper,
        component.getSessionProvider.get() as VennSharedPreferences,
        component.twentyFirstProvider.get() as ProductFeed)
      // Last index of this table; any index above 42, or any negative index, reaches the else
      // branch and throws AssertionError carrying the index.
      42 -> WishlistViewModel(component.thirtiethProvider.get() as BookmarkRepository,
        component.screenRendererProvider.get() as ScreenRenderer,
        component.eighteenthProvider.get() as ProductPagesRepository,
        component.nineteenthProvider.get() as ProductRepository,
        (holder as FactoryModule).productStateMapperProvider.get() as ProductStateMapper,
        component.dispatcherProvider.get() as DispatcherProvider,
        component.configSourceProvider.get() as VennConfig)
      else -> throw AssertionError(providerIndex)
    }
  } as T
}
