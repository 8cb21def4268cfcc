package com.dordavel.channel.plugin.android.enumerate

/**
 * Stand-in for the chat SDK's fetch state (the SDK is vendored in part; this enum is missing):
 * the states a list fetch reports, as the tree's LoadState and ChatsActivity read them.
 */
enum class FetchState {
    LOADING,
    COMPLETE,
    EMPTY,
    FAILED
}
