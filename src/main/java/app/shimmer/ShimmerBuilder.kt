/*
 * Adapts one untyped state object whose meaning is set by kind, and each method casts state to the
 * type it needs: ShimmerState, a Queue used as a pool, a TextMatcher, a ServiceHost, a List of
 * keyframes, an Opener or an AccountMeta. Calling a method whose cast does not fit the held object
 * throws ClassCastException, so the constructor chosen decides which methods are usable. With a
 * ShimmerState, readAttributes and the setters change fields, and computeGradient then turns them
 * into color and position stops. The setters and readAttributes return self() so calls can be
 * chained, and obtain and recycle share a pool capped at 20 items.
 */
package app.shimmer

import ui.AccountMeta
import android.content.Context
import android.content.res.TypedArray
import androidx.viewpager2.widget.ViewPager2
import animation.AnimatableValue
import com.google.crypto.tink.shaded.protobuf.f0_2
import com.google.crypto.tink.shaded.protobuf.z_2
import effect.ShimmerState
import keyframes.Keyframe
import loader.Loader
import loader.LoaderFactory
import loader.LoaderRegistry
import loader.Opener
import loader.OpenerLoader
import monitoring.Monitor
import pool.Poolable
import service.ServiceHost
import service.ServiceLog
import service.ServiceScope
import service.Worker
import time.Clock
import util.Preconditions
import java.security.GeneralSecurityException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Queue
import kotlin.math.max
import kotlin.math.min

/**
 * the base builder that adapts a [ShimmerState].
 *
 * [kind] tells which object [state] holds and how it is used.
 */
abstract class ShimmerBuilder : AnimatableValue, LoaderFactory, ServiceScope {

    /**
     * the kind of object held in [state].
     */
    var kind: Int

    /**
     * the object that is being worked on by this builder.
     */
    var state: Any? = null

    /**
     * Stores value and kind as given; every later cast of state relies on the caller choosing a
     * kind that matches the object.
     */
    constructor(value: Any?, kind: Int) {
        this.kind = kind
        state = value
    }

    /**
     * Fixes kind 13, which toString uses to print the held AccountMeta inside
     * BaseData(accountMeta=...).
     */
    constructor(accountMeta: AccountMeta) {
        kind = 13
        state = accountMeta
    }

    /**
     * Stores the host under kind 11 after Preconditions.checkNotNull; cancel later casts state
     * back to ServiceHost.
     */
    constructor(service: ServiceHost?) {
        kind = 11
        Preconditions.checkNotNull(service)
        state = service
    }

    /**
     * Builds state from kind alone: 8 gives a fresh ShimmerState, 10 leaves state null, and any
     * other kind gets an empty ArrayDeque sized for 20 items, matching the cap in recycle.
     */
    constructor(kind: Int) {
        this.kind = kind
        state = when (kind) {
            8 -> ShimmerState()
            10 -> null
            else -> ArrayDeque<Poolable?>(20)
        }
    }

    /**
     * Delegates to the (value, kind) constructor, holding the pager, which may be null, under kind
     * 4.
     */
    constructor(pager: ViewPager2?) : this(pager, 4)

