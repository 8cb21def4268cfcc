/*
 * Lets a FastScrollerThumbView's applyStyle run as a () -> Unit; every kind makes the same call.
 */
package app.widget

import com.reddit.indicatorfastscroll.FastScrollerThumbView

class ApplyStyleAction(private val view: FastScrollerThumbView, private val kind: Int) : () -> Unit {
    override fun invoke() = when (kind) {
        0 -> view.applyStyle()
        else -> view.applyStyle()
    }
}
