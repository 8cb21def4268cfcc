// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// a language the plugin can be shown in, by its code.
package com.dordavel.channel.plugin.android.model.rest

data class Language(val code: String)
