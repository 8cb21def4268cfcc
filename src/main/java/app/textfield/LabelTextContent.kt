/*
 * Fills a row scope with label content in one of two ways. The compact branch builds a layout node
 * and draws an h4_2.a call sized by the theme's font size. The text branch resolves line count,
 * letter case and letter spacing from the LabelTheme and hands a themed style to
 * MaterialTextCalls.text. Both branches wrap the modifier with wrapContentHeight and p_2.j1 using
 * isEnabled, and each opens with l0 and closes with v(false).
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.textfield
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import y0.*

import com.dorravex.model.theme.base.LabelTheme
import app.animation2.y1_2
import i0.r1_2
import java.util.Locale
import label.LabelKt
import app.ui.compose3.e1_2
import app.ui.layout.h4_2
import app.ui.layout.MaterialTextCalls

class LabelTextContent(
    val isCompact:          Boolean,
    val modifier:           Modifier,
    val isEnabled:          Boolean,
    val labelTheme:         LabelTheme?,
    val maxLines:           Int,
    val text:               String,
    val defaultLetterSpacing: Int,
    val fontFamilyResolver: v2.l_2?,
    val overflow:           Int,
    val onTextLayout:       Function1<*, *>?,
    val changedFlags:       Int,
    val changedFlags2:      Int,
) : (r1_2, y0.j_2, Int) -> Unit {
    override fun invoke(rowScope: r1_2, composer: y0.j_2, changed: Int) {
        var dirty = changed
        // With bits 0xe of changed clear, dirty records 4 or 2 depending on g(rowScope).
        if ((changed and 0xe) == 0) {
            dirty = changed or (if ((composer as y0.z_2).g(rowScope)) 4 else 2)
        }
        // With dirty masked by 0x5b equal to 18 and I() true, only e0 runs and nothing is laid
        // out.
        if ((dirty and 0x5b) == 18 && (composer as y0.z_2).I()) {
            composer.e0()
        } else if (isCompact) {
            // Progress indicator sized to the label's font size
            val composerImpl = composer as y0.z_2
            composerImpl.l0(926851859)
            // Each branch passes a different RowScopeModifier tag: 1 here and 2 in the text
            // branch.
            val clickModifier = kotlin.jvm.internal.p_2.j1(
                modifier.wrapContentHeight(), isEnabled, null,
                RowScopeModifier(rowScope, 1)
            )
            val measurePolicy = y1_2.m(composerImpl, 733328855, rm.b.t, false, composerImpl, -1323940314)
            val compositeKeyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.p()
            val nodeConstructor = e2.ComposeUiNodeCompanion.Constructor
            val content = androidx.compose.ui.layout.a_2.o(clickModifier)
            // If the composer's a field is not a y0.d_2, n1 is called and a NullPointerException
            // is thrown before any node work.
            if (composerImpl.a !is y0.d_2) {
                e1_2.n1()
                throw NullPointerException()
            }
            composerImpl.o0()
            if (composerImpl.M) {
                composerImpl.o(nodeConstructor)
            } else {
                composerImpl.z0()
            }
            LabelKt.updateValue(composerImpl, measurePolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
            LabelKt.updateValue(composerImpl, localMap, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
            val setCompositeKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
            // The key hash is written only when M is true or when L() differs from
            // compoundKeyHash.
            if (composerImpl.M || composerImpl.L() != compositeKeyHash) {
                x7.LayoutNodeSteps.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            x7.LayoutNodeSteps.materialize(0, content, x7.LayoutNodeSteps.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
            // Without a theme font size the box is 14 dp square; a font size of 20 gives a 20 dp
            // box.
            val fontSize = labelTheme?.textStyle?.fontSize ?: 14
            val sizeModifier = modifier.size(fontSize.toFloat().dp)
            val strokeWidth = 2f
            val textColor = labelTheme?.textStyle?.textColor
            h4_2.a(
                strokeWidth, 0, 384, 24,
                Color(kotlin.jvm.internal.p_2.i1(textColor)).value.toLong(), 0L, composerImpl,
                sizeModifier
            )
            x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
            composerImpl.v(false)
        } else {
            val composerImpl = composer as y0.z_2
            composerImpl.l0(926852523)
            val clickModifier = kotlin.jvm.internal.p_2.j1(
                modifier.wrapContentHeight(), isEnabled, null,
                RowScopeModifier(rowScope, 2)
            )
            // The theme's numberOfLines, when set, overrides maxLines.
            val lines = labelTheme?.numberOfLines ?: maxLines
            val textCase = labelTheme?.textStyle?.textCase
            // A null textCase maps to -1; otherwise its ordinal is looked up in the switch map
            // table.
            val caseIndex = if (textCase == null) {
                -1
            } else {
                TextCaseSwitch.`$SwitchMap$com$dorravex$model$theme$base$TextCase`[textCase.ordinal]
            }
            var displayText = text
            // Index 1 upper-cases with the default locale, 2 lower-cases without a locale
            // argument, and 3 applies t_2.j with the default locale. Any other index falls back to
            // the capitalise flag.
            when (caseIndex) {
                1 -> displayText = displayText.uppercase(Locale.getDefault())
                2 -> displayText = displayText.lowercase()
                3 -> displayText = kotlin.text.t_2.j(displayText, Locale.getDefault())
                else -> {
                    // capitalise upper-cases the whole string, so "hello" becomes "HELLO".
                    val capitalise = labelTheme?.textStyle?.capitalise == true
                    if (capitalise) {
                        displayText = displayText.uppercase(Locale.getDefault())
                    }
                }
            }
            // Theme kerning, converted by toInt, takes precedence over defaultLetterSpacing.
            val letterSpacing = labelTheme?.textStyle?.textKerning?.toInt() ?: defaultLetterSpacing
            val fontFamily = ThemeStyles.fontFamily
            val style = ThemeStyles.labelTextStyle(labelTheme?.textStyle, labelTheme?.textAlignment, letterSpacing)
            // The flag arguments are built from shifted, masked bits of changedFlags and
            // changedFlags2, not from the incoming changed value.
            MaterialTextCalls.text(
                displayText, clickModifier, 0L, 0L, null, null, null, 0L, null, fontFamilyResolver, 0L, overflow,
                false, lines, 0, onTextLayout, style, composerImpl,
                (changedFlags shl 21) and 0x70000000,
                ((changedFlags2 shr 3) and 0x70) or ((changedFlags shl 3) and 0x70000),
                22012
            )
            composerImpl.v(false)
        }
    }
}
