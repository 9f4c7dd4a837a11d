/*
 * Holds the suspended state of EffectMapper.toPlayerEffects while it iterates over media assets,
 * keeping the collections, iterator, current asset and owner here between suspensions.
 */
package app.preview2;

import com.pelnodor.luma.domain.entity.MediaAsset;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class AssetContinuation extends ContinuationImpl {
    public AssetContinuation(EffectMapper assetKt, Continuation completion) {
        super(completion);
        this.outer = assetKt;
    }

    public Collection assets;
    public Collection collection;
    public Iterator iterator;
    public EffectMapper owner;
    public MediaAsset mediaAsset;
    public Object result;
    public int resultState;
    public final EffectMapper outer;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Marks resultState with its sign bit, then re-enters toPlayerEffects with null arguments
        // so it resumes from the state stored here.
        this.resultState |= Integer.MIN_VALUE;
        return outer.toPlayerEffects(null, null, this);
    }
}
