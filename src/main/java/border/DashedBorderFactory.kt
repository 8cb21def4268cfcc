package border

/**
 * The dashed-border maker each instagram post image gets for itself
 * (app.view.inject.InjectableFrameLayout, view type 18, builds a new one per view). Nothing in the
 * tree asks it for a border yet, so it holds no members.
 */
class DashedBorderFactory
