/*
 * Frame for ProjectExchanger.ensureUniqueTitle that holds a LumaProject while the method is
 * suspended. On resumption it saves the outcome and re-enters ensureUniqueTitle with itself.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.project.lumapackage.LumaProject;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProjectLoadContinuation extends ContinuationImpl {
    public LumaProject L$0;
    public Object result;
    public int labelBits;
    public final ProjectExchanger this$0;

    public ProjectLoadContinuation(ProjectExchanger projectExchanger, Continuation continuation) {
        super(continuation);
        this.this$0 = projectExchanger;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // mark the call as a resumption so the state machine reuses this frame
        this.labelBits |= Integer.MIN_VALUE;
        // Returns the re-entered call's result as is, including the suspension marker.
        return this.this$0.ensureUniqueTitle(null, this);
    }
}
