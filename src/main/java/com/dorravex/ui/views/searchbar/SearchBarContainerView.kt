/*
 * A FrameLayout subclass that adds no behaviour, constructible from XML.
 */
package com.dorravex.ui.views.searchbar

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class SearchBarContainerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
