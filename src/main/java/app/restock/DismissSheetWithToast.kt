/*
 * Completion callback that shows a short toast chosen by kind and then dismisses the restock
 * fragment; being a () -> Unit, it can be passed straight to the create or remove flows.
 */
package app.restock

import android.content.Context
import android.widget.Toast
import com.dorravex.kaiia.R

internal class DismissSheetWithToast(
    private val context: Context,
    private val fragment: RestockFragment,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        // kind 0: a notification was created; any other kind: all notifications were removed
        when (kind) {
            // Matches RestockFragment.MODE_DEFAULT, which is 0.
            0 -> {
                Toast.makeText(context, R.string.notification_created, Toast.LENGTH_SHORT)
                    .show()
                fragment.dismiss()
            }
            else -> {
                Toast.makeText(context, R.string.remove_all_notifications, Toast.LENGTH_SHORT)
                    .show()
                fragment.dismiss()
            }
        }
    }
}
