/*
 * Shows the customer's loyalty summary in a Compose view. The summary comes from the
 * activity-scoped LoyaltyViewModel, so this fragment shares state with the transactions screen of
 * the same activity. newInstance stores the tab flag in the arguments and onCreateView reads it
 * back, so the fragment needs that argument bundle. The view redraws on every loyaltyState
 * emission. A tap on the history row adds LoyaltyTransactionsFragment on top, and a tap on a
 * reward hands the reward's link to the activity's link handler.
 */
package loyalty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.di.ActivityComponentImpl
import app.loyalty.LoyaltyLoadedState
import app.product.ui.AppUtils
import com.dorravex.android.ui.loyalty.LoyaltyViewModel
import com.dorravex.kaiia.R
import provider.ValueProvider

/**
 * The native loyalty dashboard (the `nativeLoyalty` link): the customer's points and tier from
 * the loyalty view model's summary, the rewards (a tap opens the reward's link) and a row to the
 * points history. As a tab it shows no title of its own.
 */
class LoyaltyMarketingContainer : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view model is scoped to the activity, not to this fragment, so it is the same
        // instance that LoyaltyTransactionsFragment obtains.
        val viewModel = ViewModelProvider(requireActivity())[LoyaltyViewModel::class.java]
        // requireArguments throws when the fragment has no arguments, and a missing key reads as
        // false.
        val isTab = requireArguments().getBoolean(IS_TAB)
        return ComposeView(requireContext()).apply {
            setContent {
                val state by viewModel.loyaltyState.collectAsState()
                Column(Modifier.fillMaxSize().padding(16.dp)) {
                    // A tab shows no title. Otherwise the configured program name is shown, or the
                    // string resource when that name is null.
                    if (!isTab) {
                        Text(viewModel.vennConfig.infoConfig.loyaltyProgramName ?: stringResource(R.string.loyalty_title), fontSize = 20.sp)
                    }
                    // Any state other than LoyaltyLoadedState shows only the not-loaded message,
                    // and return@Column ends the column there.
                    val loaded = state as? LoyaltyLoadedState
                    if (loaded == null) {
                        Text(stringResource(R.string.loyalty_not_loaded), modifier = Modifier.padding(vertical = 12.dp))
                        return@Column
                    }
                    val summary = loaded.summary
                    Text(stringResource(R.string.loyalty_points, summary.currentPoints), fontSize = 18.sp, modifier = Modifier.padding(vertical = 12.dp))
                    // The tier line appears only when there is a tier summary and it has a name.
                    summary.tierSummary?.tierName?.let { Text(it, fontSize = 16.sp) }
                    Text(
                        stringResource(R.string.loyalty_transactions_title),
                        fontSize = 16.sp,
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { showTransactions() }
                            .padding(vertical = 12.dp)
                    )
                    LazyColumn(Modifier.fillMaxWidth()) {
                        // A reward without a title shows an empty title, and one without
                        // pointsRequired shows 0. A reward without a link does nothing on tap.
                        items(summary.rewards) { reward ->
                            Text(
                                stringResource(R.string.loyalty_reward, reward.title ?: "", reward.pointsRequired ?: 0),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable { reward.link?.let { openLink(it) } }
                                    .padding(vertical = 10.dp)
                            )
                        }
                    }
                }
            }
        }
    }

    private fun showTransactions() {
        // The history is added rather than replacing this screen, so this screen stays underneath
        // and Back pops the named entry to return to it.
        parentFragmentManager.beginTransaction()
            .add(R.id.fragmentContainer, LoyaltyTransactionsFragment(), "loyalty_transactions_fragment")
            .addToBackStack("loyalty_transactions_fragment")
            .commit()
    }

    private fun openLink(link: com.dorravex.model.theme.base.LinkConfig) {
        // The activity must implement ValueProvider and provide an ActivityComponentImpl;
        // otherwise these casts throw ClassCastException.
        val component = (requireActivity() as ValueProvider).provideValue() as ActivityComponentImpl
        component.buttonLinkerProvider.get().handleLink(link, RewardLink)
    }

    /** A reward's link carries no additional data. */
    private object RewardLink : AppUtils()

    companion object {
        private const val IS_TAB = "IS_TAB"

        /**
         * Use this to create the fragment, since onCreateView needs the argument bundle it sets.
         */
        @JvmStatic
        fun newInstance(isTab: Boolean): LoyaltyMarketingContainer =
            LoyaltyMarketingContainer().apply { arguments = bundleOf(IS_TAB to isTab) }
    }
}
