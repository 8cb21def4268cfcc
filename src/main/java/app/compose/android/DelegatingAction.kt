/*
 * Packs many unrelated zero-argument callbacks into one function object: the constructor takes a
 * payload and an integer kind, and invoke switches on kind to cast the payload and run the
 * matching work. Some kinds are answered inline, while others go through runAction, isReady,
 * decodeImage or messageText, and each of those helpers switches on the same kind again, so a kind
 * must reach the helper branch written for it. The payload and kind are fixed at construction and
 * are the only fields. A payload of the wrong type for its kind fails at the cast with a
 * ClassCastException. The largest paths decode still and animated images into drawables and run a
 * request whose status code picks between parsing a result and throwing an error.
 */
package app.compose.android

import app.popup.m_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.Movie
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.v_2
import androidx.lifecycle.t1_2
import app.paging.c2_2
import app.paging.f1_2
import app.paging.h1_2
import app.paging.j0_2
import app.paging.k1_2
import app.paging.q1_2
import app.paging.s1_2
import app.paging.u3_2
import app.paging.y1_2
import c00.c0_2
import c00.d0_2
import c00.k_2
import com.google.android.gms.maps.model.LatLng
import com.dorravex.android.feature.blogs.blogList.BlogListViewModel
import com.dorravex.android.modules.google.GoogleSignInActivity
import com.dorravex.android.ui.ConciergeActivity
import com.dorravex.android.ui.PodcastActivity
import com.dorravex.kaiia.R
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.p1_2
import kotlinx.coroutines.u_2
import app.ui3.p_2
import m8.l_2
import m8.x_2
import m8.y_2
import signin.Operation
import app.compose.z0_2
import z1.f0_2
import app.compose.android.e_2

/**
 * Consolidated wrapper for functions, actions, and simple methods.
 */
