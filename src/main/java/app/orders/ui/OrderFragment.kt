/*
 * Hosts the order screen in a ComposeView. onCreateView sets content built from
 * OrderScreenContentLambda with kind 1. That lambda wraps the screen in a scaffold and nests kind
 * 0, which reads the shared view model's state. All lateinit fields must be assigned before
 * onAttach: onAttach already uses analyticsService, and the rest are read during composition.
 */
package app.orders.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.compose.composableContentInstance
import app.navigation.AppTypeFace
import app.navigation.ScreenViewTracker
import app.navigation.BaseFragment
import app.fragments.ProductActionHandler
import app.product.cell3.ProductCellFactory
import app.product2.AppConfig
import app.product2.ButtonLinker
import app.theme.placeholder.ResourceProvider
import com.dorravex.orders.OrdersViewModel

class OrderFragment : HiltBaseFragment() {
    /**
     * Scoped to the activity, so every fragment of the same activity that asks for the model with
     * the activity as owner gets this same instance and its state.
     */
    val viewModel: OrdersViewModel by viewModels(ownerProducer = { requireActivity() })

    lateinit var vennConfig: AppConfig

    lateinit var buttonLinker: ButtonLinker

    lateinit var analyticsService: ScreenViewTracker

    lateinit var productCardProvider: ProductCellFactory

    lateinit var resourceProvider: ResourceProvider

    lateinit var emptyInteractionListener: ProductActionHandler

    lateinit var typeFace: AppTypeFace

    override fun onAttach(context: Context) {
        super.onAttach(context)
        analyticsService.logScreenView(OrderFragment::class.java, "order")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            // Kind 1 selects the scaffold layer. The inner order content is created from it as
            // kind 0.
            setContent(composableContentInstance(-10146164, OrderScreenContentLambda(this@OrderFragment, 1), true))
        }

    override fun onDestroy() {
        // Passes null to setOrders before the fragment goes, because the activity-scoped model
        // outlives this fragment.
        viewModel.setOrders(null)
        super.onDestroy()
    }

    override fun getScreenName(): String = "order"

    companion object {
        const val STATE_VERSION = 0
    }
}
