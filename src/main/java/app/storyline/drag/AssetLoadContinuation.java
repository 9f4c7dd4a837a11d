/*
 * Holds the suspended state of AssetDropHandler.loadAudioOscillogram: the resume result, a label
 * and the asset. On resume it sets the label's top bit and re-enters that method with a null
 * argument and itself.
 */
package app.storyline.drag;

import com.pelnodor.luma.domain.entity.MediaAsset;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class AssetLoadContinuation extends ContinuationImpl {

    public final AssetDropHandler owner;

    public AssetLoadContinuation(AssetDropHandler owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    public Object result;

    public int label;

    public MediaAsset asset;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.loadAudioOscillogram(null, this);
    }
}
