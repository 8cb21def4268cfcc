/*
 * Wraps a single object in `wrapped` and exposes many unrelated operations on it, each casting
 * `wrapped` to the one type it needs. A holder therefore supports only the methods matching the
 * object it was built around, and any other call fails with ClassCastException. The constructors
 * choose that object: a queue for pooling, a config map that applyTargetConfig then checks and
 * stamps, a layout scope, a gesture detector and others. writeCacheFile names its file with
 * cacheFileName and places it under networkCacheDir. The companion helpers need no instance.
 */
package app.util2

import android.content.Context
import android.os.Handler
import android.util.Base64
import android.view.GestureDetector
import android.view.MenuItem
import android.view.View
import menu.BrandsStateReducer
import androidx.appcompat.app.r0_2
import androidx.appcompat.widget.a2_2
import androidx.profileinstaller.ProfileInstallReceiver
import audio.AudioEventRunnable
import audio.AudioRenderer
import callbacks.ResultCallback
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.firebase.auth.internal.zzae
import com.google.firebase.auth.internal.zzp
import com.google.firebase.auth.internal.zzr
import com.google.firebase.auth.internal.zzx
import config.ConfigOrder
import config.MutableConfig
import diagnostics.ViewFinder
import holders.ContextHolder
import holders.ContextHolders
import image.ImageParser
import image.ImageTypeReader
import io.sentry.transport.p_2
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.LinkedHashMap
import java.util.Queue
import java.util.TreeMap
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import layout.LayoutScope
import layout.LayoutTag
import logging.ChangeListener
import menu.ComponentHolder
import menu.InteractionListener
import pool.PooledItem
import app.ui.compose3.ComposeRuntime
import streams.StreamWrappers
import target.TargetKeys
import app.tasks.Task
import app.tasks.TaskListener
import usecases.ComposableLambdas
import values.NamedValueHolder
import views.ViewStateListener

open class ObjectHolder(val wrapped: Any?): a2_2, InteractionListener, ResultCallback, ImageTypeReader, ContextHolder, TaskListener {

    /**
     * Example: kind 10 wraps an empty ArrayDeque for obtainPooled and recycle. Kind 5, or any
     * value other than 10, 20 and 21, wraps a MutableConfig backed by a TreeMap sorted with
     * ConfigOrder.KEY_COMPARATOR.
     */
    constructor(kind: Int) : this(
        when (kind) {
            10 -> ArrayDeque<Any?>()
            20 -> p_2()
            21 -> LinkedHashMap<Any?, Any?>()
            else -> MutableConfig(TreeMap(ConfigOrder.KEY_COMPARATOR))
        }
    ) {
        // Only the MutableConfig branch gets target keys; the other kinds would fail the cast
        // inside applyTargetConfig.
        if (kind != 10 && kind != 20 && kind != 21) applyTargetConfig()
    }

    /**
     * variant is never read; kind 20 wraps a p_2, and any other kind wraps an AtomicInteger
     * starting at 0.
     */
    constructor(kind: Int, variant: Int) : this(if (kind != 20) AtomicInteger(0) else p_2())

    constructor(config: MutableConfig) : this(config as Any?) {
        applyTargetConfig()
    }

    constructor(layoutScope: LayoutScope) : this(layoutScope as Any?)

    constructor(context: Context?, listener: GestureDetector.OnGestureListener, handler: Handler?) : this(GestureDetector(context, listener, handler))

    // Rejects a foreign target class, then sets this target class and a generated name if none is set.
    private fun applyTargetConfig() {
        val config = wrapped as MutableConfig
        val classKey = TargetKeys.TARGET_CLASS
        var targetName: Any? = null
        var configured: Any? = null
        try {
            // A retrieve that throws IllegalArgumentException is treated the same as an unset key.
            configured = config.retrieve(classKey)
        } catch (ignored: IllegalArgumentException) {
        }
        val targetClass = configured as Class<*>?
        if (targetClass != null && targetClass != ComposableLambdas::class.java) {
            throw IllegalArgumentException("Invalid target class configuration for $this: $targetClass")
        }
        // Inserted even when already present, so after a successful call the class key holds
        // ComposableLambdas.
        config.insert(TargetKeys.TARGET_CLASS, ComposableLambdas::class.java)
        val nameKey = TargetKeys.TARGET_NAME
        try {
            targetName = config.retrieve(nameKey)
        } catch (ignored: IllegalArgumentException) {
        }
        if (targetName == null) {
            // An existing name is kept; otherwise each config gets a distinct name made of the
            // canonical class name, a hyphen and a random UUID.
            val name = ComposableLambdas::class.java.canonicalName + "-" + UUID.randomUUID()
            config.insert(TargetKeys.TARGET_NAME, name)
        }
    }

