// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// starts its chat screen from another of its screens, carrying the page the user came from.
package com.dordavel.channel.plugin.android.activity.chat.utils;

import android.app.Activity;
import android.content.Intent;

import com.dordavel.channel.plugin.android.activity.chat.ChatActivity;
import com.dordavel.channel.plugin.android.enumerate.Transition;

public final class ChatUtils {
    private ChatUtils() {
    }

    public static IntentBuilder createChatActivityIntent(Activity activity, String page) {
        return new IntentBuilder(activity, new Intent(activity, ChatActivity.class).putExtra("page", page));
    }

    public static final class IntentBuilder {
        private final Activity activity;
        private final Intent intent;
        private Transition transition = Transition.SLIDE;

        IntentBuilder(Activity activity, Intent intent) {
            this.activity = activity;
            this.intent = intent;
        }

        public IntentBuilder putExtra(String key, String value) {
            intent.putExtra(key, value);
            return this;
        }

        public IntentBuilder setTransition(Transition transition) {
            this.transition = transition;
            return this;
        }

        @SuppressWarnings("deprecation")
        public void startActivityForResult(int requestCode) {
            activity.startActivityForResult(intent, requestCode);
            if (transition == Transition.NONE) activity.overridePendingTransition(0, 0);
        }
    }
}
