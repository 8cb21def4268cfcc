// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// told which contact (a messenger app or another way to reach the channel) the user tapped.
package com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger;

import com.dordavel.channel.plugin.android.model.entity.Contact;

public interface OnIntegrationClickListener {
    void onIntegrationClick(Contact contact);
}
