/*
 * Fills a full-screen popup for one message: a horizontal media pager, text blocks, a file row,
 * the profile area and two close buttons. onShow records the marketing and web page and sets the
 * text. It then feeds the pager either the web page or the sorted previewable files, and sets the
 * first page's counter and volume button. Each page change is posted back through onPageChanged,
 * which updates the "n/total" counter, the volume button and the adapter's position. The volume
 * toggle flips the shared volumeOn flag, swaps the icon and tells the adapter. onClear resets this
 * state and detaches the adapter and page callback, so the next onShow starts on page one with
 * volume off.
 */
package io.channel.plugin.android.view.popup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.action.MarketingAction
import com.dordavel.channel.plugin.android.databinding.ChPluginViewPushFullScreenBinding
import com.dordavel.channel.plugin.android.model.entity.Previewable
import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.model.rest.Marketing
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.WebPage
import com.dordavel.channel.plugin.android.util.UriUtils
import com.dordavel.channel.plugin.android.view.listener.OnPopupClickListener

import io.channel.plugin.android.extension.ifTrue
import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.feature.popup.adapter.FullScreenPopUpListAdapter
import io.channel.plugin.android.view.popup.viewbinding.FullScreenPopupViewBinding

import n3.d_2

class FullScreenPopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasePopupView<ChPluginViewPushFullScreenBinding>(context, attrs, defStyleAttr) {

    /**
     * Built from binding on the first read of popupBinding, then reused for every later read.
     */
    private val popupBindingLazy = lazy { FullScreenPopupViewBinding(binding) }

    override val popupBinding: FullScreenPopupViewBinding
        get() = popupBindingLazy.value

    override var onPopupClickListener: OnPopupClickListener? = null

    private var marketing: Marketing? = null
    private var previewableFiles: List<File>? = null
    private var webPage: WebPage? = null
    /**
     * Starts false and onClear sets it back to false; the volume icon and the adapter's volume are
     * kept in step with it by onClickVolumeButton.
     */
    private var volumeOn: Boolean = false

