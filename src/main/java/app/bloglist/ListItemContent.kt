/*
 * Draws one item for a host list or pager on several screens: blog post cards, filter tabs, active
 * filter chips, pager pages, product media, shop link tiles, collection and brand buttons, and
 * related category cells. The host calls invoke with four boxed arguments (scope, index, composer,
 * changed flags). invoke draws kind 5 itself and unboxes every other kind into render. render
 * branches on kind and sends any kind it does not list to renderCategory. items holds the data
 * that index selects, while theme and handler carry styling and click targets whose types depend
 * on the kind. Most branches first fold scope and index into the flags and may return early
 * without drawing.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.bloglist

import android.content.Context
import android.content.res.Resources
import android.widget.FrameLayout
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.dorravex.kaiia.R
import com.dorravex.model.api.Category
import com.dorravex.model.api.RelatedCategory
import com.dorravex.model.api.blog.BlogPost
import com.dorravex.model.api.product.ShopifyMedia
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.base.ListCellTheme
import com.dorravex.model.theme.blog.BlogTheme
import com.dorravex.model.theme.filter.ActiveFiltersStackTheme
import com.dorravex.model.theme.plp.SmartSearchPageState
import com.dorravex.model.theme.plp.VButtonCarousel
import com.dorravex.model.theme.shop.ShopLinkTheme
import com.dorravex.model.theme.shop.ShopTheme
import app.ui.compose.q1_2
import d0.MeasurePolicies
import i0.ColumnScopeHolder
import app.navigation.u_2
import app.ui.compose3.e1_2
import app.ui.layout.k2_2
import app.ui.layout.MaterialTextCalls
import app.worker.c0_2
import app.compose.a0_2
import app.compose.m1_2
import app.compose.q3_2
import app.compose.z_2
import app.functional.m_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import kotlin.jvm.internal.Lambda

/**
 * Item content for the lazy lists and pagers of several screens; [kind] selects which one is drawn.
 */
class ListItemContent : Lambda, m_2 {

    /**
     * Selects the branch. render handles 0–4 and 6–9, invoke handles 5 itself, and every other
     * value falls through to renderCategory, including 5 if render is called directly. It is fixed
     * at construction, so an instance always draws the same kind.
     */
    @JvmField
    val kind: Int

    /**
     * Per-kind data read by index. For most kinds it is a List. Kind 1 uses a c7.e_2 whose
     * b(index) may give null, and kind 2 uses an eo.d_2 that only supplies the router. theme and
     * handler are likewise cast to a type chosen by each branch, so a value of the wrong type
     * throws ClassCastException at draw time.
     */
    @JvmField
    val items: Any?

    @JvmField
    val theme: Any?

    @JvmField
    val handler: Any?

    constructor(kind: Int, theme: Any?, handler: Any?, items: List<*>?) : super(4) {
        // Constructor for callers that already hold a List. The arity 4 given to Lambda matches
        // the four-argument invoke.
        this.kind = kind
        this.items = items
        this.theme = theme
        this.handler = handler
    }

    /**
     * Sets the same four fields with a different parameter order and an untyped items. This lets a
     * caller pass objects that are not a List, such as the c7.e_2 or eo.d_2 that kinds 1 and 2
     * cast to.
     */
    constructor(theme: Any?, items: Any?, handler: Any?, kind: Int) : super(4) {
        this.kind = kind
        this.theme = theme
        this.items = items
        this.handler = handler
    }

