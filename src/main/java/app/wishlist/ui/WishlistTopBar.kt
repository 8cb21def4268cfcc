/*
 * Draws a full-width wishlist header with an optional back button at the start and a title centred
 * over the whole width. Both layouts take their colours and labels from the optional WishlistTheme
 * through null-safe chains, so a missing theme or entry falls back to defaults. Back clicks go
 * through a NavigateLinkAction that wraps the supplied ButtonLinker.
 */
package app.wishlist.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dorsator.NavigateLinkAction
import app.product2.ButtonLinker
import app.ui.text.ThemedText
import app.ui4.ChevronIconContent
import com.dorravex.kaiia.R
import com.dorravex.model.theme.wishlist.WishlistTheme
import kotlin.jvm.internal.p_2

/**
 * theme may be null; every read uses safe calls, so a null theme just drops theme styling and
 * shows the resource title.
 */
class WishlistTopBar(
    val theme: WishlistTheme?,
    val showBackButton: Boolean,
    val onBackClick: ButtonLinker,
    val variant: Int,
) : @Composable RowScope.() -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        // 0 draws the old top bar; any other value the new one, which also shows the back button label.
        when (this.variant) {
            0 -> {
                Box(modifier = Modifier.fillMaxWidth()) {
                    // The chevron colour comes from the back button's text colour, which reaches
                    // p_2.i1 as null when any step of the chain is missing.
                    val arrowColor = p_2.i1(
                        theme?.navigationBar?.backButton?.textStyle?.textColor
                    )
                    // The row has no alignment inside the Box, so it sits at the start while the
                    // title below is drawn over it.
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        if (showBackButton) {
                            IconButton(
                                onClick = NavigateLinkAction(onBackClick, 4),
                                modifier = Modifier.size(32.dp),
                                content = ChevronIconContent(arrowColor, 6),
                            )
                        }
                    }
                    // The title text falls back to the wishlist string resource when the theme,
                    // navigation bar, title entry or its text is null.
                    ThemedText(
                        modifier = Modifier.align(Alignment.Center),
                        text = theme?.navigationBar?.title?.text
                            ?: stringResource(R.string.wishlist),
                        labelTheme = theme?.navigationBar?.title,
                        singleLine = false,
                    )
                }
            }
            else -> {
                Box(modifier = Modifier.fillMaxWidth()) {
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // This is the same colour source as the first layout, read here inside the
                        // row.
                        val arrowColor = p_2.i1(
                            theme?.navigationBar?.backButton?.textStyle?.textColor
                        )
                        if (showBackButton) {
                            IconButton(
                                onClick = NavigateLinkAction(onBackClick, 7),
                                modifier = Modifier.size(32.dp),
                                content = ChevronIconContent(arrowColor, 7),
                            )
                            val backButton = theme?.navigationBar?.backButton
                            // The label beside the chevron appears only when the back button is
                            // shown and the theme has a back button entry, which also styles it.
                            if (backButton != null) {
                                ThemedText(
                                    text = backButton.text ?: "",
                                    labelTheme = backButton,
                                    singleLine = false,
                                )
                            }
                        }
                    }
                    // The title is aligned on the Box, not the row, so it stays centred whatever
                    // width the back button and its label take.
                    ThemedText(
                        modifier = Modifier.align(Alignment.Center),
                        text = theme?.navigationBar?.title?.text
                            ?: stringResource(R.string.wishlist),
                        labelTheme = theme?.navigationBar?.title,
                        singleLine = false,
                    )
                }
            }
        }
    }
}
