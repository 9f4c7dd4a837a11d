/*
 * Holds the suspended state of StoryblocksRepository.refreshItems, with slots for the repository
 * and an Iterator. On resume it records the resumed value, flags label and calls refreshItems
 * again, passing only itself.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Iterator;

public final class RefreshItemsContinuation extends ContinuationImpl {
    public StoryblocksRepository L$0;
    public Iterator L$1;
    public int label;
    public Object result;
    public final StoryblocksRepository this$0;

    public RefreshItemsContinuation(StoryblocksRepository storyblocksRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = storyblocksRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refreshItems(this);
    }
}
