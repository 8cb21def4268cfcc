// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// its texts and colours. A text key such as "ch.chat.menu.leave" is the app string named
// ch_chat_menu_leave; a key with no such string is returned as it is.
package com.dordavel.channel.plugin.android.util;

import android.content.Context;
import android.content.res.Configuration;

import com.dordavel.channel.plugin.android.open.option.Language;

import java.util.Locale;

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

    public static String getString(Context context, String key) {
        int id = context.getResources().getIdentifier(key.replace('.', '_'), "string", context.getPackageName());
        return id != 0 ? context.getString(id) : key;
    }

    /** The text of the key in the given language (null: the device's language); null for a null key. */
    public static String getString(Context context, Language language, String key) {
        if (key == null) return null;
        if (language == null) return getString(context, key);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(language.getCode()));
        return getString(context.createConfigurationContext(configuration), key);
    }

    public static int getDimen(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(context(), colorRes);
    }
}
