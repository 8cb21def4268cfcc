/*
 * Callback that writes its fixed text into the given state holder.
 */
package app.ui4

class StateSetterLambda(private val text: String, private val state: y0.m1_2<String>, private val id: Int) : () -> Unit {
    override fun invoke() {
        state.value = text
    }
}
