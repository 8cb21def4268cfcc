/*
 * Gathers stateless helpers on a companion object: turning a Drawable into a Bitmap of a requested
 * size and config, writing a ring pattern and Reed-Solomon check words for a bit matrix code,
 * formatting lists, prices and filter maps, measuring ellipsis offsets in text Layouts, and
 * rendering a recommended-product row in Compose. The helpers do not call one another, so they can
 * be used in any order. The only shared values are the two constant arrays. The matrix and
 * bit-array work is done on caller-supplied objects, and the Compose row passes add-to-bag taps to
 * the view model.
 */
package app.basket.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.Layout
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorravex.model.api.product.Price
import com.dorravex.model.shared.product.ProductState
import com.dorravex.model.theme.base.Padding
import com.dorravex.model.theme.basket.BasketRecommendedProduct
import com.dorravex.ui.basket.BasketViewModel
import app.product.ui.onClick
import iv.ComposableRenderer
import jg.ThemedLabel
import injection.border
import kotlin.jvm.internal.p_2
import kotlin.math.abs
import datacenter.CornerTagComposables
import y.NetworkImage
import y9.ModuleComposable
import app.filter3.ProductFilterOptions

/**
 * Every member is in the companion object, so callers reach the helpers without an instance.
 */
abstract class BasketUtils : ModuleComposable, ComposableRenderer {
    companion object {
        /**
         * Four metadata key names, covering Camera and GCamera namespaces for motion-photo and
         * micro-video presentation timestamps.
         */
        @JvmField
        val motionPhotoTimestampKeys = arrayOfNulls<String>(4).apply {
            this[0] = "Camera:MotionPhotoPresentationTimestampUs"
            this[1] = "GCamera:MotionPhotoPresentationTimestampUs"
            this[2] = "Camera:MicroVideoPresentationTimestampUs"
            this[3] = "GCamera:MicroVideoPresentationTimestampUs"

        }
        /**
         * A shared zero-length array, so callers that need an empty result do not allocate a new
         * one.
         */
        @JvmField
        val EMPTY_INT_ARRAY = IntArray(0)

        /**
         * Returns the drawable's own bitmap when it can be reused as is; otherwise it renders the
         * drawable into a new bitmap. The new bitmap is scaled by the multiplier from ew.g0_2.L0,
         * which compares the source size with the target. When CornerTagComposables.E0(size) is
         * true, the source dimensions are passed as the target.
         */
        @JvmStatic
        fun drawableToBitmap(
            drawable: Drawable,
            config: Bitmap.Config?,
            size: w8.f_2,
            scale: Int,
            allowInexactSize: Boolean,
        ): Bitmap {
            // Fast path: if the input is an already-decoded BitmapDrawable, use its bitmap directly.
            if (drawable is BitmapDrawable) {
                val bitmap = drawable.bitmap
                // On API 26 and above, HARDWARE and a null config both become ARGB_8888, so the
                // config compared here matches the one the slow path would create.
                val safeConfig = if (config != null && (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || config != Bitmap.Config.HARDWARE)) {
                    config
                } else {
                    Bitmap.Config.ARGB_8888
                }
                // The bitmap is returned directly only if its config matches and no rescale is
                // needed, that is, when allowInexactSize is set or the multiplier is exactly 1.0.
                if (bitmap.config == safeConfig &&
                    (allowInexactSize || ew.g0_2.L0(
                            bitmap.width,
                            bitmap.height,
                            if (CornerTagComposables.E0(size)) bitmap.width else a9.g_2.d(size.a, scale),
                            if (CornerTagComposables.E0(size)) bitmap.height else a9.g_2.d(size.b_2, scale),
                            scale,
                        ) == 1.0)
                ) {
                    return bitmap
                }
            }

            // Slow path: draw the drawable onto a bitmap.
            val safeDrawable = drawable.mutate()
            // The drawable is mutated first because its bounds are changed below; mutate() keeps
            // that change from reaching other drawables that share its constant state.
            val safeConfigValue: Bitmap.Config

            // Compute the intrinsic width and height of the drawable.
            var srcWidth: Int
            var srcHeight: Int
            val bitmapWidth = (safeDrawable as? BitmapDrawable)?.bitmap?.width
            srcWidth = bitmapWidth ?: safeDrawable.intrinsicWidth
            // Drawables without an intrinsic size, such as a ColorDrawable reporting -1, fall back
            // to 512 in that dimension.
            if (srcWidth <= 0) srcWidth = 512
            val bitmapHeight = (safeDrawable as? BitmapDrawable)?.bitmap?.height
            srcHeight = bitmapHeight ?: safeDrawable.intrinsicHeight
            if (srcHeight <= 0) srcHeight = 512

            // Compute the output size.
            val multiplier = ew.g0_2.L0(
                srcWidth,
                srcHeight,
                if (CornerTagComposables.E0(size)) srcWidth else a9.g_2.d(size.a, scale),
                if (CornerTagComposables.E0(size)) srcHeight else a9.g_2.d(size.b_2, scale),
                scale,
            )
            // Output dimensions are the source dimensions times the multiplier, passed through
            // bx.c_2.b.
            val dstWidth = bx.c_2.b(srcWidth * multiplier)
            val dstHeight = bx.c_2.b(srcHeight * multiplier)

            // Create a bitmap to draw the drawable onto.
            safeConfigValue = if (config == null || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && config == Bitmap.Config.HARDWARE)) {
                Bitmap.Config.ARGB_8888
            } else {
                config
            }
            // A software Canvas cannot draw into a HARDWARE bitmap, which is why the config above
            // never stays HARDWARE on API 26 and above.
            val outBitmap: Bitmap = Bitmap.createBitmap(dstWidth, dstHeight, safeConfigValue)

            // Draw the drawable onto the bitmap.
            val rect = safeDrawable.bounds
            // The current bounds are saved so they can be put back after drawing.
            val l = rect.left
            val t = rect.top
            val r = rect.right
            val b = rect.bottom
            // Setting bounds to the full bitmap makes the drawable fill the output at the computed
            // size.
            safeDrawable.setBounds(0, 0, dstWidth, dstHeight)
            val canvas = Canvas(outBitmap)
            safeDrawable.draw(canvas)
            // Restoring the bounds leaves the caller's drawable laid out as it was before the
            // call.
            safeDrawable.setBounds(l, t, r, b)
            return outBitmap
        }

