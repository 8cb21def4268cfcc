/*
 * Draws a dot with a pulsing ring: it inflates view_instagram_dot, requires its dotCenter and
 * dotPulser images, and scales binding.secondaryView in X and Y with two looping animators. The
 * animators start at construction, restart on window attach only when they are not running, and
 * are cancelled on detach, so a detached view does not keep animating.
 */
package app.sidebar

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.Property
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import app.ui.binding.ContainerBinding
import com.dorravex.kaiia.R
import injection.ViewUtils

@Suppress("LeakingThis")
class InstagramDotView(context: Context) : FrameLayout(context, null, 0, 0) {

    lateinit var binding: ContainerBinding

    private val pulseAnimation1: ObjectAnimator
    private val pulseAnimation2: ObjectAnimator

    init {
        val viewToInflate = LayoutInflater.from(context).inflate(R.layout.view_instagram_dot, this, false)
        addView(viewToInflate)

        var missingId = R.id.dotCenter
        val dotCenter = ViewUtils.findChildViewById(R.id.dotCenter, viewToInflate) as ImageView?
        var dotPulser: ImageView? = null
        if (dotCenter != null) {
            missingId = R.id.dotPulser
            dotPulser = ViewUtils.findChildViewById(R.id.dotPulser, viewToInflate) as ImageView?
        }
        if (dotCenter == null || dotPulser == null) {
            // Reports the first required child view that is missing
            throw NullPointerException(
                "Missing required view with ID: " + viewToInflate.resources.getResourceName(missingId)
            )
        }
        binding = ContainerBinding(viewToInflate as FrameLayout, dotCenter, dotPulser, 3)

        // binding must already be set here, since createScaleAnimator reads it.
        pulseAnimation1 = createScaleAnimator(View.SCALE_X)
        pulseAnimation2 = createScaleAnimator(View.SCALE_Y)
        pulseAnimation1.start()
        pulseAnimation2.start()
    }

    fun createScaleAnimator(property: Property<View, Float>): ObjectAnimator {
        // Each 2000 ms cycle goes from 40% size to full size and back to 40% at a linear rate, so
        // each half takes 1000 ms.
        return ObjectAnimator.ofFloat(binding.secondaryView as ImageView, property, 0.4f, 1f, 0.4f).apply {
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            duration = 2000
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only the first animator is checked because both start and cancel together; after a
        // cancel on detach, isStarted is false, so reattaching restarts both.
        if (!pulseAnimation1.isStarted) {
            pulseAnimation1.start()
            pulseAnimation2.start()
        }
    }

    override fun onDetachedFromWindow() {
        pulseAnimation1.cancel()
        pulseAnimation2.cancel()
        super.onDetachedFromWindow()
    }
}
