package app.homepage

import com.dorravex.model.theme.homepage.HomepageSwitcherTheme
import com.dorravex.model.theme.homepage.HomepageThemeNavLogo

/**
 * The homepage screen's state: [Initial] before anything is asked, [Loading] until the homepage
 * config is read, then [PrimarySectionState], [SecondarySectionState] or [MultiSectionState].
 */
sealed class HomepageState {
    data object Initial : HomepageState()

    data object Loading : HomepageState()
}

/** The homepage switcher of a loaded state; none before the homepage is read. */
val HomepageState.switcher: HomepageSwitcherTheme?
    get() = when (this) {
        is PrimarySectionState -> switcher
        is SecondarySectionState -> switcher
        is MultiSectionState -> switcher
        else -> null
    }

/** The navigation bar logo of a loaded state; none before the homepage is read. */
val HomepageState.logo: HomepageThemeNavLogo?
    get() = when (this) {
        is PrimarySectionState -> logo
        is SecondarySectionState -> logo
        is MultiSectionState -> logo
        else -> null
    }
