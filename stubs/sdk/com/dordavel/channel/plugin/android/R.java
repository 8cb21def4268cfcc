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

    public static final class dimen {
        public static final int ch_app_messenger_button_width_size = com.dorravex.kaiia.R.dimen.ch_app_messenger_button_width_size;
        public static final int ch_lounge_integration_button_horizontal_space = com.dorravex.kaiia.R.dimen.ch_lounge_integration_button_horizontal_space;
        public static final int ch_lounge_integration_button_vertical_space = com.dorravex.kaiia.R.dimen.ch_lounge_integration_button_vertical_space;
    }

    public static final class styleable {
        public static final int[] CHSearchView = com.dorravex.kaiia.R.styleable.CHSearchView;
        public static final int CHSearchView_ch_search_hintKey = com.dorravex.kaiia.R.styleable.CHSearchView_ch_search_hintKey;
        public static final int CHSearchView_ch_search_iconSize = com.dorravex.kaiia.R.styleable.CHSearchView_ch_search_iconSize;
        public static final int[] CHTextView = com.dorravex.kaiia.R.styleable.CHTextView;
        public static final int CHTextView_ch_tv_textKey = com.dorravex.kaiia.R.styleable.CHTextView_ch_tv_textKey;
        public static final int CHTextView_ch_tv_hintKey = com.dorravex.kaiia.R.styleable.CHTextView_ch_tv_hintKey;
        public static final int CHTextView_ch_tv_isHtml = com.dorravex.kaiia.R.styleable.CHTextView_ch_tv_isHtml;
    }
}
