/*
 * Hosts the account details screen as Compose content and routes its view-model events to an
 * observer. onCreateView installs an AccountDetailsContentLambda of kind 1, which reads the
 * injected config, resource provider and button linker during composition. onViewCreated then
 * subscribes an AccountDetailsEventObserver of kind 0 to the view model's events for the lifetime
 * of the view.
 */
package app.accountdetails

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import com.dorravex.android.ui.account.accountdetails.presentation.AccountDetailsViewModel
import app.di.StoreLocaleManager
import app.product2.ButtonLinker
import app.product2.VennConfig
import javax.inject.Inject
import app.theme.placeholder.ResourceProvider
import androidx.compose.runtime.internal.composableLambdaInstance

class AccountDetailsFragment2 : BaseFragment2() {
    /**
     * viewModels() scopes the view model to this fragment, so it outlives view recreation.
     */
    private val viewModel: AccountDetailsViewModel by viewModels()

    /**
     * These lateinit fields are read by the composable lambdas, so composition must follow
     * injection.
     */
    @Inject lateinit var vennConfig: VennConfig
    @Inject lateinit var tracker: StoreLocaleManager
    @Inject lateinit var buttonLinker: ButtonLinker
    @Inject lateinit var resourceProvider: ResourceProvider

    override fun onAttach(fragmentContext: Context) {
        super.onAttach(fragmentContext)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // A fresh ComposeView is created on every call, using the fragment's own context.
        return ComposeView(requireContext()).apply {
            setContent(
                composableLambdaInstance(
                    1560604901,
                    true,
                    AccountDetailsContentLambda(this@AccountDetailsFragment2, 1)
                )
            )
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // Because viewLifecycleOwner is used, the observer is removed when the view is destroyed,
        // and a recreated view registers one new observer instead of stacking observers.
        viewModel.events.observe(
            viewLifecycleOwner,
            AccountDetailsEventObserver(this, 0)
        )
    }

    override fun getScreenName(): String {
        return "account_details"
    }
}
