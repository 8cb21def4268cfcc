/*
 * Draws the start screen inside the fragment's scaffold. StartScreenBody is the scaffold's content
 * slot: it receives the padding, composer and change flags, and hands them to the private
 * StartScreen composable. It also passes the view model's image-tap handler and two
 * StartFragmentAction instances. StartScreen puts a scrolling image list above the themed title,
 * description and buttons, and each of those appears only when the theme supplies it.
 */
package app.startscreen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.home.start.StartFragmentReadyStateItem
import app.ui.compose.ThemedButton
import app.ui.components.ThemedLabel
import coil.compose.AsyncImage
import com.dorravex.model.theme.ThemeStyle
import com.dorravex.model.theme.startscreen.StartScreenTheme

/**
 * The start screen's body inside its scaffold ([invoke] is the scaffold's content slot): the
 * theme's images (a tap opens an image's link), its title and description, and the buttons to sign
 * in or sign up (action 0) and to go on as a guest (action 1).
 */
class StartScreenBody(
    private val themeStyle: ThemeStyle<*>,
    private val images: List<StartFragmentReadyStateItem>,
    private val fragment: StartFragment,
) : (PaddingValues, Composer, Int) -> Unit {
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        // Capturing the padding here turns the call into a parameterless composable, which is the
        // shape the cast below can invoke.
        val body: @Composable () -> Unit = {
            StartScreen(
                padding, themeStyle.theme as StartScreenTheme?, images,
                StartScreenCallbacks(fragment.startViewModel), StartFragmentAction(fragment, 0), StartFragmentAction(fragment, 1),
            )
        }
        // A parameterless composable lambda is called at runtime with the composer and change
        // flags, so this cast lets the non-composable invoke run it with the scaffold's own
        // composer.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}

@Composable
private fun StartScreen(
    padding: PaddingValues,
    theme: StartScreenTheme?,
    images: List<StartFragmentReadyStateItem>,
    onImageClick: StartScreenCallbacks,
    onSignIn: () -> Unit,
    onGuest: () -> Unit,
) {
    // The scaffold's padding keeps the content clear of its bars, and every child is spaced 8dp
    // apart.
    Column(Modifier.fillMaxSize().padding(padding), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Weight 1f gives the list all the height that the texts and buttons leave free, which
        // pushes them to the bottom. With no images, the space stays empty.
        LazyColumn(Modifier.fillMaxWidth().weight(1f)) {
            // Each image is cropped to the full width and 240dp of height. A tap passes the item
            // to the view model's handler.
            items(images) { item ->
                AsyncImage(
                    model = item.imageUrl, contentDescription = null, contentScale = ContentScale.Crop,
                    modifier = Modifier.fillMaxWidth().height(240.dp).clickable { onImageClick(item) },
                )
            }
        }
        // A label whose theme has no text is shown with an empty string rather than skipped.
        theme?.titleLabel?.let { ThemedLabel(text = it.text ?: "", labelTheme = it, singleLine = false) }
        theme?.descriptionLabel?.let { ThemedLabel(text = it.text ?: "", labelTheme = it, singleLine = false) }
        // The login and sign-up buttons both run onSignIn, so both open the same login screen
        // (action 0).
        theme?.loginButton?.let { ThemedButton(Modifier.fillMaxWidth(), it.text ?: "", it, null, onSignIn, 1) }
        theme?.signUpButton?.let { ThemedButton(Modifier.fillMaxWidth(), it.text ?: "", it, null, onSignIn, 1) }
        theme?.guestButton?.let { ThemedButton(Modifier.fillMaxWidth(), it.text ?: "", it, null, onGuest, 1) }
    }
}
