/*
 * Launch settings for the product list screen, parcelled so they can travel in the fragment's
 * arguments.
 */
package app.productlist

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import app.navigation.ToolbarStyle

import app.plp.ProductListState

import com.dorravex.model.theme.product.ProductCardOrientation

/**
 * titleOverride and allowSortFilter have defaults, so callers may omit them.
 */
@Parcelize
data class ProductListFragmentOptions(
    val purpose: ProductListState,
    val allowSwitchingLayout: Boolean,
    val allowFiltering: Boolean,
    val useExpandedTitleView: Boolean,
    val initialOrientation: ProductCardOrientation,
    val columnCount: Int,
    val fragmentStyle: ToolbarStyle,
    val titleOverride: String? = null,
    val allowSortFilter: Boolean = true
) : Parcelable
