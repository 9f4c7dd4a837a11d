/*
 * Keeps findAudioCategory's parent and sub category and the repository between suspensions of that
 * StoryblocksRepository method.
 */
package app.media3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FetchContinuation2 extends ContinuationImpl {
    public int label;
    public StoryblocksRepository localRepository;
    public String parentCategory;
    public Object result;
    public final StoryblocksRepository this$0;
    public String subCategory;

    public FetchContinuation2(StoryblocksRepository storyblocksRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = storyblocksRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, so findAudioCategory ignores both null arguments.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.findAudioCategory(null, null, this);
    }
}
