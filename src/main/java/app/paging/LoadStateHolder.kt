package app.paging

import kotlinx.coroutines.launch

/**
 * a holder, indicating whether the paging-data is loading.
 */
internal abstract class LoadStateHolder {

    /**
     * the current [LoadState] of refresh loads.
     */
    var refreshState: LoadState = IdleState.INITIAL

    /**
     * the current [LoadState] of prepend loads.
     */
    var prependState: LoadState = refreshState

    /**
     * the current [LoadState] of append loads.
     */
    var appendState: LoadState = refreshState

    /**
     * updates the [state]-value for the given [type] and passes a change on.
     */
    fun setState(type: LoadType, state: LoadState) {

        // This branches on the ordinal, so it depends on the order of the LoadType values:
        // refresh, prepend, append.
        when (type.ordinal) {

            0 -> {

                // A state equal to the stored one returns early, so listeners only see real
                // changes.
                if (refreshState == state) {
                    return
                }
                refreshState = state

            }

            1 -> {

                if (prependState == state)
                    return
                prependState = state

            }

            2 -> {

                if (appendState == state)
                    return
                appendState = state

            }
        }

        // Subclasses must be LoadStateTracker, otherwise this cast throws.
        val tracker = this as LoadStateTracker
        val owner = tracker.owner
        when (tracker.kind) {

            0 -> {
                // Listeners run synchronously, in list order.
                for (listener in (owner as LoadStateListeners).listeners) {
                    listener(type, state)
                }
            }

            else -> {
                val presenter: PresenterBase =
                    ((owner as PagingController).callback as LoadStateCallback) as Presenter
                // Delivery here is asynchronous on the presenter's scope and context, so it may
                // happen after setState returns.
                presenter.scope.launch(
                    presenter.context,
                    block = DispatchStateCoroutine(presenter, type, state)
                )
            }
        }

    }

}
