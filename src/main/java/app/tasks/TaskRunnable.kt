/*
 * A single Runnable that picks one of many unrelated jobs by taskId: handing task results to
 * listeners under a lock, running callables into settable tasks or result sinks, driving an
 * asset-pack extraction loop, refreshing a Firebase token, draining a reference queue, placing
 * dots over an Instagram post image, resuming coroutines and notifying a store. Each branch of run
 * casts owner and payload to its own types, so a caller must pair the id with matching objects or
 * run fails with ClassCastException. The two general constructors store the same three fields from
 * different argument orders, while the third always builds job 10. Any id not matched by an
 * explicit branch falls through to the store branch.
 */
package app.tasks

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.view.View
import android.widget.FrameLayout
import app.assetpacks.AssetPackService
import app.assetpacks.ExtractChunkTask
import app.assetpacks.ExtractionException
import app.assetpacks.ExtractionTask
import app.assetpacks.ExtractorRunner
import app.assetpacks.IntentForwarder
import app.assetpacks.MergeSliceTask
import app.assetpacks.PatchSliceTask
import app.assetpacks.VerifyPackTask
import app.assetpacks.VerifySliceTask
import app.cleanup.CleanupReference
import app.compose.CompositionState
import app.coroutines.HandlerDispatcher
import app.events.Event
import app.events.EventSource
import app.flux.Action
import app.flux.Store
import app.gateway.GatewayRequest
import app.gateway.GatewayResponse
import app.images.ImageTransformation
import app.pridevan.PostLinkClickListener
import mlkit.MlKitTaskException
import app.models.ModelResource
import app.navigation.DimensionUtils
import app.network2.ShoppableInstagramPost
import app.playcore.PlayTask
import app.playtasks.PlayCompleteListener
import app.playtasks.PlayFailureListener
import app.playtasks.PlayListenerEntry
import app.playtasks.PlaySuccessListener
import app.product.ui.AppUtils
import app.scope.StateScope
import app.sidebar.InstagramDotView
import app.sinks.DefaultEventSink
import app.text.Constants
import app.transition.TransitionHelper
import com.google.android.gms.internal.mlkit_common.zzkv
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.internal.zzam
import com.livechatinc.inappchat.ChatWindowView
import com.dorravex.android.ui.instagrampost.InstagramDottedImageView
import io.sentry.u3_2
import io.sentry.z2_2
import java.lang.ref.ReferenceQueue
import java.util.Collections
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi

class TaskRunnable : Runnable {

    /**
     * Chooses the branch in run; set once at construction and never changed.
     */
    val taskId: Int
    /**
     * The type and role of owner and payload differ per taskId, and each branch casts them on use.
     */
    val owner: Any?
    val payload: Any?

    constructor(taskId: Int, owner: Any?, payload: Any?) {
        this.taskId = taskId
        this.owner = owner
        this.payload = payload
    }

    /**
     * Same fields as the first constructor with the arguments reversed, so either order gives an
     * identical runnable.
     */
    constructor(payload: Any?, owner: Any?, taskId: Int) {
        this.taskId = taskId
        this.payload = payload
        this.owner = owner
    }

    /**
     * Always yields the token-refresh job; the app name goes through AppUtils.checkNotEmpty before
     * it is stored as the payload later passed to FirebaseApp.getInstance.
     */
    constructor(refresher: zzam, appName: String) {
        this.taskId = 10
        this.owner = refresher
        AppUtils.checkNotEmpty(appName)
        this.payload = appName
    }

    /**
     * The listener is read and called while holding entry.lock, so delivery is serialized with
     * other code synchronizing on that lock; a null listener means nothing is delivered.
     */
    private fun deliverSuccess() {
        val entry = this.owner as ListenerEntry
        synchronized(entry.lock) {
            val listener = entry.listener as SuccessListener?
            listener?.onSuccess((this.payload as PendingTask).result())
        }
    }

    /**
     * Same locking pattern for Play tasks, but the completion listener receives the whole task
     * rather than its result.
     */
    private fun deliverResult() {
        val entry = this.owner as PlayListenerEntry
        synchronized(entry.lock) {
            val listener = entry.listener as PlayCompleteListener?
            listener?.onComplete(this.payload as PlayTask)
        }
    }

    /**
     * Gives the failure listener the Play task's exception() under the entry lock.
     */
    private fun deliverFailure() {
        val entry = this.owner as PlayListenerEntry
        synchronized(entry.lock) {
            val listener = entry.listener as PlayFailureListener?
            listener?.onFailure((this.payload as PlayTask).exception())
        }
    }

