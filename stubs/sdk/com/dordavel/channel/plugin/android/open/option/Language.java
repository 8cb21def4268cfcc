// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// the languages the plugin can be set to, each with its locale code.
package com.dordavel.channel.plugin.android.open.option;

public enum Language {
    ENGLISH("en"),
    KOREAN("ko"),
    JAPANESE("ja");

    private final String code;

    Language(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
