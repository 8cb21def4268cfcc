/*
 * Builds the initial homepage state from config, then loads module content for it. It picks one of
 * three layouts: the secondary homepage when isSecondary is set, a multi-section state when the
 * homepages list is non-empty, and otherwise the single primary homepage. Each branch filters its
 * modules for visibility, replaces the state, and only then calls loadModules with the matching
 * layout.
 */
package app.homepage

import com.dorravex.android.ui.home.HomeViewModel

// Coroutine: Homepage loading
class HomepageLoadCoroutine(
    private val isSecondary: Boolean,
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke() {
        val config = viewModel.vennConfig
        val stateFlow = viewModel.homepageState

        if (isSecondary) {
            // The switcher and logo use the same secondaryIndex; the switcher is null when the
            // switcher list has no entry at that index.
            val secondaryIndex = config.infoConfig.secondaryHomepageIndex
            val visibleModules = viewModel.filterVisibleModules(config.infoConfig.homepages[secondaryIndex])
            var currentState: HomepageState
            var newState: HomepageState
            // newState does not depend on currentState, so this loop only retries the write until
            // no concurrent change slips in between the read and the write. Any earlier selection
            // and the maps are reset to empty.
            do {
                currentState = stateFlow.value
                newState = SecondarySectionState(
                    items = visibleModules,
                    switcher = config.theme2.homepageTheme?.navigationBar?.homepageSwitcher?.getOrNull(secondaryIndex),
                    logo = config.theme2.logoOverride(secondaryIndex),
                    emptyMap<Any, Any>(), emptyMap<Any, Any>(), emptyMap<Any, Any>(), emptyMap<Any, Any>(), emptyMap<Any, Any>(), emptyMap<Any, Any>(),
                    selectedProductState = null
                )
            } while (!stateFlow.compareAndSet(currentState, newState))
            viewModel.loadModules(visibleModules, HomepageLayout.SECONDARY)
        } else {
            val homepages = config.infoConfig.homepages
            if (homepages.isNotEmpty()) {
                // Builds one filtered module list per homepage, in config order, so three
                // homepages give three lists. The state starts on index 0.
                val multiSectionModules = homepages.map { viewModel.filterVisibleModules(it) }
                var currentState: HomepageState
                var newState: HomepageState
                do {
                    currentState = stateFlow.value
                    newState = MultiSectionState(
                        index = 0,
                        items = multiSectionModules,
                        switcher = config.theme2.homepageTheme?.navigationBar?.homepageSwitcher?.getOrNull(0),
                        logo = config.theme2.logoOverride(0),
                        emptyMap<Any, Any>(), emptyMap<Any, Any>(), emptyMap<Any, Any>(), emptyMap<Any, Any>(), emptyMap<Any, Any>(), emptyMap<Any, Any>(),
                        selectedProductState = null
                    )
                } while (!stateFlow.compareAndSet(currentState, newState))
                // Loads each section in turn, all with the MULTI layout, after the state has been
                // published.
                for (sectionModules in multiSectionModules) {
                    viewModel.loadModules(sectionModules, HomepageLayout.MULTI)
                }
            } else {
                // With no entries in the homepages list, falls back to the single homepage entry.
                val visibleModules = viewModel.filterVisibleModules(config.infoConfig.homepage)
                var currentState: HomepageState
                var newState: HomepageState
                do {
                    currentState = stateFlow.value
                    newState = PrimarySectionState(
                        items = visibleModules,
                        switcher = config.theme2.homepageTheme?.navigationBar?.homepageSwitcher?.getOrNull(0),
                        logo = config.theme2.logoOverride(0),
                        emptyMap<Any, Any>(), emptyMap<Any, Any>(), emptyMap<Any, Any>(), emptyMap<Any, Any>(), emptyMap<Any, Any>(), emptyMap<Any, Any>(),
                        selectedProductState = null
                    )
                } while (!stateFlow.compareAndSet(currentState, newState))
                viewModel.loadModules(visibleModules, HomepageLayout.PRIMARY)
            }
        }
    }
}
