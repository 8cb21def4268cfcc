/*
 * Forwards a view click to the owner fragment's artifactResolver, calling handleClick for index 0
 * and for every other index alike.
 */
package app.login

import android.view.View

class ClickHandler(
    val owner: LoginFragment,
    val index: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (index) {
            0 -> owner.artifactResolver.handleClick()
            else -> owner.artifactResolver.handleClick()
        }
    }
}
