/*
 * Combines many unrelated helpers in one class. Each constructor sets kind and fills four untyped
 * slots, and each method casts those slots to the types its role needs, so calling a method on an
 * instance built for another role fails with ClassCastException. Roles include media-source event
 * forwarding with per-window dispatchers, a bitmap subtitle decoder with optional inflation and
 * run-length pixels, and a JSON-backed Bundle cache in shared preferences. Others cover network
 * status checks and callbacks, ordered database deletes with a tracing span, action-mode menu
 * wrapping and reflective instance allocation. Caches live in the slots and are filled lazily, and
 * only getInstance is synchronized.
 */
package app.handler

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils
import android.util.Pair
import android.util.SparseArray
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import com.google.android.gms.internal.mlkit_vision_barcode.zzad
import com.google.android.gms.internal.mlkit_vision_barcode.zzaf
import com.google.android.gms.internal.mlkit_vision_barcode.zznm
import com.google.gson.internal.l_2
import io.sentry.a4_2
import io.sentry.b3_2
import io.sentry.c0_2
import io.sentry.e0_2
import io.sentry.i0_2
import io.sentry.i2_2
import java.io.File
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectStreamClass
import java.lang.reflect.Type
import java.util.Arrays
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.Inflater
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.ui.compose3.e1_2
import rl.n_2
import wg.k3_2
import wg.u3_2

/**
 * Shared handler whose role is chosen by [kind]; [primary], [secondary], [tertiary] and
 * [quaternary] hold the state of that role.
 */
class OnQuantityUpdatedListener : q.b, o5.w_2, l5.o_2, p6.j_2, se.x_2, vd.p_2, l_2<Any?>, bk.h_2, e0_2 {
    /**
     * Role tag set by every constructor. The methods that serve several roles (the se event
     * forwarders and updateEventDispatchers) branch on 13 only, while every other method assumes
     * the caller built the instance for its role.
     */
    @JvmField
    var kind: Int = 0

    /**
     * First slot; its type depends on kind, e.g. the Context for kinds 21 and 26, the database for
     * 9, the ActionMode.Callback for 1, the instance allocator for 17 and the input buffer for 7.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second slot; for kinds 6, 13 and 14 it holds the load-event dispatcher that
     * updateMediaPeriodInfo or updateEventDispatchers may replace on any incoming event.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Third slot, often a lazily filled cache: the Bundle for kind 15, the mode wrapper list for
     * kind 1, the DRM-event dispatcher for the media kinds, the cue builder for kind 7 and the
     * base directory path for kind 21.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Fourth slot; holds the parent source for the media kinds, the observer-to-callback map for
     * kind 26, the Inflater created on first compressed input for kind 7, and the object whose D()
     * supplies the preferences for kind 15.
     */
    @JvmField
    var quaternary: Any? = null

    /**
     * Kind 21: builds a directory path from the app's private files directory and the SDK
     * instance's a.a, creating it with mkdirs when absent; the log message chosen through
     * jm.b(this, 0) or jm.b(this, 1) differs by whether it already existed. directoryExists later
     * resolves names against this path.
     */
    constructor(context: Context, sdkInstance: n_2) {
        this.kind = 21
        this.primary = context
        this.secondary = sdkInstance
        this.tertiary = (this.primary as Context).filesDir.absolutePath + "/moengage/" + (this.secondary as n_2).a.a
        val file = File(this.tertiary as String)
        if (!file.exists()) {
            ql.f_2.c((this.secondary as n_2).d, 0, jm.b(this, 0), 3)
            file.mkdirs()
        } else {
            ql.f_2.c((this.secondary as n_2).d, 0, jm.b(this, 1), 3)
        }
        this.quaternary = "Core_FileManager"
    }

    /**
     * Kind 28: both slots are produced by storageManager.c from g0_2 lambdas selected by index 1
     * and 0; findClassDescriptor later invokes quaternary with each lookup request.
     */
    constructor(storageManager: dz.u_2, module: ox.c0_2) {
        this.kind = 28
        this.primary = storageManager
        this.secondary = module
        this.tertiary = (storageManager as dz.p_2).c(ox.g0_2(this, 1))
        this.quaternary = (this.primary as dz.p_2).c(ox.g0_2(this, 0))
    }

    /**
     * General form that stores the four values as given; the z9 constructor delegates here with
     * the fixed kind 11.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.primary = first
        this.secondary = second
        this.tertiary = third
        this.quaternary = fourth
    }

    /** @param sdkInstance SDK instance.
     */
    constructor(sdkInstance: n_2) {
        // Kind 19: primary is the SDK instance that trackEvent and submitTrackEvent use both for
        // scheduling work (its e) and for error logging (its d); secondary is a tag string.
        this.kind = 19
        this.primary = sdkInstance
        this.secondary = "Core_DataTrackingHandler"
        this.tertiary = el.c_2(sdkInstance, 0)
        this.quaternary = dl.b(this.primary as n_2, 0)
    }

    /**
     * Stores three values and leaves quaternary null; the five-argument form reaches this with
     * kind narrowed to 23 or 24.
     */
    constructor(t: rn.t_2, msgResponse: rn.n_2, status: rn.l_2, kind: Int) {
        this.kind = kind
        this.primary = t
        this.secondary = msgResponse
        this.tertiary = status
    }

    /**
     * Kind 20: the slots do not follow parameter order, since batchId goes to primary and
     * devicePreferences to tertiary, so any reader of this kind must use that layout.
     */
    constructor(devicePreferences: tf.f_2, batchId: String, requestTime: String, integrations: ArrayList<*>) {
        this.kind = 20
        this.primary = batchId
        this.secondary = requestTime
        this.tertiary = devicePreferences
        this.quaternary = integrations
    }

    constructor(owner: z9.f_2, name: String, list: ArrayList<*>, callback: z9.d_2) : this(owner, name, list, callback, 11)

    /**
     * Kind 18: builds fresh scanner options with zza set to 0. Quaternary starts null and is the
     * object zzb releases, so zzb on a fresh instance does nothing.
     */
    constructor(context: Context, options: zj.b, reporter: zznm) {
        this.kind = 18
        val scannerOptions = zzad()
        this.secondary = scannerOptions
        this.primary = context
        scannerOptions.zza = 0
        this.tertiary = reporter
    }

    /**
     * Kind 15: primary is the preferences key for the persisted Bundle and secondary an empty
     * Bundle used as fallback. Tertiary stays null so that the first readBundleFromPreferences
     * call loads from storage.
     */
    constructor(store: k3_2) {
        this.kind = 15
        this.quaternary = store
        g9.b.q0("default_event_parameters")
        this.primary = "default_event_parameters"
        this.secondary = Bundle()
    }

    /**
     * Delegates with a null rate, then with extraFlag false, ending in kind 25.
     */
    constructor(flag: Boolean?) : this(flag, null)

    constructor(flag: Boolean?, rate: Double?) : this(flag, rate, false, null)