    /**
     * Gives the success listener the Play task's result() under the entry lock.
     */
    private fun deliverValue() {
        val entry = this.owner as PlayListenerEntry
        synchronized(entry.lock) {
            val listener = entry.listener as PlaySuccessListener?
            listener?.onSuccess((this.payload as PlayTask).result())
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun run() {
        when (this.taskId) {
            // The exception is read only when a failure listener is registered, and
            // AppUtils.requireNonNull is applied to it before onFailure.
            0 -> {
                val entry = this.owner as ListenerEntry
                synchronized(entry.lock) {
                    val listener = entry.listener as FailureListener?
                    if (listener != null) {
                        val exception = (this.payload as PendingTask).exception()
                        AppUtils.requireNonNull(exception)
                        listener.onFailure(exception)
                    }
                }
            }

            1 -> deliverSuccess()

            2 -> {
                val listener = this.owner as ContinuationListener
                // run the chained continuation; any failure is passed on to the next task
                val next = try {
                    listener.continuation.then((this.payload as PendingTask).result())
                } catch (e: TaskExecutionException) {
                    val cause = e.cause
                    if (cause is Exception) {
                        listener.onFailure(cause)
                        return
                    }
                    listener.onFailure(e)
                    return
                } catch (e: CancellationException) {
                    listener.onCanceled()
                    return
                } catch (e: Exception) {
                    listener.onFailure(e)
                    return
                }
                // A continuation that returns null counts as a failure rather than being chained.
                if (next == null) {
                    listener.onFailure(NullPointerException("Continuation returned null"))
                } else {
                    // Registering the listener for success, failure and cancel of the next task
                    // makes its outcome follow that task, with callbacks on the shared callback
                    // executor.
                    val executor = TaskExecutorPool.callbackExecutor
                    next.addSuccessListener(executor, listener)
                    next.addFailureListener(executor, listener)
                    next.addCanceledListener(executor, listener)
                }
            }

            3 -> {
                val task = this.payload as SettableTask
                // Exceptions are stored unchanged; any other Throwable is wrapped in
                // RuntimeException so setException always gets an Exception. The Exception catch
                // must stay first.
                try {
                    task.setResult((this.owner as Callable<*>).call())
                } catch (e: Exception) {
                    task.setException(e)
                } catch (e: Throwable) {
                    task.setException(RuntimeException(e))
                }
            }

            4 -> (this.payload as AssetPackService).process()

            5 -> {
                val service = this.payload as AssetPackService
                val bundle = this.owner as Bundle
                val store = service.sessionStore
                // The extractor loop only starts when the store's locked call returns true.
                if (store.runLocked(z2_2(26, store, bundle)) as Boolean) {
                    val runner = service.extractorRunner
                    val trackerProvider = runner.sessionTrackerProvider
                    val logger = ExtractorRunner.logger
                    logger.log(3, "Run extractor loop", arrayOf<Any?>())
                    val looping = runner.looping
                    // compareAndSet lets only one thread run the loop at a time; a concurrent
                    // caller just logs and returns.
                    if (looping.compareAndSet(false, true)) {
                        while (true) {
                            val task: ExtractionTask? = try {
                                runner.taskQueue.nextTask()
                            } catch (e: ExtractionException) {
                                logger.log(6, "Error while getting next extraction task: %s", arrayOf<Any?>(e.message))
                                // A failing lookup marks its session failed only when the
                                // exception carries a non-negative session id, then yields null,
                                // which ends the loop.
                                val sessionId = e.sessionId
                                if (sessionId >= 0) {
                                    trackerProvider.get().markFailed(sessionId)
                                    runner.handleTaskError(sessionId, e)
                                }
                                null
                            }
                            // Both a null from the queue and a lookup error stop the loop here.
                            if (task == null) {
                                break
                            }
                            // A failure inside one task marks that task's session failed and is
                            // handed to handleTaskError, but the loop carries on with the next
                            // task.
                            try {
                                if (task is ExtractChunkTask) {
                                    runner.chunkExtractor.process(task)
                                } else if (task is VerifySliceTask) {
                                    runner.sliceVerifier.process(task)
                                } else if (task is PatchSliceTask) {
                                    runner.slicePatcher.process(task)
                                } else if (task is MergeSliceTask) {
                                    runner.sliceMerger.process(task)
                                } else if (task is VerifyPackTask) {
                                    runner.packVerifier.process(task)
                                } else {
                                    logger.log(6, "Unknown task type: %s", arrayOf<Any?>(task.javaClass.name))
                                }
                            } catch (e: Exception) {
                                logger.log(6, "Error during extraction task: %s", arrayOf<Any?>(e.message))
                                trackerProvider.get().markFailed(task.sessionId)
                                runner.handleTaskError(task.sessionId, e)
                            }
                        }
                        // Clearing the flag after the loop lets a later run enter it again.
                        looping.set(false)
                    } else {
                        logger.log(5, "runLoop already looping; return", arrayOf<Any?>())
                    }
                }
            }

            6 -> {
                val forwarder = this.payload as IntentForwarder
                val intent = this.owner as Intent
                forwarder.handler.dispatch(forwarder.context, intent)
            }

            7 -> deliverResult()

            8 -> deliverFailure()

            9 -> deliverValue()

            10 -> {
                val instance = FirebaseAuth.getInstance(FirebaseApp.getInstance(this.payload as String))
                // Nothing happens when no user is signed in; getAccessToken(true) forces a fresh
                // token instead of a cached one.
                if (instance.currentUser != null) {
                    val accessToken = instance.getAccessToken(true)
                    zzam.zza().e("Token refreshing started")
                    accessToken.addCompleteListener(com.google.firebase.auth.internal.b(this))
                }
            }

            11 -> {
                val queue = this.payload as ReferenceQueue<*>
                val pending = this.owner as Set<*>
                // The loop ends only once the set in owner is empty, and queue.remove() blocks
                // until a reference is enqueued.
                while (!pending.isEmpty()) {
                    try {
                        val reference = queue.remove() as CleanupReference
                        // A reference its registry no longer holds is skipped, so its cleanup
                        // action is not run again.
                        if (!reference.registry.remove(reference)) {
                            continue
                        }
                        // The reference is cleared before its cleanup action runs.
                        reference.clear()
                        reference.cleanupAction.run()
                    } catch (e: InterruptedException) {
                        // keep draining until every reference has been cleaned up
                    }
                }
            }

            12 -> {
                val callable = this.payload as Callable<*>
                val sink = this.owner as ResultSink
                // An MlKitTaskException reaches the sink as is; any other Exception is wrapped in
                // one first, so the sink only sees that type.
                val result = try {
                    callable.call()
                } catch (e: MlKitTaskException) {
                    sink.setError(e)
                    return
                } catch (e: Exception) {
                    sink.setError(MlKitTaskException(e))
                    return
                }
                sink.setResult(result)
            }

            13 -> {
                val resource = this.payload as ModelResource
                val sink = this.owner as ResultSink
                // The reference count drops by one and must not go negative; for example 1 becomes
                // 0 and releases the resource, while 2 becomes 1 and keeps it. The sink gets null
                // in both cases.
                val remaining = resource.refCount.decrementAndGet()
                AppUtils.checkState(remaining >= 0)
                if (remaining == 0) {
                    resource.release()
                    resource.active.set(false)
                }
                zzkv.zza()
                sink.setResult(null)
            }

            14 -> {
                val state = this.payload as CompositionState
                val task = this.owner as Runnable
                // The scope is opened before the task runs and closed on both the normal and the
                // throwing path.
                val scope = StateScope(state)
                try {
                    task.run()
                } catch (e: Throwable) {
                    try {
                        scope.close()
                    } catch (closeError: Throwable) {
                        // the original failure is the one rethrown
                    }
                    throw e
                }
                scope.close()
            }

            15 -> {
                val chatView = this.owner as ChatWindowView
                val listener = chatView.f
                chatView.isShown
                listener!!
            }

            // Rethrows with the transformation key in the message and the exception held in owner
            // as its cause.
            16 -> throw RuntimeException(
                "Transformation " + (this.payload as ImageTransformation).key() + " crashed with exception.",
                this.owner as RuntimeException
            )

            17 -> throw AssertionError(
                "Unknown handler message received: " + (this.payload as Message).what)

            // Wraps the payload exception in RuntimeException and throws it.
            18 -> throw RuntimeException(this.payload as Exception)

            19 -> throw AssertionError(
                "Unhandled stats message." + (this.payload as Message).what)

            20 -> {
                val view = this.payload as InstagramDottedImageView
                val post = this.owner as ShoppableInstagramPost

                // The image view's size is the reference frame for links given in pixels.
                val height = view.binding.imageView.height
                val width = view.binding.imageView.width
                // Existing dots are removed first so a repeated run does not stack duplicates.
                view.binding.dotsLayout.removeAllViews()
                TransitionHelper.beginDelayedTransition(view.binding.dotsLayout, null)

                for (link in post.links) {
                    val context = view.binding.dotsLayout.context
                    val dot: View = InstagramDotView(context)
                    val measuredHeight = view.binding.dotsLayout.measuredHeight
                    val measuredWidth = view.binding.dotsLayout.measuredWidth

                    val left: Double
                    val topFraction: Double
                    // positions are either percentages or pixels of the original image
                    if (link.isPercentage) {
                        // Example with measuredWidth 800: a percentage x of 25 gives 25 / 100.0 *
                        // 800 = 200, and a pixel x of 300 on an image 1200 wide gives 300 / 1200 *
                        // 800 = 200.
                        left = link.x / 100.0 * measuredWidth
                        topFraction = link.y / 100.0
                    } else {
                        left = link.x / width * measuredWidth
                        topFraction = link.y / height
                    }
                    val top = topFraction * measuredHeight

                    val params = FrameLayout.LayoutParams(-2, -2)
                    // The dot is shifted up by 14 dp from the computed point; the same offset is
                    // applied horizontally below.
                    params.topMargin = top.toInt() - DimensionUtils.dpToPx(14)
                    view.rightToLeftUtil
                    val locale = Locale.getDefault()
                    // When the locale check returns 1, the dot is placed from the right edge, so
                    // with measuredWidth 800 and left 200 the right margin is 600 minus 14 dp;
                    // otherwise left becomes the start margin.
                    if (Constants.layoutDirectionOf(locale) == 1) {
                        params.rightMargin = measuredWidth - left.toInt() - DimensionUtils.dpToPx(14)
                    } else {
                        params.marginStart = left.toInt() - DimensionUtils.dpToPx(14)
                    }

                    dot.isClickable = true

                    // The primary link wins; the secondary one is used only when there is no
                    // primary, and with neither the dot is clickable but has no listener.
                    val primaryLink = link.primaryLink
                    if (primaryLink != null) {
                        dot.setOnClickListener(PostLinkClickListener(view, primaryLink, 0))
                    }
                    val secondaryLink = link.secondaryLink
                    if (secondaryLink != null && primaryLink == null) {
                        dot.setOnClickListener(PostLinkClickListener(view, secondaryLink, 1))
                    }

                    view.binding.dotsLayout.addView(dot, params)
                }
            }

            // Hands the event to the source's sink, which must be a DefaultEventSink.
            21 -> ((this.owner as EventSource).sink as DefaultEventSink).handle(this.payload as Event)

            22 -> {
                this.payload as GatewayRequest
                this.owner as GatewayResponse
                throw NullPointerException()
            }

            23 -> {
                val continuation = this.owner as CancellableContinuation<Unit>
                val dispatcher = this.payload as CoroutineDispatcher
                // resumeUndispatched resumes the continuation with Unit on the current thread
                // without going through the dispatcher again.
                with(continuation) { dispatcher.resumeUndispatched(Unit) }
            }

            24 -> {
                val continuation = this.payload as CancellableContinuation<Unit>
                // Same as the previous case with the continuation and dispatcher held in the
                // opposite fields.
                val dispatcher = this.owner as HandlerDispatcher
                with(continuation) { dispatcher.resumeUndispatched(Unit) }
            }

            25 -> {
                // Resuming through the intercepted continuation routes the failure through its
                // dispatcher, and the exception is thrown at the suspension point.
                val continuation = (this.payload as Continuation<Any?>).intercepted()
                val exception = this.owner as Exception
                continuation.resumeWith(Result.failure(exception))
            }

            26 -> {
                val progressBar = this.owner as AlmostRealProgressBar
                progressBar.f = null
                // Sorting a copy leaves the caller's list untouched; the elements must be mutually
                // comparable or the sort throws.
                val steps = (this.payload as List<Comparable<Any>>).toMutableList()
                Collections.sort(steps)
                progressBar.c = steps
                progressBar.a(steps, 0)
            }

            else -> {
                // Every subscriber is updated with the action before the store's middleware
                // receives it.
                val store = this.owner as Store
                val action = this.payload as Action
                for (subscriber in store.subscribers) {
                    subscriber.update(action)
                }
                store.middleware.onAction(action, store, store, u3_2(this))
            }
        }
    }
}
