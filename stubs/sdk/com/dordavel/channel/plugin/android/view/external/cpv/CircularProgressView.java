// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// its circular progress indicator: an indeterminate progress bar.
package com.dordavel.channel.plugin.android.view.external.cpv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CircularProgressView extends ProgressBar {
    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }
}