class DelegatingAction(val payload: Any, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Returns the result of the branch for kind, and branches routed to runAction yield Unit. Any
     * kind outside 0 to 28 falls to runAction, which then takes its own else branch.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> runAction()
            1 -> isReady()
            2 -> {
                // Fails fast, with the message Kotlin uses for an unset lateinit property, when
                // the density field is still null.
                val density = (payload as c3.x_2).e
                    ?: throw UninitializedPropertyAccessException(
                        "lateinit property density has not been initialized",
                    )
                c3.y_2(density)
            }
            3 -> x2.g_2.G0(payload as t1_2)
            4 -> isReady()
            5 -> runAction()
            6 -> runAction()
            7 -> {
                // Only the first element of the list is looked at. An empty list gives null, and
                // so does any element that is not a y1_2 tagged with q1_2.REFRESH.
                val result = ((payload as s1_2).b.b_2 as j0_2).a.b().firstOrNull() as c2_2?
                if (result is y1_2 && result.a == q1_2.REFRESH) {
                    result
                } else {
                    null
                }
            }

            8 -> runAction()
            9 -> runAction()
            10 -> (payload as p_2).L.value as v8.i_2
            11 -> decodeImage()
            12 -> decodeImage()
            // Any Number stored there is converted, so an Int 3 becomes 3.0f.
            13 -> (((payload as g9.c_2) as g9.j_2).value as Number).toFloat()
            14 -> {
                // Writes the body into an in-memory buffer through a counting wrapper and returns
                // the byte count, which is reached only when the map checked below is empty.
                val buffer = c00.e_2()
                val countingSink = z9.a_2(buffer)
                val sink: c0_2 = lg.f_2.Y(countingSink)
                val body = payload as z9.k_2
                body.d(sink)
                // The flush comes before reading countingSink.b so that any bytes sink still holds
                // are included in the count.
                sink.flush()
                val byteCount: Long = countingSink.b
                val iterator = (body.a.values as Iterable<*>).iterator()
                if (iterator.hasNext()) {
                    // Entries of this map can never be measured, so any entry ends in a NullPointerException.
                    unnamed.RemovedTypeCheck.check(iterator.next())
                    throw NullPointerException()
                }
                byteCount + 0L
            }

            15 -> {
                val request = payload as com.auth0.android.request.internal.d_2<*, *>
                val errorAdapter = request.d
                // An IOException from executing the call is wrapped by na.a_2.a and rethrown.
                val response: pa.j_2 = try {
                    (request.b as pa.b).a(request.a, request.e)
                } catch (e: IOException) {
                    throw na.a_2.a(e)
                }
                val charset: Charset = StandardCharsets.UTF_8
                val stream: InputStream = response.b
                val reader = InputStreamReader(stream, charset)
                val statusCode: Int = response.a
                // use closes the reader, and with it the response stream, on success and on every
                // throw path.
                reader.use {
                    // Only status codes 200 to 299 count as success. For example, 204 goes on to
                    // parsing, while 300 and 404 take the error branch.
                    if (statusCode < 200 || statusCode >= 300) {
                        val error: na.c_2 = try {
                            // response.a() decides whether the body goes to the request's error
                            // adapter together with the status code, or is read as text by
                            // xw.p_2.b and wrapped in na.c_2. A failure while building the error
                            // is itself wrapped and thrown in its place.
                            if (response.a()) {
                                errorAdapter.b(reader, statusCode)
                            } else {
                                na.c_2(xw.p_2.b(reader))
                            }
                        } catch (e: Exception) {
                            na.a_2.a(e)
                        }
                        throw error
                    }
                    try {
                        // On success the body is parsed through the adapter's inner reader. Any
                        // parse failure is wrapped by na.a_2.a, like the transport failure above.
                        val adapter = request.c as com.auth0.android.request.internal.g_2
                        adapter.a.b(rj.a_2(reader))
                    } catch (e: Exception) {
                        throw na.a_2.a(e)
                    }
                }
            }

            16 -> n.f_2(payload as zc.a_2, 2)
            // True only when i() is positive, so zero and negative counts both give false.
            17 -> (payload as ad.i_2).i() > 0
            18 -> sj.c2_2(payload as LatLng)
            19 -> messageText()
            20 -> messageText()
            21 -> messageText()
            22 -> messageText()
            23 -> (payload as BlogListViewModel).pagedDataSource
            24 -> runAction()
            25 -> runAction()
            26 -> runAction()
            27 -> {
                val extras: Bundle? = (payload as GoogleSignInActivity).intent.extras
                extras?.getSerializable("operation") as Operation
            }

            28 -> runAction()
            else -> runAction()
        }
    }

    /**
     * Runs the side effects for the kinds that invoke routes here and returns Unit. Any kind
     * without its own branch reaches the else branch, which casts the payload to PodcastActivity.
     */
    fun runAction() {
        when (kind) {
            0 -> {
                val entry: e_2 = payload as e_2
                // The commit call runs only while entry.d is true; otherwise this kind does
                // nothing.
                if (entry.d) {
                    val onCommit: f0_2 = entry.w
                    val update: () -> Unit = entry.update
                    entry.v.c(entry, onCommit, update)
                }
            }
            5 -> {
                val fetcher = payload as h1_2
                val pagingSource: u3_2 = fetcher.c
                // A new f1_2 for the same fetcher is built for the lookup, so the remove finds an
                // existing entry only through f1_2's equality.
                val callback = f1_2(fetcher, 1)
                val tracker: x0.y_2 = pagingSource.b_2
                // The callback list is changed only while the tracker's ReentrantLock is held. The
                // unlock sits in finally, so a failing remove cannot leave the lock held, and h()
                // runs only after release.
                val lock: Lock = tracker.e as ReentrantLock
                lock.lock()
                try {
                    @Suppress("UNCHECKED_CAST")
                    (tracker.d as MutableList<Any?>).remove(callback)
                } finally {
                    lock.unlock()
                }
                fetcher.c.b_2.h()
            }
            6 -> (payload as k1_2).b(true)
            8 -> ((payload as u_2) as p1_2).b(null)
            9 -> (payload as c7.d_2).l.f(Unit)
            24 -> (payload as eo.d_2).parentFragmentManager.N()
            25 -> (payload as go.d_2).dismiss()
            // A duration of 0 is Toast.LENGTH_SHORT.
            26 -> Toast.makeText(
                payload as Context,
                R.string.notification_created,
                0,
            ).show()
            28 -> (payload as ConciergeActivity).finishAfterTransition()
            else -> (payload as PodcastActivity).finishAfterTransition()
        }
    }

    /**
     * Kind 1 treats the payload as popup content. Any other kind, which from invoke means kind 4,
     * reads flag a of the u3_2 payload's b_2.
     */
    fun isReady(): Boolean {
        if (kind != 1) {
            return (payload as u3_2).b_2.a
        }

        val content: m_2 = payload as m_2
        // Ready only when both m_2.i and the popup content size are present; either one being null
        // gives false.
        return (
            m_2.i(content) != null &&
                content.getPopupContentSize_bOM6tXw() != null
            )
    }

    /**
     * Kind 11 decodes a still image with BitmapFactory, and kind 12 or any other kind decodes an
     * animation with Movie. Both return an m8.g_2 holding the drawable and a flag that is true
     * when the decode sampled or scaled the image.
     */
    fun decodeImage(): m8.g_2 {
        when (kind) {
            11 -> {
                val input = payload as m8.e_2
                val bitmapOptions: BitmapFactory.Options = BitmapFactory.Options()
                val imageSource: x_2 = input.a
                val sourceBuffer: k_2 = imageSource.p()
                val exceptionSource = m8.b(sourceBuffer)
                val bufferedSource: d0_2 = lg.f_2.Z(exceptionSource)

                // First pass only reads the bounds and the MIME type.
                bitmapOptions.inJustDecodeBounds = true
                // peek() reads ahead without consuming bufferedSource, so the same bytes remain
                // for the EXIF read and the final decode.
                BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, bitmapOptions)
                // A failure stored in exceptionSource during this pass is rethrown before any
                // decision is made from the bounds.
                val boundsFailure = exceptionSource.b as Exception?
                if (boundsFailure != null) {
                    throw boundsFailure
                }
                bitmapOptions.inJustDecodeBounds = false

                val mimeType: String? = bitmapOptions.outMimeType
                // Whether EXIF is read depends on the value z0_2.f returns for input.d. A value of
                // 0 means never, 2 means always, and 1 means only for MIME types listed in
                // m8.m_2.a, so a missing MIME type then skips the read.
                val readExif: Boolean =
                    when (z0_2.f(input.d)) {
                        0 -> false
                        1 -> mimeType != null && m8.m_2.a.contains(mimeType)
                        2 -> true
                        else -> throw nw.m_2()
                    }

                val exifData: m8.j_2 =
                    if (readExif) {
                        val exif = p4.g_2(m8.k_2(bufferedSource.peek().inputStream()))
                        val orientation = exif.c()
                        // These follow the EXIF orientation values. 2, 4, 5 and 7 are mirrored,
                        // and 3, 6 and 8 turn by 180, 90 and 270. A mirrored value can also carry
                        // a turn, so 4 is a flip plus 180, 5 a flip plus 270 and 7 a flip plus 90.
                        // 1 or any unknown value gives no change.
                        val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                        val degrees = when (exif.c()) {
                            3, 4 -> 180
                            5, 8 -> 270
                            6, 7 -> 90
                            else -> 0
                        }
                        m8.j_2(flipped, degrees)
                    } else {
                        m8.j_2.c
                    }
                // The EXIF read can also leave a stored failure, which is checked here before
                // decoding.
                val exifFailure = exceptionSource.b as Exception?
                if (exifFailure != null) {
                    throw exifFailure
                }

                bitmapOptions.inMutable = false
                val sdkInt = Build.VERSION.SDK_INT
                val options: v8.m_2 = input.b
                // A requested color space is applied only on API 26 and above, and only when one
                // is set.
                if (sdkInt >= 26) {
                    val colorSpace: ColorSpace? = options.c
                    if (colorSpace != null) {
                        io.intercom.android.sdk.push.a_2.j(bitmapOptions, colorSpace)
                    }
                }

                bitmapOptions.inPremultiplied = options.h

                var preferredConfig: Bitmap.Config? = options.b
                val rotationDegrees: Int = exifData.a
                val isFlipped: Boolean = exifData.b
                val hasRotation = rotationDegrees > 0
                // A flipped or turned image is later redrawn through a software Canvas, so an
                // unset or HARDWARE config is replaced by ARGB_8888. Any other requested config is
                // kept.
                if (
                    (isFlipped || hasRotation) &&
                    (
                        preferredConfig == null ||
                            (
                                sdkInt >= 26 &&
                                    preferredConfig == Bitmap.Config.HARDWARE
                                )
                        )
                ) {
                    preferredConfig = Bitmap.Config.ARGB_8888
                }

                // When options.g is set, an ARGB_8888 JPEG is decoded as RGB_565, since JPEG has
                // no alpha channel and the smaller format uses half the memory per pixel.
                if (options.g) {
                    if (
                        preferredConfig == Bitmap.Config.ARGB_8888 &&
                        "image/jpeg" == bitmapOptions.outMimeType
                    ) {
                        preferredConfig = Bitmap.Config.RGB_565
                    }
                }

                // A source that the bounds pass reported as RGBA_F16 keeps that depth unless
                // HARDWARE was chosen.
                if (
                    sdkInt >= 26 &&
                    bitmapOptions.outConfig == Bitmap.Config.RGBA_F16 &&
                    preferredConfig != Bitmap.Config.HARDWARE
                ) {
                    preferredConfig = Bitmap.Config.RGBA_F16
                }

                bitmapOptions.inPreferredConfig = preferredConfig

                val metadata: gc.b = imageSource.n()
                val isResource = metadata is y_2
                val context: Context = options.a
                val size: w8.f_2 = options.d

                // For a y_2 source when uk.b.E0(size) holds, sampling is off and BitmapFactory
                // scales from the metadata's density M to the screen density.
                if (isResource && uk.b.E0(size)) {
                    bitmapOptions.inSampleSize = 1
                    bitmapOptions.inScaled = true
                    bitmapOptions.inDensity = (metadata as y_2).M
                    bitmapOptions.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outputWidth: Int = bitmapOptions.outWidth
                    // A width or height of zero or less disables both sampling and scaling.
                    if (outputWidth > 0) {
                        val outputHeight: Int = bitmapOptions.outHeight
                        if (outputHeight > 0) {
                            val rotation: Int = rotationDegrees
                            // Bounds are measured before rotation, so for 90 or 270 degrees the
                            // sides are swapped to compare them with the target as it will be
                            // shown.
                            val swappedDimensions: Boolean = rotation == 90 || rotation == 270
                            val rawWidthFull: Int = if (swappedDimensions) outputHeight else outputWidth
                            val rawHeightFull: Int = if (swappedDimensions) outputWidth else outputHeight
                            val scale: Int = options.e

                            val limitWidth: Int =
                                if (uk.b.E0(size)) {
                                    rawWidthFull
                                } else {
                                    a9.g_2.d(size.a, scale)
                                }
                            val limitHeight: Int =
                                if (uk.b.E0(size)) {
                                    rawHeightFull
                                } else {
                                    a9.g_2.d(size.b_2, scale)
                                }

                            // Sample sizes are powers of two taken from integer ratios. A
                            // 4000x3000 image with a 1000x1000 limit gives highestOneBit(4) = 4
                            // and highestOneBit(3) = 2. When z0_2.f(scale) is 0 the minimum, 2, is
                            // kept; when it is 1 the maximum, 4, is kept.
                            val widthSampleSize: Int =
                                Integer.highestOneBit(rawWidthFull / limitWidth)
                            val heightSampleSize: Int =
                                Integer.highestOneBit(rawHeightFull / limitHeight)
                            var sampleSize: Int =
                                when (z0_2.f(scale)) {
                                    0 -> minOf(widthSampleSize, heightSampleSize)
                                    1 -> maxOf(widthSampleSize, heightSampleSize)
                                    else -> throw nw.m_2()
                                }
                            // A limit larger than the image makes the ratio 0, and
                            // highestOneBit(0) is 0, so the size is raised to 1; for example, 500
                            // / 1000 gives 0.
                            if (sampleSize < 1) {
                                sampleSize = 1
                            }
                            bitmapOptions.inSampleSize = sampleSize

                            // This is the scale still needed after sampling. With sample size 2 in
                            // the example above, it is 1000 / 2000 = 0.5 for width and 1000 / 1500
                            // ≈ 0.667 for height. Mode 0 keeps 0.667 and mode 1 keeps 0.5.
                            val widthTargetScale: Double =
                                limitWidth /
                                    (
                                        rawWidthFull /
                                            sampleSize.toDouble()
                                        )
                            val heightTargetScale: Double =
                                limitHeight /
                                    (
                                        rawHeightFull /
                                            sampleSize.toDouble()
                                        )

                            var streamScale: Double =
                                when (z0_2.f(scale)) {
                                    0 -> maxOf(widthTargetScale, heightTargetScale)
                                    1 -> minOf(widthTargetScale, heightTargetScale)
                                    else -> throw nw.m_2()
                                }

                            // options.f caps the scale at 1.0 so the image is never enlarged. In
                            // the 500-pixel case, 1000 / 500 = 2.0 becomes 1.0 and no scaling is
                            // done.
                            if (options.f && streamScale > 1.0) {
                                streamScale = 1.0
                            }
                            bitmapOptions.inScaled = streamScale != 1.0
                            // BitmapFactory scales by inTargetDensity / inDensity, so one side is
                            // pinned at Int.MAX_VALUE and the other is derived from the scale.
                            // This keeps the ratio as precise as an Int allows while staying in
                            // range; for 0.667 the target becomes about two thirds of
                            // Int.MAX_VALUE.
                            if (bitmapOptions.inScaled) {
                                if (streamScale > 1.0) {
                                    bitmapOptions.inDensity =
                                        bx.c_2.b(Int.MAX_VALUE / streamScale)
                                    bitmapOptions.inTargetDensity = Int.MAX_VALUE
                                } else {
                                    bitmapOptions.inDensity = Int.MAX_VALUE
                                    bitmapOptions.inTargetDensity =
                                        bx.c_2.b(Int.MAX_VALUE * streamScale)
                                }
                            }
                        } else {
                            bitmapOptions.inSampleSize = 1
                            bitmapOptions.inScaled = false
                        }
                    } else {
                        bitmapOptions.inSampleSize = 1
                        bitmapOptions.inScaled = false
                    }
                }

                // This decode consumes bufferedSource and use closes it afterwards, so it has to
                // come after the peeked reads.
                val decoded: Bitmap? = bufferedSource.use {
                    BitmapFactory.decodeStream(
                        it.inputStream(),
                        null,
                        bitmapOptions,
                    )
                }

                // A stored failure is thrown ahead of the null check, so a read error is reported
                // as itself rather than as the null-bitmap message.
                val decodeFailure = exceptionSource.b as Exception?
                if (decodeFailure != null) {
                    throw decodeFailure
                }

                if (decoded == null) {
                    throw IllegalStateException(
                        "BitmapFactory returned a null bitmap. Often this means BitmapFactory " +
                            "could not decode the image data read from the input source (e.g. " +
                            "network, disk, or memory) as it's not encoded as a valid image " +
                            "format.",
                    )
                }
                var bitmap: Bitmap = decoded

                // Whatever density the decode applied, the bitmap is tagged with the display
                // density.
                bitmap.density = context.resources.displayMetrics.densityDpi

                val rotation: Int = rotationDegrees
                if (isFlipped || rotation > 0) {
                    val matrix: Matrix = Matrix()
                    // scaleX and scaleY are the centre point that serves as the pivot for both the
                    // flip and the rotation.
                    val scaleX: Float = bitmap.width / 2.0f
                    val scaleY: Float = bitmap.height / 2.0f
                    if (isFlipped) {
                        matrix.postScale(-1.0f, 1.0f, scaleX, scaleY)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), scaleX, scaleY)
                    }

                    val rect: RectF =
                        RectF(
                            0.0f,
                            0.0f,
                            bitmap.width.toFloat(),
                            bitmap.height.toFloat(),
                        )
                    // Turning about the centre can move the bounds off the origin, and the mapped
                    // rectangle gives the shift back. A 400x200 bitmap turned 90 degrees maps to
                    // left 100 and top -100, and translating by (-100, 100) fits it exactly into
                    // the new 200x400 bitmap.
                    matrix.mapRect(rect)
                    if (rect.left != 0.0f || rect.top != 0.0f) {
                        matrix.postTranslate(-rect.left, -rect.top)
                    }

                    val rotatedWidth: Int = if (rotation == 90 || rotation == 270) {
                        bitmap.height
                    } else {
                        bitmap.width
                    }
                    val rotatedHeight: Int = if (rotation == 90 || rotation == 270) {
                        bitmap.width
                    } else {
                        bitmap.height
                    }
                    // The new bitmap keeps the source config when it is known, and falls back to
                    // ARGB_8888 when that config is null.
                    val rotatedBitmap: Bitmap =
                        Bitmap.createBitmap(
                            rotatedWidth,
                            rotatedHeight,
                            bitmap.config ?: Bitmap.Config.ARGB_8888,
                        )

                    Canvas(rotatedBitmap).drawBitmap(
                        bitmap,
                        matrix,
                        l_2.a,
                    )
                    // The source bitmap is recycled once drawn, so only rotatedBitmap may be used
                    // from here on.
                    bitmap.recycle()
                    bitmap = rotatedBitmap
                }

                val drawable: BitmapDrawable =
                    BitmapDrawable(
                        context.resources,
                        bitmap,
                    )
                // The flag is true when any sampling or density scaling was set on the decode,
                // whether it shrank or enlarged the image.
                return m8.g_2(
                    drawable,
                    bitmapOptions.inSampleSize > 1 || bitmapOptions.inScaled,
                )
            }

            else -> {
                val decoder = payload as m8.q_2
                val stream: k_2 = decoder.a.p()
                // use closes the stream whether or not Movie manages to decode it.
                val movie: Movie? = stream.use {
                    Movie.decodeStream(it.inputStream())
                }

                // A null movie, or one without a positive width and height, counts as a failed
                // decode.
                if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
                    throw IllegalStateException("Failed to decode GIF.")
                }
                val opaque: Boolean = movie.isOpaque
                val options: v8.m_2 = decoder.b
                // Opaque animations use RGB_565 when options.g is set. Otherwise, HARDWARE on API
                // 26 and above is swapped for ARGB_8888, and any other requested config is passed
                // through.
                val config: Bitmap.Config? =
                    if (opaque && options.g) {
                        Bitmap.Config.RGB_565
                    } else {
                        if (Build.VERSION.SDK_INT >= 26 && options.b == Bitmap.Config.HARDWARE) {
                            Bitmap.Config.ARGB_8888
                        } else {
                            options.b
                        }
                    }
                val drawable: o8.b =
                    o8.b(
                        movie,
                        config,
                        options.e,
                    )
                // A missing repeat count means -1. The value -1 and any non-negative value are
                // accepted, while -2 or lower is rejected.
                val requestedRepeatCount: Int? =
                    options.l.a("coil#repeat_count") as Int?
                val repeatCount: Int = requestedRepeatCount ?: -1
                if (repeatCount < -1) {
                    throw IllegalArgumentException("Invalid repeatCount: $repeatCount")
                }
                drawable.I = repeatCount

                @Suppress("UNCHECKED_CAST")
                val animationStartCallback: Function0<Unit>? =
                    options.l.a("coil#animation_start_callback") as Function0<Unit>?
                @Suppress("UNCHECKED_CAST")
                val animationEndCallback: Function0<Unit>? =
                    options.l.a("coil#animation_end_callback") as Function0<Unit>?
                if (animationStartCallback != null || animationEndCallback != null) {
                    val animatable2CompatCallback: a9.b =
                        a9.b(
                            animationStartCallback,
                            animationEndCallback,
                        )
                    drawable.e.add(animatable2CompatCallback)
                }

                unnamed.RemovedTypeCheck.check(
                    options.l.a(
                        "coil#animated_transformation",
                    ),
                )
                // After the transformation parameter is looked up, the drawable's L, M and P
                // fields are reset, and invalidateSelf asks for a redraw.
                drawable.L = null
                drawable.M = 1
                drawable.P = false
                drawable.invalidateSelf()
                // Animated results always report that no sampling was done.
                return m8.g_2(drawable, false)
            }
        }
    }

    /**
     * Builds a label followed by text taken from the payload, and string concatenation turns a
     * null field into the text null. Kind 22, and any kind not listed, takes the else branch and
     * reads b_2 from a dl.b payload.
     */
    fun messageText(): String {
        when (kind) {
            19 -> {
                return " addAttributeInternal() : " +
                    ((payload as vj.a_2).c as String?)
            }

            20 -> {
                return " parseConfigApiResponse() : " +
                    ((payload as v_2).b_2 as String?)
            }

            21 -> {
                return " execute(): " +
                    ((payload as pa.i_2).d as String?)
            }

            else -> {
                return " onClick() : " +
                    (payload as dl.b).b_2
            }
        }
    }

}
