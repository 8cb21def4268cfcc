/*
 * Handles clicks for the owning fragment, choosing one of three actions by the kind fixed at
 * construction. Kind 0 inflates a chat window over the activity's content view, stores it in the
 * shared AppUtils.chatWindow slot, configures it and makes it visible. Kind 1 opens a
 * blog-category link through the owner's link navigator. Any other kind opens the help centre, but
 * only when AppUtils.helpCenterEnabled is set.
 */
package app.homepage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.basket.util.BasketUtils
import chat.ChatViewTask
import app.product.ui.AppUtils
import app.notify.dispatch.PushHelper
import com.livechatinc.inappchat.ChatWindowView
import com.dorravex.kaiia.R
import com.dorravex.model.theme.base.LinkConfig
import zendesk.support.guide.HelpCenterActivity

/**
 * The clicked view passed to onClick is ignored; every value comes from owner and the shared
 * AppUtils state.
 */
class ClickHandler(val owner: HomeFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(kind){
            0 ->{
                // requireActivity throws if the fragment is detached, unlike the null-checked
                // activity lookup used for the help centre.
                val activity = owner.requireActivity()
                val contentView = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
                // The view is inflated without being attached, so it can be added below with an
                // explicit size.
                val chatWindowView =
                    LayoutInflater.from(activity).inflate(R.layout.view_chat_window, contentView, false) as ChatWindowView
                // -1, -1 are MATCH_PARENT, so the chat window fills the content view. Each click
                // removes the previous chat window and replaces the AppUtils.chatWindow reference.
                AppUtils.chatWindow?.let { previous -> (previous.parent as? ViewGroup)?.removeView(previous) }
                contentView.addView(chatWindowView, -1, -1)
                AppUtils.chatWindow = chatWindowView
                // The window is set up from the shared AppUtils.configuration, which must already
                // be set before the click.
                chatWindowView.setUpWindow(AppUtils.configuration)
                // From here on, calls go through AppUtils.chatWindow, which now points at the view
                // just added.
                AppUtils.chatWindow?.setUpListener(PushHelper())
                AppUtils.chatWindow?.d()
                AppUtils.chatWindow?.let { chatWindowView2 ->
                    chatWindowView2.visibility = View.VISIBLE
                    if (chatWindowView2.f != null) {
                        // The task is posted to the view's queue, so it runs on a later
                        // main-thread pass rather than inside this click.
                        chatWindowView2.post(ChatViewTask(chatWindowView2, 1))
                    }
                }
            }
            1 ->{
                // The link is identified only by this fixed configuration key.
                BasketUtils.openLink(owner.linkNavigator, LinkConfig("homeBlogCategory"))
            }
            else ->{
                // A detached fragment or a disabled help centre makes the click do nothing.
                owner.activity?.let { activity ->
                    if (AppUtils.helpCenterEnabled) {
                        HelpCenterActivity.builder().show(activity)
                    }
                }
            }
        }
    }
}
