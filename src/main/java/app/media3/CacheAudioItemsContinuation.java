/*
 * Holds the suspended state of StoryblocksRepository.cacheAudioItems, with slots for the
 * repository, a list and a boolean. On resume it stores the result and re-enters that method with
 * itself.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.List;

public final class CacheAudioItemsContinuation extends ContinuationImpl {
    public StoryblocksRepository L$0;
    public List L$1;
    public boolean Z$0;
    public int label;
    public Object result;
    public final StoryblocksRepository this$0;

    public CacheAudioItemsContinuation(StoryblocksRepository storyblocksRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = storyblocksRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit, so the lower bits of label keep their
        // value.
        this.label |= Integer.MIN_VALUE;
        // A call on the repository (the Kotlin cacheAudioItems); the null and 0
        // arguments are placeholders on resume.
        return this.this$0.cacheAudioItems(null, 0, this);
    }
}
