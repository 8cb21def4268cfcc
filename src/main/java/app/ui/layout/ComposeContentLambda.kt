/*
 * One three-argument composable lambda class draws five different pieces of UI, and caseIndex
 * picks which one invoke runs: an app bar with an optional navigation icon, a title and actions
 * (0); a calendar day cell with dose dots and a selection circle (1); a profile footer (2); a
 * sign-up row with first and last name fields (3); and a products screen that shows loading or
 * loaded content (any other index). The three arg fields hold that case's inputs and are cast back
 * to their types inside the branch, so a caller must store objects of exactly those types or the
 * casts throw. Every layout step follows one sequence on the ComposerImpl: open groups, create or
 * reuse a node, write the measure policy, locals and key hash, materialize the modifier, emit the
 * children, then close the groups innermost first. Every branch except case 3 first tests its
 * change bits and skips to the group end when nothing changed.
 */
package app.ui.layout

import account.AccountState
import accountfooter.ProfileFooter
import alignment.Alignments
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui4.CalendarState
import com.dorravex.kaiia.R
import com.dorravex.model.config.DailyLog
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.theme.account.AccountTheme
import com.dorravex.model.theme.account.LoginAccountTheme
import com.dorravex.model.theme.basket.TextFieldTheme
import com.dorravex.model.theme.booking.CalendarTheme
import com.dorravex.presentation.orders.products.DorneNiaViewModel
import composables.LambdaFactory
import composables.StringResources
import configdata.ConfigRepository
import focus.FocusController
import kotlin.jvm.functions.Function3 as TriFunction
import graphics.Colors
import groups.GroupHelpers
import input.FieldValue
import kotlin.jvm.internal.Lambda
import layout.Arrangements
import layout.BoxLayout
import layout.BoxScope
import layout.RowLayout
import layout.RowScope
import layout.RowScopeImpl
import layouthelpers.LayoutHelpers
import locals.ConfigLocals
import locals.ThemeLocals
import markers.ComposerMarkers
import navigation.Navigator
import node.NodeOps
import orders.ProductsLoaded
import orders.ProductsLoading
import orders.ProductsState
import ordersui.ProductActionsLambda
import runtime.Applier
import app.compose.Composer
import app.compose.ComposerImpl
import runtime.MutableValue
import shapes.Shapes
import signup.FieldType
import signup.FocusLambda
import signup.SignUpState
import signup.ValueChangeLambda
import text.ComposeHelpers
import text.KeyboardConfig
import theme.ThemeHelpers
import toolbar.ActionsLambda
import typography.TypographyHelpers
import ui.ModifierCompanion
import util.ComposeUtils

/**
 * arg0 to arg2 are untyped slots whose meaning depends on caseIndex. changedBits is shifted into a
 * callee's change flags in cases 0, 2 and the default branch, but case 1 reads it as a day of the
 * month. Extending Lambda with arity 3 and implementing TriFunction lets an instance go wherever a
 * (scope, composer, bits) content function is expected.
 */
