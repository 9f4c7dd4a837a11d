/*
 * Suspended state for TimelineMapper.prepareImageAssets, holding an ArrayList, the owner and two
 * untyped slots first and second between suspensions.
 */
package app.preview2;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class WidthContinuation extends ContinuationImpl {
    public WidthContinuation(TimelineMapper widthKt, Continuation completion) {
        super(completion);
        this.outer = widthKt;
    }

    public Object result;
    public int resultState;
    public final TimelineMapper outer;
    public ArrayList list;
    public Object owner;
    public Object first;
    public Object second;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.resultState |= Integer.MIN_VALUE;
        // Re-enters the static prepareImageAssets with placeholders, including 0f for its float
        // parameter, after setting the sign bit of resultState.
        return TimelineMapper.prepareImageAssets(outer, null, null, 0f, null, this);
    }
}
