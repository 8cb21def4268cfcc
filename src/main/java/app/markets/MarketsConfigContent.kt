/*
 * Draws the market screen's pieces from MarketsConfigTheme: the top-bar back icon, and a body
 * holding a language picker, a country and currency picker, and a save button. The body collects
 * the view model's markets state, so it recomposes whenever that state changes. The pickers report
 * choices to onLanguageSelected and onMarketSelected. The save button and the back icon hand off
 * to MarketsConfigClickAction. Each picker and the button appear only when its part of the theme
 * is set.
 */
package app.markets

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.modifiers.noRippleClickable
import app.ui.VennButton
import app.ui.modifier.hexBackground
import com.dorravex.model.config.MarketsConfigTheme
import com.dorravex.kaiia.R
import java.util.Locale
import kotlin.jvm.internal.p_2

// kind 0 draws the back button of the top bar; any other kind draws the screen body.
internal class MarketsConfigContent(
    private val kind: Int,
    private val theme: MarketsConfigTheme,
    private val fragment: MarketsConfigFragment,
) { @Composable fun render(scope: Any) { when (kind) { 0 -> {
        Icon(
            painter = painterResource(R.drawable.ic_chevron_left),
            contentDescription = null,
            modifier = Modifier.size(28.dp).noRippleClickable(MarketsConfigClickAction(fragment, 0)),
            tint = Color(p_2.i1(theme.navigationBar?.backButton?.textStyle?.textColor ?: "#FFFFFF"))
        )
    }
            else -> {
        Box(
            modifier = p_2.o2(Modifier.fillMaxSize().hexBackground(theme.backgroundColor), theme.padding)
        ) {
            val state = fragment.viewModel.marketsState.collectAsState().value
            // The first locale of the current configuration is used to name countries.
            val locale = LocalConfiguration.current.locales[0]
            Column {
                theme.language?.let { language ->
                    AnimatedVisibility(
                        visible = state.possibleMarketsConfigList.filter {
                            it.countryCode == state.userSelectedValue.countryCode &&
                                    it.currencyCode == state.userSelectedValue.currencyCode
                        }.map { it.languageCodes }.flatten().size > 1
                    ) {
                        SettingsPicker(
                            Modifier.fillMaxWidth(),
                            language,
                            language.label.text.orEmpty(),
                            state.userSelectedValue.languageCodes,
                            state.userSelectedValue.languageCodes.first(),
                            LocaleDisplayNameMapper,
                            { code: String -> fragment.viewModel.onLanguageSelected(code) }
                        )
                    }
                }

                theme.country?.let {
                    SettingsPicker(
                        Modifier.fillMaxWidth(),
                        it,
                        it.label.text ?: "",
                        state.possibleMarketsConfigList.map { market ->
                            "${market.countryCode}${theme.countrySeparator}${market.currencyCode}"
                        },
                        "${state.userSelectedValue.countryCode}${theme.countrySeparator}${state.userSelectedValue.currencyCode}",
                        { value: String ->
                            "${Locale("", value.substringBefore(theme.countrySeparator)).getDisplayCountry(locale)}" +
                                    "${theme.countrySeparator}${value.substringAfter(theme.countrySeparator)}"
                        },
                        { value: String ->
                            fragment.viewModel.onMarketSelected(
                                value.substringBefore(theme.countrySeparator),
                                value.substringAfter(theme.countrySeparator)
                            )
                        }
                    )
                }

                theme.actions?.let {
                    it.save?.let {
                        // The text falls back to "Confirm", and the click applies the selection
                        // through kind 1.
                        VennButton(
                            modifier = Modifier,
                            text = it.text ?: "Confirm",
                            theme = it,
                            onClick = MarketsConfigClickAction(fragment, 1),
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }
    }
            }}}
