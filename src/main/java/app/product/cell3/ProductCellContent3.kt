/*
 * Picks one of sixteen product-cell composables by an integer fixed at construction and hands each
 * the same product state, listener, options and composer. Every branch first builds a modifier
 * through Injector.productCellModifier, wrapping a ProductClickAction2 that carries a per-branch
 * index, and resolves the cell theme and orientation from configProvider.vennConfig through
 * helper. Some branches also read a drop-store flag by casting vennConfig to
 * InfoConfigRepository2. The class is itself a function of (ProductState, ProductListener,
 * Composer, Int), so a caller keeps one instance and invokes it on each render. It has no mutable
 * fields, so nothing carries over from one call to the next.
 */
package app.product.cell3

import app.compose.Composer
import app.di.InfoConfigRepository2
import productcell.renderProductCell
import app.prefs.ScreenOrigin
import badges.ProductBadgeComposables
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.product.ProductCellConfig
import com.dorravex.model.theme.product.ProductCellOptions
import datacenter.CornerTagComposables
import kotlinx.coroutines.CoroutineScope
import provider.ApiResults
import results.ResultKt
import serializers.EmptySerializers
import ui.Modifier

/**
 * Renders a product cell in the layout selected by [variant].
 */
class ProductCellContent3(
    private val modifier: Modifier,
    private val helper: ProductCellFactory,
    private val configProvider: ProductCellCardView,
    private val orientation: ProductCardOrientation,
    private val styles: VennStyles,
    private val scope: CoroutineScope,
    private val options: ProductCellOptions,
    private val stateHolder: ScreenOrigin?,
    private val config: ProductCellConfig,
    private val variant: Int,
) : (ProductState, ProductListener, Composer, Int) -> Unit {

    /**
     * The four arguments change per call, while every other input comes from constructor fields.
     * changed is used only in the flags expression of each branch: (changed shl 3) and 896 keeps
     * bits 4–6 of changed and moves them into bits 7–9, and the result is ORed with a branch
     * constant. For example, changed = 16 gives 128, and 128 and 896 is 128. With changed = 1024
     * the shift gives 8192, and 8192 and 896 is 0, so higher bits of changed are dropped.
     */
    override fun invoke(state: ProductState, interactionListener: ProductListener, composer: Composer, changed: Int) {
        // variant is a val, so every call on one instance takes the same branch. Any value outside
        // 0–14, negatives included, reaches the else branch. That branch passes 128 instead of 0
        // as its third leading argument and click index 17. It also passes a literal false where
        // other branches pass the drop-store flag, so it never casts vennConfig.
        when (variant) {
            // Trailing-composer order: modifier, state, listener, resolved orientation, options,
            // theme, stateHolder, callback singletons, composer, flags, then 0. Kotlin evaluates
            // arguments left to right, so resolveCellTheme runs once inside the modifier and again
            // for the theme argument. The two results match only if it returns the same value for
            // the same inputs. The listener reaches the cell only through interactionListener and
            // the ProductClickAction2.
            0 -> EmptySerializers.ProductCell(
                Injector.productCellModifier(
                    modifier,
                    helper.resolveCellTheme(configProvider.vennConfig, orientation, styles),
                    ProductClickAction2(config, interactionListener, state, helper, 0),
                    scope,
                    orientation,
                ),
                state,
                interactionListener,
                helper.resolveOrientation(configProvider.vennConfig, orientation),
                options,
                helper.resolveCellTheme(configProvider.vennConfig, orientation, styles),
                stateHolder,
                EmptyProductStateListener.INSTANCE,
                ProductStateNoOp.INSTANCE,
                ProductStateIgnoreAction.INSTANCE,
                composer,
                (changed shl 3 and 896) or 918847552,
                0,
            )

            // Same argument order and flag constant as variant 0, with its own three singleton
            // objects. The click action gets index 1, equal to the variant.
            1 -> ApiResults.ProductResultCell(
                Injector.productCellModifier(
                    modifier,
                    helper.resolveCellTheme(configProvider.vennConfig, orientation, styles),
                    ProductClickAction2(config, interactionListener, state, helper, 1),
                    scope,
                    orientation,
                ),
                state,
                interactionListener,
                helper.resolveOrientation(configProvider.vennConfig, orientation),
                options,
                helper.resolveCellTheme(configProvider.vennConfig, orientation, styles),
                stateHolder,
                NoOpProductStateIndexedConsumer.INSTANCE,
                NoOpProductStateCallback.INSTANCE,
                NoOpProductStateListener.INSTANCE,
                composer,
                (changed shl 3 and 896) or 918847552,
                0,
            )

            // Leading-flags order: flags, 6, 0 and composer come first, then the modifier and
            // state. The theme comes before the orientation here, the listener follows
            // stateHolder, and the drop-store flag is last. The cast of vennConfig to
            // InfoConfigRepository2 throws ClassCastException if the config is another type. Only
            // variants 2, 3, 4, 6, 10, 11 and 14 perform the cast, so those are the only branches
            // that depend on it.
            2 -> ApiResults.ProductResultBlock(
                (changed shl 3 and 896) or 906264640,
                6,
                0,
                composer,
                Injector.productCellModifier(
                    modifier,
                    helper.resolveCellTheme(configProvider.vennConfig, orientation, styles),
                    ProductClickAction2(config, interactionListener, state, helper, 2),
                    scope,
                    orientation,
                ),
                state,
                helper.resolveCellTheme(configProvider.vennConfig, orientation, styles),
                helper.resolveOrientation(configProvider.vennConfig, orientation),
                options,
                stateHolder,
                interactionListener,
                NoOpProductStateReceiver.INSTANCE,
                NoOpProductStateObserver.INSTANCE,
                NoOpProductStateIndexedHandler.INSTANCE,
                (configProvider.vennConfig as InfoConfigRepository2).getInfoConfig().isDropStore(),
            )

            // Calls the top-level renderProductCell. The drop-store flag sits between the theme
            // and stateHolder, and only two singletons follow. The flag constant is 906264640
            // here, unlike the 918847552 used by the three-singleton trailing-composer branches.
            3 -> renderProductCell(
                Injector.productCellModifier(
                    modifier,
                    helper.resolveCellTheme(configProvider.vennConfig, orientation, styles),
                    ProductClickAction2(config, interactionListener, state, helper, 3),
                    scope,
                    orientation,
                ),
                state,
                interactionListener,
                helper.resolveOrientation(configProvider.vennConfig, orientation),
                options,
                helper.resolveCellTheme(configProvider.vennConfig, orientation, styles),
                (configProvider.vennConfig as InfoConfigRepository2).getInfoConfig().isDropStore(),
                stateHolder,
                NoOpProductStateIndexedAcceptor.INSTANCE,
                NoOpProductStateFunction.INSTANCE,
                composer,
                (changed shl 3 and 896) or 906264640,
                0,
            )

            // Same leading-flags shape as variant 2, with drop-store last and the listener after
            // stateHolder. The click action gets index 4.
            4 -> CornerTagComposables.CornerTagProductCell(
                (changed shl 3 and 896) or 906264640,
                6,
                0,
                composer,
                Injector.productCellModifier(
                    modifier,
                    helper.resolveCellTheme(configProvider.vennConfig, orientation, styles),
                    ProductClickAction2(config, interactionListener, state, helper, 4),
                    scope,
                    orientation,
                ),
                state,
                helper.resolveCellTheme(configProvider.vennConfig, orientation, styles),
                helper.resolveOrientation(configProvider.vennConfig, orientation),
                options,
                stateHolder,
                interactionListener,
                NoOpProductStateClick3.INSTANCE,
                NoOpProductStateTap.INSTANCE,
                NoOpProductStateClick.INSTANCE,
                (configProvider.vennConfig as InfoConfigRepository2).getInfoConfig().isDropStore(),
            )

            // Same trailing-composer shape and flag constant as variant 0, filled with the Ignore
            // and NoOp singletons named below. The click action gets index 5.
            5 -> CornerTagComposables.CornerTagProductCard(
                Injector.productCellModifier(
                    modifier,
                    helper.resolveCellTheme(configProvider.vennConfig, orientation, styles),
                    ProductClickAction2(config, interactionListener, state, helper, 5),
                    scope,
                    orientation,
                ),
                state,
                interactionListener,
                helper.resolveOrientation(configProvider.vennConfig, orientation),
                options,
                helper.resolveCellTheme(configProvider.vennConfig, orientation, styles),
                stateHolder,
                NoOpProductStateAction4.INSTANCE,
                IgnoreProductClick.INSTANCE,
                IgnoreProductAdd.INSTANCE,
                composer,
                (changed shl 3 and 896) or 918847552,
                0,
            )

            // Leading-flags shape like variant 2, so argument positions differ from the
            // trailing-composer branches even though the values are the same. Reordering any
            // argument here must follow this callee's parameter list, not variant 0's.
            6 -> ProductBadgeComposables.ProductBadgeCell(
                (changed shl 3 and 896) or 906264640,
                6,
                0,
                composer,
                Injector.productCellModifier(
                    modifier,
                    helper.resolveCellTheme(configProvider.vennConfig, orientation, styles),
                    ProductClickAction2(config, interactionListener, state, helper, 6),
                    scope,
                    orientation,
                ),
                state,
                helper.resolveCellTheme(configProvider.vennConfig, orientation, styles),
                helper.resolveOrientation(configProvider.vennConfig, orientation),
                options,
                stateHolder,
                interactionListener,
                IgnoreProductRemove.INSTANCE,
                IgnoreProductLoad.INSTANCE,
                IgnoreProductPosition.INSTANCE,
                (configProvider.vennConfig as InfoConfigRepository2).getInfoConfig().isDropStore(),
            )

            // Trailing-composer shape with only two singletons and flag constant 113541184. This
            // is the last branch whose click-action index equals its variant number. From variant
            // 8 onward the index passed to ProductClickAction2 is larger than the variant.
            7 -> ResultKt.ResultProductCell(
                Injector.productCellModifier(
                    modifier,
                    helper.resolveCellTheme(configProvider.vennConfig, orientation, styles),
                    ProductClickAction2(config, interactionListener, state, helper, 7),
                    scope,
                    orientation,
                ),
                state,
                interactionListener,
                helper.resolveOrientation(configProvider.vennConfig, orientation),
                options,
                helper.resolveCellTheme(configProvider.vennConfig, orientation, styles),
                stateHolder,
                NoOpProductStateIntAction.INSTANCE,
                ProductStateNoopA.INSTANCE,
                composer,
                (changed shl 3 and 896) or 113541184,
                0,
            )

            // The only branch that passes orientation unchanged instead of
            // helper.resolveOrientation(...). A change to orientation resolution in helper
            // therefore does not reach this cell's orientation argument, though resolveCellTheme
            // still receives it. The click action gets index 9 for this variant. Like variant 7,
            // it uses two singletons and constant 113541184.
            8 -> EmptySerializers.ProductCellCard(
                Injector.productCellModifier(
                    modifier,
                    helper.resolveCellTheme(configProvider.vennConfig, orientation, styles),
                    ProductClickAction2(config, interactionListener, state, helper, 9),
                    scope,
                    orientation,
                ),
                state,
                interactionListener,
                orientation,
                options,
                helper.resolveCellTheme(configProvider.vennConfig, orientation, styles),
                stateHolder,
                ProductStateIndexNoOp.INSTANCE,
                ProductStateDismissNoOp.INSTANCE,
                composer,
                (changed shl 3 and 896) or 113541184,
                0,
            )

            // Trailing-composer shape with three singletons and constant 918847552. The click
            // action gets index 11, and from here each branch passes the variant plus two: 10 gets
            // 12, 11 gets 13, up to 14 getting 16. Anything that maps a ProductClickAction2 index
            // back to a layout must use these numbers, not the variant.
            9 -> EmptySerializers.ProductCellTile(
                Injector.productCellModifier(
                    modifier,
                    helper.resolveCellTheme(configProvider.vennConfig, orientation, styles),
                    ProductClickAction2(config, interactionListener, state, helper, 11),
                    scope,
                    orientation,
                ),
                state,
                interactionListener,
                helper.resolveOrientation(configProvider.vennConfig, orientation),
                options,
                helper.resolveCellTheme(configProvider.vennConfig, orientation, styles),
                stateHolder,
                NoOpProductStateIndexedListener.INSTANCE,
                NoOpProductStateHandler.INSTANCE,
                NoOpProductStateSink.INSTANCE,
                composer,
                (changed shl 3 and 896) or 918847552,
                0,
            )

            // Leading-flags shape with drop-store last, matching variants 2, 4, 6 and 14. The
            // click action gets index 12.
            10 -> CornerTagComposables.CornerTagProductBlock(
                (changed shl 3 and 896) or 906264640,
                6,
                0,
                composer,
                Injector.productCellModifier(
                    modifier,
                    helper.resolveCellTheme(configProvider.vennConfig, orientation, styles),
                    ProductClickAction2(config, interactionListener, state, helper, 12),
                    scope,
                    orientation,
                ),
                state,
                helper.resolveCellTheme(configProvider.vennConfig, orientation, styles),
                helper.resolveOrientation(configProvider.vennConfig, orientation),
                options,
                stateHolder,
                interactionListener,
                NoOpProductStateAcceptor.INSTANCE,
                NoOpProductStateAction.INSTANCE,
                NoOpProductStateIndexedObserver.INSTANCE,
                (configProvider.vennConfig as InfoConfigRepository2).getInfoConfig().isDropStore(),
            )

            // Same order as variant 3: the drop-store flag comes between theme and stateHolder,
            // two singletons follow, and the constant is 906264640. Because the flag is read from
            // vennConfig, this branch also requires the InfoConfigRepository2 cast to succeed. The
            // click action gets index 13.
            11 -> ApiResults.ProductResultCard(
                Injector.productCellModifier(
                    modifier,
                    helper.resolveCellTheme(configProvider.vennConfig, orientation, styles),
                    ProductClickAction2(config, interactionListener, state, helper, 13),
                    scope,
                    orientation,
                ),
                state,
                interactionListener,
                helper.resolveOrientation(configProvider.vennConfig, orientation),
                options,
                helper.resolveCellTheme(configProvider.vennConfig, orientation, styles),
                (configProvider.vennConfig as InfoConfigRepository2).getInfoConfig().isDropStore(),
                stateHolder,
                NoOpProductStateAction22.INSTANCE,
                NoOpProductStateClick2.INSTANCE,
                composer,
                (changed shl 3 and 896) or 906264640,
                0,
            )

            // Trailing-composer shape with three singletons and constant 918847552, like variants
            // 0, 1, 5, 9 and 13. It reads no drop-store flag. The click action gets index 14.
            12 -> CornerTagComposables.CornerTagProductTile(
                Injector.productCellModifier(
                    modifier,
                    helper.resolveCellTheme(configProvider.vennConfig, orientation, styles),
                    ProductClickAction2(config, interactionListener, state, helper, 14),
                    scope,
                    orientation,
                ),
                state,
                interactionListener,
                helper.resolveOrientation(configProvider.vennConfig, orientation),
                options,
                helper.resolveCellTheme(configProvider.vennConfig, orientation, styles),
                stateHolder,
                NoOpProductStateAction3.INSTANCE,
                NoOpProductStateClick4.INSTANCE,
                IgnoreProductView.INSTANCE,
                composer,
                (changed shl 3 and 896) or 918847552,
                0,
            )

            // Same shape as variant 12, with the Ignore singletons in the three callback slots.
            // The click action gets index 15.
            13 -> EmptySerializers.ProductCellRow(
                Injector.productCellModifier(
                    modifier,
                    helper.resolveCellTheme(configProvider.vennConfig, orientation, styles),
                    ProductClickAction2(config, interactionListener, state, helper, 15),
                    scope,
                    orientation,
                ),
                state,
                interactionListener,
                helper.resolveOrientation(configProvider.vennConfig, orientation),
                options,
                helper.resolveCellTheme(configProvider.vennConfig, orientation, styles),
                stateHolder,
                IgnoreProductIndex.INSTANCE,
                IgnoreProductSelect.INSTANCE,
                IgnoreProductUpdate.INSTANCE,
                composer,
                (changed shl 3 and 896) or 918847552,
                0,
            )

            // Last numbered branch, in leading-flags shape with flags, 6, 0 and composer ahead of
            // the modifier and the drop-store flag at the end. The click action gets index 16. The
            // else branch below keeps this shape.
            14 -> EmptySerializers.ProductCellBlock(
                (changed shl 3 and 896) or 906264640,
                6,
                0,
                composer,
                Injector.productCellModifier(
                    modifier,
                    helper.resolveCellTheme(configProvider.vennConfig, orientation, styles),
                    ProductClickAction2(config, interactionListener, state, helper, 16),
                    scope,
                    orientation,
                ),
                state,
                helper.resolveCellTheme(configProvider.vennConfig, orientation, styles),
                helper.resolveOrientation(configProvider.vennConfig, orientation),
                options,
                stateHolder,
                interactionListener,
                NoOpProductStateConsumer2.INSTANCE,
                ProductStateNoopB.INSTANCE,
                IgnoreProductRefresh.INSTANCE,
                (configProvider.vennConfig as InfoConfigRepository2).getInfoConfig().isDropStore(),
            )

            else -> ResultKt.ResultProductBlock(
                (changed shl 3 and 896) or 906264640,
                6,
                128,
                composer,
                Injector.productCellModifier(
                    modifier,
                    helper.resolveCellTheme(configProvider.vennConfig, orientation, styles),
                    ProductClickAction2(config, interactionListener, state, helper, 17),
                    scope,
                    orientation,
                ),
                state,
                helper.resolveCellTheme(configProvider.vennConfig, orientation, styles),
                helper.resolveOrientation(configProvider.vennConfig, orientation),
                options,
                stateHolder,
                interactionListener,
                ProductStateNoopF.INSTANCE,
                IndexedNoopB.INSTANCE,
                ProductStateNoopD.INSTANCE,
                false,
            )
        }
    }
}
