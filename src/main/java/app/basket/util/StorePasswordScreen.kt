package app.basket.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.navigation.Router
import app.product2.VennSharedPreferences
import com.dorravex.android.ui.storepassword.StorePasswordViewModel
import com.dorravex.model.config.StorePasswordTheme
import com.dorravex.model.theme.base.Padding
import kotlin.jvm.internal.p_2

/*
 * The store password gate's screen, as top-level composables: bodies from BasketUtils.kt's
 * StorePasswordScreen and StorePasswordButton (that merged helper class stays out of the build).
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
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            StorePasswordButton(Modifier, theme, model)
        }
    }
}

@Composable
fun StorePasswordButton(
    modifier: Modifier,
    theme: StorePasswordTheme,
    viewModel: StorePasswordViewModel
) {
    LazyColumn(
        modifier = p_2.o2(modifier.fillMaxWidth(), Padding(8, 16, 8, 16)),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        item { }
    }
}