    /**
     * Chooses slot contents from the kind number alone. Kind 22 leaves every slot null, and any
     * kind not listed takes the else branch, which builds the same shape as 4 but passes 0 as the
     * second d3.e_2 argument and uses a d3.g_2 array.
     */
    constructor(i: Int) {
        this.kind = i
        when (i) {
            4 -> {
                this.primary = d3.e_2(256, 1)
                this.secondary = d3.e_2(256, 1)
                this.tertiary = d3.e_2(256, 1)
                this.quaternary = arrayOfNulls<k3.g_2>(32)
            }

            12 -> {
                this.primary = null
                this.secondary = ArrayList<Any?>()
                this.tertiary = null
                this.quaternary = ""
            }

            16 -> {
                this.primary = ArrayList<Any?>()
                this.secondary = null
                this.tertiary = null
                this.quaternary = androidx.appcompat.widget.d_2(this, 6)
            }

            22 -> {
            }

            // Kind 7, the decoder in i: one buffer for input and one for inflated output plus the
            // cue builder; quaternary stays null until compressed data arrives.
            7 -> {
                this.primary = c5.x_2()
                this.secondary = c5.x_2()
                this.tertiary = s6.a_2(0)
            }

            8 -> {
                this.primary = androidx.collection.f_2<Any?, Any?>()
                this.secondary = SparseArray<Any?>()
                this.tertiary = androidx.collection.j_2<Any?>()
                this.quaternary = androidx.collection.f_2<Any?, Any?>()
            }

            else -> {
                this.primary = d3.e_2(256, 0)
                this.secondary = d3.e_2(256, 0)
                this.tertiary = d3.e_2(256, 0)
                this.quaternary = arrayOfNulls<d3.g_2>(32)
            }
        }
    }

    /**
     * Kind 25: tertiary is the conjunction of both flags. A null flag throws NullPointerException
     * from !!, while a null extraFlag throws only when flag is true, because && skips it when flag
     * is false. Example: (false, 0.5, null, null) stores tertiary false and quaternary null.
     */
    constructor(flag: Boolean?, rate: Double?, extraFlag: Boolean?, extraRate: Double?) {
        this.kind = 25
        this.primary = flag
        this.secondary = rate
        this.tertiary = flag!! && extraFlag!!
        this.quaternary = extraRate
    }

    /**
     * Kind 9: the other three slots are built from the database by g8 helpers; tertiary backs
     * deleteWorkProgressById and quaternary backs deleteAllWorkProgress.
     */
    constructor(database: f7.q_2) {
        this.kind = 9
        this.primary = database
        this.secondary = g8.b(this, database, 4)
        this.tertiary = g8.f_2(this, database, 0)
        this.quaternary = g8.f_2(this, database, 1)
    }

    /**
     * Kind 26: quaternary maps each observer passed to f to the network callback registered for
     * it, so h can find and unregister that same callback.
     */
    constructor(context: Context, logger: i0_2, buildInfo: io.sentry.android.core.w_2) {
        this.kind = 26
        this.primary = context
        this.secondary = logger
        this.tertiary = buildInfo
        this.quaternary = HashMap<Any?, Any?>()
    }

    /**
     * Kind 2: primary is the service stub used by createSession and keepAlive, and secondary, the
     * component name, is handed on to each created session.
     */
    constructor(connection: v.e_2, service: g.e_2, componentName: ComponentName, context: Context) {
        this.kind = 2
        this.quaternary = connection
        this.primary = service
        this.secondary = componentName
        this.tertiary = context
    }

    /**
     * Kind 0, built through getInstance: every slot is derived from the application context rather
     * than the given one, so the long-lived singleton does not keep a shorter-lived context such
     * as an Activity reachable.
     */
    constructor(context: Context, config: a.e_2) {
        this.kind = 0
        val applicationContext = context.applicationContext
        this.primary = e8.a_2(applicationContext, config)
        this.secondary = e8.b(applicationContext, config)
        this.tertiary = e8.f_2(applicationContext, config)
        this.quaternary = e8.g_2(applicationContext, config)
    }

    /**
     * Kind 5: secondary reserves two chars per metadata entry so every codepoint fits even as a
     * surrogate pair; example: 3 entries give a 6-char array, with entry 2 written from index 4.
     * Each entry is added to tertiary over the range 0 to its length minus 1, and a length below 1
     * reaches uk.b.T as a false condition with the message shown.
     */
    constructor(typeface: Typeface, metadataList: n4.b) {
        this.kind = 5
        this.quaternary = typeface
        this.primary = metadataList
        this.tertiary = androidx.emoji2.text.a0_2(1024)
        this.secondary = CharArray((this.primary as n4.b).c() * 2)
        val count = (this.primary as n4.b).c()
        for (index in 0 until count) {
            val metadata = androidx.emoji2.text.d0_2(this, index)
            Character.toChars(metadata.c(), this.secondary as CharArray, index * 2)
            uk.b.T(metadata.b() > 0, "invalid metadata codepoint length")
            (this.tertiary as androidx.emoji2.text.a0_2).a(metadata, 0, metadata.b() - 1)
        }
    }

    /**
     * Kind 1: tertiary caches one wrapper per action mode and quaternary one wrapped Menu per
     * menu, both filled on demand by getMenuWrapper and getMenu.
     */
    constructor(c1: Context, b: ActionMode.Callback) {
        this.kind = 1
        this.secondary = c1
        this.primary = b
        this.tertiary = ArrayList<Any?>()
        this.quaternary = androidx.collection.l_2<Any?, Any?>()
    }

    /**
     * Kind 17: secondary is the raw class to instantiate and tertiary the full type, which
     * construct uses only in its error message.
     */
    constructor(constructorConstructor: com.google.gson.internal.d_2, rawType: Class<*>, type: Type) {
        this.kind = 17
        this.quaternary = constructorConstructor
        this.secondary = rawType
        this.tertiary = type
        // Picks the first instance allocator that is available on this runtime.
        val allocator: e1_2 = try {
            // Each catch falls through to the next nested attempt, so the order fixes preference:
            // Unsafe first, then ObjectStreamClass, then ObjectInputStream, with q_2 used only
            // when all three throw.
            val unsafeClass = Class.forName("sun.misc.Unsafe")
            val unsafeField = unsafeClass.getDeclaredField("theUnsafe")
            unsafeField.isAccessible = true
            val unsafe = unsafeField.get(null)
            val allocateInstance = unsafeClass.getMethod("allocateInstance", Class::class.java)
            com.google.gson.internal.n_2(allocateInstance, unsafe)
        } catch (e: Exception) {
            try {
                val getConstructorId = ObjectStreamClass::class.java.getDeclaredMethod("getConstructorId", Class::class.java)
                getConstructorId.isAccessible = true
                // The constructor id is looked up for Any (Object) and handed to o_2 together with
                // the private newInstance method.
                val constructorId = getConstructorId.invoke(null, Any::class.java) as Int
                val newInstance = ObjectStreamClass::class.java
                    .getDeclaredMethod("newInstance", Class::class.java, Int::class.javaPrimitiveType)
                newInstance.isAccessible = true
                com.google.gson.internal.o_2(newInstance, constructorId)
            } catch (streamClassError: Exception) {
                try {
                    val newInstance = ObjectInputStream::class.java
                        .getDeclaredMethod("newInstance", Class::class.java, Class::class.java)
                    newInstance.isAccessible = true
                    com.google.gson.internal.p_2(newInstance)
                } catch (inputStreamError: Exception) {
                    com.google.gson.internal.q_2()
                }
            }
        }
        this.primary = allocator
    }

    /**
     * Kind 14: both dispatchers start with window index 0 and no period id while sharing the
     * parent's listener lists; updateEventDispatchers replaces them once an event arrives for
     * another window or period.
     */
    constructor(f: se.f_2) {
        this.kind = 14
        this.quaternary = f
        this.secondary = se.w_2(f.c.e as CopyOnWriteArrayList<*>, 0, null)
        this.tertiary = vd.o_2(f.d.c, 0, null)
        this.primary = null
    }

    /**
     * Kind 6: same scheme as kind 14 for the o5 types, kept current by updateMediaPeriodInfo.
     */
    constructor(f: o5.f_2) {
        this.kind = 6
        this.quaternary = f
        this.secondary = z0.b(f.c.d as CopyOnWriteArrayList<*>, 0, null)
        this.tertiary = l5.n_2(f.d.c, 0, null)
        this.primary = null
    }

