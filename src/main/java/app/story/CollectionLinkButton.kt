package app.story

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.navigation.Router

/**
 * The story's collection link button: its [picture] in a round frame over its [title]. A tap opens
 * the story's products, or closes them when they are open.
 */
@Composable
fun CollectionLinkButton(
    visibility: MutableState<Boolean>,
    modifier: Modifier,
    title: String?,
    router: Router,
    picture: @Composable () -> Unit
) {
    Column(
        modifier = modifier.clickable { visibility.value = !visibility.value },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(modifier = Modifier.size(64.dp).clip(CircleShape)) { picture() }
        if (!title.isNullOrEmpty()) Text(text = title, color = Color.White)
    }
}
