package app.image

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.textfield.ThemeStyles
import app.ui.compose.UrlImage
import com.dorravex.model.theme.base.ImageTheme

/** The image at [imageUrl] inside the theme's padding, fitted into [modifier]'s bounds. */
@Composable
fun ThemedImage(modifier: Modifier, imageUrl: String?, imageTheme: ImageTheme?) {
    UrlImage(modifier.padding(ThemeStyles.toPaddingValues(imageTheme?.padding)), imageUrl)
}
