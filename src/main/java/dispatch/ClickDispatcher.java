package dispatch;

import android.view.View;

import com.dordavel.channel.plugin.android.activity.chats.ChatsActivity;
import com.dordavel.channel.plugin.android.activity.common.userchat.model.ChatItem;

/**
 * Click listeners of the chat screens, chosen by id. Id 23 is the leave button of the chats
 * screen's leave-chat dialog: it leaves the chat it was made for.
 */
public final class ClickDispatcher implements View.OnClickListener {
    private final int id;
    private final Object target;
    private final Object argument;

    public ClickDispatcher(int id, Object target, Object argument) {
        this.id = id;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 23:
                ChatsActivity.leaveChatClicked((ChatsActivity) target, (ChatItem) argument, view);
                break;
            default:
                throw new IllegalStateException("No click action " + id);
        }
    }
}
