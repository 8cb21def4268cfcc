/*
 * Hosts a Compose grid of coloured squares inside a view-based layout. The constructor inflates a
 * layout whose root is a ComposeView and binds it. setItems then makes that view visible and sets
 * its content to ScreenContent with the given list. Each call replaces the previous content, so
 * the last list passed is the one shown.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.compose.ui.platform.ComposeView
import app.compose.screens.ScreenContent
import app.ui.binding.DualComposeBinding
import com.dorravex.kaiia.R
import app.product2.VennConfig
import app.view.inject.InjectableFrameLayout
import javax.inject.Inject
import app.sidebar.ColoredSquareGridItem

class ColoredSquareGridView : InjectableFrameLayout {

    @Inject
    lateinit var vennConfig: VennConfig

    private lateinit var binding: DualComposeBinding

    @JvmOverloads
    constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        style: Int = 0
    ) : super(context, attributeSet, style, 0, 9) {

        val view = LayoutInflater.from(context).inflate(
            R.layout.view_colored_square_grid,
            this,
            false
        )
        addView(view)

        if (view == null) {
            throw NullPointerException("rootView")
        }
        view as ComposeView
        // The single ComposeView is passed twice, so secondaryComposeView is the root view itself.
        binding = DualComposeBinding(view, view, 0)

    }

    fun setItems(items: List<ColoredSquareGridItem>) {

        // This runs on every call, so the view becomes visible even when the list is empty.
        binding.secondaryComposeView.visibility = View.VISIBLE
        binding.secondaryComposeView.setContent {
            ScreenContent(items = items)
        }

    }

}
