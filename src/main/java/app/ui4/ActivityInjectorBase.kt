/*
 * Injects dependencies into the activities that share this base. Construction registers a
 * context-available listener, and when the context becomes available injectActivity runs once. It
 * gets the generated activity component from an ActivityComponentManager that is created lazily,
 * then uses activityType to cast both the component and this activity before copying dependencies
 * into the activity's fields. provideValue and injection go through the same manager, which is
 * created once per activity under a lock. The ViewModel factory the activity exposes is whatever
 * EmptySerializers.activityViewModelFactory returns for this activity and the inherited default
 * factory.
 */
package app.ui4

import android.content.Context
import android.location.LocationManager
import androidx.lifecycle.ViewModelProvider
import app.navigation.BaseActivity2
import app.category2.CategoryComponent
import app.category2.CategoryFilterComponent
import app.category2.SearchComponent
import currency.CurrencyConverter
import app.di.ActivityComponentImpl
import app.di.AppComponent
import app.di.CloneStoreDetectAndSwitchService
import app.inject.LazyProviders
import app.pridevan.PrideVanComponent
import app.pridevan.InstagramPostComponent
import app.login.LoginComponent
import app.startscreen.StartScreenComponent
import app.util.compat.EmptySerializers
import com.dorravex.android.ui.LockoutActivity
import com.dorravex.android.ui.MainActivity
import com.dorravex.android.ui.PodcastActivity
import com.dorravex.android.ui.SplashActivity
import com.dorravex.android.ui.discover.NostoProductsActivity
import com.dorravex.android.ui.discover.RecentlyViewedActivity
import com.dorravex.android.ui.discover.SearchActivity
import com.dorravex.android.ui.instagrampost.PrideVanActivity
import com.dorravex.android.ui.instagrampost.InstagramPostActivity
import com.dorravex.android.ui.login.LocationPickerActivity
import com.dorravex.android.ui.startscreen.ui.OnboardingActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import provider.ValueProvider

// activityType selects which of the Hilt activities this shared base injects
abstract class ActivityInjectorBase(val activityType: Int) : BaseActivity2(), ValueProvider {
    /**
     * Volatile so that the unlocked null check in manager() sees a manager that another thread
     * wrote inside the lock.
     */
    @Volatile
    var componentManager: ActivityComponentManager? = null
    /**
     * The lock belongs to this instance and guards only the creation of componentManager.
     */
    val componentManagerLock = Any()
    /**
     * Guards injectActivity so that a later call leaves the fields that were already set
     * unchanged.
     */
    var activityInjected = false

    init {
        // Runs during construction, before any lifecycle callback. The androidx activity
        // dispatches context-available listeners at the start of its onCreate, so a subclass can
        // use its injected fields right after calling super.onCreate.
        initInjection()
    }

    fun initInjection() {
        addOnContextAvailableListener { injectActivity() }
    }

    /**
     * The getter runs on every access and wraps whatever the superclass returns at that moment.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = EmptySerializers.activityViewModelFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Returns the generated component typed as Any. injectActivity casts it to the interface that
     * the current activityType expects.
     */
    override fun provideValue(): Any {
        return manager().generatedComponent()
    }

