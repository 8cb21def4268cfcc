package app.login

// Passes a fixed value to the callback; every variant runs the same call
private class CallbackWrapper(
    private val param: Int,
    private val variant: Int,
    private val callback: (Int) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        when(variant) {
            0 -> invokeCallback()
            else -> invokeCallback()
        }
    }
    /**
     * Calling this directly has the same effect as invoke: callback always receives param.
     */
    fun invokeCallback() {
        when(variant) {
            0 -> callback(param)
            else -> callback(param)
        }
    }
}
