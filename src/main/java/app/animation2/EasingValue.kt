/*
 * Pairs an optional float with an easing that defaults to Easings.DEFAULT; equality and hashing
 * both use both fields.
 */
package app.animation2

class EasingValue(val value: Float?) {
    var easing: Easing = Easings.DEFAULT

    override fun equals(other: Any?): Boolean =
        other is EasingValue && other.value == value && other.easing == easing

    override fun hashCode(): Int = (value?.hashCode() ?: 0) * 31 + easing.hashCode()
}