    /**
     * Draws one RelatedCategory in the style chosen by the carousel theme. styleIndex 1 gives an
     * 80dp-wide column with the image above the tag, and 2 gives the image alone. Any other value,
     * including -1 when the theme or its style is null, gives the tag alone. Each click target
     * passes a different code from 0 to 4 to nt.h_2, along with the handler and the category.
     */
    private fun renderCategory(
        scope: j0.d_2,
        index: Int,
        composer: y0.j_2,
        changed: Int,
    ) {
        // Folds scope (bits 0xE) and index (bits 0x70) into the flags, but only when the caller
        // left those bits clear. The g(scope) answer picks 4 or 2, and the e(index) answer picks
        // 32 or 16. Example: changed = 128 with both answers false gives 128 | 2 | 16 = 146.
        var flags = changed
        if ((changed and 0xE) == 0) {
            flags = changed or if ((composer as z_2).g(scope)) 4 else 2
        }
        if ((changed and 0x70) == 0) {
            flags = flags or if ((composer as z_2).e(index)) 32 else 16
        }
        // The early return needs the masked flags to equal exactly 146 and I() to be true; then
        // e0() runs and nothing is drawn. Continuing the example, 146 & 0x2DB = 146, so it
        // qualifies. Had g(scope) been true, flags would be 148, masked to 144, and the item would
        // be drawn.
        if ((flags and 0x2DB) == 146) {
            val composer3 = composer as z_2
            if (composer3.I()) {
                composer3.e0()
                return
            }
        }
        a0_2.a
        // Throws if index is outside items or the element is not a RelatedCategory, so the caller
        // must keep index within this list.
        val category = (items as List<*>)[index] as RelatedCategory
        val buttonCarousel = theme as VButtonCarousel?
        val collectionsCarouselStyle = buttonCarousel?.collectionsCarouselStyle
        // The style's ordinal is mapped through the switch table, and only the table's values 1
        // and 2 get dedicated layouts. A null theme or null style yields -1.
        val styleIndex = if (collectionsCarouselStyle == null) {
            -1
        } else {
            nt.i_2.`$SwitchMap$com$dorravex$model$config$ButtonCarouselCollectionStyle`[collectionsCarouselStyle.ordinal]
        }
        // Crop is shared by both image styles below.
        val contentScale = ContentScale.Crop
        val nVar = Modifier
        if (styleIndex != 1) {
            if (styleIndex != 2) {
                val z_2 = composer as z_2
                // Each of the three branches calls l0 with its own key at its start and v(false)
                // at its end. Any new branch or early exit here has to keep that pairing.
                z_2.l0(-1630507451)
                val padding = buttonCarousel?.tagLabel?.padding
                jg.a_2.x0(
                    kotlin.jvm.internal.p_2.o2(nVar, padding).wrapContentWidth(),
                    null,
                    0,
                    1,
                    category.name,
                    buttonCarousel?.tagLabel,
                    null,
                    null,
                    nt.h_2(handler as u_2, category, 4),
                    null,
                    false,
                    0,
                    null,
                    false,
                    null,
                    composer,
                    265216,
                    6,
                    31430,
                )
                z_2.v(false)
            } else {
                val z_25 = composer as z_2
                z_25.l0(-1630508124)
                // The !! cannot throw: styleIndex is 2 only when collectionsCarouselStyle was
                // non-null, which requires buttonCarousel to be non-null. A null cellSpacing falls
                // back to 8, giving 8dp on each horizontal side.
                val cellSpacing = buttonCarousel!!.cellSpacing
                val modifier4 = g9.b.Y0(
                    nVar.padding(horizontal = (cellSpacing ?: 8).toFloat().dp),
                    nt.h_2(handler as u_2, category, 3),
                )
                // A missing imageLabel, border style or radius gives a corner radius of 0. A
                // missing imageUrl is replaced by an empty string before the call.
                val cornerRadius = buttonCarousel.imageLabel?.borderStyle?.cornerRadius ?: 0f
                val modifier5 = modifier4.clip(p0.i_2.b(cornerRadius))
                val image4 = category.imageUrl ?: ""
                y.c_2.I(
                    modifier5,
                    image4,
                    buttonCarousel.imageLabel?.image,
                    false,
                    contentScale,
                    false,
                    null,
                    null,
                    composer,
                    25088,
                    232,
                )
                z_25.v(false)
            }
        } else {
            val z_2 = composer as z_2
            z_2.l0(-1630509862)
            val itemClick = handler as u_2
            // The outer modifier fixes the column width at 80dp and lets the height wrap. Its
            // click (code 0) covers the whole cell, while the image and tag below carry their own
            // clicks (codes 1 and 2).
            val modifier8 = g9.b.Y0(
                nVar.width(80f.dp).wrapContentHeight(),
                nt.h_2(itemClick, category, 0),
            )
            val verticalArrangement = Arrangement.Center
            val alignment = rm.b.S
            // These node steps must run in this order. The column measure policy is built, and the
            // key hash and locals are read. e1_2.n1() is called when the composer's a is not a
            // y0.d_2, then o0(). Next comes o(constructor) when M is set, or z0() otherwise.
            // Finally the measure policy, the locals and, when M is set or L() differs, the key
            // hash are written.
            z_2.l0(-483455358)
            val measurePolicy = MeasurePolicies.column(verticalArrangement, alignment, composer)
            z_2.l0(-1323940314)
            val compositeKeyHash = composer.compoundKeyHash
            val locals = z_2.p()
            val constructor = e2.ComposeUiNodeCompanion.Constructor
            val skippableUpdate = androidx.compose.ui.layout.a_2.o(modifier8)
            if (z_2.a !is y0.d_2) {
                e1_2.n1()
            }
            z_2.o0()
            if (z_2.M) {
                z_2.o(constructor)
            } else {
                z_2.z0()
            }
            jg.a_2.k2(composer, measurePolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
            jg.a_2.k2(composer, locals, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
            val setCompositeKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
            val z_24 = composer as z_2
            if (z_24.M || z_24.L() != compositeKeyHash) {
                c0_2.n(compositeKeyHash, z_24, compositeKeyHash, setCompositeKeyHash)
            }
            // The modifier updater runs only after the node's policy, locals and key hash are set.
            // The image and tag emitted below then follow it.
            skippableUpdate.invoke(
                x7.LayoutNodeSteps.skippableUpdater(composer, "composer", composer),
                composer,
                0,
            )
            z_2.l0(2058660585)
            val field = g9.b.Y0(nVar, nt.h_2(itemClick, category, 1))
            // buttonCarousel is non-null for the same reason as in case 2. tagLabel may be null,
            // as in the other cases.
            val cornerRadius = buttonCarousel!!.imageLabel?.borderStyle?.cornerRadius ?: 0f
            val modifier6 = field.clip(p0.i_2.b(cornerRadius))
            val image = category.imageUrl ?: ""
            y.c_2.I(
                modifier6,
                image,
                buttonCarousel.imageLabel?.image,
                false,
                contentScale,
                false,
                null,
                null,
                composer,
                25088,
                232,
            )
            jg.a_2.x0(
                kotlin.jvm.internal.p_2.o2(nVar, buttonCarousel.tagLabel?.padding).wrapContentWidth(),
                null,
                0,
                1,
                category.name,
                buttonCarousel.tagLabel,
                null,
                null,
                nt.h_2(itemClick, category, 2),
                null,
                false,
                0,
                null,
                false,
                null,
                composer,
                265216,
                6,
                31430,
            )
            // The v(false) after c0_2.p pairs with the l0(-1630509862) that opened this branch.
            c0_2.p(z_2, false, true, false, false)
            z_2.v(false)
        }
    }

    /**
     * Draws the item at index for every kind except 5, which invoke handles before calling here.
     * changed carries the caller's flags, which most branches extend with scope and index bits
     * before an optional early return. Unchecked casts are suppressed because Function1<Any?,
     * Unit> and List<up.d_2> cannot be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    fun render(
        scope: j0.d_2,
        index: Int,
        composer: y0.j_2,
        changed: Int,
    ) {
        when (kind) {
            // Kind 0: blog post list. Screen width in dp is widthPixels / density; for example,
            // 1080 px at density 3.0 gives 360. With a null theme nothing is drawn for this index.
            0 -> {
                var flags = changed
                // Only index is folded in here, since scope is never read, so the skip test uses
                // the narrower mask 0x2D1 against 144. For example, changed = 128 with e(index)
                // false gives 144, which matches, and then I() alone decides whether e0() replaces
                // the draw.
                if ((changed and 0x70) == 0) {
                    flags = changed or if ((composer as z_2).e(index)) 32 else 16
                }
                if ((flags and 0x2D1) == 144) {
                    val composer12 = composer as z_2
                    if (composer12.I()) {
                        composer12.e0()
                        return
                    }
                }
                val context2 = (composer as z_2).m(LocalContext) as Context
                val displayMetrics = context2.resources.displayMetrics
                val dp4 = displayMetrics.widthPixels / displayMetrics.density
                val blogTheme = theme as BlogTheme?
                if (blogTheme != null) {
                    // index must be within items. handler must be a BlogListHost, whose router is
                    // passed to gc.b.d with the post, theme and width.
                    val blogPost = (items as List<*>)[index] as BlogPost
                    val router = (handler as BlogListHost).router
                    gc.b.d(
                        null,
                        blogPost,
                        blogTheme,
                        dp4,
                        router,
                        composer,
                        33344,
                        1,
                    )
                }
            }

            // Kind 1: same as kind 0, but items is read through c7.e_2.b(index), which may return
            // null. A null post or a null theme draws nothing for this index.
            1 -> {
                var flags = changed
                if ((changed and 0x70) == 0) {
                    flags = changed or if ((composer as z_2).e(index)) 32 else 16
                }
                if ((flags and 0x2D1) == 144) {
                    val composer8 = composer as z_2
                    if (composer8.I()) {
                        composer8.e0()
                        return
                    }
                }
                val context = (composer as z_2).m(LocalContext) as Context
                val displayMetrics3 = context.resources.displayMetrics
                val dp3 = displayMetrics3.widthPixels / displayMetrics3.density
                val blogTheme2 = theme as BlogTheme?
                if (blogTheme2 != null) {
                    val blogPost3 = (items as c7.e_2).b(index) as BlogPost?
                    if (blogPost3 != null) {
                        val router2 = (handler as BlogListHost).router
                        gc.b.d(
                            null,
                            blogPost3,
                            blogTheme2,
                            dp3,
                            router2,
                            composer,
                            33344,
                            1,
                        )
                    }
                }
            }

            // Kind 2 has no flag check, so it always draws. The width is reduced by 30 dp, so 360
            // becomes 330. Posts come from the value held by handler (the b list of an eo.f_2),
            // while items only supplies the router. A null theme is passed on instead of skipping
            // the draw.
            2 -> {
                val context3 = (composer as z_2).m(LocalContext) as Context
                val displayMetrics2 = context3.resources.displayMetrics
                val effectiveWidth = displayMetrics2.widthPixels / displayMetrics2.density - 30
                val post = ((handler as q3_2).value as eo.f_2).b[index] as BlogPost
                val blogTheme3 = theme as BlogTheme?
                val router3 = (items as eo.d_2).router
                gc.b.d(
                    null,
                    post,
                    blogTheme3,
                    effectiveWidth,
                    router3,
                    composer,
                    33344,
                    1,
                )
            }

            // Kind 3: filter tab. Scope and index are checked as in renderCategory (mask 0x2DB,
            // target 146). The tab's e flag picks the selected or unselected half of the theme for
            // border, background and label, and a null theme leaves all three null.
            3 -> {
                var flags = changed
                if ((changed and 0xE) == 0) {
                    flags = changed or if ((composer as z_2).g(scope)) 4 else 2
                }
                if ((changed and 0x70) == 0) {
                    flags = flags or if ((composer as z_2).e(index)) 32 else 16
                }
                if ((flags and 0x2DB) == 146) {
                    val composer7 = composer as z_2
                    if (composer7.I()) {
                        composer7.e0()
                        return
                    }
                }
                a0_2.a
                val tab = (items as List<*>)[index] as up.a_2
                val selected2 = tab.e
                val filterTabsTheme = theme as ListCellTheme?
                val borderedStyle = if (filterTabsTheme != null) ji.n0_2.c0(filterTabsTheme, selected2) else null
                // Clicking passes the tab and code 25 to vm.c_2 together with handler.
                val modifier11 = g9.b.Y0(Modifier, vm.c_2(25, handler as Function1<Any?, Unit>, tab))
                val backgroundColor =
                    if (filterTabsTheme != null) {
                        if (selected2) filterTabsTheme.selected?.backgroundColor else filterTabsTheme.unselected?.backgroundColor
                    } else {
                        null
                    }
                val modifier10 = jg.a_2.Q0(
                    modifier11,
                    backgroundColor,
                )
                // The bordered modifier is skipped only when a border style exists with width 0. A
                // null style still goes through ji.n0_2.p0.
                val modifier14 = if (borderedStyle != null && borderedStyle.width == 0) modifier10 else ji.n0_2.p0(
                    modifier10,
                    borderedStyle,
                )
                val text = tab.b
                val label3 = if (filterTabsTheme != null) {
                    if (selected2) filterTabsTheme.selected?.label else filterTabsTheme.unselected?.label
                } else {
                    null
                }
                jg.a_2.x0(
                    modifier14,
                    null,
                    0,
                    0,
                    text,
                    label3,
                    null,
                    null,
                    null,
                    null,
                    false,
                    0,
                    null,
                    false,
                    null,
                    composer,
                    262144,
                    0,
                    32718,
                )
            }

            // Kind 4: one active filter chip, laid out as a centred row. Background, corner radius
            // (default 0) and border come from activeFilter. The click passes filters, index and
            // code 4 to hn.b with handler.
            4 -> {
                var flags = changed
                if ((changed and 0x70) == 0) {
                    flags = changed or if ((composer as z_2).e(index)) 32 else 16
                }
                if ((flags and 0x2D1) == 144) {
                    val composer9 = composer as z_2
                    if (composer9.I()) {
                        composer9.e0()
                        return
                    }
                }
                val horizontalArrangement = Arrangement.Center
                val alignment = rm.b.L
                val activeFiltersStackTheme = theme as ActiveFiltersStackTheme?
                val backgroundColor = activeFiltersStackTheme?.activeFilter?.backgroundColor
                val cornerRadius2 = activeFiltersStackTheme?.activeFilter?.borderStyle?.cornerRadius ?: 0f
                val nVar2 = Modifier
                val modifier3 = jg.a_2.P0(
                    nVar2,
                    backgroundColor,
                    p0.i_2.b(cornerRadius2),
                )
                val borderStyle3 = activeFiltersStackTheme?.activeFilter?.borderStyle
                val filters = items as List<up.d_2>
                // The label padding is applied after clickable, so the padding lies inside the
                // click area.
                val modifier6 = ji.n0_2.o0(modifier3, borderStyle3)
                    .clickable(onClick = hn.b(handler as Function1<Any?, Unit>, filters, index, 4) as () -> Unit)
                val padding = activeFiltersStackTheme?.activeFilter?.label?.padding
                val filled = kotlin.jvm.internal.p_2.o2(modifier6, padding)
                val composer5 = composer as z_2
                // The row node is built in the same fixed order as the column in renderCategory.
                // Its measure policy comes from rowMeasurePolicy with the given group keys.
                val measurePolicy = x7.LayoutNodeSteps.rowMeasurePolicy(composer5, 693286680, horizontalArrangement, alignment, composer5, -1323940314)
                val compositeKeyHash = composer5.compoundKeyHash
                val locals = composer5.p()
                val constructor = e2.ComposeUiNodeCompanion.Constructor
                val skippableUpdate = androidx.compose.ui.layout.a_2.o(filled)
                if (composer5.a !is y0.d_2) {
                    e1_2.n1()
                }
                composer5.o0()
                if (composer5.M) {
                    composer5.o(constructor)
                } else {
                    composer5.z0()
                }
                jg.a_2.k2(composer5, measurePolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
                jg.a_2.k2(composer5, locals, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
                val setCompositeKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                if (composer5.M || composer5.L() != compositeKeyHash) {
                    c0_2.n(compositeKeyHash, composer5, compositeKeyHash, setCompositeKeyHash)
                }
                d0.LayoutGroupSteps.applyMaterializerThenGroup(composer5, "composer", composer5, skippableUpdate, composer5, 0, 2058660585)
                // l0(307557396) and the v(false) below bracket the optional cross icon, and both
                // run whether or not the icon is drawn.
                composer5.l0(307557396)
                // When the filter's d flag is set, a 6dp cross icon is drawn. Its tint is the
                // label's text colour, or black when there is none. a_2.d then follows with a
                // modifier built by d_2.p from 8 and 0, before the text.
                if (filters[index].d) {
                    val textColor = activeFiltersStackTheme?.activeFilter?.label?.textStyle?.textColor
                    val tint = if (textColor != null) {
                        Color(kotlin.jvm.internal.p_2.i1(textColor)).value.toLong()
                    } else {
                        Color.Black.value.toLong()
                    }
                    val modifier8 = nVar2.size(6f.dp)
                    val crossImage = kotlin.jvm.internal.p_2.p2(
                        R.drawable.out_of_stock_cross_small,
                        composer5,
                    )
                    k2_2.a(
                        crossImage,
                        "",
                        modifier8,
                        tint,
                        composer5,
                        440,
                        0,
                    )
                    androidx.compose.foundation.layout.a_2.d(
                        androidx.compose.foundation.layout.d_2.p(nVar2, 8f, 0f),
                        composer5,
                        6,
                    )
                }
                composer5.v(false)
                val label = activeFiltersStackTheme?.activeFilter?.label
                ws.d_2.a
                // The text style comes from ws.d_2.e using the label's text style and alignment;
                // both may be null.
                val textStyle = ws.d_2.e(
                    label?.textStyle,
                    label?.textAlignment,
                    0,
                )
                // The filter's a title goes through y.c_2.k1 before reaching the text call.
                val title3 = filters[index].a
                val text = y.c_2.k1(
                    title3,
                    composer5,
                )
                MaterialTextCalls.text(
                    text,
                    null,
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    textStyle,
                    composer5,
                    0,
                    0,
                    65534,
                )
                c0_2.p(composer5, false, true, false, false)
                // Spacing follows every chip except the last, with a minimum width of
                // horizontalSpacing or 8. For three filters, indices 0 and 1 get it and index 2
                // does not.
                if (index != filters.size - 1) {
                    androidx.compose.foundation.layout.a_2.d(
                        nVar2.sizeIn(minWidth = (activeFiltersStackTheme?.horizontalSpacing ?: 8).toFloat().dp),
                        composer5,
                        0,
                    )
                }
            }

            // Kind 6: one product media entry, checked against the same 0x2DB/146 rule as kind 3.
            6 -> {
                var flags = changed
                if ((changed and 0xE) == 0) {
                    flags = changed or if ((composer as z_2).g(scope)) 4 else 2
                }
                if ((changed and 0x70) == 0) {
                    flags = flags or if ((composer as z_2).e(index)) 32 else 16
                }
                if ((flags and 0x2DB) == 146) {
                    val composer10 = composer as z_2
                    if (composer10.I()) {
                        composer10.e0()
                        return
                    }
                }
                a0_2.a
                val media = (items as List<*>)[index] as ShopifyMedia
                val type = media.type
                // The MediaType ordinal goes through the switch table: 1 draws an image and 2 a
                // video view. Any other value, or a null type, calls only l0(-1126817995) and
                // v(false) and draws nothing.
                val mediaIndex = if (type == null) {
                    -1
                } else {
                    mq.o_2.`$SwitchMap$com$dorravex$model$api$product$MediaType`[type.ordinal]
                }
                val empty = Composer.Empty
                val composer6 = composer as z_2
                if (mediaIndex != 1) {
                    if (mediaIndex != 2) {
                        composer6.l0(-1126817995)
                        composer6.v(false)
                    } else {
                        composer6.l0(-1126818954)
                        // mq.b is called with the LocalContext on each pass through this branch.
                        // The view is sized -1 by -1, which is MATCH_PARENT in both directions,
                        // and is then given media.src and the cached callback.
                        val videoView = mq.b(composer6.m(LocalContext) as Context)
                        videoView.setLayoutParams(
                            FrameLayout.LayoutParams(-1, -1),
                        )
                        val url2 = media.src
                        composer6.l0(1157296644)
                        val onShopifyMediaClicked = handler as m1_2
                        // The callback built by q1_2(13, handler) is reused from the slot read by
                        // L(). It is rebuilt and stored with x0 only when g(handler) is true or
                        // the slot still holds Composer.Empty.
                        val value5 = composer6.g(onShopifyMediaClicked)
                        var value4 = composer6.L()
                        if (value5 || value4 == empty) {
                            value4 = q1_2(13, onShopifyMediaClicked)
                            composer6.x0(value4)
                        }
                        composer6.v(false)
                        videoView.a(url2, value4 as Function1<Any?, Unit>)
                        composer6.v(false)
                    }
                } else {
                    composer6.l0(-1126819595)
                    val url = media.src
                    composer6.l0(511388516)
                    // The image branch takes its click owner from theme, not handler. It rebuilds
                    // the cached fl.o_2 callback when g(index) or g(theme) is true, or when the
                    // slot is Composer.Empty. Both g calls always run because or does not
                    // short-circuit.
                    val onShopifyMediaClicked2 = theme as m1_2
                    val value3 = composer6.g(onShopifyMediaClicked2)
                    val anyChanged = composer6.g(index) or value3
                    var value2 = composer6.L()
                    if (anyChanged || value2 == empty) {
                        value2 = fl.o_2(index, onShopifyMediaClicked2)
                        composer6.x0(value2)
                    }
                    composer6.v(false)
                    y.c_2.I(
                        g9.b.Y0(
                            Modifier,
                            value2 as Function0<Unit>,
                        ),
                        url,
                        null,
                        false,
                        ContentScale.Crop,
                        false,
                        null,
                        null,
                        composer,
                        24576,
                        236,
                    )
                    composer6.v(false)
                }
            }

            // Kind 7: shop link tile, a top-aligned column holding the link image and its title. A
            // click anywhere on the tile goes to xo.a_2 with theme, the link and code 1.
            7 -> {
                var flags = changed
                if ((changed and 0xE) == 0) {
                    flags = changed or if ((composer as z_2).g(scope)) 4 else 2
                }
                if ((changed and 0x70) == 0) {
                    flags = flags or if ((composer as z_2).e(index)) 32 else 16
                }
                if ((flags and 0x2DB) == 146) {
                    val composer11 = composer as z_2
                    if (composer11.I()) {
                        composer11.e0()
                        return
                    }
                }
                a0_2.a
                val link = (items as List<*>)[index] as LinkConfig
                val modifier9 = g9.b.Y0(
                    Modifier,
                    xo.a_2(theme as ir.d_2, link, 1),
                )
                val composer3 = composer as z_2
                composer3.l0(-483455358)
                val measurePolicy = MeasurePolicies.column(
                    Arrangement.Top,
                    rm.b.P,
                    composer,
                )
                composer3.l0(-1323940314)
                val compositeKeyHash = composer.compoundKeyHash
                val locals = composer3.p()
                val constructor = e2.ComposeUiNodeCompanion.Constructor
                val skippableUpdate = androidx.compose.ui.layout.a_2.o(modifier9)
                if (composer3.a !is y0.d_2) {
                    e1_2.n1()
                }
                composer3.o0()
                if (composer3.M) {
                    composer3.o(constructor)
                } else {
                    composer3.z0()
                }
                jg.a_2.k2(composer, measurePolicy, e2.ComposeUiNodeCompanion.SetMeasurePolicy)
                jg.a_2.k2(composer, locals, e2.ComposeUiNodeCompanion.SetResolvedCompositionLocals)
                val setCompositeKeyHash = e2.ComposeUiNodeCompanion.SetCompositeKeyHash
                val composer13 = composer as z_2
                if (composer13.M || composer13.L() != compositeKeyHash) {
                    c0_2.n(compositeKeyHash, composer13, compositeKeyHash, setCompositeKeyHash)
                }
                d0.LayoutGroupSteps.applyMaterializer(composer, "composer", composer, skippableUpdate, composer, 0)
                composer3.l0(2058660585)
                val columnScope = ColumnScopeHolder.instance
                // A missing image URL is replaced by an empty string. ShopTheme is read from the
                // composition local wq.d_2.a, here and again for the height multiplier.
                val value9 = link.image?.url ?: ""
                val shopLinks = (composer3.m(wq.d_2.a) as ShopTheme).shopLinks
                val adaptiveHeight = shopLinks?.height
                // When shopLinks.height is set, its x2.f_2 result gives the height directly.
                val fixedHeight = if (adaptiveHeight != null) x2.f_2(adaptiveHeight) else null
                composer3.l0(-590982369)
                // Otherwise the height is ns.l_2.a divided by the system display density (not the
                // Context's), divided by 1.66666, times heightMultiplier defaulting to 1. For
                // example, 1000 at density 2.5 with multiplier 1.2 gives 1000 / 2.5 / 1.66666 ×
                // 1.2 ≈ 288 dp.
                val height5 = if (fixedHeight == null) {
                    ns.l_2.a / Resources.getSystem().displayMetrics.density / 1.66666f *
                        ((composer3.m(wq.d_2.a) as ShopTheme).shopLinks?.heightMultiplier ?: 1.0f)
                } else {
                    fixedHeight.a
                }
                composer3.v(false)
                val modifier13 = Modifier.height(height5.dp)
                y.c_2.I(
                    modifier13,
                    value9,
                    null,
                    false,
                    null,
                    false,
                    null,
                    null,
                    composer,
                    384,
                    248,
                )
                // handler holds this kind's ShopLinkTheme. p_2.j1 receives whether a title
                // alignment is set, plus a ct.e_2 built from the column scope and that theme. A
                // null link title is replaced by an empty string.
                val shopLinkTheme = handler as ShopLinkTheme?
                val textAlignment7 = shopLinkTheme?.title?.textAlignment
                val hasAlignment = textAlignment7 != null
                val nVar4 = kotlin.jvm.internal.p_2.j1(Modifier, hasAlignment, null, ct.e_2(0, columnScope, shopLinkTheme))
                val str6 = link.title ?: ""
                jg.a_2.x0(
                    nVar4,
                    null,
                    0,
                    0,
                    str6,
                    shopLinkTheme?.title,
                    null,
                    null,
                    null,
                    null,
                    false,
                    0,
                    null,
                    false,
                    null,
                    composer,
                    262144,
                    6,
                    31694,
                )
                c0_2.p(composer3, false, true, false, false)
            }

            // Kind 8: collection button for the smart search page, checked against the 0x2DB/146
            // rule before drawing.
            8 -> {
                var flags = changed
                if ((changed and 0xE) == 0) {
                    flags = changed or if ((composer as z_2).g(scope)) 4 else 2
                }
                if ((changed and 0x70) == 0) {
                    flags = flags or if ((composer as z_2).e(index)) 32 else 16
                }
                if ((flags and 0x2DB) == 146) {
                    val composer6 = composer as z_2
                    if (composer6.I()) {
                        composer6.e0()
                        return
                    }
                }
                a0_2.a
                val collection = (items as List<*>)[index] as Category
                // The first meta field keyed brand_image supplies the image URL. When none
                // matches, the URL below becomes an empty string.
                val brandImage = collection.metaFields.firstOrNull {
                    it.key == "brand_image"
                }
                val sBuilder = theme as SmartSearchPageState?
                val collectionsCarouselStyle = sBuilder?.buttonCarousel?.collectionsCarouselStyle
                val styleIndex = if (collectionsCarouselStyle == null) {
                    -1
                } else {
                    gt.g_2.`$SwitchMap$com$dorravex$model$config$ButtonCarouselCollectionStyle`[collectionsCarouselStyle.ordinal]
                }
                val composer4 = composer as z_2
                // The !! calls cannot throw: styleIndex 1 requires collectionsCarouselStyle to be
                // non-null, which needs both sBuilder and its buttonCarousel to be non-null. Every
                // other style, including -1 for no theme, draws a tag with the collection name.
                if (styleIndex == 1) {
                    composer4.l0(2011875231)
                    val cellSpacing = sBuilder!!.buttonCarousel!!.cellSpacing
                    // Padding comes before clickable, so the horizontal spacing, 8dp when
                    // cellSpacing is null, is outside the click area. The clip after it rounds
                    // only the image.
                    val modifier2 = Modifier.padding(horizontal = (cellSpacing ?: 8).toFloat().dp)
                        .clickable(onClick = eq.t_2(handler as Function1<Any?, Unit>, collection, 2) as () -> Unit)
                    val cornerRadius2 = sBuilder.buttonCarousel!!.imageLabel?.borderStyle?.cornerRadius ?: 0f
                    val modifier3 = modifier2.clip(p0.i_2.b(cornerRadius2))
                    val image2 = brandImage?.value ?: ""
                    val image3 = sBuilder.buttonCarousel!!.imageLabel?.image
                    y.c_2.I(
                        modifier3,
                        image2,
                        image3,
                        false,
                        ContentScale.Crop,
                        false,
                        null,
                        null,
                        composer,
                        25088,
                        232,
                    )
                    composer4.v(false)
                } else {
                    composer4.l0(2011875914)
                    // Tag padding with its second value set to 0
                    val padding = sBuilder?.buttonCarousel?.tagLabel?.padding?.let { it.copy(it.component1(), 0) }
                    val modifier5 = kotlin.jvm.internal.p_2.o2(Modifier, padding).wrapContentWidth()
                    val name = collection.name
                    val tagLabel = sBuilder?.buttonCarousel?.tagLabel
                    // The tag sizes to its text through wrapContentWidth. Its click passes code 3
                    // to eq.t_2, whereas the image style uses code 2.
                    jg.a_2.x0(
                        modifier5,
                        null,
                        0,
                        1,
                        name,
                        tagLabel,
                        null,
                        null,
                        eq.t_2(handler as Function1<Any?, Unit>, collection, 3),
                        null,
                        false,
                        0,
                        null,
                        false,
                        null,
                        composer,
                        265216,
                        6,
                        31430,
                    )
                    composer4.v(false)
                }
                a0_2.a
            }

            // Kind 9: brand tag for the smart search page. The scope/index check runs first, then
            // a second check keyed on the brand string.
            9 -> {
                var flags = changed
                if ((changed and 0xE) == 0) {
                    flags = changed or if ((composer as z_2).g(scope)) 4 else 2
                }
                if ((changed and 0x70) == 0) {
                    flags = flags or if ((composer as z_2).e(index)) 32 else 16
                }
                if ((flags and 0x2DB) == 146) {
                    val composer5 = composer as z_2
                    if (composer5.I()) {
                        composer5.e0()
                        return
                    }
                }
                a0_2.a
                val brand = (items as List<*>)[index] as String
                // itemFlags keeps only the scope bits, so its 0x70 bits are always clear and
                // g(brand) always picks 32 or 16. The 0x2D1/144 test can then return early a
                // second time.
                var itemFlags = flags and 0xE
                if ((itemFlags and 0x70) == 0) {
                    itemFlags = itemFlags or if ((composer as z_2).g(brand)) 32 else 16
                }
                if ((itemFlags and 0x2D1) == 144) {
                    val composer4 = composer as z_2
                    if (composer4.I()) {
                        composer4.e0()
                        return
                    }
                }
                val state = theme as SmartSearchPageState?
                // Tag padding with its second value set to 0
                val padding = state?.buttonCarousel?.tagLabel?.padding?.let { it.copy(it.component1(), 0) }
                val modifier7 = kotlin.jvm.internal.p_2.o2(Modifier, padding).wrapContentWidth()
                val label8 = state?.buttonCarousel?.tagLabel
                // The flags passed on are itemFlags shifted left by 9, masked to 0xE000, and
                // combined with 0x40C00. Example: itemFlags 4 | 32 = 36 gives 0x4800 & 0xE000 =
                // 0x4000, so the result is 0x44C00.
                jg.a_2.x0(
                    modifier7,
                    null,
                    0,
                    1,
                    brand,
                    label8,
                    null,
                    null,
                    ct.r_2(handler as u_2, brand, 1),
                    null,
                    false,
                    0,
                    null,
                    false,
                    null,
                    composer,
                    ((itemFlags shl 9) and 0xE000) or 0x40C00,
                    6,
                    31430,
                )
            }

            else -> renderCategory(scope, index, composer, changed)
        }
    }

    /**
     * Called by the host with boxed arguments. index and changed must be Numbers and composer a
     * y0.j_2, or the casts throw. Kind 5 is drawn here and every other kind is unboxed into
     * render. The result is always Unit.
     */
    override fun invoke(
        scope: Any?,
        index: Any?,
        composer: Any?,
        changed: Any?,
    ): Any {
        when (kind) {
            // Kind 5: one pager page. Only the page number is folded into the flags, and because
            // of the &&, I() is consulted only when the masked flags equal 144.
            5 -> {
                scope as bd.o_2
                val page = (index as Number).toInt()
                val composer2 = composer as y0.j_2
                val changed2 = (changed as Number).toInt()
                var flags = changed2
                if ((changed2 and 0x70) == 0) {
                    flags = changed2 or if ((composer2 as z_2).e(page)) 32 else 16
                }
                if ((flags and 0x2D1) == 144 && (composer2 as z_2).I()) {
                    (composer2 as z_2).e0()
                } else {
                    // The page's bd.u_2 goes to uk.b.K with a composableLambda keyed -1245092601.
                    // That lambda wraps a jq.c_2 built from theme, page and handler.
                    val metadata = (items as List<*>)[page] as bd.u_2
                    uk.b.K(
                        metadata,
                        null,
                        false,
                        0.0f,
                        false,
                        null,
                        null,
                        null,
                        composableLambda(
                            composer2,
                            -1245092601,
                            true,
                            jq.c_2(
                                theme as jq.r_2,
                                page,
                                handler as m1_2,
                            ),
                        ),
                        composer2,
                        100663296,
                        254,
                    )
                }
            }

            else ->
                render(
                    scope as j0.d_2,
                    (index as Number).toInt(),
                    composer as y0.j_2,
                    (changed as Number).toInt(),
                )
        }
        return Unit
    }
}
