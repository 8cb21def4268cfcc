/*
 * Deferred action whose result depends on caseId: 0 dismisses the dialog and returns Unit, and any
 * other value returns the dialog's hosting activity.
 */
package app.filter2

import androidx.fragment.app.FragmentActivity

class FilterDialogActivityLambda(private val dialog: FilterDialogFragment, private val caseId: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (caseId) {
            0 -> {
                dialog.dismiss()
                Unit
            }

            else -> {
                // requireActivity throws IllegalStateException when the fragment is not attached.
                val activity: FragmentActivity = this.dialog.requireActivity()
                activity
            }
        }
    }
}
