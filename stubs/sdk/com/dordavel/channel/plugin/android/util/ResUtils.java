// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// its texts and colours. A text key such as "ch.chat.menu.leave" is the app string named
// ch_chat_menu_leave; a key with no such string is returned as it is.
package com.dordavel.channel.plugin.android.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.dordavel.channel.plugin.android.ChannelIO;

public final class ResUtils {
    private ResUtils() {
    }

    private static Context context() {
        return ChannelIO.INSTANCE.getApplication();
    }

    public static String getString(String key) {
        Context context = context();
        if (context == null) return key;
        int id = context.getResources().getIdentifier(key.replace('.', '_'), "string", context.getPackageName());
        return id != 0 ? context.getString(id) : key;
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(context(), colorRes);
    }
}
