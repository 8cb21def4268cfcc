/*
 * Wires one activity's dependency graph for Dagger/Hilt. It holds the app-wide, retained and
 * activity-level components, exposes per-activity providers, and builds navigators, bookmarks and
 * view-model factory inputs on demand. Cached bindings are LrFragment instances wrapped in
 * SingleCheck or DoubleCheck, so each is created on its first get() and reused for the life of
 * this component. The navigator and bookmark factory methods instead build fresh objects on every
 * call. Most objects pull shared services from singletonComponent's providers. Hilt reaches this
 * component through the fragment, view and view-model entry points, whose builders hand it (as
 * self) to the child components they create.
 */
package app.di

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import bookmarks.BookmarkRepository
import app.compose.ProductCellComposables
import app.core.AppModule
import app.filter.paging.ProductPagesRepository
import app.login.LoginFragmentNavigator
import app.login.LoginScreenListener
import app.plp.ProductBookmarks
import app.request.ApiRequest
import app.startscreen.StartScreen
import app.ui4.AccountRepository
import app.ui4.ActionHandler
import app.ui4.AppNavigator
import app.ui4.ConciergeEntryPoint
import app.ui4.FontTypefaces
import app.ui4.HomepageIndexHolder
import app.ui4.Listenable
import app.ui4.MainNavigator
import app.ui4.Marker
import app.ui4.OnBoardNavigator
import app.ui4.ScreenRouter
import app.category2.CategoryListener
import app.category2.CategoryRouter
import app.shop.plp.CategoryScreen
import app.pridevan.PrideVanListener
import app.pridevan.PrideVanScreen
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import app.util.compat.ActivityModule
import app.viewmodel.ViewModelProviderHolder
import analytics.ProductFeed
import app.registry.ComponentHolder
import com.google.common.collect.ImmutableSet
import dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint
import dagger.internal.DoubleCheck
import dagger.internal.SingleCheck
import app.category2.CategoryComponent
import app.category2.CategoryFilterComponent
import app.navigation.Router
import app.navigation.Tag2
import app.product2.ButtonLinker
import app.ui4.LockoutActivityInjector
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Provider
import android.view.View
import androidx.fragment.app.Fragment
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.internal.LazyClassKeyMap

/**
 * Implementing every entry-point interface lets any of them be satisfied by this one object. The
 * constructor values are public fields so the providers below and the child components can read
 * them.
 */
