package app.ui4

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The settings screen as a sheet: MainActivity shows it over the main screen at the first start
 * (when the config sets showSettingsAtStart, once the currencies are loaded) and for the settings
 * deep link. It holds the settings screen that AppNavigator opens for the settings link, created
 * by class name through the fragment factory as AppNavigator creates its screens.
 */
class SettingsSheet : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(requireContext()).apply { id = CONTAINER_ID }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentById(CONTAINER_ID) == null) {
            val settings = childFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, SETTINGS)
            childFragmentManager.beginTransaction().replace(CONTAINER_ID, settings).commitNow()
        }
    }

    private companion object {
        // A fixed id, so the settings screen finds its container again after the sheet is recreated.
        const val CONTAINER_ID = 0x5e771065
        const val SETTINGS = "app.settings2.SettingsFragment"
    }
}
