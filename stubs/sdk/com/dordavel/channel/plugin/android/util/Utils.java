// Stand-in for the Channel.io chat SDK (not served by any registry; the tree holds a few of its screens):
// its helpers: HTML text to styled text, density-independent pixels to pixels on this screen.
package com.dordavel.channel.plugin.android.util;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

public final class Utils {
    private Utils() {
    }

    public static Spanned getHtmlFormattedText(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
