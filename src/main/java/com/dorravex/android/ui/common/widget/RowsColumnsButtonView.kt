/*
 * Provides an image button that switches product cells between list and grid layouts. The view
 * inflates its layout and is shown or hidden by the category list toggle setting. Clicks go to a
 * listener kept in onClick rather than the framework's own. After each click the icon is redrawn
 * from the shared column count, so the listener must change that count before returning for the
 * icon to match.
 */
package com.dorravex.android.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import app.view.inject.InjectableFrameLayout
import app.ui.binding.ImageFrameBinding
import com.dorravex.kaiia.R
import app.product2.VennConfig
import ui.product.cell.ProductCellRowContext
import injection.ViewUtils
import views.ViewFinder

class RowsColumnsButtonView(
        context: Context,
        attrs: AttributeSet?
) : InjectableFrameLayout(context, attrs, 0, 0, 12) {

    lateinit var vennConfig: VennConfig
    lateinit var productCellRowContext: ProductCellRowContext


    var onClick : View.OnClickListener? = null
    internal lateinit var binding: ImageFrameBinding

    init {
        val inflater = LayoutInflater.from(context)
        val rootView = inflater.inflate(R.layout.view_rows_columns_button, this, false)
        addView(rootView)
        val rowsColumnsButton = ViewFinder.findView(R.id.rowsColumnsButton, rootView) as ImageView?
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.rowsColumnsButton))
        val frameLayout = rootView as FrameLayout
        binding = ImageFrameBinding(frameLayout, rowsColumnsButton, frameLayout, 0)
        ViewUtils.setVisibilityWithPlaceholder(frameLayout, vennConfig.infoConfig.categoryListToggle)
        binding.imageView.setOnClickListener {
            onClick?.onClick(it)
            updateIcon()
        }
        updateIcon()
    }

    /**
     * Stores the listener instead of attaching it to this view, so it only runs through the inner
     * image's click handler, which also refreshes the icon.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        onClick = l
    }


    fun updateIcon() {
        // More than one column means grid mode is active, so the list icon is shown as the next
        // choice; a count of 1 or less shows the grid icon.
        if (productCellRowContext.columnCount > 1) binding.imageView.setImageResource(R.drawable.ic_list) else binding.imageView.setImageResource(R.drawable.ic_grid)
    }

    private companion object {
        const val defaultValue = 0
    }
}
