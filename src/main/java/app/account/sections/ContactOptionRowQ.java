/*
 * Exposes one shared ContactOptionRowQ instance, which subclasses AppUtils.
 */
package app.account.sections;

import app.util.AppUtils;

public final class ContactOptionRowQ extends AppUtils {
    public static final ContactOptionRowQ INSTANCE = new ContactOptionRowQ();
}
