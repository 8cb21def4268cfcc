/*
 * Renders one lazy-list item or dropdown body, chosen by branch, from five untyped dependencies
 * that are cast to the types each branch expects. In branch 0 it lays out the form by hand against
 * the Composer: a white row holds a padded column with the phone number title, first and last name
 * fields, a hosted phone number view and a save row. Branch 2 and all other values pass basket
 * theme, state, listener, tag and feed to p_2.e. Branch 1 is handled only in invoke and emits one
 * dropdown entry per selectable quantity. Group and node calls must stay balanced and in order.
 */
package accountdetails

import app.model.form.AccountDetailsState
import analytics.ProductFeed
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.basket4.BasketViewState
import com.dorravex.android.ui.account.PhoneNumberView
import com.dorravex.android.ui.account.accountdetails.presentation.AccountDetailsViewModel
import com.dorravex.android.ui.pdp.ModularProductViewModel
import com.dorravex.kaiia.R
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.account.AccountDetailsTheme
import com.dorravex.model.theme.basket.BasketTheme
import com.dorravex.model.theme.subscription.SubscriptionSelectorTheme
import app.ui.components.DropdownItemContent
import interop.ViewInterop
import kotlin.jvm.internal.p_2
import kotlin.ranges.IntRange
import app.di.StoreLocaleManager
import app.navigation.Tag2
import app.ui.product2.ProductClickAction
import app.product.cell3.ProductListener
import res.Strings
import ui.ComposeUtils

/**
 * Which slot holds which type differs by branch. Callers must pass dependencies in the order the
 * matching branch casts them, or rendering throws ClassCastException.
 */
