/*
 * Implements one three-argument composable lambda whose id picks one of four UI bodies, each
 * casting the four untyped fields to the types it expects. Id 0 remembers helper objects built
 * from a saveable state holder and a State, then composes them. Id 1 renders an account section
 * from a map entry. Id 2 emits a column of signup text fields; which fields appear depends on the
 * login theme and on the fields in the register state. Any other id draws a product image pager
 * and at most one corner tag. The Int field imageLoader supplies bits for the changed masks passed
 * down, so the constructor must supply field types that match the chosen branch or invoke throws
 * ClassCastException.
 */
package app.ui.compose2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.account.AccountSectionComposables
import app.account.sections.AccountScreenViewState
import app.config.DefaultConfigRepository
import app.di.AppCompositionLocals
import app.login.DobKeyboardAction
import app.login.DobValueChange
import app.login.LoginFieldIcons
import app.login.LoginRegisterState
import app.login.MoveFocusAction
import app.login.NationalityKeyboardAction
import app.login.NationalityValueChange
import app.login.SignupField
import app.login.TextChangeHandler
import app.prefs.ScreenOrigin
import app.product.cell2.ProductCellComposables
import app.product.cell4.CornerTagLambda
import app.product.cell4.ProductCellHost
import app.product.image.ImageSizeLambda
import c2.i1_2
import com.dorravex.kaiia.R
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.account.AccountTheme
import com.dorravex.model.theme.login.LoginTheme
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.product.CornerTag
import com.dorravex.model.theme.product.ProductCellOptions
import app.ui.compose.r1_2
import app.compose.screens.g0_2
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Lambda
import app.ui.compose2.a0_2
import app.ui.compose2.n_2
import app.ui.compose2.q_2
import app.ui.compose3.e1_2
import app.ui.compose3.v0
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.runtime.internal.composableLambda
import d0.MeasurePolicies

/**
 * Stores four untyped inputs plus an Int of changed-flag bits, and dispatches on id inside invoke.
 * Its arity of three matches the composable lambda shape: a content parameter, the Composer and
 * the changed flags. Field meaning differs per branch; for example, resId is a State in branch 0,
 * a Function1 in branch 1, a focus object in branch 2 and a ScreenOrigin in the default branch.
 */
