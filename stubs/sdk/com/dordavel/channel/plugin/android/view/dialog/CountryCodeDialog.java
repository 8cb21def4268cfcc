// Stand-in for the Channel.io chat SDK (not served by any registry): its country-code picker's item
// click, as DialogSelectListener hands it on: the tapped country goes to the picker's listener and
// the dialog closes.
package com.dordavel.channel.plugin.android.view.dialog;

import android.content.DialogInterface;

import java.util.List;

public final class CountryCodeDialog {
    private CountryCodeDialog() {
    }

    public interface OnCountryCodeSelectListener {
        void onCountryCodeSelect(Object country);
    }

    /** The country at {@code which} in {@code countries} is handed to {@code listener}. */
    public static void a(OnCountryCodeSelectListener listener, List<?> countries, DialogInterface dialog, int which) {
        listener.onCountryCodeSelect(countries.get(which));
        dialog.dismiss();
    }
}
