/*
 * Holds one load state each for refresh, prepend and append, and offers an immutable update that
 * replaces just one of them.
 */
package app.paging

public data class LoadStates(
    public val refresh: LoadState,
    public val prepend: LoadState,
    public val append: LoadState
) {
    /** Returns a copy with the state for [loadType] replaced by [newState]. */
    internal fun withState(loadType: AccountRepository, newState: LoadState): LoadStates {
        return when (loadType) {
            AccountRepository.REFRESH -> copy(refresh = newState)
            AccountRepository.PREPEND -> copy(prepend = newState)
            AccountRepository.APPEND -> copy(append = newState)
        }
    }

    internal companion object {
        /**
         * Starting value with all three slots set to InitialLoadState.DEFAULT; later values come
         * from withState.
         */
        val IDLE: LoadStates = LoadStates(InitialLoadState.DEFAULT, InitialLoadState.DEFAULT, InitialLoadState.DEFAULT)
    }
}
