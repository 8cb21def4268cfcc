/*
 * Chooses its work by classId: 0 and 1 size a modifier from the item's icon dimensions, and any
 * other value draws the item's title as text inside a RowScope. Both paths read the same
 * NavigationBarOptionsItem, so the sizing cases need an icon with a size, while classId 2 also
 * uses the icon's color if present.
 */
package app.navbar

import android.graphics.Color
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function3 as TriFunction
import app.theme.TextSizes
import com.dorravex.model.theme.base.ListCellIconTheme
import com.dorravex.model.theme.base.SizeStyle
import com.dorravex.model.theme.navbar.NavigationBarOptionsItem

class NavigationItemSizeLambda(
    @JvmField val item: NavigationBarOptionsItem,
    @JvmField val classId: Int
) : TriFunction<Any, Composer, Int, Any> {
    /**
     * Throws NullPointerException when the item has no icon, the icon has no size, or the chosen
     * dimension is null; classId 0 sets the width, any other value the height, so a height of 24
     * gives 24 dp.
     */
    fun applyIconSize(modifier: Modifier, composer: Composer): Modifier {
        val navigationBarOptionsItem = this.item
        val iconTheme: ListCellIconTheme = navigationBarOptionsItem.icon!!
        val sizeStyle: SizeStyle = iconTheme.size!!
        val sizedModifier =
            if (classId != 0) {
                val height = sizeStyle.height
                val height2 = height!!.toFloat()
                modifier.height(height2.dp)
            } else {
                val width = sizeStyle.width
                val width2 = width!!.toFloat()
                modifier.width(width2.dp)
            }
        return sizedModifier
    }

    fun drawLabel(rowScope: RowScope, composer: Composer, changed: Int) {
        var title: String? = this.item.link.title
        if (title == null) {
            title = ""
        }
        // A missing title is drawn as an empty string; classId 2 draws it in the icon's color, and
        // every other value draws it at 10 sp.
        if (classId != 2) {
            app.ui.layout.MaterialTextCalls.text(
                title, null, 0L, TextSizes.toSp(10), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 3072, 0, 131062
            )
        } else {
            val iconTheme = this.item.icon
            val hexColor = iconTheme?.color
            // Falls back to the default text color when the icon has no color.
            val colorValue: Long =
                if (hexColor != null) {
                    // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                    // IllegalArgumentException otherwise, so a malformed icon color fails the
                    // draw.
                    val colorInt = Color.parseColor(hexColor)
                    androidx.compose.ui.graphics.Color(colorInt).value.toLong()
                } else {
                    androidx.compose.ui.graphics.Color.Black.value.toLong()
                }
            app.ui.layout.MaterialTextCalls.text(
                title, null, colorValue, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131066
            )
        }
    }

    /**
     * The receiver is cast according to classId, so a RowScope given for 0 or 1, or a Modifier
     * otherwise, throws ClassCastException.
     */
    override fun invoke(receiver: Any, composer: Composer, changed: Int): Any {
        return when (classId) {
            0, 1 -> applyIconSize(receiver as Modifier, composer)
            else -> {
                drawLabel(receiver as RowScope, composer, changed)
                Unit
            }
        }
    }
}