    /**
     * calculates all the necessary fields within [state] and returns it.
     */
    fun computeGradient(): ShimmerState {
        // Writes indices 0 to 3 of the colors and positions arrays in place, so both must have at
        // least four slots.
        val shimmer = state as ShimmerState
        val colors = shimmer.colors
        // Any shape other than 1 gives base, highlight, highlight, base, putting the highlight in
        // the middle; shape 1 starts with highlight and ends with base.
        if (shimmer.shape != 1) {
            colors[0] = shimmer.baseColor
            colors[1] = shimmer.highlightColor
            colors[2] = shimmer.highlightColor
            colors[3] = shimmer.baseColor
        } else {
            colors[0] = shimmer.highlightColor
            colors[1] = shimmer.highlightColor
            colors[2] = shimmer.baseColor
            colors[3] = shimmer.baseColor
        }

        val positions = shimmer.positions
        // Centred on 0.5: intensity 0 and dropoff 0.5 give 0.25, 0.4995, 0.5005, 0.75; the 0.001
        // offset keeps the inner stops apart at intensity 0, and max/min clamp to 0..1.
        if (shimmer.shape != 1) {
            val posErrorCompensation = 0.001f
            positions[0] = max((1f - shimmer.intensity - shimmer.dropoff) / 2f, 0f)
            positions[1] = max((1f - shimmer.intensity - posErrorCompensation) / 2f, 0f)
            positions[2] = min((shimmer.intensity + 1f + posErrorCompensation) / 2f, 1f)
            positions[3] = min((shimmer.intensity + 1f + shimmer.dropoff) / 2f, 1f)
        } else {
            positions[0] = 0f
            positions[1] = min(shimmer.intensity, 1f)
            positions[2] = min(shimmer.intensity + shimmer.dropoff, 1f)
            positions[3] = 1f
        }
        // Returns the same ShimmerState object whose arrays were just filled.
        return state as ShimmerState
    }

    /**
     * reads and processes data from and based on the given [array], adapting the builder's [state].
     */
    open fun readAttributes(array: TypedArray): ShimmerBuilder {
        // Each attribute is applied only when the array has a value at its index, with the current
        // field as fallback, so absent attributes leave state unchanged.
        if (array.hasValue(3)) {
            val animatorEnabled = array.getBoolean(3, (state as ShimmerState).animatorEnabled)
            (state as ShimmerState).animatorEnabled = animatorEnabled
            self()
        }
        if (array.hasValue(0)) {
            val autoStart = array.getBoolean(0, (state as ShimmerState).autoStart)
            (state as ShimmerState).autoStart = autoStart
            self()
        }
        if (array.hasValue(1)) {
            // Clamps to 0..1 and scales to 0..255, replacing only the top byte of baseColor: 0.3
            // gives 76, so 0x4C becomes the alpha and RGB is kept.
            val baseAlpha = (min(1f, max(0f, array.getFloat(1, 0.3f))) * 255f).toInt()
            val shimmer = state as ShimmerState
            shimmer.baseColor = (baseAlpha shl 24) or (shimmer.baseColor and 0xffffff)
            self()
        }
        if (array.hasValue(11)) {
            // Index 11 goes through setAlpha, which changes highlightColor, not baseColor.
            setAlpha(array.getFloat(11, 1f))
        }
        if (array.hasValue(7)) {
            // Read as Int and widened to Long, so setDuration's negative check applies here too.
            setDuration(array.getInt(7, (state as ShimmerState).duration.toInt()).toLong())
        }
        if (array.hasValue(14)) {
            val repeatCount = array.getInt(14, (state as ShimmerState).repeatCount)
            (state as ShimmerState).repeatCount = repeatCount
            self()
        }
        if (array.hasValue(15)) {
            setRepeatDelay(array.getInt(15, (state as ShimmerState).repeatDelay.toInt()).toLong())
        }
        if (array.hasValue(16)) {
            val repeatMode = array.getInt(16, (state as ShimmerState).repeatMode)
            (state as ShimmerState).repeatMode = repeatMode
            self()
        }
        if (array.hasValue(5)) {
            // Any value outside 1 to 3 maps to 0, so direction ends in 0..3.
            val direction = when (array.getInt(5, (state as ShimmerState).direction)) {
                1 -> 1
                2 -> 2
                3 -> 3
                else -> 0
            }
            (state as ShimmerState).direction = direction
            self()
        }
        if (array.hasValue(17)) {
            // Collapses to 0 or 1; only an exact 1 stays 1, the value computeGradient tests.
            val shape = if (array.getInt(17, (state as ShimmerState).shape) != 1) 0 else 1
            (state as ShimmerState).shape = shape
            self()
        }
        if (array.hasValue(6)) {
            val dropoff = array.getFloat(6, (state as ShimmerState).dropoff)
            // A negative dropoff throws, but fields set earlier in this call stay changed.
            if (dropoff < 0f) throw IllegalArgumentException(
                "Given invalid dropoff value: $dropoff"
            )
            (state as ShimmerState).dropoff = dropoff
            self()
        }
        if (array.hasValue(9)) {
            // Read in pixels; negative sizes throw, zero is accepted.
            val fixedWidth = array.getDimensionPixelSize(9, (state as ShimmerState).fixedWidth)
            if (fixedWidth < 0) throw IllegalArgumentException(
                "Given invalid width: $fixedWidth"
            )
            (state as ShimmerState).fixedWidth = fixedWidth
            self()
        }
        if (array.hasValue(8)) {
            val fixedHeight = array.getDimensionPixelSize(8, (state as ShimmerState).fixedHeight)
            if (fixedHeight < 0) throw IllegalArgumentException(
                "Given invalid height: $fixedHeight"
            )
            (state as ShimmerState).fixedHeight = fixedHeight
            self()
        }
        if (array.hasValue(13)) {
            // Goes through setIntensity so its negative check applies.
            setIntensity(array.getFloat(13, (state as ShimmerState).intensity))
        }
        if (array.hasValue(19)) {
            val widthRatio = array.getFloat(19, (state as ShimmerState).widthRatio)
            // Negative ratios throw; zero is accepted.
            if (widthRatio < 0f) throw IllegalArgumentException(
                "Given invalid width ratio: $widthRatio"
            )
            (state as ShimmerState).widthRatio = widthRatio
            self()
        }
        if (array.hasValue(10)) {
            val heightRatio = array.getFloat(10, (state as ShimmerState).heightRatio)
            if (heightRatio < 0f) throw IllegalArgumentException(
                "Given invalid height ratio: $heightRatio"
            )
            (state as ShimmerState).heightRatio = heightRatio
            self()
        }
        if (array.hasValue(18)) {
            // Tilt is stored without any range check, so negative angles are kept.
            val tiltAngle = array.getFloat(18, (state as ShimmerState).tilt)
            (state as ShimmerState).tilt = tiltAngle
            self()
        }
        return self()
    }

