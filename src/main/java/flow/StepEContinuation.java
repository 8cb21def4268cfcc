/*
 * Continuation that resumes BlogsRepositoryImpl.refreshBlogs: each resume stores the incoming
 * value in result, sets the top bit of flags, and calls refreshBlogs again with four nulls and
 * itself.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepEContinuation extends ContinuationImpl {
    public final BlogsRepositoryImpl owner;
    public Object result;
    public int flags;

    public StepEContinuation(BlogsRepositoryImpl reposone, Continuation continuation) {
        super(continuation);
        this.owner = reposone;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= 0x80000000;
        return owner.refreshBlogs(null, null, null, null, this);
    }
}
