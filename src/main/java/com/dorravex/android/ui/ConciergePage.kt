package com.dorravex.android.ui

import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.prefs.PreferenceStore
import app.ui.compose.ThemedButton
import app.ui.compose.UrlImage
import app.ui.compose.themeBackground
import com.dorravex.model.theme.base.LinkConfig
import com.dorravex.model.theme.homepage.ConciergeTheme
import json.toJson

/**
 * The concierge page: the theme's header image, one button for each configured concierge link the
 * customer may see (a link with a required tag only for a customer with that tag), and a close
 * button. A picked link goes back to the caller as JSON under LINK_EXTRA with result code 1338,
 * and the page finishes.
 */
@Composable
fun ConciergePage(theme: ConciergeTheme?, activity: ConciergeActivity) {
    val tags = (activity.preferences as? PreferenceStore)?.getCustomer()?.tags.orEmpty()
    val links = activity.vennConfig.getConfig().conciergeLinks.filter { link ->
        link.requiredTag.isNullOrEmpty() || tags.contains(link.requiredTag)
    }
    Column(
        modifier = themeBackground(Modifier.fillMaxSize(), theme?.backgroundColor)
            .verticalScroll(rememberScrollState())
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        theme?.headerImage?.let { header ->
            UrlImage(Modifier.fillMaxWidth().height((header.height ?: 160).dp), header.url)
        }
        links.forEach { link ->
            ThemedButton(Modifier.fillMaxWidth(), link.title ?: "", theme?.buttons, null, { returnLink(activity, link) }, 1)
        }
        ThemedButton(Modifier, "Close", theme?.closeButton, null, { activity.finishAfterTransition() }, 1)
    }
}

private fun returnLink(activity: ConciergeActivity, link: LinkConfig) {
    try {
        activity.setResult(1338, Intent().putExtra("LINK_EXTRA", link.toJson()))
    } finally {
        activity.finishAfterTransition()
    }
}
