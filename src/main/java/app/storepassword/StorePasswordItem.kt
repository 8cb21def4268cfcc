/*
 * Renders one lazy-list item for the store password screen in one of two modes fixed at
 * construction: the screen footer or an action button. In button mode the action is Enter when the
 * view model's shouldClearFocus flag is set, and otherwise it comes from comparing the store
 * password's expiry timestamp with the current time. The action picks the theme label and is
 * passed to the view model's onButtonClicked on click.
 */
package app.storepassword

import android.content.Context

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import com.dorravex.android.ui.storepassword.StorePasswordViewModel
import com.dorravex.model.config.StorePasswordConfig
import com.dorravex.model.config.StorePasswordTheme
import com.dorravex.model.theme.base.LabelTheme

import common.StorePasswordButton
import components.StorePasswordScreenFooter
import app.di.InfoConfigRepository2
import locals.LocalInfoConfigRepository
import ui.onClick

import java.time.LocalDateTime
import java.time.ZoneOffset

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StorePasswordItem private constructor(
    val viewModel: StorePasswordViewModel,
    val a11yRole: Int,
    val theme: StorePasswordTheme
) {
    /**
     * Argument order selects the mode: viewModel first gives a11yRole 1 (button), and theme first
     * gives 0 (footer).
     */
    constructor(viewModel: StorePasswordViewModel, theme: StorePasswordTheme) : this(viewModel, 1, theme)

    constructor(theme: StorePasswordTheme, viewModel: StorePasswordViewModel) : this(viewModel, 0, theme)

    @Composable
    fun renderItem(itemScope: LazyItemScope) {
        // Only 0 and 1 can reach this point through the public constructors; any value other than
        // 0 renders the button.
        when (a11yRole) {
            0 -> {
                StorePasswordScreenFooter(Modifier, theme, viewModel)
            }
            else -> {
                // Determine the current action based on the expiry timestamp
                val storePassword: StorePasswordConfig? =
                    (LocalInfoConfigRepository.current as InfoConfigRepository2).infoConfig.storePassword
                // The cast above throws if the provided repository is not InfoConfigRepository2; a
                // missing storePassword or expiry gives a null timestamp and therefore Enter.
                var buttonAction: StorePasswordAction =
                    if (viewModel.shouldClearFocus.value) StorePasswordAction.Enter
                    else buttonAction(storePassword?.expiryTimestamp)

                // Reset the action to Enter once the view model flag is set
                LaunchedEffect(viewModel.shouldClearFocus.value) {
                    withContext(Dispatchers.Default) {
                        if (viewModel.shouldClearFocus.value) {
                            buttonAction = StorePasswordAction.Enter
                        }
                    }
                }

                // Define the label based on the action
                val buttonLabel: LabelTheme? = when (buttonAction) {
                    StorePasswordAction.NotifyMe -> theme.notifyMe
                    StorePasswordAction.Enter -> theme.enter
                }

                // Create the modifier with the desired action
                val context: Context = LocalContext.current
                val buttonModifier = Modifier.onClick { viewModel.onButtonClicked(buttonAction, context) }

                // Render the styled button
                val buttonText = buttonLabel?.text ?: ""
                StorePasswordButton(modifier = buttonModifier, text = buttonText, labels = buttonLabel)
            }
        }
    }

}
//  Determines the current button action based on the store password expiry timestamp.
private fun buttonAction(expiryTimestamp: Double?): StorePasswordAction {
    var buttonAction = StorePasswordAction.Enter
    // Expiry is compared in epoch seconds against the current local date-time read with a UTC
    // offset, and it must be strictly later: expiry 1,500 against now 1,000 gives NotifyMe, while
    // an equal or earlier expiry keeps Enter.
    expiryTimestamp?.let { timestamp ->
        val ldt = LocalDateTime.now()
        val epochTimestamp = ldt.toEpochSecond(ZoneOffset.UTC)
        val isComingSoon = timestamp > epochTimestamp
        if (isComingSoon) {
            buttonAction = StorePasswordAction.NotifyMe
        }
    }
    return buttonAction
}
