/*
 * Holds a fixed set of content arguments and, when invoked with a composer, passes them all to
 * a_2.w0 in constructor order, with that composer placed just before the two flag values.
 */
package app.textfield

import com.dorravex.model.theme.base.LabelTheme
import jg.a_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import app.compose.j_2

class ClickableContent(
    private val modifier: Modifier,
    private val contentDescription: Int,
    private val color: Int,
    private val text: AnnotatedString,
    private val labelTheme: LabelTheme?,
    private val leadingContent: (j_2, Int) -> Unit,
    private val onClick: () -> Unit,
    private val onSelect: (Any?) -> Unit,
    private val enabled: Boolean,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (j_2, Int) -> Unit {
    /**
     * The changed argument is not used. Instead changedFlags is sent with bit 0 set, so 4 becomes
     * 5 and 5 stays 5, and defaultFlags passes through unchanged.
     */
    override fun invoke(
        composer: j_2,
        changed: Int,
    ) = a_2.w0(
        modifier,
        contentDescription,
        color,
        text,
        labelTheme,
        leadingContent,
        onClick,
        onSelect,
        enabled,
        composer,
        changedFlags or 1,
        defaultFlags
    )
}
