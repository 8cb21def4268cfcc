package y0

/**
 * The shrunk enum helper of the code whose enums the shrinker turned into their 1-based numbers
 * (0 stands for null): [f] gives such a number's ordinal, which the callers switch on and hash.
 */
object z0_2 {
    @JvmStatic
    fun f(value: Int): Int = value - 1
}
