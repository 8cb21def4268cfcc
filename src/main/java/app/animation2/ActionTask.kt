/*
 * Undoes a registration when a composition disposes of it, with an integer kind choosing the
 * cleanup and two untyped captured values. Most branches remove an item from an owner's collection
 * or unregister a listener or callback. Branch 4 tears down view hooks only when a shared count
 * reaches zero. Branch 6 hands a list state to a listener once and then clears it.
 */
package app.animation2

import android.content.Context
import android.view.View
import app.compose.ComposeOwner
import app.lists.ListListener
import app.lists.ListState
import app.lists.ListStateWrapper
import app.player.ContainerImpl
import app.player.InjectableContainer
import app.runtime.DisposeHandle
import app.compose.MutableState
import app.view.setViewCallback
import app.view.setViewListener
import app.views.ViewHolderState
import kotlin.jvm.internal.Ref

/**
 * Cleanup action run on dispose; [kind] selects which one and [f0], [f1] hold its captured values.
 */
class ActionTask(
    val kind: Int,
    val f0: Any?,
    val f1: Any?,
) : DisposeHandle {
    override fun dispose() {
        when (kind) {
            0 -> (f0 as ActionTaskOwner).animations.remove(f1 as AnimatedValueHolder)
            1 -> (f0 as TransitionOwner).childTransitions.remove(f1 as TransitionOwner)
            2 -> {
                val owner = f0 as TransitionOwner
                // Removes only when the deferred animation's data holds an animation; null data
                // leaves the owner unchanged.
                val data = (f1 as DeferredAnimation).data.value as DeferredAnimationData?
                data?.animation?.let { owner.animations.remove(it) }
            }
            3 -> (f0 as TransitionOwner).animations.remove(f1 as AnimationHandle)
            4 -> {
                val viewHolderState = f0 as ViewHolderState
                val view = f1 as View
                // Every dispose lowers the count, but only the one that brings it to exactly zero
                // removes the view listener, the callback and the attach listener.
                if (--viewHolderState.accessCount == 0) {
                    setViewListener(view, null)
                    setViewCallback(view, null)
                    view.removeOnAttachStateChangeListener(viewHolderState.attachListener)
                }
            }
            5 -> (f0 as ComposeOwner).items.add(f1)
            6 -> {
                val refs = f0 as MutableState<ListState?>
                // A null state does nothing. Otherwise the wrapped state goes to the listener, if
                // there is one, and the state is nulled, so a second dispose sends nothing.
                refs.value?.let {
                    val weakRef = ListStateWrapper(it)
                    (f1 as ListListener?)?.send(weakRef)
                    refs.value = null
                }
            }
            7 -> (f0 as androidx.lifecycle.k0_2)
                .removeObserver(f1 as androidx.lifecycle.p0_2)
            8 -> (f0 as Context)
                .applicationContext
                .unregisterComponentCallbacks(f1 as androidx.compose.ui.platform.m0_2)
            else -> {
                val composer = (f0 as Ref.ObjectRef<*>).element as InjectableContainer
                val dispatchersSame = f1 as Ref.BooleanRef
                run {
                    val composer2 = composer as ContainerImpl
                    // Stores whether the container was running into the shared BooleanRef before
                    // stopping it.
                    dispatchersSame.element = composer2.isRunning()
                    composer2.setRunning(false)
                }
            }
        }
    }
}
