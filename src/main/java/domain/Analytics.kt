package domain

/**
 * The analytics service WishlistRepository reports bookmark events to; the app's tracker
 * implements it.
 */
interface Analytics
