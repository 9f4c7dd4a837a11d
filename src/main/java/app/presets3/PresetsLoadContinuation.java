/*
 * Continuation for PresetLoadNamesKt.loadVideoFrame; on resume it records the raw result and
 * re-enters that function with itself.
 */
package app.presets3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import java.io.Serializable;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class PresetsLoadContinuation extends ContinuationImpl {
    public ObjectRef resultRef;
    public int pageIndex;
    public PresetsViewModel presetsModel;
    public Object presetsResult;
    public int itemCount;
    public Serializable presetsFlow;
    public int stepIndex;
    public int loopIndex;
    public Object capturedValue;
    public Object capturedState;
    public PresetsViewModel viewModel;
    public Object rawResult;
    public int continuationState;

    /**
     * Only presetsOwner is set here; every other field starts at null or zero.
     */
    public PresetsLoadContinuation(PresetsViewModel presetsViewModel, Continuation continuation) {
        super(continuation);
        this.presetsOwner = presetsViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.rawResult = obj;
        // Sets the sign bit to mark a resume, then calls loadVideoFrame with null for its second
        // argument and this continuation.
        this.continuationState |= Integer.MIN_VALUE;
        return PresetLoadNamesKt.loadVideoFrame(this.presetsOwner, null, this);
    }

    public final PresetsViewModel presetsOwner;
}
