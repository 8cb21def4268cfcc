/*
 * Forwards Android dialog cancel events to the wrapped CancelableDialog by calling cancel().
 */
package notification

import android.content.DialogInterface

class DialogCancelListener(@JvmField val dialog: CancelableDialog) :
    DialogInterface.OnCancelListener {

    override fun onCancel(dialogInterface: DialogInterface?) {
        dialog.cancel()
    }
}
