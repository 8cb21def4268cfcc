package app.outfit

import android.app.DatePickerDialog
import app.login.DatePickerListener
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.product2.PriceFormatter
import colors.parseColor
import com.dorravex.android.ui.product.SubscriptionManagementViewModel
import com.dorravex.model.api.product.Price
import com.dorravex.model.api.product.PriceAdjustment
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.base.EmptyStateTheme
import com.dorravex.model.theme.subscription.SubscriptionManagementTheme
import java.time.LocalDate
import kotlinx.coroutines.launch

/** The subscription screen's theme for the config's style (the settings screens' style). */
internal fun SubscriptionManagementFragment.resolveTheme(
    themes: Map<VennStyles, SubscriptionManagementTheme>,
): SubscriptionManagementTheme? =
    VennStyles.getTheme(themes, vennConfig.getConfig(), ScreenConfigurations.Settings).theme

/** The view model the fragment holds (by viewModels(): the same instance from its store). */
internal fun SubscriptionManagementFragment.subscriptionViewModel(): SubscriptionManagementViewModel =
    ViewModelProvider(this)[SubscriptionManagementViewModel::class.java]

/** The price formatter the tiles write prices with (injected as galleryConfig). */
internal val SubscriptionManagementFragment.localFormat: PriceFormatter
    get() = galleryConfig

/** The screen's top bar: the navigation bar theme's colour and a back arrow that leaves the screen. */
@Composable
fun SubscriptionManagementTopBar(
    themes: Map<VennStyles, SubscriptionManagementTheme>,
    fragment: SubscriptionManagementFragment,
) {
    val navigationBar = fragment.resolveTheme(themes)?.navigationBar
    TopAppBar(
        title = { app.label.ThemedLabel("Subscriptions", navigationBar?.title, uppercase = false) },
        backgroundColor = navigationBar?.let { Color(it.backgroundColor.parseColor()) } ?: Color.White,
        navigationIcon = {
            IconButton(onClick = { fragment.requireActivity().onBackPressedDispatcher.onBackPressed() }) {
                Icon(Icons.Filled.ArrowBack, contentDescription = "Back")
            }
        },
    )
}

/**
 * The screen's content as the view model's state says: the customer's subscriptions as tiles
 * side by side, or the theme's empty state (no subscriptions), logged-out state (no customer) or
 * an error message.
 */
@Composable
fun SubscriptionManagementContent(
    fragment: SubscriptionManagementFragment,
    themes: Map<VennStyles, SubscriptionManagementTheme>,
) {
    val theme = fragment.resolveTheme(themes)
    when (val state = fragment.subscriptionViewModel().subscriptionState.value) {
        is Ready -> LazyRow(
            modifier = Modifier.fillMaxWidth().height(420.dp).padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            items(state.data) { item ->
                val context = LocalContext.current
                // A picked day goes to the backend as the subscription's new delivery date.
                val picked = remember(item) { mutableStateOf<Any?>(null) }
                val dialog = remember(item) { DatePickerDialog(context).apply { setOnDateSetListener(DatePickerListener(picked, fragment, item)) } }
                val sub = item.subscription
                fragment.screenContent(
                    theme,
                    item,
                    dialog,
                    PriceAdjustment(price = Price(sub.price, sub.presentmentCurrency ?: "")),
                    remember(item) { mutableStateOf(false) },
                    remember(item) { mutableStateOf(false) },
                )
            }
        }
        DefaultModuleState.stateFirst -> EmptyState(theme?.emptyState, "You have no subscriptions.")
        DefaultModuleState.stateThird -> EmptyState(theme?.loggedOutState, "Sign in to manage your subscriptions.")
        DefaultModuleState.stateSecond -> EmptyState(theme?.emptyState, "Your subscriptions could not be loaded.")
        else -> Unit
    }
}

@Composable
private fun EmptyState(emptyState: EmptyStateTheme?, text: String) {
    Box(Modifier.fillMaxSize().padding(24.dp), contentAlignment = Alignment.Center) {
        app.label.ThemedLabel(text, emptyState?.message, uppercase = false)
    }
}

/** The next delivery date a tile shows: the subscription's next charge day. */
@Composable
internal fun nextDeliveryText(item: PackedSubscription): State<String> =
    remember(item) { mutableStateOf(item.subscription.nextChargeScheduledAt?.take(10) ?: "") }

/** Opens the date picker on the subscription's next charge day (today when it has none). */
internal fun SubscriptionManagementFragment.showDeliveryDatePicker(item: PackedSubscription, dialog: DatePickerDialog) {
    val day = item.subscription.nextChargeScheduledAt?.take(10)?.let { runCatching { LocalDate.parse(it) }.getOrNull() }
        ?: LocalDate.now()
    dialog.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
    dialog.show()
}

/** The cancel dialog's confirm button: closes the dialog and cancels the plan. */
@Composable
internal fun SubscriptionManagementFragment.CancelPlanConfirmButton(
    cancelConfirmState: MutableState<Boolean>,
    item: PackedSubscription,
) {
    TextButton(onClick = {
        cancelConfirmState.value = false
        val viewModel = subscriptionViewModel()
        val shown = (viewModel.subscriptionState.value as? Ready)?.data
        viewModel.viewModelScope.launch {
            ScheduleReminderCoroutine(viewModel, item.subscription.subscriptionId.toString(), shown).run()
        }
    }) { Text("Cancel Plan") }
}

/** The cancel dialog's dismiss button: closes the dialog and keeps the plan. */
@Composable
internal fun CancelPlanDismissButton(cancelConfirmState: MutableState<Boolean>) {
    TextButton(onClick = { cancelConfirmState.value = false }) { Text("Keep Plan") }
}

@Composable
internal fun CancelPlanDialogTitle() {
    Text("Cancel your plan?")
}

@Composable
internal fun CancelPlanDialogText() {
    Text("Your subscription will stop and no further deliveries will be sent.")
}
