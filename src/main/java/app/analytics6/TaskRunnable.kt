/*
 * Runs one of many unrelated jobs chosen by an integer type, using two untyped slots, target and
 * argument, that it casts to the types that job needs. Callers must pair each type with slots of
 * matching types; a mismatch fails only at run time with a ClassCastException. Any type without
 * its own branch, including negatives, is treated as binding a category name to a row. Type 0
 * shares state with AppIndexingHelper through its lastTreeHash, and with c_2 through its session
 * id and indexing flag.
 */
package app.analytics6

import android.app.job.JobParameters
import android.app.job.JobService
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.SurfaceTexture
import android.media.AudioTrack
import android.os.Bundle
import android.os.StrictMode
import android.view.Surface
import android.widget.TextView
import androidx.appcompat.app.OneShotEvent
import androidx.appcompat.app.y_2
import com.google.firebase.components.ComponentRuntime
import com.google.firebase.events.Event
import com.google.firebase.events.EventHandler
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.ImageDownload
import com.dorravex.android.ui.module.widget.VCategoryRow
import com.dorravex.model.api.Category
import notification.n0_2
import java.nio.charset.Charset
import java.util.Locale
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import app.core3.r_2
import org.json.JSONException
import app.util.collections.z_2
import app.callback.a1_2
import app.callback.j1_2
import app.callback.k1_2
import app.callback.u1_2
import app.callback.w_2
import sb.a0_2
import sb.o0_2
import app.sync.q_2
import tb.m_2
import wd.o_2

class TaskRunnable(val type: Int, val target: Any?, val argument: Any?) : Runnable {
    /**
     * Lets a caller with a String target pass it before the type; the slots are stored exactly as
     * in the primary constructor.
     */
    constructor(target: String?, type: Int, argument: Any?) : this(type, target, argument)

