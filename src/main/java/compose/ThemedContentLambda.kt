/*
 * Packs the arguments of a composable call into seven untyped slots plus flags and a kind number,
 * so one (j_2, Int) -> Unit function object can stand in for any of eleven when-branches. Each
 * typed constructor writes its arguments into slots in its own order and fixes kind. The generic
 * constructor takes slots and kind directly and is the only way to reach kinds 0, 3 and 8. invoke
 * switches on kind, casts the slots back to the types its target expects and forwards them with
 * the composer, so a constructor's slot order and its matching branch must stay in step.
 */
package compose
import y0.*

import actions.ActionHandler
import actions.EventTracker
import androidx.compose.ui.Modifier
import c3.r_2
import cells.CellActions
import com.dorravex.android.ui.storepassword.StorePasswordViewModel
import com.dorravex.model.api.loyalty.LoyaltySummaryResponse
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.StorePasswordTheme
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.orders.OrderTheme
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.ProductCellOptions
import com.dorravex.model.theme.wishlist.WishlistTheme
import com.dorravex.model.vlayout.VLoyaltyPointsSummary
import com.dorravex.orders.OrdersViewModel
import components.Components
import filters.FiltersState
import focus.FocusHandle
import formatting.OrderFormatter
import kotlin.jvm.internal.p_2
import listing.ListingState
import loyalty.LoyaltyActions
import media.VideoLambda
import orderlist.OrderListState
import productcell.ProductCells
import screens.Screens
import search.SearchViewState
import shared.ProductFormatter
import shared.ScreenNavigator
import sheet.SheetState
import storepassword.FormConstraints
import storepassword.ImageConstraints
import storepassword.PromptConstraints
import storepassword.StorePasswordState
import storepassword.VideoConstraints
import styling.InputStyles
import styling.Palette
import styling.TextStyles
import widgets.Widgets
import wishlist.WishlistState
import wishlistui.WishlistScreens
import app.compose.j_2
import app.compose.z_2

@Suppress("UNCHECKED_CAST")
class ThemedContentLambda : (j_2, Int) -> Unit {
    /**
     * Selects the branch of invoke; the typed constructors set 1, 2, 4, 5, 6, 7, 9 or 10, and any
     * value outside 0 to 9 falls into the wishlist branch.
     */
    val kind: Int
    /**
     * The slots have no fixed meaning: which argument a slot holds, and the type invoke casts it
     * to, depends on kind, and a slot holding the wrong type makes its cast in invoke throw
     * ClassCastException.
     */
    val state: Any?
    val receiver: Any?
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val onDismiss: Any?
    val flags: Int

    /**
     * Kind 6: the scope goes to receiver, onHelpersChanged to third, the viewModel to first and
     * the second theme to onDismiss, where invoke reads only its image; flags is fixed at 6 rather
     * than passed in.
     */
    constructor(
        scope: r_2,
        onHelpersChanged: Function0<*>,
        theme: StorePasswordTheme,
        viewModel: StorePasswordViewModel,
        tracker: EventTracker,
        inputStyles: InputStyles,
        imageTheme: StorePasswordTheme
    ) {
        this.kind = 6
        this.receiver = scope
        this.third = onHelpersChanged
        this.state = theme
        this.first = viewModel
        this.second = tracker
        this.fourth = inputStyles
        this.onDismiss = imageTheme
        this.flags = 6
    }

    /**
     * Kind 5: the callbacks are spread out of parameter order (onSelect in first, onChange in
     * onDismiss, onClick in third), matching the argument order branch 5 passes to p_2.A0.
     */
    constructor(
        config: ModuleConfig,
        productState: ProductState,
        textStyles: TextStyles,
        formatter: ProductFormatter,
        onSelect: Function1<*, *>,
        onChange: Function1<*, *>,
        onClick: Function0<*>,
        flags: Int
    ) {
        this.kind = 5
        this.receiver = config
        this.state = productState
        this.second = textStyles
        this.fourth = formatter
        this.first = onSelect
        this.onDismiss = onChange
        this.third = onClick
        this.flags = flags
    }

