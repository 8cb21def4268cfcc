/*
 * Renders gallery content through one callable class whose kind is set by the secondary
 * constructor used. Kind 0 draws one pager page. That page is a clickable image or a video from
 * the product's media list, or a clickable image from its images list when the media list is
 * missing or empty. Kind 1 lays out content through e1_2.P with a t_2 lambda built from the stored
 * values. Both kinds first build a dirty flag and let the composer skip the body.
 */
package app.gallery
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import y0.*

import app.product.ui.AppUtils
import app.ui.components.GalleryOpener
import app.ui.components.ImageOpener
import com.dorravex.model.api.product.MediaType
import com.dorravex.model.config.ModuleConfig
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.VennStyles
import com.dorravex.model.theme.base.ImageTheme
import com.dorravex.model.theme.plp.DorneNiaSectionTheme
import com.dorravex.model.vlayout.VGallery
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import i0.t_2
import i0.y_2
import kotlin.jvm.internal.p_2
import app.product.cell3.AnalyticsContext
import app.product.cell3.ProductListener
import app.ui.compose3.e1_2
import y.ComposableLambdas
import app.compose.j_2
import app.compose.z_2

/**
 * All slots are untyped so both kinds can share them, and invoke casts each slot back to the type
 * its kind stored, so a slot holding another type fails with a ClassCastException.
 */
