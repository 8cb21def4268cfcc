// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// its image loader, handed on to Glide.
package com.dordavel.channel.plugin.android.manager;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public final class GlideManager {
    private GlideManager() {
    }

    public static RequestManager with(Context context) {
        return Glide.with(context);
    }
}
