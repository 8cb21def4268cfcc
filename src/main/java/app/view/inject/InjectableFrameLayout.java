/*
 * Gives a family of custom views their dependencies through Hilt while they are being constructed.
 * Each subclass passes an integer viewType, which the constructor stores before calling
 * injectIfNeeded. That method gets the view component from provideValue, which goes through
 * getComponentManager and createComponentManager to a lazily built ViewComponentManager. It then
 * switches on viewType, casts this to the matching concrete view class, and fills that class's
 * public fields from providers on the component's appComponent and activityModule. The injected
 * flag makes the pass run once per instance unless that public flag is reset.
 */
package app.view.inject;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import account.AddressComponent;
import account.PhoneNumberComponent;
import addresses.BillingShippingAddressComponent;
import app.analytics.AnalyticsPlugins;
import basket.BasketItem2Component;
import basket.BasketItemComponent;
import app.basket4.BasketItemView;
import app.basket4.BasketItemView2;
import app.basket4.BasketStateHolder;
import basket.ProductVariationButtonComponent;
import domain.BookmarkRepository;
import bookmarks.BookmarkWithVariationComponent;
import border.DashedBorderFactory;
import brands.BrandHeaderComponent;
import brands.BrandLineComponent;
import category.cache.CategoryRepository;
import app.product.cell3.ProductCellFactory;
import app.ui.components.ModuleFactory;
import app.product2.ButtonLinker;
import app.product2.DispatcherProvider;
import app.product2.LocaleSharedPreferences;
import app.product2.VennConfig;
import app.product2.VennSharedPreferences;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.di.ActivityComponent2;
import app.di.ActivityComponentImpl;
import app.di.AppComponent;
import app.category2.BaseMarker;
import discover.CategoryGridCellComponent;
import discover.CategoryRowComponent;
import app.category2.SubCategoryGridView;
import analytics.ProductFeed;
import instagram.InstagramFeedComponent;
import module.VCategoryRowComponent;
import module.VariantSelectorComponent;
import app.category.worker.VariantSelectorView;
import app.navigation.AddToBasketFeedback;
import app.navigation.NavigationController;
import app.navigation.ProductColorResolver;
import outfit.OutfitPickerComponent;
import app.outfit.OutfitPickerView;
import outfit.ProductCardComponent;
import app.outfit.ProductCardView;
import app.filter.paging.ProductPagesRepository;
import app.plp.ProductStateMapper;
import pricing.CurrencyHandler;
import productcell.BookmarkViewComponent;
import productcell.ProductCellTagComponent;
import ui.product.cell.ProductCellTagView;
import app.products.list.ProductListManager;
import provider.ValueProvider;
import app.basket.ScreenRenderer;
import app.theme.placeholder.ResourceProvider;
import app.repository.RestockNotificationsRepository;
import scroller.FastScrollerComponent;
import app.brands.list.FastScrollerView2;
import app.ui4.FontTypefaces;
import widget.CategoryCellComponent;
import widget.ClickableRowComponent;
import app.sidebar.ClickableRowView;
import widget.ColoredSquareComponent;
import widget.ExpandableRowComponent;
import app.sidebar.ExpandableRowView;
import widget.ProfileSocialComponent;
import widget.RowsColumnsComponent;
import widget.SearchToolbarComponent;
import app.sidebar.SideBarButton;
import widget.SideBarComponent;
import com.dorravex.android.modules.facebook.VennFacebookLoginButton;
import com.dorravex.android.ui.account.AddressView;
import com.dorravex.android.ui.account.PhoneNumberView;
import com.dorravex.android.ui.account.addresses.singleAddressScreen.BillingShippingAddressView;
import com.dorravex.android.ui.bookmarks.BookmarkWithVariationView;
import com.dorravex.android.ui.brands.BrandHeaderItemView;
import com.dorravex.android.ui.brands.BrandLineItemView;
import com.dorravex.android.ui.common.widget.CategoryCellView;
import com.dorravex.android.ui.common.widget.ColoredSquareGridView;
import com.dorravex.android.ui.common.widget.ProfileSocialMediaRowView;
import com.dorravex.android.ui.common.widget.RowsColumnsButtonView;
import com.dorravex.android.ui.common.widget.SearchToolbarButtonView;
import com.dorravex.android.ui.discover.CategoryGridCellView;
import com.dorravex.android.ui.discover.CategoryRowView;
import com.dorravex.android.ui.instagrampost.InstagramDottedImageView;
import com.dorravex.android.ui.module.widget.VCategoryRow;
import com.dorravex.model.shared.ImagePreferenceContext;
import com.dorravex.ui.basket.ProductVariationButton;
import com.dorravex.ui.basket.QuantityPickerView;
import com.dorravex.ui.product.card.legacy.BookmarkView;

