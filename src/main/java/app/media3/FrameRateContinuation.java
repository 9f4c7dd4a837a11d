/*
 * Suspension frame for LumaProjectRepo.updateProjectSettings: name, aspectRatio, frameRate and
 * colorSpace keep the requested settings across a suspension, and source keeps the repository.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.AspectRatioType;
import com.pelnodor.luma.domain.entity.ColorSpaceType;
import com.pelnodor.luma.domain.entity.FrameRateType;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FrameRateContinuation extends ContinuationImpl {
    public LumaProjectRepo source;
    public String name;
    public Object result;
    public AspectRatioType aspectRatio;
    public FrameRateType frameRate;
    public ColorSpaceType colorSpace;
    public int label;

    public final LumaProjectRepo owner;

    public FrameRateContinuation(LumaProjectRepo lumaProjectRepo, Continuation continuation) {
        super(continuation);

        this.owner = lumaProjectRepo;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks the frame as resumed before updateProjectSettings is
        // called again with it.
        this.label |= Integer.MIN_VALUE;
        return owner.updateProjectSettings(null, null, null, null, this);
    }
}
