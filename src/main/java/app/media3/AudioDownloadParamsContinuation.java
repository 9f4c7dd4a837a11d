/*
 * Holds the suspended state of StoryblocksRepository.getAudioDownloadParams. On resume,
 * invokeSuspend stores the resumed value in result, flags label and calls that method again with 0
 * and itself, returning whatever it returns.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AudioDownloadParamsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final StoryblocksRepository this$0;

    public AudioDownloadParamsContinuation(StoryblocksRepository storyblocksRepository, Continuation continuation) {
        super(continuation);
        this.this$0 = storyblocksRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getAudioDownloadParams(0, this);
    }
}
