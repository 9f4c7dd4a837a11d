/*
 * Resumption frame for ViewSortSettingsMapper.collectSetting: invokeSuspend saves the delivered
 * value and re-enters that function, passing this frame back in.
 */
package app.media3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheReloadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ViewSortSettingsMapper owner;

    public CacheReloadContinuation(ViewSortSettingsMapper viewSortSettingsMapper, Continuation continuation) {
        super(continuation);
        this.owner = viewSortSettingsMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set here is the coroutine marker that separates a resumption of this frame
        // from a new call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collectSetting(null, this);
    }
}
