/*
 * Routes clicks from many views through one listener class. The kind number fixed at construction
 * picks a branch, which casts the stored target to the type that branch expects and passes it,
 * with the clicked view, to a static handler. Kind and target must be created as a matching pair,
 * because a mismatch fails with a ClassCastException only when a click arrives.
 */
package app.search

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.dorravex.ui.views.searchbar.SearchBarView
import com.dordavel.channel.plugin.android.activity.base.navigation.GlobalNavigation
import com.dordavel.channel.plugin.android.activity.chat.ChatActivity
import com.dordavel.channel.plugin.android.activity.chat.viewholder.AbsHostMessageHolder
import com.dordavel.channel.plugin.android.activity.common.error.ErrorRefreshView
import com.dordavel.channel.plugin.android.activity.common.powered_by.ChannelPoweredByView
import com.dordavel.channel.plugin.android.activity.download.DownloadActivity
import com.dordavel.channel.plugin.android.activity.video.VideoViewerActivity
import com.dordavel.channel.plugin.android.activity.webview.CHWebViewActivity
import com.dordavel.channel.plugin.android.view.button.MaskImageButton
import com.dordavel.channel.plugin.android.view.dialog.DatetimeDialog
import com.dordavel.channel.plugin.android.view.media_thumbnail.AttachmentMediaThumbnailView
import com.dordavel.channel.plugin.android.view.media_thumbnail.FileAttachmentView
import com.dordavel.channel.plugin.android.view.media_thumbnail.MediaThumbnailView
import com.dordavel.channel.plugin.android.view.popup.BasePopupView
import com.dordavel.channel.plugin.android.view.popup.FullScreenPopupView
import com.dordavel.channel.plugin.android.view.youtube.player.views.LegacyYouTubePlayerView
import com.dordavel.channel.plugin.android.view.youtube.ui.DefaultPlayerUiController
import io.intercom.android.sdk.activities.IntercomCarouselActivity

/**
 * The target is held for the listener's lifetime, so it stays reachable while the listener is
 * attached to a view.
 */
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Kind 0 does nothing when the search bar has no binding or no field. Any kind outside 0
        // to 16, negatives included, reaches the final branch and needs an
        // IntercomCarouselActivity target.
        when (kind) {
            // Clears the search field
            0 -> (target as SearchBarView).binding?.centerSpinner.let {
                (it as TextInputEditText?)?.text?.clear()
            }

            // The clicked view may be null and is forwarded unchanged to each handler.
            1 -> GlobalNavigation.a(target as GlobalNavigation, v)
            2 -> ChatActivity.s(target as ChatActivity, v)
            3 -> AbsHostMessageHolder.e(target as AbsHostMessageHolder, v)
            4 -> ErrorRefreshView.a(target as ErrorRefreshView, v)
            5 -> ChannelPoweredByView.a(target as ChannelPoweredByView, v)
            6 -> DownloadActivity.i(target as DownloadActivity, v)
            7 -> VideoViewerActivity.i(target as VideoViewerActivity, v)
            8 -> CHWebViewActivity.i(target as CHWebViewActivity, v)
            9 -> MaskImageButton.a(target as MaskImageButton, v)
            10 -> DatetimeDialog.b(target as DatetimeDialog, v)
            11 -> AttachmentMediaThumbnailView.e(target as AttachmentMediaThumbnailView, v)
            12 -> FileAttachmentView.b(target as FileAttachmentView, v)
            13 -> MediaThumbnailView.c(target as MediaThumbnailView, v)
            14 -> BasePopupView.c(target as BasePopupView, v)
            15 -> FullScreenPopupView.i(target as FullScreenPopupView, v)
            // The target is cast to LegacyYouTubePlayerView while the handler comes from
            // DefaultPlayerUiController, so this kind must be created with the player view.
            16 -> DefaultPlayerUiController.b(target as LegacyYouTubePlayerView, v)
            else -> IntercomCarouselActivity.i(target as IntercomCarouselActivity, v)
        }
    }
}
