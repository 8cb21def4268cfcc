// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// a messenger app the channel can be reached in.
package com.dordavel.channel.plugin.android.model.rest;

import com.dordavel.channel.plugin.android.model.entity.Contact;

public class AppMessenger extends Contact {
    public AppMessenger(String title, int iconRes) {
        super(title, iconRes);
    }
}
