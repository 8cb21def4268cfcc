package app.pdp;

/** Marks the fragment component that injects ProductPageFragment (the activity's fragment component). */
public interface ProductPageFragment_GeneratedInjector {
}
