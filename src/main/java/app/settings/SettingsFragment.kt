/*
 * Hosts the settings screen in a ComposeView and reacts to the view model's events. Composition
 * starts at SettingsThemeContent index 1, which applies the configured theme before it builds the
 * screen. Once the view exists, the fragment records that settings were shown and collects events.
 * An EmptyBinding event reports the selected locale, clears the activity's cached data and, when
 * the screen is embedded, closes it.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.empty.EmptyBinding
import app.navigation.Router
import app.product2.ButtonLinker
import app.product2.LocaleSharedPreferences
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import app.theme.placeholder.ResourceProvider
import injection.ViewUtils
import com.dorravex.presentation.settings.SettingsViewModel

class SettingsFragment : HiltSettingsFragmentBase(), AvailabilityCheck {
    /**
     * Built once, on first read, from this fragment, the BUNDLE_TYPE key and DisplayMode.EMBEDDED.
     */
    val bundleType by lazy {
        FragmentArgumentLookup(this, "BUNDLE_TYPE", DisplayMode.EMBEDDED)
    }

    private val viewModel: SettingsViewModel by viewModels()

    lateinit var vennConfig: VennConfig
    lateinit var buttonLinker: ButtonLinker
    lateinit var resourceProvider: ResourceProvider
    lateinit var vennSharedPreferences: VennSharedPreferences
    lateinit var router: Router
    lateinit var localeSharedPreferences: LocaleSharedPreferences

    /**
     * True only for FULL_SCREEN, so an embedded screen reports false.
     */
    override val isAvailable: Boolean
        get() = bundleType == DisplayMode.FULL_SCREEN

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                SettingsThemeContent(1, this@SettingsFragment).render()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.putBoolean(vennSharedPreferences.sharedPreferences, "settingsShown", true)
        // launchWhenStarted runs the collection only while the fragment is at least started and
        // pauses it otherwise.
        lifecycleScope.launchWhenStarted {
            viewModel.events.collect {
                when (it) {
                    is EmptyBinding -> {
                        // Analytics are told only when a language has been selected.
                        localeSharedPreferences.languageSelected?.let { localeCode ->
                            router.analytics.onLocaleChanged(localeCode)
                        }
                        (activity as? ComponentHolder)?.clearCachedData()
                        // Only embedded mode pops the back stack; a full-screen fragment stays in
                        // place after the event.
                        if (bundleType == DisplayMode.EMBEDDED) parentFragmentManager.popBackStack()
                    }
                }
            }
        }
    }

    override fun getScreenName(): String {
        return "settings"
    }
}
