package contact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.di.ActivityComponentImpl
import app.product.ui.AppUtils
import com.dorravex.kaiia.R
import com.dorravex.model.theme.base.LinkConfig
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import provider.ValueProvider

/**
 * The contact tray (the `contactTray` link): a bottom sheet with one row for each contact link the
 * store configures (phone, WhatsApp, email). A tap hands that link to the activity's link handler
 * (a `tel:` deep link dials, a `mailto:` one writes an email, a web one opens).
 */
class ContactTrayFragment : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val component = (requireActivity() as ValueProvider).provideValue() as ActivityComponentImpl
        val config = component.singletonComponent.vennConfigProvider.get().infoConfig
        val options: List<Pair<Int, LinkConfig>> = listOfNotNull(
            config.profilePhoneLink?.let { R.string.contact_tray_call to it },
            config.profileWhatsappLink?.let { R.string.whatsapp to it },
            config.emailLink?.let { R.string.contact_tray_email to it },
        )
        return ComposeView(requireContext()).apply {
            setContent {
                Column(Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
                    Text(stringResource(R.string.contact_tray_title), fontSize = 18.sp, modifier = Modifier.padding(16.dp))
                    options.forEach { (label, link) ->
                        Text(
                            stringResource(label),
                            fontSize = 16.sp,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    dismiss()
                                    component.buttonLinkerProvider.get().handleLink(link, ContactLink)
                                }
                                .padding(16.dp)
                        )
                    }
                }
            }
        }
    }

    /** The tray's links carry no additional data. */
    private object ContactLink : AppUtils()
}