class GalleryMediaContent private constructor(
    private val kind: Int,
    private val state: Any?,
    private val changed: Int,
    private val config: Any?,
    private val gallery: Any?,
    private val onClick: Any?,
    private val styles: Any?,
    private val listener: Any?
) : (Any?, j_2, Int) -> Unit {

    /**
     * Kind 0 entry: player is stored in the slot named onClick and onClick in the slot named
     * styles, which is where the kind 0 branch reads them back.
     */
    constructor(
        state: ProductState?,
        config: ModuleConfig,
        gallery: VGallery,
        player: CacheDataSource.Factory?,
        onClick: Function1<*, *>?,
        changed: Int,
        listener: Function3<*, *, *>?
    ) : this(0, state, changed, config, gallery, player, onClick, listener)

    /**
     * Kind 1 entry: the modifier goes to state, the product list to config, the theme to gallery
     * and analytics to onClick.
     */
    constructor(
        modifier: Modifier,
        changed: Int,
        products: List<*>?,
        theme: DorneNiaSectionTheme?,
        analytics: AnalyticsContext?,
        styles: VennStyles?,
        productListener: ProductListener?
    ) : this(1, modifier, changed, products, theme, analytics, styles, productListener)

    override fun invoke(arg: Any?, composer: j_2, flags: Int) {
        when (kind) {
            0 -> {
                val page = (arg as Number).intValue()
                // When bits 0xE of flags are clear, the composer's e(page) decides: true adds 0x4,
                // false adds 0x2. For example, flags 0x10 with e false gives 0x12, which the next
                // check skips if I() is true; flags 0 with e true gives 0x4 and the page is drawn.
                val dirty = if ((flags and 0xE) == 0) {
                    flags or (if (!(composer as z_2).e(page)) 0x2 else 0x4)
                } else {
                    flags
                }
                // Skip when nothing changed and the composer allows skipping.
                if ((dirty and 0x5B) == 0x12 && (composer as z_2).I()) {
                    (composer as z_2).e0()
                } else {
                    val productState = state as ProductState?
                    val mediaList = productState?.mediaList
                    // Only a non-null state with a non-null, non-empty mediaList takes the media
                    // path; anything else falls back to the images list below.
                    val canRender = productState != null && mediaList != null && mediaList.isNotEmpty()
                    val baseModifier = Modifier
                    if (canRender) {
                        val composerImpl = composer as z_2
                        // Opens a group closed by v(false) after the media switch; on every path,
                        // each l0 call here is paired with a v(false), including when imagesList
                        // reads back null.
                        composerImpl.l0(79351612)
                        val imagesList = productState?.mediaList
                        if (imagesList != null) {
                            // Per the kind 0 constructor, the slot named onClick holds the player
                            // factory and the slot named styles holds the click function; the type
                            // at index page picks the branch.
                            val gallery = gallery as VGallery
                            val player = onClick as CacheDataSource.Factory?
                            val function = styles as Function1<*, *>?
                            val listener = listener as Function3<*, *, *>?
                            when (imagesList[page].type) {
                                MediaType.IMAGE -> {
                                    composerImpl.l0(-850105884)
                                    val src = imagesList[page].src
                                    // A tap calls GalleryOpener with the listener, state, page and
                                    // whole media list; aspectOverride goes through p_2.D1 when
                                    // set, else null is passed.
                                    val materialTheme = AppUtils.withClickable(
                                        baseModifier.fillMaxSize(),
                                        GalleryOpener(listener, productState, page, imagesList)
                                    )
                                    val fixedHeight = gallery.aspectOverride
                                    ComposableLambdas.renderImage(materialTheme, src, null, null, false, false,
                                        fixedHeight?.let { p_2.D1(it) }, null, false, false, null, composerImpl, 0, 0, 1980)
                                    composerImpl.v(false)
                                }
                                MediaType.VIDEO -> {
                                    composerImpl.l0(-850105252)
                                    val src = imagesList[page].src
                                    // When gallery.video or one of its fields is null, E0 gets
                                    // link null, pausable false, mute true and shouldLoop true.
                                    val video = gallery.video
                                    val link = video?.link
                                    val video1 = gallery.video
                                    val pausable = video1?.pausable ?: false
                                    val video2 = gallery.video
                                    val mute = video2?.mute ?: true
                                    val video3 = gallery.video
                                    // The flag argument keeps changed shifted left by 3 and masked
                                    // to 0xE000000, plus 0x1040000; changed 0x1000000 gives
                                    // 0x8000000 or 0x1040000 = 0x9040000.
                                    p_2.E0(
                                        null,
                                        src,
                                        video3?.shouldLoop ?: true,
                                        mute,
                                        false,
                                        player,
                                        pausable,
                                        link,
                                        function,
                                        null,
                                        composerImpl,
                                        ((changed shl 3) and 0xE000000) or 0x1040000,
                                        529
                                    )
                                    composerImpl.v(false)
                                }
                                else -> {
                                    // Other media types draw nothing but still open and close
                                    // their own group.
                                    composerImpl.l0(-850104543)
                                    composerImpl.v(false)
                                }
                            }
                        }
                        composerImpl.v(false)
                    } else {
                        val composerImpl = composer as z_2
                        composerImpl.l0(79353150)
                        // Reads url from imagesList, a different list from mediaList; a null state
                        // yields a null url.
                        val imageUrl = productState?.imagesList?.get(page)?.url
                        val materialTheme = AppUtils.withClickable(
                            baseModifier.fillMaxSize(),
                            ImageOpener(productState, listener as Function3<*, *, *>?, page)
                        )
                        // heightMultiplier becomes a Float or stays null; unlike the media image,
                        // this call passes the theme in the fourth argument.
                        val imageThemeVar = ImageTheme(
                            heightMultiplier = (config as ModuleConfig).heightMultiplier?.toFloat()
                        )
                        val fixedHeight = (gallery as VGallery).aspectOverride
                        ComposableLambdas.renderImage(materialTheme, imageUrl, null, imageThemeVar, false, false,
                            fixedHeight?.let { p_2.D1(it) }, null, false, false, null, composerImpl, 4096, 0, 1972)
                        composerImpl.v(false)
                    }
                }
            }
            else -> {
                val boxScope = arg as y_2
                // Same dirty logic as kind 0, but the composer's g check runs on the box scope.
                val changed2 = if ((flags and 0xE) == 0) {
                    flags or (if (!(composer as z_2).g(boxScope)) 0x2 else 0x4)
                } else {
                    flags
                }
                // False only when dirty and 0x5B equals 0x12 and I() allows skipping, in which
                // case e0 runs instead.
                val extraChanged = !((changed2 and 0x5B) == 0x12 && (composer as z_2).I())
                if (extraChanged) {
                    // The flag passed to e1_2.P is the stored changed masked to 0xE, not changed2;
                    // t_2 receives the list, theme, box scope, analytics, styles, listener and 3.
                    val modifier = state as Modifier
                    val config = config as List<*>?
                    val gallery = gallery as DorneNiaSectionTheme?
                    val onClick = onClick as AnalyticsContext?
                    val styles = styles as VennStyles?
                    val listener = listener as ProductListener?
                    e1_2.P(modifier, null, null, false, null, null,
                        null, false,
                        t_2(config, gallery, boxScope, onClick, styles, listener, 3),
                        composer, changed and 0xE, 254)
                } else {
                    (composer as z_2).e0()
                }
            }
        }
    }
}
