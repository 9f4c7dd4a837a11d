/*
 * Stores the locals of ProjectExchanger.trimAssets while it is suspended: a boolean, six longs, a
 * List, a File, a Function3, a MediaAsset and the receiver. When the awaited step ends,
 * invokeSuspend saves the outcome and calls trimAssets again with this frame.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.MediaAsset;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.File;
import java.util.List;
import kotlin.jvm.functions.Function3;

public final class ProjectExportContinuation2 extends ContinuationImpl {
    public boolean Z$0;
    public long J$0;
    public long J$1;
    public long J$2;
    public long J$3;
    public long J$4;
    public long J$5;
    public Object result;
    public int labelBits;
    public ProjectExchanger L$0;
    public List L$1;
    public File L$2;
    public Function3 L$3;
    public MediaAsset L$4;
    public final ProjectExchanger this$0;

    public ProjectExportContinuation2(ProjectExchanger projectExchanger, Continuation continuation) {
        super(continuation);
        this.this$0 = projectExchanger;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the call as a resumption so the state machine reuses this frame
        this.labelBits |= Integer.MIN_VALUE;
        // The re-entered call's value is returned unchanged, so a further pause propagates to
        // whoever resumed this frame.
        return this.this$0.trimAssets(null, null, false, 0L, null, null, this);
    }
}
