package app.scope

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Coroutines tied to a screen's lifecycle: they are cancelled when the screen is destroyed. */
object ScopeUtils {
    fun scopeOf(owner: LifecycleOwner): LifecycleScope = LifecycleScope(owner.lifecycleScope)

    class LifecycleScope(private val scope: LifecycleCoroutineScope) {
        fun start(block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)
    }
}
