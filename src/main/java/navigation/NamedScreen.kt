package navigation

/** A screen that reports its name to analytics, and whether it sits nested inside another screen. */
interface NamedScreen {
    fun getScreenName(): String

    fun isNestedScreen(): Boolean
}
