/*
 * Draws one of 28 Compose UI pieces, picked by `switchId`, with up to four captured arguments and
 * an int of flags. Most branches cast the captured values and hand them, with the composer, to a
 * composable defined elsewhere. Four branches build their layout inline. They are a store-location
 * card (4), a loyalty transaction row (6), a loyalty tier image with a button (11) and a category
 * tile (22). The two constraint-layout branches reset the shared `ConstraintLayoutScope` before
 * composing. If its helper hash changes during that pass, they call a captured callback
 * afterwards. A `switchId` outside 0..26 falls through to the product cell.
 */
package app.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.modifierMaterializerOf
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.common.ComposeSupport
import app.common.SharedComposables
import app.navigation.LinkHandler
import app.navigation.ScreenNavigator
import app.navigation.controller.NavigationController
import app.support.composition.CompositionHelpers
import app.support.constraints.ConstraintHelpers
import app.support.groups.GroupHelpers
import app.support.layout.LayoutGroupHelpers
import app.ui.blocks.BlockComposables
import app.ui.callbacks.CallbackLambda
import app.ui.catalog.CatalogState
import app.ui.catalog.actions.CatalogActions
import app.ui.catalog.filters.CatalogFilters
import app.ui.cellactions.ProductCellActions
import app.ui.cells.ProductCellComposables
import app.ui.common.UiFunctions
import app.ui.components.CommonComposables
import app.ui.containers.ContainerComposables
import app.ui.images.ImageScaling
import app.ui.lambdas.InvokeLambda
import app.ui.loyalty.LoyaltyLambda
import app.ui.loyalty.TierImageConstraints
import app.ui.metafields.MetafieldComposables
import app.ui.modules.ProductModuleComposables
import app.ui.orderactions.OrderLineActions
import app.ui.orderdetails.OrderDetailsActions
import app.ui.orderlines.OrderLineState
import app.ui.productevents.ProductCallbacks
import app.ui.sheets.SheetComposables
import app.ui.shared.DateLabelConstraints
import app.ui.shared.ModuleState
import app.ui.start.StartScreenActions
import app.ui.state.OrderSummary
import app.ui.state.ProductSelectionState
import com.google.android.gms.maps.model.LatLng
import com.dorravex.android.ui.account.storelocator.StoreLocationState
import com.dorravex.android.ui.account.storelocator.StoreLocatorViewModel
import com.dorravex.android.ui.filters.presentation.FilterViewModel
import com.dorravex.kaiia.R
import com.dorravex.model.api.Category
import com.dorravex.model.api.StoreLocationResponse
import com.dorravex.model.api.loyalty.LoyaltyRewardSummary
import com.dorravex.model.api.loyalty.LoyaltyTierSummary
import com.dorravex.model.api.loyalty.LoyaltyTransactions
import com.dorravex.model.config.BlogCategoryTags
import com.dorravex.model.config.Customer
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.shared.product.ProductMetaFieldState
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.ListCellTheme
import com.dorravex.model.theme.base.ListTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.basket.BasketRecommendedProduct
import com.dorravex.model.theme.loyalty.TransactionsCellTheme
import com.dorravex.model.theme.orders.OrderTheme
import com.dorravex.model.theme.plp.BottomSheetStyle
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.plp.VariationSelectorTrayTheme
import com.dorravex.model.theme.product.MetafieldAttribute
import com.dorravex.model.theme.product.ProductCellOptions
import com.dorravex.model.theme.startscreen.StartScreenTheme
import com.dorravex.model.theme.storelocation.StoreLocationsTheme
import com.dorravex.model.vlayout.LoyaltyTier
import com.dorravex.model.vlayout.VLoyaltyPointsSummary
import com.dorravex.model.vlayout.VLoyaltyTierTitle
import com.dorravex.model.vlayout.VProductQuantityPicker
import com.dorravex.orders.OrdersViewModel
import com.dorravex.ui.basket.BasketViewModel
import java.math.RoundingMode
import java.text.DecimalFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.p_2

/**
 * Holds one composable body in a single callable object. The four `captured` fields are untyped,
 * and each branch of `renderContent` casts them to the types it expects, so a mismatch shows up
 * only as a `ClassCastException` at composition time. `changedFlags` is usually the flag word
 * forwarded to the delegated composable, but branch 4 reads it as a list index instead. `switchId`
 * picks the branch.
 */
