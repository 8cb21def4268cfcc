/*
 * Composable body that takes a Modifier, a Composer and a change mask. It builds a container node
 * with top-start alignment and applies the padding value as the alpha of the modifier. The node's
 * measure policy, locals and key hash are updated in order. It then picks activeColor or
 * inactiveColor from a DefaultStateColors, depending on clip, and passes that color with the label
 * text style and the stored content to TextFieldComponents.styledContent. The groups start and end
 * in a fixed order, and that order must stay matched.
 */
package app.ui.layout

import androidx.compose.ui.draw.alpha

class ContainerComposableLambda(
    val padding: Float,
    val style: StateColors,
    val clip: Boolean,
    val flags: Int,
    changed: Int,
    val content: Function2<Composer, Int, Unit>,
) : Function3<Modifier, Composer, Int, Unit> {

    override fun invoke(p1: Modifier, p2: Composer, p3: Int) {
        val modifier = p1
        var intValue = p3
        val composer = p2
        // When bits 1 to 3 of p3 are clear, the composer is asked whether modifier changed. It
        // adds 4 if it did and 2 if not.
        if ((intValue and 0xe) == 0) {
            intValue = intValue or (if ((composer as ComposerImpl).changed(modifier)) 4 else 2)
        }
        // Skips the body when nothing it depends on has changed.
        if ((intValue and 0x5b) == 18 && (composer as ComposerImpl).isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val localsProvider = CompositionLocals.defaultLocal
            // The padding field is used as the alpha value, not as spacing.
            val drawModifier = modifier.alpha(padding)
            val function = content
            val composerImpl = composer as ComposerImpl
            composerImpl.startReplaceableGroup(733328855)
            val measurePolicy = BoxLayouts.rememberMeasurePolicy(Alignment.topStart, false, composer)
            composerImpl.startReplaceableGroup(-1323940314)
            val keyHash = ComposeRuntime.compositeKeyHash(composer)
            val locals = composerImpl.currentLocals()
            val factory = ComposeApplier.nodeFactory
            val materialized = androidx.compose.ui.layout.a_2.o(drawModifier)
            // The applier must be an Applier. Otherwise ComposeRuntime.invalidApplier runs and a
            // NullPointerException is thrown.
            if (composerImpl.applier !is Applier) {
                ComposeRuntime.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startReusableNode()
            // A new node comes from the factory only while inserting. On recomposition the
            // existing node is reused.
            if (composerImpl.inserting) composerImpl.createNode(factory) else composerImpl.useNode()
            RuntimeHelpers.update(composer, measurePolicy, ComposeApplier.setMeasurePolicy)
            RuntimeHelpers.update(composer, locals, ComposeApplier.setDensity)
            val setKeyHash = ComposeApplier.setContent
            val updaterComposer = composer as ComposerImpl
            // The key hash is written only on insert or when the remembered value differs from it.
            if (updaterComposer.inserting || updaterComposer.rememberedValue() != keyHash) {
                WorkUtils.updateKeyHash(keyHash, updaterComposer, keyHash, setKeyHash)
            }
            ComposeColumnHelper.invokeContent(0, materialized, ComposeColumnHelper.skippableUpdate(composer, "composer", composer), composer, composerImpl, 2058660585)
            // style must be a DefaultStateColors. Any other StateColors makes this cast throw.
            val b = style as DefaultStateColors
            composerImpl.startReplaceableGroup(264799724)
            // clip true selects activeColor, false selects inactiveColor.
            val l = if (clip) b.activeColor else b.inactiveColor
            val state = kotlin.jvm.internal.p_2.v2(Color2(l), composerImpl)
            composerImpl.end(false)
            // flags is shifted right by 6 and masked with 0x1c00. For example, flags 0x70000
            // yields 0x1c00.
            TextFieldComponents.styledContent((state.value as Color2).value, ProductCellComposables.styles(composer).label, null, function, composer, (flags shr 6) and 0x1c00, 4)
            WorkUtils.endGroups(composerImpl, false, true, false, false)
        }
    }
}
