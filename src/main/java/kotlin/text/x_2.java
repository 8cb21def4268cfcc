package kotlin.text;

import java.util.List;

/** The shrunk names of the kotlin.text string functions (StringsKt) that the app's code calls. */
public final class x_2 {
    private x_2() {
    }

    /** {@code text} padded at its start with zeros to {@code length} characters (a page number as 01). */
    public static String L(String text, int length) {
        return StringsKt.padStart(text, length, '0');
    }

    /** The last index of {@code text}. */
    public static int B(CharSequence text) {
        return StringsKt.getLastIndex(text);
    }

    /** {@code text} without leading and trailing whitespace. */
    public static CharSequence f0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** The part of {@code text} before the first {@code delimiter}, or all of it when there is none. */
    public static String c0(String text, String delimiter) {
        return StringsKt.substringBefore(text, delimiter, text);
    }

    /** The part of {@code text} after the first {@code delimiter}, or {@code missing} when there is none. */
    public static String Y(String text, String delimiter, String missing) {
        return StringsKt.substringAfter(text, delimiter, missing);
    }

    /** {@code text} without {@code prefix} when it starts with it. */
    public static String O(String text, CharSequence prefix) {
        return StringsKt.removePrefix(text, prefix);
    }

    /** Whether {@code text} contains {@code other}. */
    public static boolean w(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** {@code text} split at each delimiter, with no limit. */
    public static List<String> U(CharSequence text, String[] delimiters, int limit, int defaults) {
        return StringsKt.split(text, delimiters, false, (defaults & 4) != 0 ? 0 : limit);
    }
}
