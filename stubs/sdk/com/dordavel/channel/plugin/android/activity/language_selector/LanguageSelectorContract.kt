// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// what the language selector's presenter asks of its list: to show these sets of languages.
package com.dordavel.channel.plugin.android.activity.language_selector

import com.dordavel.channel.plugin.android.activity.language_selector.model.LanguageSet

interface LanguageSelectorContract {
    interface AdapterModel {
        fun setItems(items: List<LanguageSet>, commitCallback: () -> Unit)
    }
}
