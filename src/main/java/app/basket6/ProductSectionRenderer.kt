/*
 * Holds every argument the basket product section needs. When invoked with a Composer, it passes
 * them all to p_2.c together with that Composer. The int given to invoke is ignored. The stored
 * flags are sent with the lowest bit forced on, alongside the stored mask and changed values, so
 * the same call can be replayed with identical inputs.
 */
package app.basket6

import app.basket4.BasketViewState
import app.navigation.Tag2
import app.product2.ButtonLinker
import app.product2.PriceFormatter
import app.ui.modifier.Modifier
import app.compose.Composer
import com.dorravex.model.api.loyalty.LoyaltySummaryResponse
import com.dorravex.model.theme.basket.BasketInfoBarTheme
import kotlin.jvm.internal.p_2

class ProductSectionRenderer(
    val modifier: Modifier,
    val priceFormatter: PriceFormatter,
    val viewState: BasketViewState,
    val theme: BasketInfoBarTheme,
    val onItemClick: (Any?) -> Unit,
    val onRemove: () -> Unit,
    val onUpdate: () -> Unit,
    val onCheckout: () -> Unit,
    val tag: Tag2,
    val buttonLinker: ButtonLinker,
    val navigator: Navigator,
    val loyaltySummary: LoyaltySummaryResponse?,
    val onLoad: () -> Unit,
    val onError: (String) -> Unit,
    val flags: Int,
    val mask: Int,
    val changed: Int,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, value: Int) {
        p_2.c(
            modifier, priceFormatter, viewState, theme, onItemClick,
            onRemove, onUpdate, onCheckout, tag, buttonLinker, navigator,
            loyaltySummary, onLoad, onError, composer, flags or 1, mask, changed,
        )
    }
}
