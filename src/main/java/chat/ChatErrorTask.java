/*
 * Runnable that reports an error code to the chat window held by a ChatOwner by calling
 * ChatWindowView.a with false, 2 and that code.
 */
package chat;

import com.livechatinc.inappchat.ChatWindowView;

import notification.ChatOwner;

public final class ChatErrorTask implements Runnable {

    public final ChatOwner owner;
    public final int errorCode;

    public ChatErrorTask(ChatOwner chatowner, int i, String s) {
        owner = chatowner;
        errorCode = i;
    }

    public final void run() {
        // The cast throws ClassCastException if owner.target is not a ChatWindowView.
        ChatWindowView view = (ChatWindowView)owner.target;
        ChatWindowView.a(view, false, 2, errorCode);
    }
}
