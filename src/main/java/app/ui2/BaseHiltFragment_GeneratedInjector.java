package app.ui2;

/** The fragment component's side that injects WebViewFragment (the fragment component implements it). */
public interface BaseHiltFragment_GeneratedInjector {
}
