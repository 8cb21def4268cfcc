package app.basket.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.navigation.Router
import app.prefs.PreferenceStore
import app.product2.VennSharedPreferences
import com.dorravex.android.ui.storepassword.StorePasswordViewModel
import com.dorravex.kaiia.R
import com.dorravex.model.config.StorePasswordTheme
import injection.ViewUtils
import kotlin.jvm.internal.p_2

/*
 * The store password gate's screen: the store's title, the password field and the enter button
 * (bodies from BasketUtils.kt's StorePasswordScreen and the store-password kind of
 * app.popup.ActionLambda; those merged helper classes stay out of the build).
 */

@Composable
fun StorePasswordScreen(
    model: StorePasswordViewModel,
    router: Router,
    session: VennSharedPreferences,
    theme: StorePasswordTheme? = null
) {
    // Nothing is drawn when no theme is given.
    if (theme != null) {
        val password = remember { mutableStateOf("") }
        Column(
            Modifier.fillMaxSize().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            theme.title?.text?.let { Text(it) }
            OutlinedTextField(
                value = password.value,
                onValueChange = { password.value = it },
                modifier = Modifier.fillMaxWidth(),
                label = { Text(theme.passwordTitle?.text ?: stringResource(R.string.login_form_password)) },
                visualTransformation = PasswordVisualTransformation(),
                singleLine = true,
            )
            StorePasswordButton(Modifier.fillMaxWidth(), theme, model) {
                enterStore(password, session, model.configRepository.infoConfig.storePassword?.password, router)
            }
        }
    }
}

@Composable
fun StorePasswordButton(
    modifier: Modifier,
    theme: StorePasswordTheme,
    viewModel: StorePasswordViewModel,
    onClick: () -> Unit = {}
) {
    Button(onClick = onClick, modifier = modifier) {
        Text(theme.enter?.text ?: theme.passwordCta?.text ?: stringResource(R.string.store_password_enter))
    }
}

/**
 * The typed password opens the store when it is the store's: early access is kept and the main
 * screen starts again past the gate. A wrong password, or a store without one, does nothing.
 */
private fun enterStore(userPassword: MutableState<String>, preferences: VennSharedPreferences, storePassword: String?, router: Router) {
    if (storePassword != null) {
        if (userPassword.value == storePassword) {
            ViewUtils.putBoolean((preferences as PreferenceStore).sharedPreferences, "isEarlyAccessSuccess", true)
            p_2.Q1(router)
        }
    }
}
