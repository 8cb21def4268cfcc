/*
 * Draws the themed search bar row: a weighted, bordered field holding an icon and a text field,
 * then an optional clear icon and a cancel button. Theme values choose the border, corner shape,
 * background and leading icon. The app config picks the smart or plain text field, and the search
 * state decides whether the clear icon shows. Text edits, searches, camera taps and cancels all
 * leave through the constructor callbacks, and nothing is stored here.
 */
package app.searchbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import com.dorravex.kaiia.R
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.navbar.NavigationBarTheme
import components.DefaultSearchBarShape
import components.RemoteImage
import components.SearchCancelButton
import kotlin.jvm.internal.p_2
import modifiers.backgroundColor
import providers.LocalAppConfigProvider
import searchcontrol.SearchBarController
import searchfield.SearchTextField
import searchfield.SmartSearchTextField
import searchfield.searchBarBorder
import search.SearchBarState

class SearchBarContent(
    private val theme: NavigationBarTheme,
    private val state: SearchBarState,
    private val onValueChange: (TextFieldValue) -> Unit,
    private val controller: SearchBarController,
    private val onCancel: () -> Unit,
    private val onSearch: (String) -> Unit,
    private val focusRequester: FocusRequester,
    private val onCameraClick: () -> Unit,
    private val autoFocus: Boolean,
) {

    /**
     * Declared on RowScope so the inner field can use weight, which means the caller must invoke
     * it from inside a Row.
     */
    @Composable
    fun RowScope.Content() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // An explicit search bar border wins over the border of the enabled label theme.
            val border: BorderStyle? = if (theme.searchBarTheme.border != BorderStyle.empty) {
                theme.searchBarTheme.border
            } else {
                theme.searchBarTheme.enabled?.borderStyle
            }
            // With no border style at all, the default shape is used. Otherwise, a cornerRadius of
            // 8, for example, gives 8.dp rounded corners to the background.
            val shape = if (border != null) RoundedCornerShape(border.cornerRadius.dp) else DefaultSearchBarShape

            // With fill set to true, the field takes all the width left over after the clear icon
            // and cancel button.
            Row(
                modifier = Modifier
                    .weight(1f, true)
                    .searchBarBorder(border)
                    .backgroundColor(theme.searchBarTheme.enabled?.backgroundColor, shape)
                    .padding(start = 12.dp, top = 4.dp, bottom = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A theme icon is loaded from its URL; only when the theme has none is the bundled
                // search drawable drawn at 24.dp without tint.
                theme.searchBarTheme.searchIcon?.let { searchIcon ->
                    RemoteImage(url = searchIcon.url)
                } ?: run {
                    Icon(
                        painter = painterResource(R.drawable.ic_discover_search),
                        contentDescription = null,
                        modifier = p_2.o2(Modifier, theme.searchBarTheme.enabled?.padding).size(24.dp),
                        tint = Color.Unspecified
                    )
                }

                // Only the smart field receives the focus requester and camera callback, and only
                // the plain field receives autoFocus.
                if (LocalAppConfigProvider.current.appConfig.shopSmartSearch) {
                    SmartSearchTextField(
                        controller,
                        state.textFieldValue,
                        onSearch,
                        onValueChange,
                        state.hint,
                        focusRequester,
                        onCameraClick = onCameraClick
                    )
                } else {
                    SearchTextField(
                        controller,
                        state.textFieldValue,
                        onSearch,
                        onValueChange,
                        state.hint,
                        autoFocus
                    )
                }
            }

            // The clear icon appears only while the field is focused, not loading and holding
            // text. Tapping it sends a fresh TextFieldValue, which clears both the text and the
            // selection.
            if (state.isFocused && !state.isLoading && state.textFieldValue.text.isNotEmpty()) {
                Icon(
                    imageVector = p_2.F1(),
                    contentDescription = null,
                    modifier = Modifier
                        .clickable { onValueChange(TextFieldValue()) }
                        .padding(end = 12.dp)
                )
            }

            // The cancel button always comes last in the outer row, after the optional clear icon.
            SearchCancelButton(state, controller, onCancel = onCancel)
        }
    }
}
