/*
 * Search field view that inflates its own layout. It forwards each watched text change to a
 * listener that callers can replace. When built from XML, it also applies a hint key and sizes the
 * start icon from styled attributes.
 */
package com.dordavel.channel.plugin.android.view.text_field

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChPluginViewSearchBinding
import com.dordavel.channel.plugin.android.util.Utils
import com.dordavel.channel.plugin.android.view.handler.EditTextChangedListener
import io.channel.plugin.android.base.view.BaseView

internal class CHSearchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseView<ChPluginViewSearchBinding>(context, attrs, defStyle) {

    override fun initBinding(): ChPluginViewSearchBinding {
        // Passing true attaches the inflated layout to this view.
        return ChPluginViewSearchBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Starts as a no-op, so text changes before a caller assigns it are dropped without error.
     */
    var onTextChangeListener: (keyword: String) -> Unit = {}

    /**
     * Null when the field has no text object.
     */
    val text: String?
        get() = binding.chTextFieldViewSearchKeyword.text?.toString()

    init {
        binding.chTextFieldViewSearchKeyword.setWatchedTextChangedListener(object : EditTextChangedListener {
            override fun onWatchedTextChanged(keyword: String) {
                onTextChangeListener(keyword)
            }
        })

        // Views built in code get no attrs, so the hint key and icon sizing are skipped for them.
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.CHSearchView)
            try {
                binding.chTextFieldViewSearchKeyword.setHintTextKey(typedArray.getString(R.styleable.CHSearchView_ch_search_hintKey))

                // Falls back to 20dp converted to pixels when the attribute is unset.
                val iconSize = typedArray.getDimensionPixelSize(
                    R.styleable.CHSearchView_ch_search_iconSize,
                    Utils.dpToPx(context, 20f).toInt()
                )
                // Index 0 of the relative drawables is the start drawable; if none is set, null is
                // passed on and the start slot stays empty.
                val startDrawable = binding.chTextFieldViewSearchKeyword
                    .compoundDrawablesRelative[0]?.apply {
                        mutate().setBounds(0, 0, iconSize, iconSize)
                    }
                // This setter keeps the bounds set just above instead of resetting them to
                // intrinsic size.
                binding.chTextFieldViewSearchKeyword.setCompoundDrawablesRelative(
                    startDrawable, null, null, null
                )
            } finally {
                // Recycling in finally returns the TypedArray even when reading an attribute
                // throws.
                typedArray.recycle()
            }
        }
    }
}
