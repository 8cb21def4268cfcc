package kotlin.text;

import java.util.Locale;

/** The shrunk name of the kotlin.text JVM string function that the app's code calls. */
public final class t_2 {
    private t_2() {
    }

    /** {@code text} with its first letter in title case for {@code locale}. */
    public static String j(String text, Locale locale) {
        if (text.isEmpty() || !Character.isLowerCase(text.charAt(0))) return text;
        return text.substring(0, 1).toUpperCase(locale) + text.substring(1);
    }
}
