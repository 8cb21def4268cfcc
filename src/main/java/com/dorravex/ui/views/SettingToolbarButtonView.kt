/*
 * Builds the settings toolbar card. It inflates its layout, requires the setting button, wraps it
 * in a binding, and routes taps on the binding's imageView to the settings screen. Visibility is
 * set once at construction from homepageLeftSettingsNavigation.
 */
package com.dorravex.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.isVisible
import ui.product.cell.BaseCardView
import app.ui.binding.ImageFrameBinding
import com.dorravex.kaiia.R
import app.product2.VennConfig
import javax.inject.Inject
import app.navigation.Router
import app.theme.placeholder.ResourceProvider
import util.ViewFinder

class SettingToolbarButtonView : BaseCardView {
    @Inject lateinit var vennConfig: VennConfig
    @Inject lateinit var router: Router
    @Inject lateinit var resourceProvider: ResourceProvider

    private lateinit var binding: ImageFrameBinding

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs, 0, 0, 4) {
        val root = LayoutInflater.from(context).inflate(R.layout.view_setting_toolbar_button, this, false)
        addView(root)

        val settingButton = ViewFinder.findChildViewById(R.id.settingButton, root) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: ".plus(root.resources.getResourceName(R.id.settingButton))
            )
        val rootLayout = root as FrameLayout

        // The click listener below is registered through binding.imageView, so the binding must be
        // assigned first.
        binding = ImageFrameBinding(
            rootLayout,
            settingButton,
            rootLayout,
            3
        )

        // This is set regardless of attrs, so instances created in code also follow the config
        // flag.
        rootLayout.isVisible = vennConfig.infoConfig.homepageLeftSettingsNavigation

        binding.imageView.setOnClickListener {
            router.navigateToSettings()
        }

    }
}
