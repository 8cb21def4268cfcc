/*
 * Injects the occasions screen's dependencies by hand from the Hilt component of its activity.
 * provideValue creates the component lazily and caches it. onAttach reads that component once and
 * assigns the fragment's fields from it, and the view-model factory wraps the default one.
 */
package app.product3

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import analytics.ProductFeed
import app.basket.ScreenRenderer
import app.di.ActivityComponent
import app.filter.paging.ProductRepository
import app.navigation.AddToBasketFeedback
import app.navigation.NavigationController
import app.product.cell3.ProductCellFactory
import app.product2.AppConfig
import app.product2.VennConfig
import app.productlist.BasketProductActions
import app.ui4.AppNavigator
import bookmarks.BookmarkRepository
import dagger.hilt.android.internal.managers.FragmentComponentManager
import provider.ValueProvider
import support.EmptySerializers

/**
 * Hilt's base of the occasions screen ([OccasionsFragment]): its component under the activity's
 * graph, its injected fields taken from it on attach, and Hilt's view-model factory for its view
 * models.
 */
abstract class BaseFragment : app.navigation.BaseFragment(), ValueProvider {
    /**
     * Created on the first provideValue call and reused afterwards, so each fragment instance
     * keeps one component.
     */
    private var componentHolder: FragmentComponentManager? = null
    private var injected = false

    override fun provideValue(): Any =
        (componentHolder ?: FragmentComponentManager(this).also { componentHolder = it }).generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A fragment can be attached again after it is detached; this flag keeps its fields from
        // being rebuilt then.
        if (injected) return
        injected = true
        val component = provideValue() as ActivityComponent
        val app = component.appComponent
        val activity = component.activityComponentImpl
        // Every subclass must be an OccasionsFragment, because any other type fails this cast with
        // a ClassCastException on attach.
        val fragment = this as OccasionsFragment
        val vennConfig = app.configSourceProvider.get() as VennConfig
        // Both eventHandler and the navigator inside storyNavigator are built from
        // activity.getRouter().
        fragment.eventHandler = activity.getRouter()
        fragment.screenRouter = app.appConfigProvider.get() as AppConfig
        fragment.analyticsTracker = ProductCellFactory(vennConfig, activity.provideTypefaces() as app.ui4.FontTypefaces, app.productFeedProvider.get() as ProductFeed)
        // The basket actions are assembled here from the router, the screen renderer, the product
        // repository, the add-to-basket feedback and the bookmark repository's inner repository.
        fragment.storyNavigator = BasketProductActions(
            activity.getRouter() as AppNavigator,
            app.screenRendererProvider.get() as ScreenRenderer,
            app.nineteenthProvider.get() as ProductRepository,
            AddToBasketFeedback(activity.viewModelFactoryProvider.get() as NavigationController),
            (app.thirtiethProvider.get() as BookmarkRepository).repository,
        )
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = EmptySerializers.fragmentViewModelFactory(this, super.defaultViewModelProviderFactory)
}
