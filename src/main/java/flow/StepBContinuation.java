/*
 * Continuation that resumes BlogsRepositoryImpl.getBlogs: each resume stores the incoming value in
 * result, sets the top bit of flags, and re-enters getBlogs with null and itself.
 */
package flow;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepBContinuation extends ContinuationImpl {
    // keeps the repository across suspension points
    public BlogsRepositoryImpl savedOwner;
    /**
     * result holds the value passed in on the latest resume.
     */
    public Object result;
    public int flags;
    public final BlogsRepositoryImpl owner;

    public StepBContinuation(BlogsRepositoryImpl repoone, Continuation continuation) {
        super(continuation);
        this.owner = repoone;

    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= 0x80000000;
        return owner.getBlogs(null, this);
    }
}