    /**
     * Kind 13: starts from the source's own dispatchers f and g and keeps the holder in primary,
     * which updateEventDispatchers uses to match periods and offset window indices.
     */
    constructor(source: qd.w0, holder: qd.v0) {
        this.kind = 13
        this.quaternary = source
        this.secondary = source.f
        this.tertiary = source.g
        this.primary = holder
    }

    /**
     * Kind 22 with every slot null.
     */
    constructor() : this(22)

    /**
     * Any kind other than 24 is stored as 23, and flags is not kept.
     */
    constructor(t: rn.t_2, msgResponse: rn.n_2, status: rn.l_2, kind: Int, flags: Int) :
        this(t, msgResponse, status, if (kind != 24) 23 else 24)

    /**
     * Runs the delete in a fixed order: the statement is acquired and bound before c(), and the
     * finally block always calls f(), finishes the span and hands the statement back to tertiary,
     * even when v() throws. The span is marked OK only after v() and h() both return, and a null
     * id is bound with U(1) instead of s(1, id).
     */
    fun deleteWorkProgressById(id: String?) {
        // i2_2.c() may return null, in which case every span call below is skipped by the safe
        // calls.
        val span = i2_2.c()?.x("db.sql.room", "androidx.work.impl.model.WorkProgressDao")

        (primary as f7.q_2).b()
        val acquire = (tertiary as f7.u_2).a()
        if (id == null) {
            acquire.U(1)
        } else {
            acquire.s(1, id)
        }
        (primary as f7.q_2).c()
        try {
            acquire.v()
            (primary as f7.q_2).h()
            span?.a(a4_2.OK)
        } finally {
            (primary as f7.q_2).f()
            span?.finish()
            (tertiary as f7.u_2).c(acquire)
        }
    }

    /**
     * Kind 6 forwarders: each first calls updateMediaPeriodInfo so the dispatcher matches this
     * window and period, then reads the slot again, because that call may just have replaced it.
     */
    override fun B(
        windowIndex: Int,
        mediaPeriodId: o5.s_2?,
        loadEventInfo: o5.j_2,
        mediaLoadData: o5.o_2,
        error: IOException,
        wasCanceled: Boolean,
    ) {
        updateMediaPeriodInfo(windowIndex, mediaPeriodId)
        (secondary as z0.b).t(loadEventInfo, adjustMediaLoadTime(mediaLoadData), error, wasCanceled)
    }

    /**
     * The se forwarders serve kinds 13 and 14. An event is dropped when updateEventDispatchers
     * returns false, which only kind 13 does for an unmatched period; kind 13 passes the load data
     * unchanged, and other kinds pass it through adjustMediaLoadData.
     */
    override fun C(windowIndex: Int, mediaPeriodId: se.s_2?, loadEventInfo: se.j_2, mediaLoadData: o5.o_2) {
        when (kind) {
            13 -> if (updateEventDispatchers(windowIndex, mediaPeriodId)) {
                (secondary as se.w_2).e(loadEventInfo, mediaLoadData)
            }

            else -> if (updateEventDispatchers(windowIndex, mediaPeriodId)) {
                (secondary as se.w_2).e(loadEventInfo, adjustMediaLoadData(mediaLoadData))
            }
        }
    }

    override fun D(windowIndex: Int, mediaPeriodId: o5.s_2?, mediaLoadData: o5.o_2) {
        updateMediaPeriodInfo(windowIndex, mediaPeriodId)
        (secondary as z0.b).g(adjustMediaLoadTime(mediaLoadData))
    }

    override fun E(windowIndex: Int, mediaPeriodId: o5.s_2?) {
        updateMediaPeriodInfo(windowIndex, mediaPeriodId)
        (tertiary as l5.n_2).a()
    }

    /**
     * DRM events go to the tertiary dispatcher under the same drop rule as load events.
     */
    override fun F(windowIndex: Int, mediaPeriodId: se.s_2?, state: Int) {
        if (updateEventDispatchers(windowIndex, mediaPeriodId)) {
            (tertiary as vd.o_2).d(state)
        }
    }

    override fun G(windowIndex: Int, mediaPeriodId: se.s_2?, error: Exception) {
        if (updateEventDispatchers(windowIndex, mediaPeriodId)) {
            (tertiary as vd.o_2).e(error)
        }
    }

    override fun H(windowIndex: Int, mediaPeriodId: se.s_2?, loadEventInfo: se.j_2, mediaLoadData: o5.o_2) {
        when (kind) {
            13 -> if (updateEventDispatchers(windowIndex, mediaPeriodId)) {
                (secondary as se.w_2).g(loadEventInfo, mediaLoadData)
            }

            else -> if (updateEventDispatchers(windowIndex, mediaPeriodId)) {
                (secondary as se.w_2).g(loadEventInfo, adjustMediaLoadData(mediaLoadData))
            }
        }
    }

    override fun I(windowIndex: Int, mediaPeriodId: o5.s_2?, loadEventInfo: o5.j_2, mediaLoadData: o5.o_2) {
        updateMediaPeriodInfo(windowIndex, mediaPeriodId)
        (secondary as z0.b).r(loadEventInfo, adjustMediaLoadTime(mediaLoadData))
    }

    override fun J(windowIndex: Int, mediaPeriodId: o5.s_2?, state: Int) {
        updateMediaPeriodInfo(windowIndex, mediaPeriodId)
        (tertiary as l5.n_2).d(state)
    }

    /**
     * Same ordered sequence as deleteWorkProgressById, using the quaternary statement and binding
     * no arguments.
     */
    fun deleteAllWorkProgress() {
        val span = i2_2.c()?.x("db.sql.room", "androidx.work.impl.model.WorkProgressDao")

        (primary as f7.q_2).b()
        val acquire = (quaternary as f7.u_2).a()
        (primary as f7.q_2).c()
        try {
            acquire.v()
            (primary as f7.q_2).h()
            span?.a(a4_2.OK)
        } finally {
            (primary as f7.q_2).f()
            span?.finish()
            (quaternary as f7.u_2).c(acquire)
        }
    }

    /**
     * Resolves the name against the base path in tertiary. Any exception while building or
     * checking the File is logged through secondary.d and reported as false, so false means either
     * absent or not checkable.
     */
    fun directoryExists(directoryName: String): Boolean {
        var exists: Boolean
        try {
            val objectDirectory = File((tertiary as String) + "/" + directoryName)
            exists = objectDirectory.exists()
        } catch (e: Exception) {
            (secondary as n_2).d.a(1, e, jm.b(this, 2))
            exists = false
        }
        return exists
    }

    /**
     * Linear search by identity (===) on each wrapper's b, skipping null entries. A miss builds a
     * wrapper with the stored context and appends it, so later calls for the same mode return that
     * same object; example: two different modes in turn leave two wrappers in the list.
     */
    fun getMenuWrapper(mode: q.c_2): q.h_2 {
        @Suppress("UNCHECKED_CAST")
        val wrappers = tertiary as ArrayList<Any?>
        val size = wrappers.size
        for (index in 0 until size) {
            val wrapper = wrappers[index] as q.h_2?
            if (wrapper != null && wrapper.b === mode) {
                return wrapper
            }
        }
        val wrapper = q.h_2(secondary as Context, mode)
        wrappers.add(wrapper)
        return wrapper
    }

    /**
     * Wraps the class id and type-parameter counts in one request and returns whatever
     * quaternary's invoke yields, cast to ox.g_2.
     */
    fun findClassDescriptor(classId: ny.b, typeParametersCount: List<Int>): ox.g_2 {
        val request = ox.e0_2(classId, typeParametersCount)
        return (quaternary as dz.m_2).invoke(request) as ox.g_2
    }

