package kotlin.text;

/** The shrunk name of kotlin.text's take (StringsKt) that the app's code calls. */
public final class z_2 {
    private z_2() {
    }

    /** The first {@code n} characters of {@code text}, or all of it when shorter. */
    public static String j0(int n, String text) {
        return StringsKt.take(text, n);
    }
}
