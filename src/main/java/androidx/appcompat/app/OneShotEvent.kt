package androidx.appcompat.app

/**
 * One-shot event of a view state (navigate, dismiss, show an error): the content is handed out
 * once, later reads get null.
 */
class OneShotEvent(private val content: Any?) {
    var hasBeenHandled: Boolean = false
        private set

    fun getContentIfNotHandled(): Any? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }
}