class ComposeSectionLambda(
    val vectorItem: Any?,
    val unitTag: Any?,
    val accountLambda: Any?,
    val resId: Any?,
    val imageLoader: Int,
    // selects which of the merged lambda bodies runs
    val id: Int
) : Lambda<Unit>(3), Function3<Any?, Any?, Any?, Unit> {

    /**
     * Takes the function third and the Int before resId, then forwards to the primary constructor
     * with those two swapped. The function ends up in accountLambda, which branches 0 and 2 cast
     * to Function2.
     */
    constructor(
        vectorItem: Any?,
        unitTag: Any?,
        function: Function2<*, *, *>,
        imageLoader: Int,
        resId: Any?,
        id: Int
    ) : this(vectorItem, unitTag, function, resId, imageLoader, id)

    /**
     * param2 is always the Composer. param3 is the changed bitmask in branch 1 and the default
     * branch, and is ignored by branches 0 and 2. param1 is used only by branch 0 and the default
     * branch.
     */
    @OptIn(InternalComposeApi::class)
    override fun invoke(param1: Any?, param2: Any?, param3: Any?): Unit {
        when (id) {
            0 -> {
                val boxWithConstraints = param1 as SaveableStateHolder
                val composer = param2 as Composer
                val providerState = resId as State<*>
                // Remember pattern: each remembered value sits in its own group with this key, so
                // slot positions stay aligned across recompositions.
                composer.startReplaceableGroup(-492369756)
                var imageModifier = composer.rememberedValue()
                // Composer.Empty means nothing is stored yet, as on first composition, so the
                // object is built once here and reused on later passes.
                if (imageModifier === Composer.Empty) {
                    imageModifier = n_2(boxWithConstraints, r1_2(providerState, 5))
                    composer.updateRememberedValue(imageModifier)
                }
                composer.endReplaceableGroup()
                imageModifier as n_2
                // This second remembered object is built from the first, so the two remember
                // groups must stay in this order.
                composer.startReplaceableGroup(-492369756)
                var swipeConfig = composer.rememberedValue()
                if (swipeConfig === Composer.Empty) {
                    swipeConfig = i1_2(q_2(imageModifier))
                    composer.updateRememberedValue(swipeConfig)
                }
                composer.endReplaceableGroup()
                swipeConfig as i1_2
                // The optional call is wrapped in its own group, so the slot layout stays
                // consistent whether vectorItem is null or not. Its flags come from imageLoader:
                // for 0x80, shr 6 gives 2, masking with 0xe keeps 2, and or-ing 0x240 gives 0x242.
                composer.startReplaceableGroup(-1523808190)
                (vectorItem as a0_2?)?.let { provider ->
                    e1_2.O(provider, imageModifier, swipeConfig, composer, imageLoader shr 6 and 0xe or 0x40 or 0x200)
                }
                composer.endReplaceableGroup()
                val modifier = unitTag as Modifier
                val inner = accountLambda as Function2<*, *, *>
                // The result is rebuilt when imageModifier or inner differs from the value stored
                // last time. Both changed calls sit in separate vals before the ||, so each always
                // runs and records its argument in the slot table; short-circuiting would shift
                // later slots.
                composer.startReplaceableGroup(511388516)
                val changed = composer.changed(imageModifier)
                val changedInner = composer.changed(inner)
                var placeableTitleHeight = composer.rememberedValue()
                if (changed || changedInner || placeableTitleHeight === Composer.Empty) {
                    placeableTitleHeight = g0_2(3, imageModifier, inner)
                    composer.updateRememberedValue(placeableTitleHeight)
                }
                composer.endReplaceableGroup()
                // Passes only bits 4 to 6 of imageLoader, plus 8. For example, imageLoader 0x35
                // gives 0x30 or 8 = 0x38.
                androidx.compose.ui.layout.a_2.d(
                    swipeConfig,
                    modifier,
                    placeableTitleHeight as Function2<*, *, *>,
                    composer,
                    imageLoader and 0x70 or 8,
                    0
                )
            }
            1 -> {
                val composer = param2 as Composer
                val changed = (param3 as Number).toInt()
                // The body is skipped and the previous output reused only when the masked flags
                // equal 16 and the composer allows skipping. Example: changed 18 gives 18 and 81 =
                // 16, so it can skip; changed 17 gives 17, so the body runs.
                if (changed and 81 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The view state's isEnabled flag is passed in the section's index position.
                    val index = (vectorItem as AccountScreenViewState).isEnabled
                    val map = unitTag as Map.Entry<*, *>
                    val name = map.key as String
                    val vectorItems = map.value as List<*>
                    val accountTheme = accountLambda as AccountTheme
                    val modifier = resId as Function1<*, *>
                    // Shifts imageLoader up by 12 and keeps bits 16 to 18. For example, 0x10
                    // becomes 0x10000, and or-ing 0x8046 gives 0x18046.
                    AccountSectionComposables.AccountSection(
                        Modifier,
                        accountTheme,
                        name,
                        index,
                        vectorItems,
                        modifier,
                        composer,
                        imageLoader shl 12 and 0x70000 or 0x8046,
                        0
                    )
                }
            }
            2 -> {
                val composer = param2 as Composer
                // Children of the column are spaced 8dp apart.
                val arrangement = Arrangement.spacedBy(8.dp, rm.b.L)
                val isPressed = vectorItem as LoginRegisterState
                val theme = unitTag as LoginTheme?
                val function = accountLambda as Function2<*, *, *>
                val focusManager = resId as n1.e_2
                // Opens the column's outer group. The measure policy is computed inside it from
                // the arrangement and rm.b.P.
                composer.startReplaceableGroup(-483455358)
                val measurePolicy = MeasurePolicies.column(arrangement, rm.b.P, composer)
                // The column's node and its content groups are closed together by endGroups at the
                // end of this branch, so every group opened between here and there must stay
                // balanced.
                composer.startReplaceableGroup(-1323940314)
                // emits the column's layout node
                val compositeKeyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val constructor = e2.ComposeUiNodeCompanion.Constructor
                val content = androidx.compose.ui.layout.a_2.o(Modifier)
                if (composer.applier !is Applier<*>) {
                    e1_2.n1()
                }
                // On first insertion a new layout node is created from the constructor; on
                // recomposition the existing node is reused.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                // The measure policy and composition locals are pushed onto the node through the
                // update helper.
                jg.a_2.k2(composer, measurePolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
                jg.a_2.k2(composer, localMap, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
                val setCompositeKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                // The key hash is written only when inserting or when the stored value no longer
                // matches, which avoids redundant node updates.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    x7.LayoutNodeSteps.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                // Runs the node's modifier content with a skippable updater over this composer.
                content.invoke(x7.LayoutNodeSteps.skippableUpdater(composer, "composer", composer), composer, 0)
                // Opens the group that holds the column's children.
                composer.startReplaceableGroup(2058660585)

                // The first-name state is remembered outside the field check, so it exists and
                // keeps its text even when the register state has no FIRSTNAME field.
                composer.startReplaceableGroup(-492369756)
                var firstNameInputData = composer.rememberedValue()
                if (firstNameInputData === Composer.Empty) {
                    firstNameInputData = kotlin.jvm.internal.p_2.k2(q2.d0_2("", 0L, 6))
                    composer.updateRememberedValue(firstNameInputData)
                }
                composer.endReplaceableGroup()
                firstNameInputData as MutableState<*>
                // Only the first entry of each type is used; if there is none, no first-name field
                // is drawn.
                val accountAddress = isPressed.fields.firstOrNull { userInputData -> userInputData.type == SignupField.FIRSTNAME }
                // This group keeps the slot layout stable whether or not the first-name field is
                // composed.
                composer.startReplaceableGroup(1852825032)
                accountAddress?.let { firstNameData ->
                    val fontSize = firstNameInputData.value as q2.d0_2
                    val textFieldTheme = theme?.generateTextFieldTheme()
                    val label = y.b.b1(R.string.first_name, composer)
                    val errorMessage = y.b.b1(R.string.required_field, composer)
                    val isError = !firstNameData.isValid
                    val keyboardOptions = v0(0, 1, 6, 1)
                    val keyboardActions = kotlin.jvm.internal.p_2.z(MoveFocusAction(focusManager, 1))
                    val labelTheme = kotlin.jvm.internal.p_2.q1()
                    val useIcon = theme?.useIconInTextField ?: false
                    val icon = LoginFieldIcons.firstName
                    // The change handler is rebuilt when the state or the callback changes. The
                    // Boolean or does not short-circuit, so both changed calls always record their
                    // values.
                    composer.startReplaceableGroup(511388516)
                    val changed = composer.changed(firstNameInputData) or composer.changed(function)
                    var onValueChange = composer.rememberedValue()
                    if (changed || onValueChange === Composer.Empty) {
                        onValueChange = TextChangeHandler(function, firstNameInputData, 0)
                        composer.updateRememberedValue(onValueChange)
                    }
                    composer.endReplaceableGroup()
                    // Renders the field with the remembered text, validity-driven error text,
                    // theme and the remembered handler. The trailing Ints are the changed and
                    // default masks for the call.
                    kotlin.jvm.internal.p_2.D0(
                        false, false, fontSize, null, keyboardOptions, keyboardActions, labelTheme, isError,
                        label, errorMessage, textFieldTheme, null, useIcon, icon, onValueChange as Function1<*, *>,
                        composer, 2097152, 3080, 2059
                    )
                }
                composer.endReplaceableGroup()

                val signupFields = isPressed.fields
                val lastNameField = signupFields.firstOrNull { userInputData -> userInputData.type == SignupField.LASTNAME }
                composer.startReplaceableGroup(1852826903)
                // Unlike first name, the last-name state is remembered inside the let, so it
                // exists only while a LASTNAME field is present.
                lastNameField?.let { lastNameData ->
                    composer.startReplaceableGroup(-492369756)
                    var lastNameInputData = composer.rememberedValue()
                    if (lastNameInputData === Composer.Empty) {
                        lastNameInputData = kotlin.jvm.internal.p_2.k2(q2.d0_2("", 0L, 6))
                        composer.updateRememberedValue(lastNameInputData)
                    }
                    composer.endReplaceableGroup()
                    lastNameInputData as MutableState<*>
                    val fontSize = lastNameInputData.value as q2.d0_2
                    val textFieldTheme = theme?.generateTextFieldTheme()
                    val label = y.b.b1(R.string.last_name, composer)
                    val errorMessage = y.b.b1(R.string.required_field, composer)
                    val isError = !lastNameData.isValid
                    val keyboardOptions = v0(0, 1, 6, 3)
                    // Built the same way as the first-name field, with its own focus argument, the
                    // handler tag 1 and the last-name strings and icon.
                    val keyboardActions = kotlin.jvm.internal.p_2.z(MoveFocusAction(focusManager, 2))
                    val labelTheme = kotlin.jvm.internal.p_2.q1()
                    val useIcon = theme?.useIconInTextField ?: false
                    val icon = LoginFieldIcons.lastName
                    composer.startReplaceableGroup(511388516)
                    val changed = composer.changed(lastNameInputData) or composer.changed(function)
                    var onValueChange = composer.rememberedValue()
                    if (changed || onValueChange === Composer.Empty) {
                        onValueChange = TextChangeHandler(function, lastNameInputData, 1)
                        composer.updateRememberedValue(onValueChange)
                    }
                    composer.endReplaceableGroup()
                    kotlin.jvm.internal.p_2.D0(
                        false, false, fontSize, null, keyboardOptions, keyboardActions, labelTheme, isError,
                        label, errorMessage, textFieldTheme, null, useIcon, icon, onValueChange as Function1<*, *>,
                        composer, 2097152, 3080, 2059
                    )
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(1852828681)
                // Date of birth appears only when the theme is present and its enabled-fields flag
                // is exactly true; a null settings object counts as disabled.
                if (theme != null && theme.actualEnabledTextfields?.dob == true) {
                    val dobField = signupFields.firstOrNull { userInputData -> userInputData.type == SignupField.DOB }
                    if (dobField != null) {
                        composer.startReplaceableGroup(-492369756)
                        var dobInputData = composer.rememberedValue()
                        if (dobInputData === Composer.Empty) {
                            dobInputData = kotlin.jvm.internal.p_2.k2(q2.d0_2("", 0L, 6))
                            composer.updateRememberedValue(dobInputData)
                        }
                        composer.endReplaceableGroup()
                        dobInputData as MutableState<*>
                        // The locale, calendar, context, callback and remembered state are all
                        // handed to the click handler built below.
                        val locale = Locale("en", "UK")
                        val calendar = Calendar.getInstance(Locale("en", "GB"))
                        val context = composer.consume(LocalContext) as Context
                        // The remembered state is passed only to this click handler. The field's
                        // own value-change callback is the fixed DobValueChange instance.
                        val clickModifier = g9.b.Y0(Modifier, a3.c_2(context, calendar, locale, function, dobInputData, 2))
                        val fontSize = dobInputData.value as q2.d0_2
                        val textFieldTheme = theme.generateTextFieldTheme()
                        val label = y.b.b1(R.string.dob_hint, composer)
                        val errorMessage = y.b.b1(R.string.required_field, composer)
                        val isError = !dobField.isValid
                        // Uses the fixed DOB keyboard action and the dob strings and icon. Its
                        // masks differ from the other fields because a click modifier is passed.
                        kotlin.jvm.internal.p_2.D0(
                            false, false, fontSize, clickModifier, v0(0, 1, 6, 3),
                            kotlin.jvm.internal.p_2.z(DobKeyboardAction.INSTANCE), kotlin.jvm.internal.p_2.q1(),
                            isError, label, errorMessage, textFieldTheme, null, theme.useIconInTextField,
                            LoginFieldIcons.dob, DobValueChange.INSTANCE, composer, 2097200, 27656, 2049
                        )
                    }
                }
                composer.endReplaceableGroup()

                composer.startReplaceableGroup(1852832349)
                // Nationality follows the same gating as date of birth: a non-null theme, its flag
                // true, and a NATIONALITY entry in the fields.
                if (theme != null && theme.actualEnabledTextfields?.nationality == true) {
                    val nationalityField = signupFields.firstOrNull { userInputData -> userInputData.type == SignupField.NATIONALITY }
                    if (nationalityField != null) {
                        composer.startReplaceableGroup(-492369756)
                        var nationalityInputData = composer.rememberedValue()
                        if (nationalityInputData === Composer.Empty) {
                            nationalityInputData = kotlin.jvm.internal.p_2.k2(q2.d0_2("", 0L, 6))
                            composer.updateRememberedValue(nationalityInputData)
                        }
                        composer.endReplaceableGroup()
                        nationalityInputData as MutableState<*>
                        // remembered coroutine scope of this composition
                        val rememberedScope = d0.LayoutGroupSteps.rememberedInGroups(composer, 773894976, -492369756)
                        val scopeHolder = if (rememberedScope === Composer.Empty) {
                            d0.LayoutGroupSteps.rememberScopeHolder(mt.EffectCalls.compositionScope(EmptyCoroutineContext, composer), composer)
                        } else {
                            rememberedScope
                        }
                        composer.endReplaceableGroup()
                        // The coroutine scope from the holder is passed with the context, callback
                        // and state into the click handler, so the click can launch work in this
                        // composition's scope.
                        val coroutineScope = (scopeHolder as y0.CompositionScopedCoroutineScopeCanceller).coroutineScope
                        composer.endReplaceableGroup()
                        val context = composer.consume(LocalContext) as Context
                        val clickModifier = g9.b.Y0(Modifier, d0.o0_2(coroutineScope, context, function, nationalityInputData, 5))
                        val fontSize = nationalityInputData.value as q2.d0_2
                        val textFieldTheme = theme.generateTextFieldTheme()
                        val label = y.b.b1(R.string.nationality_hint, composer)
                        val errorMessage = y.b.b1(R.string.required_field, composer)
                        val isError = !nationalityField.isValid
                        kotlin.jvm.internal.p_2.D0(
                            false, false, fontSize, clickModifier, v0(0, 1, 6, 3),
                            kotlin.jvm.internal.p_2.z(NationalityKeyboardAction.INSTANCE), kotlin.jvm.internal.p_2.q1(),
                            isError, label, errorMessage, textFieldTheme, null, theme.useIconInTextField,
                            LoginFieldIcons.nationality, NationalityValueChange.INSTANCE, composer, 2097200, 27656, 2049
                        )
                    }
                }
                composer.endReplaceableGroup()

                // The phone field is gated the same way, but it has no surrounding replaceable
                // group.
                if (theme != null && theme.actualEnabledTextfields?.phoneNumber == true) {
                    val phoneField = signupFields.firstOrNull { userInputData -> userInputData.type == SignupField.PHONE_NUMBER }
                    if (phoneField != null) {
                        composer.startReplaceableGroup(-492369756)
                        var phoneInputData = composer.rememberedValue()
                        if (phoneInputData === Composer.Empty) {
                            phoneInputData = kotlin.jvm.internal.p_2.k2(q2.d0_2("", 0L, 6))
                            composer.updateRememberedValue(phoneInputData)
                        }
                        composer.endReplaceableGroup()
                        phoneInputData as MutableState<*>
                        // The country code is read from the config repository on each composition
                        // and serves as a key for the handler below.
                        val phoneCountryCode = (composer.consume(AppCompositionLocals.LocalConfigRepository) as DefaultConfigRepository)
                            .currentConfig().phoneCountryCode
                        val fontSize = phoneInputData.value as q2.d0_2
                        val textFieldTheme = theme.generateTextFieldTheme()
                        val label = y.b.b1(R.string.phone_number_hint, composer)
                        val errorMessage = y.b.b1(R.string.required_field, composer)
                        val isError = !phoneField.isValid
                        val keyboardOptions = v0(0, 3, 6, 3)
                        val keyboardActions = kotlin.jvm.internal.p_2.z(MoveFocusAction(focusManager, 0))
                        val labelTheme = kotlin.jvm.internal.p_2.q1()
                        val useIconInTextField = theme.useIconInTextField
                        val icon = LoginFieldIcons.phoneNumber
                        // The handler is rebuilt when the country code, the state or the callback
                        // changes. All three changed calls run, because or does not short-circuit.
                        composer.startReplaceableGroup(1618982084)
                        val changed = composer.changed(phoneCountryCode) or composer.changed(phoneInputData) or
                            composer.changed(function)
                        var onValueChange = composer.rememberedValue()
                        if (changed || onValueChange === Composer.Empty) {
                            onValueChange = c0.s_2(phoneCountryCode, function, phoneInputData, 29)
                            composer.updateRememberedValue(onValueChange)
                        }
                        composer.endReplaceableGroup()
                        kotlin.jvm.internal.p_2.D0(
                            false, false, fontSize, null, keyboardOptions, keyboardActions, labelTheme, isError,
                            label, errorMessage, textFieldTheme, null, useIconInTextField, icon,
                            onValueChange as Function1<*, *>, composer, 2097152, 3080, 2059
                        )
                    }
                }
                // Closes the content group, the node and the outer groups opened for the column,
                // in the order the Compose runtime requires.
                x7.LayoutNodeSteps.endGroups(composer, false, true, false, false)
            }
            else -> {
                val bwc = param1 as i0.y_2
                val composer = param2 as Composer
                val changed = (param3 as Number).toInt()
                // When the low bits of changed are zero, the argument's stability is unknown, so
                // it is compared directly: 4 if changed, 2 if the same. Example: changed 16 with
                // an unchanged bwc gives dirty 18, which passes the skip test below.
                val dirty = if (changed and 0xe == 0) changed or (if (composer.changed(bwc)) 4 else 2) else changed
                // With dirty 18, 18 and 0x5b = 18, so a skipping composer skips. With dirty 20,
                // the result is 16 and the body runs.
                if (dirty and 0x5b == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val font = vectorItem as ProductCellTheme?
                    val imageWidth = font?.image?.width
                    // The width adjustment is applied only when the theme sets an image width; a
                    // null theme or image yields false here.
                    val imageModifier = kotlin.jvm.internal.p_2.j1(Modifier, imageWidth != null, null, ImageSizeLambda(font, 3))
                    val imageHeight = font?.image?.height
                    // The height adjustment is chained onto the width-adjusted modifier and is
                    // applied only when a height is set.
                    val sizedModifier = kotlin.jvm.internal.p_2.j1(imageModifier, imageHeight != null, null, ImageSizeLambda(font, 4))
                    val swipeConfig = font?.imageSwipeConfig
                    val options = unitTag as ProductCellOptions
                    val state = accountLambda as ProductState
                    val origin = resId as ScreenOrigin
                    // Passes bits from imageLoader shifted down by three: 0x10000 gives 0x2000,
                    // and or-ing 0x31240 gives 0x33240.
                    ProductCellHost.ProductImagePager(
                        sizedModifier,
                        swipeConfig,
                        options,
                        state,
                        origin,
                        ProductCellComposables.defaultContent,
                        composer,
                        imageLoader shr 3 and 0xe000 or 0x31240,
                        0
                    )
                    // take(1) caps drawing at one corner tag; an empty config list draws none.
                    val cornerTags = (composer.consume(AppCompositionLocals.LocalConfigRepository) as DefaultConfigRepository)
                        .currentConfig().cornerTagsV3.toList().take(1) as List<CornerTag>
                    for (tag in cornerTags) {
                        // Each tag's alignment is resolved against param1, the scope received by
                        // this lambda.
                        val alignment = y.b.H0(bwc, tag.alignment)
                        // The tag's content is wrapped in a tracked composable lambda under a
                        // fixed key, so it can recompose independently of the pager.
                        androidx.compose.foundation.layout.a_2.a(
                            alignment,
                            null,
                            false,
                            composableLambda(composer, -292652646, true, CornerTagLambda(tag, state, 6)),
                            composer,
                            3072,
                            6
                        )
                    }
                }
            }
        }
    }
}
