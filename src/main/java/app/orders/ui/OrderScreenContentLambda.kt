/*
 * Builds the order screen in two layers. Kind 1 wraps content in ScaffoldWithConfig using the
 * fragment's vennConfig and resourceProvider. The nested kind 0 reads the view model state,
 * resolves an OrderTheme, and hands the selected order and the fragment's collaborators to p_2.x.
 * Both kinds read lateinit fields of the fragment, so those must be set before composition.
 */
package app.orders.ui

import androidx.compose.runtime.Composer
import app.compose.ScaffoldWithConfig
import app.compose.composableContent
import app.orders.OrdersScreenState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.orders.OrderTheme
import com.dorravex.model.config.ScreenConfigurations
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.p_2

class OrderScreenContentLambda(
    val screen: OrderFragment,
    val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    fun renderContent(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (kind == 0) {
            val state = p_2.f1(screen.viewModel.state, composer)
            val companion = VennStyles.Companion
            val vennConfig = screen.vennConfig
            var theme: OrderTheme? =
                companion.getTheme(
                    vennConfig.theme.orderTheme,
                    vennConfig.config,
                    ScreenConfigurations.OrderScreen,
                ).theme as OrderTheme?
            if (theme == null) {
                theme = OrderTheme()
            }
            // When there is no selectedOrderState, the lambda returns without drawing anything.
            val order = (state.value as OrdersScreenState).selectedOrderState ?: return
            val linker = screen.buttonLinker
            val cardProvider = screen.productCardProvider
            val listener = screen.emptyInteractionListener
            val typeFace = screen.typeFace
            p_2.x(
                order,
                linker,
                theme,
                cardProvider,
                listener,
                typeFace,
                screen.viewModel,
                composer,
                2396744,
            )
        } else {
            val vennConfig = screen.vennConfig
            val resourceProvider = screen.resourceProvider
            ScaffoldWithConfig(
                vennConfig,
                resourceProvider,
                composableContent(composer, 517905727, OrderScreenContentLambda(screen, 0)),
                composer,
                0x1c8,
                0x00,
            )
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        renderContent(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }
}
