/*
 * Hosts the account screen by returning a bare container view and, once the view exists, adding
 * one child fragment into it, picked from the profile screen style in the injected config. The
 * toolbar style argument is passed on to whichever child is picked, and the navigation-bar
 * argument is what isAvailable reports. vennConfig must be assigned before onViewCreated runs, and
 * it must be an InfoConfigRepository2 or the cast fails.
 */
package account2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import arguments.fragmentArgument
import bundle.createArguments
import com.dorravex.kaiia.R.id as ViewId
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import app.product2.VennConfig
import app.di.InfoConfigRepository2
import account.screen.AccountScreenHost
import app.settings2.ToolbarMode as ToolbarStyle
import app.navigation.AvailabilityCheck

class AccountFragment : ContentFragment(), AvailabilityCheck {

    private val toolbarStyle by fragmentArgument<ToolbarStyle>("toolbar_style", null)

    private val shouldHideNavigationBar by fragmentArgument<Boolean>("should_hide_navigation_bar", false)

    lateinit var vennConfig: VennConfig

    override val title: String
        get() = "Account Fragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentContainerView(requireContext()).apply {
            // This id must match the one used in findFragmentById and in the add transaction, or
            // the restore check would never find the existing child.
            id = ViewId.account_fragment_container_id
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After recreation the child manager restores the earlier child into this container, so
        // adding again would stack a second account screen.
        if (childFragmentManager.findFragmentById(ViewId.account_fragment_container_id) != null) return
        val fragmentInstance =
            when (VennStyles.getStyle((vennConfig as InfoConfigRepository2).infoConfig, ScreenConfigurations.Profile, true).ordinal) {
                1 -> AccountScreenHost().apply {
                    arguments = createArguments(
                        "BUNDLE_TOOLBAR_TYPE" to toolbarStyle.name
                    )
                }
                else -> AccountFragment2().apply {
                    arguments = createArguments(
                        "BUNDLE_TOOLBAR_TYPE" to toolbarStyle.name
                    )
                }
            }

        childFragmentManager.beginTransaction().add(
            ViewId.account_fragment_container_id,
            fragmentInstance,
            "Account"
        ).commit()
    }

    /**
     * Returns the should_hide_navigation_bar argument as given, false when the argument is absent.
     */
    override fun isAvailable(): Boolean {
        return shouldHideNavigationBar
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
