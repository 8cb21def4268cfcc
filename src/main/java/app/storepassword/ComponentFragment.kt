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
abstract class ComponentFragment : BaseFragment() {
    private var injected = false

    abstract val screenName: String

    abstract val showChallenges: Boolean

    /** The screen is always available. */
    fun isAvailable(): Boolean = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            val component = FragmentComponentManager(this).generatedComponent() as ActivityComponent
            val fragment = this as StorePasswordFragment
            fragment.vennConfig = component.appComponent.configSourceProvider.get() as VennConfig
            fragment.router = component.activityComponentImpl.getRouter()
            fragment.sharedPreferences = component.appComponent.getSessionProvider.get() as VennSharedPreferences
        }
    }
}
