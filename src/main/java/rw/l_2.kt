package rw

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Shrunk names of the coroutine contexts: [a] is the empty context. */
object l_2 {
    @JvmField
    val a: CoroutineContext = EmptyCoroutineContext
}
