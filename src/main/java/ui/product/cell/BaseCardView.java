/*
 * Fills the injected fields of card-based views from the Hilt activity component while the view is
 * constructed. provideValue lazily creates a ViewComponentManager and returns its generated
 * component. injectIfNeeded casts that component, reads the app and activity parts, and assigns
 * fields by viewType. The constructors must set viewType before calling injectIfNeeded, because
 * the switch depends on it.
 */
package ui.product.cell;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import analytics.ProductFeed;
import app.basket.ScreenRenderer;
import app.di.ActivityComponent2;
import app.di.ActivityComponentImpl;
import app.di.AppComponent;
import app.filter.paging.ProductPagesRepository;
import app.navigation.AddToBasketFeedback;
import app.navigation.ProductColorResolver;
import app.product2.CustomerApprovalService;
import app.product2.LocaleSettings;
import app.product2.VennConfig;
import app.product2.VennSharedPreferences;
import app.theme.placeholder.ResourceProvider;
import com.dorravex.model.shared.ImagePreferenceContext;
import com.dorravex.ui.product.card.legacy.ProductCellView;
import com.dorravex.ui.views.AccountToolbarButtonView;
import com.dorravex.ui.views.BasketToolbarButtonView;
import com.dorravex.ui.views.BookmarkToolbarButtonView;
import com.dorravex.ui.views.SettingToolbarButtonView;
import com.dorravex.ui.views.VennButton;
import com.dorravex.ui.views.searchbar.SearchBarView;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import app.navigation.NavigationController;
import pricing.CurrencyHandler;
import provider.ValueProvider;

/**
 * Base of the app's Hilt-injected card views, like InjectableFrameLayout for frame layouts. The
 * fields of the concrete view are filled from the activity's component while this constructor
 * runs, so a subclass's init code can already read them. viewType names the concrete view: 0 the
 * legacy product cell, 1 to 4 the account, basket, bookmark and settings toolbar buttons; the
 * two-argument constructor serves VennButton and SearchBarView, told apart by their class.
 */
public abstract class BaseCardView extends CardView implements ValueProvider {
    /** Created on first use by provideValue and kept for the life of this view. */
    public ViewComponentManager componentManager;
    /** Guards injectIfNeeded so the fields are assigned once per instance. */
    public boolean injected;
    /**
     * -1 from the two-argument constructor, or 0 to 4 from the five-argument one; any other value
     * also takes the default branch.
     */
    public final int viewType;

    /**
     * Leaves viewType at -1, so injection runs the default branch and picks VennButton or
     * SearchBarView by the instance's class.
     */
    public BaseCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.viewType = -1;
        injectIfNeeded();
    }

    /**
     * CardView has no four-argument constructor, so defStyleRes is not used.
     */
    public BaseCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int viewType) {
        // Only defStyleAttr reaches CardView; both style arguments are otherwise unused here.
        super(context, attrs, defStyleAttr);
        // Must be assigned before injectIfNeeded, whose switch reads it.
        this.viewType = viewType;
        injectIfNeeded();
    }

    /**
     * The manager is created on the first call only; later calls return its component again.
     */
    @Override
    public final Object provideValue() {
        if (componentManager == null) {
            // Built for this view, so the component comes from the context the view was created
            // in.
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }

    /**
     * Sets the flag before any work, so a second call (from another constructor path or a
     * re-entrant call) returns at once and fields are assigned only once.
     */
    public void injectIfNeeded() {
        if (injected) {
            return;
        }
        injected = true;
        // Any component that is not an ActivityComponent2 fails this cast with ClassCastException.
        ActivityComponent2 activityComponent2 = (ActivityComponent2) provideValue();
        AppComponent appComponent = activityComponent2.appComponent;
        ActivityComponentImpl activityComponentImpl = activityComponent2.activityModule;
        // Fetched once and handed to whichever view type is being filled.
        VennConfig vennConfig = (VennConfig) appComponent.configSourceProvider.get();
        // Each case casts this to the class its viewType stands for; a viewType that does not
        // match the instance's class throws ClassCastException.
        switch (viewType) {
            case 0: {
                ProductCellView view = (ProductCellView) this;
                view.productsService = (ProductPagesRepository) appComponent.eighteenthProvider.get();
                view.vennConfig = vennConfig;
                view.localFormat = AppComponent.createPriceFormatter(appComponent);
                view.analytics = (ProductFeed) appComponent.twentyFirstProvider.get();
                view.basketRepository = (ScreenRenderer) appComponent.screenRendererProvider.get();
                // Each product cell gets its own AddToBasketFeedback around the activity's
                // NavigationController.
                view.addToBasketViewUtil = new AddToBasketFeedback((NavigationController) activityComponentImpl.viewModelFactoryProvider.get());
                view.typefaces = (app.ui4.FontTypefaces) activityComponentImpl.provideTypefaces();
                view.productCellRowContext = appComponent.productCellRowContextProvider.get();
                view.customerApprovalService = (CustomerApprovalService) activityComponentImpl.screenCacheProvider.get();
                view.currencySelectedService = appComponent.createCurrencySelectedService();
                // Built from the same vennConfig that was just assigned to the cell.
                view.priceColorUtils = new ProductColorResolver(vennConfig);
                view.router = activityComponentImpl.createRouter();
                view.imagePreferenceContext = (ImagePreferenceContext) appComponent.fortySixthProvider.get();
                view.currencyHandler = (CurrencyHandler) appComponent.thirtySeventhProvider.get();
                return;
            }
            case 1: {
                AccountToolbarButtonView view = (AccountToolbarButtonView) this;
                view.vennConfig = vennConfig;
                view.router = activityComponentImpl.createRouter();
                view.basketService = (ScreenRenderer) appComponent.screenRendererProvider.get();
                view.resourceProvider = (ResourceProvider) appComponent.fortyFifthProvider.get();
                view.vennSharedPreferences = (VennSharedPreferences) appComponent.getSessionProvider.get();
                return;
            }
            case 2: {
                BasketToolbarButtonView view = (BasketToolbarButtonView) this;
                view.vennConfig = vennConfig;
                view.router = activityComponentImpl.createRouter();
                view.basketRepository = (app.basket7.BasketRepository) appComponent.screenRendererProvider.get();
                view.scheduleProvider = (LocaleSettings) appComponent.thirtySecondProvider.get();
                view.resourceProvider = (ResourceProvider) appComponent.fortyFifthProvider.get();
                return;
            }
            case 3: {
                BookmarkToolbarButtonView view = (BookmarkToolbarButtonView) this;
                view.vennConfig = vennConfig;
                view.router = activityComponentImpl.createRouter();
                return;
            }
            case 4: {
                SettingToolbarButtonView view = (SettingToolbarButtonView) this;
                view.vennConfig = vennConfig;
                view.router = activityComponentImpl.createRouter();
                view.resourceProvider = (ResourceProvider) appComponent.fortyFifthProvider.get();
                return;
            }
            // Any instance that is not a VennButton is cast to SearchBarView, so any other class
            // reaching this branch throws ClassCastException.
            default:
                if (this instanceof VennButton) {
                    VennButton view = (VennButton) this;
                    view.vennConfig = vennConfig;
                    view.typefaces = activityComponentImpl.provideTypefaces();
                } else {
                    SearchBarView view = (SearchBarView) this;
                    view.vennConfig = vennConfig;
                    view.router = activityComponentImpl.createRouter();
                }
        }
    }
}
