/*
 * Continuation for MediaSourceSelector.resolveSourceFolder. invokeSuspend stores the resumed value
 * in result, sets the top bit of stateBits, and calls resolveSourceFolder again with 0, null and
 * itself.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProjectCatalogContinuation extends ContinuationImpl {
    public int stateBits;
    public Object result;
    public String path;
    public MediaSourceSelector repo;
    public final MediaSourceSelector owner;

    public ProjectCatalogContinuation(MediaSourceSelector owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateBits |= Integer.MIN_VALUE;
        return owner.resolveSourceFolder(0, null, this);
    }
}
