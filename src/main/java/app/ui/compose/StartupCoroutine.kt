/*
 * Returns a suspend block that calls S.a(null) on owner when run.
 */
package app.ui.compose

import kotlinx.coroutines.CoroutineScope

fun startupCoroutine(owner: e0.s0_2): suspend CoroutineScope.() -> Unit = {
    owner.S.a(null)
}
