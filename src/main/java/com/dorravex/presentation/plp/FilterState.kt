package com.dorravex.presentation.plp

/** A list screen's filter tags: those picked in the filter sheet and those the list is loaded with. */
class FilterState(
    val selected: MutableSet<String> = mutableSetOf(),
    val applied: MutableSet<String> = mutableSetOf(),
)