    private val onPageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Posts to the pager, so onPageChanged runs as a later message on its queue rather
            // than inside the callback.
            binding.chViewPopUpMedia.post { onPageChanged(position) }
        }
    }

    private val viewPagerAdapter = FullScreenPopUpListAdapter {
        onPopupClick()
    }

    init {
        with(binding.chViewPopUpMedia) {
            // Keeps up to three pages on each side of the current one created.
            offscreenPageLimit = 3
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            registerOnPageChangeCallback(onPageChangeCallback)
            (getChildAt(0) as? RecyclerView)?.run {
                overScrollMode = View.OVER_SCROLL_NEVER
                itemAnimator = null
            }
        }
        binding.chButtonPopUpVolume.setOnClickListener { onClickVolumeButton() }
        binding.chButtonPopUpLabelClose.setOnClickListener { }
    }

    override fun initBinding(): ChPluginViewPushFullScreenBinding =
        ChPluginViewPushFullScreenBinding.inflate(LayoutInflater.from(context), this, true)

    private fun onClickVolumeButton() {
        volumeOn = !volumeOn
        // Sends a click event on every toggle, on and off alike, passing the stored marketing even
        // if it is null.
        MarketingAction.sendClickEvent(marketing, null)
        binding.chImagePopUpVolume.setImageResource(
            volumeOn.ifTrue(R.drawable.ch_icon_volume_up_filled, R.drawable.ch_icon_volume_off_filled)
        )
        viewPagerAdapter.changeVolume(volumeOn)
    }

    private fun onPageChanged(position: Int) {
        binding.chTextPopUpImageMultiple.run {
            // A null list gives -1, so the counter text changes only with two or more files; for
            // example, three files at position 1 give "2/3".
            previewableFiles?.size.orElse(-1).let {
                if (it > 1) text = "${position + 1}/$it"
            }
        }
        // The YouTube check uses the web page alone, not the position, so when it matches the
        // button shows on every page.
        binding.chButtonPopUpVolume.visibility =
            if (previewableFiles?.getOrNull(position)?.isVideo == true ||
                UriUtils.getYouTubeVideoId(webPage?.url) != null
            ) View.VISIBLE
            else View.GONE

        viewPagerAdapter.changePosition(position)
    }

    private fun setPreviewable(message: Message, previewable: List<Previewable>) {
        // The layout params are type-checked before the cast; with any other params type the ratio
        // is not applied and the pager keeps its current sizing.
        binding.chViewPopUpMedia.layoutParams.takeIf { it is d_2 }?.let { layoutParams ->
            val params = layoutParams as d_2
            params.B = getRatio(
                previewable.firstOrNull()?.width,
                previewable.firstOrNull()?.height
            )
        }
        binding.chViewPopUpMedia.visibility = View.VISIBLE
        binding.chViewPopUpMedia.adapter = viewPagerAdapter
        viewPagerAdapter.setPreviewables(message.id, previewable)
        // The stack indicator and "1/n" counter appear only for two or more items; onPageChanged
        // keeps the counter current afterwards.
        binding.chImagePopUpImageMultiple.also { view ->
            if (previewable.size > 1) {
                view.visibility = View.VISIBLE
                binding.chTextPopUpImageMultiple.text = "1/${previewable.size}"
            } else {
                view.visibility = View.GONE
            }
        }
    }

    private fun setText(blocks: List<Block>, webPage: WebPage?, hasPreviewable: Boolean) {
        binding.chViewPopUpMessage.let { text ->
            if (blocks.isNotEmpty()) {
                text.visibility = View.VISIBLE
                // With media above it, the text gets 4 lines; without media, it gets 8.
                text.maxLines = hasPreviewable.ifTrue(4, 8)
                text.setBlocks(blocks)
            } else if (webPage != null && !hasPreviewable) {
                text.visibility = View.VISIBLE
                text.maxLines = 8
                // Falls back from title to url and then to an empty string.
                text.text = webPage.title.orElse(webPage.url) ?: ""
            } else {
                text.visibility = View.GONE
                text.text = ""
            }
        }
    }

    override fun handleOnSetContentLayout(message: Message) {
        // A non-null blocks list counts here even when it is empty.
        if (message.blocks != null ||
            !message.buttons.isNullOrEmpty() ||
            (message.hasFiles() && !message.hasPreview()) ||
            (!message.hasPreview() && message.webPage != null)
        ) {
            binding.chLayoutPopupContentLayout.visibility = View.VISIBLE
        } else {
            binding.chLayoutPopupContentLayout.visibility = View.GONE
        }
        // Only one close button shows at a time: the labelled one with a preview, the plain one
        // without.
        if (message.hasPreview()) {
            binding.chButtonPopUpLabelClose.visibility = View.VISIBLE
        } else {
            binding.chButtonPopUpLabelClose.visibility = View.GONE
        }
        if (!message.hasPreview()) {
            binding.chButtonPopUpClose.visibility = View.VISIBLE
        } else {
            binding.chButtonPopUpClose.visibility = View.GONE
        }
    }

    override fun handleOnSetFileRow(message: Message) {
        // Sorted with the same comparator as in onShow; the row shows the first file and the total
        // count, with a count of 0 for a null list.
        val files = message.files?.sortedWith(getFileComparator())

        if (message.hasFiles() && !message.hasPreview()) {
            binding.chTextPopUpFileName.visibility = View.VISIBLE
            binding.chTextPopUpFileName.setFile(
                files?.get(0),
                files?.size.orElse(0)
            )
        } else {
            binding.chTextPopUpFileName.visibility = View.GONE
        }
    }

    override fun handleOnSetProfile(message: Message) {
        // The profile area is hidden only when there are no blocks and a preview exists.
        if (message.hasBlocks()) {
            binding.chLayoutPopupProfileContentLayout.visibility = View.VISIBLE
        } else {
            if (message.hasPreview()) {
                binding.chLayoutPopupProfileContentLayout.visibility = View.GONE
            } else {
                binding.chLayoutPopupProfileContentLayout.visibility = View.VISIBLE
            }
        }
    }

    override fun onClear() {
        this.previewableFiles = null
        this.webPage = null
        this.volumeOn = false
        binding.chViewPopUpMedia.visibility = View.GONE
        binding.chImagePopUpImageMultiple.visibility = View.GONE
        // Reset to page zero before the adapter is detached.
        binding.chViewPopUpMedia.currentItem = 0
        binding.chViewPopUpMedia.adapter = null
        binding.chViewPopUpMedia.unregisterOnPageChangeCallback(onPageChangeCallback)
        binding.chImagePopUpVolume.setImageResource(R.drawable.ch_icon_volume_off_filled)
        viewPagerAdapter.clear()
    }

    override fun onShow(message: Message) {
        marketing = message.marketing
        webPage = message.webPage

        setText(message.blocks.orEmpty(), message.webPage, message.hasPreview())
        // Sorted before filtering, so the pager order matches the file row's order.
        previewableFiles = message.files?.sortedWith(getFileComparator())?.filter { it.isPreviewable }

        when {
            // A web page preview takes priority over any previewable files.
            message.webPage != null -> setPreviewable(message, listOf(message.webPage))
            !previewableFiles.isNullOrEmpty() -> setPreviewable(message = message, previewable = previewableFiles ?: emptyList())
            else -> viewPagerAdapter.clear()
        }

        // Unregistering first keeps the callback from being added twice when onShow runs again
        // without onClear.
        binding.chViewPopUpMedia.unregisterOnPageChangeCallback(onPageChangeCallback)
        binding.chViewPopUpMedia.registerOnPageChangeCallback(onPageChangeCallback)
        // Sets the counter and volume button for the first page at once rather than waiting for a
        // page change.
        onPageChanged(0)
        MarketingAction.sendViewEvent(message.marketing)
    }
}
