/*
 * Hosts the account address screen as a Compose UI. onCreateView returns a ComposeView that wraps
 * AccountAddressScreen in VennApplication, built from the injected config, analytics, image loader
 * and typeface dependencies. onResume copies the stored customer into the view model's viewState,
 * so the screen shows the current customer each time the fragment comes back to the foreground.
 */
package app.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.navigation.Router
import app.config.ButtonLinkerRef
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import app.theme.placeholder.ResourceProvider
import com.dorravex.android.ui.account.addresses.multipleAddressScreen.AccountAddressV2ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.update

internal class AccountAddressesFragment : HiltInjectedAccountFragment() {

    /**
     * Every lateinit field must be injected before onCreateView or onResume runs; reading one
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var localeProvider: VennConfig

    @Inject
    lateinit var analyticsHandler: ButtonLinkerRef

    @Inject
    lateinit var typefaceProvider: Router

    @Inject
    lateinit var vennSharedPreferences: VennSharedPreferences

    @Inject
    lateinit var mediaCache: ResourceProvider

    /**
     * by viewModels() creates the view model lazily on first access and scopes it to this
     * fragment, so it outlives configuration changes.
     */
    val viewModel: AccountAddressV2ViewModel by viewModels()
    override fun getScreenName(): String =
        "account_address"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(
            requireContext(),
        ).apply {
            setContent {
                ComposeContent()
            }
        }

    @Composable
    private fun ComposeContent() {
        VennApplication(
            vennConfig = localeProvider,
            analyticsHandler = analyticsHandler,
            imageLoader = mediaCache,
            typefaceMapper = typefaceProvider,
        ) {

            // AccountAddressesMediaProvider is not remembered, so each recomposition of
            // ComposeContent builds a new instance around the same mediaCache.
            AccountAddressScreen(
                mediaProvider = AccountAddressesMediaProvider(mediaCache),
                screenName = getScreenName(),
            )
        }
    }

    override fun onResume() {
        super.onResume()

        // customer may be null here and is stored as is; address rows built by kind 0 of
        // AddressItemsLambda require it to be non-null.
        val customer = vennSharedPreferences.customer
        // update applies the copy atomically against the current state, so it does not overwrite a
        // concurrent change to viewState.
        viewModel.viewState.update {
            it.copy(customer = customer)
        }
    }
}
