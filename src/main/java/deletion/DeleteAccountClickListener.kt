package deletion

import account.screen.AccountScreenHost
import android.content.DialogInterface

/** The yes button of the account screen's delete-account confirmation: deletes the signed-in customer's account. */
class DeleteAccountClickListener(val host: AccountScreenHost, val kind: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        host.viewModel.deleteAccount()
    }
}
