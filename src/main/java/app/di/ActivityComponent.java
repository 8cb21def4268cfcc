package app.di;

import androidx.fragment.app.Fragment;

/**
 * Per-fragment component, made by the activity's component for each injected fragment. App-level
 * bindings come from appComponent (also named singletonComponent, as the injectors read it), and
 * activity-level ones, such as the router and the typefaces, from the activity's component
 * (activityComponentImpl, also read as activityComponent, activityImpl and activityScope).
 */
public class ActivityComponent implements dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.internal.GeneratedComponent, app.navigation.BackClickListener, app.core.ProductCellHost,
        app.category2.ComponentFragment, app.outfit.StateHolderMarker, app.login.ComponentOwner,
        app.login.ComponentEntryPoint, app.login.EmailLoginEntryPoint, app.startscreen.StartFragmentInjector,
        app.blogcategories.BlogCategoriesFragmentInjector, app.ui4.CalendarFragmentEntryPoint,
        app.basket4.BasketFragmentInjector, app.fragments.OrdersFragmentInjector, app.orders.ui.OrderFragmentInjector,
        app.dorsator.DorsaTorFragment_GeneratedInjector, app.dorsator.WishlistHostFragment_GeneratedInjector,
        app.brands2.BrandsFragment_GeneratedInjector, app.brands2.BrandTabsFragment_GeneratedInjector,
        app.loyalty.FragmentEntryPoint, app.base.DialogFragmentEntryPoint, app.ui.listeners2.ChangeListener,
        app.ui2.BaseHiltFragment_GeneratedInjector, app.storefront.web.BlogPostFragmentInjector,
        app.pdp.ProductDetailFragment_GeneratedInjector, app.pdp.ProductPageFragment_GeneratedInjector, app.filter2.FilterDialogFragmentInjector, app.story.StoryFragmentInjector, app.category.CategoryFragmentInjector,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, app.registry.ComponentHolder {
    public final AppComponent appComponent;
    public final AppComponent singletonComponent;
    public final ActivityComponentImpl activityComponentImpl;
    public final ActivityComponentImpl activityComponent;
    public final ActivityComponentImpl activityImpl;
    public final ActivityComponentImpl activityScope;
    public final Fragment fragment;
    /** A new ProductStateMapper on every get (binding 6, as the view-model components build it). */
    public final app.functional.Provider2 productStateMapperProvider;

    public ActivityComponent(AppComponent appComponent, ActivityComponentImpl activityComponentImpl, Fragment fragment) {
        this.appComponent = appComponent;
        this.singletonComponent = appComponent;
        this.activityComponentImpl = activityComponentImpl;
        this.activityComponent = activityComponentImpl;
        this.activityImpl = activityComponentImpl;
        this.activityScope = activityComponentImpl;
        this.fragment = fragment;
        this.productStateMapperProvider = new SwitchingProvider<Object>(appComponent, this, 6, 1);
    }

    /** The product cells' actions of the fragment's screens: open, add to basket, remove, favourite. */
    public final app.product.cell3.ProductListener createListener() {
        return new app.productlist.BasketProductActions(activityComponentImpl.getRouter(),
                (app.basket.ScreenRenderer) appComponent.screenRendererProvider.get(),
                (app.filter.paging.ProductRepository) appComponent.nineteenthProvider.get(),
                new app.navigation.AddToBasketFeedback((app.navigation.NavigationController) activityComponentImpl.viewModelFactoryProvider.get()),
                ((bookmarks.BookmarkRepository) appComponent.thirtiethProvider.get()).getRepository());
    }

    /** The product cell builder of the fragment's screens. */
    public final app.product.cell3.ProductCellFactory createProductCardProvider() {
        return new app.product.cell3.ProductCellFactory((app.product2.VennConfig) appComponent.configSourceProvider.get(),
                (app.ui4.FontTypefaces) activityComponentImpl.provideTypefaces(), (analytics.ProductFeed) appComponent.productFeedProvider.get());
    }

    /** The activity that this fragment component's activity component was built for. */
    public android.app.Activity activityHolder() {
        return activityComponentImpl.activity;
    }

    /** Hilt's view-model factory of the fragment: the one of its activity. */
    @Override
    public dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityComponentImpl.getHiltInternalFactoryFactory();
    }
}
