/*
 * Builds the rows of a RecyclerView that lists language sets. setItems turns each set into its
 * language entries, then an optional label, with a divider between sets, and submits the result
 * for diffing. The selected language code lives on the adapter, not in the items, so changing it
 * only redraws the affected rows. View types 0, 1 and 2 pick the row kind, and language rows
 * report taps through the listener passed in.
 */
package com.dordavel.channel.plugin.android.activity.language_selector

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.dordavel.channel.plugin.android.activity.language_selector.model.Divider
import com.dordavel.channel.plugin.android.activity.language_selector.model.LanguageEntry
import com.dordavel.channel.plugin.android.activity.language_selector.model.LanguageSelectorViewItem
import com.dordavel.channel.plugin.android.activity.language_selector.model.LanguageSet
import com.dordavel.channel.plugin.android.activity.language_selector.model.LanguageSetLabel
import com.dordavel.channel.plugin.android.model.rest.Language
import com.dordavel.channel.plugin.android.util.ResUtils

internal class LanguageSelectorAdapter(
    private val context: Context,
    private val onLanguageSelectedListener: (Language) -> Unit,
) : ListAdapter<LanguageSelectorViewItem, LanguageSelectorViewHolder>(DiffItemCallback),
    LanguageSelectorContract.AdapterModel {

    var selectedLanguageCode: String? = null
        set(value) {
            // The old code is read before assignment so that the rows for both the old and the new
            // code are redrawn and the mark moves. A null code, or a code with no matching row
            // (index -1), redraws nothing.
            val originalValue = selectedLanguageCode
            field = value

            originalValue?.run {
                val index = currentList.indexOfFirst {
                    (it as? LanguageEntry)?.language?.code == originalValue
                }
                if (index >= 0) {
                    notifyItemChanged(index)
                }
            }

            value?.run {
                val index = currentList.indexOfFirst {
                    (it as? LanguageEntry)?.language?.code == value
                }
                if (index >= 0) {
                    notifyItemChanged(index)
                }
            }
        }

    // The optional label is placed after the language entries of the set
    private fun LanguageSet.toItems(context: Context): List<LanguageSelectorViewItem> {
        // The label text is resolved from resources when the items are built. A set with no
        // labelKey yields only its entries.
        val label = labelKey?.let { LanguageSetLabel(ResUtils.getString(context, it)) }
        return values.map(::LanguageEntry) + listOfNotNull(label)
    }

    /**
     * These numbers must match the cases in onCreateViewHolder, where any unmatched number falls
     * back to a language entry holder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is LanguageEntry -> 0
            is LanguageSetLabel -> 1
            is Divider -> 2
        }
    }

    override fun setItems(items: List<LanguageSet>, commitCallback: () -> Unit) {
        val list = ArrayList<LanguageSelectorViewItem>()
        // Dividers go only between sets. For example, three sets give A's rows, a divider, B's
        // rows, a divider, then C's rows, with no divider before the first set or after the last.
        items.forEachIndexed { index, languageSet ->
            if (index > 0) {
                list.add(Divider)
            }
            list.addAll(languageSet.toItems(context))
        }
        // commitCallback runs once the diffed list has been applied.
        submitList(list) { commitCallback() }
    }

    override fun onBindViewHolder(holder: LanguageSelectorViewHolder, position: Int) {
        when (holder) {
            is LanguageSelectorViewHolder.LanguageEntry -> getItem(position).let {
                (it as? LanguageEntry)?.run {
                    // Selection is worked out at bind time from selectedLanguageCode, which is why
                    // its setter only needs notifyItemChanged.
                    holder.bind(language, selectedLanguageCode == language.code)
                }
            }
            is LanguageSelectorViewHolder.LanguageSetLabel -> getItem(position).let {
                (it as? LanguageSetLabel)?.run {
                    holder.bind(label)
                }
            }
            is LanguageSelectorViewHolder.Divider -> {
                /* NO-OP */
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageSelectorViewHolder {
        return when (viewType) {
            1 -> LanguageSelectorViewHolder.LanguageSetLabel.newInstance(parent)
            2 -> LanguageSelectorViewHolder.Divider.newInstance(parent)
            else -> LanguageSelectorViewHolder.LanguageEntry.newInstance(parent, onLanguageSelectedListener)
        }
    }

    /**
     * Items of different kinds never match. Every divider matches any other divider, labels match
     * by text, and entries match by language.
     */
    object DiffItemCallback : DiffUtil.ItemCallback<LanguageSelectorViewItem>() {
        override fun areItemsTheSame(
            oldItem: LanguageSelectorViewItem,
            newItem: LanguageSelectorViewItem,
        ): Boolean {
            return when {
                oldItem is Divider && newItem is Divider -> true
                oldItem is LanguageSetLabel && newItem is LanguageSetLabel -> {
                    oldItem.label == newItem.label
                }
                oldItem is LanguageEntry && newItem is LanguageEntry -> {
                    oldItem.language == newItem.language
                }
                else -> false
            }
        }

        override fun areContentsTheSame(
            oldItem: LanguageSelectorViewItem,
            newItem: LanguageSelectorViewItem,
        ): Boolean {
            // Contents always count as equal, so the diff never rebinds a matched row. Selection
            // changes reach the view only through the selectedLanguageCode setter.
            return true
        }
    }
}
