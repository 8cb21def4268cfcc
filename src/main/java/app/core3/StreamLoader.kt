/*
 * Each instance picks its behaviour from the kind set at construction. One class therefore covers
 * several roles: opening files as InputStream, writing a GIF drawable's bytes to a file, building
 * model loader factories, setting a MediaMetadataRetriever's source, handling uncaught throwables
 * and lazily creating a shared e_2 instance. Only t, initialize and handle branch on kind; the
 * others ignore it. Kind is public and mutable, so a change after construction affects later
 * calls.
 */
package app.core3

import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer

class StreamLoader : ab.b, bb.u_2, bb.j_2, eb.m_2, eb.c0_2, ua.n_2, ib.d_2, ib.i_2, qb.c_2 {

    @JvmField
    var kind: Int = 0

    constructor(kind: Int) {
        this.kind = kind
    }

    // Only kinds 1..9 are kept; anything else falls back to 0
    constructor(kind: Int, ignored: Int) {
        // For example, (10, x) and (0, x) both store 0, while (9, x) stores 9; the second argument
        // is never read.
        if (kind < 1 || kind > 9) {
            this.kind = 0
        } else {
            this.kind = kind
        }
    }

    // Lazily creates the shared instance with double-checked locking
    fun getInstance(): com.auth0.android.request.internal.e_2 {
        // The unlocked read lets later calls skip the lock. The second null check inside it stops
        // two threads that both saw null from creating two instances. The lock is StreamLoader's
        // class object, shared by all instances.
        if (com.auth0.android.request.internal.e_2.c != null) {
            return com.auth0.android.request.internal.e_2.c!!
        }
        synchronized(StreamLoader::class.java) {
            if (com.auth0.android.request.internal.e_2.c == null) {
                com.auth0.android.request.internal.e_2.c =
                    com.auth0.android.request.internal.e_2(com.auth0.android.request.internal.f_2())
            }
        }
        return com.auth0.android.request.internal.e_2.c!!
    }

    override fun open(file: File): Any {
        // FileInputStream throws FileNotFoundException for a missing file; the stream and the file
        // are both passed to lg.f_2.o0.
        return lg.f_2.o0(FileInputStream(file), file)
    }

    override fun getDataClass(): Class<*> {
        return InputStream::class.java
    }

    override fun close(inputStream: Any) {
        (inputStream as InputStream).close()
    }

    override fun h(options: ua.k_2): Int {
        return 1
    }

    /**
     * Writes a read-only view of the drawable's underlying buffer to file. On IOException it logs
     * under GifEncoder when warn level is loggable and returns false. A wrongly typed data
     * argument throws ClassCastException instead.
     */
    override fun e(data: Any, file: File, options: ua.k_2): Boolean {
        val gifDrawable = (data as xa.e0_2<*>).get() as gb.c_2
        try {
            pb.a_2.b((gifDrawable.a.a.a as ta.e_2).d.asReadOnlyBuffer(), file)
            return true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                y.b.m1("GifEncoder", "Failed to encode GIF drawable data", e)
            }
        }
        return false
    }

    /**
     * Kind 15 wraps h8.f_2 built from this and 14 in bb.e_2, and 16 returns bb.g_2(0). Kinds 18
     * and 19 request the Uri loaders for AssetFileDescriptor and InputStream. Any other kind wraps
     * the bb.k_2 to InputStream loader in cb.b.
     */
    override fun t(loadData: bb.z_2): bb.t_2<*, *> {
        when (kind) {
            15 -> return bb.e_2(h8.f_2(this, 14), 0)
            16 -> return bb.g_2(0)
            18 -> return bb.b0_2(loadData.b(Uri::class.java, AssetFileDescriptor::class.java), 0)
            19 -> return bb.b0_2(loadData.b(Uri::class.java, InputStream::class.java), 0)
            else -> return cb.b(loadData.b(bb.k_2::class.java, InputStream::class.java))
        }
    }

    override fun onObtainBounds() {
    }

    override fun a(cb: ib.e_2) {
    }

    /**
     * Starts the callback at once, while a leaves it untouched.
     */
    override fun b(cb: ib.e_2) {
        cb.onStart()
    }

    override fun initialize(retriever: MediaMetadataRetriever, data: Any?) {
        when (kind) {
            // Kind 22 expects a ByteBuffer, wrapped in eb.b0_2. Every other kind casts data to
            // ParcelFileDescriptor, so a wrong type throws ClassCastException.
            22 -> retriever.setDataSource(eb.b0_2(data as ByteBuffer))
            else -> retriever.setDataSource((data as ParcelFileDescriptor).fileDescriptor)
        }
    }

    override fun g(resource: Bitmap, arrayPool: ya.c_2) {
    }

    override fun handle(e: Throwable) {
        // Kind 13 swallows the throwable. Every other kind rethrows it wrapped in a
        // RuntimeException, whereas MixedCodec.handle only logs.
        when (kind) {
            13 -> return
            else -> throw RuntimeException("Request threw uncaught throwable", e)
        }
    }
}
