// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// the view binding of its follow-up contact entry, over the app's layout ch_view_follow_up_contact_item.
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dorravex.kaiia.R;

public final class ChViewFollowUpContactItemBinding implements ViewBinding {
    private final LinearLayout root;
    public final TextView chTextFollowUpContactEntryKey;
    public final TextView chTextFollowUpContactEntryValue;

    private ChViewFollowUpContactItemBinding(LinearLayout root) {
        this.root = root;
        chTextFollowUpContactEntryKey = root.findViewById(R.id.ch_textFollowUpContactEntryKey);
        chTextFollowUpContactEntryValue = root.findViewById(R.id.ch_textFollowUpContactEntryValue);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ChViewFollowUpContactItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.ch_view_follow_up_contact_item, parent, false);
        if (attachToParent) parent.addView(view);
        return new ChViewFollowUpContactItemBinding((LinearLayout) view);
    }
}
