/*
 * Mutable request holder: a parts list that grows in place, plus an assignable handler and tag.
 */
package app.coroutine.flows;

import java.util.ArrayList;

public final class PendingRequest {
    public final ArrayList parts = new ArrayList();
    public RequestHandler handler;
    public String tag;
}
