/*
 * Saves the suspended state of ArchiveMapper.createEffectKeyFrames, including the start time, time
 * scale, frame rate type, list and current effect, so the call can resume; invokeSuspend re-enters
 * that method with this object.
 */
package app.mapping2;

import com.pelnodor.luma.domain.entity.FrameRateType;
import com.pelnodor.luma.domain.entity.base.BaseEffectAsset;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EffectKeyFramesContinuation extends ContinuationImpl {
    public long startMs;
    public float timeScale;
    public Object result;
    public int label;
    public ArchiveMapper savedMapper;
    public String savedString;
    public FrameRateType frameRateType;
    public ArrayList savedList;
    public BaseEffectAsset effect;
    public final ArchiveMapper mapper;

    public EffectKeyFramesContinuation(ArchiveMapper mapper, Continuation continuation) {
        super(continuation);
        this.mapper = mapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Store the result, flag the resumption and re-enter the suspend function
        this.result = obj;
        this.label |= 0x80000000;
        // The other arguments are null or zero; only this continuation carries state into the
        // call.
        return this.mapper.createEffectKeyFrames(null, null, null, 0L, 0.0f, this);
    }
}