    override fun run() {
        // Each task casts the stored objects to the types it works on
        @Suppress("UNCHECKED_CAST")
        fun <T, U> proxy(block: (T, U) -> Unit) {
            // The casts are unchecked under erasure, so a wrong slot type surfaces when the block
            // receives its arguments, not here.
            block(target as T, argument as U)
        }

        when (type) {
            0 -> proxy<String, AppIndexingHelper> { tree, helper ->
                val treeHash = n0_2.t(
                    "MD5", tree.toByteArray(
                        Charset.forName("UTF-8")
                    )
                )
                val accessToken = r_2.d()

                // Sends unless the hash matches the last accepted one; a null hash always sends,
                // and a tree already sent successfully is skipped on the next run.
                if (!(treeHash != null && treeHash == helper.lastTreeHash)) {
                    val requestType = "app_indexing"
                    // The graph path is the value of a0_2.b() followed by /app_indexing, formatted
                    // with Locale.US so the result does not depend on the device locale.
                    val graphPath = String.format(
                        Locale.US,
                        "%s/app_indexing",
                        a0_2.b()
                    )

                    val request = sb.c_2.v(accessToken, graphPath, null, null)
                    var requestParameters = request.d
                    // The request may start with no parameters, so a fresh Bundle is made before
                    // adding fields.
                    if (requestParameters == null) {
                        requestParameters = Bundle()
                    }
                    requestParameters.putString("tree", tree)

                    var appVersion = ""
                    // If the package lookup fails, an empty app_version is sent.
                    try {
                        val context = a0_2.a()
                        val pi = context.packageManager.getPackageInfo(context.packageName, 0)
                        appVersion = pi.versionName
                    } catch (e: PackageManager.NameNotFoundException) {
                    }

                    requestParameters.putString("app_version", appVersion)
                    requestParameters.putString("platform", "android")
                    requestParameters.putString("request_type", requestType)

                    if ("app_indexing" == requestType) {
                        // The session id is generated once and kept in c_2.d, so every later send
                        // reuses it.
                        if (c_2.d == null) {
                            c_2.d = UUID.randomUUID().toString()
                        }
                        requestParameters.putString(
                            "device_session_id",
                            c_2.d!!
                        )
                    }

                    request.d = requestParameters
                    request.j(vb.c_2(1))
                    val TAG = AppIndexingHelper.TAG
                    val response = request.c()

                    try {
                        val responseJson = response.b
                        if (responseJson != null) {
                            // lastTreeHash changes only on success, so a failed send of the same
                            // tree is retried on the next run.
                            if ("true" == responseJson.optString("success")) {
                                // Log the successful send event
                                ic.a_2.o(
                                    o0_2.APP_EVENTS,
                                    TAG,
                                    "Successfully send UI component tree to server"
                                )
                                helper.lastTreeHash = treeHash
                            }
                            // The server's indexing flag is stored whenever the key is present,
                            // whether or not success was true.
                            if (responseJson.has("is_app_indexing_enabled")) {
                                val appIndexingEnabled =
                                    responseJson.getBoolean("is_app_indexing_enabled")
                                c_2.f.set(appIndexingEnabled)
                            }
                        } else {
                            // With no JSON body, only response.c is logged and lastTreeHash stays
                            // as it was.
                            y.b.X(
                                TAG,
                                "${response.c}Error sending UI component tree to Facebook: "
                            )
                        }
                    } catch (e: JSONException) {
                        // getBoolean throws JSONException when the flag is not a boolean; this is
                        // logged rather than thrown from run.
                        y.b.Y(
                            TAG,
                            "Error decoding server response.",
                            e
                        )
                    }
                }
            }
            // Passes a copy of manager.r, so later changes to that list do not reach this call.
            1 -> proxy<zb.f_2, Runnable> { manager, runnable ->
                manager.a(ArrayList(manager.r), runnable)
            }
            2 -> proxy<String, tb.e_2> { applicationId, event ->
                val appEvents = z_2.b(event)
                dc.g_2.b(dc.d_2.CUSTOM_APP_EVENTS, applicationId, appEvents)
            }
            // Both slots are ignored; six callbacks are registered, each keyed by one ic.t_2
            // feature.
            3 -> proxy<m_2, Any?> { _, _ ->
                ic.v_2.a(x.c_2(27), ic.t_2.AAM)
                ic.v_2.a(x.a_2(28), ic.t_2.RestrictiveDataFiltering)
                ic.v_2.a(x.b(28), ic.t_2.PrivacyProtection)
                ic.v_2.a(x.c_2(28), ic.t_2.EventDeactivation)
                ic.v_2.a(x.a_2(29), ic.t_2.IapLogging)
                ic.v_2.a(x.b(29), ic.t_2.CloudBridge)
            }
            4 -> proxy<rc.z_2, Bundle> { logger, bundle -> logger.b.a(bundle, "fb_mobile_login_heartbeat") }
            // wantsReschedule is false, so the finished job is not scheduled again.
            5 -> proxy<JobService, JobParameters> { service, params -> service.jobFinished(params, false) }
            // Subtracts update.c from the pending count player.G and applies the new info only
            // when the count reaches 0; e.g. with G at 2 and c at 1, only the flags below are
            // recorded.
            6 -> proxy<w_2, i5.n0_2> { player, update ->
                player.G -= update.c
                val newPendingSeekAcks = player.G
                if (update.d) {
                    player.H = update.e
                    player.I = true
                }
                if (update.f) {
                    player.J = update.g
                }
                if (newPendingSeekAcks == 0) {
                    val newInfo = update.h as a1_2
                    val newTimeline: u1_2 = newInfo.a
                    // Going from a non-empty to an empty timeline resets i0 to -1 and j0 to 0.
                    if (!player.h0.a.p() && newTimeline.p()) {
                        player.i0 = -1
                        player.j0 = 0L
                    }
                    if (!newTimeline.p()) {
                        val timelines = (newTimeline as k1_2).i

                        val list = timelines.toList()
                        // The child timeline count is checked against player.o with y.b.N, then
                        // each child is assigned in order.
                        y.b.N(list.size == player.o.size)
                        for (i in list.indices) {
                            (player.o[i] as qd.v_2).b = list[i] as u1_2
                        }
                    }
                    var positionDiscontinuity = true
                    var discontinuityWindowStartPositionUs = -9223372036854775807L
                    if (player.I) {
                        // No discontinuity is reported when both the period id and the position
                        // match the current info.
                        if (newInfo.b == player.h0.b && newInfo.d == player.h0.r) {
                            positionDiscontinuity = false
                        }
                        if (positionDiscontinuity) {
                            if (!newTimeline.p() && !newInfo.b.a()) {
                                val mediaPeriodId: q_2 = newInfo.b
                                val periodPositionUs: Long = newInfo.d
                                newTimeline.g(mediaPeriodId.a, player.n)
                                // newTimeline.g fills player.n for the period, and its offset e is
                                // added; e.g. a period position of 2_000_000 with e of 500_000
                                // gives 2_500_000.
                                discontinuityWindowStartPositionUs =
                                    periodPositionUs + player.n.e
                            } else {
                                discontinuityWindowStartPositionUs = newInfo.d
                            }
                        }
                    } else {
                        discontinuityWindowStartPositionUs = -9223372036854775807L
                        positionDiscontinuity = false
                    }
                    // Cleared so the next batch reports a discontinuity only if a new update asks
                    // for it.
                    player.I = false
                    player.T(newInfo, 1, player.J, false, positionDiscontinuity, player.H, discontinuityWindowStartPositionUs, -1, false)
                }
            }
            // Both slots are cast, but only the message is delivered.
            7 -> proxy<qd.a0_2, j1_2> { _, message ->
                try {
                    qd.a0_2.c(message)
                } catch (e: qd.m_2) {
                    if_.l_2.d("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    // Rethrown unchecked so the failure leaves run on the delivering thread
                    // instead of being lost.
                    throw RuntimeException(e)
                }
            }
            8 -> proxy<String, o00.f_2> { id, holder ->
                val analytics = (holder.c as qd.t_2).a.q as rd.r_2
                val eventTime = analytics.O()
                // Reports event code 1012 with the id, using one eventTime for both the call and
                // the payload.
                analytics.P(eventTime, 1012, rd.n_2(eventTime, id, 1))
            }
            9 -> proxy<AudioTrack, OneShotEvent> { audioTrack, condition ->
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    condition.q()
                    synchronized(sd.d0_2.d0) {
                        // f0 and e0 are changed only under the lock on d0; the release that brings
                        // f0 to 0 shuts e0 down, e.g. with two pending releases the second one
                        // does it.
                        if (--sd.d0_2.f0 == 0) {
                            sd.d0_2.e0.shutdown()
                            sd.d0_2.e0 = null
                        }
                    }
                }
            }
            10 -> proxy<vd.g_2, qd.d0_2> { reference, input ->
                val manager = reference.d
                // Acquires only while manager.A is nonzero and c is false; M must then be non-null
                // or the !! throws.
                if (manager.A != 0 && !reference.c) {
                    val looper = manager.M!!
                    reference.b = manager.b(looper, reference.a, input, false)
                    // The reference is added to manager.v only after b is set from manager.b.
                    manager.v.add(reference)
                }
            }
            11 -> proxy<se.d0_2, wd.t_2> { media, seekMap ->
                media.Z = if (media.L == null) {
                    seekMap
                } else {
                    o_2(-9223372036854775807L)
                }
                media.g0 = seekMap.getDurationUs()
                // h0 is true only when m0 is false and the duration equals that sentinel; i0 then
                // becomes 7, otherwise 1.
                val durationUnset = !media.m0 && seekMap.getDurationUs() == -9223372036854775807L
                media.h0 = durationUnset
                media.i0 = if (durationUnset) 7 else 1

                val duration = media.g0
                val seekable = seekMap.isSeekable()
                media.h.s(duration, seekable, media.h0)

                // media.j() runs only while U is false.
                if (!media.U) {
                    media.j()
                }
            }
            12 -> proxy<if_.s_2, gf.o_2> { source, consumer -> consumer.a(source.c()) }
            13 -> proxy<String, jf.s_2> { id, listener ->
                val analytics = (listener.b as qd.t_2).a.q as rd.r_2
                val eventTime = analytics.O()
                // Reports event code 1019 with the id, here passing 0 instead of 1 to rd.n_2.
                analytics.P(eventTime, 1019, rd.n_2(eventTime, id, 0))
            }
            14 -> proxy<jf.s_2, jf.u_2> { listener, update ->
                val player = (listener.b as qd.t_2).a

                // The update is stored before listeners are notified with event code 25, so they
                // read the new value.
                player.f0 = update

                val event = qd.s_2(update, 2)
                player.l.g(25, event)
            }
            15 -> proxy<jf.s_2, Exception> { listener, error ->
                val analytics = (listener.b as qd.t_2).a.q as rd.r_2
                val eventTime = analytics.O()
                // Reports event code 1030 carrying the exception.
                analytics.P(eventTime, 1030, rd.i_2(eventTime, error, 0))
            }
            16 -> proxy<kf.h_2, SurfaceTexture> { surfaceHolder, surfaceTexture ->
                val oldSurfaceTexture = surfaceHolder.h
                val oldSurface = surfaceHolder.i
                // Listeners get the new surface before the old texture and surface are released.
                val newSurface = Surface(surfaceTexture)
                surfaceHolder.h = surfaceTexture
                surfaceHolder.i = newSurface

                @Suppress("UNCHECKED_CAST")
                val listeners = surfaceHolder.a as CopyOnWriteArrayList<qd.t_2>
                for (listener in listeners) {
                    listener.a.P(newSurface)
                }
                oldSurfaceTexture?.release()
                oldSurface?.release()
            }
            17 -> proxy<com.google.firebase.components.n_2<*>, Provider<*>> { component, provider ->
                ComponentRuntime.d(component, provider)
            }
            18 -> proxy<com.google.firebase.components.l_2, Provider<*>> { component, provider ->
                ComponentRuntime.c(component, provider)
            }
            19 -> proxy<Map.Entry<*, *>, Event<Any?>> { entry, event ->
                @Suppress("UNCHECKED_CAST")
                (entry.key as EventHandler<Any?>).handle(event)
            }
            20 -> proxy<com.google.firebase.concurrent.a_2, Runnable> { config, runnable ->
                android.os.Process.setThreadPriority(config.c)
                config.d?.let {
                    StrictMode.setThreadPolicy(it)
                }
                runnable.run()
            }
            21 -> proxy<Callable<*>, y_2> { callable, callback ->
                try {
                    val result = callable.call()
                    val future = callback.b as com.google.firebase.concurrent.g_2
                    // A null result is replaced by b3.h_2.h, and b3.h_2.d runs only when
                    // b3.h_2.f.q returns true for the future.
                    val value = result ?: b3.h_2.h
                    if (b3.h_2.f.q(future, null, value)) {
                        b3.h_2.d(future)
                    }
                } catch (e: Exception) {
                    // Any exception from the callable or from storing the result is handed to
                    // callback.x instead of escaping run.
                    callback.x(e)
                }
            }
            22 -> proxy<com.google.firebase.messaging.g_2, Intent> { _, intent ->
                com.google.firebase.messaging.g_2.a(intent)
            }
            23 -> proxy<ImageDownload, bh.l_2> { download, source -> ImageDownload.b(download, source) }
            24 -> proxy<Context, xk.b> { context, owner ->
                if (ii.n_2.k0(context, owner.a)) {
                    xk.g_2.h(context, owner.a).r()
                }
            }
            25 -> proxy<yk.c_2, sl.a_2> { handler, data -> handler.d(data) }
            26 -> proxy<rl.n_2, hk.c_2> { sdkInstance, source ->
                try {
                    um.b.N(0, ml.b(7, source), 3)
                    val appId = sdkInstance.a.a
                    // A missing entry makes the !! throw, which is caught below and reported
                    // through sdkInstance.d.a.
                    jl.a_2.d.get(appId)!!
                } catch (t: Throwable) {
                    sdkInstance.d.a(1, t, ml.b(8, source))
                }
            }
            27 -> proxy<ql.g_2, List<*>> { logger, logs ->
                try {
                    xk.g_2.h(logger.a, logger.b_2).j0(logs)
                } catch (e: Exception) {
                    // Failures here are ignored
                }
            }
            28 -> proxy<b1.e_2, Any> { owner, value ->
                owner.g(value)
            }
            else -> {
                // Reached for every type without its own branch, so both slots must then hold a
                // VCategoryRow and a Category.
                val row = target as VCategoryRow
                val category = argument as Category
                (row.binding.categoryName as TextView).text = category.name
            }
        }
    }
}