    /**
     * Kind 4: the three no-argument callbacks go to third, fourth and onDismiss and the two
     * one-argument callbacks to first and second; branch 4 passes the no-argument ones first and
     * the one-argument ones last.
     */
    constructor(
        config: ModuleConfig,
        productState: ProductState,
        onClick: Function0<*>,
        onSecondClick: Function0<*>,
        onThirdClick: Function0<*>,
        onSelect: Function1<*, *>,
        onChange: Function1<*, *>,
        flags: Int
    ) {
        this.kind = 4
        this.receiver = config
        this.state = productState
        this.third = onClick
        this.fourth = onSecondClick
        this.onDismiss = onThirdClick
        this.first = onSelect
        this.second = onChange
        this.flags = flags
    }

    /**
     * Kind 10, handled by the else branch of invoke; palette is kept in onDismiss and the onClick
     * callback in third.
     */
    constructor(
        styles: VennStyles,
        navigator: ScreenNavigator,
        theme: WishlistTheme,
        wishlistState: WishlistState,
        formatter: ProductFormatter,
        palette: Palette,
        onClick: Function0<*>,
        flags: Int
    ) {
        this.kind = 10
        this.receiver = styles
        this.state = navigator
        this.first = theme
        this.second = wishlistState
        this.fourth = formatter
        this.onDismiss = palette
        this.third = onClick
        this.flags = flags
    }

    /**
     * Sets every slot and kind as given without checks, so the caller must place each value where
     * the branch for that kind casts it.
     */
    constructor(
        receiver: Any?,
        state: Any?,
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        onDismiss: Any?,
        flags: Int,
        kind: Int
    ) {
        this.kind = kind
        this.receiver = receiver
        this.state = state
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.onDismiss = onDismiss
        this.flags = flags
    }

    /**
     * Kind 9: onSelect is stored in first but passed last by branch 9, after the actions held in
     * onDismiss.
     */
    constructor(
        modifier: Modifier,
        productState: ProductState,
        theme: ProductCellTheme,
        formatter: ProductFormatter,
        options: ProductCellOptions,
        actions: CellActions,
        onSelect: Function1<*, *>,
        flags: Int
    ) {
        this.kind = 9
        this.receiver = modifier
        this.state = productState
        this.second = theme
        this.third = formatter
        this.fourth = options
        this.onDismiss = actions
        this.first = onSelect
        this.flags = flags
    }

    /**
     * Kind 1: filtersState goes to state and sheetState to receiver, the reverse of the other
     * typed constructors, which put their main object in receiver.
     */
    constructor(
        filtersState: FiltersState,
        sheetState: SheetState,
        onSelect: Function1<*, *>,
        onValueSelected: Function2<*, *, *>,
        onApply: Function0<*>,
        onClear: Function0<*>,
        onClose: Function0<*>,
        flags: Int
    ) {
        this.kind = 1
        this.state = filtersState
        this.receiver = sheetState
        this.first = onSelect
        this.second = onValueSelected
        this.third = onApply
        this.fourth = onClear
        this.onDismiss = onClose
        this.flags = flags
    }

    /**
     * Kind 2: with no second state object, the fourth click callback is kept in state, which
     * branch 2 casts back to () -> Unit and passes last.
     */
    constructor(
        listingState: ListingState,
        onSelect: Function1<*, *>,
        onValueSelected: Function2<*, *, *>,
        onFirstClick: Function0<*>,
        onSecondClick: Function0<*>,
        onThirdClick: Function0<*>,
        onFourthClick: Function0<*>,
        flags: Int
    ) {
        this.kind = 2
        this.receiver = listingState
        this.first = onSelect
        this.second = onValueSelected
        this.third = onFirstClick
        this.fourth = onSecondClick
        this.onDismiss = onThirdClick
        this.state = onFourthClick
        this.flags = flags
    }

    /**
     * Kind 7: focusHandle is stored in onDismiss and onChange in fourth; branch 7 restores the
     * order search state, palette, tracker, onSelect, onChange, focus handle, onClick.
     */
    constructor(
        searchState: SearchViewState,
        palette: Palette,
        tracker: EventTracker,
        onSelect: Function1<*, *>,
        onChange: Function1<*, *>,
        focusHandle: FocusHandle,
        onClick: Function0<*>,
        flags: Int
    ) {
        this.kind = 7
        this.receiver = searchState
        this.state = palette
        this.second = tracker
        this.first = onSelect
        this.fourth = onChange
        this.onDismiss = focusHandle
        this.third = onClick
        this.flags = flags
    }

