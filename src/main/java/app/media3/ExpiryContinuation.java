/*
 * Resume state for LumaProjectRepo.setProjectColorTag. Besides result and label it has public
 * slots for a repo, a key and a long, and each resume re-enters setProjectColorTag with it.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ExpiryContinuation extends ContinuationImpl {

    public LumaProjectRepo store;
    public Object key;
    public Object result;
    public final LumaProjectRepo owner;
    public long timestamp;
    public int label;

    public ExpiryContinuation(LumaProjectRepo lumaProjectRepo, Continuation continuation) {
        super(continuation);
        this.owner = lumaProjectRepo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // With the sign bit set, the label reads as a resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.setProjectColorTag(0L, null, this);
    }
}
