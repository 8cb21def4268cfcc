package app.accountdetails

import android.content.Context
import app.di.ActivityComponent
import app.login.CustomerRepository
import app.login.SavedNameSync
import app.navigation.BaseFragment
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import dagger.hilt.android.internal.managers.FragmentComponentManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import shopify.login.ShopifyGraphClientHolder
import app.di.StorefrontClientProvider

/**
 * The account details form's base: its config, preferences, storefront client, customer repository and
 * saved-name sync are set once, on its first attach, from the fragment component (as Hilt's fragments
 * get theirs).
 */
abstract class BaseScreenFragment : BaseFragment(), dagger.hilt.internal.GeneratedComponentManager<Any> {
    private var injected = false

    private val componentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** The subscriptions held while the view exists (cleared when it is destroyed). */
    fun disposables(): CompositeDisposable = createDestroyDisposable

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            val component = generatedComponent() as ActivityComponent
            val app = component.appComponent
            val fragment = this as AccountDetailsFragment
            fragment.vennConfig = app.configSourceProvider.get() as VennConfig
            fragment.vennSharedPreferences = app.getSessionProvider.get() as VennSharedPreferences
            fragment.shopifyGraphClientHolder = ShopifyGraphClientHolder(app.preferencesHolder.get() as StorefrontClientProvider)
            fragment.customerService = app.customerRepositoryProvider.get() as CustomerRepository
            fragment.supportNotificationService = SavedNameSync(fragment.vennSharedPreferences)
        }
    }
}
