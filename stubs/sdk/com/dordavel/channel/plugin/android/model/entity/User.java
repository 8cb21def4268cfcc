// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// the chat user: the language the plugin is shown in and the follow-up channels they left.
package com.dordavel.channel.plugin.android.model.entity;

public class User {
    private final String language;
    private final boolean unsubscribeTexting;
    private final boolean unsubscribeEmail;

    public User(String language, boolean unsubscribeTexting, boolean unsubscribeEmail) {
        this.language = language;
        this.unsubscribeTexting = unsubscribeTexting;
        this.unsubscribeEmail = unsubscribeEmail;
    }

    public String getLanguage() {
        return language;
    }

    public boolean isUnsubscribeTexting() {
        return unsubscribeTexting;
    }

    public boolean isUnsubscribeEmail() {
        return unsubscribeEmail;
    }
}
