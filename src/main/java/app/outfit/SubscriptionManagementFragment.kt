/*
 * Hosts the subscription management screen as Compose content inside a fragment, styled by the
 * subscriptionManagementTheme from the injected VennConfig. onCreateView builds a Scaffold whose
 * top bar and body composables both receive this fragment. screenContent draws one subscription as
 * a themed square card. The view model comes from viewModels(), so it is kept in this fragment's
 * ViewModelStore.
 */
package app.outfit

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import app.product2.ButtonLinker
import app.product2.PriceFormatter
import app.product2.VennConfig
import com.dorravex.android.ui.product.SubscriptionManagementViewModel
import com.dorravex.model.api.product.PriceAdjustment
import com.dorravex.model.theme.subscription.SubscriptionManagementTheme
import javax.inject.Inject
import colors.parseColor

class SubscriptionManagementFragment : HiltSettingsFragment() {
    @Inject
    lateinit var vennConfig: VennConfig
    @Inject
    lateinit var galleryConfig: PriceFormatter
    @Inject
    lateinit var subscriptionConfig: ButtonLinker
    private val viewModel: SubscriptionManagementViewModel by viewModels()

    /**
     * Fixed name that this screen reports to the base class.
     */
    override fun getScreenName(): String = "SubscriptionManagement"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                VennConfigProvider(vennConfig) {
                    val theme = vennConfig.theme().subscriptionManagementTheme
                    Scaffold(
                        topBar = { SubscriptionManagementTopBar(theme, this@SubscriptionManagementFragment) },
                        content = { SubscriptionManagementContent(this@SubscriptionManagementFragment, theme) },
                    )
                }
            }
        }
    }

    @Composable
    fun screenContent(
        theme: SubscriptionManagementTheme?,
        subscription: PackedSubscription,
        datePickerDialog: DatePickerDialog,
        priceAdjustment: PriceAdjustment,
        boxExpanded: MutableState<Boolean>,
        editState: MutableState<Boolean>
    ) {
        // Every theme value has a fallback for a null theme or field: border width 0 dp, elevation
        // 0 dp and corner radius 0, which gives square corners. Colors go through parseColor with
        // a string that may be null.
        val boxBackground = Color(theme?.backgroundColor.parseColor())
        val border = BorderStroke(
            (theme?.border?.width ?: 0).dp, SolidColor(
                Color(theme?.border?.color.parseColor())
            )
        )
        val elevation = theme?.elevation?.toFloat() ?: 0F
        // This RoundedCornerShape overload takes pixels, so a cornerRadius of 8 means 8 px, while
        // border width and elevation are applied in dp.
        val shape = RoundedCornerShape(theme?.border?.cornerRadius?.toFloat() ?: 0F)
        Surface(
            modifier = Modifier
                .fillMaxHeight(fraction = 1F)
                .aspectRatio(1F, matchHeightConstraintsFirst = false),
            shape = shape,
            color = boxBackground,
            border = border,
            elevation = elevation.dp,
        ) {
            // The next-delivery text is computed from the subscription here and passed in
            // alongside the edit state.
            SubscriptionItemContent(
                theme, subscription, datePickerDialog, priceAdjustment, nextDeliveryText(subscription), editState
            )
        }
    }
}
