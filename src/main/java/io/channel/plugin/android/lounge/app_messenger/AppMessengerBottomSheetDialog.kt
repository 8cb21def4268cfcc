/*
 * Builds a bottom sheet that lists contacts in an integration view. It passes the caller's click
 * listener to that view and closes the sheet when its button is tapped.
 */
package io.channel.plugin.android.lounge.app_messenger

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.databinding.ChDialogBottomSheetAppMessengerBinding
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.BaseBottomSheetDialog

internal class AppMessengerBottomSheetDialog(context: Context, listener: OnIntegrationClickListener?, items: List<Contact>?) : BaseBottomSheetDialog(context) {
    private var binding: ChDialogBottomSheetAppMessengerBinding

    init {
        // The binding is inflated with no parent, and its root is attached to the sheet by
        // addContentView.
        binding = ChDialogBottomSheetAppMessengerBinding.inflate(LayoutInflater.from(context))
        addContentView(binding.getRoot())
        binding.chViewDialogAppMessengerIntegration.itemClickListener = listener
        // A null item list is shown as an empty list.
        binding.chViewDialogAppMessengerIntegration.appMessengers = items ?: emptyList()
        binding.chButtonDialogAppMessenger.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // cancel() closes the sheet through the dialog's cancel path rather than a plain
                // dismiss.
                cancel()
            }
        })
    }
}
