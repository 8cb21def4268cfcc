package app.filter2

/**
 * The filter sheet's Hilt base under the name FilterDialogFragment extends: BaseHiltFragment is that
 * base (its injector casts to FilterDialogFragment and sets the sheet's store config).
 */
typealias Hilt_FilterDialogFragment = BaseHiltFragment
