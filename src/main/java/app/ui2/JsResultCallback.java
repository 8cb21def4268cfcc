/*
 * Receives a string through the Android ValueCallback interface, whose onReceiveValue is called
 * with the value.
 */
package app.ui2;

import android.webkit.ValueCallback;

public final class JsResultCallback implements ValueCallback<String> {
    @Override
    public final void onReceiveValue(String value) {
        String result = (String) value;
        int key = WebViewFragment.LOG_KEY;
    }
}