class AccountDetailsFormItem(
    val dependency: Any?,
    val dependencyTwo: Any?,
    val dependencyThree: Any?,
    val dependencyFour: Any?,
    val dependencyFive: Any?,
    val branch: Int
): (Any, Any, Int) -> Unit {

    /**
     * Branch 0 expects, in order, StoreLocaleManager, a nullable AccountDetailsTheme,
     * AccountDetailsState, AccountDetailsViewModel and PhoneNumberView. AccountDetailsLazyContent
     * passes exactly that order.
     */
    fun renderItem(scope: LazyItemScope, composer: Composer, changed: Int) {
        val modifier = Modifier
        when (branch) {
            0 -> {
                // Only the outer row gets the white background. The inner column and the button
                // row build their own modifiers from the plain Modifier.
                val rowModifier = ComposeUtils.backgroundHex(modifier.fillMaxSize(), "#FFFFFF")
                val localization = dependency as StoreLocaleManager
                // theme may be null, and every theme?.x read below then passes null in that
                // argument to ThemedText.
                val theme = dependencyTwo as AccountDetailsTheme?
                val formState = dependencyThree as AccountDetailsState
                val model = dependencyFour as AccountDetailsViewModel
                val view = dependencyFive as PhoneNumberView

                // Outer row with a white background
                composer.startReplaceableGroup(693286680)
                val horizontalArrangement = Arrangement.Start
                val verticalAlignment = Alignment.Top
                val rowPolicy = rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                // The compound key hash and current composition locals are captured before the
                // node is emitted, then written onto it below.
                val rowKeyHash = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val nodeConstructor = ComposeUiNode.Constructor
                val rowMaterializer = androidx.compose.ui.layout.a_2.o(rowModifier)
                val hasApplier = composer.applier is Applier<*>
                if (!hasApplier) {
                    invalidApplier()
                }
                composer.startReusableNode()
                // On first composition a new node is created. On recomposition the node already at
                // this position is reused instead.
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                // The measure policy and then the locals are written to the node through Updater,
                // before the modifier and children are applied.
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is remembered in the slot table, so the setter runs again only when
                // the hash changes, not on every recomposition.
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    composer.updateRememberedValue(rowKeyHash)
                    composer.apply(rowKeyHash, setKeyHash)
                }
                // The modifier materializer runs after the node's policy, locals and key hash are
                // in place, and before the row's children are emitted.
                rowMaterializer(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)

                // Form column with horizontal padding
                val columnModifier = modifier.fillMaxSize().padding(start = 24f.dp, end = 24f.dp)
                // The column uses Arrangement.Top and Alignment.Start and reuses hasApplier,
                // nodeConstructor and the setters captured for the row.
                composer.startReplaceableGroup(-483455358)
                val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
                composer.startReplaceableGroup(-1323940314)
                val columnKeyHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterializer = androidx.compose.ui.layout.a_2.o(columnModifier)
                if (!hasApplier) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    composer.updateRememberedValue(columnKeyHash)
                    composer.apply(columnKeyHash, setKeyHash)
                }
                columnMaterializer(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)

                // a_2.d is called with fixed height modifiers of 20, 12, 16 and 30 dp between the
                // form's entries.
                a_2.d(modifier.height(20f.dp), composer, 6)
                // Each label is read from resources during composition and uppercased with the
                // store locale. Locale-specific case rules therefore apply instead of the device
                // default.
                val phoneNumberTitle = Strings.stringResource(R.string.label_name_phone_number, composer)
                    .uppercase(localization.currentLocale())
                ComposeUtils.ThemedText(null, null, 0, 0, phoneNumberTitle, theme?.sectionTitle, null, null, null,
                    null, false, 0, null, false, null, composer, 262144, 0, 32719)
                a_2.d(modifier.height(12f.dp), composer, 6)
                val firstNameLabel = Strings.stringResource(R.string.first_name, composer)
                    .uppercase(localization.currentLocale())
                ComposeUtils.ThemedText(null, null, 0, 0, firstNameLabel, theme?.textFieldLabel, null, null, null,
                    null, false, 0, null, false, null, composer, 262144, 0, 32719)
                val firstName = formState.firstName
                // Both name fields are disabled while formState.isLoading is true.
                val enabled = !formState.isLoading
                // The first-name field shows formState.firstName, capitalizes words, uses a text
                // keyboard with a Next action and reports edits through NameChangeReference with
                // branch 2. The last-name field below uses branch 3 with the same options.
                p_2.I0(null, null, false, enabled, null, null, firstName, null,
                    KeyboardOptions(KeyboardCapitalization.Words, false, KeyboardType.Text, ImeAction.Next), null,
                    NameChangeReference(model, 2), 0, composer, 12582912, 0, 2615)
                a_2.d(modifier.height(16f.dp), composer, 6)
                val lastNameLabel = Strings.stringResource(R.string.last_name, composer)
                    .uppercase(localization.currentLocale())
                ComposeUtils.ThemedText(null, null, 0, 0, lastNameLabel, theme?.textFieldLabel, null, null, null,
                    null, false, 0, null, false, null, composer, 262144, 0, 32719)
                p_2.I0(null, null, false, enabled, null, null, formState.lastName, null,
                    KeyboardOptions(KeyboardCapitalization.Words, false, KeyboardType.Text, ImeAction.Next), null,
                    NameChangeReference(model, 3), 0, composer, 12582912, 0, 2615)
                a_2.d(modifier.height(16f.dp), composer, 6)
                val phoneNumberLabel = Strings.stringResource(R.string.label_phone_number, composer)
                    .uppercase(localization.currentLocale())
                ComposeUtils.ThemedText(null, null, 0, 0, phoneNumberLabel, theme?.textFieldLabel, null, null, null,
                    null, false, 0, null, false, null, composer, 262144, 0, 32719)
                a_2.d(modifier.height(16f.dp), composer, 6)
                // The phone number input is the PhoneNumberView itself, hosted through ViewInterop
                // at full width. PhoneNumberCheck later reads the number from that view.
                ViewInterop.HostedView(PhoneNumberViewFactory(view, 1), modifier.fillMaxWidth(1.0f), null, composer, 48, 4)
                a_2.d(modifier.height(16f.dp), composer, 6)

                // Row holding the save button
                val buttonRowModifier = modifier.padding(start = 12f.dp, end = 12f.dp)
                // The save row repeats the row layout sequence with 12 dp horizontal padding and
                // reuses the outer row's arrangement and alignment.
                composer.startReplaceableGroup(693286680)
                val buttonRowPolicy = rowMeasurePolicy(horizontalArrangement, verticalAlignment, composer)
                composer.startReplaceableGroup(-1323940314)
                val buttonRowKeyHash = composer.compoundKeyHash
                val buttonRowLocals = composer.currentCompositionLocalMap
                val buttonRowMaterializer = androidx.compose.ui.layout.a_2.o(buttonRowModifier)
                if (!hasApplier) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(buttonRowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(buttonRowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != buttonRowKeyHash) {
                    composer.updateRememberedValue(buttonRowKeyHash)
                    composer.apply(buttonRowKeyHash, setKeyHash)
                }
                buttonRowMaterializer(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                // weight is only available in a row scope, so RowScopeInstance supplies it here.
                // With fill set to true, the save text takes its weighted share of the row width.
                val saveModifier = with(RowScopeInstance) { modifier.weight(0.5f, true) }
                val saveLabel = Strings.stringResource(R.string.save_changes, composer)
                    .uppercase(localization.currentLocale())
                // PhoneNumberCheck with branch 1 accepts an empty phone number by clearing the
                // field error and calling updateErrors(true). A non-empty number must pass
                // validatePhoneNumber first.
                ComposeUtils.ThemedText(saveModifier, null, 0, 0, saveLabel, theme?.save, null, null,
                    PhoneNumberCheck(view, model, 1), null, false, 0, null, false, null, composer, 262144, 0, 32462)
                // Closes the save row: its content group, then the node, then its two outer
                // groups.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()

                a_2.d(modifier.height(30f.dp), composer, 6)

                // Closes the form column after the 30 dp trailing entry.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                // Closes the outer white row, which leaves the composer at the depth it had on
                // entry.
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
            // Branch 2 and the else branch make the same p_2.e call with different slot orders.
            // Branch 2 takes BasketViewState directly from dependencyTwo. The else branch reads it
            // from the State in dependencyFive, and reading value during composition makes this
            // item recompose when that state changes.
            2 -> p_2.e(
                    modifier.fillMaxWidth(1.0f),
                    dependency as BasketTheme,
                    dependencyTwo as BasketViewState,
                    dependencyThree as ProductListener,
                    dependencyFour as Tag2,
                    dependencyFive as ProductFeed,
                    composer, 299590, 0
                )
            else -> p_2.e(
                    modifier.fillMaxWidth(1.0f),
                    dependency as BasketTheme,
                    (dependencyFive as State<*>).value as BasketViewState,
                    dependencyTwo as ProductListener,
                    dependencyThree as Tag2,
                    dependencyFour as ProductFeed,
                    composer, 299590, 0
                )
        }
    }

    /**
     * Branch 1 uses p2 as the Composer and ignores p1 and p3. Every other branch treats p1 as a
     * LazyItemScope and delegates to renderItem.
     */
    override fun invoke(p1: Any, p2: Any, p3: Int) {
        when (branch) {
            // Quantities run from 1 to maxQuantity inclusive, so maxQuantity 3 gives entries 1, 2
            // and 3. A maxQuantity below 1 gives an empty range and no entries.
            1 -> {
                // One dropdown entry per selectable quantity
                val range = IntRange(1, (dependency as ProductVariationState).maxQuantity)
                // quantityState and expandedState go to every entry's ProductClickAction, along
                // with that entry's quantity and the view model.
                val quantityState = dependencyTwo as MutableState<*>
                val viewModel = dependencyThree as ModularProductViewModel
                val expandedState = dependencyFour as MutableState<*>
                val theme = dependencyFive as SubscriptionSelectorTheme
                for (item in range) {
                    // Each entry gets its own ProductClickAction and DropdownItemContent, both
                    // bound to the current quantity.
                    kotlinx.coroutines.e0_2.m(
                        ProductClickAction(
                            quantityState,
                            item,
                            viewModel,
                            expandedState
                        ),
                        null, false, null, null, DropdownItemContent(item, theme), p2 as Composer,
                        196608, 30
                    )
                }
            }
            else -> renderItem(p1 as LazyItemScope, p2 as Composer, p3)
        }
    }
}
