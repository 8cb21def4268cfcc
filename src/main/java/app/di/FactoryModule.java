/*
 * Holds one supplier per view-model binding, indexed 0 to 42, each built from the application
 * component and this module. The suppliers are exposed in two ways: named getters for readers that
 * ask by binding, and getHiltViewModelMap, which keys 40 of them by view-model class name for
 * Hilt's view-model factory. The three suppliers on indices 3, 6 and 18 are wrapped by
 * pv.SingleCheckProviders and left out of that map. Two static builders assemble ProductBookmarks
 * and MultipassLoginRepository directly from the application component's providers, new on each
 * call.
 */
package app.di;

import bookmarks.BookmarkRepository;
import app.filter.paging.ProductPagesRepository;
import app.functional.Provider2;
import app.plp.ProductBookmarks;
import app.prefs.CustomerPrefs;
import app.viewmodel.ViewModelGraph;
import app.registry.ComponentHolder;
import shopify.login.MultipassLoginRepository;

/**
 * Implements the view-model graph that Hilt reads through getHiltViewModelMap and
 * getHiltViewModelAssistedMap.
 */
public final class FactoryModule implements ViewModelGraph,
        ComponentHolder {
    /**
     * The field letters do not follow the index order: factoryD is index 3 and factoryE index 2,
     * factoryG is 6 and factoryH 5, factoryS is 18 and factoryT 17. Check the constructor before
     * mapping a getter to an index.
     */
    public ProviderSupplier createSoBridge;
    public ProviderSupplier factoryC;
    public Provider2 factoryD;
    public ProviderSupplier factoryE;
    public ProviderSupplier factoryF;
    public Provider2 factoryG;
    public ProviderSupplier factoryH;
    public ProviderSupplier factoryI;
    public ProviderSupplier factoryJ;
    public ProviderSupplier factoryK;
    public ProviderSupplier factoryL;
    public ProviderSupplier factoryM;
    public ProviderSupplier factoryN;
    public ProviderSupplier factoryO;
    public ProviderSupplier factoryP;
    public ProviderSupplier factoryQ;
    public ProviderSupplier factoryR;
    public Provider2 factoryS;
    public ProviderSupplier factoryT;
    public ProviderSupplier factoryU;
    public ProviderSupplier factoryV;
    public ProviderSupplier factoryW;
    public ProviderSupplier factoryX;
    public ProviderSupplier factoryY;
    public ProviderSupplier factoryZ;
    public ProviderSupplier factoryAa;
    public ProviderSupplier factoryAb;
    public ProviderSupplier factoryAc;
    public ProviderSupplier factoryAd;
    public ProviderSupplier factoryAe;
    public ProviderSupplier factoryAf;
    public ProviderSupplier factoryAg;
    public ProviderSupplier factoryAh;
    public ProviderSupplier factoryAi;
    public ProviderSupplier factoryAj;
    public ProviderSupplier factoryAk;
    public ProviderSupplier factoryAl;
    public ProviderSupplier factoryAm;
    public ProviderSupplier factoryAn;
    public ProviderSupplier factoryAo;
    public ProviderSupplier factoryAp;
    public ProviderSupplier factoryAq;
    public ProviderSupplier factoryAr;
    /**
     * The application component that the suppliers and both static builders read their bindings
     * from.
     */
    public final AppComponent appComponent;

    // Static factory methods
    public static ProductBookmarks createProductBookmarks(FactoryModule factoryModule) {
        // bookmarkRepositoryProvider is AppComponent index 46, which returns thirtiethProvider's
        // wishlist repository, and productPagesRepositoryProvider is index 23. Each call builds a
        // new ProductBookmarks over whatever those providers return.
        return new ProductBookmarks(
                (BookmarkRepository) factoryModule.appComponent.bookmarkRepositoryProvider.get(),
                (ProductPagesRepository) factoryModule.appComponent.productPagesRepositoryProvider.get());
    }
    public static MultipassLoginRepository createMultipassLoginRepository(
            FactoryModule factoryModule) {
        // Built the same way as AppComponent.createAppHelpers, with a new VennApiClient on each
        // call, so two repositories never share a client object.
        return new MultipassLoginRepository(
                (StorefrontClientProvider) factoryModule.appComponent.preferencesHolder.get(),
                factoryModule.appComponent.createApiClient(), (CustomerPrefs) factoryModule.appComponent.customerPrefsProvider.get());
    }

    public FactoryModule(AppComponent appComponent, ComponentFragment componentFragment) {
        // Set first, so the module is complete before this is handed to the suppliers below.
        this.appComponent = appComponent;

        // Initialize all factories
        this.createSoBridge = new ProviderSupplier(appComponent, this, 0, 1);
        // Each ProviderSupplier receives the application component, this module, its index and a
        // trailing 1 passed as it stands. The indices run from 0 to 42 with none repeated, so each
        // index has exactly one field.
        this.factoryC = new ProviderSupplier(appComponent, this, 1, 1);
        // Only factoryD, factoryG and factoryS go through pv.SingleCheckProviders.provider and are typed Provider2; the
        // rest are stored as bare ProviderSupplier. Change the wrapper and the field type
        // together.
        this.factoryD = pv.SingleCheckProviders.provider(new ProviderSupplier(appComponent, this, 3, 1));
        this.factoryE = new ProviderSupplier(appComponent, this, 2, 1);
        this.factoryF = new ProviderSupplier(appComponent, this, 4, 1);
        this.factoryG = pv.SingleCheckProviders.provider(new ProviderSupplier(appComponent, this, 6, 1));
        this.factoryH = new ProviderSupplier(appComponent, this, 5, 1);
        this.factoryI = new ProviderSupplier(appComponent, this, 7, 1);
        this.factoryJ = new ProviderSupplier(appComponent, this, 8, 1);
        this.factoryK = new ProviderSupplier(appComponent, this, 9, 1);
        this.factoryL = new ProviderSupplier(appComponent, this, 10, 1);
        this.factoryM = new ProviderSupplier(appComponent, this, 11, 1);
        this.factoryN = new ProviderSupplier(appComponent, this, 12, 1);
        this.factoryO = new ProviderSupplier(appComponent, this, 13, 1);
        this.factoryP = new ProviderSupplier(appComponent, this, 14, 1);
        this.factoryQ = new ProviderSupplier(appComponent, this, 15, 1);
        this.factoryR = new ProviderSupplier(appComponent, this, 16, 1);
        this.factoryS = pv.SingleCheckProviders.provider(new ProviderSupplier(appComponent, this, 18, 1));
        this.factoryT = new ProviderSupplier(appComponent, this, 17, 1);
        this.factoryU = new ProviderSupplier(appComponent, this, 19, 1);
        this.factoryV = new ProviderSupplier(appComponent, this, 20, 1);
        this.factoryW = new ProviderSupplier(appComponent, this, 21, 1);
        this.factoryX = new ProviderSupplier(appComponent, this, 22, 1);
        this.factoryY = new ProviderSupplier(appComponent, this, 23, 1);
        this.factoryZ = new ProviderSupplier(appComponent, this, 24, 1);
        this.factoryAa = new ProviderSupplier(appComponent, this, 25, 1);
        this.factoryAb = new ProviderSupplier(appComponent, this, 26, 1);
        this.factoryAc = new ProviderSupplier(appComponent, this, 27, 1);
        this.factoryAd = new ProviderSupplier(appComponent, this, 28, 1);
        this.factoryAe = new ProviderSupplier(appComponent, this, 29, 1);
        this.factoryAf = new ProviderSupplier(appComponent, this, 30, 1);
        this.factoryAg = new ProviderSupplier(appComponent, this, 31, 1);
        this.factoryAh = new ProviderSupplier(appComponent, this, 32, 1);
        this.factoryAi = new ProviderSupplier(appComponent, this, 33, 1);
        this.factoryAj = new ProviderSupplier(appComponent, this, 34, 1);
        this.factoryAk = new ProviderSupplier(appComponent, this, 35, 1);
        this.factoryAl = new ProviderSupplier(appComponent, this, 36, 1);
        this.factoryAm = new ProviderSupplier(appComponent, this, 37, 1);
        this.factoryAn = new ProviderSupplier(appComponent, this, 38, 1);
        this.factoryAo = new ProviderSupplier(appComponent, this, 39, 1);
        this.factoryAp = new ProviderSupplier(appComponent, this, 40, 1);
        this.factoryAq = new ProviderSupplier(appComponent, this, 41, 1);
        this.factoryAr = new ProviderSupplier(appComponent, this, 42, 1);
    }


    // The readers' names for the suppliers above (SavedStateViewModelFactory's map, SwitchingProvider).
    public Provider2 getAccountAddressV2ViewModelProvider() {
        // Each getter returns the stored supplier itself, so repeated calls give the same object.
        // For the three wrapped fields, that object is the wrapper, not the raw ProviderSupplier.
        return createSoBridge;
    }
    public Provider2 getAccountDetailsViewModelProvider() {
        return factoryC;
    }
    public Provider2 getAccountScreenViewModelProvider() {
        return factoryE;
    }
    public Provider2 getMenuItemFactoryProvider() {
        // factoryD (index 3) is not in getHiltViewModelMap, so this getter is the only way to
        // reach it in the code shown.
        return factoryD;
    }
    public Provider2 getAddOrEditAddressViewModelProvider() {
        return factoryF;
    }
    public Provider2 getBasketViewModelProvider() {
        return factoryH;
    }
    public Provider2 getProductStateMapperProvider() {
        // factoryG (index 6) is also absent from getHiltViewModelMap.
        return factoryG;
    }
    public Provider2 getDorsaTorViewModelProvider() {
        return factoryI;
    }
    public Provider2 getBlogListViewModelProvider() {
        return factoryJ;
    }
    public Provider2 getBlogPostViewModelProvider() {
        return factoryK;
    }
    public Provider2 getBlogWithCategoriesViewModelProvider() {
        return factoryL;
    }
    public Provider2 getBrandsViewModelProvider() {
        return factoryM;
    }
    public Provider2 getCalendarViewModelProvider() {
        return factoryN;
    }
    public Provider2 getCategoryViewModelProvider() {
        return factoryO;
    }
    public Provider2 getChooseProductBundleViewModelProvider() {
        return factoryP;
    }
    public Provider2 getCurrencyViewModelProvider() {
        return factoryQ;
    }
    public Provider2 getFileHandlerViewModelProvider() {
        return factoryR;
    }
    public Provider2 getFilterViewModelProvider() {
        return factoryT;
    }
    public Provider2 getFilterViewModelHelperProvider() {
        // This getter and getSevenProvider below return the same factoryS object (index 18), while
        // getFilterViewModelProvider returns factoryT (index 17).
        return factoryS;
    }
    public Provider2 getForgotPasswordViewModelProvider() {
        return factoryU;
    }
    public Provider2 getHomeViewModelProvider() {
        return factoryV;
    }
    public Provider2 getLoginEmailViewModelProvider() {
        return factoryW;
    }
    public Provider2 getLoginViewModelProvider() {
        return factoryX;
    }
    public Provider2 getLoyaltyViewModelProvider() {
        return factoryY;
    }
    public Provider2 getMarketsConfigViewModelProvider() {
        return factoryZ;
    }
    public Provider2 getModularProductViewModelProvider() {
        return factoryAa;
    }
    public Provider2 getOccasionsViewModelProvider() {
        return factoryAb;
    }
    public Provider2 getOrdersViewModelProvider() {
        return factoryAc;
    }
    public Provider2 getOtpViewModelProvider() {
        return factoryAd;
    }
    public Provider2 getPreviewAppViewModelProvider() {
        return factoryAe;
    }
    public Provider2 getDorneNiaViewModelProvider() {
        return factoryAf;
    }
    public Provider2 getProductsListViewModelProvider() {
        return factoryAg;
    }
    public Provider2 getRestockViewModelProvider() {
        return factoryAh;
    }
    public Provider2 getSettingsViewModelProvider() {
        return factoryAi;
    }
    public Provider2 getShopViewModelProvider() {
        return factoryAj;
    }
    public Provider2 getStartFragmentViewModelProvider() {
        return factoryAk;
    }
    public Provider2 getStoreLocatorViewModelProvider() {
        return factoryAl;
    }
    public Provider2 getStorePasswordViewModelProvider() {
        return factoryAm;
    }
    public Provider2 getStoryViewModelProvider() {
        return factoryAn;
    }
    public Provider2 getSubscriptionManagementViewModelProvider() {
        return factoryAo;
    }
    public Provider2 getTabBarViewModelProvider() {
        return factoryAp;
    }
    public Provider2 getVariationSelectorViewModelProvider() {
        return factoryAq;
    }
    public Provider2 getWishlistViewModelProvider() {
        return factoryAr;
    }
    /** FilterViewModel's helper (index 18), under SwitchingProvider's name. */
    public Provider2 getSevenProvider() {
        return factoryS;
    }
    public static ProductBookmarks provideProductBookmarks(FactoryModule factoryModule) {
        // Delegates to createProductBookmarks; each provide and create pair builds identical
        // objects, new on each call.
        return createProductBookmarks(factoryModule);
    }
    public static MultipassLoginRepository provideMultipassLoginRepository(FactoryModule factoryModule) {
        // Delegates to createMultipassLoginRepository, so each call gets its own VennApiClient.
        return createMultipassLoginRepository(factoryModule);
    }

    /**
     * The view models Hilt's view-model factory creates, by class (the 40 names of the activity
     * component's key set), each from its supplier above.
     */
    @Override
    public java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
        // The LinkedHashMap keeps insertion order. A repeated class name would silently replace
        // the earlier supplier, so each name must appear only once; the 40 names below are
        // distinct.
        java.util.Map<String, javax.inject.Provider<androidx.lifecycle.ViewModel>> byName = new java.util.LinkedHashMap<>();
        byName.put("com.dorravex.android.ui.account.addresses.multipleAddressScreen.AccountAddressV2ViewModel", createSoBridge);
        byName.put("com.dorravex.android.ui.account.accountdetails.presentation.AccountDetailsViewModel", factoryC);
        byName.put("com.dorravex.android.ui.account.account.presentation.AccountScreenViewModel", factoryE);
        byName.put("com.dorravex.android.ui.account.addresses.multipleAddressScreen.addedoreditaddress.AddOrEditAddressViewModel", factoryF);
        byName.put("com.dorravex.ui.basket.BasketViewModel", factoryH);
        byName.put("com.dorravex.android.ui.dorsator.DorsaTorViewModel", factoryI);
        byName.put("com.dorravex.android.feature.blogs.blogList.BlogListViewModel", factoryJ);
        byName.put("com.dorravex.android.feature.blogs.blogPost.BlogPostViewModel", factoryK);
        byName.put("com.dorravex.android.feature.blogs.blogsWithCategories.BlogWithCategoriesViewModel", factoryL);
        byName.put("com.dorravex.presentation.brands.BrandsViewModel", factoryM);
        byName.put("com.dorravex.android.ui.CalendarViewModel", factoryN);
        byName.put("com.dorravex.presentation.discover.CategoryViewModel", factoryO);
        byName.put("com.dorravex.android.ui.pdp.bundles.ChooseProductBundleViewModel", factoryP);
        byName.put("com.dorravex.presentation.currency.CurrencyViewModel", factoryQ);
        byName.put("com.dorravex.ui.handler.FileHandlerViewModel", factoryR);
        byName.put("com.dorravex.android.ui.filters.presentation.FilterViewModel", factoryT);
        byName.put("com.dorravex.android.ui.login.forgotPassword.ForgotPasswordViewModel", factoryU);
        byName.put("com.dorravex.android.ui.home.HomeViewModel", factoryV);
        byName.put("com.dorravex.android.ui.login.LoginEmailViewModel", factoryW);
        byName.put("com.dorravex.android.ui.login.LoginViewModel", factoryX);
        byName.put("com.dorravex.android.ui.loyalty.LoyaltyViewModel", factoryY);
        byName.put("com.dorravex.android.ui.markets.MarketsConfigViewModel", factoryZ);
        byName.put("com.dorravex.android.ui.pdp.ModularProductViewModel", factoryAa);
        byName.put("com.dorravex.android.ui.occasions.OccasionsViewModel", factoryAb);
        byName.put("com.dorravex.orders.OrdersViewModel", factoryAc);
        byName.put("com.dorravex.android.ui.login.otp.OtpViewModel", factoryAd);
        byName.put("com.dorravex.android.ui.previewApp.PreviewAppViewModel", factoryAe);
        byName.put("com.dorravex.presentation.orders.products.DorneNiaViewModel", factoryAf);
        byName.put("com.dorravex.presentation.plp.ProductsListViewModel", factoryAg);
        byName.put("com.dorravex.android.feature.restock.RestockViewModel", factoryAh);
        byName.put("com.dorravex.presentation.settings.SettingsViewModel", factoryAi);
        byName.put("com.dorravex.ui.discover.ShopViewModel", factoryAj);
        byName.put("com.dorravex.android.ui.startscreen.presentation.StartFragmentViewModel", factoryAk);
        byName.put("com.dorravex.android.ui.account.storelocator.StoreLocatorViewModel", factoryAl);
        byName.put("com.dorravex.android.ui.storepassword.StorePasswordViewModel", factoryAm);
        byName.put("com.dorravex.android.ui.pdp.story.StoryViewModel", factoryAn);
        byName.put("com.dorravex.android.ui.product.SubscriptionManagementViewModel", factoryAo);
        byName.put("com.dorravex.android.ui.TabBarViewModel", factoryAp);
        byName.put("com.dorravex.android.feature.variationSelector.VariationSelectorViewModel", factoryAq);
        byName.put("com.dorravex.ui.wishlist.WishlistViewModel", factoryAr);
        // LazyClassKeyMap.of gives a map that is looked up by Class and matches each class by its
        // name. A string that differs from the view model's actual fully qualified name is
        // therefore never found.
        return dagger.internal.LazyClassKeyMap.of(byName);
    }

    /** No view model here is created with assisted arguments. */
    @Override
    public java.util.Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return java.util.Collections.emptyMap();
    }
}
