/*
 * Shows the splash screen and drives app start-up. onCreate shows a Lottie animation or a static
 * logo and, when a store config is loaded or cached, decides whether a splash video plays.
 * detectCloneStore meanwhile may switch to a clone store based on the device's IP country. Each of
 * these two steps releases startupLatch once, and launchBackgroundFetch waits for the latch before
 * runStartup loads shipping destinations, requests an access token and fetches the store config.
 * That config is applied before the router opens the start screen.
 */
package com.dorravex.android.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import appstart.CloneStoreDetectAndSwitchService
import appstart.SplashRouter
import appstart.Startup
import appstart.VennConfigImpl
import app.di.UserDataResetter
import app.ui4.splashStartupLoader
import base.BaseActivity
import app.navigation.Router
import com.dorravex.kaiia.R
import com.dorravex.kaiia.databinding.ActivitySplashBinding
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.shared.defaultJson
import injection.ViewUtils
import app.product2.LocaleSharedPreferences
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.addTo
import java.util.Locale
import java.util.concurrent.CountDownLatch
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import coil.imageLoader
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject
import preferences.VennSharedPreferencesImpl
import rx.applySchedulers
import scopes.DisposableScope
import timber.log.Timber
import tracking.Analytics

/**
 * Rx subscriptions go into disposables or the startup's startupDisposables, so their lifetime
 * follows those scopes rather than this activity's fields.
 */
class SplashActivity : BaseActivity() {
    @Inject
    lateinit var compositeDisposable: DisposableScope
    @Inject
    lateinit var localeSharedPreferences: LocaleSharedPreferences
    @Inject
    lateinit var vennSharedPreferences: VennSharedPreferences
    @Inject
    lateinit var vennConfig: VennConfig
    @Inject
    lateinit var analytics: Analytics
    @Inject
    lateinit var router: Router
    @Inject
    lateinit var splashRouter: SplashRouter
    @Inject
    lateinit var cloneStoreDetectAndSwitchService: CloneStoreDetectAndSwitchService
    @Inject
    lateinit var loadDisposable: dagger.Lazy<DisposableScope>
    @Inject
    lateinit var onStopDisposables: dagger.Lazy<DisposableScope>
    @Inject
    lateinit var onDestroyDisposables: dagger.Lazy<DisposableScope>
    @Inject
    lateinit var startup: Startup
    @Inject
    lateinit var unloadDisposable: dagger.Lazy<DisposableScope>
    /** Signs the customer out and clears the cached data (CachedDataClearJob). */
    @Inject
    lateinit var cachedDataClearer: UserDataResetter
    /** The categories a collection deep link is looked up in, by handle (SplashDeepLinkCoroutine). */
    @Inject
    lateinit var categoriesService: dagger.Lazy<category.cache.CategoryRepository>
    /** The blog posts an article deep link opens (SplashBlogLoader). */
    @Inject
    lateinit var blogsRepository: dagger.Lazy<blogs.BlogsRepository>

    /** Latch for startup - released once by clone store detection and once by the splash video step */
    internal val startupLatch: CountDownLatch = CountDownLatch(2)
    /**
     * Nullable so view access goes through safe calls; set once in onCreate right after inflation.
     */
    internal var binding: ActivitySplashBinding? = null

    /**
     * Launches the store switch as a child of the receiver scope, so cancelling that scope also
     * cancels the switch.
     */
    private fun CoroutineScope.launchStoreSwitch(clientId: String): Job = launch {
        router.switchStore(this@SplashActivity, clientId)
    }

    override fun getScreenName(): String {
        return ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val splashBinding = ActivitySplashBinding.inflate(layoutInflater)
        binding = splashBinding
        setContentView(splashBinding.root)
        // Looks the animation file up in the asset listing; a null listing counts as the file
        // being absent, which shows the logo instead.
        val lottieName = assets.list("")?.firstOrNull { name -> name == "splash_fragment_loading.json" }
        binding?.splashLottieView?.visibility = if (lottieName != null) View.VISIBLE else View.GONE
        binding?.splashLogoView?.visibility = if (lottieName != null) View.GONE else View.VISIBLE
        if (lottieName != null) {
            binding?.splashLottieView?.setAnimation(lottieName)
            binding?.splashLottieView?.playAnimation()
        }

        // Config is available when it is already loaded or can be read from the cache
        val loadedConfig = vennConfig as VennConfigImpl
        if (loadedConfig.loadedInfoConfig != null || loadedConfig.infoConfigCache.isCached()) {
            val splashVideoTheme = vennConfig.getTheme2().splashVideo
            // Started before the video decision so the IP lookup overlaps with the video; it
            // releases the latch on its own thread of work.
            detectCloneStore()
            // Because && binds tighter than ||, there are three alternatives: a default or absent
            // theme with no start screen, a first-install-only or absent theme after onboarding
            // is done, or a pending deep link.
            if ((splashVideoTheme == null || splashVideoTheme.isDefault()) && vennConfig.getInfoConfig().screenConfigurations[ScreenConfigurations.StartScreen] == null ||
                (splashVideoTheme == null || splashVideoTheme.displayOnlyOnFirstInstall) && (vennSharedPreferences as VennSharedPreferencesImpl).sharedPreferences.getBoolean("onboardingDone", false) ||
                vennSharedPreferences.getPendingDeepLink() != null
            ) {
                startupLatch.countDown()
            } else {
                val videoUrl = splashVideoTheme?.video?.url
                if (videoUrl != null) {
                    // The latch is released only when playback finishes, so start-up waits for the
                    // whole video; the view is shown after playback is requested.
                    binding?.videoView?.playCached(videoUrl, false, onFinished = { startupLatch.countDown() })
                    binding?.videoView?.visibility = View.VISIBLE
                } else
                    startupLatch.countDown()
            }

            // Set analytics param if user has decided to change the language
            val analyticsLocale = localeSharedPreferences.getSelectedLanguage()
            if (analyticsLocale != null) {
                analytics.onLocaleChanged(analyticsLocale)
            }

        } else {
            // Without a config there is no video step, so its share of the latch is released here
            // and only clone store detection is left to wait for.
            startupLatch.countDown()
            detectCloneStore()
        }
        // The start-up runs once both steps above have released the latch; with a config at hand,
        // the splash's video step and version check come first (splashStartupLoader).
        if (loadedConfig.loadedInfoConfig != null || loadedConfig.infoConfigCache.isCached()) {
            lifecycleScope.launch(Dispatchers.IO) { splashStartupLoader(this@SplashActivity) }
        } else {
            // This path waits for the latch itself, then fetches the config from the network.
            launchBackgroundFetch()
        }
    }

