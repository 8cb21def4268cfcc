// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// view helpers: visible or gone.
package com.dordavel.channel.plugin.android.extension;

import android.view.View;

public final class Views {
    private Views() {
    }

    public static void setVisibility(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
