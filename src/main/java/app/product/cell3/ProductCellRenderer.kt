/*
 * Renders one product cell by choosing a composable from the ordinal of styles and handing it a
 * subset of the stored fields plus an int mask built from flags and changedFlags. invoke first
 * masks its changed argument with 11. Only when that yields 2 and I() on the composer returns true
 * does it call e0() and render nothing. Otherwise each numbered case calls l0 with its own
 * constant, then builds a modifier through Injector.cellModifier around a ComponentFragment of
 * label, cellActions, productState, onSizeChanged and productLinks. It then calls its target and
 * finally calls v(false). Ordinals 0, 13 and anything above 19 reach the fallback branch.
 */
package app.product.cell3

import analytics.ProductFeed
import android.content.Context
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.config.VennConfigLocals
import app.navigation.Tag2
import app.plp.card.ProductCardView2
import app.prefs.ScreenOrigin
import app.product2.VennConfig
import app.productcards.ProductCards
import app.productcells.EmptySerializers
import app.productgrid.ProductGrid
import app.productlayouts.ProductLayouts
import app.productrows.ProductRows
import app.producttiles.ProductTiles
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellOptions
import app.compose.j_2
import app.compose.z_2

/**
 * The constructor order differs from ProductCellContentWrapper's: cellTheme, productState and
 * cellActions come early, and flags and changedFlags sit mid-list, so positional construction must
 * follow this list exactly. Fields are read only inside invoke. enabled is read only by ordinal
 * 11, and onDismiss and onFavorite only by ordinal 18. label, onSizeChanged and productLinks reach
 * the targets only through ComponentFragment.
 */
