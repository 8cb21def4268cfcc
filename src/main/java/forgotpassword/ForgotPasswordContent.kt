/*
 * Builds the Compose UI of the forgot-password screen from a login theme chosen for the current
 * style. The screen has a top area with a background image and navigation bar, then a form with
 * header and body labels, an email field, an optional submit button and a cancel button. The
 * fragment renders index 1, which wraps a fresh instance with index 0 in the app theme; index 0
 * draws the screen. Field contents come from the view model's state, while edits go to a
 * LambdaDispatcher and taps go to ForgotPasswordAction, which updates that state. One-off view
 * model events are collected once the screen first composes.
 */
package forgotpassword

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import app.images.ImageScaleType
import app.lambdas.LambdaDispatcher
import app.login.SignupField
import app.ui.components.ThemedButton
import app.ui.components.ThemedLabel
import app.ui.components.backgroundColor
import app.ui.forms.ThemedTextField
import app.ui.forms.defaultLabelTheme
import app.ui.navbar.VennNavigationBar
import app.ui.theme.LocalThemeConfig
import app.ui4.DefaultFormShape
import app.ui4.RemoteImage
import app.ui4.VennTheme
import app.util.tappable
import com.dorravex.kaiia.R
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.login.LoginTheme
import java.util.Locale

// Index 0 renders the screen itself; any other index wraps it in the app theme.
class ForgotPasswordContent(val self: ForgotPasswordFragment, val index: Int) {
    @Composable
    fun render() {
        when (index) {
            0 -> {
                val themeConfig = LocalThemeConfig.current
                // theme may be null. Every read below uses safe calls, so missing parts are
                // skipped, passed on as null, or replaced by empty text.
                val theme: LoginTheme? = VennStyles.getTheme(
                    themeConfig.forgotPasswordTheme,
                    self.vennConfig.currentStyle(),
                    ScreenConfigurations.ForgotPasswordScreen
                ).theme
                // Recomposes on each state change, so errors set by a failed submit show in the
                // field.
                val state by self.viewModel.state.collectAsState()
                val context = LocalContext.current
                // This scope is tied to the composition and handed to the event collector.
                val scope = rememberCoroutineScope()

                Column(Modifier) {
                    Box(
                        Modifier
                            .backgroundColor(theme?.formBackgroundColor, DefaultFormShape)
                            .fillMaxSize()
                            .weight(1f)
                    ) {
                        RemoteImage(
                            modifier = Modifier.fillMaxWidth(),
                            url = theme?.backgroundImage?.url,
                            scaleType = ImageScaleType.Fill,
                        )

                        val leading = theme?.navigationBar?.options?.leading
                        // A back button is only supplied when the theme defines no leading items.
                        VennNavigationBar(
                            modifier = Modifier.align(Alignment.TopCenter),
                            theme = theme?.navigationBar,
                            buttonLinker = self.buttonLinker,
                            leadingContent = if (leading.isNullOrEmpty()) {
                                { ForgotPasswordBackButton(theme, self) }
                            } else {
                                null
                            },
                            content = ForgotPasswordComposables.navigationContent,
                        )
                    }

                    Column(
                        Modifier
                            .backgroundColor(theme?.formBackgroundColor, DefaultFormShape)
                            .fillMaxSize()
                    ) {
                        Column(Modifier.fillMaxWidth()) {
                            theme?.headerText?.let { headerText ->
                                ThemedLabel(text = headerText.text ?: "", labelTheme = headerText)
                            }

                            theme?.bodyText?.let { bodyText ->
                                ThemedLabel(text = bodyText.text ?: "", labelTheme = bodyText)
                            }
                        }

                        // Only the first EMAIL entry is shown. Without one, no text field is drawn
                        // at all.
                        val userInputData =
                            state.userInputInfo.firstOrNull() { userInputData -> userInputData.type?.equals(SignupField.EMAIL) == true }

                        userInputData?.let { userInputData ->
                            ThemedTextField(
                                value = TextFieldValue(
                                    userInputData.value,
                                    TextRange(userInputData.value.length)
                                ),
                                modifier = Modifier,
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Email,
                                    imeAction = ImeAction.Done
                                ),
                                keyboardActions = KeyboardActions(onAny = EmptyKeyboardActions.instance),
                                placeholderTheme = defaultLabelTheme(),
                                isError = !userInputData.isValid,
                                label = stringResource(R.string.email).uppercase(Locale.ROOT),
                                errorText = stringResource(R.string.the_email_address_that_you_have_entered_is_invalid),
                                theme = theme?.textFieldTheme,
                                onValueChange = LambdaDispatcher(self, 5),
                            )
                        }

                        // The submit button is drawn only when the theme defines it, so without
                        // that theme entry the screen offers no way to submit.
                        if (theme?.forgotPasswordButton != null) {
                            ThemedButton(
                                modifier = Modifier.fillMaxWidth().tappable(ForgotPasswordAction(self, 1)),
                                text = theme.forgotPasswordButton?.text ?: "",
                                labelTheme = theme.forgotPasswordButton,
                            )
                        }

                        // Cancel is always drawn, with empty text if the theme gives none. Index 2
                        // navigates back.
                        ThemedButton(
                            modifier = Modifier.fillMaxWidth().tappable(ForgotPasswordAction(self, 2)),
                            text = theme?.cancelButton?.text ?: "",
                            labelTheme = theme?.cancelButton,
                        )
                    }

                }

                // The key true never changes, so the collector starts once when this content
                // enters composition and is cancelled when it leaves.
                LaunchedEffect(true) {
                    ForgotPasswordEventCollector(self, scope, context).invoke()
                }
            }
            else -> VennTheme(self.vennConfig, self.resourceProvider) {
                ForgotPasswordContent(self, 0).render()
            }
        }
    }
}
