package app.product.variations

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.di.ActivityComponent
import app.navigation.AddToBasketFeedback
import app.navigation.BaseBottomSheetDialogFragment
import app.navigation.NavigationController
import app.product2.VennConfig
import dagger.hilt.android.internal.managers.FragmentComponentManager
import provider.ValueProvider
import support.EmptySerializers

/**
 * A screen shown as a bottom-sheet tray (the variation selector): it opens expanded and is shown
 * with show(fragmentManager, tag). Back dismisses it while [allowsBackNavigation] says so. As the
 * app's Hilt fragment bases do, it is injected from its activity's component when attached (the
 * variation selector's router, add-to-basket feedback and store config), and its view models come
 * from the activity's Hilt view-model factory.
 */
abstract class TrayFragment : BaseBottomSheetDialogFragment(), ValueProvider {
    @Volatile
    private var componentHolder: FragmentComponentManager? = null
    private var injected = false

    /** A tray has no home (up) button of its own. */
    open fun isHomeEnabled(): Boolean = false

    open fun allowsBackNavigation(): Boolean = true

    override fun isSkipCollapsed(): Boolean = true

    override fun isExpandedOnOpen(): Boolean = true

    override fun provideValue(): Any =
        (componentHolder ?: FragmentComponentManager(this).also { componentHolder = it }).generatedComponent()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (injected) return
        injected = true
        val component = provideValue() as ActivityComponent
        (this as? VariationSelectorFragment)?.let { fragment ->
            fragment.router = component.activityImpl.router()
            fragment.addToBasketViewUtil = AddToBasketFeedback(component.activityImpl.viewModelFactoryProvider.get() as NavigationController)
            fragment.vennConfig = component.appComponent.configSourceProvider.get() as VennConfig
        }
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = EmptySerializers.fragmentViewModelFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = allowsBackNavigation()
    }
}
