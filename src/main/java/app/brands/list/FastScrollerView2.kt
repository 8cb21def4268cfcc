/*
 * Builds a themed letter strip with a label for a brands list. The constructor inflates and checks
 * the row layout. bind then copies the letters, theme and selection callback into the
 * FastScrollerLetterView and creates one TextView per letter. Touches on this view are forwarded
 * to that letter container. The view starts hidden, and vennConfig and the callback have to be set
 * before bind runs.
 */
package app.brands.list

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.config.DefaultVennConfig
import app.databinding.FastScrollerBinding
import app.navigation.DimensionUtils
import app.navigation.Tag2
import app.product2.VennConfig
import app.util.applyLabelTheme as applyTheme
import views.ViewFinder
import app.view.inject.InjectableFrameLayout
import com.dorravex.kaiia.R
import com.dorravex.model.theme.brands.ScrollerTheme
import com.dorravex.ui.brands.FastScrollerLetterView

class FastScrollerView2(context: Context) : InjectableFrameLayout(context, null, 0) {
    /**
     * Must be set before bind, which casts it to DefaultVennConfig; if it is unset or is another
     * implementation, bind throws at that cast.
     */
    lateinit var vennConfig: VennConfig

    /**
     * Copied into the letter container only during bind, so a callback set after bind takes effect
     * only at the next bind.
     */
    private var onLetterSelected: (String) -> Unit = { }
    private val items: ArrayList<String> = ArrayList<String>()
    val binding: FastScrollerBinding

    init {
        // Inflate and bind the row by hand, failing on a missing child view
        val view = LayoutInflater.from(context).inflate(R.layout.row_brands_list_fast_scroller, this, false)
        addView(view)
        // missingId tracks the view currently being looked up, so the exception names the first
        // missing one. For example, a present label with an absent container reports
        // letters_container. The container is only looked up once the label exists.
        var missingId = R.id.row_brands_list_fast_scroller_label
        val label = ViewFinder.findChildViewById(R.id.row_brands_list_fast_scroller_label, view) as TextView?
        var letterView: FastScrollerLetterView? = null
        if (label != null) {
            missingId = R.id.row_brands_list_fast_scroller_letters_container
            letterView = ViewFinder.findChildViewById(
                R.id.row_brands_list_fast_scroller_letters_container,
                view
            ) as FastScrollerLetterView?
        }
        if (label == null || letterView == null) {
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        // The inflated root must be a LinearLayout, otherwise this cast throws.
        binding = FastScrollerBinding(view as LinearLayout, label, letterView)

        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutDirection = View.LAYOUT_DIRECTION_LTR
        // bind never changes visibility, so the caller has to show the view.
        visibility = GONE
    }

    fun setOnLetterSelected(block: (String) -> Unit) {
        onLetterSelected = block
    }

    fun bind(scrollerTheme: ScrollerTheme?, typefaceTheme: Tag2, letters: List<String>) {
        applyTheme(scrollerTheme?.header, typefaceTheme, binding.rowBrandsListFastScrollerLabel)

        items.clear()
        items.addAll(letters)

        with(binding.rowBrandsListFastScrollerLettersContainer) {
            removeAllViews()
            this.scrollerTheme = scrollerTheme
            this.onLetterSelected = this@FastScrollerView2.onLetterSelected

            // Only an orientation equal to vertical, ignoring case, changes it. Other values leave
            // the previous orientation, so a strip made vertical stays vertical on a later bind.
            if (scrollerTheme?.orientation?.equals("vertical", ignoreCase = true) == true) {
                orientation = LinearLayout.VERTICAL
            }

            this.letters.clear()
            this.letters.addAll(letters)

            // Without a theme the container still receives the letters, but no TextViews are
            // created.
            scrollerTheme?.let { theme ->
                letters.forEachIndexed { index, letter ->
                    val textView = TextView(context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        text = letter
                    }

                    addView(textView)
                    applyTheme(theme.charactersStyle, typefaceTheme, textView)

                    // Every letter except the last gets the style padding plus charactersSpacing
                    // on its end side. For example, right 4 and spacing 6 give dp(4) + dp(6). The
                    // last letter gets no padding here.
                    if (index != letters.lastIndex) {
                        val padding = theme.charactersStyle?.padding
                        with(textView) {
                            setPaddingRelative(
                                padding?.let { DimensionUtils.dp(it.left) } ?: 0,
                                padding?.let { DimensionUtils.dp(it.top) } ?: 0,
                                (padding?.let { DimensionUtils.dp(it.right) } ?: 0) +
                                    DimensionUtils.dp(theme.charactersSpacing),
                                padding?.let { DimensionUtils.dp(it.bottom) } ?: 0
                            )
                        }
                    }
                }
            }
        }

        (vennConfig as DefaultVennConfig).infoConfig.brandsLabelText?.let {
            // When the config supplies brands label text, it replaces the label text after the
            // theme is applied.
            binding.rowBrandsListFastScrollerLabel.text = it
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Every touch goes to the letter container, and its result decides whether the event is
        // consumed.
        return binding.rowBrandsListFastScrollerLettersContainer.onTouchEvent(event)
    }
}
