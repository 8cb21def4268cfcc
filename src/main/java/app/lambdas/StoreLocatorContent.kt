/*
 * Composes a store locator screen inside a constraint layout. It records the layout hash, updates
 * the scope and takes five references from a holder. It then emits a run of
 * ComposableDispatcher.alertDialog sections, each given a boolean read from queryState: the map
 * content and both card sections get the negated value, and the overlay holding
 * StoreLocatorVisibilityContent gets the plain value. A row with the search field sits between
 * them; its click and focus handlers are remembered against queryState, and its keyboard and text
 * callbacks reach the view model and searchText. If the layout hash changed during composition,
 * onLayoutChanged runs at the end.
 */
package app.lambdas

import alignment.Alignments
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import datacenter.CornerTagComposables
import com.dorravex.android.ui.account.storelocator.StoreLocatorViewModel
import com.dorravex.kaiia.R
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.basket.TextFieldTheme
import com.dorravex.model.theme.storelocation.StoreLocationsTheme
import composables.ComposableLambdas
import composables.StringResources
import constraint.LayoutScope
import content.SearchFocusChange
import content.StoreCardsContent
import focus.FocusController
import kotlin.jvm.internal.p_2
import layouthelpers.NodeHelpers
import maps.MapCameraState
import modifier.ModifierCompanion
import app.navigation.Router
import e2.ComposeUiNodeCompanion
import app.theme.placeholder.ResourceProvider
import row.Arrangements
import row.RowMeasurePolicies
import app.animation2.ComposeRowHelper
import runtime.Applier
import app.compose.Composer
import runtime.ComposerImpl
import runtime.end
import app.compose.MutableState
import screen.ConstraintBlocks
import screen.ObserveCallbacks
import search.SearchTextChange
import slots.SlotSentinels
import app.ui.compose3.ComposeRuntime
import text.KeyboardSettings
import text.SearchBarClick
import app.ui.compose.ComposableDispatcher

/**
 * Holds every value the composable body reads; an instance is invoked as a composable lambda with
 * a Composer and an int flags argument.
 */
