package home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.prefs.PreferenceStore
import app.ui.compose.ThemedButton
import app.ui.compose.UrlImage
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.homepage.ConciergeTheme

/**
 * The homepage's concierge menu over the floating button's overlay: the concierge theme's header
 * image (or the button's image [conciergeUrl]) and one button for each concierge link the customer
 * may see (a link with a required tag only for a customer with that tag). A button opens its link
 * and closes the menu.
 */
@Composable
fun HomeFragment.ConciergeMenu(conciergeUrl: String?) {
    val theme = VennStyles.getTheme(
        vennConfig.getTheme().conciergeTheme, vennConfig.getConfig(), ScreenConfigurations.Concierge
    ).theme as ConciergeTheme?
    val tags = (vennSharedPreferences as? PreferenceStore)?.getCustomer()?.tags.orEmpty()
    val links = vennConfig.getConfig().conciergeLinks.filter { link ->
        link.requiredTag.isNullOrEmpty() || tags.contains(link.requiredTag)
    }
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        UrlImage(Modifier.padding(8.dp), theme?.headerImage?.url ?: conciergeUrl)
        links.forEach { link ->
            ThemedButton(Modifier.fillMaxWidth(), link.title ?: "", theme?.buttons, null, {
                // A tap on the overlay closes the menu and restores the button's icon.
                view?.findViewById<android.view.View>(com.dorravex.kaiia.R.id.overlay)?.performClick()
                buttonLinker.open(requireContext(), link)
            }, 1)
        }
    }
}
