/*
 * Continuation that resumes BlogsRepositoryImpl.syncBlogs: each resume stores the incoming value
 * in result, sets the top bit of flags, and calls syncBlogs again with four nulls and itself.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepDContinuation extends ContinuationImpl {
    public final BlogsRepositoryImpl owner;
    public Object result;
    public int flags;

    public StepDContinuation(BlogsRepositoryImpl reposone, Continuation continuation) {
        super(continuation);
        this.owner = reposone;

    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= 0x80000000;
        return owner.syncBlogs(null, null, null, null, this);
    }
}
