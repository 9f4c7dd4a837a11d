/*
 * Holds the suspended state of the static LumaProjectRepo.importAsset call as a Kotlin
 * continuation. Its fields carry that call's locals across suspensions, and invokeSuspend stores
 * the resume value and calls importAsset again with six null arguments and this object.
 */
package app.media3;

import java.io.Serializable;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class ExportSettingsContinuation2 extends ContinuationImpl {
    /**
     * State label of the suspended call; each resume sets its sign bit.
     */
    public int alerts$1;
    public Object asset$1;
    public LumaProjectRepo audioFileScanner$1;
    public Ref.ObjectRef exceptionAnalytics$1;
    public Object googleMapUi$1;
    public Object pointerIndices$1;
    public Object sortedTrimResults$1;
    public long userPathCache$1;
    public Object userSelectedRegions$1;
    public Comparable userSelectionRegionId$1;
    public Serializable validatedAssetFiles$1;

    public ExportSettingsContinuation2(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.googleMapUi$1 = obj;
        // flag the frame as resumed and re-enter the owner's call
        this.alerts$1 |= Integer.MIN_VALUE;
        return LumaProjectRepo.importAsset(null, null, null, null, null, null, this);
    }
}
