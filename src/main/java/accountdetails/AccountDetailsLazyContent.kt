/*
 * Fills a LazyListScope with the account details screen's items in display order. Two public
 * constructors take the same five values in a different order, and that order fixes branch. Theme
 * first selects the long sectioned layout; localization first selects a four-item layout ending in
 * AccountDetailsFormItem. Every item is added without a key or content type, so the list
 * identifies items by their position.
 */
package accountdetails

import app.model.form.AccountDetailsState
import app.accountdetails.AccountDetailsSectionLambda
import androidx.compose.foundation.lazy.LazyListScope
import com.dorravex.android.ui.account.PhoneNumberView
import com.dorravex.android.ui.account.accountdetails.presentation.AccountDetailsViewModel
import com.dorravex.model.theme.account.AccountDetailsTheme
import app.ui.compose.ComposableDispatcher
import app.di.StoreLocaleManager
import app.ui.compose3.ScreenContentLambda

class AccountDetailsLazyContent private constructor(
    val branch: Int,
    val theme: AccountDetailsTheme,
    val localization: StoreLocaleManager,
    val formState: AccountDetailsState,
    val model: AccountDetailsViewModel,
    val view: PhoneNumberView
): LazyListScope.() -> Unit {

    /**
     * Both constructors take the same five types, so argument order alone decides which one Kotlin
     * resolves. Swapping theme and localization switches the layout.
     */
    constructor(
        theme: AccountDetailsTheme,
        localization: StoreLocaleManager,
        formState: AccountDetailsState,
        model: AccountDetailsViewModel,
        view: PhoneNumberView
    ) : this(0, theme, localization, formState, model, view)

    /**
     * This one is resolved when localization comes before theme, and it sets branch 1.
     */
    constructor(
        localization: StoreLocaleManager,
        theme: AccountDetailsTheme,
        formState: AccountDetailsState,
        model: AccountDetailsViewModel,
        view: PhoneNumberView
    ) : this(1, theme, localization, formState, model, view)

    override fun invoke(p1: LazyListScope) = buildLazyColumn(p1)

    fun buildLazyColumn(scope: LazyListScope) = when (branch) {
        // Branch 0 adds 27 items. Spacer lambdas from ComposableLambdas alternate with content
        // items, so the list starts and ends with a spacer and every content item sits between two
        // spacers.
        0 -> {
            scope.item(content = ComposableLambdas.lambdaSpacer52)
            scope.item(key = null, contentType = null, AccountDetailsSectionLambda(theme, 2))
            scope.item(content = ComposableLambdas.lambdaItemSpacer52)
            // Label items are built inside the item lambda with its LazyItemScope receiver. In
            // display order they use indexes 1, 2, 3, 4, then 0.
            scope.item(key = null, contentType = null) { AccountLabelItem(localization, theme, 1).renderLabel(this) }
            scope.item(content = ComposableLambdas.lambdaItemSpacer12First)
            scope.item(key = null, contentType = null, AccountDetailsSectionLambda(theme, 3))
            scope.item(content = ComposableLambdas.lambdaItemSpacer12Second)
            // ComposableDispatcher gets variant 13 with form state and theme here, and variant 12
            // with theme and view further down.
            scope.item(key = null, contentType = null, ComposableDispatcher(13, formState, theme))
            scope.item(content = ComposableLambdas.lambdaItemSpacer40)
            scope.item(key = null, contentType = null) { AccountLabelItem(localization, theme, 2).renderLabel(this) }
            scope.item(content = ComposableLambdas.lambdaItemSpacer12Third)
            scope.item(key = null, contentType = null, AccountDetailsSectionLambda(theme, 4))
            scope.item(content = ComposableLambdas.lambdaItemSpacer12Fourth)
            scope.item(key = null, contentType = null) { AccountLabelItem(localization, theme, 3).renderLabel(this) }
            scope.item(content = ComposableLambdas.lambdaItemSpacer16First)
            // Interceptor2 gets variant 1 here and variant 0 later, both with the same form state,
            // theme and model.
            scope.item(key = null, contentType = null, Interceptor2(formState, theme, model, 1))
            scope.item(content = ComposableLambdas.lambdaItemSpacer24)
            scope.item(key = null, contentType = null) { AccountLabelItem(localization, theme, 4).renderLabel(this) }
            scope.item(content = ComposableLambdas.lambdaSpacer16)
            scope.item(key = null, contentType = null, Interceptor2(formState, theme, model, 0))
            scope.item(content = ComposableLambdas.lambdaSpacer24)
            scope.item(key = null, contentType = null) { AccountLabelItem(localization, theme, 0).renderLabel(this) }
            scope.item(content = ComposableLambdas.lambdaSpacer16Alt)
            scope.item(key = null, contentType = null, ComposableDispatcher(12, theme, view))
            scope.item(content = ComposableLambdas.lambdaSpacer40)
            // ScreenContentLambda gets variant 7 here. The short layout uses variant 8 with a
            // different argument list.
            scope.item(key = null, contentType = null, ScreenContentLambda(theme, formState, model, view, 7))
            scope.item(content = ComposableLambdas.lambdaSpacer40Alt)
        }
        else -> {
            // The short layout is a SettingsComposables item, the variant-8 content, another
            // SettingsComposables item, then the hand-built form.
            scope.item(content = SettingsComposables.lambda1)
            scope.item(key = null, contentType = null, ScreenContentLambda(localization, theme, formState, model, 8))
            scope.item(content = SettingsComposables.lambda2)
            // Arguments follow the order that AccountDetailsFormItem branch 0 casts them:
            // localization, theme, form state, model, view. Reordering them throws
            // ClassCastException when the item renders.
            scope.item(key = null, contentType = null, AccountDetailsFormItem(localization, theme, formState, model, view, 0))
        }
    }
}
