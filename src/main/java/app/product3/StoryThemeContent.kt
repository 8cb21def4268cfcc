/*
 * Draws one story theme element chosen by caseIndex, as a composable function object that fits
 * anywhere a () -> Unit composable is expected.
 */
package app.product3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.image.ThemedImage
import app.label.ThemedLabel
import com.dorravex.model.theme.story.StoryTheme

/**
 * Cases 0 and 3 show the default collection link image; all other cases show the products button label.
 */
class StoryThemeContent(
    val theme: StoryTheme,
    val caseIndex: Int,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        when (caseIndex) {
            // A null image or URL falls back to an empty string, while the nullable image itself
            // is still passed on as logo.
            0, 3 -> ThemedImage(
                imageUrl = theme.defaultCollectionLinkImage?.url ?: "",
                logo = theme.defaultCollectionLinkImage,
            )
            else -> ThemedLabel(
                Modifier,
                title = theme.productsButton?.text ?: "",
                theme = theme.productsButton,
                enabled = false,
            )
        }
    }
}