    /**
     * Every branch but 6 forwards the composer and passes flags or 1, so bit 0 is always set in
     * what the callee gets; flags 8, for example, arrives as 9. Branch 6 renders inline and reads
     * changed instead.
     */
    override fun invoke(composer: j_2, changed: Int) {
        when (kind) {
            // Reached only through the generic constructor; state is read as a List here, while
            // branch 1 reads it as FiltersState.
            0 -> Widgets.filterSheet(
                receiver as SheetState,
                state as List<*>,
                first as (Any?) -> Unit,
                second as (Any?, Any?) -> Unit,
                third as () -> Unit,
                fourth as () -> Unit,
                onDismiss as () -> Unit,
                composer,
                flags or 1
            )

            1 -> Components.filterGroups(
                state as FiltersState,
                receiver as SheetState,
                first as (Any?) -> Unit,
                second as (Any?, Any?) -> Unit,
                third as () -> Unit,
                fourth as () -> Unit,
                onDismiss as () -> Unit,
                composer,
                flags or 1
            )

            // state holds a () -> Unit here, not a state object, as the kind-2 constructor stores
            // it.
            2 -> p_2.u(
                receiver as ListingState,
                first as (Any?) -> Unit,
                second as (Any?, Any?) -> Unit,
                third as () -> Unit,
                fourth as () -> Unit,
                onDismiss as () -> Unit,
                state as () -> Unit,
                composer,
                flags or 1
            )

            // Reached only through the generic constructor; fourth must be a String and onDismiss
            // a LoyaltyActions.
            3 -> p_2.D(
                receiver as Modifier,
                state as VLoyaltyPointsSummary,
                first as LoyaltySummaryResponse,
                second as TextStyles,
                third as ActionHandler,
                fourth as String,
                onDismiss as LoyaltyActions,
                composer,
                flags or 1
            )

            4 -> Components.productModule(
                receiver as ModuleConfig,
                state as ProductState,
                third as () -> Unit,
                fourth as () -> Unit,
                onDismiss as () -> Unit,
                first as (Any?) -> Unit,
                second as (Any?) -> Unit,
                composer,
                flags or 1
            )

            // onDismiss is cast to a one-argument callback here, where kinds 1, 2 and 4 use it for
            // a no-argument one.
            5 -> p_2.A0(
                receiver as ModuleConfig,
                state as ProductState,
                second as TextStyles,
                fourth as ProductFormatter,
                first as (Any?) -> Unit,
                onDismiss as (Any?) -> Unit,
                third as () -> Unit,
                composer,
                flags or 1
            )

            // Store password screen laid out in the constraint layout scope
            6 -> {
                // When changed and 0xb equals 2 and composer.I() returns true, composer.e0() is
                // called and the branch returns before reading any slot. Changed 2 gives 2 and 0xb
                // = 2, xor 2 = 0, so the test passes; changed 3 gives 3, xor 2 = 1, so it fails.
                if (((changed and 0xb) xor 2) == 0) {
                    val composerImpl = composer as z_2
                    if (composerImpl.I()) {
                        composerImpl.e0()
                        return
                    }
                }
                val scope = receiver as r_2
                // scope.b is saved before scope.j() and the layout calls so it can be compared
                // once they finish.
                val helpersHashCode = scope.b
                scope.j()
                // With the kind-6 constructor's fixed flags 6 this is ((6 shr 3) and 0x70) or 8 =
                // 0 or 8 = 8.
                val dirty = ((flags shr 3) and 0x70) or 8
                val composerImpl = composer as z_2
                // For dirty 8 the inner test 8 and 0xe is 8, not 0, so dirty stays 8 and
                // composerImpl.g is not called; 8 and 0x5b is 8, not 18, so the && stops before
                // composerImpl.I() and the else branch runs whenever flags came from the kind-6
                // constructor.
                if (((if ((dirty and 0xe) == 0) dirty or (if (composerImpl.g(scope)) 4 else 2) else dirty) and 0x5b) == 18 &&
                    composerImpl.I()
                ) {
                    composerImpl.e0()
                } else {
                    // The four references from scope.i() are used with ImageConstraints,
                    // VideoConstraints, PromptConstraints and FormConstraints respectively in the
                    // r_2.g calls below.
                    val refs = scope.i()
                    val imageRef = refs.b()
                    val videoRef = refs.c()
                    val promptRef = refs.e()
                    val formRef = refs.f()
                    // state holds the theme that drives the layout; onDismiss holds a second
                    // StorePasswordTheme whose image is only passed as the fourth argument of
                    // remoteImage.
                    val theme = state as StorePasswordTheme
                    val image = theme.image
                    composerImpl.l0(-1229978833)
                    val modifier = Modifier
                    // Image and video are each optional: a null theme.image or theme.video emits
                    // nothing between its l0 and v(false) calls.
                    if (image != null) {
                        val imageModifier = r_2.g(modifier, imageRef, ImageConstraints.INSTANCE)
                        val url = image.url
                        Components.remoteImage(
                            imageModifier,
                            url ?: "",
                            null,
                            (onDismiss as StorePasswordTheme).image,
                            false,
                            false,
                            null,
                            null,
                            false,
                            false,
                            null,
                            composerImpl,
                            4096,
                            0,
                            2036
                        )
                    }
                    composerImpl.v(false)
                    val video = theme.video
                    composerImpl.l0(-1229978328)
                    if (video != null) {
                        val videoModifier = r_2.g(modifier, videoRef, VideoConstraints.INSTANCE)
                        Widgets.videoPlayer(VideoLambda(video, 15), videoModifier, null, composerImpl, 0, 4)
                    }
                    composerImpl.v(false)
                    val viewModel = first as StorePasswordViewModel
                    // The ordinal of the StorePasswordState read through p_2.f1 from
                    // viewModel.uiState picks the content: 0 shows passwordPrompt, 1 shows
                    // passwordForm, and any other ordinal shows nothing.
                    val ordinal = (p_2.f1(viewModel.uiState, composerImpl).value as StorePasswordState).ordinal
                    // Each of the three outcomes opens with its own l0 number and closes with
                    // v(false), so the calls stay paired whichever path runs.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            composerImpl.l0(-1229976336)
                            composerImpl.v(false)
                        } else {
                            composerImpl.l0(-1229977485)
                            // The form also takes the tracker from second and the input styles
                            // from fourth; the prompt takes only theme and viewModel.
                            Screens.passwordForm(
                                r_2.g(modifier, formRef, FormConstraints.INSTANCE),
                                theme,
                                viewModel,
                                second as EventTracker,
                                fourth as InputStyles,
                                composerImpl,
                                37440
                            )
                            composerImpl.v(false)
                        }
                    } else {
                        composerImpl.l0(-1229976817)
                        Screens.passwordPrompt(
                            r_2.g(modifier, promptRef, PromptConstraints.INSTANCE),
                            theme,
                            viewModel,
                            composerImpl,
                            576
                        )
                        composerImpl.v(false)
                    }
                }
                // Sits after the if/else, so it runs after both the e0 path and the layout path
                // and only the early return above skips it; a changed scope.b invokes
                // onHelpersChanged from third.
                if (scope.b != helpersHashCode) {
                    (third as () -> Unit).invoke()
                }
            }