    /**
     * Caches one wrapper per menu in quaternary, so the callback sees the same Menu object for the
     * same menu across create and prepare calls.
     */
    fun getMenu(menu: r.o_2): Menu {
        @Suppress("UNCHECKED_CAST")
        val menus = quaternary as androidx.collection.l_2<Any?, Any?>
        var wrapped = menus.get(menu) as Menu?
        if (wrapped == null) {
            wrapped = r.f0_2(secondary as Context, menu)
            menus.put(menu, wrapped)
        }
        return wrapped
    }

    /**
     * Translates the period id: when its uid equals quaternary's o.h it is replaced by o5.l_2.i,
     * otherwise kept, and a null mediaPeriodId yields a null id. Each dispatcher is rebuilt only
     * when its window index or period id differs, and the rebuilt one shares the parent's listener
     * list, so registered listeners keep receiving events.
     */
    fun updateMediaPeriodInfo(windowIndex: Int, mediaPeriodId: o5.s_2?) {
        var childMediaPeriodId: o5.s_2? = null
        if (mediaPeriodId != null) {
            val periodUid = (quaternary as o5.n_2).o.h
            val uid = mediaPeriodId.a
            childMediaPeriodId = mediaPeriodId.a(if (periodUid != null && periodUid == uid) o5.l_2.i else uid)
        }
        val eventDispatcher = secondary as z0.b
        if (eventDispatcher.b_2 != windowIndex || !c5.f0_2.a(eventDispatcher.c as o5.s_2?, childMediaPeriodId)) {
            val parentDispatcher = (quaternary as o5.f_2).c
            secondary = z0.b(parentDispatcher.d as CopyOnWriteArrayList<*>, windowIndex, childMediaPeriodId)
        }
        val drmDispatcher = tertiary as l5.n_2
        if (drmDispatcher.a != windowIndex || !c5.f0_2.a(drmDispatcher.b, childMediaPeriodId)) {
            val parentDrmDispatcher = (quaternary as o5.f_2).d
            tertiary = l5.n_2(parentDrmDispatcher.c, windowIndex, childMediaPeriodId)
        }
    }

    /** Returns false when the event belongs to a period that is not part of this child source. */
    fun updateEventDispatchers(windowIndex: Int, mediaPeriodId: se.s_2?): Boolean {
        var childMediaPeriodId: se.s_2? = null
        when (kind) {
            13 -> {
                // Only a holder entry with the same d is accepted, and the child id pairs the
                // holder's b with the incoming a. A null mediaPeriodId skips the search and keeps
                // a null id, so such an event is still forwarded.
                if (mediaPeriodId != null) {
                    val holder = primary as qd.v0
                    for (index in 0 until holder.c.size) {
                        if ((holder.c.get(index) as se.s_2).d == mediaPeriodId.d) {
                            childMediaPeriodId = mediaPeriodId.b(Pair.create(holder.b, mediaPeriodId.a))
                            break
                        }
                    }
                    if (childMediaPeriodId == null) {
                        return false
                    }
                }
                // Example: window 2 with a holder d of 5 becomes window 7 in the rebuilt
                // dispatchers.
                val childWindowIndex = windowIndex + (primary as qd.v0).d
                val eventDispatcher = secondary as se.w_2
                // Rebuilt only on change, so repeated events for the same window and period reuse
                // the existing dispatcher objects.
                if (eventDispatcher.b != childWindowIndex ||
                    !if_.a0_2.a(eventDispatcher.d as se.s_2?, childMediaPeriodId)
                ) {
                    val parentDispatcher = (quaternary as qd.w0).f
                    secondary = se.w_2(parentDispatcher.e as CopyOnWriteArrayList<*>, childWindowIndex, childMediaPeriodId)
                }
                val drmDispatcher = tertiary as vd.o_2
                if (drmDispatcher.a != childWindowIndex || !if_.a0_2.a(drmDispatcher.b, childMediaPeriodId)) {
                    val parentDrmDispatcher = (quaternary as qd.w0).g
                    tertiary = vd.o_2(parentDrmDispatcher.c, childWindowIndex, childMediaPeriodId)
                }
                return true
            }

            else -> {
                // Non-13 kinds substitute se.l_2.e for a uid equal to quaternary's o.d and keep
                // any other uid; this branch always returns true.
                if (mediaPeriodId != null) {
                    val periodUid = (quaternary as se.n_2).o.d
                    val uid = mediaPeriodId.a
                    childMediaPeriodId = mediaPeriodId.b(if (periodUid != null && periodUid == uid) se.l_2.e else uid)
                }
                val eventDispatcher = secondary as se.w_2
                if (eventDispatcher.b != windowIndex || !if_.a0_2.a(eventDispatcher.d as se.s_2?, childMediaPeriodId)) {
                    val parentDispatcher = (quaternary as se.f_2).c
                    secondary = se.w_2(parentDispatcher.e as CopyOnWriteArrayList<*>, windowIndex, childMediaPeriodId)
                }
                val drmDispatcher = tertiary as vd.o_2
                if (drmDispatcher.a != windowIndex || !if_.a0_2.a(drmDispatcher.b, childMediaPeriodId)) {
                    val parentDrmDispatcher = (quaternary as se.f_2).d
                    tertiary = vd.o_2(parentDrmDispatcher.c, windowIndex, childMediaPeriodId)
                }
                return true
            }
        }
    }

    fun adjustMediaLoadTime(mediaLoadData: o5.o_2): o5.o_2 {
        val mediaStartTimeMs = mediaLoadData.e
        val mediaEndTimeMs = mediaLoadData.f
        if (mediaStartTimeMs == mediaLoadData.e && mediaEndTimeMs == mediaLoadData.f) {
            return mediaLoadData
        }
        return o5.o_2(
            mediaLoadData.a,
            mediaLoadData.b,
            mediaLoadData.g as z4.v_2?,
            mediaLoadData.c,
            mediaLoadData.d,
            mediaStartTimeMs,
            mediaEndTimeMs
        )
    }

    fun adjustMediaLoadData(mediaLoadData: o5.o_2): o5.o_2 {
        val mediaStartTimeMs = mediaLoadData.e
        val mediaEndTimeMs = mediaLoadData.f
        if (mediaStartTimeMs == mediaLoadData.e && mediaEndTimeMs == mediaLoadData.f) {
            return mediaLoadData
        }
        return o5.o_2(
            mediaLoadData.a,
            mediaLoadData.b,
            mediaLoadData.g as qd.d0_2?,
            mediaLoadData.c,
            mediaLoadData.d,
            mediaStartTimeMs,
            mediaEndTimeMs
        )
    }

