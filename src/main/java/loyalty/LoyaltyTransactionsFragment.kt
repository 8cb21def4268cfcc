/*
 * Shows the loyalty points history as a Compose list. It reads the activity-scoped
 * LoyaltyViewModel, the same instance the dashboard uses, so it needs no arguments and shows
 * whatever summary that view model holds. The list redraws on every loyaltyState emission. Until a
 * LoyaltyLoadedState arrives, only the title shows above an empty list.
 */
package loyalty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.loyalty.LoyaltyLoadedState
import com.dorravex.android.ui.loyalty.LoyaltyViewModel
import com.dorravex.kaiia.R

/**
 * The loyalty points history (the `loyaltyTransactions` link): the transactions of the loyalty
 * view model's summary, each with its date and points change.
 */
class LoyaltyTransactionsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewModel = ViewModelProvider(requireActivity())[LoyaltyViewModel::class.java]
        return ComposeView(requireContext()).apply {
            setContent {
                val state by viewModel.loyaltyState.collectAsState()
                // orEmpty turns a state that is not loaded, or a summary without transactions,
                // into an empty list, so the list never sees null.
                val transactions = (state as? LoyaltyLoadedState)?.summary?.transactions.orEmpty()
                Column(Modifier.fillMaxSize().padding(16.dp)) {
                    Text(stringResource(R.string.loyalty_transactions_title), fontSize = 20.sp)
                    LazyColumn(Modifier.fillMaxWidth()) {
                        items(transactions) { transaction ->
                            Row(Modifier.fillMaxWidth().padding(vertical = 10.dp)) {
                                // A missing date leaves the left column empty. Weight 1 gives the
                                // date all the free width and pushes the points to the right edge.
                                Text(transaction.date ?: "", modifier = Modifier.weight(1f))
                                // Only positive changes get an added plus sign: 50 shows "+50", 0
                                // shows "0", and -20 keeps its own minus as "-20".
                                Text(if (transaction.netPointsChange > 0) "+${transaction.netPointsChange}" else "${transaction.netPointsChange}")
                            }
                        }
                    }
                }
            }
        }
    }
}
