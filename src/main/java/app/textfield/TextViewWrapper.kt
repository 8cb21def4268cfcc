/*
 * Draws the annotated text with MaterialTextCalls.text inside an r1_2 scope, using the given
 * overflow and maxLines. The style comes from ThemeStyles.toTextStyle, built from labelTheme's
 * text style and alignment, and a null labelTheme passes null for both.
 */
package app.textfield
import androidx.compose.ui.Modifier
import y0.*

import kotlin.jvm.functions.Function3 as TriFunction
import com.dorravex.model.theme.base.LabelTheme
import i0.r1_2
import androidx.compose.ui.text.AnnotatedString
import app.ui.layout.MaterialTextCalls
import app.compose.j_2
import app.compose.z_2

class TextViewWrapper(
    private val labelTheme: LabelTheme?,
    private val text: AnnotatedString,
    private val overflow: Int,
    private val maxLines: Int,
    private val changedFlags: Int,
    private val fillWidth: Boolean,
) : TriFunction<r1_2, j_2, Int, Unit> {

    override fun invoke(
        scope: r1_2,
        composer: j_2,
        changed: Int,
    ) {
        var dirty = changed
        // When the bits under mask 0xe are zero, the scope's state is added: 4 if g(scope) returns
        // true, else 2. So changed 0 becomes 4 or 2.
        if ((changed and 0xe) == 0) {
            dirty = changed or (if ((composer as z_2).g(scope)) 4 else 2)
        }
        // The mask 0x5b keeps bits 0, 1, 3, 4 and 6. Only the value 18, with I() returning true,
        // calls e0 and draws nothing.
        if ((dirty and 0x5b) == 18 && (composer as z_2).I()) {
            (composer as z_2).e0()
        } else {
            val companion = Modifier
            // With fillWidth, scope.a applies weight 1.0f and true; otherwise Modifier is used as
            // is.
            val modifier: Modifier = if (fillWidth) scope.a(companion, 1.0f, true) else companion
            val defaultFontFamily = ThemeStyles.defaultFontFamily
            val style = ThemeStyles.toTextStyle(labelTheme?.textStyle, labelTheme?.textAlignment, 0)
            // The flag words are rebuilt from changedFlags. In the first, bits 10 to 12 move down
            // to bits 1 to 3, so 0x400 gives 2. The second keeps bits 4 to 6 and shifts bits 7 to
            // 9 up three places, so 0x80 gives 0x400.
            MaterialTextCalls.text(
                text,
                modifier,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                overflow,
                false,
                maxLines,
                0,
                null,
                null,
                style,
                composer,
                (changedFlags shr 9) and 0xe,
                (changedFlags and 0x70) or ((changedFlags shl 3) and 0x1c00),
                120828
            )
        }
    }
}
