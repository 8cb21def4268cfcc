/*
 * The component path runs from onAttach to inject, and then to provideValue, which creates the
 * FragmentComponentManager under a lock on its first call. inject casts that component to
 * ActivityComponent and fills HomeFragment's fields from the app and activity graphs. getContext
 * and onGetLayoutInflater both wrap through FragmentComponentManager. The disposables are cleared
 * rather than disposed, so the same set stays usable for the next view.
 */
package home

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModelProvider
import app.di.ActivityComponent
import app.di.AppComponent
import app.navigation.BaseFragment
import app.ui4.HomepageSwitcherRouter
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.product2.LocaleProvider
import pricing.CurrencyHandler
import provider.ValueProvider

/**
 * The homepage's Hilt base (HomeFragment extends it): it builds the fragment's component on first
 * use, wraps the fragment's context and inflater so views inflated in it reach that component,
 * injects the homepage's fields once on attach, hands view models Hilt's factory, and keeps the
 * disposables that live as long as the fragment's view ([lifecycleDisposables], cleared when the
 * view goes).
 */
abstract class CardSizeFill : BaseFragment(), ValueProvider {

    val lifecycleDisposables = CompositeDisposable()

    private var componentContext: ContextWrapper? = null

    /**
     * Volatile, so the unlocked first check in provideValue sees a manager that another thread has
     * finished building.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentLock = Any()
    /**
     * Guards inject so the fields are filled only on the first attach, even if the fragment is
     * attached again.
     */
    private var injected = false

    override fun provideValue(): Any {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) componentManager = FragmentComponentManager(this)
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun getContext(): Context? {
        // Before attach there is no base context, so null is returned and no wrapper is cached.
        if (super.getContext() == null) return null
        // The wrapper is built once and reused, so later calls return it even if super's context
        // changes.
        if (componentContext == null) componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
        return componentContext
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onDestroyView() {
        // The set is cleared rather than disposed, so it still accepts subscriptions when a new
        // view is created.
        lifecycleDisposables.clear()
        super.onDestroyView()
    }

    private fun inject() {
        if (injected) return
        injected = true
        // The cast throws ClassCastException for any subclass other than HomeFragment.
        val fragment = this as HomeFragment
        val component = provideValue() as ActivityComponent
        val app: AppComponent = component.appComponent
        val activity = component.activityComponentImpl
        fragment.typefaces = activity.provideTypefaces()
        fragment.vennConfig = app.vennConfigProvider.get()
        fragment.vennSharedPreferences = app.vennSharedPreferencesProvider.get()
        fragment.router = activity.router()
        // The numbered providers return untyped objects, so each one is cast to the field's type.
        fragment.localeProvider = app.thirtyFifthProvider.get() as LocaleProvider
        fragment.localeSharedPreferences = app.localeSharedPreferencesProvider.get()
        fragment.currencyHandler = app.thirtySeventhProvider.get() as CurrencyHandler
        fragment.localFormat = AppComponent.createPriceFormatter(app)
        fragment.buttonLinker = activity.buttonLinkerProvider.get()
        fragment.media3Cache = app.fiftyFirstProvider.get() as CacheDataSource.Factory
        fragment.analytics = app.twentyFirstProvider.get() as analytics.Analytics
        val config = fragment.vennConfig
        // The lambda calls config.getConfig() each time it runs, so the homepage count reflects
        // the config at that moment, not at injection.
        fragment.homePageRouter = HomepageSwitcherRouter(activity.homepageIndexHolderProvider.get()) {
            config.getConfig().homepages.size
        }
    }
}
