/*
 * Continuation that resumes BlogsRepositoryImpl.getBlogList: each resume stores the incoming value
 * in result, sets the top bit of flags, and calls getBlogList again with 0, null and itself.
 */
package flow;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepFContinuation extends ContinuationImpl {

    public final BlogsRepositoryImpl owner;
    public Object result;
    public int flags;
    /**
     * list holds a List across suspension; this class itself never writes it.
     */
    public List list;

    public StepFContinuation(BlogsRepositoryImpl blogsRepository, Continuation continuation) {
        super(continuation);
        this.owner = blogsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= 0x80000000;
        return owner.getBlogList(0, null, this);
    }
}
