@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package y0

import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap

/*
 * The shrunk member names of the composer (ComposerImpl) that the app's composer-passing code
 * calls, as extensions of Composer. Two shrunk forms occur: both are here.
 */

fun Composer.l0(key: Int) = startReplaceableGroup(key)

/** Ends the current group: a node when [isNode], else a replaceable group. */
fun Composer.v(isNode: Boolean) = if (isNode) endNode() else endReplaceableGroup()
fun Composer.y() = endReplaceableGroup()
fun Composer.x() = endNode()

fun Composer.L(): Any? = rememberedValue()
fun Composer.Z(): Any? = rememberedValue()
fun Composer.x0(value: Any?) = updateRememberedValue(value)
fun Composer.w0(value: Any?) = updateRememberedValue(value)

fun Composer.e(value: Any?): Boolean = changed(value)
fun Composer.g(value: Any?): Boolean = changed(value)
fun Composer.i(value: Any?): Boolean = changed(value)

fun Composer.I(): Boolean = skipping
fun Composer.e0() = skipToGroupEnd()

val Composer.M: Boolean get() = inserting
fun Composer.H(): Boolean = inserting

val Composer.a: Applier<*> get() = applier
fun Composer.D(): Applier<*> = applier

fun Composer.o0() = startReusableNode()
fun <T> Composer.o(factory: () -> T) = createNode(factory)
fun Composer.z0() = useNode()

fun Composer.p(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.E(): CompositionLocalMap = currentCompositionLocalMap

fun <T> Composer.m(local: CompositionLocal<T>): T = consume(local)

fun <V, T> Composer.c(value: V, block: T.(V) -> Unit) = apply(value, block)