class StoreLocatorContent(
    val constraintScope: LayoutScope,
    val onLayoutChanged: () -> Unit,
    val storeLocationsTheme: StoreLocationsTheme,
    val queryState: MutableState<Boolean>,
    val navigator: MapCameraState,
    val storeLocatorViewModel: StoreLocatorViewModel,
    val actions: StoreLocationSuccess,
    val resources: ResourceProvider,
    val textFieldTheme: TextFieldTheme,
    val searchText: MutableState<String?>,
    val focusManager: FocusController,
    val listState: Router,
) : Function2<Composer, Int, Unit> {
    /**
     * Remembered slot values come back untyped and are cast to MutableState and function types
     * below, so unchecked-cast warnings are suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, i: Int) {
        // Skips recomposition when nothing changed and the composer allows skipping.
        if (((i and 11) xor 2) != 0 || !(composer as ComposerImpl).skipping) {
            val composerImpl = composer as ComposerImpl
            // Captured before update() so the comparison at the end can detect layout changes made
            // while this body composes.
            val startLayoutHash = constraintScope.layoutHash
            constraintScope.update()
            val scopeHolder = constraintScope.createHolder()
            // The five references place the sections: component1 goes to the map content,
            // component3 to the search row, component5 to the overlay, component2 to the store
            // cards and component4 to the result list.
            val component1 = scopeHolder.component1()
            val component2 = scopeHolder.component2()
            val component3 = scopeHolder.component3()
            val component4 = scopeHolder.component4()
            val component5 = scopeHolder.component5()
            // Remember pattern: the slot holds SlotSentinels.EMPTY only on first composition, so
            // the value from p_2.k2(null) is created once and the same object is returned on every
            // later pass.
            composerImpl.startReplaceableGroup(-492369756)
            var rememberedValue = composerImpl.rememberedValue()
            val empty = SlotSentinels.EMPTY
            if (rememberedValue === empty) {
                rememberedValue = p_2.k2(null)
                composerImpl.updateRememberedValue(rememberedValue)
            }
            // Closes the group opened just above; each startReplaceableGroup here needs a matching
            // end, or the slot table reads later groups at the wrong position.
            composerImpl.end(false)
            val localState = rememberedValue as MutableState<Boolean?>
            // The snackbar state and localState are handed only to LocatorMapContent, so that
            // content keeps them across recompositions of this body.
            val rememberedSnackbarState = ComposableDispatcher.rememberSnackbarState(null, composerImpl, 0, 3)
            val currentQueryState = queryState
            // First argument is true while queryState reads false; for example, opening the search
            // sets queryState true and this map section receives false.
            ComposableDispatcher.alertDialog(
                !CornerTagComposables.booleanValue(currentQueryState),
                null,
                null,
                null,
                null,
                ComposableLambdas.rememberLambda(
                    composerImpl,
                    503620058,
                    LocatorMapContent(
                        constraintScope,
                        component1,
                        navigator,
                        storeLocatorViewModel,
                        actions,
                        localState,
                        rememberedSnackbarState,
                        resources,
                        0,
                    ),
                ),
                composerImpl,
                196608,
                30,
            )
            val modifierBase = ModifierCompanion.INSTANCE
            // The search row spans the full width and takes its position from SearchBarConstraints
            // against component3.
            val constraintLayoutTag = LayoutScope.constrainAs(
                modifierBase.fillMaxWidth(1.0f),
                component3,
                SearchBarConstraints,
            )
            val searchBar = storeLocationsTheme.searchBar
            // Falls back to null when either searchBar or its enabled theme is missing, and p_2.o2
            // is then given null.
            val padding = if (searchBar != null) {
                val enabledTheme = searchBar.enabled
                if (enabledTheme != null) enabledTheme.padding else null
            } else {
                null
            }
            val modifier2 = p_2.o2(constraintLayoutTag, padding)
            composerImpl.startReplaceableGroup(1157296644)
            // changed() is true when queryState differs from the value stored on the previous
            // pass, so SearchBarClick is rebuilt only then or on first composition.
            val changed = composerImpl.changed(currentQueryState)
            var rememberedValue3 = composerImpl.rememberedValue()
            if (changed || rememberedValue3 === empty) {
                rememberedValue3 = SearchBarClick(2, currentQueryState)
                composerImpl.updateRememberedValue(rememberedValue3)
            }
            composerImpl.end(false)
            val modifier3 = modifier2.clickable(onClick = rememberedValue3 as () -> Unit)
            composerImpl.startReplaceableGroup(693286680)
            // Row children are placed with START arrangement and TOP alignment.
            val rowPolicy = RowMeasurePolicies.rowMeasurePolicy(
                Arrangements.START,
                Alignments.TOP,
                composerImpl,
            )
            composerImpl.startReplaceableGroup(-1323940314)
            // Key hash, composition locals and the materialized modifier are all read before the
            // node starts, because the calls below store them on that node.
            val compositeKeyHash = ComposeRuntime.currentCompositeKeyHash(composerImpl)
            val currentCompositionLocalMap = composerImpl.currentCompositionLocalMap
            val constructor2 = ComposeUiNodeCompanion.Constructor
            val modifierMaterialized = androidx.compose.ui.layout.a_2.o(modifier3)
            // An applier of any other type stops composition here: invalidApplier is called and a
            // NullPointerException is thrown.
            if (composerImpl.applier !is Applier) {
                ComposeRuntime.invalidApplier()
                throw NullPointerException()
            }
            composerImpl.startNode()
            // On first composition a new node is built from the constructor; on later passes the
            // existing node is reused.
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor2)
            } else {
                composerImpl.useNode()
            }
            ComposableDispatcher.setAndUpdate(composerImpl, rowPolicy, ComposeUiNodeCompanion.SetMeasurePolicy)
            ComposableDispatcher.setAndUpdate(composerImpl, currentCompositionLocalMap, ComposeUiNodeCompanion.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNodeCompanion.SetCompositeKeyHash
            // Writes the key hash only on insert or when the stored value differs, so unchanged
            // recompositions skip the update.
            if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                NodeHelpers.updateCompositeKeyHash(
                    compositeKeyHash,
                    composerImpl,
                    compositeKeyHash,
                    setCompositeKeyHash,
                )
            }
            ComposeRowHelper.invokeWithComposer(
                0,
                modifierMaterialized,
                NodeHelpers.skippableUpdater(composerImpl, "composer", composerImpl),
                composerImpl,
                2058660585,
                1157296644,
            )
            // Same keyed remember as the click handler: SearchFocusChange is rebuilt only when
            // queryState changes or the slot is empty.
            val changed2 = composerImpl.changed(currentQueryState)
            var rememberedValue4 = composerImpl.rememberedValue()
            if (changed2 || rememberedValue4 === empty) {
                rememberedValue4 = SearchFocusChange(5, currentQueryState)
                composerImpl.updateRememberedValue(rememberedValue4)
            }
            composerImpl.end(false)
            // The focus listener goes on the bare modifier given to the text field, while the
            // click handler stays on the row modifier.
            val modifier_onFocusChanged = modifierBase.onFocusChanged(rememberedValue4 as (FocusState) -> Unit)
            val string = StringResources.stringResource(R.string.store_location_search, composerImpl)
            val searchBar2 = storeLocationsTheme.searchBar
            val enabledTheme2 = searchBar2?.enabled
            // The row already carries enabled.padding through p_2.o2, and the field's copy of that
            // theme has Padding.empty instead.
            val theme = if (enabledTheme2 != null) {
                enabledTheme2.copy(padding = Padding.empty)
            } else {
                null
            }
            // Reads the current search text from state; a null value is passed through unchanged.
            val searchValue = searchText.value
            val keyboardSettings = KeyboardSettings(0, 0, 3, 7)
            // ObserveCallbacks gets the focus manager, view model and searchText, so keyboard
            // actions can reach all three.
            val keyboardActions = p_2.z(
                ObserveCallbacks(
                    focusManager,
                    storeLocatorViewModel,
                    searchText,
                    23,
                ),
            )
            // Builds the search field from the focus modifier, current text, textFieldTheme,
            // keyboard settings and actions, SearchTextChange with the view model and searchText,
            // the store_location_search string and the padding-free theme.
            p_2.H0(
                modifier_onFocusChanged,
                null,
                true,
                false,
                false,
                null,
                null,
                null,
                null,
                searchValue,
                textFieldTheme,
                keyboardSettings,
                keyboardActions,
                SearchTextChange(4, storeLocatorViewModel, searchText),
                0,
                string,
                theme,
                composerImpl,
                384,
                2097160,
                16890,
            )
            // Follows the search field and closes the row content before the sections that come
            // after it.
            NodeHelpers.endGroups(composerImpl, false, true, false, false)
            // Read again after the row; it goes straight to the overlay, which is the only section
            // shown on the plain value.
            val z = CornerTagComposables.booleanValue(currentQueryState)
            val fillModifier = modifierBase.fillMaxSize()
            composerImpl.startReplaceableGroup(1157296644)
            // The overlay's constraint block is remembered against component3 and rebuilt only
            // when that reference changes; index 0 separates it from the block used for
            // component2.
            val changed4 = composerImpl.changed(component3)
            val rememberedValue5 = composerImpl.rememberedValue()
            val constraintBlock5 = if (changed4 || rememberedValue5 === empty) {
                ConstraintBlocks.rememberConstraintBlock(component3, 0, composerImpl)
            } else {
                rememberedValue5
            }
            composerImpl.end(false)
            // The overlay fills its space and is constrained as component5 by the block from
            // component3.
            val constrainInvocation =
                LayoutScope.constrainAs(fillModifier, component5, constraintBlock5 as Function1<*, *>)
            val searchBar3 = storeLocationsTheme.searchBar
            val padding2 = if (searchBar3 != null) {
                val enabledTheme = searchBar3.enabled
                if (enabledTheme != null) enabledTheme.padding else null
            } else {
                null
            }
            // The overlay uses the same search-bar padding. Tapping it runs CloseSearchAction with the
            // focus manager and queryState.
            val modifier4 = p_2.o2(constrainInvocation, padding2).clickable(onClick = CloseSearchAction(
                focusManager,
                currentQueryState,
            ) as () -> Unit)
            // Gets the plain queryState value, so it takes the opposite value from the map and
            // card sections in any one pass.
            ComposableDispatcher.alertDialog(
                z,
                modifier4,
                null,
                null,
                null,
                ComposableLambdas.rememberLambda(
                    composerImpl,
                    -1556210415,
                    StoreLocatorVisibilityContent(
                        actions,
                        storeLocationsTheme,
                        listState,
                        storeLocatorViewModel,
                        focusManager,
                        queryState,
                        navigator,
                    ),
                ),
                composerImpl,
                196608,
                28,
            )
            composerImpl.startReplaceableGroup(1157296644)
            val changed5 = composerImpl.changed(component4)
            val rememberedValue6 = composerImpl.rememberedValue()
            // Same keyed remember against component4, with index 1, and the result is applied to
            // component2.
            val constraintBlock6 = if (changed5 || rememberedValue6 === empty) {
                ConstraintBlocks.rememberConstraintBlock(component4, 1, composerImpl)
            } else {
                rememberedValue6
            }
            composerImpl.end(false)
            val constrainInvocation2 = LayoutScope.constrainAs(
                modifierBase,
                component2,
                constraintBlock6 as Function1<*, *>,
            )
            val storeCardStyle = storeLocationsTheme.storeCardStyle
            // storeCardStyle may be null, and then p_2.o2 receives a null padding.
            val padding3 =
                p_2.o2(constrainInvocation2, storeCardStyle?.padding)
            // Negated like the map section; StoreCardsContent gets 15, the view model and the map
            // camera state.
            val z2 = !CornerTagComposables.booleanValue(currentQueryState)
            ComposableDispatcher.alertDialog(
                z2,
                padding3,
                null,
                null,
                null,
                ComposableLambdas.rememberLambda(
                    composerImpl,
                    503712082,
                    StoreCardsContent(
                        15,
                        storeLocatorViewModel,
                        navigator,
                    ),
                ),
                composerImpl,
                196608,
                28,
            )
            // The result list is constrained as component4 by ResultListConstraints, so its
            // position also feeds the store card block remembered above.
            val constraint = LayoutScope.constrainAs(
                modifierBase,
                component4,
                ResultListConstraints,
            )
            val storeCardStyle2 = storeLocationsTheme.storeCardStyle
            // StoreSelectionContent gets the negated value as well, with the view model, theme and
            // router.
            ComposableDispatcher.alertDialog(
                !CornerTagComposables.booleanValue(currentQueryState),
                p_2.o2(constraint, storeCardStyle2?.padding),
                null,
                null,
                null,
                ComposableLambdas.rememberLambda(
                    composerImpl,
                    -1731332717,
                    StoreSelectionContent(storeLocatorViewModel, storeLocationsTheme, listState),
                ),
                composerImpl,
                196608,
                28,
            )
            // Helpers registered during composition changed the layout, so it has to be measured again.
            if (constraintScope.layoutHash != startLayoutHash) {
                // Runs at most once per pass, and only after every section has been emitted.
                onLayoutChanged.invoke()
            }
        } else {
            (composer as ComposerImpl).skipToGroupEnd()
        }
    }
}
