// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// the screen of one chat. Without a chat service it has no messages to show: it shows the chat id
// it was opened with.
package com.dordavel.channel.plugin.android.activity.chat;

import android.widget.TextView;

import com.dordavel.channel.plugin.android.activity.base.BaseActivity;

public class ChatActivity extends BaseActivity {
    @Override
    public boolean onCreate() {
        TextView text = new TextView(this);
        String chatId = getString("chatId");
        text.setText(chatId != null ? chatId : "");
        setContentView(text);
        return true;
    }
}
