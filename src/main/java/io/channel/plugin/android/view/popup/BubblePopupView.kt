/*
 * Renders a message as a bubble popup inside a FrameLayout: onShow places the view at the top or
 * bottom, then fills the text row, the media preview, the content card and the form card from the
 * message. The base class drives the other overrides (content layout, file row, profile, clear),
 * and they all work on the one inflated binding. Shared state is only the view binding and the
 * click listener; the position comes from the bubble option held by SettingsStore. Media needs at
 * least one previewable item, so the callers choose the web page first, then sorted previewable
 * files, and otherwise reset.
 */
package io.channel.plugin.android.view.popup

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dordavel.channel.plugin.android.R
import com.dordavel.channel.plugin.android.databinding.ChPluginViewPushBubbleBinding
import com.dordavel.channel.plugin.android.model.entity.Previewable
import com.dordavel.channel.plugin.android.model.rest.Block
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.model.rest.WebPage
import com.dordavel.channel.plugin.android.store.SettingsStore
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.util.Utils
import com.dordavel.channel.plugin.android.view.listener.OnPopupClickListener
import io.channel.plugin.android.enumerate.BubblePosition
import io.channel.plugin.android.extension.ifTrue
import io.channel.plugin.android.extension.orElse
import io.channel.plugin.android.open.option.BubbleOption
import io.channel.plugin.android.selector.ColorSelector
import io.channel.plugin.android.view.popup.viewbinding.BasePopupViewBinding
import io.channel.plugin.android.view.popup.viewbinding.BubblePopupViewBinding
import n3.d_2

class BubblePopupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BasePopupView<ChPluginViewPushBubbleBinding>(context, attrs, defStyleAttr) {

    override var onPopupClickListener: OnPopupClickListener? = null

    /**
     * Built lazily on first access, wrapping the same inflated binding, so it must not be read
     * before initBinding has run.
     */
    override val popupBinding: BasePopupViewBinding by lazy {
        BubblePopupViewBinding(binding)
    }

    /**
     * Shows the form card only when the message has a form; otherwise the card is hidden.
     */
    private fun setFormContent(message: Message) {
        binding.chLayoutBubbleForms.run {
            message.form
                ?.let { form ->
                    visibility = VISIBLE

                    setOnClickListener {
                        onPopupClick()
                    }

                    with(binding.chTextBubblePopupFormTitle) {
                        // With no inputs the title becomes null, which leaves it empty.
                        val firstInput = form.inputs.getOrNull(0)
                        text = firstInput?.label
                    }

                    with(binding.chTextBubblePopupFormDescription) {
                        // The count picks the text: 3 inputs fill the count pattern with 3, while
                        // 0 or 1 input use the single-question string.
                        text = if (form.inputs.count() > 1) {
                            val pattern = ResUtils.getString(context, "ch.popup.question_count")
                            pattern.format(form.inputs.count())
                        } else {
                            ResUtils.getString(context, "ch.popup.question")
                        }
                    }

                    // 폼 아이콘 / 배경색 설정
                    val (cardColor, iconColor) = ColorSelector.getChannelColor(context)

                    binding.chImageBubblePopupForm.run {
                        colorFilter =
                            PorterDuffColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
                    }
                    binding.chCardBubblePopupForm.run {
                        setCardBackgroundColor(cardColor)
                    }

                    val closeButton = binding.chButtonBubblePopupFormClose

                    // The same check also hides the contents card in onShow, so the form card
                    // stands in for the normal content when the button shows.
                    if (shouldShowFormBubbleCloseButton(message)) {
                        closeButton.visibility = VISIBLE
                    } else {
                        closeButton.visibility = GONE
                    }

                    binding.chButtonBubblePopupFormClose.run {
                        setOnClickListener {
                            // Closing hides only the form card; the contents card keeps whatever
                            // visibility onShow gave it.
                            binding.chLayoutBubbleForms.visibility = GONE
                        }
                    }
                }
                ?: run {
                    visibility = GONE
                }
        }
    }

    /**
     * 버블 팝업 Top / Bottom 위치 설정
     */
    private fun setPopupPosition(bubbleOption: BubbleOption?) {
        // A missing option falls back to the default BubbleOption.
        val option = bubbleOption ?: BubbleOption()
        (layoutParams as? FrameLayout.LayoutParams)?.run {
            when (option.position) {
                BubblePosition.TOP -> {
                    gravity = Gravity.TOP
                    // The side margins are kept and only the vertical margin on the anchored edge
                    // is set; the opposite edge is zeroed so an earlier placement does not linger.
                    setMargins(
                        leftMargin,
                        option.pixelsYMargin.toInt(),
                        rightMargin,
                        0
                    )
                }
                BubblePosition.BOTTOM -> {
                    gravity = Gravity.BOTTOM
                    setMargins(
                        leftMargin,
                        0,
                        rightMargin,
                        option.pixelsYMargin.toInt()
                    )
                }
            }
            // Assigning the params back is what makes the new gravity and margins take effect.
            layoutParams = this
        }
    }

