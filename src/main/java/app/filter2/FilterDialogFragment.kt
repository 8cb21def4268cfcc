/*
 * Dialog fragment that reads a category id and a query from its arguments, asks a FilterViewModel
 * to load filters for them in onCreate, and renders the filter UI with Compose in onCreateView.
 * The view model is obtained lazily through an owner lambda that returns the activity, so its
 * state outlives the dialog. getFilterViewModel gives the lambdas in this package that same
 * instance.
 */
package app.filter2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.createViewModelLazy
import app.bloglist.ViewModelOwnerLambda
import app.category2.FragmentArgumentProvider
import app.category2.ViewModelStoreProvider
import app.compose.ComposableLambdas
import app.product2.AppConfig
import com.dorravex.android.ui.filters.presentation.FilterViewModel

class FilterDialogFragment : Hilt_FilterDialogFragment() {
    /**
     * Resolved once, on first access, through FragmentArgumentProvider under the CATEGORY_ID key.
     */
    private val categoryIdArg: String? by lazy(FragmentArgumentProvider(this, "CATEGORY_ID", null, 5))

    private val queryArg: String? by lazy(FragmentArgumentProvider(this, "QUERY", null, 6))
    private val filterViewModel: Lazy<FilterViewModel>

    init {
        // The view model is scoped to the hosting activity.
        val ownerProducer = FilterDialogActivityLambda(this, 1)
        filterViewModel = createViewModelLazy(
            FilterViewModel::class,
            storeProducer = ViewModelStoreProvider(ownerProducer, 9),
            factoryProducer = ViewModelOwnerLambda(ownerProducer, this, 19)
        )
    }

    /**
     * Must be assigned before the content composes, because the themed root in FilterDialogLambda
     * reads it and lateinit throws if it is unset.
     */
    lateinit var vennConfig: AppConfig

    override fun isExpandedOnOpen(): Boolean = false

    override fun isSkipCollapsed(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every onCreate, so a recreated dialog loads filters into the shared view model
        // again.
        getFilterViewModel().loadFilters(
            categoryIdArg,
            queryArg,
            true
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context: Context = requireContext()
        return ComposeView(context).also {
            // Case 2 of FilterDialogLambda is the root content; it applies the app theme and then
            // renders the filter screen.
            it.setContent { ComposableLambdas.composableLambdaInstance(241661442, FilterDialogLambda(this, 2), true).invoke(currentComposer, 0) }
        }
    }

    fun getFilterViewModel(): FilterViewModel {
        return filterViewModel.value
    }

    companion object {
        const val STATE_VERSION: Int = 0
    }
}
