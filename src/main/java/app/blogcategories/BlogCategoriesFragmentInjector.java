package app.blogcategories;

/**
 * Declares nothing: the blog categories screen's injector, a type the fragment component
 * (app.di.ActivityComponent / FragmentComponentImpl) takes on; HiltFragmentBase casts its component
 * to it.
 */
public interface BlogCategoriesFragmentInjector {
}
