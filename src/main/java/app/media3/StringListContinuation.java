/*
 * Suspension frame for BoxRepository.getFolderPath: name, a LinkedList queue and first keep the
 * path walk's state across a suspension, and on resume invokeSuspend stores the result, flags
 * label and calls getFolderPath again.
 */
package app.media3;

import java.util.LinkedList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.repository.BoxRepository;

public final class StringListContinuation extends ContinuationImpl {
    public BoxRepository source;
    public String name;
    public LinkedList queue;
    public Object first;
    public Object result;
    public int label;

    public final BoxRepository owner;

    public StringListContinuation(BoxRepository boxRepository, Continuation continuation) {
        super(continuation);

        this.owner = boxRepository;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.getFolderPath(null, this);
    }
}