internal class ProductCellRenderer(
    private val styles: VennStyles,
    private val modifier: Modifier,
    private val cellTheme: ProductCellTheme,
    private val productState: ProductState,
    private val cellActions: InteractionListener,
    private val orientation: ProductCardOrientation,
    private val cellOptions: ProductCellOptions,
    private val onItemClick: (ProductState) -> Unit,
    private val onAction: (ProductState, Int) -> Unit,
    private val flags: Int,
    private val changedFlags: Int,
    private val cellImages: ScreenOrigin,
    private val onSelected: (ProductState) -> Unit,
    private val enabled: Boolean,
    private val onDismiss: (ProductState) -> Unit,
    private val onFavorite: (ProductState) -> Unit,
    private val label: String,
    private val onSizeChanged: (Int) -> Unit,
    private val productLinks: ProductFeed,
    private val typefaces: Tag2,
) : Function2<j_2, Int, Unit> {
    /**
     * changed is read only by the gate test below. Every mask handed to a style composable is
     * built from the stored flags and changedFlags fields instead.
     */
    override fun invoke(composer: j_2, changed: Int) {
        // Worked values: changed 3 gives 3 and 11 = 3, so the cell renders without I() being
        // called. changed 6 gives 6 and 11 = 2, so rendering then depends on I() returning false.
        // Because of ||, I() runs only when the masked value is 2. The cast to z_2 throws
        // ClassCastException for any other composer type.
        if ((changed and 11) != 2 || !(composer as z_2).I()) {
            // Each style ordinal renders its own cell layout; any other style only configures a card view.
            when (styles.ordinal) {
                // Ordinal 7 is the only case that passes productCellAdditionalAttributes. It is
                // also the only one whose fixed mask constant is 0x1048040 (bits 6, 15, 18 and 24)
                // rather than 0x48040. It passes neither onSelected nor cellImages.
                7 -> {
                    val composerImpl = composer as z_2
                    // Every case, the fallback included, pairs one l0 call carrying a distinct
                    // constant with one v(false) as its last step. A new case should keep that
                    // pairing and use a constant of its own.
                    composerImpl.l0(247302771)
                    // ComponentFragment's last argument differs per case: across the numbered
                    // cases, each integer from 0 through 17 is used exactly once, and this case
                    // uses 9.
                    val cellModifier =
                        Injector.cellModifier(
                            modifier,
                            cellTheme,
                            ComponentFragment(label, cellActions, productState, onSizeChanged, productLinks, 9),
                        )
                    // Mask trace: flags bits 16–18 move to 7–9 and bits 13–15 to 10–12.
                    // changedFlags bits 10–12 move to 25–27 and bits 22–24 to 28–30. Example:
                    // flags = 0x10000 (bit 16) with changedFlags = 0 gives 0x80 from the first
                    // term and nothing else, so the mask is 0x10480C0. The VennConfig lookup is
                    // repeated inline for its two values.
                    EmptySerializers.ProductCellStyle7(
                        cellModifier,
                        productState,
                        cellActions,
                        orientation,
                        cellOptions,
                        cellTheme,
                        (composerImpl.m(VennConfigLocals.LocalVennConfig) as VennConfig).infoConfig.isDropStore(),
                        (composerImpl.m(VennConfigLocals.LocalVennConfig) as VennConfig).infoConfig
                            .productCellAdditionalAttributes,
                        onItemClick,
                        onAction,
                        composerImpl,
                        ((flags shr 9) and 0x380) or 0x1048040 or ((flags shr 3) and 0x1c00) or
                            ((changedFlags shl 15) and 0xe000000) or
                            ((changedFlags shl 6) and 0x70000000),
                        0,
                    )
                    // v(false) runs only after ProductCellStyle7 returns normally. If that call
                    // throws, this step is skipped along with the rest of the case.
                    composerImpl.v(false)
                }

                // Ordinal 12 shares its mask terms with ordinals 4, 5, 1, 9 and 15. It also shares
                // their argument order: cellImages, then onAction, onItemClick and onSelected,
                // then the composer, the mask and 0.
                12 -> {
                    val composerImpl = composer as z_2
                    composerImpl.l0(247303912)
                    val cellModifier =
                        Injector.cellModifier(
                            modifier,
                            cellTheme,
                            ComponentFragment(label, cellActions, productState, onSizeChanged, productLinks, 10),
                        )
                    // shiftedFlags is flags shifted down 9 bits once and reused for two ranges.
                    // Masked with 0x380, it keeps flags bits 16–18 at 7–9. Masked with 0x380000,
                    // it keeps flags bits 28–30 at 19–21.
                    val shiftedFlags = flags shr 9
                    // The remaining mask terms are as follows. flags bits 13–15 go to 10–12.
                    // changedFlags bits 22–24 stay in place. changedFlags bits 10–12 go to 25–27,
                    // and bits 19–21 go to 28–30. Example: changedFlags = 0x400 (bit 10) adds
                    // 0x2000000 (bit 25) on top of the fixed 0x48040.
                    EmptySerializers.ProductCellStyle12(
                        cellModifier,
                        productState,
                        cellActions,
                        orientation,
                        cellOptions,
                        cellTheme,
                        cellImages,
                        onAction,
                        onItemClick,
                        onSelected,
                        composerImpl,
                        ((flags shr 3) and 0x1c00) or ((shiftedFlags and 0x380) or 0x48040) or
                            (shiftedFlags and 0x380000) or (0x1c00000 and changedFlags) or
                            ((changedFlags shl 15) and 0xe000000) or
                            ((changedFlags shl 9) and 0x70000000),
                        0,
                    )
                    composerImpl.v(false)
                }

                // Ordinal 6 passes its arguments in this order: the mask, then a second value
                // (changedFlags shr 18) and 0xe, then 0, all ahead of the composer. The cell
                // arguments follow, with isDropStore last. Ordinals 10, 2, 14 and 16 use this same
                // call shape and the same mask terms.
                6 -> {
                    val composerImpl = composer as z_2
                    composerImpl.l0(247304993)
                    // This case passes 11 to ComponentFragment.
                    val cellModifier =
                        Injector.cellModifier(
                            modifier,
                            cellTheme,
                            ComponentFragment(label, cellActions, productState, onSizeChanged, productLinks, 11),
                        )
                    // The value comes from m on LocalVennConfig cast to VennConfig, so the cast
                    // throws if that lookup yields some other type.
                    val isDropStore =
                        (composerImpl.m(VennConfigLocals.LocalVennConfig) as VennConfig).infoConfig.isDropStore()
                    // Mask trace: flags bits 28–30 go to 22–24, bits 16–18 to 7–9, and bits 13–15
                    // to 10–12. changedFlags bits 22–24 go to 25–27, and bits 10–12 to 28–30. The
                    // second value moves changedFlags bits 19–21 down to 1–3. For example,
                    // changedFlags = 0x100000 (bit 20) gives 0x4.
                    ProductCards.ProductCardStyle6(
                        ((flags shr 6) and 0x1c00000) or
                            (((flags shr 9) and 0x380) or 0x48040 or ((flags shr 3) and 0x1c00)) or
                            ((changedFlags shl 3) and 0xe000000) or
                            ((changedFlags shl 18) and 0x70000000),
                        (changedFlags shr 18) and 0xe,
                        0,
                        composerImpl,
                        cellModifier,
                        productState,
                        cellTheme,
                        orientation,
                        cellOptions,
                        cellImages,
                        cellActions,
                        onItemClick,
                        onSelected,
                        onAction,
                        isDropStore,
                    )
                    composerImpl.v(false)
                }

                // Ordinal 3 uses ordinal 6's mask terms but passes the mask after the composer,
                // with a trailing 0 and no second value. isDropStore sits between cellTheme and
                // cellImages, and onSelected is not passed. Ordinal 8 follows this same pattern.
                3 -> {
                    val composerImpl = composer as z_2
                    composerImpl.l0(247306160)
                    // This case passes 12 to ComponentFragment.
                    val cellModifier =
                        Injector.cellModifier(
                            modifier,
                            cellTheme,
                            ComponentFragment(label, cellActions, productState, onSizeChanged, productLinks, 12),
                        )
                    // Unlike ordinal 7, which reads LocalVennConfig twice inline, the cases that
                    // need only isDropStore read it once into a local before the call.
                    val isDropStore =
                        (composerImpl.m(VennConfigLocals.LocalVennConfig) as VennConfig).infoConfig.isDropStore()
                    // Example with flags = 0x10000000 (bit 28) and changedFlags = 0: (flags shr 6)
                    // and 0x1c00000 gives 0x400000. Both other flags terms give 0, so the mask is
                    // 0x448040.
                    ProductLayouts.ProductLayoutStyle3(
                        cellModifier,
                        productState,
                        cellActions,
                        orientation,
                        cellOptions,
                        cellTheme,
                        isDropStore,
                        cellImages,
                        onAction,
                        onItemClick,
                        composerImpl,
                        ((flags shr 6) and 0x1c00000) or
                            (((flags shr 9) and 0x380) or 0x48040 or ((flags shr 3) and 0x1c00)) or
                            ((changedFlags shl 3) and 0xe000000) or
                            ((changedFlags shl 18) and 0x70000000),
                        0,
                    )
                    composerImpl.v(false)
                }

                // Ordinal 4 mirrors ordinal 12, with the same argument order and the same mask
                // terms. It differs only in its target, its l0 constant and the 13 passed to
                // ComponentFragment.
                4 -> {
                    val composerImpl = composer as z_2
                    composerImpl.l0(247307237)
                    val cellModifier =
                        Injector.cellModifier(
                            modifier,
                            cellTheme,
                            ComponentFragment(label, cellActions, productState, onSizeChanged, productLinks, 13),
                        )
                    val shiftedFlags = flags shr 9
                    ProductCards.ProductCardStyle4(
                        cellModifier,
                        productState,
                        cellActions,
                        orientation,
                        cellOptions,
                        cellTheme,
                        cellImages,
                        onAction,
                        onItemClick,
                        onSelected,
                        composerImpl,
                        ((flags shr 3) and 0x1c00) or ((shiftedFlags and 0x380) or 0x48040) or
                            (shiftedFlags and 0x380000) or (0x1c00000 and changedFlags) or
                            ((changedFlags shl 15) and 0xe000000) or
                            ((changedFlags shl 9) and 0x70000000),
                        0,
                    )
                    composerImpl.v(false)
                }

                // Ordinal 5 also mirrors ordinal 12, calling EmptySerializers.ProductCellStyle5
                // and passing 14 to ComponentFragment.
                5 -> {
                    val composerImpl = composer as z_2
                    composerImpl.l0(247308324)
                    val cellModifier =
                        Injector.cellModifier(
                            modifier,
                            cellTheme,
                            ComponentFragment(label, cellActions, productState, onSizeChanged, productLinks, 14),
                        )
                    val shiftedFlags = flags shr 9
                    // Example with flags = 0x8000 (bit 15) and changedFlags = 0x800000 (bit 23):
                    // flags shr 3 gives 0x1000, and changedFlags and 0x1c00000 keeps 0x800000.
                    // Both changedFlags shl 15 and shl 9 push bit 23 past bit 31, so those terms
                    // are 0 and the mask is 0x849040.
                    EmptySerializers.ProductCellStyle5(
                        cellModifier,
                        productState,
                        cellActions,
                        orientation,
                        cellOptions,
                        cellTheme,
                        cellImages,
                        onAction,
                        onItemClick,
                        onSelected,
                        composerImpl,
                        ((flags shr 3) and 0x1c00) or ((shiftedFlags and 0x380) or 0x48040) or
                            (shiftedFlags and 0x380000) or (0x1c00000 and changedFlags) or
                            ((changedFlags shl 15) and 0xe000000) or
                            ((changedFlags shl 9) and 0x70000000),
                        0,
                    )
                    composerImpl.v(false)
                }

                // Ordinal 10 has ordinal 6's call shape and mask terms, written in a different
                // textual order, which does not change the result of the ors.
                10 -> {
                    val composerImpl = composer as z_2
                    composerImpl.l0(247309404)
                    val cellModifier =
                        Injector.cellModifier(
                            modifier,
                            cellTheme,
                            ComponentFragment(label, cellActions, productState, onSizeChanged, productLinks, 15),
                        )
                    val isDropStore =
                        (composerImpl.m(VennConfigLocals.LocalVennConfig) as VennConfig).infoConfig.isDropStore()
                    // Example: flags = 0x40000 (bit 18) gives flags shr 9 = 0x200, which falls
                    // inside 0x380. The other flags terms are 0, so the first value becomes
                    // 0x48240.
                    EmptySerializers.ProductCellStyle10(
                        ((flags shr 9) and 0x380) or 0x48040 or ((flags shr 3) and 0x1c00) or
                            ((flags shr 6) and 0x1c00000) or ((changedFlags shl 3) and 0xe000000) or
                            ((changedFlags shl 18) and 0x70000000),
                        (changedFlags shr 18) and 0xe,
                        0,
                        composerImpl,
                        cellModifier,
                        productState,
                        cellTheme,
                        orientation,
                        cellOptions,
                        cellImages,
                        cellActions,
                        onItemClick,
                        onSelected,
                        onAction,
                        isDropStore,
                    )
                    composerImpl.v(false)
                }

                // Ordinal 11 uses ordinal 6's call shape but passes enabled where the others pass
                // isDropStore. It is the only case that reads enabled, and it reads nothing from
                // VennConfig.
                11 -> {
                    val composerImpl = composer as z_2
                    composerImpl.l0(247310568)
                    val cellModifier =
                        Injector.cellModifier(
                            modifier,
                            cellTheme,
                            ComponentFragment(label, cellActions, productState, onSizeChanged, productLinks, 16),
                        )
                    val shiftedFlags = flags shr 9
                    // shiftedChangedFlags feeds two ranges. Masked with 0x1c00000, it moves
                    // changedFlags bits 4–6 to 22–24. Masked with 0x70000000, it moves bits 10–12
                    // to 28–30. For example, changedFlags = 0x10 (bit 4) contributes 0x400000.
                    val shiftedChangedFlags = changedFlags shl 18
                    // Unlike ordinal 6, this mask takes bits 22–24 from changedFlags rather than
                    // flags. Its flags bits 28–30 land at 19–21 through shiftedFlags and 0x380000.
                    ProductRows.ProductRowStyle11(
                        (shiftedFlags and 0x380) or 0x48040 or ((flags shr 3) and 0x1c00) or
                            (shiftedFlags and 0x380000) or (0x1c00000 and shiftedChangedFlags) or
                            ((changedFlags shl 3) and 0xe000000) or
                            (shiftedChangedFlags and 0x70000000),
                        (changedFlags shr 18) and 0xe,
                        0,
                        composerImpl,
                        cellModifier,
                        productState,
                        cellTheme,
                        orientation,
                        cellOptions,
                        cellImages,
                        cellActions,
                        onItemClick,
                        onSelected,
                        onAction,
                        enabled,
                    )
                    composerImpl.v(false)
                }

                // Ordinal 1 mirrors ordinal 12 and passes 17 to ComponentFragment, the highest
                // value any case uses.
                1 -> {
                    val composerImpl = composer as z_2
                    composerImpl.l0(247311703)
                    val cellModifier =
                        Injector.cellModifier(
                            modifier,
                            cellTheme,
                            ComponentFragment(label, cellActions, productState, onSizeChanged, productLinks, 17),
                        )
                    val shiftedFlags = flags shr 9
                    EmptySerializers.ProductCellStyle1(
                        cellModifier,
                        productState,
                        cellActions,
                        orientation,
                        cellOptions,
                        cellTheme,
                        cellImages,
                        onAction,
                        onItemClick,
                        onSelected,
                        composerImpl,
                        0x48040 or (shiftedFlags and 0x380) or ((flags shr 3) and 0x1c00) or
                            (0x380000 and shiftedFlags) or (0x1c00000 and changedFlags) or
                            ((changedFlags shl 15) and 0xe000000) or
                            ((changedFlags shl 9) and 0x70000000),
                        0,
                    )
                    composerImpl.v(false)
                }

                // Ordinal 9 mirrors ordinal 12 and passes 0 to ComponentFragment. The values 0
                // through 8 go to this case and the eight cases after it, in source order.
                9 -> {
                    val composerImpl = composer as z_2
                    composerImpl.l0(247312791)
                    val cellModifier =
                        Injector.cellModifier(
                            modifier,
                            cellTheme,
                            ComponentFragment(label, cellActions, productState, onSizeChanged, productLinks, 0),
                        )
                    val shiftedFlags = flags shr 9
                    ProductLayouts.ProductLayoutStyle9(
                        cellModifier,
                        productState,
                        cellActions,
                        orientation,
                        cellOptions,
                        cellTheme,
                        cellImages,
                        onAction,
                        onItemClick,
                        onSelected,
                        composerImpl,
                        0x48040 or (shiftedFlags and 0x380) or ((flags shr 3) and 0x1c00) or
                            (0x380000 and shiftedFlags) or (0x1c00000 and changedFlags) or
                            ((changedFlags shl 15) and 0xe000000) or
                            ((changedFlags shl 9) and 0x70000000),
                        0,
                    )
                    composerImpl.v(false)
                }

                // Ordinal 2 has ordinal 6's call shape and mask. Only its target, its l0 constant
                // and the 1 passed to ComponentFragment differ.
                2 -> {
                    val composerImpl = composer as z_2
                    composerImpl.l0(247313877)
                    val cellModifier =
                        Injector.cellModifier(
                            modifier,
                            cellTheme,
                            ComponentFragment(label, cellActions, productState, onSizeChanged, productLinks, 1),
                        )
                    val isDropStore =
                        (composerImpl.m(VennConfigLocals.LocalVennConfig) as VennConfig).infoConfig.isDropStore()
                    // Example: with changedFlags = 0x380000 (bits 19–21 set), the second value is
                    // 0xe. The first value gains nothing from those bits, because shl 3 and shl 18
                    // place them outside bits 25–27 and 28–30.
                    ProductLayouts.ProductLayoutStyle2(
                        0x48040 or ((flags shr 9) and 0x380) or ((flags shr 3) and 0x1c00) or
                            ((flags shr 6) and 0x1c00000) or ((changedFlags shl 3) and 0xe000000) or
                            ((changedFlags shl 18) and 0x70000000),
                        (changedFlags shr 18) and 0xe,
                        0,
                        composerImpl,
                        cellModifier,
                        productState,
                        cellTheme,
                        orientation,
                        cellOptions,
                        cellImages,
                        cellActions,
                        onItemClick,
                        onSelected,
                        onAction,
                        isDropStore,
                    )
                    composerImpl.v(false)
                }

                // Ordinal 8 has ordinal 3's argument order and mask terms, calling
                // ProductTiles.ProductTileStyle8 and passing 2 to ComponentFragment.
                8 -> {
                    val composerImpl = composer as z_2
                    composerImpl.l0(247315045)
                    val cellModifier =
                        Injector.cellModifier(
                            modifier,
                            cellTheme,
                            ComponentFragment(label, cellActions, productState, onSizeChanged, productLinks, 2),
                        )
                    val isDropStore =
                        (composerImpl.m(VennConfigLocals.LocalVennConfig) as VennConfig).infoConfig.isDropStore()
                    ProductTiles.ProductTileStyle8(
                        cellModifier,
                        productState,
                        cellActions,
                        orientation,
                        cellOptions,
                        cellTheme,
                        isDropStore,
                        cellImages,
                        onAction,
                        onItemClick,
                        composerImpl,
                        0x48040 or ((flags shr 9) and 0x380) or ((flags shr 3) and 0x1c00) or
                            ((flags shr 6) and 0x1c00000) or ((changedFlags shl 3) and 0xe000000) or
                            ((changedFlags shl 18) and 0x70000000),
                        0,
                    )
                    composerImpl.v(false)
                }

                // Ordinal 14 has ordinal 6's call shape and mask, targeting
                // ProductCards.ProductCardStyle14 and passing 3 to ComponentFragment.
                14 -> {
                    val composerImpl = composer as z_2
                    composerImpl.l0(247316122)
                    val cellModifier =
                        Injector.cellModifier(
                            modifier,
                            cellTheme,
                            ComponentFragment(label, cellActions, productState, onSizeChanged, productLinks, 3),
                        )
                    val isDropStore =
                        (composerImpl.m(VennConfigLocals.LocalVennConfig) as VennConfig).infoConfig.isDropStore()
                    ProductCards.ProductCardStyle14(
                        ((flags shr 9) and 0x380) or 0x48040 or ((flags shr 3) and 0x1c00) or
                            ((flags shr 6) and 0x1c00000) or ((changedFlags shl 3) and 0xe000000) or
                            ((changedFlags shl 18) and 0x70000000),
                        (changedFlags shr 18) and 0xe,
                        0,
                        composerImpl,
                        cellModifier,
                        productState,
                        cellTheme,
                        orientation,
                        cellOptions,
                        cellImages,
                        cellActions,
                        onItemClick,
                        onSelected,
                        onAction,
                        isDropStore,
                    )
                    composerImpl.v(false)
                }

                // Ordinal 15 mirrors ordinal 12, targeting ProductCards.ProductCardStyle15 and
                // passing 4 to ComponentFragment.
                15 -> {
                    val composerImpl = composer as z_2
                    composerImpl.l0(247317287)
                    val cellModifier =
                        Injector.cellModifier(
                            modifier,
                            cellTheme,
                            ComponentFragment(label, cellActions, productState, onSizeChanged, productLinks, 4),
                        )
                    val shiftedFlags = flags shr 9
                    ProductCards.ProductCardStyle15(
                        cellModifier,
                        productState,
                        cellActions,
                        orientation,
                        cellOptions,
                        cellTheme,
                        cellImages,
                        onAction,
                        onItemClick,
                        onSelected,
                        composerImpl,
                        (shiftedFlags and 0x380) or 0x48040 or ((flags shr 3) and 0x1c00) or
                            (0x380000 and shiftedFlags) or (0x1c00000 and changedFlags) or
                            ((changedFlags shl 15) and 0xe000000) or
                            ((changedFlags shl 9) and 0x70000000),
                        0,
                    )
                    composerImpl.v(false)
                }

                // Ordinal 16 has ordinal 6's call shape and mask, targeting
                // ProductGrid.ProductGridStyle16 and passing 5 to ComponentFragment.
                16 -> {
                    val composerImpl = composer as z_2
                    composerImpl.l0(247318368)
                    val cellModifier =
                        Injector.cellModifier(
                            modifier,
                            cellTheme,
                            ComponentFragment(label, cellActions, productState, onSizeChanged, productLinks, 5),
                        )
                    val isDropStore =
                        (composerImpl.m(VennConfigLocals.LocalVennConfig) as VennConfig).infoConfig.isDropStore()
                    ProductGrid.ProductGridStyle16(
                        0x48040 or ((flags shr 9) and 0x380) or ((flags shr 3) and 0x1c00) or
                            ((flags shr 6) and 0x1c00000) or ((changedFlags shl 3) and 0xe000000) or
                            ((changedFlags shl 18) and 0x70000000),
                        (changedFlags shr 18) and 0xe,
                        0,
                        composerImpl,
                        cellModifier,
                        productState,
                        cellTheme,
                        orientation,
                        cellOptions,
                        cellImages,
                        cellActions,
                        onItemClick,
                        onSelected,
                        onAction,
                        isDropStore,
                    )
                    composerImpl.v(false)
                }

                // Ordinal 17 drops onSelected and the term that moves changedFlags bits 19–21 to
                // 28–30, so no term here sets mask bits 28–30. Its other terms match ordinal 12,
                // and ordinal 19 is built the same way.
                17 -> {
                    val composerImpl = composer as z_2
                    composerImpl.l0(247319534)
                    val cellModifier =
                        Injector.cellModifier(
                            modifier,
                            cellTheme,
                            ComponentFragment(label, cellActions, productState, onSizeChanged, productLinks, 6),
                        )
                    val shiftedFlags = flags shr 9
                    ProductRows.ProductRowStyle17(
                        cellModifier,
                        productState,
                        cellActions,
                        orientation,
                        cellOptions,
                        cellTheme,
                        cellImages,
                        onAction,
                        onItemClick,
                        composerImpl,
                        0x48040 or (shiftedFlags and 0x380) or ((flags shr 3) and 0x1c00) or
                            (0x380000 and shiftedFlags) or (0x1c00000 and changedFlags) or
                            ((changedFlags shl 15) and 0xe000000),
                        0,
                    )
                    composerImpl.v(false)
                }

                // Example: changedFlags = 0x2000 (bit 13) contributes 0x80000 (bit 19) through shl
                // 6. shl 12 gives 0x2000000, which is outside 0x1c00000, and shl 9 gives 0x400000,
                // which is outside 0xe000000, so both of those terms are 0.
                18 -> {
                    val composerImpl = composer as z_2
                    composerImpl.l0(247320525)
                    // This branch ignores the modifier property and builds its cell modifier from
                    // Modifier. Neither orientation nor cellImages is passed, but onDismiss,
                    // onFavorite and ProductCellCallback are. In the mask, 0x39040 sets bits 6,
                    // 12, 15, 16 and 17. flags bits 16–18 go to 7–9, and changedFlags bits 13–15,
                    // 10–12 and 16–18 go to 19–21, 22–24 and 25–27.
                    EmptySerializers.ProductCellStyle18(
                        Injector.cellModifier(
                            Modifier,
                            cellTheme,
                            ComponentFragment(label, cellActions, productState, onSizeChanged, productLinks, 7),
                        ),
                        productState,
                        cellActions,
                        cellOptions,
                        cellTheme,
                        ProductCellCallback,
                        onDismiss,
                        onItemClick,
                        onFavorite,
                        composerImpl,
                        ((flags shr 9) and 0x380) or 0x39040 or ((changedFlags shl 6) and 0x380000) or
                            ((changedFlags shl 12) and 0x1c00000) or
                            ((changedFlags shl 9) and 0xe000000),
                        0,
                    )
                    composerImpl.v(false)
                }

                // Ordinal 19 matches ordinal 17's argument order and mask, targeting
                // EmptySerializers.ProductCellStyle19 and passing 8 to ComponentFragment.
                19 -> {
                    val composerImpl = composer as z_2
                    composerImpl.l0(247321550)
                    val cellModifier =
                        Injector.cellModifier(
                            modifier,
                            cellTheme,
                            ComponentFragment(label, cellActions, productState, onSizeChanged, productLinks, 8),
                        )
                    val shiftedFlags = flags shr 9
                    EmptySerializers.ProductCellStyle19(
                        cellModifier,
                        productState,
                        cellActions,
                        orientation,
                        cellOptions,
                        cellTheme,
                        cellImages,
                        onAction,
                        onItemClick,
                        composerImpl,
                        0x48040 or (shiftedFlags and 0x380) or ((flags shr 3) and 0x1c00) or
                            (0x380000 and shiftedFlags) or (0x1c00000 and changedFlags) or
                            ((changedFlags shl 15) and 0xe000000),
                        0,
                    )
                    composerImpl.v(false)
                }

                else -> {
                    val composerImpl = composer as z_2
                    composerImpl.l0(247322528)
                    // The Context comes from m on LocalContext cast to Context. The view below is
                    // constructed with it inside invoke, so each pass through this branch creates
                    // a new ProductCardView2.
                    val context = composerImpl.m(LocalContext) as Context
                    val productCardView2 = ProductCardView2(context)
                    // applyLayout receives VennStyles.Hypatia rather than the styles field, so the
                    // layout applied here is the same whichever unhandled ordinal led to this
                    // branch.
                    ProductCardView2.applyLayout(
                        productCardView2,
                        orientation,
                        cellOptions,
                        VennStyles.Hypatia,
                    )
                    // productAspectRatio is the only VennConfig value this branch reads, and it is
                    // stored into imageFit below.
                    val productAspectRatio =
                        (composerImpl.m(VennConfigLocals.LocalVennConfig) as VennConfig).infoConfig.productAspectRatio
                    // The three assignments copy cellTheme, typefaces and the aspect ratio onto
                    // the view. This branch is the only place in invoke that reads typefaces.
                    productCardView2.textBlock = cellTheme
                    productCardView2.typefaces = typefaces
                    productCardView2.imageFit = productAspectRatio
                    // As in every numbered case, v(false) is the final step and pairs with the l0
                    // call at the top of this branch.
                    composerImpl.v(false)
                }
            }
        } else {
            (composer as z_2).e0()
        }
    }
}
