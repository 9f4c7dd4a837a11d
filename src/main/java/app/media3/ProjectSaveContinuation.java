/*
 * Suspension frame for StoryblocksRepository.searchVideoblocks: it keeps an iterator over a
 * collection, the current element, several intermediate values, a title and an isDone flag across
 * suspensions, and on resume invokeSuspend stores the result, flags label and calls
 * searchVideoblocks again with this frame.
 */
package app.media3;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProjectSaveContinuation extends ContinuationImpl {
    public String title;
    public Object fallback;
    public Object value;
    public StoryblocksRepository owner2;
    public Iterator iterator;
    public Object current;
    public Object third;
    public Object second;
    public Object first;
    public Object target;
    public Collection items;
    public boolean isDone;
    public Object result;
    public int label;

    public final StoryblocksRepository owner;

    public ProjectSaveContinuation(StoryblocksRepository storyblocksRepository, Continuation continuation) {
        super(continuation);

        this.owner = storyblocksRepository;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.searchVideoblocks(null, null, null, null, null, false, this);
    }
}
