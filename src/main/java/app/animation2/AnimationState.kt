package app.animation2

import app.runtime.ReadableValue

/**
 * Holds the value, velocity and timing of one animation. Both time fields start at Long.MIN_VALUE
 * until set.
 */
class AnimationState<T, V : AnimationVector>(
    val typeConverter: TypeConverter<T, V>,
    initialValue: T,
    initialVelocityVector: V? = null,
    var lastFrameTimeNanos: Long = Long.MIN_VALUE,
    var finishedTimeNanos: Long = Long.MIN_VALUE,
    var isRunning: Boolean = false
) : ReadableValue<T> {
    /**
     * The current value of this [AnimationState] object.
     */
    override val value: T
        get() = valueHolder.value

    val valueHolder = kotlin.jvm.internal.p_2.k2(initialValue)

    /**
     * The current velocity vector: a copy of the given one, or a zero vector built from the initial value.
     */
    var velocityVector: V = if (initialVelocityVector != null) {
        kotlinx.coroutines.e0_2.L0(initialVelocityVector)
    } else {
        kotlinx.coroutines.e0_2.T0(typeConverter, initialValue)
    }

    /**
     * The current velocity, converted back from [velocityVector].
     */
    val velocity: T
        get() = typeConverter.fromVector(velocityVector)

    /**
     * Lists value, velocity, running flag and both timestamps in one line.
     */
    override fun toString(): String {
        return "AnimationState(value=$value, velocity=${velocity}, " +
                "isRunning=$isRunning, lastFrameTimeNanos=${lastFrameTimeNanos}, " +
                "finishedTimeNanos=$finishedTimeNanos)"
    }
}
