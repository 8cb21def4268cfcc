package app.markets

import android.content.Context
import app.di.ActivityComponent
import app.navigation.BaseFragment
import app.product2.ButtonLinker
import app.product2.VennConfig
import app.theme.placeholder.ResourceProvider
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * The markets screen's base: a named screen whose config, theme resources, link handler and router
 * are set once, on its first attach, from the fragment component.
 */
abstract class Interceptor2 : BaseFragment(), dagger.hilt.internal.GeneratedComponentManager<Any> {
    private var injected = false

    private val componentManager by lazy { FragmentComponentManager(this) }

    /** The fragment component (the activity's fragment entry points), as Hilt's fragments give it. */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    abstract fun screenName(): String

    override fun getScreenName(): String = screenName()

    /** The view models come from the graph's factories (Hilt's fragment factory over the default one). */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = serialization.EmptySerializers.defaultViewModelFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            val component = generatedComponent() as ActivityComponent
            val fragment = this as MarketsConfigFragment
            fragment.vennConfig = component.appComponent.configSourceProvider.get() as VennConfig
            fragment.resourceProvider = component.appComponent.fortyFifthProvider.get() as ResourceProvider
            fragment.tracker = component.activityComponentImpl.typefacesProvider.get() as ButtonLinker
            fragment.router = component.activityComponentImpl.getRouter()
        }
    }
}
