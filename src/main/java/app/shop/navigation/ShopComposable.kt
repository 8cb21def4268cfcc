/*
 * Draws parts of the shop screens with Jetpack Compose through one Function3 whose kind field
 * decides the work. invoke sends each call to sizeModifier, renderBar or renderCell, or, for kind
 * 4, to a ProductGridRenderer item. payload and subject are cast per kind to the theme, state,
 * controller or list that the chosen branch reads, so pairing a kind with the wrong arguments
 * throws a ClassCastException when invoked. Most drawing branches first test the changed bits to
 * return early, then either open layout nodes or call shared drawing helpers with theme values and
 * fallbacks. The size branches return a Modifier instead of drawing.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.shop.navigation

import android.content.res.Configuration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import appconfig.AppNavigator
import appconfigimpl.AppConfigProviderImpl
import basket.BasketState
import basketactions.BasketClickAction
import com.dorravex.kaiia.R
import com.dorravex.model.config.ThemeConfig
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.ThemeStyle
import com.dorravex.model.theme.base.LabelAlignment
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.orders.OrdersTheme
import com.dorravex.model.theme.plp.ProductCellTheme
import com.dorravex.model.theme.plp.ProductListTheme
import com.dorravex.model.theme.product.CornerTag
import com.dorravex.model.theme.product.ProductCardOrientation
import com.dorravex.model.theme.settings.SettingsTheme
import com.dorravex.model.theme.shop.ShopLinkTheme
import com.dorravex.model.theme.shop.ShopTheme
import defaults.DefaultLabelThemes
import d0.MeasurePolicies
import i0.c0_2
import i0.j1_2
import i0.r1_2
import i0.y_2
import kotlinx.coroutines.e0_2
import listactions.ProductListBackAction
import locals.LocalAppConfig
import locals.LocalThemeConfig
import navactions.SettingsBackAction
import orderlist.OrdersBackAction
import orderlist.OrdersController
import productcard.DefaultCardSize
import productcard.FixedWidthCardSize
import productcard.MaxCardSize
import productcard.ScreenWidthCardSize
import productcard.WrapCardSize
import productgrid.ProductGridRenderer
import productitems.ProductItem
import productlist.ProductListController
import app.ui.compose3.e1_2
import settingsnav.SettingsController
import settingsui.SettingsBackButtonContent
import shopui.ShopScreenState
import app.ui.layout.i2_2
import app.ui.layout.k2_2
import app.ui.layout.MaterialTextCalls
import app.compose.z_2
import androidx.compose.runtime.internal.composableLambda
import kotlinx.coroutines.rx3.asFlow

/**
 * kind is fixed at construction, while payload and subject change meaning with it. For kind 5, for
 * example, payload is the card orientation and subject the card size; for kind 7 payload is the
 * tag list and subject the cell theme.
 */
