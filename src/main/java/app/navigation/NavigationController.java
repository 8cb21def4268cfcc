package app.navigation;

/**
 * Declares nothing: the type of the activity-level binding that pairs the hosting activity with
 * the store config (app.venn.host.VennActivityBinding), under which the activity graph hands it
 * on (AddToBasketFeedback's dialogs). ActivityProvider and ContentFragment are its other names.
 */
public interface NavigationController {
}
