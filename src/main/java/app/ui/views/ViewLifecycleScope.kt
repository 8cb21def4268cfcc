package app.ui.views

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The coroutine scope of the lifecycle that shows a view: the view tree's owner once it is
 * attached, else the activity (or fragment context) it was inflated in. Work started in it ends
 * when that lifecycle is destroyed.
 */
class ViewLifecycleScope(private val scope: CoroutineScope) {
    /** Starts [block] in the scope. */
    fun a(block: suspend (CoroutineScope) -> Unit): Job = scope.launch { block(this) }
}

fun View.viewLifecycleScope(): ViewLifecycleScope {
    val owner = findViewTreeLifecycleOwner() ?: context.lifecycleOwner()
    return ViewLifecycleScope(owner.lifecycleScope)
}

private fun Context.lifecycleOwner(): LifecycleOwner {
    var current: Context = this
    while (current !is LifecycleOwner) {
        current = (current as? ContextWrapper)?.baseContext
            ?: throw IllegalStateException("No lifecycle owner for $this")
    }
    return current
}
