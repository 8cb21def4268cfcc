// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// the base of its list adapters.
package com.dordavel.channel.plugin.android.base.adapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
