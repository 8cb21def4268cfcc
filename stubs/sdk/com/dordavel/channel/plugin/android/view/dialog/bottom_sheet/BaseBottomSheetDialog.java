// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// the base of its bottom-sheet dialogs: content is added below what the sheet already shows.
package com.dordavel.channel.plugin.android.view.dialog.bottom_sheet;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BaseBottomSheetDialog extends BottomSheetDialog {
    private final LinearLayout container;

    public BaseBottomSheetDialog(Context context) {
        super(context);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        setContentView(container);
    }

    public void addContentView(View view) {
        container.addView(view);
    }
}
