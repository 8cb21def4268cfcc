// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// its dialog: a title, a description and buttons; a cancel button closes it, another button runs
// its click listener and closes it.
package com.dordavel.channel.plugin.android.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.dordavel.channel.plugin.android.enumerate.ButtonType;
import com.dordavel.channel.plugin.android.util.ResUtils;

public class ChannelDialog {
    private final AlertDialog.Builder builder;

    public ChannelDialog(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public ChannelDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ChannelDialog setDescription(String description) {
        builder.setMessage(description);
        return this;
    }

    public ChannelDialog addButton(ButtonType type) {
        builder.setNegativeButton(ResUtils.getString("ch.button_cancel"), (dialog, which) -> dialog.dismiss());
        return this;
    }

    public ChannelDialog addButton(String text, int textColor, int backgroundColor, View.OnClickListener listener) {
        builder.setPositiveButton(text, (dialog, which) -> {
            listener.onClick(null);
            dialog.dismiss();
        });
        return this;
    }

    public ChannelDialog allowBackpress(boolean allow) {
        builder.setCancelable(allow);
        return this;
    }

    public AlertDialog show() {
        return builder.show();
    }
}