class ComposeContentLambda(
    val arg0: Any?,
    val arg1: Any?,
    val arg2: Any?,
    val changedBits: Int,
    val caseIndex: Int
) : Lambda<Unit>(3), TriFunction<Any?, Any?, Any?, Unit> {

    /**
     * Builds the app bar case (index 0). function becomes the nullable navigation icon in arg0,
     * function1 the title in arg1 and actions the actions content in arg2. changedBits is the
     * second parameter here, not the fourth as in the primary constructor.
     */
    constructor(
        function: Function2<*, *, *>?,
        changedBits: Int,
        function1: Function2<*, *, *>,
        actions: TriFunction<*, *, *, *>
    ) : this(function, function1, actions, changedBits, 0)

    /**
     * Builds the sign-up name row (index 3). The value-change callback goes to arg0, state to arg1
     * and focusController to arg2. changedBits is stored, but that branch never reads it.
     */
    constructor(
        state: SignUpState,
        function: Function2<*, *, *>,
        changedBits: Int,
        focusController: FocusController
    ) : this(function, state, focusController, changedBits, 3)

    /**
     * scope is the caller's RowScope in case 0 and its BoxScope in case 1, and no other branch
     * uses it. composer must be a ComposerImpl, because every branch casts it to one. bits is the
     * change mask the caller computed for this call.
     */
    override fun invoke(scope: Any?, composer: Any?, bits: Any?) {
        // These values are read once and shared by the branches: the empty Modifier companion
        // starts every modifier chain, contentAlignment is used by case 1 and the default branch,
        // and rowAlignment by the rows in cases 1 and 3.
        val modifier = ModifierCompanion.INSTANCE
        val contentAlignment = Alignments.contentAlignment
        val rowAlignment = Alignments.rowAlignment
        // Any caseIndex other than 0 to 3, negative values included, falls through to the products
        // branch.
        when (caseIndex) {
            0 -> {
                val rowScope = scope as RowScope
                composer as Composer
                val changed = (bits as Number).toInt()
                // When the caller left the scope bits (mask 0xe) at zero, the composer decides: 4
                // if rowScope differs from the stored value, 2 if it is the same. Example: changed
                // = 16 with an unchanged scope gives dirty = 18, which matches the skip test
                // below.
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as ComposerImpl).changed(rowScope)) 4 else 2)
                } else {
                    changed
                }
                // Skip when the inputs are unchanged and the composer allows it.
                if ((dirty and 0x5b) == 18 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // arg0 may be null here. The branch below chooses between a path that emits
                    // only the spacer and a row that holds the icon.
                    val navigationIcon = arg0 as Function2<*, *, *>?
                    val appBarAlignment = Alignments.appBarAlignment
                    // Each path opens its own keyed group, so the composer can tell the two shapes
                    // apart when the icon appears or disappears between compositions.
                    if (navigationIcon == null) {
                        val impl = composer as ComposerImpl
                        impl.startReplaceableGroup(-512812651)
                        androidx.compose.foundation.layout.a_2.d(AppBarModifiers.spacer, composer, 6)
                        impl.end(false)
                    } else {
                        val impl = composer as ComposerImpl
                        impl.startReplaceableGroup(-512812592)
                        val iconModifier = AppBarModifiers.navigationIcon
                        // Row holding the navigation icon.
                        impl.startReplaceableGroup(693286680)
                        // Children of the icon row are arranged from the start and aligned with
                        // appBarAlignment.
                        val measurePolicy = RowLayout.measurePolicy(Arrangements.start, appBarAlignment, composer)
                        impl.startReplaceableGroup(-1323940314)
                        // The key hash, the current locals and the pending modifier are gathered
                        // before the node exists, and written onto it below.
                        val keyHash = ComposeHelpers.currentKeyHash(composer)
                        val locals = impl.currentLocals()
                        val factory = NodeOps.factory
                        val skippableUpdate = androidx.compose.ui.layout.a_2.o(iconModifier)
                        // The node steps need an Applier. Without one, invalidApplier runs and the
                        // throw stops invoke before any node is created.
                        if (impl.applier !is Applier<*>) {
                            ComposeHelpers.invalidApplier()
                            throw NullPointerException()
                        }
                        // On first composition (inserting) a fresh node is built from
                        // NodeOps.factory. On recomposition the node already at this position is
                        // reused.
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(factory)
                        } else {
                            impl.useNode()
                        }
                        // updateNode writes the measure policy and the locals through their
                        // setters. The key hash is written only when the node is new or the
                        // remembered hash differs, which avoids a repeat write on every
                        // recomposition.
                        ComposeUtils.updateNode(composer, measurePolicy, NodeOps.setMeasurePolicy)
                        ComposeUtils.updateNode(composer, locals, NodeOps.setLocals)
                        val setKeyHash = NodeOps.setKeyHash
                        if (impl.inserting || impl.rememberedValue() != keyHash) {
                            GroupHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                        }
                        LayoutHelpers.materialize(composer, "composer", composer, skippableUpdate, composer, 0)
                        impl.startReplaceableGroup(2058660585)
                        // The icon is drawn with contentColor set to the theme's navigation color.
                        // For its flags, bits 7 to 9 of changedBits move down to bits 4 to 6 and 8
                        // is added: changedBits = 0x380 gives 0x78.
                        ComposeUtils.provideLocals(
                            arrayOf(AppBarLocals.contentColor.provides(ThemeHelpers.navigationColor(composer))),
                            navigationIcon,
                            composer,
                            changedBits shr 3 and 0x70 or 8
                        )
                        // These five ends close, innermost first, the group opened with
                        // 2058660585, the node (true), the -1323940314 group, the row group and
                        // the branch group opened at the top of this else.
                        impl.end(false)
                        impl.end(true)
                        impl.end(false)
                        impl.end(false)
                        impl.end(false)
                    }
                    // The title row gets weight 1 with fill set, so it takes all the width the
                    // caller's row has left after its other children, and it fills the bar's
                    // height.
                    val titleModifier = rowScope.weight(
                        modifier.fillMaxHeight(1.0f), 1.0f, true
                    )
                    // Unlike arg0, arg1 must not be null here.
                    val title = arg1 as Function2<*, *, *>
                    val impl = composer as ComposerImpl
                    // Row holding the title.
                    impl.startReplaceableGroup(693286680)
                    val measurePolicy = RowLayout.measurePolicy(Arrangements.start, appBarAlignment, composer)
                    impl.startReplaceableGroup(-1323940314)
                    val keyHash = ComposeHelpers.currentKeyHash(composer)
                    val locals = impl.currentLocals()
                    val factory = NodeOps.factory
                    val skippableUpdate = androidx.compose.ui.layout.a_2.o(titleModifier)
                    if (impl.applier !is Applier<*>) {
                        ComposeHelpers.invalidApplier()
                        throw NullPointerException()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposeUtils.updateNode(composer, measurePolicy, NodeOps.setMeasurePolicy)
                    ComposeUtils.updateNode(composer, locals, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        GroupHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    LayoutHelpers.materialize(composer, "composer", composer, skippableUpdate, composer, 0)
                    impl.startReplaceableGroup(2058660585)
                    // The title lambda is wrapped in a ContentLambda (index 4, carrying
                    // changedBits) inside a keyed composable lambda, and it is rendered with the
                    // typography's title style.
                    TextStyleProvider.provide(
                        TypographyHelpers.typography(composer).title,
                        LambdaFactory.composableLambda(composer, -2021518195, ContentLambda(title, changedBits, 4)),
                        composer,
                        48
                    )
                    // These four ends close the title row: the 2058660585 group, the node, the
                    // -1323940314 group and the row group.
                    impl.end(false)
                    impl.end(true)
                    impl.end(false)
                    impl.end(false)
                    // The actions are emitted after the title row closes, with contentColor set to
                    // the theme's actions color. arg2 must be a TriFunction, and it is wrapped in
                    // an ActionsLambda inside a keyed composable lambda.
                    ComposeUtils.provideLocals(
                        arrayOf(AppBarLocals.contentColor.provides(ThemeHelpers.actionsColor(composer))),
                        LambdaFactory.composableLambda(
                            composer,
                            1157662914,
                            ActionsLambda(arg2 as TriFunction<*, *, *, *>, changedBits, 1)
                        ),
                        composer,
                        56
                    )
                }
            }
            1 -> {
                val boxScope = scope as BoxScope
                composer as Composer
                val changed = (bits as Number).toInt()
                // This is the same scope check as in case 0, applied to the BoxScope.
                val dirty = if ((changed and 0xe) == 0) {
                    changed or (if ((composer as ComposerImpl).changed(boxScope)) 4 else 2)
                } else {
                    changed
                }
                if ((dirty and 0x5b) == 18 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // dotSize serves as both the padding around the dot row and the diameter of
                    // each dot, in dp.
                    val dotSize = 4f
                    val rowModifier = modifier.padding(dotSize.dp)
                    val arrangement = Arrangements.spacedBy(2f)
                    // A null DailyLog leaves the row empty, but its groups are still opened and
                    // closed, so the group structure stays the same for every day cell.
                    val dailyLog = arg1 as DailyLog?
                    val impl = composer as ComposerImpl
                    // Row with one dot per dose taken that day.
                    impl.startReplaceableGroup(693286680)
                    // The dot row uses the 2-unit spacing and rowAlignment.
                    val measurePolicy = RowLayout.measurePolicy(arrangement, rowAlignment, impl)
                    impl.startReplaceableGroup(-1323940314)
                    val keyHash = ComposeHelpers.currentKeyHash(impl)
                    val locals = impl.currentLocals()
                    val factory = NodeOps.factory
                    val skippableUpdate = androidx.compose.ui.layout.a_2.o(rowModifier)
                    if (impl.applier !is Applier<*>) {
                        ComposeHelpers.invalidApplier()
                        throw NullPointerException()
                    }
                    impl.startReusableNode()
                    if (impl.inserting) {
                        impl.createNode(factory)
                    } else {
                        impl.useNode()
                    }
                    ComposeUtils.updateNode(impl, measurePolicy, NodeOps.setMeasurePolicy)
                    ComposeUtils.updateNode(impl, locals, NodeOps.setLocals)
                    val setKeyHash = NodeOps.setKeyHash
                    if (impl.inserting || impl.rememberedValue() != keyHash) {
                        GroupHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                    }
                    LayoutHelpers.materializeAndStart(impl, "composer", impl, skippableUpdate, impl, 0, 2058660585)
                    impl.startReplaceableGroup(1277782813)
                    if (dailyLog != null) {
                        impl.startReplaceableGroup(-739384212)
                        // Each dose flag adds one 4 dp circle in Colors.dotColor. A day with
                        // amDose and pmDose both true shows two dots; a day with neither shows
                        // none.
                        if (dailyLog.amDose) {
                            BoxLayout.box(
                                modifier.size(dotSize.dp).background(Color(Colors.dotColor.toULong()), Shapes.circle),
                                impl,
                                0
                            )
                        }
                        // This end pairs with the start just above it, so any change to what that
                        // group holds must keep the pair intact.
                        impl.end(false)
                        if (dailyLog.pmDose) {
                            BoxLayout.box(
                                modifier.size(dotSize.dp).background(Color(Colors.dotColor.toULong()), Shapes.circle),
                                impl,
                                0
                            )
                        }
                    }
                    GroupHelpers.endGroups(impl, false, false, true, false)
                    impl.end(false)
                    // The selection circle needs a CalendarTheme with a circleSelectorTint. A null
                    // theme or a null tint skips it, and arg2 is cast only when the tint exists.
                    val calendarTheme = arg0 as CalendarTheme?
                    val selectorTint = calendarTheme?.circleSelectorTint
                    if (selectorTint != null) {
                        // Here changedBits holds the cell's day number. With changedBits = 15, the
                        // 15th of calendarState.monthDate is compared with selectedDate, and the
                        // circle is drawn only when they match.
                        val calendarState = arg2 as CalendarState
                        // Circle behind the selected day.
                        if (calendarState.monthDate.withDayOfMonth(changedBits) == calendarState.selectedDate) {
                            // The circle is padded 8 dp inside the cell, aligned with
                            // contentAlignment in the box scope and then filled to full size. It
                            // is emitted after the dot row in the same box.
                            BoxLayout.box(
                                boxScope.align(
                                    ComposeUtils.backgroundFromHex(
                                        modifier.padding(8f.dp),
                                        selectorTint,
                                        Shapes.circle
                                    ),
                                    contentAlignment
                                ).fillMaxSize(),
                                impl,
                                0
                            )
                        }
                    }
                }
            }
            2 -> {
                composer as Composer
                val changed = (bits as Number).toInt()
                // This branch has no scope argument, so it checks only the bits. With mask 0x51,
                // changed = 16 may skip, while changed = 17 always runs the body.
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val configLocal = ConfigLocals.localConfig
                    // The footer appears only when the config read from localConfig does not hide
                    // it and the AccountState has a footer. Either condition alone suppresses it.
                    if (!((composer as ComposerImpl).consume(configLocal) as ConfigRepository).config().profileFooterHidden) {
                        val footer = (arg0 as AccountState).footer
                        if (footer != null) {
                            // arg1 supplies the AccountTheme and arg2 the callback. For the flags,
                            // bits 1 to 3 of changedBits move to bits 7 to 9 and 0x48 is added:
                            // changedBits = 0xE gives 0x3C8.
                            ProfileFooter.content(
                                arg1 as AccountTheme,
                                footer,
                                arg2 as Function1<*, *>,
                                composer,
                                changedBits shl 6 and 0x380 or 0x48
                            )
                        }
                    }
                }
            }
            // This branch has no skip check and builds the whole row each time it is invoked.
            3 -> {
                composer as Composer
                // The name fields are placed 16 units apart with the horizontal alignment.
                val fieldArrangement = Arrangements.spacedByAligned(16f, Alignments.horizontalAlignment)
                val state = arg1 as SignUpState
                val onValueChange = arg0 as Function2<*, *, *>
                val focusController = arg2 as FocusController
                val impl = composer as ComposerImpl
                // Row with the first and last name fields.
                impl.startReplaceableGroup(693286680)
                val measurePolicy = RowLayout.measurePolicy(fieldArrangement, rowAlignment, impl)
                impl.startReplaceableGroup(-1323940314)
                val keyHash = ComposeHelpers.currentKeyHash(impl)
                val locals = impl.currentLocals()
                val factory = NodeOps.factory
                val skippableUpdate = androidx.compose.ui.layout.a_2.o(modifier)
                if (impl.applier !is Applier<*>) {
                    ComposeHelpers.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                ComposeUtils.updateNode(impl, measurePolicy, NodeOps.setMeasurePolicy)
                ComposeUtils.updateNode(impl, locals, NodeOps.setLocals)
                val setKeyHash = NodeOps.setKeyHash
                if (impl.inserting || impl.rememberedValue() != keyHash) {
                    GroupHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                }
                LayoutHelpers.materializeAndStart(impl, "composer", impl, skippableUpdate, impl, 0, 2058660585)
                val rowScope = RowScopeImpl.INSTANCE
                // Only the first field of each type is used. A missing FIRSTNAME or LASTNAME entry
                // leaves that input out, so the row can hold zero, one or two fields.
                val firstNameField = state.fields.firstOrNull { it.type == FieldType.FIRSTNAME }
                impl.startReplaceableGroup(-1828071148)
                val emptyMarker = ComposerMarkers.empty
                if (firstNameField != null) {
                    // The field's text state is remembered. On first composition the slot holds
                    // the empty marker, so a value built from an empty FieldValue is stored. Later
                    // compositions get the same object back, which keeps typed text across
                    // recompositions.
                    impl.startReplaceableGroup(-492369756)
                    var remembered = impl.rememberedValue()
                    if (remembered === emptyMarker) {
                        remembered = kotlin.jvm.internal.p_2.k2(FieldValue("", 0L, 6))
                        impl.updateRememberedValue(remembered)
                    }
                    impl.end(false)
                    // The stored object must be a MutableValue that holds a FieldValue, as the
                    // casts here and below require.
                    val fieldState = remembered as MutableValue<*>
                    val label = StringResources.stringResource(R.string.first_name, impl)
                    // Both name fields get weight 1 with fill, so when both exist they split the
                    // row's width equally after the spacing.
                    val fieldModifier = rowScope.weight(modifier, 1.0f, true)
                    val value = fieldState.value as FieldValue
                    val errorText = StringResources.stringResource(R.string.required_field, impl)
                    // A field not marked optional is passed as required, with the required_field
                    // string as its error text.
                    val required = !firstNameField.optional
                    val themeLocal = ThemeLocals.localTheme
                    // The theme local is consumed five times per field. accountTheme, its
                    // textFields and each color may be null, and the null-safe reads pass that
                    // null on.
                    val accountTheme: LoginAccountTheme? = (impl.consume(themeLocal) as ThemeConfig).accountTheme
                    val textFieldTheme: TextFieldTheme? = accountTheme?.textFields
                    val textFieldTextColor: ColorConfig? = (impl.consume(themeLocal) as ThemeConfig).textFieldTextColor
                    val textColor = textFieldTextColor?.color
                    val textFieldBorderColor: ColorConfig? = (impl.consume(themeLocal) as ThemeConfig).textFieldBorderColor
                    val fieldTheme = kotlin.jvm.internal.p_2.B1(
                        textFieldTheme,
                        textColor,
                        textFieldBorderColor?.color,
                        (impl.consume(themeLocal) as ThemeConfig).textFieldBorderRadius,
                        (impl.consume(themeLocal) as ThemeConfig).textFieldBorderWidth
                    )
                    val keyboardOptions = KeyboardConfig(0, 1, 6, 3)
                    val keyboardActions = kotlin.jvm.internal.p_2.z(FocusLambda(focusController, 9))
                    val labelTheme = kotlin.jvm.internal.p_2.q1()
                    // The change callback is remembered as well and rebuilt only when fieldState
                    // or onValueChange has changed or the slot is still empty. Because this uses
                    // or rather than ||, both changed calls always run and each records its
                    // current value.
                    impl.startReplaceableGroup(511388516)
                    val invalid = impl.changed(fieldState) or impl.changed(onValueChange)
                    var onChange = impl.rememberedValue()
                    if (invalid || onChange === emptyMarker) {
                        onChange = ValueChangeLambda(onValueChange, fieldState, 8)
                        impl.updateRememberedValue(onChange)
                    }
                    impl.end(false)
                    kotlin.jvm.internal.p_2.D0(
                        false, false, value, fieldModifier, keyboardOptions, keyboardActions, labelTheme,
                        required, label, errorText, fieldTheme, null, false, null, onChange as Function1<*, *>,
                        impl, 2097152, 8, 14339
                    )
                }
                // This end closes the group opened before the first-name check, whether or not
                // that field exists. The last-name block below runs outside that group.
                impl.end(false)
                // The last-name field repeats the first-name steps, with the last_name label, a
                // FocusLambda built with 10 and a ValueChangeLambda built with 9.
                val lastNameField = state.fields.firstOrNull { it.type == FieldType.LASTNAME }
                if (lastNameField != null) {
                    impl.startReplaceableGroup(-492369756)
                    var remembered = impl.rememberedValue()
                    if (remembered === emptyMarker) {
                        remembered = kotlin.jvm.internal.p_2.k2(FieldValue("", 0L, 6))
                        impl.updateRememberedValue(remembered)
                    }
                    impl.end(false)
                    val fieldState = remembered as MutableValue<*>
                    val label = StringResources.stringResource(R.string.last_name, impl)
                    val fieldModifier = rowScope.weight(modifier, 1.0f, true)
                    val value = fieldState.value as FieldValue
                    val errorText = StringResources.stringResource(R.string.required_field, impl)
                    val required = !lastNameField.optional
                    val themeLocal = ThemeLocals.localTheme
                    val accountTheme: LoginAccountTheme? = (impl.consume(themeLocal) as ThemeConfig).accountTheme
                    val textFieldTheme: TextFieldTheme? = accountTheme?.textFields
                    val textFieldTextColor: ColorConfig? = (impl.consume(themeLocal) as ThemeConfig).textFieldTextColor
                    val textColor = textFieldTextColor?.color
                    val textFieldBorderColor: ColorConfig? = (impl.consume(themeLocal) as ThemeConfig).textFieldBorderColor
                    val fieldTheme = kotlin.jvm.internal.p_2.B1(
                        textFieldTheme,
                        textColor,
                        textFieldBorderColor?.color,
                        (impl.consume(themeLocal) as ThemeConfig).textFieldBorderRadius,
                        (impl.consume(themeLocal) as ThemeConfig).textFieldBorderWidth
                    )
                    val keyboardOptions = KeyboardConfig(0, 1, 6, 3)
                    val keyboardActions = kotlin.jvm.internal.p_2.z(FocusLambda(focusController, 10))
                    val labelTheme = kotlin.jvm.internal.p_2.q1()
                    impl.startReplaceableGroup(511388516)
                    val invalid = impl.changed(fieldState) or impl.changed(onValueChange)
                    var onChange = impl.rememberedValue()
                    if (invalid || onChange === emptyMarker) {
                        onChange = ValueChangeLambda(onValueChange, fieldState, 9)
                        impl.updateRememberedValue(onChange)
                    }
                    impl.end(false)
                    kotlin.jvm.internal.p_2.D0(
                        false, false, value, fieldModifier, keyboardOptions, keyboardActions, labelTheme,
                        required, label, errorText, fieldTheme, null, false, null, onChange as Function1<*, *>,
                        impl, 2097152, 8, 14339
                    )
                }
                GroupHelpers.endGroups(impl, false, true, false, false)
            }
            else -> {
                composer as Composer
                val changed = (bits as Number).toInt()
                // This is the same bit check as in case 2.
                if ((changed and 0x51) == 16 && (composer as ComposerImpl).isSkipping()) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // arg0 may be null. A null state, or any state other than loading or loaded,
                    // goes to the empty branch at the end.
                    val productsState = arg0 as ProductsState?
                    if (productsState is ProductsLoading) {
                        // Loading: a box that fills the available size, aligned with
                        // contentAlignment, hosts the loading content drawn with the ThemeConfig
                        // consumed from localTheme.
                        val impl = composer as ComposerImpl
                        impl.startReplaceableGroup(-1447933705)
                        val boxModifier = modifier.fillMaxSize()
                        // Full-size box showing the loading content.
                        impl.startReplaceableGroup(733328855)
                        val measurePolicy = BoxLayout.measurePolicy(contentAlignment, false, impl)
                        impl.startReplaceableGroup(-1323940314)
                        val keyHash = ComposeHelpers.currentKeyHash(impl)
                        val locals = impl.currentLocals()
                        val factory = NodeOps.factory
                        val skippableUpdate = androidx.compose.ui.layout.a_2.o(boxModifier)
                        if (impl.applier !is Applier<*>) {
                            ComposeHelpers.invalidApplier()
                            throw NullPointerException()
                        }
                        impl.startReusableNode()
                        if (impl.inserting) {
                            impl.createNode(factory)
                        } else {
                            impl.useNode()
                        }
                        ComposeUtils.updateNode(impl, measurePolicy, NodeOps.setMeasurePolicy)
                        ComposeUtils.updateNode(impl, locals, NodeOps.setLocals)
                        val setKeyHash = NodeOps.setKeyHash
                        if (impl.inserting || impl.rememberedValue() != keyHash) {
                            GroupHelpers.updateKeyHash(keyHash, impl, keyHash, setKeyHash)
                        }
                        LayoutHelpers.materializeAndStart(impl, "composer", impl, skippableUpdate, impl, 0, 2058660585)
                        LayoutHelpers.loadingBox(
                            impl.consume(ThemeLocals.localTheme) as ThemeConfig,
                            null, impl, 0, 1, false, true, false, false
                        )
                        impl.end(false)
                    } else if (productsState is ProductsLoaded) {
                        val impl = composer as ComposerImpl
                        impl.startReplaceableGroup(-1447933425)
                        // Loaded: the product actions are bound to the view model in arg1 and this
                        // loaded state, then passed with the Navigator from arg2 to
                        // ThemeHelpers.dorneNia.
                        val onProduct = ProductActionsLambda(arg1 as DorneNiaViewModel, productsState)
                        // For the flags, bits 10 to 12 of changedBits shift down to bits 7 to 9
                        // and 0x1246 is added: changedBits = 0x1C00 gives 0x13C6.
                        ThemeHelpers.dorneNia(
                            modifier.fillMaxSize(),
                            productsState,
                            arg2 as Navigator,
                            onProduct,
                            impl,
                            changedBits shr 3 and 0x380 or 0x1246,
                            0
                        )
                        impl.end(false)
                    } else {
                        // Every other state opens and closes an empty group under its own key, so
                        // the composer sees a distinct group here and does not match it against
                        // content from the loading or loaded branches.
                        val impl = composer as ComposerImpl
                        impl.startReplaceableGroup(-1447933089)
                        impl.end(false)
                    }
                }
            }
        }
    }
}
