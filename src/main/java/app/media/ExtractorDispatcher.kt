/*
 * Implements many callback interfaces in one class and picks each method's behaviour from the kind
 * value given at construction. The bundle-reading method c rebuilds media objects from keys that
 * are small integers written in base 36, and fills in defaults for absent keys. apply turns cursor
 * rows or a failed database open into results. h installs a wrapping default uncaught-exception
 * handler and may send stored crash_shield reports as one batched request. f starts a fallback
 * activity with colours and origins read from manifest metadata, and the other methods return
 * extractors, a reflective constructor or a codec rank, or forward a single call.
 */
package app.media

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.util.Base64

import androidx.core.content.ContextCompat
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.platforminfo.LibraryVersionComponent

import ge.l_2

import notification.o0_2
import notification.s_2
import notification.v_2

import ie.t_2

import if_.a0_2

import java.io.File
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.Arrays

import jf.u_2

import app.media.c_2

import org.json.JSONException
import org.json.JSONObject

import app.callback.f1_2
import app.callback.g0_2
import app.callback.j0_2
import app.callback.l0_2
import app.callback.n0_2
import app.callback.p0_2
import app.callback.q1_2
import app.callback.t1_2

import sb.v0

import app.sync.h0_2

import vd.o_2

import wd.k_2

import app.navigation2.i0_2