    /**
     * Double-checked locking. The outer check skips the lock once a manager exists, and the inner
     * check stops two threads that both saw null from creating two managers. Every later call
     * returns the same instance.
     */
    fun manager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createManager()
                }
            }
        }
        return componentManager!!
    }

    /**
     * The manager is built around this activity, so the component it generates is tied to this
     * activity.
     */
    fun createManager(): ActivityComponentManager {
        return ActivityComponentManager(this)
    }

    fun injectActivity() {
        if (!activityInjected) {
            // The flag is set before any cast. If a cast below throws, the flag stays true and a
            // repeated call does not retry the injection.
            activityInjected = true

            // The first call here also creates the manager through manager().
            val provider = provideValue()
            // activityType must match the concrete subclass: 0 LockoutActivity, 1 MainActivity, 2
            // PodcastActivity, 3 SplashActivity, 4 NostoProductsActivity, 5
            // RecentlyViewedActivity, 6 SearchActivity, 7 PrideVanActivity, 8
            // InstagramPostActivity, 9 LocationPickerActivity, any other value OnboardingActivity.
            // A mismatch throws ClassCastException.
            when (activityType) {
                // Cases 0 and 7 only cast and assign nothing, so a mismatched activityType or
                // component still fails with ClassCastException.
                0 -> {
                    provider as LockoutActivityInjector
                    this as LockoutActivity
                }

                1 -> {
                    val activity = this as MainActivity
                    // Both casts must hold: the component must implement the named interface and
                    // also be an ActivityComponentImpl. The same pattern repeats in every
                    // assigning branch.
                    val component = provider as ActionHandler as ActivityComponentImpl
                    // App-wide dependencies come from appComponent providers, while activity-level
                    // ones such as the routers and typefaces come from methods on the activity
                    // component.
                    val app = component.appComponent
                    activity.vennConfig = app.vennConfigProvider.get()
                    activity.mainActivityRouter = component.mainActivityRouter()
                    activity.router = component.router()
                    activity.basketService = app.basketServiceProvider.get()
                    activity.vennSharedPreferences = app.vennSharedPreferencesProvider.get()
                    activity.buttonLinker = component.buttonLinkerProvider.get()
                    activity.shopifySharedPreferences = app.shopifySharedPreferencesProvider.get()
                    activity.storeLocaleManager = app.storeLocaleManagerProvider.get()
                    activity.loginService = app.loginService()
                    activity.localeSharedPreferences = app.localeSharedPreferencesProvider.get()
                    // Built by the same static helper in case 3. CachedDataClearJob later reads
                    // this field on SplashActivity.
                    activity.cachedDataClearer = AppComponent.cachedDataClearer(app)
                    activity.typefaces = component.typefaces()
                    activity.automaticPushNotificationService = app.automaticPushNotificationServiceProvider.get()
                    activity.onBoardingNavigation = app.onBoardingNavigationProvider.get()
                    app.okHttpClientProvider.get()
                    activity.bookmarksServiceV2 = component.bookmarksServiceV2()
                }

                2 -> {
                    val component = provider as Listenable as ActivityComponentImpl
                    val activity = this as PodcastActivity
                    activity.vennConfig = component.appComponent.vennConfigProvider.get()
                }

                3 -> {
                    val activity = this as SplashActivity
                    val component = provider as Marker as ActivityComponentImpl
                    val app = component.appComponent
                    activity.startup = app.startupProvider.get()
                    activity.router = component.navigator()
                    activity.vennConfig = app.vennConfigProvider.get()
                    // A new service is constructed on each injection from seven app-level
                    // dependencies, including a fresh CurrencyConverter built over the application
                    // instance.
                    activity.cloneStoreDetectAndSwitchService = CloneStoreDetectAndSwitchService(
                        app.storeDetector(),
                        app.storeRepository(),
                        app.storeLocaleManagerProvider.get(),
                        app.storeSwitcher(),
                        app.localeSharedPreferencesProvider.get(),
                        app.vennSharedPreferencesProvider.get(),
                        CurrencyConverter(app.mainApplicationProvider.get())
                    )
                    app.shopifySharedPreferencesProvider.get()
                    LazyProviders.lazy(app.splashPreloadProvider)
                    // The providers are wrapped rather than called with get(), so no instance of
                    // these disposables is requested during injection.
                    activity.onStopDisposables = LazyProviders.lazy(app.onStopDisposablesProvider)
                    activity.onDestroyDisposables = LazyProviders.lazy(app.onDestroyDisposablesProvider)
                    activity.analytics = app.analyticsProvider.get()
                    activity.vennSharedPreferences = app.vennSharedPreferencesProvider.get()
                    activity.cachedDataClearer = AppComponent.cachedDataClearer(app)
                    activity.loadDisposable = LazyProviders.lazy(component.loadDisposableProvider)
                    activity.unloadDisposable = LazyProviders.lazy(component.unloadDisposableProvider)
                    activity.localeSharedPreferences = app.localeSharedPreferencesProvider.get()
                    // The cast is inside the lambda, so a provider that returns the wrong type
                    // fails only when the lambda runs, not during injection.
                    activity.categoriesService = LazyProviders.lazy { app.thirtyFourthProvider.get() as category.cache.CategoryRepository }
                    activity.blogsRepository = LazyProviders.lazy { app.blogsRepositoryProvider.get() as blogs.BlogsRepository }
                }

                4 -> {
                    val activity = this as NostoProductsActivity
                    // Only appComponent is kept. Cases 4, 5, 6 and 9 read everything from
                    // app-level providers.
                    val app = (provider as CategoryComponent as ActivityComponentImpl).appComponent
                    activity.vennConfig = app.vennConfigProvider.get()
                    app.vennSharedPreferencesProvider.get()
                    activity.productsService = app.productsServiceProvider.get()
                    activity.productCellRowContext = app.productCellRowContextProvider.get()
                }

                5 -> {
                    val activity = this as RecentlyViewedActivity
                    val app = (provider as CategoryFilterComponent as ActivityComponentImpl).appComponent
                    activity.vennConfig = app.vennConfigProvider.get()
                    activity.productsService = app.productsServiceProvider.get()
                    activity.productCellRowContext = app.productCellRowContextProvider.get()
                }

                6 -> {
                    val activity = this as SearchActivity
                    val app = (provider as SearchComponent as ActivityComponentImpl).appComponent
                    activity.vennConfig = app.vennConfigProvider.get()
                    activity.productsService = app.productsServiceProvider.get()
                    activity.analytics = app.analyticsProvider.get()
                    activity.productCellRowContext = app.productCellRowContextProvider.get()
                }

                7 -> {
                    provider as PrideVanComponent
                    this as PrideVanActivity
                }

                8 -> {
                    val activity = this as InstagramPostActivity
                    val component = provider as InstagramPostComponent as ActivityComponentImpl
                    activity.productsService = component.appComponent.instagramPostProductsProvider.get()
                    component.navigator()
                }

                9 -> {
                    val activity = this as LocationPickerActivity
                    val app = (provider as LoginComponent as ActivityComponentImpl).appComponent
                    app.vennConfigProvider.get()
                    val context = app.mainApplicationProvider.get()
                    // The system service is taken from the application context. The non-null cast
                    // throws if getSystemService returns null.
                    activity.locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                    activity.unusedCallback = app.locationCallbackProvider.get()
                    activity.unusedListener = app.locationListenerProvider.get()
                }

                else -> {
                    // Any activityType outside 0 to 9, negative values included, falls through to
                    // this branch.
                    val activity = this as OnboardingActivity
                    val component = provider as StartScreenComponent as ActivityComponentImpl
                    activity.vennConfig = component.appComponent.vennConfigProvider.get()
                    component.navigator()
                }
            }
        }
    }
}
