/*
 * Base activity that applies a stored or default locale, logs lifecycle callbacks, reports the
 * screen name to Firebase Analytics and owns two disposable containers. createDestroyDisposable is
 * replaced in onCreate and disposed in onDestroy. startStopDisposable is replaced in onStart and
 * disposed in onStop. Subscriptions added to them therefore end with the matching lifecycle half.
 * Subclasses supply getScreenName and may override onCreate, onResume and onDestroy, while the
 * other lifecycle methods are final.
 */
package app.navigation

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.prefs.LocalePrefs
import app.ui.ViewUtils
import java.util.Locale
import timber.log.Timber
import app.util.compat.ProductCellComposables

abstract class BaseActivity2 : AppCompatActivity(), ConfigProvider {

    /**
     * Each container is created afresh at the start of its lifecycle pair, because a disposed
     * CompositeDisposable immediately disposes anything added to it afterwards.
     */
    final override var createDestroyDisposable = CompositeDisposable()
    var startStopDisposable = CompositeDisposable()

    abstract fun getScreenName(): String

    /**
     * Wraps the base context so that resources resolve in the chosen locale from the first lookup.
     */
    final override fun attachBaseContext(base: Context) {
        super.attachBaseContext(applyLocale(base))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The returned context is discarded here. The call still resets the JVM default locale,
        // and below API 24 it also updates this activity's resources in place.
        applyLocale(base = this)
        Timber.e("$localClassName onCreate")
        createDestroyDisposable = CompositeDisposable()
        super.onCreate(savedInstanceState)
        // An empty screen name skips the analytics report.
        if (getScreenName().isNotEmpty()) {
            FirebaseAnalytics.getInstance(this).setCurrentScreen(this, getScreenName(), null)
        }
        window?.decorView?.let {
            ProductCellComposables.setBlurEffect(it, this)
            ViewUtils.setViewTreeViewModelStoreOwner(it, this)
        }
    }


    public override fun onDestroy() {
        Timber.e("$localClassName onDestroy")
        super.onDestroy()
        createDestroyDisposable.dispose()
    }

    final override fun onPause() {
        Timber.e("$localClassName onPause")
        super.onPause()
    }

    override fun onResume() {
        Timber.e("$localClassName onResume")
        super.onResume()
    }

    final override fun onStart() {
        Timber.e("$localClassName onStart")
        startStopDisposable = CompositeDisposable()
        super.onStart()
    }

    final override fun onStop() {
        Timber.e("$localClassName onStop")
        super.onStop()
        startStopDisposable.dispose()
    }

    companion object {

        /**
         * Takes the country detected in LocalePrefs as the language, falling back to the
         * upper-cased default language. It also changes the JVM default locale as a side effect.
         */
        fun applyLocale(base: Context): Context {
            val language = LocalePrefs(base).getCountryDetected()

            val locale = Locale(language ?: Locale.getDefault().language.uppercase())

            Locale.setDefault(locale)

            val updatedResources: Resources
            val updatedContext: Context

            // API 24 and later get a new configuration context. Older versions change the base
            // resources' configuration through the deprecated locale field and return base itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val updatedConfig: Configuration =
                    base.resources.configuration

                updatedConfig.setLocale(locale)
                updatedContext = base.createConfigurationContext(updatedConfig)
            } else {
                updatedResources = base.resources
                val config = updatedResources.configuration

                config.locale = locale
                updatedResources.updateConfiguration(config, updatedResources.displayMetrics)
                updatedContext = base
            }
            return updatedContext
        }
    }
}