// One class serving several callbacks; kind selects the behaviour each method runs.
class ExtractorDispatcher(val kind: Int) : s_2, md.i_2, qd.e_2, if_.i_2, if_.j_2,
    if_.c_2, wd.h_2, wd.n_2, ie.s_2, si.d_2,
    LibraryVersionComponent.VersionExtractor<Any?> {
    /**
     * Returns a one-element array holding a new l_2. d delegates here, so its uri and map
     * arguments have no effect on the result.
     */
    fun createDefaultExtractors(): Array<k_2> {
        return arrayOf<k_2>(l_2())
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Calls the static isAvailable of FlacLibrary by reflection, which is why invoke gets a null
     * receiver. If FlacLibrary is not on the classpath, the call throws ClassNotFoundException
     * rather than returning null.
     */
    override fun a(): Constructor<*>? {
        wd.i_2.a
        // Comparing against Boolean.TRUE sends both a null and a false result to the else branch,
        // which returns null. Only a true result yields the FlacExtractor constructor that takes
        // one int.
        return if (java.lang.Boolean.TRUE == Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable")
                .invoke(null)
        ) {
            Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor")
                .asSubclass(k_2::class.java).getConstructor(
                    *arrayOf<Class<*>>(
                        Int::class.javaPrimitiveType!!
                    )
                )
        } else null
    }

    /**
     * kind 2 rethrows the incoming failure, kind 3 collects every remaining row, and every other
     * kind advances the cursor by one row.
     */
    override fun apply(obj: Any?): Any? {
        when (kind) {
            2 -> {
                val cause = obj as Throwable?
                md.k_2.f
                // The cast allows a null cause, so the thrown exception may carry no cause.
                throw nd.a_2("Timed out while trying to open db.", cause)
            }
            3 -> {
                val cursor = obj as Cursor
                md.k_2.f
                val arrayList = ArrayList<Any?>()
                // Reads columns 1, 2 and 3 of each remaining row and never reads column 0. The int
                // in column 2 goes through pd.a_2.b before it reaches the builder.
                while (cursor.moveToNext()) {
                    val builder = gd.i_2.a()
                    builder.w(cursor.getString(1))
                    builder.x(pd.a_2.b(cursor.getInt(2)))
                    val string = cursor.getString(3)
                    // A null column 3 leaves c null. Any other value is decoded with Base64 flag
                    // 0, which is DEFAULT.
                    builder.c = if (string == null) null else Base64.decode(string, 0)
                    arrayList.add(builder.e())
                }
                return arrayList
            }
            else -> {
                // Returns whether a row existed, so an empty or exhausted cursor gives false.
                return (obj as Cursor).moveToNext()
            }
        }
    }

    /**
     * kinds 7, 8, 11, 12 and 23 each have their own branch, and any other kind falls through to
     * u_2.
     */
    override fun c(bundle: Bundle): qd.f_2 {
        val h = j0_2.h
        val i = kind
        if (i == 7) {
            n0_2.h
            // Integer.toString(k, 36) for k from 0 to 9 is just the digit, so the keys are "0",
            // "1" and so on. A missing id reads as the empty string.
            val string = bundle.getString(
                java.lang.Integer.toString(
                    0,
                    36
                ), ""
            )
            string.javaClass
            val bundle2 = bundle.getBundle(java.lang.Integer.toString(1, 36))
            // In this branch every absent sub-bundle is replaced by a static default object, never
            // by null.
            val liveConfiguration = if (bundle2 == null) j0_2.f else h.c(bundle2) as j0_2?
            val bundle3 = bundle.getBundle(java.lang.Integer.toString(2, 36))
            val mediaMetadata = if (bundle3 == null) p0_2.n0 else p0_2.o0.c(bundle3) as p0_2?
            val bundle4 = bundle.getBundle(java.lang.Integer.toString(3, 36))
            val clippingProperties = if (bundle4 == null) qd.h0_2.h else g0_2.f.c(bundle4) as qd.h0_2?
            val bundle5 = bundle.getBundle(java.lang.Integer.toString(4, 36))
            val requestMetadata = if (bundle5 == null) l0_2.c else l0_2.d.c(bundle5) as l0_2?
            return n0_2(string, clippingProperties, null, liveConfiguration, mediaMetadata, requestMetadata)
        }
        if (i == 8) {
            val builder = i0_2()
            l0_2.c
            builder.a = bundle.getParcelable<Uri>(java.lang.Integer.toString(0, 36))
            builder.b = bundle.getString(java.lang.Integer.toString(1, 36))
            builder.c = bundle.getBundle(java.lang.Integer.toString(2, 36))
            return l0_2(builder)
        }
        if (i == 11) {
            // A missing key reads as -1, so y.b.H receives false unless the stored value is
            // exactly 3.
            val ratingType = bundle.getInt(java.lang.Integer.toString(0, 36), -1)
            y.b.H(ratingType == 3)
            val isRated = bundle.getBoolean(java.lang.Integer.toString(1, 36), false)
            // The second flag is read only when isRated is true. Otherwise the no-argument q1_2 is
            // returned.
            return if (isRated) q1_2(bundle.getBoolean(java.lang.Integer.toString(2, 36), false)) else q1_2()
        }
        if (i == 12) {
            var mediaItem: n0_2? = null
            // Keys in this branch come from t1_2.b(n) rather than from Integer.toString directly.
            val bundle2 = bundle.getBundle(t1_2.b(1))
            if (bundle2 != null) {
                mediaItem = n0_2.h.c(bundle2) as n0_2?
            }
            // -9223372036854775807L is Long.MIN_VALUE + 1 and is the default for each missing time
            // value, while positions and indices default to 0.
            val presentationStartTimeMs = bundle.getLong(t1_2.b(2), -9223372036854775807L)
            val windowStartTimeMs = bundle.getLong(t1_2.b(3), -9223372036854775807L)
            val elapsedRealtimeEpochOffsetMs = bundle.getLong(t1_2.b(4), -9223372036854775807L)
            val isSeekable = bundle.getBoolean(t1_2.b(5), false)
            val isDynamic = bundle.getBoolean(t1_2.b(6), false)
            val bundle3 = bundle.getBundle(t1_2.b(7))
            // Unlike kind 7, a missing live configuration stays null here.
            val liveConfiguration = if (bundle3 != null) h.c(bundle3) as j0_2? else null
            val isPlaceholder = bundle.getBoolean(t1_2.b(8), false)
            val defaultPositionUs = bundle.getLong(t1_2.b(9), 0)
            val durationUs = bundle.getLong(t1_2.b(10), -9223372036854775807L)
            val firstPeriodIndex = bundle.getInt(t1_2.b(11), 0)
            val lastPeriodIndex = bundle.getInt(t1_2.b(12), 0)
            val positionInFirstPeriodUs = bundle.getLong(t1_2.b(13), 0)
            val window = t1_2()
            window.c(
                t1_2.M,
                mediaItem,
                null,
                presentationStartTimeMs,
                windowStartTimeMs,
                elapsedRealtimeEpochOffsetMs,
                isSeekable,
                isDynamic,
                liveConfiguration,
                defaultPositionUs,
                durationUs,
                firstPeriodIndex,
                lastPeriodIndex,
                positionInFirstPeriodUs
            )
            // isPlaceholder is not passed to c and is set on the window afterwards.
            window.t = isPlaceholder
            return window
        } else if (i != 23) {
            return u_2(
                bundle.getInt(
                    java.lang.Integer.toString(
                        0,
                        36
                    ), 0
                ),
                bundle.getInt(
                    java.lang.Integer.toString(
                        1,
                        36
                    ), 0
                ),
                bundle.getInt(
                    java.lang.Integer.toString(
                        2,
                        36
                    ), 0
                ),
                bundle.getFloat(java.lang.Integer.toString(3, 36), 1.0f)
            )
        } else {
            te.b.f
            val parcelableArrayList =
                bundle.getParcelableArrayList<Bundle>(java.lang.Integer.toString(1, 36))
            // A missing list gives a zero-length array. Otherwise the array has one slot per
            // bundle, filled in list order, and key "0" is never read in this branch.
            val adGroups = if (parcelableArrayList == null) arrayOfNulls<te.a_2>(0) else arrayOfNulls(
                parcelableArrayList.size
            )
            if (parcelableArrayList != null) {
                for (index in adGroups.indices) {
                    adGroups[index] = te.a_2.n.c(parcelableArrayList[index]) as te.a_2?
                }
            }
            return te.b(
                adGroups,
                bundle.getLong(java.lang.Integer.toString(2, 36), 0),
                bundle.getLong(java.lang.Integer.toString(3, 36), -9223372036854775807L),
                bundle.getInt(java.lang.Integer.toString(4, 36))
            )
        }
    }

    override fun d(uri: Uri?, map: Map<*, *>?): Array<k_2> {
        return createDefaultExtractors()
    }

    /**
     * The argument must be a Context, otherwise the cast throws ClassCastException.
     */
    override fun extract(nativeApi: Any?): String {
        return FirebaseCommonRegistrar.d(nativeApi as Context)
    }

    /**
     * Ranks a codec by its name. Names starting "OMX.google" or "c2.android" score 1.
     * "OMX.MTK.AUDIO.DECODER.RAW" scores -1 while a0_2.a is below 26, and everything else scores
     * 0. For example, "c2.android.aac.decoder" gives 1.
     */
    override fun b(o: Any?): Int {
        val codecInfo = o as ie.k_2
        t_2.a
        val str = codecInfo.a
        val i = if (!str.startsWith("OMX.google") && !str.startsWith("c2.android")) {
            if (a0_2.a < 26 && (str == "OMX.MTK.AUDIO.DECODER.RAW")) -1 else 0
        } else {
            1
        }
        return i
    }

    /**
     * kind 14 calls a() on an o_2, and every other kind releases field b of an h0_2.
     */
    override fun accept(o: Any?) {
        when (kind) {
            14 -> {
                (o as o_2).a()
            }
            else -> {
                (o as h0_2).b.release()
            }
        }
    }

    /**
     * A false argument does nothing.
     */
    override fun h(enabled: Boolean) {
        if (enabled) {
            // The null check and the install both happen under the lock on mc.a_2.b. Only the
            // first enable wraps the current default handler, and later enables reach y.b.l1 with
            // "Already enabled!".
            synchronized(mc.a_2.b) {
                sb.a0_2.a
                if (v0.a()) {
                    c2.j_2.p()
                }
                if (mc.a_2.d != null) {
                    y.b.l1(mc.a_2.c, "Already enabled!")
                } else {
                    val defaultUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
                    // The new handler is built around whatever default handler was installed
                    // before, and then replaces it as the default.
                    mc.a_2.d = mc.a_2(defaultUncaughtExceptionHandler)
                    Thread.setDefaultUncaughtExceptionHandler(mc.a_2.d)
                }
            }
            v_2.a
            if (v_2.c(ic.t_2.CrashShield)) {
                rg.d_2.g = true
                if (v0.a() && !ic.n0_2.x()) {
                    val directory = uk.b.x0()
                    // A null directory and a null listFiles result both become an empty array, so
                    // the loop is skipped.
                    val files = if (directory == null) arrayOf<File>() else directory.listFiles(ic.l0_2(2)) ?: arrayOf<File>()
                    val requests = ArrayList<sb.c_2>()
                    for (file in files) {
                        val report = c_2(file)
                        // Only reports whose b() returns true are turned into requests.
                        if (report.b()) {
                            val jSONObject = JSONObject()
                            try {
                                jSONObject.put("crash_shield", report.toString())
                                sb.i0_2.j
                                val b = sb.a0_2.b()
                                val format =
                                    String.format("%s/instruments", *Arrays.copyOf(arrayOf<Any?>(b), 1))
                                requests.add(
                                    sb.c_2.v(
                                        null,
                                        format,
                                        jSONObject,
                                        sb.e_2(report, 3)
                                    )
                                )
                            } catch (e: JSONException) {
                            }
                        }
                    }
                    // All accepted reports go into one batch, and nothing is sent when none were
                    // accepted.
                    if (!requests.isEmpty()) {
                        val batch =
                            sb.l0_2(requests)
                        sb.i0_2.j
                        o0_2.c(batch)
                        // The batch runs asynchronously on the executor returned by sb.a0_2.c(),
                        // with no parameters.
                        sb.j0_2(batch).executeOnExecutor(
                            sb.a0_2.c(),
                            *arrayOf<Void?>()
                        )
                    }
                }
                nc.a_2.a
            }
            v_2.a
            v_2.c(ic.t_2.ThreadCheck)
        }
    }

    /**
     * Looks up the metadata of the activity whose class matches the context's own class. A missing
     * activity or missing metadata yields an empty Bundle, so si.c_2 is still built.
     */
    override fun f(context: Context?, cCTIntent: w.e_2?, str: String?, runnable: Runnable?) {
        // Both !! uses throw NullPointerException when the intent or the context is null.
        val uri = cCTIntent!!.d as Uri?
        val resources = context!!.resources
        var bundle = try {
            context.packageManager.getActivityInfo(
                ComponentName(context, context.javaClass),
                PackageManager.GET_META_DATA
            ).metaData
        } catch (unused: PackageManager.NameNotFoundException) {
            null
        }
        if (bundle == null) {
            bundle = Bundle()
        }
        val fallbackConfig = si.c_2(bundle, resources)
        si.h_2.a
        val intent = Intent(context, si.h_2::class.java)
        intent.putExtra(
            "com.google.browser.examples.twawebviewfallback.WebViewFallbackActivity.LAUNCH_URL",
            uri
        )
        intent.putExtra(
            "com.google.browser.examples.twawebviewfallback.WebViewFallbackActivity.KEY_STATUS_BAR_COLOR",
            ContextCompat.getColor(context, fallbackConfig.a)
        )
        intent.putExtra(
            "com.google.browser.examples.twawebviewfallback.WebViewFallbackActivity.KEY_NAVIGATION_BAR_COLOR",
            ContextCompat.getColor(context, fallbackConfig.b)
        )
        // The origins extra is added only when fallbackConfig.c is non-null.
        val list = fallbackConfig.c
        if (list != null) {
            intent.putStringArrayListExtra(
                "com.google.browser.examples.twawebviewfallback.WebViewFallbackActivity.KEY_EXTRA_ORIGINS",
                ArrayList(list as List<String>)
            )
        }
        context.startActivity(intent)
        // Runs after startActivity has returned, and a null runnable is skipped.
        runnable?.run()
    }

    /**
     * Forwards the event to onRenderedFirstFrame of the f1_2 it receives.
     */
    override fun invoke(obj: Any?) {
        (obj as f1_2).onRenderedFirstFrame()
    }

    override fun e(o: Any?, flags: if_.f_2?) {
        val event = o as rd.c_2?
    }
}
