// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// the view binding of its lounge contact button, over the app's layout ch_plugin_view_integration_app_button.
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dorravex.kaiia.R;

public final class ChPluginViewIntegrationAppButtonBinding implements ViewBinding {
    private final LinearLayout root;
    public final ImageView chImageIntegrationMessengerApp;
    public final ImageView chImageIntegrationAnotherApp;
    public final TextView chTextIntegrationAppName;

    private ChPluginViewIntegrationAppButtonBinding(LinearLayout root) {
        this.root = root;
        chImageIntegrationMessengerApp = root.findViewById(R.id.ch_imageIntegrationMessengerApp);
        chImageIntegrationAnotherApp = root.findViewById(R.id.ch_imageIntegrationAnotherApp);
        chTextIntegrationAppName = root.findViewById(R.id.ch_textIntegrationAppName);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ChPluginViewIntegrationAppButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.ch_plugin_view_integration_app_button, parent, false);
        if (attachToParent) parent.addView(view);
        return new ChPluginViewIntegrationAppButtonBinding((LinearLayout) view);
    }
}
