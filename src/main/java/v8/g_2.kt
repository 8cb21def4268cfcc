package v8

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil.request.ImageRequest
import coil.size.Scale
import okhttp3.Headers

/**
 * The image request builder in the shrunk form its callers use (Coil's ImageRequest.Builder):
 * [c] the data (a URL or a drawable id), [B] the placeholder drawable id, [C] the error drawable,
 * [N] the scale (1 fill, 2 fit; 0 leaves it to the target), [n] extra request headers, [e] the
 * listener; [d] sets the target view, [b] crossfade, [a] builds the request.
 */
class g_2(private val context: Context) {
    @JvmField var c: Any? = null
    @JvmField var B: Int? = null
    @JvmField var C: Drawable? = null
    @JvmField var N: Int = 0
    @JvmField var n: Headers.Builder? = null
    @JvmField var e: ImageRequest.Listener? = null
    private var target: ImageView? = null
    private var crossfade: Boolean? = null
    private var size: Int? = null

    fun d(view: ImageView): g_2 {
        target = view
        return this
    }

    fun b(enable: Boolean): g_2 {
        crossfade = enable
        return this
    }

    fun a(): ImageRequest {
        val builder = ImageRequest.Builder(context).data(c)
        target?.let { builder.target(it) }
        crossfade?.let { builder.crossfade(it) }
        B?.let { builder.placeholder(it) }
        C?.let { builder.error(it) }
        when (N) {
            1 -> builder.scale(Scale.FILL)
            2 -> builder.scale(Scale.FIT)
        }
        n?.let { builder.headers(it.build()) }
        e?.let { builder.listener(it) }
        size?.let { builder.size(it) }
        return builder.build()
    }

    companion object {
        /** Caps the decoded size at the given pixel count (callers pass it as text, "300"). */
        @JvmStatic
        fun c(builder: g_2, size: String) {
            builder.size = size.toIntOrNull()
        }
    }
}
