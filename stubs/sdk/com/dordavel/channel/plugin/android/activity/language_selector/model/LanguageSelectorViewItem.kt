// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// the rows of its language selector: a language, a set's label, and the divider between sets;
// a set is the languages it offers and the text key of its optional label.
package com.dordavel.channel.plugin.android.activity.language_selector.model

import com.dordavel.channel.plugin.android.model.rest.Language

sealed interface LanguageSelectorViewItem

data class LanguageEntry(val language: Language) : LanguageSelectorViewItem

data class LanguageSetLabel(val label: String) : LanguageSelectorViewItem

object Divider : LanguageSelectorViewItem

class LanguageSet(val labelKey: String?, val values: List<Language>)
