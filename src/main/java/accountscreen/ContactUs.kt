package accountscreen

import navigation.AppRoutes

/** The contact screen, shown instead of the profile to signed-out users when guest profiles are on. */
object ContactUs : AppRoutes
