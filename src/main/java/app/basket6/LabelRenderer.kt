/*
 * Renders one line of label text inside a composition, with the look chosen by kind. Kinds 0 and 1
 * call ComposeTextRenderer.renderText directly. Kind 2 and every other value go through
 * LabelComposables.Label, with a LabelTheme of regular black text at size 16 or 14 respectively.
 * invoke hands its arguments straight to renderLabel, so an instance can be passed wherever a
 * Composer-and-int content function is expected.
 */
package app.basket6

import app.ui.font.FontWeight
import app.ui.label.LabelComposables
import app.ui.layout.ComposeTextRenderer
import app.compose.Composer
import app.compose.ComposerImpl
import app.ui.text.TextStyle2
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.TextStyle

class LabelRenderer(
    val text: String?,
    val flags: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {

    fun renderLabel(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip: jump to the end of the group
        if ((changed and 0xb) == 2) {
            val composerImpl = composer as ComposerImpl
            if (composerImpl.isSkipping()) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        when (kind) {
            // Kinds 0 and 1 draw nothing when text is null, whereas the Label branches pass a null
            // text on unchanged.
            0 -> if (text != null) {
                // Only this branch supplies its own TextStyle2, built with FontWeight.LABEL; kind
                // 1 passes null in that position.
                ComposeTextRenderer.renderText(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyle2(0L, 0L, FontWeight.LABEL, null, null, 0L, null, null, 16777211),
                    composer, flags and 0xe, 0, 65534,
                )
            }

            1 -> if (text != null) {
                ComposeTextRenderer.renderText(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, flags shr 3 and 0xe, 0, 131070,
                )
            }

            // The two Label branches differ in font size (16 here, 14 below) and in how far flags
            // is shifted left before masking with 0xe000 and adding 0x40000.
            2 -> LabelComposables.Label(
                null, null, 0, 0, text,
                LabelTheme(
                    labelTextStyle = TextStyle("regular", 16, "#000000"),
                ),
                null, null, null, null, false, 0, null, false, null,
                composer, flags shl 6 and 0xe000 or 0x40000, 0, 32719,
            )

            else -> LabelComposables.Label(
                null, null, 0, 0, text,
                LabelTheme(
                    labelTextStyle = TextStyle("regular", 14, "#000000"),
                ),
                null, null, null, null, false, 0, null, false, null,
                composer, flags shl 3 and 0xe000 or 0x40000, 0, 32719,
            )
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        renderLabel(composer, changed)
    }
}
