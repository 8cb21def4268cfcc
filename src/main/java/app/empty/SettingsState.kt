/*
 * Settings screen snapshot: one entry per setting and a save-loading flag.
 */
package app.empty

import rg.ViewFinder

data class SettingsState(
    val language: ViewFinder,
    val currency: ViewFinder,
    val country: ViewFinder,
    val city: ViewFinder,
    val cloneStore: ViewFinder,
    val saveLoading: Boolean,
)
