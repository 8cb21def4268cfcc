/*
 * Renders the login screen for the configured style and starts its effect. The style's ordinal
 * goes through LoginWhenMappings' table to a branch number, which is used twice: once to read the
 * matching login, sign-up or profile theme, and once to pick the login body. Between the two, the
 * fragment's app-bar views are shown or hidden through its binding. The body and an optional
 * column of footer links are emitted inside one outer column. LoginEffect is then launched with a
 * remembered coroutine scope, the state holder, the fragment and the current context.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.login
import kotlinx.coroutines.CoroutineScope
import y0.*

import android.content.Context
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.google.android.material.appbar.AppBarLayout
import com.dorravex.model.config.FooterLink
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.account.AccountTheme
import com.dorravex.model.theme.login.LoggedOutProfile
import com.dorravex.model.theme.login.LoginTheme
import config.VennConfigImpl
import app.navigation.Router
import locals.ConfigLocal
import locals.ThemeLocal
import login.LoginAction
import login.LoginEffect
import login.LoginInsetsLambda
import login.LoginMode
import login.LoginNavigateAction
import login.LoginState
import login.LoginTextAction
import login.LoginWhenMappings
import loginui.CardanoLogin
import toolbar.ToolbarType
import ui.Screens
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.runtime.Composer
import d0.MeasurePolicies

/**
 * LoginFragment's screen: the login body of app/ui/screens/ScreenComposables.kt (its index 11,
 * copied as it stands there; that merged class stays out of the build, see README). [first] is the
 * login style, [second] the login state holder, [third] the fragment.
 */
class LoginScreenContent(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) {

