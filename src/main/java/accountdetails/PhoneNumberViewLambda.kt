/*
 * Factory callback that returns the same PhoneNumberView it was built with, whatever Context is
 * passed.
 */
package accountdetails

import android.content.Context
import com.dorravex.android.ui.account.PhoneNumberView

class PhoneNumberViewLambda(private val view: PhoneNumberView, private val kind: Int) :
    (Context) -> PhoneNumberView {
    override fun invoke(context: Context) = view
}
