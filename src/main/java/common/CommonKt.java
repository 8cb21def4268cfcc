package common;

import android.content.SharedPreferences;
import androidx.fragment.app.Fragment;
import injection.ViewUtils;
import java.util.List;

/** The account screens' merged helpers: a message dialog and a stored list of strings. */
public final class CommonKt {
    private CommonKt() {
    }

    /** A dialog with a title, a message and an OK button. */
    public static void showAlertDialog(Fragment fragment, int titleRes, int messageRes) {
        ViewUtils.showMessageDialog(fragment, titleRes, messageRes);
    }

    public static List<String> getStringList(SharedPreferences preferences, String key) {
        return ViewUtils.getStringList(preferences, key);
    }
}
