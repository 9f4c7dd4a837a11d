/*
 * Resumption frame for FileSystemRepositoryImpl.loadMergeState that keeps a map, a list and a
 * state object across suspension.
 */
package app.media3;

import java.util.List;
import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MergeStateContinuation extends ContinuationImpl {
    public final FileSystemRepositoryImpl owner;
    public Object target;
    public Object state;
    /**
     * Slots that hold locals of the suspended call; owner is the fixed receiver and mapper is its
     * mutable copy.
     */
    public Map map;
    public FileSystemRepositoryImpl mapper;
    public int label;
    public List list;

    public MergeStateContinuation(FileSystemRepositoryImpl owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.target = result;
        // Setting the sign bit marks the frame as resuming for the re-entered loadMergeState.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadMergeState(this);
    }
}
