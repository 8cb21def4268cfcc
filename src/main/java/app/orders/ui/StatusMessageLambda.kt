/*
 * Renders the outcome of an order cancellation as text. Kind 0 shows a bold, short success or
 * error word, and kind 1 shows a longer sentence. Both branch on state.cancelOrderSuccess, which
 * is fixed when the lambda is built.
 */
package app.orders.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.compose.stringResource
import app.orders.OrdersScreenState
import app.resources.stringResourceInGroup
import com.dorravex.kaiia.R
import kotlin.jvm.internal.Lambda

class StatusMessageLambda(
    val state: OrdersScreenState,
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
            val message =
                if (state.cancelOrderSuccess) {
                    // Each branch passes its own group key to stringResourceInGroup, so the
                    // success and error paths differ in key as well as string.
                    stringResourceInGroup(composer, -799008439, R.string.success, composer, false)
                } else {
                    stringResourceInGroup(composer, -799008368, R.string.error, composer, false)
                }
            Text(
                message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyle(fontWeight = FontWeight.Bold),
                composer, 0, 0, 65534,
            )
        } else {
            val message: String
            if (state.cancelOrderSuccess) {
                message = stringResourceInGroup(composer, -799008053, R.string.successful_cancellation_request, composer, false)
            } else {
                composer.startReplaceableGroup(-799007926)
                // On failure, a non-null cancelOrderMessage is shown as is. Only when it is null
                // does the failed_cancellation_request text appear, read inside this replaceable
                // group.
                message = state.cancelOrderMessage ?: stringResource(R.string.failed_cancellation_request, composer)
                composer.endReplaceableGroup()
            }
            Text(
                message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null,
                composer, 0, 0, 131070,
            )
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        renderContent(p1 as Composer, (p2 as Number).toInt())
        return Unit
    }
}
