/*
 * Keeps the user filter and repository for PresetsRepositoryImpl.createUserVideoFilter across
 * suspensions.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.filters.video.VideoFilter;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class VideoFilterContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final PresetsRepositoryImpl this$0;
    public VideoFilter.UserFilter userFilter;

    public VideoFilterContinuation(PresetsRepositoryImpl presetsRepositoryImpl, Continuation continuation) {
        super(continuation);
        this.this$0 = presetsRepositoryImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resume, so createUserVideoFilter uses the saved filter
        // rather than the null argument.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.createUserVideoFilter(null, this);
    }
}
