package account.screen

import analytics.ProductFeed
import android.content.Context
import app.di.ActivityComponent
import app.product2.ButtonLinker
import app.product2.ShopifySharedPreferences
import app.product2.VennConfig
import app.theme.placeholder.ResourceProvider
import app.ui4.MainNavigator
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * The account screen host's base: a named screen whose graph values (the config, the routers, the
 * link handler, the theme resources, analytics and the store session) are set once, on its first
 * attach, from the fragment component.
 */
abstract class BaseFragment : androidx.fragment.app.Fragment(), dagger.hilt.internal.GeneratedComponentManager<Any> {
    private val componentManager by lazy { FragmentComponentManager(this) }

    /** The fragment component (the activity's fragment entry points), as Hilt's fragments give it. */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    private var injected = false

    abstract val screenName: String

    /** The link handler the account rows open their links with. */
    lateinit var buttonLinker: ButtonLinker

    lateinit var resourceProvider: ResourceProvider

    /** The main screen's navigator (tabs, login, onboarding). */
    lateinit var mainActivityRouter: MainNavigator

    lateinit var vennConfig: VennConfig

    /** The view models come from the graph's factories (Hilt's fragment factory over the default one). */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = serialization.EmptySerializers.defaultViewModelFactory(this, super.defaultViewModelProviderFactory)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            val component = generatedComponent() as ActivityComponent
            val app = component.appComponent
            val activity = component.activityComponentImpl
            vennConfig = app.configSourceProvider.get() as VennConfig
            buttonLinker = activity.typefacesProvider.get() as ButtonLinker
            resourceProvider = app.fortyFifthProvider.get() as ResourceProvider
            mainActivityRouter = activity.createScreenPresenter()
            val host = this as AccountScreenHost
            host.profileRepository = vennConfig
            host.router = activity.getRouter()
            host.navigator = mainActivityRouter
            host.themeProvider = resourceProvider
            host.analytics = app.twentyFirstProvider.get() as ProductFeed
            host.sessionStore = app.sessionProvider.get() as ShopifySharedPreferences
        }
    }
}
