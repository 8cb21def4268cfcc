package app.brands2

import android.widget.ImageView
import android.widget.TextView
import app.ui.binding.DynamicViewBinding
import app.ui.binding.SwitchableFrameBinding

// The brand row and header views by the names their view holders read: BrandLineItemView binds its
// logo as the secondary view and the brand name as the trailing view; BrandHeaderItemView's title
// is its binding's secondary view.

val DynamicViewBinding.brandNameTextView: TextView
    get() = trailingView as TextView

val DynamicViewBinding.brandLogoImageView: ImageView
    get() = secondaryView as ImageView

val SwitchableFrameBinding.titleTextView: TextView
    get() = secondaryView as TextView
