package app.loading

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose.LoadingIndicator
import com.dorravex.model.config.ThemeConfig

/** The screens' loading spinner in [themeConfig]'s loading indicator colour. */
@Composable
fun renderLoadingIndicator(themeConfig: ThemeConfig, modifier: Modifier = Modifier) {
    LoadingIndicator(modifier, themeConfig.loadingIndicatorColor.color)
}
