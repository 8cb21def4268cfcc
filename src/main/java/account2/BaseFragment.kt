package account2

import analytics.ProductFeed
import android.content.Context
import app.di.ActivityComponent
import app.di.AppComponent
import app.di.UserDataResetter
import app.login.CustomerRepository
import app.prefs.CustomerPrefs
import app.product2.ButtonLinker
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import app.settings2.LoyaltyUrlBuilder
import app.theme.placeholder.ResourceProvider
import dagger.hilt.android.internal.managers.FragmentComponentManager
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * The account menu screen's base: a named screen whose graph values (the customer service, the
 * link handler, the routers, the loyalty link builder, the theme resources, the user-data resetter,
 * analytics and the stored session) are set once, on its first attach, from the fragment component.
 */
abstract class BaseFragment : androidx.fragment.app.Fragment() {
    private var injected = false

    abstract val screenName: String

    /** The link handler the account rows open their links with. */
    lateinit var buttonLinker: ButtonLinker

    /** Clears the stored session and the user's data on logout. */
    lateinit var cachedDataClearer: UserDataResetter

    /** The subscriptions held while the view exists (cleared when it is destroyed). */
    fun compositeDisposable(): CompositeDisposable = createDestroyDisposable

    private val createDestroyDisposable = CompositeDisposable()

    override fun onDestroy() {
        createDestroyDisposable.clear()
        super.onDestroy()
    }

    /** Empties the app's cache folder, then runs [done] (on the calling thread). */
    fun clearAppCache(done: () -> Unit) {
        requireContext().cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        done()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            val component = FragmentComponentManager(this).generatedComponent() as ActivityComponent
            val app = component.appComponent
            val activity = component.activityComponentImpl
            buttonLinker = activity.typefacesProvider.get() as ButtonLinker
            cachedDataClearer = AppComponent.createUserDataResetter(app)
            val fragment = this as AccountFragment2
            fragment.customerService = app.customerRepositoryProvider.get() as CustomerRepository
            fragment.imageLoader = buttonLinker
            fragment.navigationHelper = app.createAppConstants()
            fragment.sectionHelper = LoyaltyUrlBuilder(app.getCreateScheduler(), app.getCreateCache.get() as CustomerPrefs)
            fragment.resourceProvider = app.fortyFifthProvider.get() as ResourceProvider
            fragment.themeConfigHolder = cachedDataClearer
            fragment.vennSharedPreferences = app.getSessionProvider.get() as VennSharedPreferences
            fragment.router = activity.getRouter()
            fragment.sessionHelper = app.twentyFirstProvider.get() as ProductFeed
            fragment.analyticsTracker = activity.createScreenPresenter()
            fragment.vennConfig = app.configSourceProvider.get() as VennConfig
        }
    }
}
