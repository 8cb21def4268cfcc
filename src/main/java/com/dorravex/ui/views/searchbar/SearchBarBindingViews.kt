package com.dorravex.ui.views.searchbar

import android.view.View
import app.ui.binding.AddressFormBinding

// The search bar's views under the names SearchBarView reads them by; SearchBarView builds its
// binding with view_search_bar's views in AddressFormBinding's variant-1 slots.

/** The search query field (searchQueryEditText). */
internal val AddressFormBinding.separator: View get() = centerSpinner

/** The clear-search button (clearSearchButton). */
internal val AddressFormBinding.save: View get() = sendButton

/** The wishlist button of the bar (bookmarkToolbarButtonView). */
internal val AddressFormBinding.admin_warning_bg_override: View get() = amountView

/** The row holding the search field (searchBarModule). */
internal val AddressFormBinding.row: View get() = formRoot

/** The layout around the search field (searchQueryInputLayout). */
internal val AddressFormBinding.loading: View get() = scrollContainer
