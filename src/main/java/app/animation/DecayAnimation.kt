/*
 * Models exponential decay of a velocity, with needCheckVelocityElement1 acting as the stopping
 * velocity threshold and needCheckVelocityElement2 as the exponent rate per second. velocityAt,
 * positionAt, getTargetValue and getDurationNanos all follow v·e^(rate·t), so a negative rate
 * makes velocity shrink toward zero. createState and computeLogDecay take a different route: they
 * derive a distance and a duration from the product of the two fields and
 * DecayConstants.decelerationRate.
 */
package app.animation

import app.animation2.DecayAnimationSpec
import app.unit.Density

class DecayAnimation : DecayAnimationSpec {
    var needCheckVelocityElement1 = 0.0f // velocity threshold or friction
    var needCheckVelocityElement2 = 0.0f // deceleration

    constructor(friction: Float, density: Density) {
        this.needCheckVelocityElement1 = friction
        // Here element1 takes the friction value, and element2 is a positive product of the screen
        // density and fixed constants.
        this.needCheckVelocityElement2 = density.density * 386.0878f * 160.0f * 0.84f
    }

    constructor(frictionMultiplier: Float, velocityThreshold: Float) {
        // Clamping keeps the threshold above zero, so the logarithms below stay finite.
        this.needCheckVelocityElement1 = Math.max(1.0E-7f, Math.abs(velocityThreshold))
        // The rate is held at or below -0.00042, so velocity always decays; a multiplier of 1
        // gives a rate of -4.2.
        this.needCheckVelocityElement2 = Math.max(0.0001f, frictionMultiplier) * -4.2f
    }

    /**
     * Leaves both fields at zero.
     */
    constructor()

    override fun getDurationNanos(velocity: Float): Long {
        val velocity2 = Math.abs(velocity)
        // Solves threshold = |v|·e^(rate·t) for t in milliseconds, truncates it to whole
        // milliseconds and then scales to nanoseconds; threshold 0.1, velocity 1000 and rate -4.2
        // give ln(1e-4)·1000/-4.2 ≈ 2193 ms.
        return (Math.log(
            (this.needCheckVelocityElement1 / velocity2).toDouble()
        ).toFloat() * 1000.0f / this.needCheckVelocityElement2).toLong() * 1000000L
    }

    override fun getVelocityThreshold(): Float {
        return this.needCheckVelocityElement1
    }

    override fun velocityAt(velocity: Float, playTimeNanos: Long): Float {
        // Integer division truncates play time to whole milliseconds before it becomes seconds;
        // velocity 1000 after 1 s at rate -4.2 comes out near 15.
        return velocity * Math.exp(
            (playTimeNanos / 1000000L / 1000.0f * this.needCheckVelocityElement2).toDouble()
        ).toFloat()
    }

    fun createState(initialValue: Float): DecayState {
        val logDecay = this.computeLogDecay(initialValue)
        val rate = DecayConstants.decelerationRate.toDouble()
        val rateMinusOne = rate - 1.0
        val frictionDeceleration = (this.needCheckVelocityElement1 * this.needCheckVelocityElement2).toDouble()
        // Both results raise e to a multiple of the log from computeLogDecay, rate/(rate−1) for
        // the distance and 1/(rate−1) for the duration, so both scale with the magnitude of
        // initialValue.
        val distance = (Math.exp(rate / rateMinusOne * logDecay) * frictionDeceleration).toFloat()
        val duration = (Math.exp(logDecay / rateMinusOne) * 1000.0).toLong()
        return DecayState(initialValue, distance, duration)
    }

    fun computeLogDecay(f: Float): Double {
        val frictionDeceleration = this.needCheckVelocityElement1 * this.needCheckVelocityElement2
        return Math.log((Math.abs(f) * 0.35f).toDouble() / frictionDeceleration)
    }

    override fun getTargetValue(initialValue: Float, initialVelocity: Float): Float {
        val absoluteValue = Math.abs(initialVelocity)
        val velocityThreshold = this.needCheckVelocityElement1

        // At or below the threshold there is no motion, so the start is also the target.
        if (absoluteValue <= velocityThreshold) {
            return initialValue
        }

        // The exponent below reduces to this log, giving initialValue + (v/rate)·(threshold/|v| −
        // 1), the position where velocity reaches the threshold; v 1000, threshold 0.1 and rate
        // -4.2 add about 238.07.
        val absolute = Math.log(Math.abs(velocityThreshold / initialVelocity).toDouble())
        val deceleration = this.needCheckVelocityElement2
        val decelerationDouble = deceleration.toDouble()

        val scaledVelocity = initialVelocity / deceleration
        return scaledVelocity * Math.exp(
            decelerationDouble * (absolute / decelerationDouble * 1000) / 1000.0f
        ).toFloat() + (initialValue - scaledVelocity)
    }

    override fun positionAt(
        initialValue: Float,
        initialVelocity: Float,
        playTimeNanos: Long
    ): Float {
        val playTimeMillis = playTimeNanos / 1_000_000L
        val deceleration = this.needCheckVelocityElement2
        val multiplier = initialVelocity / deceleration
        val absExpPart = Math.exp((deceleration * playTimeMillis / 1000.0f).toDouble()).toFloat()
        val deltaValue = multiplier * absExpPart
        // This is the integral of velocityAt, initialValue + (v/rate)·(e^(rate·t) − 1), so at zero
        // play time it returns initialValue.
        val result = deltaValue + (initialValue - multiplier)
        return result
    }
}
