/*
 * invokeSuspend stores the resumed value in result and sets the sign bit of label, the flag Kotlin
 * suspend state machines read to tell a resume from a fresh call. It then re-enters
 * reloadVeldaDexPresets on the same PresetsRepositoryImpl with this object as the continuation.
 */
package app.media3;

import kotlin.coroutines.Continuation;
import app.mapping2.VeldaDexFilterMapper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.ArrayList;

/**
 * Keeps the state of a suspended reloadVeldaDexPresets call. items and entry carry its values
 * across the suspension.
 */
public final class ReloadVeldaDexPresetsContinuation
        extends ContinuationImpl {

    public final PresetsRepositoryImpl owner;
    public PresetsRepositoryImpl ownerRef;
    public int label;
    public Object result;

    public ArrayList items;

    public VeldaDexFilterMapper entry;

    public ReloadVeldaDexPresetsContinuation(PresetsRepositoryImpl presetsRepositoryImpl, 
            Continuation<Object> completion) {

        super(completion);
        this.owner = presetsRepositoryImpl;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {

        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.reloadVeldaDexPresets(this);
    }
}
