/*
 * Shows one contact as a tappable button with an icon and a title, and runs the contact's own
 * action when tapped. Setting item picks one of two image slots depending on whether it is an
 * AppMessenger, makes that slot visible and loads the icon into it. The title is updated on every
 * assignment. The click handler reads item and listener at tap time, so both can be set after
 * construction.
 */
package io.channel.plugin.android.lounge.app_messenger

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.databinding.ChPluginViewIntegrationAppButtonBinding
import com.dordavel.channel.plugin.android.manager.GlideManager
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.model.rest.AppMessenger

import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.extension.ifTrue

internal class IntegrationAppButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<ChPluginViewIntegrationAppButtonBinding>(context, attrs, defStyleAttr) {

    override fun initBinding(): ChPluginViewIntegrationAppButtonBinding {
        return ChPluginViewIntegrationAppButtonBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    var item: Contact? = null
        set(value) {
            field = value
            // A null item leaves both images untouched and only clears the title.
            value?.let {
                // Messenger apps and other contacts use different image slots
                val targetImageView = (value is AppMessenger).ifTrue(
                    binding.chImageIntegrationMessengerApp,
                    binding.chImageIntegrationAnotherApp
                )
                targetImageView.visibility = View.VISIBLE
                value.setIcon(targetImageView)
            }
            binding.chTextIntegrationAppName.text = value?.title
        }
    var listener: OnIntegrationClickListener? = null

    init {
        // With no item set, a tap does nothing. Otherwise doAction receives whatever listener is
        // current at the time of the tap.
        binding.getRoot().setOnClickListener { item?.doAction(listener) }
    }

    override fun onDetachedFromWindow() {
        // Clears Glide work for the messenger image slot before the view is detached.
        GlideManager.with(getContext()).clear(binding.chImageIntegrationMessengerApp)
        super.onDetachedFromWindow()
    }
}
