/*
 * Continuation that resumes BlogsRepositoryImpl.getBlogPage: each resume stores the incoming value
 * in result, sets the top bit of flags, and calls getBlogPage again.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepCContinuation extends ContinuationImpl {
    // keep the repository and the index across suspension points
    public BlogsRepositoryImpl savedOwner;
    public int savedIndex;
    public Object result;
    public int flags;
    public final BlogsRepositoryImpl owner;

    public StepCContinuation(BlogsRepositoryImpl reposone, Continuation continuation) {
        super(continuation);
        this.owner = reposone;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= 0x80000000;
        // Re-entry passes 0 and null along with this object, so the values saved in the fields
        // travel with it.
        return owner.getBlogPage(0, null, this);
    }
}
