package effect

/**
 * The settings of a shimmer effect, filled from XML attributes by app.shimmer.ShimmerBuilder:
 * the gradient's colours and stop positions, its shape (0 linear, 1 radial), direction (0..3),
 * size, tilt and the animation's timing.
 */
class ShimmerState {
    val colors = IntArray(4)
    val positions = FloatArray(4)
    var baseColor: Int = 0x4cffffff
    var highlightColor: Int = 0xffffffff.toInt()
    var shape: Int = 0
    var direction: Int = 0
    var fixedWidth: Int = 0
    var fixedHeight: Int = 0
    var widthRatio: Float = 1f
    var heightRatio: Float = 1f
    var intensity: Float = 0f
    var dropoff: Float = 0.5f
    var tilt: Float = 20f
    var autoStart: Boolean = true
    var animatorEnabled: Boolean = true
    var repeatCount: Int = -1
    var repeatMode: Int = 1
    var repeatDelay: Long = 0
    var duration: Long = 1000
}
