package kotlinx.coroutines

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.material.AlertDialog
import androidx.compose.material.Card
import androidx.compose.material.Colors
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.MenuDefaults
import androidx.compose.material.Shapes
import androidx.compose.material.Surface
import androidx.compose.material.Typography
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.remember
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.MotionDurationScale
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The base of the app's small model types, and the shrunk names of the coroutine and Compose
 * helpers that the app's code calls, each handing on to the library. In the forms with a default
 * mask, a set bit leaves that argument at the library's default.
 */
abstract class e0_2 {
    companion object {
        /** Set once Intercom is initialised (as the store config is applied); the Intercom user calls wait on it. */
        @JvmField
        var k: Boolean = false

        /** scope.launch(context, start, block). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun r2(scope: CoroutineScope, context: CoroutineContext?, start: Any?, block: Any, defaults: Int): Job =
            scope.launch(
                if (defaults and 1 != 0 || context == null) EmptyCoroutineContext else context,
                if (defaults and 2 != 0 || start !is CoroutineStart) CoroutineStart.DEFAULT else start,
                block as suspend CoroutineScope.() -> Unit
            )

        /** flow.launchIn(scope). */
        @JvmStatic fun s2(flow: Flow<*>, scope: CoroutineScope): Job = flow.launchIn(scope)

        /** combine(first, second, transform). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun g1(first: Flow<*>, second: Flow<*>, transform: Any): Flow<Any?> =
            combine(first, second, transform as suspend (Any?, Any?) -> Any?)

        /** flow.distinctUntilChanged(). */
        @JvmStatic fun <T> z0(flow: Flow<T>): Flow<T> = flow.distinctUntilChanged()

        /** flow.flowOn(context). */
        @JvmStatic fun <T> h1(flow: Flow<T>, context: CoroutineContext): Flow<T> = flow.flowOn(context)

        /** flow.collect(action). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        suspend fun D0(flow: Flow<*>, action: Any) = flow.collect { (action as suspend (Any?) -> Unit)(it) }

        /** handleCoroutineException(context, exception). */
        @JvmStatic @OptIn(InternalCoroutinesApi::class) fun J1(context: CoroutineContext, exception: Throwable) = handleCoroutineException(context, exception)

        /** The animation duration scale of a context: its MotionDurationScale factor, 1 without one. */
        @JvmStatic
        fun q1(context: CoroutineContext): Float {
            val scale = context[MotionDurationScale]?.scaleFactor ?: 1f
            check(scale >= 0f) { "negative scale factor" }
            return scale
        }

        /** Animatable(initialValue). */
        @JvmStatic fun d(initialValue: Float): Animatable<Float, AnimationVector1D> = Animatable(initialValue)

        /** Offset(x, y). */
        @JvmStatic fun y(x: Float, y: Float): Offset = Offset(x, y)

        /** tween(durationMillis, delayMillis, easing). */
        @JvmStatic
        fun <T> s3(durationMillis: Int, delayMillis: Int, easing: Any?, defaults: Int): TweenSpec<T> =
            tween(
                if (defaults and 1 != 0) 300 else durationMillis,
                if (defaults and 2 != 0) 0 else delayMillis,
                if (defaults and 4 != 0 || easing !is Easing) FastOutSlowInEasing else easing
            )

        /** The material Divider(modifier, color, thickness, startIndent); color is a packed Color value, sizes dp. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun k(modifier: Modifier?, color: Long, thickness: Float, startIndent: Float, composer: Composer, changed: Int, defaults: Int) {
            val divider: @androidx.compose.runtime.Composable () -> Unit = {
                val m = if (defaults and 1 != 0 || modifier == null) Modifier else modifier
                val t = if (defaults and 4 != 0) 1.dp else thickness.dp
                val s = if (defaults and 8 != 0) 0.dp else startIndent.dp
                if (defaults and 2 != 0) Divider(m, thickness = t, startIndent = s)
                else Divider(m, Color(color.toULong()), t, s)
            }
            (divider as (Composer, Int) -> Unit)(composer, 0)
        }

        /**
         * The material Button(onClick, modifier, enabled, shape, colors, elevation, border,
         * contentPadding, interactionSource, content); bits 1-8 of the mask leave modifier to
         * interactionSource at the library's defaults.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun f(
            onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
            border: Any?, contentPadding: Any?, interactionSource: Any?, content: Any?,
            composer: Composer, changed: Int, defaults: Int,
        ) {
            val button: @Composable () -> Unit = {
                Button(
                    onClick = { onClick() },
                    modifier = if (defaults and 2 != 0 || modifier == null) Modifier else modifier,
                    enabled = if (defaults and 4 != 0) true else enabled,
                    shape = if (defaults and 8 != 0 || shape == null) ButtonDefaults.shape else shape as Shape,
                    colors = if (defaults and 16 != 0 || colors == null) ButtonDefaults.buttonColors() else colors as ButtonColors,
                    elevation = if (defaults and 32 != 0) ButtonDefaults.buttonElevation() else elevation as ButtonElevation?,
                    border = if (defaults and 64 != 0) null else border as BorderStroke?,
                    contentPadding = if (defaults and 128 != 0 || contentPadding == null) ButtonDefaults.ContentPadding else contentPadding as PaddingValues,
                    interactionSource = if (defaults and 256 != 0) null else interactionSource as MutableInteractionSource?,
                    content = content as @Composable RowScope.() -> Unit,
                )
            }
            (button as (Composer, Int) -> Unit)(composer, 0)
        }

        /** tween(durationMillis, delayMillis, easing). */
        @JvmStatic
        fun <T> r3(durationMillis: Int, delayMillis: Int, easing: Easing): TweenSpec<T> = tween(durationMillis, delayMillis, easing)

        /** spring(dampingRatio, stiffness, visibilityThreshold); bit 0 of the mask leaves dampingRatio at no bounce, bit 1 the stiffness at medium. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> d3(dampingRatio: Float, defaults: Int, visibilityThreshold: Any?): SpringSpec<T> =
            spring(
                if (defaults and 1 != 0) Spring.DampingRatioNoBouncy else dampingRatio,
                Spring.StiffnessMedium,
                if (defaults and 4 != 0) null else visibilityThreshold as T?
            )

        /**
         * The material DropdownMenuItem(onClick, modifier, enabled, contentPadding,
         * interactionSource, content); bits 1-4 of the mask leave modifier to interactionSource at
         * the library's defaults.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun m(
            onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, contentPadding: Any?, interactionSource: Any?,
            content: Any?, composer: Composer?, changed: Int, defaults: Int,
        ) {
            val item: @Composable () -> Unit = {
                DropdownMenuItem(
                    onClick = { onClick() },
                    modifier = if (defaults and 2 != 0 || modifier == null) Modifier else modifier,
                    enabled = if (defaults and 4 != 0) true else enabled,
                    contentPadding = if (defaults and 8 != 0 || contentPadding == null) MenuDefaults.DropdownMenuItemContentPadding else contentPadding as PaddingValues,
                    interactionSource = (if (defaults and 16 != 0) null else interactionSource as MutableInteractionSource?)
                        ?: remember { MutableInteractionSource() },
                    content = content as @Composable RowScope.() -> Unit,
                )
            }
            (item as (Composer, Int) -> Unit)(composer!!, 0)
        }

        /**
         * The material Card(modifier, shape, backgroundColor, contentColor, border, elevation,
         * content); colours are packed Color values, the elevation in dp; bits 0-5 of the mask
         * leave modifier to elevation at the library's defaults.
         */
        @JvmStatic
        fun g(
            modifier: Modifier?, shape: Any?, color: Long, contentColor: Long, border: Any?, elevation: Float,
            content: Any?, composer: Composer?, changed: Int, defaults: Int,
        ) {
            val card: @Composable () -> Unit = {
                val background = if (defaults and 4 != 0) MaterialTheme.colors.surface else Color(color.toULong())
                Card(
                    modifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
                    shape = if (defaults and 2 != 0 || shape == null) MaterialTheme.shapes.medium else shape as Shape,
                    backgroundColor = background,
                    contentColor = if (defaults and 8 != 0) contentColorFor(background) else Color(contentColor.toULong()),
                    border = if (defaults and 16 != 0) null else border as BorderStroke?,
                    elevation = if (defaults and 32 != 0) 1.dp else elevation.dp,
                    content = composable(content),
                )
            }
            (card as (Composer, Int) -> Unit)(composer!!, 0)
        }

        /**
         * The material Surface(modifier, shape, color, contentColor, border, elevation, content);
         * colours are packed Color values, the elevation in dp; bits 0-5 of the mask leave
         * modifier to elevation at the library's defaults.
         */
        @JvmStatic
        fun G(
            modifier: Modifier?, shape: Any?, color: Long, contentColor: Long, border: Any?, elevation: Float,
            content: Any?, composer: Composer?, changed: Int, defaults: Int,
        ) {
            val surface: @Composable () -> Unit = {
                val background = if (defaults and 4 != 0) MaterialTheme.colors.surface else Color(color.toULong())
                Surface(
                    modifier = if (defaults and 1 != 0 || modifier == null) Modifier else modifier,
                    shape = if (defaults and 2 != 0 || shape == null) androidx.compose.ui.graphics.RectangleShape else shape as Shape,
                    color = background,
                    contentColor = if (defaults and 8 != 0) contentColorFor(background) else Color(contentColor.toULong()),
                    border = if (defaults and 16 != 0) null else border as BorderStroke?,
                    elevation = if (defaults and 32 != 0) 0.dp else elevation.dp,
                    content = composable(content),
                )
            }
            (surface as (Composer, Int) -> Unit)(composer!!, 0)
        }

        /**
         * The material MaterialTheme(colors, typography, shapes, content); bits 0-2 of the mask
         * (or a null) leave that argument at the theme around it.
         */
        @JvmStatic
        fun x(colors: Any?, typography: Any?, shapes: Any?, content: Any?, composer: Composer?, changed: Int, defaults: Int) {
            val theme: @Composable () -> Unit = {
                MaterialTheme(
                    colors = if (defaults and 1 != 0 || colors == null) MaterialTheme.colors else colors as Colors,
                    typography = if (defaults and 2 != 0 || typography == null) MaterialTheme.typography else typography as Typography,
                    shapes = if (defaults and 4 != 0 || shapes == null) MaterialTheme.shapes else shapes as Shapes,
                    content = composable(content),
                )
            }
            (theme as (Composer, Int) -> Unit)(composer!!, 0)
        }

        /** runBlocking(block): runs the suspending block on this thread and returns its result. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun W2(block: Any): Any? = runBlocking(block = block as suspend CoroutineScope.() -> Any?)

        /**
         * withContext(context, block) for a caller that holds its own continuation: the result, or
         * COROUTINE_SUSPENDED when the block suspends (the continuation is resumed later).
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun A3(context: CoroutineContext, block: Any, continuation: kotlin.coroutines.Continuation<*>): Any? {
            val call: suspend () -> Any? = { withContext(context, block as suspend CoroutineScope.() -> Any?) }
            return call.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Any?>)
        }

        /** The resources of the composition's context (read with the configuration, so a change recomposes). */
        @JvmStatic
        @OptIn(androidx.compose.runtime.InternalComposeApi::class)
        fun S2(composer: Composer): android.content.res.Resources {
            composer.consume(androidx.compose.ui.platform.LocalConfiguration)
            return composer.consume(androidx.compose.ui.platform.LocalContext).resources
        }

        /**
         * The material AlertDialog(onDismissRequest, confirmButton, modifier, dismissButton, title,
         * text, shape, backgroundColor, contentColor, properties); colours are packed Color values;
         * bits 2-9 of the mask (or a null) leave modifier to properties at the library's defaults.
         */
        @JvmStatic
        fun b(
            onDismissRequest: Function0<*>, confirmButton: Any?, modifier: Modifier?, dismissButton: Any?, title: Any?, text: Any?,
            shape: Any?, backgroundColor: Long, contentColor: Long, properties: Any?, composer: Composer?, changed: Int, defaults: Int,
        ) {
            val dialog: @Composable () -> Unit = {
                val background = if (defaults and 128 != 0) MaterialTheme.colors.surface else Color(backgroundColor.toULong())
                AlertDialog(
                    onDismissRequest = { onDismissRequest() },
                    confirmButton = composable(confirmButton),
                    modifier = if (defaults and 4 != 0 || modifier == null) Modifier else modifier,
                    dismissButton = if (defaults and 8 != 0 || dismissButton == null) null else composable(dismissButton),
                    title = if (defaults and 16 != 0 || title == null) null else composable(title),
                    text = if (defaults and 32 != 0 || text == null) null else composable(text),
                    shape = if (defaults and 64 != 0 || shape == null) MaterialTheme.shapes.medium else shape as Shape,
                    backgroundColor = background,
                    contentColor = if (defaults and 256 != 0) contentColorFor(background) else Color(contentColor.toULong()),
                    properties = if (defaults and 512 != 0 || properties == null) DialogProperties() else properties as DialogProperties,
                )
            }
            (dialog as (Composer, Int) -> Unit)(composer!!, 0)
        }

        @Suppress("UNCHECKED_CAST")
        private fun composable(content: Any?): @Composable () -> Unit = content as @Composable () -> Unit
    }
}
