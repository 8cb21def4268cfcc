package app.homepage

/**
 * The homepage screen's state: [Initial] before anything is asked, [Loading] until the homepage
 * config is read, then [PrimarySectionState], [SecondarySectionState] or [MultiSectionState].
 */
sealed class HomepageState {
    data object Initial : HomepageState()

    data object Loading : HomepageState()
}
