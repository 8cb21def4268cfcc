package kotlinx.coroutines

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

/** The shrunk names of two library helpers the app's animations and frame loops call. */
object MissingFieldThrower {
    /** tween(durationMillis, delayMillis, easing). */
    @JvmStatic
    fun <T> spec(durationMillis: Int, delayMillis: Int, easing: Easing): TweenSpec<T> = tween(durationMillis, delayMillis, easing)

    /** Whether the scope's job is still active (CoroutineScope.isActive). */
    @JvmStatic
    fun isActive(scope: CoroutineScope): Boolean = scope.isActive
}
