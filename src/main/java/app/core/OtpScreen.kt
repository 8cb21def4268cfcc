package app.core

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.login.ShopifyGraphCallState
import com.dorravex.android.ui.login.otp.OtpViewModel
import com.dorravex.kaiia.R
import com.dorravex.model.api.login.MultipassTokenDescription
import com.dorravex.model.api.login.SSOTokenProvider
import com.dorravex.model.theme.login.OtpTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/** The OTP screen of [fragment]: its themed scaffold, whose effect answers the view model's events. */
@Composable
fun OtpScreen(fragment: OtpFragment) = fragment.OtpScreenContent(OtpFragment.INITIAL_STATE + 2)

/**
 * The code entry: the code sent to the customer's number (or e-mail), typed into one field and kept
 * digit by digit in the view model; Verify checks it, and a new code can be asked for.
 */
@Composable
fun OtpFragment.OtpScreen(theme: OtpTheme?) {
    val digits by viewModel.otpDigitsFlow.collectAsState()
    val state by viewModel.otpState.collectAsState()
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(userInfo.phoneNumber.orEmpty())
        OutlinedTextField(
            value = digits.joinToString(""),
            onValueChange = { typed ->
                val code = typed.filter { it.isDigit() }.take(OtpViewModel.OTP_LENGTH)
                for (index in 0 until OtpViewModel.OTP_LENGTH) {
                    viewModel.updateOtpDigit(index, code.getOrNull(index)?.toString().orEmpty())
                }
            },
            label = { Text("Code") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            modifier = Modifier.fillMaxWidth(),
        )
        Button(
            onClick = OtpSubmitAction(viewModel, userInfo.phoneNumber.orEmpty(), userInfo, 0),
            enabled = state != PrimaryStateVariants.tertiary,
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        ) {
            Text(theme?.verify?.text ?: stringResource(R.string.otp_verify_button_label))
        }
        TextButton(onClick = { viewModel.sendOtp(userInfo.phoneNumber) }) {
            Text("Send a new code")
        }
    }
}

/** Back, as the top bar's back button of the other screens. */
@Composable
fun OtpFragment.OtpNavigationIcon() {
    IconButton(onClick = { authRouter.navigateBack() }) {
        Icon(Icons.Filled.ArrowBack, contentDescription = "Back")
    }
}

/** The OTP screen's top bar has no actions. */
@Composable
fun RowScope.OtpTopBarActions() = Unit

/** Answers each of the view model's events while the screen is shown. */
suspend fun OtpFragment.collectOtpEvents(context: Context, scope: CoroutineScope) =
    OtpServiceLauncher(this, context, scope).launchOtpServiceTests(scope)

/**
 * A verified code signs the customer in through multipass with the phone number; a sign-up's
 * customer is first created at the shop (OtpSignUpResponseHandler). Once signed in the screen
 * closes. A failed call shows its error.
 */
fun OtpFragment.handleOtpEvent(event: Any, context: Context, scope: CoroutineScope) {
    if (event !is ShopifyGraphCallState) return
    if (event.isSuccess != true) {
        Toast.makeText(context, event.error?.toString() ?: "Something went wrong", Toast.LENGTH_LONG).show()
        return
    }
    if (viewModel.shopifySharedPreferences.isLoggedIn()) {
        authRouter.navigateBack()
        return
    }
    if (userInfo.isRegister) {
        viewModel.shopifyAccountService.createAccount(
            userInfo.registerEmail.orEmpty(), userInfo.registerPassword.orEmpty(), userInfo.registerFirstName.orEmpty(),
            userInfo.registerLastName.orEmpty(), userInfo.registerPhoneNumber ?: userInfo.phoneNumber, null,
        ).enqueue(OtpSignUpResponseHandler(viewModel, userInfo))
        return
    }
    viewModel.viewModelScope.launch {
        try {
            val description = MultipassTokenDescription(provider = SSOTokenProvider.Capillary, phoneNumber = userInfo.phoneNumber)
            viewModel.handleMultipassLogin(viewModel.shopifyAccountService.loginWithMultipass(description), userInfo)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}
