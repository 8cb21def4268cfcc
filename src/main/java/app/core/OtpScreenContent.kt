/*
 * Draws the OTP screen through one composable that calls itself with different indexes. The root
 * case wraps index 1 in VennTheme and starts event collection. Index 1 resolves the OTP theme and
 * background color and builds a Scaffold whose top bar is index 0.
 */
package app.core

import android.graphics.Color
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.login.OtpTheme
import common.VennTopBar
import compositionlocals.LocalInfoConfig
import compositionlocals.LocalThemeConfig
import palette.Palette
import app.ui4.VennTheme
import androidx.compose.ui.graphics.Color as ComposeColor

/** 0: top bar, 1: themed scaffold, anything else: root content that also starts the screen's effect. */
@Composable
fun OtpFragment.OtpScreenContent(
    contentIndex: Int
) {
    when (contentIndex) {
        0 -> {
            VennTopBar(
                title = null,
                buttonLinker = buttonLinker,
                navigationIcon = { OtpNavigationIcon() },
                actions = { OtpTopBarActions() }
            )
        }

        1 -> {
            val themeConfig = LocalThemeConfig.current
            // The cast throws if the resolved theme for the OTP configuration is not an OtpTheme.
            val theme = VennStyles.getTheme(
                themeConfig.otpTheme,
                LocalInfoConfig.current,
                ScreenConfigurations.Otp
            ).theme as OtpTheme
            // A missing color string falls back to the palette default, but a present string that
            // Color.parseColor cannot read throws.
            val backgroundColor = themeConfig.backgroundColor?.color?.let {
                ComposeColor(Color.parseColor(it))
            } ?: Palette.fallbackBackground
            Scaffold(
                topBar = { OtpScreenContent(0) },
                backgroundColor = backgroundColor
            ) {
                OtpScreen(theme)
            }
        }

        else -> {
            VennTheme(vennConfig, resourceProvider) {
                OtpScreenContent(1)
            }
            // This scope is tied to the composition, so coroutines launched from collectOtpEvents
            // end when the screen leaves.
            val scope = rememberCoroutineScope()
            val context = LocalContext.current
            // The constant key starts collection once on entering composition; recompositions do
            // not restart it, and leaving composition cancels it.
            LaunchedEffect(true) {
                collectOtpEvents(context, scope)
            }
        }
    }
}
