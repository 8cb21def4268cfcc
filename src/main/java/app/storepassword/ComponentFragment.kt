package app.storepassword

import android.content.Context
import app.di.ActivityComponent
import androidx.fragment.app.Fragment as BaseFragment
import app.navigation.Router
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * The store password screen's base: a named screen (with whether it shows the password challenge)
 * whose config, router and preferences are set once, on its first attach, from the fragment
 * component.
 */
abstract class ComponentFragment : BaseFragment(), dagger.hilt.internal.GeneratedComponentManager<Any> {
    private val componentManager by lazy { FragmentComponentManager(this) }

    /** The fragment component (the activity's fragment entry points), as Hilt's fragments give it. */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    private var injected = false

    abstract val screenName: String

    abstract val showChallenges: Boolean

    /** The screen is always available. */
    fun isAvailable(): Boolean = true

    /** The view models come from the graph's factories (Hilt's fragment factory over the default one). */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = serialization.EmptySerializers.defaultViewModelFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            val component = generatedComponent() as ActivityComponent
            val fragment = this as StorePasswordFragment
            fragment.vennConfig = component.appComponent.configSourceProvider.get() as VennConfig
            fragment.router = component.activityComponentImpl.getRouter()
            fragment.sharedPreferences = component.appComponent.getSessionProvider.get() as VennSharedPreferences
        }
    }
}
