/*
 * Builds the body of a category list cell as a two-mode composable lambda. Mode 0 draws the
 * category picture after a placeholder-coloured spacer. Other modes emit a row layout node by
 * hand, give it the theme background and place a themed label of the category name inside it. The
 * label's extra content is a new mode-0 instance with the same theme and category, so the row
 * draws the picture through the picture mode. Both modes first skip their whole group when the
 * composer reports nothing to redo.
 */
package app.ui.category

import align.Alignments
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.Composer
import app.compose.ComposerImpl
import app.compose.NodeApplier
import com.dorravex.model.api.Category
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.ListCellTheme
import graphics.Palette
import groups.GroupHelpers
import imaging.ScaleModes
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import node.UiNodeCompanion
import rowlayout.Arrangements
import rowlayout.RowPolicies
import rowlayout.Spacers
import runtime.RuntimeHelpers
import support.ComposeSupport
import theme.ThemeComposables
import ui.ModifierCompanion

/**
 * Category cell content. Mode 0 draws the category image; any other mode draws the
 * row with the themed label, using a mode-0 instance as the label's leading content.
 */
class CategoryCellContent(
    @JvmField val theme: ListCellTheme?,
    @JvmField val category: Category,
    @JvmField val mode: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Dispatches on mode. Both branches read the shared modifier and default shape once and work
     * on the captured theme and category.
     */
    fun renderContent(composer: Composer, changed: Int) {
        val modifier = ModifierCompanion.instance
        val shape = ComposeSupport.defaultShape
        val category = this.category
        val theme = this.theme
        when (mode) {
            0 -> {
                // If changed masked with 11 gives 2 and the composer is skipping, the group is
                // skipped to its end and nothing is emitted.
                if ((changed and 11) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Nothing is drawn unless the theme has image settings and the category image has
                // a non-empty url. A null theme, a null image or an empty url leaves this mode
                // empty.
                if (theme?.image != null) {
                    val image = category.image
                    if (image != null && image.url.length > 0) {
                        val background = modifier.background(Color(Palette.placeholder.toULong()), shape)
                        // A theme image width of 48 gives the spacer a height of 48 dp and a width
                        // of 1 dp. Without a width, the bare background modifier is used.
                        val boxModifier = theme.image?.width?.let {
                            background.height(it.toFloat().dp).width(1f.dp)
                        } ?: background
                        Spacers.spacer(boxModifier, composer, 0)
                        // Both sides come from the theme width, so 48 gives a 48 dp by 48 dp
                        // image. A null width leaves the modifier unsized.
                        val imageModifier = theme.image?.width?.let {
                            val size = it.toFloat()
                            modifier.width(size.dp).height(size.dp)
                        } ?: modifier
                        ComposeSupport.remoteImage(
                            imageModifier, image.url, false, ScaleModes.crop, null, composer, 27648, 4
                        )
                    }
                }
            }

            else -> {
                if ((changed and 11) == 2) {
                    val impl = composer as ComposerImpl
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // The colour is null when the theme is null. The row fills the available height.
                val rowModifier = ThemeComposables.themedBackground(modifier, theme?.backgroundColor, shape).fillMaxHeight()
                val alignment = Alignments.rowAlignment
                val impl = composer as ComposerImpl
                impl.startGroup(693286680)
                val measurePolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, alignment, impl)
                impl.startGroup(-1323940314)
                val keyHash = RuntimeHelpers.keyHash(impl)
                val locals = impl.currentLocals()
                val factory = UiNodeCompanion.factory
                val content = androidx.compose.ui.layout.a_2.o(rowModifier)
                // A node can only be emitted through a NodeApplier. Any other applier is reported
                // through invalidApplier, and composition stops with an exception.
                if (impl.applier !is NodeApplier) {
                    RuntimeHelpers.invalidApplier()
                    throw NullPointerException()
                }
                // Emit the row's layout node, creating it on first composition.
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                // The measure policy and locals are pushed onto the node. The key hash is written
                // only when inserting or when the stored slot differs from the current hash.
                ThemeComposables.update(impl, measurePolicy, UiNodeCompanion.setMeasurePolicy)
                ThemeComposables.update(impl, locals, UiNodeCompanion.setLocals)
                val setKeyHash = UiNodeCompanion.setKeyHash
                if (impl.inserting || impl.nextSlot() != keyHash) {
                    GroupHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                content.invoke(GroupHelpers.skippableUpdater(impl, "composer", impl), impl, 0)
                impl.startGroup(2058660585)
                val name = category.name
                val labelModifier = modifier.fillMaxSize()
                // The label keeps its theme styling but gets an empty border. A null theme or a
                // missing label gives a null label theme.
                val labelTheme = theme?.label?.copy(border = BorderStyle.empty)
                ThemeComposables.label(
                    labelModifier, null, 0, 0, name, labelTheme,
                    ComposeSupport.composableLambda(impl, -610666517, CategoryCellContent(theme, category, 0)),
                    null, null, null, true, 0, null, false, null, impl, 1835014, 6, 31630
                )
                // Closes the groups opened above, so the start and end calls stay balanced.
                GroupHelpers.endGroups(impl, false, true, false, false)
            }
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        renderContent(composer, changed)
    }
}
