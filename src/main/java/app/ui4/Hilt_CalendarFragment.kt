package app.ui4

/**
 * The calendar screen's Hilt base under the name CalendarFragment extends: HiltFragmentBase is that
 * base (its injector casts to CalendarFragment and sets the fragment's viewModelFactory).
 */
typealias Hilt_CalendarFragment = HiltFragmentBase
