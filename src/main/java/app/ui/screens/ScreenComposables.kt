@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.screens
import kotlinx.coroutines.CoroutineScope
import y0.*

import account.AccountFragment
import account.AccountTitle
import address.AddressListFragment
import android.content.Context
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.bloglist.BlogListFragment
import blog.FragmentArgument
import blogdetail.BlogDetailFragment
import bloglist.ReadMoreAction
import brandmodel.Brand
import brands.BrandAction
import category.CategoryHeader
import cells.ProductCellListener
import cells.ProductCellView
import cells.ScopeLocal
import com.google.android.material.appbar.AppBarLayout
import com.dorravex.android.ui.pdp.story.StoryViewModel
import com.dorravex.kaiia.R
import com.dorravex.model.api.Category
import com.dorravex.model.api.blog.BlogPost
import com.dorravex.model.config.AddressListTheme
import com.dorravex.model.config.Customer
import com.dorravex.model.config.FooterLink
import com.dorravex.model.config.InfoConfig
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.config.ModuleType
import com.dorravex.model.config.ScreenConfigurations
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.shared.ColorConfig
import com.dorravex.model.shared.ImageConfig
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.shared.product.ProductVariationState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.account.AccountTheme
import com.dorravex.model.theme.base.BorderStyle
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.LabelTheme
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.ListCellTheme
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.base.TextStyle
import com.dorravex.model.theme.blog.BlogTheme
import com.dorravex.model.theme.blog.SubtitleSource
import com.dorravex.model.theme.brands.FavouriteBrandsTheme
import com.dorravex.model.theme.homepage.ConciergeTheme
import com.dorravex.model.theme.login.LoggedOutProfile
import com.dorravex.model.theme.login.LoginTheme
import com.dorravex.model.theme.navbar.NavigationBarOptionsItem
import com.dorravex.model.theme.navbar.NavigationBarTheme
import com.dorravex.model.theme.orders.OrderTheme
import com.dorravex.model.theme.orders.OrdersTheme
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.plp.ProductListTheme
import com.dorravex.model.theme.shop.ShopTheme
import com.dorravex.model.theme.story.StoryTheme
import com.dorravex.model.vlayout.VSingleVariationSelector
import concierge.ConciergeFragment
import config.VennConfigImpl
import app.product2.ButtonLinker
import databinding.ComposeViewBinding
import defaults.DefaultThemes
import events.FragmentAction
import events.StateAction
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Lambda
import links.LinkAction
import app.compose.ProductListState
import locals.ConfigLocal
import locals.InfoLocal
import locals.ResourceLocal
import locals.ThemeLocal
import login.LoginAction
import login.LoginEffect
import app.login.LoginFragment
import login.LoginInsetsLambda
import login.LoginMode
import login.LoginNavigateAction
import login.LoginState
import login.LoginTextAction
import login.LoginWhenMappings
import loginui.CardanoLogin
import navbar.TopBar
import navigation.RouteAction
import app.navigation.Router
import notify.NotificationFragment
import notify.NotificationState
import order.OrderContent
import orderdata.OrderDetails
import app.fragments.OrdersFragment
import orders.OrdersLocal
import pager.PagerLayout
import pdp.ProductAction
import pdp.ProductConfigAction
import pdp.ProductEventAction
import pdp.ProductFragment
import pdp.ProductSheetFragment
import pdp.ProductUiState
import pdp.ProductValueAction
import pdp.SectionContent
import pdp.SheetAction
import pdp.SheetEventAction
import pdp.SheetValueAction
import plp.ProductListAction
import app.productlist.ProductListFragment
import prefs.SharedPreferencesStore
import productcell.ProductCell
import selection.SelectionHolder
import selectionui.SelectionList
import services.ActionBarMode
import services.Navigator
import sheet.SheetContent
import sheet.SheetController
import sheet.SheetState
import app.story.StoryFragment
import toolbar.ToolbarType
import ui.Screens
import variation.VariationClick
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.graphics.RectangleShape
import d0.MeasurePolicies

/**
 * Screen content and lazy grid helpers; [kind] selects which body runs.
 */
