/*
 * Keeps the suspended state of StoryblocksSearchApi.loadCollections as a Kotlin continuation, with
 * the int and API fields holding the call's locals. invokeSuspend saves the resume value in
 * rowId$1 and calls loadCollections on owner$1 with 0 and this object.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoryblocksRetryContinuation extends ContinuationImpl {
    public int cardView$1;
    public int filterListener$1;
    public StoryblocksSearchApi groupChatApi$1;
    public int labelBlocks$1;
    public final StoryblocksSearchApi owner$1;
    public Object rowId$1;

    public StoryblocksRetryContinuation(StoryblocksSearchApi storyblocksSearchApi, Continuation continuation) {
        super(continuation);
        this.owner$1 = storyblocksSearchApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.rowId$1 = obj;
        // flag the frame as resumed and re-enter the owner's call
        this.filterListener$1 |= Integer.MIN_VALUE;
        return this.owner$1.loadCollections(0, this);
    }
}
