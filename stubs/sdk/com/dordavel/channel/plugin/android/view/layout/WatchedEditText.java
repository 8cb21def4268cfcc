// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// its text field: its hint is given by text key, and one listener is told the text after each change.
package com.dordavel.channel.plugin.android.view.layout;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.dordavel.channel.plugin.android.util.ResUtils;
import com.dordavel.channel.plugin.android.view.handler.EditTextChangedListener;

public class WatchedEditText extends AppCompatEditText {
    private EditTextChangedListener listener;

    public WatchedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (listener != null) listener.onWatchedTextChanged(s.toString());
            }
        });
    }

    public void setWatchedTextChangedListener(EditTextChangedListener listener) {
        this.listener = listener;
    }

    public void setHintTextKey(String key) {
        setHint(key == null ? null : ResUtils.getString(getContext(), key));
    }
}
