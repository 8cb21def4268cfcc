// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// a follow-up contact field of the channel (its key), and the channel's list of them as the
// request returns it.
package io.channel.plugin.android.model.api

data class ProfileSchema(val key: String)

class ProfileSchemas(val profileSchemas: List<ProfileSchema>?)
