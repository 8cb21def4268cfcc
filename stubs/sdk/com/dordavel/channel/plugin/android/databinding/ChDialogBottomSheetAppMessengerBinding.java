// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// the view binding of its lounge contact sheet, over the app's layout ch_dialog_bottom_sheet_app_messenger
// (the sheet's contact list is the lounge's own LoungeIntegrationView).
package com.dordavel.channel.plugin.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.dorravex.kaiia.R;

import io.channel.plugin.android.feature.lounge.view.LoungeIntegrationView;

public final class ChDialogBottomSheetAppMessengerBinding implements ViewBinding {
    private final LinearLayout root;
    public final LoungeIntegrationView chViewDialogAppMessengerIntegration;
    public final Button chButtonDialogAppMessenger;

    private ChDialogBottomSheetAppMessengerBinding(LinearLayout root) {
        this.root = root;
        chViewDialogAppMessengerIntegration = root.findViewById(R.id.ch_viewDialogAppMessengerIntegration);
        chButtonDialogAppMessenger = root.findViewById(R.id.ch_buttonDialogAppMessenger);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ChDialogBottomSheetAppMessengerBinding inflate(LayoutInflater inflater) {
        return new ChDialogBottomSheetAppMessengerBinding((LinearLayout) inflater.inflate(R.layout.ch_dialog_bottom_sheet_app_messenger, null, false));
    }
}
