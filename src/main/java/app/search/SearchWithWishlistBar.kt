/*
 * Lays out a single row that holds a search field and a wishlist button. The field keeps the typed
 * text in remembered state and updates it on every keystroke. It sends nothing until the
 * keyboard's search action fires, and then passes the current text on. The button only forwards
 * taps to its callback.
 */
package app.search

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.dorravex.kaiia.R

/**
 * The discover header with a wishlist action: a search field that hands its query to
 * [onSearchRequested] on the keyboard's search action, and a wishlist button.
 */
@Composable
fun SearchWithWishlistBar(onSearchRequested: (String?) -> Unit, onWishlistClicked: () -> Unit) {
    // The query starts empty and is kept across recompositions, so a search on an untouched field
    // passes "" rather than null.
    var query by remember { mutableStateOf("") }
    Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth().padding(8.dp)) {
        // weight(1f) lets the field take all the row's width that the icon button leaves over.
        TextField(
            value = query,
            onValueChange = { query = it },
            placeholder = { Text(stringResource(R.string.search)) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onSearchRequested(query) }),
            modifier = Modifier.weight(1f)
        )
        IconButton(onClick = onWishlistClicked) {
            // With a null content description, the icon is treated as decorative.
            Icon(Icons.Filled.FavoriteBorder, contentDescription = null)
        }
    }
}
