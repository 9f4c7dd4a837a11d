/*
 * Resumption frame for ViewSortSettingsMapper.collectSetting that holds the mapper, the
 * state-machine label and the value handed back when the suspended call resumes.
 */
package app.media3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AssetFetchContinuation extends ContinuationImpl {
    public final ViewSortSettingsMapper mapper;
    public int label;
    public Object target;

    public AssetFetchContinuation(ViewSortSettingsMapper mapper, Continuation continuation) {
        super(continuation);
        this.mapper = mapper;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.target = result;
        // Setting the sign bit is the Kotlin coroutine flag that tells the re-entered function
        // this frame is resuming rather than starting.
        this.label |= Integer.MIN_VALUE;
        return this.mapper.collectSetting(null, this);
    }
}
