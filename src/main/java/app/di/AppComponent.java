/*
 * Builds the application-wide object graph. The constructor wires most binding fields to a
 * provider keyed by an integer index. The nested SwitchingProvider's get() switches on that index
 * to construct the object, reading whatever other bindings it needs from the component's fields at
 * that moment. Many fields are second names for the same provider object, so readers under either
 * name share its scope. Besides the switch, create methods build objects such as the API client,
 * the push scheduler and the startup services anew on each call. The component also hands out
 * Hilt's service and retained-activity builders, which carry this component into child components.
 */
package app.di;

import android.content.Context;

import appcontext.ContextModule;
import app.core.AppModule;
import app.entry.SingletonEntryPoint;
import app.functional.Provider2;
import app.modules.ComponentModule;
import modules.ApplicationModule;
import retrofit2.Retrofit;
import app.network2.VennApiClient;
import app.prefs.CustomerPrefs;
import app.prefs.LocalePrefs;
import app.product2.VennConfig;
import app.product2.AppSharedPreferences;
import app.product2.VennSharedPreferences;
import app.product2.CurrencySelectedService;
import app.product2.PriceFormatter;
import app.settings2.AuthDependencies;
import app.util.compat.ScopeProvider;
import app.utils.HashUtils;
import app.view.inject.Scheduler;
import app.registry.ComponentHolder;
import shopify.login.ShopifyConfig;
import shopify.login.MultipassLoginRepository;
import shopify.login.ShopifyStorefrontHolder;

/**
 * Implementing Hilt's entry-point interfaces for the retained-activity builder, the service
 * builder and the fragment getContext flag lets Hilt's managers obtain those pieces from this
 * application component.
 */