    fun detectCloneStore() {
        val observable = cloneStoreDetectAndSwitchService.run {
            // Detection runs only when the clone store resource flag is set and no split-install
            // modules are stored; otherwise a single false item stands in for the result.
            if (appConstants.context.resources.getBoolean(R.bool.is_clone_store_enabled) && splitInstallSharedPreferences.storedModules.isEmpty()) {
                Timber.i("Doing clone store detection")
                currencyEndpoint.ipService.observeIpInfo("kxlGNaQKXTVl5xv").toObservable()
                    .map { it.countryCode.uppercase(Locale.getDefault()) }
                    .doOnNext { saveCountryCode(it) }
                    .onErrorReturnItem("")
                    .flatMap({ findCloneStore(it) }, { countryCode, cloneStore -> switchToCloneStore(countryCode, cloneStore) })
            } else {
                Timber.i("Skipping clone store detection")
                Observable.just(false)
            }
        }
        observable.run {
            this@SplashActivity.run {
                observable.applySchedulers()
                    .subscribe({
                        startupLatch.countDown()
                    }, {
                        startupLatch.countDown()
                    })
            }.addTo(disposables)
        }
    }

    fun launchBackgroundFetch() {
        lifecycleScope.launch {
            // Waiting on IO keeps the main thread free; runStartup then resumes on
            // lifecycleScope's main dispatcher, where its Rx subscriptions start.
            withContext(Dispatchers.IO) { startupLatch.await() }
            runStartup()
        }
    }

    fun runStartup() {
        startup.run {
            // When the extra is true, the cached config is ignored and the server copy is fetched
            // and written to the cache.
            val ignoreCaches = intent.getBooleanExtra("IGNORE_CACHE_ARG", false)
            Timber.i("Doing start up")
            vennEndpoint.api.getAvailableShippingDestinations().toObservable()
                .applySchedulers()
                .subscribe({ saveAvailableShops(it) }, { Timber.e(it) })
                .addTo(startupDisposables)
            val email = customerSharedPreferences.getUsername()
            val password = customerSharedPreferences.preferences.getString("password", null)
            // A token is requested only when both stored username and password are non-empty; its
            // failure is only logged and does not block start-up.
            if (!email.isNullOrEmpty() && !password.isNullOrEmpty()) {
                Single.create<String> { emitter -> shopifyLoginService.requestAccessToken(email, password, emitter) }
                    .toObservable()
                    .applySchedulers()
                    .subscribe({ saveAccessToken(it) }, { Timber.e(it) })
                    .addTo(startupDisposables)
            }
            Timber.i("Fetching store config")
            val infoConfig: Observable<InfoConfig> = infoConfigRepository.run {
                // The try only covers building the chain: a cache read failure gives null, and a
                // parse failure of the cached JSON falls back to fetchInfoConfig. A decode error
                // during subscription reaches the error handler below instead.
                if (infoConfigCache.isCached() && !ignoreCaches) {
                    try {
                        val cachedJson = try {
                            infoConfigCache.load()
                        } catch (e: Exception) {
                            null
                        }
                        Timber.i("Loaded info config from cache")
                        if (cachedJson != null) {
                            val cachedConfig = defaultJson.parseToJsonElement(cachedJson).jsonObject
                            // Server config, falling back to the cached copy on error
                            vennEndpoint.info()
                                .doOnError { Timber.e(it) }
                                .onErrorReturn { cachedConfig }
                                .map { defaultJson.decodeFromJsonElement<InfoConfig>(it) }
                        } else {
                            fetchInfoConfig()
                        }
                    } catch (e: Throwable) {
                        Timber.i("Exception occurred while loading info config from cache - fetching from server")
                        Timber.e(e)
                        fetchInfoConfig()
                    }
                } else {
                    Timber.i("Info config isn't cached - fetching from server")
                    fetchInfoConfig().doOnNext { cacheInfoConfig(it) }
                }
            }
            // The config is applied before the start screen opens. On error the failure is logged
            // and shown in an error dialog, and the start screen does not open.
            infoConfig.doOnNext { infoConfigRepository.applyToApplication(it) }
                .applySchedulers()
                .subscribe({ router.openStartScreen(this@SplashActivity) }, {
                    // The failure is logged and shown in a dialog, and the activity stays on the
                    // splash screen.
                    Timber.e(it)
                    ViewUtils.showMessageDialog(this@SplashActivity, R.string.error, R.string.generic_error_occurred)
                })
                .addTo(disposables)
        }
    }

    companion object {
        /** Starts loading [url] into the app's image cache, so the main screen shows the image at once. */
        fun preloadImage(activity: SplashActivity, scope: CoroutineScope, url: String?): Job = scope.launch {
            if (url != null) activity.imageLoader.execute(coil.request.ImageRequest.Builder(activity).data(url).build())
        }
    }
}
