/*
 * Converts a FetchState into the load state the view shows; a finished fetch maps to IDLE, not to
 * a separate done state.
 */
package com.dordavel.channel.plugin.android.enumerate

enum class LoadState {
    LOADING,
    ERROR,
    IDLE,
    EMPTY;

    companion object {
        @JvmStatic
        fun fromFetchState(fetchState: FetchState): LoadState {
            // Has no else branch, so each FetchState case needs its own entry here.
            return when (fetchState) {
                FetchState.COMPLETE -> IDLE
                FetchState.FAILED -> ERROR
                FetchState.EMPTY -> EMPTY
                FetchState.LOADING -> LOADING
            }
        }
    }
}