        /**
         * Sets concentric square rings around the center, every second offset up to size, then the
         * marks next to the outer corners.
         */
        @JvmStatic
        fun drawFinderPattern(
            center: Int,
            size: Int,
            matrix: gk.b,
        ) {
            // The ring offset starts at 0 and grows by 2 while it is below size. For example, size
            // 5 gives rings at 0, 2 and 4, where ring 0 is the single center cell.
            var outerLength = 0
            while (outerLength < size) {
                for (colOffset in center - outerLength..center + outerLength) {
                    matrix.b(colOffset, center - outerLength)
                    matrix.b(colOffset, center + outerLength)
                    matrix.b(center - outerLength, colOffset)
                    matrix.b(center + outerLength, colOffset)
                }
                outerLength += 2
            }
            // These marks sit at distance size from the center, one ring beyond the last possible
            // ring offset: three cells at the top-left corner and three at the right edge.
            matrix.b(center - size, center - size)
            matrix.b(center - size + 1, center - size)
            matrix.b(center - size, center - size + 1)

            matrix.b(center + size, center - size)
            matrix.b(center + size, center - size + 1)
            matrix.b(center + size, center + size - 1)
        }

        /**
         * Mirrors the standard joinToString for an untyped ArrayList. Elements go through
         * transform when one is given; otherwise CharSequence and Char are appended directly and
         * anything else via toString().
         */
        @JvmStatic
        fun joinToString(
            list: java.util.ArrayList<*>,
            separator: CharSequence = ", ",
            prefix: CharSequence = "",
            postfix: CharSequence = "",
            limit: Int = -1,
            truncated: CharSequence = "...",
            transform: ((Any?) -> CharSequence)? = null,
        ): String {
            val buffer = StringBuilder()
            buffer.append(prefix)
            var count = 0
            for (element in list) {
                count++
                if (count > 1) buffer.append(separator)
                // The separator is appended before the limit check. For example, [a, b, c] with
                // limit 2 gives "a, b, ..." after truncated is added below.
                if (limit >= 0 && count > limit) break
                // A null element with no transform is appended by StringBuilder as the text
                // "null".
                if (transform != null) buffer.append(transform(element)) else if (element == null) buffer.append(null as CharSequence?) else if (element is CharSequence) buffer.append(element as CharSequence?) else if (element is Char) buffer.append(
                    element
                ) else buffer.append(element.toString())
            }
            if (limit >= 0 && count > limit) buffer.append(truncated)
            buffer.append(postfix)
            return buffer.toString()
        }

