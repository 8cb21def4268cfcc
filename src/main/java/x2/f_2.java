package x2;

/**
 * Dp's inline-class helpers in their shrunk names, for Java code holding a Dp as its float value:
 * {@link #a} is Dp equality, {@link #b} its text ("16.0.dp", "Dp.Unspecified").
 */
public final class f_2 {
    private f_2() {
    }

    public static boolean a(float first, float second) {
        return Float.compare(first, second) == 0;
    }

    public static String b(float value) {
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }
}
