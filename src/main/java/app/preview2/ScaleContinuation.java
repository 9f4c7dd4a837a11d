/*
 * Suspended state for TimelineMapper.prepareAudioTracks, holding the owner and three untyped slots
 * first, second and third between suspensions.
 */
package app.preview2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ScaleContinuation extends ContinuationImpl {
    public ScaleContinuation(TimelineMapper scaleKt, Continuation completion) {
        super(completion);
        this.outer = scaleKt;
    }

    public Object owner;
    public Object result;
    public int resultState;
    public final TimelineMapper outer;
    public Object first;
    public Object second;
    public Object third;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.resultState |= Integer.MIN_VALUE;
        // prepareAudioTracks is called in static form with the mapper passed first; the null
        // arguments are restored from this object on resumption.
        return TimelineMapper.prepareAudioTracks(outer, null, null, null, this);
    }
}
