/*
 * Stores one of many unrelated objects under a single class: each constructor sets an integer kind
 * and puts a role-specific object in value, and each interface method casts value to the type its
 * role needs. A method called on an instance built for another role fails its cast. Only toString
 * checks kind, and the int constructor switches on it; every other method trusts the caller to
 * match role and method. Roles include audio attributes, paging flows, content info, measurement
 * logging and a counter kept in a WorkDatabase.
 */
package app.holder

import android.content.ClipData
import android.content.ClipDescription
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.ContentInfo
import android.widget.TextView

import androidx.appcompat.app.y_2
import androidx.appcompat.widget.h4_2
import androidx.appcompat.widget.ShareIntentBuilder
import androidx.work.impl.WorkDatabase

import kotlin.jvm.internal.Lambda
import paging.LambdaSourceFactory
import paging.PageConfig
import paging.PageFlowFactory
import paging.ReferenceSourceFactory
import paging.SourceFactoryMarker

import loader.BytesConverter
import loader.Loader
import loader.LoaderFactory
import loader.LoaderRegistry

import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.google.android.gms.common.api.t_2
import com.google.android.gms.common.internal.v_2
import com.google.android.gms.internal.measurement.zzr
import com.google.android.material.button.MaterialButtonToggleGroup
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.gson.internal.l_2

import platform.DeviceInfo

import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Field
import java.util.ArrayDeque
import java.util.HashSet
import java.util.Queue

import appcontext.ContextProvider

import kotlin.jvm.functions.Function0
import kotlin.math.max

import provide.ValueProvider

import measurement.EventLogger
import measurement.LogChannel
import measurement.MeasurementRegistry
import measurement.MeasurementRuntime
import measurement.MeasurementService
import measurement.RuntimeHolder

import job.ReleaseListener

import audio.AudioApi29
import audio.AudioApi32
import audio.AudioSettings
import delegate.Delegate
import node.Node
import recycle.RecyclableEntry
import result.ResultHolder
import util.CharTables

// One instance plays one of several roles: [kind] tells which one, [value] holds that role's state.
class TaggedHolder : h4_2, contentinfo.ContentInfoView, registry.Registrable, imageheader.ImageTypeReader, factory.InstanceFactory, BytesConverter, LoaderFactory, v_2, zzr, EventLogger, component.Component, ValueProvider, l_2 {
    /**
     * Role tag written by every constructor; here only toString reads it, to give kind 7 its
     * ContentInfoCompat format.
     */
    @JvmField
    var kind: Int = 0
    /**
     * Role state; null for the no-argument constructor, so that instance works only with methods
     * that never read value, such as construct, convert and getDataClass.
     */
    @JvmField
    var value: Any? = null

    constructor() { kind = 23 }

    constructor(settings: AudioSettings) {
        kind = 17
        // Copies content type, flags and usage from settings before the version-gated settings are
        // added.
        val builder = AudioAttributes.Builder().setContentType(settings.contentType).setFlags(settings.flags).setUsage(settings.usage)
        val sdk = DeviceInfo.sdkInt
        if (sdk >= 29) AudioApi29.configure(builder, settings.api29Setting)
        // On SDK 32 and above both configure calls run, in this order; on SDK 30 only the API 29
        // setting is applied.
        if (sdk >= 32) AudioApi32.configure(builder, settings.api32Setting)
        value = builder.build()
    }

    /**
     * The caller must pass a value whose type matches the methods used for kind i; nothing here
     * checks the pairing.
     */
    constructor(o: Any?, i: Int) { kind = i; value = o }
    constructor(i: Int) {
        kind = i
        // Any kind not listed gets a GrowableArray backed by 16 null Node slots.
        when (i) {
            5 -> value = Delegate()
            // SDK 28 and above gets VersionedImpl(0), older versions VersionedImpl(1).
            6 -> value = if (Build.VERSION.SDK_INT >= 28) compat.VersionedImpl(0) else compat.VersionedImpl(1)
            10 -> value = MeasurementRegistry()
            15 -> value = y_2(null as Any?)
            16 -> { CharTables.chars; value = ArrayDeque<Any>(0) }
            29 -> value = HashSet<Any>()
            else -> value = vector.GrowableArray(arrayOfNulls<Node>(16))
        }
    }

    constructor(field: Field) { kind = 27; this.value = field }

