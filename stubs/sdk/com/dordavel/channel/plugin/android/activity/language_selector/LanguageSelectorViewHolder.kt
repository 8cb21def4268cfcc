// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// the rows of its language selector, built in code: a language (its code, marked when selected;
// a tap selects it), a set's label, and a thin divider.
package com.dordavel.channel.plugin.android.activity.language_selector

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dordavel.channel.plugin.android.model.rest.Language

sealed class LanguageSelectorViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    class LanguageEntry private constructor(
        private val textView: TextView,
        private val onLanguageSelected: (Language) -> Unit,
    ) : LanguageSelectorViewHolder(textView) {
        fun bind(language: Language, selected: Boolean) {
            textView.text = if (selected) "\u2713 " + language.code else language.code
            textView.isSelected = selected
            textView.setOnClickListener { onLanguageSelected(language) }
        }

        companion object {
            fun newInstance(parent: ViewGroup, onLanguageSelected: (Language) -> Unit): LanguageEntry =
                LanguageEntry(row(parent, Color.BLACK), onLanguageSelected)
        }
    }

    class LanguageSetLabel private constructor(private val textView: TextView) : LanguageSelectorViewHolder(textView) {
        fun bind(label: String) {
            textView.text = label
        }

        companion object {
            fun newInstance(parent: ViewGroup): LanguageSetLabel = LanguageSetLabel(row(parent, Color.GRAY))
        }
    }

    class Divider private constructor(view: View) : LanguageSelectorViewHolder(view) {
        companion object {
            fun newInstance(parent: ViewGroup): Divider = Divider(View(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
                setBackgroundColor(Color.LTGRAY)
            })
        }
    }

    companion object {
        private fun row(parent: ViewGroup, color: Int): TextView = TextView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(32, 24, 32, 24)
            setTextColor(color)
        }
    }
}
