/*
 * Builds a toolbar card holding one account icon. The constructor inflates the layout, requires
 * the account button, wraps both in a binding, and uses an optional theme attribute to pick which
 * config flags decide visibility. Tapping the icon routes to the account screen, and the icon
 * drawable comes from the resource provider. Callers can later change visibility through
 * setToolbarButtonLayoutVisible.
 */
package com.dorravex.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import ui.product.cell.BaseCardView
import app.basket.ScreenRenderer
import com.dorravex.kaiia.R
import app.product2.VennConfig
import app.product2.VennSharedPreferences
import databinding.AccountToolbarButtonBinding
import injection.ViewUtils
import javax.inject.Inject
import app.navigation.Router
import app.navigation.StyleableAttrs
import app.theme.placeholder.ResourceProvider
import util.ViewFinder

class AccountToolbarButtonView : BaseCardView {
    /**
     * These injected fields are read inside the constructor, and reading a lateinit before it is
     * set throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var vennConfig: VennConfig
    @Inject lateinit var router: Router
    @Inject lateinit var basketService: ScreenRenderer
    @Inject lateinit var resourceProvider: ResourceProvider
    @Inject lateinit var vennSharedPreferences: VennSharedPreferences

    val binding: AccountToolbarButtonBinding

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs, 0, 0, 1) {
        // The view is inflated with attachToRoot false and then added by hand, so root is the
        // layout's own top view, which is later cast to FrameLayout.
        val root = LayoutInflater.from(context).inflate(R.layout.view_account_toolbar_button, this, false)
        addView(root)

        // Construction fails at once if the layout lacks accountButton, and the message includes
        // the resource name.
        val accountButton = ViewFinder.findChildViewById(R.id.accountButton, root) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(root.resources.getResourceName(R.id.accountButton))
            )

        val rootLayout = root as FrameLayout
        binding = AccountToolbarButtonBinding(
            rootLayout,
            accountButton,
            rootLayout
        )

        // Config-based visibility is applied only when attributes are passed, so a view built in
        // code with null attrs keeps its default visibility.
        attrs?.let {
            context.theme.obtainStyledAttributes(
                it,
                StyleableAttrs.singleAttrs,
                0, 0
            ).apply {
                try {
                    // The option is 1 when the attribute is absent. With option 0, the view shows
                    // only if homepageLeftAccountNavigation is true. With option 1, it shows if
                    // either of the other two flags is true. Any other value leaves visibility
                    // untouched.
                    val option = getInt(0, 1)
                    if (option == 0) {
                        rootLayout.isVisible = vennConfig.infoConfig.homepageLeftAccountNavigation
                    }
                    if (option == 1) {
                        rootLayout.isVisible =
                            vennConfig.infoConfig.accountAndBasketNavigationMenu ||
                                    vennConfig.infoConfig.homepageRightAccountNavigation
                    }
                } finally {
                    // Recycling in finally returns the TypedArray even if a config read throws.
                    recycle()
                }
            }
        }

        accountButton.setOnClickListener {
            router.navigateToAccount()
        }

        accountButton.setImageDrawable(resourceProvider.accountDrawable())
    }

    fun setToolbarButtonLayoutVisible(isShow: Boolean) {
        // This acts on the same root layout whose visibility the constructor set from config.
        ViewUtils.isVisible(binding.accountToolbarButtonLayout, isShow)
    }
}