class ActivityComponentImpl(
    @JvmField
    val singletonComponent: AppComponent,
    @JvmField
    val retainedComponent: ComponentFragment,
    @JvmField
    val activityContext: ActivityModule,
    @JvmField
    val activity: Activity
) : ScreenRouter, ConciergeEntryPoint, AccountRepository, ActionHandler, Listenable, Marker, CategoryRouter,
    CategoryListener, CategoryScreen, PrideVanListener, PrideVanScreen, LoginScreenListener, StartScreen,
    ViewModelProviderHolder, FragmentComponentBuilderEntryPoint, ViewComponentBuilderEntryPoint, ComponentHolder, LockoutActivityInjector, app.ui4.BookingEntryPoint, CategoryComponent, CategoryFilterComponent,
    DefaultViewModelFactories.ActivityEntryPoint {

    /**
     * Its LrFragment receives this while the constructor is still running, so fields declared
     * further down are not yet assigned at that moment. SingleCheck keeps the first value from
     * get() without the lock DoubleCheck takes, so concurrent first calls may each build one.
     */
    @JvmField
    var fragmentManagerProvider = SingleCheck.provider(
        LrFragment(
            singletonComponent,
            this,
            1,
            0
        )
    )
    /**
     * DoubleCheck builds the value on the first get() under a lock and returns that same instance
     * for every later call, giving one instance per component.
     */
    @JvmField
    var routerProvider = DoubleCheck.provider(LrFragment(singletonComponent, this, 2, 0))
    @JvmField
    var typefacesProvider = DoubleCheck.provider(LrFragment(singletonComponent, this, 0, 0))
    /**
     * Unlike its neighbours, this field and IMPL4 are kept as bare LrFragment objects with no
     * caching wrapper.
     */
    @JvmField
    var IMPL3: LrFragment = LrFragment(singletonComponent, this, 3, 0)

    @JvmField
    var IMPL4: LrFragment = LrFragment(singletonComponent, this, 4, 0)

    /**
     * Both this and screenCacheProvider are DoubleCheck-cached, so each exists once per activity
     * component, created on first get().
     */
    @JvmField
    var viewModelFactoryProvider = DoubleCheck.provider(LrFragment(singletonComponent, this, 5, 0))
    @JvmField
    var screenCacheProvider = DoubleCheck.provider(LrFragment(singletonComponent, this, 6, 0))
    /**
     * The anonymous builders below use self because inside an object expression this names the
     * builder, not the component.
     */
    @JvmField
    val self: ActivityComponentImpl = this

    /**
     * Built fresh on each call from the activity-level fragment manager binding and two app-wide
     * providers. The casts throw ClassCastException if those bindings yield other types.
     */
    fun createFragmentNavigator(): LoginFragmentNavigator {
        return LoginFragmentNavigator(
            this.fragmentManagerProvider.get() as FragmentActivity,
            singletonComponent.configSourceProvider.get() as VennConfig,
            singletonComponent.getSessionProvider.get() as VennSharedPreferences
        )
    }

    /**
     * Delegates to createRouter, so navigator() and router() also get a new AppNavigator, with its
     * own new LoginFragmentNavigator, on every call rather than a shared one.
     */
    fun getRouter(): AppNavigator {
        return this.createRouter()
    }

    fun createRouter(): AppNavigator {
        return AppNavigator(
            this.fragmentManagerProvider.get() as FragmentActivity,
            singletonComponent.configSourceProvider.get() as VennConfig,
            singletonComponent.twentyFirstProvider.get() as ProductFeed,
            this.createFragmentNavigator()
        )
    }

    /**
     * Any exception from checkProvided propagates and nothing is returned. Otherwise the same
     * object the app-wide provider gives is returned, typed as Tag2.
     */
    fun provideTypefaces(): Tag2 {
        val result = singletonComponent.thirtyNinthProvider.get() as FontTypefaces
        ProductCellComposables.checkProvided(result)
        return result
    }

    /**
     * A new ApiRequest is built per call from the application, the set of forty view-model class
     * names, and a nested ApiRequest over the singleton and retained components.
     * getHiltInternalFactoryFactory reads its viewModelNames to build Hilt's key map, mapping each
     * name to true.
     */
    fun getViewModelFactory(): ApiRequest {
        return ApiRequest(
            AppModule.provideApplication(this.singletonComponent.getRetainedProvider),
            ImmutableSet.of<String>(
                "com.dorravex.android.ui.account.addresses.multipleAddressScreen.AccountAddressV2ViewModel",
                "com.dorravex.android.ui.account.accountdetails.presentation.AccountDetailsViewModel",
                "com.dorravex.android.ui.account.account.presentation.AccountScreenViewModel",
                "com.dorravex.android.ui.account.addresses.multipleAddressScreen.addedoreditaddress.AddOrEditAddressViewModel",
                "com.dorravex.ui.basket.BasketViewModel",
                "com.dorravex.android.ui.dorsator.DorsaTorViewModel",
                "com.dorravex.android.feature.blogs.blogList.BlogListViewModel",
                "com.dorravex.android.feature.blogs.blogPost.BlogPostViewModel",
                "com.dorravex.android.feature.blogs.blogsWithCategories.BlogWithCategoriesViewModel",
                "com.dorravex.presentation.brands.BrandsViewModel",
                "com.dorravex.android.ui.CalendarViewModel",
                "com.dorravex.presentation.discover.CategoryViewModel",
                "com.dorravex.android.ui.pdp.bundles.ChooseProductBundleViewModel",
                "com.dorravex.presentation.currency.CurrencyViewModel",
                "com.dorravex.ui.handler.FileHandlerViewModel",
                "com.dorravex.android.ui.filters.presentation.FilterViewModel",
                "com.dorravex.android.ui.login.forgotPassword.ForgotPasswordViewModel",
                "com.dorravex.android.ui.home.HomeViewModel",
                "com.dorravex.android.ui.login.LoginEmailViewModel",
                "com.dorravex.android.ui.login.LoginViewModel",
                "com.dorravex.android.ui.loyalty.LoyaltyViewModel",
                "com.dorravex.android.ui.markets.MarketsConfigViewModel",
                "com.dorravex.android.ui.pdp.ModularProductViewModel",
                "com.dorravex.android.ui.occasions.OccasionsViewModel",
                "com.dorravex.orders.OrdersViewModel",
                "com.dorravex.android.ui.login.otp.OtpViewModel",
                "com.dorravex.android.ui.previewApp.PreviewAppViewModel",
                "com.dorravex.presentation.orders.products.DorneNiaViewModel",
                "com.dorravex.presentation.plp.ProductsListViewModel",
                "com.dorravex.android.feature.restock.RestockViewModel",
                "com.dorravex.presentation.settings.SettingsViewModel",
                "com.dorravex.ui.discover.ShopViewModel",
                "com.dorravex.android.ui.startscreen.presentation.StartFragmentViewModel",
                "com.dorravex.android.ui.account.storelocator.StoreLocatorViewModel",
                "com.dorravex.android.ui.storepassword.StorePasswordViewModel",
                "com.dorravex.android.ui.pdp.story.StoryViewModel",
                "com.dorravex.android.ui.product.SubscriptionManagementViewModel",
                "com.dorravex.android.ui.TabBarViewModel",
                "com.dorravex.android.feature.variationSelector.VariationSelectorViewModel",
                "com.dorravex.ui.wishlist.WishlistViewModel"
            ),
            ApiRequest(this.singletonComponent, this.retainedComponent, 28, 0),
            29
        )
    }

    /**
     * Like createRouter, this builds a new MainNavigator and a new LoginFragmentNavigator on every
     * call, so callers of mainActivityRouter() never share one.
     */
    fun createScreenPresenter(): MainNavigator {
        return MainNavigator(
            this.fragmentManagerProvider.get() as FragmentActivity,
            singletonComponent.configSourceProvider.get() as VennConfig,
            this.createFragmentNavigator(),
            singletonComponent.thirtySixthProvider.get() as OnBoardNavigator,
            singletonComponent.getSessionProvider.get() as VennSharedPreferences
        )
    }

    /**
     * Each call returns a new ProductBookmarks wrapping whatever the two app-wide providers give
     * at that moment.
     */
    fun createCheckoutRepository(): ProductBookmarks {
        return ProductBookmarks(
            singletonComponent.thirtiethProvider.get() as BookmarkRepository,
            singletonComponent.eighteenthProvider.get() as ProductPagesRepository
        )
    }

    /** The activity injectors' names (ActivityInjectorBase) for the component's parts. */
    val appComponent: AppComponent
        get() = singletonComponent

    /** The link opener the screens hand configured links to (binding 0, one per activity). */
    @JvmField
    val buttonLinkerProvider: Provider<ButtonLinker> = Provider { typefacesProvider.get() as ButtonLinker }

    /** The subscriptions a screen disposes when its load ends or it is unloaded; new on each get(). */
    @JvmField
    val loadDisposableProvider: Provider<CompositeDisposable> = Provider { CompositeDisposable() }

    /**
     * Like loadDisposableProvider, every get() makes a new CompositeDisposable, so a screen must
     * keep the one it got in order to dispose it later.
     */
    @JvmField
    val unloadDisposableProvider: Provider<CompositeDisposable> = Provider { CompositeDisposable() }

    /** The selected homepage of the activity (binding 2: the link handler's and the home tab's shared index). */
    @JvmField
    val homepageIndexHolderProvider: Provider<HomepageIndexHolder> = Provider { routerProvider.get() as HomepageIndexHolder }

    fun navigator(): Router = getRouter()

    fun router(): Router = getRouter()

    fun mainActivityRouter(): MainNavigator = createScreenPresenter()

    /**
     * Passes through provideTypefaces, so checkProvided runs on every call.
     */
    fun typefaces(): Tag2 = provideTypefaces()

    fun bookmarksServiceV2(): ProductBookmarks = createCheckoutRepository()

    /** Hilt's builder of a fragment's component (FragmentComponentImpl) under this activity. */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
        // Stays null until fragment() is called; build() passes whatever value it holds at that
        // moment.
        var fragment: Fragment? = null

        override fun fragment(fragment: Fragment): FragmentComponentBuilder = apply { this.fragment = fragment }

        // Each build() makes a new FragmentComponentImpl tied to this activity component through
        // self.
        override fun build(): FragmentComponent = FragmentComponentImpl(singletonComponent, self, fragment)
    }

    /** Hilt's builder of a view's component (ActivityComponent2) under this activity. */
    override fun viewComponentBuilder(): ViewComponentBuilder = object : ViewComponentBuilder {
        // The view is not kept: the built component depends only on the three components, not on
        // which view asked.
        override fun view(view: View): ViewComponentBuilder = this

        // Each build() makes a new ActivityComponent2 sharing this component's singleton and
        // retained components.
        override fun build(): ViewComponent = ActivityComponent2(singletonComponent, retainedComponent, self)
    }

    /** Hilt's view-model factories of the activity and its fragments: the view models named by getViewModelFactory, built in FactoryModule. */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            LazyClassKeyMap.of(getViewModelFactory().viewModelNames.associateWith { true }),
            FactoryModuleBuilder(singletonComponent, retainedComponent)
        )
}