class ComposeContentLambda(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val captured4: Any?,
    val changedFlags: Int,
    val switchId: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * Builds a store-location card (branch 4). The store's `index` goes into the `changedFlags`
     * slot, and branch 4 prints it as the number label.
     */
    constructor(
        index: Int,
        theme: StoreLocationsTheme,
        model: StoreLocatorViewModel,
        response: StoreLocationResponse,
        linkHandler: LinkHandler,
    ) : this(theme, model, response, linkHandler, index, 4)

    /**
     * Takes the same six values with `changedFlags` in second position and passes them to the
     * primary constructor in its own order.
     */
    constructor(
        captured1: Any?,
        changedFlags: Int,
        captured2: Any?,
        captured3: Any?,
        captured4: Any?,
        switchId: Int,
    ) : this(captured1, captured2, captured3, captured4, changedFlags, switchId)

    /**
     * Called by the composer with the current composer and its changed bits. It only forwards to
     * `renderContent`, so both entry points behave the same.
     */
    override fun invoke(p1: Composer, p2: Int) {
        renderContent(p1, p2)
    }

    /**
     * `changed` is the bit word from the caller and is tested only by the inline branches (4, 6,
     * 11, 22) to decide whether to skip. The forwarding branches ignore it and pass `changedFlags
     * or 1`, so the lowest bit is always set on what they forward. For example, a stored value of
     * 4 is forwarded as 5.
     */
    fun renderContent(composer: Composer, changed: Int) {
        when (switchId) {
            0 -> {
                // Recomposes the wrapped composable lambda with its three arguments
                (captured1 as ComposableLambdaImpl).invoke(
                    captured2, captured3, captured4, composer,
                    ComposeSupport.updateChangedFlags(changedFlags) or 1,
                )
            }
            // Branches 1 to 3 are sheet composables. They differ only in which captured value is
            // cast to a theme, a state or a selection callback.
            1 -> SheetComposables.BlogCategorySheet(
                captured1 as BottomSheetStyle, captured2 as BlogCategoryTags, captured3 as List<*>,
                captured4 as Function1<*, *>, composer, changedFlags or 1,
            )
            2 -> SheetComposables.BlogCategoryOption(
                captured1 as BottomSheetStyle, captured2 as BlogCategoryTags, captured3 as BlogCategoryTags,
                captured4 as Function1<*, *>, composer, changedFlags or 1,
            )
            3 -> SheetComposables.VariationSelectorTray(
                captured1 as VariationSelectorTrayTheme, captured2 as ProductVariationState, captured3 as List<*>,
                captured4 as Function1<*, *>, composer, changedFlags or 1,
            )
            // Builds the store card as a full-width column. It contains the index, an optional
            // distance line, the name, the address and a clickable directions label, in that
            // order.
            4 -> {
                // Skips this branch only when the masked changed bits equal 2 and the composer
                // reports it can skip. For example, `changed` = 2 gives 2 and 0xb = 2, so it may
                // skip, while `changed` = 3 gives 3 and the branch recomposes.
                if ((changed and 0xb) == 2) {
                    val skipComposer = composer as ComposerImpl
                    if (skipComposer.skipping) {
                        skipComposer.skipToGroupEnd()
                        return
                    }
                }
                val modifier = Modifier.fillMaxWidth(1.0f)
                val storeTheme = captured1 as StoreLocationsTheme
                val model = captured2 as StoreLocatorViewModel
                val response = captured3 as StoreLocationResponse
                val linkHandler = captured4 as LinkHandler
                val composerImpl = composer as ComposerImpl
                // The replaceable group opened here and the one opened two lines down must be
                // closed by `GroupHelpers.endGroups` at the end of the branch. Removing either
                // side would unbalance the composer's groups.
                composerImpl.startReplaceableGroup(-483455358)
                val measurePolicy = columnMeasurePolicy(Arrangement.Top, rm.b.P, composerImpl)
                composerImpl.startReplaceableGroup(-1323940314)
                val compositeKeyHash = CompositionHelpers.currentCompositeKeyHash(composerImpl)
                val localMap = composerImpl.currentCompositionLocalMap
                val nodeFactory = ComposeUiNode.Constructor
                val materializer = modifierMaterializerOf(modifier)
                // Emitting a layout node needs a real `Applier`. Otherwise the helper is called
                // and a `NullPointerException` is thrown before any node work starts.
                if (composerImpl.applier !is Applier<*>) {
                    CompositionHelpers.invalidApplier()
                    throw NullPointerException()
                }
                // While inserting, a new node is built from `ComposeUiNode.Constructor`. On
                // recomposition the existing node is reused. The measure policy and composition
                // locals are written to it either way.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                CommonComposables.updaterSet(composerImpl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                CommonComposables.updaterSet(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is pushed to the node only on first insertion or when it
                // differs from the slot's remembered value. This avoids a redundant update on
                // every recomposition.
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    GroupHelpers.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                // Opens the content of the column. Everything up to `endGroups` becomes a child of
                // the node emitted above.
                LayoutGroupHelpers.startContent(composerImpl, "composer", composerImpl, materializer, composerImpl, 0, 2058660585)
                // For the store card the changed-flags slot carries the store's position in the list
                CommonComposables.Label(
                    Modifier.width(50.dp), null, 0, 0, changedFlags.toString(),
                    storeTheme.numberLabel, null, null, null, null, false, 0, null, false, null, composerImpl, 262150, 6,
                    31694,
                )
                // This group wraps the optional distance label. The group is always opened and
                // closed, even when the label is not drawn, so slot positions stay stable.
                composerImpl.startReplaceableGroup(1565909497)
                // A distance is shown only when location is enabled and the response has
                // coordinates. If either is missing, the card goes straight to the name.
                if (model.locationEnabled.value == true) {
                    val location = response.location
                    if (location != null) {
                        val storeGeoLocation = LatLng(location.latitude, location.longitude)
                        val value = model.state.value
                        // The cast requires `model.state` to hold `StoreLocationState.Success`
                        // whenever location is enabled and the store has a location.
                        val userLocation = (value as StoreLocationState.Success).userLocation
                        val distance: String
                        if (userLocation != null) {
                            val distanceValue = UiFunctions.distanceBetween(userLocation, storeGeoLocation)
                            // `#.##` keeps at most two decimals and rounds up. For example,
                            // 1234.561 becomes "1234.57" and 2.0 becomes "2". Without a user
                            // location the text is "0".
                            val df = DecimalFormat("#.##")
                            df.roundingMode = RoundingMode.UP
                            distance = df.format(distanceValue)
                        } else {
                            distance = "0"
                        }
                        val distanceLabel = storeTheme.distanceLabel
                        // When the theme's distance label has text, that text is combined with the
                        // formatted number. Otherwise a literal built from "Distance(", the number
                        // and "M)" is used.
                        val distanceText = distanceLabel?.text?.let { p_2.w2(it, distance) }
                            ?: ConstraintHelpers.concat("Distance(", distance, "M)")
                        CommonComposables.Label(
                            Modifier, null, 0, 0, distanceText, storeTheme.distanceLabel, null, null, null, null, false, 0,
                            null, false, null, composerImpl, 262150, 6, 31694,
                        )
                    }
                }
                composerImpl.endReplaceableGroup()
                CommonComposables.Label(
                    Modifier, null, 0, 0, response.name, storeTheme.nameLabel, null, null, null, null, false,
                    0, null, false, null, composerImpl, 262150, 6, 31694,
                )
                // Fills the six arguments of `R.string.store_location`. Every missing address part
                // becomes an empty string, so formatting never receives null.
                val formatArgs = arrayOfNulls<Any>(6)
                formatArgs[0] = response.address?.addressLine1 ?: ""
                val addressLine2 = response.address?.addressLine2
                // The second address line carries its own leading ", ". An empty or missing line
                // adds nothing, so no stray separator appears.
                formatArgs[1] = if (addressLine2.isNullOrEmpty()) {
                    ""
                } else {
                    StringBuilder(", ").append(response.address?.addressLine2).toString()
                }
                formatArgs[2] = response.address?.city ?: ""
                formatArgs[3] = response.address?.zip ?: ""
                formatArgs[4] = response.address?.state ?: ""
                formatArgs[5] = response.address?.country ?: ""
                CommonComposables.Label(
                    Modifier, null, 0, 0, ComposeSupport.stringResource(R.string.store_location, formatArgs, composerImpl),
                    storeTheme.addressLabel, null, null, null, null, false, 0, null, false, null, composerImpl, 262150,
                    6, 31694,
                )
                // The theme's button padding is applied before `clickable`, so the padding area is
                // part of the tap target. Tapping runs a callback built from the response and the
                // link handler.
                val directionsModifier = p_2.o2(
                    Modifier.fillMaxWidth(1.0f),
                    storeTheme.directionsButton?.padding,
                ).clickable(onClick = CallbackLambda(19, response, linkHandler))
                // Falls back to "Get Directions" when the theme has no button or no button text.
                val directionsText = storeTheme.directionsButton?.text ?: "Get Directions"
                CommonComposables.Label(
                    directionsModifier, null, 0, 0, directionsText, storeTheme.directionsButton, null, null, null, null,
                    false, 0, null, false, null, composerImpl, 262144, 6, 31694,
                )
                // Closes the content, node and groups opened for the column. It must mirror the
                // two `startReplaceableGroup` calls and `startReusableNode` above.
                GroupHelpers.endGroups(composerImpl, false, true, false, false)
            }
            // Branch 5 passes a filter view model, a sheet style, a two-argument callback and a
            // list to the filter sheet.
            5 -> SheetComposables.FilterSheet(
                captured1 as FilterViewModel, captured2 as BottomSheetStyle, captured3 as Function2<*, *, *>,
                captured4 as List<*>, composer, changedFlags or 1,
            )
            // Lays out one loyalty transaction inside the `ConstraintLayoutScope` held in
            // `captured1`. The date, invoice id, points change and running total are each
            // constrained relative to the previous label.
            6 -> {
                // Same skip test as branch 4, written with xor: (changed and 0xb) xor 2 is 0 only
                // when the masked bits equal 2.
                if (((changed and 0xb) xor 2) == 0) {
                    val skipComposer = composer as ComposerImpl
                    if (skipComposer.skipping) {
                        skipComposer.skipToGroupEnd()
                        return
                    }
                }
                val scope = captured1 as ConstraintLayoutScope
                // The hash is read before `reset()`, so the later comparison detects helpers
                // created during this pass only.
                val previousHelpersHashCode = scope.helpersHashCode
                // Clears references and helpers from the previous pass, so `createRefs` below
                // starts fresh each time.
                scope.reset()
                // The inner flag word comes from the captured flags shifted right by three, with
                // bit 8 always added. It decides whether the inner content may be skipped.
                val contentChanged = ((changedFlags shr 3) and 0x70) or 8
                val contentDirty = if ((contentChanged and 0xe) == 0) {
                    contentChanged or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
                } else {
                    contentChanged
                }
                if ((contentDirty and 0x5b) == 18 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The destructured refs must be created before any constraint lambda refers to
                    // them. The fourth ref is created but not attached to a label.
                    val refs = scope.createRefs()
                    val dateRef = refs.component1()
                    val idRef = refs.component2()
                    val totalRef = refs.component3()
                    refs.component4()
                    val pointsRef = refs.component5()
                    // The date label uses a fixed constraint object, and the next three labels
                    // chain off it in turn. If the date ref changes, the id, points and total
                    // constraints are all rebuilt.
                    val dateModifier = with(scope) { Modifier.constrainAs(dateRef, DateLabelConstraints) }
                    val cellTheme = captured3 as TransactionsCellTheme
                    val dateLabel = cellTheme.dateLabel
                    val transaction = captured4 as LoyaltyTransactions
                    // The date is expected as "yyyy-MM-dd HH:mm:ss" and shown as "dd MMMM yyyy".
                    // For example, "2023-04-05 10:00:00" becomes "05 April 2023".
                    var date = transaction.date
                    var dateText = ""
                    if (date != null) {
                        // Parsing happens inside try/catch. A date in another format keeps its raw
                        // string and is shown unchanged, while a null date gives an empty label.
                        try {
                            val inputFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
                            val outputFormatter = DateTimeFormatter.ofPattern("dd MMMM yyyy")
                            date = LocalDate.parse(date, inputFormatter).format(outputFormatter)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        if (date != null) {
                            dateText = date
                        }
                    }
                    CommonComposables.Label(
                        dateModifier, null, 0, 0, dateText, dateLabel, null, null, null, null, false, 0, null, false,
                        null, composer, 262144, 0, 32718,
                    )
                    val composerImpl = composer as ComposerImpl
                    // Remembers the id label's constraints keyed on `dateRef`. A new value is
                    // computed only when `dateRef` changed or the slot is still empty, and the
                    // slot value is reused otherwise.
                    composerImpl.startReplaceableGroup(1157296644)
                    val dateRefChanged = composerImpl.changed(dateRef)
                    val rememberedIdConstraints = composerImpl.rememberedValue()
                    val idConstraints = if (dateRefChanged || rememberedIdConstraints === Composer.Empty) {
                        ConstraintHelpers.rememberConstraints(dateRef, 2, composerImpl)
                    } else {
                        rememberedIdConstraints
                    }
                    composerImpl.endReplaceableGroup()
                    val idModifier = with(scope) {
                        Modifier.constrainAs(idRef, idConstraints as (ConstrainScope) -> Unit)
                    }
                    val idLabel = cellTheme.idLabel
                    CommonComposables.Label(
                        idModifier, null, 0, 0,
                        ComposeSupport.stringResource(
                            R.string.transaction_invoice,
                            arrayOf<Any?>(transaction.transactionId.toString()), composerImpl,
                        ),
                        idLabel, null, null, null, null, false, 0, null, false, null, composerImpl, 262144, 0, 32718,
                    )
                    // Picks the points label style by sign: above 0 uses the add style, below 0
                    // the subtract style, and exactly 0 the neutral style.
                    val pointsLabel = if (transaction.netPointsChange > 0) {
                        cellTheme.addPointsLabel
                    } else if (transaction.netPointsChange < 0) {
                        cellTheme.subtractPointsLabel
                    } else {
                        cellTheme.neutralPointsLabel
                    }
                    // Same keyed remember as above, this time anchoring the points label to the id
                    // ref.
                    composerImpl.startReplaceableGroup(1157296644)
                    val idRefChanged = composerImpl.changed(idRef)
                    val rememberedPointsConstraints = composerImpl.rememberedValue()
                    val pointsConstraints = if (idRefChanged || rememberedPointsConstraints === Composer.Empty) {
                        ConstraintHelpers.rememberConstraints(idRef, 3, composerImpl)
                    } else {
                        rememberedPointsConstraints
                    }
                    composerImpl.endReplaceableGroup()
                    // The points label wraps its own width inside its constraints, so a short
                    // value like "+5" does not stretch across the row.
                    val pointsModifier = (with(scope) { Modifier.constrainAs(pointsRef, pointsConstraints as (ConstrainScope) -> Unit) }).wrapContentWidth()
                    // The chosen label theme is copied with its padding cleared. A missing theme
                    // stays null and is passed through as is.
                    var pointsTheme: LabelTheme? = null
                    if (pointsLabel != null) {
                        pointsTheme = pointsLabel.copy(padding = null)
                    }
                    CommonComposables.Label(
                        pointsModifier, null, 0, 0,
                        ComposeSupport.stringResource(
                            R.string.transaction_points,
                            arrayOf<Any?>(transaction.netPointsChange), composerImpl,
                        ),
                        pointsTheme, null, null, null, null, false, 0, null, false, null, composerImpl, 262144, 0, 32718,
                    )
                    // Keys the total label's constraints on `pointsRef`, so the total sits
                    // relative to the points label.
                    composerImpl.startReplaceableGroup(1157296644)
                    val pointsRefChanged = composerImpl.changed(pointsRef)
                    val rememberedTotalConstraints = composerImpl.rememberedValue()
                    val totalConstraints = if (pointsRefChanged || rememberedTotalConstraints === Composer.Empty) {
                        ConstraintHelpers.rememberConstraints(pointsRef, 4, composerImpl)
                    } else {
                        rememberedTotalConstraints
                    }
                    composerImpl.endReplaceableGroup()
                    val totalModifier = with(scope) {
                        Modifier.constrainAs(totalRef, totalConstraints as (ConstrainScope) -> Unit)
                    }
                    val totalLabel = cellTheme.totalLabel
                    CommonComposables.Label(
                        totalModifier, null, 0, 0,
                        ComposeSupport.stringResource(
                            R.string.transaction_total_points,
                            arrayOf<Any?>(transaction.points.toString()), composerImpl,
                        ),
                        totalLabel, null, null, null, null, false, 0, null, false, null, composerImpl, 262144, 0, 32718,
                    )
                }
                // Helpers changed while composing, so the constraint layout has to be remeasured
                if (scope.helpersHashCode != previousHelpersHashCode) {
                    (captured2 as Function0<*>).invoke()
                }
            }
            7 -> SharedComposables.ModuleList(
                captured1 as ModuleConfig, captured2 as Map<*, *>, captured3 as Function1<*, *>,
                captured4 as Function1<*, *>, composer, changedFlags or 1,
            )
            8 -> ProductModuleComposables.ProductModule(
                captured1 as ModuleConfig, captured2 as ProductState, captured3 as ProductSelectionState,
                captured4 as Function1<*, *>, composer, changedFlags or 1,
            )
            9 -> SheetComposables.ModuleContent(
                captured1 as ModuleConfig, captured2 as ScreenNavigator, captured3 as ModuleState,
                captured4 as Function1<*, *>, composer, changedFlags or 1,
            )
            10 -> p_2.C(
                captured1 as Modifier, captured2 as VLoyaltyPointsSummary, captured3 as LoyaltyRewardSummary,
                captured4 as ScreenNavigator, composer, changedFlags or 1,
            )
            // Lays out a loyalty tier in the captured `ConstraintLayoutScope`: a box holding the
            // tier image, and a clickable button constrained relative to that box.
            11 -> {
                if (((changed and 0xb) xor 2) == 0) {
                    val skipComposer = composer as ComposerImpl
                    if (skipComposer.skipping) {
                        skipComposer.skipToGroupEnd()
                        return
                    }
                }
                // As in branch 6, the hash is captured before `reset()`, and the captured
                // `Function0` runs after composing if helpers changed.
                val scope = captured1 as ConstraintLayoutScope
                val previousHelpersHashCode = scope.helpersHashCode
                scope.reset()
                val contentChanged = ((changedFlags shr 3) and 0x70) or 8
                val contentDirty = if ((contentChanged and 0xe) == 0) {
                    contentChanged or (if ((composer as ComposerImpl).changed(scope)) 4 else 2)
                } else {
                    contentChanged
                }
                if ((contentDirty and 0x5b) == 18 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val refs = scope.createRefs()
                    val imageRef = refs.component1()
                    val buttonRef = refs.component2()
                    // Only the image box uses the fixed tier constraint. The button's constraints
                    // are derived from `imageRef` further down.
                    val imageModifier = with(scope) { Modifier.constrainAs(imageRef, TierImageConstraints) }
                    val composerImpl = composer as ComposerImpl
                    // A box node is emitted around the image with the same applier check, node
                    // reuse and key-hash update as the store card's column.
                    composerImpl.startReplaceableGroup(733328855)
                    val measurePolicy = rememberBoxMeasurePolicy(rm.b.i, false, composerImpl)
                    composerImpl.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = CompositionHelpers.currentCompositeKeyHash(composerImpl)
                    val localMap = composerImpl.currentCompositionLocalMap
                    val nodeFactory = ComposeUiNode.Constructor
                    val materializer = modifierMaterializerOf(imageModifier)
                    if (composerImpl.applier !is Applier<*>) {
                        CompositionHelpers.invalidApplier()
                        throw NullPointerException()
                    }
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    CommonComposables.updaterSet(composerImpl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    CommonComposables.updaterSet(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                        GroupHelpers.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    LayoutGroupHelpers.startContent(composerImpl, "composer", composerImpl, materializer, composerImpl, 0, 2058660585)
                    val tier = captured3 as LoyaltyTier
                    // A tier without an image passes an empty URL and a null image to
                    // `RemoteImage`.
                    val url = tier.image?.url ?: ""
                    SharedComposables.RemoteImage(null, url, tier.image, false, null, false, null, null, composerImpl, 512, 249)
                    // Closes the box before the button is composed, so the button is a sibling of
                    // the box, not its child.
                    GroupHelpers.endGroups(composerImpl, false, true, false, false)
                    // Button constraints are remembered keyed on `imageRef` and rebuilt only when
                    // that ref changes or nothing is stored yet.
                    composerImpl.startReplaceableGroup(1157296644)
                    val imageRefChanged = composerImpl.changed(imageRef)
                    val rememberedButtonConstraints = composerImpl.rememberedValue()
                    val buttonConstraints = if (imageRefChanged || rememberedButtonConstraints === Composer.Empty) {
                        ConstraintHelpers.rememberConstraints(imageRef, 15, composerImpl)
                    } else {
                        rememberedButtonConstraints
                    }
                    composerImpl.endReplaceableGroup()
                    // The tier's button padding is applied inside the constraint modifier and
                    // before `clickable`. Tapping passes the tier to the callback held in
                    // `captured4`.
                    val buttonModifier = p_2.o2(
                        with(scope) { Modifier.constrainAs(buttonRef, buttonConstraints as (ConstrainScope) -> Unit) },
                        tier.buttonPadding,
                    ).clickable(onClick = LoyaltyLambda(5, captured4 as Function1<*, *>, tier))
                    // A tier with no button text shows an empty label, which still takes the
                    // button's theme.
                    val buttonText = tier.button?.text ?: ""
                    CommonComposables.Label(
                        buttonModifier, null, 0, 0, buttonText, tier.button, null, null, null, null, false, 0, null,
                        false, null, composerImpl, 262144, 6, 31694,
                    )
                }
                // Helpers changed while composing, so the constraint layout has to be remeasured
                if (scope.helpersHashCode != previousHelpersHashCode) {
                    (captured2 as Function0<*>).invoke()
                }
            }
            12 -> BlockComposables.LoyaltyTierTitle(
                captured1 as Modifier, captured2 as VLoyaltyTierTitle, captured3 as Customer,
                captured4 as LoyaltyTierSummary, composer, changedFlags or 1,
            )
            13 -> p_2.s0(
                captured1 as ModuleConfig, captured2 as ProductState, captured3 as Map<*, *>,
                captured4 as ProductCallbacks, composer, changedFlags or 1,
            )
            14 -> SharedComposables.QuantityPicker(
                captured1 as VProductQuantityPicker, captured2 as ProductState, captured3 as Function0<*>,
                captured4 as Function0<*>, composer, changedFlags or 1,
            )
            15 -> p_2.B0(
                captured1 as ModuleConfig, captured2 as ProductState, captured3 as NavigationController,
                captured4 as Function1<*, *>, composer, changedFlags or 1,
            )
            16 -> SharedComposables.StartScreenContent(
                captured1 as List<*>, captured2 as StartScreenTheme, captured3 as NavigationController,
                captured4 as StartScreenActions, composer, changedFlags or 1,
            )
            17 -> BlockComposables.RecommendedProduct(
                captured1 as Modifier, captured2 as BasketRecommendedProduct, captured3 as ProductState,
                captured4 as BasketViewModel, composer, changedFlags or 1,
            )
            18 -> ContainerComposables.BorderedSection(
                captured1 as String, captured2 as BorderStyle, captured3 as Padding,
                captured4 as Function2<*, *, *>, composer, changedFlags or 1,
            )
            19 -> CommonComposables.ConfirmDialog(
                captured1 as Function0<*>, captured2 as Function0<*>, captured3 as String,
                captured4 as String, composer, changedFlags or 1,
            )
            20 -> SheetComposables.CategoryCell(
                captured1 as Modifier, captured2 as Category, captured3 as ListCellTheme,
                captured4 as Function0<*>, composer, changedFlags or 1,
            )
            21 -> UiFunctions.CategoryTile(
                captured1 as Modifier, captured2 as Modifier, captured3 as Category,
                captured4 as ListCellTheme, composer, changedFlags or 1,
            )
            // Draws a category tile as a full-size clickable box with an image on top and a
            // centred name. It uses the same skip test as branch 4.
            22 -> {
                if ((changed and 0xb) == 2) {
                    val skipComposer = composer as ComposerImpl
                    if (skipComposer.skipping) {
                        skipComposer.skipToGroupEnd()
                        return
                    }
                }
                val modifier = Modifier.fillMaxSize()
                val onClick = captured1 as Function0<*>
                val composerImpl = composer as ComposerImpl
                // The click wrapper is remembered keyed on `onClick`. A new `InvokeLambda` is
                // built and stored only when `onClick` changes or the slot is empty, so
                // `clickable` sees the same instance across recompositions otherwise.
                composerImpl.startReplaceableGroup(1157296644)
                val onClickChanged = composerImpl.changed(onClick)
                var clickAction = composerImpl.rememberedValue()
                if (onClickChanged || clickAction === Composer.Empty) {
                    clickAction = InvokeLambda(onClick, 29)
                    composerImpl.updateRememberedValue(clickAction)
                }
                composerImpl.endReplaceableGroup()
                val clickableModifier = modifier.clickable(onClick = clickAction as () -> Unit)
                val contentAlignment = rm.b.t
                val category = captured2 as Category
                // Both the cell theme and the list theme may be null. The casts accept null and
                // the lookups below use safe calls.
                val cellTheme = captured3 as ListCellTheme?
                val listTheme = captured4 as ListTheme?
                val measurePolicy = LayoutGroupHelpers.startBoxLayout(
                    composerImpl, 733328855, contentAlignment, false, composerImpl, -1323940314,
                )
                // Node emission follows the same sequence as in branch 4, but this time under the
                // box measure policy returned just above.
                val compositeKeyHash = CompositionHelpers.currentCompositeKeyHash(composerImpl)
                val localMap = composerImpl.currentCompositionLocalMap
                val nodeFactory = ComposeUiNode.Constructor
                val materializer = modifierMaterializerOf(clickableModifier)
                if (composerImpl.applier !is Applier<*>) {
                    CompositionHelpers.invalidApplier()
                    throw NullPointerException()
                }
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                CommonComposables.updaterSet(composerImpl, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                CommonComposables.updaterSet(composerImpl, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    GroupHelpers.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                LayoutGroupHelpers.startContent(composerImpl, "composer", composerImpl, materializer, composerImpl, 0, 2058660585)
                val boxScope = BoxScopeInstance
                // An aspect ratio of 0.8 is width over height. A tile 100 dp wide therefore gets
                // an image 125 dp tall.
                val imageModifier = Modifier.fillMaxWidth(1.0f).aspectRatio(0.8f, false)
                // `category.image` must be non-null here, or the `!!` throws.
                val image = category.image!!
                val url = image.url
                val cellImage = cellTheme?.image
                SharedComposables.CategoryImage(imageModifier, url, false, ImageScaling.DEFAULT, cellImage, composerImpl, 35846, 4)
                val name = category.name
                // The name style comes from the cell theme's sub-label first, then from the list
                // theme's cell label, and is null if neither exists.
                val labelTheme = cellTheme?.subLabel ?: listTheme?.cell?.label
                // The name is aligned within the box using the same alignment the box was given,
                // and its text is centred.
                CommonComposables.Label(
                    with(boxScope) { Modifier.fillMaxWidth(1.0f).align(contentAlignment) }, null, 0, 0, name,
                    labelTheme, null, null, null, null, false, 0, TextAlign.Center, false, null, composerImpl, 262144,
                    0, 28622,
                )
                // Closes the box's content, node and groups opened before the image.
                GroupHelpers.endGroups(composerImpl, false, true, false, false)
            }
            23 -> p_2.N0(
                captured1 as ProductState, captured2 as OrderTheme, captured3 as OrderLineState,
                captured4 as OrderLineActions, composer, changedFlags or 1,
            )
            24 -> p_2.M(
                captured1 as LabelTheme, captured2 as OrderSummary, captured3 as OrderDetailsActions,
                captured4 as OrdersViewModel, composer, changedFlags or 1,
            )
            25 -> CommonComposables.SectionContent(
                captured1 as CatalogState, captured2 as CatalogFilters, captured3 as LinkHandler,
                captured4 as CatalogActions, composer, changedFlags or 1,
            )
            // Branch 26 is the last numbered case. Any other `switchId`, including negative ones,
            // falls to the product cell below.
            26 -> MetafieldComposables.MetafieldAttributeRow(
                captured1 as Modifier, captured2 as ProductCellTheme, captured3 as MetafieldAttribute,
                captured4 as ProductMetaFieldState, composer, changedFlags or 1,
            )
            else -> ProductCellComposables.ProductCellContent(
                captured1 as ProductState, captured2 as ProductCellActions, captured3 as ProductCellOptions,
                captured4 as ProductCellTheme, composer, changedFlags or 1,
            )
        }
    }
}