class ScreenComposables(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    /**
     * Login screen body. first is the VennStyles value, second a y0.q3_2 state holder whose value
     * is a LoginState, and third the LoginFragment. The steps run in a fixed order: theme groups
     * per style, app-bar hiding, the outer column with the chosen login screen and optional
     * footer, then a remembered coroutine scope handed to a LoginEffect keyed on true.
     */
    private fun loginContent(composer: y0.j_2, changed: Int) {
        // This skip test is shared by every composable body. changed is masked with 0xb (bits 0, 1
        // and 3). Only when the result is exactly 2 and I() on the composer returns true is e0()
        // called and the body left without emitting anything. For example, changed = 6 masks to 2
        // and can skip, while changed = 3 or 0 never reaches I().
        if ((changed and 0xb) == 2) {
            val skipping = composer as y0.z_2
            if (skipping.I()) {
                skipping.e0()
                return
            }
        }
        // The ordinal of this style indexes the mapping table here and again before the screen is
        // chosen; Einstein and Euler are also compared directly further down.
        val style = first as VennStyles
        // Branch numbers come from the style ordinal mapping table
        val styleMapping = LoginWhenMappings.`$SwitchMap$com$dorravex$model$theme$VennStyles`
        val mapped = styleMapping[style.ordinal]
        val loginMode = LoginMode.Login
        val statusBarPadding = true
        val stateHolder = second
        // This first when only selects which theme map is read for the mapped value: 1 reads the
        // Euler login or signup theme, 2 the Cardano one, and any other value, 3 included, the
        // Hypatia profile theme. Every l0 call in these branches is matched by a v(false) before
        // the branch ends, with the inner if/else pair nested inside the outer one.
        when (mapped) {
            1 -> {
                val composerImpl = composer as y0.z_2
                composerImpl.l0(-307629511)
                // When the state's preferences equal LoginMode.Login, the login theme map is read.
                // For any other mode the signup map is read instead.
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
                // The profile theme and its loggedOutProfile may both be absent. Each is checked
                // for null before the next field is read, so a missing value only skips the read.
                val theme = (composerImpl.m(ThemeLocal.local) as ThemeConfig).profileTheme
                    .get(VennStyles.Hypatia) as AccountTheme?
                if (theme != null) {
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
        // Only Einstein and Euler hide appBarLayout and appBarButtonsLayout. This runs on every
        // pass through the body, not only the first, and no other style sets these views back to
        // VISIBLE here. fragment.binding!! throws a NullPointerException when the binding is null,
        // so this body needs the fragment's binding to be set.
        if (style == einstein || style == VennStyles.Euler) {
            val fragment = fragmentRef as LoginFragment
            val appBarLayout: AppBarLayout = fragment.binding!!.appBarLayout
            appBarLayout.visibility = View.GONE
            val appBarButtonsLayout: View = fragment.binding!!.appBarButtonsLayout
            appBarButtonsLayout.visibility = View.GONE
        }
        val modifierCompanion = Modifier
        // The second argument is false only for Einstein and true for every other style, because
        // statusBarPadding is the constant true. The result, built with
        // LoginInsetsLambda.instance, becomes the outer column's modifier.
        val paddedModifier = kotlin.jvm.internal.p_2.j1(
            modifierCompanion, if (style == einstein) false else statusBarPadding, null, LoginInsetsLambda.instance
        )
        val state = stateHolder as y0.q3_2<*>
        val fragment = fragmentRef as LoginFragment
        val composerImpl = composer as y0.z_2
        // The outer column uses Arrangement.Top and rm.b.P. It holds the chosen login screen
        // followed by the optional footer column. The call sequence up to the l0(2058660585) below
        // is the same node-emitting sequence used by every layout in this class.
        composerImpl.l0(-483455358)
        val columnPolicy = MeasurePolicies.column(Arrangement.Top, rm.b.P, composerImpl)
        composerImpl.l0(-1323940314)
        // keyHash is read before the node is created or reused. L() is later compared with it to
        // decide whether SetCompositeKeyHash must run.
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
        // M selects between o(nodeFactory), which receives ComposeUiNodeCompanion.Constructor, and
        // z0(). Either way the measure policy, then the locals from p(), then possibly the key
        // hash are set next, in that order.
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
        // The key-hash setter runs when M is true or L() differs from the keyHash captured above.
        // When neither holds, it is skipped.
        if (composerImpl.M || composerImpl.L() != keyHash) {
            x7.LayoutNodeSteps.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
        }
        // columnContent, built from paddedModifier, is invoked before l0(2058660585) and before
        // any child of the column is emitted.
        columnContent.invoke(x7.LayoutNodeSteps.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 0)
        composerImpl.l0(2058660585)
        // The table is read again with the same ordinal, so the screen drawn here always belongs
        // to the same mapped value as the theme branch above. 1 draws Screens.eulerLogin, 2
        // CardanoLogin.screen, 3 jg.a_2.w, and any other value the default screen after toolbar
        // setup. Across these four calls, each LoginAction integer from 0 to 14, each
        // LoginTextAction integer from 0 to 5 and each LoginNavigateAction integer from 0 to 3 is
        // used exactly once.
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
                // Branch 3 is the only screen that receives the fragment's router and
                // buttonLinker. The other three get only the login state and action objects.
                val router: Router = fragment.router()
                val buttonLinker = fragment.buttonLinker
                jg.a_2.w(
                    loginState, router, buttonLinker, LoginNavigateAction(fragment, 0), LoginAction(fragment, 2),
                    LoginAction(fragment, 3), LoginAction(fragment, 4), LoginTextAction(fragment, 2), composerImpl, 584
                )
                composerImpl.v(false)
            }
            else -> {
                // The default branch opens two groups: -2000398510 around the whole branch and
                // -2000398480 around the settings decision. The inner group closes right after the
                // settings buttons are set; the outer one closes after p_2.u returns.
                composerImpl.l0(-2000398510)
                composerImpl.l0(-2000398480)
                // Whether settings are shown is decided from the fragment's configHolder() config.
                // The button placement below reads VennConfigImpl through ConfigLocal, so these
                // are two separate reads of configuration.
                val config = fragment.configHolder().config as VennConfigImpl
                // Settings are offered when enabled explicitly or when there is more than one currency, language or country
                val showSettings: Boolean
                // Worked case: with settingsView false, one currency code, one enabled language
                // and one country mapping, every count is at most 1, so showSettings is false. A
                // second currency code makes it true. A null currencyCodes list counts as 0.
                if (!config.info().settingsView) {
                    val currencyCodes: List<String>? = config.info().currencyCodes
                    showSettings = !((currencyCodes?.size ?: 0) <= 1
                            && config.info().enabledLanguages.size <= 1
                            && config.info().countryMappings.keys.size <= 1)
                } else {
                    showSettings = true
                }
                val withBasket = ToolbarType.WithBasket
                if (showSettings) {
                    val configLocal = ConfigLocal.local
                    // With settings shown, settingsButtonStart is made visible and
                    // settingsButtonEnd hidden only when at least one of navigationBasket,
                    // accountAndBasketNavigationMenu or wishlistAndBasketNavigationMenu is set and
                    // the toolbar type is WithBasket. Otherwise the end button is shown and the
                    // start one hidden. Across all the branches, at most one of the two buttons is
                    // left visible.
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
                    // When settings are not offered, both settings buttons are set to GONE
                    // regardless of the toolbar type.
                    val settingsButtonEnd: View = fragment.binding!!.settingsButtonEnd
                    settingsButtonEnd.visibility = View.GONE
                    val settingsButtonStart: View = fragment.binding!!.settingsButtonStart
                    settingsButtonStart.visibility = View.GONE
                }
                composerImpl.v(false)
                // The basket button depends only on the toolbar type, not on settings: it is
                // VISIBLE for WithBasket and GONE for any other type.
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
        // Footer links come from the config in ConfigLocal. A null list skips the footer column
        // entirely, although the l0(-307620422) group is opened either way. An empty list still
        // emits an empty footer column.
        val footerLinks: List<FooterLink>? = (composerImpl.m(ConfigLocal.local) as VennConfigImpl).info().footerLinks
        composerImpl.l0(-307620422)
        if (footerLinks != null) {
            // The footer column fills the width, spaces its children 4 dp apart and aligns them
            // with rm.b.S.
            val fillWidth = modifierCompanion.fillMaxWidth(1.0f)
            val centerHorizontally = rm.b.S
            val spacing = Arrangement.spacedBy(4f.dp)
            composerImpl.l0(-483455358)
            val footerPolicy = MeasurePolicies.column(spacing, centerHorizontally, composerImpl)
            composerImpl.l0(-1323940314)
            val footerKeyHash = composerImpl.compoundKeyHash
            val footerLocalMap = composerImpl.p()
            val footerContent = androidx.compose.ui.layout.a_2.o(fillWidth)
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
            // Links are drawn in list order as black text. A null title shows as an empty string
            // but still takes a clickable slot, whose click goes to LinkAction(26, fragment,
            // link).
            for (link in footerLinks) {
                val title = link.title ?: ""
                val textColor = Color.Black.value.toLong()
                app.ui.layout.MaterialTextCalls.text(
                    title, modifierCompanion.clickable(onClick = LinkAction(26, fragment, link) as () -> Unit),
                    textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl,
                    384, 0, 131064
                )
            }
            x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
        }
        x7.LayoutNodeSteps.endGroups(composerImpl, false, false, true, false)
        composerImpl.v(false)
        // The Android Context is read from LocalContext and handed to LoginEffect together with
        // the fragment, the state holder and the remembered scope.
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
        // The remembered holder must be a y0.CompositionScopedCoroutineScopeCanceller; its
        // coroutineScope is the scope LoginEffect receives.
        val scope: CoroutineScope = (scopeHolder as y0.CompositionScopedCoroutineScopeCanceller).coroutineScope
        composerImpl.v(false)
        // The effect is keyed on the constant true, so its key never differs between passes
        // through this body.
        mt.EffectCalls.launchedEffect(true, LoginEffect(fragment, state, scope, context, null), composerImpl)
    }

    /**
     * Variation list. first is a List whose elements must each be a ProductVariationState, second
     * the optional single-variation selector, and third the currently selected state. Each entry
     * becomes a Screens.variationOption inside one top-aligned column, in list order, with
     * VariationClick.instance as the click handler.
     */
    private fun variationList(composer: y0.j_2, changed: Int) {
        if ((changed and 0xb) == 2) {
            val skipping = composer as y0.z_2
            if (skipping.I()) {
                skipping.e0()
                return
            }
        }
        val states = first as List<*>
        val selector = second as VSingleVariationSelector?
        val selected = third as ProductVariationState?
        val composerImpl = composer as y0.z_2
        composerImpl.l0(-483455358)
        val modifierCompanion = Modifier
        val columnPolicy = MeasurePolicies.column(Arrangement.Top, rm.b.P, composerImpl)
        composerImpl.l0(-1323940314)
        val keyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.p()
        val nodeFactory = e2.ComposeUiNodeCompanion.Constructor
        val columnContent = androidx.compose.ui.layout.a_2.o(modifierCompanion)
        if (composerImpl.a !is y0.d_2) {
            app.ui.compose3.e1_2.n1()
            throw NullPointerException()
        }
        composerImpl.o0()
        if (composerImpl.M) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.z0()
        }
        jg.a_2.k2(composerImpl, columnPolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
        jg.a_2.k2(composerImpl, localMap, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
        val setKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
        if (composerImpl.M || composerImpl.L() != keyHash) {
            x7.LayoutNodeSteps.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
        }
        x7.LayoutNodeSteps.materialize(0, columnContent, x7.LayoutNodeSteps.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
        for (item in states) {
            // An entry is marked selected by equals against third. With a null third nothing is
            // selected, and several entries equal to third would all be marked. An element of any
            // other type throws ClassCastException here.
            val state = item as ProductVariationState
            Screens.variationOption(
                modifierCompanion, selector, state, state == selected, true, true, VariationClick.instance,
                composerImpl, 1794630
            )
        }
        x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
    }

    /**
     * Story collection button. first is a StoryViewModel, second a nullable ProductState, and
     * third a StoryTheme.
     */
    private fun storyButton(composer: y0.j_2, changed: Int) {
        if ((changed and 0xb) == 2) {
            val skipping = composer as y0.z_2
            if (skipping.I()) {
                skipping.e0()
                return
            }
        }
        // A null collection title is drawn as an empty string; the button is still emitted.
        val title = (first as StoryViewModel).collectionTitle(second as ProductState?)
        val text = title ?: ""
        // When the theme has a defaultCollectionLinkButton, only its padding is replaced, with
        // Padding(12, 24, 12, 24). When it has none, null is passed to jg.a_2.x0 as the style.
        val defaultCollectionLinkButton = (third as StoryTheme).defaultCollectionLinkButton
        jg.a_2.x0(
            null, null, 0, 0, text,
            defaultCollectionLinkButton?.copy(padding = Padding(12, 24, 12, 24)),
            null, null, null, null, false, 0, null, false, null, composer, 262144, 6, 31695
        )
    }

    /**
     * Product detail body. third is a y0.q3_2 whose value is a ProductUiState, first the
     * ProductFragment and second the hosting ComposeView. While isLoading is true, only a box
     * holding d0.y1_2.x is emitted. Once loaded, the screen is tracked and then either the pending
     * URL is opened or the full detail column is drawn.
     */
    private fun productDetail(composer: y0.j_2, changed: Int) {
        if ((changed and 0xb) == 2) {
            val skipping = composer as y0.z_2
            if (skipping.I()) {
                skipping.e0()
                return
            }
        }
        val state = third as y0.q3_2<*>
        val isLoading = (state.value as ProductUiState).isLoading
        val modifierCompanion = Modifier
        if (isLoading) {
            val composerImpl = composer as y0.z_2
            // Each of the two branches opens its own l0 group and closes it with the v(false) at
            // its end, so loading and loaded passes use different groups.
            composerImpl.l0(166748367)
            val boxPolicy = d0.LayoutGroupSteps.boxMeasurePolicy(composerImpl, 733328855, rm.b.t, false, composerImpl, -1323940314)
            val keyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.p()
            val nodeFactory = e2.ComposeUiNodeCompanion.Constructor
            val boxContent = androidx.compose.ui.layout.a_2.o(modifierCompanion)
            if (composerImpl.a !is y0.d_2) {
                app.ui.compose3.e1_2.n1()
                throw NullPointerException()
            }
            composerImpl.o0()
            if (composerImpl.M) {
                composerImpl.o(nodeFactory)
            } else {
                composerImpl.z0()
            }
            jg.a_2.k2(composerImpl, boxPolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
            jg.a_2.k2(composerImpl, localMap, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
            val setKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
            if (composerImpl.M || composerImpl.L() != keyHash) {
                x7.LayoutNodeSteps.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            x7.LayoutNodeSteps.materialize(0, boxContent, x7.LayoutNodeSteps.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
            d0.y1_2.x(
                composerImpl.m(ThemeLocal.local) as ThemeConfig, null, composerImpl, 0, 1, false, true, false, false
            )
            composerImpl.v(false)
        } else {
            val composerImpl = composer as y0.z_2
            composerImpl.l0(166748655)
            val fragment = first as ProductFragment
            val analyticsService = fragment.analyticsService
            // The screen name is outfit_builder when the state has an outfit and product
            // otherwise. trackScreen is called with the ComposeView's class again on every pass
            // through the loaded branch.
            val screenName = if ((state.value as ProductUiState).outfit != null) "outfit_builder" else "product"
            analyticsService.trackScreen((second as ComposeView).javaClass, screenName)
            // When the product config opens externally, nothing is drawn. A non-null pendingUrl is
            // handed to Router.navigateToUrl on this pass, and a null one is ignored. router()
            // must return a Router for the cast to succeed.
            if (fragment.productConfig().opensExternally()) {
                val url = fragment.pendingUrl.value as String?
                if (url != null) {
                    (fragment.router() as Router).navigateToUrl(url)
                }
            } else {
                val scrollState = androidx.compose.foundation.a_2.m(composerImpl)
                val radius = 20f
                // The column is clipped with the shape that p0.i_2.d builds from 20f and 20f. The
                // scroll state created just above is passed to Screens.productDetail, not to this
                // column.
                val clipped = modifierCompanion.clip(p0.i_2.d(radius, radius))
                composerImpl.l0(-483455358)
                val columnPolicy = MeasurePolicies.column(Arrangement.Top, rm.b.P, composerImpl)
                composerImpl.l0(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.p()
                val nodeFactory = e2.ComposeUiNodeCompanion.Constructor
                val columnContent = androidx.compose.ui.layout.a_2.o(clipped)
                if (composerImpl.a !is y0.d_2) {
                    app.ui.compose3.e1_2.n1()
                    throw NullPointerException()
                }
                composerImpl.o0()
                if (composerImpl.M) {
                    composerImpl.o(nodeFactory)
                } else {
                    composerImpl.z0()
                }
                jg.a_2.k2(composerImpl, columnPolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
                jg.a_2.k2(composerImpl, localMap, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
                val setKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                if (composerImpl.M || composerImpl.L() != keyHash) {
                    x7.LayoutNodeSteps.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                columnContent.invoke(x7.LayoutNodeSteps.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 0)
                composerImpl.l0(2058660585)
                // All these values are read from the fragment at composition time. The customer
                // comes from the SharedPreferencesStore and may be null.
                val uiState = state.value as ProductUiState
                val buttonLinker = fragment.buttonLinker
                val typeFace = fragment.typeFace
                val analytics = fragment.analytics
                val media3Cache = fragment.media3Cache
                val localeProvider = fragment.localeProvider
                val localeSharedPreferences = fragment.localeSharedPreferences
                val currencyHandler = fragment.currencyHandler
                val localFormat = fragment.localFormat
                val vennSharedPreferences = fragment.vennSharedPreferences
                val customer: Customer? = (vennSharedPreferences as SharedPreferencesStore).customer()
                // ProductConfigAction takes 0 here and 1 in productSheet, each time with the
                // fragment's product config.
                val configAction = ProductConfigAction(fragment.productConfig(), 0)
                // Screens.productDetail takes its callbacks by position, so the order of these
                // action objects decides which callback each one fills. productSheet passes a list
                // of the same shape built from Sheet actions.
                Screens.productDetail(
                    uiState, scrollState, buttonLinker, typeFace, fragment, analytics, media3Cache, localeProvider,
                    localeSharedPreferences, currencyHandler, localFormat, customer, ProductAction(fragment, 3),
                    StateAction(10, fragment, state), ProductValueAction(fragment, 6), ProductAction(fragment, 4),
                    ProductAction(fragment, 5), ProductValueAction(fragment, 7), ProductValueAction(fragment, 8),
                    ProductValueAction(fragment, 9), ProductEventAction(fragment, 0), FragmentAction(fragment, 3),
                    RouteAction(17, state, fragment), t1.p0_2(fragment, 3), ProductAction(fragment, 0), configAction,
                    ProductEventAction(fragment, 1), ProductAction(fragment, 1), ProductValueAction(fragment, 0),
                    ProductValueAction(fragment, 1), ProductValueAction(fragment, 2), ProductValueAction(fragment, 3),
                    ProductValueAction(fragment, 4), ProductAction(fragment, 2), ProductValueAction(fragment, 5),
                    composerImpl, 1227133448, 72, 0, 0
                )
                x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
            }
            composerImpl.v(false)
        }
    }

    /**
     * Sheet variant of productDetail, with the same casts but a ProductSheetFragment in first. The
     * differences are a theme background behind the loading box, no clipped column around the
     * content, and Sheet action objects. RouteAction(19, fragment, scrollState) sits in the slot
     * where productDetail passes ProductValueAction(fragment, 7).
     */
    private fun productSheet(composer: y0.j_2, changed: Int) {
        if ((changed and 0xb) == 2) {
            val skipping = composer as y0.z_2
            if (skipping.I()) {
                skipping.e0()
                return
            }
        }
        val state = third as y0.q3_2<*>
        if ((state.value as ProductUiState).isLoading) {
            val composerImpl = composer as y0.z_2
            composerImpl.l0(-523958977)
            val modifierCompanion = Modifier
            val themeLocal = ThemeLocal.local
            val backgroundColor: ColorConfig? = (composerImpl.m(themeLocal) as ThemeConfig).backgroundColor
            // The loading background comes from the theme's backgroundColor. When that is null,
            // null is passed on as the color.
            val background = jg.a_2.P0(modifierCompanion, backgroundColor?.color, RectangleShape)
            val boxPolicy = d0.LayoutGroupSteps.boxMeasurePolicy(composerImpl, 733328855, rm.b.t, false, composerImpl, -1323940314)
            val keyHash = composerImpl.compoundKeyHash
            val localMap = composerImpl.p()
            val nodeFactory = e2.ComposeUiNodeCompanion.Constructor
            val boxContent = androidx.compose.ui.layout.a_2.o(background)
            if (composerImpl.a !is y0.d_2) {
                app.ui.compose3.e1_2.n1()
                throw NullPointerException()
            }
            composerImpl.o0()
            if (composerImpl.M) {
                composerImpl.o(nodeFactory)
            } else {
                composerImpl.z0()
            }
            jg.a_2.k2(composerImpl, boxPolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
            jg.a_2.k2(composerImpl, localMap, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
            val setKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
            if (composerImpl.M || composerImpl.L() != keyHash) {
                x7.LayoutNodeSteps.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
            }
            boxContent.invoke(x7.LayoutNodeSteps.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 0)
            composerImpl.l0(2058660585)
            d0.y1_2.x(composerImpl.m(themeLocal) as ThemeConfig, null, composerImpl, 0, 1, false, true, false, false)
            composerImpl.v(false)
        } else {
            val composerImpl = composer as y0.z_2
            composerImpl.l0(-523958580)
            val fragment = first as ProductSheetFragment
            val analyticsService = fragment.analyticsService
            val screenName = if ((state.value as ProductUiState).outfit != null) "outfit_builder" else "product"
            analyticsService.trackScreen((second as ComposeView).javaClass, screenName)
            if (fragment.productConfig().opensExternally()) {
                val url = fragment.pendingUrl.value as String?
                if (url != null) {
                    (fragment.router() as Router).navigateToUrl(url)
                }
            } else {
                val scrollState = androidx.compose.foundation.a_2.m(composerImpl)
                val uiState = state.value as ProductUiState
                val buttonLinker = fragment.buttonLinker
                val typeFace = fragment.typeFace
                val analytics = fragment.analytics
                val media3Cache = fragment.media3Cache
                val localeProvider = fragment.localeProvider
                val localeSharedPreferences = fragment.localeSharedPreferences
                val currencyHandler = fragment.currencyHandler
                val localFormat = fragment.localFormat
                val vennSharedPreferences = fragment.vennSharedPreferences
                val customer: Customer? = (vennSharedPreferences as SharedPreferencesStore).customer()
                val configAction = ProductConfigAction(fragment.productConfig(), 1)
                // The scroll state created above goes both to Screens.productDetail and, through
                // RouteAction(19), into one of its callbacks.
                Screens.productDetail(
                    uiState, scrollState, buttonLinker, typeFace, fragment, analytics, media3Cache, localeProvider,
                    localeSharedPreferences, currencyHandler, localFormat, customer, SheetAction(fragment, 3),
                    StateAction(11, fragment, state), SheetValueAction(fragment, 8), SheetAction(fragment, 4),
                    SheetAction(fragment, 5), RouteAction(19, fragment, scrollState), SheetValueAction(fragment, 0),
                    SheetValueAction(fragment, 1), SheetEventAction(fragment, 0), FragmentAction(fragment, 4),
                    RouteAction(18, state, fragment), t1.p0_2(fragment, 4), SheetAction(fragment, 0), configAction,
                    SheetEventAction(fragment, 1), SheetAction(fragment, 1), SheetValueAction(fragment, 2),
                    SheetValueAction(fragment, 3), SheetValueAction(fragment, 4), SheetValueAction(fragment, 5),
                    SheetValueAction(fragment, 6), SheetAction(fragment, 2), SheetValueAction(fragment, 7),
                    composerImpl, 1227133448, 72, 0, 0
                )
            }
            composerImpl.v(false)
        }
    }

    /**
     * This is the same button as storyButton, except that the StoryViewModel is fetched on each
     * pass through viewModel() of the StoryFragment in first.
     */
    private fun storyFragmentButton(composer: y0.j_2, changed: Int) {
        if ((changed and 0xb) == 2) {
            val skipping = composer as y0.z_2
            if (skipping.I()) {
                skipping.e0()
                return
            }
        }
        val fragment = first as StoryFragment
        val title = fragment.viewModel().collectionTitle(second as ProductState?)
        val text = title ?: ""
        val defaultCollectionLinkButton = (third as StoryTheme).defaultCollectionLinkButton
        jg.a_2.x0(
            null, null, 0, 0, text,
            defaultCollectionLinkButton?.copy(padding = Padding(12, 24, 12, 24)),
            null, null, null, null, false, 0, null, false, null, composer, 262144, 6, 31695
        )
    }

    /**
     * Filled-star icon for a favourite brand. first is the optional FavouriteBrandsTheme, second
     * an optional callback, and third the Brand that BrandAction receives along with that
     * callback.
     */
    private fun favouriteBrandIcon(composer: y0.j_2, changed: Int) {
        if ((changed and 0xb) == 2) {
            val skipping = composer as y0.z_2
            if (skipping.I()) {
                skipping.e0()
                return
            }
        }
        val modifierCompanion = Modifier
        val theme = first as FavouriteBrandsTheme?
        val padding = theme?.list?.cell?.icon?.padding
        // The icon padding is read through list, cell and icon. A null at any step passes a null
        // padding to p_2.o2, and clickable is applied after that padding.
        val iconModifier = kotlin.jvm.internal.p_2.o2(modifierCompanion, padding)
            .clickable(onClick = BrandAction(second as Function1<Any?, Any?>?, third as Brand?, 1) as () -> Unit)
        androidx.compose.foundation.a_2.b(
            kotlin.jvm.internal.p_2.p2(R.drawable.ic_star_filled, composer),
            null, iconModifier, null, null, 0.0f, null, composer, 56, 120
        )
    }

    /**
     * Square category header. first is the CategoryHeader, second the cell theme whose padding is
     * used, and third an optional label override.
     */
    private fun categoryHeader(composer: y0.j_2, changed: Int) {
        if ((changed and 0xb) == 2) {
            val skipping = composer as y0.z_2
            if (skipping.I()) {
                skipping.e0()
                return
            }
        }
        val configLocal = ConfigLocal.local
        val composerImpl = composer as y0.z_2
        val config = composerImpl.m(configLocal) as VennConfigImpl
        // The category cell theme is resolved through VennStyles.getTheme for
        // ScreenConfigurations.CategoryCellTheme. A non-null third replaces only the label of a
        // resolved theme. A missing theme stays null and ignores the override.
        var theme = VennStyles.getTheme(
            config.theme().categoryCellTheme, config.info(), ScreenConfigurations.CategoryCellTheme
        ).theme as ListCellTheme?
        if (theme != null) {
            val label = third as LabelTheme?
            if (label != null) {
                theme = theme.copy(label = label)
            }
        } else {
            theme = null
        }
        val modifierCompanion = Modifier
        val header = first as CategoryHeader
        // Box modifier order is header background, fill height, cell padding, then
        // aspectRatio(1.0f), so the box's width equals its height. A null cellTheme passes a null
        // padding.
        val background = jg.a_2.P0(modifierCompanion, header.backgroundColor, RectangleShape).fillMaxHeight()
        val cellTheme = second as ListCellTheme?
        val boxModifier = kotlin.jvm.internal.p_2.o2(background, cellTheme?.padding).aspectRatio(1.0f, false)
        val topStart = rm.b.t
        composerImpl.l0(733328855)
        val boxPolicy = MeasurePolicies.box(topStart, false, composer)
        composerImpl.l0(-1323940314)
        val keyHash = composer.compoundKeyHash
        val localMap = composerImpl.p()
        val nodeFactory = e2.ComposeUiNodeCompanion.Constructor
        val boxContent = androidx.compose.ui.layout.a_2.o(boxModifier)
        if (composerImpl.a !is y0.d_2) {
            app.ui.compose3.e1_2.n1()
            throw NullPointerException()
        }
        composerImpl.o0()
        if (composerImpl.M) {
            composerImpl.o(nodeFactory)
        } else {
            composerImpl.z0()
        }
        jg.a_2.k2(composer, boxPolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
        jg.a_2.k2(composer, localMap, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
        val setKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
        val keyComposer = composer as y0.z_2
        if (keyComposer.M || keyComposer.L() != keyHash) {
            x7.LayoutNodeSteps.updateCompositeKeyHash(keyHash, keyComposer, keyHash, setKeyHash)
        }
        x7.LayoutNodeSteps.materialize(0, boxContent, x7.LayoutNodeSteps.skippableUpdater(composer, "composer", composer), composer, composerImpl, 2058660585)
        // The title is uppercased with the default Locale, so locale-specific case rules apply.
        // For example, in a Turkish locale i becomes a dotted capital İ.
        val text = header.title.uppercase(Locale.getDefault())
        val fillSize = modifierCompanion.fillMaxSize()
        // The label falls back to DefaultThemes.categoryLabel when no theme or no label was
        // resolved. The text fills the whole box.
        val label: LabelTheme = theme?.label ?: DefaultThemes.categoryLabel
        jg.a_2.x0(
            fillSize, null, 0, 0, text, label, composableLambda(composer, 160046918, true, f0.z_2(cellTheme, 29)), null, null,
            null, true, 0, null, false, null, composer, 1835014, 6, 31630
        )
        x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
    }

    /**
     * Order detail top bar. first is the OrderTheme whose navigationBar is used, second an
     * optional ButtonLinker, and third the optional OrderDetails that OrderContent receives along
     * with the theme.
     */
    private fun orderToolbar(composer: y0.j_2, changed: Int) {
        if ((changed and 0xb) == 2) {
            val skipping = composer as y0.z_2
            if (skipping.I()) {
                skipping.e0()
                return
            }
        }
        val theme = first as OrderTheme
        TopBar.topBar(
            null, theme.navigationBar, second as ButtonLinker?, false, null, null, null,
            composableLambda(composer, -1472328741, true, OrderContent(third as OrderDetails?, theme)), composer, 12583488, 121
        )
    }

    /**
     * Orders screen. first is the OrdersFragment, whose viewModel().orders goes through p_2.f1.
     * The result reaches the scaffold body together with second, third and the fragment.
     */
    private fun ordersScreen(composer: y0.j_2, changed: Int) {
        if ((changed and 0xb) == 2) {
            val skipping = composer as y0.z_2
            if (skipping.I()) {
                skipping.e0()
                return
            }
        }
        val fragment = first as OrdersFragment
        val ordersState = kotlin.jvm.internal.p_2.f1(fragment.viewModel().orders, composer)
        val ordersLocal = OrdersLocal.local
        val theme = (composer as y0.z_2).m(ordersLocal) as OrdersTheme
        // The OrdersTheme here is read from OrdersLocal, not from second or third. Its
        // backgroundColor string goes through p_2.i1 into a Color, whose value is handed to the
        // scaffold as one of its color arguments.
        val background = Color(kotlin.jvm.internal.p_2.i1(theme.backgroundColor)).value.toLong()
        t0.ScaffoldCalls.scaffold(
            null, null, composableLambda(composer, -456022265, true, SectionContent(7, theme, fragment)), null, null, null, 0,
            false, null, false, null, 0.0f, 0L, 0L, 0L, background, 0L,
            composableLambda(
                composer, -1759392768,
                true,
                q0.k1_2(ordersState, second as VennStyles?, third as OrdersTheme?, fragment, 15)
            ),
            composer, 384, 12582912, 98299
        )
    }

    /**
     * Product list header. It is drawn only when the ProductListState in first has no activeFilter
     * and the ProductListFragment in second is not in NoActionBar mode. Otherwise nothing is
     * emitted at all.
     */
    private fun productListHeader(composer: y0.j_2, changed: Int) {
        if ((changed and 0xb) == 2) {
            val skipping = composer as y0.z_2
            if (skipping.I()) {
                skipping.e0()
                return
            }
        }
        val listState = first as ProductListState
        if (listState.activeFilter == null) {
            val fragment = second as ProductListFragment
            if (fragment.listConfig().actionBarMode != ActionBarMode.NoActionBar) {
                val listTheme = third as ProductListTheme?
                val composerImpl = composer as y0.z_2
                composerImpl.l0(-483455358)
                val modifierCompanion = Modifier
                val columnPolicy = MeasurePolicies.column(Arrangement.Top, rm.b.P, composerImpl)
                composerImpl.l0(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.p()
                val nodeFactory = e2.ComposeUiNodeCompanion.Constructor
                val columnContent = androidx.compose.ui.layout.a_2.o(modifierCompanion)
                val hasApplier = composerImpl.a is y0.d_2
                var style: BorderStyle? = null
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
                jg.a_2.k2(composerImpl, columnPolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
                jg.a_2.k2(composerImpl, localMap, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
                val setKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                if (composerImpl.M || composerImpl.L() != keyHash) {
                    x7.LayoutNodeSteps.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                x7.LayoutNodeSteps.materialize(0, columnContent, x7.LayoutNodeSteps.skippableUpdater(composerImpl, "composer", composerImpl), composerImpl, 2058660585)
                val resourceProvider = fragment.resourceProvider
                val navigator: Navigator = fragment.navigator()
                val buttonLinker = fragment.buttonLinker
                // The header receives three ProductListAction objects on the same view model,
                // numbered 0, 1 and 2.
                jg.a_2.V(
                    listState, resourceProvider, buttonLinker, fragment.listConfig(), navigator,
                    ProductListAction(fragment.viewModel(), 0), ProductListAction(fragment.viewModel(), 1),
                    ProductListAction(fragment.viewModel(), 2), composerImpl, 37448
                )
                if (listTheme != null) {
                    val navigationBar = listTheme.navigationBar
                    if (navigationBar != null) {
                        style = navigationBar.borderStyle
                    }
                }
                // The border line under the header appears only when the navigation bar's
                // borderStyle exists and its width is above 0. Worked case: width 2 and
                // borderInset 16 give a line padded 16 dp on each side and 2f thick, in the
                // configured color or #000000 when none is set.
                if (style != null) {
                    val width = listTheme?.navigationBar?.borderStyle?.width ?: 0
                    if (width > 0) {
                        val inset = listTheme?.navigationBar?.borderStyle?.borderInset?.toFloat() ?: 0f
                        val insetModifier = modifierCompanion.padding(horizontal = inset.dp)
                        val color = listTheme?.navigationBar?.borderStyle?.color ?: "#000000"
                        val lineColor = Color(kotlin.jvm.internal.p_2.i1(color)).value.toLong()
                        val thickness = listTheme?.navigationBar?.borderStyle?.width?.toFloat() ?: 1f
                        kotlinx.coroutines.e0_2.k(insetModifier, lineColor, thickness, 0.0f, composerImpl, 0, 8)
                    }
                }
                x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
            }
        }
    }

    /**
     * Provides three values before drawing SectionContent(9, view, third): the view's config
     * through ConfigLocal, second through ScopeLocal, and the view's resource provider through
     * ResourceLocal.
     */
    private fun productCellProviders(composer: y0.j_2, changed: Int) {
        if ((changed and 0xb) == 2) {
            val skipping = composer as y0.z_2
            if (skipping.I()) {
                skipping.e0()
                return
            }
        }
        // The array has exactly three slots, one for each assignment below, so adding another
        // provided value needs a larger array.
        val providedValues = arrayOfNulls<y0.b2_2>(3)
        val configLocal = ConfigLocal.local
        val view = first as ProductCellView
        providedValues[0] = configLocal.b(view.vennConfig)
        providedValues[1] = ScopeLocal.local.b(second as kotlinx.coroutines.e0_2?)
        providedValues[2] = ResourceLocal.local.b(view.resourceProvider)
        jg.a_2.n(
            providedValues, composableLambda(composer, -2017074548, true, SectionContent(9, view, third as zw.m_2?)), composer, 56
        )
    }

    /**
     * Product cell with the default title theme. first is the ProductState, second the listener,
     * and third an optional two-argument callback.
     */
    private fun productCell(composer: y0.j_2, changed: Int) {
        if ((changed and 0xb) == 2) {
            val skipping = composer as y0.z_2
            if (skipping.I()) {
                skipping.e0()
                return
            }
        }
        ProductCell.productCell(
            null, first as ProductState?, second as ProductCellListener?,
            ProductCellTheme(title = DefaultThemes.productCellTitle), third as Function2<Any?, Any?, Any?>?,
            composer, 4160, 1
        )
    }

    /**
     * Entry point for every composable kind. Kinds 4 to 10, 17 and 18 are built inline here. Kinds
     * 11 to 16, 19 and 21 to 25 go to the private bodies above. Any other kind falls through to
     * productCell; invoke never sends kinds 0 to 3 or 20 here.
     */
    fun content(composer: y0.j_2, changed: Int) {
        // start, modifierCompanion, zero and shape are shared by the inline branches.
        val start = rm.b.P
        val modifierCompanion = Modifier
        val zero = 0
        val shape = RectangleShape
        when (kind) {
            4 -> {
                // Kind 4 blog card. first is the BlogPost, second the BlogTheme, and third an
                // optional Navigator. The layout is a full-width column with the post image, then
                // a body column holding the title row, a subtitle part and an optional read-more
                // row.
                if ((changed and 0xb) == 2) {
                    val skipping = composer as y0.z_2
                    if (skipping.I()) {
                        skipping.e0()
                        return
                    }
                }
                val fillWidth = modifierCompanion.fillMaxWidth(1.0f)
                val post = first as BlogPost
                val theme = second as BlogTheme
                val navigator = third as Navigator?
                val composerImpl = composer as y0.z_2
                composerImpl.l0(-483455358)
                val column = Arrangement.Top
                val columnPolicy = MeasurePolicies.column(column, start, composerImpl)
                composerImpl.l0(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.p()
                val nodeFactory = e2.ComposeUiNodeCompanion.Constructor
                val columnContent = androidx.compose.ui.layout.a_2.o(fillWidth)
                // hasApplier is computed once for this card and rechecked before each nested
                // layout.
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
                d0.LayoutGroupSteps.applyMaterializerThenGroup(composerImpl, "composer", composerImpl, columnContent, composerImpl, zero, 2058660585)
                val imageModifier = modifierCompanion.fillMaxWidth(1.0f)
                val image: ImageConfig? = post.image
                // A missing image or URL passes an empty string as the image URL.
                val url = image?.url ?: ""
                y.c_2.H(
                    imageModifier, url, null, null, false, false, ew.g0_2.h, null, false, false, null, composerImpl,
                    102239238, 0, 1716
                )
                // The body column takes blogList.backgroundColor, and the read-more row repeats
                // the same background.
                val bodyModifier = jg.a_2.P0(modifierCompanion, theme.blogList.backgroundColor, shape).fillMaxWidth()
                composerImpl.l0(-483455358)
                val bodyPolicy = MeasurePolicies.column(column, start, composerImpl)
                composerImpl.l0(-1323940314)
                val bodyKeyHash = composerImpl.compoundKeyHash
                val bodyLocalMap = composerImpl.p()
                val bodyContent = androidx.compose.ui.layout.a_2.o(bodyModifier)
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
                    composerImpl, "composer", composerImpl, bodyPolicy, setMeasurePolicy, composerImpl, bodyLocalMap,
                    setLocalMap
                )
                if (composerImpl.M || composerImpl.L() != bodyKeyHash) {
                    x7.LayoutNodeSteps.updateCompositeKeyHash(bodyKeyHash, composerImpl, bodyKeyHash, setKeyHash)
                }
                d0.LayoutGroupSteps.applyMaterializerThenGroup(composerImpl, "composer", composerImpl, bodyContent, composerImpl, zero, 2058660585)
                val spaceBetween = Arrangement.Center
                val centerVertically = rm.b.L
                // The title row uses Arrangement.Center with rm.b.L.
                val titleRowPolicy = x7.LayoutNodeSteps.rowMeasurePolicy(
                    composerImpl, 693286680, spaceBetween, centerVertically, composerImpl, -1323940314
                )
                val titleRowKeyHash = composerImpl.compoundKeyHash
                val titleRowLocalMap = composerImpl.p()
                val titleRowContent = androidx.compose.ui.layout.a_2.o(modifierCompanion)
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
                    composerImpl, "composer", composerImpl, titleRowPolicy, setMeasurePolicy, composerImpl,
                    titleRowLocalMap, setLocalMap
                )
                if (composerImpl.M || composerImpl.L() != titleRowKeyHash) {
                    x7.LayoutNodeSteps.updateCompositeKeyHash(titleRowKeyHash, composerImpl, titleRowKeyHash, setKeyHash)
                }
                d0.LayoutGroupSteps.applyMaterializerThenGroup(composerImpl, "composer", composerImpl, titleRowContent, composerImpl, zero, 2058660585)
                val title: LabelTheme? = theme.blogList.title
                val icon = title?.icon
                composerImpl.l0(-1577667274)
                // The icon group is opened whether or not the title theme has an icon. The icon
                // itself is drawn 16 dp square with a left padding of 8.
                if (icon != null) {
                    y.c_2.H(
                        kotlin.jvm.internal.p_2.o2(modifierCompanion, Padding(left = 8)).size(16f.dp),
                        icon, null, null, false, false, null, null, false, false, null, composerImpl, 0, 0, 2044
                    )
                }
                composerImpl.v(false)
                val postTitle = post.title
                // The post title is trimmed, and a null title becomes an empty string.
                val titleText = postTitle?.let { it.trim().toString() } ?: ""
                val titleTheme: LabelTheme? = if (theme.blogList.title?.icon == null) {
                    theme.blogList.title
                } else {
                    // The icon is drawn beside the title, so the title itself is shown without it
                    theme.blogList.title?.copy(padding = Padding(16, 0, 16, 10), icon = null)
                }
                jg.a_2.x0(
                    null, null, 0, 2, titleText, titleTheme, null, null, null, null, false, 0, null, false, null,
                    composerImpl, 265216, 6, 31687
                )
                x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
                // DateAndTag shows a row with the formatted creation date and a tag label. Any
                // other subtitle source shows the trimmed post body in the subtitle style instead.
                if (theme.blogList.subtitleSource == SubtitleSource.DateAndTag) {
                    composerImpl.l0(-710055440)
                    composerImpl.l0(693286680)
                    val rowPolicy = MeasurePolicies.row(Arrangement.Start, centerVertically, composerImpl)
                    composerImpl.l0(-1323940314)
                    val rowKeyHash = composerImpl.compoundKeyHash
                    val rowLocalMap = composerImpl.p()
                    val rowContent = androidx.compose.ui.layout.a_2.o(modifierCompanion)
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
                        composerImpl, "composer", composerImpl, rowPolicy, setMeasurePolicy, composerImpl,
                        rowLocalMap, setLocalMap
                    )
                    if (composerImpl.M || composerImpl.L() != rowKeyHash) {
                        x7.LayoutNodeSteps.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    d0.LayoutGroupSteps.applyMaterializerThenGroup(composerImpl, "composer", composerImpl, rowContent, composerImpl, zero, 2058660585)
                    val createdAt = post.createdAt
                    val formattedDate: String?
                    if (createdAt != null) {
                        // createdAt is parsed with the pattern yyyy-MM-dd'T'hh:mm:ss and
                        // re-formatted as dd/MM/yy, both with the default Locale. A string that
                        // does not match makes SimpleDateFormat.parse throw a ParseException. A
                        // null createdAt shows an empty label.
                        val date: Date = SimpleDateFormat("yyyy-MM-dd'T'hh:mm:ss", Locale.getDefault())
                            .parse(createdAt)!!
                        formattedDate = SimpleDateFormat("dd/MM/yy", Locale.getDefault()).format(date)
                    } else {
                        formattedDate = null
                    }
                    jg.a_2.x0(
                        null, null, 2, 2, formattedDate ?: "", theme.blogList.subtitle, null, null, null, null,
                        false, 0, null, false, null, composerImpl, 265600, 6, 31683
                    )
                    val tagText = post.tags.firstOrNull().toString()
                    val subtitle = theme.blogList.subtitle
                    val tagTheme: LabelTheme?
                    if (subtitle != null) {
                        // The tag label copies the subtitle style with its left padding set to 10
                        // and the other sides kept. A subtitle without padding uses Padding.empty,
                        // and a missing subtitle gives the tag a null theme.
                        val tagPadding = theme.blogList.subtitle?.padding?.copy(left = 10) ?: Padding.empty
                        tagTheme = subtitle.copy(padding = tagPadding)
                    } else {
                        tagTheme = null
                    }
                    jg.a_2.x0(
                        null, null, 2, 2, tagText, tagTheme, null, null, null, null, false, 0, null, false, null,
                        composerImpl, 265600, 6, 31683
                    )
                    x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
                    composerImpl.v(false)
                } else {
                    composerImpl.l0(-710054408)
                    val body = post.body
                    // The body is trimmed, and a null body becomes an empty string.
                    val bodyText = body?.let { it.trim().toString() } ?: ""
                    jg.a_2.x0(
                        null, null, 2, 2, bodyText, theme.blogList.subtitle, null, null, null, null, false, 0, null,
                        false, null, composerImpl, 265600, 6, 31683
                    )
                    composerImpl.v(false)
                }
                // The read-more row exists only when blogList.readMoreButton is set. Its text
                // falls back to Read more.
                val readMoreButton: LabelTheme? = theme.blogList.readMoreButton
                if (readMoreButton != null) {
                    val rowModifier = jg.a_2.P0(modifierCompanion, theme.blogList.backgroundColor, shape)
                    composerImpl.l0(693286680)
                    val rowPolicy = MeasurePolicies.row(Arrangement.Start, rm.b.I, composerImpl)
                    composerImpl.l0(-1323940314)
                    val rowKeyHash = composerImpl.compoundKeyHash
                    val rowLocalMap = composerImpl.p()
                    val rowContent = androidx.compose.ui.layout.a_2.o(rowModifier)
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
                        composerImpl, "composer", composerImpl, rowPolicy, setMeasurePolicy, composerImpl,
                        rowLocalMap, setLocalMap
                    )
                    if (composerImpl.M || composerImpl.L() != rowKeyHash) {
                        x7.LayoutNodeSteps.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                    }
                    d0.LayoutGroupSteps.applyMaterializerThenGroup(composerImpl, "composer", composerImpl, rowContent, composerImpl, zero, 2058660585)
                    val rowScope = i0.RowScopeHolder.instance
                    androidx.compose.foundation.layout.a_2.d(rowScope.a(modifierCompanion, 6.0f, true), composerImpl, 0)
                    // The button modifier applies blogList.padding, then wrapContentWidth, then a
                    // click that hands the navigator (which may be null) and the post to
                    // ReadMoreAction.
                    val buttonModifier = kotlin.jvm.internal.p_2.o2(
                        rowScope.a(modifierCompanion, 2.0f, true), theme.blogList.padding
                    ).wrapContentWidth().clickable(onClick = ReadMoreAction(navigator, post, 1) as () -> Unit)
                    val text = readMoreButton.text
                    jg.a_2.x0(
                        buttonModifier, null, 0, 0, text ?: "Read more", readMoreButton, null, null, null, null,
                        false, 0, null, false, null, composerImpl, 262144, 0, 32718
                    )
                    x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
                }
                x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
                x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
                return
            }
            5 -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as y0.z_2
                    if (skipping.I()) {
                        skipping.e0()
                        return
                    }
                }
                // Kind 5 blog list top bar. first is the optional BlogTheme, second the
                // BlogListFragment, and third an optional state holder passed to the title
                // content.
                val theme = first as BlogTheme?
                val navigationBar: NavigationBarTheme? = theme?.navigationBar
                val fragment = second as BlogListFragment
                val buttonLinker = fragment.buttonLinker
                val leading = theme?.navigationBar?.options?.leading
                val leadingItems = leading as Collection<NavigationBarOptionsItem>?
                TopBar.topBar(
                    null, navigationBar, buttonLinker, false, null,
                    if (leadingItems == null || leadingItems.isEmpty()) {
                        // Leading content is supplied only when the theme lists no leading
                        // options, whether null or empty. When options are configured, the leading
                        // slot is null.
                        composableLambda(composer, 1951153875, true, q0.a2_2(fragment, 5))
                    } else {
                        null
                    },
                    composableLambda(composer, -642456672, true, e0.k1_2(4, theme, fragment)),
                    composableLambda(composer, -2050667423, true, e0.k1_2(5, theme, third as y0.q3_2<*>?)),
                    composer, 14156352, 25
                )
                return
            }
            6 -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as y0.z_2
                    if (skipping.I()) {
                        skipping.e0()
                        return
                    }
                }
                // Kind 6 blog detail top bar, with the BlogDetailFragment in second and an
                // optional title string in third.
                val theme = first as BlogTheme?
                val navigationBar: NavigationBarTheme? = theme?.navigationBar
                val fragment = second as BlogDetailFragment
                val buttonLinker = fragment.buttonLinker
                TopBar.topBar(
                    null, navigationBar, buttonLinker, false, null,
                    if ((fragment.filterState.value as Boolean?) == true) {
                        // Leading content appears only when filterState holds true; false or null
                        // leave the slot empty.
                        composableLambda(composer, -1781989507, true, q0.a2_2(fragment, 7))
                    } else {
                        null
                    },
                    null,
                    composableLambda(composer, 1305023990, true, e0.k1_2(6, theme, third as String?)),
                    composer, 12583488, 89
                )
                return
            }
            7 -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as y0.z_2
                    if (skipping.I()) {
                        skipping.e0()
                        return
                    }
                }
                // Kind 7 notification picker. first is the NotificationFragment, second a state
                // holder whose value is a NotificationState, and third an optional Context. The
                // background is the fixed color string #FFFFFF.
                val background = jg.a_2.P0(modifierCompanion, "#FFFFFF", shape)
                val fragment = first as NotificationFragment
                val state = second as y0.q3_2<*>
                val context = third as Context?
                val composerImpl = composer as y0.z_2
                composerImpl.l0(733328855)
                val boxPolicy = MeasurePolicies.box(rm.b.i, false, composerImpl)
                composerImpl.l0(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.p()
                val nodeFactory = e2.ComposeUiNodeCompanion.Constructor
                val boxContent = androidx.compose.ui.layout.a_2.o(background)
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
                jg.a_2.k2(composerImpl, boxPolicy, setMeasurePolicy)
                val setLocalMap = e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals
                jg.a_2.k2(composerImpl, localMap, setLocalMap)
                val setKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                if (composerImpl.M || composerImpl.L() != keyHash) {
                    x7.LayoutNodeSteps.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                d0.LayoutGroupSteps.applyMaterializerThenGroup(composerImpl, "composer", composerImpl, boxContent, composerImpl, zero, 2058660585)
                composerImpl.l0(-483455358)
                val columnPolicy = MeasurePolicies.column(Arrangement.Top, start, composerImpl)
                composerImpl.l0(-1323940314)
                val columnKeyHash = composerImpl.compoundKeyHash
                val columnLocalMap = composerImpl.p()
                val columnContent = androidx.compose.ui.layout.a_2.o(modifierCompanion)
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
                    composerImpl, "composer", composerImpl, columnPolicy, setMeasurePolicy, composerImpl,
                    columnLocalMap, setLocalMap
                )
                if (composerImpl.M || composerImpl.L() != columnKeyHash) {
                    x7.LayoutNodeSteps.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                d0.LayoutGroupSteps.applyMaterializerThenGroup(composerImpl, "composer", composerImpl, columnContent, composerImpl, zero, 2058660585)
                // The heading label comes from R.string.select_notification and is centered,
                // uppercase, with 16 padding above and below.
                val selectText = y.b.b1(R.string.select_notification, composerImpl)
                val selectPadding = Padding(top = 16, bottom = 16)
                val selectStyle = TextStyle(uppercase = true)
                val selectAlignment = LabelAlignment.Center
                jg.a_2.x0(
                    null, null, 0, 0, selectText,
                    LabelTheme(alignment = selectAlignment, textStyle = selectStyle, padding = selectPadding),
                    null, null, null, null, false, 0, null, false, null, composerImpl, 262144, 0, 32719
                )
                val product = (state.value as NotificationState).product
                // Only modules of the three selector types are kept, in config order. They are
                // passed with the state's product to variationSelectors.
                val modules = (fragment.configProvider().config as VennConfigImpl).modules() as Iterable<*>
                val selectors = ArrayList<Any?>()
                for (item in modules) {
                    val module = item as ModuleConfig
                    if (module.moduleType == ModuleType.VSingleVariationSelector
                        || module.moduleType == ModuleType.VOptionsSelector
                        || module.moduleType == ModuleType.VDropdownVariationSelector
                    ) {
                        selectors.add(item)
                    }
                }
                // c0.s_2 captures the fragment, the state holder and the context from this pass
                // and is handed to variationSelectors as its callback.
                NotificationFragment.variationSelectors(
                    fragment, product, null, selectors, c0.s_2(fragment, state, context), composerImpl, 33288, 2
                )
                val removeText = y.b.b1(R.string.remove_all_notifications, composerImpl)
                val removePadding = Padding(top = 16, bottom = 32)
                val removeStyle = TextStyle(font = "bold", size = 13, uppercase = true)
                val removeAlignment = LabelAlignment.Center
                // The remove-all label is centered, bold, size 13 and uppercase, with 16 padding
                // above and 32 below. Its action is e0.s1_2(fragment, state, context, 9).
                jg.a_2.x0(
                    null, null, 0, 0, removeText,
                    LabelTheme(alignment = removeAlignment, textStyle = removeStyle, padding = removePadding),
                    null, null, e0.s1_2(fragment, state, context, 9), null, false, 0, null, false, null,
                    composerImpl, 262144, 0, 32463
                )
                x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
                x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
                return
            }
            8 -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as y0.z_2
                    if (skipping.I()) {
                        skipping.e0()
                        return
                    }
                }
                // Kind 8 account top bar. first is the optional AccountTheme, second the
                // AccountFragment, and third an optional state holder for AccountTitle.
                val theme = first as AccountTheme?
                val navigationBar: NavigationBarTheme? = theme?.navigationBar
                // Nothing is drawn unless the theme and its navigationBar both exist and hidden is
                // false. For example, a present bar with hidden set to true emits nothing.
                val visible = theme != null && navigationBar != null && !navigationBar.hidden
                if (visible) {
                    val barTheme = theme?.navigationBar
                    val fragment = second as AccountFragment
                    val buttonLinker = fragment.buttonLinker
                    val leadingContent: f1.b?
                    val toolbarType = ToolbarType.valueOf(
                        nw.k_2.a(FragmentArgument(fragment, "BUNDLE_TOOLBAR_TYPE", null, 16)).value as String
                    )
                    // The toolbar type comes from the fragment argument BUNDLE_TOOLBAR_TYPE
                    // through ToolbarType.valueOf. valueOf throws IllegalArgumentException for a
                    // name that is not a constant, and a null value fails the String cast. A
                    // back-button leading slot is built only for BackButton, and only when the
                    // theme has no leading options.
                    if (toolbarType == ToolbarType.BackButton) {
                        val leading = theme?.navigationBar?.options?.leading
                        if (leading == null) {
                            leadingContent = composableLambda(composer, 27806434, true, q0.a2_2(fragment, 13))
                        } else {
                            leadingContent = null
                        }
                    } else {
                        leadingContent = null
                    }
                    // AccountTitle receives the theme, the fragment and third. It fills the title
                    // slot in every case, while the leading slot may be null.
                    TopBar.topBar(
                        null, barTheme, buttonLinker, false, null, leadingContent, null,
                        composableLambda(composer, 1635751899, true, AccountTitle(theme, fragment, third as y0.q3_2<*>?)),
                        composer, 12583488, 89
                    )
                }
                return
            }
            9 -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as y0.z_2
                    if (skipping.I()) {
                        skipping.e0()
                        return
                    }
                }
                val themeLocal = ThemeLocal.local
                val composerImpl = composer as y0.z_2
                // Kind 9 address list. The theme is resolved from ThemeLocal and InfoLocal for
                // ScreenConfigurations.Addresses and may be null. first is the
                // AddressListFragment, and second and third are state holders passed to the body.
                val theme = VennStyles.getTheme(
                    (composerImpl.m(themeLocal) as ThemeConfig).addressListTheme,
                    composerImpl.m(InfoLocal.local) as InfoConfig, ScreenConfigurations.Addresses
                ).theme as AddressListTheme?
                val fragment = first as AddressListFragment
                // The scaffold gets f0.g0_2(15, theme, fragment) in its third slot. Its content
                // lambda is q0.k1_2, built with the theme, both state holders and the fragment.
                t0.ScaffoldCalls.scaffold(
                    null, null, composableLambda(composer, 1657432702, true, f0.g0_2(15, theme, fragment)), null, null, null, 0,
                    false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                    composableLambda(
                        composer, -1320981961,
                        true,
                        q0.k1_2(theme, second as y0.m1_2<*>?, third as y0.q3_2<*>?, fragment, 9)
                    ),
                    composer, 384, 12582912, 131067
                )
                return
            }
            10 -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as y0.z_2
                    if (skipping.I()) {
                        skipping.e0()
                        return
                    }
                }
                // Kind 10 concierge. first is the ConciergeFragment, second an optional
                // ComposeViewBinding, and third an optional source string. All three reach each
                // button's click through d0.o0_2.
                val fragment = first as ConciergeFragment
                val theme = VennStyles.getTheme(
                    (fragment.configRepository() as VennConfigImpl).theme().conciergeTheme,
                    (fragment.configRepository() as VennConfigImpl).info(), ScreenConfigurations.Concierge
                ).theme as ConciergeTheme?
                val spacing = Arrangement.spacedBy(24f.dp)
                val centerHorizontally = rm.b.U
                val binding = second as ComposeViewBinding?
                val source = third as String?
                val composerImpl = composer as y0.z_2
                composerImpl.l0(-483455358)
                // The column spaces its children 24 dp apart and aligns them with rm.b.U.
                val columnPolicy = MeasurePolicies.column(spacing, centerHorizontally, composerImpl)
                composerImpl.l0(-1323940314)
                val keyHash = composerImpl.compoundKeyHash
                val localMap = composerImpl.p()
                val nodeFactory = e2.ComposeUiNodeCompanion.Constructor
                val columnContent = androidx.compose.ui.layout.a_2.o(modifierCompanion)
                if (composerImpl.a !is y0.d_2) {
                    app.ui.compose3.e1_2.n1()
                    throw NullPointerException()
                }
                composerImpl.o0()
                if (composerImpl.M) {
                    composerImpl.o(nodeFactory)
                } else {
                    composerImpl.z0()
                }
                jg.a_2.k2(composerImpl, columnPolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
                jg.a_2.k2(composerImpl, localMap, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
                val setKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                if (composerImpl.M || composerImpl.L() != keyHash) {
                    x7.LayoutNodeSteps.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                d0.LayoutGroupSteps.applyMaterializerThenGroup(composerImpl, "composer", composerImpl, columnContent, composerImpl, zero, 2058660585)
                val conciergeLinks = (fragment.configRepository() as VennConfigImpl).info().conciergeLinks as Iterable<*>
                val visibleLinks = ArrayList<Any?>()
                for (item in conciergeLinks) {
                    val link = item as LinkConfig
                    // The customer is read from shared preferences once per link, inside the loop.
                    val customer: Customer? = (fragment.sharedPreferences() as SharedPreferencesStore).customer()
                    val tags = customer?.tags
                    // A link is shown when the customer has its required tag or when it requires none
                    val hasTag = tags != null && (tags as Iterable<*>).contains(link.requiredTag)
                    val visible: Boolean
                    // Worked cases: a link requiring vip is shown to a customer whose tags contain
                    // vip, and hidden when there is no customer. A link with a null or empty
                    // required tag is shown in every case.
                    if (!hasTag) {
                        val requiredTag = link.requiredTag
                        visible = requiredTag == null || requiredTag.length == 0
                    } else {
                        visible = true
                    }
                    if (visible) {
                        visibleLinks.add(item)
                    }
                }
                // Buttons follow the filtered order. A null title is drawn as an empty string,
                // using the theme's buttons style or null when the theme did not resolve.
                for (item in visibleLinks) {
                    val link = item as LinkConfig
                    val title = link.title
                    val text = title ?: ""
                    val buttonTheme = theme?.buttons
                    jg.a_2.x0(
                        Screens.onClick(modifierCompanion, d0.o0_2(binding, fragment, source, link, 4)), null, 0, 0,
                        text, buttonTheme, null, null, null, null, false, 0, null, false, null, composerImpl, 262144,
                        6, 31694
                    )
                }
                x7.LayoutNodeSteps.endGroups(composerImpl, false, true, false, false)
                return
            }
            11 -> {
                loginContent(composer, changed)
                return
            }
            12 -> {
                variationList(composer, changed)
                return
            }
            13 -> {
                storyButton(composer, changed)
                return
            }
            14 -> {
                productDetail(composer, changed)
                return
            }
            15 -> {
                productSheet(composer, changed)
                return
            }
            16 -> {
                storyFragmentButton(composer, changed)
                return
            }
            // Kind 17 builds e0.s1_2 from first, second (as a SheetState) and third (as a
            // SheetController), and passes it to e0_2.f together with SheetContent.content.
            17 -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as y0.z_2
                    if (skipping.I()) {
                        skipping.e0()
                        return
                    }
                }
                kotlinx.coroutines.e0_2.f(
                    e0.s1_2(first as y0.m1_2<*>?, second as SheetState?, third as SheetController?, 22), null, false,
                    null, null, null, null, null, null, SheetContent.content, composer, 805306368, 510
                )
                return
            }
            18 -> {
                if ((changed and 0xb) == 2) {
                    val skipping = composer as y0.z_2
                    if (skipping.I()) {
                        skipping.e0()
                        return
                    }
                }
                // Kind 18: first is a SelectionHolder whose data supplies the items and the
                // selected value. second and third are optional one-argument callbacks.
                val data = (first as SelectionHolder).data
                val items = data.items
                SelectionList.selectionList(
                    32832, 1, composer, null, data.selected, items, second as Function1<Any?, Any?>?,
                    third as Function1<Any?, Any?>?
                )
                return
            }
            19 -> {
                favouriteBrandIcon(composer, changed)
                return
            }
            21 -> {
                categoryHeader(composer, changed)
                return
            }
            22 -> {
                orderToolbar(composer, changed)
                return
            }
            23 -> {
                ordersScreen(composer, changed)
                return
            }
            24 -> {
                productListHeader(composer, changed)
                return
            }
            25 -> {
                productCellProviders(composer, changed)
                return
            }
            else -> {
                productCell(composer, changed)
                return
            }
        }
    }

    /**
     * Sole entry point from outside. kind decides whether p1 and p2 are a density and constraints
     * (0, 1), two offsets (2, 3), a category and its index (20), or a composer and changed flags
     * (every other kind). Kind 2 returns the threshold's result, and every other kind returns
     * either Unit or the gridSlots result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            // Kinds 0 and 1 are handled identically here. gridSlots branches on kind itself: 0 for
            // the vertical grid and anything else for the horizontal one.
            0 -> {
                val density = p1 as x2.b
                return gridSlots((p2 as x2.a_2).a, density)
            }
            1 -> {
                val density = p1 as x2.b
                return gridSlots((p2 as x2.a_2).a, density)
            }
            // Each offset is passed to ow.u0.e together with the anchors map in first. The
            // function in second is called with the two results. Its result must be a t0.x7_2, and
            // its a(density, from, to), using the density in third, is returned.
            2 -> {
                val from = (p1 as Number).toFloat()
                val to = (p2 as Number).toFloat()
                val anchors = first as Map<*, *>
                val fromState = ow.u0.e(anchors, from)
                val toState = ow.u0.e(anchors, to)
                val threshold = (second as Function2<Any?, Any?, Any?>).invoke(fromState, toState)
                val density = third as x2.b
                return (threshold as t0.x7_2).a(density, from, to)
            }
            // Pager step: p1 is an offset and p2 a target. The current item's size()!! throws a
            // NullPointerException when it is null.
            3 -> {
                val offset = (p1 as Number).toFloat()
                val target = (p2 as Number).toFloat()
                val onScroll = first as Function1<Any?, Any?>
                val layout = second as PagerLayout
                val items = layout.items
                val index = layout.currentIndex
                val itemSize: Int = items[index].size()!!
                val size = itemSize.toFloat()
                // onScroll receives offset minus (spacing + item size) times the item's weight.
                // Worked case: offset 500, spacing 16, size 200 and weight 1.5 give 500 - 216 ×
                // 1.5 = 176. The target is stored in third's field a only after the callback
                // returns.
                onScroll.invoke(offset - (layout.spacing() + size) * layout.items[index].weight())
                (third as kotlin.jvm.internal.e0_2).a = target
                return Unit
            }
            // Each composable kind casts p1 to the composer and turns p2 into an Int before
            // calling content.
            4 -> {
                content(p1 as y0.j_2, (p2 as Number).toInt())
                return Unit
            }
            5 -> {
                content(p1 as y0.j_2, (p2 as Number).toInt())
                return Unit
            }
            6 -> {
                content(p1 as y0.j_2, (p2 as Number).toInt())
                return Unit
            }
            7 -> {
                content(p1 as y0.j_2, (p2 as Number).toInt())
                return Unit
            }
            8 -> {
                content(p1 as y0.j_2, (p2 as Number).toInt())
                return Unit
            }
            9 -> {
                content(p1 as y0.j_2, (p2 as Number).toInt())
                return Unit
            }
            10 -> {
                content(p1 as y0.j_2, (p2 as Number).toInt())
                return Unit
            }
            11 -> {
                content(p1 as y0.j_2, (p2 as Number).toInt())
                return Unit
            }
            12 -> {
                content(p1 as y0.j_2, (p2 as Number).toInt())
                return Unit
            }
            13 -> {
                content(p1 as y0.j_2, (p2 as Number).toInt())
                return Unit
            }
            14 -> {
                content(p1 as y0.j_2, (p2 as Number).toInt())
                return Unit
            }
            15 -> {
                content(p1 as y0.j_2, (p2 as Number).toInt())
                return Unit
            }
            16 -> {
                content(p1 as y0.j_2, (p2 as Number).toInt())
                return Unit
            }
            17 -> {
                content(p1 as y0.j_2, (p2 as Number).toInt())
                return Unit
            }
            18 -> {
                content(p1 as y0.j_2, (p2 as Number).toInt())
                return Unit
            }
            19 -> {
                content(p1 as y0.j_2, (p2 as Number).toInt())
                return Unit
            }
            20 -> {
                // Kind 20 category tap. If the ShopTheme lists an expanded master list, its first
                // entry is taken as a child index, and the matching child is stored in the holder
                // in third before second is called with the category and its index. Worked case:
                // expandedMasterLists [1] with three children stores children[1]; with one child,
                // getOrNull stores null. An empty list leaves the holder untouched.
                val category = p1 as Category
                val index = (p2 as Number).toInt()
                val expandedIndex = (first as ShopTheme).expandedMasterLists.firstOrNull() as Int?
                if (expandedIndex != null) {
                    (third as y0.m1_2<Any?>).value = category.children.getOrNull(expandedIndex)
                }
                (second as Function2<Any?, Any?, Any?>).invoke(category, index)
                return Unit
            }
            21 -> {
                content(p1 as y0.j_2, (p2 as Number).toInt())
                return Unit
            }
            22 -> {
                content(p1 as y0.j_2, (p2 as Number).toInt())
                return Unit
            }
            23 -> {
                content(p1 as y0.j_2, (p2 as Number).toInt())
                return Unit
            }
            24 -> {
                content(p1 as y0.j_2, (p2 as Number).toInt())
                return Unit
            }
            25 -> {
                content(p1 as y0.j_2, (p2 as Number).toInt())
                return Unit
            }
            else -> {
                content(p1 as y0.j_2, (p2 as Number).toInt())
                return Unit
            }
        }
    }

    /** Computes cell sizes and positions across the grid's cross axis. */
    fun gridSlots(constraints: Long, density: x2.b): k0.a0_2 {
        // Kind 0 measures columns across the width; every other kind measures rows across the
        // height. Both cases throw IllegalArgumentException when the relevant constraint is
        // Int.MAX_VALUE, subtract padding from the available space, take the cell sizes from
        // second, and let the arrangement in third fill a positions array of the same length.
        when (kind) {
            0 -> {
                if (x2.a_2.h(constraints) == Int.MAX_VALUE) {
                    throw IllegalArgumentException("LazyVerticalGrid's width should be bound by parent.")
                }
                // first must be the grid padding, second the cell strategy (cast again to k0.b),
                // and third the arrangement.
                val padding = first as i0.j1_2
                // Padding is resolved with the fixed Ltr direction, and the same direction is
                // handed to arrangement.c.
                val direction = x2.m_2.Ltr
                val startPadding = androidx.compose.foundation.layout.a_2.h(padding, direction)
                val horizontalPadding = androidx.compose.foundation.layout.a_2.g(padding, direction) + startPadding
                // Worked case: if x2.a_2.h gives 1080 and density.V of the combined start and end
                // padding gives 48, available is 1032. That width is what the cells from second
                // are sized against.
                val available = x2.a_2.h(constraints) - density.V(horizontalPadding)
                val cells = second as k0.c_2
                val arrangement = third as i0.h_2
                val spacing = density.V(arrangement.a())
                val sizes = ow.j0_2.f0((cells as k0.b).a(density, available, spacing))
                // positions starts as all zeros and is filled in place by the arrangement. It
                // always has as many entries as sizes.
                val positions = IntArray(sizes.size)
                arrangement.c(available, density, direction, sizes, positions)
                return k0.a0_2(sizes, positions)
            }
            else -> {
                if (x2.a_2.g(constraints) == Int.MAX_VALUE) {
                    throw IllegalArgumentException("LazyHorizontalGrid's height should be bound by parent.")
                }
                val padding = first as i0.j1_2
                // The vertical padding is padding.b plus padding.d, used as is, with no layout
                // direction involved.
                val verticalPadding = padding.b + padding.d
                val available = x2.a_2.g(constraints) - density.V(verticalPadding)
                val cells = second as k0.c_2
                val arrangement = third as i0.j_2
                val spacing = density.V(arrangement.a())
                val sizes = ow.j0_2.f0((cells as k0.b).a(density, available, spacing))
                val positions = IntArray(sizes.size)
                // Unlike the vertical case, arrangement.b takes the density first and receives no
                // direction.
                arrangement.b(density, available, sizes, positions)
                return k0.a0_2(sizes, positions)
            }
        }
    }
}
