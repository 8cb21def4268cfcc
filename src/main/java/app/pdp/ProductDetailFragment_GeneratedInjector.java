package app.pdp;

/** Marks the fragment component that injects ProductDetailFragment (the activity's fragment component). */
public interface ProductDetailFragment_GeneratedInjector {
}