    /**
     * takes a pooled item, or creates a new one if the pool is empty.
     */
    fun obtain(): Poolable {
        // poll returns null on an empty queue, so newItem creates an item only when the pool
        // yields none.
        val item = (state as Queue<Poolable?>).poll()
        return item ?: newItem()
    }

    /**
     * checks [sequence] from [start] on.
     */
    fun matches(sequence: CharSequence?, start: Int): Boolean {
        // Throws on a null sequence, a negative start or a start past the end; start equal to
        // length is allowed.
        if (sequence == null || start < 0 || sequence.length - start < 0) {
            throw IllegalArgumentException()
        }
        // state may be null, as the kind 10 constructor leaves it, and then defaultResult decides.
        val matcher = state as TextMatcher?
        if (matcher == null) {
            return defaultResult()
        }
        // 0 is a match, 1 is no match, anything else falls back to the default
        return when (matcher.check(sequence, start)) {
            0 -> true
            1 -> false
            else -> defaultResult()
        }
    }

    /**
     * puts [item] back into the pool, which keeps at most 20 items.
     */
    fun recycle(item: Poolable?) {
        // Once the pool holds 20 items, the item is not added.
        if ((state as Queue<Poolable?>).size < 20) {
            (state as Queue<Poolable?>).offer(item)
        }
    }

    /**
     * Kind 5 prints values=[...] only for a non-empty list and an empty string otherwise; kind 13
     * prints the account meta; other kinds use the default.
     */
    override fun toString(): String = when (kind) {
        5 -> {
            val builder = StringBuilder()
            if (!(state as List<*>).isEmpty()) {
                builder.append("values=")
                builder.append(Arrays.toString((state as List<*>).toTypedArray()))
            }
            builder.toString()
        }
        13 -> "BaseData(accountMeta=" + (state as AccountMeta) + ")"
        else -> super.toString()
    }

