package app.settings2

/**
 * Switches the country to the selected item.
 */
suspend fun SettingsFragment.saveSelection(selectedItem: String) {
    // This runs in the caller's coroutine, and no dispatcher change happens here.
    localeUtil.switchCountry(selectedItem)
}
