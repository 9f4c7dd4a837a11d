/*
 * Suspension frame for ProjectCacheRepository.duplicateProject. A resume saves the delivered
 * result, flags label and re-enters duplicateProject with this frame. The repository2,
 * frameRateType, project and timestamp fields are slots that keep values across that function's
 * suspension points.
 */
package app.sync;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.Project;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FrameRateSaveContinuation extends ContinuationImpl {
    public FrameRateSaveContinuation(ProjectCacheRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    public Object result;
    public int label;
    public final ProjectCacheRepository repository;
    public ProjectCacheRepository repository2;
    public FrameRateType frameRateType;
    public Project project;
    public long timestamp;

    @Override
    public final Object invokeSuspend(Object value) {
        result = value;
        // sign bit marks a resumed call so the suspend function reuses this frame
        label |= Integer.MIN_VALUE;
        // Both arguments are null because, on re-entry, the state comes from this frame and not
        // from the arguments.
        return repository.duplicateProject(null, null, this);
    }
}
