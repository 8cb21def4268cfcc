package datacenter

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.material.theme.overlay.MaterialThemeOverlay

/**
 * The app's merged helpers around layouts and lifecycles: ConstraintLayout anchor links (margins
 * in dp; in the forms with a default mask, bit 2 leaves the margin at 0), lifecycle scopes,
 * theme overlays, boolean states and lazy values; and the MoEngage core's enabled check and event queue.
 */
object CornerTagComposables {

    @JvmStatic
    fun linkHorizontal(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor) =
        anchorable.linkTo(anchor)

    @JvmStatic
    fun linkVertical(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float, defaults: Int) =
        anchorable.linkTo(anchor, margin(margin, defaults))

    @JvmStatic
    fun linkVerticalAnchor(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor) =
        anchorable.linkTo(anchor)

    @JvmStatic
    fun linkVerticalAnchor(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, defaults: Int) =
        anchorable.linkTo(anchor, margin(margin, defaults))

    @JvmStatic
    fun linkHorizontalAnchor(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float, defaults: Int) =
        anchorable.linkTo(anchor, margin(margin, defaults))

    @JvmStatic
    fun linkHorizontalAnchor(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, defaults: Int) =
        anchorable.linkTo(anchor, margin(margin, defaults))

    @JvmStatic
    fun linkHorizontal(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float, defaults: Int) =
        anchorable.linkTo(anchor, margin(margin, defaults))

    @JvmStatic
    fun linkVertical(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor) =
        anchorable.linkTo(anchor)

    @JvmStatic
    fun linkAnchors(anchorable: VerticalAnchorable, anchor: ConstraintLayoutBaseScope.VerticalAnchor) =
        anchorable.linkTo(anchor)

    @JvmStatic
    fun linkAnchorsWithMargin(anchorable: HorizontalAnchorable, anchor: ConstraintLayoutBaseScope.HorizontalAnchor, margin: Float, defaults: Int) =
        anchorable.linkTo(anchor, margin(margin, defaults))

    private fun margin(margin: Float, defaults: Int) = if (defaults and 2 != 0) 0.dp else margin.dp

    /** The value of a boolean state. */
    @JvmStatic
    fun booleanValue(state: State<*>): Boolean = state.value as Boolean

    /** The coroutine scope tied to the owner's lifecycle. */
    @JvmStatic
    fun lifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun scopeOf(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    @JvmStatic
    fun lifecycleScopeOf(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    /** The context wrapped in the theme overlay that the attributes or the default style name. */
    @JvmStatic
    fun wrapThemeOverlay(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): Context =
        MaterialThemeOverlay.wrap(context, attrs, defStyleAttr, defStyleRes)

    /** A value computed on first use. */
    @JvmStatic
    fun <T> lazy(initializer: () -> T): Lazy<T> = kotlin.lazy(initializer)

    /** Whether the MoEngage core instance is enabled: by the app (its preferences) and by its config. */
    @JvmStatic
    fun isSdkEnabled(context: Context, sdkInstance: model.SdkInstance): Boolean =
        kotlin.jvm.internal.p_2.c2(context, sdkInstance) && sdkInstance.remoteConfig.isAppEnabled

    /** Queues an event on the MoEngage core instance's controller. */
    @JvmStatic
    fun trackEvent(context: Context, event: model.TrackedEvent, sdkInstance: model.SdkInstance) =
        app.action.SentinelProvider.forInstance(sdkInstance).trackEvent(context, event)
}
