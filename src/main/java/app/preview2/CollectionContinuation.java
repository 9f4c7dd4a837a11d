/*
 * Holds the suspended state of MediaAssetMapper.toPlayerAssetsWithInfo across its loop over
 * tracks: two collections, the iterator, the track map, the current track and its index, and the
 * paired transitions survive each suspension here.
 */
package app.preview2;

import com.pelnodor.luma.domain.entity.LumaTrack;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CollectionContinuation extends ContinuationImpl {
    public CollectionContinuation(MediaAssetMapper collectionKt, Continuation completion) {
        super(completion);
        this.outer = collectionKt;
    }

    public Collection collection;
    public Iterator iterator;
    public Map trackMap;
    public Collection collection2;
    public MediaAssetMapper owner;
    public LumaTrack track;
    public int index;
    public Object result;
    public int resultState;
    public final MediaAssetMapper outer;
    public PairedTransitions pairedTransitions;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.resultState |= Integer.MIN_VALUE;
        // All arguments are null because the resumed call reads them back from this object's
        // fields.
        return outer.toPlayerAssetsWithInfo(null, null, null, null, this);
    }
}
