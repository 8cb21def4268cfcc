package kotlin.text;

import java.util.Locale;

/** The shrunk names of the kotlin.text JVM string functions (StringsKt) that the app's code calls. */
public final class t_2 {
    private t_2() {
    }

    /** {@code text} repeated {@code count} times. */
    public static String p(int count, CharSequence text) {
        return StringsKt.repeat(text, count);
    }

    /** Whether the two strings are equal, case-sensitively. */
    public static boolean l(String a, String b) {
        return StringsKt.equals(a, b, false);
    }

    /** Whether {@code text} starts with {@code prefix}. */
    public static boolean u(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** {@code text} with its first letter in title case for {@code locale}. */
    public static String j(String text, Locale locale) {
        if (text.isEmpty() || !Character.isLowerCase(text.charAt(0))) return text;
        return text.substring(0, 1).toUpperCase(locale) + text.substring(1);
    }

    /** Whether {@code text} is empty or only whitespace. */
    public static boolean n(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** {@code text} with every {@code oldValue} replaced by {@code newValue}. */
    public static String s(String text, String oldValue, String newValue) {
        return StringsKt.replace(text, oldValue, newValue, false);
    }
}
