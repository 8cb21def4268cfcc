/*
 * Collects view-model events until cancelled and hands each one to a new MarketsEventCollector.
 * Any event that isn't a CardSizeWrap fails the cast.
 */
package app.markets

internal class MarketsConfigLoader(
    private val fragment: MarketsConfigFragment
) { suspend fun load() { fragment.viewModel.events.collect {
        MarketsEventCollector(fragment).collect(it as CardSizeWrap)
    }}
}
