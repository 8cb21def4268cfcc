// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// tells a list screen that its list was scrolled to the top or to the bottom.
package com.dordavel.channel.plugin.android.view.handler;

import androidx.recyclerview.widget.RecyclerView;

public abstract class InfiniteScrollListener extends RecyclerView.OnScrollListener {
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (!recyclerView.canScrollVertically(-1)) scrollAttachedToTop();
        if (!recyclerView.canScrollVertically(1)) scrollAttachedToBottom();
    }

    public abstract void scrollAttachedToTop();

    public abstract void scrollAttachedToBottom();
}
