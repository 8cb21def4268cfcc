/*
 * Lays out one button per contact in centered rows of fixed-width buttons. Setting appMessengers
 * rebuilds the child views. onMeasure works out how many buttons fit per row, spreads the buttons
 * evenly over the fewest rows that hold them, and stores one Rect per child in positions. onLayout
 * then places each child at its stored Rect, so it depends on onMeasure having run for the current
 * children.
 */
package io.channel.plugin.android.feature.lounge.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewGroup
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener
import com.dordavel.channel.plugin.android.model.entity.Contact
import com.dordavel.channel.plugin.android.util.ResUtils
import io.channel.plugin.android.extension.ifTrue
import io.channel.plugin.android.lounge.app_messenger.IntegrationAppButton
import kotlin.math.max

class LoungeIntegrationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Each button receives the itemClickListener value current at this moment, so assigning
     * itemClickListener afterwards reaches existing buttons only if appMessengers is set again.
     */
    var appMessengers: List<Contact>? = null
        set(value) {
            field = value
            removeAllViews()
            value?.map {
                IntegrationAppButton(context).apply {
                    item = it
                    listener = itemClickListener
                }
            }?.forEach(this::addView)
        }

    var itemClickListener: OnIntegrationClickListener? = null

    private val buttonWidthSize: Int
    private val horizontalSpace: Int
    private val verticalSpace: Int

    init {
        buttonWidthSize = ResUtils.getDimen(context, R.dimen.ch_app_messenger_button_width_size)
        horizontalSpace = ResUtils.getDimen(context, R.dimen.ch_lounge_integration_button_horizontal_space)
        verticalSpace = ResUtils.getDimen(context, R.dimen.ch_lounge_integration_button_vertical_space)
    }

    /**
     * Holds one Rect per child, in child order, written by onMeasure and read by index in
     * onLayout.
     */
    private var positions: List<Rect> = emptyList()

    public override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int
    ) {
        if (childCount > 0) {
            // positions must hold at least childCount entries, which holds only after onMeasure
            // has measured the same children.
            repeat(childCount) { index ->
                val rect = positions[index]

                getChildAt(index)
                    .layout(
                        rect.left,
                        rect.top,
                        rect.right,
                        rect.bottom
                    )
            }
        }
    }

    @SuppressLint("DrawAllocation")
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With no children, the default measurement applies and positions is left unchanged.
        if (childCount == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val widthSize =
            MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight

        val totalUnitSize = widthSize + horizontalSpace
        val itemUnitSize = buttonWidthSize + horizontalSpace
        // One trailing horizontalSpace is added to the width so the last button needs no gap after
        // it. For example, width 300, space 10 and button 60 give 310 / 70 = 4 per row; max keeps
        // at least 1 when even one button is wider than the view.
        val itemsPerRow = max(1, totalUnitSize / itemUnitSize)
        // Ceiling division: 10 children at 4 per row give 2 + 1 = 3 rows.
        val rowCount = childCount / itemsPerRow + ifTrue(childCount % itemsPerRow > 0, 1, 0)

        val wSpec = MeasureSpec.makeMeasureSpec(buttonWidthSize, MeasureSpec.EXACTLY)
        val hSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)

        val childHeights = mutableListOf<Int>()
        repeat(childCount) {
            getChildAt(it).measure(wSpec, hSpec)
            childHeights.add(getChildAt(it).measuredHeight)
        }

        // number of items in each row, spread evenly over the rows
        val children = mutableListOf<Int>()
        (1..rowCount).forEach {
            // Earlier rows take the remainder: 10 children over 3 rows give 3 each plus one extra
            // for row 1, so 4, 3, 3.
            children.add(
                childCount / rowCount +
                    (if (childCount % rowCount >= it) 1 else 0)
            )
        }
        // (rowIndex, columnIndex) of each item
        val pairs = children.mapIndexed { index, i ->
            (0 until i).map { Pair(index, it) }
        }.flatten()

        // Each row's height is its tallest child, collected in row order.
        val heights = pairs.mapIndexed { index, pair ->
            Pair(pair.first, childHeights[index])
        }.groupBy {
            it.first
        }.mapValues { (_, value) ->
            value.maxOf { it.second }
        }.toList().sortedBy { it.first }.map {
            it.second
        }

        // Each row is centered on its own, so a shorter row gets wider side margins than a full
        // one.
        val positions = pairs.mapIndexed { index, (rowIndex, columnIndex) ->
            val horizontalPadding = (widthSize - (children[rowIndex] * buttonWidthSize) - ((children[rowIndex] - 1) * horizontalSpace)) / 2
            val posX = horizontalPadding + columnIndex * (buttonWidthSize + horizontalSpace) + paddingLeft
            // A row's top is the heights of all rows above it plus one verticalSpace per earlier
            // row.
            val posY = rowIndex * verticalSpace + heights.take(rowIndex).sum() + paddingTop
            Rect(
                posX,
                posY,
                posX + buttonWidthSize,
                posY + childHeights[index]
            )
        }

        this.positions = positions

        // The measured width takes the full spec size whatever the spec mode, and the height adds
        // the gaps between rows but none after the last row.
        setMeasuredDimension(
            paddingLeft + widthSize + paddingRight,
            heights.sum() + (rowCount - 1) * verticalSpace + paddingTop + paddingBottom
        )
    }
}
