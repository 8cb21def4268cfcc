package app.storefront.web;

/** The fragment component's side that injects BlogPostFragment (the fragment component implements it). */
public interface BlogPostFragmentInjector {
}
