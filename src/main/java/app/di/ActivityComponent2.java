/*
 * Acts as an activity-level injector that implements a long list of screen, view and marker
 * injector interfaces. It holds the application component and the activity module it was built
 * with. The constructor sets two provider fields once. createBasketProductActions assembles basket
 * actions from two sources: the basket, product and bookmark bindings come from the application
 * component's providers, and the router and navigation controller come from the activity module.
 * Each call returns a new actions object; whether the objects it receives are shared is decided by
 * the providers they come from.
 */
package app.di;

import app.auth.AuthInjector;
import app.basket.BasketManager;
import app.productlist.BasketProductActions;
import bookmarks.BookmarkRepository;
import app.basket4.BasketListener;
import app.basket4.BasketStateHolder;
import app.cart.CartInjector;
import app.cart.CartSheetInjector;
import app.checkout.CheckoutInjector;
import app.checkout.CheckoutSummaryInjector;
import app.detail.DetailInjector;
import app.events.EventDetailInjector;
import app.events.EventListInjector;
import app.events.EventsInjector;
import app.filter.paging.ProductRepository;
import app.gallery.GalleryInjector;
import app.home.HomeInjector;
import app.home.HomeSectionInjector;
import app.functional.Provider2;
import app.navigation.AddToBasketFeedback;
import app.navigation.NavigationController;
import app.notifications.NotificationDetailInjector;
import app.notifications.NotificationDialogInjector;
import app.notifications.NotificationListInjector;
import app.notifications.NotificationSettingsInjector;
import app.notifications.NotificationsInjector;
import app.onboarding.OnboardingInjector;
import app.category2.BaseMarker;
import app.options.OptionsDialogInjector;
import app.options.OptionsInjector;
import app.orders.OrderDetailInjector;
import app.orders.OrdersInjector;
import app.pages.PageCardInjector;
import app.pages.PageDialogInjector;
import app.pages.PageFooterInjector;
import app.pages.PageGridInjector;
import app.pages.PageHeaderInjector;
import app.pages.PageInjector;
import app.pages.PageListInjector;
import app.pages.PagePanelInjector;
import app.pages.PageSheetInjector;
import app.pages.PageTabInjector;
import app.profile.ProfileInjector;
import app.search.SearchInjector;
import app.settings2.SettingsInjector;
import app.settings2.SettingsPageInjector;
import app.store.StoreInjector;
import app.ui4.SurfaceEntryPoint;
import app.view.inject.ViewInjector;
import app.registry.ComponentHolder;

public final class ActivityComponent2 implements ViewInjector,
        SurfaceEntryPoint,
        SettingsInjector, SettingsPageInjector, DetailInjector, GalleryInjector, HomeInjector,
        HomeSectionInjector, PageInjector,
        PageListInjector, PageHeaderInjector,
        PageFooterInjector, PageTabInjector, PageCardInjector,
        PageDialogInjector, PageSheetInjector, PagePanelInjector, PageGridInjector,
        OptionsInjector, OptionsDialogInjector,
        BaseMarker,
        SearchInjector,
        CheckoutInjector,
        CheckoutSummaryInjector,
        OrdersInjector,
        OrderDetailInjector,
        CartInjector,
        BasketListener,
        CartSheetInjector,
        BasketStateHolder,
        StoreInjector,
        ProfileInjector,
        AuthInjector, EventsInjector, EventDetailInjector, EventListInjector,
        NotificationsInjector, NotificationListInjector, NotificationDetailInjector, NotificationSettingsInjector,
        NotificationDialogInjector, OnboardingInjector,
        // the injected views' markers (InjectableFrameLayout, the form card, the sign-in button)
        account.AddressComponent, account.PhoneNumberComponent, addresses.BillingShippingAddressComponent,
        basket.BasketItemComponent, basket.BasketItem2Component, basket.ProductVariationButtonComponent,
        bookmarks.BookmarkWithVariationComponent, brands.BrandHeaderComponent, brands.BrandLineComponent,
        discover.CategoryGridCellComponent, discover.CategoryRowComponent, instagram.InstagramFeedComponent,
        module.VCategoryRowComponent, module.VariantSelectorComponent, outfit.OutfitPickerComponent,
        outfit.ProductCardComponent, productcell.BookmarkViewComponent, productcell.ProductCellTagComponent,
        scroller.FastScrollerComponent, widget.CategoryCellComponent, widget.ClickableRowComponent,
        widget.ColoredSquareComponent, widget.ExpandableRowComponent, widget.ProfileSocialComponent,
        widget.RowsColumnsComponent, widget.SearchToolbarComponent, widget.SideBarComponent,
        app.sidebar.LrFragment, app.view.inject.SentinelProvider,
        ComponentHolder {
    // Built from IndexedProvider on index 1 of the application component and wrapped by
    // pv.SingleCheckProviders.provider in the constructor. It is a different object from
    // activityModule.viewModelFactoryProvider, which is the one createBasketProductActions reads
    // for its NavigationController.
    public Provider2 viewModelFactoryProvider;
    // The product rows' ProductStateMapper (InjectableFrameLayout's VCategoryRow): binding 6 of the
    // view-model table, a new mapper on every get().
    public Provider2 viewModelProvider;

    public final AppComponent appComponent;
    public final ActivityComponentImpl activityModule;

    public ActivityComponent2(AppComponent appComponent, ComponentFragment componentFragment, ActivityComponentImpl activityComponentImpl) {
        // Both module fields are assigned before this is handed to the SwitchingProvider below, so
        // the reference that provider keeps never points at a component whose modules are still
        // null.
        this.appComponent = appComponent;
        this.activityModule = activityComponentImpl;
        this.viewModelFactoryProvider = pv.SingleCheckProviders.provider(new IndexedProvider(appComponent, 1));
        this.viewModelProvider = new SwitchingProvider(appComponent, this, 6, 1);
    }

    // In AppComponent's switch, screenRendererProvider is index 92 (the basket repository),
    // nineteenthProvider is index 21 (the product repository over the product pages) and
    // thirtiethProvider is index 20. The result of index 20 is unwrapped with getRepository()
    // before it is passed on. Each cast is checked at run time, so a provider that returns another
    // type fails here with ClassCastException rather than when the component is built.
    public final BasketProductActions createBasketProductActions() {
        // The basket store, product repository and the bookmarks' wishlist come from app-level
        // providers, router and NavigationController from activityModule. AddToBasketFeedback is
        // created anew on every call, and argument order must match the BasketProductActions
        // constructor.
        return new BasketProductActions(this.activityModule.getRouter(), (app.basket.ScreenRenderer) this.appComponent.screenRendererProvider.get(), (ProductRepository) this.appComponent.nineteenthProvider.get(), new AddToBasketFeedback((NavigationController) this.activityModule.viewModelFactoryProvider.get()), ((BookmarkRepository) this.appComponent.thirtiethProvider.get()).getRepository());
    }

}