        /**
         * Packs the bits into words of wordSize bits, adds Reed-Solomon check words and returns all
         * words as bits, preceded by zero padding up to eccBits.
         */
        @JvmStatic
        fun encodeReedSolomon(bits: gk.a_2, eccBits: Int, wordSize: Int): gk.a_2 {
            val dataSizeInWords = bits.b / wordSize
            // Only word sizes 4, 6, 8, 10 and 12 have a field; any other size throws before any
            // work is done.
            val gf = when (wordSize) {
                4 -> hk.a_2.j
                6 -> hk.a_2.i
                8 -> hk.a_2.l
                10 -> hk.a_2.h
                12 -> hk.a_2.g
                else -> throw IllegalArgumentException("Unsupported word size " + wordSize)
            }

            val rs: hk.c_2 = hk.c_2(gf)
            val totalSizeInFieldElements: Int = eccBits / wordSize
            // The array holds all words, data and check words together; the data fills the front
            // and the rest starts as zero.
            val messageWords: IntArray = IntArray(totalSizeInFieldElements)

            for (i in 0 until dataSizeInWords) {
                var result = 0
                for (j in 0 until wordSize) {
                    // The first bit of each group becomes the most significant bit. For example,
                    // wordSize 4 with bits true, false, true, true packs to 11.
                    result = result or (if (bits.d(i * wordSize + j)) (1 shl (wordSize - j - 1)) else 0)
                }

                messageWords[i] = result
            }

            // The first argument is the number of words after the data words, so those trailing
            // slots are the ones given check values.
            rs.b(totalSizeInFieldElements - dataSizeInWords, messageWords)

            // Leading zero bits fill the remainder of eccBits. For example, eccBits 100 with
            // wordSize 8 gives 12 words and a 4-bit pad.
            val startPad = eccBits % wordSize
            val messageBits = gk.a_2()
            messageBits.b(0, startPad)

            for (messageWord in messageWords) {
                messageBits.b(messageWord, wordSize)
            }

            return messageBits
        }

        // The first group is skipped.
        @JvmStatic
        fun ProductFilterOptions.toFilterMap(): Map<String, String> {
            // Group ids gain the "vennfilter_" prefix only if they lack it, so "color" and
            // "vennfilter_color" map to the same key. With duplicate keys, toMap keeps the last
            // group. Each key's values are joined with commas.
            return filterGroups.subList(1, filterGroups.size).map { group ->
                (if (group.id.startsWith("vennfilter_")) group.id else "vennfilter_" + group.id) to group.values
                    .joinToString(",") { it.getFilterValue() }
            }.toMap()
        }

