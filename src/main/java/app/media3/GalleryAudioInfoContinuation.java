/*
 * When resumed, invokeSuspend stores the incoming value in rawResult, flags stateBits and calls
 * getValsaraInfoItems on owner again with two nulls and this object, returning that call's result.
 */
package app.media3;

import com.pelnodor.luma.domain.entity.gallery.CachedValsaraAudioInfo;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the suspended state of InfoWindowProvider.getValsaraInfoItems between resumptions; the
 * fields keep locals alive across suspension points.
 */
public final class GalleryAudioInfoContinuation extends ContinuationImpl {
    public int stateBits;
    public InfoWindowProvider provider;
    public Object source;
    public Object pendingAudio;
    public ArrayList audioInfos;
    public Object loadedAudio;
    public Object savedState;
    public Object savedValue;
    public CachedValsaraAudioInfo cachedInfo;
    public Object rawResult;
    /**
     * Final and set only by the constructor, unlike the mutable provider field; it is always the
     * instance that gets re-entered.
     */
    public final InfoWindowProvider owner;

    public GalleryAudioInfoContinuation(InfoWindowProvider owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.rawResult = obj;
        // Integer.MIN_VALUE has only the top bit set, so the lower 31 bits are untouched; for
        // example 2 becomes 0x80000002.
        this.stateBits |= Integer.MIN_VALUE;
        return owner.getValsaraInfoItems(null, null, this);
    }
}
