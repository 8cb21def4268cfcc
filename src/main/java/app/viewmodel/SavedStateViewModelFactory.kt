/*
 * Builds view models for androidx's ViewModelProvider, gives each a SavedStateHandle, and resolves
 * the concrete instance through a fixed table that maps class names to providers. Both create
 * overloads obtain a handle first and then call createWithHandle, which pushes that handle into
 * the view-model builder before it reads providers from the FactoryModule. When the owner's
 * saved-state registry is used, a controller from CornerTagComposables is stored on the view model
 * as a tag, and onRequery reattaches state when the provider returns an existing instance. Without
 * a registry, the handle is derived from the CreationExtras instead.
 */
package app.viewmodel

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner
import app.di.FactoryModule
import app.network.AppHelpers
import builders.ViewModelBuilder
import checks.ArgumentChecks
import collect.MapBuilder
import components.ViewModelComponentHolder
import datacenter.CornerTagComposables
import productbadge.ProductBadgeComposables
import productcell.ProductCellComposables
import app.functional.Provider2

/**
 * owner is read only here, for its registry and lifecycle. defaultArgs is forwarded unchanged to
 * every controller. hiltFactory is cast to ViewModelBuilder in createWithHandle, so any other
 * implementation fails there with ClassCastException.
 */
class SavedStateViewModelFactory(
    owner: SavedStateRegistryOwner,
    val defaultArgs: Bundle?,
    val hiltFactory: ViewModelComponentHolder
) : ViewModelProvider.OnRequeryFactory(), ViewModelProvider.Factory {

    /**
     * Declared nullable; a null value sends create(modelClass, extras) down the extras branch and
     * makes onRequery do nothing.
     */
    val savedStateRegistry: SavedStateRegistry? =
        owner.savedStateRegistry

    val lifecycle: Lifecycle? = owner.lifecycle

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Java returns a null canonical name for local and anonymous classes, which is why the
        // error below names them; otherwise this string becomes the controller key.
        val canonicalName = modelClass.canonicalName
        if (canonicalName == null) {
            throw IllegalArgumentException(
                "Local and anonymous classes can not be ViewModels"
            )
        }

        // Guards the one-argument path, which has no CreationExtras to fall back on and therefore
        // needs a lifecycle.
        if (lifecycle == null) {
            throw UnsupportedOperationException(
                "AbstractSavedStateViewModelFactory constructed with empty constructor supports " +
                        "only calls to create(modelClass: Class<T>, extras: CreationExtras)."
            )
        }
        // On this path the controller is keyed by the class's canonical name, not by a
        // provider-supplied key as in the other overload.
        val controller = CornerTagComposables.createController(
            savedStateRegistry!!,
            lifecycle!!,
            canonicalName,
            defaultArgs
        )
        val viewModel = createWithHandle(modelClass, controller.handle)
        // Stores the controller on the view model under a fixed tag key, the same one used in the
        // extras path; setTagIfAbsent keeps any controller already stored under that key.
        viewModel.setTagIfAbsent(
            "androidx.lifecycle.savedstate.vm.tag",
            controller
        )
        return viewModel
    }

    override fun <T : ViewModel> create(
        modelClass: Class<T>,
        extras: CreationExtras
    ): T {
        // The key ViewModelProvider places in the extras for each request; if it is missing, the
        // call did not come through a provider, and the request fails before any view model is
        // built.
        val key = extras[AppHelpers.secondaryInstance]
            ?: throw IllegalStateException(
                "VIEW_MODEL_KEY must always be provided by ViewModelProvider"
            )

        // The branch depends only on whether the owner supplied a registry, not on whether the
        // extras carry state.
        val viewModel: ViewModel =
            if (savedStateRegistry != null) {
                // Keyed by the provider key, so two instances of one class stored under different
                // keys get separate controllers.
                val controller = CornerTagComposables.createController(
                    savedStateRegistry!!,
                    lifecycle!!,
                    key,
                    defaultArgs
                )
                createWithHandle(modelClass, controller.handle).apply {
                    setTagIfAbsent(
                        "androidx.lifecycle.savedstate.vm.tag",
                        controller
                    )
                }
            } else {
                // No controller is created or tagged here, so later onRequery calls have nothing
                // to reattach for this instance.
                createWithHandle(
                    modelClass,
                    ProductBadgeComposables.createSavedStateHandle(extras)
                )
            }

        // The cast is needed because viewModel is typed as ViewModel; both branches produced it
        // from createWithHandle with the same modelClass.
        @Suppress("UNCHECKED_CAST")
        return viewModel as T
    }

    /**
     * ViewModelProvider calls this when it hands back an instance already in its store, so saved
     * state is reattached to the current registry and lifecycle.
     */
    override fun onRequery(viewModel: ViewModel) {
        savedStateRegistry?.let {
            CornerTagComposables.attachSavedStateHandle(
                viewModel,
                it,
                lifecycle!!
            )
        }
    }

    // Hands the handle to the view-model component, then looks the view model up by class name
    // in the component's provider map.
    fun <T : ViewModel> createWithHandle(
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // The handle is set on the builder before the FactoryModule is obtained below, so the
        // providers read from that module see the current handle.
        val builder = hiltFactory as ViewModelBuilder
        builder.savedStateHandle = handle

        // The returned object is cast back to FactoryModule; whatever getOrCreate returns for
        // ViewModelEntryPoint must be of that type.
        val factoryModule =
            ProductCellComposables.getOrCreate(
                ViewModelEntryPoint::class.java,
                FactoryModule(
                    builder.appComponent,
                    builder.componentFragment
                )
            ) as FactoryModule
        // 40 equals the number of put calls below (39 one-line entries plus one wrapped entry).
        // Adding a view model means adding a put and raising this size in both places.
        ArgumentChecks.checkNonNegative(40, "expectedSize")
        // The map is rebuilt on every createWithHandle call, reading every provider from the
        // module each time, although only one entry is used.
        val mapBuilder = MapBuilder(40)
        mapBuilder.put("com.dorravex.android.ui.account.addresses.multipleAddressScreen.AccountAddressV2ViewModel", factoryModule.accountAddressV2ViewModelProvider)
        mapBuilder.put("com.dorravex.android.ui.account.accountdetails.presentation.AccountDetailsViewModel", factoryModule.accountDetailsViewModelProvider)
        mapBuilder.put("com.dorravex.android.ui.account.account.presentation.AccountScreenViewModel", factoryModule.accountScreenViewModelProvider)
        mapBuilder.put(
            "com.dorravex.android.ui.account.addresses.multipleAddressScreen.addedoreditaddress.AddOrEditAddressViewModel",
            factoryModule.addOrEditAddressViewModelProvider
        )
        mapBuilder.put("com.dorravex.ui.basket.BasketViewModel", factoryModule.basketViewModelProvider)
        mapBuilder.put("com.dorravex.android.ui.dorsator.DorsaTorViewModel", factoryModule.dorsaTorViewModelProvider)
        mapBuilder.put("com.dorravex.android.feature.blogs.blogList.BlogListViewModel", factoryModule.blogListViewModelProvider)
        mapBuilder.put("com.dorravex.android.feature.blogs.blogPost.BlogPostViewModel", factoryModule.blogPostViewModelProvider)
        mapBuilder.put("com.dorravex.android.feature.blogs.blogsWithCategories.BlogWithCategoriesViewModel", factoryModule.blogWithCategoriesViewModelProvider)
        mapBuilder.put("com.dorravex.presentation.brands.BrandsViewModel", factoryModule.brandsViewModelProvider)
        mapBuilder.put("com.dorravex.android.ui.CalendarViewModel", factoryModule.calendarViewModelProvider)
        mapBuilder.put("com.dorravex.presentation.discover.CategoryViewModel", factoryModule.categoryViewModelProvider)
        mapBuilder.put("com.dorravex.android.ui.pdp.bundles.ChooseProductBundleViewModel", factoryModule.chooseProductBundleViewModelProvider)
        mapBuilder.put("com.dorravex.presentation.currency.CurrencyViewModel", factoryModule.currencyViewModelProvider)
        mapBuilder.put("com.dorravex.ui.handler.FileHandlerViewModel", factoryModule.fileHandlerViewModelProvider)
        mapBuilder.put("com.dorravex.android.ui.filters.presentation.FilterViewModel", factoryModule.filterViewModelProvider)
        mapBuilder.put("com.dorravex.android.ui.login.forgotPassword.ForgotPasswordViewModel", factoryModule.forgotPasswordViewModelProvider)
        mapBuilder.put("com.dorravex.android.ui.home.HomeViewModel", factoryModule.homeViewModelProvider)
        mapBuilder.put("com.dorravex.android.ui.login.LoginEmailViewModel", factoryModule.loginEmailViewModelProvider)
        mapBuilder.put("com.dorravex.android.ui.login.LoginViewModel", factoryModule.loginViewModelProvider)
        mapBuilder.put("com.dorravex.android.ui.loyalty.LoyaltyViewModel", factoryModule.loyaltyViewModelProvider)
        mapBuilder.put("com.dorravex.android.ui.markets.MarketsConfigViewModel", factoryModule.marketsConfigViewModelProvider)
        mapBuilder.put("com.dorravex.android.ui.pdp.ModularProductViewModel", factoryModule.modularProductViewModelProvider)
        mapBuilder.put("com.dorravex.android.ui.occasions.OccasionsViewModel", factoryModule.occasionsViewModelProvider)
        mapBuilder.put("com.dorravex.orders.OrdersViewModel", factoryModule.ordersViewModelProvider)
        mapBuilder.put("com.dorravex.android.ui.login.otp.OtpViewModel", factoryModule.otpViewModelProvider)
        mapBuilder.put("com.dorravex.android.ui.previewApp.PreviewAppViewModel", factoryModule.previewAppViewModelProvider)
        mapBuilder.put("com.dorravex.presentation.orders.products.DorneNiaViewModel", factoryModule.dorneNiaViewModelProvider)
        mapBuilder.put("com.dorravex.presentation.plp.ProductsListViewModel", factoryModule.productsListViewModelProvider)
        mapBuilder.put("com.dorravex.android.feature.restock.RestockViewModel", factoryModule.restockViewModelProvider)
        mapBuilder.put("com.dorravex.presentation.settings.SettingsViewModel", factoryModule.settingsViewModelProvider)
        mapBuilder.put("com.dorravex.ui.discover.ShopViewModel", factoryModule.shopViewModelProvider)
        mapBuilder.put("com.dorravex.android.ui.startscreen.presentation.StartFragmentViewModel", factoryModule.startFragmentViewModelProvider)
        mapBuilder.put("com.dorravex.android.ui.account.storelocator.StoreLocatorViewModel", factoryModule.storeLocatorViewModelProvider)
        mapBuilder.put("com.dorravex.android.ui.storepassword.StorePasswordViewModel", factoryModule.storePasswordViewModelProvider)
        mapBuilder.put("com.dorravex.android.ui.pdp.story.StoryViewModel", factoryModule.storyViewModelProvider)
        mapBuilder.put("com.dorravex.android.ui.product.SubscriptionManagementViewModel", factoryModule.subscriptionManagementViewModelProvider)
        mapBuilder.put("com.dorravex.android.ui.TabBarViewModel", factoryModule.tabBarViewModelProvider)
        mapBuilder.put("com.dorravex.android.feature.variationSelector.VariationSelectorViewModel", factoryModule.variationSelectorViewModelProvider)
        mapBuilder.put("com.dorravex.ui.wishlist.WishlistViewModel", factoryModule.wishlistViewModelProvider)
        // The lookup uses Class.name, not canonicalName. For a top-level class the two agree, but
        // a nested class's name contains '$' and would not match these dotted keys. An unlisted
        // class produces the IllegalStateException below.
        val provider = mapBuilder.build()[modelClass.name] as Provider2?
            ?: throw IllegalStateException(
                "Expected the @HiltViewModel-annotated class '${modelClass.name}' to be available in the multi-binding of " +
                        "@HiltViewModelMap but none was found."
            )
        // The provider is untyped, so this cast is unchecked; a table entry that pointed to the
        // wrong provider would only fail later, where the caller uses the result as T.
        @Suppress("UNCHECKED_CAST")
        return provider.get() as T
    }

}
