// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// the view binding of its search field, over the app's layout ch_plugin_view_search.
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.dordavel.channel.plugin.android.view.layout.WatchedEditText;
import com.dorravex.kaiia.R;

public final class ChPluginViewSearchBinding implements ViewBinding {
    private final FrameLayout root;
    public final WatchedEditText chTextFieldViewSearchKeyword;

    private ChPluginViewSearchBinding(FrameLayout root) {
        this.root = root;
        chTextFieldViewSearchKeyword = root.findViewById(R.id.ch_textFieldViewSearchKeyword);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ChPluginViewSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.ch_plugin_view_search, parent, false);
        if (attachToParent) parent.addView(view);
        return new ChPluginViewSearchBinding((FrameLayout) view);
    }
}
