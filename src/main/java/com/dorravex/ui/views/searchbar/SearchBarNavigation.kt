package com.dorravex.ui.views.searchbar

import android.view.View

/** The search bar's navigation views: [start] is the view at the bar's start (its logo). */
data class SearchBarNavigation(val start: View?)