    /**
     * Goes through the (value, kind) constructor, so the group becomes value with kind 21.
     */
    constructor(group: MaterialButtonToggleGroup) : this(group, 21) { kind = 21 }
    /**
     * kind is already 9 when the null check throws, but the object is never handed out.
     */
    constructor(textView: TextView?) { kind = 9; if (textView == null) throw NullPointerException("textView cannot be null"); value = text.TextViewHelper(textView) }

    constructor(info: ContentInfo) { kind = 7; value = info }

    /**
     * SDK 25 and above wraps the arguments in FrameworkInputContent; older versions use
     * SharedHolder.
     */
    constructor(uri: Uri?, description: ClipDescription?, uri1: Uri?) { kind = 8; if (Build.VERSION.SDK_INT >= 25) value = inputcontent.FrameworkInputContent(uri, description, uri1) else value = shared.SharedHolder(uri, description, uri1, 10) }

    constructor(config: PageConfig, source: Any?, pagingSourceFactory: Function0<*>) : this(config, source, pagingSourceFactory, 0)

    constructor(config: PageConfig, source: Any?, pagingSourceFactory: Function0<*>, unused: Int) {
        kind = 11
        // Factories marked SourceFactoryMarker are cast to Lambda and wrapped as references,
        // others as LambdaSourceFactory; value keeps the built result, not the PageFlowFactory.
        value = PageFlowFactory(if (pagingSourceFactory is SourceFactoryMarker) ReferenceSourceFactory(pagingSourceFactory as Lambda) else LambdaSourceFactory(pagingSourceFactory, null), source, config).result
    }
    constructor(config: PageConfig, pagingSourceFactory: Function0<*>) : this(config, null, pagingSourceFactory)

    /**
     * kind stays 17 whatever i is.
     */
    constructor(settings: AudioSettings, i: Int) : this(settings) { kind = 17 }
    constructor(sideSheet: SideSheetBehavior) { kind = 22; value = sideSheet }

    /**
     * Returns a fresh empty deque on each call, independent of value.
     */
    override fun construct(): Any = ArrayDeque<Any>()
    /**
     * The stream reads the given array directly, so later changes to bytes show up in it.
     */
    override fun convert(bytes: ByteArray): Any = ByteArrayInputStream(bytes)

    override fun create(): Any {
        val parts: ShareIntentBuilder = value as ShareIntentBuilder
        // value must be a ShareIntentBuilder; its fields are cast in the order JobBundle takes
        // them, and a field of the wrong type throws ClassCastException.
        return job.JobBundle(parts.b_2 as exec.WorkExecutor, parts.c as exec.WorkExecutor, parts.d as exec.WorkExecutor, parts.e as exec.WorkExecutor, parts.f as job.JobListener, parts.g as ReleaseListener, parts.h as pool.ObjectPool)
    }

    /**
     * The nullable cast returns null when value is null, while the three getters below throw.
     */
    override fun getContentInfo(): ContentInfo? = value as ContentInfo?
    override fun getSource(): Int = (value as ContentInfo).source
    override fun getClip(): ClipData = (value as ContentInfo).clip
    override fun getFlags(): Int = (value as ContentInfo).flags
    val delegate: Delegate get() = value as Delegate
    override fun getDataClass(): Class<*> = InputStream::class.java

    /**
     * The reset in finally puts the stream back after parsing, even when getType throws, so the
     * caller can read it again; an IOException from reset propagates.
     */
    @Throws(IOException::class)
    override fun readImageType(parser: imageheader.HeaderTypeParser): ImageType { try { return parser.getType(value as InputStream) } finally { (value as InputStream).reset() } }

    val maxExtent get() = (value as SideSheetBehavior).m
    /**
     * For example m = 300 and l = 120 gives 180; l = 350 gives 0 rather than a negative extent.
     */
    val visibleExtent: Int get() = max(0, maxExtent - (value as SideSheetBehavior).l)

    /**
     * Synchronized on this; data and owner are cleared before the entry is queued, so the queue
     * holds no references to them.
     */
    @Synchronized
    fun recycle(entry: RecyclableEntry) { entry.data = null; entry.owner = null; (value as Queue<Any>).offer(entry) }

    override fun toString(): String {
        if (kind != 7) return super.toString()
        return "ContentInfoCompat{${value as ContentInfo}}"
    }

