/*
 * Exposes a read-only category list that starts empty and is filled by loadCategories once the
 * view model is created.
 */
package com.dorravex.presentation.discover

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.menu.load.loadCategories
import app.product2.VennConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CategoryViewModel(internal val vennConfig: VennConfig) : ViewModel() {
    private val mutableState = MutableStateFlow<List<CategoryItemState>>(emptyList())
    val state: StateFlow<List<CategoryItemState>> = mutableState

    init {
        // Runs on IO in viewModelScope, so clearing the view model cancels the load.
        viewModelScope.launch(Dispatchers.IO) { loadCategories(mutableState) }
    }
}
