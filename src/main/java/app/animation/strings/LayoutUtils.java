package app.animation.strings;

/**
 * The plain string helper of app.animation.LayoutUtils that the app's own toString methods use
 * (LayoutUtils itself stays out of the build: it merges library-internal helpers).
 */
public final class LayoutUtils {
    private LayoutUtils() {
    }

    /** Appends {@code value} and then {@code c} to {@code builder} and returns the whole text. */
    public static String appendBooleanAndChar(StringBuilder builder, boolean value, char c) {
        builder.append(value);
        builder.append(c);
        return builder.toString();
    }
}
