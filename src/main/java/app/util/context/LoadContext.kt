package app.util.context

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Names a chunked product load in the coroutine context it runs in; the number tells which loader
 * started it.
 */
class LoadContext(val loader: Int) : AbstractCoroutineContextElement(Key) {
    companion object Key : CoroutineContext.Key<LoadContext>

    override fun toString(): String = "LoadContext($loader)"
}