class ShopComposable(
    val kind: Int,
    val payload: Any?,
    val subject: Any?,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Handles kinds 6 and 7 from invoke. Kind 6 draws the product image sized from scope.b(); any
     * other kind draws the first corner tag of payload inside a full-width column.
     */
    fun renderCell(scope: y_2, composer: y0.j_2, changed: Int) {
        when (kind) {
            6 -> {
                // If bits 1 to 3 of changed are clear, 4 or 2 is ORed in depending on z.g(scope).
                // Only a masked result of 18 allows the early return. Example: changed 16 with g
                // false becomes 18, and 18 and 0x5b is 18; changed 0 becomes 2, so drawing goes
                // ahead.
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as z_2).g(scope)) 4 else 2) else changed) and 0x5b) == 18) {
                    val z = composer as z_2
                    if (z.I()) {
                        z.e0()
                        return
                    }
                }
                // Width is scope.b() in dp and height is that value times heightMultiplier, which
                // defaults to 1. For example, 160 with a multiplier of 1.5 gives a 160 by 240 dp
                // box.
                val modifier = Modifier.width(scope.b().dp)
                val maxWidth = scope.b()
                val theme = payload as ProductCellTheme?
                val multiplier = theme?.heightMultiplier ?: 1f
                // subject must be a ProductState; its imageUrl and the theme's image go to
                // y.c_2.H, and a null theme passes a null image.
                y.c_2.H(modifier.height((maxWidth * multiplier).dp), (subject as ProductState).imageUrl,
                    null, theme?.image, false, false, null, null, false, false, null,
                    composer, 4096, 0, 2036)
            }
            else -> {
                // 0x51 keeps bits 0, 4 and 6, and the result is 16 only when bit 4 is set and the
                // other two are clear. Only then can z.I() lead to z.e0() and an early return.
                if ((changed and 0x51) == 16) {
                    val z = composer as z_2
                    if (z.I()) {
                        z.e0()
                        return
                    }
                }
                val modifier = Modifier.fillMaxWidth(1f)
                // payload must be a List whose drawn element is a CornerTag; subject is the cell
                // theme and may be null.
                val tags = payload as List<*>
                val theme = subject as ProductCellTheme?
                val z = composer as z_2
                // Column layout node holding up to one corner tag
                z.l0(-483455358)
                val measurePolicy = MeasurePolicies.column(Arrangement.Top, rm.b.P, z)
                z.l0(-1323940314)
                val compositeKeyHash = z.compoundKeyHash
                val localMap = z.p()
                val constructor = e2.ComposeUiNodeCompanion.Constructor
                val content = androidx.compose.ui.layout.a_2.o(modifier)
                if (z.a !is y0.d_2) {
                    e1_2.n1()
                }
                z.o0()
                // z.M chooses between handing the node constructor to z.o and calling z.z0. The
                // same flag also forces the key hash write below.
                if (z.M) {
                    z.o(constructor)
                } else {
                    z.z0()
                }
                jg.a_2.k2(z, measurePolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
                jg.a_2.k2(z, localMap, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
                val setCompositeKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                // The composite key hash is written only when z.M holds or z.L() differs from the
                // hash read before the node was opened.
                if (z.M || z.L() != compositeKeyHash) {
                    x7.LayoutNodeSteps.updateCompositeKeyHash(compositeKeyHash, z, compositeKeyHash, setCompositeKeyHash)
                }
                x7.LayoutNodeSteps.materialize(0, content, x7.LayoutNodeSteps.skippableUpdater(z, "composer", z), z, 2058660585)
                // take(1) draws at most the first tag, at index 0, so it gets tag1Padding. An
                // empty list leaves the column with no children.
                tags.take(1).forEachIndexed { index, item ->
                    val tag = item as CornerTag
                    val url = tag.imageConfig?.url ?: ""
                    // A missing imageConfig or height falls back to 50, so the tag is 50 dp tall;
                    // a height of 24 gives 24 dp.
                    val height = tag.imageConfig?.height ?: 50
                    val tagModifier = Modifier.height(height.toFloat().dp)
                    val padding: Padding? = when (index) {
                        0 -> theme?.cellTagStyle?.tag1Padding
                        1 -> theme?.cellTagStyle?.tag2Padding
                        else -> null
                    }
                    // padding is null when the theme or its cellTagStyle is missing, and it is
                    // passed on to p_2.o2 unchanged along with the height modifier.
                    y.c_2.I(kotlin.jvm.internal.p_2.o2(tagModifier, padding), url, null, false, null, false, null, null,
                        z, 0, 252)
                }
                x7.LayoutNodeSteps.endGroups(z, false, true, false, false)
            }
        }
    }

    /**
     * Returns a Modifier rather than drawing. Kind 0 aligns the modifier in payload's column scope
     * by the link title's text alignment; any other kind (5 from invoke) sizes a product card.
     * Each branch sits between z.l0 with its own key and z.v(false).
     */
    fun sizeModifier(modifier: Modifier, composer: y0.j_2): Modifier {
        when (kind) {
            0 -> {
                val z = composer as z_2
                z.l0(-1267200987)
                val columnScope = payload as c0_2
                val theme = subject as ShopLinkTheme?
                val textAlignment = theme?.title?.textAlignment
                // CENTER maps to rm.b.S and RIGHT to rm.b.U; LEFT, any other value and a missing
                // theme or title all fall back to rm.b.P.
                val result = columnScope.b(modifier, when (textAlignment) {
                    LabelAlignment.CENTER -> rm.b.S
                    LabelAlignment.RIGHT -> rm.b.U
                    else -> rm.b.P
                })
                z.v(false)
                return result
            }
            else -> {
                var result = modifier
                val z = composer as z_2
                z.l0(1645359486)
                // Only VERTICAL cards look at the size subtype. A null or any other orientation
                // just gets a 100 dp minimum width.
                if ((payload as ProductCardOrientation?) == ProductCardOrientation.VERTICAL) {
                    // ScreenWidthCardSize uses the LocalConfiguration screen width less 50, so 360
                    // gives 310 dp. WrapCardSize, DefaultCardSize and any other subtype return the
                    // modifier unchanged.
                    when (val size = subject as e0_2) {
                        is ScreenWidthCardSize -> result = result.width(((z.m(LocalConfiguration) as Configuration).screenWidthDp - 50).toFloat().dp)
                        is WrapCardSize -> {}
                        is FixedWidthCardSize -> result = result.width(size.width.dp).wrapContentHeight()
                        is MaxCardSize -> result = result.sizeIn(maxWidth = size.maxWidth.dp, maxHeight = size.maxHeight.dp)
                        is DefaultCardSize -> {}
                    }
                } else {
                    result = result.widthIn(min = 100f.dp)
                }
                z.v(false)
                return result
            }
        }
    }

    /**
     * Draws navigation bar content: kind 1 the shop title, kind 2 the orders back icon, kind 3 the
     * product list back button, kind 8 the settings back button. Any other kind draws the basket
     * button.
     */
    fun renderBar(scope: r1_2, composer: y0.j_2, changed: Int) {
        when (kind) {
            1 -> {
                if ((changed and 0x51) == 16) {
                    val z = composer as z_2
                    if (z.I()) {
                        z.e0()
                        return
                    }
                }
                val state = payload as ShopScreenState
                // With showTitle, the selected category's name wins and the R.string.shop text is
                // the fallback; without it the title is empty whatever the selection.
                val name: String = if (state.showTitle) {
                    state.selectedCategory?.name ?: y.b.b1(R.string.shop, composer)
                } else {
                    ""
                }
                val theme = (subject as ThemeStyle<*>).theme as ShopTheme?
                val title = theme?.navigationBarTheme?.title ?: DefaultLabelThemes.navigationTitle
                jg.a_2.x0(null, null, 0, 0, name, title, null, null, null, null, false, 0, null, false, null, composer,
                    262144, 0, 32719)
            }
            2 -> {
                if ((changed and 0x51) == 16) {
                    val z = composer as z_2
                    if (z.I()) {
                        z.e0()
                        return
                    }
                }
                // A 28 dp chevron is wired through g9.b.Y0 to an OrdersBackAction built on
                // subject, which must be an OrdersController.
                val backModifier = g9.b.Y0(Modifier.size(28f.dp),
                    OrdersBackAction(subject as OrdersController, 0))
                val painter = kotlin.jvm.internal.p_2.p2(R.drawable.ic_chevron_left, composer)
                // payload must be a non-null OrdersTheme with a navigationBar, while the button's
                // textColor may be null and is passed to p_2.i1 as is.
                val textColor = (payload as OrdersTheme).navigationBar.backButton?.textStyle?.textColor
                k2_2.a(painter, null, backModifier, Color(kotlin.jvm.internal.p_2.i1(textColor)).value.toLong(), composer,
                    56, 0)
            }
            3 -> {
                // Uses the same scope-aware skip test as kind 6 in renderCell.
                if (((if ((changed and 0xe) == 0) changed or (if ((composer as z_2).g(scope)) 4 else 2) else changed) and 0x5b) == 18) {
                    val z = composer as z_2
                    if (z.I()) {
                        z.e0()
                        return
                    }
                }
                val theme = payload as ProductListTheme?
                val url = theme?.navigationBar?.backButton?.image?.url
                val z = composer as z_2
                // The l0 and v(false) group wraps only the themed image branch; the fallback
                // chevron is drawn after the group closes.
                z.l0(705780705)
                // unit is null exactly when there is no back-button image url, and that null is
                // what selects the chevron below.
                val unit: Unit? = if (url == null) {
                    null
                } else {
                    val controller = subject as ProductListController
                    val imageModifier = g9.b.Y0(Modifier, ProductListBackAction(controller, 9))
                    // theme!! holds here, since a non-null url can only come from a non-null
                    // theme.
                    val image = theme!!.navigationBar?.backButton?.image
                    y.c_2.H(imageModifier, url, null, image, false, false, null, null, false, false, null, z, 100667392, 0,
                        1780)
                    Unit
                }
                z.v(false)
                if (unit == null) {
                    val controller = subject as ProductListController
                    val backModifier = g9.b.Y0(Modifier.size(28f.dp),
                        ProductListBackAction(controller, 10))
                    val painter = kotlin.jvm.internal.p_2.p2(R.drawable.ic_chevron_left, z)
                    // The fallback color comes from LocalThemeConfig's productListTheme rather
                    // than payload, and defaults to white when unset.
                    val productListTheme = (z.m(LocalThemeConfig) as ThemeConfig).productListTheme
                    val textColor = productListTheme?.navigationBar?.backButton?.textStyle?.textColor ?: "#FFFFFF"
                    k2_2.a(painter, null, backModifier, Color(kotlin.jvm.internal.p_2.i1(textColor)).value.toLong(),
                        z, 56, 0)
                }
            }
            8 -> {
                if ((changed and 0x51) == 16) {
                    val z = composer as z_2
                    if (z.I()) {
                        z.e0()
                        return
                    }
                }
                val theme = payload as SettingsTheme
                // Nothing is drawn unless the settings theme defines a back button. In that case
                // i2_2.a gets a SettingsBackAction and a composableLambda keyed -1652661992 that
                // wraps SettingsBackButtonContent.
                if (theme.navigationBar?.backButton != null) {
                    i2_2.a(SettingsBackAction(subject as SettingsController, 26), null, false, null,
                        composableLambda(composer, -1652661992, true, SettingsBackButtonContent(theme, 1)), composer, 24576, 14)
                }
            }
            else -> {
                // Reached for any kind other than 0 through 8. It draws a clickable basket icon
                // with a count badge.
                if ((changed and 0x51) == 16) {
                    val z = composer as z_2
                    if (z.I()) {
                        z.e0()
                        return
                    }
                }
                val configLocal = LocalAppConfig
                val z = composer as z_2
                // Drawn only when the app config's features enable navigationBasket; otherwise
                // this branch emits nothing.
                if ((z.m(configLocal) as AppConfigProviderImpl).features().navigationBasket) {
                    val modifier = Modifier
                        .clickable(onClick = BasketClickAction(payload as AppNavigator, 6) as () -> Unit)
                    val basket = subject as BasketState
                    // Box layout node with the basket icon and an optional count badge
                    z.l0(733328855)
                    val measurePolicy = MeasurePolicies.box(rm.b.i, false, composer)
                    z.l0(-1323940314)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = z.p()
                    val constructor = e2.ComposeUiNodeCompanion.Constructor
                    val content = androidx.compose.ui.layout.a_2.o(modifier)
                    // hasApplier, constructor and the Set* companions are read once here and
                    // reused when the nested badge node is opened.
                    val hasApplier = z.a is y0.d_2
                    if (!hasApplier) {
                        e1_2.n1()
                    }
                    z.o0()
                    if (z.M) {
                        z.o(constructor)
                    } else {
                        z.z0()
                    }
                    val setMeasurePolicy = e2.ComposeUiNodeCompanion.SetMeasurePolicy
                    jg.a_2.k2(composer, measurePolicy, setMeasurePolicy)
                    val setLocalMap = e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals
                    jg.a_2.k2(composer, localMap, setLocalMap)
                    val setCompositeKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                    if (z.M || z.L() != compositeKeyHash) {
                        x7.LayoutNodeSteps.updateCompositeKeyHash(compositeKeyHash, z, compositeKeyHash, setCompositeKeyHash)
                    }
                    d0.LayoutGroupSteps.applyMaterializer(composer, "composer", composer, content, composer, 0)
                    z.l0(2058660585)
                    val boxScope = androidx.compose.foundation.layout.b.a
                    k2_2.a(kotlin.jvm.internal.p_2.p2(R.drawable.ic_basket, composer), null, null, Color.White.value.toLong(), composer, 3128, 4)
                    // The count source is an Rx stream turned into a Flow by asFlow, then handed
                    // to p_2.e1 along with 0; the value read from the result is treated as a
                    // Number.
                    val basketTotalCount = kotlin.jvm.internal.p_2.e1(basket.totalCountFlow().asFlow(), 0, null, composer, 2)
                    // Only a count above zero adds the badge. A count of 3 shows "3"; a count of 0
                    // shows the bare icon.
                    if ((basketTotalCount.value as Number).toInt() > 0) {
                        // The badge is 16 dp, clipped with p0.i_2.a, filled through jg.a_2.Q0 with
                        // the configured badgeColor, and placed in the outer box with rm.b.o.
                        val badgeModifier = boxScope.a(jg.a_2.Q0(Modifier.clip(p0.i_2.a),
                        (z.m(configLocal) as AppConfigProviderImpl).colors().badgeColor.color).size(16f.dp), rm.b.o)
                        val center = rm.b.t
                        z.l0(733328855)
                        val badgePolicy = MeasurePolicies.box(center, false, composer)
                        z.l0(-1323940314)
                        val badgeKeyHash = composer.compoundKeyHash
                        val badgeLocalMap = z.p()
                        val badgeContent = androidx.compose.ui.layout.a_2.o(badgeModifier)
                        if (!hasApplier) {
                            e1_2.n1()
                        }
                        z.o0()
                        if (z.M) {
                            z.o(constructor)
                        } else {
                            z.z0()
                        }
                        jg.a_2.k2(composer, badgePolicy, setMeasurePolicy)
                        jg.a_2.k2(composer, badgeLocalMap, setLocalMap)
                        if (z.M || z.L() != badgeKeyHash) {
                            x7.LayoutNodeSteps.updateCompositeKeyHash(badgeKeyHash, z, badgeKeyHash, setCompositeKeyHash)
                        }
                        d0.LayoutGroupSteps.applyMaterializer(composer, "composer", composer, badgeContent, composer, 0)
                        z.l0(2058660585)
                        // The text color comes from p_2.h1 with -1 and the configured
                        // badgeTextColor, and the size from qc.a_2.H1(10).
                        MaterialTextCalls.text(basketTotalCount.value.toString(), null,
                            Color(kotlin.jvm.internal.p_2.h1(-1,
                                (z.m(configLocal) as AppConfigProviderImpl).colors().badgeTextColor.color)).value.toLong(), qc.a_2.H1(10),
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0,
                            131058)
                        // This endGroups call belongs to the badge node and runs only when the
                        // badge was opened; the one after the if always runs for the basket box.
                        x7.LayoutNodeSteps.endGroups(z, false, true, false, false)
                    }
                    x7.LayoutNodeSteps.endGroups(z, false, true, false, false)
                }
            }
        }
    }

    /**
     * Routes by kind. The first argument is a Modifier or a scope, the second is always the
     * composer, and the third is the changed bits, which the size branches ignore.
     */
    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        return when (kind) {
            // Kind 0 takes the alignment branch of sizeModifier and kind 5 the card-size branch.
            0, 5 -> sizeModifier(o as Modifier, o1 as y0.j_2)
            1, 2, 3, 8 -> {
                renderBar(o as r1_2, o1 as y0.j_2, (o2 as Number).toInt())
                Unit
            }
            4 -> {
                val scope = o as j1_2
                val composer = o1 as y0.j_2
                var changed = (o2 as Number).toInt()
                // The same completion as in renderCell. Changed 16 with g false becomes 18, which
                // passes the mask test and may skip the item.
                if ((changed and 0xe) == 0) {
                    changed = changed or (if ((composer as z_2).g(scope)) 4 else 2)
                }
                if ((changed and 0x5b) == 18 && (composer as z_2).I()) {
                    (composer as z_2).e0()
                } else {
                    (payload as ProductGridRenderer).renderItem(subject as ProductItem, scope, composer,
                        ((changed shl 3) and 0x70) or 0x208)
                }
                Unit
            }
            // Kind 6 draws the sized product image and kind 7 the corner tag column.
            6, 7 -> {
                renderCell(o as y_2, o1 as y0.j_2, (o2 as Number).toInt())
                Unit
            }
            else -> {
                // Every kind not listed above lands in renderBar's basket branch.
                renderBar(o as r1_2, o1 as y0.j_2, (o2 as Number).toInt())
                Unit
            }
        }
    }
}
