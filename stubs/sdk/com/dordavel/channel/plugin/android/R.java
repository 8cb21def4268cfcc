// Stand-in for the Channel.io chat SDK's resource class (the SDK is not served by any registry): its
// screens' layouts, view ids and colours, which the app's resources hold (src/main/res: the
// ch_plugin_* layouts, values/sdk.xml).
package com.dordavel.channel.plugin.android;

public final class R {
    private R() {
    }

    public static final class layout {
        public static final int ch_plugin_activity_chats = com.dorravex.kaiia.R.layout.ch_plugin_activity_chats;
    }

    public static final class ViewIds {
        public static final int ch_layoutChats = com.dorravex.kaiia.R.id.ch_layoutChats;
        public static final int ch_layoutErrorRefreshChats = com.dorravex.kaiia.R.id.ch_layoutErrorRefreshChats;
        public static final int ch_buttonChatsHeaderItemRead = com.dorravex.kaiia.R.id.ch_buttonChatsHeaderItemRead;
        public static final int ch_progressChatsHeaderItemRead = com.dorravex.kaiia.R.id.ch_progressChatsHeaderItemRead;
        public static final int ch_imageChatsHeaderItemRead = com.dorravex.kaiia.R.id.ch_imageChatsHeaderItemRead;
        public static final int ch_recyclerViewChats = com.dorravex.kaiia.R.id.ch_recyclerViewChats;
        public static final int ch_buttonChatsStartNewChat = com.dorravex.kaiia.R.id.ch_buttonChatsStartNewChat;
        public static final int ch_progressChats = com.dorravex.kaiia.R.id.ch_progressChats;
        public static final int ch_layoutChatsEmpty = com.dorravex.kaiia.R.id.ch_layoutChatsEmpty;
    }

    public static final class color {
        public static final int ch_bgtxt_red_normal = com.dorravex.kaiia.R.color.ch_bgtxt_red_normal;
        public static final int ch_bgtxt_absolute_white_dark = com.dorravex.kaiia.R.color.ch_bgtxt_absolute_white_dark;
    }
}
