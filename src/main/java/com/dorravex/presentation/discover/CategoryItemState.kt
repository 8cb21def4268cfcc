package com.dorravex.presentation.discover

import com.dorravex.model.api.Category

/**
 * One category of the discover tabs as CategoryViewModel publishes it: the Category itself, whose
 * name titles the tab and whose list the category pager pages through.
 */
typealias CategoryItemState = Category
