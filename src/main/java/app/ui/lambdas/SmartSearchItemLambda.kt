/*
 * Renders the smart search content as a three-argument composable function: the first argument is
 * ignored, the second is the composer and the third is a changed bitmask. When not skipped, it
 * emits the search state section, the search action section and the product carousel inside one
 * group, choosing the carousel's position from the theme. All three sections read the same
 * captured page state and list state. The flags passed to the action and carousel sections are
 * derived from the captured flags by shifting and masking.
 */
package app.ui.lambdas

import com.dorravex.model.theme.plp.SmartSearchPageState
import com.dorravex.model.theme.plp.SmartSearchTheme

import app.product2.ThemeProvider

import analytics.AnalyticsTracker

import app.plp.ProductEventHandler

import kotlin.jvm.internal.Lambda

import app.navigation.Navigator
import app.navigation.ProductActionHandler

import app.productlist.ProductActions

import app.product.cell3.ProductCellFactory

import y.SharedFunctions

import app.compose.ComposeContext
import app.compose.ComposeContextImpl

import app.discover.state.SearchListState

import app.functional.ContentFunction

class SmartSearchItemLambda : Lambda<Unit>, ContentFunction {

    constructor(
        theme: SmartSearchTheme?,
        pageState: SmartSearchPageState,
        listState: SearchListState,
        navigator: Navigator,
        onSelect: Function1<*, *>,
        flags: Int,
        factory: ProductCellFactory,
        handler: ProductEventHandler,
        actions: ProductActions,
        state: ThemeProvider,
        productAction: ProductActionHandler,
        analytics: AnalyticsTracker
    ) : super(3) {
        this.theme = theme
        this.pageState = pageState
        this.listState = listState
        this.navigator = navigator
        this.onSelect = onSelect
        this.flags = flags
        this.factory = factory
        this.handler = handler
        this.actions = actions
        this.state = state
        this.productAction = productAction
        this.analytics = analytics
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer: ComposeContext = p2 as ComposeContext
        val changed: Int = (p3 as Number).toInt()
        // Mask 0x51 keeps bits 0, 4 and 6; changed 16 gives 16 and may skip, while changed 17
        // gives 17 and always renders.
        if ((changed and 0x51) == 16 && (composer as ComposeContextImpl).isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val smartSearchTheme: SmartSearchTheme? = theme
            // A null theme or a null notSearching value reaches the else branch, which puts the
            // carousel first.
            val notSearching: SmartSearchPageState? = smartSearchTheme?.notSearching
            // The product carousel goes last unless the theme asks for it first
            if (notSearching != null && !notSearching.productCarouselFirst) {
                val impl = composer as ComposeContextImpl
                // Each ordering opens a group under its own integer key and closes it with
                // endGroup(false) after its three sections, so start and end must stay paired in
                // both branches.
                impl.startGroup(1892958937)
                // The state section always receives the constant 584, whatever the captured flags
                // hold.
                SharedFunctions.SearchStateSection(
                    pageState,
                    listState,
                    navigator,
                    impl,
                    584
                )
                // Moves flags bits 16 to 18 into bits 7 to 9 and adds 0x48; flags 0x70000 shifts
                // to 0x380 and yields 0x3C8.
                SharedFunctions.SearchActionSection(
                    pageState,
                    listState,
                    onSelect,
                    impl,
                    ((flags shr 9) and 0x380) or 0x48
                )
                // From flags shifted right by 12, bits 7 to 9 and 13 to 15 are kept and combined
                // with 0x9241248 and 0x8000; flags 0 gives 0x9249248, and bit 15 is set whatever
                // flags holds.
                val shifted = flags shr 12
                SharedFunctions.ProductCarouselSection(
                    pageState,
                    listState,
                    factory,
                    handler,
                    actions,
                    state,
                    navigator,
                    productAction,
                    analytics,
                    impl,
                    (shifted and 0x380) or 0x9241248 or 0x8000 or (shifted and 0xe000)
                )
                impl.endGroup(false)
            } else {
                val impl = composer as ComposeContextImpl
                impl.startGroup(1892959809)
                val shifted = flags shr 12
                // Uses the same carousel call and flag computation as the other branch, placed
                // before the two search sections.
                SharedFunctions.ProductCarouselSection(
                    pageState,
                    listState,
                    factory,
                    handler,
                    actions,
                    state,
                    navigator,
                    productAction,
                    analytics,
                    impl,
                    (shifted and 0x380) or 0x9241248 or 0x8000 or (shifted and 0xe000)
                )
                SharedFunctions.SearchStateSection(
                    pageState,
                    listState,
                    navigator,
                    impl,
                    584
                )
                SharedFunctions.SearchActionSection(
                    pageState,
                    listState,
                    onSelect,
                    impl,
                    ((flags shr 9) and 0x380) or 0x48
                )
                impl.endGroup(false)
            }
        }
        return Unit
    }

    val theme: SmartSearchTheme?
    val pageState: SmartSearchPageState
    val listState: SearchListState
    val navigator: Navigator
    val onSelect: Function1<*, *>
    /**
     * Read only through shifts: bits 16 to 18 feed the action section, and bits 19 to 21 and 25 to
     * 27 feed the carousel.
     */
    val flags: Int
    val factory: ProductCellFactory
    val handler: ProductEventHandler
    val actions: ProductActions
    val state: ThemeProvider
    val productAction: ProductActionHandler
    val analytics: AnalyticsTracker
}
