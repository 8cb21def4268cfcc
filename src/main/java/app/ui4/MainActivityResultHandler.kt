/*
 * Callback for MainActivity whose kind picks the behaviour: kind 1 sets bottom navigation
 * visibility from a Boolean, while other kinds take the argument as a Throwable. Kind 0 then only
 * restarts the app through the router. For other kinds a non-null error is just logged, and a null
 * one continues startup, choosing from the info config and shared preferences between the launch
 * route, the store password screen and MainActivity.initStartup.
 */
package app.ui4

import android.view.View
import app.di.InfoConfigRepository2
import app.prefs.PreferenceStore
import app.storepassword.StorePasswordFragment
import com.dorravex.android.ui.MainActivity
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.config.StorePasswordConfig

import timber.log.Timber
import app.ui4.AppNavigator as AppRouter

class MainActivityResultHandler(activity: MainActivity, kind: Int) : Function1<Any?, Any> {
    private val kind: Int
    private val activity: MainActivity

    init {
        this.kind = kind
        this.activity = activity
    }

    override fun invoke(obj: Any?): Any {
        when (kind) {
            0 -> {
                // Kind 0 and the else branch share the Throwable path, so obj must be a Throwable
                // or null here.
                invoke(obj as Throwable?)
            }

            1 -> {
                // Hides the bottom navigation, or shows it again unless it is meant to stay hidden
                val z = obj as Boolean
                val navigationListener = activity.navigationListener
                val bottomNavigation: View = navigationListener.bottomNav
                if (z) {
                    bottomNavigation.visibility = View.GONE
                } else if (!navigationListener.isBottomNavHidden) {
                    bottomNavigation.visibility = View.VISIBLE
                } else {
                    bottomNavigation.visibility = View.GONE
                }
            }

            else -> {
                invoke(obj as Throwable?)
            }
        }
        // Always returns Unit so the class fits Function1<Any?, Any>.
        return Unit
    }

    fun invoke(it: Throwable?) {
        when (kind) {
            0 -> {
                (activity.router as AppRouter).restartApp()
                return
            }
        }
        if (it == null) {
            // The binding root is attached only when it has no parent yet, so a repeated call does
            // not attach it twice.
            if (activity.binding.root.parent == null) activity.setContentView(activity.binding.root)
            val vennConfig = activity.vennConfig as InfoConfigRepository2
            if (vennConfig.getInfoConfig().screenConfigurations[ScreenConfigurations.StorePassword] == null) {
                // Without a store password screen config, the plain launch route is taken when
                // pricing options or country mappings are empty; when both are present,
                // initStartup runs instead.
                if (vennConfig.getInfoConfig().internationalPricingOptions.isEmpty() ||
                    vennConfig.getInfoConfig().countryMappings.isEmpty()
                ) {
                    // Bottom navigation is set up unless settings should show at start and have
                    // not been shown yet.
                    if (!vennConfig.getInfoConfig().showSettingsAtStart ||
                        (activity.vennSharedPreferences as PreferenceStore).sharedPreferences.getBoolean(
                            "settingsShown",
                            false
                        )
                    ) {
                        activity.setupBottomNavigation()
                    }
                    activity.routeOnLaunch()
                    return
                }
                MainActivity.initStartup(activity)
            } else if (!(activity.vennSharedPreferences as PreferenceStore).sharedPreferences.getBoolean(
                    "isEarlyAccessSuccess",
                    false
                )
            ) {
                val storePasswordConfig: StorePasswordConfig? =
                    vennConfig.getInfoConfig().storePassword
                // A missing or invalid store password config falls back to normal startup.
                if (storePasswordConfig == null || !storePasswordConfig.isValid()) {
                    MainActivity.initStartup(activity)
                    return
                }
                FragmentNavigator.openFragment(
                    activity.mainActivityRouter,
                    StorePasswordFragment(),
                    "storePassword",
                    4
                )
            } else {
                MainActivity.initStartup(activity)
            }
        } else {
            Timber.e(it)
            return
        }
    }
}
