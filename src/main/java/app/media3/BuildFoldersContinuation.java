/*
 * Holds the resume state of StoryblocksRepository.buildFolders, with two ArrayLists kept across
 * suspension. invokeSuspend stores the resumed result, sets the sign bit of label, and re-enters
 * buildFolders with null and false for the other arguments and this object as the continuation.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;

public final class BuildFoldersContinuation extends ContinuationImpl {
    public final StoryblocksRepository owner;
    public Object result;
    public int label;
    public ArrayList pendingA;
    public ArrayList pendingB;
    public BuildFoldersContinuation(StoryblocksRepository repository, Continuation<Object> completion) {

        super(completion);
        this.owner = repository;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.buildFolders(null, false, this);
    }
}