public final class AppComponent implements Hub, SingletonEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
        dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint,
        ComponentHolder, dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    public final AppComponent self = this;
    public final ScopeProvider scope;
    /**
     * Supplies the application context for index 2. Through AppModule.provideApplication it also
     * supplies the Application for indices 24, 52, 53 and 69 and for createAuthDependencies.
     */
    public final ContextModule moduleInstaller;
    /**
     * The ApplicationModule instance passed to the AppModule provide methods for the media cache
     * (53), the user tags API (68) and index 69.
     */
    public final ApplicationModule appHelpers;
    public final ComponentModule componentModule;
    /**
     * A numbered field's name and the index it is built with differ; for example, twelfthProvider
     * is index 7, the Retrofit. Look the index up in the constructor before changing the case a
     * field depends on.
     */
    public Provider2 contextProvider;
    public Provider2 secondProvider;
    public Provider2 sharedPreferencesProvider;
    public Provider2 calendarDoseReminderWorkerProvider;
    public Provider2 calendarLogReminderWorkerProvider;
    public Provider2 localePrefsProvider;
    public Provider2 customerPrefsProvider;
    public Provider2 seventhProvider;
    public Provider2 workerProvider;
    public Provider2 eighthProvider;
    public Provider2 ninthProvider;
    public Provider2 tenthProvider;
    public Provider2 databaseProvider;
    public Provider2 twelfthProvider;
    public Provider2 thirteenthProvider;
    public Provider2 fourteenthProvider;
    public Provider2 configProvider;
    public Provider2 pushNotificationTopicSubscriptionWorkerProvider;
    public Provider2 sharedPreferenceCleanerWorkerProvider;
    public Provider2 subscriptionReminderWorkerProvider;
    public Provider2 nineteenthProvider;
    public Provider2 twentiethProvider;
    public Provider2 twentyFirstProvider;
    public Provider2 twentySecondProvider;
    public Provider2 twentyThirdProvider;
    public Provider2 twentyFourthProvider;
    public Provider2 twentyFifthProvider;
    public Provider2 twentySixthProvider;
    public Provider2 productPagesRepositoryProvider;
    public Provider2 productRepositoryProvider;
    public Provider2 twentyNinthProvider;
    public Provider2 thirtiethProvider;
    public Provider2 preferencesHolder;
    public Provider2 shopifyConfigProvider;
    public Provider2 thirtyThirdProvider;
    public Provider2 schedulerProvider;
    public Provider2 thirtyFifthProvider;
    public Provider2 thirtySixthProvider;
    public Provider2 basketManagerProvider;
    public Provider2 thirtyEighthProvider;
    public Provider2 thirtyNinthProvider;
    public Provider2 fortiethProvider;
    public Provider2 fortyFirstProvider;
    public Provider2 fortySecondProvider;
    public Provider2 bookmarkRepositoryProvider;
    public Provider2 fortyFourthProvider;
    public Provider2 fortyFifthProvider;
    public Provider2 fortySixthProvider;
    public Provider2 fortySeventhProvider;
    /**
     * Typed SwitchingProvider and left unwrapped, so every get() runs case 37 again and returns a
     * new LinkedHashSet of Resettable objects.
     */
    public SwitchingProvider workerModule;
    public Provider2 fortyNinthProvider;
    public Provider2 fiftiethProvider;
    public Provider2 fiftyFirstProvider;
    public Provider2 fiftySecondProvider;
    public Provider2 fiftyThirdProvider;
    public Provider2 fiftyFourthProvider;
    public SwitchingProvider notificationModule;
    public Provider2 fiftySixthProvider;
    public Provider2 fiftySeventhProvider;
    public Provider2 fiftyEighthProvider;
    public Provider2 fiftyNinthProvider;
    public Provider2 sixtiethProvider;
    public Provider2 sixtyFirstProvider;
    public Provider2 sixtySecondProvider;
    public Provider2 sixtyThirdProvider;
    public Provider2 sixtyFourthProvider;
    public Provider2 sixtyFifthProvider;
    public Provider2 sixtySixthProvider;
    public Provider2 sixtySeventhProvider;
    public Provider2 sixtyEighthProvider;
    public Provider2 sixtyNinthProvider;
    public Provider2 seventiethProvider;
    public Provider2 seventyFirstProvider;
    public Provider2 seventySecondProvider;
    public Provider2 seventyThirdProvider;
    public Provider2 seventyFourthProvider;
    public Provider2 seventyFifthProvider;
    public Provider2 seventySixthProvider;
    public Provider2 seventySeventhProvider;
    public Provider2 seventyEighthProvider;
    public Provider2 seventyNinthProvider;
    public Provider2 eightiethProvider;
    public Provider2 eightyFirstProvider;
    public Provider2 eightySecondProvider;
    public Provider2 eightyThirdProvider;
    /** The readers' names for bindings above (the same provider under a second name). */
    public Provider2 getSessionProvider;
    public Provider2<VennSharedPreferences> vennSharedPreferencesProvider;
    public Provider2 configSourceProvider;
    public Provider2<VennConfig> vennConfigProvider;
    public Provider2 appConfigProvider;
    public Provider2 sessionProvider;
    public Provider2<CustomerPrefs> shopifySharedPreferencesProvider;
    public Provider2 localePreferencesProvider;
    public Provider2<LocalePrefs> localeSharedPreferencesProvider;
    public Provider2 eighteenthProvider;
    public Provider2 productFeedProvider;
    public Provider2 resourceProviderProvider;
    public Provider2 screenViewTrackerProvider;
    public Provider2 imagePreferenceContextProvider;
    public Provider2 onBoardNavigatorProvider;
    public Provider2 filterRepositoryProvider;
    public Provider2 categoryMenuRepositoryProvider;
    public Provider2 blogsRepositoryProvider;
    /**
     * Alias of thirtyFifthProvider, which is index 39 wrapped by pv.DoubleCheckProviders. Building
     * its LocaleUtil also builds a new UserDataResetter through createSentinelProvider.
     */
    public Provider2<LocaleUtil> storeLocaleManagerProvider;
    public Provider2<com.dorravex.android.application.MainApplication> mainApplicationProvider;
    public Provider2<okhttp3.OkHttpClient> okHttpClientProvider;
    public Provider2 getCreateCache;
    /** The activity injectors' names (ActivityInjectorBase): the bindings above, or built per request. */
    public Provider2<app.basket.BasketManager> basketServiceProvider;
    public Provider2<app.ui4.OnBoardNavigator> onBoardingNavigationProvider;
    public Provider2<app.filter.paging.ProductPagesRepository> productsServiceProvider;
    public Provider2<app.filter.paging.ProductPagesRepository> instagramPostProductsProvider;
    public Provider2<analytics.ProductFeed> analyticsProvider;
    public Provider2<ui.product.cell.ProductCellRowContext> productCellRowContextProvider;
    public Provider2<PushScheduler> automaticPushNotificationServiceProvider;
    public Provider2<StartupServices> startupProvider;
    public Provider2<io.reactivex.rxjava3.disposables.CompositeDisposable> splashPreloadProvider;
    public Provider2<io.reactivex.rxjava3.disposables.CompositeDisposable> onStopDisposablesProvider;
    public Provider2<io.reactivex.rxjava3.disposables.CompositeDisposable> onDestroyDisposablesProvider;
    public Provider2 locationCallbackProvider;
    public Provider2 locationListenerProvider;
    /** Bindings the view-model table (app/di/SwitchingProvider.kt) reads (start2): indices 85 to 92. */
    public Provider2 dispatcherProvider;
    public Provider2 thirtySecondProvider;
    public Provider2 thirtySeventhProvider;
    public Provider2 thirtyFirstProvider;
    public Provider2 twentySeventhProvider;
    public Provider2 thirtyFourthProvider;
    /** The category repository (binding 90) under the name the web and blog screens' injectors read. */
    public Provider2 categoryRepositoryProvider;
    public Provider2 customerRepositoryProvider;
    /** The picked branch locations' bus (app.settings2.LocationPickedService), one for the app. */
    public Provider2 locationPickedServiceProvider;
    /**
     * Index 92, the basket repository. Case 42 casts its result to BasketRepository, while
     * ActivityComponent2's basket actions cast the same result to ScreenRenderer.
     */
    public Provider2 screenRendererProvider;
    /** The application's context module, under SwitchingProvider.kt's name. */
    public ContextModule getRetainedProvider;
    /** Bindings the injected views and fragments read under their graph names (InjectableFrameLayout, BaseCardView, the login and settings bases). */
    public Provider2 sixthProvider;
    public Provider2 fortyThirdProvider;
    public Provider2 createScheduler;

    // Each index selects the binding that SwitchingProvider builds.
    public AppComponent(ContextModule moduleInstaller, ScopeProvider scope, ComponentModule componentModule,
            ApplicationModule appHelpers) {
        // Modules are stored before any provider is created. The SwitchingProvider instances keep
        // this and read the component's fields only inside get(), so a case may depend on a field
        // assigned later in this constructor, provided no get() runs before the constructor
        // finishes.
        this.scope = scope;
        this.moduleInstaller = moduleInstaller;
        this.appHelpers = appHelpers;
        this.componentModule = componentModule;
        // Indices 2, 1 and 0 form a chain. Index 2 returns the application context, index 1 opens
        // the default preferences file from it, and index 0 wraps that SharedPreferences in a
        // PreferenceStore.
        contextProvider = HashUtils.createProvider(this, 2);
        secondProvider = HashUtils.createProvider(this, 1);
        sharedPreferencesProvider = HashUtils.createProvider(this, 0);
        // The five worker bindings (indices 3, 4, 5, 18, 19) go through pv.SingleCheckProviders.provider. BaseApplication
        // puts exactly these five fields into its worker factory map.
        calendarDoseReminderWorkerProvider = pv.SingleCheckProviders.provider(new SwitchingProvider(this, 3));
        calendarLogReminderWorkerProvider = pv.SingleCheckProviders.provider(new SwitchingProvider(this, 4));
        localePrefsProvider = HashUtils.createProvider(this, 11);
        customerPrefsProvider = HashUtils.createProvider(this, 12);
        seventhProvider = HashUtils.createProvider(this, 14);
        // A few bindings use pv.DoubleCheckProviders.provider instead of HashUtils.createProvider. Keep a field's wrapper
        // together with its index when moving a line.
        workerProvider = pv.DoubleCheckProviders.provider(new SwitchingProvider(this, 13));
        eighthProvider = HashUtils.createProvider(this, 10);
        ninthProvider = HashUtils.createProvider(this, 15);
        tenthProvider = HashUtils.createProvider(this, 9);
        // Indices 7, 8 and 9 build the network stack. twelfthProvider (7) is the Retrofit over
        // databaseProvider (8), the OkHttpClient, which adds tenthProvider (9), the headers
        // interceptor. A get() on twelfthProvider therefore reaches the locale, customer and
        // shared preferences in turn.
        databaseProvider = HashUtils.createProvider(this, 8);
        twelfthProvider = HashUtils.createProvider(this, 7);
        thirteenthProvider = HashUtils.createProvider(this, 16);
        fourteenthProvider = pv.DoubleCheckProviders.provider(new SwitchingProvider(this, 6));
        // Index 17, an InfoConfigRepository2 over its own file cache. Many cases cast it to
        // VennConfig, createStartupServices casts it to InfoConfigRepository2, and case 37 casts
        // it to Resettable. It is also exposed as configSourceProvider, vennConfigProvider and
        // appConfigProvider.
        configProvider = HashUtils.createProvider(this, 17);
        pushNotificationTopicSubscriptionWorkerProvider = pv.SingleCheckProviders.provider(new SwitchingProvider(this, 5));
        sharedPreferenceCleanerWorkerProvider = pv.SingleCheckProviders.provider(new SwitchingProvider(this, 18));
        subscriptionReminderWorkerProvider = pv.SingleCheckProviders.provider(new SwitchingProvider(this, 19));
        nineteenthProvider = HashUtils.createProvider(this, 21);
        twentiethProvider = HashUtils.createProvider(this, 25);
        twentyFirstProvider = HashUtils.createProvider(this, 26);
        twentySecondProvider = HashUtils.createProvider(this, 24);
        twentyThirdProvider = HashUtils.createProvider(this, 27);
        twentyFourthProvider = HashUtils.createProvider(this, 29);
        twentyFifthProvider = HashUtils.createProvider(this, 28);
        twentySixthProvider = HashUtils.createProvider(this, 30);
        productPagesRepositoryProvider = HashUtils.createProvider(this, 23);
        productRepositoryProvider = HashUtils.createProvider(this, 22);
        twentyNinthProvider = HashUtils.createProvider(this, 31);
        thirtiethProvider = HashUtils.createProvider(this, 20);
        // Index 33, a StorefrontClientProvider over the context and config. shopifyConfigProvider
        // (34), createShopifyStorefrontHolder and both multipass repository builders read it.
        preferencesHolder = HashUtils.createProvider(this, 33);
        shopifyConfigProvider = HashUtils.createProvider(this, 34);
        thirtyThirdProvider = HashUtils.createProvider(this, 36);
        schedulerProvider = HashUtils.createProvider(this, 35);
        thirtyFifthProvider = pv.DoubleCheckProviders.provider(new SwitchingProvider(this, 39));
        thirtySixthProvider = HashUtils.createProvider(this, 40);
        basketManagerProvider = HashUtils.createProvider(this, 38);
        thirtyEighthProvider = HashUtils.createProvider(this, 42);
        thirtyNinthProvider = HashUtils.createProvider(this, 41);
        fortiethProvider = HashUtils.createProvider(this, 43);
        fortyFirstProvider = HashUtils.createProvider(this, 44);
        fortySecondProvider = HashUtils.createProvider(this, 45);
        // Index 46 does not build its own object; it returns whatever thirtiethProvider (index 20,
        // the wishlist repository) returns.
        bookmarkRepositoryProvider = HashUtils.createProvider(this, 46);
        fortyFourthProvider = pv.DoubleCheckProviders.provider(new SwitchingProvider(this, 47));
        fortyFifthProvider = HashUtils.createProvider(this, 49);
        fortySixthProvider = HashUtils.createProvider(this, 48);
        fortySeventhProvider = HashUtils.createProvider(this, 50);
        workerModule = new SwitchingProvider(this, 37);
        fortyNinthProvider = HashUtils.createProvider(this, 32);
        fiftiethProvider = HashUtils.createProvider(this, 51);
        fiftyFirstProvider = HashUtils.createProvider(this, 53);
        fiftySecondProvider = HashUtils.createProvider(this, 52);
        fiftyThirdProvider = HashUtils.createProvider(this, 54);
        fiftyFourthProvider = HashUtils.createProvider(this, 55);
        notificationModule = new SwitchingProvider(this, 58);
        fiftySixthProvider = HashUtils.createProvider(this, 57);
        fiftySeventhProvider = HashUtils.createProvider(this, 56);
        fiftyEighthProvider = HashUtils.createProvider(this, 59);
        fiftyNinthProvider = HashUtils.createProvider(this, 60);
        sixtiethProvider = HashUtils.createProvider(this, 61);
        sixtyFirstProvider = HashUtils.createProvider(this, 62);
        sixtySecondProvider = HashUtils.createProvider(this, 64);
        sixtyThirdProvider = HashUtils.createProvider(this, 65);
        sixtyFourthProvider = HashUtils.createProvider(this, 66);
        sixtyFifthProvider = HashUtils.createProvider(this, 67);
        sixtySixthProvider = HashUtils.createProvider(this, 63);
        sixtySeventhProvider = HashUtils.createProvider(this, 68);
        sixtyEighthProvider = HashUtils.createProvider(this, 69);
        sixtyNinthProvider = HashUtils.createProvider(this, 72);
        seventiethProvider = HashUtils.createProvider(this, 71);
        seventyFirstProvider = HashUtils.createProvider(this, 73);
        seventySecondProvider = HashUtils.createProvider(this, 74);
        seventyThirdProvider = HashUtils.createProvider(this, 75);
        seventyFourthProvider = HashUtils.createProvider(this, 70);
        seventyFifthProvider = HashUtils.createProvider(this, 77);
        seventySixthProvider = HashUtils.createProvider(this, 76);
        seventySeventhProvider = pv.DoubleCheckProviders.provider(new SwitchingProvider(this, 78));
        seventyEighthProvider = pv.DoubleCheckProviders.provider(new SwitchingProvider(this, 79));
        seventyNinthProvider = pv.DoubleCheckProviders.provider(new SwitchingProvider(this, 80));
        eightiethProvider = pv.DoubleCheckProviders.provider(new SwitchingProvider(this, 81));
        eightyFirstProvider = HashUtils.createProvider(this, 83);
        eightySecondProvider = pv.DoubleCheckProviders.provider(new SwitchingProvider(this, 82));
        eightyThirdProvider = HashUtils.createProvider(this, 84);
        // From here on, the fields copy references already assigned above, so each copy shares its
        // source's provider object and therefore its scope. A copy placed before its source's
        // assignment would stay null.
        getSessionProvider = sharedPreferencesProvider;
        vennSharedPreferencesProvider = sharedPreferencesProvider;
        configSourceProvider = configProvider;
        vennConfigProvider = configProvider;
        appConfigProvider = configProvider;
        sessionProvider = customerPrefsProvider;
        shopifySharedPreferencesProvider = customerPrefsProvider;
        localePreferencesProvider = localePrefsProvider;
        localeSharedPreferencesProvider = localePrefsProvider;
        eighteenthProvider = productPagesRepositoryProvider;
        productFeedProvider = twentyFirstProvider;
        resourceProviderProvider = fortyFifthProvider;
        screenViewTrackerProvider = fiftyThirdProvider;
        imagePreferenceContextProvider = fortySixthProvider;
        onBoardNavigatorProvider = thirtySixthProvider;
        filterRepositoryProvider = thirteenthProvider;
        categoryMenuRepositoryProvider = thirtyThirdProvider;
        blogsRepositoryProvider = twentySixthProvider;
        storeLocaleManagerProvider = thirtyFifthProvider;
        mainApplicationProvider = twentySecondProvider;
        okHttpClientProvider = databaseProvider;
        getCreateCache = customerPrefsProvider;
        basketServiceProvider = thirtyEighthProvider;
        onBoardingNavigationProvider = thirtySixthProvider;
        productsServiceProvider = productPagesRepositoryProvider;
        instagramPostProductsProvider = productPagesRepositoryProvider;
        analyticsProvider = twentyFirstProvider;
        // The next six providers are lambdas and method references, not switch cases. Each get()
        // constructs a new object: a ProductCellRowContext, a PushScheduler through
        // createPushScheduler, a StartupServices through createStartupServices, or a fresh
        // CompositeDisposable. Nothing is shared between callers.
        productCellRowContextProvider = ui.product.cell.ProductCellRowContext::new;
        automaticPushNotificationServiceProvider = this::createPushScheduler;
        startupProvider = this::createStartupServices;
        splashPreloadProvider = io.reactivex.rxjava3.disposables.CompositeDisposable::new;
        onStopDisposablesProvider = io.reactivex.rxjava3.disposables.CompositeDisposable::new;
        onDestroyDisposablesProvider = io.reactivex.rxjava3.disposables.CompositeDisposable::new;
        // the location picker's callbacks: not built yet; the stand-in picker has no map to move to the
        // device's position, so its location listener takes the updates and does nothing with them
        locationCallbackProvider = () -> new com.google.android.gms.location.LocationCallback() { };
        locationListenerProvider = () -> (android.location.LocationListener) location -> { };
        dispatcherProvider = HashUtils.createProvider(this, 85);
        thirtySecondProvider = HashUtils.createProvider(this, 86);
        thirtySeventhProvider = HashUtils.createProvider(this, 87);
        thirtyFirstProvider = HashUtils.createProvider(this, 88);
        twentySeventhProvider = HashUtils.createProvider(this, 89);
        thirtyFourthProvider = HashUtils.createProvider(this, 90);
        categoryRepositoryProvider = thirtyFourthProvider;
        customerRepositoryProvider = HashUtils.createProvider(this, 91);
        locationPickedServiceProvider = HashUtils.createProvider(this, 93);
        screenRendererProvider = HashUtils.createProvider(this, 92);
        getRetainedProvider = moduleInstaller;
        // sixthProvider, fortyThirdProvider and createScheduler copy dispatcherProvider, the
        // ProductCellRowContext lambda and localePrefsProvider respectively, so a get() on
        // fortyThirdProvider also builds a new ProductCellRowContext each time.
        sixthProvider = dispatcherProvider;
        fortyThirdProvider = productCellRowContextProvider;
        createScheduler = localePrefsProvider;
    }

    /**
     * A new holder on each call around the StorefrontClientProvider from index 33.
     * createAuthDependencies and createStartupServices each get their own holder from here.
     */
    public static ShopifyStorefrontHolder createShopifyStorefrontHolder(AppComponent appComponent) {
        return new ShopifyStorefrontHolder((StorefrontClientProvider) appComponent.preferencesHolder.get());
    }

    /**
     * Each call builds a new InfoConfigFileCache and a new AuthDependencies with its own ApiClient
     * and ShopifyStorefrontHolder. workerModule is handed to pv.DoubleCheckProviders.lazy rather than read with get().
     */
    public static UserDataResetter createSentinelProvider(AppComponent appComponent) {
        return new UserDataResetter(
                new InfoConfigFileCache((Context) appComponent.contextProvider.get()),
                (VennSharedPreferences) appComponent.sharedPreferencesProvider.get(),
                (CustomerPrefs) appComponent.customerPrefsProvider.get(),
                appComponent.createAuthDependencies(),
                pv.DoubleCheckProviders.lazy(appComponent.workerModule));
    }

    /** The view models' name for a new user-data resetter (createSentinelProvider). */
    public static UserDataResetter createUserDataResetter(AppComponent appComponent) {
        return createSentinelProvider(appComponent);
    }

    /**
     * Each call builds a new PriceFormatter and, through createCurrencySelectedService, a new
     * CurrencySelectedService for it.
     */
    public static PriceFormatter createPriceFormatter(AppComponent appComponent) {
        return new PriceFormatter(
                (VennConfig) appComponent.configProvider.get(),
                appComponent.createCurrencySelectedService());
    }

    /**
     * Builds the same MultipassLoginRepository as FactoryModule.createMultipassLoginRepository:
     * the storefront client provider from index 33, a new VennApiClient and the customer
     * preferences from index 12.
     */
    public static MultipassLoginRepository createAppHelpers(AppComponent appComponent) {
        return new MultipassLoginRepository((StorefrontClientProvider) appComponent.preferencesHolder.get(),
                appComponent.createApiClient(), (CustomerPrefs) appComponent.customerPrefsProvider.get());
    }

    /**
     * Assembles a new AuthDependencies from the customer preferences (12), a fresh storefront
     * holder, the config from index 34, a new VennApiClient, the Scheduler from index 35 and the
     * Application from the context module. Separate calls never share the client or the holder.
     */
    public final AuthDependencies createAuthDependencies() {
        return new AuthDependencies(
                (CustomerPrefs) customerPrefsProvider.get(), createShopifyStorefrontHolder(this),
                (ShopifyConfig) shopifyConfigProvider.get(), createApiClient(),
                (Scheduler) schedulerProvider.get(), AppModule.provideApplication(moduleInstaller));
    }

    public static ScopeProvider getScope(AppComponent appComponent) {
        return appComponent.scope;
    }

    /**
     * These static getters return the provider objects, not values, so the caller decides when the
     * binding is built. getDatabaseProvider gives index 8, the OkHttpClient, and
     * getThirtySixthProvider gives index 40, the onboarding navigator.
     */
    public static Provider2 getDatabaseProvider(AppComponent appComponent) {
        return appComponent.databaseProvider;
    }

    public static Provider2 getEightyFirstProvider(AppComponent appComponent) {
        return appComponent.eightyFirstProvider;
    }

    public static Provider2 getThirtySixthProvider(AppComponent appComponent) {
        return appComponent.thirtySixthProvider;
    }

    public static Provider2 getContextProvider(AppComponent appComponent) {
        return appComponent.contextProvider;
    }

    /**
     * A new AppConstants over the application context on each call. BaseApplication,
     * BaseMessagingService, createPushScheduler, the AlarmScheduler in createStartupServices and
     * case 92's AbandonedBasketScheduler (through getCreateNotifier) each get their own.
     */
    public final AppConstants createAppConstants() {
        return new AppConstants((Context) contextProvider.get());
    }

    /**
     * A new StoreConstants over the context and the locale preferences from index 11 on each call.
     * Case 9 takes one of these when it builds the headers interceptor.
     */
    public final StoreConstants createLocalizedContextFactory() {
        return new StoreConstants((Context) contextProvider.get(), (LocalePrefs) localePrefsProvider.get());
    }

    /**
     * New on each call, over the config (17) and the shared preferences (0). createPriceFormatter,
     * case 20 and case 87 each build one here.
     */
    public final CurrencySelectedService createCurrencySelectedService() {
        return new CurrencySelectedService((VennConfig) configProvider.get(),
                (VennSharedPreferences) sharedPreferencesProvider.get());
    }

    /** The story screen's collection link settings (the configuration's storyCollectionLinkConfig); null when unset. */
    public final com.dorravex.model.config.StoryCollectionLinkConfig createCarouselConfig() {
        // Nothing is stored: each call reads the configuration again through configProvider.
        return ((VennConfig) configProvider.get()).getConfig().getStoryCollectionLinkConfig();
    }

    /**
     * A new VennApiClient around the backend's Retrofit (twelfthProvider) on each call; every caller
     * that builds one through this method gets its own.
     */
    public final VennApiClient createApiClient() {
        // Each client wraps the Retrofit that twelfthProvider (index 7) returns at the time of the
        // call; only the VennApiClient wrapper is new.
        return new VennApiClient((Retrofit) twelfthProvider.get());
    }

    /**
     * MainActivity's social sign-in service (the Facebook CallbackManager it forwards results to):
     * a new one for each activity it is injected into.
     */
    public final appui.LoginService loginService() {
        return new appui.LoginService();
    }

    /** The readers' names for the builders above: each builds anew, as the builder it names. */
    public final VennApiClient getCreateVennApiClient() {
        return createApiClient();
    }

    public final AppConstants getCreateNotifier() {
        return createAppConstants();
    }

    public final AppConstants appConstants() {
        return createAppConstants();
    }

    public final StoreConstants getCreateScheduler() {
        return createLocalizedContextFactory();
    }

    public final StoreConstants constants() {
        return createLocalizedContextFactory();
    }

    public final CurrencySelectedService getCreateCurrencySelectedService() {
        return createCurrencySelectedService();
    }

    public final CurrencySelectedService getCurrencySelectedService() {
        return createCurrencySelectedService();
    }

    /** Hilt's builder of a service's component (ServiceEntryPoint), as the messaging service asks for it. */
    @Override
    public dagger.hilt.android.internal.builders.ServiceComponentBuilder serviceComponentBuilder() {
        // The anonymous builder keeps the last service passed to service(). build() creates a new
        // ServiceEntryPoint from this component and that service, and BaseMessagingService later
        // reads the component back from the entry point's appComponent field. If build() runs
        // before service(), the entry point receives a null service.
        return new dagger.hilt.android.internal.builders.ServiceComponentBuilder() {
            private android.app.Service service;

            @Override
            public dagger.hilt.android.internal.builders.ServiceComponentBuilder service(android.app.Service service) {
                this.service = service;
                return this;
            }

            @Override
            public dagger.hilt.android.components.ServiceComponent build() {
                return new ServiceEntryPoint(AppComponent.this, service);
            }
        };
    }

    /** A new reminder scheduler (PushScheduler) over the config and the saved push settings. */
    public final PushScheduler createPushScheduler() {
        // Each call also builds a new AppConstants. The automaticPushNotificationServiceProvider
        // method reference and createStartupServices both call this method.
        return new PushScheduler((Context) contextProvider.get(), createAppConstants(),
                (VennConfig) configProvider.get(), (VennSharedPreferences) sharedPreferencesProvider.get());
    }

    /**
     * The splash screen's start-up work (StartupServices): the config source with its file cache,
     * the backend client, the preferences and the storefront sign-in, new on each call.
     */
    public final StartupServices createStartupServices() {
        // The context is read once and captured by the AlarmScheduler lambda. DoubleCheck.lazy
        // defers building the AlarmScheduler until the lazy's get() is first called, then returns
        // that same instance on later calls.
        Context context = (Context) contextProvider.get();
        InfoConfigRepository infoConfigRepository = new InfoConfigRepository(createApiClient(),
                (InfoConfigRepository2) configProvider.get(), new InfoConfigFileCache(context),
                dagger.internal.DoubleCheck.lazy((javax.inject.Provider<AlarmScheduler>) () -> new AlarmScheduler(context, createAppConstants())),
                createPushScheduler());
        // createApiClient is called twice in this method, so the InfoConfigRepository and
        // StartupServices each hold a different VennApiClient over the same Retrofit provider.
        return new StartupServices(createApiClient(), (VennSharedPreferences) sharedPreferencesProvider.get(),
                infoConfigRepository, (CustomerPrefs) customerPrefsProvider.get(), createShopifyStorefrontHolder(this));
    }

    /** The splash screen's names for the clone-store detection's parts (CloneStoreDetectAndSwitchService). */
    public final StoreConstants storeDetector() {
        return createLocalizedContextFactory();
    }

    public final AppConstants storeRepository() {
        return createAppConstants();
    }

    public final VennApiClient storeSwitcher() {
        return createApiClient();
    }

    /** The activities' name for a new user-data resetter (createSentinelProvider). */
    public static UserDataResetter cachedDataClearer(AppComponent appComponent) {
        return createSentinelProvider(appComponent);
    }

    /**
     * The component's switch: get() builds binding [index] from the component's fields and modules.
     * HashUtils.createProvider and the pv wrappers scope it; a bare instance (workerModule,
     * notificationModule) builds anew on each get(). The index table is in the constructor above.
     */
    /** No module of the app sets Hilt's fragment getContext flag, so its default holds. */
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return java.util.Collections.emptySet();
    }

    /**
     * Holds only the component and the index. An index with no case in get() reaches the default
     * branch and throws AssertionError, so adding a field on a new index needs a matching case.
     */
    public static final class SwitchingProvider<T> implements Provider2<T> {
        private final AppComponent component;
        private final int index;

        public SwitchingProvider(AppComponent component, int index) {
            this.component = component;
            this.index = index;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            AppComponent c = component;
            switch (index) {
                case 0:
                    return (T) new app.prefs.PreferenceStore((android.content.SharedPreferences) c.secondProvider.get());
                case 1: {
                    // index 0's SharedPreferences: the app's default preferences file
                    Context context = (Context) c.contextProvider.get();
                    // For a package named com.example.shop, the file is
                    // com.example.shop_preferences, opened with MODE_PRIVATE so that only this app
                    // can read it.
                    return (T) context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
                }
                case 2:
                    return (T) c.moduleInstaller.getApplicationContext();
                case 5:
                    // Like cases 3, 4, 18 and 19, this worker factory is given the component's
                    // provider objects rather than resolved values.
                    return (T) new com.dorravex.android.application.PushNotificationTopicSubscriptionWorker_AssistedFactory(
                            c.seventhProvider, c.sharedPreferencesProvider, c.configProvider);
                case 7: {
                    // the backend's Retrofit: R.string.base_url, the app's result and RxJava call
                    // adapters and its JSON settings, over the OkHttpClient below
                    Context context = (Context) c.contextProvider.get();
                    // The base URL comes from a string resource. Retrofit consults call adapter
                    // factories in the order they are added, so ResultCallAdapterFactory gets the
                    // first chance at each service method's return type, before
                    // RxJava3CallAdapterFactory.
                    return (T) new Retrofit.Builder()
                            .baseUrl(context.getString(com.dorravex.kaiia.R.string.base_url))
                            .client((okhttp3.OkHttpClient) c.databaseProvider.get())
                            .addCallAdapterFactory(new app.result2.ResultCallAdapterFactory())
                            .addCallAdapterFactory(retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory.create())
                            .addConverterFactory(retrofit2.converter.kotlinx.serialization.KotlinSerializationConverterFactory.create(
                                    com.dorravex.model.shared.JsonConfigKt.getDefaultJson(),
                                    okhttp3.MediaType.get("application/json")))
                            .build();
                }
                case 8:
                    // The only interceptor is tenthProvider (index 9). It is added with
                    // addInterceptor, so OkHttp runs it once per call, before redirects and
                    // retries.
                    return (T) new okhttp3.OkHttpClient.Builder()
                            .addInterceptor((okhttp3.Interceptor) c.tenthProvider.get())
                            .build();
                case 9:
                    // Receives a new StoreConstants from createLocalizedContextFactory; its other
                    // arguments come from indices 11, 12, 0 and 2.
                    return (T) new app.result2.HeadersInterceptor((LocalePrefs) c.localePrefsProvider.get(),
                            (CustomerPrefs) c.customerPrefsProvider.get(),
                            (VennSharedPreferences) c.sharedPreferencesProvider.get(),
                            c.createLocalizedContextFactory(), (Context) c.contextProvider.get());
                case 11:
                    return (T) new LocalePrefs((Context) c.contextProvider.get());
                case 12:
                    return (T) new CustomerPrefs((Context) c.contextProvider.get());
                case 14:
                    // A new DispatcherProvider is created here instead of reading
                    // dispatcherProvider (index 85), so this repository does not share that
                    // binding.
                    return (T) new app.shopify.ShopifyProductRepository(
                            ((Retrofit) c.twelfthProvider.get()).create(app.shopify.ShopifyApi.class),
                            new app.product2.DispatcherProvider());
                case 16:
                    // The config is read twice, once for the FilterRepository and once for its
                    // TagGroupRepository, and the tag repository gets its own VennApiClient.
                    // FilterApi is created from the Retrofit at index 7.
                    return (T) new app.filter.FilterRepository((VennConfig) c.configProvider.get(),
                            new app.tags.TagGroupRepository((VennConfig) c.configProvider.get(), c.createApiClient()),
                            ((Retrofit) c.twelfthProvider.get()).create(app.filter.FilterApi.class),
                            new app.filter.FilterTypeMapper());
                case 17:
                    // Creates its own InfoConfigFileCache. createSentinelProvider and
                    // createStartupServices create further caches over the same context.
                    return (T) new InfoConfigRepository2(new InfoConfigFileCache((Context) c.contextProvider.get()));
                case 18:
                    return (T) new com.dorravex.android.ui.SharedPreferenceCleanerWorker_AssistedFactory(c.sharedPreferencesProvider);
                case 24:
                    return (T) AppModule.provideApplication(c.moduleInstaller);
                case 6:
                    return (T) new app.filter.paging.ProductPager((VennConfig) c.configProvider.get(), c.createApiClient());
                case 21:
                    // The product pages come from index 23 through productPagesRepositoryProvider,
                    // so resolving this binding resolves index 23 as well.
                    return (T) new app.filter.paging.ProductRepository(
                            (app.filter.paging.ProductPagesRepository) c.productPagesRepositoryProvider.get(), c.createApiClient());
                case 23: {
                    // the product pages of every list, over the filters, the pager and the
                    // recommendation queries (their Apollo client is built on first use)
                    Context context = (Context) c.contextProvider.get();
                    // The ShoppableRepository and the ApolloListRepository of one
                    // ProductPagesRepository receive the same lazy, so they share one Apollo
                    // client. That client reads the recommendations URL from a string resource
                    // when it is first built.
                    dagger.Lazy<com.apollographql.apollo3.ApolloClient> recommendations = dagger.internal.DoubleCheck.lazy(
                            (javax.inject.Provider<com.apollographql.apollo3.ApolloClient>) () -> new com.apollographql.apollo3.ApolloClient.Builder()
                                    .serverUrl(context.getString(com.dorravex.kaiia.R.string.recommendations_url)).build());
                    return (T) new app.filter.paging.ProductPagesRepository(
                            (app.filter.FilterRepository) c.thirteenthProvider.get(),
                            (app.filter.paging.ProductPager) c.fourteenthProvider.get(), c.createApiClient(),
                            new app.product2.DispatcherProvider(), (VennConfig) c.configProvider.get(),
                            (VennSharedPreferences) c.sharedPreferencesProvider.get(),
                            new app.cart.ShoppableRepository(recommendations, (VennSharedPreferences) c.sharedPreferencesProvider.get()),
                            new app.cart.ApolloListRepository(recommendations));
                }
                case 25: {
                    // the analytics integrations every tracked event is handed to as well
                    java.util.ArrayList<app.analytics.EventTracker> plugins = new java.util.ArrayList<>();
                    // The ArrayList keeps the order in which the four shared INSTANCE integrations
                    // are added, and AnalyticsPlugins receives them in that order.
                    plugins.add(app.analytics2.AdjustAnalytics.INSTANCE);
                    plugins.add(app.analytics3.AppsFlyerAnalytics.INSTANCE);
                    plugins.add(integration.moengage.MoEngageIntegration.INSTANCE);
                    plugins.add(app.analytics4.PurchaseEventTracker.INSTANCE);
                    return (T) new app.analytics.AnalyticsPlugins(plugins);
                }
                case 26:
                    // FirebaseAnalytics.getInstance is given the application context. The tracker
                    // also reads the product repository (21) and the analytics plugins (25).
                    return (T) new app.analytics8.FirebaseAnalyticsTracker(
                            com.google.firebase.analytics.FirebaseAnalytics.getInstance((Context) c.contextProvider.get()),
                            (VennSharedPreferences) c.sharedPreferencesProvider.get(),
                            (app.filter.paging.ProductRepository) c.nineteenthProvider.get(),
                            (app.analytics.AnalyticsPlugins) c.twentiethProvider.get(), (VennConfig) c.configProvider.get());
                case 20:
                    // the bookmarks: the wishlist store (bookmarks.BookmarkRepository), its two
                    // analytics the Firebase tracker (26)
                    return (T) new wishlist.WishlistRepository((VennSharedPreferences) c.sharedPreferencesProvider.get(),
                            (app.product2.ShopifySharedPreferences) c.customerPrefsProvider.get(),
                            (analytics.ProductFeed) c.twentyFirstProvider.get(),
                            (analytics.ProductFeedMarker) c.twentyFirstProvider.get(), c.createApiClient(),
                            (VennConfig) c.configProvider.get(), c.createCurrencySelectedService());
                case 46:
                    // the same bookmarks store as 20
                    return (T) c.thirtiethProvider.get();
                case 49:
                    // the icons and images the screens draw (app.theme.placeholder.ResourceProvider)
                    return (T) new app.switchmap.product.VennIconProvider((Context) c.contextProvider.get(),
                            (VennConfig) c.configProvider.get());
                case 30:
                    return (T) new flow.BlogsRepositoryImpl(AppModule.provideBlogsService((Retrofit) c.twelfthProvider.get()));
                case 33:
                    return (T) new StorefrontClientProvider((Context) c.contextProvider.get(),
                            (VennConfig) c.configProvider.get());
                case 34:
                    return (T) new ShopifyConfig((CustomerPrefs) c.customerPrefsProvider.get(),
                            (StorefrontClientProvider) c.preferencesHolder.get());
                case 35:
                    return (T) new Scheduler();
                case 36:
                    // the brand menu the brands screens read, over the backend client and the io scheduler (86)
                    return (T) new app.checkout.CategoryMenuRepository(c.createApiClient(), (VennConfig) c.configProvider.get(),
                            (app.product2.LocaleSettings) c.thirtySecondProvider.get());
                case 37: {
                    // the Resettable singletons that UserDataResetter resets
                    java.util.Set<app.product2.Resettable> resettables = new java.util.LinkedHashSet<>();
                    // The config object from index 17 is the only Resettable added; the
                    // LinkedHashSet keeps insertion order.
                    resettables.add((app.product2.Resettable) c.configProvider.get());
                    return (T) resettables;
                }
                case 39:
                    // createSentinelProvider is called here, so building the locale manager also
                    // builds a new UserDataResetter with its own AuthDependencies, VennApiClient
                    // and file cache.
                    return (T) new LocaleUtil((VennConfig) c.configProvider.get(),
                            (LocalePrefs) c.localePrefsProvider.get(), createSentinelProvider(c));
                case 40:
                    return (T) new app.ui4.OnBoardNavigator((VennConfig) c.configProvider.get(),
                            (VennSharedPreferences) c.sharedPreferencesProvider.get(),
                            (app.product2.ShopifySharedPreferences) c.customerPrefsProvider.get());
                case 41:
                    return (T) new app.ui4.FontTypefaces((Context) c.contextProvider.get());
                case 48:
                    return (T) new com.dorravex.model.shared.ImagePreferenceContext();
                case 52:
                    return (T) AppModule.provideIntegrations(new integration.IntegrationsModule(),
                            AppModule.provideApplication(c.moduleInstaller));
                case 42:
                    // the basket manager: the basket (92), the bookmarks (20), the product pages (23), the currency handler (87)
                    return (T) new app.basket.BasketManager((app.basket7.BasketRepository) c.screenRendererProvider.get(),
                            (bookmarks.BookmarkRepository) c.thirtiethProvider.get(),
                            (app.filter.paging.ProductPagesRepository) c.productPagesRepositoryProvider.get(),
                            (pricing.CurrencyHandler) c.thirtySeventhProvider.get());
                case 60:
                    // the video player's cache data source: the same media cache factory as 53
                    return (T) c.fiftyFirstProvider.get();
                case 62:
                    // the restock alerts (app.repository.RestockNotificationsRepository) over the backend's restock service
                    return (T) new app.restock2.RestockRepository(AppModule.provideRestockService((Retrofit) c.twelfthProvider.get()),
                            (VennSharedPreferences) c.sharedPreferencesProvider.get(), (analytics.ProductFeed) c.twentyFirstProvider.get());
                case 53: {
                    modules.ApplicationModule module = c.appHelpers;
                    // One media cache object is created and passed to both the data source and its
                    // sink factory.
                    var mediaCache = AppModule.provideMediaCache(module, AppModule.provideApplication(c.moduleInstaller));
                    return (T) AppModule.provideMediaCacheDataSource(module, mediaCache,
                            AppModule.provideMediaCacheSinkFactory(module, mediaCache),
                            AppModule.provideMediaDownstreamFactory(module), AppModule.provideUpstreamFactory(module));
                }
                case 54:
                    return (T) new app.navigation.ScreenViewTracker((Context) c.contextProvider.get());
                case 68:
                    return (T) new app.tags2.ApiHolder(AppModule.providesUserTagsApi(c.appHelpers,
                            (Retrofit) c.twelfthProvider.get()));
                case 69:
                    // the fused location client the store locator asks for the customer's position
                    return (T) AppModule.created(c.appHelpers, AppModule.provideApplication(c.moduleInstaller));
                case 66:
                    // the recently viewed products the home tab shows (app.product2.ConfigRepository)
                    return (T) new app.outfit.ProductRepository((VennSharedPreferences) c.sharedPreferencesProvider.get(),
                            (app.filter.paging.ProductPagesRepository) c.productPagesRepositoryProvider.get(),
                            (app.product2.DispatcherProvider) c.dispatcherProvider.get());
                case 67:
                    // the orders backend the orders screens list and cancel through (orders.api.OrdersRepository)
                    return (T) new orders.api.OrdersDataSource((Retrofit) c.twelfthProvider.get(),
                            (VennSharedPreferences) c.sharedPreferencesProvider.get(),
                            (app.product2.ShopifySharedPreferences) c.customerPrefsProvider.get());
                case 85:
                    return (T) new app.product2.DispatcherProvider();
                case 86:
                    return (T) new app.util.format.IoSchedulerProvider();
                case 87:
                    // the currency handler: prices in the customer's selected currency
                    return (T) new app.currency.ProductPricing(c.createCurrencySelectedService(), createPriceFormatter(c),
                            (VennSharedPreferences) c.sharedPreferencesProvider.get(),
                            (LocalePrefs) c.localePrefsProvider.get(), (VennConfig) c.configProvider.get());
                case 88:
                    // Reads the raw SharedPreferences from index 1, not the PreferenceStore
                    // wrapper from index 0.
                    return (T) new app.serializers.FavouriteBrandsStore((android.content.SharedPreferences) c.secondProvider.get());
                case 64:
                    // the checkout repository (app.network2.VennRepository): the backend client
                    return (T) c.createApiClient();
                case 65:
                    // the checkout binding the basket screen is given (app.product2.CartRepository)
                    return (T) new CheckoutKeyInitializer((VennConfig) c.configProvider.get());
                case 90:
                    return (T) new category.cache.CategoryRepository((VennConfig) c.configProvider.get(), c.createApiClient());
                case 91:
                    return (T) new app.login.CustomerRepository(c.createApiClient(),
                            (VennSharedPreferences) c.sharedPreferencesProvider.get(),
                            (app.product2.ShopifySharedPreferences) c.customerPrefsProvider.get());
                case 93:
                    return (T) new app.settings2.LocationPickedService();
                case 89:
                    // the product search (app.cart.SearchRepository) over the backend client
                    return (T) new app.cart.SearchRepository(c.createApiClient());
                case 92:
                    // the basket (the ScreenRenderer): its analytics are the Firebase tracker (26), its
                    // reminders the abandoned-basket alarms, its products the product repository (21)
                    return (T) new app.basket7.BasketRepository((VennConfig) c.configProvider.get(),
                            (VennSharedPreferences) c.sharedPreferencesProvider.get(),
                            (analytics.ProductFeed) c.twentyFirstProvider.get(),
                            (analytics.ProductFeedMarker) c.twentyFirstProvider.get(),
                            new app.cart.AbandonedBasketScheduler((Context) c.contextProvider.get(), c.getCreateNotifier(),
                                    (VennConfig) c.configProvider.get(), (VennSharedPreferences) c.sharedPreferencesProvider.get()),
                            (app.product2.ShopifySharedPreferences) c.customerPrefsProvider.get(),
                            (app.filter.paging.ProductRepository) c.nineteenthProvider.get());
                case 3:
                    return (T) new com.dorravex.android.ui.product.CalendarDoseReminderWorker_AssistedFactory(c.sharedPreferencesProvider);
                case 4:
                    return (T) new com.dorravex.android.ui.product.CalendarLogReminderWorker_AssistedFactory(c.sharedPreferencesProvider);
                case 19:
                    return (T) new com.dorravex.android.ui.product.SubscriptionReminderWorker_AssistedFactory(c.sharedPreferencesProvider);
                default:
                    // The AssertionError carries the index, so a failing get() can be traced to
                    // the field built with that index in the constructor.
                    throw new AssertionError(index);
            }
        }
    }

    /** Hilt's builder of an activity's retained component (ComponentFragment). */
    @Override
    public dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // ComponentFragment.builder receives this component, so each retained activity component
        // is built on top of this application component.
        return ComponentFragment.builder(this);
    }
}