    /**
     * Asks the service in primary for a new session tied to a fresh callback. With an intent, the
     * intent travels as the session-id extra; without one, a different request carries only the
     * callback. A zero reply and a RemoteException both yield null, and the parcels are recycled
     * in finally on every path.
     */
    fun createSession(intent: PendingIntent?): v.f_2? {
        val callback = v.c_2()
        try {
            val created: Boolean
            if (intent != null) {
                val extras = Bundle()
                extras.putParcelable("android.support.customtabs.extra.SESSION_ID", intent)
                val service = primary as g.c_2
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                created = try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService")
                    data.writeStrongBinder(callback)
                    // The 1 written before the Bundle is the non-null marker that the receiving
                    // side reads before unmarshalling the extras.
                    data.writeInt(1)
                    extras.writeToParcel(data, 0)
                    if (!service.c.transact(10, data, reply, 0)) {
                        // Value is read but not used when the transaction is not handled.
                        g.d_2.c
                    }
                    // readException rethrows a failure reported by the remote side before the
                    // result int is read.
                    reply.readException()
                    reply.readInt() != 0
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            } else {
                val service = primary as g.c_2
                val data = Parcel.obtain()
                val reply = Parcel.obtain()
                created = try {
                    data.writeInterfaceToken("android.support.customtabs.ICustomTabsService")
                    data.writeStrongBinder(callback)
                    if (!service.c.transact(3, data, reply, 0)) {
                        // Value is read but not used when the transaction is not handled.
                        g.d_2.c
                    }
                    reply.readException()
                    reply.readInt() != 0
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            }
            if (!created) {
                return null
            }
        } catch (ignored: RemoteException) {
            return null
        }
        // The session keeps the service, the callback passed across, the component from secondary
        // and the intent, which may be null.
        return v.f_2(primary as g.e_2, callback, secondary as ComponentName, intent)
    }

    /**
     * The work is not run here: it is wrapped in an il.c_2 tagged "TRACK_EVENT" and handed to
     * primary.e.o, which decides when it runs. A failure while scheduling is logged, not thrown.
     */
    fun submitTrackEvent(context: Context, event: rl.g_2) {
        try {
            (primary as n_2).e.o(il.c_2("TRACK_EVENT", false, androidx.emoji2.text.n_2(this, context, event, 22)))
        } catch (e: Exception) {
            (primary as n_2).d.a(1, e, bl.b(this, 1))
        }
    }

    /**
     * Properties are read through their b_2 cast to y0.c1_2. A wrong type there throws
     * ClassCastException, which the catch logs like any other failure.
     */
    fun trackEvent(context: Context, action: String, properties: vj.a_2) {
        try {
            submitTrackEvent(context, rl.g_2(action, (properties.b_2 as y0.c1_2).e()))
        } catch (e: Exception) {
            (primary as n_2).d.a(1, e, bl.b(this, 0))
        }
    }

    /**
     * Sends a request carrying a zero long, reads and discards the reply int, and swallows
     * RemoteException, so a dead service produces no error here.
     */
    fun keepAlive() {
        try {
            val service = primary as g.c_2
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            try {
                data.writeInterfaceToken("android.support.customtabs.ICustomTabsService")
                data.writeLong(0L)
                if (!service.c.transact(2, data, reply, 0)) {
                    // Value is read but not used when the transaction is not handled.
                    g.d_2.c
                }
                reply.readException()
                reply.readInt()
            } finally {
                reply.recycle()
                data.recycle()
            }
        } catch (ignored: RemoteException) {
        }
    }

    /**
     * Reports the active network's transport with precedence ethernet, then wifi, then cellular;
     * example: a network with both wifi and cellular transports reports "wifi". Returns null when
     * the manager is missing, permission is absent, there is no active network or capabilities,
     * none of the three transports matches, or a query throws.
     */
    override fun b(): String? {
        val context = primary as Context
        val logger = secondary as i0_2
        val connectionManager = getConnectivityManager(context, logger)
        var type: String? = null
        if (connectionManager != null) {
            if (!lg.f_2.S0(context, "android.permission.ACCESS_NETWORK_STATE")) {
                logger.p(b3_2.INFO, "No permission (ACCESS_NETWORK_STATE) to check network status.")
            } else {
                try {
                    val activeNetwork = connectionManager.activeNetwork
                    if (activeNetwork == null) {
                        logger.p(b3_2.INFO, "Network is null and cannot check network status")
                    } else {
                        val networkCapabilities = connectionManager.getNetworkCapabilities(activeNetwork)
                        if (networkCapabilities == null) {
                            logger.p(b3_2.INFO, "NetworkCapabilities is null and cannot check network type")
                        } else {
                            val hasEthernet = networkCapabilities.hasTransport(3)
                            val hasWifi = networkCapabilities.hasTransport(1)
                            val hasCellular = networkCapabilities.hasTransport(0)
                            if (hasEthernet) {
                                type = "ethernet"
                            } else if (hasWifi) {
                                type = "wifi"
                            } else if (hasCellular) {
                                type = "cellular"
                            }
                        }
                    }
                } catch (e: Throwable) {
                    logger.j(b3_2.ERROR, "Failed to retrieve network info", e)
                }
            }
        }
        return type
    }

    /**
     * Loads lazily: storage is read only while tertiary is null, and once any Bundle is cached,
     * later calls never read preferences again. The stored value is a JSON array of objects with
     * name n, type t and string value v; for example [{"n":"a","t":"l","v":"5"}] yields a Bundle
     * with a = 5L.
     */
    fun readBundleFromPreferences(): Bundle? {
        if (tertiary == null) {
            val serializedBundle = (quaternary as k3_2).D().getString(primary as String, null)
            if (serializedBundle != null) {
                try {
                    val bundle = Bundle()
                    val array = JSONArray(serializedBundle)
                    var i = 0
                    while (i < array.length()) {
                        try {
                            val entry = array.getJSONObject(i)
                            val key = entry.getString("n")
                            val type = entry.getString("t")
                            when (type) {
                                "s" -> bundle.putString(key, entry.getString("v"))
                                "d" -> bundle.putDouble(key, java.lang.Double.parseDouble(entry.getString("v")))
                                "l" -> bundle.putLong(key, java.lang.Long.parseLong(entry.getString("v")))
                                else -> {
                                    val log = ((quaternary as k3_2).b_2 as u3_2).n
                                    u3_2.k(log)
                                    log.h.b(type, "Unrecognized persisted bundle type. Type")
                                }
                            }
                        } catch (e: JSONException) {
                            // A bad entry is dropped on its own and the loop moves to the next, so
                            // one malformed value does not lose the others.
                            val log = ((quaternary as k3_2).b_2 as u3_2).n
                            u3_2.k(log)
                            log.h.a("Error reading value from SharedPreferences. Value dropped")
                        } catch (e: NumberFormatException) {
                            val log = ((quaternary as k3_2).b_2 as u3_2).n
                            u3_2.k(log)
                            log.h.a("Error reading value from SharedPreferences. Value dropped")
                        }
                        i++
                    }
                    // Only a fully parsed array is cached; if the outer parse throws, tertiary
                    // stays null and the fallback below applies.
                    tertiary = bundle
                } catch (e: JSONException) {
                    val log = ((quaternary as k3_2).b_2 as u3_2).n
                    u3_2.k(log)
                    log.h.a("Error loading bundle from SharedPreferences. Values will be lost")
                }
            }
            // Falls back to the empty Bundle from secondary when nothing was stored or the array
            // was unreadable; because this fills tertiary, later reads return the fallback without
            // checking storage.
            if (tertiary == null) {
                tertiary = secondary
            }
        }
        return tertiary as Bundle?
    }

    /**
     * Forwards prepare to the wrapped callback with the cached mode wrapper and Menu wrapper; u, a
     * and d take the same path.
     */
    override fun c(mode: q.c_2, menu: r.o_2): Boolean {
        return (primary as ActionMode.Callback).onPrepareActionMode(getMenuWrapper(mode), getMenu(menu))
    }

    /**
     * A null or empty Bundle removes the key instead of writing an empty array. Each value is
     * saved as its toString with a type letter: Strings, Longs and Doubles are kept, any other
     * type (an Int included) is logged and skipped, and null values are skipped silently. apply
     * writes asynchronously, and tertiary is set to the given Bundle so readBundleFromPreferences
     * returns it at once.
     */
    fun writeBundleToPreferences(bundle: Bundle?) {
        val values = bundle ?: Bundle()
        val editor = (quaternary as k3_2).D().edit()
        if (values.size() == 0) {
            editor.remove(primary as String)
        } else {
            val key = primary as String
            val array = JSONArray()
            for (name in values.keySet()) {
                val value = values.get(name)
                if (value != null) {
                    try {
                        val entry = JSONObject()
                        entry.put("n", name)
                        entry.put("v", value.toString())
                        if (value is String) {
                            entry.put("t", "s")
                        } else if (value is Long) {
                            entry.put("t", "l")
                        } else {
                            if (value !is Double) {
                                val log = ((quaternary as k3_2).b_2 as u3_2).n
                                u3_2.k(log)
                                log.h.b(value.javaClass, "Cannot serialize bundle value to SharedPreferences. Type")
                                continue
                            }
                            entry.put("t", "d")
                        }
                        array.put(entry)
                    } catch (e: JSONException) {
                        val log = ((quaternary as k3_2).b_2 as u3_2).n
                        u3_2.k(log)
                        log.h.b(e, "Cannot serialize bundle value to SharedPreferences")
                    }
                }
            }
            editor.putString(key, array.toString())
        }
        editor.apply()
        tertiary = values
    }

    /**
     * Creates an instance of secondary through the allocator chosen in the constructor; any
     * exception is rethrown as RuntimeException with the type from tertiary in the message.
     */
    override fun construct(): Any? {
        try {
            return (primary as e1_2).y1(secondary as Class<*>)
        } catch (e: Exception) {
            throw RuntimeException(
                "Unable to invoke no-args constructor for " + tertiary +
                    ". Registering an InstanceCreator with Gson for this type may fix this problem.", e
            )
        }
    }

    /**
     * Status order: no manager gives UNKNOWN, missing permission NO_PERMISSION, and no active
     * network DISCONNECTED. Otherwise isConnected picks CONNECTED or DISCONNECTED, and any
     * throwable during the query gives UNKNOWN.
     */
    override fun e(): c0_2 {
        val connectionManager = getConnectivityManager(primary as Context, secondary as i0_2)
            ?: return c0_2.UNKNOWN
        val context = primary as Context
        val logger = secondary as i0_2
        val status: c0_2
        if (!lg.f_2.S0(context, "android.permission.ACCESS_NETWORK_STATE")) {
            logger.p(b3_2.INFO, "No permission (ACCESS_NETWORK_STATE) to check network status.")
            status = c0_2.NO_PERMISSION
        } else {
            status = try {
                val activeNetworkInfo = connectionManager.activeNetworkInfo
                if (activeNetworkInfo == null) {
                    logger.p(b3_2.INFO, "NetworkInfo is null, there's no active network.")
                    c0_2.DISCONNECTED
                } else {
                    if (activeNetworkInfo.isConnected) c0_2.CONNECTED else c0_2.DISCONNECTED
                }
            } catch (e: Throwable) {
                logger.j(b3_2.WARNING, "Could not retrieve Connection Status", e)
                c0_2.UNKNOWN
            }
        }
        return status
    }

    /**
     * The callback is stored before registering so h can find it later; the result only reports
     * whether registerNetworkCallback succeeded.
     */
    override fun f(observer: io.sentry.d0_2): Boolean {
        val networkCallback = io.sentry.android.core.internal.util.a_2(this, observer)
        @Suppress("UNCHECKED_CAST")
        (quaternary as MutableMap<Any?, Any?>).put(observer, networkCallback)
        return registerNetworkCallback(
            primary as Context,
            secondary as i0_2,
            tertiary as io.sentry.android.core.w_2,
            networkCallback
        )
    }

    /**
     * Removing before unregistering means a second h for the same observer finds nothing and does
     * nothing, and an unknown observer is ignored the same way.
     */
    override fun h(observer: io.sentry.d0_2) {
        @Suppress("UNCHECKED_CAST")
        val networkCallback =
            (quaternary as MutableMap<Any?, Any?>).remove(observer) as ConnectivityManager.NetworkCallback?
        if (networkCallback != null) {
            val context = primary as Context
            val logger = secondary as i0_2
            val connectionManager = getConnectivityManager(context, logger)
            if (connectionManager != null) {
                try {
                    connectionManager.unregisterNetworkCallback(networkCallback)
                } catch (e: Throwable) {
                    logger.j(b3_2.WARNING, "unregisterNetworkCallback failed", e)
                }
            }
        }
    }

    /**
     * Decodes one sample of bitmap subtitle sections into cues and passes them to output once.
     * Primary is loaded with data up to offset + length and positioned at offset, and compressed
     * input is inflated into secondary and then parsed instead. The cue builder is reset first, so
     * no partial state carries over from an earlier sample.
     */
    override fun i(data: ByteArray, offset: Int, length: Int, output: c5.d_2<p6.a_2>) {
        (primary as c5.x_2).E(data, offset + length)
        (primary as c5.x_2).G(offset)
        val buffer = primary as c5.x_2
        val bufferLimit = buffer.c
        val bufferPosition = buffer.b
        // Data that starts with a zlib header (0x78) is inflated before parsing.
        if (bufferLimit - bufferPosition > 0 && (buffer.a[bufferPosition].toInt() and 0xff) == 120) {
            if (quaternary == null) {
                quaternary = Inflater()
            }
            // The input is swapped for the inflated bytes only when C reports success; otherwise
            // the raw bytes are parsed as they are. The Inflater is created once and reused for
            // later samples.
            if (c5.f0_2.C(buffer, secondary as c5.x_2, quaternary as Inflater)) {
                val inflated = secondary as c5.x_2
                buffer.E(inflated.a, inflated.c)
            }
        }
        (tertiary as s6.a_2).a()
        val cues = ArrayList<b5.b>()
        while (true) {
            val input = primary as c5.x_2
            val inputLimit = input.c
            // A section header is a type read by v() and a length read by A(), three bytes in all,
            // so fewer than three remaining bytes ends parsing.
            if (inputLimit - input.b < 3) {
                break
            }
            val cueBuilder = tertiary as s6.a_2
            val sectionType = input.v()
            var sectionLength = input.A()
            val nextSectionPosition = input.b + sectionLength
            var cue: b5.b? = null
            // A section whose declared length runs past the limit moves the position to the limit,
            // which ends the loop at the next check.
            if (nextSectionPosition > inputLimit) {
                input.G(inputLimit)
            } else {
                if (sectionType != 128) {
                    when (sectionType) {
                        // Palette: YCbCr entries converted to ARGB colors.
                        20 -> run palette@{
                            // A valid palette section is two skipped bytes plus five bytes per
                            // entry, so its length mod 5 must be 2; example: length 12 gives 12 /
                            // 5 = 2 entries. Any other length leaves the palette and its set flag
                            // unchanged.
                            if (sectionLength % 5 != 2) {
                                return@palette
                            }
                            input.H(2)
                            val palette = cueBuilder.b
                            Arrays.fill(palette, 0)
                            val entryCount = sectionLength / 5
                            for (entry in 0 until entryCount) {
                                val paletteIndex = input.v()
                                val luma = input.v()
                                val chromaRed = input.v()
                                val chromaBlue = input.v()
                                val alpha = input.v()
                                // Example: luma 128 with both chroma bytes 128 gives zero offsets,
                                // so red, green and blue are each 128, and with alpha 255 the
                                // entry is 0xFF808080. Each channel goes through c5.f0_2.h with
                                // bounds 0 and 255 before being shifted into place.
                                val lumaValue = luma.toDouble()
                                val chromaRedOffset = (chromaRed - 128).toDouble()
                                val chromaBlueOffset = (chromaBlue - 128).toDouble()
                                val alphaAndRed = (c5.f0_2.h((1.402 * chromaRedOffset + lumaValue).toInt(), 0, 255) shl 16) or
                                    (alpha shl 24)
                                palette[paletteIndex] = (
                                    c5.f0_2.h(
                                        (lumaValue - 0.34414 * chromaBlueOffset - chromaRedOffset * 0.71414).toInt(),
                                        0,
                                        255
                                    ) shl 8
                                    ) or alphaAndRed or
                                    c5.f0_2.h((chromaBlueOffset * 1.772 + lumaValue).toInt(), 0, 255)
                            }
                            cueBuilder.c = true
                        }

                        // Bitmap data, possibly split over several sections.
                        21 -> run bitmap@{
                            if (sectionLength < 4) {
                                return@bitmap
                            }
                            input.H(3)
                            // The high bit of this byte marks a section that carries the bitmap
                            // header; without it the bytes continue filling the bitmap started by
                            // an earlier section.
                            val isBaseSection = (0x80 and input.v()) != 0
                            sectionLength -= 4
                            val bitmapData = cueBuilder.j as c5.x_2
                            if (isBaseSection) {
                                if (sectionLength < 7) {
                                    return@bitmap
                                }
                                // The total length counts the four bytes then read into h and i,
                                // so the bitmap buffer is sized to totalLength minus 4, and a
                                // value below 4 abandons the section. The seven header bytes
                                // consumed here are taken off the section length.
                                var totalLength = input.x()
                                if (totalLength < 4) {
                                    return@bitmap
                                }
                                cueBuilder.h = input.A()
                                cueBuilder.i = input.A()
                                totalLength -= 4
                                bitmapData.D(totalLength)
                                sectionLength -= 7
                            }
                            val bitmapPosition = bitmapData.b
                            val bitmapLimit = bitmapData.c
                            if (bitmapPosition < bitmapLimit && sectionLength > 0) {
                                // Copies at most the space left in the bitmap buffer; example:
                                // position 90, limit 100 and 20 section bytes copy 10 and move the
                                // position to 100, which the end-of-set check treats as complete.
                                val bytesToRead = Math.min(sectionLength, bitmapLimit - bitmapPosition)
                                input.d(bitmapData.a, bitmapPosition, bytesToRead)
                                bitmapData.G(bitmapPosition + bytesToRead)
                            }
                        }

                        // Presentation: plane size and bitmap position.
                        22 -> run presentation@{
                            // A section shorter than 19 bytes leaves d, e, f and g as they were.
                            if (sectionLength < 19) {
                                return@presentation
                            }
                            cueBuilder.d = input.A()
                            cueBuilder.e = input.A()
                            input.H(11)
                            cueBuilder.f = input.A()
                            cueBuilder.g = input.A()
                        }
                    }
                } else {
                    // End of display set: decode the run-length encoded bitmap into a cue.
                    if (cueBuilder.d != 0 && cueBuilder.e != 0 && cueBuilder.h != 0 && cueBuilder.i != 0) {
                        val bitmapData = cueBuilder.j as c5.x_2
                        val bitmapLimit = bitmapData.c
                        if (bitmapLimit != 0 && bitmapData.b == bitmapLimit && cueBuilder.c) {
                            bitmapData.G(0)
                            val pixelCount = cueBuilder.h * cueBuilder.i
                            val pixels = IntArray(pixelCount)
                            var pixel = 0
                            while (pixel < pixelCount) {
                                // A nonzero byte is one pixel of that palette index. A zero byte
                                // is followed by a switch byte: 0 adds no pixels, bit 0x40 makes a
                                // 14-bit run length from the low six bits and the next byte (else
                                // just the low six bits), and bit 0x80 reads a palette index for
                                // the color (else color 0). Example: bytes 0, 0x45, 0x10 fill (5
                                // shl 8) or 0x10 = 1296 pixels with 0.
                                val colorIndex = bitmapData.v()
                                val palette = cueBuilder.b
                                val nextPixel: Int
                                if (colorIndex != 0) {
                                    nextPixel = pixel + 1
                                    pixels[pixel] = palette[colorIndex]
                                } else {
                                    val switchBits = bitmapData.v()
                                    if (switchBits == 0) {
                                        continue
                                    }
                                    val runLength = if ((switchBits and 0x40) == 0) {
                                        switchBits and 0x3f
                                    } else {
                                        ((switchBits and 0x3f) shl 8) or bitmapData.v()
                                    }
                                    val color = if ((switchBits and 0x80) == 0) 0 else palette[bitmapData.v()]
                                    nextPixel = runLength + pixel
                                    Arrays.fill(pixels, pixel, nextPixel, color)
                                }
                                pixel = nextPixel
                            }
                            val bitmap = Bitmap.createBitmap(pixels, cueBuilder.h, cueBuilder.i, Bitmap.Config.ARGB_8888)
                            val builder = b5.a_2()
                            builder.b = bitmap
                            // Position and size are fractions of the plane; example: f 480 on a
                            // 1920-wide plane gives 0.25, and a 960-pixel-wide bitmap gives a
                            // width of 0.5.
                            val positionX = cueBuilder.f.toFloat()
                            val planeWidth = cueBuilder.d.toFloat()
                            builder.h = positionX / planeWidth
                            builder.i = 0
                            val positionY = cueBuilder.g.toFloat()
                            val planeHeight = cueBuilder.e.toFloat()
                            builder.e = positionY / planeHeight
                            builder.f = 0
                            builder.g = 0
                            builder.l = cueBuilder.h / planeWidth
                            builder.m = cueBuilder.i / planeHeight
                            cue = builder.a()
                        }
                    }
                    // Resetting after every end-of-set section keeps the next display set from
                    // reusing this one's palette or bitmap.
                    cueBuilder.a()
                }
                // Always jumps to the declared end, so bytes a case did not read, and sections of
                // unhandled types, are skipped.
                input.G(nextSectionPosition)
            }
            if (cue != null) {
                cues.add(cue)
            }
        }
        // All cues from the sample are delivered together in one object with the two fixed time
        // values.
        output.accept(p6.a_2(cues, -9223372036854775807L, -9223372036854775807L))
    }

    /**
     * Same drop rule as the other se DRM forwarders; n, p and r differ only in the dispatcher
     * method called.
     */
    override fun j(windowIndex: Int, mediaPeriodId: se.s_2?) {
        if (updateEventDispatchers(windowIndex, mediaPeriodId)) {
            (tertiary as vd.o_2).b()
        }
    }

    /**
     * The o5 DRM forwarders k, q, s and w are always forwarded, since updateMediaPeriodInfo has no
     * drop case.
     */
    override fun k(windowIndex: Int, mediaPeriodId: o5.s_2?) {
        updateMediaPeriodInfo(windowIndex, mediaPeriodId)
        (tertiary as l5.n_2).f()
    }

    override fun l(windowIndex: Int, mediaPeriodId: se.s_2?, mediaLoadData: o5.o_2) {
        when (kind) {
            13 -> if (updateEventDispatchers(windowIndex, mediaPeriodId)) {
                (secondary as se.w_2).c(mediaLoadData)
            }

            else -> if (updateEventDispatchers(windowIndex, mediaPeriodId)) {
                (secondary as se.w_2).c(adjustMediaLoadData(mediaLoadData))
            }
        }
    }

    override fun m(windowIndex: Int, mediaPeriodId: o5.s_2?, loadEventInfo: o5.j_2, mediaLoadData: o5.o_2) {
        updateMediaPeriodInfo(windowIndex, mediaPeriodId)
        (secondary as z0.b).s(loadEventInfo, adjustMediaLoadTime(mediaLoadData))
    }

    override fun n(windowIndex: Int, mediaPeriodId: se.s_2?) {
        if (updateEventDispatchers(windowIndex, mediaPeriodId)) {
            (tertiary as vd.o_2).f()
        }
    }

    override fun o(
        windowIndex: Int,
        mediaPeriodId: se.s_2?,
        loadEventInfo: se.j_2,
        mediaLoadData: o5.o_2,
        error: IOException,
        wasCanceled: Boolean,
    ) {
        when (kind) {
            13 -> if (updateEventDispatchers(windowIndex, mediaPeriodId)) {
                (secondary as se.w_2).f(loadEventInfo, mediaLoadData, error, wasCanceled)
            }

            else -> if (updateEventDispatchers(windowIndex, mediaPeriodId)) {
                (secondary as se.w_2).f(loadEventInfo, adjustMediaLoadData(mediaLoadData), error, wasCanceled)
            }
        }
    }

    override fun p(windowIndex: Int, mediaPeriodId: se.s_2?) {
        if (updateEventDispatchers(windowIndex, mediaPeriodId)) {
            (tertiary as vd.o_2).a()
        }
    }

    override fun q(windowIndex: Int, mediaPeriodId: o5.s_2?) {
        updateMediaPeriodInfo(windowIndex, mediaPeriodId)
        (tertiary as l5.n_2).c()
    }

    override fun r(windowIndex: Int, mediaPeriodId: se.s_2?) {
        if (updateEventDispatchers(windowIndex, mediaPeriodId)) {
            (tertiary as vd.o_2).c()
        }
    }

    override fun s(windowIndex: Int, mediaPeriodId: o5.s_2?) {
        updateMediaPeriodInfo(windowIndex, mediaPeriodId)
        (tertiary as l5.n_2).b()
    }

    override fun t(windowIndex: Int, mediaPeriodId: se.s_2?, loadEventInfo: se.j_2, mediaLoadData: o5.o_2) {
        when (kind) {
            13 -> if (updateEventDispatchers(windowIndex, mediaPeriodId)) {
                (secondary as se.w_2).d(loadEventInfo, mediaLoadData)
            }

            else -> if (updateEventDispatchers(windowIndex, mediaPeriodId)) {
                (secondary as se.w_2).d(loadEventInfo, adjustMediaLoadData(mediaLoadData))
            }
        }
    }

    /**
     * The wrappers passed here come from the same caches as in prepare and item clicks, so the
     * callback sees identical objects throughout one mode.
     */
    override fun u(c: q.c_2, menu: r.o_2): Boolean {
        return (primary as ActionMode.Callback).onCreateActionMode(getMenuWrapper(c), getMenu(menu))
    }

    override fun w(windowIndex: Int, mediaPeriodId: o5.s_2?, error: Exception) {
        updateMediaPeriodInfo(windowIndex, mediaPeriodId)
        (tertiary as l5.n_2).e(error)
    }

    override fun x(windowIndex: Int, mediaPeriodId: o5.s_2?, loadEventInfo: o5.j_2, mediaLoadData: o5.o_2) {
        updateMediaPeriodInfo(windowIndex, mediaPeriodId)
        (secondary as z0.b).u(loadEventInfo, adjustMediaLoadTime(mediaLoadData))
    }

    /**
     * Kind 16: every animator gets the shared listener from quaternary before its tuple with the
     * state set is appended to primary, so the list keeps insertion order.
     */
    fun addAnimator(stateSet: IntArray, animator: ValueAnimator) {
        val tuple = ew.u_2(stateSet, animator)
        animator.addListener(quaternary as Animator.AnimatorListener)
        @Suppress("UNCHECKED_CAST")
        (primary as ArrayList<Any?>).add(tuple)
    }

    /**
     * A RemoteException from zzd is logged and quaternary is still cleared, so a later call does
     * nothing.
     */
    override fun zzb() {
        val zzaf = quaternary as zzaf?
        if (zzaf != null) {
            try {
                zzaf.zzd()
            } catch (re: RemoteException) {
                y.b.Y("LegacyBarcodeScanner", "Failed to release legacy barcode detector.", re)
            }

            quaternary = null
        }
    }

    override fun a(c: q.c_2) {
        (primary as ActionMode.Callback).onDestroyActionMode(getMenuWrapper(c))
    }

    /**
     * The item is wrapped anew with r.w_2 on each call and must be an x3.b, or the cast throws.
     */
    override fun d(c: q.c_2, item: MenuItem): Boolean {
        return (primary as ActionMode.Callback).onActionItemClicked(
            getMenuWrapper(c),
            r.w_2(secondary as Context, item as x3.b)
        )
    }

    /**
     * Passes this instance and the same arguments on to k9.g_2.a.
     */
    override fun g(bs: ByteArray, offset: Int, length: Int): p6.e_2 {
        return k9.g_2.a(this, bs, offset, length)
    }

    /**
     * Does nothing for every kind, as do reset and v.
     */
    override fun onDrmSessionAcquired() {
    }

    override fun reset() {
    }

    override fun v() {
    }

    companion object {
        /**
         * Singleton slot, filled only by getInstance.
         */
        @JvmField
        var instance: OnQuantityUpdatedListener? = null

        @JvmStatic
        fun deleteDirectory(file: File) {
            // listFiles returns null for a non-directory or on an I/O error, so such a path is
            // deleted directly. Children go first so each directory is empty when its own delete
            // runs, and failed deletes are ignored.
            val files = file.listFiles()
            if (files == null) {
                file.delete()
                return
            }
            for (child in files) {
                if (child.isDirectory) {
                    deleteDirectory(child)
                    continue
                }
                child.delete()
            }
            file.delete()
        }

        @JvmStatic
        fun getConnectivityManager(context: Context, logger: i0_2): ConnectivityManager? {
            // "connectivity" is the Context.CONNECTIVITY_SERVICE name; a null result is logged and
            // returned, so callers fall back to their own default.
            val connectivityManager = context.getSystemService("connectivity") as ConnectivityManager?
            if (connectivityManager == null) {
                logger.p(b3_2.INFO, "ConnectivityManager is null and cannot check network status")
            }
            return connectivityManager
        }

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context, config: a.e_2): OnQuantityUpdatedListener {
            // Synchronized, so concurrent first calls create one instance; config from later calls
            // is ignored once the instance exists.
            if (instance == null) {
                instance = OnQuantityUpdatedListener(context, config)
            }
            return instance!!
        }

        @JvmStatic
        fun registerNetworkCallback(
            context: Context,
            logger: i0_2,
            buildInfo: io.sentry.android.core.w_2,
            callback: ConnectivityManager.NetworkCallback,
        ): Boolean {
            // registerDefaultNetworkCallback needs API 24 (N). False comes back, without throwing,
            // for older releases, a missing manager, missing permission or a failing registration.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                logger.p(b3_2.DEBUG, "NetworkCallbacks need Android N+.")
                return false
            }
            val connectivityManager = getConnectivityManager(context, logger) ?: return false
            if (!lg.f_2.S0(context, "android.permission.ACCESS_NETWORK_STATE")) {
                logger.p(b3_2.INFO, "No permission (ACCESS_NETWORK_STATE) to check network status.")
                return false
            }
            try {
                connectivityManager.registerDefaultNetworkCallback(callback)
                return true
            } catch (e: Throwable) {
                logger.j(b3_2.WARNING, "registerDefaultNetworkCallback failed", e)
                return false
            }
        }

        @JvmStatic
        fun bindCustomTabsService(context: Context, packageName: String?, connection: v.e_2): Boolean {
            // The connection gets the application context before binding. The package is set only
            // for a non-empty name, so a null or empty name leaves the intent unrestricted by
            // package, and the result is bindService's own return value.
            connection.a = context.applicationContext
            val intent = Intent("android.support.customtabs.action.CustomTabsService")
            if (!TextUtils.isEmpty(packageName)) {
                intent.setPackage(packageName)
            }
            return context.bindService(intent, connection, 33)
        }
    }
}
