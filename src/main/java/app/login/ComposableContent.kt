/*
 * Provides fixed composable content blocks, each a ComposableContent whose kind selects what
 * renderContent emits. The kinds cover tinted or untinted left chevrons, a padded vector icon, two
 * cancel-subscription texts, the tabby drawable, a column holding a cached trash vector, close and
 * bag icons, or nothing. invoke only forwards the composer and changed flags to renderContent, so
 * an instance can stand wherever a two-argument composable lambda is expected. Every branch first
 * runs the same skip test and then emits its content. The companion holds one shared instance per
 * kind.
 */
package app.login

import alignments.AlignmentPresets
import android.content.Context
import android.util.TypedValue
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import arrangements.Arrangements
import columns.ColumnOutlines
import com.dorravex.kaiia.R
import helpers.NodeUpdater
import kotlin.jvm.internal.Lambda
import app.dispatch.ComposeDefaults
import outlines.ComposeOutlines
import palette.Palette
import app.ui.compose3.ComposeRuntime
import scales.ContentScales
import vectors.VectorLoader
import app.ui.layout.ComposeTextRenderer
import app.ui.layout.IconComposables

/**
 * The kind is fixed at construction and picks the branch on every call, so one instance always
 * draws the same content.
 */
class ComposableContent(val kind: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    fun renderContent(composer: Composer, changed: Int) {
        // Kinds 0 to 29 each map to a listed branch, and any other value falls to else.
        when (kind) {
            0, 10 -> {
                // Skip test shared by every branch: changed masked with 0xb must equal 2 and the
                // composer must be skipping; for example changed 2 or 6 gives 2 and may skip,
                // while changed 3 gives 3 and always renders.
                if ((changed and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // Kinds 0 and 10 pass ic_chevron_left to painterIcon tinted with
                // Palette.chevronTint.
                IconComposables.painterIcon(
                    kotlin.jvm.internal.p_2.p2(R.drawable.ic_chevron_left, composer),
                    null,
                    null,
                    Palette.chevronTint,
                    composer,
                    3128,
                    4,
                )
                return
            }

            1, 2, 3 -> {
                if ((changed and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // Same chevron resource as kinds 0 and 10, but with 0L as the tint and different
                // flag arguments.
                IconComposables.painterIcon(
                    kotlin.jvm.internal.p_2.p2(R.drawable.ic_chevron_left, composer),
                    null,
                    null,
                    0L,
                    composer,
                    56,
                    12,
                )
                return
            }

            // These kinds emit nothing; the return after the skip test is reached whether or not
            // the group was skipped.
            4, 5, 6, 7, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 29 -> {
                if ((changed and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                    }
                }
                return
            }

            8, 9 -> {
                if ((changed and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // Kinds 8 and 9 draw the same vector icon with 8 dp of padding and a 0L tint.
                IconComposables.vectorIcon(
                    kotlinx.coroutines.e0_2.n1(),
                    Modifier.padding(8.dp),
                    0L,
                    composer,
                    432,
                    8,
                )
                return
            }

            11 -> {
                if ((changed and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // Kind 11 draws the fixed title, with every styling argument left at null, zero or
                // false.
                ComposeTextRenderer.text(
                    "Cancel subscription",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    131070,
                )
                return
            }

            12 -> {
                if ((changed and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // Kind 12 draws the confirmation question with the same styling arguments as kind
                // 11.
                ComposeTextRenderer.text(
                    "Are you sure you want to cancel your subscription?",
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    6,
                    0,
                    131070,
                )
                return
            }

            13 -> {
                if ((changed and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // Kind 13 is the only branch using ContentScales, passing tabbyScale along with
                // the ic_tabby resource.
                androidx.compose.foundation.a_2.b(
                    kotlin.jvm.internal.p_2.p2(R.drawable.ic_tabby, composer),
                    null,
                    null,
                    null,
                    ContentScales.tabbyScale,
                    0.0f,
                    null,
                    composer,
                    24632,
                    108,
                )
                return
            }

            14 -> {
                if ((changed and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // Kind 14 builds a wrap-content-width column by hand, gathering the measure
                // policy, composite key hash and current locals before applying them to the node
                // below.
                val modifier = Modifier.wrapContentWidth()
                val arrangement = Arrangements.columnArrangement
                val alignment = AlignmentPresets.columnAlignment
                val measurePolicy = ColumnOutlines.startColumn(composer, -483455358, arrangement, alignment, composer, -1323940314)
                val keyHash = ComposeRuntime.compositeKeyHash(composer)
                val localMap = composer.currentCompositionLocalMap
                val nodeFactory = ComposeDefaults.nodeFactory
                val content = androidx.compose.ui.layout.a_2.o(modifier)
                // A layout node is emitted only through a composer with an applier; otherwise
                // invalidApplier runs, and the throw keeps execution from reaching node creation.
                if (composer.applier !is Applier<*>) {
                    ComposeRuntime.invalidApplier()
                    throw NullPointerException()
                }
                // Column node: create or reuse, then apply measure policy, locals and key hash
                composer.startReusableNode()
                // First composition creates a node from nodeFactory; recomposition reuses the
                // existing node.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                // The measure policy and composition locals are handed to NodeUpdater.set on every
                // pass, each with its ComposeDefaults setter.
                NodeUpdater.set(composer, measurePolicy, ComposeDefaults.setMeasurePolicy)
                NodeUpdater.set(composer, localMap, ComposeDefaults.setLocalMap)
                val setKeyHash = ComposeDefaults.setKeyHash
                // The key hash is written only when inserting or when the remembered value
                // differs; for example, remembered 42 with keyHash 42 skips the write, while a new
                // node always gets it.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposeOutlines.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeOutlines.materializeContent(
                    0,
                    content,
                    ComposeOutlines.skippableUpdater(composer, "composer", composer),
                    composer,
                    2058660585,
                )
                // Trash icon loaded as a vector resource, remembered per resource, theme and configuration
                composer.startReplaceableGroup(44534090)
                // Context, resources and theme are read on every composition, but only a change
                // among the four keys below triggers a reload.
                val context: Context = composer.consume(LocalContext)
                val resources = kotlinx.coroutines.e0_2.S2(composer)
                val theme = context.theme
                val keys = arrayOf<Any?>(R.drawable.ic_trash_ios_style, resources, theme, resources.configuration)
                composer.startReplaceableGroup(-568225417)
                var invalid = false
                // The non-short-circuit or calls changed for all four keys so the composer records
                // each one; stopping at the first change would leave the later keys unrecorded.
                for (index in 0 until 4) {
                    invalid = invalid or composer.changed(keys[index])
                }
                var cached = composer.rememberedValue()
                // Reloads when any key changed or when nothing is remembered yet, as on first
                // composition.
                if (invalid || cached === Composer.Empty) {
                    val value = TypedValue()
                    // The resolved TypedValue supplies changingConfigurations, which is passed to
                    // VectorLoader with the parsed XML.
                    resources.getValue(R.drawable.ic_trash_ios_style, value, true)
                    val xml = resources.getXml(R.drawable.ic_trash_ios_style)
                    kotlin.jvm.internal.p_2.C2(xml)
                    cached = VectorLoader.load(theme, resources, xml, value.changingConfigurations).imageVector
                    // Storing the vector lets later passes with unchanged keys reuse it without
                    // parsing the resource again.
                    composer.updateRememberedValue(cached)
                }
                // Closes the inner group opened before the key loop; the next end closes the outer
                // group, so starts and ends stay paired.
                composer.endReplaceableGroup()
                val vectorDefaults = cached as ImageVector
                composer.endReplaceableGroup()
                // The remembered vector is drawn at 28 dp with Palette.trashTint.
                IconComposables.vectorIcon(
                    vectorDefaults,
                    Modifier.size(28.dp),
                    Palette.trashTint,
                    composer,
                    3504,
                    0,
                )
                // Called last, so the trash icon is emitted before these groups end.
                ComposeOutlines.endGroups(composer, false, true, false, false)
                return
            }

            27 -> {
                if ((changed and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // Kind 27 draws ic_close at a fixed 25 dp.
                val modifier = Modifier.size(25.dp)
                IconComposables.painterIcon(
                    kotlin.jvm.internal.p_2.p2(R.drawable.ic_close, composer),
                    null,
                    modifier,
                    0L,
                    composer,
                    440,
                    8,
                )
                return
            }

            28 -> {
                if ((changed and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                        return
                    }
                }
                // Kind 28 draws ic_shopping_bag tinted with Palette.bagTint.
                IconComposables.painterIcon(
                    kotlin.jvm.internal.p_2.p2(R.drawable.ic_shopping_bag, composer),
                    null,
                    null,
                    Palette.bagTint,
                    composer,
                    3128,
                    4,
                )
                return
            }

            else -> {
                // Reached only for kinds outside 0 to 29; like the empty kinds, it emits nothing
                // after the skip test.
                if ((changed and 0xb) == 2) {
                    if (composer.skipping) {
                        composer.skipToGroupEnd()
                    }
                }
                return
            }
        }
    }

    /**
     * Runs when an instance is invoked as a composable lambda, and only forwards both arguments.
     */
    override fun invoke(composer: Composer, changed: Int) {
        renderContent(composer, changed)
    }

    /**
     * JvmField exposes each shared instance as a static field, and kinds 0 to 29 each appear
     * exactly once, so no shared instance reaches the else branch. Names can differ from what a
     * kind draws: the Empty instances draw nothing.
     */
    companion object {
        @JvmField val BackButtonIcon = ComposableContent(0)
        @JvmField val ChevronButton = ComposableContent(1)
        @JvmField val ChevronBackButton = ComposableContent(2)
        @JvmField val ChevronNavButton = ComposableContent(3)
        @JvmField val EmptyContentA = ComposableContent(4)
        @JvmField val EmptyIconJ = ComposableContent(24)
        @JvmField val EmptyContentB = ComposableContent(5)
        @JvmField val EmptyIconK = ComposableContent(25)
        @JvmField val EmptyContentC = ComposableContent(6)
        @JvmField val EmptyIconL = ComposableContent(26)
        @JvmField val CloseIconScreen = ComposableContent(27)
        @JvmField val ShoppingBagScreen = ComposableContent(28)
        @JvmField val EmptyIconM = ComposableContent(29)
        @JvmField val EmptyContentD = ComposableContent(7)
        /**
         * Kinds 8 and 9 render identically, as do kinds 1 to 3, and kinds 0 and 10.
         */
        @JvmField val SpacedContentA = ComposableContent(8)
        @JvmField val SpacedContentB = ComposableContent(9)
        @JvmField val PaddedChevronButton = ComposableContent(10)
        @JvmField val CancelSubscriptionTitle = ComposableContent(11)
        @JvmField val CancelSubscriptionMessage = ComposableContent(12)
        @JvmField val TabbyImage = ComposableContent(13)
        @JvmField val TrashIconScreen = ComposableContent(14)
        @JvmField val EmptyIconA = ComposableContent(15)
        @JvmField val EmptyIconB = ComposableContent(16)
        @JvmField val EmptyIconC = ComposableContent(17)
        @JvmField val EmptyIconD = ComposableContent(18)
        @JvmField val EmptyIconE = ComposableContent(19)
        @JvmField val EmptyIconF = ComposableContent(20)
        @JvmField val EmptyIconG = ComposableContent(21)
        @JvmField val EmptyIconH = ComposableContent(22)
        @JvmField val EmptyIconI = ComposableContent(23)
    }
}
