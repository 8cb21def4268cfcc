/*
 * Gathers many unrelated interface implementations in one class whose instances hold no fields,
 * and exposes them as a set of companion instances. Most overrides return fixed answers or have
 * empty bodies. The ones with real logic parse a color from a reader, build a wrapped SQLite
 * helper, choose a local or wrapped review-service binder, and rewrite View flags through
 * reflection. The only shared state is the companion's cached mViewFlags Field, which the first
 * clearViewFocusFlags call fills. Companion helpers escape JSON strings into a sink, open HTTP GET
 * connections, parse selection modes and map read-only collection descriptors.
 */
package app.util.compat

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Color
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.WindowManager
import app.compiler.types.TypeLoader
import app.filter3.FilterType
import com.google.android.gms.internal.measurement.zzoj
import java.io.IOException
import java.lang.reflect.Field
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale
import java.util.concurrent.Future
import java.util.concurrent.FutureTask
import wg.p2_2

class CompatBridge() : TypeLoader, bb.u_2,
    d7.c_2,
    k7.c_2, u.a_2,
    gy.h0_2,
    io.sentry.p0_2, io.sentry.transport.g_2,
    ji.l_2, rw.j_2,
    n9.c0_2, ni.h_2,
    qx.c_2,
    vd.r_2,
    p2_2,
    y9.n_2,
    ya.c_2 {

    constructor(values: IntArray, animator: ValueAnimator) : this()

    /**
     * Returns null when nx.e_2.g yields no class id for fqName; otherwise returns what builtIns.j
     * resolves for the id's b() value.
     */
    fun findBuiltInClass(fqName: ny.c_2, builtIns: lx.j_2): ox.g_2? {
        val classId = nx.e_2.g(fqName)
        return classId?.let { builtIns.j(it.b()) }
    }

    fun clearViewFocusFlags(index: Int, view: View) {
        // The reflective lookup runs once for all instances. The fetched flag is set even when the
        // field is missing, so later calls skip the lookup and the method does nothing.
        if (!viewFlagsFieldFetched) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField?.isAccessible = true
            } catch (exception: NoSuchFieldException) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ")
            }
            viewFlagsFieldFetched = true
        }
        viewFlagsField?.let {
            try {
                // Only the visibility bits (0xC) of mViewFlags are replaced
                var viewFlags = it.getInt(view)
                // Example: flags 0x1D are cleared to 0x11, and with index 0x4 they end as 0x15.
                viewFlags = viewFlags and 0xC.inv()
                it.setInt(view, viewFlags or index)
            } catch (exception: IllegalAccessException) {
            }
        }
    }

    fun setComposeViewSize(composeView: View, width: Int, height: Int) {
    }

    /**
     * Returns true only when i0 is false for qx.d_2.a on the function's annotations. The class
     * descriptor is not consulted.
     */
    override fun d(classDescriptor: cz.i_2, functionDescriptor: cz.s_2): Boolean =
        !functionDescriptor.annotations.i0(qx.d_2.a)

    override fun m(iBinder: IBinder?): Any? {
        return if (iBinder == null) {
            null
        } else {
            val iInterfaceQueryLocalInterface by lazy { iBinder.queryLocalInterface("com.google.android.play.core.inappreview.protocol.IInAppReviewService") }
            // The lazy query runs once, at this type check. A local ni.b is returned as it is, and
            // anything else, including null, causes the raw binder to be wrapped in ni.h0_2.
            if (iInterfaceQueryLocalInterface is ni.b)
                iInterfaceQueryLocalInterface
            else {
                ni.h0_2(iBinder)
            }
        }
    }

    override fun n(config: k7.b): k7.d_2 {
        val name = config.b
        val version = config.c
        val callback = config.d
        val context = config.a
        // The helper is built from the config's context, name, version and callback. Wrapping is
        // skipped when l7.e_2 already returns an io.sentry.android.sqlite.d_2, so the helper is
        // never wrapped twice.
        val frameworkDelegate: k7.d_2 = l7.e_2(context, name, version, callback)
        return if (frameworkDelegate is io.sentry.android.sqlite.d_2) frameworkDelegate else io.sentry.android.sqlite.d_2(frameworkDelegate)
    }

    override fun o(response: vd.o_2, request: qd.d0_2): vd.l_2? {
        // Returns null when request.A is null and otherwise a fixed vd.v_2 with code 6001. f
        // reports 0 or 1 on the same test.
        return if (request.A == null) {
            null
        } else {
            vd.v_2(vd.k_2(6001, vd.e0_2()))
        }
    }

    override fun z0(reader: o9.a_2, scale: Float): Any {
        // An R() value of 1 before the values brackets the read with b() and f(). An R() value of
        // 7 after three values makes a fourth, alpha, get read.
        val isArray = reader.R() == 1
        if (isArray) {
            reader.b()
        }
        var r = reader.nextDouble()
        var g = reader.nextDouble()
        var b = reader.nextDouble()
        var a = 1.0
        if (reader.R() == 7) {
            a = reader.nextDouble()
        }
        if (isArray) {
            reader.f()
        }
        // Only r, g and b decide the scaling. Example: 0.5, 0.25 and 1.0 with no alpha become 127,
        // 63, 255 and alpha 255 after toInt truncation. Values such as 128, 64, 255 stay as read,
        // and an alpha above 1 is never scaled.
        if (r <= 1f && g <= 1f && b <= 1f) {
            r *= 255f
            g *= 255f
            b *= 255f
            if (a <= 1f) {
                a *= 255f
            }
        }
        return Color.argb(a.toInt(), r.toInt(), g.toInt(), b.toInt())
    }

    override fun apply(`object`: Any?): Any? {
        return null
    }

    override fun zza(): Any? {
        return zzoj.zzf()
    }

    override fun g() {}
    override fun trimMemory(level: Int) {}
    override fun k(): Boolean {
        return false
    }

    /**
     * Both bitmap getters allocate a new bitmap on every call, and put recycles whatever it
     * receives, so nothing is kept for reuse.
     */
    override fun getDirty(width: Int, height: Int, config: Bitmap.Config?): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun clearMemory() {}
    override fun a() {}
    override fun put(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun c(size: Int): Int {
        return size
    }

    override fun l(p0: vd.o_2, p1: qd.d0_2): vd.q_2 {
        return vd.q_2.W
    }

    override fun f(p0: qd.d0_2): Int {
        return if (p0.A == null) 0 else 1
    }

    override fun get(width: Int, height: Int, config: Bitmap.Config?): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun i(p0: rx.b, p1: ArrayList<*>) {
    }

    override fun e(p0: Long) {
    }

    override fun h(p0: Int, p1: Any?) {

    }

    override fun release() {

    }

    override fun j(p0: Looper, p1: rd.x_2) {

    }

    override fun t(p0: bb.z_2): bb.t_2 {
        return bb.c0_2.a
    }

    override fun p(): Long {
        return SystemClock.uptimeMillis()
    }

    override fun submit(p0: Runnable): Future<*>? {
        return FutureTask<Any>(sb.z_2(3))
    }

    override fun schedule(p0: Runnable, p1: Long): Future<*>? {
        return FutureTask<Any>(sb.z_2(2))
    }

    override fun b(p0: ox.d_2) {

    }

    companion object {
        private var viewFlagsField: Field? = null
        private var viewFlagsFieldFetched = false

        @JvmField val BITMAP_POOL = CompatBridge()
        @JvmField val SQLITE_FACTORY = CompatBridge()
        @JvmField val REVIEW_SERVICE_CONVERTER = CompatBridge()
        @JvmField val DECLARATION_FILTER = CompatBridge()
        @JvmField val TYPE_LOADER = CompatBridge()
        @JvmField val DRM_SESSION_MANAGER = CompatBridge()
        @JvmField val COLOR_PARSER = CompatBridge()
        @JvmField val MODEL_LOADER_FACTORY = CompatBridge()
        @JvmField val MEASUREMENT_FLAG = CompatBridge()
        @JvmField val CLOCK = CompatBridge()
        @JvmField val ERROR_REPORTER = CompatBridge()
        @JvmField val EXECUTOR_SERVICE = CompatBridge()
        @JvmField val NULL_FUNCTION = CompatBridge()
        @JvmField val VIEW_UTILS = CompatBridge()

        @JvmStatic
        fun toReadOnlyClassDescriptor(readOnly: ox.g_2): ox.g_2 {
            val kotlinFqName = qy.f_2.g(readOnly)
            // The map is keyed by the qy.f_2.g name of the descriptor. A miss throws with the
            // descriptor in the message.
            val oppositeClassFqName = nx.e_2.k[kotlinFqName]
                ?: throw IllegalArgumentException("Given class $readOnly is not a read-only collection")
            return uy.c_2.e(readOnly).j(oppositeClassFqName)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun fetchUrl(strUrl: String): m9.a_2 {
            val url = URL(strUrl)
            // Any scheme other than http or https makes this cast throw ClassCastException.
            // Connect failures surface as IOException, and the open connection is handed to
            // m9.a_2.
            val con = url.openConnection() as HttpURLConnection
            con.requestMethod = "GET"
            con.connect()
            return m9.a_2(con)
        }

        @JvmStatic
        fun writeJsonString(sink: c00.j_2, value: String) {
            val escapeArray = ca.a_2.n
            var stringStart = 0

            sink.writeByte(0x22) // "

            // A character below 0x80 is escaped only when escapeArray has a non-null entry for its
            // code. U+2028 and U+2029 are always escaped, and all other characters are copied in
            // unbroken runs.
            for (i in 0 until value.length) {
                val replacement = when (val c = value[i]) {
                    in '\u0000' until '\u0080' -> {
                        escapeArray[c.code] ?: continue
                    }

                    '\u2028' -> {
                        "\\u2028"
                    }

                    '\u2029' -> {
                        "\\u2029"
                    }

                    else -> continue
                }
                // Example: for a, U+2028, b, with no entries for a and b, step i = 1 writes S(0,
                // 1), then the escape, and sets stringStart to 2. The tail check after the loop
                // then writes S(2, 3). An empty value produces only the two quote bytes.
                if (stringStart < i) sink.S(stringStart, i, value)
                sink.writeUtf8(replacement)
                stringStart = i + 1
            }
            if (stringStart < value.length) {
                sink.S(stringStart, value.length, value)
            }
            sink.writeByte(0x22) // "
        }

        @JvmStatic
        fun parseSelectionMode(s: String): FilterType {
            // Locale.UK keeps the lowercasing independent of the device locale. Only single, in
            // any case, maps to SINGLE, and every other string, the empty one included, gives
            // MULTI.
            return when (s.lowercase(Locale.UK)) {
                "single" -> FilterType.SINGLE
                else -> FilterType.MULTI
            }
        }

        @JvmStatic
        fun updateViewLayout(windowManager: WindowManager, popupView: View, params: WindowManager.LayoutParams) {
            windowManager.updateViewLayout(popupView, params)
        }
    }
}
