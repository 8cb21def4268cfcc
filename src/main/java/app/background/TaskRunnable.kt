/*
 * Runs one of three background jobs picked by kind, reading its inputs from five untyped slots.
 * Kind 0 flushes and releases an audio track, posts the outcome to a listener's handler, and drops
 * a reference to a shared executor. Kind 1 downloads a JSON document, keeps the string under one
 * key in a shared reference, and wakes a thread waiting on a lock condition. Other kinds build a
 * view hierarchy into an atomic reference, then count down a latch so a waiting thread can read
 * it.
 */
package app.background

import android.media.AudioTrack
import android.os.Handler
import android.util.Log
import android.view.View
import app.auth.ProductCellComposables
import app.notify.dispatch.PushHelper
import io.sentry.ILogger
import io.sentry.SentryLevel
import io.sentry.android.core.ViewHierarchyEventProcessor
import io.sentry.protocol.ViewHierarchy
import io.sentry.protocol.ViewHierarchyNode
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicReference
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlin.jvm.internal.Ref
import org.json.JSONObject

/** Runs one of several background jobs, chosen by [kind], on its captured arguments. */
class TaskRunnable(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val audioTrack = first as AudioTrack
                val dispatchListener = second as androidx.appcompat.app.x_2?
                val innerShutdownHandler = third as Handler
                val shutdownListener = fourth as PushHelper
                val streamState = fifth as androidx.appcompat.app.OneShotEvent
                // The listener gets 0 when the track was released cleanly and 1 when releasing threw
                var releaseFailed = true
                try {
                    audioTrack.flush()
                    audioTrack.release()
                    releaseFailed = false
                } finally {
                    // Posting is skipped when there is no listener or when the handler's looper
                    // thread has died, because a message posted there would never run.
                    if (dispatchListener != null && innerShutdownHandler.looper.thread.isAlive) {
                        innerShutdownHandler.post(
                            ViewHierarchyTask(
                                dispatchListener,
                                shutdownListener,
                                if (releaseFailed) 1 else 0
                            )
                        )
                    }
                    // This sits in finally, so the stream state is updated and the executor count
                    // dropped even when flush or release threw.
                    streamState.q()

                    // The shared executor is shut down once its last user is done
                    synchronized(SharedExecutorHolder.lock) {
                        // Each user holds one count. With two users, the first release leaves 1
                        // and the second reaches 0, which shuts the executor down. Nulling the
                        // field means no later holder gets the stopped executor.
                        if (--SharedExecutorHolder.refCount == 0) {
                            SharedExecutorHolder.executor!!.shutdown()
                            SharedExecutorHolder.executor = null
                        }
                    }
                }
            }

            1 -> {
                val url = first as URL
                val result = second as Ref.ObjectRef<String?>
                val kid = third as String
                val lock = fourth as ReentrantLock
                val condition = fifth as Condition
                // openConnection does not connect yet; the request goes out when getInputStream is
                // called.
                val connection = url.openConnection() as HttpURLConnection
                try {
                    val stream =
                        connection.getInputStream().bufferedReader()
                            .readText()
                    connection.inputStream.close()
                    // The result stays null only if the download or parsing threw. If kid is
                    // absent, optString still stores a non-null default.
                    result.element = JSONObject(stream).optString(kid)
                } catch (ex: Exception) {
                    Log.d(
                        ProductCellComposables::class.java.name,
                        ex.message ?: "Error getting public key"
                    )
                } finally {
                    connection.disconnect()
                    // The signal is in finally, so the waiter wakes on failure too. It is sent
                    // while holding the lock, as the condition requires.
                    lock.withLock {
                        condition.signal()
                    }
                }
            }

            else -> {
                val result = first as AtomicReference<ViewHierarchy?>
                val view = second as View
                val etPrivacyOptions = third as List<*>
                val latch = fourth as CountDownLatch
                val logger = fifth as ILogger
                try {
                    // The capacity is 1 because exactly one root node is added.
                    val windows = ArrayList<ViewHierarchyNode>(1)
                    val hierarchy =
                        ViewHierarchy("android_view_system", windows)
                    val viewRoot = ViewHierarchyEventProcessor.c(view)
                    windows.add(viewRoot)
                    ViewHierarchyEventProcessor.a(view, viewRoot, etPrivacyOptions)
                    result.set(hierarchy)
                    // The countDown comes after set, so a thread released by the latch always
                    // reads the filled hierarchy.
                    latch.countDown()
                } catch (e: Throwable) {
                    val error = e

                    // When building fails, the error is only logged: the reference is left unset
                    // and the latch is not counted down here.
                    logger.log(
                        SentryLevel.ERROR,
                        "Failed to process view hierarchy.",
                        error
                    )
                }
            }
        }
    }
}
