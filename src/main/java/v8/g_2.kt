package v8

import android.content.Context
import android.widget.ImageView
import coil.request.ImageRequest
import coil.size.Scale

/**
 * Coil's image request builder under its shrunk name, in the form the screens fill it: the fields
 * are set one by one ([c] what to load, [B] placeholder drawable, [C] error drawable, [N] scale),
 * [d] names the target view, [b] turns the crossfade on, [c] (static) sets the size, and [a] builds the request that the app's
 * image loader then enqueues.
 */
class g_2(private val context: Context) {

    /** What to load: a url, a file or a drawable resource id. */
    @JvmField var c: Any? = null

    /** The drawable resource shown while loading; none when null. */
    @JvmField var B: Int? = null

    /** The drawable resource shown when the load fails; none when null. */
    @JvmField var C: Int? = null

    /** The scale as a shrunk enum number: 1 fill, 2 fit; 0 leaves Coil's default. */
    @JvmField var N: Int = 0

    private var target: ImageView? = null
    private var crossfade = false
    private var size: Int? = null

    /** Loads into [view]. */
    fun d(view: ImageView): g_2 {
        target = view
        return this
    }

    /** Crossfades the loaded image in when [enable]. */
    fun b(enable: Boolean): g_2 {
        crossfade = enable
        return this
    }

    /** The request as set so far. */
    fun a(): ImageRequest {
        val builder = ImageRequest.Builder(context).data(c).crossfade(crossfade)
        target?.let { builder.target(it) }
        B?.let { builder.placeholder(it) }
        C?.let { builder.error(it) }
        size?.let { builder.size(it) }
        when (N) {
            1 -> builder.scale(Scale.FILL)
            2 -> builder.scale(Scale.FIT)
        }
        return builder.build()
    }

    companion object {
        /** Loads [builder]'s image at [size] pixels a side (a whole number as text, e.g. "500"). */
        @JvmStatic
        fun c(builder: g_2, size: String): g_2 {
            builder.size = size.toInt()
            return builder
        }
    }
}
