/*
 * Suspended state for TimelineMapper.mapPairedTracks, which keeps three collections, two
 * iterators, the owner and the current track here so its loops can pick up where they stopped.
 */
package app.preview2;

import com.pelnodor.luma.domain.entity.LumaTrack;

import java.util.Collection;
import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ScopeContinuation extends ContinuationImpl {
    public ScopeContinuation(TimelineMapper scopeKt, Continuation completion) {
        super(completion);
        this.outer = scopeKt;
    }

    public Collection collection;
    public Collection collection2;
    public Collection collection3;
    public Iterator iterator;
    public Iterator iterator2;
    public TimelineMapper owner;
    public LumaTrack track;
    public Object result;
    public int resultState;
    public final TimelineMapper outer;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.resultState |= Integer.MIN_VALUE;
        // Sets the sign bit of resultState and re-enters the static mapPairedTracks with the
        // mapper and a null input.
        return TimelineMapper.mapPairedTracks(outer, null, this);
    }
}
