/*
 * Shows a sub-category screen: a toolbar with back navigation above a list filled from the
 * category view model. onCreateView inflates the layout, finds each required child view and wraps
 * them in a binding, failing with the name of the first view it cannot find. onViewCreated reads
 * that binding, so it relies on onCreateView having run first. It wires the app bar, toolbar and
 * list, then passes each state emission whole to a composite adapter that holds a category row
 * layout and a category grid row layout.
 */
package app.category2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.CompositeAdapter
import app.adapter.layout.LayoutModel
import app.dispatch.ConfigHolder
import app.product.ui.AppUtils
import app.ui4.AppNavigator as AppRouter
import app.ui.binding.CardButtonBinding
import com.google.android.material.appbar.AppBarLayout
import com.dorravex.kaiia.R
import com.dorravex.presentation.discover.CategoryViewModel
import com.dorravex.ui.views.AccountToolbarButtonView
import com.dorravex.ui.views.BasketToolbarButtonView
import kotlinx.coroutines.launch

internal class SubCategoryFragment : HiltRendererFragment() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    internal lateinit var binding: CardButtonBinding
    internal lateinit var router: AppRouter

    /**
     * Scoped to this fragment, so the same instance survives configuration changes while the
     * fragment stays alive.
     */
    private val viewModel: CategoryViewModel by viewModels()

    /**
     * Null when there are no arguments or the key is absent.
     */
    private val subCategoryId: String? by lazy { arguments?.getString("SUBCATEGORY_ID") }
    /**
     * Being lazy, this throws only on first access, and does so when arguments are missing, the
     * key is absent, or the value is not a String, since the safe cast yields null.
     */
    private val subCategoryUuid: String by lazy {
        arguments?.get("SUBCATEGORY_UUID") as? String
            ?: throw IllegalArgumentException("SUBCATEGORY_UUID")
    }

    /**
     * Created once per fragment instance, so the same adapter is attached again to each new
     * RecyclerView after the view is recreated.
     */
    private val adapter = CompositeAdapter(
        arrayOf(
            LayoutModel(
                layoutId = R.layout.view_holder_category_row,
                equalityComparator = categoryRowEqualityComparator,
                eventIdentifier = ConfigHolder(true, 1),
                inflate = CategoryRowViewHolderFactory
            ),
            LayoutModel(
                layoutId = R.layout.view_holder_category_grid_row,
                equalityComparator = categoryGridRowEqualityComparator,
                eventIdentifier = ConfigHolder(true, 2),
                inflate = CategoryGridRowViewHolderFactory
            ),
        )
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.fragment_sub_category, container, false)
        // Tracks the id being looked up so a missing view can be reported by name
        var i = R.id.accountToolbarButtonView
        val accountToolbarButtonView = ViewBindings.findChildViewById<AccountToolbarButtonView>(view, i)
        // The nested checks stop at the first null, leaving i on that view's id for the error
        // below.
        if (accountToolbarButtonView != null) {
            i = R.id.appBarLayout
            val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(view, i)
            if (appBarLayout != null) {
                i = R.id.basketToolbarEndButtonView
                val basketToolbarButtonView = ViewBindings.findChildViewById<BasketToolbarButtonView>(view, i)
                if (basketToolbarButtonView != null) {
                    i = R.id.recyclerView
                    val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, i)
                    if (recyclerView != null) {
                        i = R.id.titleTextView
                        val titleTextView = ViewBindings.findChildViewById<TextView>(view, i)
                        if (titleTextView != null) {
                            i = R.id.toolbar
                            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, i)
                            if (toolbar != null) {
                                binding = CardButtonBinding(
                                    view as ConstraintLayout, accountToolbarButtonView, appBarLayout,
                                    basketToolbarButtonView, recyclerView, titleTextView,
                                    toolbar, 0
                                )
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // For example, if only the RecyclerView is missing, i still holds R.id.recyclerView, so
        // the message names that resource.
        val missingId: String = view.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each cast requires the binding field to hold that view type; otherwise a
        // ClassCastException is thrown here.
        AppUtils.bindAppBarToRecyclerView(
            binding.actionButton as AppBarLayout,
            binding.imageView as RecyclerView
        )
        (binding.frameLayout as Toolbar).setNavigationIcon(R.drawable.ic_chevron_left)
        (binding.frameLayout as Toolbar).setNavigationOnClickListener { parentFragmentManager.popBackStack() }
        (binding.imageView as RecyclerView).setAdapter(adapter)
        (binding.imageView as RecyclerView).setLayoutManager(LinearLayoutManager(view.context))
        // Collection runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed. flowWithLifecycle also pauses it while the view is below STARTED and resumes
        // it afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { adapter.submitList(it) }
        }
    }

    override fun getScreenName(): String = "category"
}
