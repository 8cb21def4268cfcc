/*
 * Keeps the blog-with-categories screen state in a MutableStateFlow exposed read-only as
 * stateFlow. On creation it marks the state as loading and starts LoadBlogPostsJob on the IO
 * dispatcher, passing this view model.
 */
package com.dorravex.android.feature.blogs.blogsWithCategories

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.blogcategories.LoadBlogPostsJob
import app.blogcategories.BlogCategoriesViewState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import blogs.BlogsRepository

class BlogWithCategoriesViewModel(val blogsRepository: BlogsRepository) : ViewModel() {

    val state: MutableStateFlow<BlogCategoriesViewState> =
        MutableStateFlow(
            BlogCategoriesViewState(
                true, emptyList()
            )
        )
    val stateFlow: StateFlow<BlogCategoriesViewState> = state.asStateFlow()
    init {
     // isLoading is set before the job is launched, so the loading state is already in place when
     // the job starts.
     state.update { it.copy(isLoading = true) }
     viewModelScope.launch(Dispatchers.IO) {
         LoadBlogPostsJob(this@BlogWithCategoriesViewModel).load()
     }
 }
}
