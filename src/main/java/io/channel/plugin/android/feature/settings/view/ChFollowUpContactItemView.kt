/*
 * Shows one follow-up contact entry as a key text and a value text. Setting either property stores
 * it and writes it straight into its text view, so assigning null clears that text.
 */
package io.channel.plugin.android.feature.settings.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import com.dordavel.channel.plugin.android.databinding.ChViewFollowUpContactItemBinding

import io.channel.plugin.android.base.view.BaseView

internal class ChFollowUpContactItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : BaseView<ChViewFollowUpContactItemBinding>(context, attrs, defStyleAttrs) {

    override fun initBinding(): ChViewFollowUpContactItemBinding {
        // attachToRoot is true, so the inflated layout is added as a child of this view.
        return ChViewFollowUpContactItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    var key: String? = null
        set(value) {
            field = value
            binding.chTextFollowUpContactEntryKey.text = value
        }
    var value: String? = null
        set(value) {
            field = value
            binding.chTextFollowUpContactEntryValue.text = value
        }
}
