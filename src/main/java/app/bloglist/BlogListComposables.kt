package app.bloglist

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.blogcategories.VennStyle
import app.components.ThemedLabel
import app.ui.compose.UrlImage
import colors.parseColor
import com.dorravex.model.theme.blog.BlogTheme
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** The blog list's content in the app's theme: the config, its theme and info config as locals. */
@Composable
fun BlogListFragment.ThemedContent(content: @Composable () -> Unit) {
    VennStyle(vennConfig, content)
}

/**
 * A row of filters over the screen's content: one chip per item (an item without a title shows
 * empty), the chip at [selectedIndex] filled; a tap on a chip hands its index to [onFilterChange].
 * [overrideBorderRadius] rounds the chips fully instead of the plain 4dp corners. The content gets
 * whether the filters are there and the padding it keeps below them.
 */
@Composable
fun FilterListWrapper(
    items: List<String?>,
    selectedIndex: Int,
    overrideBorderRadius: Boolean,
    onFilterChange: (Int) -> Unit,
    content: @Composable (Boolean, PaddingValues) -> Unit,
) {
    val shape = RoundedCornerShape(if (overrideBorderRadius) 50 else 10)
    Column(Modifier.fillMaxSize()) {
        if (items.isNotEmpty()) {
            Row(
                Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()).padding(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                items.forEachIndexed { index, title ->
                    val selected = index == selectedIndex
                    Text(
                        text = title.orEmpty(),
                        color = if (selected) Color.White else Color.Black,
                        modifier = Modifier
                            .border(BorderStroke(1.dp, Color.Black), shape)
                            .background(if (selected) Color.Black else Color.Transparent, shape)
                            .clickable { onFilterChange(index) }
                            .padding(horizontal = 12.dp, vertical = 6.dp),
                    )
                }
            }
        }
        Box(Modifier.fillMaxSize()) {
            content(items.isNotEmpty(), PaddingValues(0.dp))
        }
    }
}

/**
 * One post of the blog list in the theme's list style: its image (at the theme's aspect ratio,
 * else 16:9), title and date, then the description; the parts that are null are left out.
 */
@Composable
fun BlogCard(
    blogTheme: BlogTheme,
    blogDate: String?,
    blogDescription: String?,
    blogImage: String?,
    blogTitle: String?,
) {
    val list = blogTheme.blogList
    Column(
        Modifier
            .fillMaxWidth()
            .background(Color(list.backgroundColor.parseColor()))
            .padding(16.dp, 8.dp),
    ) {
        if (blogImage != null) {
            UrlImage(Modifier.fillMaxWidth().aspectRatio(list.aspectRatio ?: (16f / 9f)), blogImage)
        }
        if (blogTitle != null) ThemedLabel(blogTitle, list.title, singleLine = false)
        if (blogDate != null) ThemedLabel(blogDate, list.subtitle)
        if (blogDescription != null) Text(blogDescription, maxLines = 3)
    }
}

/** This date, read in [inputFormat] (a longer text after it is ignored), written in [outputFormat]; unreadable, as it is. */
fun String.formatDate(outputFormat: String, inputFormat: String): String =
    try {
        SimpleDateFormat(inputFormat, Locale.getDefault()).parse(this)
            ?.let { SimpleDateFormat(outputFormat, Locale.getDefault()).format(it) } ?: this
    } catch (e: ParseException) {
        this
    }
