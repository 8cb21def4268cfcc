/*
 * Closes the dialog and then runs the callback. With kind 0 a null dialog is simply not dismissed,
 * while any other kind throws NullPointerException before the callback runs.
 */
package account.screen

import android.content.DialogInterface

class DialogClickListener(
    val callback: () -> Unit,
    val kind: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (kind) {
            0 -> {
                dialog?.dismiss()
                callback()
            }

            else -> {
                dialog!!.dismiss()
                callback()
            }
        }
    }
}
