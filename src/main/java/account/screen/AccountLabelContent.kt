/*
 * Renders the trailing content of an account row and picks what to draw by kind. Kind 0 shows the
 * optional label as wrapping themed text, or a 20dp chevron image when the label is null. Any
 * other kind shows a square header title, but only when a label exists. Theme values are read
 * through null-safe chains, so a missing theme or sub-theme falls back to defaults instead of
 * failing.
 */
package account.screen

import android.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.dorravex.kaiia.R
import com.dorravex.model.theme.account.AccountTheme
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.base.Padding
import app.compose.HeaderTitleText
import app.components.ThemedLabel

@Suppress("SpellCheckingInspection")
class AccountLabelContent(
    private val label: String?,
    private val theme: AccountTheme?,
    private val kind: Int,
) {

    @Composable
    operator fun invoke() {

        // Only 0 is special-cased; every other value, negative ones included, takes the else
        // branch.
        when (kind) {

            0 -> {
                // Shows the sub label when present, otherwise a tinted chevron
                label?.let {
                    // The Elvis after this call fires only when label is null. The chevron's tint
                    // then comes from the cell icon colour, else from the label text colour parsed
                    // with Color.parseColor, else black. A text colour string that parseColor
                    // cannot read makes it throw IllegalArgumentException.
                    ThemedLabel(
                        text = it,
                        labelTheme = theme?.list?.cell?.subLabel,
                        singleLine = false
                    )
                } ?: Image(
                    painter = painterResource(R.drawable.ic_chevron_right),
                    contentDescription = "",
                    modifier = Modifier.size(20.dp),
                    colorFilter = ColorFilter.tint(
                        theme?.list?.cell?.icon?.color?.let { ComposeColor(kotlin.jvm.internal.p_2.i1(it)) }
                            ?: theme?.list?.cell?.label?.textStyle?.textColor?.let { ComposeColor(Color.parseColor(it)) }
                            ?: ComposeColor.Black
                    )
                )
            }

            else -> {
                // Without a label this branch draws nothing and leaves no placeholder.
                if (label != null) {
                    val imageTheme = ImageTheme.empty
                    // When the theme has a cell padding, a copy made with 8, 16 and 8 is used;
                    // with no cell padding, only a 16 left padding applies.
                    val padding = theme?.list?.cell?.padding?.copy(8, 16, 8) ?: Padding(left = 16)
                    // defaultMinSize gives a 32dp minimum height only when the incoming
                    // constraints set none. aspectRatio(1f, false) keeps the box square and tries
                    // the width constraints before the height ones.
                    HeaderTitleText(
                        kotlin.jvm.internal.p_2.o2(Modifier, padding)
                            .defaultMinSize(minHeight = 32.dp)
                            .aspectRatio(1f, false),
                        label,
                        imageTheme
                    )
                }

            }
        }
    }
}
