/*
 * Holds the resume state of InfoWindowProvider.getTransitionState, with transitionType,
 * transitionEffect and ownerRef kept between suspensions. invokeSuspend saves the resumed result
 * and sets the sign bit of label, the resume flag of Kotlin suspend state machines. It then calls
 * getTransitionState again with a null argument and this object.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import com.pelnodor.luma.domain.entity.CachedTransitionType;
import com.pelnodor.luma.domain.entity.TransitionEffect;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TransitionDetailContinuation
        extends ContinuationImpl {

    public final InfoWindowProvider owner;
    public Object ownerRef;
    public int label;
    public Object result;
    public CachedTransitionType transitionType;
    public TransitionEffect transitionEffect;

    public TransitionDetailContinuation(InfoWindowProvider infoWindowProvider, 
            Continuation<Object> completion) {

        super(completion);
        this.owner = infoWindowProvider;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {

        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getTransitionState(null, this);
    }
}