    /**
     * loaders is not read; the adapter wraps value alone.
     */
    override fun createAdapter(loaders: LoaderRegistry): Loader = adapter.HolderLoader(value as y_2)

    override fun logEvent(appId: String?, params: Bundle?) {
        // With a null or empty appId nothing is posted; the error is written only if the service
        // already has a runtime.
        if (TextUtils.isEmpty(appId)) {
            val runtime = (value as MeasurementService).runtime
            if (runtime != null) {
                val log = runtime.log
                MeasurementRuntime.checkInitialized(log)
                log.error.logOne("_err", "AppId not known when logging event")
            }
            return
        }
        (value as MeasurementService).scheduler().post(task.LogEventTask(this, appId, params))
    }

    /**
     * level - 1 selects the channel: 1 is verbose, 2 error, 4 info, 5 warning, and any other
     * level, such as 3, is debug; for errors and warnings isService wins over isRemote.
     */
    override fun zza(level: Int, message: String?, args: MutableList<Any?>?, isService: Boolean, isRemote: Boolean) {
        val channel: LogChannel = when (level - 1) {
            0 -> { val log = ((value as RuntimeHolder).runtime as MeasurementRuntime).log; MeasurementRuntime.checkInitialized(log); log.verbose }
            1 -> { val log = ((value as RuntimeHolder).runtime as MeasurementRuntime).log; MeasurementRuntime.checkInitialized(log); if (isService) log.serviceError else if (!isRemote) log.localError else log.error }
            3 -> { val log = ((value as RuntimeHolder).runtime as MeasurementRuntime).log; MeasurementRuntime.checkInitialized(log); log.info }
            4 -> { val log = ((value as RuntimeHolder).runtime as MeasurementRuntime).log; MeasurementRuntime.checkInitialized(log); if (isService) log.serviceWarning else if (!isRemote) log.localWarning else log.warning }
            else -> { val log = ((value as RuntimeHolder).runtime as MeasurementRuntime).log; MeasurementRuntime.checkInitialized(log); log.debug }
        }
        // args must be non-null; sizes 1 to 3 pass their items, while 0 or more than 3 logs the
        // message alone, and logOne takes the item before the message.
        val argCount = args!!.size
        if (argCount != 1) {
            if (argCount != 2) {
                if (argCount != 3) { channel.log(message); return }
                channel.logThree(message, args[0], args[1], args[2])
            } else channel.logTwo(message, args[0], args[1])
        } else channel.logOne(args[0], message)
    }

    /**
     * Returns null when the package is not found, the app has no metadata or the key is missing.
     */
    override fun get(): String? {
        val context: Context = (value as ContextProvider).get()
        return try { context.packageManager.getApplicationInfo(context.packageName, 128).metaData?.getString("local_testing_dir") } catch (e: PackageManager.NameNotFoundException) { null }
    }

    /**
     * Returns the same ResultHolder it updated, not a copy.
     */
    override fun c(result: t_2): Any { val holder = value; (holder as ResultHolder).result = result; return holder }

    // Returns the stored value and saves its successor, wrapping to 0 after Int.MAX_VALUE.
    fun incrementCounter(str: String): Int {
        // c() runs before the try and f() always runs in finally, but h() runs only after both the
        // read and the write succeed; a missing entry counts as 0, so the first call returns 0 and
        // saves 1.
        value!!.let {
            var current: Int
            it as WorkDatabase
            it.c()
            try {
                val stored = it.j().l(str)
                current = stored?.toInt() ?: 0
                val next = if (current != Int.MAX_VALUE) (current + 1) else 0
                (value as WorkDatabase).j().r(preference.PreferenceEntry(str, next))
                it.h()
            } finally {
                it.f()
            }
            return current
        }
    }

    // An id outside 0..maxId restarts the sequence at 0.
    fun nextJobSchedulerId(maxId: Int): Int = synchronized(TaggedHolder::class.java) {
        var id = incrementCounter("next_job_scheduler_id")
        // With maxId 100 and a counter value of 101, the stored value becomes 1 and 0 is returned,
        // so the next call returns 1.
        if (id < 0 || id > maxId) {
            (value as WorkDatabase).j().r(preference.PreferenceEntry("next_job_scheduler_id", 1))
            id = 0
        }
        id
    }
}
