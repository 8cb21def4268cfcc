/*
 * Draws one category as a full-width tappable box in a themed list's cell style, with an optional
 * separator line below it. Each theme value falls back when missing, so the name still shows with
 * a null list theme: a fixed background colour string, zero padding, and the given label theme.
 */
package app.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.components.ThemedLabel
import com.dorravex.model.api.Category
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListSeparatorTheme
import com.dorravex.model.theme.base.ListTheme
import kotlin.jvm.internal.p_2

/**
 * One category of a themed category list: its name in [labelTheme] (else the list cell's label) on
 * the cell's background and padding; tapping it runs [onClick]. The separator line follows when
 * [separatorTheme] gives it a width.
 */
@Composable
fun CategoryRow(
    modifier: Modifier,
    category: Category,
    labelTheme: LabelTheme?,
    listTheme: ListTheme?,
    separatorTheme: ListSeparatorTheme?,
    onClick: () -> Unit,
) {
    // A null listTheme gives a null cell, and every cell value read below has a fallback instead
    // of failing.
    val cell = listTheme?.cell
    val padding = cell?.padding
    Column(modifier) {
        // Modifier order matters: background, then clickable, then padding. The colour and the tap
        // area therefore cover the padding, and only the label sits inside it.
        Box(
            Modifier.fillMaxWidth()
                .background(Color(p_2.i1(cell?.backgroundColor ?: "#00FFFFFF")))
                .clickable(onClick = onClick)
                .padding(
                    (padding?.left ?: 0).dp, (padding?.top ?: 0).dp,
                    (padding?.right ?: 0).dp, (padding?.bottom ?: 0).dp,
                )
        ) {
            // An explicit labelTheme wins over the cell's label; if both are null, the label gets
            // no theme.
            ThemedLabel(text = category.name, labelTheme = labelTheme ?: cell?.label)
        }
        // A width of zero or less draws no line, so a theme can turn it off. The padding is
        // applied outside the line: width 1 with left padding 16 gives a 1 dp line inset 16 dp.
        if (separatorTheme != null && separatorTheme.width > 0) {
            val separatorPadding = separatorTheme.padding
            Box(
                Modifier.padding(
                    separatorPadding.left.dp, separatorPadding.top.dp,
                    separatorPadding.right.dp, separatorPadding.bottom.dp,
                ).fillMaxWidth().height(separatorTheme.width.dp).background(Color(p_2.i1(separatorTheme.color)))
            )
        }
    }
}