    /**
     * sets the [ShimmerState.duration].
     *
     * @throws IllegalArgumentException if [duration] is negative.
     */
    fun setDuration(duration: Long): ShimmerBuilder {
        // Only negative durations throw, before state is touched; zero is accepted.
        if (duration < 0L) throw IllegalArgumentException(
            "Given a negative duration: $duration"
        )
        (state as ShimmerState).duration = duration
        return self()
    }

    /**
     * sets the alpha of the [ShimmerState.highlightColor].
     */
    fun setAlpha(alpha: Float): ShimmerBuilder {
        // Clamps before scaling, so 1.5 gives 255 and -1 gives 0; only the top byte of
        // highlightColor changes.
        val value = (min(1f, max(0f, alpha)) * 255f).toInt()
        val shimmer = state as ShimmerState
        shimmer.highlightColor = (value shl 24) or (shimmer.highlightColor and 0xffffff)
        return self()
    }

    /**
     * sets the [ShimmerState.intensity].
     *
     * @throws IllegalArgumentException if [intensity] is negative.
     */
    fun setIntensity(intensity: Float): ShimmerBuilder {
        // Zero intensity is accepted and makes computeGradient's inner stops depend only on the
        // 0.001 offset or dropoff.
        if (intensity < 0f) throw IllegalArgumentException(
            "Given invalid intensity value: $intensity"
        )
        (state as ShimmerState).intensity = intensity
        return self()
    }

    /**
     * sets the [ShimmerState.repeatDelay].
     *
     * @throws IllegalArgumentException if [delay] is negative.
     */
    fun setRepeatDelay(delay: Long): ShimmerBuilder {
        // Zero delay is accepted; only negative values throw.
        if (delay < 0L) throw IllegalArgumentException(
            "Given a negative repeat delay: $delay"
        )
        (state as ShimmerState).repeatDelay = delay
        return self()
    }

    /**
     * checks the worker of the held [ServiceHost].
     */
    open fun cancel() {
        // Requires state to be the ServiceHost from the host constructor; the worker goes through
        // ServiceHost.ensureInitialized before checkThread.
        val worker = (state as ServiceHost).worker
        ServiceHost.ensureInitialized(worker)
        worker.checkThread()
    }

    final override fun getClock(): Clock = throw NullPointerException()

    final override fun getMonitor(): Monitor = throw NullPointerException()

    final override fun getContext(): Context = throw NullPointerException()

    final override fun getLog(): ServiceLog = throw NullPointerException()

    final override fun getWorker(): Worker = throw NullPointerException()

    /**
     * Returns the held list itself, so getKeyframes and isStatic read the same list.
     */
    final override fun getKeyframes(): List<*> = state as List<*>

    /**
     * Static when there are no keyframes, or exactly one whose hasSingleValue is true; two or more
     * are never static.
     */
    final override fun isStatic(): Boolean =
        (state as List<*>).isEmpty() ||
            (state as List<*>).size == 1 && ((state as List<*>)[0] as Keyframe).hasSingleValue()

    /**
     * Supplies a fresh item when obtain finds the pool empty.
     */
    abstract fun newItem(): Poolable

    abstract fun createMessage(message: com.google.crypto.tink.shaded.protobuf.b): z_2

    /**
     * Answers matches when no matcher is held or check returns something other than 0 or 1.
     */
    abstract fun defaultResult(): Boolean

    /**
     * Returned by setDuration, setAlpha, setIntensity, setRepeatDelay and readAttributes so calls
     * can be chained.
     */
    abstract fun self(): ShimmerBuilder

    @Throws(f0_2::class)
    abstract fun parseMessage(bytes: com.google.crypto.tink.shaded.protobuf.k_2): z_2

    /**
     * Ignores the registry and wraps state, cast to Opener, in an OpenerLoader with argument 2.
     */
    final override fun build(registry: LoaderRegistry): Loader =
        OpenerLoader(state as Opener, 2)

    @Throws(GeneralSecurityException::class)
    abstract fun validateMessage(message: com.google.crypto.tink.shaded.protobuf.b)

}
