/*
 * Maps a horizontal touch on a row of letter cells to one letter and reports it through
 * onLetterSelected. Cells run left to right in the order of letters. Each cell's width comes from
 * the view width, the theme's character spacing and its left padding. Cells are hit-tested on each
 * up or move event, after the down event has been consumed.
 */
package com.dorravex.ui.brands

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.dorravex.model.theme.brands.ScrollerTheme
import app.navigation.DimensionUtils
import timber.log.Timber

/**
 * Letter strip for the brand list that reports the letter under the user's touch
 */
class FastScrollerLetterView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    /*
    Style information
     */
    var scrollerTheme: ScrollerTheme? = null

    /**
     * Receives the letter under the touch. It defaults to a no-op, so a touch that hits a letter
     * still returns true but does nothing until a handler is assigned.
     */
    var onLetterSelected: (letter: String) -> Unit = {}

    val letters = ArrayList<String>()


    init {
        orientation = HORIZONTAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Forced to left-to-right because the hit test below puts index 0 at x = 0, whatever the
        // locale.
        layoutDirection = View.LAYOUT_DIRECTION_LTR
    }

    /*
    Get the selected touch point and pass back to controller the letter under it

     */
    override fun onTouchEvent(motionEvent: MotionEvent?): Boolean {
        try {
            // Consume the down event
            when (motionEvent?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Returning true claims the gesture, so the later move and up events reach
                    // this view.
                    return true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_MOVE -> {
                    // Hand off to block below
                }
                else -> return super.onTouchEvent(motionEvent)
            }

            val localLetters = letters
            // With no letters there are no cells, and the cell width below divides by the letter
            // count.
            if (localLetters.isEmpty()) {
                return false
            }

            // Calculate what character!
            val measureWith = width
            val spaceWidth = scrollerTheme?.let { DimensionUtils.dpToPx(it.charactersSpacing) } ?: 0
            val minPadding = scrollerTheme?.charactersStyle?.padding?.let { DimensionUtils.dpToPx(it.left) * localLetters.size } ?: 0
            val maxPadding = scrollerTheme?.charactersStyle?.padding?.let { DimensionUtils.dpToPx(it.left) * localLetters.size } ?: 0
            val training = minPadding + maxPadding
            // Example: width 320, three letters, spacing 10 and a left padding that converts to 5
            // give a training of 30. That makes (320 - (30 + 20)) / 3 + 30 / 3 = 100, so cells
            // start at 0, 110 and 220.
            val cellWidth = (measureWith - (training + (localLetters.size - 1) * spaceWidth)) / localLetters.size + training / localLetters.size
            val allX = localLetters.mapIndexed { index: Int, _: String -> 0f + ((cellWidth + spaceWidth) * index)}
            // Find
            val hitTestIndex = allX.indexOfFirst { it <= motionEvent!!.x && it+cellWidth >= motionEvent.x }

            // Map value back to selection
            if (hitTestIndex != -1) {
                val selectedLetter = localLetters[hitTestIndex]
                onLetterSelected.invoke(selectedLetter)
                return true
            }
            // A touch in a gap between cells, such as x = 105 in the example above, matches no
            // cell and returns false.
            return false
        } catch (e: Exception) {
            Timber.e(e)
            return false
        }
    }

}