    /**
     * The previewable list must not be empty, because its first item is read directly.
     */
    private fun setPreviewable(message: Message, previewable: List<Previewable>) {
        binding
            .chViewPopUpMedia
            .run {
                (layoutParams as? d_2)?.run {
                    // The media container's B is set from getRatio of the first item's width and
                    // height.
                    B =
                        BasePopupView
                            .getRatio(
                                previewable[0].width,
                                previewable[0].height
                            )
                }
            }

        binding
            .chImagePopUpImageMultiple
            .run {
                // The "multiple" badge appears only when more than one previewable item exists.
                if (previewable.size > 1) {
                    visibility = VISIBLE
                } else {
                    visibility = GONE
                }
            }

        binding
            .chViewPopUpMedia
            .run {
                if (message.hasPreview()) {
                    visibility = VISIBLE
                } else {
                    visibility = GONE
                }
            }

        // The first previewable item is bound with the message id, and a tap on it routes to
        // onPopupClick.
        binding.chPopUpMedia.bind(
            message.id,
            previewable[0],
            true,
            false,
            true,
            { onPopupClick() }
        )
    }

    private fun setText(blocks: List<Block>, webPage: WebPage?, hasPreviewableFile: Boolean?) {
        binding
            .chViewPopUpMessage
            .run {
                // Blocks win over the web page title; with neither, the row is hidden and cleared.
                val hasBlock = blocks.isNotEmpty()

                when {
                    hasBlock -> {
                        visibility = VISIBLE
                        // Only an explicit false matches, so a null (no primary file) is handled
                        // the same as true.
                        maxLines = (hasPreviewableFile == false).ifTrue(1, 2)
                        setBlocks(blocks)
                    }
                    webPage != null -> {
                        visibility = VISIBLE
                        maxLines = 2
                        // The title goes through orElse with the URL, and any null result becomes
                        // empty text.
                        text = webPage.title.orElse(webPage.url) ?: ""
                    }
                    else -> {
                        visibility = GONE
                        text = ""
                    }
                }
            }
    }

    override fun handleOnSetContentLayout(message: Message) {
        binding
            .chLayoutPopupContentLayout
            .run {
                // Hidden only when the message has no blocks, no files and no web page.
                if (message.blocks != null || message.hasFiles() || message.webPage != null) {
                    visibility = VISIBLE
                } else {
                    visibility = GONE
                }
            }
    }

    override fun handleOnSetFileRow(message: Message) {
        // Files are sorted with fileComparator, so the row names the first file in that order.
        val files = message.files?.sortedWith(fileComparator)

        binding
            .chTextPopUpFileName
            .run {
                // The name row is skipped when blocks exist alongside a previewable file, because
                // the media preview already stands for that file.
                if (!files.isNullOrEmpty() && !(message.blocks != null && message.containsPreviewableFile())) {
                    visibility = VISIBLE
                    setFile(files.getOrNull(0), files.size.orElse(0))
                } else {
                    visibility = GONE
                }
            }
    }

    override fun handleOnSetProfile(message: Message) {
        binding.chAvatarPopUp
            .run {
                // The avatar and the media preview take turns: the avatar shows only when there is
                // no preview.
                if (message.hasPreview()) {
                    visibility = GONE
                } else {
                    visibility = VISIBLE
                }
            }
    }

    /**
     * Resets the media first, then hides its container so a reused view shows no old preview.
     */
    override fun onClear() {
        binding.chPopUpMedia.reset()

        binding.chViewPopUpMedia
            .run {
                visibility = GONE
            }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val maxWidth = ResUtils.getDimen(context, R.dimen.ch_popup_max_width)
        // A measured width above the max-width dimen is replaced by 520dp, converted to pixels,
        // keeping the original measure mode; smaller widths pass through unchanged.
        val widthMeasurementSpec = if (width > maxWidth) {
            val widthMode = MeasureSpec.getMode(widthMeasureSpec)
            val newWidth = Utils.dpToPx(520F).toInt()
            MeasureSpec.makeMeasureSpec(newWidth, widthMode)
        } else {
            widthMeasureSpec
        }
        super.onMeasure(widthMeasurementSpec, heightMeasureSpec)
    }

    override fun onShow(message: Message) {
        // Position comes first, so the layout params are set before content changes trigger
        // layout.
        setPopupPosition(SettingsStore.get().bubbleOptionState.get())
        val blocks = message.blocks ?: listOf()
        val webPage = message.webPage
        val primaryFile = message.getPrimaryFile()

        // 텍스트 데이터 세팅
        setText(blocks, webPage, primaryFile?.isPreviewable())

        // 미디어형 데이터 세팅
        val previewUrl = message.files?.sortedWith(fileComparator)
            ?.filter { it.isPreviewable() }
            ?.toList()

        // WebPage Preview 최우선, 그 다음으로 Media Preview 체크 & 없을 경우에 gone
        if (webPage != null) {
            // Wrapping the web page in a one-item list meets setPreviewable's non-empty need.
            setPreviewable(message, listOf(webPage))
        } else if (previewUrl != null && previewUrl.isNotEmpty()) {
            setPreviewable(message, previewUrl)
        } else {
            // Without any preview, the media is reset but its container's visibility is left to
            // other code.
            binding.chPopUpMedia.reset()
        }

        binding
            .chCardBubbleContents
            .run {
                if (shouldShowFormBubbleCloseButton(message)) {
                    visibility = GONE
                } else {
                    visibility = VISIBLE
                }
            }

        // FormInputs / Form 처리
        setFormContent(message)
    }

    override fun initBinding(): ChPluginViewPushBubbleBinding {
        // The layout is inflated straight into this view (attach is true), so the binding root
        // needs no separate add.
        return ChPluginViewPushBubbleBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }
}
