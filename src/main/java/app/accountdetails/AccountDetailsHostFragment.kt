/*
 * Hosts one account details screen variant inside a FragmentContainerView that it creates itself.
 * onCreateView gives the container a fixed id. onViewCreated asks VennStyles for the
 * AccountDetails style from vennConfig.infoConfig, then places the matching fragment into that
 * container through a BackStackRecord on childFragmentManager.
 */
package app.accountdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.BackStackRecord
import androidx.fragment.app.FragmentContainerView
import com.dorravex.kaiia.R
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import app.product2.VennConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AccountDetailsHostFragment : AccountDetailsBaseFragment() {

    @Inject
    lateinit var vennConfig: VennConfig

    override fun getScreenName() = "account_details"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = FragmentContainerView(requireContext()).apply {
            // The transaction in onViewCreated targets this id, so the container must carry it
            // before the child is added.
            id = R.id.account_details_fragment_container_id
        }
        return view
    }

    /**
     * Every child of the view's parent is cleared before the base class tears the view down.
     */
    override fun onDestroyView() {
        if (view != null) {
            try {
                (view?.parent as? ViewGroup)?.removeAllViews()
            } catch (e: Exception) {
            }
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val fragmentVersion =
            VennStyles.getStyle(
                vennConfig.infoConfig,
                ScreenConfigurations.AccountDetails,
                true,
            )
        // Hypatia gives AccountDetailsFragment2, Euler gives AccountDetailsFragment3, and any
        // other style gives AccountDetailsFragment.
        val fragment = when (fragmentVersion) {
            VennStyles.Hypatia -> AccountDetailsFragment2()
            VennStyles.Euler -> AccountDetailsFragment3()
            else -> AccountDetailsFragment()
        }
        val transaction = BackStackRecord(childFragmentManager)
        transaction.e(R.id.account_details_fragment_container_id, fragment, "AccountDetails")
        transaction.i()
    }
}
