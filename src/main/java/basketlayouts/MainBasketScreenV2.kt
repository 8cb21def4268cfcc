package basketlayouts

import analytics.ProductFeed
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.navigation.Tag2
import app.product2.ButtonLinker
import app.product2.PriceFormatter
import com.dorravex.kaiia.R
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.basket.BasketTheme
import com.dorravex.ui.basket.BasketViewModel
import components.ThemedText
import compositionlocals.LocalCustomer
import uiutils.BasketLines

/**
 * The basket screen of the second style: the wishlist and, for a guest, sign-in links above the
 * lines; the basket's lines with their quantity, remove and move-to-wishlist actions, the total and
 * checkout; then continue-shopping and the delivery, returns and help pages.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun MainBasketScreenV2(
    basketTheme: BasketTheme,
    typefaces: Tag2,
    analytics: ProductFeed,
    localFormat: PriceFormatter,
    theme: ThemeConfig,
    buttonLinker: ButtonLinker,
    onShowCheckoutInfo: () -> Unit,
    viewModel: BasketViewModel,
    recommendedProduct: ProductState?,
    onWishlist: () -> Unit,
    onQuantityChange: (ProductState, Int) -> Unit,
    onLogin: () -> Unit,
    onHome: () -> Unit,
    onMoveToWishlist: (ProductState) -> Unit,
    onRemove: (ProductState) -> Unit,
    onDeliveryInfo: () -> Unit,
    onReturnsInfo: () -> Unit,
    onHelp: () -> Unit,
) {
    val customer = LocalCustomer.current
    val label = basketTheme.basketMessage
    BasketLines(
        basketTheme,
        localFormat,
        theme,
        viewModel,
        onShowCheckoutInfo,
        onQuantityChange,
        onRemove,
        onMoveToWishlist,
        header = {
            item {
                Row(Modifier.fillMaxWidth()) {
                    TextButton(onClick = onWishlist) { ThemedText(stringResource(R.string.wishlist), label) }
                    if (customer == null) {
                        TextButton(onClick = onLogin) { ThemedText(stringResource(R.string.basket_login), label) }
                    }
                }
            }
        },
        footer = {
            item {
                Row(Modifier.fillMaxWidth()) {
                    TextButton(onClick = onHome) { ThemedText(stringResource(R.string.basket_continue_shopping), label) }
                }
            }
            item {
                Row(Modifier.fillMaxWidth()) {
                    TextButton(onClick = onDeliveryInfo) { ThemedText(stringResource(R.string.basket_delivery), label) }
                    TextButton(onClick = onReturnsInfo) { ThemedText(stringResource(R.string.returns), label) }
                    TextButton(onClick = onHelp) { ThemedText(stringResource(R.string.basket_help), label) }
                }
            }
        },
    )
}
