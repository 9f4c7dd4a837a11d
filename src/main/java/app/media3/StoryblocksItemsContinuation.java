/*
 * Holds the state of StoryblocksRepository.loadItems while it is suspended. service, items,
 * position and flag keep values across suspension points, and invokeSuspend re-enters loadItems
 * with this frame.
 */
package app.media3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

import java.util.List;

public final class StoryblocksItemsContinuation extends ContinuationImpl {

    public final StoryblocksRepository owner;

    public StoryblocksRepository service;

    public Object result;

    public List items;

    public int position;

    public boolean flag;

    public int label;

    public StoryblocksItemsContinuation(StoryblocksRepository storyblocksRepository, Continuation continuation) {
        super(continuation);
        this.owner = storyblocksRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so loadItems continues from label.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadItems(0, null, this);
    }
}
