/*
 * Holds the saved state of a suspended ProjectInteractor.updateAudioOscillogram call, keeping a
 * Mutex, a boolean and several object references across the suspension.
 */
package app.playback;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

public final class ContinuationV extends ContinuationImpl {
    public Object input;
    public Object channel;
    public final ProjectInteractor owner;
    public Object name;
    public boolean result;
    public Mutex lock;
    public int resumeState;
    public Object source;

    public ContinuationV(ProjectInteractor projectInteractor, Continuation continuation) {
        super(continuation);
        this.owner = projectInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.name = obj;
        // Here the resumed value goes into name and the flag into resumeState, unlike sibling
        // continuations that use other fields for these roles.
        this.resumeState |= Integer.MIN_VALUE;
        return this.owner.updateAudioOscillogram(null, null, false, this);
    }
}