    /**
     * Called from LoginFragment.onCreateView's setContent with changed 0. Every branch reads the
     * LoginState out of the second field's holder at the moment it is used, so each run of this
     * method sees the latest state. Views reached through fragment.binding are only there between
     * onCreateView and onDestroyView, and each binding!! below depends on that.
     */
    fun content(composer: y0.j_2, changed: Int) {
        // Worked example: changed 2 gives 2 and 0xb = 2, so the early-return check runs. Changed
        // 0, as the fragment passes it, gives 0, so the whole body always runs for that call.
        if ((changed and 0xb) == 2) {
            val skipping = composer as y0.z_2
            if (skipping.I()) {
                skipping.e0()
                return
            }
        }
        // Throws ClassCastException if the first field is not a VennStyles. The fragment passes
        // its configured login style here, which falls back to Cardano.
        val style = first as VennStyles
        // Branch numbers come from the style ordinal mapping table
        val styleMapping = LoginWhenMappings.`$SwitchMap$com$dorravex$model$theme$VennStyles`
        // The same table lookup runs again before the body's when, so both blocks always take the
        // same numbered branch for a given style.
        val mapped = styleMapping[style.ordinal]
        val loginMode = LoginMode.Login
        val statusBarPadding = true
        val stateHolder = second
        // Branches 1 and 2 read the Euler and Cardano LoginTheme from ThemeLocal's ThemeConfig.
        // Any other number reads the Hypatia AccountTheme from profileTheme instead.
        when (mapped) {
            1 -> {
                val composerImpl = composer as y0.z_2
                composerImpl.l0(-307629511)
                // The login theme is read when the state's preferences equal LoginMode.Login. For
                // any other preference, such as sign-up, the sign-up theme is read.
                if (((stateHolder as y0.q3_2<*>).value as LoginState).preferences == loginMode) {
                    composerImpl.l0(-307629446)
                    val theme = (composerImpl.m(ThemeLocal.local) as ThemeConfig).loginTheme
                        .get(VennStyles.Euler) as LoginTheme?
                    theme?.navigationBar
                    composerImpl.v(false)
                } else {
                    composerImpl.l0(-307629324)
                    val theme = (composerImpl.m(ThemeLocal.local) as ThemeConfig).signupTheme
                        .get(VennStyles.Euler) as LoginTheme?
                    theme?.navigationBar
                    composerImpl.v(false)
                }
                composerImpl.v(false)
            }
            2 -> {
                val composerImpl = composer as y0.z_2
                composerImpl.l0(-307629163)
                if (((stateHolder as y0.q3_2<*>).value as LoginState).preferences == loginMode) {
                    composerImpl.l0(-307629098)
                    val theme = (composerImpl.m(ThemeLocal.local) as ThemeConfig).loginTheme
                        .get(VennStyles.Cardano) as LoginTheme?
                    theme?.navigationBar
                    composerImpl.v(false)
                } else {
                    composerImpl.l0(-307628974)
                    val theme = (composerImpl.m(ThemeLocal.local) as ThemeConfig).signupTheme
                        .get(VennStyles.Cardano) as LoginTheme?
                    theme?.navigationBar
                    composerImpl.v(false)
                }
                composerImpl.v(false)
            }
            else -> {
                val composerImpl = composer as y0.z_2
                composerImpl.l0(-307628825)
                val theme = (composerImpl.m(ThemeLocal.local) as ThemeConfig).profileTheme
                    .get(VennStyles.Hypatia) as AccountTheme?
                if (theme != null) {
                    // Both the profile theme and its loggedOutProfile can be null, and each is
                    // checked before it is used.
                    val loggedOutProfile: LoggedOutProfile? = theme.loggedOutProfile
                    if (loggedOutProfile != null) {
                        loggedOutProfile.navigationBar
                    }
                }
                composerImpl.v(false)
            }
        }
        val einstein = VennStyles.Einstein
        val fragmentRef = third
        // For Einstein and Euler the fragment's own app bar and app-bar buttons are set to GONE,
        // and this happens on every run. For other styles these views are left as they are.
        if (style == einstein || style == VennStyles.Euler) {
            val fragment = fragmentRef as LoginFragment
            val appBarLayout: AppBarLayout = fragment.binding!!.appBarLayout
            appBarLayout.visibility = View.GONE
            val appBarButtonsLayout: View = fragment.binding!!.appBarButtonsLayout
            appBarButtonsLayout.visibility = View.GONE
        }
        val modifierCompanion = Modifier
        // Einstein passes false as the status-bar flag, and every other style passes true.
        // LoginInsetsLambda.instance is the last argument.
        val paddedModifier = kotlin.jvm.internal.p_2.j1(
            modifierCompanion, if (style == einstein) false else statusBarPadding, null, LoginInsetsLambda.instance
        )
        // The holder, fragment and composer are cast again here for the shared column. A holder
        // that is not a y0.q3_2 or a third field that is not a LoginFragment throws
        // ClassCastException.
        val state = stateHolder as y0.q3_2<*>
        val fragment = fragmentRef as LoginFragment
        val composerImpl = composer as y0.z_2
        composerImpl.l0(-483455358)
        val columnPolicy = MeasurePolicies.column(Arrangement.Top, rm.b.P, composerImpl)
        composerImpl.l0(-1323940314)
        val keyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.p()
        val nodeFactory = e2.ComposeUiNodeCompanion.Constructor
        val columnContent = androidx.compose.ui.layout.a_2.o(paddedModifier)
        // hasApplier is checked once and reused for the footer column. If composerImpl.a is not a
        // y0.d_2, app.ui.compose3.e1_2.n1() runs and a NullPointerException is thrown before any node is
        // emitted.
        val hasApplier = composerImpl.a is y0.d_2
        if (!hasApplier) {
            app.ui.compose3.e1_2.n1()
            throw NullPointerException()
        }
        composerImpl.o0()
        if (composerImpl.M) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.z0()
        }
        val setMeasurePolicy = e2.ComposeUiNodeCompanion.SetMeasurePolicy
        jg.a_2.k2(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocalMap = e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals
        jg.a_2.k2(composerImpl, localMap, setLocalMap)
        val setKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
        if (composerImpl.M || composerImpl.L() != keyHash) {
            x7.LayoutNodeSteps.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
        }
        columnContent.invoke(x7.LayoutNodeSteps.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 0)
        composerImpl.l0(2058660585)
        // Each branch builds its callbacks as new LoginAction, LoginTextAction and
        // LoginNavigateAction objects over the fragment. The second argument is the kind, and the
        // same kind number is never reused within one branch.
        when (styleMapping[style.ordinal]) {
            1 -> {
                composerImpl.l0(-2000402847)
                Screens.eulerLogin(
                    state.value as LoginState, LoginTextAction(fragment, 5), LoginNavigateAction(fragment, 1), LoginAction(fragment, 9),
                    LoginAction(fragment, 10), LoginAction(fragment, 11), LoginAction(fragment, 12), composerImpl, 8
                )
                composerImpl.v(false)
            }
            2 -> {
                composerImpl.l0(-2000401723)
                CardanoLogin.screen(
                    state.value as LoginState, LoginTextAction(fragment, 4), LoginNavigateAction(fragment, 3),
                    LoginAction(fragment, 13), LoginAction(fragment, 14), LoginAction(fragment, 0),
                    LoginAction(fragment, 1), LoginTextAction(fragment, 0), LoginTextAction(fragment, 1),
                    composerImpl, 8
                )
                composerImpl.v(false)
            }
            3 -> {
                composerImpl.l0(-2000399746)
                val loginState = state.value as LoginState
                // Branch 3 is the only body that also gets the fragment's router and its
                // buttonLinker, which returns the injected appConfig.
                val router: Router = fragment.router()
                val buttonLinker = fragment.buttonLinker
                jg.a_2.w(
                    loginState, router, buttonLinker, LoginNavigateAction(fragment, 0), LoginAction(fragment, 2),
                    LoginAction(fragment, 3), LoginAction(fragment, 4), LoginTextAction(fragment, 2), composerImpl, 584
                )
                composerImpl.v(false)
            }
            else -> {
                composerImpl.l0(-2000398510)
                composerImpl.l0(-2000398480)
                // configHolder() returns the fragment itself, so this is its injected storeConfig.
                // It throws ClassCastException unless that is a VennConfigImpl.
                val config = fragment.configHolder().config as VennConfigImpl
                // Settings are offered when enabled explicitly or when there is more than one currency, language or country
                val showSettings: Boolean
                // Worked example: with settingsView false, null currency codes count as 0. With 1
                // enabled language and 1 country mapping, showSettings is false. A second currency
                // alone makes it true.
                if (!config.info().settingsView) {
                    val currencyCodes: List<String>? = config.info().currencyCodes
                    showSettings = !((currencyCodes?.size ?: 0) <= 1
                            && config.info().enabledLanguages.size <= 1
                            && config.info().countryMappings.keys.size <= 1)
                } else {
                    showSettings = true
                }
                val withBasket = ToolbarType.WithBasket
                // The start-side settings button is used only when the config enables a basket in
                // the navigation and the navigator asked for the WithBasket toolbar. Otherwise the
                // end-side button is used. With showSettings false, both buttons are hidden.
                if (showSettings) {
                    val configLocal = ConfigLocal.local
                    if (((composerImpl.m(configLocal) as VennConfigImpl).info().navigationBasket
                                || (composerImpl.m(configLocal) as VennConfigImpl).info().accountAndBasketNavigationMenu
                                || (composerImpl.m(configLocal) as VennConfigImpl).info().wishlistAndBasketNavigationMenu)
                        && LoginFragment.toolbarType(fragment) == withBasket
                    ) {
                        val settingsButtonStart: View = fragment.binding!!.settingsButtonStart
                        settingsButtonStart.visibility = View.VISIBLE
                        val settingsButtonEnd: View = fragment.binding!!.settingsButtonEnd
                        settingsButtonEnd.visibility = View.GONE
                    } else {
                        val settingsButtonEnd: View = fragment.binding!!.settingsButtonEnd
                        settingsButtonEnd.visibility = View.VISIBLE
                        val settingsButtonStart: View = fragment.binding!!.settingsButtonStart
                        settingsButtonStart.visibility = View.GONE
                    }
                } else {
                    val settingsButtonEnd: View = fragment.binding!!.settingsButtonEnd
                    settingsButtonEnd.visibility = View.GONE
                    val settingsButtonStart: View = fragment.binding!!.settingsButtonStart
                    settingsButtonStart.visibility = View.GONE
                }
                composerImpl.v(false)
                // The basket button follows only the toolbar type read from the fragment's
                // arguments, which falls back to WithoutBasket. It does not depend on
                // showSettings.
                val basketButton: View = fragment.binding!!.basketToolbarEndButtonView
                basketButton.visibility =
                    if (LoginFragment.toolbarType(fragment) == withBasket) View.VISIBLE else View.GONE
                kotlin.jvm.internal.p_2.u(
                    state.value as LoginState, LoginTextAction(fragment, 3), LoginNavigateAction(fragment, 2),
                    LoginAction(fragment, 5), LoginAction(fragment, 6), LoginAction(fragment, 7),
                    LoginAction(fragment, 8), composerImpl, 8
                )
                composerImpl.v(false)
            }
        }
        // The footer links come from ConfigLocal, not from the fragment's config. A null list
        // emits no footer column. An empty list still emits the column, with no texts in it.
        val footerLinks: List<FooterLink>? = (composerImpl.m(ConfigLocal.local) as VennConfigImpl).info().footerLinks
        composerImpl.l0(-307620422)
        if (footerLinks != null) {
            val fillWidth = modifierCompanion.fillMaxWidth(1.0f)
            val centerHorizontally = rm.b.S
            // The footer column centres its children horizontally and places 4 dp between
            // successive links.
            val spacing = Arrangement.spacedBy(4f.dp)
            composerImpl.l0(-483455358)
            val footerPolicy = MeasurePolicies.column(spacing, centerHorizontally, composerImpl)
            composerImpl.l0(-1323940314)
            val footerKeyHash = composerImpl.compoundKeyHash
            val footerLocalMap = composerImpl.p()
            val footerContent = androidx.compose.ui.layout.a_2.o(fillWidth)
            // The footer column reuses the applier check made for the outer column, so it is not
            // evaluated a second time.
            if (!hasApplier) {
                app.ui.compose3.e1_2.n1()
                throw NullPointerException()
            }
            composerImpl.o0()
            if (composerImpl.M) {
                composerImpl.o(nodeFactory)
            } else {
                composerImpl.z0()
            }
            d0.LayoutGroupSteps.setMeasurePolicyAndLocals(
                composerImpl, "composer", composerImpl, footerPolicy, setMeasurePolicy, composerImpl,
                footerLocalMap, setLocalMap
            )
            if (composerImpl.M || composerImpl.L() != footerKeyHash) {
                x7.LayoutNodeSteps.updateCompositeKeyHash(footerKeyHash, composerImpl, footerKeyHash, setKeyHash)
            }
            footerContent.invoke(x7.LayoutNodeSteps.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 0)
            composerImpl.l0(2058660585)
            // Links are emitted in list order. A null title becomes an empty text that can still
            // be clicked.
            for (link in footerLinks) {
                val title = link.title ?: ""
                // The colour is passed as Color.Black's packed value converted to a Long, and it
                // is the same for every link whatever the theme.
                val textColor = Color.Black.value.toLong()
                app.ui.layout.MaterialTextCalls.text(
                    title, modifierCompanion.clickable(onClick = LoginFooterLinkClick(fragment, link)),
                    textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl,
                    384, 0, 131064
                )
            }
            // This closes the footer column's groups. The call at 903 then closes the outer
            // column's groups, so this order keeps the groups nested.
            x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
        }
        x7.LayoutNodeSteps.endGroups(composerImpl, false, false, true, false)
        composerImpl.v(false)
        val context = composerImpl.m(LocalContext) as Context
        // A new holder is built only when the stored value is Composer.Empty. Otherwise the stored
        // holder is returned and its scope reused, so LoginEffect gets the same scope on every
        // run.
        val remembered = d0.LayoutGroupSteps.rememberedInGroups(composerImpl, 773894976, -492369756)
        val scopeHolder = if (remembered === Composer.Empty) {
            d0.LayoutGroupSteps.rememberScopeHolder(mt.EffectCalls.compositionScope(EmptyCoroutineContext, composerImpl), composerImpl)
        } else {
            remembered
        }
        composerImpl.v(false)
        val scope: CoroutineScope = (scopeHolder as y0.CompositionScopedCoroutineScopeCanceller).coroutineScope
        composerImpl.v(false)
        // The key is the constant true. LoginEffect receives the scope kept across runs by the
        // remembered holder, together with the LocalContext read just above.
        mt.EffectCalls.launchedEffect(true, LoginEffect(fragment, state, scope, context, null), composerImpl)
    }
}

/** A login footer link's click: opens the link's page in the app's web view (title as given). */
class LoginFooterLinkClick(private val fragment: LoginFragment, private val link: FooterLink) : () -> Unit {
    /**
     * A null payload is passed as an empty string and the title is passed as given, possibly null.
     * The remaining arguments are two false flags and 28.
     */
    override fun invoke() {
        kotlin.jvm.internal.p_2.W1(fragment.getRouter(), link.payload ?: "", link.title, false, false, 28)
    }
}