    /**
     * Polls under the queue's lock; an empty queue yields null, so a fresh PooledItem is created
     * outside the lock.
     */
    fun obtainPooled(): PooledItem = synchronized(wrapped as Queue<PooledItem>){
        wrapped.poll()
    }?: PooledItem()
    // The pool keeps at most 10 items.
    fun recycle(item: PooledItem)= synchronized(wrapped as Queue<PooledItem>){
        // When the queue already holds 10 items, the given item is dropped rather than queued.
        if (wrapped.size < 10) wrapped.offer(item)
    }
    /**
     * Logs first, then posts an AudioEventRunnable carrying the exception to the dispatcher's
     * Handler; with a null payload nothing is posted.
     */
    fun onAudioSinkError(e:Exception){
        ChangeListener.log("MediaCodecAudioRenderer", "Audio sink error", e)
        (wrapped as AudioRenderer).eventDispatcher.let{
            (it.payload as Handler?)?.post(AudioEventRunnable(it,e,0))
        }
    }
    /**
     * Only a view attached to a parent is set to GONE, but the listener receives 0 in every case.
     */
    fun hideView(view: View){if(view.parent!=null) view.visibility= View.GONE;(wrapped as ViewStateListener).onStateChanged(0)}
    fun networkCacheDir(): File {
        with (wrapped as BrandsStateReducer) {
            return File((b_2 as Context).cacheDir,"lottie_network_cache").apply {
                // A plain file occupying the directory path is deleted first, otherwise mkdirs
                // could not create the directory there.
                if (isFile) delete()
                if (!exists()) mkdirs()
            }
        }
    }
    @Throws(IOException::class)
    fun writeCacheFile(cacheKey:String,input:InputStream,extension: Interceptor2): File{
        // temp is true, so the returned file carries the .temp marker from cacheFileName; this
        // method does not rename it.
        val fileName = cacheFileName(cacheKey, extension, true)
        val file = File(networkCacheDir(), fileName)
        try {
            val dest = StreamWrappers.wrapOutput(FileOutputStream(file), file)
            try {
                val buffer = ByteArray(1024)
                var n: Int
                // Copies in 1024-byte chunks until read returns -1; n holds the bytes actually
                // read, so a short final chunk is written exactly.
                while (input.read(buffer).also { n = it } != -1) {dest.write(buffer, 0, n)}
                dest.flush()
            } finally {
                dest.close()
            }
        } finally {
            // The input is closed in the outer finally, even when opening or wrapping the output
            // throws.
            input.close()
        }
        return file
    }
    override fun then(task: Task): Any {
        var outcome=task
        // When zzae.zza returns null for the wrapped object, the task is returned unchanged.
        if (zzae.zza(wrapped as zzae)!=null) {
            outcome=if (outcome.isSuccessful()) {
                with(outcome.getResult() as AuthResult){
                    // A successful result becomes a completed task holding a zzr built from the
                    // user, the additional user info and that same zzae.zza value.
                    ComposeRuntime.completedTask(zzr(user as zzx,additionalUserInfo as zzp,zzae.zza(wrapped)))
                }
            } else {
                outcome.getException().apply {
                    // Only a FirebaseAuthUserCollisionException gets zza applied; either way the
                    // same exception is then wrapped in a failed task.
                    if (this is FirebaseAuthUserCollisionException)
                        zza(zzae.zza(wrapped))
                }.let(ComposeRuntime::failedTask)}
        }
        return outcome
    }
    override fun toFlow(): Any = ContextHolders.resolve(wrapped as ContextHolder).let(::NamedValueHolder)

    /**
     * All five root getters call tag() on the same scope and return whatever it yields at that
     * moment.
     */
    fun getRootPrimary() :LayoutTag = (wrapped as LayoutScope).tag()
    fun getRootSecondary() :LayoutTag = (wrapped as LayoutScope).tag()
    fun getRootTertiary() :LayoutTag = (wrapped as LayoutScope).tag()
    fun getRootQuaternary() :LayoutTag = (wrapped as LayoutScope).tag()
    fun getRootQuinary() :LayoutTag = (wrapped as LayoutScope).tag()
    @Throws(IOException::class)
    override fun decodeImageType(parser:ImageParser): ImageType = parser.getType(wrapped as ByteBuffer?)
    override fun onPause() {ViewFinder.instance.onPause()}
    override fun deliverResult(code:Int, resultVal: Any?) {
        // ViewFinder is told first, then the receiver's result code is set to the same code.
        ViewFinder.instance.deliverResult(code, resultVal); (wrapped as ProfileInstallReceiver).setResultCode(code)
    }
    /**
     * Always reports the click as unhandled.
     */
    override fun onMenuItemClicked(menu:ComponentHolder, item: MenuItem):Boolean=false
    override fun toggleOverflowMenu(menu:ComponentHolder){
        with(wrapped as r0_2) {
            // If the overflow menu is showing, the panel is closed; otherwise it is opened only
            // when onPreparePanel returns true.
            a.a_4.let{ if (it.isOverflowMenuShowing) b.onPanelClosed(108,menu)
            else if (b.onPreparePanel(0,null,menu)) b.onMenuOpened(108,menu)}
        }
    }
    companion object{
        @JvmStatic
        fun decodeDataUrl(source: String): ByteArrayInputStream {
            // Example: "data:image/png;base64,AAAA" passes all three checks; the header before the
            // first comma is "data:image/png;base64", and the text after it is decoded into the
            // stream.
            if (!source.startsWith("data:image")) throw IllegalArgumentException("Not a valid image data URL.")
            with(source.indexOf(',')) {
                if (this == -1) throw IllegalArgumentException("Missing comma in data URL.")
                if (!source.substring(0, this).endsWith(";base64"))
                    throw IllegalArgumentException("Not a base64 image data URL.")
                // A malformed base64 payload makes Base64.decode throw IllegalArgumentException,
                // like the checks above.
                return Base64.decode(source.substring(this + 1), 0).inputStream()
            }
        }
        @JvmStatic
        fun cacheFileName(cacheSuffix: String, extension: Interceptor2,temp: Boolean): String {
            val suffix = if (temp) ".temp${extension.name}" else extension.name
            // Example: key "a/b c-1" loses its runs of non-word characters and becomes "abc1".
            // With temp set and an extension named E, the result is "lottie_cache_abc1.tempE".
            val safeSuffix = cacheSuffix.replace(kotlin.text.Regex("\\W+"), "")
            return "lottie_cache_$safeSuffix$suffix"
        }
    }
}
