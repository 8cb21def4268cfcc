package app.ui4

import com.dorravex.model.config.OnBoardNavigation

/** An onboarding step of the store config's onBoardNavigation list. */
typealias OnBoardNavigationDataItem = OnBoardNavigation