/**
 * Implements ValueProvider so that provideValue hands out the Hilt view component. All four
 * methods are final, so subclasses cannot change the lookup. A subclass takes part only by
 * declaring the fields that its viewType case assigns and by passing the right viewType.
 */
public abstract class InjectableFrameLayout extends FrameLayout implements ValueProvider {
    /**
     * Created on first use by getComponentManager and reused afterwards; it stays null until then.
     * It is public, so replacing it from outside changes which component later provideValue calls
     * return.
     */
    public ViewComponentManager componentManager;
    /**
     * True once injectIfNeeded has begun a pass. It is set before any dependency is fetched, so if
     * a lookup or cast throws partway, the flag stays true and a later call does not retry.
     * Because it is public, resetting it to false lets the next injectIfNeeded call assign every
     * field again.
     */
    public boolean injected;
    // Selects the concrete subclass whose dependencies are injected.
    public final int viewType;

    /**
     * This constructor fixes viewType at 27. A subclass that chains here is therefore injected by
     * case 27 and must be a FastScrollerView2, or the cast in that case throws ClassCastException
     * during construction.
     */
    public InjectableFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.viewType = 27;
        // Injection runs inside the base constructor, after super() returns but before any
        // subclass field initializer or constructor body runs. A subclass field with its own
        // initializer, even one set to null, is written after this call and replaces the injected
        // value. The subclass constructor body can already read the injected fields.
        injectIfNeeded();
    }

    /**
     * For subclasses that choose their own viewType, which selects the injectIfNeeded case: 1
     * injects an AddressView and 28 a BookmarkView. Any value outside 0 to 28 falls to the default
     * case and injects a ProductCellTagView.
     */
    public InjectableFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int viewType) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // viewType is final and assigned here, before injectIfNeeded runs. The switch there
        // therefore reads the caller's value and not the default 0 that an unassigned int field
        // would show.
        this.viewType = viewType;
        injectIfNeeded();
    }

    /**
     * Returns the one manager for this view and creates it on the first call. Every case, default
     * included, runs the same null check and creation, so viewType does not affect the result. For
     * viewType 5, the first call finds componentManager null, stores a new manager and returns it.
     * Each later call returns that same object.
     */
    public final ViewComponentManager getComponentManager() {
        switch (viewType) {
            case 0:
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
                return componentManager;
            case 1:
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
                return componentManager;
            case 2:
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
                return componentManager;
            case 3:
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
                return componentManager;
            case 4:
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
                return componentManager;
            case 5:
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
                return componentManager;
            case 6:
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
                return componentManager;
            case 7:
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
                return componentManager;
            case 8:
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
                return componentManager;
            case 9:
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
                return componentManager;
            case 10:
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
                return componentManager;
            case 11:
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
                return componentManager;
            case 12:
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
                return componentManager;
            case 13:
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
                return componentManager;
            case 14:
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
                return componentManager;
            case 15:
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
                return componentManager;
            case 16:
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
                return componentManager;
            case 17:
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
                return componentManager;
            case 18:
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
                return componentManager;
            case 19:
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
                return componentManager;
            case 20:
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
                return componentManager;
            case 21:
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
                return componentManager;
            case 22:
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
                return componentManager;
            case 23:
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
                return componentManager;
            case 24:
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
                return componentManager;
            case 25:
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
                return componentManager;
            case 26:
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
                return componentManager;
            case 27:
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
                return componentManager;
            case 28:
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
                return componentManager;
            // Values outside 0 to 28 take this branch, and it behaves exactly like the numbered
            // ones.
            default:
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
                return componentManager;
        }
    }

    /**
     * Builds a new manager on each call and does not store it; only getComponentManager caches the
     * result. Calling this directly gives a manager that provideValue never uses.
     */
    public final ViewComponentManager createComponentManager() {
        switch (viewType) {
            case 0:
                // The false argument is Hilt's hasFragmentBindings flag. The manager resolves its
                // parent component through the view's context as an activity, not a fragment, so
                // these views need a context that leads to a Hilt-enabled activity. Every case,
                // default included, passes the same arguments.
                return new ViewComponentManager(this, false);
            case 1:
                return new ViewComponentManager(this, false);
            case 2:
                return new ViewComponentManager(this, false);
            case 3:
                return new ViewComponentManager(this, false);
            case 4:
                return new ViewComponentManager(this, false);
            case 5:
                return new ViewComponentManager(this, false);
            case 6:
                return new ViewComponentManager(this, false);
            case 7:
                return new ViewComponentManager(this, false);
            case 8:
                return new ViewComponentManager(this, false);
            case 9:
                return new ViewComponentManager(this, false);
            case 10:
                return new ViewComponentManager(this, false);
            case 11:
                return new ViewComponentManager(this, false);
            case 12:
                return new ViewComponentManager(this, false);
            case 13:
                return new ViewComponentManager(this, false);
            case 14:
                return new ViewComponentManager(this, false);
            case 15:
                return new ViewComponentManager(this, false);
            case 16:
                return new ViewComponentManager(this, false);
            case 17:
                return new ViewComponentManager(this, false);
            case 18:
                return new ViewComponentManager(this, false);
            case 19:
                return new ViewComponentManager(this, false);
            case 20:
                return new ViewComponentManager(this, false);
            case 21:
                return new ViewComponentManager(this, false);
            case 22:
                return new ViewComponentManager(this, false);
            case 23:
                return new ViewComponentManager(this, false);
            case 24:
                return new ViewComponentManager(this, false);
            case 25:
                return new ViewComponentManager(this, false);
            case 26:
                return new ViewComponentManager(this, false);
            case 27:
                return new ViewComponentManager(this, false);
            case 28:
                return new ViewComponentManager(this, false);
            default:
                return new ViewComponentManager(this, false);
        }
    }

    /**
     * Returns the Hilt-generated view component, which the manager builds on the first request and
     * then keeps. injectIfNeeded casts this result both to its case's component interface and to
     * ActivityComponent2, so the object must implement both.
     */
    @Override
    public final Object provideValue() {
        switch (viewType) {
            case 0:
                // Goes through getComponentManager rather than the field, so the manager exists
                // even when the constructor triggers injection before anything else has touched
                // the view.
                return getComponentManager().generatedComponent();
            case 1:
                return getComponentManager().generatedComponent();
            case 2:
                return getComponentManager().generatedComponent();
            case 3:
                return getComponentManager().generatedComponent();
            case 4:
                return getComponentManager().generatedComponent();
            case 5:
                return getComponentManager().generatedComponent();
            case 6:
                return getComponentManager().generatedComponent();
            case 7:
                return getComponentManager().generatedComponent();
            case 8:
                return getComponentManager().generatedComponent();
            case 9:
                return getComponentManager().generatedComponent();
            case 10:
                return getComponentManager().generatedComponent();
            case 11:
                return getComponentManager().generatedComponent();
            case 12:
                return getComponentManager().generatedComponent();
            case 13:
                return getComponentManager().generatedComponent();
            case 14:
                return getComponentManager().generatedComponent();
            case 15:
                return getComponentManager().generatedComponent();
            case 16:
                return getComponentManager().generatedComponent();
            case 17:
                return getComponentManager().generatedComponent();
            case 18:
                return getComponentManager().generatedComponent();
            case 19:
                return getComponentManager().generatedComponent();
            case 20:
                return getComponentManager().generatedComponent();
            case 21:
                return getComponentManager().generatedComponent();
            case 22:
                return getComponentManager().generatedComponent();
            case 23:
                return getComponentManager().generatedComponent();
            case 24:
                return getComponentManager().generatedComponent();
            case 25:
                return getComponentManager().generatedComponent();
            case 26:
                return getComponentManager().generatedComponent();
            case 27:
                return getComponentManager().generatedComponent();
            case 28:
                return getComponentManager().generatedComponent();
            default:
                return getComponentManager().generatedComponent();
        }
    }

    /**
     * Fills this view's fields once, choosing the target class by viewType. Each case follows the
     * same order: return if already injected, mark injected, get the component via provideValue,
     * cast this to the concrete view, and read appComponent and activityModule from the component
     * as ActivityComponent2. It then assigns each field from a provider get() or a factory call.
     * If viewType does not match the runtime class, the cast of this throws ClassCastException.
     */
    public final void injectIfNeeded() {
        switch (viewType) {
            case 0: {
                // Makes repeat calls do nothing. The constructors call this once, and any later
                // call returns here without reassigning fields.
                if (injected) {
                    return;
                }
                // Marking before the lookups means only the first call does any work, even when
                // that call ends in an exception.
                injected = true;
                // Case 0 receives its component as SentinelProvider and reaches the app component
                // through ActivityComponent2. Its only field, loginPlugins, is filled from
                // twentiethProvider cast to AnalyticsPlugins.
                SentinelProvider sentinelProvider = (SentinelProvider) provideValue();
                ((VennFacebookLoginButton) this).loginPlugins = (AnalyticsPlugins) ((ActivityComponent2) sentinelProvider).appComponent.twentiethProvider.get();
                return;
            }
            case 1: {
                if (injected) {
                    return;
                }
                injected = true;
                // The component interface named here only fixes a type the result must implement.
                // The values themselves all come from the shared appComponent.
                AddressComponent addressComponent = (AddressComponent) provideValue();
                // This cast is what ties viewType 1 to AddressView; the fields assigned below must
                // exist and be accessible on that class.
                AddressView view = (AddressView) this;
                AppComponent appComponent = ((ActivityComponent2) addressComponent).appComponent;
                // configSourceProvider supplies VennConfig to nearly every case; only cases 0, 17,
                // 20 and default leave it out.
                view.vennConfig = (VennConfig) appComponent.configSourceProvider.get();
                // getSessionProvider fills vennSharedPreferences here and in cases 2 and 3, the
                // only cases that set this field.
                view.vennSharedPreferences = (VennSharedPreferences) appComponent.getSessionProvider.get();
                return;
            }
            case 2: {
                if (injected) {
                    return;
                }
                injected = true;
                PhoneNumberComponent phoneNumberComponent = (PhoneNumberComponent) provideValue();
                PhoneNumberView view = (PhoneNumberView) this;
                AppComponent appComponent = ((ActivityComponent2) phoneNumberComponent).appComponent;
                view.vennConfig = (VennConfig) appComponent.configSourceProvider.get();
                view.vennSharedPreferences = (VennSharedPreferences) appComponent.getSessionProvider.get();
                // Only case 2 reads localePrefsProvider.
                view.localeSharedPreferences = (LocaleSharedPreferences) appComponent.localePrefsProvider.get();
                return;
            }
            case 3: {
                if (injected) {
                    return;
                }
                injected = true;
                BillingShippingAddressComponent billingShippingAddressComponent = (BillingShippingAddressComponent) provideValue();
                BillingShippingAddressView view = (BillingShippingAddressView) this;
                AppComponent appComponent = ((ActivityComponent2) billingShippingAddressComponent).appComponent;
                view.vennConfig = (VennConfig) appComponent.configSourceProvider.get();
                view.vennSharedPreferences = (VennSharedPreferences) appComponent.getSessionProvider.get();
                // Cases 3, 4, 5, 6, 7 and 19 take typefaces from appComponent.thirtyNinthProvider.
                // Cases 23 to 26 and default use activityModule.provideTypefaces. Whether the two
                // groups share an instance depends on how those sources are scoped.
                view.typefaces = (FontTypefaces) appComponent.thirtyNinthProvider.get();
                return;
            }
            case 4: {
                if (injected) {
                    return;
                }
                injected = true;
                BookmarkWithVariationComponent bookmarkWithVariationComponent = (BookmarkWithVariationComponent) provideValue();
                BookmarkWithVariationView view = (BookmarkWithVariationView) this;
                // Case 4 uses both halves of the component: appComponent for app-wide providers,
                // and activityModule for the router and the NavigationController.
                ActivityComponent2 activityComponent2 = (ActivityComponent2) bookmarkWithVariationComponent;
                AppComponent appComponent = activityComponent2.appComponent;
                view.vennConfig = (VennConfig) appComponent.configSourceProvider.get();
                ActivityComponentImpl activityComponentImpl = activityComponent2.activityModule;
                // The router comes from createRouter here, as in cases 6, 7, 13, 15, 16, 18 and
                // 19. Cases 21, 23 and 24 call getRouter instead.
                view.router = activityComponentImpl.createRouter();
                view.bookmarkRepository = (BookmarkRepository) appComponent.thirtiethProvider.get();
                // The value from screenRendererProvider is cast to app.basket7.BasketRepository
                // here and in case 24, but to ScreenRenderer in case 23. The provided object must
                // therefore be an instance of each type a case casts it to.
                view.basketRepository = (app.basket7.BasketRepository) appComponent.screenRendererProvider.get();
                view.restockNotificationsRepository = (app.repository.RestockNotificationsRepository) appComponent.sixtyFirstProvider.get();
                // createPriceFormatter is a static method on AppComponent that takes the
                // component. It is called once per view here and in cases 21, 23 and 24.
                view.localFormat = AppComponent.createPriceFormatter(appComponent);
                // The feedback helper wraps the NavigationController from
                // activityModule.viewModelFactoryProvider and is built new for each view.
                view.addToBasketViewUtil = new AddToBasketFeedback((NavigationController) activityComponentImpl.viewModelFactoryProvider.get());
                // createCurrencySelectedService is called once per view, not taken from a provider.
                view.currencySelectedService = appComponent.createCurrencySelectedService();
                // fortySixthProvider supplies ImagePreferenceContext to cases 4, 21, 22, 23 and
                // 24.
                view.imagePreferenceContext = (ImagePreferenceContext) appComponent.fortySixthProvider.get();
                view.typefaces = (FontTypefaces) appComponent.thirtyNinthProvider.get();
                // thirtySeventhProvider supplies CurrencyHandler to cases 4, 21, 23 and 24.
                view.currencyHandler = (CurrencyHandler) appComponent.thirtySeventhProvider.get();
                return;
            }
            case 5: {
                if (injected) {
                    return;
                }
                injected = true;
                BrandHeaderComponent brandHeaderComponent = (BrandHeaderComponent) provideValue();
                // Case 5 needs nothing from activityModule, so it reads only appComponent.
                BrandHeaderItemView view = (BrandHeaderItemView) this;
                AppComponent appComponent = ((ActivityComponent2) brandHeaderComponent).appComponent;
                view.vennConfig = (VennConfig) appComponent.configSourceProvider.get();
                view.typefaces = (FontTypefaces) appComponent.thirtyNinthProvider.get();
                return;
            }
            case 6: {
                if (injected) {
                    return;
                }
                injected = true;
                BrandLineComponent brandLineComponent = (BrandLineComponent) provideValue();
                BrandLineItemView view = (BrandLineItemView) this;
                ActivityComponent2 activityComponent2 = (ActivityComponent2) brandLineComponent;
                view.router = activityComponent2.activityModule.createRouter();
                AppComponent appComponent = activityComponent2.appComponent;
                view.vennConfig = (VennConfig) appComponent.configSourceProvider.get();
                view.typefaces = (FontTypefaces) appComponent.thirtyNinthProvider.get();
                return;
            }
            case 7: {
                if (injected) {
                    return;
                }
                injected = true;
                CategoryCellComponent categoryCellComponent = (CategoryCellComponent) provideValue();
                // Case 7 stores typefaces in a field named fontTypefaces rather than typefaces, so
                // a rename on CategoryCellView has to be matched here.
                CategoryCellView view = (CategoryCellView) this;
                ActivityComponent2 activityComponent2 = (ActivityComponent2) categoryCellComponent;
                view.router = activityComponent2.activityModule.createRouter();
                AppComponent appComponent = activityComponent2.appComponent;
                view.fontTypefaces = (FontTypefaces) appComponent.thirtyNinthProvider.get();
                view.vennConfig = (VennConfig) appComponent.configSourceProvider.get();
                return;
            }
            case 8: {
                if (injected) {
                    return;
                }
                injected = true;
                // Cases 8, 9, 10, 14 and 27 each set only vennConfig in a single expression. The
                // component interface cast there serves only as a type check.
                ClickableRowComponent clickableRowComponent = (ClickableRowComponent) provideValue();
                ((ClickableRowView) this).vennConfig = (VennConfig) ((ActivityComponent2) clickableRowComponent).appComponent.configSourceProvider.get();
                return;
            }
            case 9: {
                if (injected) {
                    return;
                }
                injected = true;
                ColoredSquareComponent coloredSquareComponent = (ColoredSquareComponent) provideValue();
                ((ColoredSquareGridView) this).vennConfig = (VennConfig) ((ActivityComponent2) coloredSquareComponent).appComponent.configSourceProvider.get();
                return;
            }
            case 10: {
                if (injected) {
                    return;
                }
                injected = true;
                ExpandableRowComponent expandableRowComponent = (ExpandableRowComponent) provideValue();
                ((ExpandableRowView) this).vennConfig = (VennConfig) ((ActivityComponent2) expandableRowComponent).appComponent.configSourceProvider.get();
                return;
            }
            case 11: {
                if (injected) {
                    return;
                }
                injected = true;
                ProfileSocialComponent profileSocialMediaRowComponent = (ProfileSocialComponent) provideValue();
                ProfileSocialMediaRowView view = (ProfileSocialMediaRowView) this;
                ActivityComponent2 activityComponent2 = (ActivityComponent2) profileSocialMediaRowComponent;
                view.vennConfig = (VennConfig) activityComponent2.appComponent.configSourceProvider.get();
                // ButtonLinker is read from activityModule.typefacesProvider here and in case 21,
                // so that provider's value must be castable to ButtonLinker.
                view.buttonLinker = (ButtonLinker) activityComponent2.activityModule.typefacesProvider.get();
                return;
            }
            case 12: {
                if (injected) {
                    return;
                }
                injected = true;
                RowsColumnsComponent rowsColumnsComponent = (RowsColumnsComponent) provideValue();
                RowsColumnsButtonView view = (RowsColumnsButtonView) this;
                AppComponent appComponent = ((ActivityComponent2) rowsColumnsComponent).appComponent;
                view.vennConfig = (VennConfig) appComponent.configSourceProvider.get();
                // This value is assigned without a cast, so the provider's declared type must
                // already fit the field; only case 12 reads productCellRowContextProvider.
                view.productCellRowContext = appComponent.productCellRowContextProvider.get();
                return;
            }
            case 13: {
                if (injected) {
                    return;
                }
                injected = true;
                SearchToolbarComponent searchToolbarComponent = (SearchToolbarComponent) provideValue();
                SearchToolbarButtonView view = (SearchToolbarButtonView) this;
                ActivityComponent2 activityComponent2 = (ActivityComponent2) searchToolbarComponent;
                view.vennConfig = (VennConfig) activityComponent2.appComponent.configSourceProvider.get();
                view.router = activityComponent2.activityModule.createRouter();
                return;
            }
            case 14: {
                if (injected) {
                    return;
                }
                injected = true;
                SideBarComponent sideBarComponent = (SideBarComponent) provideValue();
                ((SideBarButton) this).vennConfig = (VennConfig) ((ActivityComponent2) sideBarComponent).appComponent.configSourceProvider.get();
                return;
            }
            case 15: {
                if (injected) {
                    return;
                }
                injected = true;
                CategoryGridCellComponent categoryGridCellComponent = (CategoryGridCellComponent) provideValue();
                // Cases 15 and 16 differ only in the view class they cast to. Both get vennConfig
                // and a router from createRouter.
                CategoryGridCellView view = (CategoryGridCellView) this;
                ActivityComponent2 activityComponent2 = (ActivityComponent2) categoryGridCellComponent;
                view.vennConfig = (VennConfig) activityComponent2.appComponent.configSourceProvider.get();
                view.router = activityComponent2.activityModule.createRouter();
                return;
            }
            case 16: {
                if (injected) {
                    return;
                }
                injected = true;
                CategoryRowComponent categoryRowComponent = (CategoryRowComponent) provideValue();
                CategoryRowView view = (CategoryRowView) this;
                ActivityComponent2 activityComponent2 = (ActivityComponent2) categoryRowComponent;
                view.vennConfig = (VennConfig) activityComponent2.appComponent.configSourceProvider.get();
                view.router = activityComponent2.activityModule.createRouter();
                return;
            }
            case 17: {
                if (injected) {
                    return;
                }
                injected = true;
                // Case 17 assigns no fields, but it still marks the view injected, builds the
                // component and performs both casts. A wrong component type or view class fails
                // here.
                BaseMarker baseMarker = (BaseMarker) provideValue();
                SubCategoryGridView subCategoryGridView = (SubCategoryGridView) this;
                // Calling getClass on the component throws NullPointerException if provideValue
                // returned null.
                baseMarker.getClass();
                return;
            }
            case 18: {
                if (injected) {
                    return;
                }
                injected = true;
                InstagramFeedComponent prideVanComponent = (InstagramFeedComponent) provideValue();
                InstagramDottedImageView view = (InstagramDottedImageView) this;
                ActivityComponent2 activityComponent2 = (ActivityComponent2) prideVanComponent;
                AppComponent appComponent = activityComponent2.appComponent;
                view.vennConfig = (VennConfig) appComponent.configSourceProvider.get();
                // DashedBorderFactory is constructed directly, one per view, instead of coming
                // from a provider.
                view.dashedBorderFactory = new DashedBorderFactory();
                // ProductFeed comes from twentyFirstProvider and ProductPagesRepository from
                // eighteenthProvider. Case 19 reads the same two providers for its cell factory
                // and products service.
                view.productFeed = (ProductFeed) appComponent.twentyFirstProvider.get();
                view.router = activityComponent2.activityModule.createRouter();
                view.productPagesRepository = (ProductPagesRepository) appComponent.eighteenthProvider.get();
                // Only cases 18 and 19 read dispatcherProvider.
                view.dispatcherProvider = (DispatcherProvider) appComponent.dispatcherProvider.get();
                return;
            }
            case 19: {
                if (injected) {
                    return;
                }
                injected = true;
                VCategoryRowComponent vCategoryRowComponent = (VCategoryRowComponent) provideValue();
                VCategoryRow row = (VCategoryRow) this;
                ActivityComponent2 activityComponent2 = (ActivityComponent2) vCategoryRowComponent;
                AppComponent appComponent = activityComponent2.appComponent;
                row.vennConfig = (VennConfig) appComponent.configSourceProvider.get();
                // The row stores ProductPagesRepository and CategoryRepository under the field
                // names productsService and categoriesService.
                row.productsService = (ProductPagesRepository) appComponent.eighteenthProvider.get();
                row.categoriesService = (CategoryRepository) appComponent.thirtyFourthProvider.get();
                row.typefaces = (FontTypefaces) appComponent.thirtyNinthProvider.get();
                ActivityComponentImpl activityComponentImpl = activityComponent2.activityModule;
                row.router = activityComponentImpl.createRouter();
                // createBasketProductActions is called on the component itself, not on
                // activityModule, unlike the router and bookmarks service in this case.
                row.listener = activityComponent2.createBasketProductActions();
                // viewModelProvider also sits on ActivityComponent2, not on appComponent, and its
                // value is cast to ProductStateMapper.
                row.productStateMapper = (ProductStateMapper) activityComponent2.viewModelProvider.get();
                // bookmarksService comes from activityModule.createCheckoutRepository, while cases
                // 4, 23, 24 and 28 take bookmark storage from appComponent.thirtiethProvider.
                row.bookmarksService = activityComponentImpl.createCheckoutRepository();
                // The list manager asks configSourceProvider, thirtiethProvider, viewModelProvider
                // and twentyFirstProvider again instead of reusing the values assigned to the row
                // above. Whether the row and its manager share those instances depends on how the
                // providers are scoped. createBasketProductActions is called again as well.
                row.productAdapterWrapper = new ProductListManager((VennConfig) appComponent.configSourceProvider.get(), (BookmarkRepository) appComponent.thirtiethProvider.get(), (ProductStateMapper) activityComponent2.viewModelProvider.get(), new ProductCellFactory((VennConfig) appComponent.configSourceProvider.get(), (app.ui4.FontTypefaces) activityComponentImpl.provideTypefaces(), (ProductFeed) appComponent.twentyFirstProvider.get()), activityComponent2.createBasketProductActions());
                // Assigned after productAdapterWrapper. No assignment in this case reads the row's
                // fields back, so their order does not change any value.
                row.dispatcherProvider = (DispatcherProvider) appComponent.dispatcherProvider.get();
                return;
            }
            case 20: {
                if (injected) {
                    return;
                }
                injected = true;
                VariantSelectorComponent variantSelectorComponent = (VariantSelectorComponent) provideValue();
                VariantSelectorView variantSelectorView = (VariantSelectorView) this;
                // As in case 17, no field is assigned. The casts and the getClass call only check
                // that the component is non-null and that this is a VariantSelectorView.
                variantSelectorComponent.getClass();
                return;
            }
            case 21: {
                if (injected) {
                    return;
                }
                injected = true;
                ProductCardComponent productCardComponent = (ProductCardComponent) provideValue();
                ProductCardView productCardView = (ProductCardView) this;
                ActivityComponent2 activityComponent2 = (ActivityComponent2) productCardComponent;
                AppComponent appComponent = activityComponent2.appComponent;
                productCardView.vennConfig = (VennConfig) appComponent.configSourceProvider.get();
                // ModuleFactory is created with new for each card view, not taken from a provider.
                productCardView.moduleFactory = new ModuleFactory();
                ActivityComponentImpl activityComponentImpl = activityComponent2.activityModule;
                productCardView.buttonLinker = (ButtonLinker) activityComponentImpl.typefacesProvider.get();
                productCardView.localFormat = AppComponent.createPriceFormatter(appComponent);
                // getRouter reads the router from activityModule, the same call cases 23 and 24
                // use.
                productCardView.router = activityComponentImpl.getRouter();
                productCardView.currencyHandler = (CurrencyHandler) appComponent.thirtySeventhProvider.get();
                productCardView.imagePreferenceContext = (ImagePreferenceContext) appComponent.fortySixthProvider.get();
                return;
            }
            case 22: {
                if (injected) {
                    return;
                }
                injected = true;
                // Case 22 fills config, product pages and image preference from appComponent and
                // reads nothing from activityModule.
                OutfitPickerComponent outfitPickerComponent = (OutfitPickerComponent) provideValue();
                OutfitPickerView outfitPickerView = (OutfitPickerView) this;
                AppComponent appComponent = ((ActivityComponent2) outfitPickerComponent).appComponent;
                outfitPickerView.vennConfig = (VennConfig) appComponent.configSourceProvider.get();
                outfitPickerView.productsService = (ProductPagesRepository) appComponent.eighteenthProvider.get();
                outfitPickerView.imagePreferenceContext = (ImagePreferenceContext) appComponent.fortySixthProvider.get();
                return;
            }
            case 23: {
                if (injected) {
                    return;
                }
                injected = true;
                BasketItemComponent basketItemComponent = (BasketItemComponent) provideValue();
                BasketItemView basketItemView = (BasketItemView) this;
                ActivityComponent2 activityComponent2 = (ActivityComponent2) basketItemComponent;
                ActivityComponentImpl activityComponentImpl = activityComponent2.activityModule;
                basketItemView.router = activityComponentImpl.getRouter();
                AppComponent appComponent = activityComponent2.appComponent;
                basketItemView.vennConfig = (VennConfig) appComponent.configSourceProvider.get();
                basketItemView.localFormat = AppComponent.createPriceFormatter(appComponent);
                basketItemView.typefaces = activityComponentImpl.provideTypefaces();
                // The value goes into a field named basketRepository but typed ScreenRenderer.
                // Case 24 casts the same provider's value to app.basket7.BasketRepository for its
                // view.
                basketItemView.basketRepository = (ScreenRenderer) appComponent.screenRendererProvider.get();
                basketItemView.bookmarkRepository = (BookmarkRepository) appComponent.thirtiethProvider.get();
                // The color resolver gets its own configSourceProvider.get() result rather than
                // the vennConfig just assigned. The two are the same object only if that provider
                // returns one instance.
                basketItemView.priceColorUtils = new ProductColorResolver((VennConfig) appComponent.configSourceProvider.get());
                basketItemView.currencyHandler = (CurrencyHandler) appComponent.thirtySeventhProvider.get();
                basketItemView.imagePreferenceContext = (ImagePreferenceContext) appComponent.fortySixthProvider.get();
                return;
            }
            case 24: {
                if (injected) {
                    return;
                }
                injected = true;
                BasketItem2Component basketItem2Component = (BasketItem2Component) provideValue();
                BasketItemView2 basketItemView2 = (BasketItemView2) this;
                // Case 24 follows case 23's order but also sets currencySelectedService, leaves
                // out the color resolver, and assigns the router near the end.
                ActivityComponent2 activityComponent2 = (ActivityComponent2) basketItem2Component;
                AppComponent appComponent = activityComponent2.appComponent;
                basketItemView2.vennConfig = (VennConfig) appComponent.configSourceProvider.get();
                basketItemView2.localFormat = AppComponent.createPriceFormatter(appComponent);
                ActivityComponentImpl activityComponentImpl = activityComponent2.activityModule;
                basketItemView2.typefaces = activityComponentImpl.provideTypefaces();
                basketItemView2.basketRepository = (app.basket7.BasketRepository) appComponent.screenRendererProvider.get();
                basketItemView2.bookmarkRepository = (BookmarkRepository) appComponent.thirtiethProvider.get();
                basketItemView2.currencySelectedService = appComponent.createCurrencySelectedService();
                basketItemView2.router = activityComponentImpl.getRouter();
                basketItemView2.imagePreferenceContext = (ImagePreferenceContext) appComponent.fortySixthProvider.get();
                basketItemView2.currencyHandler = (CurrencyHandler) appComponent.thirtySeventhProvider.get();
                return;
            }
            case 25: {
                if (injected) {
                    return;
                }
                injected = true;
                ProductVariationButtonComponent productVariationButtonComponent = (ProductVariationButtonComponent) provideValue();
                ProductVariationButton button = (ProductVariationButton) this;
                ActivityComponent2 activityComponent2 = (ActivityComponent2) productVariationButtonComponent;
                // Cases 25 and 26 set the same two fields, vennConfig and typefaces from
                // activityModule, on different view classes.
                button.vennConfig = (VennConfig) activityComponent2.appComponent.configSourceProvider.get();
                button.typefaces = activityComponent2.activityModule.provideTypefaces();
                return;
            }
            case 26: {
                if (injected) {
                    return;
                }
                injected = true;
                // Case 26's component is cast first to BasketStateHolder and then to
                // ActivityComponent2, so the view component must implement both.
                BasketStateHolder basketStateHolder = (BasketStateHolder) provideValue();
                QuantityPickerView view = (QuantityPickerView) this;
                ActivityComponent2 activityComponent2 = (ActivityComponent2) basketStateHolder;
                view.vennConfig = (VennConfig) activityComponent2.appComponent.configSourceProvider.get();
                view.typefaces = activityComponent2.activityModule.provideTypefaces();
                return;
            }
            case 27: {
                if (injected) {
                    return;
                }
                injected = true;
                // Case 27 is the one the three-argument constructor selects with its fixed value.
                FastScrollerComponent fastScrollerComponent = (FastScrollerComponent) provideValue();
                ((FastScrollerView2) this).vennConfig = (VennConfig) ((ActivityComponent2) fastScrollerComponent).appComponent.configSourceProvider.get();
                return;
            }
            case 28: {
                if (injected) {
                    return;
                }
                injected = true;
                BookmarkViewComponent bookmarkViewComponent = (BookmarkViewComponent) provideValue();
                BookmarkView view = (BookmarkView) this;
                AppComponent appComponent = ((ActivityComponent2) bookmarkViewComponent).appComponent;
                // Case 28 reads nothing from activityModule, and its bookmarkRepository comes from
                // thirtiethProvider as in cases 4, 23 and 24.
                view.bookmarkRepository = (BookmarkRepository) appComponent.thirtiethProvider.get();
                view.vennConfig = (VennConfig) appComponent.configSourceProvider.get();
                // fortyFifthProvider is read only here, for resourceProvider.
                view.resourceProvider = (ResourceProvider) appComponent.fortyFifthProvider.get();
                return;
            }
            default: {
                // Any viewType above 28 or below 0 lands here. A mistyped value is injected as a
                // ProductCellTagView and throws ClassCastException unless the view really is one.
                if (injected) {
                    return;
                }
                injected = true;
                // The default case sets only typefaces, from activityModule.provideTypefaces, and
                // leaves vennConfig unassigned.
                ProductCellTagComponent productCellTagComponent = (ProductCellTagComponent) provideValue();
                ((ProductCellTagView) this).typefaces = ((ActivityComponent2) productCellTagComponent).activityModule.provideTypefaces();
                return;
            }
        }
    }
}