            7 -> Screens.searchScreen(
                receiver as SearchViewState,
                state as Palette,
                second as EventTracker,
                first as (Any?) -> Unit,
                fourth as (Any?) -> Unit,
                onDismiss as FocusHandle,
                third as () -> Unit,
                composer,
                flags or 1
            )

            // Reached only through the generic constructor, which must put an OrdersViewModel in
            // onDismiss.
            8 -> p_2.x(
                receiver as OrderListState,
                state as Palette,
                first as OrderTheme,
                second as ScreenNavigator,
                third as OrderFormatter,
                fourth as ActionHandler,
                onDismiss as OrdersViewModel,
                composer,
                flags or 1
            )

            9 -> ProductCells.productCell(
                receiver as Modifier,
                state as ProductState,
                second as ProductCellTheme,
                third as ProductFormatter,
                fourth as ProductCellOptions,
                onDismiss as CellActions,
                first as (Any?) -> Unit,
                composer,
                flags or 1
            )

            else -> WishlistScreens.wishlistScreen(
                receiver as VennStyles,
                state as ScreenNavigator,
                first as WishlistTheme,
                second as WishlistState,
                fourth as ProductFormatter,
                onDismiss as Palette,
                third as () -> Unit,
                composer,
                flags or 1
            )
        }
    }
}