        /**
         * Wraps the autofill id of this view. Returns null below API 26.
         */
        @JvmStatic
        fun toAutofillId(view :android.view.View): b1.e_2?{
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                b1.e_2( g2.d_2.a(view))
            } else {
                null
            }
        }

        @JvmStatic
        fun formatPrice(price: Price?): String{
            // A null price or a null currency code gives just the amount, or "0.0" if there is no
            // amount. Otherwise the currency symbol for the default locale is prefixed, for
            // example "$12.5" for USD in a US locale. An unknown code makes Currency.getInstance
            // throw IllegalArgumentException.
            return if(price?.currencyCode != null){
                val currency = java.util.Currency.getInstance(price.currencyCode ?: "")
                val sb = StringBuilder(currency.symbol)
                sb.append(price.amount ?: 0.0).toString()
            } else "${price?.amount ?: 0.0}"
        }

        @JvmStatic
        fun Layout.getLeftEllipsisOffset(line: Int, paint: Paint) : Float{
            val lineLeft = this.getLineLeft(line)
            // Only ellipsized left-to-right lines whose left edge starts before 0 get a nonzero
            // offset; all other lines return 0.
            return if(getEllipsisCount(line) > 0 && this.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT) {
                if (lineLeft < 0) {
                    val ellipsisEnd = this.getPrimaryHorizontal(this.getLineStart(line) + this.getEllipsisStart(line)) - lineLeft
                    val widthWithEllipsis = ellipsisEnd + paint.measureText("…")
                    val vOffset = when(this.getParagraphAlignment(line)) {
                        // The text up to the ellipsis, plus the width of "…", is placed inside the
                        // layout width. Example: width 300, lineLeft -20, text width 250, ellipsis
                        // 10 gives 260, so centered (300-260)/2+20 = 40, otherwise 300-260+20 =
                        // 60.
                        Layout.Alignment.ALIGN_CENTER -> ((this.width - widthWithEllipsis) / 2F) + abs(lineLeft)
                        else -> this.width - widthWithEllipsis + abs(lineLeft)
                    }
                    return vOffset
                } else 0F
            } else 0F
        }

        @JvmStatic
        fun Layout.getRightEllipsisOffset(line: Int, paint: Paint) : Float{
            // The mirror of the left case: only ellipsized right-to-left lines whose right edge
            // passes the layout width are handled.
            return if(this.getEllipsisCount(line) > 0 && this.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT) {
                if (this.width < this.getLineRight(line)) {
                    val ellipsisEnd = this.getPrimaryHorizontal(this.getLineStart(line) + this.getEllipsisStart(line))
                    val widthWithEllipsis = (this.getLineRight(line) - ellipsisEnd) + paint.measureText("…")
                    val vOffset = when(this.getParagraphAlignment(line)) {
                        // Example: width 300, lineRight 320, ellipsis start at 60, ellipsis 10
                        // gives 320-60+10 = 270, so centered 300-320-15 = -35, otherwise
                        // 300-320-30 = -50.
                        Layout.Alignment.ALIGN_CENTER -> this.width - this.getLineRight(line) - ((this.width - widthWithEllipsis) / 2F)
                        else -> this.width - this.getLineRight(line) - (this.width - widthWithEllipsis)
                    }
                    return vOffset
                } else 0F
            } else 0F
        }

        @JvmStatic
        @Composable
        fun drawRecommendedProduct(modifier: Modifier, product: BasketRecommendedProduct?, state: ProductState?, viewModel: BasketViewModel) {
            // Nothing is drawn when product is null; a null state only blanks the name and price
            // labels.
            if (product != null) {
                Row(
                    modifier = p_2.o2(p_2.o2(Modifier, Padding(top = 8, bottom = 8)).border(product.border), product?.innerPadding?.copy(left = 16, right = 16)),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = rm.b.L,
                ) {
                    // Column weights 0.35, 1 and 0.45 split the row's width among the image, the
                    // text stack and the button.
                    Column(modifier = Modifier.weight(0.35F), verticalArrangement = Arrangement.Top, horizontalAlignment = rm.b.P) {
                        NetworkImage(
                            model = product?.image?.url ?: ""
                        )
                    }
                    Column(modifier = Modifier.fillMaxSize().weight(1F), verticalArrangement = Arrangement.SpaceEvenly, horizontalAlignment = rm.b.P) {
                        ThemedLabel(
                            text = product?.saleTitle?.text ?: "",
                            textAttrs = product?.saleTitle
                        )
                        ThemedLabel(
                            text = state?.productName ?: "",
                            textAttrs = product?.productTitle
                        )
                        ThemedLabel(
                            text = state?.currentPrice?.originalPrice ?: "",
                            textAttrs = product?.originalPrice
                        )
                    }
                    Column(modifier = Modifier.weight(0.45F).fillMaxHeight(), verticalArrangement = Arrangement.Center, horizontalAlignment = rm.b.S) {
                        ThemedLabel(
                            modifier = Modifier.onClick {
                                // The tap hands both product and state to the view model, even
                                // when state is null.
                                viewModel.addToBag(product, state)
                            },
                            text = product?.addToBagButton?.text ?: "",
                            textAttrs = product?.addToBagButton
                        )
                    }
                }
            }
        }

    }
}
