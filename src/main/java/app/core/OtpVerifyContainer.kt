/*
 * Emits a full-width row for the verify area by driving the composer directly and then fills it
 * with body-styled row content. The modifier is chained first: fill width, an optional rounded
 * clip, a background, and then p_2.o2 with the verify padding. Next comes a row measure policy,
 * then the current key hash and composition locals. The node is then started, created on insert or
 * reused, given its measure policy, locals and key hash, and only after that is content started
 * and rowContent run.
 */
package app.core

import alignment.Alignments
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.draw.clip
import app.animation.ComponentFragment
import kotlin.jvm.functions.Function3 as TriFunction
import arrangement.AlignmentPresets
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.theme.login.OtpTheme
import hashes.KeyHashes
import kotlin.jvm.internal.p_2
import layout.LayoutHelpers
import node.NodeSetters
import runtime.Applier
import app.compose.Composer
import app.compose.ComposerImpl
import shapes.ComposeShapeHolder
import app.animation2.ComposeRowHelper
import text.ComposeSupport
import app.theme.style.BodyStyleHolder
import ui.EmptyModifier
import widgets.ComposeWidgets

class OtpVerifyContainer(val theme: OtpTheme, val caseIndex: Int) :
    TriFunction<ComponentFragment, Composer?, Int, Unit> {

    fun renderContainer(scope: ComponentFragment, composer: Composer?) {
        val verticalAlignment = Alignments.verticalAlignment
        var modifier = EmptyModifier.INSTANCE.fillMaxWidth(1.0f)
        val verify = theme.verify
        // The clip is added only when the verify style has a border style, so a corner radius of
        // 12 gives roundedShape(12).
        if (verify?.borderStyle != null) {
            val verify1 = theme.verify
            val borderStyle = verify1?.borderStyle
            // The radius falls back to 0 when the re-read verify or border style is null.
            val radius = if (verify1 != null && borderStyle != null) borderStyle.cornerRadius else 0.0f
            modifier = modifier.clip(ComposeShapeHolder.roundedShape(radius))
        }
        val verify1 = theme.verify
        // A null verify gives a null background color.
        val backgroundModifier = ComposeWidgets.withBackground(modifier, verify1?.backgroundColor)
        val verify2 = theme.verify
        val paddedModifier = p_2.o2(backgroundModifier, verify2?.padding)
        val horizontalArrangement = AlignmentPresets.horizontalArrangement
        // composer must be a ComposerImpl, and a null composer makes the cast throw.
        val composerImpl = composer as ComposerImpl
        val measurePolicy = LayoutHelpers.rowMeasurePolicy(
            composerImpl,
            693286680,
            horizontalArrangement,
            verticalAlignment,
            composerImpl,
            -1323940314
        )
        // The key hash and local map are read before the node starts, so they describe the
        // surrounding composition.
        val keyHash = ComposeSupport.currentKeyHash(composerImpl)
        val localMap = composerImpl.currentCompositionLocalMap()
        val nodeConstructor = NodeSetters.nodeConstructor
        val content = androidx.compose.ui.layout.a_2.o(paddedModifier)
        // If the applier is of another type, invalidApplier runs and a NullPointerException ends
        // the call before any node is started.
        if (composerImpl.applier !is Applier) {
            ComposeSupport.invalidApplier()
            throw NullPointerException()
        }
        // Emit the row node: create it on first composition, reuse it afterwards
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeConstructor)
        } else {
            composerImpl.useNode()
        }
        // The measure policy and locals are applied to the node on every pass, whether it was just
        // created or reused.
        ComposeWidgets.applyValue(composerImpl, measurePolicy, NodeSetters.setMeasurePolicy)
        ComposeWidgets.applyValue(composerImpl, localMap, NodeSetters.setLocalMap)
        val setKeyHash = NodeSetters.setKeyHash
        // The key hash is written on first insertion or when it differs from the remembered value.
        if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
            KeyHashes.update(keyHash, composerImpl, keyHash, setKeyHash)
        }
        ComposeRowHelper.startContent(composerImpl, "composer", composerImpl, content, composerImpl, 0, 2058660585)
        // The body style local must hold a ThemeConfig, or the cast throws.
        ComposeRowHelper.rowContent(
            composerImpl.consume(BodyStyleHolder.bodyStyle) as ThemeConfig,
            null,
            composerImpl,
            0,
            1,
            false,
            true,
            false,
            false
        )
    }

    /**
     * p3 is ignored, so the row is rebuilt on every call.
     */
    override fun invoke(p1: ComponentFragment, p2: Composer?, p3: Int) {
        renderContainer(p1, p2)
    }
}
