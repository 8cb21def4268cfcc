// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// a way to reach the channel shown in its lounge: its title and icon, and the tap that hands it to
// the listener.
package com.dordavel.channel.plugin.android.model.entity;

import android.widget.ImageView;

import com.dordavel.channel.plugin.android.activity.lounge.view.app_messenger.OnIntegrationClickListener;

public abstract class Contact {
    private final String title;
    private final int iconRes;

    protected Contact(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return title;
    }

    public void setIcon(ImageView imageView) {
        imageView.setImageResource(iconRes);
    }

    public void doAction(OnIntegrationClickListener listener) {
        if (listener != null) listener.onIntegrationClick(this);
    }
}
