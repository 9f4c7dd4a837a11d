/*
 * Holds the saved state of a suspended ProjectInteractor.applyAudioData call, keeping a List, a
 * String, an int and a Mutex across the suspension.
 */
package app.playback;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

import kotlinx.coroutines.sync.Mutex;

public final class ContinuationX extends ContinuationImpl {
    public Object input;
    public final ProjectInteractor owner;
    public Object result;
    public Mutex lock;
    public String resumeState;
    public int name;
    public List items;

    public ContinuationX(ProjectInteractor projectInteractor, Continuation continuation) {
        super(continuation);
        this.owner = projectInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The int field name, not resumeState, carries the sign-bit flag here; the resumed value
        // was stored in result just before, and applyAudioData is then re-entered.
        this.name |= Integer.MIN_VALUE;
        return this.owner.applyAudioData(null, null, this);
    }
}
