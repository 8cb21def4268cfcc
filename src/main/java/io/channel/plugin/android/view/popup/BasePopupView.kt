/*
 * Shows one incoming message as a popup and tears it down again. show() calls reset(), stores the
 * message's chat id, fills the avatar, name, time and link buttons, then hands the rest to
 * subclass hooks and finally makes the view visible. The shared state is chatId and the
 * link-button container, and reset() clears both. init() must run before any click can work, since
 * it attaches the main-area and close-button listeners. Tapping the popup passes chatId to the
 * listener, while closing it also clears the stored popup message.
 */
package io.channel.plugin.android.view.popup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.dordavel.channel.plugin.android.action.MarketingAction
import com.dordavel.channel.plugin.android.action.UserAction
import com.dordavel.channel.plugin.android.enumerate.ButtonColor
import com.dordavel.channel.plugin.android.enumerate.LinkType
import com.dordavel.channel.plugin.android.global.PrefSupervisor
import com.dordavel.channel.plugin.android.model.rest.Button
import com.dordavel.channel.plugin.android.model.rest.File
import com.dordavel.channel.plugin.android.model.rest.Marketing
import com.dordavel.channel.plugin.android.model.rest.Message
import com.dordavel.channel.plugin.android.selector.ProfileSelector
import com.dordavel.channel.plugin.android.store.PopupStore
import com.dordavel.channel.plugin.android.util.AlarmCenter
import com.dordavel.channel.plugin.android.util.Executor
import com.dordavel.channel.plugin.android.util.ResUtils
import com.dordavel.channel.plugin.android.util.TimeUtils
import com.dordavel.channel.plugin.android.util.UriUtils
import com.dordavel.channel.plugin.android.view.listener.OnPopupClickListener
import com.dordavel.channel.plugin.android.view.popup.PopupLinkButtonView
import io.channel.plugin.android.base.view.BaseView
import io.channel.plugin.android.enumerate.BindingLifecycle
import io.channel.plugin.android.view.popup.viewbinding.BasePopupViewBinding
import java.util.Locale
import binding.LayoutBinding

abstract class BasePopupView<VB : LayoutBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView<VB>(context, attrs, defStyleAttr) {
    companion object {
        // Puts videos before other files; images among themselves and videos among themselves are equal
        val fileComparator = object : Comparator<File?> {
            // A null entry is neither image nor video, so it ties with every non-video and ranks
            // after any video.
            override fun compare(o1: File?, o2: File?): Int {
                if (o1?.isImage == true && o2?.isImage == true) {
                    return 0
                } else if (o1?.isVideo == true && o2?.isVideo == true) {
                    return 0
                } else if (o1?.isVideo == true) {
                    return -1
                } else if (o2?.isVideo == true) {
                    return 1
                }

                return 0
            }
        }

        @JvmStatic
        fun getRatio(width: Int?, height: Int?): String {
            var ratio = "1:1"

            // Null sizes and a zero or negative height skip the division and keep "1:1".
            if (width != null && height != null && height > 0) {
                val widthRatio = width.toFloat() / height

                // Portrait is clamped to square and anything wider than 16:9 is clamped to it:
                // 600x800 gives 0.75 and "1:1", 800x600 gives 1.33 and "800:600", 1920x1000 gives
                // 1.92 and "16:9".
                ratio = if (widthRatio < 1.0f) {
                    "1:1"
                } else if (widthRatio > 1.7777778f) {
                    "16:9"
                } else {
                    String.format(Locale.ENGLISH, "%d:%d", width, height)
                }
            }

            return ratio
        }
    }

    private fun setLinkButtons(linkButtons: List<Button>, marketing: Marketing?) {
        with (popupBinding.layoutLinkButtons) {
            if (linkButtons.isNotEmpty()) {
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }

        // Buttons are only appended, so the container must be emptied first, which show() does
        // through reset(). Weight 1.0 gives every button an equal share of the row.
        linkButtons.forEach { linkButton ->
            popupBinding.layoutLinkButtons.addView(
                PopupLinkButtonView(context).apply {
                    text = linkButton.title
                    setPopupButtonColor(ButtonColor.fromString(linkButton.colorVariant))

                    setOnClickListener {
                        val url = linkButton.url
                        if (url != null) {
                            // The scheme prefix is cut off so only the address or number is passed
                            // on.
                            if (UriUtils.isMailToUri(url)) {
                                Executor.openEmail(context, url.substring("mailto:".length))
                            } else if (UriUtils.isTelUri(url)) {
                                Executor.openCall(context, url.substring("tel:".length))
                            } else {
                                Executor.executeLinkAction(context, url, LinkType.URL)
                            }
                        }

                        // The click event is sent even when the button has no URL, and the popup
                        // then closes the same way as the close button.
                        MarketingAction.sendClickEvent(marketing, linkButton.url)

                        this@BasePopupView.closePopup()
                    }
                },
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f)
            )
        }
    }

    private fun setProfile(message: Message) {
        val profile = ProfileSelector.getProfile(message.personType, message.personId)

        with(popupBinding) {
            avatarView.set(profile)
            // Falls back to a generic label when no profile matches the sender.
            textPopupName.text = profile?.name ?: ResUtils.getUnknown()
            textPopupTime.text = TimeUtils.getTime(message.createdAt)
        }

        // Runs after the header is filled, so subclasses can override those fields.
        handleOnSetProfile(message)
    }

    fun hide() {
        reset()
        visibility = GONE
    }

    fun closePopup() {
        // Clearing the stored message before hiding keeps it from being shown again.
        PopupStore.get().popupMessage.set(null)
        UserAction.closePopUp()
        hide()
    }

    abstract val onPopupClickListener: OnPopupClickListener?

    fun onPopupClick() {
        // With no chat id the listener is skipped, but the popup still hides.
        chatId?.let {
            onPopupClickListener?.onPopupClick(it)
        }

        hide()
    }

    open fun init() {
        popupBinding.mainView.setOnClickListener {
            onPopupClick()
        }

        popupBinding.buttonClose.setOnClickListener {
            closePopup()
        }
    }

    fun reset() {
        chatId = null
        popupBinding.layoutLinkButtons.removeAllViews()
        onClear()
    }

    fun show(message: Message) {
        reset()

        // Set after reset(), which would otherwise null it again.
        chatId = message.chatId
        setProfile(message)
        setLinkButtons(message.buttons.orEmpty(), message.marketing)
        onShow(message)

        handleOnSetFileRow(message)
        handleOnSetContentLayout(message)

        // The alarm fires only when the popup alarm preference is enabled, and only after all
        // content is bound.
        if (PrefSupervisor.isEnabledPopupAlarm(context)) {
            AlarmCenter.alarm(context)
        }

        visibility = VISIBLE
    }

    /**
     * Holds the chat of the popup on screen and is null whenever nothing is shown.
     */
    private var chatId: String? = null

    abstract val popupBinding: BasePopupViewBinding

    abstract fun handleOnSetProfile(message: Message)
    abstract fun handleOnSetFileRow(message: Message)
    abstract fun handleOnSetContentLayout(message: Message)
    abstract fun onShow(message: Message)
    abstract fun onClear()

    override fun getBindingLifecycle(): BindingLifecycle {
        return BindingLifecycle.VIEW
    }
}
