/*
 * Draws one subscription as a card: a square product image beside its status, name, prices and
 * quantity, then the delivery interval and next delivery date, and finally a cancel action.
 * Nothing here changes the subscription directly. The date label hands the item and the caller's
 * DatePickerDialog to showDeliveryDatePicker, and it displays whatever nextDeliveryState currently
 * holds. cancelConfirmState is shared with the caller and the dialog buttons: Cancel Plan sets it
 * true, which makes the confirmation dialog appear on the next recomposition, and dismissing sets
 * it false.
 */
package app.outfit

import android.app.DatePickerDialog
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.image.ThemedImage
import app.label.ThemedLabel
import com.dorravex.model.api.product.PriceAdjustment
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.subscription.SubscriptionManagementTheme

/**
 * Because this is an extension on SubscriptionManagementFragment, the body can call the fragment's
 * localFormat and showDeliveryDatePicker without taking them as parameters.
 */
@Composable
internal fun SubscriptionManagementFragment.SubscriptionItemContent(
    theme: SubscriptionManagementTheme?,
    item: PackedSubscription,
    dialog: DatePickerDialog,
    adjustment: PriceAdjustment?,
    nextDeliveryState: State<String>,
    cancelConfirmState: MutableState<Boolean>,
) {
    Card {
        // fillMaxSize gives the column all the height the Card gets, so any height left over is
        // split between the two weighted spacers below.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                val productState = item.product
                // A missing product falls back to an empty URL rather than null.
                val albumArtUrl = productState?.imageUrl ?: ""
                // Only the padding is cleared, so the image fills its slot; a null theme stays
                // null.
                val imageTheme = theme?.image?.copy(padding = Padding.empty)
                // Half the row width and a 1:1 ratio keep the image square, so a 300dp row gives a
                // 150dp by 150dp image.
                ThemedImage(
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .aspectRatio(1f),
                    imageUrl = albumArtUrl,
                    imageTheme = imageTheme,
                )
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    val subscription = item.subscription
                    ThemedLabel(
                        text = subscription.status ?: "",
                        labelTheme = theme?.badge,
                        uppercase = false,
                    )
                    ThemedLabel(
                        text = item.product?.productName ?: "",
                        labelTheme = theme?.title,
                        uppercase = false,
                    )
                    Row {
                        Row {
                            // Each amount is converted to BigDecimal before formatting, and the
                            // chain yields null when the adjustment, price or amount is missing.
                            ThemedLabel(
                                text = localFormat.format(null, adjustment?.price?.amount?.toBigDecimal()),
                                labelTheme = theme?.discountedPrice,
                                uppercase = false,
                            )
                            val compareAtTheme = theme?.compareAtPrice
                            // Inside copy, compareAtTheme is already known to be non-null, so only
                            // its text style is replaced, gaining a strikethrough decoration. A
                            // null theme gives a null labelTheme.
                            ThemedLabel(
                                text = localFormat.format(null, adjustment?.compareAtPrice?.amount?.toBigDecimal()),
                                labelTheme = compareAtTheme?.copy(
                                    textStyle = compareAtTheme.textStyle.copy(textDecoration = "strikethrough"),
                                ),
                                uppercase = false,
                            )
                        }
                    }
                    Column {
                        ThemedLabel(
                            text = "Quantity",
                            labelTheme = theme?.labels,
                            uppercase = false,
                        )
                        // Quantity is shown with the disabled dropdown style, so it cannot be
                        // edited here.
                        ThemedLabel(
                            modifier = Modifier.fillMaxWidth(),
                            text = subscription.quantity.toString(),
                            labelTheme = theme?.disabledDropdown,
                            uppercase = false,
                        )
                    }
                }
            }
            // Modifier.weight comes from the column scope. This spacer and the one below each take
            // half of the leftover height, which pushes the delivery rows and the cancel action
            // toward the bottom of the card.
            Spacer(modifier = Modifier.weight(1f))
            // The earlier subscription val is scoped to the inner column, so the value is read
            // again for the lower half of the card.
            val subscription = item.subscription
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Column {
                    ThemedLabel(
                        text = "Delivery Every",
                        labelTheme = theme?.labels,
                        uppercase = false,
                    )
                    // An "s" is always added to the unit. For example, frequency 2 with unit
                    // "week" reads "2 weeks".
                    ThemedLabel(
                        modifier = Modifier.fillMaxWidth(0.5f),
                        text = "${subscription.orderIntervalFrequency} ${subscription.orderIntervalUnit}s",
                        labelTheme = theme?.disabledDropdown,
                        uppercase = false,
                    )
                }
                Column(modifier = Modifier.padding(start = 8.dp)) {
                    ThemedLabel(
                        text = "Next Delivery Date",
                        labelTheme = theme?.labels,
                    )
                    // A cancelled plan has no next delivery, so its dropdown is shown disabled
                    ThemedLabel(
                        modifier = Modifier
                            .clickable { showDeliveryDatePicker(item, dialog) }
                            .fillMaxWidth(),
                        maxLines = 1,
                        text = if (subscription.status != "CANCELLED") nextDeliveryState.value else "N/A",
                        labelTheme = if (subscription.status != "CANCELLED") {
                            theme?.enabledDropdown
                        } else {
                            theme?.disabledDropdown
                        },
                        uppercase = false,
                    )
                }
            }
            Spacer(modifier = Modifier.weight(1f))
            // Only the exact string "CANCELLED" hides the button. A null status or any other text
            // counts as active.
            if (subscription.status != "CANCELLED") {
                ThemedLabel(
                    modifier = Modifier
                        .clickable { cancelConfirmState.value = true }
                        .wrapContentWidth(),
                    text = "Cancel Plan",
                    labelTheme = theme?.cancelButton,
                    uppercase = false,
                )
            }
            // The dialog stays visible while the shared state is true. A back press or a tap
            // outside resets it through onDismissRequest, and both buttons receive the state so
            // they can close the dialog themselves.
            if (cancelConfirmState.value) {
                AlertDialog(
                    onDismissRequest = { cancelConfirmState.value = false },
                    confirmButton = { CancelPlanConfirmButton(cancelConfirmState, item) },
                    dismissButton = { CancelPlanDismissButton(cancelConfirmState) },
                    title = { CancelPlanDialogTitle() },
                    text = { CancelPlanDialogText() },
                )
            }
        }
    }
}
