/*
 * Exposes one shared ContactOptionRowP instance, which subclasses AppUtils.
 */
package app.account.sections;

import app.util.AppUtils;

public final class ContactOptionRowP extends AppUtils {
    public static final ContactOptionRowP INSTANCE = new ContactOptionRowP();
}
