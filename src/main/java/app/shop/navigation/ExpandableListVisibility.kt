/*
 * Content for an AnimatedVisibilityScope that shows a category's expandable list by calling p_2.Z.
 * It passes the cell's expandableList theme, the items, the click handler, the separator and the
 * category. The variant changes only the outer modifier and the low flag bits.
 */
package app.shop.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dorravex.model.api.Category
import com.dorravex.model.theme.base.ListCellTheme
import com.dorravex.model.theme.base.ListSeparatorTheme

internal class ExpandableListVisibility(
    val cellTheme: ListCellTheme?,
    val items: List<Category>,
    val onCategoryClick: Function1<Category, Unit>,
    val separatorTheme: ListSeparatorTheme?,
    val category: Category?,
    val changedFlags: Int,
    val variant: Int,
) : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {

    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        int: Int
    ) {
        renderContent(animatedVisibilityScope, composer)
    }

    private fun renderContent(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer
    ) {
        // Variant 0 pads 16dp vertically, and any other variant applies the cell theme's padding
        // through p_2.o2.
        when (variant) {
            0 -> renderVariant0(composer)

            else -> renderVariant1(composer)
        }
    }

    private fun renderVariant0(composer: Composer) {
        // The flags move bits 19 to 21 of changedFlags to bits 13 to 15 and add 0x91811c6, so bit
        // 20 (0x100000) yields 0x91851c6. Variant 1 adds 0x91811c0 instead, which differs only in
        // bits 1 and 2.
        kotlin.jvm.internal.p_2.Z(
            Modifier.padding(vertical = 16.dp),
            cellTheme?.expandableList,
            null,
            items,
            onCategoryClick,
            emptyList(),
            false,
            separatorTheme,
            category,
            composer,
            changedFlags shr 6 and 0xe000 or 0x91811c6,
            0
        )
    }

    private fun renderVariant1(composer: Composer) {
        kotlin.jvm.internal.p_2.Z(
            kotlin.jvm.internal.p_2.o2(Modifier, cellTheme?.padding),
            cellTheme?.expandableList,
            null,
            items,
            onCategoryClick,
            emptyList(),
            false,
            separatorTheme,
            category,
            composer,
            changedFlags shr 6 and 0xe000 or 0x91811c0,
            0
        )
    }
}
