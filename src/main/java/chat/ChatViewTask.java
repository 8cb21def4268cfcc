/*
 * Runs one view action on the chat window, chosen by the action number: 0 hides the window and,
 * when f is set, posts action 2; 1 and 2 only check f; any other value hides d.
 */
package chat;

import android.view.View;

import com.livechatinc.inappchat.ChatWindowView;

public final class ChatViewTask implements Runnable {
    public final int action;
    public final ChatWindowView view;

    public ChatViewTask(ChatWindowView paramChatWindowView, int paramInt) {
        this.action = paramInt;
        this.view = paramChatWindowView;
    }

    public final void run() {
        switch (action){
            case 0:
                View chat_window = view;
                chat_window.setVisibility(View.GONE);
                if ( view.f != null){
                    // post queues action 2 on the view's message queue, so it runs after this run
                    // has returned rather than inside it.
                    view.post(new ChatViewTask(view, 2));
                    return;
                }
                break;

            case 1:
                // fails fast when no listener is set
                view.f.getClass();
                return;

            case 2:
                view.f.getClass();
                return;

            default:
                view.d.setVisibility(View.GONE);
                return;
        }
    }
}
