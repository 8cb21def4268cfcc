/*
 * Wraps one of nine composable calls as a two-argument function object. The constructor fixes
 * three captured arguments, a flags value and a mode. invoke casts its first argument to
 * ComposeContext, ignores the second, and picks the call by mode. Each branch casts the captured
 * arguments to the types its call expects, so a mode paired with arguments of the wrong types
 * fails with ClassCastException only when invoked. Every call gets the captured flags with bit 0
 * set by flags or 1; for example, flags 6 reaches the call as 7.
 */
package app.ui.lambdas

import app.orders.Order

import com.dorravex.model.config.OrderConfig
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.ListCellTheme
import com.dorravex.model.theme.orders.OrdersTheme
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.plp.SmartSearchPageState
import com.dorravex.model.theme.product.CornerTag
import com.dorravex.model.theme.wishlist.WishlistTheme

import g5.ViewOptions

import i0.ScrollPosition

import app.product2.ScreenResources

import jg.ScreenComposables

import app.plp.ProductDetails

import k1.ViewModifier

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.p_2

import lg.ProductTagComposables

import app.navigation.Navigator

import app.productlist.ProductScreen

import qc.WishlistComposables

import datacenter.TagComposables

import x2.CellComposables

import y.SharedFunctions

import app.compose.ComposeContext

import app.discover.state.SearchListState

import app.functional.ContentFunction

class ComposeContentLambda : Lambda<Unit>, (Any?, Any?) -> Unit {

    /**
     * super(2) records an arity of two, matching the two parameters of invoke.
     */
    constructor(arg1: Any, arg2: Any, arg3: Any?, flags: Int, mode: Int) : super(2) {
        this.mode = mode
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.flags = flags
    }

    override fun invoke(p1: Any?, p2: Any?) {
        val composer: ComposeContext = p1 as ComposeContext
        when (mode) {
            0 -> SharedFunctions.SearchStateSection(
                arg1 as SmartSearchPageState,
                arg2 as SearchListState,
                arg3 as Navigator,
                composer,
                flags or 1
            )
            // Mode 1 passes an Order, an OrderConfig and a ContentFunction, in that order, to
            // p_2.a0 along with the composer.
            1 -> p_2.a0(
                arg1 as Order,
                arg2 as OrderConfig,
                arg3 as ContentFunction,
                composer,
                flags or 1
            )
            2 -> ScreenComposables.OrdersSection(
                arg1 as Order,
                arg2 as OrdersTheme,
                arg3 as Function1<*, *>,
                composer,
                flags or 1
            )
            3 -> CellComposables.OrderListCell(
                arg1 as Order,
                arg2 as ListCellTheme,
                arg3 as Function1<*, *>,
                composer,
                flags or 1
            )
            4 -> ScreenComposables.DetailsSection(
                arg1 as ProductDetails,
                arg2 as ScreenResources,
                arg3 as ViewOptions,
                composer,
                flags or 1
            )
            // Mode 5 is the only branch that calls a member of a captured argument: arg1 is the
            // receiver, and arg2 and arg3 move into its first two parameters.
            5 -> (arg1 as ProductScreen).Content(
                arg2 as ProductDetails,
                arg3 as ScrollPosition,
                composer,
                flags or 1
            )
            6 -> TagComposables.CornerTagLabel(
                arg1 as ViewModifier,
                arg2 as CornerTag,
                arg3 as ProductState,
                composer,
                flags or 1
            )
            // Mode 7 is the last explicit case; any other value, including negatives and numbers
            // above 7, falls to the wishlist call below.
            7 -> ProductTagComposables.ProductCellTags(
                arg1 as ProductState,
                arg2 as ProductCellTheme,
                arg3 as List<*>,
                composer,
                flags or 1
            )
            else -> WishlistComposables.WishlistContent(
                arg1 as WishlistTheme,
                arg2 as ScreenResources,
                arg3 as Function0<*>,
                composer,
                flags or 1
            )
        }
    }

    val arg1: Any
    val arg2: Any
    /**
     * Nullable only in its declared type; every branch casts it to a non-null type, so a null here
     * makes invoke throw.
     */
    val arg3: Any?
    val flags: Int
    /**
     * Set once per instance and read on every invoke to pick the branch.
     */
    val mode: Int
}
