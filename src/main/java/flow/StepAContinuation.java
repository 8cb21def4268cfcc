/*
 * Continuation that resumes BlogsRepositoryImpl.downloadBlogs: each resume stores the incoming
 * value in result, sets the top bit of flags, and calls downloadBlogs again with two nulls and
 * itself.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepAContinuation extends ContinuationImpl {
    // keeps the repository across suspension points
    public BlogsRepositoryImpl savedOwner;
    public Object result;
    public int flags;
    public final BlogsRepositoryImpl owner;

    public StepAContinuation(BlogsRepositoryImpl reposone, Continuation continuation) {
        super(continuation);
        this.owner = reposone;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR adds only the sign bit, so the lower bits of flags stay as they were.
        this.flags |= 0x80000000;
        return owner.downloadBlogs(null, null, this);
    }
}
