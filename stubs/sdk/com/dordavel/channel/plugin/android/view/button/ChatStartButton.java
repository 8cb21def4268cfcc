// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// the start-new-chat button: a plain button with its label.
package com.dordavel.channel.plugin.android.view.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class ChatStartButton extends AppCompatButton {
    public ChatStartButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
